package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.CalculationModel;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.CalculationModelItem;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.model.DocumentObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

/**
 * First Motodata grid after the menu. "SEARCH" and "DOCUMENT" list the brands loaded at start
 * (Config.dataMotoTab.getlDocumentMotodata()), and a tap opens that brand's vehicle list.
 * "FUNCTION" lists the calculator groups (DataConfig.getlDataCalculation()), and a tap opens the
 * group's options, or the transistor lookup for the group holding the "transistor" option.
 */
public class ViewMotodataDocument extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {
    private View rootView;
    private Context context;
    private MainActivity activity;
    String TAG = "ViewMotodataDocument";

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;

    DetailVehicleSortAdapter adapter;
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();
    /**
     * Calculator groups in grid order, so a tapped position indexes its group.
     */
    ArrayList<CalculationModel> lCalculation = new ArrayList<>();
    String isDocument = "";
    String linkUrl = "";
    String linkUrlBrand = "http://vendor-icons.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/";
    String linkUrlCalculation = "https://vendor.example/MOTODATA_MOBILE/res/icon/calculation/";

    public ViewMotodataDocument(Context context) {
        super(context);
        this.context = context;
        // The context must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        frameMain.setOnClickListener(this);
        changeHideManu(Config.isHideMenu);
    }

    /**
     * Four columns when the menu is hidden, three otherwise. The adapter is rebuilt on the same
     * list, so the loaded entries stay.
     */
    public void changeHideManu(boolean isHideManu) {
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new GridLayoutManager(getContext(), isHideManu ? 4 : 3));
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, linkUrl, this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");
    }

    public void clearData() {
        lDetailDetail.clear();
        lCalculation.clear();
        adapter.changeData(lDetailDetail, "999");
    }

    /**
     * isDocument is "SEARCH", "DOCUMENT" or "FUNCTION". The list is rebuilt on every call.
     */
    public void initData(String isDocument) {
        this.isDocument = isDocument;
        lDetailDetail.clear();
        lCalculation.clear();
        if (isDocument.equals("FUNCTION")) {
            linkUrl = linkUrlCalculation;
            lCalculation.addAll(DataConfig.getInstant().getlDataCalculation());
            for (int i = 0; i < lCalculation.size(); i++) {
                CalculationModel calculation = lCalculation.get(i);
                DetailVerhicleObject object = new DetailVerhicleObject();
                object.setName(calculation.getTitle());
                // The group icon is a file name in the calculation icon folder, e.g. "ic_dientro.png".
                object.setExt(calculation.getIconLink());
                object.setTypeOp(calculation.getIconLink());
                object.setTypeCar("");
                lDetailDetail.add(object);
            }
        } else {
            linkUrl = linkUrlBrand;
            for (int i = 0; i < Config.dataMotoTab.getlDocumentMotodata().size(); i++) {
                DocumentObject brand = Config.dataMotoTab.getlDocumentMotodata().get(i);
                DetailVerhicleObject object = new DetailVerhicleObject();
                object.setName(brand.getName());
                // The brand's "icon" is its icon file name. Without one, the type names the file,
                // as on the scan tab ("HONDA" gives "HONDA.png").
                object.setExt(brand.getImage() == null || brand.getImage().equals("") ? brand.getType() + ".png" : brand.getImage());
                object.setTypeOp(brand.getName());
                object.setTypeCar(brand.getType());
                lDetailDetail.add(object);
            }
        }
        changeHideManu(Config.isHideMenu);
        listView.scrollToPosition(0);
    }

    private boolean isTransistorGroup(CalculationModel calculation) {
        for (CalculationModelItem item : calculation.getArrayList()) {
            if (item.getOption().equals("transistor")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void callbackDetail(int pos, String name, String idCar, String typeOp, String typeCar, int typeStateHexa, int typeVehicleHexa) {
        Log.e(TAG, "callbackDetail: " + isDocument + " " + name + " " + typeCar);
        if (isDocument.equals("FUNCTION")) {
            if (pos < 0 || pos >= lCalculation.size()) {
                return;
            }
            CalculationModel calculation = lCalculation.get(pos);
            // The transistor and MOSFET lookup is one screen with its own filters, not an option
            // grid: its group ("transistor" option) opens it at once.
            if (isTransistorGroup(calculation)) {
                activity.NextLayoutMotodata("showCalTransistor", "", "", calculation.getTitle(), null, null);
            } else {
                // The icon link goes on as FuncOption's link, which picks the items' icons.
                activity.NextLayoutMotodata("showFuncOption", "", calculation.getIconLink(), calculation.getTitle(), null, calculation.getArrayList());
            }
        } else {
            // NextLayout adds the mode (SEARCH or DOCUMENT) in front: the vehicle list gets the
            // mode, the brand type and the brand name.
            activity.NextLayoutMotodata("showListVehicleSearch", typeCar, name, "", null, null);
        }
    }
}
