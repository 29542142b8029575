/*
 * Shows a second-level grid of tiles whose contents depend on the option picked in the top menu,
 * and sends a tapped tile to its detail screen through MainActivity. The constructor inflates and
 * binds the shared list layout and creates an empty grid and adapter. initData must then be called
 * with ECU, SENSOR or ACTUATOR to fill the list and refresh the adapter. Taps are matched by label
 * text rather than position, so they follow the labels initData puts into each record; a label
 * with no branch shows a not-supported popup.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_Ecu_Tester;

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
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class EcuTestMenuSensor extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {
    private String TAG = "DefaultView";
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Starts empty and is refilled in place by initData, so the adapter made in changeHideManu
     * keeps pointing at the current entries.
     */
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();
    DetailVehicleSortAdapter adapter;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;
    private Context context;
    private View rootView;
    private MainActivity activity;

    /**
     * Parallel arrays set by initData. They stay null until the first call, and they keep the last
     * values set if a later option is not recognised.
     */
    String[] arrContent;
    String[] arrImage;

    public EcuTestMenuSensor(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        frameMain.setOnClickListener(this);
        // The grid is created before any data exists; tiles appear only once initData calls
        // changeData.
        changeHideManu(Config.isHideMenu);
    }

    /**
     * Uses four columns when the menu is hidden and three otherwise. Each call replaces the
     * adapter but reuses lDetailDetail, so calling it after initData keeps the current tiles.
     */
    public void changeHideManu(boolean isHideManu) {
        listView.setHasFixedSize(false);
        if (isHideManu) {
            listView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        } else {
            listView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, "http://icons.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/", this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * typeOption must be non-null, since equals is called on it. ECU yields four tiles, SENSOR
     * eight and ACTUATOR five.
     */
    public void initData(String typeOption) {
        if (typeOption.equals("ECU")) {
            arrContent = new String[]{"ECM\n(ENGINE)", "ACU\n(ABS)", "SCU\n(SMART KEY)", "ODO & LED"};
            arrImage = new String[]{"ic_ecutester_engine", "ic_ecutester_abs", "ic_ecutester_scu", "ic_ecutester_odo"};
        } else if (typeOption.equals("SENSOR")) {
            arrContent = new String[]{activity.getString(R.string.ECUTest_menu_16), activity.getString(R.string.ECUTest_menu_17), activity.getString(R.string.ECUTest_menu_18), activity.getString(R.string.ECUTest_menu_19), activity.getString(R.string.ECUTest_menu_20), activity.getString(R.string.ECUTest_menu_21), activity.getString(R.string.ECUTest_menu_22), activity.getString(R.string.ECUTest_menu_23)};
            arrImage = new String[]{"ic_ecutester_sensor_hall", "ic_ecutester_sensor_abs", "ic_ecutester_sensor_vss", "ic_ecutester_sensor_tp", "ic_ecutester_sensor_map", "ic_ecutester_ect", "ic_ecutester_sensor_iat", "ic_ecutester_sensor_o2"};
        } else if (typeOption.equals("ACTUATOR")) {
            arrContent = new String[]{activity.getString(R.string.ECUTest_menu_5), activity.getString(R.string.ECUTest_menu_6), "IACV/ ISCV", activity.getString(R.string.ECUTest_menu_8), activity.getString(R.string.ECUTest_menu_7)};
            arrImage = new String[]{"ic_ecutester_mobin", "ic_ecutester_kimphun", "ic_ecutester_iacv", "ic_ecutester_valve", "ic_ecutester_role"};
        }
        // Clearing first keeps a repeated call from stacking tiles. Each record gets its label as
        // both name and typeOp, and its icon name plus .png, for example ic_ecutester_abs.png.
        lDetailDetail.clear();
        for (int i = 0; i < arrImage.length; i++) {
            DetailVerhicleObject record = new DetailVerhicleObject();
            record.setExt(arrImage[i] + ".png");
            record.setName(arrContent[i]);
            record.setTypeOp(arrContent[i]);
            lDetailDetail.add(record);
        }
        // Refreshes the existing adapter instead of creating one, so it relies on the constructor
        // having run changeHideManu.
        adapter.changeData(lDetailDetail, "99");
    }

    @Override
    public void callbackDetail(int position, String image, String shortText, String text, String guide, int size, int type) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        Log.e(TAG, "callbackDetail: " + image);
        // Branches compare image with the labels initData set, reading the localized labels from
        // the same resources so both sides match. The engine tile opens showEcuTester and
        // ECUTest_menu_6 opens showOBDStartCDNCCoKhiKimPhun. The others open
        // showEcuTestMenuSensorDetail with a key that EcuTestMenuSensorDetail.initData recognises.
        if (image.equals("ECM\n(ENGINE)")) {
            activity.NextLayout("showEcuTester", "", "", "", "", "", "", 0, 0, 0);
        } else if (image.equals(activity.getString(R.string.ECUTest_menu_6))) {
            activity.NextLayout("showOBDStartCDNCCoKhiKimPhun", "ECU", "", "", "", "", "", 0, 0, 0);

        } else if (image.equals("IACV/ ISCV")) {
            activity.NextLayout("showEcuTestMenuSensorDetail", "IACV_ISCV", "", "", "", "", "", 0, 0, 0);

        } else if (image.equals(activity.getString(R.string.ECUTest_menu_16))) {
            activity.NextLayout("showEcuTestMenuSensorDetail", "HALL_CKP", "", "", "", "", "", 0, 0, 0);

        } else if (image.equals("SCU\n(SMART KEY)")) {
            activity.NextLayout("showEcuTestMenuSensorDetail", "SMART_KEY", "", "", "", "", "", 0, 0, 0);

        } else if (image.equals(activity.getString(R.string.ECUTest_menu_19))) {
            // The sensor keys from here down also pass HALL_CKP as the seventh argument, while the
            // hall tile above passes an empty one.
            activity.NextLayout("showEcuTestMenuSensorDetail", "SENSOR_TP", "", "", "", "", "HALL_CKP", 0, 0, 0);
        } else if (image.equals(activity.getString(R.string.ECUTest_menu_20))) {
            activity.NextLayout("showEcuTestMenuSensorDetail", "SENSOR_MAP", "", "", "", "", "HALL_CKP", 0, 0, 0);

        } else if (image.equals(activity.getString(R.string.ECUTest_menu_21))) {
            activity.NextLayout("showEcuTestMenuSensorDetail", "SENSOR_ECT", "", "", "", "", "HALL_CKP", 0, 0, 0);

        } else if (image.equals(activity.getString(R.string.ECUTest_menu_23))) {
            activity.NextLayout("showEcuTestMenuSensorDetail", "SENSOR_O2S", "", "", "", "", "HALL_CKP", 0, 0, 0);

        } else if (image.equals(activity.getString(R.string.ECUTest_menu_22))) {
            activity.NextLayout("showEcuTestMenuSensorDetail", "SENSOR_IAT", "", "", "", "", "HALL_CKP", 0, 0, 0);
        } else {
            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {

                }
            });
        }
    }

    public void clearData() {

    }
}
