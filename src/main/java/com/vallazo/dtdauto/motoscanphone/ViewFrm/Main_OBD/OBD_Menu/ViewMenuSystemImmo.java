/*
 * Shows the options that belong to one operation type and sends a tapped option either to the
 * matching screen or to a not-supported popup. initData stores the vehicle context, filters the
 * menu items of Config.dataMotoTab by typeOp and copies them into DetailVerhicleObject entries. It
 * then calls changeHideManu, the only place the adapter is created. A tap arrives through the
 * int-based callbackDetail, which rebuilds a MotoTabOption from the stored entry and hands it to
 * the MotoTabOption-based callbackDetail for routing.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.adapter.TabOptionAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class ViewMenuSystemImmo extends FrameLayout implements View.OnClickListener, TabOptionAdapter.CallBackDetail, DetailVehicleSortAdapter.CallBackDetail {

    private Context context;
    private MainActivity activity;
    private View rootView;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;
    DetailVehicleSortAdapter adapter;
    @BindView(R.id.listView)
    RecyclerView listView;

    /**
     * Vehicle context set by initData and passed on in every NextLayout call.
     */
    String type, urlType, nameCar, idCar, typeOp, state;

    /**
     * Items filtered from Config.dataMotoTab; lDetailDetail holds the copies the adapter shows, in
     * the same order.
     */
    ArrayList<MotoTabOption> lDetailDetailOption = new ArrayList<>();
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();

    public ViewMenuSystemImmo(Context context) {
        super(context);
        this.context = context;
        this.activity = (MainActivity) context;
        initView();

    }


    /**
     * No adapter is set here, so the grid stays empty until initData runs.
     */
    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        frameMain.setOnClickListener(this);

    }


    /**
     * Also clears Config.systemData2, the global that the Immo branch of callbackDetail sets.
     */
    public void clearData() {
        /**Clear data*/
        type = "";
        urlType = "";
        nameCar = "";
        idCar = "";
        Config.systemData2 = "";
    }

    public void initData(String type, String urlType, String idCar, String nameCar, String typeOp, String state) {

        this.type = type;
        this.urlType = urlType;
        this.nameCar = nameCar;
        this.idCar = idCar;
        this.typeOp = typeOp;
        this.state = state;

        listView.scrollToPosition(0);

        lDetailDetailOption.clear();
        // The cast requires every menu item to be a MotoTabOption, and an item whose typeOp is
        // null throws on equals.
        for (int i = 0; i < Config.dataMotoTab.getArrItemMenu().size(); i++) {
            MotoTabOption motoTabOption = (MotoTabOption) Config.dataMotoTab.getArrItemMenu().get(i);
            if (motoTabOption.getTypeOp().equals(typeOp)) {
                lDetailDetailOption.add(motoTabOption);
            }
        }

        lDetailDetail.clear();
        // Both ext and urlImageOp receive the option's image URL.
        for (int i = 0; i < lDetailDetailOption.size(); i++) {
            MotoTabOption motoTab = lDetailDetailOption.get(i);
            DetailVerhicleObject objectDetail = new DetailVerhicleObject();
            objectDetail.setExt(motoTab.getUrlImageOp());
            objectDetail.setName(motoTab.getNameOp());
            objectDetail.setTypeOp(motoTab.getTypeOp());
            objectDetail.setSuggestionsOp(motoTab.getSuggestionsOp());
            objectDetail.setUrlImageOp(motoTab.getUrlImageOp());
            objectDetail.setOption(motoTab.getOption());
            lDetailDetail.add(objectDetail);
        }

        // Runs last so the new adapter is built over the filled list; e.g. if three menu items
        // match typeOp, the grid shows three cells.
        changeHideManu(Config.isHideMenu);
    }

    public void changeHideManu(boolean isHide) {
        listView.setHasFixedSize(false);
        GridLayoutManager mLayoutManager;
        if (isHide) {
            mLayoutManager = new GridLayoutManager(getContext(), 4);
        } else {
            mLayoutManager = new GridLayoutManager(getContext(), 3);
        }
        listView.setLayoutManager(mLayoutManager);
        adapter = new DetailVehicleSortAdapter(lDetailDetail,activity, Config.linkIconOption, this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void callbackDetail(MotoTabOption data, int positionMenu) {
        Log.e("TAG", "callbackDetail: " + data.getOption());
        if (data.getOption().equals("ImmoDLC") || data.getOption().equals("Immo")) {
            Config.systemData2 = data.getOption();
            activity.NextLayout("showSearchDetailOption", type, urlType, state, idCar, nameCar, data.getOption(), 0, 0, 0);
        } else if (data.getOption().equals("update")) {
            // The popup callback is empty, so closing the popup leaves this screen as it is.
            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {

                }
            });
        } else {
            activity.NextLayout(data.getOption(), type, urlType, state, idCar, nameCar, typeOp, Config.inforStatic.getHexaTypeCar(), Config.inforStatic.getHexaState(), Config.inforStatic.getHexaIdCar());
        }
    }

    @Override
    public void callbackDetail(int position, String nameCar, String idCar, String typeOp, String typeCar, int hexaIdCar, int hexaTypeCar) {
        DetailVerhicleObject objectDetail = lDetailDetail.get(position);

        MotoTabOption motoTab = new MotoTabOption();
        motoTab.setNameOp(objectDetail.getName());
        motoTab.setOption(objectDetail.getOption());
        motoTab.setUrlImageOp(objectDetail.getUrlImageOp());
        motoTab.setTypeOp(objectDetail.getTypeOp());
        motoTab.setSuggestionsOp(objectDetail.getSuggestionsOp());

        // 999 fills positionMenu, which the routing method does not read.
        callbackDetail(motoTab, 999);
    }
}
