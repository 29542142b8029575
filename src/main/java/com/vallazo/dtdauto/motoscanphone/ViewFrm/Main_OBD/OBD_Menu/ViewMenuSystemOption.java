/*
 * Shows a grid of diagnostic functions for one vehicle system and sends a tapped function to the
 * host activity's screen for it. initData picks menu items from the shared Config list by the
 * active system selector and copies them into display objects for the adapter. For an engine
 * system of two specific brand types, it first sends a connect frame through the activity and
 * holds navigation until receiverData reports success. Taps from either adapter callback end in
 * callbackDetail(MotoTabOption, int) and then NextLayout, which opens the function screen and
 * posts a usage record. State is shared through static Config fields such as the history flag, the
 * receiver selector and the last received data.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.adapter.TabOptionAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CountDowntTimer;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Both adapter callback interfaces are implemented, and the two callbackDetail overloads below
 * serve them; both end in the same navigation path.
 */
public class ViewMenuSystemOption extends FrameLayout implements View.OnClickListener, TabOptionAdapter.CallBackDetail
,DetailVehicleSortAdapter.CallBackDetail{
    private String TAG = ViewMenuSystemOption.class.getSimpleName();

    private Context context;
    private MainActivity activity;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;
    private View rootView;
    DetailVehicleSortAdapter adapter;
    /**
     * Set by initData. type and typeOp together decide whether the connect handshake applies, and
     * the rest are passed unchanged to the activity and the usage record.
     */
    String type, urlType, nameCar, idCar, state, typeOp;
    /**
     * Filtered source items. lDetailDetail below is built from it in the same order, so an index
     * from either callback names the same function in both lists.
     */
    ArrayList<MotoTabOption> lDetailDetailOption = new ArrayList<>();
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();
    /**
     * Function tapped before the connection was ready; receiverData runs it once the connect reply
     * is SUCCESS. Null means nothing is pending.
     */
    MotoTabOption clickDataFunction;
    /**
     * False while the handshake is outstanding for the two handshake brand types; set true at once
     * for every other system, which needs no handshake.
     */
    Boolean isConnectSYM;
    public ViewMenuSystemOption(Context context) {
        super(context);
        this.context = context;
        // The cast requires a MainActivity context; any other context throws ClassCastException
        // during construction.
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview,null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // Fills the @BindView fields from rootView, so listView and frameMain stay null until this
        // line has run.
        ViewBinder.bind(rootView,this);
        frameMain.setOnClickListener(this);
    }

    /**
     * Blanks only four strings; typeOp, state and both lists keep their values, so initData must
     * run again before receiverData or callbackDetail compare type.
     */
    public void clearData(){
        type = "";
        urlType = "";
        nameCar = "";
        idCar = "";
    }
    public void initData(String type, String urlType, String idCar, String nameCar, String typeOp,String state){
        // Marks this view as the current receiver; callbackDetail compares this selector with
        // Config.CHECK_OUT_FUNCTION to decide whether to navigate at once.
        Config.SELECT_RECEIVER_DATA = "ViewDeatilOption" ;
        Log.e(TAG, "initData typeOp: "+typeOp );
        this.type = type;
        this.urlType = urlType;
        this.nameCar = nameCar;
        this.idCar = idCar;
        this.typeOp = typeOp;
        this.state = state;
        listView.scrollToPosition(0);

        lDetailDetailOption.clear();
        clickDataFunction = null;

        // Selector priority: a non-empty Config.systemData2 wins, else a non-empty systemData1,
        // else the typeOp argument. Example: systemData2 "", systemData1 "ABS" and typeOp "Engine"
        // keep only items whose typeOp is "ABS".
        for(int i =0; i < Config.dataMotoTab.getArrItemMenu().size(); i++){
            MotoTabOption motoTabOption = Config.dataMotoTab.getArrItemMenu().get(i);
            if(!Config.systemData2.equals("")) {
                if (motoTabOption.getTypeOp().equals(Config.systemData2)) {
                    lDetailDetailOption.add(motoTabOption);
                }
            } else if(!Config.systemData1.equals("")) {
                if (motoTabOption.getTypeOp().equals(Config.systemData1)) {
                    lDetailDetailOption.add(motoTabOption);
                }
            }else if(motoTabOption.getTypeOp().equals(typeOp)) {
                lDetailDetailOption.add(motoTabOption);
            }
        }

        Log.e(TAG, "initData typeOp: "+typeOp );
        Config.isSystemEngine = typeOp;
        // Since && binds tighter than ||, this reads as (brand A and Engine) or (brand B and
        // Engine); only these cases wait for the handshake.
        if(((type.equals("SUZUKI") && typeOp.equals("Engine") ) || type.equals("SYM") && typeOp.equals("Engine"))){
            isConnectSYM = false;
            // connect frame: '[' 0x02 typeCar state idCar ']'
            byte[] bytes = {'[', 0x02, (byte)Config.inforStatic.getHexaTypeCar(), (byte)Config.inforStatic.getHexaState(), (byte)Config.inforStatic.getHexaIdCar(), ']'};
            activity.makeChangeByte("ViewDeatilOption", "", bytes, 5000);
        } else {
            isConnectSYM = true;
            // A history replay runs the stored function straight away with the 999 sentinel; for
            // handshake systems it waits for receiverData instead.
            if(Config.isFuncHistory){
                activity.showLoadding(true);
                callbackDetail(Config.motoTabOptionHistory, 999);
            }
        }
        // Rebuilt after filtering so the display list matches lDetailDetailOption index for index;
        // setExt also receives the image URL.
        lDetailDetail.clear();
        for(int i =0 ; i< lDetailDetailOption.size(); i++){
            MotoTabOption motoTabOption = lDetailDetailOption.get(i);
            DetailVerhicleObject object = new DetailVerhicleObject();
            object.setExt(motoTabOption.getUrlImageOp());
            object.setName(motoTabOption.getNameOp());
            object.setTypeOp(motoTabOption.getTypeOp());
            object.setSuggestionsOp(motoTabOption.getSuggestionsOp());
            object.setUrlImageOp(motoTabOption.getUrlImageOp());
            object.setOption(motoTabOption.getOption());
            lDetailDetail.add(object);
        }
        // Applies the current column setting, which also installs a fresh adapter over the rebuilt
        // list.
        changeHideManu(Config.isHideMenu);
    }
    public void changeHideManu(boolean isHideMenu){

        listView.setHasFixedSize(false);
        // Four columns when the menu is hidden, three otherwise; each call replaces both the
        // layout manager and the adapter.
        listView.setLayoutManager(new GridLayoutManager(getContext(), isHideMenu ? 4 : 3));
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, Config.linkIconOption,this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.frameMain:
                break;
        }
    }

    /**
     * Handles the connect reply only for handshake systems. Any reply other than "SUCCESS" marks
     * the connection not ready. On success, a history replay runs first; otherwise a pending tap
     * runs when the Utils.funcCountDown(500) timer finishes. Each success branch hides the loading
     * indicator.
     */
    public void receiverData(String data) {
        if(((type.equals("SUZUKI") && typeOp.equals("Engine") ) || type.equals("SYM") && typeOp.equals("Engine"))){
            if(data.equals("SUCCESS")){
                isConnectSYM = true;
                if(Config.isFuncHistory){
                    callbackDetail(Config.motoTabOptionHistory, 999);
                    activity.showLoadding(false);
                } else {
                    if (clickDataFunction != null) {
                        Utils.funcCountDown(500, new CountDowntTimer() {
                            @Override
                            public void OnTick() {
                            }

                            @Override
                            public void OnFinish() {
                                NextLayout(clickDataFunction);
                                activity.showLoadding(false);
                            }
                        });
                    } else
                        activity.showLoadding(false);
                }
            } else {
                isConnectSYM = false;
            }
        }
    }

    @Override
    public void callbackDetail(MotoTabOption motoTabOption, int indexMenu) {
        // Any index other than 999 replaces the passed item with the filtered entry at that index.
        // The 999 sentinel means the item is already complete and clears the history flag, so
        // NextLayout's own history check no longer blocks the usage post.
        if(indexMenu != 999) {
            motoTabOption = lDetailDetailOption.get(indexMenu);
        }else {
            Config.isFuncHistory = false;
        }

        // Cleared on each tap so an older pending function cannot run after this one.
        clickDataFunction = null;
        // With no connection and test mode off, only a notice is shown and nothing is queued,
        // because clickDataFunction was just cleared.
        if(!Config.TEST_NOT_CONNECT && !Config.checkConnect){
            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.notification6), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {

                }
            });
            return;
        }

        if(((type.equals("SUZUKI") && typeOp.equals("Engine") ) || type.equals("SYM") && typeOp.equals("Engine"))){
            // After "EXIT", the connect frame is resent and the item stays in clickDataFunction,
            // so receiverData opens it once SUCCESS arrives.
            if(Config.theLastReceiverData.equals("EXIT")){
                clickDataFunction = motoTabOption;
                activity.showLoadding(true);
                byte[] bytes = {'[', 0x02, (byte)Config.inforStatic.getHexaTypeCar(), (byte)Config.inforStatic.getHexaState(), (byte)Config.inforStatic.getHexaIdCar(), ']'};
                activity.makeChangeByte("ViewDeatilOption", "", bytes, 5000);
                return;
            }
        }

        // Navigates at once only when the receiver selector is not the check-out value and the
        // connection is ready; otherwise it shows loading and leaves the item pending for
        // receiverData.
        if(!Config.SELECT_RECEIVER_DATA.equals(Config.CHECK_OUT_FUNCTION) && isConnectSYM) {
            NextLayout(motoTabOption);

        }else {
            activity.showLoadding(true);
            clickDataFunction = motoTabOption;
        }


    }
    /**
     * Items without a typeOp are ignored. Listed option strings open the activity screen with this
     * view's vehicle fields and the static hex values, while two special options and any unlisted
     * option show a notice instead. Only a screen that opened outside a history replay posts a
     * usage record.
     */
    public void NextLayout(MotoTabOption motoTabOption){
        if(motoTabOption.getTypeOp() == null)
            return;
        boolean isNext = true;
        Log.e(TAG, "NextLayout: "+motoTabOption.getTypeOp() );
        Log.e(TAG, "NextLayout: "+motoTabOption.getUrlImageOp());
        Log.e(TAG, "NextLayout: "+motoTabOption.getNameOp());
        Log.e(TAG, "NextLayout: "+motoTabOption.getOption());
        Log.e(TAG, "NextLayout: "+motoTabOption.getSuggestionsOp());
        // A switch on a String throws NullPointerException if getOption returns null, because only
        // typeOp is null-checked above.
        switch (motoTabOption.getOption()){
            case "infoECMYamahaType2":
            case "liveDataYAMAHAType2":
            case "liveData":
            case "settingECU":
            case "actuators":
            case "actuatorsYamaha":
            case "reloadECM":
            case "reloadECMType2":
            case "reloadECMType2_ACG":
            case "ImmoDLCResetImmo":
            case "ImmoDLCReadIDICPiaggio":
            case "ImmoReadIDICPiaggio":
            case "ImmoRegistrationLostKeyPGN04":
            case "ImmoDLCReadIDIC":
            case "ImmoRegistrationKey":
            case "ImmoRegistrationLostKey":
                case "readFaultABS":
            case "infoABS":
            case "liveDataABS":
            case "actuatorsABS":
            case "engDeleteABS":
            case "readFaultBMU":
            case "infoBMU":
            case "liveDataBMU":
            case "engDeleteBMU":
            case "infoECM":
            case "engDelete":
            case "readFault":
            case "liveDataCanBus":
            case "deleteKEYIDfromSCU":
            case "ImmoReadIDIC":
            case "ImmoResetImmo":
            case "loadScuData":
            case "WriteECMIDtoSCU":
            case "readECMIDfromSCU":
            case "ScuProgramming":
            case "CopyScuData":
            case "settingHeight":
            case "updateECM":
            case "adjustAF":
            case "adjustAFType2":
            case "adjustAFType2_ACG":
            case "checkAF":
            case "setPointZeroTPS":
            case "setTheTPRange":
            case "restoreEcm":
            case "ImmoReplaceIcEcm":
            case "OdoReadData":
            case "OdoAdjustData":
            case "OdoAdjustData2":
            case "OdoReloadData":
                // The three hex values are read again from Config.inforStatic here, not taken from
                // the idCar and state strings.
                activity.NextLayout(motoTabOption.getOption(), type, urlType, state, idCar, nameCar, typeOp, Config.inforStatic.getHexaTypeCar(), Config.inforStatic.getHexaState(), Config.inforStatic.getHexaIdCar());

                break;

            // Shows a fixed notice text and does not navigate.
            case "readECMIDfromECM" : {
                UtilDialog.showPupupPublic(activity, true, "Vui lòng cập nhật phiên bản Motoscan Tab PRO hoặc liên hệ tổng đài: 1900 0000", "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {

                    }
                });
                isNext = false;
                break;
            }
            case "EcmNotSupport":
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.tab_Not_Support_DLC), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {

                }
            });
            isNext = false;
            break;

            // Any option not listed above falls here; a new function only becomes navigable once
            // its option string is added to the case list.
            default:
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {

                    }
                });
                isNext = false;
                break;
        }
        // A pending history flag suppresses the usage record and is reset here so the next normal
        // tap is recorded.
        if(Config.isFuncHistory) {
            Config.isFuncHistory = false;
            isNext = false;
        }
        if(isNext){
            try {
                // Sends vehicle identity, the chosen function and its system, and the three hex
                // values as decimal strings through String.valueOf.
                HashMap<String, Object> param = new HashMap<>();
                param.put("imei", Config.IMEI);
                param.put("type", type);
                param.put("linkUrl", motoTabOption.getUrlImageOp());
                param.put("idCar", idCar);
                param.put("nameCar", nameCar);
                param.put("state", state);
                param.put("typeOp", motoTabOption.getOption());
                param.put("nameFunction", motoTabOption.getNameOp());
                param.put("systemData", Config.systemData);
                param.put("systemDataMenu", typeOp);
                param.put("stateHexa", String.valueOf(Config.inforStatic.getHexaState()));
                param.put("verhicleHexa", String.valueOf(Config.inforStatic.getHexaIdCar()));
                param.put("typeCarHexa", String.valueOf(Config.inforStatic.getHexaTypeCar()));
                Log.e("loadDataUsageHistory", "param: " + param);

                // The URL actually posted to is the one returned by getBackupLink.
                String urlValidate = Utils.getBackupLink("https://api.example/MOTOSCAN_TAB/addUsageHistory.php");
                Config.mNetwork().post(urlValidate, param, null, new NetworkService.OnGetResult() {
                    @Override
                    public void result(String value) {
                        // JSON parsing failures in the reply are logged through DebugLog and are
                        // not rethrown to the caller.
                        try {
                            String code;
                            JSONObject jsonObj;
                            jsonObj = new JSONObject(value);
                            code = Utils.getStringFromJSON(jsonObj, "code");
                            if (code.equals("0")) {
                            }
                            else {

                            }
                        } catch (Exception e) {
                            DebugLog.loge(e);
                        }
                    }
                });
            } catch (Exception e){
                DebugLog.loge(e);
            }

        }
    }

    /**
     * Uses only indexMenu. It rebuilds a MotoTabOption from the display object at that index and
     * passes 999, so the rebuilt item is used as it is and the history flag is cleared.
     */
    @Override
    public void callbackDetail(int indexMenu, String name, String urlImage, String option, String suggestions, int historyContent, int functionName) {
        DetailVerhicleObject object = lDetailDetail.get(indexMenu);
        MotoTabOption motoTabOption = new MotoTabOption();
        motoTabOption.setNameOp(object.getName());
        motoTabOption.setOption(object.getOption());
        motoTabOption.setUrlImageOp(object.getUrlImageOp());
        motoTabOption.setTypeOp(object.getTypeOp());
        motoTabOption.setSuggestionsOp(object.getSuggestionsOp());
        callbackDetail(motoTabOption, 999);

    }
}
