/*
 * Displays a dial: a background image, a needle image that AnimationView rotates to each new
 * reading, and a text readout. setAnalog sets the images and resets the needle, then setValue
 * moves it from the last angle to the next one.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.AnimationView;

public class ViewAnalog extends RelativeLayout {
    ImageView imgBackground, imgClockWise;
    RelativeLayout lnMain;
    TextView tvValueShow;

   /**
    * Angle the needle was last sent to. Each animation starts here, so the needle moves on from
    * the previous reading instead of jumping back to zero.
    */
   float fromDegrees=0;
    public ViewAnalog(Context context) {
        super(context);
        init();
    }

    public ViewAnalog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewAnalog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_analog_detail, this, true);
        imgBackground = findViewById(R.id.imgBackground);
        imgClockWise = findViewById(R.id.imgClockWise);
        lnMain = findViewById(R.id.lnMain);
        tvValueShow = findViewById(R.id.tvValueShow);
    }

    public void setAnalog(Activity activity, int idAnalogBackground, int idAnalogClockWise, int textSizeValue) {
        imgBackground.setImageResource(idAnalogBackground);
        imgClockWise.setImageResource(idAnalogClockWise);
        fromDegrees=0;
        // Zero start, end and duration put the needle back at rest at once, in step with the
        // fromDegrees reset above.
        AnimationView.rotareWiseView(0, 0, imgClockWise, 0);
        AnimationView.setHeightLayout(activity, lnMain, 300);
        tvValueShow.setTextSize(textSizeValue);
        tvValueShow.setText("");
    }
    public void setWidthtoHeight(Activity activity)
    {
        AnimationView.setWidthLayout1(activity, lnMain, 300);
    }

    public void setValue(float d1, long aLong, String value) {
        AnimationView.rotareWiseView(fromDegrees, d1, imgClockWise, aLong);
        // Stored after the animation starts so the next call begins where this one ends; for
        // example, readings of 30 then 90 rotate from 0 to 30, then from 30 to 90.
        fromDegrees=d1;
        tvValueShow.setText(value);
    }
}
