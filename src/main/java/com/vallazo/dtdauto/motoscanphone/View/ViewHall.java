/*
 * Holds five bound image views and sets all their drawables in one call. The layout is inflated
 * and bound in init, which every constructor runs.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class ViewHall extends RelativeLayout {
    /**
     * The first four views take imgS1 to imgS4 in order, and the fifth takes imgNeutral.
     */
    @BindView(R.id.imgHallView1)
    ImageView imgView1;
    @BindView(R.id.imgHallView2)
    ImageView imgView2;
    @BindView(R.id.imgHallView3)
    ImageView imgView3;
    @BindView(R.id.imgHallView4)
    ImageView imgView4;
    @BindView(R.id.imgHallView5)
    ImageView imgView5;

    public ViewHall(Context context) {
        super(context);
        init();
    }

    public ViewHall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewHall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_hall, this, true);
        ViewBinder.bind(this);
    }

    /**
     * Each call replaces all five images; none is hidden or skipped.
     */
    public void setImagImage(int imgS1,int imgS2,int imgS3,int imgS4,int imgNeutral) {
        imgView1.setImageResource(imgS1);
        imgView2.setImageResource(imgS2);
        imgView3.setImageResource(imgS3);
        imgView4.setImageResource(imgS4);
        imgView5.setImageResource(imgNeutral);
    }

}
