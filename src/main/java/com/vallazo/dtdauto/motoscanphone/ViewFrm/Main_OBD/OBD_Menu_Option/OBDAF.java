/*
 * Shows two needle gauges, one for an AF reading and one for an ECM reading, and moves them from
 * comma-separated replies passed in by MainActivity. initData resets the state and picks dial
 * artwork by language. After the user closes a notice, it asks MainActivity to start the function
 * with either one byte or a bracketed frame. loadData turns fields 1 and 2 of each reply into
 * needle angles and animates each needle from its stored angle, so valueAF and valueECM must
 * always hold the angle last drawn. Each reply carrying readings restarts a five-second timer, and
 * when that timer expires the screen calls onBackPressed.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option;

import android.content.Context;
import android.os.CountDownTimer;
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
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class OBDAF extends FrameLayout implements View.OnClickListener {

    /**
     * The constructor assigns this from the context, and every device request and dialog in this
     * class goes through it.
     */
    private MainActivity activity;
    private Context context;
    private View rootView;


    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.imgBgClockAF)
    ImageView imgBgClockAF;
    @BindView(R.id.imgBgClockECM)
    ImageView imgBgClockECM;


    @BindView(R.id.imgClockWiseAF)
    ImageView imgClockWiseAF;
    @BindView(R.id.imgClockWiseECM)
    ImageView imgClockWiseECM;

    @BindView(R.id.tvStepContent)
    TextView tvStepContent;


    @BindView(R.id.tvValueAF)
    TextView tvValueAF;
    @BindView(R.id.tvValueECM)
    TextView tvValueECM;

    float toDegreesEnd;
    /**
     * Angle in degrees last given to the AF needle, used as the start of its next rotation;
     * valueECM plays the same role for the ECM needle.
     */
    float valueAF;
    float valueECM;

    String type = "";
    String urlType = "";
    String idCar = "";
    String nameCar = "";
    String state = "";
    String typeOption = "";


    /**
     * Set true by checkTimeOut and read when the countdown finishes to decide whether to leave the
     * screen.
     */
    Boolean isTimeOut = false;
    CountDownTimer CountTimeDown;
    /**
     * Lets clearData and checkTimeOut cancel the timer only once one exists, since CountTimeDown
     * stays null until checkTimeOut first runs.
     */
    Boolean isRunningCountDownTimer = false;


    public OBDAF(Context context) {
        super(context);
        this.context = context;

        // The context must be a MainActivity, otherwise this cast throws ClassCastException.
        activity = (MainActivity) context;

        initView();
    }


    public void initView() {
        // Inflated with no parent and then added as this frame's only child.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_option_af, null);
        addView(rootView);
        rootView.setOnClickListener(this);

        // Binding must run after inflation and before any @BindView field is touched, or those
        // fields stay null.
        ViewBinder.bind(rootView, this);

        // Giving rlMain a listener makes it clickable, so taps on the panel are consumed here.
        rlMain.setOnClickListener(this);


    }

    public void clearData() {
        valueAF = 0f;
        valueECM = 0f;

        // Rotating both needles from 0 to 0 replaces the kept fill-after rotation with the rest
        // position.
        rotareWiseAFClock(0, 0);
        rotareWiseECMClock(0, 0);

        tvValueAF.setText("0");
        tvValueECM.setText("0");

        // Stops a pending timeout so a cleared screen does not later call onBackPressed.
        if (isRunningCountDownTimer)
            CountTimeDown.cancel();
    }

    public void initData(String type, String urlType, String idCar, String nameCar, String state, String typeOption) {
        // Stores this screen's tag in the shared Config field, which OBDDeleteFault.receiverData
        // also reads.
        Config.SELECT_RECEIVER_DATA = "TabOptionAF";
        tvStepContent.setText(activity.getString(R.string.title_1));
        this.type = type;
        this.urlType = urlType;
        this.idCar = idCar;
        this.nameCar = nameCar;
        this.state = state;
        this.typeOption = typeOption;

        imgClockWiseAF.setOnClickListener(this);

        toDegreesEnd = 0f;

        valueAF = 0f;
        valueECM = 0f;

        // Vietnamese gets the af_clock_af and af_clock_ecm dials, and any other language gets the
        // _en variants.
        if (Config.language.equals("vi")) {
            imgBgClockAF.setImageResource(R.drawable.af_clock_af);
            imgBgClockECM.setImageResource(R.drawable.af_clock_ecm);
        } else {
            imgBgClockAF.setImageResource(R.drawable.af_clock_af_en);
            imgBgClockECM.setImageResource(R.drawable.af_clock_ecm_en);
        }

        // The start request is sent only from the notice's callback, after the user dismisses it.
        UtilDialog.showPupupPublic(activity, false, activity.getString(R.string.tab_Option_AF_Noti), "", new UtilDialog.CallBackPublic() {
            @Override
            public void callback() {
                // SUZUKI and SYM start the function with the single byte 3 and a 3000 ms timeout,
                // while other makes send a seven-byte frame with function code 0x03 and a 10000 ms
                // timeout.
                if (type.equals("SUZUKI") || type.equals("SYM")) {
                    activity.makeChangeByte("TabOptionAF", "", new byte[]{3}, 3000);
                } else {
                    // The frame is '[', 0x02, the car type, state and car id bytes from
                    // Config.inforStatic, the function code, then ']'.
                    byte[] buf = new byte[]{(byte) '[', 0x02, (byte) Config.inforStatic.getHexaTypeCar(),
                            (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(),
                            0x03, (byte) ']'};
                    activity.checkStartFunction("TabOptionAF", buf, 10000);
                }
            }
        });
    }

    /**
     * Field 0 is skipped, field 1 drives the AF gauge and field 2 drives the ECM gauge.
     */
    public void loadData(String data) {
        activity.showLoadding(false);
        String[] arrFuction = data.split(",");
        // A reply with fewer than two fields, or whose second field is ONOFF, ONOFF1 or OK,
        // carries no readings.
        if (arrFuction.length >= 2 && !arrFuction[1].equals("ONOFF") && !arrFuction[1].equals("ONOFF1") && !arrFuction[1].equals("OK")) {
            // The loop stops before the last field. A reply needs at least 3 fields to reach the
            // AF value and at least 4 to reach the ECM value, as in "X,8,140,Y".
            for (int i = 1; i < arrFuction.length - 1; i++) {


                if (i == 1) {
                    if (Utils.isNumeric(arrFuction[i])) {
                        float valueF = Float.parseFloat(arrFuction[i]);
                        // Each unit away from 10 is 9 degrees: 8 gives -(10-8)*9 = -18 degrees,
                        // and 12 gives (12-10)*9 = 18 degrees.
                        if (valueF < 10) {
                            valueF = 10 - valueF;
                            float degree = -valueF * 9;

                            rotareWiseAFClock(valueAF, degree);
                            valueAF = degree;

                        } else if (valueF > 10) {
                            valueF = valueF - 10;
                            float degree = valueF * 9;

                            rotareWiseAFClock(valueAF, degree);
                            valueAF = degree;
                        }
                        // Exactly 10 puts the needle at 0 and labels it "14.7", and any other
                        // value leaves the AF label empty.
                        if (Float.parseFloat(arrFuction[i]) == 10) {
                            rotareWiseAFClock(valueAF, 0);
                            valueAF = 0;

                            tvValueAF.setText("14.7");
                        } else {
                            tvValueAF.setText("");
                        }
                    } else
                        Log.e("TAG", "loadData: data not string");
                } else if (i == 2) {
                    if (Utils.isNumeric(arrFuction[i])) {
                        // The raw value is offset by 128, so 140 becomes 12, the needle turns
                        // 12*90/50 = 21.6 degrees and the text reads "12". A raw 200 gives 72,
                        // which the needle caps at 90 degrees while the text still shows "72".
                        float valueECM_ = Float.parseFloat(arrFuction[i]) - 128;
                        // the needle and stored angle are limited to -50..50, the text is not
                        float clamped = valueECM_;
                        if (clamped < -50)
                            clamped = -50f;
                        else if (clamped > 50)
                            clamped = 50f;
                        float degree = clamped * 90 / 50;
                        rotareWiseECMClock(valueECM, degree);
                        valueECM = degree;
                        tvValueECM.setText(String.valueOf((int) valueECM_));
                    }
                }
            }
            // The timeout restarts only after a reply with readings, not after an OK reply.
            checkTimeOut();
        } else if (arrFuction.length >= 2 && arrFuction[1].equals("OK")) {
            UtilDialog.showPupupPublic(activity, false, activity.getString(R.string.tab_Option_AF_Noti), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    // After the user dismisses the second notice, the single byte 0xAA is sent
                    // with a 10000 ms timeout.
                    activity.makeChangeByte("TabOptionAF", "", new byte[]{(byte) 0xAA}, 10000);
                }
            });
        }
    }

    /**
     * Cancels any running countdown before starting a new one, so only one timer can fire
     * onBackPressed.
     */
    public void checkTimeOut() {
        isTimeOut = true;
        if (isRunningCountDownTimer)
            CountTimeDown.cancel();
        // Runs 5000 ms with a tick each 1000 ms, and onFinish leaves the screen when isTimeOut is
        // set.
        CountTimeDown = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                isRunningCountDownTimer = true;
            }

            public void onFinish() {
                isRunningCountDownTimer = false;
                if (isTimeOut) {
                    activity.onBackPressed();
                }
            }
        }.start();
        // Set at once rather than waiting for the first tick, so a clearData that follows right
        // away can still cancel the timer.
        isRunningCountDownTimer = true;
    }


    /**
     * Turns the AF needle from current to degrees over 1000 ms at constant speed.
     */
    public void rotareWiseAFClock(float current, float degrees) {
        RotateAnimation rotate = new RotateAnimation(current, degrees, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.94f);
        rotate.setDuration(1000);
        // Fill-after keeps the needle at its final angle, and the next call starts from the angle
        // the caller passes in.
        rotate.setFillAfter(true);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        imgClockWiseAF.startAnimation(rotate);
    }

    public void rotareWiseECMClock(float current, float degrees) {
        RotateAnimation rotate = new RotateAnimation(current, degrees, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.94f);
        rotate.setDuration(1000);
        rotate.setFillAfter(true);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        imgClockWiseECM.startAnimation(rotate);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

}
