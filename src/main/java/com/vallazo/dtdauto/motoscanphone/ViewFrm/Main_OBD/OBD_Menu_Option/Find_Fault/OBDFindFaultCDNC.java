/*
 * Runs a menu of guided diagnostic procedures inside a FrameLayout and walks the user through each
 * one as a step-by-step wizard. Choosing a menu row (callbackDetail) or an error code (funcError)
 * sets checkSystem to the procedure and intPosSystem to its step. It then sends a command through
 * MainActivity.makeChangeByte and draws the first screen with stepbystep. After that, onClick
 * (button presses) and ReceiverData (comma-separated replies) read both counters, move them on,
 * send further command bytes and render the next screen. A path ends either on a screen marked
 * isFinal, after which any press leaves through onBackPressed, or in showError, which hands error
 * codes to the activity; clearData resets the counters for the next run.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Find_Fault;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.View.ViewLoadding;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackTimeCountDow;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.model.LiveDataItem;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

/**
 * Both the wizard's buttons and the procedure menu report back into this class. onClick receives
 * btnBack and btnNext, and callbackDetail receives taps from DetailVehicleSortAdapter. All wizard
 * state lives in plain fields on the view, so one instance carries one procedure at a time.
 */
public class OBDFindFaultCDNC extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {
    private String TAG = "OBDFindFaultCDNC";
    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.rlTitle)
    HeaderView rlTitle;
    /**
     * The hosting activity, taken from the constructor's context. Every command send, string
     * lookup, speech call, loading overlay and exit in this class goes through it.
     */
    private MainActivity activity;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.imgIcon)
    PhotoView imgIcon;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    Animation click_button;
    @BindView(R.id.rlViewRoot)
    RelativeLayout rlViewRoot;
    @BindView(R.id.tvTimeCountDown)
    TextView tvTimeCountDown;
    private View rootView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rlListView)
    RelativeLayout rlListView;
    /**
     * Menu adapter. changeHideManu builds a fresh one on each call and it has no value before that
     * method has run once.
     */
    DetailVehicleSortAdapter adapter;
    @BindView(R.id.viewLoadding)
    ViewLoadding viewLoadding;
    @BindView(R.id.lnViewLoadding)
    RelativeLayout lnViewLoadding;
    @BindView(R.id.viewLoaddingSize)
    View viewLoaddingSize;
    private Context context;
    /**
     * Labels for the procedure menu, read again from string resources on every changeHideManu
     * call.
     */
    String[] arrTextListView;
    ArrayList<MotoTabOption> lItem = new ArrayList<>();
    /**
     * Step number inside the chosen procedure. It is not a simple counter: handlers jump to fixed
     * values (for example 10 to 14, 5 to 20, 16 back to 3). The same number means a different
     * screen in each procedure, so it only has meaning together with checkSystem.
     */
    int intPosSystem = 0;
    /**
     * Set when the screen just drawn ends the procedure. onClick tests it before anything else, so
     * the next press of either button calls activity.onBackPressed instead of advancing. clearData
     * clears it.
     */
    Boolean isFinal = false;
    /**
     * The running countdown, created in showTextCountDown. It has no value until the first
     * countdown starts, which is why every cancel call is guarded by isRunningCountDownTimer.
     */
    CountDownTimer Count;
    /**
     * Parallel lists handed to showError when a reply carries error codes: lValue holds each code
     * and lDetailLiveData holds the row shown for it at the same index. Both are cleared before
     * refilling, so codes from an earlier reply do not carry into a new list.
     */
    ArrayList<LiveDataItem> lDetailLiveData = new ArrayList<>();
    ArrayList<String> lValue = new ArrayList<>();
    /**
     * Which procedure is active. Menu rows use 1 to 6 and 9 to 11, and funcError uses 31 to 38. 99
     * is the initial and reset value and matches no branch in onClick or ReceiverData, so presses
     * and replies only beep, log and hide loaders until a procedure is chosen.
     */
    int checkSystem = 99;

    /**
     * Allows one automatic retry in procedure 4: the first ERROR reply clears it and resends the
     * command, and the second sets it back and ends the run. clearData restores it so each run
     * starts with its retry available.
     */
    Boolean checkTheFirstError = true;
    /**
     * Set true when a countdown starts and back to false in that countdown's onFinish; clearData
     * and showTextCountDown check it before calling Count.cancel().
     */
    boolean isRunningCountDownTimer = false;
    /**
     * Set by initData when the view opens with isErrorSystem true; checkBackFrame then returns
     * true without looking at the menu list.
     */
    boolean isErrorSystem;

    /**
     * Rows shown in the procedure menu, one per label, rebuilt in place by changeHideManu.
     */
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();

    /**
     * The context must be a MainActivity because it is cast directly; any other Context throws
     * ClassCastException here, before the layout is built.
     */
    public OBDFindFaultCDNC(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    /**
     * Inflates and binds the layout, wires both buttons to onClick and titles the header. It runs
     * once, from the constructor, so the bound views exist before initData, changeHideManu or any
     * wizard method touches them.
     */
    public void initView() {
        //create a layout file
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_option_findfault_advanced_diagnostics, null);
        // Inflating with a null parent and then adding the view makes this FrameLayout the parent.
        // The binding call after it must come before any bound field is used, because those fields
        // are never assigned anywhere else in this class.
        addView(rootView);
        //bind layout
        ViewBinder.bind(rootView, this);

        //init view
        btnBack.setOnClickListener(this);
        // Both buttons share one listener. onClick tells them apart by id and reads the current
        // checkSystem and intPosSystem to decide what each press means.
        btnNext.setOnClickListener(this);
        click_button = AnimationUtils.loadAnimation(activity, R.anim.click_button);
        Utils.showViewAnimation(activity, rlListView, true, 300);
        String title = activity.getString(R.string.title_25);
        headerView.setTitle(title);
    }

    /**
     * Returns the view to its idle state between runs. It stops any countdown and hides its text,
     * restores the retry flag, sets checkSystem back to the 99 sentinel and the step to 0, and
     * clears isFinal. It also shows the menu again and hides the loading box. lValue and
     * lDetailLiveData are left as they are; they are cleared when next filled.
     */
    public void clearData() {
        rlTitle.setTitle("");
        // Count has no value until a countdown has started, and the flag only becomes true after
        // that, so this guard keeps cancel from being called on null.
        if (isRunningCountDownTimer)
            Count.cancel();
        tvTimeCountDown.setVisibility(GONE);
        // Back to true so the next procedure 4 run again gets its one retry on ERROR.
        checkTheFirstError = true;
        checkSystem = 99;
        intPosSystem = 0;
        isFinal = false;
        Utils.showViewAnimation(activity, rlListView, true, 300);
        viewLoadding.stopLoadding();
        lnViewLoadding.setVisibility(GONE);

    }

    /**
     * Tells the caller what a back press should do. It returns false when it used the press to
     * reopen the hidden menu, and true when there is nothing of its own to undo. Runs opened with
     * isErrorSystem have no menu to go back to, so they return true at once.
     */
    public boolean checkBackFrame() {
        if (isErrorSystem) {
            return true;
        }
        // While a procedure is showing, the menu list is GONE. The press brings the menu back with
        // an animation and reports false; with the menu already visible it reports true.
        if (rlListView.getVisibility() == GONE) {
            Utils.showViewAnimation(activity, rlListView, true, 300);
            return false;
        }
        return true;
    }

    /**
     * Prepares the view each time it is shown and picks one of three entries. isErrorSystem takes
     * precedence: the menu is hidden and no procedure is started here. Otherwise isErrorDetail
     * jumps straight into callbackDetail position 10 with the menu hidden, and with both false the
     * menu is rebuilt and shown.
     */
    public void initData(Boolean isErrorSystem, Boolean isErrorDetail) {
        recyclerView.scrollToPosition(0);
        Utils.showViewAnimation(activity, rlViewRoot, true, 300);
        // Marks this view in Config.SELECT_RECEIVER_DATA with the same tag string that every
        // makeChangeByte call in this class passes; callbackDetail and funcError set it again
        // before they send.
        Config.SELECT_RECEIVER_DATA = "TabOptionAdvancedDiagnostics";
        if (isErrorSystem) {
            rlListView.setVisibility(GONE);
            this.isErrorSystem = true;
        } else {
            this.isErrorSystem = false;
            if (isErrorDetail) {
                rlListView.setVisibility(GONE);
                // Position 10 is outside the ten menu rows. callbackDetail maps it to checkSystem
                // 9 with command byte 0x09 and the hutga_ralenti picture, and the title_22 string
                // becomes the header title.
                callbackDetail(10,activity.getString(R.string.title_22),"","","",0,0);
            } else {
                rlListView.setVisibility(VISIBLE);
                // Config.isHideMenu is passed as the isLanscape flag, so it chooses between 4 and
                // 3 menu columns.
                changeHideManu(Config.isHideMenu);
            }
        }

    }


    /**
     * Draws one wizard screen and is the only place that sets the title, text, picture, buttons
     * and loader. title and content are spoken together, and an empty string hides its TextView.
     * checkButtonBack and checkButtonNext are drawable ids where 0 hides the button, which is how
     * wait screens (0, 0) stop presses while a reply is pending. numberTime is a wait in
     * milliseconds.
     */
    private void stepbystep(String title, String content, long numberTime, String gifName, int checkButtonBack, int checkButtonNext) {
        activity.speak(title + content);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        if (title.length() == 0)
            tvTitle.setVisibility(GONE);
        else {
            tvTitle.setVisibility(VISIBLE);
            // Most titles start with one of eight label strings. The first label found, checked in
            // this order, is passed to Utils.setTextWithSpan to style that part. Many callers join
            // the label and the body into one title with an empty content, so the match uses
            // contains rather than equals.
            if (title.contains(activity.getString(R.string.diagnostics_title_request)))
                Utils.setTextWithSpan(tvTitle, title, activity.getString(R.string.diagnostics_title_request));
            else if (title.contains(activity.getString(R.string.diagnostics_title_notification)))
                Utils.setTextWithSpan(tvTitle, title, activity.getString(R.string.diagnostics_title_notification));
            else if (title.contains(activity.getString(R.string.diagnostics_title_note)))
                Utils.setTextWithSpan(tvTitle, title, activity.getString(R.string.diagnostics_title_note));
            else if (title.contains(activity.getString(R.string.diagnostics_title_status)))
                Utils.setTextWithSpan(tvTitle, title, activity.getString(R.string.diagnostics_title_status));
            else if (title.contains(activity.getString(R.string.diagnostics_title_success)))
                Utils.setTextWithSpan(tvTitle, title, activity.getString(R.string.diagnostics_title_success));
            else if (title.contains(activity.getString(R.string.diagnostics_title_question)))
                Utils.setTextWithSpan(tvTitle, title, activity.getString(R.string.diagnostics_title_question));
            else if (title.contains(activity.getString(R.string.diagnostics_title_warning)))
                Utils.setTextWithSpan(tvTitle, title, activity.getString(R.string.diagnostics_title_warning));
            else if (title.contains(activity.getString(R.string.diagnostics_title_hint)))
                Utils.setTextWithSpan(tvTitle, title, activity.getString(R.string.diagnostics_title_hint));
            else
                tvTitle.setText(title);
        }
        if (content.length() == 0)
            tvContent.setVisibility(GONE);
        else {
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(content);
        }
        // A 0 id hides the button; any other id replaces its image, so the same two buttons appear
        // as prev/next or no/yes depending on the step.
        if (checkButtonBack == 0)
            btnBack.setVisibility(GONE);
        else {
            btnBack.setVisibility(VISIBLE);
            btnBack.setImageResource(checkButtonBack);
        }
        if (checkButtonNext == 0)
            btnNext.setVisibility(GONE);
        else {
            btnNext.setVisibility(VISIBLE);
            btnNext.setImageResource(checkButtonNext);
        }
        // An empty gifName shows the default diagnostics icon. A non-empty name is turned into a
        // remote picture address. The activity's loading indicator is shown, and the load callback
        // hides it again whatever string it reports.
        if (gifName.length() == 0)
            imgIcon.setImageResource(R.drawable.ic_avanced_diagnostics);
        else {
            activity.showLoadding(true);
            Utils.loadImageShowLoadding(imgIcon, activity, "https://vendor.example/MOTOSCAN_TAB/listVehicle/icon/iconDiagnostics/" + gifName + ".png", new Utils.CallbackLoad() {
                @Override
                public void callback(String str) {
                    activity.showLoadding(false);
                }
            });
        }
        // Three cases: 0 hides the countdown text, 1 leaves the countdown untouched, and any other
        // value starts a fresh countdown of that length with an empty finish callback, replacing
        // any running one. Callers that need work done when the wait ends call showTextCountDown
        // themselves after this method, so their timer replaces the one started here.
        if (numberTime == 0)
            tvTimeCountDown.setVisibility(GONE);
        else if (numberTime != 1)
            showTextCountDown(numberTime, new CallBackTimeCountDow() {
                @Override
                public void callBack() {
                }
            });
        // Any nonzero wait, 1 included, shows the loading box with its animation. A zero wait
        // stops the animation and hides the box if it was showing.
        if (numberTime != 0) {
            lnViewLoadding.setVisibility(VISIBLE);
            viewLoadding.setLoadding("LOADDING");
        } else {
            viewLoadding.stopLoadding();
            if (lnViewLoadding.getVisibility() == VISIBLE) {
                lnViewLoadding.setVisibility(GONE);
            }
        }
    }

    /**
     * Rebuilds the procedure menu: ten rows from fixed string resources, each with the same icon
     * file name, in a grid of 4 columns when isLanscape is true and 3 otherwise. It first
     * registers a one-shot layout listener that sizes the loading box. Each call creates a new
     * adapter bound to lDetailDetail with this view as its tap callback, so taps arrive in
     * callbackDetail.
     */
    public void changeHideManu(boolean isLanscape) {
        setWidthViewLoadding();
        // The rows follow this array's order. callbackDetail picks a procedure by position number
        // (0 to 5, then 6, 7, 8 and 9), so inserting or reordering labels changes which procedure
        // a row starts if the adapter passes the row index.
        arrTextListView = new String[]{activity.getString(R.string.title_14), activity.getString(R.string.title_15), activity.getString(R.string.title_16), activity.getString(R.string.title_17), activity.getString(R.string.title_18),
                activity.getString(R.string.title_19), activity.getString(R.string.title_20), activity.getString(R.string.title_21),activity.getString(R.string.title_23),activity.getString(R.string.title_24)};
        // Cleared before refilling so that repeated calls do not append a second copy of the ten
        // rows.
        lDetailDetail.clear();
        for (String item : arrTextListView) {
            DetailVerhicleObject verhicleObject = new DetailVerhicleObject();
            verhicleObject.setName(item);
            verhicleObject.setExt("ico_cdnn.png");
            verhicleObject.setTypeCar(item);
            lDetailDetail.add(verhicleObject);
        }
        Log.e(TAG, "changeHideManu: data" );
        recyclerView.setHasFixedSize(false);
        int column = 3;
        // The linear layout manager and the setAdapter call here are superseded a few lines down
        // by the grid manager and the new adapter; only that final pair stays in effect.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        if (isLanscape)
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        else
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), column));
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, Config.linkIconOption, this);
        recyclerView.setAdapter(adapter);
        // The adapter gets the same list it was built with, plus the string argument as given.
        adapter.changeData(lDetailDetail, "999");
    }

    /**
     * Sizes the loading box (lnViewLoadding) to fit inside viewLoaddingSize at an 11:4
     * width-to-height ratio once that view has been laid out, because its width and height read
     * zero before layout. The listener removes itself after the first pass, so the size holds
     * until changeHideManu calls this method again.
     */
    public void setWidthViewLoadding() {
        ViewTreeObserver vto = viewLoaddingSize.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float widthRltCenter = viewLoaddingSize.getWidth();
                float heightRltCenter = viewLoaddingSize.getHeight();
                Log.e(TAG, "onGlobalLayout widthRltCenter: " + widthRltCenter);
                Log.e(TAG, "onGlobalLayout heightRltCenter: " + heightRltCenter);
                // When the area is wider than 11:4, the width is cut to 11/4 of the height. For
                // example, a 1100 x 300 area gives 4*1100/11 = 400 > 300, so width = 1100*300/400
                // = 825 and height stays 300. A 1100 x 500 area fails the test (400 < 500) and the
                // box takes the full 1100 x 500.
                if (4.0F * widthRltCenter / 11.0F > heightRltCenter) {
                    // The cast requires lnViewLoadding's parent in the layout to be a
                    // RelativeLayout; any other parent type throws ClassCastException here.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lnViewLoadding.getLayoutParams();
                    params.width = (int) (1100 * heightRltCenter / 400);
                    params.height = (int) heightRltCenter;
                    lnViewLoadding.setLayoutParams(params);
                } else {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lnViewLoadding.getLayoutParams();
                    params.width = (int) widthRltCenter;
                    params.height = (int) heightRltCenter;
                    lnViewLoadding.setLayoutParams(params);
                }
                // Removing the listener inside its own callback stops it from resizing the box
                // again on every later layout pass.
                viewLoaddingSize.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });

    }

    /**
     * A new countdown with 1 s ticks. A previous one is cancelled first, and the callback runs
     * once, from onFinish.
     */
    public void showTextCountDown(long timeMill, CallBackTimeCountDow callBackTimeCountDow) {
        tvTimeCountDown.setVisibility(VISIBLE);
        // Only one countdown runs at a time. Cancelling the old one means its onFinish, and so the
        // callback of whoever started it, never runs.
        if (isRunningCountDownTimer)
            Count.cancel();
        Count = new CountDownTimer(timeMill, 1000) {
            public void onTick(long millisUntilFinished) {
                // Minutes and seconds come from the remaining time. For example, 95000 ms gives
                // 95000/60000 = 1 and (95000/1000) % 60 = 35, shown as 01:35. Minutes are not
                // capped at 59, so the field can grow past two digits for long waits.
                String dateTimeString = String.format("%02d:%02d", millisUntilFinished / 60000, (millisUntilFinished / 1000) % 60);
                // Below one minute the seconds suffix is appended, otherwise the minute suffix:
                // 45000 ms reads 00:45 with txt_seconds, and 95000 ms reads 01:35 with txt_minute.
                if (millisUntilFinished < 60000) {
                    tvTimeCountDown.setText(activity.getString(R.string.diagnostics_waitting1) + dateTimeString + activity.getString(R.string.txt_seconds));
                } else
                    tvTimeCountDown.setText(activity.getString(R.string.diagnostics_waitting1) + dateTimeString + activity.getString(R.string.txt_minute));

                isRunningCountDownTimer = true;
            }

            // Runs only when the timer runs out, not after cancel, so a replaced or cleared
            // countdown never calls its callback. The text is hidden and the flag cleared before
            // the callback, which may itself start a new countdown through stepbystep.
            public void onFinish() {
                tvTimeCountDown.setVisibility(GONE);
                isRunningCountDownTimer = false;
                callBackTimeCountDow.callBack();
            }
        };
        // The flag is set right after start so that clearData or the next showTextCountDown
        // cancels this timer.
        Count.start();
        isRunningCountDownTimer = true;
    }

    /**
     * Handles both wizard buttons. A pending final screen takes priority, and any press then
     * leaves through onBackPressed. Otherwise the press beeps and enters the block for the current
     * checkSystem. These blocks test distinct values and none assigns checkSystem, so at most one
     * runs per press. Inside a block, intPosSystem decides whether to draw a new step, send a
     * command byte with a wait screen (ReceiverData then continues), pass a code to showError, or
     * leave.
     */
    @Override
    public void onClick(View v) {
        if (isFinal) {
            activity.onBackPressed();
            return;
        }
        int id = v.getId();
        // The btnBack branch. Many cases here draw a closing hint and set isFinal, and a few move
        // to a different step than Next would. Steps with no case fall into default and leave the
        // procedure.
        if (id == R.id.btnBack) {
                Log.e(TAG, "data: btnBack checkSystem: " + checkSystem + " intPosSystem: " + intPosSystem);
                Utils.managerOfSound(activity, null, R.raw.beep_01);
                // Procedure 1 back presses. callbackDetail starts procedure 1 at step 2, so back
                // on that opening question shows content23 and ends. Back at 8 moves to 9, at 10
                // to 14 and at 22 to 23, branching off the Next path; steps 6, 12 and 15 end with
                // a hint.
                if (checkSystem == 1) {
                    switch (intPosSystem) {
                        case 2:
                            stepbystep(activity.getString(R.string.diagnostics_title_request),
                                    activity.getString(R.string.diagnostics_content23), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 6:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint),
                                    activity.getString(R.string.diagnostics_content27), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 8:
                            intPosSystem = 9;
                            stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content31), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 10:
                            intPosSystem = 14;
                            stepbystep(activity.getString(R.string.diagnostics_title_request),
                                    activity.getString(R.string.diagnostics_content32),
                                    0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 12:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint),
                                    activity.getString(R.string.diagnostics_content29), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 15:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content30), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 22:
                            intPosSystem = 23;
                            stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content216), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        // Step 24 draws its closing hint, marks it final and then leaves through
                        // onBackPressed in the same press, instead of waiting for one more press
                        // as the other final screens do.
                        case 24:
                            intPosSystem = 25;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content217), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            activity.onBackPressed();
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 2 back presses. At step 1 the answer moves to the question at step 3,
                // while at 3 and 5 the run ends with a notification and picture. Any other step
                // leaves.
                if (checkSystem == 2) {
                    switch (intPosSystem) {
                        case 1:
                            intPosSystem = 3;
                            stepbystep(activity.getString(R.string.diagnostics_title_question), activity.getString(R.string.diagnostics_content18), 0, "idlingstop_s3", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 3:
                            stepbystep(activity.getString(R.string.diagnostics_title_notification), activity.getString(R.string.diagnostics_content7), 0, "idlingstop_e1", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 5:
                            stepbystep(activity.getString(R.string.diagnostics_title_notification), activity.getString(R.string.diagnostics_content17), 0, "idlingstop_e9", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 3 back presses only matter on the two yes/no questions at steps 6 and
                // 8, and each ends with its own hint.
                if (checkSystem == 3) {
                    switch (intPosSystem) {
                        case 6:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content48), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 8:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content49), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 4 back presses. On the opening question (step 0) back ends with
                // content213. At step 3 it moves to the yes/no screen at step 4, and at 4 it ends
                // with content72.
                if (checkSystem == 4) {
                    switch (intPosSystem) {
                        case 0:
                            isFinal = true;
                            stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content213), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 3:
                            intPosSystem = 4;
                            stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content76), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 4:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content72), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedures 5 and 6 have no back cases, so back leaves at any step.
                if (checkSystem == 5 || checkSystem == 6) {
                    activity.onBackPressed();
                }
                // Procedure 9 back presses. On the yes/no questions at steps 5 and 7 back ends
                // with a hint and picture; elsewhere it leaves.
                if (checkSystem == 9) {
                    switch (intPosSystem) {
                        case 5:
                            isFinal = true;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content79), 0, "ckkp_kphun_err", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 7:
                            isFinal = true;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content80), 0, "ckkp_kphun_ok", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 10 back presses. Each listed step ends the run with a screen of its
                // own (4 and 5 share content84); any other step leaves.
                if (checkSystem == 10) {
                    switch (intPosSystem) {
                        case 1:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content81), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 2:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content82), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 3:
                            stepbystep(activity.getString(R.string.diagnostics_title_notification), activity.getString(R.string.diagnostics_content83), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 4:
                        case 5:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content84), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 6:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content85), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 11 back presses. On the questions at steps 5, 7 and 10 back ends with
                // a hint; elsewhere it leaves.
                if (checkSystem == 11) {
                    switch (intPosSystem) {
                        case 5:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint),
                                    activity.getString(R.string.diagnostics_content86), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 7:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint),
                                    activity.getString(R.string.diagnostics_content87), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 10:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint),
                                    activity.getString(R.string.diagnostics_content88), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedures 31 and 32 have no back cases, so back leaves at any step.
                if (checkSystem == 31) {
                    activity.onBackPressed();
                }
                if (checkSystem == 32) {
                    activity.onBackPressed();
                }
                // Procedure 33 back presses reroute rather than end: step 5 goes to 11, 8 to 10,
                // and 12 and 16 both go to 13. Each target is drawn with only the Next button, so
                // the user has to go on. Next then resolves 10 and 13 by showing a code, and 11 by
                // asking a question.
                if (checkSystem == 33) {
                    switch (intPosSystem) {
                        case 5:
                            intPosSystem = 11;
                            stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content89), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 8:
                            intPosSystem = 10;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content90), 0, "", 0, R.drawable.btn_next);
                            break;
                        case 12:
                            intPosSystem = 13;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content91), 0, "", 0, R.drawable.btn_next);
                            break;
                        case 16:
                            intPosSystem = 13;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content91), 0, "", 0, R.drawable.btn_next);
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 34 mirrors 33 for steps 5, 8 and 12. Step 16 differs, going to 14 with
                // content174 where 33 goes to 13.
                if (checkSystem == 34) {
                    switch (intPosSystem) {
                        case 5:
                            intPosSystem = 11;
                            stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content89), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 8:
                            intPosSystem = 10;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content90), 0, "", 0, R.drawable.btn_next);
                            break;
                        case 12:
                            intPosSystem = 13;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content91), 0, "", 0, R.drawable.btn_next);
                            break;
                        case 16:
                            intPosSystem = 14;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content174), "", 0, "", 0, R.drawable.btn_next);
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 35 is a question tree with no device traffic. Back at 1 goes to 8, at
                // 3 to 6 and at 4 to 7, each a Next-only screen whose Next press shows a code
                // through showError.
                if (checkSystem == 35) {
                    switch (intPosSystem) {
                        case 1:
                            intPosSystem = 8;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content92), 0, "", 0, R.drawable.btn_next);
                            break;
                        case 3:
                            intPosSystem = 6;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content93), 0, "chandoan_12_b8", 0, R.drawable.btn_next);
                            break;
                        case 4:
                            intPosSystem = 7;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content94), "", 0, "chandoan_12_b7", 0, R.drawable.btn_next);
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedures 36 and 37 have no back cases, so back leaves at any step.
                if (checkSystem == 36) {
                    activity.onBackPressed();
                }
                if (checkSystem == 37) {
                    activity.onBackPressed();
                }
                // Procedure 38: back on the step 1 question goes to step 3, whose Next press shows
                // its code.
                if (checkSystem == 38) {
                    switch (intPosSystem) {
                        case 1:
                            intPosSystem = 3;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content212), "", 0, "", 0, R.drawable.btn_next);
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
        } else if (id == R.id.btnNext) {
                // The btnNext branch. On command steps it sends a one-byte command with
                // makeChangeByte and draws the wait screen with no buttons, usually with the same
                // millisecond figure. intPosSystem stays unchanged, so ReceiverData knows which
                // command the reply answers.
                Utils.managerOfSound(activity, null, R.raw.beep_01);
                Log.e(TAG, "data: btnNext checkSystem: " + checkSystem + " intPosSystem: " + intPosSystem);
                // Procedure 1 forward path, starting at step 2. Step 2 sends 0x02 and step 4 sends
                // 0x01, each with a 30 s wait, and ReceiverData then moves on. From 5 the chain
                // runs 20, 21, 22; at 22 Next goes to 7 while back goes to 23, then 24. Steps 6
                // and 7 lead to the question at 8; back there leads to 9, 10, 11, 12, and back at
                // 10 to 14, 15. Steps 8, 12, 15 and 24 end the run.
                if (checkSystem == 1) {
                    switch (intPosSystem) {
                        case 1:
                            intPosSystem = 2;
                            stepbystep(activity.getString(R.string.diagnostics_title_request),
                                    activity.getString(R.string.diagnostics_content40), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 2:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 30000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 30000L, "waitting", 0, 0);
                            break;
                        case 4:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 30000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 30000L, "waitting", 0, 0);
                            break;
                        case 5:
                            intPosSystem = 20;
                            stepbystep(activity.getString(R.string.diagnostics_title_question),
                                    activity.getString(R.string.diagnostics_content41), 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 6:
                            intPosSystem = 7;
                            stepbystep(activity.getString(R.string.diagnostics_title_request),activity.getString(R.string.diagnostics_content43),0,"", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        // Steps 6 and 22 both lead to the same step 7 request, merging the two
                        // branches.
                        case 22:
                            intPosSystem = 7;
                            stepbystep(activity.getString(R.string.diagnostics_title_request),activity.getString(R.string.diagnostics_content43),0,"", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 7:
                            intPosSystem = 8;
                            stepbystep(activity.getString(R.string.diagnostics_title_question),activity.getString(R.string.diagnostics_content44),0,"", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 8:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content28), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 9:
                            intPosSystem = 10;
                            stepbystep(activity.getString(R.string.diagnostics_title_question), activity.getString(R.string.diagnostics_content45), 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 10:
                            intPosSystem = 11;
                            stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content47), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 11:
                            intPosSystem = 12;
                            stepbystep(activity.getString(R.string.diagnostics_title_question), activity.getString(R.string.diagnostics_content46), 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 12:
                            intPosSystem = 13;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content37), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 14:
                            intPosSystem = 15;
                            stepbystep(activity.getString(R.string.diagnostics_title_question), activity.getString(R.string.diagnostics_content42), 0, "", R.drawable.btn_no, R.drawable.btn_yes);

                            break;
                        case 15:
                            intPosSystem = 16;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content38), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 20:
                            intPosSystem = 21;
                            stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content218), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 21:
                            intPosSystem = 22;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content219), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 23:
                            intPosSystem = 24;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content219), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 24:
                            intPosSystem = 25;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content220), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 2 forward path. Step 0 asks the first question, 1 sends 0x01 (30 s), 2
                // sends 0x02 (360 s), 4 and 5 both send 0x03, and 6 sends 0x04. Step 3 is reached
                // through back at step 1 and ends the run with content6.
                if (checkSystem == 2) {
                    switch (intPosSystem) {
                        // This increment and the ones in ReceiverData for this procedure (+1, +2,
                        // +3) are relative, so they depend on the step being exactly 0, 1 or 2
                        // when they run; 2 + 2 gives 4 and 2 + 3 gives 5.
                        case 0:
                            intPosSystem++;
                            stepbystep(activity.getString(R.string.diagnostics_title_question),
                                    activity.getString(R.string.diagnostics_content2), 0, "idlingstop_s1", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 1:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 30000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 30000L, "waitting", 0, 0);
                            break;
                        // Step 2 waits 360000 ms (six minutes), where step 1 waits 30000 ms.
                        case 2:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 360000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                            break;
                        case 3:
                            stepbystep(activity.getString(R.string.diagnostics_title_notification),
                                    activity.getString(R.string.diagnostics_content6), 0, "idlingstop_s3", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 4:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x03}, 30000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 30000L, "waitting", 0, 0);
                            break;
                        case 5:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x03}, 30000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 30000L, "waitting", 0, 0);
                            break;
                        case 6:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x04}, 30000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 30000L, "waitting", 0, 0);
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 3 forward path. Step 0 sends 0x01 and shows a 360000 ms wait screen,
                // and the reply at step 0 can send 0x02 and move to 2 without a press. Steps 2, 3
                // and 4 send 0x02 or 0x03 with six-minute waits. Steps 5 and 7 ask questions, and
                // 6 and 8 end.
                if (checkSystem == 3) {
                    switch (intPosSystem) {
                        case 0:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 0L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                            break;
                        case 1:
                            intPosSystem = 0;
                            stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content65), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 2:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 360000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                            break;
                        case 3:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x03}, 360000L);
                            stepbystep(activity.getString(R.string.diagnostics_content36), "", 360000L, "waitting", 0, 0);
                            break;
                        case 4:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x03}, 360000L);
                            stepbystep(activity.getString(R.string.diagnostics_content36), "", 360000L, "waitting", 0, 0);
                            break;
                        case 5:
                            intPosSystem = 6;
                            stepbystep(activity.getString(R.string.diagnostics_title_question), activity.getString(R.string.diagnostics_content66), 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 6:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content50), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 7:
                            intPosSystem = 8;
                            stepbystep(activity.getString(R.string.diagnostics_title_question), activity.getString(R.string.diagnostics_content67), 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 8:
                            stepbystep(activity.getString(R.string.diagnostics_title_notification), activity.getString(R.string.diagnostics_content51), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 4 forward path. Step 0 shows a request and moves to 1, 1 sends 0x01
                // and 2 sends 0x02 (30 s each), 3 ends with content68, 4 moves to 5 and 5 leaves.
                // This switch has no default, so a press at any other step does nothing beyond the
                // beep and log.
                if (checkSystem == 4) {
                    switch (intPosSystem) {
                        case 0:
                            intPosSystem = 1;
                            stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content73), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 1:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 30000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 30000L, "waitting", 0, 0);
                            break;
                        case 2:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 30000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 30000L, "waitting", 0, 0);
                            break;
                        case 3:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content68), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 4:
                            intPosSystem = 5;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content74), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 5:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedures 5 and 6 share one path and differ only in the byte callbackDetail
                // sent to start them. Step 0 sends 0x01 and step 3 sends 0x03. Step 2 first shows
                // a six-minute request screen and only sends 0x02 when that countdown finishes.
                if (checkSystem == 5 || checkSystem == 6) {
                    switch (intPosSystem) {
                        case 0:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 30000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 30000L, "waitting", 0, 0);
                            break;
                        case 2:
                            stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content209), "", 360000L, "waitting", 0, 0);
                            // Must follow stepbystep. stepbystep has already started a 360000 ms
                            // countdown with an empty callback; this call cancels it and starts
                            // one whose onFinish sends 0x02. In the other order the empty timer
                            // would replace this one and the command would never go out. The send
                            // still only happens if nothing, such as clearData, cancels the timer
                            // first.
                            showTextCountDown(360000L, new CallBackTimeCountDow() {
                                @Override
                                public void callBack() {
                                    activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 360000L);
                                    stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                                }
                            });
                            break;
                        case 3:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x03}, 360000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 9 forward path. Step 0 sends 0x01 (30 s) and 3 sends 0x02 (360 s).
                // Steps 1, 4 and 6 each advance to one more screen, and 2, 5 and 7 end with a hint
                // or request, some with a picture.
                if (checkSystem == 9) {
                    switch (intPosSystem) {
                        case 0:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 30000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 30000L, "waitting", 0, 0);
                            break;
                        case 1:
                            intPosSystem = 2;
                            stepbystep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.diagnostics_content147), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 2:
                            stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content150), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 3:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 360000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                            break;
                        case 4:
                            intPosSystem = 5;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content148), "", 0, "ckkp_apxang", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 5:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content151), "", 0, "ckkp_vandieuap_err", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 6:
                            intPosSystem = 7;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content149), "", 0, "ckkp_apxang", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 7:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content152), "", 0, "ckkp_kphun_err", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 10 forward path. Step 0 sends 0x01 with a 420000 ms (seven-minute)
                // wait, and 4 sends 0x02 with 36000 ms. Steps 5 and 8 send 0x03 and 0x04 with
                // 360000 ms each. Steps 1 and 2 pass through two questions to 3, 7 moves to 8, and
                // 3 and 6 end the run.
                if (checkSystem == 10) {
                    switch (intPosSystem) {
                        case 0:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 420000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 420000L, "waitting", 0, 0);
                            break;
                        case 1:
                            intPosSystem = 2;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content153), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 2:
                            intPosSystem = 3;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content154), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 3:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content156), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 4:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 36000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 36000L, "waitting", 0, 0);
                            break;
                        case 5:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x03}, 360000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                            break;
                        case 6:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content157), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 7:
                            intPosSystem = 8;
                            stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content155), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 8:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x04}, 360000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 11 forward path. Steps 0, 1 and 3 send 0x01, 0x02 and 0x03 with 60 s
                // waits, and 8 sends 0x04 with 30 s. Questions run 4 to 5, 6 to 7 and 9 to 10, and
                // 10 returns to 6, so after 9 the user passes 10 and 6 before ending at 7. Steps 5
                // and 7 end the run.
                if (checkSystem == 11) {
                    switch (intPosSystem) {
                        case 0:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 1:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 3:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x03}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 4:
                            intPosSystem = 5;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content158), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 5:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content161), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 6:
                            intPosSystem = 7;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content159), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 7:
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content162), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                            break;
                        case 8:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x04}, 30000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 30000L, "waitting", 0, 0);
                            break;
                        case 9:
                            intPosSystem = 10;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content160), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 10:
                            intPosSystem = 6;
                            stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content163), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 31, started by funcError. Steps 1, 2 and 5 send 0x01, 0x02 and 0x03
                // with 60 s waits, and the reply picks the next step. Steps 3, 4, 6 and 7 are
                // result screens whose Next press hands one error code to showError. The code
                // depends on the car type, and for types other than 2 or 3 the press does nothing.
                if (checkSystem == 31) {
                    switch (intPosSystem) {
                        case 1:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 2:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        // The code string is passed through as it stands with null lists, so
                        // showError wraps it into one-row lists of its own.
                        case 3:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("7A", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("21A", null, null);
                            }
                            break;
                        case 4:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("7C", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("21C", null, null);
                            }
                            break;
                        case 5:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x03}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 6:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("7B", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("21B", null, null);
                            }
                            break;
                        case 7:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("7D", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("21D", null, null);
                            }
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 32 follows the same steps and commands as 31, with its own code for
                // each result step.
                if (checkSystem == 32) {
                    switch (intPosSystem) {
                        case 1:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 2:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 3:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("9A", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("22A", null, null);
                            }
                            break;
                        case 4:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("9C", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("22C", null, null);
                            }
                            break;
                        case 5:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x03}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 6:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("9B", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("22B", null, null);
                            }
                            break;
                        case 7:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("9D", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("22D", null, null);
                            }
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 33. Step 1 sends 0x02 and step 6 sends 0x03 (60 s each). Questions at
                // 4, 7, 11 and 15 lead to 5, 8, 12 and 16; from there 5 goes to 6, 8 to 9, 12 to
                // 14 and 16 back to 3. Steps 2, 3, 9, 10, 13 and 14 each show one code on Next.
                if (checkSystem == 33) {
                    switch (intPosSystem) {
                        case 1:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 2:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("1D", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("13D", null, null);
                            }
                            break;
                        case 3:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("1F", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("13F", null, null);
                            }

                            break;
                        case 4:
                            intPosSystem = 5;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content164), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 5:
                            intPosSystem = 6;
                            stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content165), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 6:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x03}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 7:
                            intPosSystem = 8;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content166), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 8:
                            intPosSystem = 9;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content167), "", 0, "", 0, R.drawable.btn_next);
                            break;
                        case 9:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("1E", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("13E", null, null);
                            }
                            break;
                        case 10:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("1A", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("13A", null, null);
                            }

                            break;
                        case 11:
                            intPosSystem = 12;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content164), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 12:
                            intPosSystem = 14;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content169), "", 0, "", 0, R.drawable.btn_next);
                            break;
                        case 13:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("1C", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("13C", null, null);
                            }

                            break;
                        case 14:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("1B", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("13B", null, null);
                            }

                            break;
                        case 15:
                            intPosSystem = 16;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content164), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 16:
                            intPosSystem = 3;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content195), "", 0, "", 0, R.drawable.btn_next);
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 34 has the same shape as 33, except that step 1 sends 0x01 and step 6
                // sends 0x02; its replies in ReceiverData route differently.
                if (checkSystem == 34) {
                    switch (intPosSystem) {
                        case 1:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 2:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("8E", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("15E", null, null);
                            }
                            break;
                        case 3:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("8F", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("15F", null, null);
                            }
                            break;
                        case 4:
                            intPosSystem = 5;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content170), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 5:
                            intPosSystem = 6;
                            stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content171), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 6:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 7:
                            intPosSystem = 8;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content172), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 8:
                            intPosSystem = 9;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content173), "", 0, "", 0, R.drawable.btn_next);
                            break;
                        case 9:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("8D", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("15D", null, null);
                            }
                            break;
                        case 10:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("8A", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("15A", null, null);
                            }
                            break;
                        case 11:
                            intPosSystem = 12;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content172), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 12:
                            intPosSystem = 14;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content174), "", 0, "", 0, R.drawable.btn_next);
                            break;
                        case 13:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("8C", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("15C", null, null);
                            }
                            break;
                        case 14:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("8B", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("15B", null, null);
                            }
                            break;
                        case 15:
                            intPosSystem = 16;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content170), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 16:
                            intPosSystem = 3;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content199), "", 0, "", 0, R.drawable.btn_next);
                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedure 35 runs on presses alone: funcError sends no byte for it and
                // ReceiverData has no branch for it. Next walks 0 to 5 through three questions,
                // back at 1, 3 or 4 branches to 8, 6 or 7, and steps 5 to 8 each show one code.
                if (checkSystem == 35) {
                    switch (intPosSystem) {
                        case 0:
                            intPosSystem = 1;
                            stepbystep(activity.getString(R.string.diagnostics_title_question), activity.getString(R.string.diagnostics_content95), 0, "chandoan_12_b2_3", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 1:
                            intPosSystem = 2;
                            stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content96), 0, "chandoan_12_b4_5", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 2:
                            intPosSystem = 3;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content97), "", 0, "chandoan_12_b4_5", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 3:
                            intPosSystem = 4;
                            stepbystep(activity.getString(R.string.diagnostics_title_question) + "\n" + activity.getString(R.string.diagnostics_content98), "", 0, "chandoan_12_b6", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 4:
                            intPosSystem = 5;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content99), "", 0, "chandoan_12_b7", 0, R.drawable.btn_next);
                            break;
                        case 5:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("12D", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("39D", null, null);
                            }


                            break;
                        case 6:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("12A", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("39A", null, null);
                            }


                            break;
                        case 7:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("12C", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("39C", null, null);
                            }


                            break;
                        case 8:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("12B", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("39B", null, null);
                            }

                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                // Procedures 36 and 37 share this shape: 1 sends 0x01 and 4 sends 0x02 (60 s
                // each), and 2, 3 and 5 show one code. For 37 both car types get the same code.
                if (checkSystem == 36) {
                    switch (intPosSystem) {
                        case 1:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 2:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("21A", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("24A", null, null);
                            }

                            break;
                        case 3:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("21B", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("24B", null, null);
                            }

                            break;
                        case 4:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 5:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("21C", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("24C", null, null);
                            }

                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                if (checkSystem == 37) {
                    switch (intPosSystem) {
                        case 1:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 2:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("24A", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("24A", null, null);
                            }

                            break;
                        case 3:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("24B", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("24B", null, null);
                            }

                            break;
                        case 4:
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 60000L);
                            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                            break;
                        case 5:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("24C", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("24C", null, null);
                            }

                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
                if (checkSystem == 38) {
                    switch (intPosSystem) {
                        case 0:
                            intPosSystem = 1;
                            // Car type 3 gets content1751 and every other type content175; the
                            // rest of procedure 38 is shared, with codes only for types 2 and 3.
                            if(Config.inforStatic.getHexaTypeCar() == 3) {
                                stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content1751), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);

                            }else
                                stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content175), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                            break;
                        case 1:
                            intPosSystem = 2;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content176), "", 0, "", 0, R.drawable.btn_next);
                            break;
                        case 2:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("29B", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("37B", null, null);
                            }

                            break;
                        case 3:
                            if(Config.inforStatic.getHexaTypeCar() == 2) {
                                showError("29A", null, null);
                            }else if(Config.inforStatic.getHexaTypeCar() == 3) {
                                showError("37A", null, null);
                            }

                            break;
                        default:
                            activity.onBackPressed();
                            break;
                    }
                }
        }

    }

    /**
     * Handles one reply string while a procedure waits. The reply is split on commas; element 1 is
     * the token that chooses the branch, and element 0 is not read. After clearing the loaders, it
     * either re-enters the wait or dispatches on checkSystem and intPosSystem as onClick does:
     * drawing the next screen, sending a follow-up command, or passing codes to showError. Tokens
     * not listed for the current step change nothing else.
     */
    public void ReceiverData(String data) {
        String[] arrData = data.split(",");
        // Both loading indicators are cleared first, so every reply, even one that is then
        // ignored, ends the wait animation.
        activity.showLoadding(false);
        viewLoadding.stopLoadding();
        lnViewLoadding.setVisibility(GONE);
        // A reply with fewer than two fields, or an ONOFF or ONOFF1 token, redraws the 60 s wait
        // screen and returns without touching the step, so the procedure keeps waiting for a later
        // reply. This test also keeps arrData[1] from being read on a one-field reply. A YES token
        // skips the hiding of the countdown text but is matched by no branch below.
        if (arrData.length < 2 || arrData[1].equals("ONOFF") || arrData[1].equals("ONOFF1")) {
            stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
            return;
        } else if (!arrData[1].equals("YES"))
            tvTimeCountDown.setVisibility(GONE);
        Log.e(TAG, "data: ReceiverData checkSystem: " + checkSystem + " intPosSystem: " + intPosSystem);
        // Procedure 1 replies. At step 2, TH1 moves to step 4 and any other token is read as a
        // list of codes. At step 4, TH2 moves to 5, TH1, TH3 and TH4 end the run, and TH6 redraws
        // the step 4 request so that Next resends 0x01.
        if (checkSystem == 1) {
            switch (intPosSystem) {
                case 2:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 4;
                        stepbystep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.diagnostics_content33), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else {
                        lValue.clear();
                        lDetailLiveData.clear();
                        // Every field from index 1 up to, but not including, the last becomes a
                        // code. For example, "X,A,B,C" has length 4, so i runs 1 and 2 and the
                        // codes are A and B. A two-field reply gives empty lists.
                        for (int i = 1; i < arrData.length - 1; i++) {
                            lValue.add(arrData[i]);
                            LiveDataItem liveDataItem = new LiveDataItem();
                            liveDataItem.setStrContent("Mã lỗi hiện hành");
                            liveDataItem.setImgContent(Config.linkIconOption + "ico_eng.png");
                            lDetailLiveData.add(liveDataItem);
                        }
                        // The wizard screen is blanked (no text, buttons or wait) before the code
                        // list is shown. Step 3 has no case in either button switch for procedure
                        // 1, so the next press leaves.
                        intPosSystem = 3;
                        stepbystep("", "", 0, "", 0, 0);
                        showError("",lValue,lDetailLiveData);
                    }
                    break;
                case 4:
                    if (arrData[1].equals("TH1")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint),
                                activity.getString(R.string.diagnostics_content24), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 5;
                        stepbystep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.diagnostics_content35), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH3")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification),
                                activity.getString(R.string.diagnostics_content26), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH4")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint),
                                activity.getString(R.string.diagnostics_content25), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH6")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.diagnostics_content33), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }

                    break;
            }
        }
        // Procedure 2 replies. At step 1, TH1 ends and TH2 moves to 2. Step 2 has the most
        // outcomes: TH2 to TH7 each end with their own notification and picture, TH8 and TH9 move
        // to 4 and 5, and TH10 restarts the 360 s wait. At steps 4 and 5, TH1 moves to 6 and TH2
        // ends; at step 6, TH1 and TH2 both end.
        if (checkSystem == 2) {
            switch (intPosSystem) {
                case 1:
                    if (arrData[1].equals("TH1")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification),
                                activity.getString(R.string.diagnostics_content12), 0, "idlingstop_e2e7", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem++;
                        stepbystep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.diagnostics_content3), 0, "idlingstop_s2", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 4:
                case 5:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem=6;
                        stepbystep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.diagnostics_content16), 0, "idlingstop_s6", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification),
                                activity.getString(R.string.diagnostics_content17), 0, "idlingstop_e9", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    }
                    break;
                case 6:
                    if (arrData[1].equals("TH1")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification),
                                activity.getString(R.string.diagnostics_content15), 0, "idlingstop_e11", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH2")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification) +
                                activity.getString(R.string.diagnostics_content19), "", 0, "contact", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    }
                    break;
                case 2:
                    if (arrData[1].equals("TH2")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification),
                                activity.getString(R.string.diagnostics_content8), 0, "idlingstop_e3", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH3")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification),
                                activity.getString(R.string.diagnostics_content9), 0, "idlingstop_e4", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH4")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification),
                                activity.getString(R.string.diagnostics_content10), 0, "idlingstop_e5", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH5")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification),
                                activity.getString(R.string.diagnostics_content11), 0, "idlingstop_e6", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH6")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification),
                                activity.getString(R.string.diagnostics_content12), 0, "idlingstop_e2e7", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH7")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification) +
                                activity.getString(R.string.diagnostics_content13), "", 0, "idlingstop_e8", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH8")) {
                        // Both targets send 0x03 on Next, but they differ on back: step 5 has its
                        // own closing screen, while back at step 4 leaves.
                        intPosSystem += 2;
                        stepbystep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.diagnostics_content4), 0, "idlingstop_s4", R.drawable.btn_no, R.drawable.btn_yes);
                    } else if (arrData[1].equals("TH9")) {
                        intPosSystem += 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.diagnostics_content4), 0, "idlingstop_s4", R.drawable.btn_no, R.drawable.btn_yes);
                    }else if (arrData[1].equals("TH10")){
                        stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                    }
                    break;
            }
        }
        // Procedure 3 replies. At step 0, TH1 ends, TH2 sends 0x02 and moves to 2, TH3 moves to 1,
        // TH6 keeps step 0 with a new request, and TH10 restarts the wait. At step 2, TH1, TH2,
        // TH4 and TH5 move to 3 with different texts, TH3 moves to 7, TH6 and TH7 end, and TH8
        // runs step 3's Next. At steps 3 and 4, TH1 moves to 5, TH2 to TH5 end, and REQVEHICLE
        // sends the car id byte.
        if (checkSystem == 3) {
            switch (intPosSystem) {
                case 0:
                    if (arrData[1].equals("TH1")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content52), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH2")) {
                        // Moving to 2 and sending 0x02 in the same reply chains two device
                        // exchanges without a press; the step 2 table then handles the next reply.
                        intPosSystem = 2;
                        activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 360000L);
                        stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                    } else if (arrData[1].equals("TH3")) {
                        intPosSystem = 1;
                        stepbystep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.diagnostics_content59), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH6")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content209), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        intPosSystem = 0;
                    }else if (arrData[1].equals("TH10")) {
                        stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                    }
                    break;
                case 2:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_notification), activity.getString(R.string.diagnostics_content60), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_notification), activity.getString(R.string.diagnostics_content61), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH4")) {
                        intPosSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_notification), activity.getString(R.string.diagnostics_content62), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH5")) {
                        intPosSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_notification), activity.getString(R.string.diagnostics_content63), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH3")) {
                        intPosSystem = 7;
                        stepbystep(activity.getString(R.string.diagnostics_title_notification), activity.getString(R.string.diagnostics_content64), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH6")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.diagnostics_content53), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    }else if (arrData[1].equals("TH7")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.diagnostics_content53), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    }else if (arrData[1].equals("TH8")) {
                        // Setting the step and calling onClick(btnNext) replays step 3's Next
                        // action, so 0x03 is sent with a 360 s wait without the user pressing
                        // anything. The call goes through onClick's isFinal check like a real
                        // press.
                        intPosSystem = 3;
                        onClick(btnNext);
                    }
                    break;
                case 3:
                case 4:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 5;
                        stepbystep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.diagnostics_content32), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint),
                                activity.getString(R.string.diagnostics_content54), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH3")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint),
                                activity.getString(R.string.diagnostics_content55), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH4")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content56), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH5")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content57), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("REQVEHICLE")) {
                        // The reply asks for the vehicle id. It is sent back as one byte from
                        // Config.inforStatic.getHexaIdCar(), keeping only the low 8 bits through
                        // the cast, and the step stays the same so the next reply is read here
                        // again.
                        activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{(byte) Config.inforStatic.getHexaIdCar()}, 360000L);
                        stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                    }
                    break;
            }
        }
        // Procedure 4 replies. At steps 0 and 1, ERROR uses the single retry tracked by
        // checkTheFirstError and TH1 moves to 2. At step 2, ERROR and TH1 end, and TH2 moves to
        // the step 3 question.
        if (checkSystem == 4) {
            switch (intPosSystem) {
                case 0:
                case 1:
                    if (arrData[1].equals("ERROR")) {
                        // The retry redraws the wait screen and resends 0x01 with a 30 s wait. The
                        // step is unchanged, so the next ERROR lands here again and, with the flag
                        // now false, ends the run and restores the flag.
                        if (checkTheFirstError) {
                            checkTheFirstError = false;
                            stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content77), 30000L, "waitting", 0, 0);
                            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x01}, 30000L);
                        } else {
                            checkTheFirstError = true;
                            stepbystep(activity.getString(R.string.diagnostics_title_hint), activity.getString(R.string.diagnostics_content70), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                            isFinal = true;
                        }
                    } else if (arrData[1].equals("TH1")) {
                        intPosSystem = 2;
                        stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content78), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 2:
                    if (arrData[1].equals("ERROR")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content71), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH1")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content69), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content75), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                    }
                    break;
            }
        }
        // Procedures 5 and 6 replies. Steps 0 and 2 share one table: TH1 to TH5, TH7 and TH9 end
        // with a hint, TH6 moves to step 2 (whose Next starts the timed send), TH8 moves to step
        // 3, and TH10 restarts the wait. At step 3, TH1 and TH2 end.
        if (checkSystem == 5 || checkSystem == 6) {
            switch (intPosSystem) {
                case 0:
                case 2:
                    if (arrData[1].equals("TH1")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content105), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH2")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content106), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH3")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content107), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH4")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content108), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH5")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content109), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH6")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content209), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        intPosSystem = 2;
                    }else if (arrData[1].equals("TH7")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content214), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    }else if (arrData[1].equals("TH8")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content210), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        intPosSystem = 3;
                    }else if (arrData[1].equals("TH9")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content111), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    }else if (arrData[1].equals("TH10")) {
                        stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                    }
                    break;
                case 3:
                    if (arrData[1].equals("TH1")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content112), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH2")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content113), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    }
                    break;
            }
        }
        // Procedure 9 replies. At step 0, TH1 moves to 1, TH2 moves to 3 and sends 0x02 with a
        // 900000 ms (15-minute) wait, TH6 redraws a request at step 0, and TH10 restarts the wait.
        // At step 3, TH6 and TH8 move to 6 and 4, where a question follows; the other listed
        // tokens end with a hint or notification.
        if (checkSystem == 9) {
            switch (intPosSystem) {
                case 0:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 1;
                        stepbystep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.diagnostics_content122), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 3;
                        activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 900000L);
                        stepbystep(activity.getString(R.string.smk_content30), "", 900000L, "waitting", 0, 0);

                    } else if (arrData[1].equals("TH6")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content209), "", 0, "hutga_ralenti", R.drawable.btn_prev, R.drawable.btn_next);
                    }else if (arrData[1].equals("TH10")) {
                        stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                    }

                    break;
                case 3:
                    if (arrData[1].equals("TH1")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.diagnostics_content114), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH2")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content115), "", 0, "hutga_ect_err", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH3") || arrData[1].equals("TH4")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.diagnostics_content116), "", 0, "hutga_oxy_err", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH5")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content117), "", 0, "ckkp_kphun_ok", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH6")) {
                        intPosSystem = 6;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content120), "", 0, "ckkp_apxang", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH7")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content118), "", 0, "ckkp_kphun_ok", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    } else if (arrData[1].equals("TH8")) {
                        intPosSystem = 4;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content120), "", 0, "ckkp_apxang", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH9")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content119), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        isFinal = true;
                    }
                    break;
            }

        }
        Log.e("MainActivity", "checkSystem: " + checkSystem);
        Log.e("MainActivity", "intPosSystem: " + intPosSystem);
        // Procedure 10 replies. At step 0, TH1 redraws a request at step 0, TH3, TH4 and TH5 go to
        // the questions at 5, 4 and 1, TH8 runs step 5's Next (sending 0x03), and TH2, TH6 and TH7
        // end. At step 4, TH1 to TH3 end. At step 5, TH1 and TH2 end, TH3 goes to 7, TH4 to 6, TH5
        // to 8 with 0x04 sent at once, and REQVEHICLE answers with the id byte. At step 8, TH1 and
        // TH2 end.
        if (checkSystem == 10) {
            switch (intPosSystem) {
                case 0:
                    if (arrData[1].equals("TH1")) {
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content133), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content123), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH3")) {
                        intPosSystem = 5;
                        stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content132), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                    } else if (arrData[1].equals("TH4")) {
                        intPosSystem = 4;
                        stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content135), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                    }else if (arrData[1].equals("TH5")) {
                        intPosSystem = 1;
                        stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content134), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                    } else if (arrData[1].equals("TH6")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.tab_EERR02), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }else if (arrData[1].equals("TH7")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content124), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);

                    }else if (arrData[1].equals("TH8")) {
                        intPosSystem = 5;
                        onClick(btnNext);

                    }
                    break;
                case 4:
                    if (arrData[1].equals("TH1")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content125), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content126), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH3")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content127), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 5:
                    if (arrData[1].equals("TH1")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content128), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content129), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH3")) {
                        intPosSystem = 7;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content136), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH4")) {
                        intPosSystem = 6;
                        stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content137), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                    } else if (arrData[1].equals("REQVEHICLE")) {
                        activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{(byte) Config.inforStatic.getHexaIdCar()}, 360000L);
                        stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                    }else if (arrData[1].equals("TH5")) {
                        intPosSystem = 8;
                        activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x04}, 360000L);
                        stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                    }
                    break;
                case 8:
                    if (arrData[1].equals("TH1")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content130), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content131), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
            }

        }
        // Procedure 11 replies. At step 0, TH2 moves to 1 and sends 0x02, and TH1, TH3, TH4 and
        // TH5 end. At step 1, TH1 goes to the question at 3, TH2 to 8, TH3 to 9, and TH4 runs step
        // 3's Next; any other token is read as a code list. At step 3, TH3 goes to 4, REQVEHICLE
        // sends the id byte, and TH1 and TH2 end. At step 8, TH1 and TH2 end.
        if (checkSystem == 11) {
            switch (intPosSystem) {

                case 0:
                    if (arrData[1].equals("TH1")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content138), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 1;
                        activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{0x02}, 60000L);
                        stepbystep(activity.getString(R.string.smk_content30), "", 60000L, "waitting", 0, 0);
                    } else if (arrData[1].equals("TH3")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.diagnostics_content139), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH4")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content140), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }else if (arrData[1].equals("TH5")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.diagnostics_content111), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 1:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content53) + activity.getString(R.string.diagnostics_content215), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);

                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 8;
                        stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content144), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);

                    } else if (arrData[1].equals("TH3")) {
                        intPosSystem = 9;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content145), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);

                    }else if (arrData[1].equals("TH4")) {
                        // This runs the step 3 Next case, which sends 0x03 with a 60 s wait.
                        intPosSystem = 3;
                        onClick(btnNext);
                    } else {
                        // Same code-list build as procedure 1 (fields 1 to length-2), but each row
                        // is labelled with findfault_17. Step 2 has no case in either button
                        // switch for procedure 11, so the following press leaves.
                        lValue.clear();
                        lDetailLiveData.clear();
                        for (int i = 1; i < arrData.length - 1; i++) {
                            lValue.add(arrData[i]);
                            LiveDataItem liveDataItem = new LiveDataItem();
                            liveDataItem.setStrContent(activity.getString(R.string.findfault_17));
                            liveDataItem.setImgContent(Config.linkIconOption + "ico_eng.png");
                            lDetailLiveData.add(liveDataItem);
                        }
                        intPosSystem = 2;
                        stepbystep("", "", 0, "", 0, 0);
                        showError("",lValue,lDetailLiveData);
                    }
                    break;
                case 3:
                    if (arrData[1].equals("TH1")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.diagnostics_content9), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content141), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH3")) {
                        intPosSystem = 4;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content146), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }else if (arrData[1].equals("REQVEHICLE")) {
                        activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{(byte) Config.inforStatic.getHexaIdCar()}, 360000L);
                        stepbystep(activity.getString(R.string.smk_content30), "", 360000L, "waitting", 0, 0);
                    }

                    break;
                case 8:
                    if (arrData[1].equals("TH1")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content142), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        isFinal = true;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content143), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);

                    }
                    break;
            }

        }
        // Procedure 31 replies each choose between two steps: at 0, TH1 goes to 1 and TH2 to 5; at
        // 1, to 6 or 2; at 2, to 4 or 3; at 5, to 7 or 6. Steps 3, 4, 6 and 7 are Next-only result
        // screens whose press shows the code.
        if (checkSystem == 31) {
            switch (intPosSystem) {

                case 0:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 1;
                        stepbystep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.diagnostics_content177), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 5;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content208), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 1:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 6;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content178), "", 0, "", 0, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 2;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content179), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 2:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 4;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content180), "", 0, "", 0, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content181), "", 0, "", 0, R.drawable.btn_next);
                    }
                    break;
                case 5:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 7;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content182), "", 0, "", 0, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 6;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content183), "", 0, "", 0, R.drawable.btn_next);
                    }
                    break;
            }

        }
        // Procedure 32 replies follow the same pattern with other targets: 0 goes to 1 or 5, 1 to
        // 2 or 6, 2 to 3 or 4, and 5 to 6 or 7.
        if (checkSystem == 32) {
            switch (intPosSystem) {

                case 0:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 1;
                        stepbystep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.diagnostics_content184), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 5;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content185), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 1:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 2;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content186), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 6;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content187), "", 0, "", 0, R.drawable.btn_next);
                    }
                    break;
                case 2:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content188), "", 0, "", 0, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 4;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content189), "", 0, "", 0, R.drawable.btn_next);
                    }
                    break;
                case 5:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 6;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content190), "", 0, "", 0, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 7;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content191), "", 0, "", 0, R.drawable.btn_next);
                    }
                    break;
            }

        }
        // Procedure 33 replies. At 0, TH1 moves to 1 and TH2 to the request at 4, whose Next asks
        // a question. At 1, TH1 goes to result step 2 and TH2 to 15. At 6, TH1 goes to result step
        // 3 and TH2 to the request at 7.
        if (checkSystem == 33) {
            switch (intPosSystem) {

                case 0:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 1;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content192), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 4;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content193), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 1:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 2;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content194), "", 0, "", 0, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 15;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content193), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 6:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content195), "", 0, "", 0, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 7;
                        stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content196), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
            }

        }
        // Procedure 34 replies. At 0, TH1 goes to 4 and TH2 to 1, the reverse of procedure 33. At
        // 1, TH1 goes to 15 and TH2 to result step 2. At 6, TH1 goes to 7 and TH2 to result step
        // 3.
        if (checkSystem == 34) {
            switch (intPosSystem) {
                case 0:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 4;
                        stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content197), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 1;
                        stepbystep(activity.getString(R.string.diagnostics_title_request)+activity.getString(R.string.diagnostics_content198), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 1:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 15;
                        stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content1971), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 2;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content200), "", 0, "", 0, R.drawable.btn_next);
                    }
                    break;
                case 6:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 7;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content201), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content202), "", 0, "", 0, R.drawable.btn_next);
                    }
                    break;
            }
        }
        // Procedures 36 and 37 share their replies: 0 goes to 1 or 4, 1 to result step 2 or 3, and
        // 4 to result step 3 or 5.
        if (checkSystem == 36 || checkSystem==37) {
            switch (intPosSystem) {
                case 0:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 1;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content203), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 4;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content204), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 1:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 2;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content205), "", 0, "", 0, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content206), "", 0, "", 0, R.drawable.btn_next);
                    }
                    break;
                case 4:
                    if (arrData[1].equals("TH1")) {
                        intPosSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content206), "", 0, "", 0, R.drawable.btn_next);
                    } else if (arrData[1].equals("TH2")) {
                        intPosSystem = 5;
                        stepbystep(activity.getString(R.string.diagnostics_title_hint) + activity.getString(R.string.diagnostics_content207), "", 0, "", 0, R.drawable.btn_next);
                    }
                    break;
            }
        }
    }

    /**
     * Shows an error-code list through the activity and hides this view's root. When either list
     * is null, the single errorCode is wrapped into new one-row lists labelled findfault_17;
     * otherwise the given lists are passed on unchanged. The parameters shadow the lValue and
     * lDetailLiveData fields, so the wrapping never touches the fields. The first argument to
     * showListErrorFindFault is null at this call.
     */
    private void showError(String errorCode, ArrayList<String> lValue, ArrayList<LiveDataItem> lDetailLiveData) {
        if (lValue == null || lDetailLiveData == null) {
            lValue = new ArrayList<>();
            lDetailLiveData = new ArrayList<>();
            LiveDataItem liveDataItem = new LiveDataItem();
            lValue.add(errorCode);
            liveDataItem.setStrContent(activity.getString(R.string.findfault_17));
            liveDataItem.setImgContent(Config.linkIconOption + "ico_eng.png");
            lDetailLiveData.add(liveDataItem);
        }
        activity.showListErrorFindFault(null, lDetailLiveData, lValue);
        // Hiding rlViewRoot leaves checkSystem and intPosSystem as they are; initData shows the
        // root again on the next entry.
        Utils.showViewAnimation(activity, rlViewRoot, false, 300);
    }

    /**
     * Starts a procedure for one error code. The code text in type, together with the car type (2
     * or 3 from Config.inforStatic), selects checkSystem and one command byte. A type with no
     * case, or another car type, leaves checkSystem unchanged, sends nothing and keeps the wait
     * screen. intPosSystem is not set here, so a run starts from 0 only when clearData has reset
     * it.
     */
    public void funcError(String type) {
        Config.SELECT_RECEIVER_DATA = "TabOptionAdvancedDiagnostics";
        // Drawn before the switch so that types which send a command already show the 30 s wait;
        // the 0x00 cases replace it with their opening request.
        stepbystep(activity.getString(R.string.smk_content30), "", 30000L, "waitting", 0, 0);
        rlTitle.setTitle(activity.getString(R.string.diagnostics_title));
        byte valueHex = 0x00;
        // The same text can lead to different procedures per car type: "21" gives checkSystem 36
        // with 0x15 on type 2, but 31 with 0x15 on type 3. With type 3, several codes share one
        // procedure, e.g. "15", "16" and "P0122" all give 34 with 0x0F.
        if(Config.inforStatic.getHexaTypeCar() == 2) {
            switch (type) {
                case "7":
                    valueHex = 0x07;
                    checkSystem = 31;
                    break;
                case "8":
                    valueHex = 0x08;
                    checkSystem = 34;
                    break;
                case "9":
                    valueHex = 0x09;
                    checkSystem = 32;
                    break;
                // Procedure 35 opens differently per car type: "12" on type 2 shows content100
                // with a picture, while "39" or "P0201" on type 3 shows content102 without one.
                case "12":
                    valueHex = 0x00;
                    checkSystem = 35;
                    stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content100), "", 0, "chandoan_12_b1", R.drawable.btn_prev, R.drawable.btn_next);
                    break;
                case "21":
                    valueHex = 0x15;
                    checkSystem = 36;
                    break;
                case "24":
                    valueHex = 0x18;
                    checkSystem = 37;
                    break;
                case "29":
                    valueHex = 0x00;
                    checkSystem = 38;
                    stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content101), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    break;
                case "1":
                    valueHex = 0x01;
                    checkSystem = 33;
                    break;
            }
        }else if(Config.inforStatic.getHexaTypeCar() == 3){
            switch (type) {
                case "13":
                case "192":
                case "P0106":
                case "P0107":
                    valueHex = 0x0D;
                    checkSystem = 33;
                    break;
                case "15":
                case "16":
                case "193":
                case "P0122":
                case "P0123":
                    valueHex = 0x0F;
                    checkSystem = 34;
                    break;
                case "21":
                case "196":
                case "P0117":
                case "P0118":
                case "P0197":
                case "P0198":
                    valueHex = 0x15;
                    checkSystem = 31;
                    break;
                case "22":
                case "197":
                case "P0112":
                case "P0113":
                    valueHex = 0x16;
                    checkSystem = 32;
                    break;
                case "24":
                case "P0132":
                case "P2195":
                    valueHex = 0x18;
                    checkSystem = 36;
                    break;
                case "28":
                    valueHex = 0x1C;
                    checkSystem = 31;
                    break;
                case "37":
                case "61":
                    valueHex = 0x00;
                    checkSystem = 38;
                    stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content101), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    break;
                case "39":
                case "P0201":
                    valueHex = 0x00;
                    checkSystem = 35;
                    stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content102), "", 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                    break;
            }
        }
        // Only a nonzero byte is sent, so procedures 35 and 38 begin with no device command and
        // run on button presses.
        if (valueHex != 0x00) {
            activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", new byte[]{valueHex}, 30000L);
        }
    }

    /**
     * Handles a tap on a menu row. Positions 6 and 7 only open a popup and leave the menu shown.
     * Any other position hides the menu, uses textPresent as the title, resets the step to 0, and
     * picks checkSystem, a command byte and the opening screen; content, url, identifierPresent,
     * posGroup and posChild are not read. It then sends an eight-byte start packet, even for a
     * position with no case, which sends byte 0x00 and keeps the previous checkSystem.
     */
    @Override
    public void callbackDetail(int position, String textPresent, String content, String url, String identifierPresent, int posGroup, int posChild) {
        Config.SELECT_RECEIVER_DATA = "TabOptionAdvancedDiagnostics";
        byte valueHex = 0x00;
        // Positions 6 and 7 show the same popup and send nothing; its callback is empty, so
        // closing it leaves the wizard untouched.
        switch (position) {
            case 6:
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.camera_Update), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {

                    }
                });
                break;
            case 7:UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.camera_Update), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {

                }
            });
                break;
            default:
                Utils.showViewAnimation(activity, rlListView, false, 300);
                rlTitle.setTitle(textPresent);
                // Reset before the inner switch; procedure 1 then overrides it with 2, so its run
                // starts on the question at step 2.
                intPosSystem = 0;
                switch (position) {
                    case 0:
                        valueHex = 0x01;
                        checkSystem = 1;
                        intPosSystem = 2;
                        stepbystep(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.diagnostics_content39), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                        break;
                    case 1:
                        valueHex = 0x02;
                        checkSystem = 2;
                        stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content1), 0, "idlingstop_s0", R.drawable.btn_prev, R.drawable.btn_next);
                        break;
                    case 2:
                        valueHex = 0x03;
                        checkSystem = 3;
                        stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content65), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        break;
                    case 3:
                        valueHex = 0x04;
                        checkSystem = 4;
                        stepbystep(activity.getString(R.string.diagnostics_title_question) + activity.getString(R.string.diagnostics_content211), "", 0, "", R.drawable.btn_no, R.drawable.btn_yes);
                        break;
                    case 4:
                        valueHex = 0x05;
                        checkSystem = 5;
                        stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content65), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        break;
                    // Entries 4 and 5 share their step handling, but each sends its own
                    // procedure byte.
                    case 5:
                        valueHex = 0x06;
                        checkSystem = 6;
                        stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content65), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        break;
                    case 9:
                        valueHex = 0x0B;
                        checkSystem = 11;
                        stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content65), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        break;
                    case 8:
                        valueHex = 0x0A;
                        checkSystem = 10;
                        stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content65), 0, "", R.drawable.btn_prev, R.drawable.btn_next);
                        break;
                    case 10:
                        valueHex = 0x09;
                        checkSystem = 9;
                        stepbystep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.diagnostics_content65), 0, "hutga_ralenti", R.drawable.btn_prev, R.drawable.btn_next);
                        break;

                }
                // Packet layout: two fixed lead bytes, then car type, state and car id from
                // Config.inforStatic (each cast to byte, keeping the low 8 bits), a fixed 0x07,
                // the procedure byte chosen above, and a fixed closing byte. For position 1 this
                // is 5B 02 type state id 07 02 5D.
                byte[] mang = {0x5B, 0x02, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 0x07, valueHex, (byte) 0x5D};
                // The start packet is sent with a 5000 ms argument, while the single-byte step
                // commands use 30000 ms or more.
                activity.makeChangeByte("TabOptionAdvancedDiagnostics", "", mang, 5000L);
                break;
        }

    }
}
