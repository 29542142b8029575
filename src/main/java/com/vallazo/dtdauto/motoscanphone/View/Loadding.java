/*
 * Plays a looping, frame-by-frame loading animation on an overlay that takes taps. A Handler
 * reposts one Runnable, which swaps the image each time and picks its own next delay, while a
 * one-element counter array holds the frame index across runs. Attaching to a window cancels any
 * pending run and restarts the schedule, and detaching cancels it, so at most one run is pending
 * at a time. The context must be a MainActivity, or the cast in the constructor throws
 * ClassCastException.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class Loadding extends FrameLayout implements View.OnClickListener {

    private Context context;
    private View rootView;

    @BindView(R.id.imgLoadding)
    ImageView imgLoadding;
    private MainActivity activity;
    private Handler handler;
    private Runnable runnable;

    public Loadding(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    public void initView() {
        // With a null parent the root's own layout attributes are not applied, and addView then
        // gives it this FrameLayout's default layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.loadding, null);
        addView(rootView);
        // Setting a click listener makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views underneath.
        rootView.setOnClickListener(this);
        // Fills the @BindView fields such as imgLoadding from rootView; the runnable relies on
        // that field being set.
        ViewBinder.bind(rootView, this);

        // An array lets the anonymous Runnable change the counter, since a captured local must be
        // effectively final; the count survives detach and attach, so a restart continues from the
        // frame it stopped on.
        final int[] count = {0};
        // The no-argument Handler uses the looper of the thread that builds the view, so each
        // frame change runs on that thread.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                long timeHandler = 80;
                // The counter is raised before the switch. A loop runs cases 0 to 13: 13 frames at
                // 80 ms plus a 500 ms hold, about 1540 ms in all.
                count[0]++;
                switch (count[0] - 1) {
                    case 0:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding1);
                        break;
                    case 1:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding2);
                        break;
                    case 2:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding3);
                        break;
                    case 3:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding4);
                        break;
                    case 4:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding5);
                        break;
                    case 5:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding6);
                        break;
                    case 6:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding7);
                        break;
                    case 7:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding8);
                        break;
                    case 8:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding9);
                        break;
                    case 9:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding10);
                        break;
                    case 10:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding11);
                        break;
                    case 11:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding12);
                        break;
                    case 12:
                        timeHandler = 80;
                        imgLoadding.setImageResource(R.drawable.loadding13);
                        break;
                    case 13:
                        // last frame is held longer, then the cycle restarts
                        timeHandler = 500;
                        imgLoadding.setImageResource(R.drawable.loadding);
                        count[0] = 0;
                        break;
                }
                // Each run schedules the next one itself, so the loop stops only when this
                // runnable is removed from the handler.
                handler.postDelayed(this, timeHandler);
            }
        };
        // The first frame appears 300 ms after construction, and again 300 ms after each attach.
        handler.postDelayed(runnable, 300);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 300);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the loop once the view leaves the window, and no pending message
        // keeps the view referenced.
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
