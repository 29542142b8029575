/*
 * Full-screen image view that shows either a drawable resource or a remote image loaded through
 * Utils.loadImageShowLoadding, and then hides the activity's loading indicator. clearData swaps in
 * a transparent drawable.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class ViewImageFullScreen extends FrameLayout implements View.OnClickListener {

    private View rootView;
    private MainActivity activity;
    private Context context;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    public ViewImageFullScreen(Context context) {
        super(context);
        this.context = context;
        // The context must be a MainActivity; any other context throws ClassCastException.
        activity = (MainActivity) context;
        initView();
    }

    @BindView(R.id.image)
    ImageView image;

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.pager_view_image_full, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        rlMain.setOnClickListener(this);
    }

    public void clearData() {
        image.setImageResource(R.drawable.transparent);
    }

    /**
     * pDraw chooses the source: true uses pResDraw and ignores pLinkImage, false does the reverse.
     */
    public void initData(boolean pDraw, int pResDraw, String pLinkImage) {
        if (pDraw) {
            image.setImageResource(pResDraw);
        } else {
            Utils.loadImageShowLoadding(image, activity, pLinkImage, new Utils.CallbackLoad() {
                @Override
                public void callback(String url) {

                }
            });
        }
        // Runs on both branches right after the image request is issued, not from the load
        // callback, which is empty.
        activity.showLoadding(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
