/*
 * Drives a signal-emulation screen in three stages: a cable-connection step, a menu of signal
 * types (with an optional vehicle sub-list), and a control panel whose buttons send single bytes
 * through MainActivity.makeChangeByte. initData shows the first step, and its Next reveals the
 * menu. Tapping a row reaches callBack, which picks a posSystem code and either sends a start
 * frame and opens the panel at once, or first runs instruction steps in layoutContent1; the Next
 * handler built in StepByStep then sends the frame. Replies come into receiverData and are
 * displayed according to posSystem. checkBackFrame unwinds the visible layers one back press at a
 * time, and clearData restores the panel defaults.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.View.ViewContent;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.AdvancedDiagnosticsAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackViewContent;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Custom FrameLayout that listens for clicks on its own controls and receives row taps from the
 * adapter; all state lives in instance fields shared by these handlers.
 */
public class ViewEmulateSignals extends FrameLayout implements View.OnClickListener, AdvancedDiagnosticsAdapter.Callback {
    private Context context;
    /**
     * Same object as context, cast once in the constructor; every command, dialog, sound and
     * loading indicator goes through it.
     */
    private MainActivity mainActivity;

    /**
     * First instruction panel, showing the cable-connection step; its Next opens the menu list.
     */
    @BindView(R.id.layoutContent)
    ViewContent layoutContent;

    /**
     * Second instruction panel, used only for menu rows 5, 6 and 11 before the control panel
     * opens.
     */
    @BindView(R.id.layoutContent1)
    ViewContent layoutContent1;

    @BindView(R.id.imgImage1)
    PhotoView imgImage;

    @BindView(R.id.listView)
    RecyclerView listView;

    /**
     * Created with this view as its callback, so row taps arrive in callBack.
     */
    AdvancedDiagnosticsAdapter advancedDiagnosticsAdapter;

    @BindView(R.id.headerView)
    HeaderView headerView;


    /**
     * Backing list handed to the adapter; it is cleared and refilled in place with either the
     * signal names or the vehicle names, then passed to changeData again.
     */
    ArrayList<MotoTabOption> lItem = new ArrayList<>();
    private View rootView;

    @BindView(R.id.btnPlus)
    ImageView btnPlus;

    @BindView(R.id.btnMinus)
    ImageView btnMinus;

    @BindView(R.id.btnUp)
    ImageView btnUp;

    @BindView(R.id.btnDown)
    ImageView btnDown;

    @BindView(R.id.lnBtnMinus)
    LinearLayout lnBtnMinus;

    @BindView(R.id.lnBtnOK)
    LinearLayout lnBtnOK;

    @BindView(R.id.btnOK)
    TextView btnOK;

    @BindView(R.id.tvONOFF)
    TextView tvONOFF;

    @BindView(R.id.tvAdjust1)
    TextView tvAdjust1;

    @BindView(R.id.tvAdjust)
    TextView tvAdjust;

    @BindView(R.id.lnMain)
    RelativeLayout lnMain;

    /**
     * Control panel; checkBackFrame tests its visibility first.
     */
    @BindView(R.id.rlMainContent1)
    LinearLayout rlMainContent;

    /**
     * Needle of the voltage gauge, rotated by rotareWiseECMClock for posSystem 4 and 5.
     */
    @BindView(R.id.imgClockWiseVol)
    ImageView imgClockWiseVol;

    @BindView(R.id.icon_rotating)
    ImageView icon_rotating;

    @BindView(R.id.rlClockVol)
    RelativeLayout rlClockVol;

    @BindView(R.id.tvValueSet)
    TextView tvValueSet;

    @BindView(R.id.tvValueReceiver)
    TextView tvValueReceiver;

    private String TAG = "ViewEmulateSignals";


    /**
     * True while the list shows signal names; false after row 1 is chosen, when the same list
     * shows vehicles and callBack takes its else branch.
     */
    boolean isMenuMain;
    /**
     * Holds the last start frame built by callBack or by the Next handler.
     */
    byte[] buf;
    String[] arrNameMenu, arrVehicle;
    /**
     * Current needle angle in degrees, used as the start angle of the next rotation so the gauge
     * animates from where it stopped.
     */
    float valueVol;
    /**
     * Internal code of the active signal, set from the menu row (row 2 gives 1, row 7 gives 6, row
     * 1 gives 10); receiverData and the plus/minus buttons switch on it.
     */
    int posSystem;
    /**
     * True while the OK countdown runs; onClick ignores OK presses while it is set.
     */
    Boolean isClickBtnOK = false;
    private Animation click_button;
    private float value = 0;
    /**
     * Value sent as one byte by plus/minus: a 0..254 voltage step for posSystem 4 and 5, or a
     * 0..13 speed step for posSystem 10.
     */
    int valueSend;
    /**
     * Vehicle group picked in the sub-list; only the value NVX changes behaviour, in receiverData
     * and in the speed-step buttons.
     */
    String typeKline = "";
    /**
     * Image key for the selected signal; Config.linkIconOption plus this key plus .png gives the
     * picture to load.
     */
    String strUrl = "";
    /**
     * Index of the instruction step for row 11; reset to 0 on each row tap and in clearData and
     * initData.
     */
    int posStep;
    /**
     * Menu row of the last tap, read by the Next handler to know which signal it is finishing.
     */
    int positionMain = 0;

