/*
 * A menu screen for one vehicle: it posts the vehicle, system and language to a server, parses the
 * reply into menu options, live-data lists, link settings and cable data, and stores most of them
 * in shared holders. initData starts each load and keeps the vehicle fields that nextOption and
 * the step callbacks read later. Picking a menu option goes through nextOption, which either opens
 * the next layout on the activity or first shows a cable step in layoutContentDefault. getLinkDLC
 * must run before any cable button or nextOption reads arDlcLink; initData calls it first. A
 * failed parse retries initData once, guarded by Config.isBackupLink.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.CacheData;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.ViewContent;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.TabOptionAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackViewContent;
import com.vallazo.dtdauto.motoscanphone.model.DataSmk;
import com.vallazo.dtdauto.motoscanphone.model.LiveDataItem;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Acts both as the click listener for its own cable buttons and as the adapter's item callback, so
 * taps on list rows and on buttons both end in nextOption or StepByStep.
 */
public class ViewMenuSystem extends FrameLayout implements View.OnClickListener, TabOptionAdapter.CallBackDetail {
    private String TAG = "ViewMenuSystem";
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
     * Horizontal row that holds the cable buttons; nextOption shows it only when more than one
     * cable image is known.
     */
    @BindView(R.id.rlBtnClick1)
    HorizontalScrollView rlBtnClick1;

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;
    /**
     * Panel for the cable step; it is hidden at start and in clearData, and StepByStep animates it
     * in.
     */
    @BindView(R.id.layoutContentDefault)
    ViewContent layoutContentDefault;
    private View rootView;
    private Context context;
    private MainActivity activity;
    /**
     * The list the adapter was built with; it is refilled in place, so the adapter and this view
     * share the same instance.
     */
    ArrayList<MotoTabOption> lDetailDetailSystem = new ArrayList<>();
    TabOptionAdapter adapter;
    /**
     * Vehicle and system values from the last initData call; StepByStep's next-button callback and
     * nextOption pass them on to the activity.
     */
    String type, urlType, typeOp,state;
    String nameCar, idCar;

    /**
     * Scratch lists of raw JSON strings, cleared and refilled on each server reply; only the built
     * model lists leave this class.
     */
    ArrayList<String> arrDataMenu = new ArrayList<>(), arrDataMenuDetail = new ArrayList<>(), arrFunction = new ArrayList<>(),
            arrFunctionLiveData = new ArrayList<>(), arrFunctionLiveDataABS = new ArrayList<>(), arrFunctionLiveDataBMU = new ArrayList<>(),
            arrLinkUrl = new ArrayList<>(), arrLinkUrlSMK = new ArrayList<>();
    /**
     * Cable image name taken from the server reply; the Engine step uses it when no search results
     * are cached.
     */
    String DLCCable = "";
    /**
     * Cable image names for the current type and system, set by getLinkDLC; it stays null until
     * that method runs, so the button handlers depend on initData having run first.
     */
    String[] arDlcLink;

    /**
     * The context is cast to MainActivity, so this view can only be built from that activity; any
     * other context throws at construction.
     */
    public ViewMenuSystem(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    /**
     * Sets up the layout, binds fields, wires listeners and attaches the adapter to the shared
     * list, then hides the step panel.
     */
    private void initView() {
        // The layout is inflated without a parent and then added, so its root layout params are
        // not applied from this FrameLayout.
        addView(rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview_system, null));
        rootView.setOnClickListener(this);
        // Binding must come before the listener calls below, since the bound fields are null until
        // then.
        ViewBinder.bind(rootView, this);

        frameMain.setOnClickListener(this);
        btnType1.setOnClickListener(this);
        btnType2.setOnClickListener(this);
        btnType3.setOnClickListener(this);
        btnType4.setOnClickListener(this);
        btnType5.setOnClickListener(this);
        btnType6.setOnClickListener(this);
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new LinearLayoutManager(context));

