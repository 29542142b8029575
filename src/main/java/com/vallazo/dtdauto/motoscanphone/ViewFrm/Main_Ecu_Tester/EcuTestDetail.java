/*
 * Runs guided, step-by-step ECU and sensor tests inside a FrameLayout. Each step speaks and shows
 * a text and an image through viewContent, sends bracket-framed command bytes through the host
 * MainActivity, and reads the comma-separated replies that the activity hands back to
 * receiverData. One integer, POS_STEP_ECU_TESTER, is the state everything shares: onClickBtnNext
 * moves it on Next, receiverData moves it on device replies, onClickBtnPrev treats Prev as a "no"
 * at two steps, and unlisted steps end with activity.onBackPressed. typeOption picks one of four
 * flows: HALL_CKP, IACV_ISCV, the sensor family (options containing MAP, TP, ECT, IAT or O2S), and
 * an ECU fault scan for anything else. initData must run after construction and before any button
 * or reply, since it sets the labels and image paths every step reads, and clearData resets
 * counters, pending ticks and the shared search list between runs.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_Ecu_Tester;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.CheckLocation;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.ViewContent;
import com.vallazo.dtdauto.motoscanphone.View.ViewHall;
import com.vallazo.dtdauto.motoscanphone.View.ViewHallTable;
import com.vallazo.dtdauto.motoscanphone.View.ViewLoadding;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.ViewFrmGraphicSensor;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.AdvancedDiagnosticsAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackViewContent;
import com.vallazo.dtdauto.motoscanphone.callback.CallbackFinish;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.model.LiveDataItem;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.model.ParamFindFaultModel;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class EcuTestDetail extends FrameLayout implements View.OnClickListener, AdvancedDiagnosticsAdapter.Callback {
    private String TAG = "EcuTestDetail";
    private Context context;
    private MainActivity activity;
    private View rootView;
    @BindView(R.id.rlGraphic)
    FrameLayout rlGraphic;
    /**
     * Created lazily by showFrmGraphic and then kept; the streaming branches of receiverData call
     * loadData on it, so they rely on showFrmGraphic(true) having run at least once before samples
     * arrive.
     */
    ViewFrmGraphicSensor viewFrmGraphic;
    @BindView(R.id.lnViewGraphic)
    LinearLayout lnViewGraphic;

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    /**
     * Loading panel around viewLoadding; StepByStep shows it when a step asks for loading,
     * setWidthViewLoadding fits its size, and showLoaddingPercent writes the ticking percentage
     * into viewLoadding inside it.
     */
    @BindView(R.id.lnViewLoadding)
    RelativeLayout lnViewLoadding;

    @BindView(R.id.viewLoadding)
    ViewLoadding viewLoadding;

    @BindView(R.id.viewContent)
    ViewContent viewContent;

    /**
     * Row holding btnType1 to btnType6; StepByStep shows it only while the step image path
     * contains one of the connector image names set by configDlc, so the buttons can be reached
     * only on the connector-selection screen.
     */
    @BindView(R.id.rlBtnClick1)
    HorizontalScrollView rlBtnClick1;

    // mode ECU tester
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
    /**
     * btnType5 and btnType6 are shown or hidden by configDlc from the length of arDlcLink, which
     * keeps the index of every visible button inside that array when selectBtn reads it.
     */
    @BindView(R.id.btnType6)
    TextView btnType6;


    /**
     * Result picture for the hall test; receiverData gives it one base drawable plus four channel
     * drawables, chosen per type label and, for mixed results, per channel token through
     * setDrawHall.
     */
    @BindView(R.id.rlViewHall)
    ViewHall rlViewHall;
    @BindView(R.id.viewHallTable)
    ViewHallTable viewHallTable;

    /**
     * Lists the five menu entries built in initView; it starts hidden, is hidden again by
     * clearData and callBack, and is revealed by onClickBtnNext step 4 for listed vehicle ids.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    AdvancedDiagnosticsAdapter adapter;

    /**
     * Main-thread handler carrying the delayed percentage ticks of showLoaddingPercent; clearData,
     * showLoaddingPercent itself and the THTPS0 and THTPS1 replies drop all its pending posts, so
     * older ticks cannot overwrite newer text.
     */
    Handler handler1;
    /**
     * Base path for step images; getLinkUrl appends one folder per vehicle id to form linkUrl,
     * while the hall and IACV flows append image file names to this base directly.
     */
    String linkUrlDetail = "https://assets.example/MOTOSCAN_TAB/listVehicle/icon/EcuTestter/";
    /**
     * Rebuilt by initData on every run as the base path plus one sensor sub-folder picked from
     * rowOptionDetail; the sensor flow then appends image file names to it.
     */
    String linkUrlDetailSensorTP = "https://assets.example/MOTOSCAN_TAB/listVehicle/icon/EcuTestter/SensorTP/";
    /**
     * Base path for connector images; selectBtn appends one arDlcLink entry and ".png".
     */
    String linkUrlDlc = "https://assets.example/MOTOSCAN_TAB/listVehicle/icon/DLC/";

    /**
     * Per-vehicle image folder for the ECU scan flow; empty until getLinkUrl matches an id, and an
     * id matching no case keeps whatever the last matched id left here.
     */
    String linkUrl = "";
    /**
     * Display label of the test. The hall flow compares it with three exact HALL CKP label strings
     * to choose cable images and result drawables; any other label leaves those choices unchanged.
     */
    String type;
    String idCar;
    /**
     * Row option that selects the flow in onClickBtnNext, onClickBtnPrev, receiverData and
     * getDimissStep; the sensor checks use contains, so one option text carries both a sensor name
     * and a brand tag that later branches test separately.
     */
    String typeOption;
    String urlLink;
    /**
     * Cable label for the ECU scan cable screen, built by getLinkUrl from a string resource plus a
     * part-number suffix.
     */
    String textCable = "";
    int text = 0;
    Boolean isStartting = false;
    /**
     * These four IACV image names are set by getLinkUrl only when the option is IACV_ISCV and
     * hexaTypeCar is 2 or 3; otherwise they keep their previous values, empty at first.
     */
    String strLinkIACVSuccess = "";
    String strLinkIACVFail = "";
    String strCableIACV = "";
    String strWorking = "";
    /**
     * Icon attached to each fault row; getLinkUrl resets it to the generic engine icon on every
     * call and replaces it with a per-folder error icon for some vehicle groups.
     */
    String iconEcu = "";
    /**
     * Connector image names chosen by configDlc; its length sets the visibility of btnType5 and
     * btnType6, and selectBtn indexes it directly with the pressed button's position 0 to 5.
     */
    String[] arDlcLink;

    /**
     * Backing list of the menu adapter; filled once in initView with five entries sharing one icon
     * name.
     */
    ArrayList<MotoTabOption> lItem = new ArrayList<>();

    /**
     * Sensor working values kept across receiverData calls and reset by clearData. Several change
     * meaning per sensor: posTPSensorMax counts stream samples for every sensor, and
     * valueTPSensorMax holds the TP peak, the IAT reading at sample 10, or the highest throttle
     * reading in the second MAP branch.
     */
    float valueTPSensor = 0;
    float valueTPSensorMax = 0;
    float valueTPSensorMin = 0;
    int posTPSensorMax = 0;
    int posMaxTPSensorMax = 0;
    int posMaxECTSensorMax = 0;
    /**
     * Counts identification retries in the REQ handling; once it is nonzero, a second empty
     * vehicle search reports an error instead of retrying again.
     */
    int POS_RETURN_YAMAHA = 0;

    /**
     * O2S swing tracking: valueO2SHistory is the previous sample, posO2SIncrease the last
     * direction, valueO2SDetal the sum of peak-minus-trough swings and posO2SDetal their count.
     * valueMAPSensor1 and valueMAPSensor2 are reused as MAP readings, as the latest O2S peak and
     * trough, and as the previous ECT sample.
     */
    float valueO2SHistory = 0;
    float valueO2SDetal = 0;
    float posO2SDetal = 0;
    boolean posO2SIncrease = false;
    boolean isTH1EctSensor = false;
    float valueMAPSensor1 = 0;
    float valueMAPSensor2 = 0;

    /**
     * deltaECT is a running sum: of O2S readings in the O2S branch, and of sample-to-sample ECT
     * change in the ECT branch.
     */
    float posDeltaECT = 1;
    float deltaECT = 0;

    /**
     * valueTMT is the ambient temperature, set from the weather reply in getTMT or from typed
     * input in getValueEditText; valueECTStart and valueRPMStart come from the ECT TH1 reply and
     * drive step 25.
     */
    float valueTMT = 0;
    float valueECTStart = 0;
    float valueRPMStart = 0;

    /**
     * Sample list shared by the two MAP branches: trough values in the branch for the first exact
     * MAP option, and a running window of raw readings during the first 21 samples in the other.
     */
    ArrayList<Float> valueMapSensorMin;
    int posValueMapSensorMin = 0;

    public EcuTestDetail(Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException unless the context is a MainActivity, and every later
        // step calls that activity for speech, sound, dialogs and byte sending.
        activity = (MainActivity) context;

        initView();
    }

    /**
     * Current step of the active flow. The ECU scan uses 0 to 6, the hall and IACV flows 0 to 4,
     * and the sensor flow adds 10 to 13, 20 to 22, 25, 30, 99, 999, 1000 and 1111; any value a
     * flow's switch does not list sends Next to activity.onBackPressed.
     */
    int POS_STEP_ECU_TESTER = 0;

    private void initView() {
        // Inflated with a null parent, so the layout root's own XML layout attributes are dropped;
        // addView then gives it this FrameLayout's default params.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_ecutest, null);
        addView(rootView);
        // rootView and rlMain get this listener only so their taps are consumed; onClick beeps for
        // them and matches no button case.
        rootView.setOnClickListener(this);
        // Binding must come before the listener and adapter setup below, because every @BindView
        // field stays null until ViewBinder.bind fills it from rootView.
        ViewBinder.bind(rootView, this);
        rlMain.setOnClickListener(this);
        handler1 = new Handler();

        // Five menu entries; callBack treats position 0 specially and sends every other position
        // on to onClickBtnNext.
        String[] gr5 = {activity.getString(R.string.ECUTest_menu_9), activity.getString(R.string.ECUTest_menu_10)
                , activity.getString(R.string.ECUTest_menu_11), activity.getString(R.string.ECUTest_menu_12)
                , activity.getString(R.string.ECUTest_menu_13)};
        for (String s : gr5)
        {
            MotoTabOption item = new MotoTabOption();
            item.setNameOp(s);
            item.setUrlImageOp("ico_cdnn.png");
            lItem.add(item);
        }

        adapter = new AdvancedDiagnosticsAdapter(activity, lItem, EcuTestDetail.this);
        recyclerview.setHasFixedSize(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        recyclerview.setAdapter(adapter);
        // The menu starts hidden; onClickBtnNext step 4 reveals it for listed vehicle ids.
        Utils.showViewAnimation(activity, recyclerview, false, 0);

        btnType1.setOnClickListener(this);
        btnType2.setOnClickListener(this);
        btnType3.setOnClickListener(this);
        btnType4.setOnClickListener(this);
        btnType5.setOnClickListener(this);
        btnType6.setOnClickListener(this);

        // Created here so clearData can clear it even before any MAP run.
        valueMapSensorMin = new ArrayList<>();
    }

    /**
     * Shows or hides the live graph. The graph view is built once and reused: each show
     * re-initialises it with the current typeOption and each hide clears its data. StepByStep
     * calls this with false on every step, so a step that needs the graph must call it with true
     * after its StepByStep call, as steps 3, 5 and 12 do.
     */
    private void showFrmGraphic(Boolean isShow) {
        lnViewGraphic.setVisibility(isShow ? VISIBLE : GONE);
        if (isShow) {
            if (viewFrmGraphic == null) {
                rlGraphic.removeAllViews();
                viewFrmGraphic = new ViewFrmGraphicSensor(activity);
                rlGraphic.addView(viewFrmGraphic);
            }
            viewFrmGraphic.initData(typeOption);
        } else {
            if (viewFrmGraphic != null) {
                viewFrmGraphic.clearData();
            }
        }
    }

    /**
     * Picks the connector image set: six names for the first brand string and four for the second.
     * Button 5 is visible at five or more names and button 6 only at six, so with the four-name
     * set both are gone and selectBtn sees only positions 0 to 3. Any other argument leaves
     * arDlcLink as it was.
     */
    public void configDlc(String idCarDlc) {
        Log.e(TAG, "configDlc: " + idCarDlc);
        switch (idCarDlc) {
            case "YAMAHA":
                arDlcLink = new String[]{"Yamaha_dlc_k1", "Yamaha_dlc_k2", "Yamaha_dlc_k3", "Yamaha_dlc_k4", "Yamaha_dlc_k5", "Yamaha_dlc_k6"};
                break;
            case "HONDA":
                arDlcLink = new String[]{"Honda_dlc_k1", "Honda_dlc_k2", "Honda_dlc_k3", "Honda_dlc_k4"};
                break;
            default:
                break;
        }
        btnType5.setVisibility(arDlcLink.length >= 5 ? VISIBLE : GONE);
        btnType6.setVisibility(arDlcLink.length < 6 ? GONE : VISIBLE);
    }

    /**
     * Returns the view to idle between runs: hides the menu, loading panel, hall views and
     * connector row, stops loading and runtime in the two child views, drops pending percentage
     * ticks and zeroes the stream counters and sums. It also sets step 0 and clears the shared
     * search list in Config.dataMotoTab.
     */
    public void clearData() {
        Utils.showViewAnimation(activity, recyclerview, false, 0);
        POS_STEP_ECU_TESTER = 0;
        viewLoadding.stopLoadding();
        viewContent.stopRuntime();
        lnViewLoadding.setVisibility(GONE);
        isStartting = false;
        // Without this, percentage ticks already posted would keep writing into viewLoadding after
        // the reset.
        if (handler1 != null) {
            handler1.removeCallbacksAndMessages(null);
        }

        rlViewHall.setVisibility(GONE);
        viewHallTable.setVisibility(GONE);

        valueTPSensor = 0;
        valueTPSensorMax = 0;
        valueTPSensorMin = 0;
        posTPSensorMax = 0;
        posMaxTPSensorMax = 0;
        POS_RETURN_YAMAHA = 0;

        valueMAPSensor1 = 0;
        valueMAPSensor2 = 0;
        posMaxECTSensorMax = 0;
        valueO2SHistory = 0;
        valueO2SDetal = 0;
        posO2SDetal = 0;
        posDeltaECT = 1;
        deltaECT = 0;
        valueTMT = 0;
        posO2SIncrease = false;

        rlBtnClick1.setVisibility(GONE);
        // The REQ reply appends to this shared list, and whether it is empty decides the retry
        // path, so it must start empty for each run.
        Config.dataMotoTab.getlDetailDetailSearch().clear();

        valueMapSensorMin.clear();
        posValueMapSensorMin = 0;

    }

    /**
     * Maps a vehicle id to its image folder in linkUrl and its cable label in textCable, then, for
     * IACV_ISCV only, picks the four IACV image names by hexaTypeCar. An id matching no case
     * leaves linkUrl and textCable from the previous call; a hexaTypeCar other than 2 or 3 leaves
     * the IACV names unchanged.
     */
    private void getLinkUrl(String idCarId, String option) {
        // Reset on every call; only the groups that assign an error_ecu.png path override it, so
        // other vehicles show the generic engine icon on their fault rows.
        iconEcu = Config.linkIconOption + "ic_ecutester_engine.png";
        switch (idCarId) {
            case "LEAD_110":
            case "SCR_110":
                linkUrl = linkUrlDetail + "LEAD09SCR/";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: LEAD09-SCR)";
                break;
            case "LEAD_110_2012":
            case "AIR_BLADE_2008_2010":
            case "CLICK_2009":
            case "WINNER":
            case "AIR_BLADE_2008_2010_thai":
                linkUrl = linkUrlDetail + "LEAD12AB08/";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: LEAD12-AB08)";
                break;
            case "AIR_BLADE_2011_2012":
            case "CLICK_2010":
            case "VISION_2011_2012":
                linkUrl = linkUrlDetail + "AB11VS11/";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: AB11-VS11)";
                break;
            case "WAVE_110_AT":
            case "WAVE_RSX_FI_AT":
                linkUrl = linkUrlDetail + "WAVEAT/";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: WAVE AT)";
                break;
            case "WAVE_RSX_FI":
            case "WAVE_2008":
            case "WAVE_2009":
            case "WAVE_2011":
            case "WAVE_125":
            case "FUTURE_125_FI":
                linkUrl = linkUrlDetail + "F125WA10/";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: F125-WA10)";
                break;
            case "SIRIUS_RC_FI":
            case "NOUVO_SX_STD":
            case "NOUVO_SX_GP":
            case "NOUVO_SX_RC":
                linkUrl = linkUrlDetail + "NOVSI16/";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: NOV-SI16)";
                break;
            case "SHi_NK":
                linkUrl = linkUrlDetail + "SH150PS/";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: SH150-PS)";
                break;
            case "FUTURE_X_FI":
            case "FUTURE_NEO_FI":
                linkUrl = linkUrlDetail + "FUXNEO/";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: FUX-NEO)";
                break;
            case "JUPITER_FI_GRAVITA":
            case "JUPITER_FI_GREEN":
            case "JUPITER_FI_GP":
            case "JUPITER_FI_RC":
            case "JANUS_STANDARD":
                linkUrl = linkUrlDetail + "JUPITER16/";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: JUPITER-16)";
                break;
            case "LEAD_125_2013_2015":
            case "LEAD_125_2016_2017":
                linkUrl = linkUrlDetail + "LD13_2014/";
                iconEcu = linkUrl + "error_ecu.png";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: LD13-14)";
                break;
            case "LEAD_125_2018_2019":
            case "SHMODE_2015_2017":
            case "SHMODE_2018_2019":
            case "CLICK_2012_2014":
            case "AIR_BLADE_2013_2015":
            case "AIR_BLADE_2018_2019":
            case "VARIO_150_2014_2017":
                linkUrl = linkUrlDetail + "AB13_LD19/";
                iconEcu = linkUrl + "error_ecu.png";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: AB13-LD19)";
                break;

            case "SH_125_150_125D_150D_SM_2014_2017":
                linkUrl = linkUrlDetail + "SH15_2016/";
                iconEcu = linkUrl + "error_ecu.png";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: SH15-16)";
                break;
            case "CLICK_2015_2017":
            case "AIR_BLADE_2016_2017":
                linkUrl = linkUrlDetail + "AB15_2017/";
                iconEcu = linkUrl + "error_ecu.png";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: AB15-17)";
                break;
            case "SH_125_150_125D_150D_SM_2018_2019":
            case "PCX_2015_2017":
            case "PCX_2018_2020":
                linkUrl = linkUrlDetail + "SH17_PX18/";
                iconEcu = linkUrl + "error_ecu.png";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: SH17-PX18)";
                break;
            case "CLICK_2018_2020":
            case "CLICK_2018_2020_SMK":
                linkUrl = linkUrlDetail + "CV18_19/";
                iconEcu = linkUrl + "error_ecu.png";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: CV18-19)";
                break;
            case "VISION_2013_2015":
            case "VISION_2016_2017":
            case "VISION_2018_2019":
                linkUrl = linkUrlDetail + "VS13_2019/";
                iconEcu = linkUrl + "error_ecu.png";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: VS13-19)";
                break;

            case "SHMODE_2013_2014":
                linkUrl = linkUrlDetail + "SM13_2014/";
                iconEcu = linkUrl + "error_ecu.png";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: SM13-14)";
                break;
            case "EXCITER_CAMO_2018":
            case "EXCITER_RC_2018":
            case "EXCITER_MOV_2018":
            case "EXCITER_GP_2018":
                linkUrl = linkUrlDetail + "EXCITER18/";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: EXCITER-18)";
                break;
            case "EXCITER_RC_2019":
            case "EXCITER_MON_2019":
            case "EXCITER_MOV_2019":
            case "EXCITER_150_2019":
            case "EXCITER_DOX_2019":
            case "EXCITER_GP_2019":
                linkUrl = linkUrlDetail + "EXCITER19/";
                textCable = activity.getString(R.string.ECUTest_cable) + " (P/N: EXCITER-19)";
                break;
        }

        switch (option) {
            case "IACV_ISCV":
                // 2 and 3 are the only hexaTypeCar values with IACV images; receiverData uses the
                // same two values to choose the IACV failure text.
                switch (Config.inforStatic.getHexaTypeCar()) {
                    case 2:
                        strCableIACV = "iacv_honda.png";
                        strWorking = "working_iacv_honda.png";
                        strLinkIACVSuccess = "iacv_honda_success.png";
                        strLinkIACVFail = "iacv_honda_fail.png";
                        break;
                    case 3:
                        strCableIACV = "iace_yamaha.png";
                        strWorking = "working_iacv_yamaha.png";
                        strLinkIACVSuccess = "iacv_yamaha_success.png";
                        strLinkIACVFail = "iacv_yamaha_fail.png";
                        break;
                }
                break;
        }
    }

    /**
     * Starts a run. It stores the labels, builds paramFindFaultModel for the fault list, resolves
     * image paths and the connector set, and then either waits for an ambient temperature (IAT and
     * ECT options) or calls onClickBtnNext to draw the current step. POS_STEP_ECU_TESTER is not
     * reset here, so a reused view needs clearData first to begin at step 0.
     */
    public void initData(String type, String url, String rowOptionDetail, String idCar, String nameCar) {
        this.type = type;
        this.idCar = idCar;
        this.urlLink = url;
        this.typeOption = rowOptionDetail;
        this.paramFindFaultModel = new ParamFindFaultModel(type, url, rowOptionDetail, idCar, nameCar);
        // Same reset as in clearData, so REQ matching starts from an empty list even when
        // clearData was not called.
        Config.dataMotoTab.getlDetailDetailSearch().clear();
        Log.e(TAG, "initData: " + this.type);

        viewContent.setTitle(activity.getString(R.string.ECUTest_menu_4));

        getLinkUrl(idCar, rowOptionDetail);

        // Only an option text containing the one brand tag tested here gets the four-image
        // connector set; every other option, including hall, IACV and scan options, gets the
        // six-image set.
        if (rowOptionDetail.contains("HONDA")) {
            configDlc("HONDA");
        } else {
            configDlc("YAMAHA");
        }

        // Reset to the base path first so repeated initData calls do not stack sub-folders. The
        // first matching name wins, in the order TP, ECT, IAT, O2S, MAP, and an option with none
        // of them keeps the bare base folder.
        linkUrlDetailSensorTP = "https://assets.example/MOTOSCAN_TAB/listVehicle/icon/EcuTestter/";
        if (rowOptionDetail.contains("TP")) linkUrlDetailSensorTP += "SensorTP/";
        else if (rowOptionDetail.contains("ECT")) linkUrlDetailSensorTP += "SensorECT/";
        else if (rowOptionDetail.contains("IAT")) linkUrlDetailSensorTP += "SensorIAT/";
        else if (rowOptionDetail.contains("O2S")) linkUrlDetailSensorTP += "SensorO2S/";
        else if (rowOptionDetail.contains("MAP")) linkUrlDetailSensorTP += "SensorMAP/";

        Log.e(TAG, "initData: linkUrlDetailSensorTP " + linkUrlDetailSensorTP);


        // IAT and ECT are judged against ambient temperature, so a waiting screen (30000 ms
        // timeout, loading shown) comes first and the location lookup follows. With a location,
        // getTMT fetches the temperature; without one, step 999 makes the next onClickBtnNext show
        // the manual entry screen.
        if (rowOptionDetail.contains("IAT") || rowOptionDetail.contains("ECT")) {
            String ext = activity.getString(R.string.diagnostics_title_status) + activity.getString(R.string.ECUTest_contet_58);
            if (rowOptionDetail.contains("ECT")) {
                ext = activity.getString(R.string.diagnostics_title_status) + activity.getString(R.string.ECUTest_contet_59);
            }
            StepByStep(ext, "", false, false, linkUrlDetailSensorTP + "working.png", false, 30000, true, 0, 0);
            new CheckLocation(activity, new CheckLocation.OnGetLocationResponse() {
                @Override
                public void result(Location location) {
                    if (location != null) {
                        getTMT(location.getLatitude(), location.getLongitude());
                    } else {
                        POS_STEP_ECU_TESTER = 999;
                        onClickBtnNext();
                    }
                }
            });
        } else {
            onClickBtnNext();
        }
    }

    /**
     * Fetches the current temperature for the given coordinates from a public weather web API,
     * stores it in valueTMT and calls onClickBtnNext at the current step, 0 on a fresh run, to
     * draw the first sensor screen. A reply whose success field is "false", any parse failure (a
     * non-numeric temperature makes Float.parseFloat throw) and any exception while starting the
     * request all set step 999 instead, which leads to the manual entry screen.
     */
    private void getTMT(double latitude, double longitude) {
        try {
            HashMap<String, String> mParams = new HashMap<String, String>();
            Config.mNetwork().get("http://api.weatherstack.com/current?access_key=YOUR_WEATHERSTACK_ACCESS_KEY&query=" + latitude + ", " + longitude, mParams, new NetworkService.OnGetResult() {
                @Override
                public void result(String output) {
                    try {
                        JSONObject jsonParent = new JSONObject(output);
                        String success = Utils.getStringFromJSON(jsonParent, "success");
                        if (!success.equals("false")) {
                            String location = Utils.getStringFromJSON(jsonParent, "location");
                            JSONObject jsonLocation = new JSONObject(location);
                            Utils.getStringFromJSON(jsonLocation, "name");
                            Utils.getStringFromJSON(jsonLocation, "country");
                            String current = Utils.getStringFromJSON(jsonParent, "current");
                            JSONObject jsonCurrent = new JSONObject(current);
                            String temperature = Utils.getStringFromJSON(jsonCurrent, "temperature");
                            Utils.getStringFromJSON(jsonCurrent, "observation_time");
                            valueTMT = Float.parseFloat(temperature);
                            onClickBtnNext();
                        } else {
                            POS_STEP_ECU_TESTER = 999;
                            onClickBtnNext();
                        }
                    } catch (Exception r) {
                        DebugLog.loge(r);
                        POS_STEP_ECU_TESTER = 999;
                        onClickBtnNext();
                    }
                }
            });
        } catch (Exception r) {
            POS_STEP_ECU_TESTER = 999;
            onClickBtnNext();
            DebugLog.loge(r);
        }
    }

    /**
     * Every click beeps first; the six connector buttons map to positions 0 to 5 for selectBtn,
     * and clicks on rootView or rlMain match no case and do nothing more.
     */
    @Override
    public void onClick(View v) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        switch (v.getId()) {
            case R.id.btnType1:
                selectBtn(0);
                break;
            case R.id.btnType2:
                selectBtn(1);
                break;
            case R.id.btnType3:
                selectBtn(2);
                break;
            case R.id.btnType4:
                selectBtn(3);
                break;
            case R.id.btnType5:
                selectBtn(4);
                break;
            case R.id.btnType6:
                selectBtn(5);
                break;
        }
    }

    /**
     * Highlights the pressed connector button (white background and black text, the rest coloured
     * background and white text) and shows that connector's image with Prev and Next. position
     * must be below arDlcLink.length, which configDlc ensures by hiding buttons past the end. The
     * image path contains a connector name, so StepByStep keeps the button row visible here.
     */
    public void selectBtn(int position) {
        btnType1.setBackgroundResource(position == 0 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType1.setTextColor(Color.parseColor(position == 0 ? "#000000" : "#FFFFFF"));
        btnType2.setBackgroundResource(position == 1 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType2.setTextColor(Color.parseColor(position == 1 ? "#000000" : "#FFFFFF"));
        btnType3.setBackgroundResource(position == 2 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType3.setTextColor(Color.parseColor(position == 2 ? "#000000" : "#FFFFFF"));
        btnType4.setBackgroundResource(position == 3 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType4.setTextColor(Color.parseColor(position == 3 ? "#000000" : "#FFFFFF"));
        btnType5.setBackgroundResource(position == 4 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType5.setTextColor(Color.parseColor(position == 4 ? "#000000" : "#FFFFFF"));
        btnType6.setBackgroundResource(position == 5 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType6.setTextColor(Color.parseColor(position == 5 ? "#000000" : "#FFFFFF"));
        // Example: position 1 in the four-name set gives linkUrlDlc plus the second name plus
        // ".png".
        String extension = linkUrlDlc + arDlcLink[position] + ".png";
        StepByStep(activity.getString(R.string.diagnostics_title_notification), activity.getString(R.string.Engine_cable_1), false, false, extension, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
    }

    // Next
    private void onClickBtnNext() {
        // State machine for Next, also called directly by replies, getTMT, callBack and the
        // location callback. Each branch reads POS_STEP_ECU_TESTER for its flow, usually sets the
        // following step before drawing, and may call itself at once when a screen was dismissed
        // by the user, so one press can pass several steps. Steps a flow's switch does not list
        // leave the screen with activity.onBackPressed.
        Utils.managerOfSound(activity, null, R.raw.beep_04);
        if (typeOption.equals("HALL_CKP")) {
            switch (POS_STEP_ECU_TESTER) {
                // Step 1 is set before the recursive call, so a dismissed cable screen goes
                // straight to the connect prompt of step 1 in the same press.
                case 0:
                    POS_STEP_ECU_TESTER = 1;
                    if (type.equals("HALL CKP\n(HONDA)")) {
                        cableHall = "cable_hall.png";
                    } else if (type.equals("HALL CKP\n(YAMAHA)")) {
                        cableHall = "cable_hall_yamaha.png";
                    } else if (type.equals("HALL CKP\n(PIAGGIO)")) {
                        cableHall = "cable_hall_piaggio.png";
                    }
                    // DIMISS_CKPHALL_1 is written by getDimissStep in StepByStep; a stored "TRUE"
                    // skips this cable screen on later runs.
                    if (SharedPreference.get(activity, Config.Keys.DIMISS_CKPHALL_1, "").equals("TRUE")) {
                        onClickBtnNext();
                    } else {
                        StepByStep(activity.getString(R.string.diagnostics_title_request) + "\n" + activity.getString(R.string.ECUTest_cable_13), activity.getString(R.string.ECUTest_cable_15), false, false, linkUrlDetail + cableHall, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        viewContent.dimissStep();
                    }
                    break;
                case 1:
                    POS_STEP_ECU_TESTER = 2;
                    if (type.equals("HALL CKP\n(HONDA)")) {
                        cableHall = "cable_hall.png";
                    } else if (type.equals("HALL CKP\n(YAMAHA)")) {
                        cableHall = "cable_hall_yamaha.png";
                    } else if (type.equals("HALL CKP\n(PIAGGIO)")) {
                        cableHall = "cable_hall_piaggio.png";
                    }
                    StepByStep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.ECUTest_contet_9), "", false, false, linkUrlDetail + cableHall, false, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                    break;
                // Steps 2 and 3 both send the hall test frame without changing the step;
                // receiverData moves on with the TH5 and TH6 replies. The screen timeout is 200000
                // ms while checkStartFunction gets 10000 ms.
                case 2:
                case 3:
                    if (type.equals("HALL CKP\n(HONDA)")) {
                        cableHall = "working_hall.png";
                    } else if (type.equals("HALL CKP\n(YAMAHA)")) {
                        cableHall = "working_hall_yamaha.png";
                    } else if (type.equals("HALL CKP\n(PIAGGIO)")) {
                        cableHall = "working_hall_piaggio.png";
                    }
                    StepByStep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.ECUTest_contet_12), "", false, false, linkUrlDetail + cableHall, false, 200000, true, 0, 0);
                    // Every start frame in this class has this shape: '[', 0x04, the
                    // getHexaTypeCar, getHexaState and getHexaIdCar values from
                    // Config.inforStatic, one function byte, then ']'. The function byte differs
                    // per flow: 0x03 here, 0x02 for IACV, 0x01 for the ECU scan, and 0x05 followed
                    // by a sensor code for sensors.
                    byte[] fBytes = new byte[]{(byte) '[', (byte) 0x04, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), (byte) 0x03, (byte) ']'};
                    activity.checkStartFunction("EcuTestDetail", fBytes, 10000);
                    break;
                // Step 4, set by every hall result, lands here, so Next on a result screen leaves
                // it.
                default:
                    activity.onBackPressed();
                    break;
            }
        } else if (typeOption.equals("IACV_ISCV")) {
            switch (POS_STEP_ECU_TESTER) {
                case 0:
                    POS_STEP_ECU_TESTER = 1;
                    // As in the hall flow, a stored "TRUE" under DIMISS_IACV_1 skips the cable
                    // screen and runs step 1 in the same press.
                    if (SharedPreference.get(activity, Config.Keys.DIMISS_IACV_1, "").equals("TRUE")) {
                        onClickBtnNext();
                    } else {
                        StepByStep(activity.getString(R.string.diagnostics_title_request) + "\n" + activity.getString(R.string.ECUTest_cable_12), activity.getString(R.string.ECUTest_cable_15), false, false, linkUrlDetail + strCableIACV, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        viewContent.dimissStep();
                    }
                    break;
                case 1:
                    // Step 1 sends the IACV frame without changing the step; receiverData acts
                    // only on a reply arriving while the step is still 1.
                    StepByStep(activity.getString(R.string.ECUTest_contet_3), "", false, false, linkUrlDetail + strWorking, false, 120000, true, 0, 0);
                    byte[] fBytes = new byte[]{(byte) '[', (byte) 0x04, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), (byte) 0x02, (byte) ']'};
                    activity.checkStartFunction("EcuTestDetail", fBytes, 10000);
                    break;
                // Step 3 is the question set by receiverData when both IACV fields read TH3. Next
                // here counts as yes and shows success, while Prev in onClickBtnPrev counts as no
                // and shows failure; both send 0xbb and set step 4, so the following Next exits.
                case 3:
                    Utils.managerOfSound(activity, null, R.raw.noti_success);
                    POS_STEP_ECU_TESTER = 4;
                    StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_7), "", false, false, linkUrlDetail + strLinkIACVSuccess, true, 0, false, 0, R.drawable.btn_next);
                    activity.makeChangeByte("EcuTestDetail", "", new byte[]{(byte) 0xbb}, 0);
                    break;
                default:
                    activity.onBackPressed();
                    break;
            }
        } else if (typeOption.contains("MAP") || typeOption.contains("TP") || typeOption.contains("ECT") || typeOption.contains("IAT") || typeOption.contains("O2S")) {
            String ext = "";
            switch (POS_STEP_ECU_TESTER) {
                // Step 0 draws the intro for the sensor; ECT gets the No and Yes button drawables,
                // the others Prev and Next. An option text holding two sensor names shows the
                // first match in the order TP, MAP, ECT, O2S, IAT.
                case 0:
                    POS_STEP_ECU_TESTER = 1;
                    if (typeOption.contains("TP")) {
                        ext = activity.getString(R.string.ECUTest_contet_32);
                        StepByStep(activity.getString(R.string.diagnostics_title_notification), ext, false, false, linkUrlDetailSensorTP + "ico_TP.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (typeOption.contains("MAP")) {
                        ext = activity.getString(R.string.ECUTest_contet_40);
                        StepByStep(activity.getString(R.string.diagnostics_title_notification), ext, false, false, linkUrlDetailSensorTP + "ico_TP.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (typeOption.contains("ECT")) {
                        ext = activity.getString(R.string.ECUTest_contet_55);
                        StepByStep(activity.getString(R.string.diagnostics_title_notification), ext, false, false, linkUrlDetailSensorTP + "ECT_normal.png", true, 0, false, R.drawable.btn_no, R.drawable.btn_yes);
                    } else if (typeOption.contains("O2S")) {
                        ext = activity.getString(R.string.ECUTest_contet_56);
                        StepByStep(activity.getString(R.string.diagnostics_title_notification), ext, false, false, linkUrlDetailSensorTP + "O2.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (typeOption.contains("IAT")) {
                        ext = activity.getString(R.string.ECUTest_contet_57);
                        StepByStep(activity.getString(R.string.diagnostics_title_notification), ext, false, false, linkUrlDetailSensorTP + "iat.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 1:
                    // The first exact MAP option string, ECT and IAT pass through the extra screen
                    // of step 1111 before step 2; the rest go straight to step 2. Unless
                    // dismissed, the connector screen from selectBtn(0) is drawn next, and its
                    // Next lands back in this method at the new step.
                    if (typeOption.equals("MAP\n(HONDA)") || typeOption.contains("ECT") || typeOption.contains("IAT")) {
                        POS_STEP_ECU_TESTER = 1111;
                    } else {
                        POS_STEP_ECU_TESTER = 2;
                    }
                    if (SharedPreference.get(activity, Config.Keys.DIMISS_SENSOR_1, "").equals("TRUE")) {
                        onClickBtnNext();
                    } else {
                        selectBtn(0);
                        viewContent.dimissStep();
                    }
                    break;
                case 1111:
                    POS_STEP_ECU_TESTER = 2;
                    StepByStep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.ECUTest_contet_49), "", false, false, linkUrlDetailSensorTP + "ico_switch.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                    break;
                case 2:
                    // Sensor code for the start frame: TP 1, MAP 2, IAT 3, ECT 4, O2S 5, and 0 if
                    // none match. 91 and 93 are the character codes of '[' and ']', so this frame
                    // has the same brackets as the others; the device gets 120000 ms, equal to the
                    // screen timeout.
                    int hexaTypeVehivle;
                    if (typeOption.contains("TP")) {
                        ext = activity.getString(R.string.ECUTest_contet_33);
                        hexaTypeVehivle = 1;
                    } else if (typeOption.contains("MAP")) {
                        ext = activity.getString(R.string.ECUTest_contet_46);
                        hexaTypeVehivle = 2;
                    } else if (typeOption.contains("IAT")) {
                        ext = activity.getString(R.string.ECUTest_contet_58);
                        hexaTypeVehivle = 3;
                    } else if (typeOption.contains("ECT")) {
                        ext = activity.getString(R.string.ECUTest_contet_59);
                        hexaTypeVehivle = 4;
                    } else if (typeOption.contains("O2S")) {
                        ext = activity.getString(R.string.ECUTest_contet_60);
                        hexaTypeVehivle = 5;
                    } else {
                        hexaTypeVehivle = 0;
                    }
                    StepByStep(activity.getString(R.string.diagnostics_title_status) + ext, "", false, false, linkUrlDetailSensorTP + "working.png", false, 120000, true, 0, 0);
                    byte[] fBytes = new byte[]{91, 4, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), (byte) 0x05, (byte) hexaTypeVehivle, 93};
                    activity.checkStartFunction("EcuTestDetail", fBytes, 120000);
                    break;
                case 3:
                case 5:
                    // Steps 3 and 5 both start or restart streaming: the step becomes 3, the graph
                    // is shown after StepByStep (which hides it) and 0xaa is sent, and
                    // receiverData then handles each sample at step 3. The screen timeout is
                    // 120000 ms for ECT, 300000 ms for IAT and 1 for the others.
                    POS_STEP_ECU_TESTER = 3;
                    long timeReturn;
                    if (typeOption.contains("TP")) {
                        ext = activity.getString(R.string.ECUTest_contet_47);
                        timeReturn = 1;
                    } else if (typeOption.contains("MAP")) {
                        ext = activity.getString(R.string.ECUTest_contet_46);
                        timeReturn = 1;
                    } else if (typeOption.contains("ECT")) {
                        ext = activity.getString(R.string.ECUTest_contet_109).replace("XXXX", "ECT");
                        timeReturn = 120000;
                    } else if (typeOption.contains("IAT")) {
                        ext = activity.getString(R.string.ECUTest_contet_109).replace("XXXX", "IAT");
                        timeReturn = 300000;
                    } else if (typeOption.contains("O2S")) {
                        ext = activity.getString(R.string.ECUTest_contet_109).replace("XXXX", "O2S");
                        timeReturn = 1;
                    } else {
                        timeReturn = 1;
                    }
                    StepByStep(activity.getString(R.string.diagnostics_title_request) + ext, "", false, false, "" + linkUrlDetailSensorTP, false, timeReturn, false, 0, 0);
                    showFrmGraphic(true);
                    activity.makeChangeByte("EcuTestDetail", "", new byte[]{(byte) 0xaa}, 0);
                    break;
                case 4:
                    // Step 4 is set by the retry cases of the TP and first MAP streams; it clears
                    // the sample counter and shows the throttle prompt again, and Next at the
                    // resulting step 5 restarts the stream through the case above.
                    POS_STEP_ECU_TESTER = 5;
                    posTPSensorMax = 0;
                    if (typeOption.contains("TP")) {
                        ext = activity.getString(R.string.ECUTest_contet_34);
                    } else if (typeOption.contains("MAP") || typeOption.contains("O2S")) {
                        ext = activity.getString(R.string.ECUTest_contet_41);
                    } else if (typeOption.contains("ECT")) {
                        ext = "Tắt máy chờ ECT giảm dưới 65°C";
                    }
                    StepByStep(activity.getString(R.string.diagnostics_title_request) + ext, "", false, false, linkUrlDetailSensorTP + "ico_vantayga.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                    break;
                case 10:
                    // Step 10 is set when the second MAP branch sees low RPM at sample 21. This
                    // case has no break, so it falls into step 11 at once and the working screen
                    // replaces the prompt just drawn; samples at step 11 are handled by
                    // receiverData like those at step 3.
                    POS_STEP_ECU_TESTER = 11;
                    posTPSensorMax = 0;
                    ext = activity.getString(R.string.diagnostics_title_request);
                    ext += activity.getString(R.string.ECUTest_contet_41);
                    StepByStep(ext, "", false, false, linkUrlDetailSensorTP + "ico_vantayga.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                    // falls through to the working status screen
                case 11:
                    StepByStep(activity.getString(R.string.diagnostics_title_status) + activity.getString(typeOption.contains("TP") ? R.string.ECUTest_contet_33 : R.string.ECUTest_contet_46), "", false, false, linkUrlDetailSensorTP + "working.png", false, 120000, true, 0, 0);
                    break;
                case 12:
                    // Step 12 follows an idle pass or a too-small throttle swing in the second MAP
                    // branch. It redraws the graph and sets step 13, where receiverData resumes
                    // counting samples; no new start byte is sent here.
                    POS_STEP_ECU_TESTER = 13;
                    StepByStep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.ECUTest_contet_47), "", false, false, "" + linkUrlDetailSensorTP, false, 1, false, 0, 0);
                    showFrmGraphic(true);
                    break;
                case 20:
                    // Step 20 is the O2S result that asks the user to confirm: Next sets 21 with
                    // the good picture and the following Next exits, while Prev in onClickBtnPrev
                    // sets 22 with the failure text.
                    POS_STEP_ECU_TESTER = 21;
                    StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_61), "", false, false, linkUrlDetailSensorTP + "O2_good.png", false, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                    break;
                // Step 25 uses valueECTStart and valueRPMStart from the TH1 reply. Pressing next
                // after a cooling prompt goes to step 2, which takes a new reading.
                case 25:
                    String textTem;
                    String posTem;
                    // Worked example with valueTMT 30, so valueTMT2 is 32: an ECT start of 42 or
                    // more opens the two-button dialog, 22 or less fails, 27 to 37 inclusive sets
                    // isTH1EctSensor true, and above 22 to below 27 or above 37 to below 42 sets
                    // it false; both of those go to step 5. An RPM above 1000 in the TH1 reply
                    // overrides all of these and ends at step 6.
                    if (valueRPMStart > 1000) {
                        POS_STEP_ECU_TESTER = 6;
                        textTem = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_65);
                        posTem = "";
                        ext = "ico_switch.png";
                    } else {
                        float valueTMT2 = valueTMT + 2;
                        if (valueECTStart >= valueTMT2 + 10) {
                            POS_STEP_ECU_TESTER = 30;
                            Utils.managerOfSound(activity, null, R.raw.noti_fail);
                            // Step 30 is set before the dialog so both answers start from it: prev
                            // returns to step 2 with the cooling prompt, so the next Next re-reads
                            // the sensor; next only draws a failure screen and keeps step 30,
                            // whose Next exits.
                            UtilDialog.showPupupPublicTwoButton(activity, true, activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_104), activity.getString(R.string.txt_btn_back_1), activity.getString(R.string.txt_btn_next_1), new UtilDialog.CallBackPublicTwoButton() {
                                @Override
                                public void prev() {
                                    POS_STEP_ECU_TESTER = 2;
                                    String ext = (activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_63)).replace("XXXX", "80");
                                    StepByStep(ext, "", false, false, linkUrlDetailSensorTP + "Ect_fail.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                                }

                                @Override
                                public void next() {
                                    StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_66), "", false, false, linkUrlDetailSensorTP + "Ect_fail.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                                }
                            });
                            textTem = "";
                            posTem = "";
                        } else if (valueECTStart <= valueTMT2 - 10) {
                            POS_STEP_ECU_TESTER = 30;
                            Utils.managerOfSound(activity, null, R.raw.noti_fail);
                            textTem = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_66);
                            posTem = "";
                            ext = "Ect_fail.png";
                        } else {
                            if ((valueTMT2 + 5 < valueECTStart && valueECTStart < valueTMT2 + 10) || (valueTMT2 - 10 < valueECTStart && valueECTStart < valueTMT2 - 5)) {
                                isTH1EctSensor = false;
                            } else if (valueTMT2 - 5 <= valueECTStart && valueECTStart <= valueTMT2 + 5) {
                                isTH1EctSensor = true;
                            }
                            POS_STEP_ECU_TESTER = 5;
                            Utils.managerOfSound(activity, null, R.raw.beep_04);
                            textTem = activity.getString(R.string.diagnostics_title_request);
                            posTem = activity.getString(R.string.ECUTest_contet_67);
                            ext = "Start_idle.png";
                        }
                    }
                    // In the dialog branch textTem, posTem and ext are all empty, so this call
                    // speaks nothing and passes the bare sensor folder as the image path.
                    StepByStep(textTem, posTem, false, false, linkUrlDetailSensorTP + ext, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                    break;
                case 999: // lỗi không lấy được vị trí
                    // Step 999 draws the screen with the input field enabled; getValueEditText
                    // stores a typed positive number in valueTMT, and step 1000 checks it.
                    POS_STEP_ECU_TESTER = 1000;
                    StepByStep(activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.ECUTest_contet_102), "", false, true, linkUrlDetailSensorTP + "moitruong_fail.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                    break;
                case 1000: // nhập nhiệt độ môi trường cưỡng chế
                    // valueTMT still 0 means no usable value arrived, because getValueEditText
                    // ignores non-numeric and non-positive input; otherwise the flow restarts from
                    // step 0 with the typed temperature.
                    if (valueTMT != 0) {
                        POS_STEP_ECU_TESTER = 0;
                        onClickBtnNext();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.ECUTest_contet_102), Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    activity.onBackPressed();
                    break;
            }
        } else {
            switch (POS_STEP_ECU_TESTER) {
                case 0:
                    // Listed vehicle ids get an extra cable screen at step 1; all others set step
                    // 2 and draw the main cable screen here.
                    switch (idCar) {
                        case "LEAD_125_2018_2019":
                        case "SHMODE_2018_2019":
                        case "SH_125_150_125D_150D_SM_2014_2017":
                        case "SH_125_150_125D_150D_SM_2018_2019":
                        case "CLICK_2018_2020_SMK":
                        case "VISION_2018_2019":
                        case "PCX_2018_2020":
                        case "AIR_BLADE_2018_2019":
                            POS_STEP_ECU_TESTER = 1;
                            StepByStep(activity.getString(R.string.diagnostics_title_request), context.getString(R.string.ECUTest_contet_30), false, false, linkUrl + "cable_step2.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        default:
                            POS_STEP_ECU_TESTER = 2;
                            // The cable, step-4 image and power screens each have their own
                            // dismiss key. The step is set before each recursive call, so with all
                            // three dismissed, one Next on a vehicle without the menu runs from
                            // step 2 through to starting the scan at step 5.
                            if (SharedPreference.get(activity, Config.Keys.DIMISS_ECUTESTER_1, "").equals("TRUE")) {
                                onClickBtnNext();
                            } else {
                                StepByStep(context.getString(R.string.diagnostics_title_request) + "\n" + textCable, activity.getString(R.string.ECUTest_cable_15), false, false, linkUrl + "cable.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                                viewContent.dimissStep();
                            }
                            break;
                    }
                    break;
                case 1:
                    POS_STEP_ECU_TESTER = 2;
                    if (SharedPreference.get(activity, Config.Keys.DIMISS_ECUTESTER_1, "").equals("TRUE")) {
                        onClickBtnNext();
                    } else {
                        StepByStep(context.getString(R.string.diagnostics_title_request) + "\n" + textCable, activity.getString(R.string.ECUTest_cable_15), false, false, linkUrl + "cable.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        viewContent.dimissStep();
                    }
                    break;
                case 2:
                    POS_STEP_ECU_TESTER = 3;
                    if (SharedPreference.get(activity, Config.Keys.DIMISS_ECUTESTER_2, "").equals("TRUE")) {
                        onClickBtnNext();
                    } else {
                        StepByStep(activity.getString(R.string.diagnostics_title_request) + "\n" + context.getString(R.string.ECUTest_contet_31), "", false, false, linkUrl + "cable_step4.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        viewContent.dimissStep();
                    }
                    break;
                case 3:
                    POS_STEP_ECU_TESTER = 4;
                    if (SharedPreference.get(activity, Config.Keys.DIMISS_ECUTESTER_3, "").equals("TRUE")) {
                        onClickBtnNext();
                    } else {
                        StepByStep(activity.getString(R.string.diagnostics_title_request) + context.getString(R.string.ECUTest_contet_2), "", false, false, linkUrl + "power_connect.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        viewContent.dimissStep();
                    }
                    break;
                case 4:
                    // Step 5 is set before the id check, so for listed ids the menu opens and its
                    // callBack continues at step 5, while other ids start the scan at once through
                    // the recursive call.
                    POS_STEP_ECU_TESTER = 5;
                    switch (idCar) {
                        case "LEAD_125_2013_2015":
                        case "LEAD_125_2016_2017":
                        case "LEAD_125_2018_2019":
                        case "SHMODE_2013_2014":
                        case "SHMODE_2015_2017":
                        case "SHMODE_2018_2019":
                        case "SH_125_150_125D_150D_SM_2014_2017":
                        case "CLICK_2012_2014":
                        case "CLICK_2015_2017":
                        case "SH_125_150_125D_150D_SM_2018_2019":
                        case "CLICK_2018_2020":
                        case "CLICK_2018_2020_SMK":
                        case "VISION_2013_2015":
                        case "VISION_2016_2017":
                        case "VISION_2018_2019":
                        case "PCX_2015_2017":
                        case "PCX_2018_2020":
                        case "AIR_BLADE_2013_2015":
                        case "AIR_BLADE_2016_2017":
                        case "AIR_BLADE_2018_2019":
                        case "VARIO_150_2014_2017":
                            Utils.showViewAnimation(activity, recyclerview, true, 300);
                            viewContent.setTitle(activity.getString(R.string.ECUTest_menu_14));
                            break;
                        default:
                            onClickBtnNext();
                            break;
                    }
                    break;
                case 5:
                    // Starts the scan with function byte 0x01, 5000 ms for checkStartFunction and
                    // a 150000 ms screen timeout. The percentage ticks from 1 to 99 every 1500 ms,
                    // the last at 98 × 1500 = 147000 ms; the callback is never run, since
                    // showLoaddingPercent calls done only for target 100.
                    POS_STEP_ECU_TESTER = 6;
                    StepByStep(context.getString(R.string.ECUTest_contet_1), "", false, false, linkUrl + "working.png", false, 150000, true, 0, 0);
                    byte[] fBytes = new byte[]{(byte) '[', (byte) 0x04, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), (byte) 0x01, (byte) ']'};
                    activity.checkStartFunction("EcuTestDetail", fBytes, 5000);
                    showLoaddingPercent(0, 99, new CallbackFinish() {
                        @Override
                        public void done() {

                        }
                    });
                    break;
                default:
                    activity.onBackPressed();
                    break;
            }
        }
    }

    /**
     * Prev counts as an answer only at IACV step 3 (the no to the question there) and sensor step
     * 20 (the O2S result awaiting confirmation); at every other step and in every other flow it
     * leaves the screen.
     */
    private void onClickBtnPrev() {
        Utils.managerOfSound(activity, null, R.raw.beep_04);
        if (typeOption.equals("IACV_ISCV")) {
            if (POS_STEP_ECU_TESTER != 3) {
                activity.onBackPressed();
            } else {
                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                POS_STEP_ECU_TESTER = 4;
                StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_8), "", false, false, linkUrlDetail + strLinkIACVFail, true, 0, false, 0, R.drawable.btn_next);
                activity.makeChangeByte("EcuTestDetail", "", new byte[]{(byte) 0xbb}, 0);
            }
        } else if (typeOption.contains("MAP") || typeOption.contains("TP") || typeOption.contains("ECT") || typeOption.contains("O2S") || typeOption.contains("IAT")) {
            if (POS_STEP_ECU_TESTER != 20) {
                activity.onBackPressed();
            } else {
                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                POS_STEP_ECU_TESTER = 22;
                // The failure text depends on whether the option text contains one brand tag.
                String extTem = activity.getString(typeOption.contains("HONDA") ? R.string.ECUTest_contet_62 : R.string.ECUTest_contet_83);
                StepByStep(activity.getString(R.string.diagnostics_title_notification), extTem, false, false, linkUrlDetailSensorTP + "O2_fail.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
            }
        } else {
            activity.onBackPressed();
        }
    }

    ParamFindFaultModel paramFindFaultModel;
    /**
     * Hall cable image name; onClickBtnNext picks it from the three exact type labels and keeps
     * the earlier value, null at first, for any other label.
     */
    String cableHall;

    /**
     * Last percentage written by showLoaddingPercent; StepByStep resets it to 0 whenever it shows
     * the loading panel, and THTPS2 and the final scan result resume counting from it.
     */
    int posKeyid;

    /**
     * Called by the activity with each device reply. After "U[" is replaced by "[", the text is
     * split on commas; index 1 is a status token or the first value and later indexes carry
     * values. Acknowledgements and single-field replies are dropped; sensor replies are handled by
     * step, and the other flows by typeOption.
     */
    public void receiverData(String data) {
        // Sensor replies include every stream sample, so they beep only in the step 2 handling
        // below; replies of other flows beep here each time.
        if (!(typeOption.contains("MAP") || typeOption.contains("TP") || typeOption.contains("ECT") || typeOption.contains("IAT") || typeOption.contains("O2S"))) {
            Utils.managerOfSound(activity, null, R.raw.beep_01);
        }
        Log.e(TAG, "receiverData: " + data);
        Log.e(TAG, "receiverData: POS_STEP_ECU_TESTER " + POS_STEP_ECU_TESTER);
        String finalData = data.replace("U[", "[");
        String[] array_from_string = finalData.split(",");

        // A reply without a comma yields one field and is ignored, because index 1 is read next.
        if (array_from_string.length < 2) {
            return;
        }
        if (array_from_string[1].equals("OK") || array_from_string[1].equals("ONOFF") || array_from_string[1].equals("ONOFF1")) {
            return;
        }
        // For the sensor family only steps 2, 3, 11 and 13 are handled; replies at any other step,
        // such as 5, 6 or 20, are ignored, which stops the stream logic once a result is on
        // screen.
        if ((typeOption.contains("MAP") || typeOption.contains("TP") || typeOption.contains("ECT") || typeOption.contains("O2S") || typeOption.contains("IAT"))) {
            switch (POS_STEP_ECU_TESTER) {
                case 2:
                    Utils.managerOfSound(activity, null, R.raw.beep_01);
                    // Step 6 is set first, so TH2, TH3, TH4 and any unlisted token leave a step
                    // whose Next exits.
                    POS_STEP_ECU_TESTER = 6;
                    if (array_from_string[1].equals("TH1")) {
                        String ext = "";
                        if (typeOption.contains("TP")) {
                            ext = activity.getString(R.string.ECUTest_contet_34);
                            POS_STEP_ECU_TESTER = 5;
                            StepByStep(activity.getString(R.string.diagnostics_title_request) + ext, "", false, false, linkUrlDetailSensorTP + "ico_vantayga.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        } else if (typeOption.contains("MAP")) {
                            ext = activity.getString(R.string.ECUTest_contet_41);
                            valueMAPSensor1 = Float.parseFloat(array_from_string[2]);
                            // The first exact MAP option string must read 2700 to 3000 inclusive
                            // here: 2650 or 3050 shows the error at step 6, while 2850 moves to
                            // step 5 for streaming. The reading stays in valueMAPSensor1 for the
                            // sample-20 check.
                            if ((typeOption.equals("MAP\n(HONDA)") && valueMAPSensor1 < 2700) || (typeOption.equals("MAP\n(HONDA)") && valueMAPSensor1 > 3000)) {
                                POS_STEP_ECU_TESTER = 6;
                                String extTem = activity.getString(R.string.ECUTest_contet_50);
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                StepByStep(activity.getString(R.string.diagnostics_title_notification) + extTem, "", false, false, linkUrlDetailSensorTP + "ico_TP_Error.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                            } else {
                                POS_STEP_ECU_TESTER = 5;
                                StepByStep(activity.getString(R.string.diagnostics_title_request) + ext, "", false, false, linkUrlDetailSensorTP + "ico_vantayga.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                            }
                        } else if (typeOption.contains("ECT")) {
                            valueECTStart = Float.parseFloat(array_from_string[2]); //ECT
                            valueRPMStart = Float.parseFloat(array_from_string[3]); //RPM
                            String textTem;
                            String urlTem;
                            // An ECT below -35 or above 115 counts as a sensor fault. Above 40 the
                            // engine must cool first, and Next then reads it again at step 2. At
                            // 40 or below, the flow goes straight to the ambient comparison in
                            // step 25.
                            if (valueECTStart < -35 || valueECTStart > 115) {
                                POS_STEP_ECU_TESTER = 6;
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                textTem = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_64);
                                urlTem = "ico_TP_Error.png";
                            } else if (valueECTStart > 40) {
                                POS_STEP_ECU_TESTER = 2;
                                Utils.managerOfSound(activity, null, R.raw.raw_warning);
                                textTem = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_63);
                                // The XXXX placeholder is filled by band of the ECT reading above
                                // 40: up to 50 gives "80", over 50 to 60 "100", then "120", "140"
                                // and "160" in steps of 10, and over 90 "180"; for example 67
                                // gives "120".
                                if (valueECTStart <= 50)
                                    textTem = textTem.replace("XXXX", "80");
                                else if (50 < valueECTStart && valueECTStart <= 60)
                                    textTem = textTem.replace("XXXX", "100");
                                else if (60 < valueECTStart && valueECTStart <= 70)
                                    textTem = textTem.replace("XXXX", "120");
                                else if (70 < valueECTStart && valueECTStart <= 80)
                                    textTem = textTem.replace("XXXX", "140");
                                else if (80 < valueECTStart && valueECTStart <= 90)
                                    textTem = textTem.replace("XXXX", "160");
                                else
                                    textTem = textTem.replace("XXXX", "180");
                                urlTem = "ECT_normal.png";
                            } else {
                                // At 40 or below, step 25 compares with ambient temperature at
                                // once, and the return skips the shared StepByStep below because
                                // step 25 draws its own screen.
                                POS_STEP_ECU_TESTER = 25;
                                Utils.managerOfSound(activity, null, R.raw.beep_04);
                                onClickBtnNext();
                                return;
                            }
                            StepByStep(textTem, "", false, false, linkUrlDetailSensorTP + urlTem, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);

                        } else if (typeOption.contains("O2S")) {
                            POS_STEP_ECU_TESTER = 5;
                            StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.ECUTest_contet_67), false, false, linkUrlDetailSensorTP + "Engine_idle.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        } else if (typeOption.contains("IAT")) {
                            POS_STEP_ECU_TESTER = 5;
                            StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.ECUTest_contet_97), false, false, linkUrlDetailSensorTP + "Start_idle.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        }
                        break;
                    } else if (array_from_string[1].equals("TH4")) {
                        String ext = "";
                        if (typeOption.contains("TP")) {
                            ext = activity.getString(R.string.ECUTest_contet_69);
                        } else if (typeOption.contains("MAP")) {
                            ext = activity.getString(R.string.ECUTest_contet_37);
                        } else if (typeOption.contains("ECT")) {
                            ext = activity.getString(R.string.ECUTest_contet_70);
                        } else if (typeOption.contains("IAT")) {
                            ext = activity.getString(R.string.ECUTest_contet_71);
                        } else if (typeOption.contains("O2S")) {
                            ext = activity.getString(R.string.ECUTest_contet_72);
                        }
                        StepByStep(activity.getString(R.string.diagnostics_title_notification) + ext, "", false, false, linkUrlDetailSensorTP + "ico_TP_Error.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        break;
                    } else if (array_from_string[1].equals("TH2")) {
                        // TH2 passes a fixed error key to the activity and keeps step 6.
                        activity.displayData("EERR01");
                    } else if (array_from_string[1].equals("TH3")) {
                        String ext = "";
                        if (typeOption.contains("TP")) {
                            ext = activity.getString(R.string.ECUTest_contet_35);
                        } else if (typeOption.contains("MAP")) {
                            ext = activity.getString(R.string.ECUTest_contet_44);
                        } else if (typeOption.contains("ECT")) {
                            ext = activity.getString(R.string.ECUTest_contet_73);
                        } else if (typeOption.contains("IAT")) {
                            ext = activity.getString(R.string.ECUTest_contet_74);
                        } else if (typeOption.contains("O2S")) {
                            ext = activity.getString(R.string.ECUTest_contet_75);
                        }
                        StepByStep(activity.getString(R.string.diagnostics_title_notification) + ext, "", false, false, linkUrlDetailSensorTP + "ico_TP_Error.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        break;
                    } else if (array_from_string[1].equals("REQ")) {
                        POS_STEP_ECU_TESTER = 2;
                        Log.e(TAG, "receiverData: REQ" + finalData);
                        for (int i = 0; i < Config.dataMotoTab.getlDetailVehicle().size(); i++) {
                            DetailVerhicleObject detailVerhicleObject = (DetailVerhicleObject) Config.dataMotoTab.getlDetailVehicle().get(i);
                            String strState = detailVerhicleObject.getStrState();
                            String strEcmid = detailVerhicleObject.getEcmid();
                            String strName = detailVerhicleObject.getName();
                            String candidate = array_from_string[2];
                            if (Config.inforStatic.getHexaTypeCar() == 2 && array_from_string[2].length() > 6) {
                                candidate = array_from_string[2].substring(0, 6);
                            }
                            if ((Config.inforStatic.getHexaTypeCar() == 5 && strName.contains(array_from_string[2]))
                                    || (Config.inforStatic.getHexaTypeCar() != 5 && strEcmid.contains(candidate)) && strState.equals("vietnam")
                                    || (Config.inforStatic.getHexaTypeCar() != 5 && strEcmid.contains(candidate)) && strState.equals("thailand")
                                    || (Config.inforStatic.getHexaTypeCar() != 5 && strEcmid.contains(candidate)) && strState.equals("ALL")) {
                                if (Config.inforStatic.getHexaTypeCar() == (detailVerhicleObject.getTypeHexa())) {
                                    Config.inforStatic.setHexaIdCar(detailVerhicleObject.getTypeVehivleHexa());
                                    Config.inforStatic.setHexaState(detailVerhicleObject.getTypeStateHexa());
                                    Config.dataMotoTab.getlDetailDetailSearch().add(detailVerhicleObject);
                                    Log.e(TAG, "receiverData: REQ: " + detailVerhicleObject.getName());
                                    Log.e(TAG, "receiverData: REQ: " + detailVerhicleObject.getEcmid());
                                    Log.e(TAG, "receiverData: REQ: " + Config.inforStatic.getHexaIdCar());
                                    Log.e(TAG, "receiverData: REQ: " + Config.inforStatic.getHexaTypeCar());
                                }
                            }
                        }
                        // An empty search the first time sends 0xaa with 10000 ms and counts one
                        // retry; empty again afterwards reports a fixed error key; any match sends
                        // the three-byte frame '[', id byte, ']' with 30000 ms. The step stays 2,
                        // so the next reply comes back here.
                        if (POS_RETURN_YAMAHA == 0 && Config.dataMotoTab.getlDetailDetailSearch().size() == 0) {
                            Log.e(TAG, "receiverData: REQ 1");
                            activity.makeChangeByte("EcuTestDetail", "", new byte[]{(byte) 0xaa}, 10000);
                            POS_RETURN_YAMAHA++;
                        } else if (POS_RETURN_YAMAHA != 0 && Config.dataMotoTab.getlDetailDetailSearch().size() == 0) {
                            activity.displayData("EERR01");
                        } else {
                            Log.e(TAG, "receiverData: REQ 1");
                            byte[] fBytes = new byte[]{91, (byte) Config.inforStatic.getHexaIdCar(), 93};
                            activity.makeChangeByte("EcuTestDetail", "", fBytes, 30000);
                        }
                        break;
                    }
                    break;
                // Stream samples must have at least four fields; each sensor branch reads its own
                // indexes and counts samples in posTPSensorMax, and each final result moves the
                // step away from 3, 11 and 13, so later samples are ignored.
                case 3:
                case 11:
                case 13:
                    if (array_from_string.length < 4) {
                        return;
                    }
                    if (typeOption.contains("IAT")) {
                        // IAT samples: field 1 is the reading and field 5 the RPM; the graph value
                        // is capped at 60.
                        float valueTMPSensor = Float.parseFloat(array_from_string[1]);
                        Float.parseFloat(array_from_string[3]);
                        float valueRPMSensor = Float.parseFloat(array_from_string[5]);
                        if (valueTMPSensor >= 60) {
                            viewFrmGraphic.loadData("60");
                        } else {
                            viewFrmGraphic.loadData(array_from_string[1]);
                        }
                        String extText = "";
                        String extSub = "";
                        String extUrl = "";
                        posTPSensorMax++;
                        // At sample 10 the reading becomes the baseline in valueTPSensorMax and is
                        // compared with ambient: a difference beyond ±7 warns and stops at step 6.
                        // With ambient 30, IAT 38 gives 8 and warns, while IAT 35 gives 5 and
                        // continues.
                        if (posTPSensorMax == 10) {
                            valueTPSensorMax = valueTMPSensor;
                            float deltaTP = valueTMPSensor - valueTMT;
                            if (deltaTP < -7 || deltaTP > 7) {
                                Utils.managerOfSound(activity, null, R.raw.raw_warning);
                                POS_STEP_ECU_TESTER = 6;
                                StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_108).replace("XXXX", "" + deltaTP), "", false, false, linkUrlDetailSensorTP + "iat.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                            }
                        }
                        if (posTPSensorMax % 200 == 0) {
                            activity.speak(activity.getString(R.string.ECUTest_contet_109).replace("XXXX", "IAT"));
                        }
                        // From sample 11 on, RPM of 500 or less means the engine stopped: the
                        // counter and marker reset and step 5 asks for a restart.
                        if (posTPSensorMax > 10) {
                            if (valueRPMSensor <= 500) {
                                Utils.managerOfSound(activity, null, R.raw.beep_04);
                                POS_STEP_ECU_TESTER = 5;
                                posTPSensorMax = 0;
                                valueTPSensorMin = 0;
                                extText = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_76);
                                extUrl = "Start_idle.png";
                            }
                            if (!extText.equals("")) {
                                StepByStep(extText, "", false, false, linkUrlDetailSensorTP + extUrl, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                            }
                        }
                        // The result is checked on each sample inside three windows: 1201 to 1999,
                        // 3201 to 3999, and above 5200. An unchanged reading pushes the counter to
                        // 2000 or 4000 to wait for the next window, and in the last window it
                        // fails and pins the counter at 5200. A changed reading passes within
                        // ambient + 10 ± 15, which for ambient 30 is 25 to 55.
                        if ((posTPSensorMax > 1200 && posTPSensorMax < 2000) || (posTPSensorMax > 3200 && posTPSensorMax < 4000) || (posTPSensorMax > 5200)) {
                            float deltaTP = valueTPSensorMax - valueTMPSensor;
                            float valueTMT10 = (valueTMT + 10);
                            if (deltaTP == 0) {
                                if (posTPSensorMax > 5200) {
                                    Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                    POS_STEP_ECU_TESTER = 6;
                                    extText = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_99);
                                    extUrl = "iat_fail.png";
                                    posTPSensorMax = 5200;
                                } else {
                                    Utils.managerOfSound(activity, null, R.raw.beep_04);
                                    POS_STEP_ECU_TESTER = 3;
                                    StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_58), "", false, false, "" + linkUrlDetailSensorTP, false, 300000, false, 0, 0);
                                    showFrmGraphic(true);
                                    if (posTPSensorMax < 2000) {
                                        posTPSensorMax = 2000;
                                    } else {
                                        posTPSensorMax = 4000;
                                    }
                                }
                            } else {
                                if ((valueTMT10 - 15 <= valueTMPSensor) && (valueTMPSensor <= valueTMT10 + 15)) {
                                    Utils.managerOfSound(activity, null, R.raw.noti_success);
                                    POS_STEP_ECU_TESTER = 6;
                                    extText = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_100);
                                    extUrl = "IAT_good.png";
                                } else {
                                    Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                    POS_STEP_ECU_TESTER = 6;
                                    extText = activity.getString(R.string.diagnostics_title_notification);
                                    extSub = activity.getString(R.string.ECUTest_contet_98);
                                    extUrl = "iat_fail.png";
                                }

                            }
                            if (!extText.equals("")) {
                                StepByStep(extText, extSub, false, false, linkUrlDetailSensorTP + extUrl, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                            }
                        }
                    } else if (typeOption.contains("O2S")) {
                        // O2S samples: field 1 is the O2S reading, field 2 ECT and field 3 RPM;
                        // the graph is capped at 1000, and the spoken prompt every 150 samples
                        // depends on whether ECT is above 65.
                        float valueO2S = Float.parseFloat(array_from_string[1]);
                        float valueECT = Float.parseFloat(array_from_string[2]);
                        float speedSensor1 = Float.parseFloat(array_from_string[3]);

                        if (posTPSensorMax % 150 == 0) {
                            if (valueECT > 65) {
                                activity.speak(activity.getString(R.string.ECUTest_contet_109).replace("XXXX", "O2"));
                            } else {
                                activity.speak(activity.getString(R.string.ECUTest_contet_105));
                            }
                        }

                        if (valueO2S > 1000) {
                            viewFrmGraphic.loadData("1000");
                        } else {
                            viewFrmGraphic.loadData(array_from_string[1]);
                        }

                        // RPM of 500 or less after sample 10 resets every O2S sum and counter and
                        // asks for a restart at step 5.
                        if (speedSensor1 <= 500 && posTPSensorMax > 10) {
                            POS_STEP_ECU_TESTER = 5;
                            deltaECT = 0;
                            posMaxTPSensorMax = 0;
                            valueTPSensorMin = 0;
                            posTPSensorMax = 0;
                            posMaxECTSensorMax = 0;
                            valueO2SHistory = 0;
                            valueO2SDetal = 0;
                            posO2SDetal = 0;
                            valueMAPSensor1 = 0;
                            valueMAPSensor2 = 0;
                            Utils.managerOfSound(activity, null, R.raw.noti_fail);
                            StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_76), "", false, false, linkUrlDetailSensorTP + "Start_idle.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        } else if (valueTPSensorMin == 0 && posTPSensorMax == 5) {
                            valueTPSensorMin = valueECT;
                            String extText = "";
                            String extUrl = "";
                            if (valueECT < -25 || valueECT > 130) {
                                extText = activity.getString(R.string.ECUTest_contet_77);
                                extUrl = "ECT_fail.png";
                            }

                            if (!extText.equals("")) {
                                POS_STEP_ECU_TESTER = 6;
                                deltaECT = 0;
                                valueTPSensorMin = 0;
                                posMaxTPSensorMax = 0;
                                posTPSensorMax = 0;
                                posMaxECTSensorMax = 0;
                                valueO2SHistory = 0;
                                valueO2SDetal = 0;
                                posO2SDetal = 0;
                                valueMAPSensor1 = 0;
                                valueMAPSensor2 = 0;
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                StepByStep(activity.getString(R.string.diagnostics_title_notification), extText, false, false, linkUrlDetailSensorTP + extUrl, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                            }

                        }

                        posTPSensorMax++;
                        Log.e(TAG, "valueO2S: " + valueO2S);
                        // By sample 1500 ECT must be above 65; otherwise the warm-up failure shows
                        // at step 6.
                        if (posTPSensorMax == 1500 && valueECT <= 65) {
                            POS_STEP_ECU_TESTER = 6;
                            Utils.managerOfSound(activity, null, R.raw.noti_fail);
                            StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_78), "", false, false, linkUrlDetailSensorTP + "ect_fail.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        }
                        // Once ECT exceeds 65, the first 300 warm samples are skipped; each later
                        // one adds to the O2S sum and updates the swings. A rise turning into a
                        // fall records a peak, a fall turning into a rise a trough, and each peak
                        // with a trough on record adds peak minus trough. Example 500, 200, 600,
                        // 300: trough 200 is stored at 600, and at 300 peak 600 adds 400 with
                        // count 1.
                        if (valueECT > 65) {
                            posMaxECTSensorMax++;
                            if (posMaxECTSensorMax > 300) {
                                posMaxTPSensorMax++;
                                deltaECT += valueO2S;
                                if (valueO2SHistory == 0) {
                                    valueO2SHistory = valueO2S;
                                } else {
                                    if (valueO2SHistory > valueO2S && posO2SIncrease) {
                                        valueMAPSensor1 = valueO2SHistory;
                                        if (valueMAPSensor2 != 0) {
                                            valueO2SDetal += (valueMAPSensor1 - valueMAPSensor2);
                                            posO2SDetal++;
                                            Log.e(TAG, "valueO2SDetal: ---------------------------");
                                            Log.e(TAG, "valueO2SDetal: valueMAPSensor1: " + valueMAPSensor1);
                                            Log.e(TAG, "valueO2SDetal: valueMAPSensor2: " + valueMAPSensor2);
                                            Log.e(TAG, "valueO2SDetal: ---------------------------");
                                        }

                                    } else if (valueO2SHistory <= valueO2S && !posO2SIncrease) {
                                        valueMAPSensor2 = valueO2SHistory;
                                    }
                                    if (valueO2SHistory > valueO2S) {
                                        posO2SIncrease = false;
                                    } else if (valueO2SHistory <= valueO2S) {
                                        posO2SIncrease = true;
                                    }
                                    valueO2SHistory = valueO2S;
                                }

                            }
                        }
                        // After 600 warm samples, 300 skipped and 300 summed, the result is shown.
                        // The locals shadow the fields with averages: mean O2S over the summed
                        // samples and mean swing, 0 when no swing was counted. Example: a sum of
                        // 150000 over 300 samples gives 500, which goes on to the swing checks.
                        if (posMaxECTSensorMax > 600) {
                            String extText = "";
                            String extSub = "";
                            String extUrl = "";

                            float deltaECT = this.deltaECT / posMaxTPSensorMax;
                            float valueO2SDetal = 0;
                            if (posO2SDetal != 0) {
                                valueO2SDetal = this.valueO2SDetal / posO2SDetal;
                            }
                            Log.e(TAG, "valueO2SDetal: valueO2SDetal: " + this.valueO2SDetal);
                            Log.e(TAG, "valueO2SDetal: posO2SDetal: " + posO2SDetal);
                            Log.e(TAG, "valueO2SDetal: posO2SDetal: " + valueO2SDetal);

                            activity.getString(R.string.diagnostics_title_request);
                            // Bands of the mean O2S: above 1100 fails for both brand tags, with a
                            // second text at 3000 or more for one of them; below 300, or above 700
                            // up to 1100, goes to step 20 for the user to confirm; 300 to 700
                            // inclusive goes on to the swing check.
                            if (1100 < deltaECT && deltaECT < 3000 && typeOption.contains("HONDA")) {
                                POS_STEP_ECU_TESTER = 6;
                                extText = activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.ECUTest_contet_79);
                                extUrl = "O2_fail_1.png";
                            } else if (deltaECT >= 3000 && typeOption.contains("HONDA")) {
                                POS_STEP_ECU_TESTER = 6;
                                extText = activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.ECUTest_contet_80);
                                extUrl = "O2_fail_2.png";
                            } else if (1100 < deltaECT && typeOption.contains("YAMAHA")) {
                                POS_STEP_ECU_TESTER = 6;
                                extText = activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.ECUTest_contet_106);
                                extUrl = "O2_fail_2.png";
                            } else if (deltaECT < 300) {
                                POS_STEP_ECU_TESTER = 20;
                                extText = activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.ECUTest_contet_81);
                                extUrl = "Mau_bugi.png";
                            } else if (700 < deltaECT && deltaECT <= 1100) {
                                POS_STEP_ECU_TESTER = 20;
                                extText = activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.ECUTest_contet_82);
                                extUrl = "Mau_bugi.png";
                            } else {
                                POS_STEP_ECU_TESTER = 6;
                                // Swing check: for one brand tag a mean swing below 100 fails; for
                                // the other, below 50 and 50 to below 100 fail with different
                                // texts; above 200 is good and the rest normal. Example: a mean
                                // swing of 250 shows the good picture.
                                if ((valueO2SDetal < 100 && typeOption.contains("HONDA")) || ((50 <= valueO2SDetal && valueO2SDetal < 100) && typeOption.contains("YAMAHA"))) {
                                    Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                    extText = activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.ECUTest_contet_83);
                                    extUrl = "O2_fail.png";
                                } else if (valueO2SDetal < 50 && typeOption.contains("YAMAHA")) {
                                    Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                    extText = activity.getString(R.string.diagnostics_title_notification);
                                    extSub = activity.getString(R.string.ECUTest_contet_107);
                                    extUrl = "O2_fail.png";
                                } else if (valueO2SDetal > 200) {
                                    Utils.managerOfSound(activity, null, R.raw.noti_success);
                                    extText = activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.ECUTest_contet_84);
                                    extUrl = "O2_good.png";
                                } else {
                                    Utils.managerOfSound(activity, null, R.raw.noti_success);
                                    extText = activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.ECUTest_contet_85);
                                    extUrl = "O2.png";
                                }
                            }
                            StepByStep(extText, extSub, false, false, linkUrlDetailSensorTP + extUrl, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);

                        }


                    } else if (typeOption.contains("ECT")) {
                        // ECT samples: field 1 is ECT and field 3 RPM. RPM of 500 or less after
                        // sample 10 resets and asks for a restart; otherwise a reading outside -35
                        // to 115 fails at step 6.
                        float valueECT = Float.parseFloat(array_from_string[1]);
                        float speedSensor1 = Float.parseFloat(array_from_string[3]);
                        viewFrmGraphic.loadData(array_from_string[1]);
                        Log.e(TAG, "receiverData ECT: " + valueECT);
                        if (speedSensor1 <= 500 && posTPSensorMax > 10) {
                            POS_STEP_ECU_TESTER = 5;
                            posTPSensorMax = 0;
                            valueMAPSensor1 = 0;
                            deltaECT = 0;
                            Utils.managerOfSound(activity, null, R.raw.noti_fail);
                            StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_76), "", false, false, linkUrlDetailSensorTP + "Start_idle.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        } else if (valueECT < -35 || valueECT > 115) {
                            POS_STEP_ECU_TESTER = 6;
                            Utils.managerOfSound(activity, null, R.raw.noti_fail);
                            StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_64), "", false, false, linkUrlDetailSensorTP + "ico_TP_Error.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        }
                        posTPSensorMax++;
                        if (posTPSensorMax % 200 == 0) {
                            activity.speak(activity.getString(R.string.ECUTest_contet_109).replace("XXXX", "ECT"));
                        }
                        if (valueMAPSensor1 == 0) {
                            valueMAPSensor1 = valueECT;
                        }
                        // deltaECT adds each sample-to-sample change, so without a reading of 0 in
                        // between it equals the latest reading minus the first since the last
                        // reset: 60, 62, 65 give 0 + 2 + 3 = 5. A reading of exactly 0 counts as
                        // no previous sample and restarts the baseline.
                        deltaECT += valueECT - valueMAPSensor1;
                        valueMAPSensor1 = valueECT;

                        Log.e(TAG, "deltaECT: " + deltaECT);
                        // At sample 310 the divisor 310 / 310 is 1, so the test is whether ECT
                        // rose overall: no rise fails, a rise with isTH1EctSensor set at step 25
                        // is good, and any other rise shows the normal picture with an extra note.
                        if (posTPSensorMax == 310) {
                            String extText = "";
                            String extSub = "";
                            String extUrl = "";
                            if (deltaECT / (posTPSensorMax / 310) <= 0) {
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                extText = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_88);
                                extUrl = "Ect_fail.png";
                            } else if (isTH1EctSensor) {
                                Utils.managerOfSound(activity, null, R.raw.noti_success);
                                extText = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_89);
                                extUrl = "Ect_good.png";
                            } else {
                                Utils.managerOfSound(activity, null, R.raw.noti_success);
                                extText = activity.getString(R.string.diagnostics_title_notification);
                                extSub = activity.getString(R.string.ECUTest_contet_90);
                                extUrl = "Ect_normal.png";
                            }

                            if (!extText.equals("")) {
                                POS_STEP_ECU_TESTER = 6;
                                StepByStep(extText, extSub, false, false, linkUrlDetailSensorTP + extUrl, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                            }

                        }

                    } else if (typeOption.contains("TP")) {
                        // TP samples: field 2 is the plotted value. deltaTP is the change from the
                        // previous sample; valueTPSensorMax keeps the highest reading, while
                        // valueTPSensorMin keeps the first nonzero reading, not the lowest.
                        float valueTP = Float.parseFloat(array_from_string[2]);
                        float deltaTP = 0;
                        viewFrmGraphic.loadData(array_from_string[2]);
                        if (valueTPSensor == 0) {
                            valueTPSensor = valueTP;
                        }
                        deltaTP = valueTP - valueTPSensor;
                        valueTPSensor = valueTP;
                        if (valueTP > valueTPSensorMax) {
                            valueTPSensorMax = valueTP;
                        }
                        if (valueTPSensorMin == 0)
                            valueTPSensorMin = valueTP;
                        Log.e(TAG, "receiverData: " + posTPSensorMax);
                        Log.e(TAG, "receiverData: " + deltaTP);
                        posTPSensorMax++;
                        if (posTPSensorMax < 200) {
                            // A positive field 1 on the very first sample fails at once.
                            if (Float.parseFloat(array_from_string[1]) > 0 && posTPSensorMax == 1) {
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                POS_STEP_ECU_TESTER = 6;
                                StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_54), "", false, false, linkUrlDetailSensorTP + "ico_TP_Error.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                            }
                            // Within the first 199 samples a drop of more than 200 between two
                            // samples fails; at sample 50 a total span below 500 sets step 4 to
                            // prompt again. Example: a first reading of 600 and a highest of 1000
                            // give 400, a retry.
                            if (deltaTP < -200) {
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                POS_STEP_ECU_TESTER = 6;
                                StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_36), "", false, false, linkUrlDetailSensorTP + "ico_TP_Error.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);

                            } else if (posTPSensorMax == 50 && valueTPSensorMax - valueTPSensorMin < 500) {
                                POS_STEP_ECU_TESTER = 4;
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_38), "", false, false, linkUrlDetailSensorTP + "ico_vantayga.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                            }

                            // Held high readings count toward a pass: above 3500 for one exact TP
                            // option string or above 4000 for the other, with the sample-to-sample
                            // change inside ±100; more than 20 such samples pass at step 6.
                            if ((typeOption.equals("TP\n(YAMAHA)") && valueTPSensor > 3500 && deltaTP > -100 && deltaTP < 100) || (typeOption.equals("TP\n(HONDA)") && valueTPSensor > 4000 && deltaTP > -100 && deltaTP < 100)) {
                                posMaxTPSensorMax++;
                            }
                            if (posMaxTPSensorMax > 20) {
                                POS_STEP_ECU_TESTER = 6;
                                Utils.managerOfSound(activity, null, R.raw.noti_success);
                                StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_39), "", false, false, linkUrlDetailSensorTP + "ico_TP_OK.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                            }

                        } else {
                            // At sample 200 without an earlier result, a highest reading below
                            // 4000 fails and 4000 or more passes.
                            POS_STEP_ECU_TESTER = 6;
                            String extText = "";
                            String extUrl = "";
                            if (valueTPSensorMax < 4000) {
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                extText = activity.getString(R.string.ECUTest_contet_36);
                                extUrl = "ico_TP_Error.png";
                            } else {
                                Utils.managerOfSound(activity, null, R.raw.noti_success);
                                extText = activity.getString(R.string.ECUTest_contet_39);
                                extUrl = "ico_TP_OK.png";
                            }
                            StepByStep(activity.getString(R.string.diagnostics_title_notification) + extText, "", false, false, linkUrlDetailSensorTP + extUrl, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        }


                    } else if (typeOption.equals("MAP\n(HONDA)")) {
                        // Branch for the first exact MAP option: field 2 is the reading. When a
                        // reading rises after a fall or flat, the previous reading is stored once
                        // as a trough. Example 1500, 1200, 1300, 1400: the fall to 1200 resets the
                        // rise count, 1300 stores 1200 and 1400 stores nothing.
                        float valueMAP = Float.parseFloat(array_from_string[2]);
                        if (valueMAPSensor2 == 0) {
                            valueMAPSensor2 = valueMAP;
                        } else {
                            if (valueMAP > valueMAPSensor2) {
                                if (posValueMapSensorMin == 0) {
                                    valueMapSensorMin.add(valueMAPSensor2);
                                }
                                posValueMapSensorMin++;
                            } else if (valueMAP <= valueMAPSensor2) {
                                posValueMapSensorMin = 0;
                            }
                            valueMAPSensor2 = valueMAP;
                        }
                        viewFrmGraphic.loadData(array_from_string[2]);
                        posTPSensorMax++;
                        if (posTPSensorMax == 20 || posTPSensorMax > 100) {
                            // At sample 20, a reading equal to the idle value from the TH1 reply
                            // means MAP never moved, so the troughs are dropped and step 4 asks
                            // again. From sample 101 the mean trough decides: below 1000, or no
                            // troughs counted as 0, fails; 1000 to 1600 passes; above 1600 fails
                            // with one of two texts split at 1800.
                            if (valueMAPSensor1 == valueMAP && posTPSensorMax == 20) {
                                posValueMapSensorMin = 0;
                                valueMapSensorMin.clear();
                                POS_STEP_ECU_TESTER = 4;
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_45), "", false, false, linkUrlDetailSensorTP + "ico_vantayga.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);

                            } else if (posTPSensorMax > 100) {
                                String extText = "";
                                String extUrl = "";
                                POS_STEP_ECU_TESTER = 6;
                                float valueMin = 0;
                                for (int i = 0; i < valueMapSensorMin.size(); i++) {
                                    valueMin += valueMapSensorMin.get(i);
                                }
                                if (valueMapSensorMin.size() > 0) {
                                    valueMin /= valueMapSensorMin.size();
                                } else {
                                    valueMin = 0;
                                }
                                if (valueMin < 1000) {
                                    Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                    extText = activity.getString(R.string.ECUTest_contet_51);
                                    extUrl = "ico_TP_Error.png";
                                } else if (1000 <= valueMin && valueMin <= 1600) {
                                    Utils.managerOfSound(activity, null, R.raw.noti_success);
                                    extText = activity.getString(R.string.ECUTest_contet_42);
                                    extUrl = "ico_TP_OK.png";
                                } else if (1600 < valueMin && valueMin < 1800) {
                                    Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                    extText = activity.getString(R.string.ECUTest_contet_53);
                                    extUrl = "ico_TP_Error.png";
                                } else if (valueMin >= 1800) {
                                    Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                    extText = activity.getString(R.string.ECUTest_contet_52);
                                    extUrl = "ico_TP_Error.png";
                                } else {
                                    Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                    extUrl = "ico_TP_Error.png";
                                }


                                StepByStep(activity.getString(R.string.diagnostics_title_notification) + extText, "", false, false, linkUrlDetailSensorTP + extUrl, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                                posValueMapSensorMin = 0;
                                valueMapSensorMin.clear();
                            }

                        }
                    } else if (typeOption.equals("MAP\n(YAMAHA)")) {
                        // Branch for the second MAP option: field 1 is MAP, field 2 the throttle
                        // value and field 3 RPM. Each sample adds field 1 to the window and
                        // recomputes its mean; valueTPSensorMax tracks the highest throttle value
                        // and valueMAPSensor2 the highest MAP.
                        viewFrmGraphic.loadData(array_from_string[1]);
                        posTPSensorMax++;
                        if (valueTPSensorMax == 0 || Float.parseFloat(array_from_string[2]) > valueTPSensorMax) {
                            valueTPSensorMax = Float.parseFloat(array_from_string[2]);
                        }
                        valueMapSensorMin.add(Float.parseFloat(array_from_string[1]));

                        float mapSensor1 = 0;
                        for (int i = 0; i < valueMapSensorMin.size(); i++) {
                            mapSensor1 += valueMapSensorMin.get(i);
                        }
                        if (valueMapSensorMin.size() > 0) {
                            mapSensor1 = mapSensor1 / valueMapSensorMin.size();
                        } else {
                            mapSensor1 = 0;
                        }

                        if (valueMAPSensor2 == 0 || valueMAPSensor2 < Float.parseFloat(array_from_string[1])) {
                            valueMAPSensor2 = Float.parseFloat(array_from_string[1]);
                        }

                        // At sample 21 the window mean becomes the idle MAP in valueMAPSensor1 and
                        // the current throttle value the baseline. RPM below 500 goes to step 10;
                        // a mean of 27 to 55 passes to step 12 for the throttle test; every other
                        // mean fails at step 99, whose Next exits. Example: mean 40 passes, mean
                        // 20 fails.
                        if (posTPSensorMax == 21) {
                            valueMAPSensor1 = mapSensor1;
                            valueMapSensorMin.clear();
                            String extText = "";
                            String extUrl = "ico_TP_Error.png";
                            valueTPSensor = Float.parseFloat(array_from_string[2]);
                            if (Float.parseFloat(array_from_string[3]) < 500) {
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                POS_STEP_ECU_TESTER = 10;
                                extText = activity.getString(R.string.ECUTest_contet_45);
                                extUrl = "ico_vantayga.png";
                            } else if (valueMAPSensor1 <= 5 || valueMAPSensor1 >= 100) {
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                POS_STEP_ECU_TESTER = 99;
                                extText = activity.getString(R.string.ECUTest_contet_44);
                            } else if (5 < valueMAPSensor1 && valueMAPSensor1 < 27) {
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                POS_STEP_ECU_TESTER = 99;
                                extText = activity.getString(R.string.ECUTest_contet_51);
                            } else if (27 <= valueMAPSensor1 && valueMAPSensor1 <= 55) {
                                Utils.managerOfSound(activity, null, R.raw.noti_success);
                                POS_STEP_ECU_TESTER = 12;
                                extText = activity.getString(R.string.ECUTest_contet_48);
                                extUrl = "ico_vantayga.png";
                            } else if (55 < valueMAPSensor1 && valueMAPSensor1 < 65) {
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                POS_STEP_ECU_TESTER = 99;
                                extText = activity.getString(R.string.ECUTest_contet_52);
                            } else if (65 <= valueMAPSensor1 && valueMAPSensor1 < 100) {
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                POS_STEP_ECU_TESTER = 99;
                                extText = activity.getString(R.string.ECUTest_contet_53);
                            } else {
                                POS_STEP_ECU_TESTER = 99;
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                            }

                            StepByStep(activity.getString(R.string.diagnostics_title_notification) + extText, "", false, false, linkUrlDetailSensorTP + extUrl, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        } else if (posTPSensorMax >= 50) {
                            String extText = "";
                            String extUrl = "";
                            float deltaTP = valueTPSensorMax - valueTPSensor;
                            float deltaMAP = valueMAPSensor2 - valueMAPSensor1;
                            if (deltaTP <= 200) {
                                Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                posTPSensorMax = 22;
                                POS_STEP_ECU_TESTER = 12;
                                extText = activity.getString(R.string.ECUTest_contet_38) + activity.getString(R.string.ECUTest_contet_48);
                                extUrl = "ico_vantayga.png";

                            } else {
                                POS_STEP_ECU_TESTER = 99;
                                if (deltaMAP >= 3) {
                                    Utils.managerOfSound(activity, null, R.raw.noti_success);
                                    extText = activity.getString(R.string.ECUTest_contet_42);
                                    extUrl = "ico_TP_OK.png";
                                } else {
                                    Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                    extText = activity.getString(R.string.ECUTest_contet_52);
                                    extUrl = "ico_TP_Error.png";
                                }
                            }
                            StepByStep(activity.getString(R.string.diagnostics_title_notification) + extText, "", false, false, linkUrlDetailSensorTP + extUrl, true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        }
                    }
                    break;
            }
        } else {
            switch (typeOption) {
                case "HALL_CKP":
                    // Hall replies must have exactly six fields, otherwise the screen closes;
                    // fields 1 to 4 are the four channel tokens, and any TH5 or TH6 among them
                    // plays the failure sound instead of success.
                    if (array_from_string.length != 6) {
                        activity.onBackPressed();
                        return;
                    } else {
                        if (array_from_string[1].equals("TH5") || array_from_string[1].equals("TH6") || array_from_string[2].equals("TH5") || array_from_string[2].equals("TH6") || array_from_string[3].equals("TH5") || array_from_string[3].equals("TH6") || array_from_string[4].equals("TH5") || array_from_string[4].equals("TH6")) {
                            Utils.managerOfSound(activity, null, R.raw.noti_fail);
                        } else {
                            Utils.managerOfSound(activity, null, R.raw.noti_success);
                        }
                    }

                    // Any TH5 shows the all-fail picture set at step 4. Four TH6 fields are
                    // retried once: at step 2 the flow moves to 3 and asks again, at step 3 it
                    // shows the all-fail set at step 4, and at any other step nothing is drawn.
                    if (array_from_string[1].equals("TH5") || array_from_string[2].equals("TH5") || array_from_string[3].equals("TH5") || array_from_string[4].equals("TH5")) {
                        POS_STEP_ECU_TESTER = 4;
                        StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_10), "", false, false, "", true, 0, false, 0, R.drawable.btn_next);
                        rlViewHall.setVisibility(VISIBLE);
                        if (type.equals("HALL CKP\n(HONDA)")) {
                            rlViewHall.setImagImage(R.drawable.reults_hall, R.drawable.reults_hall_fail1, R.drawable.reults_hall_fail2, R.drawable.reults_hall_fail3, R.drawable.reults_hall_fail4);
                        } else if (type.equals("HALL CKP\n(YAMAHA)")) {
                            rlViewHall.setImagImage(R.drawable.reults_hall_yamaha, R.drawable.reults_hall_yamaha_fail1, R.drawable.reults_hall_yamaha_fail2, R.drawable.reults_hall_yamaha_fail3, R.drawable.reults_hall_yamaha_fail4);
                        } else if (type.equals("HALL CKP\n(PIAGGIO)")) {
                            rlViewHall.setImagImage(R.drawable.reults_hall_piaggio, R.drawable.reults_hall_piaggio_fail1, R.drawable.reults_hall_piaggio_fail2, R.drawable.reults_hall_piaggio_fail3, R.drawable.transparent);
                        }
                    } else if (array_from_string[1].equals("TH6") && array_from_string[2].equals("TH6") && array_from_string[3].equals("TH6") && array_from_string[4].equals("TH6")) {
                        if (POS_STEP_ECU_TESTER == 2) {
                            POS_STEP_ECU_TESTER = 3;
                            StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_11), "", false, false, linkUrlDetail + "cable_hall.png", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                        } else if (POS_STEP_ECU_TESTER == 3) {
                            POS_STEP_ECU_TESTER = 4;
                            StepByStep(activity.getString(R.string.diagnostics_title_notification), activity.getString(R.string.ECUTest_contet_23), false, false, "", true, 0, false, 0, R.drawable.btn_next);
                            rlViewHall.setVisibility(VISIBLE);
                            if (type.equals("HALL CKP\n(HONDA)")) {
                                rlViewHall.setImagImage(R.drawable.reults_hall, R.drawable.reults_hall_fail1, R.drawable.reults_hall_fail2, R.drawable.reults_hall_fail3, R.drawable.reults_hall_fail4);
                            } else if (type.equals("HALL CKP\n(YAMAHA)")) {
                                rlViewHall.setImagImage(R.drawable.reults_hall_yamaha, R.drawable.reults_hall_yamaha_fail1, R.drawable.reults_hall_yamaha_fail2, R.drawable.reults_hall_yamaha_fail3, R.drawable.reults_hall_yamaha_fail4);
                            } else if (type.equals("HALL CKP\n(PIAGGIO)")) {
                                rlViewHall.setImagImage(R.drawable.reults_hall_piaggio, R.drawable.reults_hall_piaggio_fail1, R.drawable.reults_hall_piaggio_fail2, R.drawable.reults_hall_piaggio_fail3, R.drawable.transparent);
                            }
                        }
                    } else {
                        // Mixed tokens show per-channel pictures and the value table. Fields are
                        // reversed for drawing, field 4 to position 0 and field 1 to position 3;
                        // the third label has no fourth channel and draws a transparent image
                        // there.
                        POS_STEP_ECU_TESTER = 4;
                        rlViewHall.setVisibility(VISIBLE);
                        viewHallTable.setVisibility(VISIBLE);
                        if (type.equals("HALL CKP\n(HONDA)")) {
                            viewHallTable.setValueHall(activity, array_from_string[1], array_from_string[2], array_from_string[3], array_from_string[4]);
                            rlViewHall.setImagImage(R.drawable.reults_hall, setDrawHall(0, array_from_string[4]), setDrawHall(1, array_from_string[3]), setDrawHall(2, array_from_string[2]), setDrawHall(3, array_from_string[1]));
                        } else if (type.equals("HALL CKP\n(YAMAHA)")) {
                            viewHallTable.setValueHall(activity, array_from_string[1], array_from_string[2], array_from_string[3], array_from_string[4]);
                            rlViewHall.setImagImage(R.drawable.reults_hall_yamaha, setDrawHall(0, array_from_string[4]), setDrawHall(1, array_from_string[3]), setDrawHall(2, array_from_string[2]), setDrawHall(3, array_from_string[1]));
                        } else if (type.equals("HALL CKP\n(PIAGGIO)")) {
                            viewHallTable.setValueHall(activity, "", array_from_string[2], array_from_string[3], array_from_string[4]);
                            rlViewHall.setImagImage(R.drawable.reults_hall_piaggio, setDrawHall(0, array_from_string[4]), setDrawHall(1, array_from_string[3]), setDrawHall(2, array_from_string[2]), R.drawable.transparent);
                        }
                        // Redraws the step with the hall flag set and empty texts, so nothing is
                        // spoken.
                        StepByStep("", "", true, false, "", true, 0, false, 0, 0);

                    }
                    break;
                case "IACV_ISCV":
                    // IACV replies count only at step 1: two TH3 fields lead to the question at
                    // step 3, and anything else lists each field's status from convertTextIACV and
                    // sets step 2, whose Next exits.
                    if (POS_STEP_ECU_TESTER == 1) {
                        if ((array_from_string[1].equals("TH3") && (array_from_string[2].equals("TH3")))) {
                            POS_STEP_ECU_TESTER = 3;
                            StepByStep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.ECUTest_contet_6), "", false, false, linkUrlDetail + strCableIACV, true, 0, false, R.drawable.btn_no, R.drawable.btn_yes);
                        } else {
                            Utils.managerOfSound(activity, null, R.raw.noti_fail);
                            if (typeOption.equals("IACV_ISCV")) {
                                StringBuilder temIacv = new StringBuilder();

                                switch (Config.inforStatic.getHexaTypeCar()) {
                                    case 2:
                                        temIacv.append(activity.getString(R.string.ECUTest_contet_15));
                                        temIacv.append(convertTextIACV(array_from_string[1])).append("\n");
                                        temIacv.append(activity.getString(R.string.ECUTest_contet_16));
                                        temIacv.append(convertTextIACV(array_from_string[2]));
                                        break;
                                    case 3:
                                        temIacv.append(activity.getString(R.string.ECUTest_contet_17));
                                        temIacv.append(convertTextIACV(array_from_string[1])).append("\n");
                                        temIacv.append(activity.getString(R.string.ECUTest_contet_18));
                                        temIacv.append(convertTextIACV(array_from_string[2]));
                                        break;
                                }
                                POS_STEP_ECU_TESTER = 2;
                                StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_13), temIacv.toString(), false, false, linkUrlDetail + strLinkIACVFail, true, 0, false, 0, R.drawable.btn_next);
                            }
                        }
                    }
                    break;

                default:

                    // ECU scan replies: "continue" only calls checkSendData; THTPS0 and THTPS1
                    // stop the ticks, hide the percentage and show a prompt, with THTPS0's
                    // StepByStep also resetting posKeyid to 0; THTPS2 redraws the working screen
                    // and resumes ticking from posKeyid to 99.
                    switch (array_from_string[1]) {
                        case "continue":
                            activity.checkSendData(60000, true);
                            break;
                        case "THTPS0":
                            if (handler1 != null) {
                                handler1.removeCallbacksAndMessages(null);
                            }
                            activity.checkSendData(60000, true);
                            StepByStep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.ECUTest_contet_28), "", false, false, linkUrl + "working_xoay.png", false, 1, true, 0, 0);
                            lnViewLoadding.setVisibility(GONE);
                            break;
                        case "THTPS1":
                            if (handler1 != null) {
                                handler1.removeCallbacksAndMessages(null);
                            }
                            activity.checkSendData(60000, true);
                            StepByStep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.ECUTest_contet_29), "", false, false, linkUrl + "working_xoay.png", false, 1, false, 0, 0);
                            lnViewLoadding.setVisibility(GONE);
                            break;
                        case "THTPS2":
                            activity.checkSendData(60000, true);
                            StepByStep(context.getString(R.string.ECUTest_contet_1), "", false, false, linkUrl + "working.png", false, 1, false, 0, 0);
                            showLoaddingPercent(posKeyid, 99, new CallbackFinish() {
                                @Override
                                public void done() {
                                }
                            });

                            break;
                        default:
                            // result of the ECU check: fault codes, or "[,]" when there are none
                            showLoaddingPercent(posKeyid, 100, new CallbackFinish() {
                                @Override
                                public void done() {
                                    // Runs once the count reaches 100, under 3000 ms after the
                                    // reply. A reply containing "[,]" means no faults; otherwise
                                    // fields 1 to length − 2 are fault codes, one row each with
                                    // iconEcu, so a five-field reply lists fields 1, 2 and 3.
                                    if (!finalData.contains("[,]")) {
                                        Utils.managerOfSound(activity, null, R.raw.noti_fail);
                                        ArrayList<String> lResult = new ArrayList<>();
                                        ArrayList<LiveDataItem> lNameOption = new ArrayList<>();
                                        for (int i = 1; i < array_from_string.length - 1; i++) {
                                            lResult.add(array_from_string[i]);
                                            LiveDataItem item = new LiveDataItem();
                                            item.setStrContent(activity.getString(R.string.findfault_18));
                                            item.setImgContent(iconEcu);
                                            lNameOption.add(item);
                                        }
                                        showError("", lResult, lNameOption);
                                    } else {
                                        Utils.managerOfSound(activity, null, R.raw.noti_success);
                                        StepByStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.ECUTest_contet_24), "", false, false, linkUrl + "ecu_not_fault.png", true, 0, false, 0, R.drawable.btn_next);
                                    }
                                }
                            });
                    }
                    break;
            }
        }

    }

    /**
     * Draws one step. Parameters in order: main and sub text (spoken together), hall flag,
     * input-field flag, image path, a flag passed on as isView, a timeout in ms for viewContent,
     * whether the loading panel shows, and the Prev and Next button drawables, 0 in some calls. It
     * hides the graph, so callers showing it call showFrmGraphic(true) afterwards, and it wires
     * viewContent's callbacks back into this class's state machine.
     */
    private void StepByStep(String textMain, String textSub, boolean isHall, boolean isInputValueEdittext, String imgDr, boolean isView, long timeReturnActivity, boolean isViewLoadding, int resource00, int resource11) {
        activity.speak(textMain + textSub);
        showFrmGraphic(false);
        if (isViewLoadding) {
            lnViewLoadding.setVisibility(VISIBLE);
            viewLoadding.setLoadding("LOADDING");
            // Resetting posKeyid here means a later THTPS2 or final result counts from 0 again.
            posKeyid = 0;
            setWidthViewLoadding();
        } else {
            if (lnViewLoadding.getVisibility() == VISIBLE) {
                lnViewLoadding.setVisibility(GONE);
            }
        }
        // The activity's own loading indicator stays on until viewContent reports StatusLoadding.
        activity.showLoadding(true);

        viewContent.setContent(activity, textMain, textSub, isHall, isInputValueEdittext, imgDr, isView, timeReturnActivity, resource00, resource11, new CallBackViewContent() {
            @Override
            public void clickBtnNext() {
                onClickBtnNext();
            }

            @Override
            public void clickBtnPrev() {
                onClickBtnPrev();
            }

            @Override
            public void StatusLoadding(String status) {
                activity.showLoadding(false);
            }

            @Override
            public void timeOut() {
                // A viewContent timeout opens the lost-connection dialog.
                activity.showDialogLostConnect(activity.getString(R.string.notification5), true);
            }

            @Override
            public void getValueEditText(String value) {
                // Non-numeric text and values of 0 or less are ignored, so valueTMT keeps its
                // earlier value and step 1000 keeps refusing a 0.
                float result = 0;
                if (Utils.isNumeric(value)) {
                    result = Float.parseFloat(value);
                }
                if (result > 0) {
                    valueTMT = result;
                }
                Log.e(TAG, "getValueEditText: " + valueTMT);
            }

            @Override
            public void getDimissStep(Boolean isDimiss) {
                // The dismiss choice is stored per flow; the ECU scan flow keys it by the current
                // step, which on its three skippable screens is 2, 3 or 4, matching the keys
                // onClickBtnNext reads at steps 0 or 1, 2 and 3.
                if (typeOption.equals("HALL_CKP")) {
                    SharedPreference.set(activity, Config.Keys.DIMISS_CKPHALL_1, isDimiss ? "TRUE" : "");
                } else if (typeOption.equals("IACV_ISCV")) {
                    SharedPreference.set(activity, Config.Keys.DIMISS_IACV_1, isDimiss ? "TRUE" : "");
                } else if (typeOption.contains("MAP") || typeOption.contains("TP") || typeOption.contains("ECT") || typeOption.contains("O2S") || typeOption.contains("IAT")) {
                    SharedPreference.set(activity, Config.Keys.DIMISS_SENSOR_1, isDimiss ? "TRUE" : "");
                } else {
                    switch (POS_STEP_ECU_TESTER) {
                        case 2:
                            SharedPreference.set(activity, Config.Keys.DIMISS_ECUTESTER_1, isDimiss ? "TRUE" : "");
                            break;
                        case 3:
                            SharedPreference.set(activity, Config.Keys.DIMISS_ECUTESTER_2, isDimiss ? "TRUE" : "");
                            break;
                        case 4:
                            SharedPreference.set(activity, Config.Keys.DIMISS_ECUTESTER_3, isDimiss ? "TRUE" : "");
                            break;
                    }
                }
            }
        });

        // Only connector screens from selectBtn have image paths containing these names, so the
        // button row is visible exactly while one is on screen.
        if (imgDr.contains("Honda_dlc") || imgDr.contains("Yamaha_dlc")) {
            rlBtnClick1.setVisibility(VISIBLE);
        } else {
            rlBtnClick1.setVisibility(GONE);
        }

    }

    /**
     * The flag is ignored; a layout change only re-fits the loading panel.
     */
    public void changeHideManu(boolean isLanscape) {
        setWidthViewLoadding();
    }

    /**
     * Waits for the next layout pass and fits the loading panel to an 11:4 width-to-height box:
     * when 4 × width / 11 exceeds the height, the width becomes 1100 × height / 400, otherwise the
     * measured size is kept. Example: 1100 × 300 gives 400 > 300, so the width becomes 825. The
     * listener removes itself, so each call fits the panel once.
     */
    public void setWidthViewLoadding() {
        lnViewLoadding.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float widthRltCenter = lnViewLoadding.getWidth();
                float heightRltCenter = lnViewLoadding.getHeight();
                Log.e(TAG, "onGlobalLayout widthRltCenter: " + widthRltCenter);
                Log.e(TAG, "onGlobalLayout heightRltCenter: " + heightRltCenter);

                float temphecsR = 4 * widthRltCenter / 11;
                if (temphecsR > heightRltCenter) {
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) lnViewLoadding.getLayoutParams();
                    relativeParams.width = (int) (1100 * heightRltCenter / 400);
                    relativeParams.height = (int) heightRltCenter;
                    lnViewLoadding.setLayoutParams(relativeParams);
                } else {
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) lnViewLoadding.getLayoutParams();
                    relativeParams.width = (int) widthRltCenter;
                    relativeParams.height = (int) heightRltCenter;
                    lnViewLoadding.setLayoutParams(relativeParams);
                }
                lnViewLoadding.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });

    }


    /**
     * Maps an IACV channel token to its status text; TH1, TH2 and TH3 have their own strings and
     * any other token gets a generic one.
     */
    private String convertTextIACV(String valueTem) {
        String status = "";
        switch (valueTem) {
            case "TH1":
                status = activity.getString(R.string.ECUTest_contet_4);
                break;
            case "TH2":
                status = activity.getString(R.string.ECUTest_contet_5);
                break;
            case "TH3":
                status = activity.getString(R.string.ECUTest_contet_14);
                break;
            default:
                status = activity.getString(R.string.livedata_value_12);
                break;
        }
        return status;
    }

    /**
     * Picks a channel picture for the hall result: TH1, TH2 and TH3 give the success picture for
     * the position, any other token the fail picture. The first two labels have four positions and
     * the third only three, so position 3 there returns 0, as does any label outside the three.
     */
    private int setDrawHall(int position, String valueTem) {
        int drwHall = 0;

        if (type.equals("HALL CKP\n(HONDA)")) {
            switch (valueTem) {
                case "TH1":
                case "TH2":
                case "TH3":
                    switch (position) {
                        case 0:
                            drwHall = R.drawable.reults_hall_success1;
                            break;
                        case 1:
                            drwHall = R.drawable.reults_hall_success2;
                            break;
                        case 2:
                            drwHall = R.drawable.reults_hall_success3;
                            break;
                        case 3:
                            drwHall = R.drawable.reults_hall_success4;
                            break;
                    }
                    break;
                default:
                    switch (position) {
                        case 0:
                            drwHall = R.drawable.reults_hall_fail1;
                            break;
                        case 1:
                            drwHall = R.drawable.reults_hall_fail2;
                            break;
                        case 2:
                            drwHall = R.drawable.reults_hall_fail3;
                            break;
                        case 3:
                            drwHall = R.drawable.reults_hall_fail4;
                            break;
                    }
                    break;
            }
        } else if (type.equals("HALL CKP\n(YAMAHA)")) {
            switch (valueTem) {
                case "TH1":
                case "TH2":
                case "TH3":
                    switch (position) {
                        case 0:
                            drwHall = R.drawable.reults_hall_yamaha_success1;
                            break;
                        case 1:
                            drwHall = R.drawable.reults_hall_yamaha_success2;
                            break;
                        case 2:
                            drwHall = R.drawable.reults_hall_yamaha_success3;
                            break;
                        case 3:
                            drwHall = R.drawable.reults_hall_yamaha_success4;
                            break;
                    }
                    break;
                default:
                    switch (position) {
                        case 0:
                            drwHall = R.drawable.reults_hall_yamaha_fail1;
                            break;
                        case 1:
                            drwHall = R.drawable.reults_hall_yamaha_fail2;
                            break;
                        case 2:
                            drwHall = R.drawable.reults_hall_yamaha_fail3;
                            break;
                        case 3:
                            drwHall = R.drawable.reults_hall_yamaha_fail4;
                            break;
                    }
                    break;
            }
        } else if (type.equals("HALL CKP\n(PIAGGIO)")) {
            switch (valueTem) {
                case "TH1":
                case "TH2":
                case "TH3":
                    switch (position) {
                        case 0:
                            drwHall = R.drawable.reults_hall_piaggio_success1;
                            break;
                        case 1:
                            drwHall = R.drawable.reults_hall_piaggio_success2;
                            break;
                        case 2:
                            drwHall = R.drawable.reults_hall_piaggio_success3;
                            break;
                    }
                    break;
                default:
                    switch (position) {
                        case 0:
                            drwHall = R.drawable.reults_hall_piaggio_fail1;
                            break;
                        case 1:
                            drwHall = R.drawable.reults_hall_piaggio_fail2;
                            break;
                        case 2:
                            drwHall = R.drawable.reults_hall_piaggio_fail3;
                            break;
                    }
                    break;
            }
        }

        return drwHall;
    }

    /**
     * Leaves this screen first and then opens the fault list with paramFindFaultModel. With both
     * lists given they are passed on as they are; with either null, a single row is built from
     * textError with the engine icon. Callers in this class always pass both lists.
     */
    private void showError(String textError, ArrayList<String> lResult, ArrayList<LiveDataItem> lNameOption) {
        activity.onBackPressed();
        if (lResult != null && lNameOption != null) {
            activity.showListErrorFindFault(paramFindFaultModel, lNameOption, lResult);
        } else {
            ArrayList<String> lResult1 = new ArrayList<>();
            ArrayList<LiveDataItem> lNameOption1 = new ArrayList<>();
            LiveDataItem item = new LiveDataItem();

            lResult1.add(textError);
            item.setStrContent(activity.getString(R.string.findfault_18));
            item.setImgContent(Config.linkIconOption + "ico_eng.png");
            lNameOption1.add(item);
            activity.showListErrorFindFault(paramFindFaultModel, lNameOption1, lResult1);
        }

    }

    /**
     * Animates the percentage from start + 1 up to target on handler1 after dropping pending
     * ticks. For target 100 the ticks spread over 3000 ms and the last calls done: start 40 gives
     * 60 ticks 50 ms apart, ending at 2950 ms. Other targets tick every 1500 ms and never call
     * done; a gap of 1 or less writes the target directly, and target 100 with a gap of 0 returns
     * without calling done.
     */
    private void showLoaddingPercent(int start, int target, CallbackFinish callbackFinish) {
        int tickGap = target - start;
        if (lnViewLoadding.getVisibility() == GONE) {
            lnViewLoadding.setVisibility(VISIBLE);
        }
        if (handler1 != null) {
            handler1.removeCallbacksAndMessages(null);
        }
        if (tickGap > 1 || target == 100) {
            if (target == 100) {
                if (tickGap == 0) return;
                // Integer division: a gap of 7 gives 428 ms, so the last tick lands at 2568 ms.
                int interval = 3000 / tickGap;
                for (int i = 0; i < tickGap; ++i) {
                    final int finalI = i;
                    handler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int processValue = start + finalI + 1;
                            posKeyid = start + finalI + 1;
                            viewLoadding.setTextLoadding(String.valueOf(processValue) + "%");
                            if (processValue == 100) {
                                callbackFinish.done();
                            }
                        }
                    }, interval * i);
                }
                return;
            } else {
                for (int i = 0; i < tickGap; ++i) {
                    final int finalI = i;
                    handler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int processValue = start + finalI + 1;
                            posKeyid = start + finalI + 1;
                            viewLoadding.setTextLoadding(String.valueOf(processValue) + "%");
                        }
                    }, 1500 * i);
                }
            }
        } else {
            viewLoadding.setTextLoadding(target + "%");
        }
    }

    /**
     * Menu choice from the adapter: position 0 leaves the screen and opens the fault list with one
     * fixed code; every other position continues the scan at the current step, 5 when the menu was
     * opened by step 4.
     */
    @Override
    public void callBack(int pos, MotoTabOption item) {
        viewContent.setTitle(activity.getString(R.string.ECUTest_menu_4));
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        Utils.showViewAnimation(activity, recyclerview, false, 300);
        switch (pos) {
            case 0:
                ArrayList<LiveDataItem> lNameOption = new ArrayList<>();
                ArrayList<String> lResult = new ArrayList<>();
                lResult.add("VS1825");
                LiveDataItem item1 = new LiveDataItem();
                item1.setStrContent(activity.getString(R.string.findfault_18));
                item1.setImgContent(iconEcu);
                lNameOption.add(item1);
                showError("", lResult, lNameOption);
                break;
            default:
                onClickBtnNext();
                break;
        }

    }
}
