/*
 * Appends a caller's source location (simple class name, line number, method) to the static
 * logStored buffer and shows the whole buffer in tvLog. Because logStored is static, every
 * instance shares it and it outlives them. clearData only blanks the TextView, so the next
 * initData shows earlier entries again.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class ViewLog extends FrameLayout implements View.OnClickListener {

    private View rootView;
    private MainActivity activity;
    private Context context;

    @BindView(R.id.tvLog)
    TextView tvLog;
    @BindView(R.id.lnMain)
    ScrollView lnMain;

    public ViewLog(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_viewlog, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        lnMain.setOnClickListener(this);
    }

    public void clearData() {
        tvLog.setText("");
    }

    public void initData() {
        StackTraceElement[] stackTraceElement = Thread.currentThread().getStackTrace();
        // frame further up the call stack whose location is logged
        int currentIndex = 4;
        // A stack shorter than five frames throws ArrayIndexOutOfBoundsException here.
        String fileName = stackTraceElement[currentIndex].getClassName();
        // With no "." in the name, lastIndexOf returns -1, so the whole name is kept.
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1);
        // Inner and anonymous class names are cut at the first "$" to give the file name, e.g.
        // "a.b.MainActivity$2" becomes "MainActivity".
        if (fileName.contains("$"))
            fileName = fileName.substring(0, fileName.indexOf("$"));


        String methodName = stackTraceElement[currentIndex].getMethodName();
        String lineNumber = String.valueOf(stackTraceElement[currentIndex].getLineNumber());

        // Produces text such as "at (MainActivity.java:120) [onCreate]  --> ".
        String msg = "at (" + fileName + ".java:" + lineNumber + ") [" + methodName + "] ";
        logStored.append("\n").append(msg).append(" --> ");
        tvLog.setText(logStored);

    }

    /**
     * Grows without limit; nothing in these views trims it.
     */
    public static StringBuilder logStored = new StringBuilder();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
