/*
 * A screen that identifies the connected vehicle. It shows four menu entries (K-line search, CAN
 * bus search, manual vehicle list and history). Before a search it walks the user through a
 * connector step with per-brand connector images. It then sends an identification command through
 * MainActivity and matches the returned ID against the shared vehicle list in Config. initData
 * must run before any tap, because it fills the menu and picks the connector names that onClick
 * and StepByStep index into. receiverData takes the reply and fills Config.dataMotoTab's search
 * list and the alphabet index. It then shows a single-match step, a no-match dialog or a result
 * grid, or hands off through NextLayout. State is split between this view's fields (selected car,
 * isCanBus, arDlcLink) and the static Config objects.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.ViewContent;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.adapter.SortAlphaBetAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackViewContent;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.model.DocumentObject;
import com.vallazo.dtdauto.motoscanphone.model.SortAlphabetModel;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as its own click listener, as the item callback for both the menu grid and the
 * search-result grid, and as the callback for the alphabet strip.
 */
public class ViewMainTypeSearchVehicle extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail, SortAlphaBetAdapter.CallBackSortAlphaBet {
    private Context context;
    private View rootView;
    /**
     * Holds the same object as context; the constructor casts it, so this view can only be built
     * with a MainActivity context.
     */
    private MainActivity activity;
    /**
     * The bound views stay null until ViewBinder.bind runs in initView.
     */
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.viewContent)
    ViewContent viewContent;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.frameMain)
    RelativeLayout frameMain;
    @BindView(R.id.rlABC)
    RelativeLayout rlABC;
    @BindView(R.id.listViewABC)
    RecyclerView listViewABC;
    @BindView(R.id.rlBtnClick1)
    HorizontalScrollView rlBtnClick1;
    @BindView(R.id.btnType1)
    TextView btnType1;
    @BindView(R.id.btnType2)
    TextView btnType2;
    @BindView(R.id.btnType3)
    TextView btnType3;
    @BindView(R.id.btnType4)
    TextView btnType4;
    @BindView(R.id.btnType5)
    TextView btnType5;
    @BindView(R.id.btnType6)
    TextView btnType6;
    /**
     * Replaced with a new instance each time the grid is rebuilt, so callBackSortAlphaBet always
     * works on whichever grid is currently shown.
     */
    DetailVehicleSortAdapter adapter;
    SortAlphaBetAdapter sortAlphaBetAdapter;
    ArrayList<DocumentObject> lDocument = new ArrayList<>();
    /**
     * Holds the four menu entries built by initData; the adapter is handed this same list, so
     * clearing and refilling it changes what the menu grid shows.
     */
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();
    /**
     * One entry per run of equal first letters in the search results; each entry's pos is the
     * 1-based count of matches at the point where that letter starts.
     */
    ArrayList<SortAlphabetModel> arrAlphaBetDetail = new ArrayList<>();
    /**
     * These fields describe the selected vehicle; receiverData overwrites them on every match, so
     * after a search they hold the last match.
     */
    String typeVehicle = "";
    String nameCar = "";
    String idCar = "";
    String typeOp = "";
    String state = "";
    /**
     * Starts as a base path; receiverData replaces it with the full icon path for the matched
     * idCar, which the mode 99 step and NextLayout use.
     */
    String linkUrl = "https://assets.vehicle-tools.example/MOTOSCAN_TAB/listVehicle/icon/iconVehicle/";
    String linkUrlDlc = "https://assets.vehicle-tools.example/MOTOSCAN_TAB/listVehicle/icon/DLC/";
    /**
     * Connector image names chosen by getLinkDLC; their count decides how many connector buttons
     * StepByStep shows, and onClick picks one by button index.
     */
    String[] arDlcLink;
    /**
     * Set by menu position 1 (CAN) or 0 (K-line); it selects the connector list, changes DLC01 to
     * DLC02 in the step text and sets the third command byte.
     */
    Boolean isCanBus = false;
    /**
     * Counts the one extra request allowed when type 3 returns no match; getIDVehicle resets it,
     * so each identification gets a single retry.
     */
    int POS_RETURN_YAMAHA = 0;

    public ViewMainTypeSearchVehicle(Context context) {
        super(context);
        this.context = context;
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added, so this FrameLayout is the container.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview_searchvehicle, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // Binding must come before the listener setup below, since the annotated fields are null
        // until it runs.
        ViewBinder.bind(rootView, this);

        frameMain.setOnClickListener(this);
        rlABC.setOnClickListener(this);
        btnType1.setOnClickListener(this);
        btnType2.setOnClickListener(this);
        btnType3.setOnClickListener(this);
        btnType4.setOnClickListener(this);
        btnType5.setOnClickListener(this);
        btnType6.setOnClickListener(this);

        changeHideManu(Config.isHideMenu);

        listViewABC.setHasFixedSize(false);
        // Horizontal strip of letters; its adapter shares arrAlphaBetDetail, which receiverData
        // clears and refills before calling changeData.
        listViewABC.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        sortAlphaBetAdapter = new SortAlphaBetAdapter(arrAlphaBetDetail, activity, this);
        listViewABC.setAdapter(sortAlphaBetAdapter);
    }

    /**
     * Rebuilds the menu grid with 4 columns when the menu is hidden and 3 otherwise, using a fresh
     * adapter over lDetailDetail.
     */
    public void changeHideManu(boolean isHideMenu) {
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new GridLayoutManager(getContext(), isHideMenu ? 4 : 3));
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity,
                "https://assets.vehicle-tools.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/", this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");
    }

    /**
     * Returns to the bare grid: it hides the alphabet strip, the progress layout and the step
     * view, and stops the step view's runtime.
     */
    public void clearData() {
        lDocument.clear();
        listView.setVisibility(View.VISIBLE);
        rlABC.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
        viewContent.setVisibility(View.GONE);
        viewContent.stopRuntime();
    }

    /**
     * Maps a brand to its connector image names. HONDA and YAMAHA read isCanBus, so it must be set
     * before this call. For example, YAMAHA with isCanBus false gives six names and six buttons,
     * and YAMAHA with it true gives one. A brand not listed leaves the previous array in place.
     */
    public void getLinkDLC(String typeVehicle) {
        switch (typeVehicle) {
            case "SUZUKI":
                arDlcLink = new String[]{"suzuki_dlc_k1", "suzuki_dlc_k2"};
                break;
            case "HONDA":
                if (!isCanBus) {
                    arDlcLink = new String[]{"Honda_dlc_k1", "Honda_dlc_k2", "Honda_dlc_k3", "Honda_dlc_k4"};
                } else {
                    arDlcLink = new String[]{"Honda_canbus_k1"};
                }
                break;
            case "SYM":
                arDlcLink = new String[]{"sym_dlc_k1", "sym_dlc_k2"};
                break;
            case "PIAGGIO":
            case "VESPA":
                arDlcLink = new String[]{"piaggio_dlc_k1", "piaggio_dlc_k2"};
                break;
            case "YAMAHA":
                if (!isCanBus) {
                    arDlcLink = new String[]{"Yamaha_dlc_k1", "Yamaha_dlc_k2", "Yamaha_dlc_k3", "Yamaha_dlc_k4", "Yamaha_dlc_k5", "Yamaha_dlc_k6"};
                } else {
                    arDlcLink = new String[]{"Yamaha_canbus_k1"};
                }
                break;
            case "KYMCO":
                arDlcLink = new String[]{"kymco_dlc_k1", "kymco_dlc_k2"};
                break;
        }
    }

    /**
     * Resets the screen and builds the four menu entries in a fixed order. Each entry has typeOp
     * "searchVehicle", so callbackDetail sends a tap on any of them to its menu branch by position
     * 0 to 3.
     */
    public void initData(String typeVehicle) {
        rlABC.setVisibility(View.GONE);
        rlBtnClick1.setVisibility(View.GONE);
        this.typeVehicle = typeVehicle;
        getLinkDLC(typeVehicle);
        listView.setVisibility(View.VISIBLE);
        rlMain.setVisibility(GONE);
        viewContent.setVisibility(View.GONE);
        lDetailDetail.clear();
        DetailVerhicleObject object = new DetailVerhicleObject();
        object.setName(activity.getString(R.string.MenuScan_10) + "\n" + "(K-LINE)");
        object.setExt("ic_connect_KLINE.png");
        object.setTypeCar("");
        object.setTypeStateHexa(0);
        object.setTypeOp("searchVehicle");
        lDetailDetail.add(object);

        DetailVerhicleObject object1 = new DetailVerhicleObject();
        object1.setName(activity.getString(R.string.MenuScan_10) + "\n" + "CAN BUS (OBD-II)");
        object1.setExt("ic_connect_ONDII.png");
        object1.setTypeCar("");
        object1.setTypeStateHexa(0);
        object1.setTypeOp("searchVehicle");
        lDetailDetail.add(object1);

        DetailVerhicleObject object3 = new DetailVerhicleObject();
        object3.setName(activity.getString(R.string.MenuScan_11));
        object3.setExt("ic_connect_verhicle.png");
        object3.setTypeCar("");
        object3.setTypeStateHexa(0);
        object3.setTypeOp("searchVehicle");
        lDetailDetail.add(object3);

        DetailVerhicleObject object4 = new DetailVerhicleObject();
        object4.setName(activity.getString(R.string.MenuMain_6));
        object4.setExt("ic_connect_history.png");
        object4.setTypeCar("");
        object4.setTypeStateHexa(0);
        object4.setTypeOp("searchVehicle");
        lDetailDetail.add(object4);

        // Rebuilds the grid so the new entries are shown with the current column count.
        changeHideManu(Config.isHideMenu);

        // When Config.systemData1 names a system other than Engine or IMMOBILIZER, it jumps
        // straight to the manual vehicle list, as if entry 2 had been tapped.
        if (!Config.systemData1.equals("") && !Config.systemData1.equals("Engine") && !Config.systemData1.equals("IMMOBILIZER")) {
            callbackDetail(2, "", "", "searchVehicle", "", 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click beeps. Clicks on rootView, frameMain and rlABC match no case below, so
        // beeping is all they do.
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        String content = activity.getString(R.string.Engine_cable_1);
        if (isCanBus) {
            content = content.replace("DLC01", "DLC02");
        }
        // Buttons btnType1 to btnType6 map to arDlcLink indexes 0 to 5; each tap highlights that
        // button and shows the step again with that connector image.
        switch (v.getId()) {
            case R.id.btnType1:
                selectBtn(0);
                StepByStep(activity.getString(R.string.diagnostics_title_request), content, linkUrlDlc + arDlcLink[0] + ".png", 0);
                break;
            case R.id.btnType2:
                selectBtn(1);
                StepByStep(activity.getString(R.string.diagnostics_title_request), content, linkUrlDlc + arDlcLink[1] + ".png", 0);
                break;
            case R.id.btnType3:
                selectBtn(2);
                StepByStep(activity.getString(R.string.diagnostics_title_request), content, linkUrlDlc + arDlcLink[2] + ".png", 0);
                break;
            case R.id.btnType4:
                selectBtn(3);
                StepByStep(activity.getString(R.string.diagnostics_title_request), content, linkUrlDlc + arDlcLink[3] + ".png", 0);
                break;
            case R.id.btnType5:
                selectBtn(4);
                StepByStep(activity.getString(R.string.diagnostics_title_request), content, linkUrlDlc + arDlcLink[4] + ".png", 0);
                break;
            case R.id.btnType6:
                selectBtn(5);
                StepByStep(activity.getString(R.string.diagnostics_title_request), content, linkUrlDlc + arDlcLink[5] + ".png", 0);
                break;
        }
    }

    /**
     * Gives the chosen button a white background with black text and the other five a colored
     * background with white text; an index outside 0 to 5 leaves all six unselected.
     */
    public void selectBtn(int index) {
        btnType1.setBackgroundResource(index == 0 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType1.setTextColor(Color.parseColor(index == 0 ? "#000000" : "#FFFFFF"));

        btnType2.setBackgroundResource(index == 1 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType2.setTextColor(Color.parseColor(index == 1 ? "#000000" : "#FFFFFF"));

        btnType3.setBackgroundResource(index == 2 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType3.setTextColor(Color.parseColor(index == 2 ? "#000000" : "#FFFFFF"));

        btnType4.setBackgroundResource(index == 3 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType4.setTextColor(Color.parseColor(index == 3 ? "#000000" : "#FFFFFF"));

        btnType5.setBackgroundResource(index == 4 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType5.setTextColor(Color.parseColor(index == 4 ? "#000000" : "#FFFFFF"));

        btnType6.setBackgroundResource(index == 5 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType6.setTextColor(Color.parseColor(index == 5 ? "#000000" : "#FFFFFF"));
    }

    /**
     * The reply is comma-separated, and field 1 holds the ID to match. Replies with fewer than two
     * fields, or with ONOFF or ONOFF1 in field 1, return before any list is touched.
     */
    public void receiverData(String data) {
        activity.showLoadding(false);
        String[] arr = data.split(",");
        if (arr.length < 2) {
            return;
        }
        if (arr[1].equals("ONOFF") || arr[1].equals("ONOFF1")) {
            return;
        }
        arrAlphaBetDetail.clear();
        Config.dataMotoTab.getlDetailDetailSearch().clear();
        int POS = 0;
        for (int i = 0; i < Config.dataMotoTab.getlDetailVehicle().size(); i++) {
            DetailVerhicleObject object = Config.dataMotoTab.getlDetailVehicle().get(i);
            String state = object.getStrState();
            String cpuID = object.getEcmid();
            String name = object.getName();
            String cpuSearch = arr[1];
            // For type 2 only the first six characters are compared; for example "ABCDEFGH" is cut
            // to "ABCDEF".
            if (Config.inforStatic.getHexaTypeCar() == 2 && arr[1].length() > 6)
            {
                cpuSearch = arr[1].substring(0, 6);
            }

            // Type 5 matches when the vehicle name contains the raw field. Every other type needs
            // the ECM id to contain cpuSearch and a state of vietnam, thailand or ALL.
            if ((Config.inforStatic.getHexaTypeCar() == 5 && name.contains(arr[1])) || (Config.inforStatic.getHexaTypeCar() != 5 && cpuID.contains(cpuSearch) && state.equals("vietnam")) || (Config.inforStatic.getHexaTypeCar() != 5 && cpuID.contains(cpuSearch) && state.equals("thailand")) || (Config.inforStatic.getHexaTypeCar() != 5 && cpuID.contains(cpuSearch) && state.equals("ALL"))) {

                // The vehicle's own type must also equal the current type, or the entry is skipped
                // even when the ID matches.
                if (Config.inforStatic.getHexaTypeCar() == object.getTypeHexa()) {
                    // POS counts every match, including entries with empty names, so it is the
                    // 1-based position of this entry in the search list.
                    POS++;
                    nameCar = object.getName();
                    idCar = object.getIdCar();
                    typeOp = object.getTypeOp();
                    this.state = object.getStrState();
                    linkUrl = "https://assets.vehicle-tools.example/MOTOSCAN_TAB/listVehicle/icon/iconVehicle/" + idCar + ".png";
                    // The Config hexa values are also overwritten on each match, so the last match
                    // wins here too.
                    Config.inforStatic.setHexaIdCar(object.getTypeVehivleHexa());
                    Config.inforStatic.setHexaState(object.getTypeStateHexa());
                    Config.dataMotoTab.getlDetailDetailSearch().add(object);

                    // Entries with an empty name stay in the search list but get no letter, since
                    // substring(0, 1) needs at least one character.
                    if (object.getName().equals(""))
                        continue;
                    String nameAl = object.getName().substring(0, 1);

                    // A letter is added only when it differs from the last letter added. For
                    // example, names CB, CBR and PCX give C at 1 and P at 3. A letter that comes
                    // back after a different one gets a second entry.
                    if (arrAlphaBetDetail.size() == 0 || (arrAlphaBetDetail.size() > 0 && !nameAl.equals(arrAlphaBetDetail.get(arrAlphaBetDetail.size() - 1).getName()))) {
                        SortAlphabetModel model = new SortAlphabetModel();
                        model.setName(object.getName().substring(0, 1));
                        model.setPos(POS);
                        arrAlphaBetDetail.add(model);
                    }
                }
            }
        }

        // The strip stays hidden here and is only shown in the multi-result branch below.
        rlABC.setVisibility(View.GONE);
        sortAlphaBetAdapter.changeData(arrAlphaBetDetail);

        Log.e("TAG", "lDetailDetailSearch: " + Config.dataMotoTab.getlDetailDetailSearch().size());
        // One match on a type other than 3 shows a mode 99 step with the vehicle image; its Next
        // button opens that vehicle's detail.
        if (Config.dataMotoTab.getlDetailDetailSearch().size() == 1 && Config.inforStatic.getHexaTypeCar() != 3) {
            StepByStep("\n" + nameCar, "", linkUrl, 99);

        } else if (Config.dataMotoTab.getlDetailDetailSearch().size() == 0) {
            // The first empty result for type 3 sends one more byte and returns to wait for
            // another reply. The counter makes a second empty result fall through to the dialog.
            if (POS_RETURN_YAMAHA == 0 && Config.inforStatic.getHexaTypeCar() == 3) {
                activity.makeChangeByte("ViewMainTypeSearchVehicle", "", new byte[]{(byte) 0xAA}, 10_000);
                POS_RETURN_YAMAHA++;
                return;
            }
            // No match: it shows a notice and rebuilds the menu grid so the user can pick another
            // search.
            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.SearchVehicle_content_1), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                }
            });
            listView.setVisibility(VISIBLE);
            rlMain.setVisibility(View.GONE);
            viewContent.setVisibility(View.GONE);
            rlBtnClick1.setVisibility(View.GONE);

            listView.setHasFixedSize(false);
            listView.setLayoutManager(new GridLayoutManager(getContext(), Config.isHideMenu ? 4 : 3));
            adapter = new DetailVehicleSortAdapter(lDetailDetail, activity,
                    "https://assets.vehicle-tools.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/", this);
            listView.setAdapter(adapter);
        } else {
            // Several matches, or a single match on type 3.
            rlABC.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
            viewContent.setVisibility(View.GONE);
            rlBtnClick1.setVisibility(View.GONE);

            // Type 2 lists the matches in the grid with vehicle icons; a tap there comes back
            // through callbackDetail's search-result branch. Other types open the last match
            // directly.
            if (Config.inforStatic.getHexaTypeCar() == 2) {
                listView.setHasFixedSize(false);
                listView.setLayoutManager(new GridLayoutManager(getContext(), Config.isHideMenu ? 4 : 3));
                adapter = new DetailVehicleSortAdapter(Config.dataMotoTab.getlDetailDetailSearch(), activity,
                        "https://assets.vehicle-tools.example/MOTOSCAN_TAB/listVehicle/icon/iconVehicle/", this);
                listView.setAdapter(adapter);
            } else {
                activity.NextLayout("showSearchDetailSystem", typeVehicle, linkUrl, state, idCar, nameCar, typeOp, 0, 0, 0);
                Log.e("TAG", "receiverData: " + Config.inforStatic.getHexaTypeCar());
                Log.e("TAG", "receiverData: " + nameCar);
                Log.e("TAG", "receiverData: " + idCar);
            }
        }
    }

    /**
     * Menu entries carry typeOp "searchVehicle" and are dispatched by position; any other typeOp
     * means a search result was tapped.
     */
    @Override
    public void callbackDetail(int position, String nameCar, String idCar, String typeOp, String ex, int stateHexa, int vehicleHexa) {
        Log.e("TAG", "position: " + position);
        Log.e("TAG", "nameCar: " + nameCar);
        Log.e("TAG", "stateHexa: " + stateHexa);
        Log.e("TAG", "vehicleHexa: " + vehicleHexa);
        Log.e("TAG", "typeVehicle: " + typeVehicle);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        if (typeOp.equals("searchVehicle")) {
            Config.dataMotoTab.getlDetailDetailSearch().clear();
            // Position 0 is always K-line. Position 1 is CAN only for HONDA and YAMAHA; for other
            // brands it falls through to the not-supported popup.
            if (position == 0 || (position == 1 && typeVehicle.equals("HONDA")) || (position == 1 && typeVehicle.equals("YAMAHA"))) {
                // isCanBus must be set before getLinkDLC, which reads it for HONDA and YAMAHA.
                isCanBus = position == 1 ? true : false;
                getLinkDLC(typeVehicle);
                Config.isSystemEngine = "Engine";
                selectBtn(0);
                // When the user has dismissed the connector step (stored as "TRUE" by
                // getDimissStep), the request is sent right away.
                if (SharedPreference.get(activity, Config.Keys.DIMISS_DLC_1, "").equals("TRUE")) {
                    getIDVehicle();
                    return;
                }
                String content = activity.getString(R.string.Engine_cable_1);
                if (isCanBus) {
                    content = content.replace("DLC01", "DLC02");
                }
                StepByStep(activity.getString(R.string.diagnostics_title_request), content, linkUrlDlc + arDlcLink[0] + ".png", 0);
                viewContent.dimissStep();
            } else if (position == 2) {
                // Manual list: type 2 picks its screen by Config.systemData; all other types open
                // the main detail with state ALL.
                if (Config.inforStatic.getHexaTypeCar() == 2) {
                    if (Config.systemData.equals("smk")) {
                        activity.NextLayout("showMainDetail", typeVehicle, "", "vietnam", "", "", "", 0, 0, 0);
                    } else {
                        activity.NextLayout("showSearchDetailSpecial", typeVehicle, "", "", "", "", "", 0, 0, 0);
                    }
                } else {
                    activity.NextLayout("showMainDetail", typeVehicle, "", "ALL", "", "", "", 0, 0, 0);
                }
            } else if (position == 3) {
                activity.showHistory(true);
            } else {
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {

                    }
                });
            }
        } else {
            // A search result was tapped: its hexa values become the current ones before the
            // detail screen opens.
            Config.inforStatic.setHexaIdCar(vehicleHexa);
            Config.inforStatic.setHexaState(stateHexa);
            // nameCar, idCar and typeOp here are the parameters, while linkUrl and state are taken
            // from the tapped entry in the search list.
            String tappedLink = "https://assets.vehicle-tools.example/MOTOSCAN_TAB/listVehicle/icon/iconVehicle/" + idCar + ".png";
            String tappedState = this.state;
            // Looks up the tapped entry by id and hexa values to take its state; if none matches,
            // the state from the last receiverData match is kept.
            for (DetailVerhicleObject object : Config.dataMotoTab.getlDetailDetailSearch()) {
                if (Objects.equals(object.getIdCar(), idCar) && object.getTypeVehivleHexa() == vehicleHexa && object.getTypeStateHexa() == stateHexa) {
                    tappedState = object.getStrState();
                    break;
                }
            }
            activity.NextLayout("showSearchDetailSystem", typeVehicle, tappedLink, tappedState, idCar, nameCar, typeOp, 0, 0, 0);
        }
    }

    /**
     * Speaks title and content, shows the step view and turns loading on until StatusLoadding
     * turns it off. Mode 0 is the connector step, and its Next sends the ID request. Mode 99 is
     * the single-match step, and its Next opens that vehicle. In any other mode Next only hides
     * the strip.
     */
    public void StepByStep(String title, String content, String linkImg, int mode) {
        activity.speak(title + content);
        listView.setVisibility(GONE);
        rlMain.setVisibility(GONE);
        viewContent.setVisibility(View.VISIBLE);
        activity.showLoadding(true);
        if (mode == 0) {
            viewContent.setTitle(activity.getString(R.string.Engine_cable_2));
            // For example, HONDA CAN has one name, so the strip is hidden; SUZUKI has two, so
            // buttons 1 and 2 show and 3 to 6 are gone. btnType1's own visibility is never changed
            // here.
            if (arDlcLink.length > 1) {
                rlBtnClick1.setVisibility(View.VISIBLE);
                btnType2.setVisibility(arDlcLink.length >= 2 ? View.VISIBLE : View.GONE);
                btnType3.setVisibility(arDlcLink.length >= 3 ? View.VISIBLE : View.GONE);
                btnType4.setVisibility(arDlcLink.length >= 4 ? View.VISIBLE : View.GONE);
                btnType5.setVisibility(arDlcLink.length >= 5 ? View.VISIBLE : View.GONE);
                btnType6.setVisibility(arDlcLink.length >= 6 ? View.VISIBLE : View.GONE);
            } else
                rlBtnClick1.setVisibility(View.GONE);
        } else {
            viewContent.setTitle(activity.getString(R.string.MenuScan_10));
        }
        viewContent.setContent(activity, title, content, false, false, linkImg, true, 0, R.drawable.btn_prev, R.drawable.btn_next, new CallBackViewContent() {
            @Override
            public void clickBtnNext() {
                // The connector strip is hidden before either follow-up, so it does not stay over
                // the progress layout or the next screen.
                rlBtnClick1.setVisibility(View.GONE);
                if (mode == 0) {
                    getIDVehicle();
                } else if (mode == 99) {
                    activity.NextLayout("showSearchDetailSystem", typeVehicle, linkUrl, state, idCar, nameCar, typeOp, 0, 0, 0);
                }
            }

            @Override
            public void clickBtnPrev() {
                // Prev leaves the step through the activity's back handling.
                activity.onBackPressed();
            }

            @Override
            public void StatusLoadding(String getStatusLoadding) {
                // trạng thái loadding ảnh
                activity.showLoadding(false);
            }

            @Override
            public void getDimissStep(Boolean isDimiss) {
                // Stores "TRUE" or an empty string; callbackDetail checks this key to skip the
                // connector step next time.
                SharedPreference.set(activity, Config.Keys.DIMISS_DLC_1, isDimiss ? "TRUE" : "");
            }

            @Override
            public void getValueEditText(String content) {

            }

            @Override
            public void timeOut() {

            }
        });
    }

    /**
     * Shows the progress layout and sends a five-byte request. The third byte is 0x02 for K-line
     * and 0x04 for CAN, and the fourth is the current type value cast to a byte, which keeps its
     * low 8 bits. The retry counter is reset so receiverData allows one type 3 retry for this
     * request.
     */
    public void getIDVehicle() {
        listView.setVisibility(GONE);
        viewContent.setVisibility(GONE);
        rlMain.setVisibility(View.VISIBLE);
        byte[] cmd = new byte[]{0x5B, 0x01, (byte) (!isCanBus ? 0x02 : 0x04), (byte) Config.inforStatic.getHexaTypeCar(), 0x5D};
        POS_RETURN_YAMAHA = 0;
        activity.checkStartFunction("ViewMainTypeSearchVehicle", cmd, 10_000);
        rlABC.setVisibility(View.GONE);
    }

    /**
     * Letter pos values are 1-based, so one is subtracted before scrolling; for example P at 3
     * scrolls to index 2. The letter is then passed to the adapter along with the search list.
     */
    @Override
    public void callBackSortAlphaBet(int pos, SortAlphabetModel model) {
        Log.e("TAG", "callBackSortAlphaBet: " + model.getPos());
        listView.scrollToPosition(model.getPos() - 1);
        adapter.changeData(Config.dataMotoTab.getlDetailDetailSearch(), model.getName());
    }
}
