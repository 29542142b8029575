/*
 * Shows one enlarged gauge as a FrameLayout: a background image and a needle image, both chosen by
 * setImage, with the needle turned by rotateWise through AnimationView. The context must be a
 * MainActivity, because the constructor casts it.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Live_Data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.AnimationView;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class OBDLiveDataAnalogDetail extends FrameLayout implements View.OnClickListener{
    private String TAG = "DefaultView";
    private Context context;
    private View rootView;
    private MainActivity activity;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.imgClockWise)
    ImageView imgClockWise;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    public OBDLiveDataAnalogDetail(Context context){
        super(context);
        this.context = context;
        // Throws ClassCastException for any Context that is not a MainActivity.
        activity = (MainActivity) context;
        initView();
    }
    private void initView(){
        rootView = LayoutInflater.from(context).inflate(R.layout.view_analog_detail, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // Fills imgBackground, imgClockWise and lnMain, which are assigned nowhere else; the
        // constructor runs this before setImage or rotateWise can be called.
        ViewBinder.bind(rootView,this);
        lnMain.setOnClickListener(this);
    }
    public void initData(){

    }
    public void clearData(){

    }

    public void setImage(int imgBGR, int imgwise){
        imgBackground.setImageResource(imgBGR);
        imgClockWise.setImageResource(imgwise);
    }

    /**
     * The angles and duration pass unchanged to AnimationView.rotareWiseView, which is given only
     * imgClockWise, so only the needle image is passed in.
     */
    public void rotateWise(float startRotate, float toRotate, long timeDuration){
        AnimationView.rotareWiseView(startRotate, toRotate, imgClockWise, timeDuration);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lnMain:

                break;
            default:
                break;
        }
    }
}
