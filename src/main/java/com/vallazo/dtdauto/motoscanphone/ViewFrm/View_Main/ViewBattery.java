/*
 * Runs the battery checks of the main screen: a two-entry menu starts a capacity test or a life
 * test, and initData(true) starts a charging test directly. runMain picks the test, stores its
 * name in system, shows the first instruction screen through StepbyStep and sends a five-byte
 * request through the activity. Each StepbyStep screen's Next button advances posBaterry and, at
 * the last step, sends one more byte and opens the isReceiverData gate. Device replies reach
 * receiverData as comma-separated text, and their second field drives either an animated battery
 * level (changeBatery) or a coloured verdict (changeBateyString). posBaterry, system and
 * isReceiverData are the state shared by the button callbacks and the reply handler, and replies
 * are dropped while isReceiverData is false.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.ViewContent;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.TabOptionAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackTimeCountDow;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackViewContent;
import com.vallazo.dtdauto.motoscanphone.callback.CountDowntTimer;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.Locale;

public class ViewBattery extends FrameLayout implements View.OnClickListener, TabOptionAdapter.CallBackDetail {
    private Context context;
    private MainActivity activity;
    private View rootView;
    /**
     * Count is assigned only in showTextCountDown, so every cancel call checks
     * isRunningCountDownTimer before touching it.
     */
    CountDownTimer Count;
    Boolean isRunningCountDownTimer = false;
    String TAG = "ViewBattery";
    /**
     * Backing list for the adapter, filled once in initView with the two menu entries.
     */
    ArrayList<MotoTabOption> lDetailDetailOption = new ArrayList<>();
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.viewContent)
    ViewContent viewContent;
    /**
     * Request built by runMain. The three tests send five bytes that differ only in the fourth: 1
     * for capacity, 2 for life and 3 for charging.
     */
    byte[] buf;
    /**
     * Step counter for the current test. initData and the charging start reset it to 0,
     * clickBtnNext advances it, and in the charging test receiverData advances it too.
     */
    int posBaterry = 0;
    /**
     * Gate checked first in receiverData. A reply that arrives while this is false is dropped.
     */
    boolean isReceiverData = false;
    /**
     * clearData and initData set this back to true, and in the life test only the first numeric
     * reading after that is animated slowly.
     */
    boolean theFirstReceiverData = true;
    boolean waittingforReceiver = false;


    @BindView(R.id.lnBaterry)
    ImageView lnBaterry;
    @BindView(R.id.rlBatery)
    RelativeLayout rlBatery;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.tvValue1)
    TextView tvValue1;
    @BindView(R.id.tvValue2)
    TextView tvValue2;
    @BindView(R.id.tvTimeCountDown)
    TextView tvTimeCountDown;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    TabOptionAdapter adapter;
    /**
     * Height of rlBatery in pixels, measured in initData. Until that measurement runs it is 0,
     * which makes every percentage offset in changeBatery 0.
     */
    float heightImage;
    /**
     * Current vertical offset of the level image: the end point of the last animation and the
     * start point of the next.
     */
    float startValue = 0;
    /**
     * Name of the running test, which runMain sets. receiverData and clickBtnNext branch on it,
     * and while it matches none of the three names both ignore input.
     */
    String system = "";

    /**
     * The context is cast to MainActivity, so this view can only be built from that activity; any
     * other Context throws ClassCastException.
     */
    public ViewBattery(Context context) {
        super(context);
        this.context = context;
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_battery, null);
        addView(rootView);
        // Registering a listener makes the root clickable, so taps on empty parts of this view are
        // consumed here instead of reaching views behind it.
        rootView.setOnClickListener(this);
        // Fills the @BindView fields from the inflated layout, so lnMain, listView and the other
        // bound views can only be used after this line.
        ViewBinder.bind(rootView, this);
        lnMain.setOnClickListener(this);
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reports taps back through callbackDetail, with this view passed as its
        // callback.
        adapter = new TabOptionAdapter(lDetailDetailOption, activity, this);
        listView.setAdapter(adapter);

        String[] array1 = {activity.getString(R.string.batery_menu1),
                activity.getString(R.string.batery_menu2)};

        String[] array2 = {activity.getString(R.string.batery_menu3),
                activity.getString(R.string.batery_menu4)};


        // Pairs each name in array1 with the suggestion at the same index in array2. Both arrays
        // hold two strings, so the loop bound has to match them.
        for (int i = 0; i < 2; i++) {
            MotoTabOption item = new MotoTabOption();
            item.setNameOp(array1[i]);
            item.setSuggestionsOp(array2[i]);
            item.setUrlImageOp("ic_battery_2.png");
            lDetailDetailOption.add(item);
        }
        adapter.changeData(lDetailDetailOption);
    }


    /**
     * Returns the view to the menu: it shows the list, hides the battery area, clears the texts,
     * snaps the level image to offset 0 with a zero-length animation and closes the reply gate.
     * The startValue field is left as it is; initData resets it.
     */
    public void clearData() {
        isRunningCountDownTimer = false;
        listView.setVisibility(VISIBLE);
        rlBatery.setVisibility(GONE);
        tvValue.setText("");
        tvValue1.setText("");
        tvValue2.setText("");
        translateAnimation(0, 0, 0);
        isReceiverData = false;
        theFirstReceiverData = true;
        if (isRunningCountDownTimer)
            Count.cancel();
    }


    /**
     * Resets the per-test state and marks this view as the receiver for device data through
     * Config.SELECT_RECEIVER_DATA. With progressBar true the charging test starts at once and the
     * menu and battery area are both hidden. With false the menu is shown.
     */
    public void initData(Boolean progressBar) {
        posBaterry = 0;
        theFirstReceiverData = true;
        isReceiverData = false;
        startValue = 0;
        Config.SELECT_RECEIVER_DATA = "ViewMainBattery";
        viewContent.setTitle(activity.getString(R.string.MenuScan_3));
        if (progressBar) {
            runMain(2);
            listView.setVisibility(GONE);
            rlBatery.setVisibility(GONE);
        } else {
            listView.setVisibility(VISIBLE);
            rlBatery.setVisibility(VISIBLE);
            // measure the battery image height once it has been laid out, then hide it again
            rlBatery.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Log.e("TAG", "onGlobalLayout: " + rlBatery.getHeight());
                    heightImage = rlBatery.getHeight();
                    rlBatery.setVisibility(GONE);
                    // Removing the listener inside its own callback limits the measurement to a
                    // single layout pass.
                    rlBatery.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    /**
     * Takes a comma-separated reply and uses only its second field. A reply with fewer than two
     * fields is ignored. Capacity replies carry verdict codes, life replies carry numeric
     * percentages, and charging replies follow the posBaterry steps below.
     */
    public void receiverData(String rawData) {
        Log.e(TAG, "receiverData: " + rawData);
        if (!isReceiverData)
            return;
        String[] data = rawData.split(",");
        if (data.length < 2)
            return;
        if (system.equals("BATTERY_CAPACITY")) {
            changeBateyString(data[1], false);
        } else if (system.equals("BATTERY_LIFE")) {
            activity.speak("");
            // On the first numeric reading the gate closes, the level animates for 1 s with a
            // counting text, and the gate reopens when Utils.funcCountDown(1000, ...) finishes.
            // Readings that arrive during the count-up are therefore dropped and cannot interrupt
            // it. A non-numeric reply leaves theFirstReceiverData true, so the next numeric reply
            // still counts as the first.
            if (theFirstReceiverData) {
                if (Utils.isNumeric(data[1])) {
                    theFirstReceiverData = false;
                    isReceiverData = false;
                    changeBatery(Float.parseFloat(data[1]), true);
                    Utils.funcCountDown(1000, new CountDowntTimer() {
                        @Override
                        public void OnTick() {
                        }

                        @Override
                        public void OnFinish() {
                            isReceiverData = true;
                        }
                    });
                }
            } else if (Utils.isNumeric(data[1])) {
                changeBatery(Float.parseFloat(data[1]), false);
            }

        } else if(system.equals("BATTERY_CHARGING")){
            // posBaterry is shared with clickBtnNext in StepbyStep. Device replies move it 0→1,
            // 2→3 and 3→4, and the Next button moves it 1→2 and resends the request at 2 or 3. The
            // step number is assigned before the reply is checked for "OK", so any reply moves the
            // step on. A first reply other than OK ends the test with the notice a timeout shows.
            // At step 2 the waiting screen's own 10 s timeout does that.
            switch (posBaterry) {
                case 0:
                    posBaterry = 1;
                    if (data[1].equals("OK")) {
                        StepbyStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.batery_content12), false, 0, "ic_baterry_connect1", R.drawable.btn_prev, R.drawable.btn_next);
                    } else {
                        activity.showDialogLostConnect(activity.getString(R.string.notification5), true);
                    }
                    break;
                case 2:
                    posBaterry = 3;
                    if (data[1].equals("OK")) {
                        StepbyStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.batery_content7), false, 0, "baterry_step3", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    break;
                case 3:
                    posBaterry = 4;
                    StepbyStep(activity.getString(R.string.smk_content30), "", false, 0, "ic_baterry_connect1", 0, 0);
                    changeBateyString(data[1], true);
                    break;
            }
        }
    }

    /**
     * Shows a verdict in place of a percentage. It stops any running countdown, shows the battery
     * area, hides the list and the percentage text, and resets the level to 0. With isResult true
     * it expects the charging codes TH1 to TH4; otherwise it expects the capacity codes TOT, BT
     * and KEM. Each code picks a coloured background, a label in tvValue2 and a notice that is
     * both spoken and shown in tvValue1. An unknown code leaves tvValue1 blank from the reset and
     * leaves the image and label unchanged.
     */
    private void changeBateyString(String msg, Boolean isResult) {
        if (isRunningCountDownTimer)
            Count.cancel();
        rlBatery.setVisibility(VISIBLE);
        listView.setVisibility(GONE);
        tvValue.setVisibility(GONE);

        changeBatery(-1, false);
        if (isResult) {
            if (msg.equals("TH1")) {
                lnBaterry.setImageResource(R.drawable.baterry_bg_red);
                tvValue2.setText(activity.getString(R.string.battery_4));
                String s = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.batery_content8);
                activity.speak(s);
                Utils.setTextWithSpan(tvValue1, s, activity.getString(R.string.diagnostics_title_notification));
            } else if (msg.equals("TH2")) {
                lnBaterry.setImageResource(R.drawable.baterry_bg_yellow);
                tvValue2.setText(activity.getString(R.string.battery_5));
                String s = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.batery_content9);
                activity.speak(s);
                Utils.setTextWithSpan(tvValue1, s, activity.getString(R.string.diagnostics_title_notification));
            } else if (msg.equals("TH3")) {
                lnBaterry.setImageResource(R.drawable.baterry_bg_green);
                tvValue2.setText(activity.getString(R.string.battery_6));
                String s = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.batery_content10);
                activity.speak(s);
                Utils.setTextWithSpan(tvValue1, s, activity.getString(R.string.diagnostics_title_notification));
            } else if (msg.equals("TH4")) {
                lnBaterry.setImageResource(R.drawable.baterry_bg_blue);
                tvValue2.setText(activity.getString(R.string.battery_7));
                String s = activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.batery_content11);
                activity.speak(s);
                Utils.setTextWithSpan(tvValue1, s, activity.getString(R.string.diagnostics_title_notification));
            }
        } else {
            if (msg.equals("TOT")) {
                lnBaterry.setImageResource(R.drawable.baterry_bg_green);
                tvValue2.setText(activity.getString(R.string.battery_1));
                String s = activity.getString(R.string.batery_notification3);
                activity.speak(s);
                Utils.setTextWithSpan(tvValue1, activity.getString(R.string.batery_notification3), activity.getString(R.string.diagnostics_title_notification));
            } else if (msg.equals("BT")) {
                lnBaterry.setImageResource(R.drawable.baterry_bg_yellow);
                tvValue2.setText(activity.getString(R.string.battery_2));
                String s = activity.getString(R.string.batery_notification4);
                activity.speak(s);
                Utils.setTextWithSpan(tvValue1, activity.getString(R.string.batery_notification4), activity.getString(R.string.diagnostics_title_notification));
            } else if (msg.equals("KEM")) {
                lnBaterry.setImageResource(R.drawable.baterry_bg_red);
                tvValue2.setText(activity.getString(R.string.battery_3));
                String s = activity.getString(R.string.batery_notification5);
                activity.speak(s);
                Utils.setTextWithSpan(tvValue1, activity.getString(R.string.batery_notification5), activity.getString(R.string.diagnostics_title_notification));
            }
        }
    }

    // -1 resets the level, 0 shows an empty battery, otherwise the level is a percentage
    private void changeBatery(float i, boolean isShow_textDelay) {
        // The offset works out to -(heightImage / 100 * i) / 100 * 50, which is heightImage * i /
        // 200, so a full battery moves the image up by half its height. Example: heightImage 400
        // and i 60 give f = 240 and an offset of -120 px.
        float f = heightImage / 100f * i;
        // The shown percentage is truncated, so 57.9 is shown as 57.
        int value = (int) i;
        Log.e("TAG", "changeBatery: " + f);
        if (i == -1) {
            translateAnimation(startValue, 0, 300);
            startValue = 0;
            tvValue.setText("0 %");
        } else if (i == 0) {
            translateAnimation(startValue, -10, 300);
            startValue = -10;
            tvValue.setText("0 %");
        } else {
            if (isShow_textDelay) {
                // The 1000 ms move is paired with showTextDelay, whose 20 steps 50 ms apart span
                // 950 ms, so the counting text finishes as the image settles.
                translateAnimation(startValue, -(f / 100) * 50, 1000);
                showTextDelay(value);
            } else {
                translateAnimation(startValue, -(f / 100) * 50, 300);
                tvValue.setText(String.valueOf(value) + " %");
            }
            // Stored so the next call starts its animation where this one ended.
            startValue = -(f / 100) * 50;
        }

        String content = "";

        // The message bands are 0 to 35, below 71 and below 100, and exactly 100 gets its own
        // message. A value above 100, or the -1 reset, leaves content empty.
        if (i >= 0 && i < 36) {
            content = activity.getString(R.string.batery_notification111) + " " + value + "% " + activity.getString(R.string.batery_notification112);
        } else if (i >= 0 && i < 71) {
            content = activity.getString(R.string.batery_notification111) + " " + value + "% " + activity.getString(R.string.batery_notification113);
        } else if (i >= 0 && i < 100) {
            content = activity.getString(R.string.batery_notification111) + " " + value + "% " + activity.getString(R.string.batery_notification114);
        } else if (i == 100) {
            content = activity.getString(R.string.batery_notification115);
        } else if (i == 0) {
            content = activity.getString(R.string.batery_notification115);
        }
        Log.e("TAG", "changeBatery: " + (f / 100) * 50);
        Utils.setTextWithSpan(tvValue1, content, activity.getString(R.string.diagnostics_title_notification));
    }

    /**
     * Counts the text up in 20 steps posted 50 ms apart on a Handler for the calling thread. Steps
     * 0 to 18 show percen / 20 * dem using integer division, and step 19 shows the exact value.
     * Example: percen 57 gives a step of 2, so the text reads 0, 2, … 36 and then jumps to 57.
     */
    private void showTextDelay(final int percen) {
        Handler handler = new Handler();
        for (int i = 0; i < 20; i++) {
            final int dem = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dem == 19) {
                        tvValue.setText(String.valueOf(percen) + " %");
                    } else {
                        int shown = percen / 20 * dem;
                        tvValue.setText(String.valueOf(shown) + " %");
                    }
                }
            }, i * 50);
        }
    }

    private void showTextDelayFast(final int percen) {
        final int txtShow = (int) (percen - startValue);
        if (txtShow > 0) {
            Handler handler = new Handler();
            for (int i = 0; i < 5; i++) {
                final int dem = i;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dem == 4) {
                            tvValue.setText(String.valueOf(percen) + " %");
                        } else {
                            int shown = (int) (startValue + txtShow / 5 * dem);
                            tvValue.setText(String.valueOf(shown) + " %");
                        }
                    }
                }, i * 60);
            }
        }
    }

    /**
     * The parameter startValue shadows the field. A TranslateAnimation does not move the view
     * itself, so setFillAfter keeps the image at the end offset; without it the level would snap
     * back once the animation ends.
     */
    private void translateAnimation(float startValue, float endValue, long timeRun) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, startValue, endValue);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(timeRun);
        lnBaterry.startAnimation(translateAnimation);
    }

    @Override
    public void callbackDetail(MotoTabOption item, int pos) {
        runMain(pos);
    }

    /**
     * If Config.SELECT_RECEIVER_DATA equals Config.CHECK_OUT_FUNCTION, the work goes to
     * activity.CheckOutFunction(9, 6000) and no test starts. Otherwise it beeps, sets up the
     * chosen test's first screen, sets buf and system, and sends buf with 10000 through
     * checkStartFunction.
     */
    private void runMain(int pos) {
        if (Config.SELECT_RECEIVER_DATA.equals(Config.CHECK_OUT_FUNCTION)) {
            activity.CheckOutFunction(9, 6000);
            return;
        }
        listView.setVisibility(GONE);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        // The capacity test starts with Next-driven steps. The life test first shows an empty
        // battery at offset -10. The charging test opens the gate at once because its first step
        // is a device reply.
        if (pos == 0) {
            StepbyStep(activity.getString(R.string.batery_content5), "", false, 0, "ic_baterry_100", R.drawable.btn_prev, R.drawable.btn_next);

            lnBaterry.setImageResource(R.drawable.transparent);
            viewContent.setTitle(activity.getString(R.string.batery_menu1));
            buf = new byte[]{91, 3, (byte) 0x01, (byte) 0x01, 93};
            system = "BATTERY_CAPACITY";
        } else if (pos == 1) {
            StepbyStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.batery_content2), false, 0, "ic_baterry_connect", R.drawable.btn_prev, R.drawable.btn_next);

            lnBaterry.setImageResource(R.drawable.baterry_bg2);
            viewContent.setTitle(activity.getString(R.string.batery_menu2));
            buf = new byte[]{91, 3, (byte) 0x01, (byte) 0x02, 93};
            changeBatery(0, false);
            system = "BATTERY_LIFE";
            tvValue.setVisibility(VISIBLE);
        } else if (pos == 2) {
            isReceiverData = true;
            posBaterry = 0;
            StepbyStep(activity.getString(R.string.smk_content30), "", false, 1, "ic_baterry_connect", 0, 0);
            viewContent.setTitle(activity.getString(R.string.MenuScan_4));
            buf = new byte[]{91, 3, (byte) 0x01, (byte) 0x03, 93};
            changeBatery(0, false);
            system = "BATTERY_CHARGING";
            lnBaterry.setImageResource(R.drawable.transparent);
        }
        activity.checkStartFunction("ViewMainBattery", buf, 10000);
    }

    /**
     * Each call speaks the title and content, shows viewContent with the image named imgName, and
     * creates a new callback object. The callbacks keep no state of their own and read the system
     * and posBaterry fields, so Next acts on whatever step the view is in when it is pressed.
     */
    private void StepbyStep(String title, String content, boolean hideEdt, long time, String imgName, int idLeft, int idRight) {
        activity.speak(title + content);
        viewContent.setVisibility(VISIBLE);
        listView.setVisibility(GONE);
        activity.showLoadding(true);
        viewContent.setContent(activity, title, content, hideEdt, false, "http://motoscan.example//MOTOSCAN_TAB/listVehicle/icon/iconBaterry/" + imgName + ".png", true, time, idLeft, idRight, new CallBackViewContent() {
            @Override
            public void clickBtnNext() {
                activity.speak("");
                if (system.equals("BATTERY_CAPACITY")) {
                    // Capacity takes four Next presses. Steps 0 to 2 only show further
                    // instructions. Step 3 shows the final wait screen with a 60101 duration,
                    // sends the single byte 0xAA and opens the gate. At step 4 Next does nothing,
                    // and the verdict then comes from receiverData.
                    switch (posBaterry) {
                        case 0:
                            posBaterry++;
                            StepbyStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.batery_content2), false, 0, "ic_baterry_connect", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 1:
                            posBaterry++;
                            StepbyStep(activity.getString(R.string.batery_content4), "", false, 0, "ic_baterry_connect", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 2:
                            posBaterry++;
                            StepbyStep(activity.getString(R.string.batery_content3), "", false, 0, "baterry_step2", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 3:
                            posBaterry++;
                            StepbyStep(activity.getString(R.string.batery_content1), "", false, 60101L, "baterry_step1", 0, 0);
                            activity.makeChangeByte("ViewMainBattery", "", new byte[]{(byte) 0xAA}, 0);
                            isReceiverData = true;
                            break;
                    }
                } else if (system.equals("BATTERY_LIFE")) {
                    // After one instruction step, each Next at step 1 sends 0xAA with 10000, shows
                    // the battery area and opens the gate. posBaterry is not advanced, so pressing
                    // Next again sends the request again.
                    switch (posBaterry) {
                        case 0:
                            posBaterry++;
                            StepbyStep(activity.getString(R.string.batery_content4), "", false, 0, "ic_baterry_connect", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 1:
                            activity.makeChangeByte("ViewMainBattery", "", new byte[]{(byte) 0xAA}, 10000L);
                            rlBatery.setVisibility(VISIBLE);
                            listView.setVisibility(GONE);
                            isReceiverData = true;
                            break;
                    }
                } else if (system.equals("BATTERY_CHARGING")) {
                    // At step 0 Next does nothing because the first move comes from a device
                    // reply, and at step 4, after the result, it leaves the view.
                    switch (posBaterry) {
                        case 1:
                            posBaterry = 2;
                            StepbyStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.batery_content6), false, 0, "Idling_stop_e6", R.drawable.btn_prev, R.drawable.btn_next);
                            break;
                        case 2:
                        case 3:
                            activity.makeChangeByte("ViewMainBattery", "", new byte[]{(byte) 0xAA}, 10000L);
                            StepbyStep(activity.getString(R.string.smk_content30), "", false, 10000L, "ic_baterry_connect1", 0, 0);
                            break;
                        case 4:
                            activity.onBackPressed();
                            break;
                    }
                }
            }

            @Override
            public void clickBtnPrev() {
                // Prev leaves the test through the activity's back handling at every step.
                activity.onBackPressed();
            }

            @Override
            public void StatusLoadding(String msg) {
                // Hides the loading indicator turned on in StepbyStep, whatever msg says.
                activity.showLoadding(false);
            }

            @Override
            public void timeOut() {
                // Shows the same lost-connection notice that a failed first charging reply shows,
                // for whichever test is running.
                activity.showDialogLostConnect(activity.getString(R.string.notification5), true);
            }

            @Override
            public void getDimissStep(Boolean isDimissStep) {
                // Stores "TRUE" when isDimissStep is true and an empty string otherwise, under
                // Config.Keys.DIMISS_SCUTESTER_1.
                SharedPreference.set(activity, Config.Keys.DIMISS_SCUTESTER_1, isDimissStep ? "TRUE" : "");
            }

            @Override
            public void getValueEditText(String value) {
            }
        });
    }


    /**
     * Shows a countdown in tvTimeCountDown, replacing any countdown already running, and calls
     * callBackTimeCountDow when it ends.
     */
    private void showTextCountDown(final long timeLeft, final CallBackTimeCountDow callBackTimeCountDow) {
        waittingforReceiver = true;
        tvTimeCountDown.setVisibility(VISIBLE);
        if (isRunningCountDownTimer)
            Count.cancel();
        Count = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 75000 ms left this formats as 01:15 and takes the minute suffix;
                // with 45000 ms it formats as 00:45 and takes the seconds suffix.
                String time = String.format(Locale.US, "%02d:%02d", millisUntilFinished / 60000, (millisUntilFinished / 1000) % 60);
                if (millisUntilFinished < 60000) {
                    tvTimeCountDown.setText(activity.getString(R.string.diagnostics_waitting1) + time + activity.getString(R.string.txt_seconds));
                } else {
                    tvTimeCountDown.setText(activity.getString(R.string.diagnostics_waitting1) + time + activity.getString(R.string.txt_minute));
                }
                isRunningCountDownTimer = true;
            }

            @Override
            public void onFinish() {
                tvTimeCountDown.setVisibility(GONE);
                isRunningCountDownTimer = false;
                callBackTimeCountDow.callBack();
                // When waittingforReceiver is set at the end, a 60101 ms countdown opens a popup
                // that goes back when confirmed, and any other length shows the lost-connection
                // notice.
                if (waittingforReceiver) {
                    if (timeLeft == 60101L) {
                        UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.batery_content13), "", new UtilDialog.CallBackPublic() {
                            @Override
                            public void callback() {
                                activity.onBackPressed();
                            }
                        });
                    } else
                        activity.showDialogLostConnect(activity.getString(R.string.notification5), true);
                }
            }
        }.start();
        isRunningCountDownTimer = true;
    }
}
