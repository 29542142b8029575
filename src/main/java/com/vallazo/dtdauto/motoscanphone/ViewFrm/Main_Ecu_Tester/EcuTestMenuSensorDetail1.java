/*
 * Shows a grid of smart key control units for one vehicle maker and sends a tapped tile to the
 * unit test screen. The constructor inflates and binds the layout, then changeHideManu builds the
 * grid and its adapter. initData fills the shared list lDetailDetail from two parallel arrays of
 * labels and image names. The adapter reports a tap through callbackDetail, whose switch matches
 * the same label strings to choose the maker and unit code passed to MainActivity.NextLayout.
 * initData relies on the adapter that the constructor creates.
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

public class EcuTestMenuSensorDetail1 extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail{
    private String TAG ="DefaultView";
    private View rootView;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;

    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();
    DetailVehicleSortAdapter adapter;
    String[] arrImage;
    String[] arrContent;

    private MainActivity activity;
    private Context context;

    public EcuTestMenuSensorDetail1(Context context) {
        super(context);
        this.context= context;
        // The context must be a MainActivity, or this cast throws ClassCastException and the view
        // is never built.
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added to this FrameLayout, so it takes
        // no layout params from a parent.
        this.addView(rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview, null));
        rootView.setOnClickListener(this);
        // The @BindView fields listView and frameMain are read only after this call.
        ViewBinder.bind(rootView ,this );
        frameMain.setOnClickListener(this);
        changeHideManu(Config.isHideMenu);
    }

    public void changeHideManu(boolean isHide){
        listView.setHasFixedSize(false);
        // The grid has 4 columns when the menu is hidden and 3 when it is shown.
        listView.setLayoutManager(new GridLayoutManager(getContext(), isHide? 4: 3));
        // A new adapter is built on every call but keeps the same list instance, so entries added
        // by initData survive a column change.
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, "https://vendor.example/MOTOSCAN_TAB/listVehicle/icon/EcuTestter/", this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail,"999");
    }

    public void initData(String nameDetail){
        // The match is exact, including the embedded newline. A null name throws
        // NullPointerException. Any name other than the two checked falls through to the Suzuki
        // entry.
        if (nameDetail.equals("SMART KEY\n(HONDA)")){
            arrContent= new String[]{"K01XX, K77XX, K29XX, K1NXX, ...", "K0RXX, ...", "K53XX, K78XX, MHKD, ...",
                    "K12XX, K44XX, K66XX, ...", "K59XX, ...", "K2CXX, ...","K1YXX, K2ZXX, ...", "K2SXX, ..."};
            arrImage = new String[]{"SCUHONDA_K01XX", "SCUHONDA_K0RXX", "SCUHONDA_K53XX", "SCUHONDA_K12XX",
                    "SCUHONDA_K59XX","SCUHONDA_K2CXX","SCUHONDA_K1YXX", "SCUHONDA_K2CXX"};
        }else if (nameDetail.equals("SMART KEY\n(YAMAHA)")){
            arrContent= new String[]{"SCU YAMAHA\n(Kiểu 1)", "SCU YAMAHA\n(Kiểu 2)"};
            arrImage = new String[]{"SCUYAMAHA_Y121", "SCUYAMAHA_Y122"};
        }else{
            arrContent= new String[]{"SUZUKI SCU"};
            arrImage = new String[]{"SCUYAMAHA_SU12"};
        }
        // The list is cleared first so that repeated calls replace the entries instead of adding
        // to them.
        lDetailDetail.clear();
        // The loop runs over arrImage but also indexes arrContent, so the two arrays must have
        // equal length. For the Yamaha case, i = 0 gives image "SCUYAMAHA_Y121.png" with the label
        // "SCU YAMAHA\n(Kiểu 1)".
        for (int i=0; i<arrImage.length; i++){
            DetailVerhicleObject object = new DetailVerhicleObject();
            object.setExt(arrImage[i]+ ".png");
            object.setName(arrContent[i]);
            // The label is also stored as typeOp, which the adapter passes back to callbackDetail,
            // where the switch matches on it.
            object.setTypeOp(arrContent[i]);
            lDetailDetail.add(object);
        }
        adapter.changeData(lDetailDetail,"99");
    }

    public void clearData(){

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void callbackDetail(int type, String typeOp, String typeOption, String model, String engine, int i, int j) {
        // The beep plays before dispatch on every tap, whether or not the label is supported.
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        Log.e(TAG, "callbackDetail: "+ typeOp );
        // Each case string must stay identical to an arrContent entry, or a tap falls through to
        // the default popup. For example, "K0RXX, ..." opens the test screen with "HONDA" and code
        // "K0RXX".
        switch (typeOp){
            case "SCU YAMAHA\n(Kiểu 1)":
                activity.NextLayout("layoutSCUTestDetail","YAMAHA","","","",typeOp,"Y12_1",0,0,0);
                break;
            case "SCU YAMAHA\n(Kiểu 2)":
                activity.NextLayout("layoutSCUTestDetail","YAMAHA","","","",typeOp,"Y12_2",0,0,0);
                break;
            case "SUZUKI SCU":
                activity.NextLayout("layoutSCUTestDetail","SUZUKI","","","",typeOp,"SU12",0,0,0);
                break;
            case "K01XX, K77XX, K29XX, K1NXX, ...":
                activity.NextLayout("layoutSCUTestDetail","HONDA","","","",typeOp,"K01XX",0,0,0);
                break;
            case "K0RXX, ...":
                activity.NextLayout("layoutSCUTestDetail","HONDA","","","",typeOp,"K0RXX",0,0,0);
                break;
            case "K53XX, K78XX, MHKD, ...":
                activity.NextLayout("layoutSCUTestDetail","HONDA","","","",typeOp,"K53XX",0,0,0);
                break;
            case "K12XX, K44XX, K66XX, ...":
                activity.NextLayout("layoutSCUTestDetail","HONDA","","","",typeOp,"K12XX",0,0,0);
                break;
            case "K59XX, ...":
                activity.NextLayout("layoutSCUTestDetail","HONDA","","","",typeOp,"K59XX",0,0,0);
                break;
            case "K2CXX, ...":
                activity.NextLayout("layoutSCUTestDetail","HONDA","","","",typeOp,"K2CXX",0,0,0);
                break;
            case "K1YXX, K2ZXX, ...":
                activity.NextLayout("layoutSCUTestDetail","HONDA","","","",typeOp,"K1YXX",0,0,0);
                break;
            case "K2SXX, ...":
                activity.NextLayout("layoutSCUTestDetail","HONDA","","","",typeOp,"K2SXX",0,0,0);
                break;
            default:
                // Any unmatched label only shows the not-supported popup. Its callback does
                // nothing, so no navigation happens.
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {

                    }
                });
                break;
        }
    }
}
