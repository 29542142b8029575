/*
 * Hosts the scan tool's main tile grid and a stack of full-screen sub-screens, each in its own
 * pre-bound frame and created the first time its show method runs. A tile tap reaches
 * callbackDetail, which may first ask the activity to leave the current device function and wait
 * for a 'SUCCESS' or 'EXIT' reply in SendData before NextFunction opens that tile's screen.
 * NextLayout maps layout names to show calls, BackLayout closes the topmost screen by checking
 * frame visibility in a fixed order, and BackAllLayout closes every screen. SendData routes each
 * device reply to the single screen selected by Config.SELECT_RECEIVER_DATA.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.UtilLibs;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Network;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_Ecu_Tester.EcuTestDetail;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_Ecu_Tester.EcuTestMenu;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_Ecu_Tester.EcuTestMenuSensor;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_Ecu_Tester.EcuTestMenuSensorDetail;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_Ecu_Tester.EcuTestMenuSensorDetail1;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_Ecu_Tester.ScuTestDetail;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu.ViewMainType;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu.ViewMainTypeSearchVehicle;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu.ViewMainTypeState;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu.ViewMainTypeVehicle;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu.ViewMainTypeVehicleOther;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu.ViewMenuSystem;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu.ViewMenuSystemImmo;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu.ViewMenuSystemOption;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Find_Fault.OBDFindFault;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Find_Fault.OBDFindFaultCDNC;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Find_Fault.OBDStartCDNC;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Live_Data.OBDLiveData;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.OBDAF;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.OBDActuators;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.OBDAdjustAF;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.OBDDeleteFault;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.OBDInfo;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.OBDOdo;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.OBDSet0TPS;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Smartkey.SMKScuProgramming;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main.ViewBattery;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main.ViewEmulateSignals;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main.ViewVoltage;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.model.ItemMenuMain;
import com.vallazo.dtdauto.motoscanphone.model.LiveDataItem;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.model.ParamFindFaultModel;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

/**
 * Implements the adapter's CallBackDetail, so grid taps arrive in callbackDetail. The
 * View.OnClickListener role is registered on rootView and frameMain in initView.
 */
public class ViewMain extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {

    private String TAG = "ViewMain";
    private Context context;
    /**
     * Same object as context, cast once in the constructor. Every show method passes it to the
     * sub-screen constructors and to Utils.showViewAnimation.
     */
    private MainActivity activity;
    private View rootView;

    final ArrayList<ItemMenuMain> lItem = new ArrayList<>();

    /**
     * Grid of main tiles. Most show methods hide it when opening their screen and make it visible
     * when closing one, so its visibility follows the last such call.
     */
    @BindView(R.id.listMenu)
    RecyclerView listMenu;

    /**
     * Replaced by a new instance on every changeHideManu call, so no other code should keep a
     * reference to an older adapter.
     */
    DetailVehicleSortAdapter adapter;

    /**
     * These frames are filled by ViewBinder.bind from the inflated layout and stay null until
     * initView has called bind. Each frame holds at most one sub-screen. Its visibility is the
     * only state BackLayout and BackAllLayout read to decide which screens are open.
     */
    @BindView(R.id.frameMain)
    FrameLayout frameMain;
    @BindView(R.id.frmMainType)
    FrameLayout frmMainType;
    @BindView(R.id.frmMainTypeVehicle)
    FrameLayout frmMainTypeVehicle;
    @BindView(R.id.frmScuTestDetail)
    FrameLayout frmScuTestDetail;
    @BindView(R.id.frmViewVoltage)
    FrameLayout frmViewVoltage;
    @BindView(R.id.frmEcuTestDetail)
    FrameLayout frmEcuTestDetail;
    @BindView(R.id.frmMainTypeVehicleOther)
    FrameLayout frmMainTypeVehicleOther;
    @BindView(R.id.frmMainTypeState)
    FrameLayout frmMainTypeState;
    @BindView(R.id.frmTypeSearchVehicle)
    FrameLayout frmTypeSearchVehicle;
    @BindView(R.id.frmMenuSystem)
    FrameLayout frmMenuSystem;
    @BindView(R.id.frmMenuSystemImmo)
    FrameLayout frmMenuSystemImmo;
    @BindView(R.id.frmMenuSystemOption)
    FrameLayout frmMenuSystemOption;
    @BindView(R.id.frmOBDLiveData)
    FrameLayout frmOBDLiveData;
    @BindView(R.id.frmOBDSet0TPS)
    FrameLayout frmOBDSet0TPS;
    @BindView(R.id.frmOBDActuators)
    FrameLayout frmOBDActuators;
    @BindView(R.id.frmOBDInfo)
    FrameLayout frmOBDInfo;
    @BindView(R.id.frmOBDOdo)
    FrameLayout frmOBDOdo;
    @BindView(R.id.frmSMKScuProgramming)
    FrameLayout frmSMKScuProgramming;
    @BindView(R.id.frmOBDDeleteFault)
    FrameLayout frmOBDDeleteFault;
    @BindView(R.id.frmOBDStartCDNC)
    FrameLayout frmOBDStartCDNC;
    @BindView(R.id.frmViewEmulateSignals)
    FrameLayout frmViewEmulateSignals;
    @BindView(R.id.frmEcuTestMenu)
    FrameLayout frmEcuTestMenu;
    @BindView(R.id.frmEcuTestMenuSensor)
    FrameLayout frmEcuTestMenuSensor;
    @BindView(R.id.frmEcuTestMenuSensorDetail)
    FrameLayout frmEcuTestMenuSensorDetail;
    @BindView(R.id.frmEcuTestMenuSensorDetail1)
    FrameLayout frmEcuTestMenuSensorDetail1;
    @BindView(R.id.frmOBDFindFault)
    FrameLayout frmOBDFindFault;
    @BindView(R.id.frmOBDAF)
    FrameLayout frmOBDAF;
    @BindView(R.id.frmOBDAdjustAF)
    FrameLayout frmOBDAdjustAF;
    @BindView(R.id.frmOBDFindFaultCDNC)
    FrameLayout frmOBDFindFaultCDNC;
    @BindView(R.id.frmViewBattery)
    FrameLayout frmViewBattery;



    /**
     * Each sub-screen is null until the first show call for its frame and is then reused for the
     * life of this view. Several fields share their type's name. In expressions such as
     * OBDLiveData.initData the name resolves to the field, while after new it can only mean the
     * type.
     */
    ViewMainType viewMainType;
    ViewMainTypeVehicle viewMainTypeVehicle;
    ViewMainTypeVehicleOther viewMainTypeVehicleOther;
    ViewMainTypeState viewMainTypeState;
    ViewMenuSystem viewMenuSystem;
    ViewMenuSystemImmo viewMenuSystemImmo;
    ViewMenuSystemOption viewMenuSystemOption;
    OBDLiveData OBDLiveData;
    OBDSet0TPS OBDSet0TPS;
    EcuTestDetail ecuTestDetail;
    ScuTestDetail scuTestDetail;
    OBDDeleteFault OBDDeleteFault;
    OBDAF OBDAF;
    OBDActuators OBDActuators;
    OBDAdjustAF OBDAdjustAF;
    OBDInfo OBDInfo;
    OBDOdo OBDOdo;
    SMKScuProgramming SMKScuProgramming;
    OBDFindFaultCDNC OBDFindFaultCDNC;
    OBDStartCDNC obdStartCDNC;
    OBDFindFault OBDFindFault;
    ViewEmulateSignals viewEmulateSignals;
    ViewBattery viewBattery;
    ViewVoltage viewVoltage;


    EcuTestMenu ecuTestMenu;
    EcuTestMenuSensor ecuTestMenuSensor;

    /**
     * Tile models for the grid. They are rebuilt in initView and handed to each new adapter in
     * changeHideManu.
     */
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();
    ViewMainTypeSearchVehicle viewMainTypeSearchVehicle;
    EcuTestMenuSensorDetail ecuTestMenuSensorDetail;
    EcuTestMenuSensorDetail1 ecuTestMenuSensorDetail1;

    /**
     * True from the moment callbackDetail asks the activity to check out until SendData handles
     * the 'SUCCESS'/'EXIT' reply or a hardware version reply. While it is true, those replies open
     * the pending tile instead of going to viewMenuSystemOption.
     */
    boolean isWaitingOutFun = false;
    /**
     * Tile position stored by callbackDetail while a check-out is pending. SendData and the update
     * popup later pass it to NextFunction.
     */
    int posViewMain = 0;