    /**
     * The context must be a MainActivity because it is cast directly; any other context throws
     * ClassCastException here.
     */
    public ViewEmulateSignals(Context context) {
        super(context);
        this.context = context;
        mainActivity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // Inflating with no parent and then adding the view makes rootView a plain child of this
        // FrameLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_emulatesignals, null);
        addView(rootView);
        // rootView, lnMain and rlMainContent get listeners but have no case in onClick, so taps on
        // them only play the beep.
        rootView.setOnClickListener(this);
        // Binding has to come before the listener calls below, because they use the annotated
        // fields.
        ViewBinder.bind(rootView, this);

        lnMain.setOnClickListener(this);
        rlMainContent.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
        btnPlus.setOnClickListener(this);
        btnUp.setOnClickListener(this);
        btnDown.setOnClickListener(this);
        btnOK.setOnClickListener(this);

        listView.setHasFixedSize(false);
        LinearLayoutManager ln1 = new LinearLayoutManager(context);
        listView.setLayoutManager(ln1);
        advancedDiagnosticsAdapter = new AdvancedDiagnosticsAdapter(mainActivity, lItem, this);

        click_button = AnimationUtils.loadAnimation(mainActivity, R.anim.click_button);


        // The index of each title is the row that callBack switches on, so reordering these
        // entries changes which signal each row starts.
        arrNameMenu = new String[]{mainActivity.getString(R.string.emulatesignals_title_2),
                mainActivity.getString(R.string.emulatesignals_title_12),
                mainActivity.getString(R.string.emulatesignals_title_3),
                mainActivity.getString(R.string.emulatesignals_title_4),
                mainActivity.getString(R.string.emulatesignals_title_5),
                mainActivity.getString(R.string.emulatesignals_title_6),
                mainActivity.getString(R.string.emulatesignals_title_11),
                mainActivity.getString(R.string.emulatesignals_title_7),
                mainActivity.getString(R.string.emulatesignals_title_8),
                mainActivity.getString(R.string.emulatesignals_title_9),
                mainActivity.getString(R.string.emulatesignals_title_10),
                mainActivity.getString(R.string.emulatesignals_title_13),
        };

        // Vehicle sub-list; its indices 0..4 are the rows handled by the else branch of callBack.
        arrVehicle = new String[]{"GRANDE (YAMAHA)",
                "LATTE (YAMAHA)",
                "NOUVO (YAMAHA)",
                "NVX (YAMAHA)",
                "EXCITER 2015-2018 (YAMAHA)",
        };


        lItem.clear();
        for (String s : arrNameMenu) {
            MotoTabOption motoTabOption = new MotoTabOption();
            motoTabOption.setNameOp(s);
            // Every row uses the same icon; only the name differs.
            motoTabOption.setUrlImageOp("ic_simulation.png");
            lItem.add(motoTabOption);
        }


        listView.setAdapter(advancedDiagnosticsAdapter);
        advancedDiagnosticsAdapter.changeData(lItem, 99);
    }

