/*
 * Shows one reading as a title, a value text, min and max labels, and a marker view that
 * AnimationView moves between values. fromDegress keeps the last value given to setValue, so each
 * move starts where the previous one ended, and resetValue sets it back to 0 so the next move
 * starts from zero.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.AnimationView;

public class ViewAFDetail extends RelativeLayout {

    TextView tvValue;
    TextView tvTitle;
    View imgValue;
    TextView tvMinValue;
    TextView tvMaxValue;
    float fromDegress = 0f;
    public ViewAFDetail(Context context) {
        super(context);
        init();
    }

    public ViewAFDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewAFDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        RelativeLayout lnMain = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_af_detail, this,
                true);
        // These lookups work because inflate attached the layout to this view just above.
        tvValue = (TextView) findViewById(R.id.tvValue);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        imgValue = (View) findViewById(R.id.imgValue);
        tvMinValue = (TextView) findViewById(R.id.tvMinValue);
        tvMaxValue = (TextView) findViewById(R.id.tvMaxValue);
    }

    public void setTextTitle(Activity activity, String title, String value, String min, String max) {
        tvTitle.setText(title);
        tvValue.setText(value);
        tvMinValue.setText(min);
        tvMaxValue.setText(max);
    }
    public void setValue(float degress, String valueText) {
        tvValue.setText(valueText);
        // The move runs from the stored value to the new one, and the stored value is updated only
        // afterwards, so these two lines must stay in this order.
        AnimationView.translateView(imgValue, fromDegress, degress, 0,0,1000);
        fromDegress = degress;
    }
    public void resetValue() {
        AnimationView.rotareWiseView(0, 0, imgValue, 0);
        fromDegress = 0;
    }
}
