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
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

/**
 * Vehicles of one brand. In "SEARCH" mode the list comes from the brands' "search" entries and a
 * tap opens the vehicle's search menu; in "DOCUMENT" mode it comes from their "document" entries
 * and a tap opens the vehicle's document list.
 */
public class ViewMotodataListVehicle extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {
    private View rootView;
    private Context context;
    private MainActivity activity;
    String TAG = "ViewMotodataListVehicle";

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;

    DetailVehicleSortAdapter adapter;
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();
    String isType = "";
    String typeVehicle = "";
    String titleSearch = "";
    /**
     * A vehicle's picture is this folder plus its ext ("<id>.<ext>"), the same picture the image
     * search falls back to.
     */
    String linkUrlVehicle = "https://images.example/MOTODATA_MOBILE/res/search/icon/sub/";

    public ViewMotodataListVehicle(Context context) {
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

    public void changeHideManu(boolean isHideManu) {
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new GridLayoutManager(getContext(), isHideManu ? 4 : 3));
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, linkUrlVehicle, this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");
    }

    public void clearData() {
        lDetailDetail.clear();
        adapter.changeData(lDetailDetail, "999");
    }

    /**
     * isType is the mode ("SEARCH" or "DOCUMENT"), idSearch the brand type the vehicles are kept
     * by, titleSearch the brand name.
     */
    public void initData(String isType, String idSearch, String titleSearch) {
        this.isType = isType;
        this.typeVehicle = idSearch;
        this.titleSearch = titleSearch;
        Log.e(TAG, "initData: " + isType + " " + idSearch + " " + titleSearch);
        ArrayList<DetailVerhicleObject> lSource = "DOCUMENT".equals(isType)
                ? Config.dataMotoTab.getlVehicleMotodataDocument()
                : Config.dataMotoTab.getlDetailVehicleMotodata();
        lDetailDetail.clear();
        for (int i = 0; i < lSource.size(); i++) {
            DetailVerhicleObject object = lSource.get(i);
            if (idSearch.equals(object.getTypeCar())) {
                lDetailDetail.add(object);
            }
        }
        adapter.changeData(lDetailDetail, "999");
        listView.scrollToPosition(0);
        if (lDetailDetail.size() == 0) {
            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    activity.onBackPressed();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * The adapter hands on the vehicle's name, idCar, typeOp (its file extension) and typeCar.
     */
    @Override
    public void callbackDetail(int pos, String name, String idCar, String typeOp, String typeCar, int typeStateHexa, int typeVehicleHexa) {
        Log.e(TAG, "callbackDetail: " + name + " " + idCar + " " + typeOp + " " + typeCar);
        if ("DOCUMENT".equals(isType)) {
            activity.NextLayoutMotodata("showDocumentDetail", typeCar, "", idCar, null, null);
        } else {
            // SearchSystem keeps the extension to build the vehicle picture "<idCar>.<ext>".
            activity.NextLayoutMotodata("showSearchSystem", typeCar, typeOp, idCar, null, null);
        }
    }
}
