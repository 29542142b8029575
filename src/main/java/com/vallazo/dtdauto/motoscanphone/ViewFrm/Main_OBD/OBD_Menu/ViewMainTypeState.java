/*
 * Shows a grid of seven country entries and, when one is tapped, asks MainActivity to open the
 * next screen for that country. The constructor inflates the shared list layout, binds the views
 * and calls changeHideManu, which builds the adapter over lDetailDetail. initData later refills
 * that same list and pushes it to the adapter, so it depends on the adapter built during
 * construction. Taps come back through callbackDetail, which turns the tapped label into a fixed
 * key. It combines that key with the type and urlType kept by initData and with the
 * Config.MAIN_OPTION mode.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

/**
 * Serves as the click listener for its own frames and as the adapter's tap callback, so the
 * adapter reports taps straight back into this view.
 */
public class ViewMainTypeState extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {

    private Context context;
    private MainActivity activity;
    private View rootView;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;
    DetailVehicleSortAdapter adapter;
    @BindView(R.id.listView)
    RecyclerView listView;

    /**
     * Set by initData and passed on unchanged in every navigation call; clearData resets them to
     * empty strings rather than null.
     */
    String type, urlType;
    /**
     * Backing list shared with every adapter made by changeHideManu; initData clears and refills
     * it in place, so the adapter keeps pointing at the same object.
     */
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();

    public ViewMainTypeState(Context context) {
        super(context);
        this.context = context;
        // The cast means this view can only be built from a MainActivity context; any other
        // Context throws ClassCastException here.
        this.activity = (MainActivity) context;
        initView();
    }


    private void initView() {
        // Inflated with a null parent, so the root is attached to this FrameLayout by the addView
        // call below rather than by the inflater.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // Binding has to come before frameMain and listView are used; with the order swapped those
        // fields would still be null and the next calls would throw.
        ViewBinder.bind(rootView, this);
        frameMain.setOnClickListener(this);
        // Starts with the column count that matches the current global menu state.
        changeHideManu(Config.isHideMenu);

    }