    /**
     * Returns the control panel to its default layout: plus/minus shown, up/down, OK and gauge
     * hidden, image cleared. It also refills the list with the signal menu and clears the OK lock,
     * so the next row tap starts from menu mode.
     */
    public void clearData() {
        imgImage.setImageResource(R.drawable.transparent);
        tvAdjust.setText("");
        tvAdjust1.setText("");
        icon_rotating.setVisibility(View.GONE);
        btnPlus.setVisibility(View.VISIBLE);
        btnMinus.setVisibility(View.VISIBLE);
        tvAdjust1.setVisibility(View.GONE);
        tvAdjust.setVisibility(View.VISIBLE);
        btnUp.setVisibility(View.GONE);
        btnDown.setVisibility(View.GONE);
        lnBtnMinus.setVisibility(View.VISIBLE);
        lnBtnOK.setVisibility(View.GONE);
        rlClockVol.setVisibility(View.GONE);
        // The gauge animates from its current angle back to 0 before valueVol is zeroed; zeroing
        // first would make the animation run from 0 to 0.
        rotareWiseECMClock(valueVol, 0);
        tvValueReceiver.setVisibility(View.GONE);
        tvValueSet.setVisibility(View.GONE);

        valueVol = 0;
        posStep = 0;
        lItem.clear();
        for (String s : arrNameMenu) {
            MotoTabOption motoTabOption = new MotoTabOption();
            motoTabOption.setNameOp(s);
            motoTabOption.setUrlImageOp("ic_simulation.png");
            lItem.add(motoTabOption);
        }
        advancedDiagnosticsAdapter.changeData(lItem, 99);
        isMenuMain = true;
        isClickBtnOK = false;
    }

