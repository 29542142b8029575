/*
 * Shows a step title in a header inflated from view_headerview; every constructor runs init, so
 * the text view is found before setTitle can be called.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;

public class HeaderView extends RelativeLayout {
    TextView tvStepContent;

    public HeaderView(Context context) {
        super(context);
        init();
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        // Attaching to this makes inflate return this view itself, so the cast holds and the
        // lookup below searches the inflated children.
        RelativeLayout lnMain = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_headerview, this,
                true);
        tvStepContent = (TextView) lnMain.findViewById(R.id.tvStepContent);
    }

    public void setTitle(String title) {
        tvStepContent.setText(title);
        Log.e("TAG", "setTitle: " + title);
    }
}
