/*
 * Runs a battery-voltage test screen with an instruction panel and a needle gauge or graph.
 * initData plays a needle sweep, speaks the request and shows the instruction panel. Pressing Next
 * runs clickBTN, which swaps to the gauge and sends the start command. receiverData then works
 * through POSITION_STEP: step 1 takes the reply and sends a follow-up byte, and step 2 treats the
 * second comma-separated field as a voltage. It drives the analog needle or the graph according to
 * TYPE_SYSTEM and warns once above 20. clearData returns to step 0, the instruction panel and
 * analog mode.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.ViewContent;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.ViewFrmGraphic;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackViewContent;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class ViewVoltage extends FrameLayout implements View.OnClickListener {
    private View rootView;
    private MainActivity activity;
    private Context context;
    private String TAG = ViewVoltage.class.getSimpleName();
    /**
     * TYPE_SYSTEM starts equal to TYPE_ANALOG, and receiverData compares it with equals to decide
     * where each reading goes.
     */
    String TYPE_SYSTEM = "ANALOG", TYPE_GRAPHIC = "GRAPHIC", TYPE_ANALOG = "ANALOG";
    ViewFrmGraphic viewFrmGraphic;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    @BindView(R.id.headerView)
    RelativeLayout headerView;
    @BindView(R.id.viewContent)
    ViewContent viewContent;
    @BindView(R.id.rlClockVol)
    RelativeLayout rlClockVol;
    @BindView(R.id.imgBgClockAF)
    ImageView imgBgClockAF;
    @BindView(R.id.imgClockWiseAF)
    ImageView imgClockWiseAF;

    @BindView(R.id.tvValueShow)
    TextView tvValueShow;
    @BindView(R.id.btnTypeAnalog)
    ImageView btnTypeAnalog;
    @BindView(R.id.btnTypeGraphic)
    ImageView btnTypeGraphic;
    @BindView(R.id.rlAnalog)
    RelativeLayout rlAnalog;
    @BindView(R.id.rlGraphic)
    FrameLayout rlGraphic;
    /**
     * True during the start-up sweep, so readings then neither move the needle nor update the
     * text.
     */
    Boolean isSplashAnalog = false;
    /**
     * POSITION_STEP is 0 before Next is pressed, 1 while the first reply is awaited and 2 while
     * readings stream; POSITION_CHECK is 1 while the warning dialog is open.
     */
    int POSITION_STEP = 0, POSITION_CHECK = 0;

    public ViewVoltage(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    String linkUrl = "https://vendor.example//MOTOSCAN_TAB/listVehicle/icon/iconBaterry/";

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_voltage, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        lnMain.setOnClickListener(this);
        // clearData uses the bound views, so it must come after ViewBinder.bind.
        clearData();
        btnTypeAnalog.setOnClickListener(this);
        btnTypeGraphic.setOnClickListener(this);

    }

    /**
     * Snaps the needle to its rest angle of -90 with zero duration and clears the reading.
     */
    public void changeHideManu(boolean isHide) {
        rotareWiseAFClock(0, -90, 0);
        tvValueShow.setText("");
        valueWireOld = 0;
    }

    /**
     * Puts the needle back at -90 and zeroes valueWireOld together, so the next reading animates
     * from rest.
     */
    public void clearData() {
        tvValueShow.setText("");
        POSITION_STEP = POSITION_CHECK = 0;
        viewContent.setVisibility(View.VISIBLE);
        rlClockVol.setVisibility(View.GONE);
        rotareWiseAFClock(0, -90, 0);
        valueWireOld = 0;

        viewContent.setTitle(activity.getString(R.string.MenuScan_9));
        viewContent.stopRuntime();
        rlAnalog.setVisibility(View.VISIBLE);
        rlGraphic.setVisibility(View.GONE);
        TYPE_SYSTEM = TYPE_ANALOG;
    }

    private void clickBTN() {
        // Only step 0 acts, so repeated Next presses after the first do not resend the start
        // command.
        switch (POSITION_STEP) {
            case 0:
                POSITION_STEP++;
                viewContent.setVisibility(View.GONE);
                rlClockVol.setVisibility(View.VISIBLE);
                byte[] sendCommand = {0x5B, (byte) 0x03, (byte) 0x01, (byte) 0x04, (byte) 0x5D};
                activity.checkStartFunction("ViewMainVoltage", sendCommand, 10000);
                break;
        }
    }


    /**
     * Messages with fewer than two comma-separated fields are dropped; for example "V" is ignored
     * and "V,12.6" uses "12.6".
     */
    public void receiverData(String mess) {
        String[] arrSplit = mess.split(",");
        if (arrSplit.length < 2) {
            return;
        }
        Log.e(TAG, "receiverData 1: " + mess);
        Log.e(TAG, "receiverData 1: " + arrSplit.length);
        switch (POSITION_STEP) {
            case 1:
                // The step advances before the reply is checked, so a reply other than "OK" still
                // moves to step 2 without sending the follow-up byte.
                POSITION_STEP++;
                if (arrSplit[1].equals("OK")) {
                    byte[] sendCommand = {(byte) 0xAA};
                    activity.makeChangeByte("ViewMainVoltage", "", sendCommand, 10000);
                }
                break;
            case 2:
                if (Utils.isNumeric(arrSplit[1])) {
                    float value = Float.parseFloat(arrSplit[1]);
                    if(TYPE_SYSTEM.equals(TYPE_ANALOG)){
                        // Maps 0 to 20 onto 0 to 180 degrees and clamps; 12.6 gives 113.4, drawn
                        // at 113.4 - 90 = 23.4 degrees, while 0 sits at -90 and 20 or more at 90.
                        float valueWire = (float) value / 20 * 180;
                        valueWire = valueWire < 0 ? 0 : valueWire > 180 ? 180 : valueWire;
                        if (!isSplashAnalog) {
                            tvValueShow.setText(arrSplit[1]);
                            // Animates from the last drawn angle over 300 ms; valueWireOld is
                            // stored in the same 0 to 180 range and shifted by -90 only when
                            // drawn.
                            rotareWiseAFClock(valueWireOld - 90, valueWire - 90, 300);
                            valueWireOld = valueWire;
                        }
                    }else {
                        viewFrmGraphic.loadData(arrSplit[1]);
                    }

                    //check warning
                    if (POSITION_CHECK == 0 && value > 20) {
                        POSITION_CHECK++;
                        UtilDialog.showPupupHideImageText(activity, activity.getString(R.string.diagnostics_title_warning), activity.getString(R.string.batery_content15), new UtilDialog.CallBackPublicTwoButton() {
                            @Override
                            public void prev() {
                                POSITION_CHECK = 0;
                            }

                            @Override
                            public void next() {
                                POSITION_CHECK = 0;
                            }
                        });
                    }
                }

                break;
        }
    }

    /**
     * The first tick comes after 1000 ms and sweeps -90 to 90 in 1000 ms; 1500 ms later it sweeps
     * back, and 1500 ms after that it clears isSplashAnalog, about 4 seconds in all.
     */
    private void splashAnalog() {
        isSplashAnalog = true;
        final int[] count = {0};
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                count[0]++;
                switch (count[0]) {
                    case 0:
                        handler1.postDelayed(this, 1500);
                        break;
                    case 1:
                        rotareWiseAFClock(-90, 90, 1000);
                        handler1.postDelayed(this, 1500);
                        break;
                    case 2:
                        rotareWiseAFClock(90, -90, 1000);
                        handler1.postDelayed(this, 1500);
                        break;
                    case 3:
                        isSplashAnalog = false;
                        break;
                }
            }
        }, 1000);
    }

    public void initData() {
        splashAnalog();
        // Speaks the title and body text joined together, the same two strings shown in the panel.
        activity.speak(activity.getString(R.string.diagnostics_title_request) + activity.getString(R.string.batery_content14));
        viewContent.setContent(activity, activity.getString(R.string.diagnostics_title_request),
                activity.getString(R.string.batery_content14),
                false,
                false,
                linkUrl + "ic_voltage_connect.png",
                true, 0, R.drawable.btn_prev, R.drawable.btn_next, new CallBackViewContent() {
                    @Override
                    public void clickBtnNext() {
                        clickBTN();
                    }

                    @Override
                    public void getDimissStep(Boolean isDismiss) {

                    }

                    @Override
                    public void getValueEditText(String value) {

                    }

                    // A timeout and the Prev button both leave the screen through the activity's
                    // back handling.
                    @Override
                    public void timeOut() {
                        activity.onBackPressed();
                    }

                    @Override
                    public void clickBtnPrev() {
                        activity.onBackPressed();
                    }

                    @Override
                    public void StatusLoadding(String status) {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Switching mode only changes where later readings go; the analog needle keeps its last
        // angle while hidden.
        switch (view.getId()) {
            case R.id.btnTypeAnalog:
                rlAnalog.setVisibility(View.VISIBLE);
                showFrmGraphic(false);
                TYPE_SYSTEM = TYPE_ANALOG;
                break;
            case R.id.btnTypeGraphic:
                rlAnalog.setVisibility(View.GONE);
                showFrmGraphic(true);
                TYPE_SYSTEM = TYPE_GRAPHIC;
                break;
        }
    }

    /**
     * The graph view is created once, on first show, and kept; later shows call initData again and
     * hides call clearData.
     */
    private void showFrmGraphic(Boolean isShow) {
        rlGraphic.setVisibility(isShow ? VISIBLE : GONE);
        if (isShow) {
            if (viewFrmGraphic == null) {
                rlGraphic.removeAllViews();
                viewFrmGraphic = new ViewFrmGraphic(activity);
                rlGraphic.addView(viewFrmGraphic);
            }
            viewFrmGraphic.initData();
        } else {
            if (viewFrmGraphic != null) {
                viewFrmGraphic.clearData();
            }
        }
    }

    public void rotareWiseAFClock(float start, float end, long time) {
        // Pivots at the horizontal centre and 94% down the image. setFillAfter keeps the end
        // angle, so each new rotation starts where the last one stopped.
        Animation rotareWiseAFClock = new RotateAnimation(start, end, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.94f);
        rotareWiseAFClock.setDuration(time);
        rotareWiseAFClock.setFillAfter(true);
        rotareWiseAFClock.setInterpolator(new LinearInterpolator());
        imgClockWiseAF.startAnimation(rotareWiseAFClock);
    }

    float valueWireOld = 0;


}
