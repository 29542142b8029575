/*
 * Shows a third-level grid of variant tiles for the sensor or actuator key chosen in
 * EcuTestMenuSensor, and starts the matching test screen through MainActivity. The constructor
 * inflates and binds the shared list layout and creates the grid. initData then stores the key in
 * typeOption, fills the list from parallel label and icon arrays, and refreshes the adapter. A tap
 * is resolved by its label: supported labels write a value into the shared Config.inforStatic
 * through setHexaTypeCar before navigating, and the rest show a not-supported popup.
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

public class EcuTestMenuSensorDetail extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {
    private String TAG = "DefaultView";
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Refilled in place by initData, so the adapter from changeHideManu sees the current entries.
     */
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();
    DetailVehicleSortAdapter adapter;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;
    private Context context;
    private View rootView;
    private MainActivity activity;

    String[] arrContent;
    String[] arrImage;
    /**
     * Key from the last initData call, read again in callbackDetail.
     */
    String typeOption;

    public EcuTestMenuSensorDetail(Context context) {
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

        // Creates an empty grid; tiles appear after initData runs.
        changeHideManu(Config.isHideMenu);
    }

    /**
     * Uses four columns when the menu is hidden and three otherwise, and makes a new adapter over
     * the same list on each call.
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
     * Expects one of eight keys: IACV_ISCV gives two tiles, HALL_CKP and SMART_KEY give three
     * each, and the five SENSOR_ keys give seven each. Any other key leaves the arrays from the
     * previous call in place.
     */
    public void initData(String typeOption) {
        this.typeOption = typeOption;
        if (typeOption.equals("IACV_ISCV")) {
            arrContent = new String[]{"IACV (HONDA)", "ISCV (YAMAHA)"};
            arrImage = new String[]{"ic_ecutester_iacv_honda", "ic_ecutester_iacv"};

        } else if (typeOption.equals("HALL_CKP")) {
            arrContent = new String[]{"HALL CKP\n(HONDA)", "HALL CKP\n(YAMAHA)", "HALL CKP\n(PIAGGIO)"};
            arrImage = new String[]{"ic_ecutester_sensor_hall", "ic_ecutester_sensor_hall_yamaha", "ic_ecutester_sensor_hall_piaggio"};

        } else if (typeOption.equals("SMART_KEY")) {
            arrContent = new String[]{"SMART KEY\n(HONDA)", "SMART KEY\n(YAMAHA)", "SMART KEY\n(SUZUKI)"};
            // Icon names here are short lowercase words, and the same set repeats for the sensor
            // keys; each name gains .png in the loop below.
            arrImage = new String[]{"honda", "yamaha", "suzuki"};
        } else if (typeOption.equals("SENSOR_TP")) {
            arrContent = new String[]{"TP\n(HONDA)", "TP\n(YAMAHA)", "TP\n(PIAGGIO)", "TP\n(VESPA)", "TP\n(SYM)", "TP\n(KYMCO)", "TP\n(SUZUKI)"};
            arrImage = new String[]{"honda", "yamaha", "piaggio", "vespa", "sym", "kymco", "suzuki"};
        } else if (typeOption.equals("SENSOR_MAP")) {
            arrContent = new String[]{"MAP\n(HONDA)", "MAP\n(YAMAHA)", "MAP\n(PIAGGIO)", "MAP\n(VESPA)", "MAP\n(SYM)", "MAP\n(KYMCO)", "MAP\n(SUZUKI)"};
            arrImage = new String[]{"honda", "yamaha", "piaggio", "vespa", "sym", "kymco", "suzuki"};
        } else if (typeOption.equals("SENSOR_ECT")) {
            arrContent = new String[]{"ECT\n(HONDA)", "ECT\n(YAMAHA)", "ECT\n(PIAGGIO)", "ECT\n(VESPA)", "ECT\n(SYM)", "ECT\n(KYMCO)", "ECT\n(SUZUKI)"};
            arrImage = new String[]{"honda", "yamaha", "piaggio", "vespa", "sym", "kymco", "suzuki"};
        } else if (typeOption.equals("SENSOR_O2S")) {
            arrContent = new String[]{"O2S\n(HONDA)", "O2S\n(YAMAHA)", "O2S\n(PIAGGIO)", "O2S\n(VESPA)", "O2S\n(SYM)", "O2S\n(KYMCO)", "O2S\n(SUZUKI)"};
            arrImage = new String[]{"honda", "yamaha", "piaggio", "vespa", "sym", "kymco", "suzuki"};
        } else if (typeOption.equals("SENSOR_IAT")) {
            arrContent = new String[]{"IAT\n(HONDA)", "IAT\n(YAMAHA)", "IAT\n(PIAGGIO)", "IAT\n(VESPA)", "IAT\n(SYM)", "IAT\n(KYMCO)", "IAT\n(SUZUKI)"};
            arrImage = new String[]{"honda", "yamaha", "piaggio", "vespa", "sym", "kymco", "suzuki"};
        }
        // Cleared first so a second call replaces the tiles instead of appending to them. The loop
        // runs over arrImage, so arrContent must be at least as long.
        lDetailDetail.clear();
        for (int i = 0; i < arrImage.length; i++) {
            DetailVerhicleObject record = new DetailVerhicleObject();
            record.setExt(arrImage[i] + ".png");
            record.setName(arrContent[i]);
            record.setTypeOp(arrContent[i]);
            lDetailDetail.add(record);
        }
        adapter.changeData(lDetailDetail, "99");
    }

    @Override
    public void callbackDetail(int position, String image, String shortText, String text, String guide, int size, int type) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        Log.e(TAG, "callbackDetail: " + image);
        // Switches on the label text, so a label changed in initData must also be changed here, or
        // it falls through to the popup.
        switch (image) {
            case "IACV (HONDA)":
                // The two variants differ only in the value stored, 2 for the first label and 3
                // for the second, before each opens layoutECUTestDetail with key IACV_ISCV.
                Config.inforStatic.setHexaTypeCar(2);
                activity.NextLayout("layoutECUTestDetail", "", "", "", "", "", "IACV_ISCV", 0, 0, 0);
                break;
            case "ISCV (YAMAHA)":
                Config.inforStatic.setHexaTypeCar(3);
                activity.NextLayout("layoutECUTestDetail", "", "", "", "", "", "IACV_ISCV", 0, 0, 0);
                break;
            case "HALL CKP\n(HONDA)":
            case "HALL CKP\n(YAMAHA)":
            case "HALL CKP\n(PIAGGIO)":
                // All three hall labels store 3 and pass the tapped label as the second argument,
                // so the detail screen receives the exact variant.
                Config.inforStatic.setHexaTypeCar(3);
                activity.NextLayout("layoutECUTestDetail", image, "", "", "", "", "HALL_CKP", 0, 0, 0);
                break;
            case "SMART KEY\n(HONDA)":
            case "SMART KEY\n(YAMAHA)":
            case "SMART KEY\n(SUZUKI)":
                // These labels come only from the SMART_KEY list, so the check holds whenever they
                // are on screen; the next screen is showEcuTestMenuSensorDetail1 with the label.
                if (typeOption.equals("SMART_KEY")) {
                    activity.NextLayout("showEcuTestMenuSensorDetail1", image, "", "", "", "", "HALL_CKP", 0, 0, 0);
                }
                break;
            case "TP\n(HONDA)":
            case "MAP\n(HONDA)":
            case "ECT\n(HONDA)":
            case "O2S\n(HONDA)":
            case "IAT\n(HONDA)":
                // First-variant sensor labels store 2 and second-variant labels store 3. Both pass
                // the tapped label itself as the seventh argument instead of a fixed key.
                Config.inforStatic.setHexaTypeCar(2);
                activity.NextLayout("layoutECUTestDetail", "", "", "", "", "", image, 0, 0, 0);
                break;
            case "TP\n(YAMAHA)":
            case "MAP\n(YAMAHA)":
            case "ECT\n(YAMAHA)":
            case "O2S\n(YAMAHA)":
            case "IAT\n(YAMAHA)":
                Config.inforStatic.setHexaTypeCar(3);
                activity.NextLayout("layoutECUTestDetail", "", "", "", "", "", image, 0, 0, 0);
                break;
            // Every other label lands here, including the third through seventh entries of each
            // sensor list.
            default:
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {

                    }
                });
                break;
        }
    }

    public void clearData() {

    }
}
