/*
 * Shows live readings streamed from a connected unit in one of three modes, chosen by typeOption:
 * a filtered text list, gauge panels, or graphs. initData picks the item list from
 * Config.dataMotoTab by type and typeOp, sends the start request through MainActivity, and sets
 * the gauge page limit. Each reply is a comma-separated frame. After a frame marked NEW has been
 * seen, receiverData first rewrites each field with Utils.getValueItem. receiverData1 then fills
 * the parallel lists lDetailLiveData and lValue, moves the gauges, and restarts a timer that
 * leaves the screen when frames stop. clearData resets the per-session counters and flags.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Live_Data;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.AnimationView;
import com.vallazo.dtdauto.motoscanphone.Utils.CacheData;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.OnSwipeTouchListener;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.View.ViewAFDetail;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.AdvancedDiagnosticsAdapter;
import com.vallazo.dtdauto.motoscanphone.adapter.TabLiveDataAdapter;
import com.vallazo.dtdauto.motoscanphone.adapter.TabLivedataSystemSortAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackOnSwipeTouch;
import com.vallazo.dtdauto.motoscanphone.callback.CountDownTimerTick;
import com.vallazo.dtdauto.motoscanphone.callback.CountDowntTimer;
import com.vallazo.dtdauto.motoscanphone.model.LiveDataItem;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

/**
 * Implements the three adapter callbacks so the text list, the start menu and the sort menu report
 * back to this view. The host context must be a MainActivity, because the constructor casts it.
 */