        // This view is passed as the adapter callback, so row taps arrive in callbackDetail.
        adapter = new TabOptionAdapter(lDetailDetailSystem, activity, this);
        listView.setAdapter(adapter);
        Utils.showViewAnimation(activity, layoutContentDefault, false, 0);
    }

    /**
     * Resets the loaded vehicle so the screen shows nothing stale: clears the list and the vehicle
     * fields, hides the step panel, the button row and the list, and stops the panel's runtime.
     * typeOp, state and arDlcLink are not reset here.
     */
    public void clearData(){
         this.lDetailDetailSystem.clear();
         this.type = "";
         this.urlType = "";
         this.nameCar = "";
         this.idCar = "";
         this.DLCCable = "";
        Utils.showViewAnimation(activity, layoutContentDefault, false, 0);
        rlBtnClick1.setVisibility(GONE);
        layoutContentDefault.stopRuntime();
        listView.setVisibility(GONE);
    }

    /**
     * Picks the cable image names for a vehicle type and the current system, then shows only as
     * many cable buttons as there are names.
     */
    public void getLinkDLC(String type) {
        arDlcLink = new String[0];
        // Parsed as (ABS and YAMAHA) or Engine, so ABS only has links for one type, and any other
        // system leaves the array empty. For example, ABS with another type gives length 0 and
        // hides buttons 2 to 6.
        if (Config.systemData1.equals("ABS") && type.equals("YAMAHA") || Config.systemData1.equals("Engine")) {
            // A type that matches no case also leaves the empty array.
            switch (type) {
                case "HONDA":
                    arDlcLink = new String[]{"Honda_dlc_k1", "Honda_dlc_k2", "Honda_dlc_k3", "Honda_dlc_k4"};
                    break;
                case "YAMAHA":
                    if (Config.systemData1.equals("ABS")) {
                        arDlcLink = new String[]{"connect_abs_yamaha", "connect_abs_yamaha_k2"};
                    } else {
                        arDlcLink = new String[]{"Yamaha_dlc_k1", "Yamaha_dlc_k2", "Yamaha_dlc_k3", "Yamaha_dlc_k4", "Yamaha_dlc_k5", "Yamaha_dlc_k6"};
                    }
                    break;
                case "SUZUKI":
                    arDlcLink = new String[]{"suzuki_dlc_k1", "suzuki_dlc_k2"};
                    break;
                case "KYMCO":
                    arDlcLink = new String[]{"kymco_dlc_k1", "kymco_dlc_k2"};
                    break;
                case "VESPA":
                case "PIAGGIO":
                    arDlcLink = new String[]{"piaggio_dlc_k1", "piaggio_dlc_k2"};
                    break;
                case "SYM":
                    arDlcLink = new String[]{"sym_dlc_k1", "sym_dlc_k2"};
                    break;
            }
        }

        // Button 1 is never hidden here; a button appears only if its index fits the array, so six
        // Engine links show all six while two links show only buttons 1 and 2.
        btnType2.setVisibility(arDlcLink.length >= 2 ? View.VISIBLE : View.GONE);
        btnType3.setVisibility(arDlcLink.length >= 3 ? View.VISIBLE : View.GONE);
        btnType4.setVisibility(arDlcLink.length >= 4 ? View.VISIBLE : View.GONE);
        btnType5.setVisibility(arDlcLink.length >= 5 ? View.VISIBLE : View.GONE);
        btnType6.setVisibility(arDlcLink.length >= 6 ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the menu for one vehicle and system. The list is emptied at once and the loader shown;
     * the network reply then fills the shared holders and either shows the options or jumps
     * straight to the next screen.
     */
    public void initData(String type, String urlType, String idCar, String nameCar, String typeOp,String state) {
        lDetailDetailSystem.clear();
        // Pushing the empty list before the request keeps rows of a previous vehicle from showing
        // while loading.
        adapter.changeData(lDetailDetailSystem);
        activity.showLoadding(true);
        this.type = type;
        this.urlType = urlType;
        this.nameCar = nameCar;
        this.idCar = idCar;
        this.typeOp = typeOp;
        this.state = state;
        listView.scrollToPosition(0);

        // Must run before any later nextOption or button click, since both read arDlcLink.
        getLinkDLC(type);
        // Highlights the first cable button for each new load.
        selectBtn(0);

        Log.e(TAG, "idCar: " + idCar);
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("t", Config.IMEI);
            map.put("type", type);
            map.put("id", idCar);
            map.put("verApp", Config.VERSION_APP);
            // In history mode the saved system value is sent instead of the typeOp argument.
            if (Config.isFuncHistory) {
                map.put("systemData", Config.systemData);
                Log.e(TAG, "Config.systemData: " + Config.systemData);
            } else {
                map.put("systemData", typeOp);
                Log.e(TAG, "Config.systemData: " + typeOp);
            }
            map.put("state", state);
            map.put("app", "MOTOSCAN");
            map.put("language",Config.language);
            String backupLink = Utils.getBackupLink("https://diagserver.example/MOTOSCAN_TAB/getData.php");
            // The callback reads the method arguments, not the fields, so the retry below can
            // reuse them.
            Config.mNetwork().post(backupLink, map, null, new NetworkService.OnGetResult() {
                @Override
                public void result(String response) {
                    try {
                        // strip a UTF-8 byte order mark decoded as Latin-1
                        JSONObject jsonObject = new JSONObject(response.replace("ï»¿", ""));
                        // Only code "0" counts as success; any other code shows the server error
                        // popup, whose callback backs out of the screen.
                        if (Utils.getStringFromJSON(jsonObject, "code").equals("0")) {
                            arrDataMenu.clear();
                            arrDataMenu.addAll(Utils.getArrayFromJSON(jsonObject, "Menu1"));
                            JSONObject objOption;
                            ArrayList<MotoTabOption> lItemMenu = new ArrayList<>();
                            // Each entry of Menu1 is a JSON string turned into one top-level
                            // option; here the option field fills typeOp, which nextOption
                            // branches on.
                            for (int i = 0; i < arrDataMenu.size(); i++) {
                                objOption = new JSONObject(arrDataMenu.get(i));
                                MotoTabOption motoTabOption = new MotoTabOption();
                                String option = Utils.getStringFromJSON(objOption,"option");
                                motoTabOption.setNameOp(Utils.getStringFromJSON(objOption,"name"));
                                motoTabOption.setTypeOp(Utils.getStringFromJSON(objOption,"option"));
                                motoTabOption.setSuggestionsOp(Utils.getStringFromJSON(objOption,"suggestions"));
                                motoTabOption.setUrlImageOp(Utils.getStringFromJSON(objOption,"urlImage"));
                                lItemMenu.add(motoTabOption);
                            }
                            arrDataMenuDetail.clear();
                            arrDataMenuDetail.addAll(Utils.getArrayFromJSON(jsonObject, "Menu1Item1"));
                            JSONObject objOption1;
                           ArrayList<MotoTabOption> lItemMenu1 = new ArrayList<>();
                            // Menu1Item1 entries are built like Menu1 but read typeOp and option
                            // separately; they are stored in the shared holder, not shown in this
                            // list.
                            for (int j = 0; j < arrDataMenuDetail.size(); j++) {
                                objOption1 = new JSONObject(arrDataMenuDetail.get(j));
                                MotoTabOption motoTabOption = new MotoTabOption();
                                motoTabOption.setNameOp(Utils.getStringFromJSON(objOption1,"name"));
                                motoTabOption.setTypeOp(Utils.getStringFromJSON(objOption1,"typeOp"));
                                motoTabOption.setOption(Utils.getStringFromJSON(objOption1,"option"));
                                motoTabOption.setSuggestionsOp(Utils.getStringFromJSON(objOption1,"suggestions"));
                                motoTabOption.setUrlImageOp(Utils.getStringFromJSON(objOption1,"urlImage"));
                                lItemMenu1.add(motoTabOption);
                                Log.e(TAG, "motoTabOption1: ------------------" );
                                Log.e(TAG, "motoTabOption1: " + motoTabOption.getNameOp() );
                                Log.e(TAG, "motoTabOption1: " + motoTabOption.getTypeOp());
                                Log.e(TAG, "motoTabOption1: " + motoTabOption.getOption());
                            }
                            Config.dataMotoTab.setArrItemMenu(lItemMenu1);
                            JSONObject objFunction;
                            arrFunction.clear();
                            arrFunction.addAll(Utils.getArrayFromJSON(jsonObject, "Function"));
                            // Only entries named liveData are parsed; if several are present, each
                            // one replaces the lists stored by the one before.
                            for (int k = 0; k < arrFunction.size(); k++) {
                                objFunction = new JSONObject(arrFunction.get(k));
                                if(Utils.getStringFromJSON(objFunction,"name").equals("liveData")){
                                    ArrayList<LiveDataItem> lFunctionLiveData = new ArrayList<>();
                                    arrFunctionLiveData.clear();
                                    arrFunctionLiveData.addAll(Utils.getArrayFromJSON(objFunction, "detail"));
                                    for (int i = 0; i < arrFunctionLiveData.size(); i++) {
                                        JSONObject objLiveData = new JSONObject(arrFunctionLiveData.get(i));
                                        LiveDataItem liveData = new LiveDataItem();
                                        String imgContent = Utils.getStringFromJSON(objLiveData,"urlImage");
                                        liveData.setStrSystem(Utils.getStringFromJSON(objLiveData,"system"));
                                        liveData.setStrContent(Utils.getStringFromJSON(objLiveData,"name"));
                                        liveData.setStrUnit(Utils.getStringFromJSON(objLiveData,"unit"));
                                        liveData.setStrSortSystem(Utils.getStringFromJSON(objLiveData,"systemSort"));
                                        // An empty analogName falls back to the display name, so
                                        // the analog label is only empty when both fields are
                                        // empty.
                                        if(Utils.getStringFromJSON(objLiveData,"analogName").equals("")){
                                            liveData.setNameAnalog(Utils.getStringFromJSON(objLiveData,"name"));
                                        }else {
                                            liveData.setNameAnalog(Utils.getStringFromJSON(objLiveData,"analogName"));
                                        }
                                        // The image field holds only a file name; the fixed server
                                        // folder is prepended here and in the ABS and BMU loops.
                                        imgContent = "https://diagserver.example/MOTOSCAN_TAB/listVehicle/icon/iconLiveData/" + imgContent;
                                        liveData.setImgContent(imgContent);
                                        lFunctionLiveData.add(liveData);
                                    }
                                    Config.dataMotoTab.setlFunctionLiveData(lFunctionLiveData);

                                // ABS
                                    ArrayList<LiveDataItem> lFunctionLiveDataABS = new ArrayList<>();
                                    // The ABS and BMU lists are built in the same way as the main
                                    // list, from the detailABS and detailBMU arrays of the same
                                    // entry.
                                    arrFunctionLiveDataABS.clear();
                                    arrFunctionLiveDataABS.addAll(Utils.getArrayFromJSON(objFunction, "detailABS"));
                                    for (int i = 0; i < arrFunctionLiveDataABS.size(); i++) {
                                        JSONObject objLiveDataABS = new JSONObject(arrFunctionLiveDataABS.get(i));
                                        LiveDataItem motoLiveDataABS = new LiveDataItem();
                                        String imgContentABS = Utils.getStringFromJSON(objLiveDataABS,"urlImage");
                                        motoLiveDataABS.setStrSystem(Utils.getStringFromJSON(objLiveDataABS,"system"));
                                        motoLiveDataABS.setStrContent(Utils.getStringFromJSON(objLiveDataABS,"name"));
                                        motoLiveDataABS.setStrUnit(Utils.getStringFromJSON(objLiveDataABS,"unit"));
                                        motoLiveDataABS.setStrSortSystem(Utils.getStringFromJSON(objLiveDataABS,"systemSort"));
                                        if(Utils.getStringFromJSON(objLiveDataABS,"analogName").equals("")){
                                            motoLiveDataABS.setNameAnalog(Utils.getStringFromJSON(objLiveDataABS,"name"));
                                        }else {
                                            motoLiveDataABS.setNameAnalog(Utils.getStringFromJSON(objLiveDataABS,"analogName"));
                                        }
                                        imgContentABS = "https://diagserver.example/MOTOSCAN_TAB/listVehicle/icon/iconLiveData/" + imgContentABS;
                                        motoLiveDataABS.setImgContent(imgContentABS);
                                        lFunctionLiveDataABS.add(motoLiveDataABS);
                                    }
                                    Config.dataMotoTab.setlFunctionLiveDataABS(lFunctionLiveDataABS);

                                    // BMU
                                    ArrayList<LiveDataItem> lFunctionLiveDataBMU = new ArrayList<>();
                                    arrFunctionLiveDataBMU.clear();
                                    arrFunctionLiveDataBMU.addAll(Utils.getArrayFromJSON(objFunction, "detailBMU"));
                                    for (int i = 0; i < arrFunctionLiveDataBMU.size(); i++) {
                                        JSONObject objLiveDataBMU = new JSONObject(arrFunctionLiveDataBMU.get(i));
                                        LiveDataItem motoLiveDataBMU = new LiveDataItem();
                                        String imgContentBMU = Utils.getStringFromJSON(objLiveDataBMU,"urlImage");
                                        motoLiveDataBMU.setStrSystem(Utils.getStringFromJSON(objLiveDataBMU,"system"));
                                        motoLiveDataBMU.setStrContent(Utils.getStringFromJSON(objLiveDataBMU,"name"));
                                        motoLiveDataBMU.setStrUnit(Utils.getStringFromJSON(objLiveDataBMU,"unit"));
                                        motoLiveDataBMU.setStrSortSystem(Utils.getStringFromJSON(objLiveDataBMU,"systemSort"));
                                        if(Utils.getStringFromJSON(objLiveDataBMU,"analogName").equals("")){
                                            motoLiveDataBMU.setNameAnalog(Utils.getStringFromJSON(objLiveDataBMU,"name"));
                                        }else {
                                            motoLiveDataBMU.setNameAnalog(Utils.getStringFromJSON(objLiveDataBMU,"analogName"));
                                        }
                                        imgContentBMU = "https://diagserver.example/MOTOSCAN_TAB/listVehicle/icon/iconLiveData/" + imgContentBMU;
                                        motoLiveDataBMU.setImgContent(imgContentBMU);
                                        lFunctionLiveDataBMU.add(motoLiveDataBMU);
                                    }
                                    Config.dataMotoTab.setlFunctionLiveDataBMU(lFunctionLiveDataBMU);
                                }


                            }
                            // Link URLs (ODO and SMK)
                            arrLinkUrl.clear();
                            arrLinkUrl.addAll(Utils.getArrayFromJSON(jsonObject, "linkUrl"));
                            // Only the first linkUrl entry is read, and within it the first odo
                            // and first smk entry; if any of these arrays is empty, get(0) throws
                            // and the outer catch handles it.
                            JSONObject objLinkUrl = new JSONObject(arrLinkUrl.get(0));

                            ArrayList<String> arrODO = new ArrayList<>();
                            arrODO.addAll(Utils.getArrayFromJSON(objLinkUrl, "odo"));
                            JSONObject objODO = new JSONObject(arrODO.get(0));
                            CacheData.getInstant().setLinkOdo(Utils.getStringFromJSON(objODO, "linkODO"));
                            CacheData.getInstant().setLinkOdoId(Utils.getStringFromJSON(objODO, "linkODOID"));
                            CacheData.getInstant().setIcOdo(Utils.getStringFromJSON(objODO, "icMoto"));
                            CacheData.getInstant().setIcECMReload(Utils.getArrayFromJSON(objODO, "icECMReload"));
                            Log.e(TAG, "icECMReload: " + CacheData.getInstant().getIcECMReload());
                            CacheData.getInstant().setIcECMRUpdate(Utils.getArrayFromJSON(objODO, "icECMUpdate"));
                            CacheData.getInstant().setCableOdo(Utils.getStringFromJSON(objODO, "cableOdo"));
                            CacheData.getInstant().setCableOdoType(Utils.getStringFromJSON(objODO, "cableOdoType"));
                            CacheData.getInstant().setLinkUrlReload(Utils.getStringFromJSON(objODO, "urlLinkReload"));
                            CacheData.getInstant().setUrlLinkAdjustAFType2(Utils.getStringFromJSON(objODO, "urlLinkAdjustAFType2"));
                            Log.e(TAG, "getLinkDLC: " +Utils.getStringFromJSON(objODO,"getLinkDLC"));
                            // Kept for the Engine cable step in nextOption.
                            DLCCable = Utils.getStringFromJSON(objODO,"getLinkDLC");

                            arrLinkUrlSMK.clear();
                            arrLinkUrlSMK.addAll(Utils.getArrayFromJSON(objLinkUrl, "smk"));
                            JSONObject objLinkSMK = new JSONObject(arrLinkUrlSMK.get(0));
                            Log.e(TAG, "objLinkSMK: " + objLinkSMK);
                            DataSmk dataSmk = new DataSmk();
                            dataSmk.setCable_1(Utils.getStringFromJSON(objLinkSMK, "cable_1"));
                            dataSmk.setCable_2(Utils.getStringFromJSON(objLinkSMK, "cable_2"));
                            dataSmk.setCable_3(Utils.getStringFromJSON(objLinkSMK, "cable_3"));
                            dataSmk.setCable_4(Utils.getStringFromJSON(objLinkSMK, "cable_4"));
                            dataSmk.setCable_5(Utils.getStringFromJSON(objLinkSMK, "cable_5"));
                            dataSmk.setType(Utils.getStringFromJSON(objLinkSMK, "type"));
                            dataSmk.setUrlLink(Utils.getStringFromJSON(objLinkSMK, "urlLink"));
                            dataSmk.setUrlWorking(Utils.getStringFromJSON(objLinkSMK, "urlWorking"));
                            dataSmk.setUrlSuccess(Utils.getStringFromJSON(objLinkSMK, "urlSuccess"));
                            dataSmk.setUrlWorkingDLC(Utils.getStringFromJSON(objLinkSMK, "urlWorkingDLC"));
                            dataSmk.setUrlSuccessDLC(Utils.getStringFromJSON(objLinkSMK, "urlSuccessDLC"));
                            // The cable and status links are stored in the shared cache for later
                            // screens.
                            CacheData.getInstant().setDataSmk(dataSmk);

                            // The list is refilled in place, but the adapter is only told in the
                            // branch with no preset system.
                            lDetailDetailSystem.clear();
                            lDetailDetailSystem.addAll(lItemMenu);
                            // History mode skips this menu and opens the saved item's option
                            // screen with the saved values.
                            if(Config.isFuncHistory){
                                activity.NextLayout("showSearchDetailOption", Config.ItemUsageHistory.getType(),
                                        Config.ItemUsageHistory.getLinkUrl(), Config.ItemUsageHistory.getState(), Config.ItemUsageHistory.getIdCar(),
                                        Config.ItemUsageHistory.getNameCar(), Config.systemData1, 0, 0, 0);
                            } else {
                                // A preset system value is used both as type and as title, so the
                                // menu is skipped; an empty value shows the options.
                                if (!Config.systemData1.equals("")) {
                                    nextOption(Config.systemData1, Config.systemData1);
                                } else {
                                    adapter.changeData(lDetailDetailSystem);
                                }
                            }
                            activity.showLoadding(false);
                        } else {
                            activity.showLoadding(false);
                            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                                @Override
                                public void callback() {
                                    activity.onBackPressed();
                                }
                            });
                        }
                        // Reached after any reply that parsed without an exception, error codes
                        // included, so the next failure may retry again.
                        Config.isBackupLink = true;
                    } catch (Exception e) {
                        activity.showLoadding(false);
                        DebugLog.loge(e);
                        // retry once via the backup link before reporting the error
                        if(Config.isBackupLink){
                            // The flag is cleared before retrying, so a second failure in a row
                            // shows the popup instead of looping.
                            Config.isBackupLink = false;
                            initData(type, urlType, idCar, nameCar, typeOp,state);
                        }else {
                            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                                @Override
                                public void callback() {
                                    activity.onBackPressed();
                                }
                            });
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Same one-retry rule as in the callback, for an exception thrown while building or
            // sending the request.
            activity.showLoadding(false);
            DebugLog.loge(e);
            if(Config.isBackupLink){
                Config.isBackupLink = false;
                initData(type, urlType, idCar, nameCar, typeOp,state);
            }else {
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {
                        activity.onBackPressed();
                    }
                });

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Matches the ABS test in getLinkDLC: ABS only for that type and system, Engine for all
        // else.
        String sysCable = Config.systemData1.equals("ABS") && "YAMAHA".equals(type) ? "ABS" : "Engine";
        int contentCable = sysCable.equals("ABS") ? R.string.abs_cable_yamaha_1 : R.string.Engine_cable_1;
        // Clicks on the root or frameMain match no case and do nothing.
        switch (v.getId()) {

            case R.id.btnType1:
                selectBtn(0);
                // Each cable button reads arDlcLink at its own index, so a button may only be
                // visible when the array has that many entries. Every button continues as
                // "Engine", or as "ABS" when the links are the Yamaha ABS ones.
                StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(contentCable), false, arDlcLink[0], true, 0, sysCable, sysCable, R.drawable.btn_prev, R.drawable.btn_next);
                break;
            case R.id.btnType2:
                selectBtn(1);
                StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(contentCable), false, arDlcLink[1], true, 0, sysCable, sysCable, R.drawable.btn_prev, R.drawable.btn_next);
                break;
            case R.id.btnType3:
                selectBtn(2);
                StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(contentCable), false, arDlcLink[2], true, 0, sysCable, sysCable, R.drawable.btn_prev, R.drawable.btn_next);
                break;
            case R.id.btnType4:
                selectBtn(3);
                StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(contentCable), false, arDlcLink[3], true, 0, sysCable, sysCable, R.drawable.btn_prev, R.drawable.btn_next);
                break;
            case R.id.btnType5:
                selectBtn(4);
                StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(contentCable), false, arDlcLink[4], true, 0, sysCable, sysCable, R.drawable.btn_prev, R.drawable.btn_next);
                break;
            case R.id.btnType6:
                selectBtn(5);
                StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(contentCable), false, arDlcLink[5], true, 0, sysCable, sysCable, R.drawable.btn_prev, R.drawable.btn_next);
                break;
        }
    }

    /**
     * Marks one cable button as chosen: that button gets a white background with black text and
     * the others the colored one with white text. A pos outside 0 to 5 leaves all six unselected.
     */
    public void selectBtn(int pos) {
        btnType1.setBackgroundResource(pos == 0 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType1.setTextColor(Color.parseColor(pos == 0 ? "#000000" : "#FFFFFF"));

        btnType2.setBackgroundResource(pos == 1 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType2.setTextColor(Color.parseColor(pos == 1 ? "#000000" : "#FFFFFF"));

        btnType3.setBackgroundResource(pos == 2 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType3.setTextColor(Color.parseColor(pos == 2 ? "#000000" : "#FFFFFF"));

        btnType4.setBackgroundResource(pos == 3 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType4.setTextColor(Color.parseColor(pos == 3 ? "#000000" : "#FFFFFF"));

        btnType5.setBackgroundResource(pos == 4 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType5.setTextColor(Color.parseColor(pos == 4 ? "#000000" : "#FFFFFF"));

        btnType6.setBackgroundResource(pos == 5 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType6.setTextColor(Color.parseColor(pos == 5 ? "#000000" : "#FFFFFF"));
    }

    /**
     * A tapped row is handled like a preset system: its typeOp picks the branch and its name
     * becomes the step title.
     */
    @Override
    public void callbackDetail(MotoTabOption item, int pos) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        nextOption(item.getTypeOp(), item.getNameOp());
    }

    /**
     * Decides whether an option goes straight to the next screen or first shows a cable step. It
     * needs arDlcLink to be set, which initData does before any reply.
     */
    private void nextOption(String typeMenu, String nameMenu) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        rlBtnClick1.setVisibility(arDlcLink.length > 1 ? View.VISIBLE : View.GONE);
            // The immobilizer option never shows a cable step and uses its own layout.
            if (typeMenu.equals("IMMOBILIZER")){
                activity.NextLayout("showSearchDetailSystemImmo", type, urlType, state,idCar, nameCar, typeMenu, 0, 0, 0);
            }else {
                // Once the user has chosen to skip the cable step, every other option goes
                // straight on.
                if (SharedPreference.get(activity, Config.Keys.DIMISS_DLC_2, "").equals("TRUE")) {
                    activity.NextLayout("showSearchDetailOption", type, urlType, state,idCar, nameCar, typeMenu, 0, 0, 0);
                } else if (type.equals("YAMAHA") && typeMenu.equals("ABS")){
                    StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.abs_cable_yamaha_1), false, "connect_abs_yamaha", true, 0, typeMenu, nameMenu, R.drawable.btn_prev, R.drawable.btn_next);
                    layoutContentDefault.dimissStep();
                }  else  if (typeMenu.equals("Engine")) {
                    // With search results already cached, the Engine step is skipped.
                    if (Config.dataMotoTab.getlDetailDetailSearch().size() > 0) {
                        activity.NextLayout("showSearchDetailOption", type, urlType, state,idCar, nameCar, typeMenu, 0, 0, 0);
                    }else {
                        // The image comes from DLCCable, read from the server reply in initData.
                        StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.Engine_cable_1), false, DLCCable, true, 0, typeMenu, nameMenu, R.drawable.btn_prev, R.drawable.btn_next);
                        layoutContentDefault.dimissStep();
                    }
                } else  {
                    // All other options go straight to the option screen.
                    activity.NextLayout("showSearchDetailOption", type, urlType, state,idCar, nameCar, typeMenu, 0, 0, 0);
                }
            }
    }

    /**
     * Shows the cable step panel with a spoken title, an image and next and back buttons. Its
     * callbacks navigate, save the skip choice or report a lost connection.
     */
    private void StepByStep(String strTitle, String strContent, boolean isHorizontalImg, String linkImg, boolean isBtnNext, long timeRunOffClick, String typeOp,
                            String nameOp, int iconBtnPre, int iconBtnNext) {
        activity.speak(strTitle + strContent);
        // The loader stays until the panel reports a status through StatusLoadding.
        activity.showLoadding(true);
        listView.setVisibility(View.GONE);
        Utils.showViewAnimation(activity, layoutContentDefault, true, 300);
        // The image URL is the server folder plus the given name plus the png extension; an empty
        // name still gives a URL with only the extension.
        String urlImg = "https://diagserver.example//MOTOSCAN_TAB/listVehicle/icon/DLC/" + linkImg + ".png";
        layoutContentDefault.setTitle(nameOp);
        layoutContentDefault.setContent(activity, strTitle, strContent, isHorizontalImg, false, urlImg, isBtnNext, timeRunOffClick, iconBtnPre, iconBtnNext, new CallBackViewContent() {
            @Override
            public void clickBtnNext() {
                // If skip was chosen during this step, the panel and button row are hidden before
                // leaving.
                if (SharedPreference.get(activity, Config.Keys.DIMISS_DLC_2, "").equals("TRUE")) {
                    Utils.showViewAnimation(activity, layoutContentDefault, false, 300);
                    rlBtnClick1.setVisibility(View.GONE);
                }
                // typeOp here is the method argument, which hides the field of the same name, so
                // the next screen gets the system of this step.
                activity.NextLayout("showSearchDetailOption", type, urlType, state, idCar, nameCar, typeOp, 0, 0, 0);
                Log.e(TAG,"clickBtnNext type: " + type);
                Log.e(TAG,"clickBtnNext urlType: " + urlType);
                Log.e(TAG,"clickBtnNext state: " + state);
                Log.e(TAG,"clickBtnNext idCar: " + idCar);
                Log.e(TAG,"clickBtnNext nameCar: " + nameCar);
                Log.e(TAG,"clickBtnNext typeOp: " + typeOp);
            }

            @Override
            public void clickBtnPrev() {
                activity.onBackPressed();
            }

            @Override
            public void timeOut() {
                // The panel's timeout is shown as a lost connection dialog.
                activity.showDialogLostConnect(activity.getString(R.string.notification5), true);
            }

            @Override
            public void getDimissStep(Boolean dimissStep) {
                // Saves "TRUE" or an empty string; nextOption and clickBtnNext test only for
                // "TRUE", so any other value means the step is shown.
                SharedPreference.set(activity, Config.Keys.DIMISS_DLC_2, dimissStep ? "TRUE" : "");
            }

            @Override
            public void getValueEditText(String s) {

            }

            @Override
            public void StatusLoadding(String statusLoadding) {
                // The loader is hidden whatever status string arrives.
                activity.showLoadding(false);
            }
        });
    }
}
