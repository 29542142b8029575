/*
 * Builds an empty FrameLayout screen. It casts its Context to MainActivity, inflates
 * frame_listview, adds it as a child and binds lnMain. Clicks on the root and on lnMain go to
 * onClick, which takes no action for lnMain. initData and clearData have empty bodies.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class DefaultView extends FrameLayout implements View.OnClickListener {

    private MainActivity activity;
    private View rootView;
    private Context context;
    private String TAG = DefaultView.class.getSimpleName();
    @BindView(R.id.lnMain)
    FrameLayout lnMain;

    public DefaultView(Context context) {
        super(context);
        this.context = context;
        // The cast makes a MainActivity context a precondition; any other Context throws
        // ClassCastException.
        this.activity = (MainActivity) context;

        initView();
    }


    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.frame_listview, null);
        this.addView(rootView);
        rootView.setOnClickListener(this);
        // Looks up the annotated ids under rootView and fills this object's fields, so it must
        // follow inflation and precede the use of lnMain.
        ViewBinder.bind(rootView, this);

        lnMain.setOnClickListener(this);
    }

    public void initData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.lnMain:
                break;
        }
    }

    public void clearData() {

    }

}
