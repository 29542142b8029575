/*
 * A list row with a title, a value and a unit that looks up its child views directly after
 * inflating, without the binder. setTitle draws the row on a black background. setData always
 * updates the value, and updates the content, unit and background only when the row is enabled.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;

public class ViewItemListAnalog extends RelativeLayout {

    RelativeLayout rlMain;
    TextView tvContent;
    TextView tvUnit;
    TextView tvValue;

    public ViewItemListAnalog(Context context) {
        super(context);
        init();
    }

    public ViewItemListAnalog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewItemListAnalog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init(){
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_item_list_analog, this, true);
        rlMain = v.findViewById(R.id.rlMain);
        tvContent = v.findViewById(R.id.tvContent);
        tvUnit = v.findViewById(R.id.tvUnit);
        tvValue = v.findViewById(R.id.tvValue);
    }

    /**
     * Leaves the unit's visibility unchanged; only setData changes it.
     */
    public void setTitle(String title, String unit){

        rlMain.setBackgroundResource(R.color.black);
        tvContent.setText(title);
        tvUnit.setText(unit);

    }

    /**
     * The value is always written, and the unit is shown only when the value is neither empty nor
     * N/A. With isEnable false, the content, unit text and background stay as they were. With it
     * true, isColor picks a black or a transparent background.
     */
    public void setData(Boolean isEnable, Boolean isColor, String content, String value, String unit){
        tvValue.setText(value);
        Log.e("TAG", "setData: "+value );
        if(!value.equals("N/A") && !value.equals("")){
            tvUnit.setVisibility(View.VISIBLE);
        }else {
            tvUnit.setVisibility(View.GONE);
        }
        if (isEnable){
            if(isColor){
                rlMain.setBackgroundResource(R.color.black);
            }
            else rlMain.setBackgroundResource(R.drawable.transparent);
            Log.e("TAG", "setData: "+content );
            tvContent.setText(content);
            tvUnit.setText(unit);

        }
    }
}
