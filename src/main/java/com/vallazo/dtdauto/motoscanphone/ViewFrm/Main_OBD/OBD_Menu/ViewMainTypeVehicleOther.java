/*
 * Lists fixed module entries for one of two vehicle groups and sends a tapped entry to
 * MainActivity's system search screen. The constructor inflates the shared list layout, binds the
 * views and builds the adapter through changeHideManu. initData then stores its arguments, picks
 * the Piaggio or Vespa tables by idCar and fills lDetailDetail from parallel arrays.
 * callbackDetail records the tapped hex id in Config.inforStatic, clears the history flag and
 * navigates with the urlType and state saved by initData.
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
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class ViewMainTypeVehicleOther extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {


    String TAG = "ViewMainTypeVehicleOther";
    private Context context;
    private MainActivity activity;
    private View rootView;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;
    DetailVehicleSortAdapter adapter;
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Set by initData; callbackDetail reads urlType and state from here, so initData must run
     * before any tap.
     */
    String typeCar, urlType, state, idCar;
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();

    public ViewMainTypeVehicleOther(Context context) {
        super(context);
        this.context = context;
        // The cast ties this view to a MainActivity context; any other Context throws
        // ClassCastException.
        this.activity = (MainActivity) context;
        initView();
    }


    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        frameMain.setOnClickListener(this);

        // The column count follows the global menu state at construction time.
        changeHideManu(Config.isHideMenu);

        initiateExpander();
    }


    /**
     * Rebuilds the layout manager and adapter but keeps the same list, so the current entries
     * stay; with ten entries, four columns give rows of 4, 4 and 2, and three columns give 3, 3, 3
     * and 1.
     */
    public void changeHideManu(boolean isHide) {
        listView.setHasFixedSize(false);
        GridLayoutManager mLayoutManager;
        if (isHide) {
            mLayoutManager = new GridLayoutManager(getContext(), 4);
        } else {
            mLayoutManager = new GridLayoutManager(getContext(), 3);
        }
        listView.setLayoutManager(mLayoutManager);
        adapter = new DetailVehicleSortAdapter(lDetailDetail,activity, "https://vehicle-icons.example/MOTOSCAN_TAB/listVehicle/icon/" + "iconVehicle/", this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");
    }

    /**
     * PiaggioName, PiaggioHexa, PiaggioIDname and PiaggioTypeOp are parallel: index i across all
     * four makes one entry, so each must keep ten elements in the same order.
     */
    String[] PiaggioName = {"MIU G3 ECM (ie)", "MIU G3 ECM (3Vie)",
            "PGN04 ECM", "AC24I/25I/27I/31I", "ACI600 --> 606",
            "MIU1/MIU2/MIU4", "PGN04/PGR04",
            "PGS02/PGS05/PGS06", "ACII/2I/5I/8I/13I", "PGU09/PGT10"};
    /**
     * Each code becomes the entry's typeVehivleHexa, e.g. index 7 pairs PGS02/PGS05/PGS06 with 46.
     */
    int[] PiaggioHexa = {31, 32, 33, 34, 35, 36, 37, 46, 48, 47};
    String[] PiaggioIDname = {"PIAGGIO_MIU_G3_ECM_ie", "PIAGGIO_MIU_G3_ECM_3Vie",
            "PIAGGIO_PGN04_ECM", "PIAGGIO_AC24I_25I_27I_31I", "PIAGGIO_ACI600_606",
            "MIU1_MIU2_MIU4", "PIAGGIO_PGN04_ECM", "PIAGGIO_PGN04_ECM", "PIAGGIO_ACII_2I_5I_8I_13I","PIAGGIO_PGU09_ECM"};
    String[] PiaggioTypeOp = {"eng_immo", "eng_immo",
            "eng_immo", "eng_immo_turnning", "immo", "eng_immo", "eng_immo", "eng_immo", "eng_immo_turnning","eng_immo_odo_abs"};
    /**
     * The Vespa tables use the same index pairing and also index into PiaggioTypeOp, so they can
     * hold no more than its ten entries.
     */
    String[] VespaName = {"MIU G3 ECM (ie) ", "MIU G3 ECM (3Vie)",
            "PGN04 ECM", "AC24I/25I/27I/31I", "ACI600 --> 606",
            "MIU1/MIU2/MIU4", "PGN04/PGR04",
            "PGS02/PGS05/PGS06", "AC2II/2I/5I/8I/13I", "PGU09/PGT10"};
    int[] VespaHexa = {143, 144, 145, 146, 147, 164, 165, 166, 167,47};

    String[] VespaIDname = {"VESPA_MIU_G3_ECM_ie", "VESPA_MIU_G3_ECM_3Vie",
            "VESPA_PGN04_ECM", "VESPA_AC24I_25I_27I_31I", "VESPA_ACI600_606",
            "MIU1_MIU2_MIU4", "VESPA_PGN04_ECM", "VESPA_PGN04_ECM", "VESPA_AC24I_25I_27I_31I","PIAGGIO_PGU09_ECM"};

    /**
     * Any idCar other than the two values checked leaves the list empty, because it is cleared
     * first.
     */
    public void initData(String type, String urlType, String state, String idCar) {
        this.typeCar = type;
        this.urlType = urlType;
        this.state = state;
        this.idCar = idCar;

        lDetailDetail.clear();
        if (idCar.equals("XE_KHAC_PIAGGIO")) {
            for (int i = 0; i < PiaggioName.length; i++) {
                DetailVerhicleObject objectDetail = new DetailVerhicleObject();
                objectDetail.setName(PiaggioName[i]);
                objectDetail.setIdCar(PiaggioIDname[i]);
                objectDetail.setTypeOp(PiaggioTypeOp[i]);
                objectDetail.setTypeCar(typeCar);
                objectDetail.setTypeVehivleHexa(PiaggioHexa[i]);
                // Every entry uses the same ext file name.
                objectDetail.setExt("XE_KHAC.png");
                lDetailDetail.add(objectDetail);
            }
        } else if (idCar.equals("XE_KHAC_VESPA")) {
            // Vespa entries reuse the Piaggio operation types
            for (int i = 0; i < VespaName.length; i++) {
                DetailVerhicleObject objectDetail = new DetailVerhicleObject();
                objectDetail.setName(VespaName[i]);
                objectDetail.setIdCar(VespaIDname[i]);
                objectDetail.setTypeOp(PiaggioTypeOp[i]);
                objectDetail.setTypeCar(typeCar);
                objectDetail.setTypeVehivleHexa(VespaHexa[i]);
                objectDetail.setExt("XE_KHAC.png");
                lDetailDetail.add(objectDetail);
            }
        }

        adapter.changeData(lDetailDetail, "999");
        // Scrolls back to the top because the same RecyclerView is reused for the new list.
        listView.scrollToPosition(0);
    }

    public void clearData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void initiateExpander() {
    }

    @Override
    public void callbackDetail(int position, String nameCar, String idCar, String typeOp, String typeCar, int hexaTypeCar, int hexaIdCar) {
        // Stored globally before navigating, together with the history flag being cleared, so the
        // next screen can read it from Config.
        Config.inforStatic.setHexaIdCar(hexaIdCar);
        Log.e(TAG, "callbackDetail: "+hexaIdCar );
        Config.isFuncHistory = false;
        activity.NextLayout("showSearchDetailSystem", typeCar, this.urlType, this.state, idCar, nameCar, typeOp,0,0,0);
    }
}
