/*
 * Shows a grid of calculator options. A tap either opens another screen through the activity or
 * rebuilds the same grid as a deeper menu. initData fills the shared list from calculation items.
 * callbackDetail receives each tap from the adapter, plays a beep and switches on the entry's type
 * string. The sensor-adjust path has three levels: make, then ECT or IAT, then increase, reduction
 * or change. Each level writes one field of Config.adjustCalculationModel, so the adjust screen
 * finds type, sensor and option already set.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator;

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
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.CalculationModelItem;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class FuncOption extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {

    private Context context;
    private MainActivity activity;
    private View rootView;
    String TAG = "FuncOption";
    @BindView(R.id.listView)
    RecyclerView listView;
    DetailVehicleSortAdapter adapter;
    /**
     * Every adapter created here is given this list. initData and the adjust menus clear and
     * refill it in place, then push it with changeData.
     */
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();

    String[] arrAdjustSensor;
    String[] arrAdjustSensor1;


    /**
     * Holds the link from the last initData call. Each entry in the ECT/IAT menu and the
     * increase/reduction/change menu reuses it as its icon.
     */
    String urlLink = "";

    @BindView(R.id.frameMain)
    FrameLayout frameMain;

    /**
     * The context must be a MainActivity, because it is cast here and then used for navigation,
     * strings, sound and dialogs; any other context throws ClassCastException.
     */
    public FuncOption(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;

        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview, null);
        addView(rootView);
        // Binding has to happen before frameMain gets its listener and before changeHideManu reads
        // listView; otherwise both fields are still null.
        ViewBinder.bind(rootView, this);
        frameMain.setOnClickListener(this);
        changeHideManu(Config.isHideMenu);
    }

    /**
     * Rebuilds the layout manager and adapter over the same list, so it can run again when the
     * menu visibility changes: four columns when the menu is hidden, three when it is shown.
     */
    public void changeHideManu(boolean isHideMenu){
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new GridLayoutManager(getContext(), isHideMenu ? 4 : 3));
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, "https://vendor.example/MOTODATA_MOBILE/res/icon/calculation/", this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");
    }

    public void clear() {

    }

    /**
     * Replaces the grid content with one entry per item, using the title as the name and the
     * option as the type. For the three listed icon names, each entry gets an icon named after its
     * own option, so resistor_type_1 becomes resistor_type_1.png. Any other link is shared by
     * every entry.
     */
    public void initData(ArrayList<CalculationModelItem> arrM, String link) {
        Log.e(TAG, "initData: " + link);
        urlLink = link;
        lDetailDetail.clear();
        for (int i = 0; i < arrM.size(); i++) {
            CalculationModelItem item = arrM.get(i);
            DetailVerhicleObject detail = new DetailVerhicleObject();
            detail.setName(item.getTitle());
            detail.setTypeOp(item.getOption());
            if (link.equals("ic_cambien.png") || link.equals("ic_dientro.png") || link.equals("ic_ruip.png")) {
                detail.setExt(item.getOption() + ".png");
            } else {
                detail.setExt(link);
            }
            lDetailDetail.add(detail);
        }
        adapter.changeData(lDetailDetail, "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void callbackDetail(int pos, String nameTitle, String url, String typeOp, String ext, int x, int y) {
        Log.e(TAG, "typeOp: " + typeOp);
        Log.e(TAG, "nameCar: " + nameTitle);

        Utils.managerOfSound(activity, null, R.raw.beep_01);

        // Cases that call NextLayoutMotodata leave this view. The Adjust cases rebuild this grid
        // instead, and the type codes of the new entries come back into this switch on the next
        // tap.
        switch (typeOp) {
            case "calculate_sys_1":
                activity.NextLayoutMotodata("showFuncRUIP", typeOp, "", nameTitle, null, null);
                break;

            case "calculate_sys_2":
                activity.NextLayoutMotodata("showFuncRUIP1", typeOp, "", nameTitle, null, null);
                break;

            case "calculate_sys_3":
                activity.NextLayoutMotodata("showFuncRUIP2", typeOp, "", nameTitle, null, null);
                break;

            case "resistor_type_1":
            case "resistor_type_2":
                activity.NextLayoutMotodata("showCalResistor", typeOp, "", nameTitle, null, null);
                break;

            case "resistor_type_3":
                activity.NextLayoutMotodata("showCalResistor3", typeOp, "", nameTitle, null, null);
                break;

            case "LED_type_1":
            case "LED_type_2":
            case "LED_type_3":
                activity.NextLayoutMotodata("showCalLED", typeOp, "", nameTitle, null, null);
                break;

            case "regulating_up":
            case "regulating_down":
                activity.NextLayoutMotodata("showFuncshowFuncRegulating", typeOp, "", nameTitle, null, null);
                break;

            case "AdjustKYMCO":
            case "AdjustMiuG3":
            case "AdjustMEDLEY":
            case "AdjustSUZUKI":
            case "AdjustHonda":
            case "AdjustYamaha":
            case "AdjustPGN04":
            case "AdjustSYM":
                // For these three makes the code only shows the camera_Update popup, whose
                // callback is empty; the list and the model stay as they were.
                if (typeOp.equals("AdjustSYM") || typeOp.equals("AdjustSUZUKI") || typeOp.equals("AdjustKYMCO")) {
                    UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.camera_Update), "", new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {

                        }
                    });
                } else {
                    // Stores the make without its prefix, so AdjustHonda is stored as Honda; the
                    // next level compares against these stripped names.
                    Config.adjustCalculationModel.setType(typeOp.replace("Adjust", ""));
                    arrAdjustSensor = new String[]{"ECT", "IAT"};
                    // The two arrays run in parallel: index i holds the label and the type code of
                    // entry i, so they must stay the same length.
                    arrAdjustSensor1 = new String[]{"AdjustECT", "AdjustIAT"};

                    lDetailDetail.clear();
                    for (int i = 0; i < arrAdjustSensor.length; i++) {
                        DetailVerhicleObject detail = new DetailVerhicleObject();
                        detail.setName(arrAdjustSensor[i]);
                        detail.setTypeOp(arrAdjustSensor1[i]);
                        detail.setExt(urlLink);
                        lDetailDetail.add(detail);
                    }
                    adapter.changeData(lDetailDetail, "");
                }
                break;

            case "AdjustECT":
            case "AdjustIAT":
                // Depends on the type stored at the previous level. IAT shows the popup for
                // MEDLEY, MiuG3 and PGN04, while ECT always goes on to the next menu.
                if ((Config.adjustCalculationModel.getType().equals("MEDLEY") && typeOp.equals("AdjustIAT")) ||
                        (Config.adjustCalculationModel.getType().equals("MiuG3") && typeOp.equals("AdjustIAT")) ||
                        (Config.adjustCalculationModel.getType().equals("PGN04") && typeOp.equals("AdjustIAT"))) {
                    UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.camera_Update), "", new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {

                        }
                    });
                } else {
                    Config.adjustCalculationModel.setSensor(typeOp.replace("Adjust", ""));

                    // The third label has the sensor name appended, for example the resistor34
                    // text followed by ECT.
                    arrAdjustSensor = new String[]{activity.getString(R.string.resistor32), activity.getString(R.string.resistor33), activity.getString(R.string.resistor34) + " " + typeOp.replace("Adjust", "")};
                    arrAdjustSensor1 = new String[]{"AdjustIncrease", "AdjustReduction", "AdjustChange"};

                    lDetailDetail.clear();
                    for (int i = 0; i < arrAdjustSensor.length; i++) {
                        DetailVerhicleObject detail = new DetailVerhicleObject();
                        detail.setName(arrAdjustSensor[i]);
                        detail.setTypeOp(arrAdjustSensor1[i]);
                        detail.setExt(urlLink);
                        lDetailDetail.add(detail);
                    }
                    adapter.changeData(lDetailDetail, "");
                }
                break;
            case "AdjustIncrease":
            case "AdjustReduction":
            case "AdjustChange":
                // Last level: stores Increase, Reduction or Change, which completes the model
                // before the adjust screen opens.
                Config.adjustCalculationModel.setOption(typeOp.replace("Adjust", ""));
                activity.NextLayoutMotodata("showFuncAdjustSensor", typeOp, "", nameTitle, null, null);
                break;
        }

    }

}
