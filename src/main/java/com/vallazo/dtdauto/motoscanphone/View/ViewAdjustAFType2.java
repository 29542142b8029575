/*
 * Lets the user step an adjustment from -20% to +40% in 10% steps with plus and minus buttons,
 * turning a needle image and showing the percentage in two labels. Each accepted tap updates the
 * step count, turns the needle from its last angle and sends a code through CallbackAdjustAF.
 * clearData returns the needle and labels to zero but keeps the step count, while initData zeroes
 * the step count, clears tvValue and reports code 3. The context must be a MainActivity, and the
 * callback must be non-null before initData or a button tap.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.content.Context;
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
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class ViewAdjustAFType2 extends FrameLayout implements View.OnClickListener {
    private String TAG = "DefaultView";
    private Context context;
    private MainActivity activity;
    private View rootView;
    CallbackAdjustAF callbackAdjustAF;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.imgClockWiseAdjust)
    ImageView imgClockWiseAdjust;
    @BindView(R.id.tvAdjust)
    TextView tvAdjust;
    @BindView(R.id.btnPlus)
    ImageView btnPlus;
    @BindView(R.id.btnMinus)
    ImageView btnMinus;
    /**
     * Whole-number step count, kept between -2 and 4 by onClick.
     */
    float valueResult = 0;
    /**
     * Angle in degrees where the needle last stopped; the next rotation starts from it.
     */
    float valueResultHistory = 0;
    public interface CallbackAdjustAF {
        public void callback(int value);
    }

    public ViewAdjustAFType2(Context context, CallbackAdjustAF callbackAdjustAF) {
        super(context);
        this.context = context;
        this.callbackAdjustAF = callbackAdjustAF;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_adjustaftype2, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        // lnMain and rootView also get this listener but have no case in onClick, so taps on them
        // are only consumed.
        lnMain.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
        btnPlus.setOnClickListener(this);

    }


    public void clearData() {
        rotareWiseAdjustClock(0, 0);
        tvValue.setText("+0%");
        tvAdjust.setText("+0%");
        valueResultHistory = 0;
    }

    public void initData() {
        valueResult = 0;
        tvValue.setText("");
        callbackAdjustAF.callback(convertIntResult(0));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnMinus: {
                // At -2 a further minus tap changes nothing and sends no callback, and plus stops
                // at 4 in the same way.
                if (valueResult > -2) {
                    valueResult--;
                    setValueAdjust(valueResult);
                    callbackAdjustAF.callback(convertIntResult(valueResult));
                }
                break;
            }
            case R.id.btnPlus: {
                if (valueResult < 4) {
                    valueResult++;
                    setValueAdjust(valueResult);
                    callbackAdjustAF.callback(convertIntResult(valueResult));
                }
                break;
            }
        }
    }


    // each step is 10%; 50% corresponds to a 90 degree turn of the needle
    private void setValueAdjust(float value) {
        float x = 10;
        float result = value * x;
        float fromDegress = valueResultHistory;
        // For example, value -2 gives a result of -20 and an angle of -36 degrees, and value 4
        // gives 40 and 72 degrees.
        float toDegress = 90 * result / 50;
        rotareWiseAdjustClock(fromDegress, toDegress);
        valueResultHistory = toDegress;
        // "%1.0f" prints a negative result with its own minus sign, so only zero and positive
        // results get an explicit "+", which gives "+0%" for zero and "-20%" for -20.
        if (result < 0) {
            tvValue.setText(String.format("%1.0f", result) + "%");
            tvAdjust.setText(String.format("%1.0f", result) + "%");
        } else {
            tvValue.setText(String.format("+%1.0f", result) + "%");
            tvAdjust.setText(String.format("+%1.0f", result) + "%");
        }
    }


    public void rotareWiseAdjustClock(float fromDegress, float toDegress) {
        final float centerX = 0.5f;
        // The pivot sits at the horizontal centre and 94% of the way down the image, so the needle
        // swings around a point near its bottom.
        final float centerY = 0.94f;
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegress, toDegress, Animation.RELATIVE_TO_SELF, centerX,
                Animation.RELATIVE_TO_SELF, centerY);
        rotateAnimation.setDuration(300);
        // Without fill-after, the image would jump back to its layout pose when the 300 ms
        // animation ends.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // A new animation replaces one that is still running, and it begins at the previous target
        // angle rather than at the angle the needle had reached mid-turn.
        imgClockWiseAdjust.startAnimation(rotateAnimation);
    }

    // maps steps -2..4 to codes 1..7, anything else to 0
    private int convertIntResult(float valueResult) {
        return valueResult == -2 ? 1 :
                valueResult == -1 ? 2 :
                        valueResult == 0 ? 3 :
                                valueResult == 1 ? 4 :
                                        valueResult == 2 ? 5 :
                                                valueResult == 3 ? 6 :
                                                        valueResult == 4 ? 7 :
                                                                0;
    }
}
