/*
 * Shows the top ECU tester menu as a grid of four tiles and sends a tapped tile to its next screen
 * through MainActivity. The constructor inflates and binds the shared list layout, fills the tile
 * list from two parallel arrays, then builds the grid and adapter. Taps come back through
 * callbackDetail with the tile's position. The Context given must be a MainActivity, because it is
 * cast once and then reused for strings, sound and navigation.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_Ecu_Tester;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class EcuTestMenu extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {
    private String TAG = "DefaultView";
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Backing list for every adapter this view creates; changeHideManu binds each new adapter to
     * this same list.
     */
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();
    DetailVehicleSortAdapter adapter;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;
    private Context context;
    private View rootView;
    private MainActivity activity;

    public EcuTestMenu(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // Must follow inflation and come before any use of frameMain or listView, which ViewBinder
        // fills in from rootView.
        ViewBinder.bind(rootView, this);
        frameMain.setOnClickListener(this);

        // Parallel arrays: index i of arrContent pairs with index i of arrImage, and the loop runs
        // over arrImage. For example, index 0 yields a tile with icon ic_ecutester_ai.png.
        String[] arrContent = {activity.getString(R.string.MenuScan_21), "ECU", activity.getString(R.string.ECUTest_menu_24), activity.getString(R.string.ECUTest_menu_25)};
        String[] arrImage = {"ic_ecutester_ai", "ic_ecutester_ecu", "ic_ecutester_sensor_hall", "ic_ecutester_actuator"};
        lDetailDetail.clear();
        for (int i = 0; i < arrImage.length; i++) {
            DetailVerhicleObject record = new DetailVerhicleObject();
            record.setExt(arrImage[i] + ".png");
            record.setName(arrContent[i]);
            record.setTypeOp(arrContent[i]);
            lDetailDetail.add(record);
        }
        // Runs after the list is filled, so the first adapter already sees all four tiles.
        changeHideManu(Config.isHideMenu);
    }

    /**
     * Rebuilds the grid with four columns when the menu is hidden and three otherwise, then binds
     * a fresh adapter; it is public so the column count can change after construction.
     */
    public void changeHideManu(boolean isHideManu) {
        listView.setHasFixedSize(false);
        if (isHideManu) {
            listView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        } else {
            listView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, "https://icons.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/", this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void callbackDetail(int position, String image, String shortText, String text, String guide, int size, int type) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        // Positions follow the build order in initView. Positions 1 to 3 send ECU, SENSOR or
        // ACTUATOR, the three values EcuTestMenuSensor.initData recognises.
        switch (position) {
            case 0:
                // Config.isDimissStartCDNC chooses between opening the advanced diagnostics tabs
                // directly and showing the showOBDStartCDNC layout first.
                if (Config.isDimissStartCDNC) {
                    activity.showTabOptionAdvancedDiagnostics(true, false, false);
                } else {
                    activity.NextLayout("showOBDStartCDNC", "ECU", "", "", "", "", "", 0, 0, 0);
                }
                break;
            case 1:
                activity.NextLayout("showViewECUMenuOne", "ECU", "", "", "", "", "", 0, 0, 0);
                break;
            case 2:
                activity.NextLayout("showViewECUMenuOne", "SENSOR", "", "", "", "", "", 0, 0, 0);
                break;
            case 3:
                activity.NextLayout("showViewECUMenuOne", "ACTUATOR", "", "", "", "", "", 0, 0, 0);
                break;
        }
    }

    public void initData() {

    }

    public void clearData() {
    }
}
