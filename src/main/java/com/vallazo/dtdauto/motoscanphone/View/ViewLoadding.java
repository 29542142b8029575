/*
 * Plays a looping frame animation in a bound ImageView by swapping drawables from a Runnable that
 * reposts itself on a Handler. The view inflates R.layout.loadding into itself and binds the image
 * and text views. setLoadding starts the loop: 13 frames at 80 ms each, then a rest frame held 500
 * ms, then the loop starts over. stopLoadding drops every pending callback, which ends the loop,
 * and clears the text so setLoadding can start again. The type argument picks the "loadding" frame
 * set for "LOADDING" and the "loadding_odo" set for any other value.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class ViewLoadding extends RelativeLayout {

    @BindView(R.id.imgLoadding)
    ImageView imgLoadding;
    @BindView(R.id.tvLoadding)
    TextView tvLoadding;
    /**
     * Created in init with the no-argument Handler constructor, so it posts to the Looper of the
     * thread that built the view and each frame runs on that thread.
     */
    Handler handler1;
    int text=0;
    /**
     * True while a loop is scheduled; setLoadding sets it and stopLoadding clears it, so only one
     * Runnable chain exists at a time.
     */
    Boolean isStartting=false;

    public ViewLoadding(Context context) {
        super(context);
        init();
    }

    public ViewLoadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewLoadding(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init()
    {
        // attachToRoot is true, so the layout's children become children of this view;
        // ViewBinder.bind(this) must come after this because imgLoadding and tvLoadding live in
        // the inflated layout.
        RelativeLayout rootView = (RelativeLayout)LayoutInflater.from(getContext()).inflate(
                R.layout.loadding,this,true);

        ViewBinder.bind(this);

        handler1 = new Handler();
        text=0;
    }

    /**
     * Each frame reposts itself, so removing all callbacks and messages here is what ends the
     * loop. The image keeps whichever frame was shown last.
     */
    public void stopLoadding()
    {
        if(handler1!=null)
            handler1.removeCallbacksAndMessages(null);
        tvLoadding.setText("");
        isStartting=false;
    }

    /**
     * Independent of the animation; stopLoadding later overwrites it with an empty string.
     */
    public void setTextLoadding(String txt)
    {
        tvLoadding.setText(txt);
    }

    public void setLoadding(final String type)
    {
       // A one-element array lets the anonymous Runnable change the counter, since captured locals
       // must be effectively final. Each start gets a new counter, so a restart after stopLoadding
       // begins at frame 1.
       final int[] count = {0};

        // A second call while running returns here, so its type is ignored until stopLoadding
        // runs.
        if(isStartting)
            return;
        isStartting=true;

        // A delay of 0 shows the first frame on the next turn of the handler's message loop.
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
               int ms=80;
               // The counter is raised before the switch, so count-1 is the frame index. The first
               // run has count 1, case 0 and loadding1. Case 13 resets count to 0, so the next run
               // shows frame 1 again. One cycle is 13 × 80 + 500 = 1540 ms.
               count[0]++;
                // equals is called on type, so type must be non-null or the Runnable throws on its
                // first run.
                if (type.equals("LOADDING"))
                {
                    switch (count[0] - 1)
                    {
                        case 0:
                            imgLoadding.setImageResource(R.drawable.loadding1);
                            ms = 80;
                            break;
                        case 1:
                            imgLoadding.setImageResource(R.drawable.loadding2);
                            ms = 80;
                            break;
                        case 2:
                            imgLoadding.setImageResource(R.drawable.loadding3);
                            ms = 80;
                            break;
                        case 3:
                            imgLoadding.setImageResource(R.drawable.loadding4);
                            ms = 80;
                            break;
                        case 4:
                            imgLoadding.setImageResource(R.drawable.loadding5);
                            ms = 80;
                            break;
                        case 5:
                            imgLoadding.setImageResource(R.drawable.loadding6);
                            ms = 80;
                            break;
                        case 6:
                            imgLoadding.setImageResource(R.drawable.loadding7);
                            ms = 80;
                            break;
                        case 7:
                            imgLoadding.setImageResource(R.drawable.loadding8);
                            ms = 80;
                            break;
                        case 8:
                            imgLoadding.setImageResource(R.drawable.loadding9);
                            ms = 80;
                            break;
                        case 9:
                            imgLoadding.setImageResource(R.drawable.loadding10);
                            ms = 80;
                            break;
                        case 10:
                            imgLoadding.setImageResource(R.drawable.loadding11);
                            ms = 80;
                            break;
                        case 11:
                            imgLoadding.setImageResource(R.drawable.loadding12);
                            ms = 80;
                            break;
                        case 12:
                            imgLoadding.setImageResource(R.drawable.loadding13);
                            ms = 80;
                            break;
                        case 13:
                            imgLoadding.setImageResource(R.drawable.loadding);
                            count[0] = 0;
                            ms = 500;
                            break;
                    }
                }else
                {
                    // Same timing and reset as the LOADDING branch, using the loadding_odo
                    // drawables.
                    switch (count[0] - 1)
                    {
                        case 0:
                            imgLoadding.setImageResource(R.drawable.loadding_odo1);
                            ms = 80;
                            break;
                        case 1:
                            imgLoadding.setImageResource(R.drawable.loadding_odo2);
                            ms = 80;
                            break;
                        case 2:
                            imgLoadding.setImageResource(R.drawable.loadding_odo3);
                            ms = 80;
                            break;
                        case 3:
                            imgLoadding.setImageResource(R.drawable.loadding_odo4);
                            ms = 80;
                            break;
                        case 4:
                            imgLoadding.setImageResource(R.drawable.loadding_odo5);
                            ms = 80;
                            break;
                        case 5:
                            imgLoadding.setImageResource(R.drawable.loadding_odo6);
                            ms = 80;
                            break;
                        case 6:
                            imgLoadding.setImageResource(R.drawable.loadding_odo7);
                            ms = 80;
                            break;
                        case 7:
                            imgLoadding.setImageResource(R.drawable.loadding_odo8);
                            ms = 80;
                            break;
                        case 8:
                            imgLoadding.setImageResource(R.drawable.loadding_odo9);
                            ms = 80;
                            break;
                        case 9:
                            imgLoadding.setImageResource(R.drawable.loadding_odo10);
                            ms = 80;
                            break;
                        case 10:
                            imgLoadding.setImageResource(R.drawable.loadding_odo11);
                            ms = 80;
                            break;
                        case 11:
                            imgLoadding.setImageResource(R.drawable.loadding_odo12);
                            ms = 80;
                            break;
                        case 12:
                            imgLoadding.setImageResource(R.drawable.loadding_odo13);
                            ms = 80;
                            break;
                        case 13:
                            imgLoadding.setImageResource(R.drawable.loadding_odo);
                            count[0] = 0;
                            ms = 500;
                            break;
                    }
                }



                // Reposting with the delay chosen above keeps the loop alive; only stopLoadding
                // ends it.
                handler1.postDelayed(this,ms);

            }
        },0);
    }

}