public class OBDLiveData extends FrameLayout implements View.OnClickListener, TabLiveDataAdapter.CallBackDetail, AdvancedDiagnosticsAdapter.Callback, TabLivedataSystemSortAdapter.CallBackSystemSort {
    private String TAG = OBDLiveData.class.getSimpleName();
    private View rootView;
    private Context context;
    private MainActivity activity;
    @BindView(R.id.layoutMain)
    RelativeLayout layoutMain;
    @BindView(R.id.btnTypeText)
    TextView btnTypeText;
    @BindView(R.id.btnTypeAnalog)
    TextView btnTypeAnalog;
    @BindView(R.id.btnTypeGraphic)
    TextView btnTypeGraphic;
    @BindView(R.id.btnTypeText1)
    ImageView btnTypeText1;
    @BindView(R.id.btnTypeAnalog1)
    ImageView btnTypeAnalog1;
    @BindView(R.id.btnTypeGraphic1)
    ImageView btnTypeGraphic1;
    @BindView(R.id.frmGraphic)
    FrameLayout frmGraphic;
    @BindView(R.id.rlPage)
    LinearLayout rlPage;
    @BindView(R.id.btnNextPage)
    ImageView btnNextPage;
    @BindView(R.id.tvPage)
    TextView tvPage;
    @BindView(R.id.btnPrevPage)
    ImageView btnPrevPage;
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Shows lDetailLiveData and lValue side by side. Methods here replace its contents through
     * changeData with one of three inputs: the full lists, a filtered copy from
     * filterCurrentLiveData, or a single page from loadDataPiaggio.
     */
    TabLiveDataAdapter adapter;
    @BindView(R.id.rlText)
    RelativeLayout rlText;
    @BindView(R.id.rlAnalog)
    RelativeLayout rlAnalog;
    @BindView(R.id.rlGraphic)
    RelativeLayout rlGraphic;
    @BindView(R.id.btnAllSortSystem)
    ImageView btnAllSortSystem;
    @BindView(R.id.lnSystemSort)
    LinearLayout lnSystemSort;
    @BindView(R.id.lvSystemSort)
    RecyclerView lvSystemSort;
    /**
     * Rebuilt each time the sort menu opens in setListSystemSort, so it stays null until the menu
     * has been opened once. clearData and selectBtnType check it for null before use.
     */
    TabLivedataSystemSortAdapter tabLivedataSystemSortAdapter;
    @BindView(R.id.lnAF)
    LinearLayout lnAF;
    @BindView(R.id.rlAnalog1)
    FrameLayout rlAnalog1;
    @BindView(R.id.imgClock)
    ImageView imgClock;
    @BindView(R.id.imgClockWise)
    ImageView imgClockWise;
    @BindView(R.id.btnPrev)
    ImageView btnPrev;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.imgClockWiseMulti1)
    ImageView imgClockWiseMulti1;
    @BindView(R.id.imgClockWiseMulti2)
    ImageView imgClockWiseMulti2;
    @BindView(R.id.imgClockMulti1)
    ImageView imgClockMulti1;
    @BindView(R.id.imgClockMulti2)
    ImageView imgClockMulti2;
    @BindView(R.id.rlButton)
    RelativeLayout rlButton;
    @BindView(R.id.rlclockMulti)
    LinearLayout rlclockMulti;
    @BindView(R.id.rlclockSingle)
    RelativeLayout rlclockSingle;
    @BindView(R.id.tvContent1)
    TextView tvContent1;
    @BindView(R.id.tvContent2)
    TextView tvContent2;
    @BindView(R.id.tvContent3)
    TextView tvContent3;
    @BindView(R.id.tvTest1)
    TextView tvTest1;
    @BindView(R.id.tvTest2)
    TextView tvTest2;
    @BindView(R.id.tvTest3)
    TextView tvTest3;
    @BindView(R.id.tvTest4)
    TextView tvTest4;
    @BindView(R.id.tvTest5)
    TextView tvTest5;
    @BindView(R.id.tvTest6)
    TextView tvTest6;
    @BindView(R.id.viewAF1)
    ViewAFDetail viewAF1;
    @BindView(R.id.viewAF2)
    ViewAFDetail viewAF2;
    @BindView(R.id.rlListView)
    RelativeLayout rlListView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rlTitleListView)
    HeaderView rlTitleListView;
    @BindView(R.id.tvUpdateGraphic)
    TextView tvUpdateGraphic;
    private Animation click_button;
    /**
     * Three parallel arrays of equal length, rebuilt together in setListSystemSort: the label,
     * icon resource id and sort key stored on each sort-menu entry.
     */
    String[] arrTextSortSystem;
    int[] arrIconSortSystem;
    String[] arrSortSystem;
    /**
     * Gauge panel created lazily by showAnalogLiveData(false). The field has the same name as its
     * class, and Java resolves a simple name to the variable first, so calls such as
     * OBDLiveDataAnalog.setDataAnalog go to this instance, not to a static method.
     */
    OBDLiveDataAnalog OBDLiveDataAnalog;
    OBDLiveDataGraphic OBDLiveDataGraphic;
    /**
     * Index of the gauge page shown in the multi-slot panel, stepped by btnPrev and btnNext
     * between 0 and posShowAnalogMax. Each value selects one case in the page switches of
     * receiverData1, or one group of three fields in loadDataAnalog.
     */
    int posShowAnalog;
    /**
     * Highest page index. initData sets it per type so it equals the last case label of the
     * matching switch in receiverData1; for example, 7 pairs with cases 0 to 7.
     */
    int posShowAnalogMax = 3;
    /**
     * Session parameters stored by initData. typeOption holds "text", "analog" or "graphic", is
     * set only in selectBtnType, and is read by almost every frame handler.
     */
    String idCar, nameCar, type, typeOp, urlType, typeOption;
    /**
     * page is the page number from the last paged frame, and 99 marks an all-items frame. pageSize
     * is the page count that loadDataPiaggio derives from the item count. The page buttons wrap
     * between 1 and pageSize.
     */
    int page = 1, pageSize = 1;
    /**
     * Counts rejected frames and is reset to 0 by each accepted one. When it reaches 5,
     * setDataListData leaves the screen.
     */
    int countLoadError = 0;
    /**
     * Inactivity timer, replaced on every processed frame in receiverData1 and cancelled in
     * clearData.
     */
    public CountDownTimer CountTime;

    /**
     * Items of the current session. Once a frame is accepted, lValue holds one display value per
     * item at the same index.
     */
    ArrayList<LiveDataItem> lDetailLiveData = new ArrayList<>();
    /**
     * The slice of lDetailLiveData for the page carried by the last paged frame, handed to the
     * adapter together with that page's values.
     */
    ArrayList<LiveDataItem> lDetailLiveDataPiaggio = new ArrayList<>();
    /**
     * Entries of the two-item start menu shown in recyclerView.
     */
    ArrayList<MotoTabOption> lItem = new ArrayList<>();
    ArrayList<String> lValue = new ArrayList<>();
    /**
     * Last raw text seen at each frame position, reused when a frame sends OLD in place of a
     * value. initView pre-fills 60 slots so that set and get by position stay in range.
     */
    ArrayList<String> lValueOldPiaggio = new ArrayList<>();
    AdvancedDiagnosticsAdapter advancedDiagnosticsAdapter;
    /**
     * Icon names for the two start-menu entries, read by index in setListSystemYamaha. The array
     * must hold at least as many names as that loop runs.
     */
    String[] arrIconListView = new String[]{"ico_livedata.png", "ico_livedata.png"};

    /**
     * The context must be a MainActivity; the cast throws ClassCastException otherwise. All view
     * setup happens in initView.
     */
    public OBDLiveData(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    /**
     * Builds the view tree and wires the listeners. The order of steps matters: changeHideManu
     * near the end uses the gauge panel that selectBtnType creates earlier.
     */
    public void initView() {
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied;
        // addView then gives it this FrameLayout's default layout parameters.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_option_livedata, null);
        this.addView(rootView);
        // Registering a listener makes the root and layoutMain clickable, so taps on empty areas
        // are consumed here. onClick has no case for these views and does nothing with them.
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        layoutMain.setOnClickListener(this);

        // The list height depends on its contents, which change with every page and filter, so a
        // fixed size is not declared.
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TabLiveDataAdapter(lDetailLiveData, lValue, activity, this);
        listView.setAdapter(adapter);

        click_button = AnimationUtils.loadAnimation(activity, R.anim.click_button);
        btnTypeText.setOnClickListener(this);
        btnTypeText1.setOnClickListener(this);
        btnTypeAnalog.setOnClickListener(this);
        btnTypeAnalog1.setOnClickListener(this);
        btnTypeGraphic.setOnClickListener(this);
        btnTypeGraphic1.setOnClickListener(this);
        imgClockWise.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        btnNextPage.setOnClickListener(this);
        btnPrevPage.setOnClickListener(this);
        btnAllSortSystem.setOnClickListener(this);
        // Starts in text mode. This call also creates OBDLiveDataAnalog through
        // showAnalogLiveData(false), which changeHideManu below needs. Because type is still null,
        // the graphic step inside returns early.
        selectBtnType(btnTypeText);
        posShowAnalog = 0;

        // Fills the two-entry start menu once; initData only shows or hides it afterwards.
        setListSystemYamaha();

        // Horizontal swipes on the list act as the page buttons, so the same wrap-around rules
        // apply. A right swipe calls onClick(btnPrevPage) and a left swipe calls
        // onClick(btnNextPage). Vertical swipes are only logged.
        listView.setOnTouchListener(new OnSwipeTouchListener(activity, new CallBackOnSwipeTouch() {
            @Override
            public void onSwipeRight() {
                Log.e(TAG, "onSwipeRight: ");
                onClick(btnPrevPage);
            }

            @Override
            public void onSwipeLeft() {
                Log.e(TAG, "onSwipeLeft: ");
                onClick(btnNextPage);
            }

            @Override
            public void onSwipeTop() {
                Log.e(TAG, "onSwipeTop: ");
            }

            @Override
            public void onSwipeBottom() {
                Log.e(TAG, "onSwipeBottom: ");
            }
        }));

        // Same mapping for the multi-slot gauge panel, which steps posShowAnalog through
        // onClick(btnPrev) and onClick(btnNext).
        rlAnalog.setOnTouchListener(new OnSwipeTouchListener(activity, new CallBackOnSwipeTouch() {
            @Override
            public void onSwipeRight() {
                Log.e(TAG, "onSwipeRight: ");
                onClick(btnPrev);
            }

            @Override
            public void onSwipeLeft() {
                Log.e(TAG, "onSwipeLeft: ");
                onClick(btnNext);
            }

            @Override
            public void onSwipeTop() {
                Log.e(TAG, "onSwipeTop: ");
            }

            @Override
            public void onSwipeBottom() {
                Log.e(TAG, "onSwipeBottom: ");
            }
        }));

        rlTitleListView.setTitle((String) activity.getString(R.string.livedata_menu_3));

        // The 60 blank slots let setDataListData (slot i-1) handle frames of up to 62 fields and
        // loadDataPiaggio (slot i-2) frames of up to 63. A longer frame throws
        // IndexOutOfBoundsException on the first set or get past the end.
        for (int i = 0; i < 60; i++) {
            lValueOldPiaggio.add("");
        }
        // Applies the saved menu mode. With type still null, resetViewAnalog and hideWireAnalogAF
        // return early, so in effect only the panel mode is passed on and the needles are zeroed.
        changeHideManu(Config.isHideMenu);
        setTextViewAF();
    }

    /**
     * Sets the titles and scale labels of the two AF panels. The second panel's -50% and 50% ends
     * match the clamp of selectECM to ±50 in setVaueAF.
     */
    private void setTextViewAF() {
        viewAF1.setTextTitle(activity, activity.getString(R.string.af_title_1), "",
                activity.getString(R.string.optionAF_txt1),
                activity.getString(R.string.optionAF_txt2));
        viewAF2.setTextTitle(activity, activity.getString(R.string.af_title_2), "",
                "-50%", "50%");
    }

    /**
     * Passes the menu mode to the gauge panel and restarts the gauges. resetViewAnalog pauses
     * analog updates for one second, then the single needle and both multi needles return to zero.
     */
    public void changeHideManu(Boolean isHighMenu) {
        OBDLiveDataAnalog.changeHideManu(isHighMenu);
        resetViewAnalog();
        // Repeated here because resetViewAnalog returns before clearing these flags while type is
        // null. Zero makes setVaueAF reinstall the AF and ECM dial images on the next sample.
        posCheckAFisNull = 0;
        posCheckECMisNull = 0;
        hideWireAnalogAF();
        resetClock(1);
        resetClock(3);
        resetClock(4);
    }

    /**
     * Returns the screen to its starting state between sessions, before initData runs for the next
     * one. The item and value lists are not emptied here; initData clears them.
     */
    public void clearData() {
        lnAF.setVisibility(GONE);
        lvSystemSort.setVisibility(GONE);
        lnSystemSort.setVisibility(GONE);
        rlListView.setVisibility(GONE);
        rlButton.setVisibility(GONE);
        rlPage.setVisibility(GONE);
        posShowAnalog = 0;
        // The single needle's remembered angle becomes -90 while the image itself is not rotated,
        // so the next setValueANLOGTYPE2 animates from -90 degrees.
        posStart = -90;
        // Going back to text mode also closes the sort menu and hides the gauge and graph panels.
        selectBtnType(btnTypeText);
        countLoadError = 0;
        page = 1;
        // Adds 40 blank slots to the end of the list; slots already filled keep their stored text.
        for (int i = 0; i < 40; i++) {
            lValueOldPiaggio.add("");
        }
        // Clears the text filter and, if the sort menu has been built, its highlight.
        strMainSystemSortText = "";
        if (tabLivedataSystemSortAdapter != null) {
            tabLivedataSystemSortAdapter.changeData(strMainSystemSortText);
        }
        // Analog updates are allowed again, and the choice between the MAP and battery dial is
        // made afresh on the next TYPE2 frame.
        START_SET_VALUE_ANALOG = true;
        checkMapisNull = true;
        posCheckMapisNull = 0;
        posCheckAFisNull = 0;
        posCheckECMisNull = 0;
        activity.setTextSystem("");
        // Drops partial five-sample sums and published means, so averaging in getValueAverage
        // starts over.
        valueAverage1 = 0;
        valueAverage2 = 0;
        valueAverageResult1 = 0;
        valueAverageResult2 = 0;
        posAverage1 = 0;
        posAverage2 = 0;
        // A new session starts in the plain frame format until a frame whose field 1 is NEW
        // arrives.
        isNewVersion = false;
        // Stops the inactivity timer so its onFinish does not call onBackPressed after the session
        // has ended.
        if (isRunningCountDownTimer) {
            CountTime.cancel();
        }
    }

    // Start System Sort =========================
    String strMainSystemSortText = "";
    /**
     * strMainSystemSortText above is the text-mode filter key, matched by substring in
     * filterCurrentLiveData, so the empty key keeps every item that has a sort key. This field
     * picks the gauge layout: TYPE1 for the multi-slot panel rlAnalog, TYPE2 for
     * OBDLiveDataAnalog.
     */
    String strMainSystemSortAnalog = "TYPE2";
    /**
     * Values for the second argument of setListSystemSort.
     */
    int TYPE_SYSTEM_ANALOG = 1;
    int TYPE_SYSTEM_TEXT = 0;

    /**
     * Builds the sort menu for the current mode and highlights the active key. It reads typeOp, so
     * initData must have run first. For the BMU typeOp it hides the menu button; for the ABS
     * typeOp it hides the list and leaves the adapter unchanged.
     */
    private void setListSystemSort(String type, int typeOption) {
        if (typeOp.equals("liveDataBMU")) {
            btnAllSortSystem.setVisibility(GONE);
            return;
        }
        btnAllSortSystem.setVisibility(VISIBLE);
        if (typeOp.equals("liveDataABS")) {
            lvSystemSort.setVisibility(GONE);
            return;
        }
        if (typeOption == TYPE_SYSTEM_TEXT) {
            // The two paged types get page-style entries, whose keys callBackSystemSort turns into
            // frame requests. Other types get filter keys, where the third, empty key stands for
            // all items.
            if (type.equals("PIAGGIO") || type.equals("VESPA")) {
                arrTextSortSystem = new String[]{
                        activity.getString(R.string.livedata_sort_system_8),
                        activity.getString(R.string.livedata_sort_system_9)};
                arrIconSortSystem = new int[]{R.drawable.ic_system_32, R.drawable.ic_system_32};
                arrSortSystem = new String[]{"TYPE_ALL", "TYPE_PAGES"};
            } else {
                arrTextSortSystem = new String[]{
                        activity.getString(R.string.livedata_sort_system_1),
                        activity.getString(R.string.livedata_sort_system_2),
                        activity.getString(R.string.livedata_sort_system_5),};
                arrIconSortSystem = new int[]{R.drawable.ic_system_32, R.drawable.ic_system_32,
                        R.drawable.ic_system_32};
                arrSortSystem = new String[]{"PgmFi", "Ignition", ""};
            }
        } else {
            // Analog mode offers the two gauge layouts as entries.
            arrTextSortSystem = new String[]{
                    activity.getString(R.string.livedata_sort_system_6),
                    activity.getString(R.string.livedata_sort_system_7),};
            arrIconSortSystem = new int[]{R.drawable.ic_system_analog, R.drawable.ic_system_analog};
            arrSortSystem = new String[]{"TYPE1", "TYPE2"};
        }

        // One LiveDataItem per menu entry. The icon is stored as the drawable resource id written
        // out as decimal text.
        ArrayList<LiveDataItem> lSystem = new ArrayList<>();
        for (int i = 0; i < arrTextSortSystem.length; i++) {
            LiveDataItem item = new LiveDataItem();
            item.setStrContent(arrTextSortSystem[i]);
            item.setImgContent(String.valueOf(arrIconSortSystem[i]));
            item.setStrSortSystem(arrSortSystem[i]);
            lSystem.add(item);
        }

        // A new adapter is built on every open, so the highlight has to be set again below.
        tabLivedataSystemSortAdapter = new TabLivedataSystemSortAdapter(lSystem, activity, this);
        lvSystemSort.setHasFixedSize(false);
        lvSystemSort.setLayoutManager(new LinearLayoutManager(activity));
        lvSystemSort.setAdapter(tabLivedataSystemSortAdapter);

        if (typeOption == TYPE_SYSTEM_TEXT) {
            tabLivedataSystemSortAdapter.changeData(strMainSystemSortText);
        } else {
            tabLivedataSystemSortAdapter.changeData(strMainSystemSortAnalog);
        }
    }

    // End System Sort =========================

    private void setListSystemYamaha() {
        // Labels of the two start-menu entries; picking one calls callBack with its position, 0 or
        // 1.
        String[] name = new String[]{activity.getString(R.string.livedata_menu_1),
                activity.getString(R.string.livedata_menu_2),
        };
        for (int i = 0; i < 2; i++) {
            MotoTabOption item = new MotoTabOption();
            item.setNameOp((String) name[i]);
            item.setUrlImageOp(arrIconListView[i]);
            lItem.add(item);
        }
        advancedDiagnosticsAdapter = new AdvancedDiagnosticsAdapter(activity, lItem, (AdvancedDiagnosticsAdapter.Callback) this);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(advancedDiagnosticsAdapter);
    }

    /**
     * Starts a live-data session for type and typeOp. It empties the shared lists, chooses the
     * dial layout, fills lDetailLiveData from Config.dataMotoTab with a blank value per item,
     * sends the start request through the activity, and sets posShowAnalogMax for gauge paging.
     * Frames that arrive later are matched against this item list by count.
     */
    public void initData(String type, String urlType, String idCar, String nameCar, String typeOp) {
        // Stores the same string that every request below passes as its first argument.
        Config.SELECT_RECEIVER_DATA = "TabOptionLiveData";
        this.type = type;
        this.urlType = urlType;
        this.idCar = idCar;
        this.nameCar = nameCar;
        this.typeOp = typeOp;
        Log.e(TAG, "initData type: " + type);
        Log.e(TAG, "initData typeOp: " + typeOp);
        // The gauge paging controls start with only btnNext visible; posShowAnalog itself is reset
        // in clearData, not here.
        listView.scrollToPosition(0);
        btnPrev.setVisibility(GONE);
        btnNext.setVisibility(VISIBLE);

        // Empties the shared lists before the branches below append to them; otherwise addAll
        // would stack the new items onto the previous session's.
        lDetailLiveData.clear();
        lValue.clear();
        adapter.changeData(lDetailLiveData, lValue, strMainSystemSortText);

        // The ABS typeOp starts in the multi-slot TYPE1 layout; every other typeOp starts in
        // TYPE2.
        if (typeOp.equals("liveDataABS")) {
            strMainSystemSortAnalog = "TYPE1";
        } else {
            strMainSystemSortAnalog = "TYPE2";
        }
        Log.e(TAG, "strMainSystemSortAnalog: " + strMainSystemSortAnalog);

        // Page controls appear only for the two paged types in the plain live-data typeOp.
        if ((type.equals("PIAGGIO") && typeOp.equals("liveData")
                || (type.equals("VESPA") && typeOp.equals("liveData")))) {
            rlPage.setVisibility(VISIBLE);
        } else {
            rlPage.setVisibility(GONE);
        }

        // Combinations that have gauges choose between the two-dial layout (the ABS typeOp) and
        // the single dial. All other combinations hide rlButton.
        if ((type.equals("HONDA") && typeOp.equals("liveData"))
                || (type.equals("HONDA") && typeOp.equals("liveDataCanBus"))
                || (type.equals("YAMAHA") && typeOp.equals("liveData"))
                || (type.equals("YAMAHA") && typeOp.equals("liveDataCanBus"))
                || (type.equals("YAMAHA") && typeOp.equals("liveDataYAMAHAType2"))
                || (type.equals("KYMCO") && typeOp.equals("liveData"))
                || (type.equals("SUZUKI") && typeOp.equals("liveData"))
                || (type.equals("SYM") && typeOp.equals("liveData"))
                || (typeOp.equals("liveDataABS"))) {
            if (typeOp.equals("liveDataABS")) {
                rlclockMulti.setVisibility(VISIBLE);
                rlclockSingle.setVisibility(GONE);
                // Language code vi selects the local dial images; any other language gets the
                // alternate images.
                if (Config.language.equals("vi")) {
                    imgClockMulti1.setImageResource(R.drawable.clock_abs_front);
                    imgClockMulti2.setImageResource(R.drawable.clock_abs_end);
                } else {
                    imgClockMulti1.setImageResource(R.drawable.clock_abs_front_en);
                    imgClockMulti2.setImageResource(R.drawable.clock_abs_end_en);
                }
            } else {
                rlclockMulti.setVisibility(GONE);
                rlclockSingle.setVisibility(VISIBLE);
                resetClock(1);
            }
        } else {
            // Combinations without gauges hide the gauge step buttons.
            rlButton.setVisibility(GONE);
        }

        byte[] DATA;
        // The menu button is shown by default; the branches below hide it where no sort menu
        // applies.
        btnAllSortSystem.setVisibility(VISIBLE);
        if (typeOp.equals("liveData") || typeOp.equals("liveDataCanBus")
                || typeOp.equals("liveDataYAMAHAType2")) {
            switch (type) {
                case "YAMAHA":
                    // This typeOp skips the start menu: callBack(0, null) loads the configured
                    // list and sends its own start request. For the other typeOps of this type,
                    // the menu stays visible and nothing loads until the user picks an entry.
                    if (typeOp.equals("liveDataYAMAHAType2")) {
                        callBack(0, null);
                        rlListView.setVisibility(GONE);
                    } else {
                        rlListView.setVisibility(VISIBLE);
                        btnAllSortSystem.setVisibility(GONE);
                    }
                    break;
                // These two types load the configured list, then send a single 0x01 byte through
                // makeChangeByte with 3000 as the last argument, in place of a full start frame.
                case "SUZUKI":
                case "SYM":
                    lDetailLiveData.addAll(Config.dataMotoTab.getlFunctionLiveData());
                    // One blank value per item keeps lValue and lDetailLiveData the same length
                    // before the first frame arrives.
                    for (int i = 0; i < lDetailLiveData.size(); i++) {
                        lValue.add("");
                    }
                    adapter.changeData(lDetailLiveData, lValue, strMainSystemSortText);
                    activity.makeChangeByte("TabOptionLiveData", "", new byte[]{0x01}, 3000);
                    break;
                default:
                    lDetailLiveData.addAll(Config.dataMotoTab.getlFunctionLiveData());
                    for (int i = 0; i < lDetailLiveData.size(); i++) {
                        lValue.add("");
                    }
                    adapter.changeData(lDetailLiveData, lValue, strMainSystemSortText);
                    // Start frame made of fixed bytes around three values from Config.inforStatic,
                    // each cast to byte so only its low 8 bits are sent.
                    byte[] DATA_LIVE_DATA = {(byte) 0x5B, (byte) 0x02, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), (byte) 0x01, (byte) 0x5D};
                    activity.checkStartFunction("TabOptionLiveData", DATA_LIVE_DATA, 10000);
                    break;
            }

            // Last gauge page per type and sub-type. Each value equals the highest case label of
            // that type's page switch in receiverData1, so btnNext stops on the last page that has
            // a case.
            if (type.equals("HONDA")) {
                posShowAnalogMax = 7;
            } else if (type.equals("YAMAHA") || type.equals("SUZUKI")) {
                posShowAnalogMax = 6;
            } else if (type.equals("KYMCO")) {
                posShowAnalogMax = 5;
            } else if (type.equals("SYM")) {
                if (CacheData.getInstant().getDataSmk().getType().equals("FANCY")) {
                    posShowAnalogMax = 7;
                } else if (CacheData.getInstant().getDataSmk().getType().equals("STAR")) {
                    posShowAnalogMax = 6;
                } else {
                    posShowAnalogMax = 5;
                }
            } else if (type.equals("PIAGGIO") || type.equals("VESPA")) {
                if (CacheData.getInstant().getDataSmk().getType().equals("PGQ16")) {
                    posShowAnalogMax = 12;
                } else {
                    posShowAnalogMax = 7;
                }
            }
            // Zeroes both needles of the two-dial layout, since this branch uses the single dial.
            resetClock(3);
            resetClock(4);
        } else if (typeOp.equals("liveDataABS")) {
            lDetailLiveData.addAll(Config.dataMotoTab.getlFunctionLiveDataABS());
            for (int i = 0; i < lDetailLiveData.size(); i++) {
                lValue.add("");
            }
            adapter.changeData(lDetailLiveData, lValue, strMainSystemSortText);
            DATA = new byte[]{(byte) 0x5B, (byte) 0x02, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), (byte) 0x0C, (byte) 0x04, (byte) 0x5D};
            activity.checkStartFunction("TabOptionLiveData", DATA, 10000);
            // Fields 1 and 2 drive the two dials in loadDataAnalog; the remaining n-2 items are
            // shown three per page, so the last page index is ceil((n-2)/3)-1. For n=11, 9 % 3 ==
            // 0 gives 9/3-1 = 2, so pages 0 to 2. For n=12, 10 % 3 = 1 gives 10/3 = 3, and page 3
            // shows one item and two blanks.
            if ((lDetailLiveData.size() - 2) % 3 != 0) {
                posShowAnalogMax = (lDetailLiveData.size() - 2) / 3;
            } else {
                posShowAnalogMax = ((lDetailLiveData.size() - 2) / 3) - 1;
            }
        } else if (typeOp.equals("liveDataBMU")) {
            // Same layout and page arithmetic as the ABS branch, with the BMU list and a menu
            // button that stays hidden.
            btnAllSortSystem.setVisibility(GONE);
            lDetailLiveData.addAll(Config.dataMotoTab.getlFunctionLiveDataBMU());
            for (int i = 0; i < lDetailLiveData.size(); i++) {
                lValue.add("");
            }
            adapter.changeData(lDetailLiveData, lValue, strMainSystemSortText);
            DATA = new byte[]{(byte) 0x5B, (byte) 0x02, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), (byte) 0x13, (byte) 0x04, (byte) 0x5D};
            activity.checkStartFunction("TabOptionLiveData", DATA, 10000);
            if ((lDetailLiveData.size() - 2) % 3 != 0) {
                posShowAnalogMax = (lDetailLiveData.size() - 2) / 3;
            } else {
                posShowAnalogMax = ((lDetailLiveData.size() - 2) / 3) - 1;
            }
        }
        Log.e(TAG, "posShowAnalogMax: " + posShowAnalogMax);
    }

    /**
     * Handles a paged frame. Field 0 is ignored, field 1 is the page number (99 means every item),
     * then come the values for that page's items, and a final field that is ignored. Values are
     * appended to lValue, which setDataListData has just cleared.
     */
    private void loadDataPiaggio(String str) {
        String[] dataArr = str.split(",");
        // A frame with no page field is ignored and does not count as an error.
        if (dataArr.length <= 1) {
            return;
        }
        if (Utils.isNumeric(dataArr[1])) {
            int start = 0, end = 0;
            // Stored even when the frame is rejected below, so the page buttons step from the last
            // page the unit reported.
            page = Integer.parseInt(dataArr[1]);
            if (page == 99) {
                activity.setTextSystem(activity.getString(R.string.livedata_sort_system_8));
                // All-items frame: the range covers every item, the text filter is cleared, and
                // the page controls hide.
                end = lDetailLiveData.size();
                strMainSystemSortText = "";
                rlPage.setVisibility(GONE);
            } else {
                activity.setTextSystem(activity.getString(R.string.livedata_sort_system_9));
                rlPage.setVisibility(VISIBLE);
                // each page carries 4 items
                start = (4 * (page - 1));
                // pageSize is the item count divided by 4, rounded up: 10 items give 3 pages, and
                // 12 items also give 3.
                if ((lDetailLiveData.size() % 4) != 0) {
                    tvPage.setText(page + "/" + ((lDetailLiveData.size() / 4) + 1));
                    pageSize = (lDetailLiveData.size() / 4) + 1;
                } else {
                    tvPage.setText(page + "/" + (lDetailLiveData.size() / 4));
                    pageSize = lDetailLiveData.size() / 4;
                }
                // The last page ends at the item count. With 10 items, page 3 has start 8; since
                // 8+4 > 9, end is 10 and the page holds two items.
                if (start + 4 > lDetailLiveData.size() - 1) {
                    end = lDetailLiveData.size();
                } else {
                    end = start + 4;
                }
            }
            // Accepts only frames whose value count (all fields minus field 0, the page field and
            // the last field) equals the page's item count, so a full 4-item page needs 7 fields.
            // String.split drops trailing empty fields, which lowers this count.
            if (end - start == dataArr.length - 3) {
                for (int i = 2; i < dataArr.length - 1; i++) {
                    // OLD reuses the raw text stored for that frame position; a new value is shown
                    // converted and its raw text is stored. Slots are indexed by position in the
                    // frame, so on paged frames the first four slots are shared by every page.
                    if (dataArr[i].trim().equals("OLD")) {
                        lValue.add(lValueOldPiaggio.get(i - 2));
                    } else {
                        lValue.add(Utils.convertTextTSHH(activity, dataArr[i]));
                        lValueOldPiaggio.set(i - 2, dataArr[i]);
                    }
                }
                // Rebuilds the page slice from start to end, in item order, so it pairs index by
                // index with lValue.
                lDetailLiveDataPiaggio.clear();
                for (int i = start; i < end; i++) {
                    lDetailLiveDataPiaggio.add(lDetailLiveData.get(i));
                }
                if (lDetailLiveDataPiaggio.size() == lValue.size()) {
                    Log.e(TAG, "loadDataPiaggio: 1");
                    adapter.changeData(lDetailLiveDataPiaggio, lValue, "");
                    countLoadError = 0;

                    // Text mode updates the AF panel only from frames with more than 10 values,
                    // which a 4-item page never has; smaller frames hide the panel.
                    if (typeOption.equals("text")) {
                        if (lValue.size() > 10) {
                            // The cached sub-type picks which value positions feed AF, ECM, RPM
                            // and TPS, with a batch size of 3.
                            if (CacheData.getInstant().getDataSmk().getType().equals("MIUG2")
                                    || CacheData.getInstant().getDataSmk().getType().equals("MIUG3")) {
                                setVaueAF("PIAGGIO_MIUG3", lValue.get(4), lValue.get(15),
                                        lValue.get(2), lValue.get(0), 3);
                            } else if (CacheData.getInstant().getDataSmk().getType().equals("PGQ16")
                                    || CacheData.getInstant().getDataSmk().getType().equals("PGN04")) {
                                setVaueAF("PIAGGIO_PGN04", lValue.get(8), lValue.get(9),
                                        lValue.get(1), lValue.get(4), 3);
                            }
                        } else {
                            if (lnAF.getVisibility() == VISIBLE) {
                                lnAF.setVisibility(GONE);
                            }
                        }
                    }
                } else {
                    // The value count matched but the lists differ in size: counted as a rejected
                    // frame.
                    countLoadError++;
                    Log.e(TAG, "error data: " + lDetailLiveDataPiaggio.size() + " - " + lValue.size());
                }
            } else {
                Log.e(TAG, "error data: " + str);
                Log.e(TAG, "error data: " + (end - start) + " - " + dataArr.length);
                countLoadError++;
            }
        } else {
            Log.e(TAG, "Page not int");
            countLoadError++;
        }
    }

    /**
     * Parses one frame into lValue and, if it is valid, refreshes the list and the AF panel. A
     * frame has field 0, which is ignored, one field per item, and a final ignored field, so n
     * items need n+2 fields (20 items need 22). Paged types are handed to loadDataPiaggio instead.
     */
    private void setDataListData(String str) {
        String[] dataArr = str.split(",");
        // Cleared on every frame, so after a rejected frame lValue is shorter than lDetailLiveData
        // until the next accepted one.
        lValue.clear();
        // Only a frame made of nothing but commas splits into zero fields and skips parsing, since
        // split drops trailing empty strings.
        if (dataArr.length > 0) {
            if ((type.equals("PIAGGIO") && typeOp.equals("liveData"))
                    || (type.equals("VESPA") && typeOp.equals("liveData"))) {
                loadDataPiaggio(str);
            } else {
                if (lDetailLiveData.size() != dataArr.length - 2) {
                    countLoadError++;
                } else {
                    // Field i maps to item i-1. OLD reuses the raw text cached at slot i-1; any
                    // other value is converted for display and its raw text cached.
                    for (int i = 1; i < dataArr.length - 1; i++) {
                        if (dataArr[i].trim().equals("OLD")) {
                            lValue.add(lValueOldPiaggio.get(i - 1));
                        } else {
                            lValue.add(Utils.convertTextTSHH(activity, dataArr[i]));
                            lValueOldPiaggio.set(i - 1, dataArr[i]);
                        }
                    }
                    if (lDetailLiveData.size() == lValue.size()) {
                        if (typeOption.equals("text")) {
                            // Text mode shows only the items that match the current filter. The AF
                            // panel updates only under the first text filter key or the empty one.
                            filterCurrentLiveData();
                            if (strMainSystemSortText.equals("PgmFi") || strMainSystemSortText.equals("")) {
                                if ((type.equals("HONDA") && typeOp.equals("liveData"))
                                        || (type.equals("HONDA") && typeOp.equals("liveDataCanBus"))) {
                                    // setVaueAF takes the type tag, then the values at fixed item
                                    // indexes used as AF, ECM, RPM and TPS, then the batch size.
                                    // Here those are items 12, 13, 0 and 8, in batches of 10.
                                    setVaueAF(type, lValue.get(12), lValue.get(13), lValue.get(0), lValue.get(8), 10);
                                } else if ((type.equals("YAMAHA") && typeOp.equals("liveData"))
                                        || (type.equals("YAMAHA") && typeOp.equals("liveDataCanBus"))
                                        || (type.equals("YAMAHA") && typeOp.equals("liveDataYAMAHAType2"))) {
                                    // The size check keeps the six-item built-in list of this type
                                    // away from indexes 8 and 9.
                                    if (lValue.size() > 6) {
                                        setVaueAF(type, lValue.get(8), lValue.get(9), lValue.get(0), lValue.get(5), 10);
                                    }
                                } else if (type.equals("KYMCO") && typeOp.equals("liveData")) {
                                    // An empty ECM string makes setVaueAF hide the second AF
                                    // panel, so this type shows AF alone, in batches of 5.
                                    setVaueAF(type, lValue.get(12), "", lValue.get(5), lValue.get(8), 5);
                                } else if (type.equals("SUZUKI") && typeOp.equals("liveData")) {
                                    setVaueAF(type, lValue.get(4), "", lValue.get(5), lValue.get(7), 10);
                                } else if (type.equals("SYM") && typeOp.equals("liveData")) {
                                    // For this type, the cached sub-type chooses the tag passed on
                                    // and the TPS index, 7 or 8.
                                    if (CacheData.getInstant().getDataSmk().getType().equals("FANCY")) {
                                        setVaueAF("SYM_FANCY", lValue.get(4), "", lValue.get(5), lValue.get(7), 10);
                                    } else if (CacheData.getInstant().getDataSmk().getType().equals("STAR")) {
                                        setVaueAF("SYM_STAR", lValue.get(4), "", lValue.get(5), lValue.get(8), 10);
                                    } else {
                                        setVaueAF("SYM_OTHER", lValue.get(4), "", lValue.get(5), lValue.get(8), 10);
                                    }
                                } else if ((type.equals("PIAGGIO") && typeOp.equals("liveData"))
                                        || (type.equals("VESPA") && typeOp.equals("liveData"))) {
                                    if (CacheData.getInstant().getDataSmk().getType().equals("MIUG2")
                                            || CacheData.getInstant().getDataSmk().getType().equals("MIUG3")) {
                                        setVaueAF("PIAGGIO_MIUG3", lValue.get(4), lValue.get(15),
                                                lValue.get(2), lValue.get(0), 3);
                                    } else if (CacheData.getInstant().getDataSmk().getType().equals("PGQ16")
                                            || CacheData.getInstant().getDataSmk().getType().equals("PGN04")) {
                                        setVaueAF("PIAGGIO_PGN04", lValue.get(8), lValue.get(9),
                                                lValue.get(1), lValue.get(4), 3);
                                    }
                                }
                            }
                        } else if (typeOption.equals("analog")) {
                            // Analog mode computes the same AF inputs and keeps the tag in
                            // type_AF, so the gauge panel can be filled with the full list when
                            // Config.isHideMenu is set.
                            String type_AF = type;
                            if ((type.equals("HONDA") && typeOp.equals("liveData"))
                                    || (type.equals("HONDA") && typeOp.equals("liveDataCanBus"))) {
                                type_AF = type;
                                setVaueAF(type_AF, lValue.get(12), lValue.get(13), lValue.get(0), lValue.get(8), 10);
                            } else if ((type.equals("YAMAHA") && typeOp.equals("liveData"))
                                    || (type.equals("YAMAHA") && typeOp.equals("liveDataCanBus"))
                                    || (type.equals("YAMAHA") && typeOp.equals("liveDataYAMAHAType2"))) {
                                type_AF = type;
                                if (lValue.size() > 6) {
                                    setVaueAF(type_AF, lValue.get(8), lValue.get(9), lValue.get(0), lValue.get(5), 10);
                                }
                            } else if (type.equals("KYMCO") && typeOp.equals("liveData")) {
                                type_AF = type;
                                setVaueAF(type_AF, lValue.get(12), "", lValue.get(5), lValue.get(8), 5);
                            } else if (type.equals("SUZUKI") && typeOp.equals("liveData")) {
                                type_AF = type;
                                setVaueAF(type_AF, lValue.get(4), "", lValue.get(5), lValue.get(7), 10);
                            } else if (type.equals("SYM") && typeOp.equals("liveData")) {
                                if (CacheData.getInstant().getDataSmk().getType().equals("FANCY")) {
                                    type_AF = "SYM_FANCY";
                                    setVaueAF(type_AF, lValue.get(4), "", lValue.get(5), lValue.get(7), 10);
                                } else if (CacheData.getInstant().getDataSmk().getType().equals("STAR")) {
                                    type_AF = "SYM_STAR";
                                    setVaueAF(type_AF, lValue.get(4), "", lValue.get(5), lValue.get(8), 10);
                                } else {
                                    type_AF = "SYM_OTHER";
                                    setVaueAF(type_AF, lValue.get(4), "", lValue.get(5), lValue.get(8), 10);
                                }
                            } else if ((type.equals("PIAGGIO") && typeOp.equals("liveData"))
                                    || (type.equals("VESPA") && typeOp.equals("liveData"))) {
                                if (CacheData.getInstant().getDataSmk().getType().equals("MIUG2")
                                        || CacheData.getInstant().getDataSmk().getType().equals("MIUG3")) {
                                    type_AF = "PIAGGIO_MIUG3";
                                    setVaueAF("PIAGGIO_MIUG3", lValue.get(4), lValue.get(15),
                                            lValue.get(2), lValue.get(0), 3);
                                } else if (CacheData.getInstant().getDataSmk().getType().equals("PGQ16")
                                        || CacheData.getInstant().getDataSmk().getType().equals("PGN04")) {
                                    type_AF = "PIAGGIO_PGN04";
                                    setVaueAF("PIAGGIO_PGN04", lValue.get(8), lValue.get(9),
                                            lValue.get(1), lValue.get(4), 3);
                                }
                            }
                            // The full item and value lists go to the gauge panel only in the
                            // hidden-menu mode.
                            if (Config.isHideMenu) {
                                OBDLiveDataAnalog.initData(lDetailLiveData, lValue, type_AF);
                            }
                        }
                        // Accepted frame: the run of errors starts over.
                        countLoadError = 0;
                    } else {
                        countLoadError++;
                        Log.e(TAG, "lDetailLiveData - lValue 2: " + lDetailLiveData.size() + " - " + lValue.size());
                    }
                }
            }
        }

        // Five rejected frames in a row leave the screen and show an error dialog with the raw
        // frame, the item and value counts, and both car ids. The test is for exactly 5, so it
        // fires once per run of errors.
        if (countLoadError == 5) {
            Log.e(TAG, "lDetailLiveData - lValue 2: " + lDetailLiveData.size() + " - " + (dataArr.length - 2));
            String strErr = str + "\n" + "Data: " + lDetailLiveData.size() + " - " + "Value: " + (dataArr.length - 2) + "\n" + idCar + " - " + Config.inforStatic.getHexaIdCar();
            // onBackPressed runs before the dialog is shown, and the dialog's callback does
            // nothing.
            activity.onBackPressed();
            UtilDialog.showErrorLiveData(activity, true, activity.getString(R.string.diagnostics_content110), strErr, new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                }
            });
        }
    }

    /**
     * Samples added to the AF sum since the last gauge update. setVaueAF moves the needles and
     * resets the count when it reaches countVal.
     */
    int countAF = 0;
    /**
     * Running sums, reset together with countAF after each update.
     */
    double resultValueAF = 0, resultValueECM = 0;

    /**
     * Averages AF and ECM readings over countVal calls, then moves the AF needles. The type
     * parameter is a tag that may carry a sub-type suffix and drives the idle test and gauge
     * setup; the scaling switches use the field this.type. Idle calls, and calls with a
     * non-numeric RPM or TPS, leave the sums and count as they are.
     */
    public void setVaueAF(String type, String strAF, String strECM, String strRPM, String strTPS, int countVal) {
        // Hidden on every call and shown again below only for a non-idle sample with a suitable
        // filter, so an idle sample hides the AF panel.
        if (lnAF.getVisibility() == VISIBLE) {
            lnAF.setVisibility(GONE);
        }
        // The second panel shows only when an ECM string is given.
        if (strECM.equals("")) {
            viewAF2.setVisibility(GONE);
        } else {
            viewAF2.setVisibility(VISIBLE);
        }

        if (Utils.isNumeric(strRPM) && Utils.isNumeric(strTPS)) {
            double newRPM = Double.parseDouble(strRPM);
            double newTPS = Double.parseDouble(strTPS);
            // Idle test. RPM below 60 or TPS equal to 0 takes this branch for every tag, because
            // each of those clauses is paired with two tag exclusions and one of them always
            // holds. The two tags tested by the first four clauses also count TPS below 500, or at
            // most 111, as idle.
            if ((type.equals("PIAGGIO_MIUG3") && newTPS < 500)
                    || (type.equals("PIAGGIO_MIUG3") && newRPM < 60)
                    || (type.equals("PIAGGIO_PGN04") && newTPS <= 111)
                    || (type.equals("PIAGGIO_PGN04") && newRPM < 60)
                    || (!type.equals("PIAGGIO_MIUG3") && newRPM < 60)
                    || (!type.equals("PIAGGIO_MIUG3") && newTPS == 0)
                    || (!type.equals("PIAGGIO_PGN04") && newRPM < 60)
                    || (!type.equals("PIAGGIO_PGN04") && newTPS == 0)) {
                // Idle: text mode centres the needles and shows the reference labels; analog mode
                // sets gauges 5 and 7 to zero.
                if (typeOption.equals("text")) {
                    viewAF1.setValue(0, "14.7/1");
                    viewAF2.setValue(0, "0 %");
                } else if (typeOption.equals("analog")) {
                    OBDLiveDataAnalog.setDataAnalog(5, 0, 0, "");
                    OBDLiveDataAnalog.setDataAnalog(7, 0, 0, "");
                }
            } else {
                // The panel comes back only under the empty filter, the first text key, or
                // TYPE_ALL; other filters keep it hidden.
                if ((lnAF.getVisibility() == GONE && strMainSystemSortText.equals("PgmFi"))
                        || (lnAF.getVisibility() == GONE && strMainSystemSortText.equals(""))
                        || (lnAF.getVisibility() == GONE && strMainSystemSortText.equals("TYPE_ALL"))) {
                    lnAF.setVisibility(VISIBLE);
                }

                // The first numeric AF after a reset installs the AF dial image on gauge 5, chosen
                // by language. posCheckAFisNull blocks repeats until resetViewAnalog,
                // changeHideManu, selectBtnType or clearData sets it back to 0.
                if (Utils.isNumeric(strAF)) {
                    if (posCheckAFisNull == 0) {
                        int res = R.drawable.analog_af;
                        if (Config.language.equals("vi")) {
                            res = R.drawable.analog_af;
                        } else {
                            res = R.drawable.analog_af_en;
                        }
                        OBDLiveDataAnalog.setDetailAnalogDetail(type, 5, res, R.drawable.analog_wise_12, 15);
                        posCheckAFisNull++;
                    }
                    double newAF = Double.parseDouble(strAF);
                    countAF++;

                    // Per-type cleanup before summing. For the first pair of types, the value is
                    // divided by 10 unless the sub-type is one of two listed. Then 105 < x < 500
                    // becomes 10 and 100 < x <= 105 becomes 100; for example, 1200/10 = 120
                    // becomes 10. Two other types cap values over 1000 and below 1500 or 1300 at
                    // 1000, and set anything above to 0. Types not listed add nothing.
                    switch (this.type) {
                        case "SUZUKI":
                        case "SYM":
                            if (!CacheData.getInstant().getDataSmk().getType().equals("FANCY")
                                    && !CacheData.getInstant().getDataSmk().getType().equals("STAR")) {
                                newAF = newAF / 10;
                            }
                            if (newAF > 105 && newAF < 500) {
                                newAF = 10;
                            } else if (newAF > 100 && newAF <= 105) {
                                newAF = 100;
                            }
                            resultValueAF += newAF;
                            break;
                        case "PIAGGIO":
                        case "VESPA":
                            resultValueAF += newAF;
                            break;
                        case "HONDA":
                            if (newAF > 1000 && newAF < 1500) {
                                newAF = 1000;
                            } else if (newAF >= 1500) {
                                newAF = 0;
                            }
                            resultValueAF += newAF;
                            break;
                        case "YAMAHA":
                            resultValueAF += newAF;
                            break;
                        case "KYMCO":
                            if (newAF > 1000 && newAF < 1300) {
                                newAF = 1000;
                            } else if (newAF >= 1300) {
                                newAF = 0;
                            }
                            resultValueAF += newAF;
                            break;
                    }

                    // ECM is scaled per type before summing: multiplied by 1000, left unchanged,
                    // or raised by 128. Types not listed add nothing to the sum.
                    if (Utils.isNumeric(strECM)) {
                        if (posCheckECMisNull == 0) {
                            OBDLiveDataAnalog.setDetailAnalogDetail(type, 7, R.drawable.analog_ecm, R.drawable.analog_wise_12, 12);
                            posCheckECMisNull++;
                        }
                        double newECM = Double.parseDouble(strECM);
                        viewAF2.setVisibility(VISIBLE);
                        switch (this.type) {
                            case "HONDA":
                                resultValueECM += newECM * 1000;
                                break;
                            case "PIAGGIO":
                            case "VESPA":
                                resultValueECM += newECM;
                                break;
                            case "YAMAHA":
                                resultValueECM += newECM + 128;
                                break;
                        }
                        Log.e(TAG, "resultValueECM 1: " + resultValueECM);
                    }

                    // average over countVal samples before updating the gauges
                    if (countAF == countVal) {
                        int intValueAF = 0;
                        // Turns the sum into a step where 10 is the centre. Each divisor puts the
                        // centre at a per-sample mean of 500, or 50 for the pair divided by 50.
                        // Examples: ten samples of 500 give 5000/500 = 10; five give 2500/250 =
                        // 10; three on the paged types give 1500/150 = 10.
                        switch (this.type) {
                            case "HONDA":
                            case "YAMAHA":
                                intValueAF = (int) (resultValueAF / 500);
                                break;
                            case "KYMCO":
                                intValueAF = (int) (resultValueAF / 250);
                                break;
                            case "SUZUKI":
                            case "SYM":
                                intValueAF = (int) (resultValueAF / 50);
                                break;
                            case "PIAGGIO":
                            case "VESPA":
                                intValueAF = (int) (resultValueAF / (50 * countVal));
                                break;
                        }
                        // A step of exactly 0 becomes 1 and anything above 20 becomes 20, so
                        // positive sums end up 9 below to 10 above the centre.
                        if (intValueAF == 0) {
                            intValueAF = 1;
                        }
                        if (intValueAF > 20) {
                            intValueAF = 20;
                        }
                        // step offset from the centre position (10)
                        intValueAF = intValueAF - 10;
                        float stepX;
                        float clockAF = 0;
                        float rotate = 0;
                        // All three branches give 7 dp per step for the panel needle and
                        // 2*140/17.5 = 16 degrees per step for the gauge. Step 5 gives 35 dp and
                        // 80 degrees; step -9 gives -63 dp and -144 degrees.
                        if (intValueAF < 0) {
                            stepX = intValueAF;
                            clockAF = AnimationView.convertDP(activity, 7) * stepX;
                            rotate = (float) ((stepX * 2 * 140.0 / 17.5));
                        } else if (intValueAF == 0) {
                            stepX = intValueAF;
                            clockAF = 0;
                            rotate = 0;
                        } else if (intValueAF > 0) {
                            stepX = intValueAF;
                            clockAF = AnimationView.convertDP(activity, 7) * stepX;
                            rotate = (float) ((stepX * 2 * 140.0 / 17.5));
                        }


                        intValueAF = intValueAF * 2;
                        String strValueAF = String.valueOf(intValueAF);
                        if (intValueAF == 0) {
                            strValueAF = intValueAF + "";
                        }

                        // Text mode moves the first panel's needle; analog mode rotates gauge 5,
                        // and only in the TYPE2 layout.
                        if (typeOption.equals("text")) {
                            viewAF1.setValue(clockAF, "14.7/1");
                        } else if (typeOption.equals("analog")
                                && strMainSystemSortAnalog.equals("TYPE2")) {
                            OBDLiveDataAnalog.setDataAnalog(5, rotate, 1000, "");
                        }

                        if (Utils.isNumeric(strECM)) {
                            double intValueECM = 0;

                            // Batch ECM value, centred on 128 except for the paged types. First
                            // type: sum/78, then the distance from 128 shrunk by 4/5; a sum of
                            // 12480 gives 160, then 32*4/5+128 = 153.6. Paged types: the cast
                            // applies before the division, so it is integer division, e.g. 38/3 =
                            // 12. Third type: integer sum divided by 10.
                            switch (this.type) {
                                case "HONDA":
                                    intValueECM = resultValueECM / 78;
                                    if (intValueECM >= 128) {
                                        intValueECM = (intValueECM - 128) * 4 / 5 + 128;
                                    } else {
                                        intValueECM = 128 - (128 - intValueECM) * 4 / 5;
                                    }
                                    break;
                                case "PIAGGIO":
                                case "VESPA":
                                    intValueECM = (int) resultValueECM / countVal;
                                    break;
                                case "YAMAHA":
                                    intValueECM = (int) resultValueECM / 10;
                                    break;
                            }
                            Log.e(TAG, "resultValueECM 2: " + intValueECM);
                            double selectECM;
                            // Paged types map 12.5 to 0 and each further 12.5 to 50 points, so 12
                            // gives -2. The others subtract 128, so 153.6 gives 25.6.
                            if ((this.type.equals("PIAGGIO") || this.type.equals("VESPA"))) {
                                selectECM = ((intValueECM - 12.5) * 50 / 12.5);
                            } else {
                                selectECM = intValueECM - 128;
                            }

                            double rotateECM;
                            float clockECM;
                            // Clamps to ±50, giving a panel offset of ±75 dp and a gauge angle of
                            // -140 or 135. Inside that range both scale linearly: 25.6 gives 38.4
                            // dp and 71.68 degrees.
                            if (selectECM < -50) {
                                selectECM = -50;
                                clockECM = -AnimationView.convertDP(activity, 75);
                                rotateECM = -140;
                            } else if (selectECM > 50) {
                                selectECM = 50;
                                clockECM = AnimationView.convertDP(activity, 75);
                                rotateECM = 135;
                            } else {
                                clockECM = AnimationView.convertDP(activity, 75) * (float) (selectECM / 50);
                                rotateECM = (140) * (selectECM / 50);
                            }
                            Log.e(TAG, "toDegreesECM: " + rotateECM);
                            Log.e(TAG, "resultValueECM 2: " + (int) selectECM);

                            if (typeOption.equals("text")) {
                                viewAF2.setValue(clockECM, "0 %");
                            } else if (typeOption.equals("analog")
                                    && strMainSystemSortAnalog.equals("TYPE2")) {
                                OBDLiveDataAnalog.setDataAnalog(7, (float) rotateECM, 1000, String.valueOf((int) selectECM) + " %");
                            }
                        }
                        // Sums and count clear only after a full batch, so one batch can span idle
                        // gaps between samples.
                        countAF = 0;
                        resultValueAF = 0;
                        resultValueECM = 0;
                    }
                }
            }
        }
    }

    // Maps a reading onto the 280 degree gauge sweep of the analog view
    private void setValueANLOG(String strAnalog, String text) {
        // Each case divides the reading by a full-scale value, multiplies by 280, then clamps. RPM
        // 7000 gives 140 degrees; ECT adds 40 over a 175 span, so 20 gives 96; MAP clamps the
        // input to 0..140 first. The first setDataAnalog argument picks the gauge: 1 RPM, 2 TP, 3
        // ECT, 4 MAP or BATTERY, 6 TIME, 7 IAT. Non-numeric readings and unknown labels change
        // nothing.
        float resultValue = 0;
        if (Utils.isNumeric(strAnalog)) {
            switch (text) {
                case "RPM":
                    resultValue = (Float.parseFloat(strAnalog) / 14000) * 280;
                    if (resultValue < 0) {
                        resultValue = 0;
                    } else if (resultValue > 280) {
                        resultValue = 280;
                    }
                    OBDLiveDataAnalog.setDataAnalog(1, resultValue, 150, strAnalog + " rpm");
                    break;
                case "TP%":
                    resultValue = (Float.parseFloat(strAnalog) / 100.0f) * 280;
                    if (resultValue < 0) {
                        resultValue = 0;
                    } else if (resultValue > 280) {
                        resultValue = 280;
                    }
                    OBDLiveDataAnalog.setDataAnalog(2, resultValue, 150, strAnalog + " %");
                    break;
                case "TP°":
                    resultValue = (Float.parseFloat(strAnalog) / 100) * 280;
                    if (resultValue < 0) {
                        resultValue = 0;
                    } else if (resultValue > 280) {
                        resultValue = 280;
                    }
                    OBDLiveDataAnalog.setDataAnalog(2, resultValue, 150, strAnalog + " °");
                    break;
                case "TIME":
                    resultValue = Float.parseFloat(strAnalog) / 7 * 280;
                    if (resultValue < 0) {
                        resultValue = 0;
                    } else if (resultValue > 280) {
                        resultValue = 280;
                    }
                    OBDLiveDataAnalog.setDataAnalog(6, resultValue, 150, strAnalog + " ms");
                    break;
                case "ECT":
                    resultValue = ((Float.parseFloat(strAnalog) + 40) / 175) * 280;
                    if (resultValue < 0) {
                        resultValue = 0;
                    } else if (resultValue > 280) {
                        resultValue = 280;
                    }
                    OBDLiveDataAnalog.setDataAnalog(3, resultValue, 150, strAnalog + " °C");
                    break;
                case "IAT":
                    resultValue = (Float.parseFloat(strAnalog) / 140) * 280;
                    if (resultValue < 0) {
                        resultValue = 0;
                    } else if (resultValue > 280) {
                        resultValue = 280;
                    }
                    // IAT shares gauge 7 with the ECM needle that setVaueAF drives.
                    OBDLiveDataAnalog.setDataAnalog(7, resultValue, 150, strAnalog + " °C");
                    break;
                case "MAP":
                    if (Utils.isNumeric(strAnalog)) {
                        float setVA = Float.parseFloat(strAnalog);
                        if (Float.parseFloat(strAnalog) > 140) {
                            setVA = 140;
                        } else if (Float.parseFloat(strAnalog) < 0) {
                            setVA = 0;
                        }
                        resultValue = setVA / 140 * 280;
                        if (resultValue < 0) {
                            resultValue = 0;
                        } else if (resultValue > 280) {
                            resultValue = 280;
                        }
                        OBDLiveDataAnalog.setDataAnalog(4, resultValue, 150, strAnalog + " Kpa");
                    }
                    break;
                case "BATTERY":
                    if (Utils.isNumeric(strAnalog)) {
                        resultValue = Float.parseFloat(strAnalog) / 21 * 280;
                        if (resultValue < 0) {
                            resultValue = 0;
                        } else if (resultValue > 280) {
                            resultValue = 280;
                        }
                        OBDLiveDataAnalog.setDataAnalog(4, resultValue, 150, strAnalog + " V");
                    }
                    break;
            }
        }
    }

    /**
     * Angle the single needle last moved to; setValueANLOGTYPE2 animates from here. resetClock
     * sets it to 0 and clearData to -90.
     */
    float posStart = -90f;

    /**
     * Moves the single dial needle to RPM/14000 of the 280 degree sweep, animating from the last
     * angle; 3500 gives 70 degrees. Non-numeric input leaves the needle where it is.
     */
    private void setValueANLOGTYPE2(String strAnalog) {
        float resultValue = 0;
        if (Utils.isNumeric(strAnalog)) {
            resultValue = (Float.parseFloat(strAnalog) / 14000) * 280;
            if (resultValue < 0) {
                resultValue = 0;
            } else if (resultValue > 280) {
                resultValue = 280;
            }
            AnimationView.rotareWiseView(posStart, resultValue, imgClockWise, 150);
            posStart = resultValue;
        }
    }

    /**
     * Fills slot pos (1 to 3) of the multi-slot panel. tvTest1..3 get the value with its unit on a
     * second line, tvContent1..3 the item name, and tvTest4..6 a second value. posData and posUnit
     * are 1-based item numbers. An empty value shows N/A; "- - - - - - -" or "]" blanks the slot
     * without reading the item number. Any other pos does nothing.
     */
    private void setValueAnalog(String data, int posData, String unit, int posUnit, int pos) {
        if (pos == 1) {
            if (data.equals("")) {
                tvTest1.setText("N/A");
                tvContent1.setText(lDetailLiveData.get(posData - 1).getNameAnalog());
            } else {
                if (data.equals("- - - - - - -") || data.equals("]")) {
                    tvTest1.setText("");
                    tvContent1.setText("");
                } else {
                    // Items without a unit show the converted value alone.
                    if (lDetailLiveData.get(posData - 1).getStrUnit().equals("")) {
                        tvTest1.setText(Utils.convertTextTSHH(activity, data));
                    } else {
                        tvTest1.setText(Utils.convertTextTSHH(activity, data) + "\n" + lDetailLiveData.get(posData - 1).getStrUnit());
                    }
                    tvContent1.setText(lDetailLiveData.get(posData - 1).getNameAnalog());
                }
            }

            // Second line: an empty string shows N/A, the placeholder blanks it, and anything else
            // is shown with the unit of item posUnit.
            if (unit.equals("")) {
                tvTest4.setText("N/A");
            } else {
                if (unit.equals("- - - - - - -") || unit.equals("]")) {
                    tvTest4.setText("");
                } else {
                    tvTest4.setText(Utils.convertTextTSHH(activity, unit) + " " + lDetailLiveData.get(posUnit - 1).getStrUnit());
                }
            }
        } else if (pos == 2) {
            // Same rules for slot 2, using tvTest2, tvContent2 and tvTest5.
            if (data.equals("")) {
                tvTest2.setText("N/A");
                tvContent2.setText(lDetailLiveData.get(posData - 1).getNameAnalog());
            } else {
                if (data.equals("- - - - - - -") || data.equals("]")) {
                    tvTest2.setText("");
                    tvContent2.setText("");
                } else {
                    if (lDetailLiveData.get(posData - 1).getStrUnit().equals("")) {
                        tvTest2.setText(Utils.convertTextTSHH(activity, data));
                    } else {
                        tvTest2.setText(Utils.convertTextTSHH(activity, data) + "\n" + lDetailLiveData.get(posData - 1).getStrUnit());
                    }
                    tvContent2.setText(lDetailLiveData.get(posData - 1).getNameAnalog());
                }
            }

            if (unit.equals("")) {
                tvTest5.setText("N/A");
            } else {
                if (unit.equals("- - - - - - -") || unit.equals("]")) {
                    tvTest5.setText("");
                } else {
                    tvTest5.setText(Utils.convertTextTSHH(activity, unit) + " " + lDetailLiveData.get(posUnit - 1).getStrUnit());
                }
            }
        } else if (pos == 3) {
            // Same rules for slot 3, using tvTest3, tvContent3 and tvTest6.
            if (data.equals("")) {
                tvTest3.setText("N/A");
                tvContent3.setText(lDetailLiveData.get(posData - 1).getNameAnalog());
            } else {
                if (data.equals("- - - - - - -") || data.equals("]")) {
                    tvTest3.setText("");
                    tvContent3.setText("");
                } else {
                    if (lDetailLiveData.get(posData - 1).getStrUnit().equals("")) {
                        tvTest3.setText(Utils.convertTextTSHH(activity, data));
                    } else {
                        tvTest3.setText(Utils.convertTextTSHH(activity, data) + "\n" + lDetailLiveData.get(posData - 1).getStrUnit());
                    }
                    tvContent3.setText(lDetailLiveData.get(posData - 1).getNameAnalog());
                }
            }

            if (unit.equals("")) {
                tvTest6.setText("N/A");
            } else {
                if (unit.equals("- - - - - - -") || unit.equals("]")) {
                    tvTest6.setText("");
                } else {
                    tvTest6.setText(Utils.convertTextTSHH(activity, unit) + " " + lDetailLiveData.get(posUnit - 1).getStrUnit());
                }
            }
        }
    }

    /**
     * Last angles of the two dials, kept so each move animates from the previous position;
     * resetClock(3) and resetClock(4) zero them.
     */
    float valueAnalog1 = 0, valueAnalog2 = 0;

    /**
     * Layout for the two-dial typeOps. Fields 1 and 2 drive the dials; page posShowAnalog shows
     * fields 3+3p to 5+3p in the three slots, where field k names item k-1. Slots whose field lies
     * past the end of the frame are blanked.
     */
    private void loadDataAnalog(String dataRes) {
        // startPos points one before the page's first field and is advanced before each use, so
        // page 1 reads fields 6, 7 and 8.
        int startPos = 2 + (posShowAnalog * 3);

        String[] dataArr = dataRes.split(",");
        // Dial input is clamped to 0..100 and scaled to 280 degrees, so 50 gives 140.
        if (Utils.isNumeric(dataArr[1])) {
            float clock1 = 0;
            if (Float.parseFloat(dataArr[1]) <= 0) {
                clock1 = 0;
            } else if (Float.parseFloat(dataArr[1]) >= 100) {
                clock1 = 100;
            } else {
                clock1 = Float.parseFloat(dataArr[1]);
            }
            clock1 = (clock1 / 100) * 280;
            AnimationView.rotareWiseView(valueAnalog1, clock1, imgClockWiseMulti1, 200);
            valueAnalog1 = clock1;
        }
        if (Utils.isNumeric(dataArr[2])) {
            float clock2 = 0;
            if (Float.parseFloat(dataArr[2]) <= 0) {
                clock2 = 0;
            } else if (Float.parseFloat(dataArr[2]) >= 100) {
                clock2 = 100;
            } else {
                clock2 = Float.parseFloat(dataArr[2]);
            }
            clock2 = (clock2 / 100) * 280;
            AnimationView.rotareWiseView(valueAnalog2, clock2, imgClockWiseMulti2, 200);
            valueAnalog2 = clock2;
        }

        // First slot of the page.
        startPos = startPos + 1;
        if (startPos < dataArr.length) {
            String value = Utils.convertTextTSHH(activity, dataArr[startPos]);
            // On page 0 for one type, fields 1 and 2 fill slots 1 and 2, and the page's own fields
            // move to the second line with their units.
            if (posShowAnalog == 0 && type.equals("HONDA")) {
                setValueAnalog(dataArr[1], 1, value, startPos, 1);
            } else {
                setValueAnalog(value, startPos, "- - - - - - -", 1, 1);
            }
        } else {
            setValueAnalog("- - - - - - -", 1, "- - - - - - -", 1, 1);
        }

        startPos = startPos + 1;
        if (startPos < dataArr.length) {
            String value = Utils.convertTextTSHH(activity, dataArr[startPos]);
            if (posShowAnalog == 0 && type.equals("HONDA")) {
                setValueAnalog(dataArr[2], 2, value, startPos, 2);
            } else {
                setValueAnalog(value, startPos, "- - - - - - -", 1, 2);
            }
        } else {
            setValueAnalog("- - - - - - -", 1, "- - - - - - -", 1, 2);
        }

        startPos = startPos + 1;
        if (startPos < dataArr.length) {
            String value = Utils.convertTextTSHH(activity, dataArr[startPos]);
            setValueAnalog(value, startPos, "- - - - - - -", 1, 3);
        } else {
            setValueAnalog("- - - - - - -", 1, "- - - - - - -", 1, 3);
        }
    }

    /**
     * Chosen on the first TYPE2 frame after a reset: true keeps the MAP dial on gauge 4, false the
     * battery dial.
     */
    Boolean checkMapisNull = true;
    /**
     * False for one second after resetViewAnalog; analog frames then update only the list.
     */
    Boolean START_SET_VALUE_ANALOG = true;
    /**
     * Zero means the dial image still has to be installed; each flag becomes 1 after its first
     * setup.
     */
    int posCheckMapisNull = 0, posCheckAFisNull = 0, posCheckECMisNull = 0;

    /**
     * Dispatches one frame by mode. Text mode updates the list and AF panel. Analog mode does the
     * same, then moves the gauges for the TYPE2 or TYPE1 layout. Graphic mode sends six chosen
     * fields to OBDLiveDataGraphic, for two typeOps only. Frames with fewer than 2 fields, and
     * analog frames during the one-second pause, return before the inactivity timer is restarted.
     */
    public void receiverData1(String dataRes) {
        // Any frame ends the loading indicator that a sort or page request switched on.
        activity.showLoadding(false);
        String[] dataArr = dataRes.split(",");
        if (dataArr.length < 2) {
            return;
        }
        if (typeOption.equals("text")) {
            setDataListData(dataRes);
        } else if (typeOption.equals("analog")) {
            setDataListData(dataRes);
            // Gauges wait for the pause set by resetViewAnalog to end.
            if (!START_SET_VALUE_ANALOG) {
                return;
            }
            switch (strMainSystemSortAnalog) {
                case "TYPE2":
                    if ((type.equals("HONDA") && typeOp.equals("liveData"))
                            || (type.equals("HONDA") && typeOp.equals("liveDataCanBus"))) {
                        // Once per reset, field 5 decides the dial: a number installs the MAP
                        // image; otherwise the battery image is used and field 12 feeds it from
                        // then on.
                        if (posCheckMapisNull == 0) {
                            if (Utils.isNumeric(dataArr[5])) {
                                checkMapisNull = true;
                                OBDLiveDataAnalog.setDetailAnalogDetail(type, 4, R.drawable.analog_map, R.drawable.analog_wise_7, 15);
                            } else {
                                OBDLiveDataAnalog.setDetailAnalogDetail(type, 4, R.drawable.analog_batt, R.drawable.analog_wise_7, 15);
                                checkMapisNull = false;
                            }
                            posCheckMapisNull++;
                        }

                        // Field positions for this type: RPM 9, TP 7, ECT 1, MAP 5 or BATTERY 12,
                        // TIME 11.
                        setValueANLOG(dataArr[9], "RPM");
                        setValueANLOG(dataArr[7], "TP°");
                        setValueANLOG(dataArr[1], "ECT");
                        if (checkMapisNull) {
                            setValueANLOG(dataArr[5], "MAP");
                        } else {
                            setValueANLOG(dataArr[12], "BATTERY");
                        }
                        setValueANLOG(dataArr[11], "TIME");
                    } else if (((type.equals("YAMAHA") && typeOp.equals("liveData"))
                            || (type.equals("YAMAHA") && typeOp.equals("liveDataCanBus"))
                            || (type.equals("YAMAHA") && typeOp.equals("liveDataYAMAHAType2"))) && lValue.size() > 6) {
                        // Reached only with more than six values in lValue, which requires
                        // setDataListData to have accepted this frame; the six-item built-in list
                        // never gets here.
                        if (posCheckMapisNull == 0) {
                            if (Utils.isNumeric(dataArr[5])) {
                                checkMapisNull = true;
                                OBDLiveDataAnalog.setDetailAnalogDetail(type, 4, R.drawable.analog_map, R.drawable.analog_wise_7, 15);
                            } else {
                                OBDLiveDataAnalog.setDetailAnalogDetail(type, 4, R.drawable.analog_batt, R.drawable.analog_wise_7, 15);
                                checkMapisNull = false;
                            }
                            posCheckMapisNull++;
                        }

                        setValueANLOG(dataArr[6], "RPM");
                        setValueANLOG(dataArr[4], "TP°");
                        setValueANLOG(dataArr[1], "ECT");
                        if (checkMapisNull) {
                            setValueANLOG(dataArr[5], "MAP");
                        } else {
                            setValueANLOG(dataArr[12], "BATTERY");
                        }
                        setValueANLOG(dataArr[8], "TIME");
                    } else if (type.equals("KYMCO") && typeOp.equals("liveData")) {
                        // No MAP or battery choice for this type; the fixed set is RPM 9, TP% 7,
                        // ECT 1, TIME 10, IAT 2.
                        setValueANLOG(dataArr[9], "RPM");
                        setValueANLOG(dataArr[7], "TP%");
                        setValueANLOG(dataArr[1], "ECT");
                        setValueANLOG(dataArr[10], "TIME");
                        setValueANLOG(dataArr[2], "IAT");
                    } else if (type.equals("SUZUKI") && typeOp.equals("liveData")) {
                        // Fixed set here: RPM 8, TP 9, ECT 6, BATTERY 4, IAT 16.
                        setValueANLOG(dataArr[8], "RPM");
                        setValueANLOG(dataArr[9], "TP°");
                        setValueANLOG(dataArr[6], "ECT");
                        setValueANLOG(dataArr[4], "BATTERY");
                        setValueANLOG(dataArr[16], "IAT");
                    } else if (type.equals("SYM") && typeOp.equals("liveData")) {
                        // The cached sub-type selects one of three field layouts; the first and
                        // third also make the one-time MAP or battery choice from field 7.
                        if (CacheData.getInstant().getDataSmk().getType().equals("FANCY")) {
                            if (posCheckMapisNull == 0) {
                                if (Utils.isNumeric(dataArr[7])) {
                                    checkMapisNull = true;
                                    OBDLiveDataAnalog.setDetailAnalogDetail("SYM_FANCY", 4, R.drawable.analog_map, R.drawable.analog_wise_7, 15);
                                } else {
                                    OBDLiveDataAnalog.setDetailAnalogDetail("SYM_FANCY", 4, R.drawable.analog_batt, R.drawable.analog_wise_7, 15);
                                    checkMapisNull = false;
                                }
                                posCheckMapisNull++;
                            }

                            setValueANLOG(dataArr[8], "RPM");
                            setValueANLOG(dataArr[9], "TP%");
                            setValueANLOG(dataArr[6], "ECT");
                            if (checkMapisNull) {
                                setValueANLOG(dataArr[7], "MAP");
                            } else {
                                setValueANLOG(dataArr[4], "BATTERY");
                            }
                            setValueANLOG(dataArr[12], "TIME");
                            setValueANLOG(dataArr[16], "IAT");
                        } else if (CacheData.getInstant().getDataSmk().getType().equals("STAR")) {
                            setValueANLOG(dataArr[8], "RPM");
                            setValueANLOG(dataArr[10], "TP%");
                            setValueANLOG(dataArr[6], "ECT");
                            setValueANLOG(dataArr[4], "BATTERY");
                            setValueANLOG(dataArr[12], "TIME");
                            setValueANLOG(dataArr[16], "IAT");
                        } else {
                            if (posCheckMapisNull == 0) {
                                if (Utils.isNumeric(dataArr[7])) {
                                    checkMapisNull = true;
                                    OBDLiveDataAnalog.setDetailAnalogDetail("SYM_OTHER", 4, R.drawable.analog_map, R.drawable.analog_wise_7, 15);
                                } else {
                                    OBDLiveDataAnalog.setDetailAnalogDetail("SYM_OTHER", 4, R.drawable.analog_batt, R.drawable.analog_wise_7, 15);
                                    checkMapisNull = false;
                                }
                                posCheckMapisNull++;
                            }

                            setValueANLOG(dataArr[8], "RPM");
                            setValueANLOG(dataArr[9], "TP%");
                            setValueANLOG(dataArr[6], "ECT");
                            if (checkMapisNull) {
                                setValueANLOG(dataArr[7], "MAP");
                            } else {
                                setValueANLOG(dataArr[4], "BATTERY");
                            }
                            setValueANLOG(dataArr[12], "TIME");
                            setValueANLOG(dataArr[16], "IAT");
                        }
                    } else if ((type.equals("PIAGGIO") && typeOp.equals("liveData"))
                            || (type.equals("VESPA") && typeOp.equals("liveData"))) {
                        // Paged types drive gauges only from all-items frames, where field 1 is 99
                        // and values start at field 2. Any other frame sends the single byte 99,
                        // which loadDataPiaggio reads back as the all-items page.
                        if (dataArr[1].equals("99")) {
                            if (CacheData.getInstant().getDataSmk().getType().equals("MIUG2")
                                    || CacheData.getInstant().getDataSmk().getType().equals("MIUG3")) {
                                setValueANLOG(dataArr[2], "RPM");
                                setValueANLOG(dataArr[5], "TP%");
                                setValueANLOG(dataArr[4], "ECT");
                                setValueANLOG(dataArr[9], "BATTERY");
                                setValueANLOG(dataArr[8], "TIME");
                            } else if (CacheData.getInstant().getDataSmk().getType().equals("PGQ16")
                                    || CacheData.getInstant().getDataSmk().getType().equals("PGN04")) {
                                setValueANLOG(dataArr[6], "RPM");
                                setValueANLOG(dataArr[4], "TP%");
                                setValueANLOG(dataArr[3], "ECT");
                                setValueANLOG(dataArr[5], "BATTERY");
                                setValueANLOG(dataArr[9], "TIME");
                            }
                        } else {
                            activity.makeChangeByte("TabOptionLiveData", "", new byte[]{99}, 0);
                        }
                        // The AF update below needs an all-items frame that setDataListData
                        // accepted, with one value per item.
                        if (!dataArr[1].equals("99") || lValue.size() != lDetailLiveData.size()) {
                            break;
                        }
                        String type_AF = "";
                        if (CacheData.getInstant().getDataSmk().getType().equals("MIUG2")
                                || CacheData.getInstant().getDataSmk().getType().equals("MIUG3")) {
                            setVaueAF("PIAGGIO_MIUG3", lValue.get(4), lValue.get(15),
                                    lValue.get(2), lValue.get(0), 3);
                            type_AF = "PIAGGIO_MIUG3";
                        } else if (CacheData.getInstant().getDataSmk().getType().equals("PGQ16")
                                || CacheData.getInstant().getDataSmk().getType().equals("PGN04")) {
                            type_AF = "PIAGGIO_PGN04";
                            setVaueAF("PIAGGIO_PGN04", lValue.get(8), lValue.get(9),
                                    lValue.get(1), lValue.get(4), 3);
                        }
                        // Same hidden-menu hand-off of the full lists as in setDataListData.
                        if (Config.isHideMenu) {
                            OBDLiveDataAnalog.initData(lDetailLiveData, lValue, type_AF);
                        }
                    }
                    break;
                // TYPE1 layout: the single dial shows the RPM field, and the three slots show page
                // posShowAnalog. Each case reads fixed field indexes, so the frame must reach the
                // highest index of the page shown.
                default:
                    if ((type.equals("HONDA") && typeOp.equals("liveData"))
                            || (type.equals("HONDA") && typeOp.equals("liveDataCanBus"))) {
                        setValueANLOGTYPE2(dataArr[9]);

                        // Field k pairs with item number k. The first two pages add a second value
                        // to some slots, and page 7 shows field 16 and blanks two slots.
                        switch (posShowAnalog) {
                            case 0:
                                setValueAnalog(dataArr[9], 9, "- - - - - - -", 16, 1);
                                setValueAnalog(dataArr[1], 1, dataArr[2], 2, 2);
                                setValueAnalog(dataArr[3], 3, dataArr[4], 4, 3);
                                break;
                            case 1:
                                setValueAnalog(dataArr[5], 5, dataArr[6], 6, 1);
                                setValueAnalog(dataArr[7], 7, dataArr[8], 8, 2);
                                setValueAnalog(dataArr[10], 10, "- - - - - - -", 10, 3);
                                break;
                            case 2:
                                setValueAnalog(dataArr[11], 11, "- - - - - - -", 11, 1);
                                setValueAnalog(dataArr[12], 12, "- - - - - - -", 12, 2);
                                setValueAnalog(dataArr[13], 13, "- - - - - - -", 13, 3);
                                break;
                            case 3:
                                setValueAnalog(dataArr[14], 14, "- - - - - - -", 14, 1);
                                setValueAnalog(dataArr[15], 15, "- - - - - - -", 15, 2);
                                setValueAnalog(dataArr[17], 17, "- - - - - - -", 17, 3);
                                break;
                            case 4:
                                setValueAnalog(dataArr[18], 18, "- - - - - - -", 18, 1);
                                setValueAnalog(dataArr[19], 19, "- - - - - - -", 19, 2);
                                setValueAnalog(dataArr[20], 20, "- - - - - - -", 20, 3);
                                break;
                            case 5:
                                setValueAnalog(dataArr[21], 21, "- - - - - - -", 21, 1);
                                setValueAnalog(dataArr[22], 22, "- - - - - - -", 22, 2);
                                setValueAnalog(dataArr[23], 23, "- - - - - - -", 23, 3);
                                break;
                            case 6:
                                setValueAnalog(dataArr[24], 24, "- - - - - - -", 24, 1);
                                setValueAnalog(dataArr[25], 25, "- - - - - - -", 25, 2);
                                setValueAnalog(dataArr[26], 26, "- - - - - - -", 26, 3);
                                break;
                            case 7:
                                setValueAnalog(dataArr[16], 16, "- - - - - - -", 16, 1);
                                setValueAnalog("- - - - - - -", 26, "- - - - - - -", 26, 2);
                                setValueAnalog("- - - - - - -", 26, "- - - - - - -", 26, 3);
                                break;
                        }
                    } else if (((type.equals("YAMAHA") && typeOp.equals("liveData"))
                            || (type.equals("YAMAHA") && typeOp.equals("liveDataCanBus"))
                            || (type.equals("YAMAHA") && typeOp.equals("liveDataYAMAHAType2"))) && lValue.size() > 6) {
                        setValueANLOGTYPE2(dataArr[6]);

                        // Pages step through fields three at a time, and the last page shows one
                        // field and two blanks.
                        switch (posShowAnalog) {
                            case 0:
                                setValueAnalog(dataArr[1], 1, "- - - - - - -", 1, 1);
                                setValueAnalog(dataArr[2], 2, "- - - - - - -", 2, 2);
                                setValueAnalog(dataArr[4], 4, dataArr[3], 3, 3);
                                break;
                            case 1:
                                setValueAnalog(dataArr[5], 5, "- - - - - - -", 5, 1);
                                setValueAnalog(dataArr[6], 6, "- - - - - - -", 6, 2);
                                setValueAnalog(dataArr[7], 7, "- - - - - - -", 7, 3);
                                break;
                            case 2:
                                setValueAnalog(dataArr[8], 8, "- - - - - - -", 8, 1);
                                setValueAnalog(dataArr[9], 9, "- - - - - - -", 9, 2);
                                setValueAnalog(dataArr[10], 10, "- - - - - - -", 10, 3);
                                break;
                            case 3:
                                setValueAnalog(dataArr[11], 11, "- - - - - - -", 11, 1);
                                setValueAnalog(dataArr[12], 12, "- - - - - - -", 12, 2);
                                setValueAnalog(dataArr[13], 13, "- - - - - - -", 13, 3);
                                break;
                            case 4:
                                setValueAnalog(dataArr[14], 14, "- - - - - - -", 14, 1);
                                setValueAnalog(dataArr[15], 15, "- - - - - - -", 15, 2);
                                setValueAnalog(dataArr[16], 16, "- - - - - - -", 16, 3);
                                break;
                            case 5:
                                setValueAnalog(dataArr[17], 17, "- - - - - - -", 17, 1);
                                setValueAnalog(dataArr[18], 18, "- - - - - - -", 18, 2);
                                setValueAnalog(dataArr[19], 19, "- - - - - - -", 19, 3);
                                break;
                            case 6:
                                setValueAnalog(dataArr[20], 20, "- - - - - - -", 20, 1);
                                setValueAnalog("- - - - - - -", 18, "- - - - - - -", 18, 2);
                                setValueAnalog("- - - - - - -", 18, "- - - - - - -", 18, 3);
                                break;
                        }
                    } else if (type.equals("KYMCO") && typeOp.equals("liveData")) {
                        setValueANLOGTYPE2(dataArr[9]);

                        // Some item numbers passed for the second line differ from the field, but
                        // every such call passes the placeholder, so they are not read.
                        switch (posShowAnalog) {
                            case 0:
                                setValueAnalog(dataArr[1], 1, "- - - - - - -", 1, 1);
                                setValueAnalog(dataArr[2], 2, "- - - - - - -", 1, 2);
                                setValueAnalog(dataArr[3], 3, "- - - - - - -", 3, 3);
                                break;
                            case 1:
                                setValueAnalog(dataArr[4], 4, "- - - - - - -", 5, 1);
                                setValueAnalog(dataArr[5], 5, "- - - - - - -", 5, 2);
                                setValueAnalog(dataArr[6], 6, "- - - - - - -", 6, 3);
                                break;
                            case 2:
                                setValueAnalog(dataArr[7], 7, dataArr[8], 8, 1);
                                setValueAnalog(dataArr[9], 9, "- - - - - - -", 8, 2);
                                setValueAnalog(dataArr[10], 10, "- - - - - - -", 9, 3);
                                break;
                            case 3:
                                setValueAnalog(dataArr[11], 11, "- - - - - - -", 10, 1);
                                setValueAnalog(dataArr[12], 12, "- - - - - - -", 11, 2);
                                setValueAnalog(dataArr[13], 13, "- - - - - - -", 12, 3);
                                break;
                            case 4:
                                setValueAnalog(dataArr[14], 14, "- - - - - - -", 13, 1);
                                setValueAnalog(dataArr[15], 15, "- - - - - - -", 14, 2);
                                setValueAnalog(dataArr[16], 16, "- - - - - - -", 15, 3);
                                break;
                            case 5:
                                setValueAnalog(dataArr[17], 17, "- - - - - - -", 16, 1);
                                setValueAnalog("- - - - - - -", 16, "- - - - - - -", 16, 2);
                                setValueAnalog("- - - - - - -", 16, "- - - - - - -", 16, 3);
                                break;
                        }
                    } else if (type.equals("SUZUKI") && typeOp.equals("liveData")) {
                        setValueANLOGTYPE2(dataArr[8]);

                        // Seven pages here, 0 to 6, matching posShowAnalogMax 6 from initData.
                        switch (posShowAnalog) {
                            case 0:
                                setValueAnalog(dataArr[1], 1, "- - - - - - -", 1, 1);
                                setValueAnalog(dataArr[2], 2, "- - - - - - -", 1, 2);
                                setValueAnalog(dataArr[3], 3, "- - - - - - -", 3, 3);
                                break;
                            case 1:
                                setValueAnalog(dataArr[4], 4, "- - - - - - -", 5, 1);
                                setValueAnalog(dataArr[5], 5, "- - - - - - -", 6, 2);
                                setValueAnalog(dataArr[6], 6, "- - - - - - -", 1, 3);
                                break;
                            case 2:
                                setValueAnalog(dataArr[7], 7, "- - - - - - -", 8, 1);
                                setValueAnalog(dataArr[8], 8, "- - - - - - -", 9, 2);
                                setValueAnalog(dataArr[9], 9, "- - - - - - -", 10, 3);
                                break;
                            case 3:
                                setValueAnalog(dataArr[10], 10, "- - - - - - -", 11, 1);
                                setValueAnalog(dataArr[11], 11, "- - - - - - -", 12, 2);
                                setValueAnalog(dataArr[12], 12, "- - - - - - -", 13, 3);
                                break;
                            case 4:
                                setValueAnalog(dataArr[13], 13, "- - - - - - -", 14, 1);
                                setValueAnalog(dataArr[14], 14, "- - - - - - -", 15, 2);
                                setValueAnalog(dataArr[15], 15, "- - - - - - -", 16, 3);
                                break;
                            case 5:
                                setValueAnalog(dataArr[16], 16, "- - - - - - -", 14, 1);
                                setValueAnalog(dataArr[17], 17, "- - - - - - -", 15, 2);
                                setValueAnalog(dataArr[18], 18, "- - - - - - -", 16, 3);
                                break;
                            case 6:
                                setValueAnalog(dataArr[19], 19, "- - - - - - -", 14, 1);
                                setValueAnalog(dataArr[20], 20, "- - - - - - -", 15, 2);
                                setValueAnalog("- - - - - - -", 16, "- - - - - - -", 16, 3);
                                break;
                        }
                    } else if (type.equals("SYM") && typeOp.equals("liveData")) {
                        setValueANLOGTYPE2(dataArr[8]);

                        // Three sub-type layouts with eight, seven or six pages, matching
                        // posShowAnalogMax 7, 6 and 5 set in initData.
                        if (CacheData.getInstant().getDataSmk().getType().equals("FANCY")) {
                            switch (posShowAnalog) {
                                case 0:
                                    setValueAnalog(dataArr[1], 1, "- - - - - - -", 1, 1);
                                    setValueAnalog(dataArr[2], 2, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[3], 3, "- - - - - - -", 3, 3);
                                    break;
                                case 1:
                                    setValueAnalog(dataArr[4], 4, "- - - - - - -", 1, 1);
                                    setValueAnalog(dataArr[5], 5, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[6], 6, "- - - - - - -", 3, 3);
                                    break;
                                case 2:
                                    setValueAnalog(dataArr[7], 7, "- - - - - - -", 1, 1);
                                    setValueAnalog(dataArr[8], 8, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[9], 9, "- - - - - - -", 3, 3);
                                    break;
                                case 3:
                                    setValueAnalog(dataArr[10], 10, "- - - - - - -", 1, 1);
                                    setValueAnalog(dataArr[11], 11, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[12], 12, "- - - - - - -", 1, 3);
                                    break;
                                case 4:
                                    setValueAnalog(dataArr[13], 13, "- - - - - - -", 3, 1);
                                    setValueAnalog(dataArr[14], 14, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[15], 15, "- - - - - - -", 1, 3);
                                    break;
                                case 5:
                                    setValueAnalog(dataArr[16], 16, "- - - - - - -", 3, 1);
                                    setValueAnalog(dataArr[17], 17, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[18], 18, "- - - - - - -", 1, 3);
                                    break;
                                case 6:
                                    setValueAnalog(dataArr[19], 19, "- - - - - - -", 3, 1);
                                    setValueAnalog(dataArr[20], 20, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[21], 21, "- - - - - - -", 1, 3);
                                    break;
                                case 7:
                                    setValueAnalog(dataArr[22], 22, "- - - - - - -", 3, 1);
                                    setValueAnalog(dataArr[23], 23, "- - - - - - -", 1, 2);
                                    setValueAnalog("- - - - - - -", 1, "- - - - - - -", 3, 3);
                                    break;
                            }
                        } else if (CacheData.getInstant().getDataSmk().getType().equals("STAR")) {
                            switch (posShowAnalog) {
                                case 0:
                                    setValueAnalog(dataArr[1], 1, "- - - - - - -", 1, 1);
                                    setValueAnalog(dataArr[2], 2, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[3], 3, "- - - - - - -", 3, 3);
                                    break;
                                case 1:
                                    setValueAnalog(dataArr[4], 4, "- - - - - - -", 1, 1);
                                    setValueAnalog(dataArr[5], 5, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[6], 6, "- - - - - - -", 3, 3);
                                    break;
                                case 2:
                                    setValueAnalog(dataArr[7], 7, "- - - - - - -", 1, 1);
                                    setValueAnalog(dataArr[8], 8, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[9], 9, "- - - - - - -", 3, 3);
                                    break;
                                case 3:
                                    setValueAnalog(dataArr[10], 10, "- - - - - - -", 1, 1);
                                    setValueAnalog(dataArr[11], 11, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[12], 12, "- - - - - - -", 1, 3);
                                    break;
                                case 4:
                                    setValueAnalog(dataArr[13], 13, "- - - - - - -", 3, 1);
                                    setValueAnalog(dataArr[14], 14, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[15], 15, "- - - - - - -", 1, 3);
                                    break;
                                case 5:
                                    setValueAnalog(dataArr[16], 16, "- - - - - - -", 3, 1);
                                    setValueAnalog(dataArr[17], 17, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[18], 18, "- - - - - - -", 1, 3);
                                    break;
                                case 6:
                                    setValueAnalog(dataArr[19], 19, "- - - - - - -", 3, 1);
                                    setValueAnalog(dataArr[20], 20, "- - - - - - -", 1, 2);
                                    setValueAnalog("- - - - - - -", 1, "- - - - - - -", 1, 3);
                                    break;
                            }
                        } else {
                            switch (posShowAnalog) {
                                case 0:
                                    setValueAnalog(dataArr[1], 1, "- - - - - - -", 1, 1);
                                    setValueAnalog(dataArr[2], 2, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[3], 3, "- - - - - - -", 3, 3);
                                    break;
                                case 1:
                                    setValueAnalog(dataArr[4], 4, "- - - - - - -", 1, 1);
                                    setValueAnalog(dataArr[5], 5, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[6], 6, "- - - - - - -", 3, 3);
                                    break;
                                case 2:
                                    setValueAnalog(dataArr[7], 7, "- - - - - - -", 1, 1);
                                    setValueAnalog(dataArr[8], 8, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[9], 9, "- - - - - - -", 3, 3);
                                    break;
                                case 3:
                                    setValueAnalog(dataArr[10], 10, "- - - - - - -", 1, 1);
                                    setValueAnalog(dataArr[11], 11, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[12], 12, "- - - - - - -", 1, 3);
                                    break;
                                case 4:
                                    setValueAnalog(dataArr[13], 13, "- - - - - - -", 3, 1);
                                    setValueAnalog(dataArr[14], 14, "- - - - - - -", 1, 2);
                                    setValueAnalog(dataArr[15], 15, "- - - - - - -", 1, 3);
                                    break;
                                case 5:
                                    setValueAnalog(dataArr[16], 16, "- - - - - - -", 3, 1);
                                    setValueAnalog(dataArr[17], 17, "- - - - - - -", 1, 2);
                                    setValueAnalog("- - - - - - -", 1, "- - - - - - -", 1, 3);
                                    break;
                            }
                        }
                    } else if ((type.equals("PIAGGIO") && typeOp.equals("liveData"))
                            || (type.equals("VESPA") && typeOp.equals("liveData"))) {
                        // Values start at field 2 because field 1 holds the page number, so field
                        // k+1 pairs with item number k.
                        if (dataArr[1].equals("99")) {
                            if (CacheData.getInstant().getDataSmk().getType().equals("MIUG2")
                                    || CacheData.getInstant().getDataSmk().getType().equals("MIUG3")) {
                                setValueANLOGTYPE2(dataArr[2]);

                                switch (posShowAnalog) {
                                    case 0:
                                        setValueAnalog(dataArr[2], 1, "- - - - - - -", 1, 1);
                                        setValueAnalog(dataArr[3], 2, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[4], 3, "- - - - - - -", 3, 3);
                                        break;
                                    case 1:
                                        setValueAnalog(dataArr[5], 4, "- - - - - - -", 1, 1);
                                        setValueAnalog(dataArr[6], 5, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[7], 6, "- - - - - - -", 3, 3);
                                        break;
                                    case 2:
                                        setValueAnalog(dataArr[8], 7, "- - - - - - -", 1, 1);
                                        setValueAnalog(dataArr[9], 8, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[10], 9, "- - - - - - -", 3, 3);
                                        break;
                                    case 3:
                                        setValueAnalog(dataArr[11], 10, "- - - - - - -", 1, 1);
                                        setValueAnalog(dataArr[12], 11, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[13], 12, "- - - - - - -", 1, 3);
                                        break;
                                    case 4:
                                        setValueAnalog(dataArr[14], 13, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[15], 14, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[16], 15, "- - - - - - -", 1, 3);
                                        break;
                                    case 5:
                                        setValueAnalog(dataArr[17], 16, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[18], 17, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[19], 18, "- - - - - - -", 1, 3);
                                        break;
                                    case 6:
                                        setValueAnalog(dataArr[20], 19, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[21], 20, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[22], 21, "- - - - - - -", 1, 3);
                                        break;
                                    case 7:
                                        setValueAnalog(dataArr[23], 22, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[24], 23, "- - - - - - -", 1, 2);
                                        setValueAnalog("- - - - - - -", 1, "- - - - - - -", 3, 3);
                                        break;
                                }
                            } else if (CacheData.getInstant().getDataSmk().getType().equals("PGQ16")) {
                                setValueANLOGTYPE2(dataArr[6]);

                                switch (posShowAnalog) {
                                    case 0:
                                        setValueAnalog(dataArr[2], 1, "- - - - - - -", 1, 1);
                                        setValueAnalog(dataArr[3], 2, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[4], 3, "- - - - - - -", 3, 3);
                                        break;
                                    case 1:
                                        setValueAnalog(dataArr[5], 4, "- - - - - - -", 1, 1);
                                        setValueAnalog(dataArr[6], 5, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[7], 6, "- - - - - - -", 3, 3);
                                        break;
                                    case 2:
                                        setValueAnalog(dataArr[8], 7, "- - - - - - -", 1, 1);
                                        setValueAnalog(dataArr[9], 8, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[10], 9, "- - - - - - -", 3, 3);
                                        break;
                                    case 3:
                                        setValueAnalog(dataArr[11], 10, "- - - - - - -", 1, 1);
                                        setValueAnalog(dataArr[12], 11, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[13], 12, "- - - - - - -", 1, 3);
                                        break;
                                    case 4:
                                        setValueAnalog(dataArr[14], 13, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[15], 14, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[16], 15, "- - - - - - -", 1, 3);
                                        break;
                                    case 5:
                                        setValueAnalog(dataArr[17], 16, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[18], 17, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[19], 18, "- - - - - - -", 1, 3);
                                        break;
                                    case 6:
                                        setValueAnalog(dataArr[20], 19, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[21], 20, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[22], 21, "- - - - - - -", 1, 3);
                                        break;
                                    case 7:
                                        setValueAnalog(dataArr[23], 22, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[24], 23, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[25], 24, "- - - - - - -", 3, 3);
                                        break;
                                    case 8:
                                        setValueAnalog(dataArr[26], 25, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[27], 26, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[28], 27, "- - - - - - -", 3, 3);
                                        break;
                                    case 9:
                                        setValueAnalog(dataArr[29], 28, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[30], 29, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[31], 30, "- - - - - - -", 3, 3);
                                        break;
                                    case 10:
                                        setValueAnalog(dataArr[32], 31, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[33], 32, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[34], 33, "- - - - - - -", 3, 3);
                                        break;
                                    case 11:
                                        setValueAnalog(dataArr[35], 34, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[36], 35, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[37], 36, "- - - - - - -", 3, 3);
                                        break;
                                    case 12:
                                        setValueAnalog(dataArr[38], 37, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[39], 38, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[40], 39, "- - - - - - -", 3, 3);
                                        break;
                                }
                            } else if (CacheData.getInstant().getDataSmk().getType().equals("PGN04")) {
                                setValueANLOGTYPE2(dataArr[6]);

                                switch (posShowAnalog) {
                                    case 0:
                                        setValueAnalog(dataArr[2], 1, "- - - - - - -", 1, 1);
                                        setValueAnalog(dataArr[3], 2, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[4], 3, "- - - - - - -", 3, 3);
                                        break;
                                    case 1:
                                        setValueAnalog(dataArr[5], 4, "- - - - - - -", 1, 1);
                                        setValueAnalog(dataArr[6], 5, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[7], 6, "- - - - - - -", 3, 3);
                                        break;
                                    case 2:
                                        setValueAnalog(dataArr[8], 7, "- - - - - - -", 1, 1);
                                        setValueAnalog(dataArr[9], 8, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[10], 9, "- - - - - - -", 3, 3);
                                        break;
                                    case 3:
                                        setValueAnalog(dataArr[11], 10, "- - - - - - -", 1, 1);
                                        setValueAnalog(dataArr[12], 11, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[13], 12, "- - - - - - -", 1, 3);
                                        break;
                                    case 4:
                                        setValueAnalog(dataArr[14], 13, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[15], 14, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[16], 15, "- - - - - - -", 1, 3);
                                        break;
                                    case 5:
                                        setValueAnalog(dataArr[17], 16, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[18], 17, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[19], 18, "- - - - - - -", 1, 3);
                                        break;
                                    case 6:
                                        setValueAnalog(dataArr[20], 19, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[21], 20, "- - - - - - -", 1, 2);
                                        setValueAnalog(dataArr[22], 21, "- - - - - - -", 1, 3);
                                        break;
                                    case 7:
                                        setValueAnalog(dataArr[23], 22, "- - - - - - -", 3, 1);
                                        setValueAnalog(dataArr[24], 23, "- - - - - - -", 1, 2);
                                        setValueAnalog("- - - - - - -", 1, "- - - - - - -", 3, 3);
                                        break;
                                }
                            }
                        } else {
                            activity.makeChangeByte("TabOptionLiveData", "", new byte[]{99}, 0);
                        }
                    } else if (typeOp.equals("liveDataABS")) {
                        // The two-dial typeOps page through loadDataAnalog's arithmetic instead of
                        // fixed cases.
                        loadDataAnalog(dataRes);
                    }
                    break;
            }
        } else if ((typeOption.equals("graphic") && typeOp.equals("liveData"))
                || (typeOption.equals("graphic") && typeOp.equals("liveDataCanBus"))) {
            // Graphs exist only for two typeOps. Each type passes six fields in the order
            // OBDLiveDataGraphic.loadData expects, with an empty string where the type has no such
            // field, and the last argument is the type tag.
            Log.e(TAG, "receiverData graphic: " + type);
            Log.e(TAG, "receiverData graphic: " + typeOp);

            switch (type) {
                case "HONDA":
                    OBDLiveDataGraphic.loadData(
                            dataArr[1], dataArr[3], dataArr[9],
                            dataArr[5], dataArr[7], dataArr[13], type);
                    break;
                case "YAMAHA":
                    OBDLiveDataGraphic.loadData(
                            dataArr[1], dataArr[2], dataArr[6],
                            dataArr[5], dataArr[4], dataArr[9], type);
                    break;
                case "SUZUKI":
                    OBDLiveDataGraphic.loadData(
                            dataArr[6], dataArr[16], dataArr[8],
                            "", dataArr[9], dataArr[5], type);
                    break;
                case "KYMCO":
                    OBDLiveDataGraphic.loadData(
                            dataArr[1], dataArr[2], dataArr[9],
                            "", dataArr[7], dataArr[13], type);
                    break;
                case "SYM":
                    if (CacheData.getInstant().getDataSmk().getType().equals("FANCY")) {
                        OBDLiveDataGraphic.loadData(
                                dataArr[6], dataArr[16], dataArr[8],
                                dataArr[7], dataArr[9], dataArr[5], type);
                    } else if (CacheData.getInstant().getDataSmk().getType().equals("STAR")) {
                        OBDLiveDataGraphic.loadData(
                                dataArr[6], dataArr[16], dataArr[8],
                                "", dataArr[10], dataArr[5], type);
                    } else {
                        OBDLiveDataGraphic.loadData(
                                dataArr[6], dataArr[16], dataArr[8],
                                dataArr[7], dataArr[9], dataArr[5], type);
                    }
                    break;
                case "VESPA":
                case "PIAGGIO":
                    // Paged types plot only all-items frames; any other frame requests one with
                    // the byte 99.
                    if (dataArr[1].equals("99")) {
                        if (CacheData.getInstant().getDataSmk().getType().equals("MIUG2")
                                || CacheData.getInstant().getDataSmk().getType().equals("MIUG3")) {
                            OBDLiveDataGraphic.loadData(
                                    dataArr[4], dataArr[3], dataArr[2],
                                    "", dataArr[5], dataArr[6], "PIAGGIO_MIUG3");
                        } else if (CacheData.getInstant().getDataSmk().getType().equals("PGN04")
                                || CacheData.getInstant().getDataSmk().getType().equals("PGQ16")) {
                            OBDLiveDataGraphic.loadData(
                                    dataArr[3], dataArr[2], dataArr[6],
                                    "", dataArr[4], dataArr[10], "PIAGGIO_PGN04");
                        }
                    } else {
                        activity.makeChangeByte("TabOptionLiveData", "", new byte[]{99}, 0);
                    }
                    break;
            }
        }
        // Every accepted frame restarts a 10 s watchdog. If no frame arrives for 10 s, onFinish
        // leaves the screen; one frame per second keeps it from ever finishing. The running flag
        // is set when the timer starts, and it guards the cancel.
        if (isRunningCountDownTimer) {
            CountTime.cancel();
        }
        // Ten-second span with one-second ticks; every tick sets the flag again.
        CountTime = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                isRunningCountDownTimer = true;
            }

            public void onFinish() {
                isRunningCountDownTimer = false;
                activity.onBackPressed();
            }
        }.start();
        isRunningCountDownTimer = true;
    }

    /**
     * Per-channel running sums and sample counts for getValueAverage; the results hold the last
     * completed five-sample mean.
     */
    float valueAverage1 = 0, valueAverage2 = 0;
    float valueAverageResult1 = 0, valueAverageResult2 = 0;
    int posAverage1 = 0, posAverage2 = 0;

    /**
     * Block average over five samples per channel (TSHH1 or TSHH2). The fifth call publishes sum/5
     * and starts a new block, so 10, 20, 30, 40, 50 publish 30, and the last result is kept
     * between blocks. A non-numeric value zeroes both results but keeps the partial sums and
     * counts. Unknown channel names do nothing.
     */
    public void getValueAverage(String value, String TSHH) {
        if (!Utils.isNumeric(value)) {
            valueAverageResult1 = 0;
            valueAverageResult2 = 0;
            return;
        }
        float valNew = Float.parseFloat(value);
        if (TSHH.equals("TSHH1")) {
            valueAverage1 = valueAverage1 + valNew;
        } else if (TSHH.equals("TSHH2")) {
            valueAverage2 = valueAverage2 + valNew;
        }
        if (TSHH.equals("TSHH1")) {
            // posAverage1 counts samples already added, so at 4 the current one is the fifth.
            if (posAverage1 < 4) {
                posAverage1++;
            } else {
                valueAverageResult1 = valueAverage1 / 5;
                valueAverage1 = 0;
                posAverage1 = 0;
            }
        } else if (TSHH.equals("TSHH2")) {
            if (posAverage2 < 4) {
                posAverage2++;
            } else {
                valueAverageResult2 = valueAverage2 / 5;
                valueAverage2 = 0;
                posAverage2 = 0;
            }
        }
    }

    /**
     * Snaps a needle to 0 and resets its remembered angle: 1 or 2 for the single dial, 3 and 4 for
     * the two dials. Other values do nothing.
     */
    private void resetClock(int pos) {
        if (pos == 1 || pos == 2) {
            AnimationView.rotareWiseView(0, 0, imgClockWise, 200);
            posStart = 0;
        } else if (pos == 3) {
            AnimationView.rotareWiseView(0, 0, imgClockWiseMulti1, 200);
            valueAnalog1 = 0;
        } else if (pos == 4) {
            AnimationView.rotareWiseView(0, 0, imgClockWiseMulti2, 200);
            valueAnalog2 = 0;
        }
    }

    /**
     * Set by the first frame whose field 1 is NEW and kept until clearData; from then on
     * receiverData converts every frame.
     */
    Boolean isNewVersion = false;

    /**
     * Entry point for frames. In the plain format a frame passes straight to receiverData1. In the
     * NEW format each field is first rewritten by Utils.getValueItem with a formula chosen by
     * type, typeOp and field position, and the rebuilt frame is passed on.
     */
    public void receiverData(String dataRes) {
        String[] _data = dataRes.split(",");
        // Frames with fewer than two fields, or whose field 1 is ONOFF or ONOFF1, are dropped
        // before anything runs, so they do not restart the inactivity timer.
        if (_data.length < 2 || _data[1].equals("ONOFF") || _data[1].equals("ONOFF1")) {
            return;
        }
        // The marker frame switches the format and is itself converted and processed.
        if (_data[1].equals("NEW")) {
            isNewVersion = true;
        }
        // Plain-format frames go on unchanged.
        if (!isNewVersion) {
            receiverData1(dataRes);
            return;
        }

        _data = dataRes.split(",");
        String dataNew = "";
        // For paged types, field 1 is the page number, and it selects the formula set for each
        // page.
        String num = _data[1];
        for (int i = 0; i < _data.length; i++) {
            String content = _data[i];
            String newContent = content;
            // Empty fields stay empty, and fields without a listed formula pass through unchanged,
            // so the field count is preserved.
            if (content.equals("")) {
                newContent = content;
            } else {
                // First type, covering both of its typeOps with one formula per field position;
                // some positions are converted only for the liveDataCanBus typeOp.
                if ((type.equals("HONDA") && typeOp.equals("liveData"))
                        || (type.equals("HONDA") && typeOp.equals("liveDataCanBus"))) {
                    if (i == 1) {
                        newContent = Utils.getValueItem(content, "ECT");
                    } else if (i == 2) {
                        newContent = Utils.getValueItem(content, "VALUE*195");
                    } else if (i == 3) {
                        newContent = Utils.getValueItem(content, "ECT");
                    } else if (i == 4) {
                        newContent = Utils.getValueItem(content, "VALUE*195");
                    } else if (i == 5) {
                        // Fields 5 and 6 are replaced by five-sample means from getValueAverage,
                        // formatted with Utils.formatStringHexa. They show the previous block's
                        // mean, which is 0 until the first block completes.
                        getValueAverage(Utils.getValueItem(content, "VALUE"), "TSHH1");
                        newContent = Utils.formatStringHexa(valueAverageResult1);
                    } else if (i == 6) {
                        getValueAverage(Utils.getValueItem(content, "VALUE*195"), "TSHH2");
                        newContent = Utils.formatStringHexa(valueAverageResult2);
                    } else if (i == 7) {
                        newContent = Utils.getValueItem(content, "VALUE/2");
                    } else if (i == 8) {
                        newContent = Utils.getValueItem(content, "VALUE*195");
                    } else if (i == 9 && typeOp.equals("liveDataCanBus")) {
                        newContent = Utils.getValueItem(content, "VALUE");
                    } else if (i == 10) {
                        newContent = Utils.getValueItem(content, "IGT");
                    } else if (i == 11 && typeOp.equals("liveDataCanBus")) {
                        newContent = Utils.getValueItem(content, "VALUE/250");
                    } else if (i == 12 && typeOp.equals("liveDataCanBus")) {
                        newContent = Utils.getValueItem(content, "VALUE/10(1)");
                    } else if (i == 13) {
                        newContent = Utils.getValueItem(content, "VALUE*195");
                    } else if (i == 14) {
                        newContent = Utils.getValueItem(content, "ECMTOIUU");
                    } else if (i == 15) {
                        newContent = Utils.getValueItem(content, "ECMTOIUU");
                    } else if (i == 16) {
                        newContent = Utils.getValueItem(content, "VALUE");
                    } else if (i == 23
                            && !content.equals("ON")
                            && !content.equals("OFF")) {
                        // Field 23 keeps ON and OFF as text and converts anything else.
                        newContent = Utils.getValueItem(content, "VALUE");
                    } else if (i == 24 && typeOp.equals("liveDataCanBus")) {
                        newContent = Utils.getValueItem(content, "VALUE/10932.16");
                    } else if (i == 27 && typeOp.equals("liveDataCanBus")) {
                        newContent = Utils.getValueItem(content, "VALUE/2");
                    }
                } else if ((type.equals("YAMAHA") && typeOp.equals("liveData"))) {
                    // Plain live-data typeOp of this type; the two typeOps below use different
                    // formulas for many of the same positions.
                    if (i == 1) {
                        newContent = Utils.getValueItem(content, "ECT1");
                    } else if (i == 2) {
                        newContent = Utils.getValueItem(content, "ECT1");
                    } else if (i == 3) {
                        newContent = Utils.getValueItem(content, "TPMV");
                    } else if (i == 4) {
                        newContent = Utils.getValueItem(content, "TP");
                    } else if (i == 5) {
                        newContent = Utils.getValueItem(content, "TP");
                    } else if (i == 6) {
                        newContent = Utils.getValueItem(content, "RPM");
                    } else if (i == 7) {
                        newContent = Utils.getValueItem(content, "ECT1");
                    } else if (i == 8) {
                        newContent = Utils.getValueItem(content, "VALUE/2(1)");
                    } else if (i == 9) {
                        newContent = Utils.getValueItem(content, "TPMV");
                    } else if (i == 10) {
                        newContent = Utils.getValueItem(content, "IGT1");
                    } else if (i == 11) {
                        newContent = Utils.getValueItem(content, "VALUE");
                    } else if (i == 12) {
                        newContent = Utils.getValueItem(content, "VALUE/10(1)");
                    } else if (i == 13) {
                        newContent = Utils.getValueItem(content, "VALUE");
                    } else if (i == 14) {
                        newContent = Utils.getValueItem(content, "VALUE");
                    } else if (i == 15) {
                        newContent = Utils.getValueItem(content, "VALUE/2");
                    } else if (i == 16) {
                        newContent = Utils.getValueItem(content, "VALUE/2");
                    } else if (i == 17) {
                        newContent = Utils.getValueItem(content, "VALUE*39/2");
                    }
                } else if ((type.equals("YAMAHA") && typeOp.equals("liveDataCanBus"))) {
                    if (i == 1) {
                        newContent = Utils.getValueItem(content, "ECT");
                    } else if (i == 2) {
                        newContent = Utils.getValueItem(content, "ECT");
                    } else if (i == 3) {
                        newContent = Utils.getValueItem(content, "TPMV");
                    } else if (i == 4) {
                        newContent = Utils.getValueItem(content, "TP1");
                    } else if (i == 5) {
                        newContent = Utils.getValueItem(content, "VALUE");
                    } else if (i == 6) {
                        newContent = Utils.getValueItem(content, "VALUE/4");
                    } else if (i == 7) {
                        newContent = Utils.getValueItem(content, "VALUE/2-64");
                    } else if (i == 8) {
                        newContent = Utils.getValueItem(content, "VALUE/2(1)");
                    } else if (i == 9) {
                        newContent = Utils.getValueItem(content, "VALUE*5");
                    } else if (i == 10) {
                        newContent = Utils.getValueItem(content, "VALUE/1.28-100");
                    } else if (i == 11) {
                        newContent = Utils.getValueItem(content, "VALUE");
                    } else if (i == 12) {
                        newContent = Utils.getValueItem(content, "VALUE/1000(1)");
                    } else if (i == 14) {
                        newContent = Utils.getValueItem(content, "VALUE");
                    } else if (i == 15) {
                        newContent = Utils.getValueItem(content, "VALUE/2");
                    } else if (i == 16) {
                        newContent = Utils.getValueItem(content, "VALUE");
                    } else if (i == 17) {
                        newContent = Utils.getValueItem(content, "VALUE*39/2");
                    } else if (i == 18) {
                        newContent = Utils.getValueItem(content, "VALUE/1.28-100");
                    } else if (i == 19) {
                        newContent = Utils.getValueItem(content, "VALUE/1.28-100");
                    } else if (i == 20) {
                        newContent = Utils.getValueItem(content, "VALUE/2.55");
                    } else if (i == 22) {
                        newContent = Utils.getValueItem(content, "VALUE/1000(2)");
                    } else if (i == 23) {
                        newContent = Utils.getValueItem(content, "VALUE/2.55");
                    } else if (i == 24) {
                        newContent = Utils.getValueItem(content, "VALUE");
                    }

                } else if ((type.equals("YAMAHA") && typeOp.equals("liveDataYAMAHAType2"))) {
                    if (i == 1) {
                        newContent = Utils.getValueItem(content, "ECT1");
                    } else if (i == 2) {
                        newContent = Utils.getValueItem(content, "ECT1");
                    } else if (i == 3) {
                        newContent = Utils.getValueItem(content, "TPMV");
                    } else if (i == 4) {
                        newContent = Utils.getValueItem(content, "VALUE/2");
                    } else if (i == 5) {
                        newContent = Utils.getValueItem(content, "VALUE/2");
                    } else if (i == 7) {
                        newContent = Utils.getValueItem(content, "ECT1");
                    } else if (i == 8) {
                        newContent = Utils.getValueItem(content, "VALUE/2(1)");
                    } else if (i == 9) {
                        newContent = Utils.getValueItem(content, "VALUE*196");
                    } else if (i == 10) {
                        newContent = Utils.getValueItem(content, "IGT1");
                    } else if (i == 11) {
                        newContent = Utils.getValueItem(content, "VALUE");
                    } else if (i == 12) {
                        newContent = Utils.getValueItem(content, "VALUE*732/10000");
                    } else if (i == 14) {
                        newContent = Utils.getValueItem(content, "VALUE");
                    } else if (i == 16) {
                        newContent = Utils.getValueItem(content, "VALUE/2");
                    } else if (i == 17) {
                        newContent = Utils.getValueItem(content, "VALUE*196");
                    } else if (i == 18) {
                        newContent = Utils.getValueItem(content, "VALUE-128/1.27");
                    } else if (i == 19) {
                        newContent = Utils.getValueItem(content, "VALUE-128/1.27");
                    } else if (i == 20) {
                        newContent = Utils.getValueItem(content, "VALUE/2.55");
                    }
                } else if ((type.equals("PIAGGIO") && typeOp.equals("liveData"))
                        || (type.equals("VESPA") && typeOp.equals("liveData"))) {
                    if (CacheData.getInstant().getDataSmk().getType().equals("MIUG2")
                            || CacheData.getInstant().getDataSmk().getType().equals("MIUG3")) {
                        // Page 99 carries every value, so field i of page p matches field 4(p-1)+i
                        // of page 99: field 3 of page 2 is field 7, and field 4 of page 5 is field
                        // 20.
                        if (num.equals("1")) {
                            if (i == 3) {
                                newContent = Utils.getValueItem(content, "VALUE-40");
                            } else if (i == 4) {
                                newContent = Utils.getValueItem(content, "VALUE-40");
                            }
                        } else if (num.equals("2")) {
                            if (i == 3) {
                                newContent = Utils.getValueItem(content, "VALUE/10");
                            } else if (i == 5) {
                                newContent = Utils.getValueItem(content, "VALUE+1/10");
                            }
                        } else if (num.equals("3")) {
                            if (i == 3) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            } else if (i == 4) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            }
                        } else if (num.equals("4")) {
                            if (i == 5) {
                                newContent = Utils.getValueItem(content, "VALUE/10");
                            }
                        } else if (num.equals("5")) {
                            if (i == 3) {
                                newContent = Utils.getValueItem(content, "VALUE/10");
                            } else if (i == 4) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            }
                        } else if (num.equals("99")) {
                            if (i == 3) {
                                newContent = Utils.getValueItem(content, "VALUE-40");
                            } else if (i == 4) {
                                newContent = Utils.getValueItem(content, "VALUE-40");
                            } else if (i == 7) {
                                newContent = Utils.getValueItem(content, "VALUE/10");
                            } else if (i == 9) {
                                newContent = Utils.getValueItem(content, "VALUE+1/10");
                            } else if (i == 11) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            } else if (i == 12) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            } else if (i == 17) {
                                newContent = Utils.getValueItem(content, "VALUE/10");
                            } else if (i == 19) {
                                newContent = Utils.getValueItem(content, "VALUE/10");
                            } else if (i == 20) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            }
                        }
                    } else if (CacheData.getInstant().getDataSmk().getType().equals("PGQ16")
                            || CacheData.getInstant().getDataSmk().getType().equals("PGN04")) {
                        // The same page-to-field rule holds for this sub-type: field 4 of page 3
                        // is field 12, and field 3 of page 5 is field 19.
                        if (num.equals("1")) {
                            if (i == 2) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            } else if (i == 3) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            } else if (i == 4) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            } else if (i == 5) {
                                newContent = Utils.getValueItem(content, "VALUE+10/10");
                            }
                        } else if (num.equals("2")) {
                            if (i == 3) {
                                newContent = Utils.getValueItem(content, "VALUE-40/2");
                            } else if (i == 4) {
                                newContent = Utils.getValueItem(content, "VALUE-40/2");
                            }
                        } else if (num.equals("3")) {
                            if (i == 2) {
                                newContent = Utils.getValueItem(content, "VALUE*98/5");
                            } else if (i == 3) {
                                newContent = Utils.getValueItem(content, "IGT1");
                            } else if (i == 4) {
                                newContent = Utils.getValueItem(content, "(VALUE*25/3)+500");
                            }
                        } else if (num.equals("4")) {
                            if (i == 4) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            }
                        } else if (num.equals("5")) {
                            if (i == 3) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            }
                        } else if (num.equals("99")) {
                            if (i == 2) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            } else if (i == 3) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            } else if (i == 4) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            } else if (i == 5) {
                                newContent = Utils.getValueItem(content, "VALUE+10/10");
                            } else if (i == 7) {
                                newContent = Utils.getValueItem(content, "VALUE-40/2");
                            } else if (i == 8) {
                                newContent = Utils.getValueItem(content, "VALUE-40/2");
                            } else if (i == 10) {
                                newContent = Utils.getValueItem(content, "VALUE*98/5");
                            } else if (i == 11) {
                                newContent = Utils.getValueItem(content, "IGT1");
                            } else if (i == 12) {
                                newContent = Utils.getValueItem(content, "(VALUE*25/3)+500");
                            } else if (i == 16) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            } else if (i == 19) {
                                newContent = Utils.getValueItem(content, "VALUE");
                            }
                        }
                    }
                }
            }
            // Rejoins the fields with commas in their original order.
            if (i == 0) {
                dataNew = newContent;
            } else {
                dataNew += "," + newContent;
            }
        }
        receiverData1(dataNew);
    }

    /**
     * List-row callback required by TabLiveDataAdapter.CallBackDetail; its body is empty.
     */
    @Override
    public void callbackDetail(String type, int position, LiveDataItem item) {
    }

    /**
     * True from the start of the inactivity timer until it finishes. clearData and receiverData1
     * cancel the old timer only when this flag is set.
     */
    public Boolean isRunningCountDownTimer = false;
    /**
     * Icon file names for the six built-in items created in callBack, read at the same index as
     * their labels and units.
     */
    String[] linkImgYamaha = new String[]{
            "gocmobuomga.png",
            "icon_temp_eng.png",
            "icon_temp_environment.png",
            "clock.png",
            "battery.png",
            "switch.png",
    };

    /**
     * Handles a start-menu pick. Entry 0 loads the configured item list and sends a start frame
     * ending in 0x01, 0x01. Entry 1 builds six items locally and sends a frame ending in 0x01,
     * 0x02. Items are appended, so the lists must already be empty, as initData leaves them. The
     * item argument is not read, which lets initData pass null.
     */
    @Override
    public void callBack(int pos, MotoTabOption item) {
        // Plays the click sound before anything else.
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        rlListView.setVisibility(GONE);
        String[] strLiveData;
        String[] strLiveDataUnit;
        byte[] DATA;
        // Entry 0 keeps the sort menu, since the configured items carry sort keys.
        if (pos == 0) {
            btnAllSortSystem.setVisibility(VISIBLE);
            lDetailLiveData.addAll(Config.dataMotoTab.getlFunctionLiveData());
            for (int i = 0; i < lDetailLiveData.size(); i++) {
                lValue.add("");
            }
            adapter.changeData(lDetailLiveData, lValue, strMainSystemSortText);
            // Same fixed bytes and Config.inforStatic values as the other start frames; only the
            // bytes before the closing one differ.
            DATA = new byte[]{(byte) 0x5B, (byte) 0x02, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), (byte) 0x01, (byte) 0x01, (byte) 0x5D};
            activity.checkStartFunction("TabOptionLiveData", DATA, 10000);
        } else if (pos == 1) {
            btnAllSortSystem.setVisibility(GONE);
            strLiveData = new String[]{
                    activity.getString(R.string.livedata_1),
                    activity.getString(R.string.livedata_2),
                    activity.getString(R.string.livedata_3),
                    activity.getString(R.string.livedata_4),
                    activity.getString(R.string.livedata_5),
                    activity.getString(R.string.livedata_6),
            };
            strLiveDataUnit = new String[]{
                    "°",
                    "℃",
                    "℃",
                    "KPA",
                    "V",
                    "",
            };
            // The six local items set no sort key. filterCurrentLiveData keeps them anyway through
            // its six-item rule for this type.
            for (int i = 0; i < strLiveData.length; i++) {
                lValue.add("");

                LiveDataItem item1 = new LiveDataItem();
                item1.setStrSystem("");
                item1.setStrContent(strLiveData[i]);
                item1.setStrUnit(strLiveDataUnit[i]);
                item1.setImgContent("https://vehicle-assets.example/MOTOSCAN_TAB/listVehicle/icon/iconLiveData/" + linkImgYamaha[i]);
                lDetailLiveData.add(item1);
            }
            adapter.changeData(lDetailLiveData, lValue, strMainSystemSortText);
            DATA = new byte[]{(byte) 0x5B, (byte) 0x02, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), (byte) 0x01, (byte) 0x02, (byte) 0x5D};
            activity.checkStartFunction("TabOptionLiveData", DATA, 10000);
        }
    }

    /**
     * Central click handler; the swipe handlers and callBackSystemSort also call it directly with
     * a button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPrevPage:
                view.setAnimation(click_button);
                // The page buttons wrap: prev from page 1 asks for pageSize, and next from the
                // last page asks for page 1. The page is sent as one byte, and page itself changes
                // only when the reply frame reports it.
                int pagePrev = page - 1;
                if (pagePrev == 0) {
                    pagePrev = pageSize;
                }
                activity.makeChangeByte("TabOptionLiveData", "", new byte[]{(byte) pagePrev}, 0);
                break;
            case R.id.btnNextPage:
                view.setAnimation(click_button);
                // After an all-items frame, page is 99, so next exceeds pageSize and asks for page
                // 1.
                int pageNext = page + 1;
                if (pageNext > pageSize) {
                    pageNext = 1;
                }
                activity.makeChangeByte("TabOptionLiveData", "", new byte[]{(byte) pageNext}, 0);
                break;
            case R.id.btnTypeText1:
            case R.id.btnTypeText:
            case R.id.btnTypeAnalog1:
            case R.id.btnTypeAnalog:
            case R.id.btnTypeGraphic1:
            case R.id.btnTypeGraphic:
                selectBtnType(view);
                break;
            case R.id.btnAllSortSystem:
                Log.e(TAG, "onClick: btnAllSortSystem");
                // Toggles the sort menu according to the current visibility of its panel.
                if (lnSystemSort.getVisibility() == VISIBLE) {
                    showMenuOption(false, 0);
                } else {
                    showMenuOption(true, 0);
                }
                break;
            // Steps the gauge page down, stopping at 0, and hides btnPrev there. The click
            // animation plays only when the page is not at an end.
            case R.id.btnPrev:
                btnNext.setVisibility(VISIBLE);
                if (posShowAnalog > 0) {
                    posShowAnalog--;
                }
                if (posShowAnalog == 0) {
                    btnPrev.setVisibility(GONE);
                } else {
                    view.setAnimation(click_button);
                }
                break;
            // Steps the gauge page up to posShowAnalogMax and hides btnNext on the last page.
            case R.id.btnNext:
                btnPrev.setVisibility(VISIBLE);
                if (posShowAnalog < posShowAnalogMax) {
                    posShowAnalog++;
                }
                if (posShowAnalog == posShowAnalogMax) {
                    btnNext.setVisibility(GONE);
                } else {
                    view.setAnimation(click_button);
                }
                break;
        }
    }

    /**
     * A true first argument opens the menu: the button turns from 90 to 0 degrees and the panel
     * slides in from 240 dp. In text or analog mode, a freshly built sort list also slides up from
     * 225 dp. False plays the reverse moves and hides the views afterwards.
     */
    private void showMenuOption(Boolean isHide, long timeDelay) {
        if (isHide) {
            AnimationView.rotareWiseView(90, 0, btnAllSortSystem, 300);
            lnSystemSort.setVisibility(VISIBLE);
            btnTypeText1.setVisibility(VISIBLE);
            btnTypeAnalog1.setVisibility(VISIBLE);
            btnTypeGraphic1.setVisibility(VISIBLE);
            // Graphic mode opens the panel with the mode buttons only and no sort list.
            if (typeOption.equals("text")) {
                setListSystemSort(type, TYPE_SYSTEM_TEXT);
                lvSystemSort.setVisibility(VISIBLE);
                AnimationView.translateView(lvSystemSort, 0, 0, AnimationView.convertDP(activity, 225), 0, 300);
            } else if (typeOption.equals("analog")) {
                setListSystemSort(type, TYPE_SYSTEM_ANALOG);
                lvSystemSort.setVisibility(VISIBLE);
                AnimationView.translateView(lvSystemSort, 0, 0, AnimationView.convertDP(activity, 225), 0, 300);
            }
            AnimationView.translateView(lnSystemSort, AnimationView.convertDP(activity, 240), 0, 0, 0, 300);
        } else {
            // Closing: the moves run for 300, and the views are hidden when the countdown of the
            // same length ends, so the slide-out stays visible.
            AnimationView.rotareWiseView(0, 90, btnAllSortSystem, 300);
            AnimationView.translateView(lnSystemSort, 0, AnimationView.convertDP(activity, 240), 0, 0, 300);
            AnimationView.translateView(lvSystemSort, 0, 0, 0, AnimationView.convertDP(activity, 225), 300);
            Utils.funcCountDown(300, new CountDowntTimer() {
                @Override
                public void OnFinish() {
                    lvSystemSort.setVisibility(GONE);
                    lnSystemSort.setVisibility(GONE);
                    btnTypeText1.setVisibility(GONE);
                    btnTypeAnalog1.setVisibility(GONE);
                    btnTypeGraphic1.setVisibility(GONE);
                }

                @Override
                public void OnTick() {

                }
            });

        }
    }

    /**
     * Switches the display mode. Each branch sets the system title, colours the three mode
     * buttons, and shows one panel. typeOption is assigned inside each branch after the panel
     * calls, and the analog branch reads the old value first.
     */
    public void selectBtnType(View view) {
        // Any mode change closes the sort menu first.
        showMenuOption(false, 0);
        switch (view.getId()) {
            case R.id.btnTypeText:
            case R.id.btnTypeText1:
                if (strMainSystemSortText.equals("PgmFi")) {
                    activity.setTextSystem(activity.getString(R.string.livedata_sort_system_11));
                } else if (strMainSystemSortText.equals("Ignition")) {
                    activity.setTextSystem(activity.getString(R.string.livedata_sort_system_21));
                } else {
                    activity.setTextSystem(activity.getString(R.string.livedata_sort_system_51));
                }
                // Text mode hides the gauge panel and the graph.
                showAnalogLiveData(false);
                typeOption = "text";
                btnTypeText.setBackgroundResource(R.color.bg_btn_scan);
                btnTypeText.setTextColor(Color.parseColor("#000000"));
                btnTypeAnalog.setBackgroundResource(R.color.white);
                btnTypeAnalog.setTextColor(Color.parseColor("#000000"));
                btnTypeGraphic.setBackgroundResource(R.color.white);
                btnTypeGraphic.setTextColor(Color.parseColor("#000000"));
                Utils.showViewAnimation(activity, rlText, true, 300);
                Utils.showViewAnimation(activity, rlAnalog, false, 0);
                showGraphicLiveData(false);

                break;
            case R.id.btnTypeAnalog:
            case R.id.btnTypeAnalog1:
                // TYPE1 shows the multi-slot panel. TYPE2 shows OBDLiveDataAnalog and clears its
                // one-time setup flags.
                if (strMainSystemSortAnalog.equals("TYPE1")) {
                    activity.setTextSystem(activity.getString(R.string.livedata_sort_system_6));
                    Utils.showViewAnimation(activity, rlAnalog, true, 300);
                    showAnalogLiveData(false);
                } else if (strMainSystemSortAnalog.equals("TYPE2")) {
                    activity.setTextSystem(activity.getString(R.string.livedata_sort_system_7));
                    Utils.showViewAnimation(activity, rlAnalog, false, 0);
                    showAnalogLiveData(true);
                    // Compares against the previous mode, since typeOption is assigned further
                    // down; a reset, with its one-second pause, happens only when coming from
                    // another mode.
                    if (!typeOption.equals("analog")) {
                        resetViewAnalog();
                    }
                    posCheckAFisNull = 0;
                    posCheckECMisNull = 0;
                    hideWireAnalogAF();
                }
                // Keeps the sort-menu highlight on the current gauge layout, if the menu has been
                // built.
                if (tabLivedataSystemSortAdapter != null) {
                    tabLivedataSystemSortAdapter.changeData(strMainSystemSortAnalog);
                }
                typeOption = "analog";
                btnTypeText.setBackgroundResource(R.color.white);
                btnTypeText.setTextColor(Color.parseColor("#000000"));
                btnTypeAnalog.setBackgroundResource(R.color.bg_btn_scan);
                btnTypeAnalog.setTextColor(Color.parseColor("#000000"));
                btnTypeGraphic.setBackgroundResource(R.color.white);
                btnTypeGraphic.setTextColor(Color.parseColor("#000000"));
                Utils.showViewAnimation(activity, rlText, false, 0);
                showGraphicLiveData(false);
                // Paged types ask for all-items frames (0x63 is 99), which the gauges and graphs
                // need.
                if (type.equals("PIAGGIO") || type.equals("VESPA")) {
                    activity.makeChangeByte("TabOptionLiveData", "", new byte[]{0x63}, 0);
                }
                break;
            case R.id.btnTypeGraphic:
            case R.id.btnTypeGraphic1:
                activity.setTextSystem("");
                showAnalogLiveData(false);
                // Graph mode also hides the activity's left menu.
                activity.showMenuLeft(false);
                typeOption = "graphic";
                btnTypeText.setBackgroundResource(R.color.white);
                btnTypeText.setTextColor(Color.parseColor("#000000"));
                btnTypeAnalog.setBackgroundResource(R.color.white);
                btnTypeAnalog.setTextColor(Color.parseColor("#000000"));
                btnTypeGraphic.setBackgroundResource(R.color.bg_btn_scan);
                btnTypeGraphic.setTextColor(Color.parseColor("#000000"));
                Utils.showViewAnimation(activity, rlText, false, 0);
                Utils.showViewAnimation(activity, rlAnalog, false, 0);
                showGraphicLiveData(true);
                if (type.equals("PIAGGIO") || type.equals("VESPA")) {
                    activity.makeChangeByte("TabOptionLiveData", "", new byte[]{0x63}, 0);
                }
                break;
        }
    }

    /**
     * True shows the OBDLiveDataAnalog container. False creates the panel on first use, replacing
     * anything in rlAnalog1, then clears it and hides the container. This is the only place the
     * panel is created, so calls into OBDLiveDataAnalog need an earlier false call, which initView
     * provides.
     */
    public void showAnalogLiveData(boolean isHide) {
        if (isHide) {
            Utils.showViewAnimation(activity, rlAnalog1, true, 300);
        } else {
            // Created once; later calls reuse the same panel.
            if (OBDLiveDataAnalog == null) {
                rlAnalog1.removeAllViews();
                OBDLiveDataAnalog = new OBDLiveDataAnalog(activity);
                rlAnalog1.addView(OBDLiveDataAnalog);
            }
            if (OBDLiveDataAnalog != null) {
                OBDLiveDataAnalog.clearData();
            }
            Utils.showViewAnimation(activity, rlAnalog1, false, 0);
        }
    }

    /**
     * Does nothing until initData has set type. Showing creates OBDLiveDataGraphic once and starts
     * it with initData; hiding clears it.
     */
    public void showGraphicLiveData(boolean isHide) {
        if (type == null) return;
        if (isHide) {
            Utils.showViewAnimation(activity, rlGraphic, true, 300);
        } else {
            Utils.showViewAnimation(activity, rlGraphic, false, 0);
        }
        tvUpdateGraphic.setVisibility(View.VISIBLE);
        // Only these two typeOps have a graph; for the others, tvUpdateGraphic stays visible in
        // its place.
        if (typeOp.equals("liveData")
                || typeOp.equals("liveDataCanBus")) {
            frmGraphic.setVisibility(View.VISIBLE);
            tvUpdateGraphic.setVisibility(View.GONE);
            if (isHide) {
                if (OBDLiveDataGraphic == null) {
                    frmGraphic.removeAllViews();
                    OBDLiveDataGraphic = new OBDLiveDataGraphic(activity);
                    frmGraphic.addView(OBDLiveDataGraphic);
                }
                OBDLiveDataGraphic.initData();
            } else {
                if (OBDLiveDataGraphic != null) {
                    OBDLiveDataGraphic.clearData();
                }
            }
        } else {
            frmGraphic.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a pick from the sort menu. TYPE1 and TYPE2 change the gauge layout; any other key
     * becomes the text filter. TYPE_PAGES sends 0x01 for page 1, and TYPE_ALL sends 0x63, which is
     * 99. For both paged keys the loading indicator stays on until the next frame arrives.
     */
    @Override
    public void callBackSystemSort(int pos, LiveDataItem item) {
        // Closes the menu through the toggle in onClick.
        if (lvSystemSort.getVisibility() == VISIBLE) {
            onClick(btnAllSortSystem);
        }
        // Both layout keys update the highlight and the system title from the picked entry.
        if (item.getStrSortSystem().equals("TYPE1")) {
            Utils.showViewAnimation(activity, rlAnalog, true, 300);
            showAnalogLiveData(false);
            strMainSystemSortAnalog = item.getStrSortSystem();
            tabLivedataSystemSortAdapter.changeData(strMainSystemSortAnalog);
            activity.setTextSystem(item.getStrContent());
        } else if (item.getStrSortSystem().equals("TYPE2")) {
            Utils.showViewAnimation(activity, rlAnalog, false, 0);
            showAnalogLiveData(true);
            strMainSystemSortAnalog = item.getStrSortSystem();
            tabLivedataSystemSortAdapter.changeData(strMainSystemSortAnalog);
            resetViewAnalog();
            activity.setTextSystem(item.getStrContent());
        } else {
            // Filter keys of the paged types also trigger frame requests, so loadDataPiaggio soon
            // replaces the list.
            strMainSystemSortText = item.getStrSortSystem();
            switch (strMainSystemSortText) {
                case "PgmFi":
                    activity.setTextSystem(activity.getString(R.string.livedata_sort_system_11));
                    break;
                case "Ignition":
                    activity.setTextSystem(activity.getString(R.string.livedata_sort_system_21));
                    break;
                // Requests page 1; the page controls reappear when that frame arrives.
                case "TYPE_PAGES":
                    activity.showLoadding(true);
                    activity.makeChangeByte("TabOptionLiveData", "", new byte[]{0x01}, 0);
                    activity.setTextSystem(activity.getString(R.string.livedata_sort_system_9));
                    break;
                case "TYPE_ALL":
                    activity.showLoadding(true);
                    activity.makeChangeByte("TabOptionLiveData", "", new byte[]{0x63}, 0);
                    activity.setTextSystem(activity.getString(R.string.livedata_sort_system_8));
                    break;
                default:
                    activity.setTextSystem(activity.getString(R.string.livedata_sort_system_51));
                    break;
            }
            tabLivedataSystemSortAdapter.changeData(strMainSystemSortText);
            // Re-filters the list using the values already held, then hides and resets the AF
            // panels until a matching frame shows them again.
            filterCurrentLiveData();
            if (lnAF.getVisibility() == VISIBLE) {
                lnAF.setVisibility(GONE);
                viewAF1.resetValue();
                viewAF2.resetValue();
            }
        }
        hideWireAnalogAF();
    }

    /**
     * Gives the adapter only the items whose sort key contains strMainSystemSortText, each with
     * its value at the same index. contains("") is true, so the empty filter keeps every item with
     * a non-null key. A six-item list of one type is kept whole. lValue needs an entry for every
     * index that is kept.
     */
    private void filterCurrentLiveData() {
        ArrayList<LiveDataItem> lCurrent = new ArrayList<>();
        ArrayList<String> lTemp = new ArrayList<>();
        for (int i = 0; i < lDetailLiveData.size(); i++) {
            LiveDataItem item = lDetailLiveData.get(i);
            // Items with a null sort key are kept only under the six-item rule.
            if ((item.getStrSortSystem() != null
                    && item.getStrSortSystem().contains(strMainSystemSortText))
                    || (type.equals("YAMAHA") && lDetailLiveData.size() == 6)) {
                lCurrent.add(item);
                lTemp.add(lValue.get(i));
            }
        }
        adapter.changeData(lCurrent, lTemp, "");
    }

    /**
     * Hides the AF wiring on the gauge panel for the tag that matches type; for one type, the
     * cached sub-type picks one of three tags. Returns early before initData has run.
     */
    private void hideWireAnalogAF() {
        if (type == null) return;
        String typeAF = type;
        if (type.equals("SYM") && typeOp.equals("liveData")) {
            if (CacheData.getInstant().getDataSmk().getType().equals("FANCY")) {
                typeAF = "SYM_FANCY";
            } else if (CacheData.getInstant().getDataSmk().getType().equals("STAR")) {
                typeAF = "SYM_STAR";
            } else {
                typeAF = "SYM_OTHER";
            }
        }
        OBDLiveDataAnalog.hideWireAnalogAF(typeAF);
    }

    /**
     * Resets the gauge panel for the type and clears the one-time setup flags. It then blocks
     * analog updates in receiverData1 for 1000 ms through Utils.funcCountDown1, whose finish sets
     * START_SET_VALUE_ANALOG back to true.
     */
    private void resetViewAnalog() {
        if (type == null) return;
        // For this type, one sub-type resets under the plain type name and all others under the
        // shared other tag.
        if (type.equals("SYM")) {
            if (CacheData.getInstant().getDataSmk().getType().equals("FANCY")) {
                OBDLiveDataAnalog.resetData(type);
            } else {
                OBDLiveDataAnalog.resetData("SYM_OTHER");
            }
        } else {
            OBDLiveDataAnalog.resetData(type);
        }
        posCheckMapisNull = 0;
        posCheckAFisNull = 0;
        posCheckECMisNull = 0;
        // While this is false, receiverData1 returns right after the list update, so the gauges
        // stay at their reset state.
        START_SET_VALUE_ANALOG = false;
        Utils.funcCountDown1(1000, new CountDownTimerTick() {
            @Override
            public void OnFinish() {
                START_SET_VALUE_ANALOG = true;
            }

            @Override
            public void OnTick(long millisUntilFinished) {

            }
        });
    }
}