    /**
     * The context must be a MainActivity, otherwise the cast throws ClassCastException. initView
     * runs immediately, so the layout, bindings and tile list exist once construction returns.
     */
    public ViewMain(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added as this FrameLayout's child.
        // Binding must happen before any @BindView field is used, starting with frameMain just
        // below.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_view_main_scan, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);

        frameMain.setOnClickListener(this);

        // Titles and icons are parallel arrays, and entry i of each becomes tile i. Adding or
        // reordering a tile means changing both arrays and the loop bound of 14 together, or the
        // loop throws ArrayIndexOutOfBoundsException or drops tiles.
        String[] titles = {
                activity.getString(R.string.MenuScan_12),
                activity.getString(R.string.MenuScan_15),
                activity.getString(R.string.MenuScan_13),
                activity.getString(R.string.MenuScan_14),

                activity.getString(R.string.MenuScan_16),
                activity.getString(R.string.MenuScan_17),
                activity.getString(R.string.MenuScan_18),
                activity.getString(R.string.MenuScan_19),
                activity.getString(R.string.MenuScan_2),
                activity.getString(R.string.MenuScan_3),
                activity.getString(R.string.MenuScan_4),
                activity.getString(R.string.MenuScan_6),
                activity.getString(R.string.MenuScan_7),
                activity.getString(R.string.MenuScan_8),
        };

        String[] icons = {
                "ico_eng",
                "ico_bmu",
                "ico_advan",
                "ico_turnning",

                "ico_abs",
                "icon_odo1",
                "ico_smk",
                "menu_ico_immo",
                "ic_simulation",
                "ic_battery",
                "ic_battery_1",
                "ic_automatic",
                "ic_odo",
                "ic_voltage2",

        };
        // The list is cleared first so that running this again does not duplicate tiles. Each tile
        // gets its icon name plus '.png' as ext and its title as both name and typeOp; for
        // example, index 1 gets ext 'ico_bmu.png'.
        lDetailDetail.clear();
        for (int i = 0; i < 14; i++) {
            DetailVerhicleObject object = new DetailVerhicleObject();
            object.setExt(icons[i] + ".png");
            object.setName(titles[i]);
            object.setTypeOp(titles[i]);
            lDetailDetail.add(object);
        }
        // This must run after the list is filled, because it builds the grid adapter from
        // lDetailDetail. Config.isHideMenu true gives 4 columns and false gives 3.
        changeHideManu(Config.isHideMenu);

        // Each frame goes to Utils.showViewAnimation with false and 0, the same call the show
        // methods make with 300 when hiding. The frames therefore start hidden before any screen
        // is opened.
        Utils.showViewAnimation(activity, frmMainType, false, 0);
        Utils.showViewAnimation(activity, frmMainTypeVehicle, false, 0);
        Utils.showViewAnimation(activity, frmMainTypeVehicleOther, false, 0);
        Utils.showViewAnimation(activity, frmMainTypeState, false, 0);
        Utils.showViewAnimation(activity, frmTypeSearchVehicle, false, 0);
        Utils.showViewAnimation(activity, frmMenuSystem, false, 0);
        Utils.showViewAnimation(activity, frmMenuSystemImmo, false, 0);
        Utils.showViewAnimation(activity, frmMenuSystemOption, false, 0);
        Utils.showViewAnimation(activity, frmOBDLiveData, false, 0);
        Utils.showViewAnimation(activity, frmOBDSet0TPS, false, 0);
        Utils.showViewAnimation(activity, frmOBDDeleteFault, false, 0);
        Utils.showViewAnimation(activity, frmOBDAF, false, 0);
        Utils.showViewAnimation(activity, frmOBDFindFault, false, 0);
        Utils.showViewAnimation(activity, frmOBDActuators, false, 0);
        Utils.showViewAnimation(activity, frmOBDAdjustAF, false, 0);
        Utils.showViewAnimation(activity, frmSMKScuProgramming, false, 0);
        Utils.showViewAnimation(activity, frmOBDInfo, false, 0);
        Utils.showViewAnimation(activity, frmOBDOdo, false, 0);
        Utils.showViewAnimation(activity, frmViewBattery, false, 0);
        Utils.showViewAnimation(activity, frmViewVoltage, false, 0);
        Utils.showViewAnimation(activity, frmEcuTestMenu, false, 0);
        Utils.showViewAnimation(activity, frmEcuTestMenuSensor, false, 0);
        Utils.showViewAnimation(activity, frmEcuTestMenuSensorDetail, false, 0);
        Utils.showViewAnimation(activity, frmEcuTestMenuSensorDetail1, false, 0);
        Utils.showViewAnimation(activity, frmEcuTestDetail, false, 0);
        Utils.showViewAnimation(activity, frmScuTestDetail, false, 0);
        Utils.showViewAnimation(activity, frmViewEmulateSignals, false, 0);
    }

