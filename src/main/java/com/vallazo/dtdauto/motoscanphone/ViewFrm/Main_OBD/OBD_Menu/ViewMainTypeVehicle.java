package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.ViewContent;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.adapter.SortAlphaBetAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.model.SortAlphabetModel;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

/**
 * Model list of one brand: the server's vehicle entries (Config.dataMotoTab.getlDetailVehicle())
 * whose brand is the given type and whose state is the given one (a state "ALL" on either side
 * matches every state), with a first-letter bar over the grid. A tap stores the entry's hexa ids and opens the system menu,
 * the Piaggio/Vespa "other ECU" list for the XE_KHAC_* entries, or the ECM test in ECU_TESTER mode.
 */
public class ViewMainTypeVehicle extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail, SortAlphaBetAdapter.CallBackSortAlphaBet {

    String TAG = "ViewMainTypeVehicle";
    private Context context;
    private MainActivity activity;
    private View rootView;
    @BindView(R.id.frameMain)
    RelativeLayout frameMain;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.rlABC)
    RelativeLayout rlABC;
    @BindView(R.id.listViewABC)
    RecyclerView listViewABC;
    @BindView(R.id.viewContent)
    ViewContent viewContent;
    @BindView(R.id.rlBtnClick1)
    HorizontalScrollView rlBtnClick1;
    DetailVehicleSortAdapter adapter;
    SortAlphaBetAdapter sortAlphaBetAdapter;
    String typeCar = "", urlType = "", state = "";
    String linkUrl = "https://assets.vehicle-tools.example/MOTOSCAN_TAB/listVehicle/icon/iconVehicle/";
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();
    ArrayList<SortAlphabetModel> arrAlphaBetDetail = new ArrayList<>();

    public ViewMainTypeVehicle(Context context) {
        super(context);
        this.context = context;
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview_searchvehicle, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        frameMain.setOnClickListener(this);

        // Only the grid and the letter bar of this layout are used here.
        viewContent.setVisibility(View.GONE);
        rlBtnClick1.setVisibility(View.GONE);
        rlABC.setVisibility(View.GONE);

        changeHideManu(Config.isHideMenu);

        listViewABC.setHasFixedSize(false);
        listViewABC.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        sortAlphaBetAdapter = new SortAlphaBetAdapter(arrAlphaBetDetail, activity, this);
        listViewABC.setAdapter(sortAlphaBetAdapter);
    }

    public void changeHideManu(boolean isHide) {
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new GridLayoutManager(getContext(), isHide ? 4 : 3));
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, linkUrl, this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");
    }

    public void clearData() {
        typeCar = "";
        urlType = "";
        state = "";
        rlABC.setVisibility(View.GONE);
    }

    /**
     * type is the brand (the arrMotoTab "type" each detail entry is tagged with), state is
     * "vietnam", "thailand", ... as ViewMainTypeState passes it, or "ALL".
     */
    public void initData(String type, String urlType, String state) {
        this.typeCar = type;
        this.urlType = urlType;
        this.state = state;

        lDetailDetail.clear();
        arrAlphaBetDetail.clear();
        int POS = 0;
        for (int i = 0; i < Config.dataMotoTab.getlDetailVehicle().size(); i++) {
            DetailVerhicleObject object = Config.dataMotoTab.getlDetailVehicle().get(i);
            if (!type.equals(object.getTypeCar()))
                continue;
            // An entry of state "ALL" belongs to every state, as in the ECM id search.
            if (!state.equals("ALL") && !state.equals(object.getStrState()) && !"ALL".equals(object.getStrState()))
                continue;
            POS++;
            lDetailDetail.add(object);
            // Same letter bar as the search result grid: a letter is added when it differs from
            // the last one, with the 1-based position of its first entry.
            if (object.getName().equals(""))
                continue;
            String nameAl = object.getName().substring(0, 1);
            if (arrAlphaBetDetail.size() == 0 || !nameAl.equals(arrAlphaBetDetail.get(arrAlphaBetDetail.size() - 1).getName())) {
                SortAlphabetModel model = new SortAlphabetModel();
                model.setName(nameAl);
                model.setPos(POS);
                arrAlphaBetDetail.add(model);
            }
        }
        Log.e(TAG, "initData: " + type + " " + state + " " + lDetailDetail.size());

        rlABC.setVisibility(arrAlphaBetDetail.size() > 0 ? View.VISIBLE : View.GONE);
        sortAlphaBetAdapter.changeData(arrAlphaBetDetail);
        listView.setVisibility(View.VISIBLE);
        adapter.changeData(lDetailDetail, "999");
        listView.scrollToPosition(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void callbackDetail(int position, String nameCar, String idCar, String typeOp, String typeCar, int stateHexa, int vehicleHexa) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        DetailVerhicleObject object = lDetailDetail.get(position);
        Config.inforStatic.setHexaIdCar(vehicleHexa);
        Config.inforStatic.setHexaState(stateHexa);
        String linkVehicle = linkUrl + idCar + ".png";
        if (Config.MAIN_OPTION.equals("ECU_TESTER")) {
            // ECM test: EcuTestDetail runs its ECU flow for any option other than the sensor and
            // actuator ones, and "ECU" is the fault type the find-fault screen knows for it.
            activity.NextLayout("layoutECUTestDetail", typeCar, linkVehicle, "", idCar, nameCar, "ECU", 0, 0, 0);
        } else if (idCar.equals("XE_KHAC_PIAGGIO") || idCar.equals("XE_KHAC_VESPA")) {
            activity.NextLayout("showMainDetailOther", typeCar, urlType, object.getStrState(), idCar, "", "", 0, 0, 0);
        } else {
            Config.isFuncHistory = false;
            activity.NextLayout("showSearchDetailSystem", typeCar, linkVehicle, object.getStrState(), idCar, nameCar, typeOp, 0, 0, 0);
        }
    }

    @Override
    public void callBackSortAlphaBet(int pos, SortAlphabetModel model) {
        // pos starts at 1, so 1 is subtracted to get the list position.
        listView.scrollToPosition(model.getPos() - 1);
        adapter.changeData(lDetailDetail, model.getName());
    }
}