    /**
     * Rebuilds the layout manager and adapter on every call, so it can run again when the menu
     * state changes; the entries survive because the same lDetailDetail is reused.
     */
    public void changeHideManu(boolean isHide) {
        listView.setHasFixedSize(false);
        GridLayoutManager mLayoutManager;
        // With the seven countries, four columns give rows of 4 and 3, while three columns give
        // rows of 3, 3 and 1.
        if (isHide) {
            mLayoutManager = new GridLayoutManager(getContext(), 4);
        } else {
            mLayoutManager = new GridLayoutManager(getContext(), 3);
        }
        listView.setLayoutManager(mLayoutManager);
        // The adapter gets the fixed icon base path for main icons; initData stores only file
        // names such as flag_vietnam.png in each entry's ext.
        adapter = new DetailVehicleSortAdapter(lDetailDetail,activity, "https://vehicle-icons.example/MOTOSCAN_TAB/listVehicle/icon/" + "iconMain/", this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");
    }

    public void clearData() {
        type = "";
        urlType = "";
    }

    /**
     * Builds the country list from string resources, except Cambodia, which is a literal, and
     * pairs each label with a flag name by index.
     */
    public void initData(String type, String urlType) {
        this.type = type;
        this.urlType = urlType;

        ArrayList<String> nameState = new ArrayList<>();
        nameState.add(activity.getString(R.string.state_vn));
        nameState.add(activity.getString(R.string.state_2));
        nameState.add(activity.getString(R.string.state_3));
        nameState.add("Cambodia");
        nameState.add(activity.getString(R.string.state_5));
        nameState.add(activity.getString(R.string.state_6));
        nameState.add(activity.getString(R.string.state_7));

        // Must keep the same order as nameState and be at least as long; index i picks both the
        // label and the flag, e.g. i = 3 gives Cambodia with flag_campuchia.png.
        String[] idname = {"flag_vietnam", "flag_thailan", "flag_lao", "flag_campuchia", "flag_malaysia", "flag_myanmar", "flag_indonesia"};
        // Clearing first stops repeated initData calls from adding duplicates.
        lDetailDetail.clear();
        for (int i = 0; i < nameState.size(); i++) {
            DetailVerhicleObject objectDetail = new DetailVerhicleObject();
            objectDetail.setExt(idname[i]+".png");
            objectDetail.setName(nameState.get(i));
            // The name and typeOp both hold the display label.
            objectDetail.setTypeOp(nameState.get(i));
            lDetailDetail.add(objectDetail);
        }
        adapter.changeData(lDetailDetail, "999");
    }


    @Override
    public void onClick(View view) {
        // Registered on rootView and frameMain, so taps on the background land here; no branch
        // acts on them.
        switch (view.getId()) {
        }
    }

    @Override
    public void callbackDetail(int position, String nameCar, String idCar, String nameState, String typeCar, int hexaState, int hexaIdCar) {
        // MAIN opens showMainDetail and ECU_TESTER opens showMainDetailEcuTester; any other mode
        // does nothing.
        switch (Config.MAIN_OPTION) {
            case "MAIN":
                // Labels are compared as shown text, so these resource strings must match the ones
                // added in initData; e.g. tapping the state_2 label sends the key thailand.
                if (nameState.equals(activity.getString(R.string.state_vn))) {
                    activity.NextLayout("showMainDetail", type, urlType, "vietnam", "","", "",0,0,0);
                } else if (nameState.equals(activity.getString(R.string.state_2))) {
                    activity.NextLayout("showMainDetail", type, urlType, "thailand", "","", "",0,0,0);
                } else if (nameState.equals(activity.getString(R.string.state_3))) {
                    activity.NextLayout("showMainDetail", type, urlType,"lao", "","", "",0,0,0);
                } else if (nameState.equals("Cambodia")) {
                    activity.NextLayout("showMainDetail", type, urlType,"campuchia", "","", "",0,0,0);
                } else if (nameState.equals(activity.getString(R.string.state_5))) {
                    activity.NextLayout("showMainDetail", type, urlType,"malaysia", "","", "",0,0,0);
                } else if (nameState.equals(activity.getString(R.string.state_6))) {
                    activity.NextLayout("showMainDetail", type, urlType, "myanmar", "","", "",0,0,0);
                } else if (nameState.equals(activity.getString(R.string.state_7))) {
                    activity.NextLayout("showMainDetail", type, urlType,"indonesia", "","", "",0,0,0);
                }else if (nameState.equals(activity.getString(R.string.state_8))){
                    activity.NextLayout("showMainDetail", type, urlType,"PIAGGIO", "","", "",0,0,0);

                }else if (nameState.equals(activity.getString(R.string.state_9))){
                    activity.NextLayout("showMainDetail", type, urlType, "VESPA", "","", "",0,0,0);

                }
                break;
            case "ECU_TESTER":
                // Same label-to-key mapping as the MAIN branch; only the layout name differs.
                if (nameState.equals(activity.getString(R.string.state_vn))) {
                    activity.NextLayout("showMainDetailEcuTester", type, urlType, "vietnam", "","", "",0,0,0);
                } else if (nameState.equals(activity.getString(R.string.state_2))) {
                    activity.NextLayout("showMainDetailEcuTester", type, urlType, "thailand", "","", "",0,0,0);
                } else if (nameState.equals(activity.getString(R.string.state_3))) {
                    activity.NextLayout("showMainDetailEcuTester", type, urlType,"lao", "","", "",0,0,0);
                } else if (nameState.equals("Cambodia")) {
                    activity.NextLayout("showMainDetailEcuTester", type, urlType,"campuchia", "","", "",0,0,0);
                } else if (nameState.equals(activity.getString(R.string.state_5))) {
                    activity.NextLayout("showMainDetailEcuTester", type, urlType,"malaysia", "","", "",0,0,0);
                } else if (nameState.equals(activity.getString(R.string.state_6))) {
                    activity.NextLayout("showMainDetailEcuTester", type, urlType, "myanmar", "","", "",0,0,0);
                } else if (nameState.equals(activity.getString(R.string.state_7))) {
                    activity.NextLayout("showMainDetailEcuTester", type, urlType,"indonesia", "","", "",0,0,0);
                }else if (nameState.equals(activity.getString(R.string.state_8))){
                    activity.NextLayout("showMainDetailEcuTester", type, urlType,"PIAGGIO", "","", "",0,0,0);

                }else  if (nameState.equals(activity.getString(R.string.state_9))){
                    activity.NextLayout("showMainDetailEcuTester", type, urlType, "VESPA", "","", "",0,0,0);

                }
                break;
        }
    }
}