    /**
     * This is the pattern shared by the show methods that follow. The grid is hidden when isShow
     * is true and shown when it is false. The sub-screen is created on first use, after its frame
     * is emptied. initData loads it on show, clearData resets it on hide, and the frame is
     * animated with 300. A false call made before any true call still creates the sub-screen just
     * to clear it.
     */
    public void showMainDocument(boolean isShow) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (viewMainType == null) {
            frmMainType.removeAllViews();
            viewMainType = new ViewMainType(activity);
            frmMainType.addView(viewMainType);
        }
        if (isShow) {
            viewMainType.initData();
        } else {
            viewMainType.clearData();
        }
        Utils.showViewAnimation(activity, frmMainType, isShow, 300);
    }

    /**
     * typeOp, typeVehicle and type go to initData in that order. NextLayout fills them from its
     * params, typeOp and encry arguments, for both 'showMainDetail' and 'showMainDetailEcuTester'.
     */
    public void showMainDetail(boolean isShow, String typeOp, String typeVehicle, String type) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (viewMainTypeVehicle == null) {
            frmMainTypeVehicle.removeAllViews();
            viewMainTypeVehicle = new ViewMainTypeVehicle(activity);
            frmMainTypeVehicle.addView(viewMainTypeVehicle);
        }
        if (isShow) {
            viewMainTypeVehicle.initData(typeOp, typeVehicle, type);
        } else {
            viewMainTypeVehicle.clearData();
        }
        Utils.showViewAnimation(activity, frmMainTypeVehicle, isShow, 300);
    }

    /**
     * Same flow as showMainDetail, plus typeKey, which NextLayout fills from its id argument.
     */
    public void showMainDetailOther(boolean isShow, String typeOp, String typeVehicle, String type, String typeKey) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (viewMainTypeVehicleOther == null) {
            frmMainTypeVehicleOther.removeAllViews();
            viewMainTypeVehicleOther = new ViewMainTypeVehicleOther(activity);
            frmMainTypeVehicleOther.addView(viewMainTypeVehicleOther);
        }
        if (isShow) {
            viewMainTypeVehicleOther.initData(typeOp, typeVehicle, type, typeKey);
        } else {
            viewMainTypeVehicleOther.clearData();
        }
        Utils.showViewAnimation(activity, frmMainTypeVehicleOther, isShow, 300);
    }

    /**
     * Device replies reach this screen through SendData while SELECT_RECEIVER_DATA is
     * 'ViewMainTypeSearchVehicle'. BackLayout checks its frame only after the vehicle-list and
     * state screens, which may fall through into closing it.
     */
    public void showTypeSearchVehicle(boolean isShow, String typeOption) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (viewMainTypeSearchVehicle == null) {
            frmTypeSearchVehicle.removeAllViews();
            viewMainTypeSearchVehicle = new ViewMainTypeSearchVehicle(activity);
            frmTypeSearchVehicle.addView(viewMainTypeSearchVehicle);
        }
        if (isShow) {
            viewMainTypeSearchVehicle.initData(typeOption);
        } else {
            viewMainTypeSearchVehicle.clearData();
        }
        Utils.showViewAnimation(activity, frmTypeSearchVehicle, isShow, 300);
    }

    /**
     * Drives the state screen. NextLayout uses it for 'showSearchDetailSpecial' and its ECU tester
     * variant, which differ only in the Config.MAIN_OPTION set beforehand.
     */
    public void showSearchDetailSpecial(boolean isShow, String typeOp, String typeVehicle) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (viewMainTypeState == null) {
            frmMainTypeState.removeAllViews();
            viewMainTypeState = new ViewMainTypeState(activity);
            frmMainTypeState.addView(viewMainTypeState);
        }
        if (isShow) {
            viewMainTypeState.initData(typeOp, typeVehicle);
        } else {
            viewMainTypeState.clearData();
        }
        Utils.showViewAnimation(activity, frmMainTypeState, isShow, 300);
    }

    /**
     * Unlike most show methods, this animates the frame only when Config.isFuncHistory is false.
     * With history mode on, data is still loaded or cleared and the grid visibility still changes,
     * but the frame's visibility is left as it was.
     */
    public void showSearchDetailSystem(boolean isShow, String typeOp, String encry, String id, String VIN, String series, String typeVehicle) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (viewMenuSystem == null) {
            frmMenuSystem.removeAllViews();
            viewMenuSystem = new ViewMenuSystem(activity);
            frmMenuSystem.addView(viewMenuSystem);
        }
        if (isShow) {
            viewMenuSystem.initData(typeOp, encry, id, VIN, series, typeVehicle);
        } else {
            viewMenuSystem.clearData();
        }
        if (!Config.isFuncHistory)
            Utils.showViewAnimation(activity, frmMenuSystem, isShow, 300);
    }

    /**
     * Besides replies under 'TabSearchDetailOption', this sub-screen also receives 'SUCCESS' and
     * 'EXIT' from SendData whenever no tile is pending.
     */
    public void showSearchDetailOption(boolean isShow, String typeOp, String encry, String id, String VIN, String series, String typeVehicle) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (viewMenuSystemOption == null) {
            frmMenuSystemOption.removeAllViews();
            viewMenuSystemOption = new ViewMenuSystemOption(activity);
            frmMenuSystemOption.addView(viewMenuSystemOption);
        }
        if (isShow) {
            viewMenuSystemOption.initData(typeOp, encry, id, VIN, series, typeVehicle);
        } else {
            viewMenuSystemOption.clearData();
        }
        Utils.showViewAnimation(activity, frmMenuSystemOption, isShow, 300);
    }

    /**
     * Forwards to the option screen's own callbackDetail with position 999. viewMenuSystemOption
     * exists only after showSearchDetailOption has run once, so this has to be called after that.
     */
    public void showSearchDetailOptionNextLayout(MotoTabOption motoTabOption) {
        viewMenuSystemOption.callbackDetail(motoTabOption, 999);
    }

    /**
     * Same history-mode rule as showSearchDetailSystem: with Config.isFuncHistory set, this method
     * neither shows nor hides the frame.
     */
    public void showSearchDetailSystemImmo(boolean isShow, String typeOp, String encry, String id, String VIN, String series, String typeVehicle) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (viewMenuSystemImmo == null) {
            frmMenuSystemImmo.removeAllViews();
            viewMenuSystemImmo = new ViewMenuSystemImmo(activity);
            frmMenuSystemImmo.addView(viewMenuSystemImmo);
        }
        if (isShow) {
            viewMenuSystemImmo.initData(typeOp, encry, id, VIN, series, typeVehicle);
        } else {
            viewMenuSystemImmo.clearData();
        }
        if (!Config.isFuncHistory)
            Utils.showViewAnimation(activity, frmMenuSystemImmo, isShow, 300);
    }

    /**
     * Opens the live data screen. name carries the layout name from NextLayout, for example
     * 'liveDataABS', and replies reach this screen under 'TabOptionLiveData'.
     */
    public void showOptionTSHH(boolean isShow, String typeOp, String encry, String id, String VIN, String name) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (OBDLiveData == null) {
            frmOBDLiveData.removeAllViews();
            OBDLiveData = new OBDLiveData(activity);
            frmOBDLiveData.addView(OBDLiveData);
        }
        if (isShow) {
            OBDLiveData.initData(typeOp, encry, id, VIN, name);
        } else {
            OBDLiveData.clearData();
        }
        Utils.showViewAnimation(activity, frmOBDLiveData, isShow, 300);
    }

    /**
     * NextLayout passes the layout name ('setPointZeroTPS' or 'setTheTPRange') as param and its id
     * argument as SERIES_ID. Replies arrive under 'SetZeroTPS'.
     */
    public void showOptionSet0TPS(boolean isShow, String param, String SERIES_ID) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (OBDSet0TPS == null) {
            frmOBDSet0TPS.removeAllViews();
            OBDSet0TPS = new OBDSet0TPS(activity);
            frmOBDSet0TPS.addView(OBDSet0TPS);
        }
        if (isShow) {
            OBDSet0TPS.initData(param, SERIES_ID);
        } else {
            OBDSet0TPS.clearData();
        }
        Utils.showViewAnimation(activity, frmOBDSet0TPS, isShow, 300);
    }

    /**
     * Shared by four info layouts. NextLayout passes the layout name itself as SERIES_ID, so
     * 'infoABS' calls initData(params, 'infoABS'). Replies are routed here only under 'infoECM' or
     * 'infoECMYamahaType2'.
     */
    public void showOptionInfo(boolean isShow, String param, String SERIES_ID) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (OBDInfo == null) {
            frmOBDInfo.removeAllViews();
            OBDInfo = new OBDInfo(activity);
            frmOBDInfo.addView(OBDInfo);
        }
        if (isShow) {
            OBDInfo.initData(param, SERIES_ID);
        } else {
            OBDInfo.clearData();
        }
        Utils.showViewAnimation(activity, frmOBDInfo, isShow, 300);
    }

    /**
     * NextLayout passes (nameLayout, id, params, encry) into (typeOp, encry, id, VIN), so the
     * parameter names do not match the caller's. For example, the caller's encry arrives here as
     * VIN.
     */
    public void showOptionOdo(boolean isShow, String typeOp, String encry, String id, String VIN) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (OBDOdo == null) {
            frmOBDOdo.removeAllViews();
            OBDOdo = new OBDOdo(activity);
            frmOBDOdo.addView(OBDOdo);
        }
        if (isShow) {
            OBDOdo.initData(typeOp, encry, id, VIN);
        } else {
            OBDOdo.clearData();
        }
        Utils.showViewAnimation(activity, frmOBDOdo, isShow, 300);
    }

    /**
     * isVoltage is the only difference between positions 9 and 10 in NextFunction: false for 9 and
     * true for 10. Replies arrive under 'ViewMainBattery'.
     */
    public void showViewBattery(boolean isShow, boolean isVoltage) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (viewBattery == null) {
            frmViewBattery.removeAllViews();
            viewBattery = new ViewBattery(activity);
            frmViewBattery.addView(viewBattery);
        }
        if (isShow) {
            viewBattery.initData(isVoltage);
        } else {
            viewBattery.clearData();
        }
        Utils.showViewAnimation(activity, frmViewBattery, isShow, 300);
    }

    /**
     * Opened by NextFunction for position 13. Replies arrive under 'ViewMainVoltage'.
     */
    public void showViewVoltage(boolean isShow) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (viewVoltage == null) {
            frmViewVoltage.removeAllViews();
            viewVoltage = new ViewVoltage(activity);
            frmViewVoltage.addView(viewVoltage);
        }
        if (isShow) {
            viewVoltage.initData();
        } else {
            viewVoltage.clearData();
        }
        Utils.showViewAnimation(activity, frmViewVoltage, isShow, 300);
    }

    /**
     * Root of the ECU tester screens. It is opened for position 2 in NextFunction or by the
     * 'showViewECUTest' layout, and it is one of the sub-screens that changeHideManu updates.
     */
    public void showViewECUTest(boolean isShow) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (ecuTestMenu == null) {
            frmEcuTestMenu.removeAllViews();
            ecuTestMenu = new EcuTestMenu(activity);
            frmEcuTestMenu.addView(ecuTestMenu);
        }
        if (isShow) {
            ecuTestMenu.initData();
        } else {
            ecuTestMenu.clearData();
        }
        Utils.showViewAnimation(activity, frmEcuTestMenu, isShow, 300);
    }

    /**
     * Second level of the ECU tester. typeOp is the params argument NextLayout received.
     */
    public void showViewECUMenuOne(boolean isShow, String typeOp) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (ecuTestMenuSensor == null) {
            frmEcuTestMenuSensor.removeAllViews();
            ecuTestMenuSensor = new EcuTestMenuSensor(activity);
            frmEcuTestMenuSensor.addView(ecuTestMenuSensor);
        }
        if (isShow) {
            ecuTestMenuSensor.initData(typeOp);
        } else {
            ecuTestMenuSensor.clearData();
        }
        Utils.showViewAnimation(activity, frmEcuTestMenuSensor, isShow, 300);
    }

    /**
     * One of two detail levels under the ECU tester sensor menu. It takes NextLayout's params as
     * typeOp.
     */
    public void showEcuTestMenuSensorDetail(boolean isShow, String typeOp) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (ecuTestMenuSensorDetail == null) {
            frmEcuTestMenuSensorDetail.removeAllViews();
            ecuTestMenuSensorDetail = new EcuTestMenuSensorDetail(activity);
            frmEcuTestMenuSensorDetail.addView(ecuTestMenuSensorDetail);
        }
        if (isShow) {
            ecuTestMenuSensorDetail.initData(typeOp);
        } else {
            ecuTestMenuSensorDetail.clearData();
        }
        Utils.showViewAnimation(activity, frmEcuTestMenuSensorDetail, isShow, 300);
    }


    /**
     * BackLayout checks this frame before showEcuTestMenuSensorDetail's frame, so when both are
     * visible this one closes first.
     */
    public void showEcuTestMenuSensorDetail1(boolean isShow, String typeOp) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (ecuTestMenuSensorDetail1 == null) {
            frmEcuTestMenuSensorDetail1.removeAllViews();
            ecuTestMenuSensorDetail1 = new EcuTestMenuSensorDetail1(activity);
            frmEcuTestMenuSensorDetail1.addView(ecuTestMenuSensorDetail1);
        }
        if (isShow) {
            ecuTestMenuSensorDetail1.initData(typeOp);
        } else {
            ecuTestMenuSensorDetail1.clearData();
        }
        Utils.showViewAnimation(activity, frmEcuTestMenuSensorDetail1, isShow, 300);
    }

    /**
     * NextLayout fills (VIN, typeVehicle, typeOp, title, subTitle) from its (params, typeOp,
     * series, id, VIN), so the caller's VIN lands in subTitle. Replies arrive under
     * 'EcuTestDetail'.
     */
    public void showViewECUTestDetail(boolean isShow, String VIN, String typeVehicle, String typeOp, String title, String subTitle) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (ecuTestDetail == null) {
            frmEcuTestDetail.removeAllViews();
            ecuTestDetail = new EcuTestDetail(activity);
            frmEcuTestDetail.addView(ecuTestDetail);
        }
        if (isShow) {
            ecuTestDetail.initData(VIN, typeVehicle, typeOp, title, subTitle);
        } else {
            ecuTestDetail.clearData();
        }
        Utils.showViewAnimation(activity, frmEcuTestDetail, isShow, 300);
    }

    /**
     * Same argument mapping as showViewECUTestDetail. Replies arrive under 'ScuTestDetail'.
     */
    public void showViewSCUTestDetail(boolean isShow, String VIN, String typeVehicle, String typeOp, String title, String subTitle) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (scuTestDetail == null) {
            frmScuTestDetail.removeAllViews();
            scuTestDetail = new ScuTestDetail(activity);
            frmScuTestDetail.addView(scuTestDetail);
        }
        if (isShow) {
            scuTestDetail.initData(VIN, typeVehicle, typeOp, title, subTitle);
        } else {
            scuTestDetail.clearData();
        }
        Utils.showViewAnimation(activity, frmScuTestDetail, isShow, 300);
    }

    /**
     * Opened by NextFunction for position 8. BackLayout closes it only when its checkBackFrame
     * returns true.
     */
    public void showViewEmulateSignals(boolean isShow) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (viewEmulateSignals == null) {
            frmViewEmulateSignals.removeAllViews();
            viewEmulateSignals = new ViewEmulateSignals(activity);
            frmViewEmulateSignals.addView(viewEmulateSignals);
        }
        if (isShow) {
            viewEmulateSignals.initData();
        } else {
            viewEmulateSignals.clearData();
        }
        Utils.showViewAnimation(activity, frmViewEmulateSignals, isShow, 300);
    }

    /**
     * Used by 'restoreEcm' and the three delete layouts, with the layout name as SERIES_ID. This
     * one screen answers the receiver keys 'TabOptionDeleteFault', 'TabOptionDeleteFaultABS' and
     * 'TabOptionRestoreECM'.
     */
    public void showOptionDeleteFault(boolean isShow, String param, String SERIES_ID) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (OBDDeleteFault == null) {
            frmOBDDeleteFault.removeAllViews();
            OBDDeleteFault = new OBDDeleteFault(activity);
            frmOBDDeleteFault.addView(OBDDeleteFault);
        }
        if (isShow) {
            OBDDeleteFault.initData(param, SERIES_ID);
        } else {
            OBDDeleteFault.clearData();
        }
        Utils.showViewAnimation(activity, frmOBDDeleteFault, isShow, 300);
    }

    /**
     * NextLayout passes (params, typeOp, id, VIN, encry, series), so its encry becomes series here
     * and its series becomes typeVehicle. Replies reach this screen through loadData rather than
     * receiverData.
     */
    public void showOptionAF(boolean isShow, String typeOp, String encry, String id, String VIN, String series, String typeVehicle) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (OBDAF == null) {
            frmOBDAF.removeAllViews();
            OBDAF = new OBDAF(activity);
            frmOBDAF.addView(OBDAF);
        }
        if (isShow) {
            OBDAF.initData(typeOp, encry, id, VIN, series, typeVehicle);
        } else {
            OBDAF.clearData();
        }
        Utils.showViewAnimation(activity, frmOBDAF, isShow, 300);
    }

    /**
     * Takes a single params string. Replies go to its reiceiverData method under
     * 'TabOptionAdjustAF'.
     */
    public void showOptionAdjustAF(boolean isShow, String params) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (OBDAdjustAF == null) {
            frmOBDAdjustAF.removeAllViews();
            OBDAdjustAF = new OBDAdjustAF(activity);
            frmOBDAdjustAF.addView(OBDAdjustAF);
        }
        if (isShow) {
            OBDAdjustAF.initData(params);
        } else {
            OBDAdjustAF.clearData();
        }
        Utils.showViewAnimation(activity, frmOBDAdjustAF, isShow, 300);
    }

    /**
     * The last argument, named series, receives the layout name ('readFault', 'readFaultABS' or
     * 'readFaultBMU') from NextLayout. While SELECT_RECEIVER_DATA is 'TabOptionFindFault',
     * BackLayout skips its opening 0xFF send, and this screen's branch sends the byte instead.
     */
    public void showOptionFindFault(boolean isShow, String params, String typeOp, String typeVehicle, String VIN, String series) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (OBDFindFault == null) {
            frmOBDFindFault.removeAllViews();
            OBDFindFault = new OBDFindFault(activity);
            frmOBDFindFault.addView(OBDFindFault);
        }
        if (isShow) {
            OBDFindFault.initData(params, typeOp, typeVehicle, VIN, series);
        } else {
            OBDFindFault.clearData();
        }
        Utils.showViewAnimation(activity, frmOBDFindFault, isShow, 300);
    }

    /**
     * Parameter order is (SERIES_ID, params), but NextLayout passes its params first and the
     * layout name second. SERIES_ID therefore holds params, and params holds a name such as
     * 'actuatorsABS'.
     */
    public void showOptionActuator(boolean isShow, String SERIES_ID, String params) {
        listMenu.setVisibility(isShow ? GONE : VISIBLE);
        if (OBDActuators == null) {
            frmOBDActuators.removeAllViews();
            OBDActuators = new OBDActuators(activity);
            frmOBDActuators.addView(OBDActuators);
        }
        if (isShow) {
            OBDActuators.initData(SERIES_ID, params);
        } else {
            OBDActuators.clearData();
        }
        Utils.showViewAnimation(activity, frmOBDActuators, isShow, 300);
    }

    /**
     * This method and the two after it leave listMenu's visibility alone. Only frame visibility
     * changes, along with the sub-screen's data.
     */
    public void showAdvancedDiagnostics(boolean isShow, boolean isNoBikeWarnning, boolean isBikeWarnning) {
        if (OBDFindFaultCDNC == null) {
            frmOBDFindFaultCDNC.removeAllViews();
            OBDFindFaultCDNC = new OBDFindFaultCDNC(activity);
            frmOBDFindFaultCDNC.addView(OBDFindFaultCDNC);
        }
        if (isShow) {
            OBDFindFaultCDNC.initData(isNoBikeWarnning, isBikeWarnning);
        } else {
            OBDFindFaultCDNC.clearData();
        }
        Utils.showViewAnimation(activity, frmOBDFindFaultCDNC, isShow, 300);
    }

    /**
     * isAgainLayoutStart is false for the 'showOBDStartCDNC' layout and true for
     * 'showOBDStartCDNCCoKhiKimPhun'. Replies arrive under 'TabOptionStartCDNC'.
     */
    public void showOBDStartCDNC(boolean isShow, Boolean isAgainLayoutStart) {
        if (obdStartCDNC == null) {
            frmOBDStartCDNC.removeAllViews();
            obdStartCDNC = new OBDStartCDNC(activity);
            frmOBDStartCDNC.addView(obdStartCDNC);
        }
        if (isShow) {
            obdStartCDNC.initData(isAgainLayoutStart);
        } else {
            obdStartCDNC.clearData();
        }
        Utils.showViewAnimation(activity, frmOBDStartCDNC, isShow, 300);
    }

    /**
     * Serves the 24 immobiliser, SCU and ECM layout names listed in NextLayout. NextLayout passes
     * the layout name as typeOp, id as typeVehicle, params as type and VIN as immoEPEM.
     */
    public void showSMKScuProgramming(boolean isShow, String typeOp, String typeVehicle, String type, String immoEPEM) {
        if (SMKScuProgramming == null) {
            frmSMKScuProgramming.removeAllViews();
            SMKScuProgramming = new SMKScuProgramming(activity);
            frmSMKScuProgramming.addView(SMKScuProgramming);
        }
        if (isShow) {
            SMKScuProgramming.initData(typeOp, typeVehicle, type, immoEPEM);
        } else {
            SMKScuProgramming.clearData();
        }
        Utils.showViewAnimation(activity, frmSMKScuProgramming, isShow, 300);
    }

    /**
     * Passes a hex error string to the advanced diagnostics screen. That screen exists only after
     * showAdvancedDiagnostics has run once.
     */
    public void sendErrorforAdvancedDiagnostics(String errorForHex) {
        OBDFindFaultCDNC.funcError(errorForHex);
    }

    /**
     * Closes the topmost open screen on each press. Frames are tested in a fixed order from
     * deepest to shallowest, and the first visible one is closed. A few branches fall through and
     * close the screen beneath as well. Config.BackLayoutScan is cleared on entry and set true
     * only by the final else, reached when none of the frames in the last chain is visible.
     */
    public void BackLayout() {
        Log.e(TAG, "onBackPressed: -------------------------");

        Config.BackLayoutScan = false;

        // When connected, every back press sends a single 0xFF byte through makeChangeByte. The
        // exception is while the key is 'TabOptionFindFault'; in that case the find-fault branch
        // sends the byte itself, and only once the screen agrees to close.
        if (Config.checkConnect) {
            if (!Config.SELECT_RECEIVER_DATA.equals("TabOptionFindFault")) {
                activity.makeChangeByte("", "", new byte[]{(byte) 0xFF}, 0);
            }
        }


        // The Odo frame is tested first, so it wins over any other open frame. Its branch clears
        // the receiver key and closes the screen without a check-out call.
        if (frmOBDOdo.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showOptionOdo(false, "", "", "", "");
            Log.e(TAG, "onBackPressed: 10");
            return;

        } else if (frmSMKScuProgramming.getVisibility() == View.VISIBLE) {
            // checkBackFrame lets the sub-screen refuse to close. When it returns false the screen
            // stays open, and the return still ends the press.
            if (SMKScuProgramming.checkBackFrame()){
                Config.SELECT_RECEIVER_DATA = "";
                showSMKScuProgramming(false, "", "", "", "");
            }
            Log.e(TAG, "onBackPressed: 12");
            return;

        } else if (frmOBDInfo.getVisibility() == View.VISIBLE) {
            // CheckOutFunction runs only while a receiver key is set. Unlike the Odo branch, this
            // one leaves SELECT_RECEIVER_DATA unchanged.
            if (!Config.SELECT_RECEIVER_DATA.equals(""))
                activity.CheckOutFunction(13, 6000L);
            showOptionInfo(false, "", "");
            Log.e(TAG, "onBackPressed: 13");
            return;

        } else if (frmOBDFindFaultCDNC.getVisibility() == View.VISIBLE) {
            // Closes the advanced diagnostics screen and the find-fault screen under it in one
            // press. After the 300 delay given to UtilLibs.delayRun, the same figure as the hide
            // animations, both frames are forced to GONE so later visibility checks see them as
            // closed.
            Config.SELECT_RECEIVER_DATA = "";
            showAdvancedDiagnostics(false, false, false);
            showOptionFindFault(false, "", "", "", "", "");
            UtilLibs.delayRun(300L, new UtilLibs.OnExecuteMethod() {
                @Override
                public void executeMethod() {
                    frmOBDFindFault.setVisibility(View.GONE);
                    frmOBDFindFaultCDNC.setVisibility(View.GONE);
                }
            });
            Log.e(TAG, "onBackPressed: frmOBDFindFaultCDNC");
            return;

        } else if (frmOBDFindFault.getVisibility() == View.VISIBLE) {
            Log.e(TAG, "frmOBDFindFault");

            // Both the close and the 0xFF send depend on checkBackFrame. A refusal leaves the
            // screen and the receiver key as they were.
            if (OBDFindFault.checkBackFrame()) {
                Config.SELECT_RECEIVER_DATA = "";
                showOptionFindFault(false, "", "", "", "", "");
                activity.makeChangeByte("", "", new byte[]{(byte) 0xFF}, 0);
            }
            return;

        } else if (frmOBDStartCDNC.getVisibility() == View.VISIBLE) {
            // Same conditional check-out as the info branch, using 22.
            if (!Config.SELECT_RECEIVER_DATA.equals(""))
                activity.CheckOutFunction(22, 6000L);
            showOBDStartCDNC(false, false);
            Log.e(TAG, "onBackPressed: frmOBDStartCDNC");
            return;

        } else if (frmOBDActuators.getVisibility() == View.VISIBLE) {
            // The check-out and the close both wait for checkBackFrame, so a refusal skips both.
            if (OBDActuators.checkBackFrame()) {
                if (!Config.SELECT_RECEIVER_DATA.equals(""))
                    activity.CheckOutFunction(14, 6000L);
                showOptionActuator(false, "", "");
            }
            Log.e(TAG, "onBackPressed: 16");
            return;

        } else if (frmOBDAdjustAF.getVisibility() == View.VISIBLE) {
            // Like the info branch, this branch and the two after it call CheckOutFunction only
            // when a receiver key is set, using 15, 16 and 17 in turn.
            if (!Config.SELECT_RECEIVER_DATA.equals(""))
                activity.CheckOutFunction(15, 6000L);
            showOptionAdjustAF(false, "");
            Log.e(TAG, "onBackPressed: 17");
            return;

        } else if (frmOBDAF.getVisibility() == View.VISIBLE) {
            if (!Config.SELECT_RECEIVER_DATA.equals(""))
                activity.CheckOutFunction(16, 6000L);
            showOptionAF(false, "", "", "", "", "", "");
            Log.e(TAG, "onBackPressed: 18");
            return;

        } else if (frmOBDDeleteFault.getVisibility() == View.VISIBLE) {
            if (!Config.SELECT_RECEIVER_DATA.equals(""))
                activity.CheckOutFunction(17, 6000L);
            showOptionDeleteFault(false, "", "");
            Log.e(TAG, "onBackPressed: 19");
            return;

        } else if (frmOBDLiveData.getVisibility() == View.VISIBLE) {
            // The only branch that calls CheckOutFunction unconditionally, whether or not a
            // receiver key is set.
            activity.CheckOutFunction(18, 6000L);
            showOptionTSHH(false, "", "", "", "", "");
            Log.e(TAG, "onBackPressed: 20");
            return;

        } else if (frmOBDSet0TPS.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showOptionSet0TPS(false, "", "");
            Log.e(TAG, "onBackPressed: 21");
            return;

        } else if (frmMenuSystemOption.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showSearchDetailOption(false, "", "", "", "", "", "");
            if (Config.isFuncHistory) {
                showSearchDetailSystemImmo(false, "", "", "", "", "", "");
                showSearchDetailSystem(false, "", "", "", "", "", "");
            }

            Log.e(TAG, "onBackPressed: 22");
            if (frmMenuSystemImmo.getVisibility() == View.VISIBLE) return;

        }
        // Reached directly or by falling through from the option branch. After closing, the press
        // ends unless the system menu frame is visible; in that case control falls through and
        // that menu closes too.
        if (frmMenuSystemImmo.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showSearchDetailSystemImmo(false, "", "", "", "", "", "");
            Log.e(TAG, "onBackPressed: 23");
            if (frmMenuSystem.getVisibility() != View.VISIBLE) return;


        }
        if (frmMenuSystem.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showSearchDetailSystem(false, "", "", "", "", "", "");
            Log.e(TAG, "onBackPressed: 24");
            return;

        } else if (frmMainTypeVehicleOther.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showMainDetailOther(false, "", "", "", "");
            Log.e(TAG, "onBackPressed: 25");
            return;

        } else if (frmScuTestDetail.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showViewSCUTestDetail(false, "", "", "", "", "");
            Log.e(TAG, "onBackPressed: frmScuTestDetail");
            return;

        } else if (frmEcuTestDetail.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showViewECUTestDetail(false, "", "", "", "", "");
            Log.e(TAG, "onBackPressed: frmEcuTestDetail");
            return;

        } else if (frmMainTypeVehicle.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showMainDetail(false, "", "", "");
            Log.e(TAG, "onBackPressed: 26");
            if ((Config.systemData1.equals("") || Config.systemData1.equals("Engine")) && frmTypeSearchVehicle.getVisibility() == View.GONE)
                return;

        }
        // Same return rule as the vehicle list. When the search frame is visible, falling through
        // closes the search screen in the same press.
        if (frmMainTypeState.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showSearchDetailSpecial(false, "", "");
            Log.e(TAG, "onBackPressed: 27-1");
            if ((Config.systemData1.equals("") || Config.systemData1.equals("Engine")) && frmTypeSearchVehicle.getVisibility() == View.GONE)
                return;

        }
        // From here on at most one branch runs. When none of them matches, the final else sets
        // BackLayoutScan to true.
        if (frmTypeSearchVehicle.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showTypeSearchVehicle(false, "");
            Log.e(TAG, "onBackPressed: 27-2");

        } else if (frmMainType.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showMainDocument(false);
            Log.e(TAG, "onBackPressed: 28");

        } else if (frmViewBattery.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showViewBattery(false, false);
            Log.e(TAG, "onBackPressed: 29");

        } else if (frmViewVoltage.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showViewVoltage(false);
            Log.e(TAG, "onBackPressed: 29");
        } else if (frmEcuTestMenuSensorDetail1.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showEcuTestMenuSensorDetail1(false, "");
            Log.e(TAG, "onBackPressed: frmEcuTestMenuSensorDetail1");
        } else if (frmEcuTestMenuSensorDetail.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showEcuTestMenuSensorDetail(false, "");
            Log.e(TAG, "onBackPressed: frmEcuTestMenuSensorDetail");
        } else if (frmEcuTestMenuSensor.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showViewECUMenuOne(false, "");
            Log.e(TAG, "onBackPressed: frmEcuTestMenuSensor");
        } else if (frmEcuTestMenu.getVisibility() == View.VISIBLE) {
            Config.SELECT_RECEIVER_DATA = "";
            showViewECUTest(false);
            Log.e(TAG, "onBackPressed: frmEcuTestMenu");
        } else if (frmViewEmulateSignals.getVisibility() == View.VISIBLE) {
            // The emulate-signals screen can refuse through checkBackFrame. The branch is still
            // taken, so BackLayoutScan stays false.
            if (viewEmulateSignals.checkBackFrame()) {
                Config.SELECT_RECEIVER_DATA = "";
                showViewEmulateSignals(false);
            }
            Log.e(TAG, "onBackPressed: 31");
        } else{
            Config.BackLayoutScan = true;
        }
    }

    /**
     * Closes every open screen in one call, in no particular order. Unlike BackLayout, it sends no
     * 0xFF byte, calls no CheckOutFunction and asks no checkBackFrame. SELECT_RECEIVER_DATA is
     * cleared first, so replies that arrive in the meantime match no case in SendData and are
     * dropped.
     */
    public void BackAllLayout() {
        Config.SELECT_RECEIVER_DATA = "";
        if (frmOBDOdo.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 1");
            showOptionOdo(false, "", "", "", "");
        }

        if (frmOBDInfo.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 2");
            showOptionInfo(false, "", "");
        }

        if (frmSMKScuProgramming.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 3");
            showSMKScuProgramming(false, "", "", "", "");
        }

        if (frmOBDFindFaultCDNC.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 4");
            showAdvancedDiagnostics(false, false, false);
        }

        if (frmOBDStartCDNC.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: frmOBDStartCDNC");
            showOBDStartCDNC(false, false);
        }

        if (frmOBDFindFault.getVisibility() == View.VISIBLE) {
            Log.e(TAG, "BackAllLayout: 5");
            showOptionFindFault(false, "", "", "", "", "");
        }

        if (frmOBDActuators.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 6");
            showOptionActuator(false, "", "");
        }

        if (frmOBDAdjustAF.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 7");
            showOptionAdjustAF(false, "");
        }

        if (frmOBDAF.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 8");
            showOptionAF(false, "", "", "", "", "", "");
        }

        if (frmOBDDeleteFault.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 9");
            showOptionDeleteFault(false, "", "");
        }
        if (frmOBDLiveData.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 10");
            showOptionTSHH(false, "", "", "", "", "");
        }
        if (frmOBDSet0TPS.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 11");
            showOptionSet0TPS(false, "", "");
        }
        if (frmMenuSystemOption.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 12");
            showSearchDetailOption(false, "", "", "", "", "", "");
        }
        if (frmMenuSystemImmo.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 13");
            showSearchDetailSystemImmo(false, "", "", "", "", "", "");
        }
        if (frmMenuSystem.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 14");
            showSearchDetailSystem(false, "", "", "", "", "", "");
        }
        if (frmMainTypeVehicleOther.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 15");
            showMainDetailOther(false, "", "", "", "");
        }
        if (frmMainTypeVehicle.getVisibility() == View.VISIBLE) {
            Log.e(TAG, "BackAllLayout: 16");
            showMainDetail(false, "", "", "");
        }
        if (frmMainTypeState.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 17");
            showSearchDetailSpecial(false, "", "");
        }
        if (frmTypeSearchVehicle.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 17");
            showTypeSearchVehicle(false, "");
        }
        if (frmMainType.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 18");
            showMainDocument(false);
        }
        if (frmViewBattery.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 19");
            showViewBattery(false, false);
        }
        if (frmViewVoltage.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 19");
            showViewVoltage(false);
        }
        if (frmEcuTestMenu.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 20");
            showViewECUTest(false);
        }
        if (frmEcuTestMenuSensor.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 21");
            showViewECUMenuOne(false, "");
        }
        if (frmEcuTestMenuSensorDetail1.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 22");
            showEcuTestMenuSensorDetail1(false, "");
        }
        if (frmEcuTestMenuSensorDetail.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 22");
            showEcuTestMenuSensorDetail(false, "");
        }
        if (frmEcuTestDetail.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 23");
            showViewECUTestDetail(false, "", "", "", "", "");
        }
        if (frmScuTestDetail.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 23");
            showViewSCUTestDetail(false, "", "", "", "", "");
        }
        if (frmViewEmulateSignals.getVisibility() == View.VISIBLE){
            Log.e(TAG, "BackAllLayout: 24");
            showViewEmulateSignals(false);
        }

        // After the 300 delay, every frame is forced to GONE, including frames whose show method
        // never ran, so the next BackLayout finds nothing open. listMenu is not touched in this
        // step.
        UtilLibs.delayRun(300L, new UtilLibs.OnExecuteMethod() {
            @Override
            public void executeMethod() {
                frmOBDStartCDNC.setVisibility(View.GONE);
                frmOBDFindFaultCDNC.setVisibility(View.GONE);
                frmSMKScuProgramming.setVisibility(View.GONE);
                frmOBDOdo.setVisibility(View.GONE);
                frmOBDInfo.setVisibility(View.GONE);
                frmOBDFindFault.setVisibility(View.GONE);
                frmOBDActuators.setVisibility(View.GONE);
                frmOBDAdjustAF.setVisibility(View.GONE);
                frmOBDAF.setVisibility(View.GONE);
                frmOBDDeleteFault.setVisibility(View.GONE);
                frmOBDLiveData.setVisibility(View.GONE);
                frmOBDSet0TPS.setVisibility(View.GONE);
                frmMenuSystemOption.setVisibility(View.GONE);
                frmMenuSystemImmo.setVisibility(View.GONE);
                frmMenuSystem.setVisibility(View.GONE);
                frmMainTypeVehicleOther.setVisibility(View.GONE);
                frmMainTypeVehicle.setVisibility(View.GONE);
                frmMainTypeState.setVisibility(View.GONE);
                frmTypeSearchVehicle.setVisibility(View.GONE);
                frmMainType.setVisibility(View.GONE);
                frmViewBattery.setVisibility(View.GONE);
                frmEcuTestMenu.setVisibility(View.GONE);
                frmEcuTestMenuSensor.setVisibility(View.GONE);
                frmEcuTestMenuSensorDetail.setVisibility(View.GONE);
                frmEcuTestMenuSensorDetail1.setVisibility(View.GONE);
                frmEcuTestDetail.setVisibility(View.GONE);
                frmScuTestDetail.setVisibility(View.GONE);
                frmViewEmulateSignals.setVisibility(View.GONE);
                frmViewVoltage.setVisibility(View.GONE);
            }
        });
        Config.BackLayoutScan = false;
    }

    /**
     * Entry point for raw device replies. A null reply is ignored. A NullPointerException raised
     * here, for example by a key pointing at a sub-screen that was never created, is logged and
     * swallowed, so that reply is dropped.
     */
    public void SendData(String receiverData) {
        if (receiverData == null)
            return;
        try {
            // 'SUCCESS' and 'EXIT' are handled before routing. If a tile is pending and the
            // hardware version is unknown, the loading indicator is shown and a fixed four-byte
            // request goes out; the version reply handled below then decides whether the tile
            // opens. With a known version, the tile opens at once. With no tile pending, the reply
            // goes to the option screen.
            if (receiverData.equals("SUCCESS") || receiverData.equals("EXIT")) {
                if (isWaitingOutFun) {
                    if (Config.versionHardware.equals("")) {
                        activity.showLoadding(true);
                        byte b[] = new byte[]{0x5B, 0x01, 0x01, 0x5D};
                        activity.makeChangeByte("", "", b, 0L);
                    } else {
                        isWaitingOutFun = false;
                        NextFunction(posViewMain);
                    }
                } else {
                    viewMenuSystemOption.receiverData(receiverData);
                }
            }
            // The same reply is then split on commas and routed, so 'SUCCESS' also reaches the
            // active screen once the hardware version is known. While Config.versionHardware is
            // empty, only a five-field reply containing 'MTB' is acted on, and every other reply
            // is dropped.
            String[] data = receiverData.split(",");
            if (Config.versionHardware.equals("")) {
                if (data.length == 5) {
                    if (receiverData.contains("MTB")) {
                        isWaitingOutFun = false;
                        activity.showLoadding(false);
                        // Field 2, with each '-' turned into '/', becomes the hardware version,
                        // and field 1 becomes versionMotoTab1. For example, a field 'a-b-c' is
                        // stored as 'a/b/c', and ConvertFormatDate receives that converted form.
                        String vt = data[2].replace("-", "/");
                        Config.versionHardware = vt;
                        Config.versionMotoTab1 = data[1];
                        Network.checkVersion(activity.getString(R.string.ver_app), activity.getString(R.string.ver_app_date), data[1], Utils.ConvertFormatDate(vt));
                        // the info screen's "check update" asked for this reply, not a tile
                        if (Config.SELECT_RECEIVER_DATA.equals("ViewInfoCheck")) {
                            activity.checkVersionHardWare(vt.trim());
                        } else
                        if (!Config.versionMotoTab.contains(vt)) {
                            UtilDialog.showPupupPublicTwoButton(activity, true, activity.getString(R.string.popup_TVUpdate2), activity.getString(R.string.btn_dimiss2), activity.getString(R.string.btn_update), new UtilDialog.CallBackPublicTwoButton() {
                                @Override
                                public void prev() {
                                    NextFunction(posViewMain);
                                }

                                @Override
                                public void next() {
                                    activity.showVideo(true, Config.language.equals("vi") ? "https://updates.example/UPDATE-VN" : "https://updates.example/UPDATE-EN");
                                }
                            });
                        } else {
                            NextFunction(posViewMain);
                        }
                    }
                }
            } else {
                // Once the version is known, SELECT_RECEIVER_DATA picks the single receiving
                // screen, and an empty or unlisted key drops the reply. 'ViewInfoCheck' only
                // refreshes the version from a five-field reply, without the 'MTB' check or update
                // popup used above. Some screens take replies through loadData or other method
                // names rather than receiverData.
                switch (Config.SELECT_RECEIVER_DATA) {
                    case "ViewInfoCheck":
                        if (data.length == 5) {
                            Config.versionHardware = data[2].replace("-", "/");
                            activity.checkVersionHardWare(Config.versionHardware.trim());
                        }
                        break;
                    case "ViewMainTypeSearchVehicle":
                        viewMainTypeSearchVehicle.receiverData(receiverData);
                        break;
                    case "TabOptionLiveData":
                        OBDLiveData.receiverData(receiverData);
                        break;
                    case "TabOptionSMK":
                        SMKScuProgramming.receiverData(receiverData);
                        break;
                    case "TabOptionDeleteFault":
                    case "TabOptionDeleteFaultABS":
                    case "TabOptionRestoreECM":
                        OBDDeleteFault.receiverData(receiverData);
                        break;
                    case "TabOptionActuators":
                        OBDActuators.receiverData(receiverData);
                        break;
                    case "SetZeroTPS":
                        OBDSet0TPS.receiverData(receiverData);
                        break;
                    case "TabOptionStartCDNC":
                        obdStartCDNC.receiverData(receiverData);
                        break;
                    case "infoECM":
                    case "infoECMYamahaType2":
                        OBDInfo.receiverData(receiverData);
                        break;
                    case "EcuTestDetail":
                        ecuTestDetail.receiverData(receiverData);
                        break;
                    case "ScuTestDetail":
                        scuTestDetail.receiverData(receiverData);
                        break;
                    case "TabOptionOdo":
                        OBDOdo.receiverData(receiverData);
                        break;

                    case "TabOptionFindFault":
                        OBDFindFault.loadData(receiverData);
                        break;
                    case "TabOptionAF":
                        OBDAF.loadData(receiverData);
                        break;
                    case "TabOptionAdjustAF":
                        OBDAdjustAF.reiceiverData(receiverData);
                        break;
                    case "TabSearchDetailOption":
                        viewMenuSystemOption.receiverData(receiverData);
                        break;
                    case "ViewMainBattery":
                        viewBattery.receiverData(receiverData);
                        break;
                    case "ViewMainVoltage":
                        viewVoltage.receiverData(receiverData);
                        break;
                    case "ViewMainEmulateSignals":
                        viewEmulateSignals.receiverData(receiverData);
                        break;
                    case "TabOptionAdvancedDiagnostics":
                        OBDFindFaultCDNC.ReceiverData(receiverData);
                        break;
                }
            }
        } catch (NullPointerException e) {
            // The tag here is the literal 'TAG', not the TAG field, so these entries are logged
            // under a different tag from the rest of this class.
            Log.e("TAG", "NullPointerException: " + e);
        }
    }

    /**
     * Opens a screen named by another screen. Arguments are passed by position and often land in
     * parameters with different names. For example, 'showSearchDetailSystem' calls
     * showSearchDetailSystem(true, params, typeOp, id, VIN, series, encry), so params becomes
     * typeOp, typeOp becomes encry and encry becomes typeVehicle. An unknown name opens nothing
     * but still sets MAIN_OPTION to 'MAIN'.
     */
    public void NextLayout(String nameLayout, String params, String typeOp, String encry, String id, String VIN, String series, int typeVehicle, int isStatusPing, int seriesId) {
        // ECU tester screens run under their own option, everything else under the main one
        switch (nameLayout) {
            case "showSearchDetailSpecialEcuTester":
            case "showViewECUTest":
            case "showEcuTestMenuSensorDetail":
            case "layoutECUTestDetail":
            case "layoutSCUTestDetail":
            case "showEcuTestMenuSensorDetail1":
            case "showEcuTester":
            case "showViewECUMenuOne":
            case "showMainDetailEcuTester":
                Config.MAIN_OPTION = "ECU_TESTER";
                break;
            default:
                Config.MAIN_OPTION = "MAIN";
                break;
        }
        switch (nameLayout) {
            // 'showEcuTester' opens the same document screen as 'showMainDocument'. Only the
            // MAIN_OPTION set by the first switch differs.
            case "showMainDocument":
            case "showEcuTester":
                showMainDocument(true);
                break;
            case "showMainDetail":
            case "showMainDetailEcuTester":
                showMainDetail(true, params, typeOp, encry);
                break;
            case "showTypeSearchVehicle":
                showTypeSearchVehicle(true, params);
                break;
            case "showSearchDetailSpecial":
            case "showSearchDetailSpecialEcuTester":
                showSearchDetailSpecial(true, params, typeOp);
                break;
            case "showMainDetailOther":
                showMainDetailOther(true, params, typeOp, encry, id);
                break;
            case "showSearchDetailSystem":
                showSearchDetailSystem(true, params, typeOp, id, VIN, series, encry);
                break;
            case "showSearchDetailOption":
                showSearchDetailOption(true, params, typeOp, id, VIN, series, encry);
                break;
            case "showSearchDetailSystemImmo":
                showSearchDetailSystemImmo(true, params, typeOp, id, VIN, series, encry);
                break;
            case "infoECM":
            case "infoECMYamahaType2":
            case "infoABS":
            case "infoBMU":
                showOptionInfo(true, params, nameLayout);
                break;
            case "checkAF":
                showOptionAF(true, params, typeOp, id, VIN, encry, series);
                break;
            case "adjustAF":
                showOptionAdjustAF(true, params);
                break;
            case "liveData":
            case "liveDataBMU":
            case "liveDataABS":
            case "liveDataYAMAHAType2":
            case "liveDataCanBus":
                showOptionTSHH(true, params, typeOp, id, VIN, nameLayout);
                break;
            case "readFault":
            case "readFaultABS":
            case "readFaultBMU":
                showOptionFindFault(true, params, typeOp, id, VIN, nameLayout);
                break;
            // The two start layouts share one screen and differ only in the isAgainLayoutStart
            // flag.
            case "showOBDStartCDNC":
                showOBDStartCDNC(true, false);
                break;
            case "showOBDStartCDNCCoKhiKimPhun":
                showOBDStartCDNC(true, true);
                break;
            case "actuators":
            case "actuatorsABS":
            case "actuatorsYamaha":
                showOptionActuator(true, params, nameLayout);
                break;
            case "restoreEcm":
            case "engDelete":
            case "engDeleteABS":
            case "engDeleteBMU":
                showOptionDeleteFault(true, params, nameLayout);
                break;
            case "ImmoRegistrationKey":
            case "ImmoRegistrationLostKey":
            case "ScuProgramming":
            case "ImmoResetImmo":
            case "CopyScuData":
            case "loadScuData":
            case "ImmoReadIDIC":
            case "ImmoDLCReadIDIC":
            case "ImmoReadIDICPiaggio":
            case "ImmoDLCReadIDICPiaggio":
            case "ImmoReplaceIcEcm":
            case "readECMIDfromSCU":
            case "ImmoRegistrationLostKeyPGN04":
            case "deleteKEYIDfromSCU":
            case "WriteECMIDtoSCU":
            case "ImmoDLCResetImmo":
            case "updateECM":
            case "reloadECM":
            case "reloadECMType2":
            case "reloadECMType2_ACG":
            case "settingECU":
            case "settingHeight":
            case "adjustAFType2":
            case "adjustAFType2_ACG":
                showSMKScuProgramming(true, nameLayout, id, params, VIN);
                break;
            case "OdoReloadData":
            case "OdoReadData":
            case "OdoAdjustData":
            case "OdoAdjustData2":
                showOptionOdo(true, nameLayout, id, params, encry);
                break;
            case "showViewECUTest":
                showViewECUTest(true);
                break;
            case "showViewECUMenuOne":
                showViewECUMenuOne(true, params);
                break;
            case "showEcuTestMenuSensorDetail1":
                showEcuTestMenuSensorDetail1(true, params);
                break;
            case "showEcuTestMenuSensorDetail":
                showEcuTestMenuSensorDetail(true, params);
                break;
            case "layoutECUTestDetail":
                showViewECUTestDetail(true, params, typeOp, series, id, VIN);
                break;
            case "layoutSCUTestDetail":
                showViewSCUTestDetail(true, params, typeOp, series, id, VIN);
                break;

            // Both TPS layouts pass their own name as param and id as SERIES_ID.
            case "setPointZeroTPS":
            case "setTheTPRange":
                showOptionSet0TPS(true, nameLayout, id);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


    /**
     * Opens the screen for a grid position once any device check-out has finished. It first sets
     * Config.theLastReceiverData to 'EXIT', which lets the next callbackDetail skip the check-out
     * round trip as long as the hardware version is known.
     */
    private void NextFunction(int posViewMain) {

        Config.theLastReceiverData = "EXIT";
        // Position 2 and positions 8 and above bypass the system selection. Position 2 resets
        // systemData, systemData1 and isDimissStartCDNC and opens the ECU tester. Positions 8, 9,
        // 10 and 13 open their own screens. Positions 11, 12 and anything above 13 get the
        // not-supported popup.
        if (posViewMain >= 8 || posViewMain == 2) {
            if (posViewMain == 2) {
                Config.systemData1 = "";
                Config.systemData = "";
                Config.isDimissStartCDNC = false;
                showViewECUTest(true);
            } else {
                if (posViewMain == 8) {
                    showViewEmulateSignals(true);
                } else if (posViewMain == 9) {
                    showViewBattery(true, false);
                } else if (posViewMain == 10) {
                    showViewBattery(true, true);
                } else if (posViewMain == 13) {
                    showViewVoltage(true);
                } else {
                    UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {
                        }
                    });
                }
            }
        } else {
            // The remaining positions clear the system pair and set MAIN_OPTION to 'MAIN'. Each
            // case then sets a display name and a short key; for example, position 4 gives 'ABS'
            // and 'abs'. The document screen opens next. A position with no case, such as a
            // negative one, opens it with both strings empty.
            Config.systemData1 = "";
            Config.systemData = "";
            Config.MAIN_OPTION = "MAIN";
            switch (posViewMain) {
                case 0:
                    Config.systemData1 = "Engine";
                    Config.systemData = "eng";
                    break;
                case 1:
                    Config.systemData1 = "BMU";
                    Config.systemData = "bmu";
                    break;
                case 3:
                    Config.systemData1 = "Turnning";
                    Config.systemData = "turnning";
                    break;
                case 4:
                    Config.systemData1 = "ABS";
                    Config.systemData = "abs";
                    break;
                case 5:
                    Config.systemData1 = "Odo";
                    Config.systemData = "odo";
                    break;
                case 6:
                    Config.systemData1 = "Smartkey";
                    Config.systemData = "smk";
                    break;
                case 7:
                    Config.systemData1 = "IMMOBILIZER";
                    Config.systemData = "immo";
                    break;
            }
            showMainDocument(true);
        }
    }

    /**
     * Pushes a fault list into the find-fault screen, creating the screen if needed. The animation
     * runs only when the frame is GONE, so calling this while the screen is open just refreshes
     * the list. The grid's visibility is not changed here.
     */
    public void showListErrorFindFault(ParamFindFaultModel paramFindFaultModel, ArrayList<LiveDataItem> liveDataItems, ArrayList<String> lError) {
        if (OBDFindFault == null) {
            frmOBDFindFault.removeAllViews();
            OBDFindFault = new OBDFindFault(activity);
            frmOBDFindFault.addView(OBDFindFault);
        }
        if (frmOBDFindFault.getVisibility() == View.GONE)
            Utils.showViewAnimation(activity, frmOBDFindFault, true, 300);
        OBDFindFault.showListError(paramFindFaultModel, liveDataItems, lError);
    }

    private void updateVersion() {
    }

    /**
     * Applies the menu-hidden setting: 4 grid columns when true, 3 when false. A new layout
     * manager and adapter are built from lDetailDetail each time. The setting is then pushed to
     * each sub-screen that already exists; screens created later are not updated by this call. The
     * find-fault screen receives it through setWidthViewPDF instead.
     */
    public void changeHideManu(boolean isHideManu) {
        listMenu.setHasFixedSize(false);
        listMenu.setLayoutManager(new GridLayoutManager(getContext(), isHideManu ? 4 : 3));
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, "https://assets.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/", this);
        listMenu.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");
        if (viewMenuSystemOption != null)
            viewMenuSystemOption.changeHideManu(isHideManu);
        if (viewMainTypeVehicle != null)
            viewMainTypeVehicle.changeHideManu(isHideManu);
        if (viewMainTypeVehicleOther != null)
            viewMainTypeVehicleOther.changeHideManu(isHideManu);
        if (viewMainTypeState != null)
            viewMainTypeState.changeHideManu(isHideManu);
        if (viewMainTypeSearchVehicle != null)
            viewMainTypeSearchVehicle.changeHideManu(isHideManu);
        if (ecuTestMenu != null)
            ecuTestMenu.changeHideManu(isHideManu);
        if (OBDFindFault != null)
            OBDFindFault.setWidthViewPDF(isHideManu);
        if (viewMainType != null)
            viewMainType.changeHideManu(isHideManu);
        if (OBDLiveData != null)
            OBDLiveData.changeHideManu(isHideManu);
        if (ecuTestMenuSensor != null)
            ecuTestMenuSensor.changeHideManu(isHideManu);
        if (ecuTestDetail != null)
            ecuTestDetail.changeHideManu(isHideManu);
        if (scuTestDetail != null)
            scuTestDetail.changeHideManu(isHideManu);
        if (OBDOdo != null)
            OBDOdo.changeHideManu(isHideManu);
        if (SMKScuProgramming != null)
            SMKScuProgramming.changeHideManu(isHideManu);
        if (ecuTestMenuSensorDetail != null)
            ecuTestMenuSensorDetail.changeHideManu(isHideManu);
        if (OBDSet0TPS != null)
            OBDSet0TPS.changeHideManu(isHideManu);
        if (OBDActuators != null)
            OBDActuators.changeHideManu(isHideManu);
        if (OBDFindFaultCDNC != null)
            OBDFindFaultCDNC.changeHideManu(isHideManu);
        if (viewVoltage != null)
            viewVoltage.changeHideManu(isHideManu);
        if (obdStartCDNC != null)
            obdStartCDNC.changeHideManu(isHideManu);
    }

    /**
     * Handles a tile tap after playing a beep. In test mode, or when the last reply was 'EXIT' and
     * a hardware version is known, the tile opens at once. Otherwise it marks the tile as pending,
     * clears theLastReceiverData, calls CheckOutFunction with 19 and 6000L and stores posView;
     * SendData opens the tile when 'SUCCESS' or 'EXIT' arrives. Without a connection, only a
     * notification popup appears.
     */
    @Override
    public void callbackDetail(int posView, String systemData, String systemData1, String systemData2, String title, int type, int nextScreenId) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        if (Config.TEST_NOT_CONNECT || Config.checkConnect) {
            if (Config.TEST_NOT_CONNECT || (Config.theLastReceiverData.equals("EXIT") && !Config.versionHardware.trim().equals(""))) {
                NextFunction(posView);
                return;
            }
            isWaitingOutFun = true;
            Config.theLastReceiverData = "";
            activity.CheckOutFunction(19, 6000L);
            posViewMain = posView;
        } else {
            UtilDialog.showPupupPublic(activity, false, activity.getString(R.string.notification5), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                }
            });

        }
    }
}
