/*
 * Shows a manufacturer info panel inflated from frame_view_main_info_manufactory, binds its views,
 * and picks which of two contact drawables both image views display based on Config.language.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class ViewMenufactory extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    private MainActivity activity;
    private Context context;
    private View rootView;

    @BindView(R.id.imgZalo1)
    ImageView imgZalo1;
    @BindView(R.id.imgZalo2)
    ImageView imgZalo2;

    public ViewMenufactory(Context context) {
        super(context);
        this.context = context;
        // Throws ClassCastException unless the context is a MainActivity.
        this.activity = (MainActivity) context;
        initView();

    }

    private void initView() {

        // set layout
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_view_main_info_manufactory, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);

        // Clicks on rlMain and the root reach onClick but trigger no action, so they only make
        // these views clickable and stop taps passing through to views beneath.
        rlMain.setOnClickListener(this);

        // Only the exact code "vi" selects the first drawable; every other value, including an
        // empty string, shows the second, and a null Config.language would throw here.
        if (Config.language.equals("vi")) {
            imgZalo1.setImageResource(R.drawable.info_zalo);
            imgZalo2.setImageResource(R.drawable.info_zalo);

        } else {
            imgZalo1.setImageResource(R.drawable.info_whatsapp);
            imgZalo2.setImageResource(R.drawable.info_whatsapp);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlMain:
                break;
        }
    }
}
