/*
 * A FrameLayout that inflates a list layout and shows a grid of vehicle types built from the
 * documents in Config.dataMotoTab. Tapping an entry records its hex type in Config.inforStatic
 * and, depending on Config.MAIN_OPTION and the brand, asks MainActivity to open the next layout.
 * The constructor casts its context to MainActivity, so the view must be created from that
 * activity. The grid stays empty until initData is called; changeHideManu rebuilds the adapter
 * over the same backing list.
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
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.model.DocumentObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class ViewMainType extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {
    private View rootView;
    private Context context;

    DetailVehicleSortAdapter adapter;
    private MainActivity activity;


    @BindView(R.id.listView)
    RecyclerView listView;

    @BindView(R.id.frameMain)
    FrameLayout frameMain;


    ArrayList<DocumentObject> lDocument = new ArrayList<>();
    /**
     * Backing list handed to every adapter this view creates; initData refills it in place rather
     * than replacing it, so the adapter's reference stays valid.
     */
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();


    public ViewMainType(Context context) {
        super(context);
        this.context = context;
        // Throws ClassCastException if the context is not a MainActivity.
        activity = (MainActivity) context;
        initView();

    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // Binding must happen before frameMain and listView are used below, otherwise those fields
        // are still null.
        ViewBinder.bind(rootView, this);
        frameMain.setOnClickListener(this);
        // Creates the first adapter here, which initData later relies on when it calls
        // adapter.changeData.
        changeHideManu(Config.isHideMenu);

    }

    public void changeHideManu(boolean isHide) {
        listView.setHasFixedSize(false);
        // Four columns when the menu is hidden, three otherwise
        listView.setLayoutManager(new GridLayoutManager(getContext(), isHide ? 4 : 3));
        // A new adapter is built on every call but over the same lDetailDetail, so switching
        // between 3 and 4 columns keeps the current items.
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, "https://icons.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/", this);
        listView.setAdapter(adapter);
         adapter.changeData(lDetailDetail, "999");
    }

    public void clearData() {
        lDocument.clear();
    }

    public void initData() {
        activity.makeChangeByte("", "", new byte[]{-1}, 0L);
        lDetailDetail.clear();
        // One grid entry per document, in document order; the icon name is the type plus ".png",
        // so a type "5" gives "5.png".
        for (int i = 0; i < Config.dataMotoTab.getlDocument().size(); i++) {
            DetailVerhicleObject object = new DetailVerhicleObject();
            DocumentObject dtO = (DocumentObject) Config.dataMotoTab.getlDocument().get(i);
            object.setName(dtO.getName());
            object.setExt(dtO.getType() + ".png");
            object.setTypeCar(dtO.getType());
            object.setTypeStateHexa(dtO.getHexaTypeCar());
            lDetailDetail.add(object);
        }
        adapter.changeData(lDetailDetail, "999");
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void callbackDetail(int position, String name, String ext, String typeCar, String brand, int stateHexa, int stateHexaBroadCast) {
        Log.e("TAG", "stateHexa: " + stateHexa);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        // Stored before the option switch, so it is set even when no layout change follows.
        Config.inforStatic.setHexaTypeCar(stateHexa);
        // Any MAIN_OPTION other than these two cases only beeps and stores the hex type.
        switch (Config.MAIN_OPTION) {
            case "ECU_TESTER":
                // Switching on a String throws NullPointerException if brand is null; brands other
                // than YAMAHA and HONDA get a not-supported popup whose callback does nothing.
                switch (brand) {
                    case "YAMAHA":
                        activity.NextLayout("showMainDetailEcuTester", brand, "", "ALL", "", "", "", 0, 0, 0);
                        break;
                    case "HONDA":
                        activity.NextLayout("showSearchDetailSpecialEcuTester", brand, "", "", "", "", "", 0, 0, 0);
                        break;
                    default:
                        UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                            @Override
                            public void callback() {

                            }
                        });
                        break;
                }
                break;
            case "MAIN":
                activity.NextLayout("showTypeSearchVehicle", brand, "", "", "", "", "", 0, 0, 0);
                break;
        }


    }
}