    /**
     * Resets the screen to its entry state: panel and list hidden without delay (duration 0), menu
     * mode on, list scrolled to the top, and the cable-connection step shown in layoutContent.
     */
    public void initData() {
        posStep = 0;
        Utils.showViewAnimation(mainActivity, rlMainContent, false, 0);
        Utils.showViewAnimation(mainActivity, listView, false, 0);
        isMenuMain = true;
        layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_1));
        listView.scrollToPosition(0);
        layoutContent.setVisibility(View.VISIBLE);
        StepByStep(layoutContent, mainActivity.getString(R.string.diagnostics_title_request),
                mainActivity.getString(R.string.cable_emulate),
                false,
                "connect_emulate_signals",
                true, 0, mainActivity.getString(R.string.emulatesignals_title_1),
                R.drawable.btn_prev, R.drawable.btn_next);

    }

    /**
     * Splits the reply on commas and reads the value from the second field, plus the third for the
     * injector mode. Replies with fewer than two fields, or whose second field is OK, change
     * nothing. The value is then formatted according to posSystem.
     */
    public void receiverData(String content) {
        String[] s = content.split(",");
        if (s.length < 2) return;
        if (s[1].equals("OK")) return;
        switch (posSystem) {
            case 0:

                tvAdjust.setText("~ " + s[1] + " Hz");
                break;
            case 1:
            case 2:
            case 3:
            case 7:
            case 11:
                tvAdjust.setText(s[1] + mainActivity.getString(R.string.unit_1));
                break;
            case 4:
            case 5:
                // Non-numeric values are dropped, so parseFloat is never reached for them.
                if (Utils.isNumeric(s[1])) {
                    float value = Float.parseFloat(s[1]);
                    // map 0..5 V onto the gauge's -57..57 degree sweep
                    value = value / 5 * 114 - 57;
                    // For example 2.5 gives 0 degrees and 5 gives 57; the new angle is stored so
                    // the next reading animates from it.
                    rotareWiseECMClock(valueVol, value);
                    valueVol = value;
                }
                break;
            case 6:
                // Injector replies need a third field; a shorter reply is dropped before either
                // text changes.
                if (s.length < 3) return;
                tvAdjust1.setText(s[2] + " MS");
                tvAdjust.setText(s[1] + mainActivity.getString(R.string.unit_1));
                break;
            case 8:
            case 9:
                tvAdjust.setText("5");
                break;
            case 10:
                // Speed mode: for non-NVX vehicles the step is multiplied by 12, so step 13 shows
                // 156 km/h, while NVX uses the table in getValueNVXKLine. A result above 240, such
                // as step 21 on a non-NVX vehicle giving 252, opens a not-supported popup whose
                // confirm goes back, and the text is not updated.
                if (Utils.isNumeric(s[1])) {
                    int valueConvert;
                    if (typeKline.equals("NVX")) {
                        valueConvert = getValueNVXKLine(Integer.parseInt(s[1]));
                    } else {
                        valueConvert = Integer.parseInt(s[1]) * 12;
                    }
                    if (valueConvert > 240) {
                        UtilDialog.showPupupPublic(mainActivity, true, mainActivity.getString(R.string.popup_notSupport3), "", new UtilDialog.CallBackPublic() {
                            @Override
                            public void callback() {
                                mainActivity.onBackPressed();
                            }
                        });
                    } else {
                        tvAdjust.setText(valueConvert + " Km/h");
                    }
                }
                break;
        }
    }

    /**
     * Handles one back press. It always stops layoutContent's runtime and puts the signal menu
     * back in the list. It then hides the topmost visible layer, checked in the order panel,
     * second instruction panel, menu list. It returns false when it consumed the press and true
     * when none of those layers was visible.
     */
    public boolean checkBackFrame() {
        layoutContent.stopRuntime();
        isMenuMain = true;
        lItem.clear();
        for (String s : arrNameMenu) {
            MotoTabOption motoTabOption = new MotoTabOption();
            motoTabOption.setNameOp(s);
            motoTabOption.setUrlImageOp("ic_simulation.png");
            lItem.add(motoTabOption);
        }
        advancedDiagnosticsAdapter.changeData(lItem, 99);

        if (rlMainContent.getVisibility() == View.VISIBLE) {
            Utils.showViewAnimation(mainActivity, rlMainContent, false, 300);
            // Leaving the panel calls CheckOutFunction with 10 and 6000, then resets the title and
            // the panel through clearData.
            mainActivity.CheckOutFunction(10, 6000);
            layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_1));
            clearData();
        } else if (layoutContent1.getVisibility() == View.VISIBLE) {
            Utils.showViewAnimation(mainActivity, layoutContent1, false, 300);

        } else if (listView.getVisibility() == View.VISIBLE) {
            // Going back from the menu list shows the cable-connection step again, so its Next can
            // reopen the list.
            Utils.showViewAnimation(mainActivity, listView, false, 300);
            layoutContent.setVisibility(VISIBLE);
            StepByStep(layoutContent, mainActivity.getString(R.string.diagnostics_title_request),
                    mainActivity.getString(R.string.cable_emulate),
                    false,
                    "connect_emulate_signals",
                    true, 0, mainActivity.getString(R.string.emulatesignals_title_1),
                    R.drawable.btn_prev, R.drawable.btn_next);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Every click plays the beep before dispatch, including clicks on the container views.
        Utils.managerOfSound(mainActivity, null, R.raw.beep_01);
        switch (view.getId()) {
            case R.id.btnPlus:
                view.startAnimation(click_button);
                switch (posSystem) {
                    // Voltage mode: each press moves 5 of 256 steps, capped at 254; from the
                    // starting 128 (2.5 V) one press gives 133, shown as 2.6 V. The int is cast to
                    // a byte, so values above 127 keep their low 8 bits and appear negative in
                    // Java.
                    case 4:
                    case 5:
                        valueSend = valueSend + 5;
                        if (valueSend > 254) valueSend = 254;
                        tvAdjust.setText(convertValue(valueSend) + " V");
                        mainActivity.makeChangeByte("ViewMainEmulateSignals", "", new byte[]{(byte) valueSend}, 0);
                        break;
                    // Speed mode, steps 0..13: for non-NVX vehicles an incremented value of 1, 9
                    // or 10 moves one further, so 0 goes straight to 2. The skip is not applied
                    // when the value was capped at 13.
                    case 10:
                        valueSend++;
                        if (valueSend > 13) {
                            valueSend = 13;
                        } else {

                            if (!typeKline.equals("NVX")) {
                                if (valueSend == 1 || valueSend == 9 || valueSend == 10)
                                    valueSend = valueSend + 1;
                            }
                        }
                        mainActivity.makeChangeByte("ViewMainEmulateSignals", "", new byte[]{(byte) valueSend}, 0);
                        break;
                    // Other modes send a fixed byte for the plus button rather than a value.
                    default:

                        mainActivity.makeChangeByte("ViewMainEmulateSignals", "", new byte[]{43}, 0);
                        break;
                }
                break;
            case R.id.btnMinus:
                view.startAnimation(click_button);
                switch (posSystem) {
                    case 4:
                    case 5:
                        // A result below 0 becomes 1, not 0; for example 3 minus 5 gives 1.
                        valueSend = valueSend - 5;
                        if (valueSend < 0) valueSend = 1;
                        tvAdjust.setText(convertValue(valueSend) + " V");
                        mainActivity.makeChangeByte("ViewMainEmulateSignals", "", new byte[]{(byte) valueSend}, 0);
                        break;
                    case 10:
                        // The skip runs before the floor at 0, so for a non-NVX vehicle 2 goes to
                        // 1 and then to 0, and a result of -1 is raised to 0.
                        valueSend--;
                        if (!typeKline.equals("NVX")) {
                            if (valueSend == 1 || valueSend == 9 || valueSend == 10)
                                valueSend = valueSend - 1;
                        }
                        if (valueSend < 0) {
                            valueSend = 0;
                        }
                        mainActivity.makeChangeByte("ViewMainEmulateSignals", "", new byte[]{(byte) valueSend}, 0);
                        break;
                    default:
                        mainActivity.makeChangeByte("ViewMainEmulateSignals", "", new byte[]{45}, 0);
                        break;
                }
                break;
            // Up and down are only made visible for the injector row (row 7) and send fixed single
            // bytes.
            case R.id.btnUp:
                view.startAnimation(click_button);
                mainActivity.makeChangeByte("ViewMainEmulateSignals", "", new byte[]{62}, 0);
                break;
            case R.id.btnDown:
                view.startAnimation(click_button);
                mainActivity.makeChangeByte("ViewMainEmulateSignals", "", new byte[]{60}, 0);
                break;
            // OK is shown for rows 9 and 10; a press sends one fixed byte and starts the
            // five-second countdown.
            case R.id.btnOK:
                if (!isClickBtnOK) {
                    delayClickBtnOK();
                    view.startAnimation(click_button);
                    mainActivity.makeChangeByte("ViewMainEmulateSignals", "", new byte[]{-86}, 0);
                }
                break;
        }
    }

    /**
     * Maps a step to volts as step * 5 / 256 with one decimal; Locale.US keeps the dot that the
     * 5.0 check depends on. 128 gives 2.5; 254 gives 4.96, which formats to 5.0 and is then shown
     * as 4.9. Zero returns 0 with no decimal.
     */
    private String convertValue(int valueSend) {
        if (valueSend == 0) return "0";
        float value = (float) (valueSend * (5.00 / 256.00));
        String s = String.format(Locale.US, "%2.1f", value);
        if (s.equals("5.0")) s = "4.9";
        return s;
    }

    /**
     * Handles a tap on a list row. In menu mode it refuses to start when
     * Config.theLastReceiverData is not EXIT or the selected receiver equals
     * Config.CHECK_OUT_FUNCTION, calling CheckOutFunction(11, 6000) instead. In vehicle mode it
     * sets the vehicle group and starts speed emulation.
     */
    @Override
    public void callBack(int position, MotoTabOption motoTabOption) {
        positionMain = position;
        // Each tap resets the step index and the sent value, so voltage and speed modes start from
        // their own initial values.
        posStep = 0;
        Utils.managerOfSound(mainActivity, null, R.raw.beep_01);
        valueSend = 0;
        if (isMenuMain) {
            if (!Config.theLastReceiverData.equals("EXIT")
                    || Config.SELECT_RECEIVER_DATA.equals(Config.CHECK_OUT_FUNCTION)) {
                mainActivity.CheckOutFunction(11, 6000);
                return;
            }
            // From here on this view's name is the selected receiver in the shared Config; it is
            // the same name passed to every makeChangeByte call.
            Config.SELECT_RECEIVER_DATA = "ViewMainEmulateSignals";
            int typeDataSend = 0;
            // The first pass maps the row to an image key, posSystem, title and the type code for
            // the start frame. Rows 5 and 6 only set the image here; their posSystem and type code
            // are set by the Next handler after the instructions. Row 1 sets no type code because
            // it opens the vehicle list instead.
            switch (position) {
                case 0:
                    strUrl = "ic_simulation_vss";
                    posSystem = 0;
                    layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_2));
                    typeDataSend = 1;
                    lnBtnMinus.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    strUrl = "ic_simulation_vss";
                    posSystem = 10;
                    layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_12));
                    break;
                case 2:
                    strUrl = "ic_simulation_ckp_1";
                    posSystem = 1;
                    typeDataSend = 2;
                    layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_3));
                    lnBtnMinus.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    strUrl = "ic_simulation_ckp_9";
                    posSystem = 2;
                    typeDataSend = 3;
                    layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_4));
                    lnBtnMinus.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    strUrl = "ic_simulation_ckp_11";
                    posSystem = 3;
                    typeDataSend = 4;
                    layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_5));
                    lnBtnMinus.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    strUrl = "ic_simulation_tps";
                    break;
                case 6:
                    strUrl = "ic_simulation_o2s";
                    break;
                case 7:
                    strUrl = "ic_simulation_inj";
                    posSystem = 6;
                    typeDataSend = 6;
                    layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_7));
                    btnUp.setVisibility(View.VISIBLE);
                    btnDown.setVisibility(View.VISIBLE);
                    tvAdjust1.setVisibility(View.VISIBLE);
                    lnBtnMinus.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    strUrl = "ic_simulation_igpls";
                    posSystem = 7;
                    typeDataSend = 7;
                    layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_8));
                    lnBtnMinus.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    strUrl = "ic_simulation_vandientu";
                    posSystem = 8;
                    typeDataSend = 8;
                    layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_9));
                    lnBtnMinus.setVisibility(View.GONE);
                    lnBtnOK.setVisibility(View.VISIBLE);
                    tvAdjust.setVisibility(View.GONE);
                    tvONOFF.setText(mainActivity.getString(R.string.emulatesignals_content_1));
                    break;
                case 10:
                    strUrl = "ic_simulation_relay";
                    posSystem = 9;
                    typeDataSend = 9;
                    layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_10));
                    lnBtnMinus.setVisibility(View.GONE);
                    lnBtnOK.setVisibility(View.VISIBLE);
                    tvAdjust.setVisibility(View.GONE);
                    tvONOFF.setText(mainActivity.getString(R.string.emulatesignals_content_2));
                    break;
                case 11:
                    strUrl = "ic_simulation_ckp_hall_acg_01";
                    posSystem = 11;
                    typeDataSend = 11;
                    lnBtnMinus.setVisibility(View.VISIBLE);
                    break;
            }
            // The second pass decides what opens: the vehicle list for row 1, the instruction
            // panel for rows 5, 6 and 11, or, for every other row, the start frame and the control
            // panel at once.
            switch (position) {
                case 1:
                    // speed sensor emulation: pick the vehicle first
                    isMenuMain = false;
                    lItem.clear();
                    for (String s : arrVehicle) {
                        MotoTabOption motoTabOption1 = new MotoTabOption();
                        motoTabOption1.setNameOp(s);
                        motoTabOption1.setUrlImageOp("ic_simulation.png");
                        lItem.add(motoTabOption1);
                    }
                    advancedDiagnosticsAdapter.changeData(lItem, 99);
                    break;
                case 5:
                case 6:
                case 11:
                    layoutContent1.setVisibility(VISIBLE);
                    Utils.showViewAnimation(mainActivity, layoutContent1, true, 300);
                    // Row 11 has three instruction steps: this one plus two more added by Next
                    // through posStep. The picture behind the panel is loaded from a fixed image
                    // name, not from strUrl.
                    if (position == 11) {
                        String s11 = mainActivity.getString(R.string.diagnostics_title_request) + mainActivity.getString(R.string.emulatesignals_content_5);
                        StepByStep(layoutContent1, s11,
                                mainActivity.getString(R.string.ECUTest_cable_15),
                                false,
                                strUrl,
                                true, 0, mainActivity.getString(R.string.emulatesignals_title_13),
                                R.drawable.btn_prev, R.drawable.btn_next);
                        Utils.loadImageShowLoadding(imgImage, mainActivity, Config.linkIconOption + "ic_simulation_ckp_hall_acg_02.png", new Utils.CallbackLoad() {
                            @Override
                            public void callback(String content) {
                                Log.e(TAG, "status 2: " + content);
                                Log.e(TAG, "status 2: " + Config.linkIconOption + strUrl + ".png");
                                mainActivity.showLoadding(false);
                            }
                        });
                    } else {
                        StepByStep(layoutContent1, mainActivity.getString(R.string.diagnostics_title_request),
                                mainActivity.getString(R.string.cable_emulate),
                                false,
                                strUrl,
                                true, 0, mainActivity.getString(R.string.emulatesignals_title_1),
                                R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                default:
                    // Sends {91, 3, 2, type, 93} with 5000 as the last argument, where plain
                    // button bytes pass 0; row 2, for example, puts type 2 in the fourth byte.
                    // Loading stays visible until the image callback hides it.
                    mainActivity.showLoadding(true);
                    byte[] bs = buf = new byte[]{91, 3, 2, (byte) typeDataSend, 93};
                    mainActivity.makeChangeByte("ViewMainEmulateSignals", "", bs, 5000);
                    Utils.loadImageShowLoadding(imgImage, mainActivity, Config.linkIconOption + strUrl + ".png", new Utils.CallbackLoad() {
                        @Override
                        public void callback(String content) {
                            Log.e(TAG, "status 1: " + content);
                            mainActivity.showLoadding(false);
                        }
                    });
                    Utils.showViewAnimation(mainActivity, rlMainContent, true, 300);


            }
        } else {
            // Every vehicle row uses posSystem 10 and starts at 0 km/h; rows 0 and 1 send type 2,
            // rows 2 and 4 type 1, and row 3 type 3 with the NVX table.
            int typeDataSend = 0;
            switch (position) {
                case 0:
                case 1:
                    typeKline = "GRANDE";
                    tvAdjust.setText("0" + " Km/h");
                    strUrl = "ic_simulation_vss_grande";
                    posSystem = 10;
                    typeDataSend = 2;
                    layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_12));
                    break;
                case 2:
                case 4:
                    typeKline = "NOUVO";
                    tvAdjust.setText("0" + " Km/h");
                    strUrl = "ic_simulation_vss_nouvo";
                    posSystem = 10;
                    typeDataSend = 1;
                    layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_2));
                    lnBtnMinus.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    typeKline = "NVX";
                    tvAdjust.setText("0" + " Km/h");
                    strUrl = "ic_simulation_vss_nvx";
                    posSystem = 10;
                    typeDataSend = 3;
                    layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_12));
                    break;
            }
            // The vehicle start frame has one more byte than the menu frame, a 10 before the type;
            // for example row 3 gives {91, 3, 2, 10, 3, 93}.
            byte[] bs = buf = new byte[]{91, 3, 2, 10, (byte) typeDataSend, 93};
            mainActivity.makeChangeByte("ViewMainEmulateSignals", "", bs, 5000);
            mainActivity.showLoadding(true);
            Utils.loadImageShowLoadding(imgImage, mainActivity, Config.linkIconOption + strUrl + ".png", new Utils.CallbackLoad() {
                @Override
                public void callback(String content) {
                    Log.e(TAG, "status 2: " + content);
                    Log.e(TAG, "status 2: " + Config.linkIconOption + strUrl + ".png");
                    mainActivity.showLoadding(false);
                }
            });
            Utils.showViewAnimation(mainActivity, rlMainContent, true, 300);
        }
        // Logs the visibility of three views; no state changes.
        Log.e(TAG, "callBack rlClockVol: " + ((rlClockVol.getVisibility() == View.GONE) ? "GONE" : "VISIBLE"));
        Log.e(TAG, "callBack icon_rotating: " + ((icon_rotating.getVisibility() == View.GONE) ? "GONE" : "VISIBLE"));
        Log.e(TAG, "callBack imgImage: " + ((imgImage.getVisibility() == View.GONE) ? "GONE" : "VISIBLE"));

    }


    /**
     * Rotates the needle from value to newRoteValue degrees over one second at constant speed,
     * pivoting at half the image width and 94% of its height. Fill-after keeps the end angle, so
     * callers pass the previous angle as value to avoid a jump.
     */
    public void rotareWiseECMClock(float value, float newRoteValue) {
        RotateAnimation anim = new RotateAnimation
                (value, newRoteValue, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.94f);
        anim.setDuration(1000);
        anim.setFillAfter(true);
        anim.setInterpolator(new LinearInterpolator());
        imgClockWiseVol.startAnimation(anim);

    }


    /**
     * Posts six runnables at 0, 1000, ..., 5000 ms. Each sets the lock and shows 5 - i, so the
     * button counts 5, 4, 3, 2, 1; the one at 5000 ms clears the lock and restores OK. Even the
     * first runnable is posted, so the lock begins when the looper runs it, not during the click
     * itself.
     */
    private void delayClickBtnOK() {

        Handler handler = new Handler();
        // lock the OK button for 5 seconds, showing a countdown
        for (int i = 0; i < 6; i++) {
            int finalI = i;
            handler.postDelayed(new Runnable() {
                public void run() {
                    isClickBtnOK = true;
                    btnOK.setText(String.valueOf(5 - finalI));
                    if (finalI == 5) {
                        isClickBtnOK = false;
                        btnOK.setText("OK");
                    }
                }
            }, i * 1000);

        }
    }

    /**
     * Shows one instruction step in the given panel: it speaks the two texts joined, turns loading
     * on, and builds the picture address from a fixed base plus the image key and .png. The
     * remaining flags, the delay and the two button drawables go straight to setContent, whose
     * fifth argument is always false.
     */
    private void StepByStep(ViewContent contentView, String s, String s1, boolean b, String connect_emulate_signals, boolean b1, long i, String title
            , int i1, int i2) {
        mainActivity.speak(s + s1);
        mainActivity.showLoadding(true);
        String url = "https://assets.example//MOTOSCAN_TAB/listVehicle/icon/DLC/" + connect_emulate_signals + ".png";
        contentView.setTitle(title);
        contentView.setContent(mainActivity, s, s1, b, false, url, b1, i, i1, i2, new CallBackViewContent() {
            @Override
            public void clickBtnNext() {
                mainActivity.speak("");
                if (contentView == layoutContent) {
                    Utils.showViewAnimation(mainActivity, listView, true, 300);
                } else {
                    int typeDataSend = 0;
                    if (positionMain == 5) {
                        strUrl = "ic_simulation_tps";
                        posSystem = 4;
                        layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_6));
                        lnBtnMinus.setVisibility(View.VISIBLE);
                        rlClockVol.setVisibility(VISIBLE);
                        tvValueReceiver.setVisibility(View.VISIBLE);
                        tvValueSet.setVisibility(View.VISIBLE);
                        typeDataSend = 5;
                        valueSend = 128;
                        tvAdjust.setText("2.5 V");
                    } else if (positionMain == 6) {
                        strUrl = "ic_simulation_o2s";
                        posSystem = 5;
                        layoutContent.setTitle(mainActivity.getString(R.string.emulatesignals_title_11));
                        lnBtnMinus.setVisibility(View.VISIBLE);
                        rlClockVol.setVisibility(VISIBLE);
                        tvValueReceiver.setVisibility(View.VISIBLE);
                        tvValueSet.setVisibility(View.VISIBLE);
                        typeDataSend = 5;
                        valueSend = 128;
                        tvAdjust.setText("2.5 V");
                    } else if (positionMain == 11) {
                        // posStep 0 and 1 show the next instruction and leave the type code at 0,
                        // so no frame is sent; from step 2 on, every press sends the start frame
                        // again.
                        switch (posStep) {
                            case 0:
                                posStep++;
                                StepByStep(layoutContent1,
                                        mainActivity.getString(R.string.diagnostics_title_request),
                                        mainActivity.getString(R.string.emulatesignals_content_6),
                                        false,
                                        "ic_simulation_ckp_hall_acg_02",
                                        true, 0, mainActivity.getString(R.string.emulatesignals_title_13),
                                        R.drawable.btn_prev, R.drawable.btn_next);

                                break;
                            case 1:
                                posStep++;
                                StepByStep(layoutContent1,
                                        mainActivity.getString(R.string.diagnostics_title_request),
                                        mainActivity.getString(R.string.emulatesignals_content_7),
                                        false,
                                        "ic_simulation_ckp_hall_acg_02",
                                        true, 0, mainActivity.getString(R.string.emulatesignals_title_13),
                                        R.drawable.btn_prev, R.drawable.btn_next);

                                break;
                            default:
                                typeDataSend = 11;
                                posSystem = 11;

                        }
                    }
                    // A type of 0 means an instruction is still showing; otherwise the panel opens
                    // and the same five-byte frame as callBack's default branch is sent.
                    if (typeDataSend != 0) {
                        Utils.showViewAnimation(mainActivity, rlMainContent, true, 300);
                        buf = new byte[]{91, 3, 2, (byte) typeDataSend, 93};
                        mainActivity.makeChangeByte("ViewMainEmulateSignals", "", buf, 5000);
                    }
                }
            }

            @Override
            public void clickBtnPrev() {
                mainActivity.onBackPressed();
            }

            @Override
            public void StatusLoadding(String content) {
                // Hides the loading indicator that StepByStep turned on.
                mainActivity.showLoadding(false);
            }

            @Override
            public void timeOut() {
                // A timeout reported by the panel opens the lost-connection dialog.
                mainActivity.showDialogLostConnect(mainActivity.getString(R.string.notification5), true);
            }

            @Override
            public void getDimissStep(Boolean status) {

            }

            @Override
            public void getValueEditText(String value) {

            }
        });
    }

    /**
     * The counter is a one-element array because the anonymous runnable cannot reassign a captured
     * local. It is incremented before the check, so runs 1 and 2 reschedule and run 3 stops.
     * valueSend is read on each run, so a change between runs is what gets sent.
     */
    public void spamSendData() {

        final int[] i = {0};
        final Handler handler = new Handler();

        // resend the current value three times, 500 ms apart
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                i[0]++;
                mainActivity.makeChangeByte("ViewMainEmulateSignals", "", new byte[]{(byte) valueSend}, 0);
                if (i[0] < 3) {
                    handler.postDelayed(this, 500);
                }

            }
        }, 0);


    }

    /**
     * Table from speed step 1..13 to the km/h shown for NVX vehicles, rising from 7 to 186; step 0
     * and any other input give 0. The largest entry is below the 240 limit in receiverData, so NVX
     * readings never open the not-supported popup.
     */
    public int getValueNVXKLine(int value) {
        return switch (value) {
            case 1 -> 7;
            case 2 -> 23;
            case 3 -> 41;
            case 4 -> 49;
            case 5 -> 65;
            case 6 -> 80;
            case 7 -> 90;
            case 8 -> 106;
            case 9 -> 123;
            case 10 -> 132;
            case 11 -> 148;
            case 12 -> 165;
            case 13 -> 186;
            default -> 0;
        };

    }
}
