/*
 * Shows an ECU, ABS or BMU information panel for a chosen motorcycle make. initData records the
 * make (type) and the operation (typeOp), shows the activity's loading indicator, sets the heading
 * and sends a request through the activity. Each comma-separated reply then arrives in
 * receiverData, which fills the bound title and value text views according to that same type and
 * typeOp pair. postShow counts the replies for makes whose fields arrive one per message, so
 * initData or clearData has to reset it before a new request. clearData empties and hides the
 * content area so the panel can be reused.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class OBDInfo extends FrameLayout implements View.OnClickListener {


    private String TAG = OBDInfo.class.getSimpleName();
    private Context context;
    private MainActivity activity;
    private View rootView;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;

    /**
     * Last request frame sent by initData; it is rebuilt on every call.
     */
    byte[] buf;
    /**
     * Make name and operation stored by initData. receiverData calls equals on both, so initData
     * must run before any reply is handled or a NullPointerException follows.
     */
    String type, typeOp;
    /**
     * Number of replies already shown for the current request. For HONDA only the first reply is
     * shown. For YAMAHA in infoECM mode, replies one to four fill tvContent1 to tvContent4 in
     * order, and any later replies are ignored.
     */
    int postShow = 0;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvContent1)
    TextView tvContent1;
    @BindView(R.id.tvContent2)
    TextView tvContent2;
    @BindView(R.id.tvContent3)
    TextView tvContent3;
    @BindView(R.id.tvContent4)
    TextView tvContent4;
    @BindView(R.id.tvContent5)
    TextView tvContent5;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvTitle3)
    TextView tvTitle3;
    @BindView(R.id.tvTitle4)
    TextView tvTitle4;
    @BindView(R.id.tvTitle5)
    TextView tvTitle5;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;

    public OBDInfo(Context context) {
        super(context);
        this.context = context;
        // The cast requires a MainActivity context; any other context throws ClassCastException.
        activity = (MainActivity) context;
        initView();
    }


    private void initView() {
        // Inflated with a null parent, so the layout params of the XML root are not applied before
        // the view is added to this frame.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_option_info, null);
        addView(rootView);
        // Registering a click listener makes the view clickable, so taps on the panel are consumed
        // here and do not reach views behind it.
        rootView.setOnClickListener(this);

        // Binding has to come before the next line, because lnMain is one of the annotated fields
        // it fills.
        ViewBinder.bind(rootView, this);

        lnMain.setOnClickListener(this);
    }

    /**
     * Restarts the reply counter, clears every title and value field, and hides both the free-text
     * view and the row layout; the heading tvTitle keeps its text.
     */
    public void clearData() {
        postShow = 0;
        tvContent.setText("");

        lnContent.setVisibility(GONE);
        tvContent.setVisibility(GONE);
        tvTitle1.setText("");
        tvTitle2.setText("");
        tvTitle3.setText("");
        tvTitle4.setText("");
        tvTitle5.setText("");
        tvContent1.setText("");
        tvContent2.setText("");
        tvContent3.setText("");
        tvContent4.setText("");
        tvContent5.setText("");
    }

    public void initData(String type, String typeOp) {
        postShow = 0;
        this.type = type;
        this.typeOp = typeOp;
        // The receiver tag is "infoECM" for every operation, and the same name is passed to
        // checkStartFunction below. receiverData picks its branch by typeOp, not by this tag.
        Config.SELECT_RECEIVER_DATA = "infoECM";
        // receiverData turns this off again when a reply arrives.
        activity.showLoadding(true);
        // If typeOp matches no branch, the loading indicator is shown but no request is sent and
        // the heading is left unchanged.
        if (typeOp.equals("infoECM") || typeOp.equals("infoECMYamahaType2")) {
            tvTitle.setText(activity.getString(R.string.smk_menu0));
            // For SUZUKI and SYM, a single command byte is sent through makeChangeByte instead of
            // the bracketed frame.
            if (type.equals("SUZUKI") || type.equals("SYM")) {
                activity.makeChangeByte("infoECM", "", new byte[]{6}, 3000);
            } else {
                // The frame puts '[' and ']' around 2, the vehicle type, state and id values from
                // Config.inforStatic, and the function byte 6. Each int is cast to a byte, which
                // keeps its low 8 bits.
                buf = new byte[]{(byte) '[', 2, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 6, (byte) ']'};
                activity.checkStartFunction("infoECM", buf, 3000);
            }
        } else if (typeOp.equals("infoABS")) {
            tvTitle.setText(activity.getString(R.string.smk_menu01));
            // Same frame as the ECU request, but with two function bytes, 12 and 3.
            buf = new byte[]{(byte) '[', 2, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 12, 3, (byte) ']'};
            activity.checkStartFunction("infoECM", buf, 3000);
        } else if (typeOp.equals("infoBMU")) {
            tvTitle.setText(activity.getString(R.string.smk_menu01));
            // Same frame again, this time with function bytes 19 and 3.
            buf = new byte[]{(byte) '[', 2, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 19, 3, (byte) ']'};
            activity.checkStartFunction("infoECM", buf, 3000);
        }
    }

    public void receiverData(String data) {
        Log.e(TAG, "Data: " + data);
        activity.showLoadding(false);
        // split drops trailing empty strings, so the field counts checked below stop at the last
        // non-empty field. Field 0 appears on screen only when the fallback branch appends the raw
        // reply.
        String[] datas = data.split(",");
        // Replies with fewer than two fields, or whose second field is ONOFF or ONOFF1, change
        // nothing beyond hiding the loading indicator.
        if (datas.length >= 2 && !datas[1].equals("ONOFF") && !datas[1].equals("ONOFF1")) {

            // A type-2 reply carries three values in one message; for example "x,A,B,C" puts A, B
            // and C under the three titles.
            if (typeOp.equals("infoECMYamahaType2")) {
                if (type.equals("YAMAHA")) {
                    lnContent.setVisibility(VISIBLE);
                    tvTitle1.setText(activity.getString(R.string.info_text2));
                    tvTitle2.setText(activity.getString(R.string.info_text3));
                    tvTitle3.setText(activity.getString(R.string.info_text4));
                    tvContent1.setText(datas[1]);
                    tvContent2.setText(datas[2]);
                    tvContent3.setText(datas[3]);
                }
            } else if (typeOp.equals("infoECM")) {
                if (type.equals("HONDA")) {
                    // Only the first reply is shown. append adds it after whatever tvContent
                    // already holds, which clearData empties.
                    if (postShow == 0) {
                        postShow++;
                        tvContent.setVisibility(VISIBLE);
                        tvContent.append(activity.getString(R.string.info_text1) + datas[1]);
                    }
                } else if (type.equals("YAMAHA")) {
                    lnContent.setVisibility(VISIBLE);
                    tvTitle1.setText(activity.getString(R.string.info_text2));
                    tvTitle2.setText(activity.getString(R.string.info_text3));
                    tvTitle3.setText(activity.getString(R.string.info_text4));
                    tvTitle4.setText(activity.getString(R.string.info_text5));
                    // Each reply fills the next slot, e.g. the replies "x,A" then "x,B" put A in
                    // tvContent1 and B in tvContent2.
                    if (postShow == 0) {
                        postShow++;
                        tvContent1.setText(datas[1]);
                    } else if (postShow == 1) {
                        postShow++;
                        tvContent2.setText(datas[1]);
                    } else if (postShow == 2) {
                        postShow++;
                        tvContent3.setText(datas[1]);
                    } else if (postShow == 3) {
                        postShow++;
                        tvContent4.setText(datas[1]);
                    }
                } else {
                    if (type.equals("PIAGGIO") || type.equals("VESPA")) {
                        lnContent.setVisibility(VISIBLE);
                        tvTitle1.setText(activity.getString(R.string.info_text6));
                        tvTitle2.setText("SCM:");
                        // The titles are set either way, but values appear only when the reply has
                        // exactly four fields.
                        if (datas.length == 4) {
                            tvContent1.setText(datas[1]);
                            tvContent2.setText(datas[2]);
                        }
                    } else if (type.equals("SUZUKI")) {

                        lnContent.setVisibility(VISIBLE);
                        tvTitle1.setText(activity.getString(R.string.info_text7));
                        tvTitle2.setText(activity.getString(R.string.info_text8));

                        if (datas.length == 4) {
                            tvContent1.setText(datas[1]);
                            tvContent2.setText(datas[2]);
                        }
                    } else if (type.equals("SYM")) {
                        lnContent.setVisibility(VISIBLE);
                        // The SYM layout is chosen by field count: 6 fields give four labelled
                        // values, 4 give two, and 7 give five. Any other count leaves the row
                        // visible but unfilled.
                        if (datas.length == 6) {
                            tvTitle1.setText(activity.getString(R.string.info_text9));
                            tvTitle2.setText(activity.getString(R.string.info_text10));
                            tvTitle3.setText(activity.getString(R.string.info_text7));
                            tvTitle4.setText(activity.getString(R.string.info_text11));

                            tvContent1.setText(datas[1]);
                            tvContent2.setText(datas[2]);
                            tvContent3.setText(datas[3]);
                            tvContent4.setText(datas[4]);
                        } else if (datas.length == 4) {
                            tvTitle1.setText(activity.getString(R.string.info_text14));
                            tvTitle2.setText(activity.getString(R.string.info_text8));

                            tvContent1.setText(datas[1]);
                            tvContent2.setText(datas[2]);
                        } else if (datas.length == 7) {
                            tvTitle1.setText(activity.getString(R.string.info_text17));
                            tvTitle2.setText(activity.getString(R.string.info_text18));
                            tvTitle3.setText(activity.getString(R.string.info_text19));
                            tvTitle4.setText(activity.getString(R.string.info_text9));
                            tvTitle5.setText(activity.getString(R.string.info_text12));

                            tvContent1.setText(datas[1]);
                            tvContent2.setText(datas[2]);
                            tvContent3.setText(datas[3]);
                            tvContent4.setText(datas[4]);
                            tvContent5.setText(datas[5]);
                        }
                    } else if (type.equals("KYMCO")) {
                        lnContent.setVisibility(VISIBLE);
                        tvTitle1.setText(activity.getString(R.string.info_text12));
                        tvTitle2.setText(activity.getString(R.string.info_text2));
                        tvTitle3.setText(activity.getString(R.string.info_text13));
                        tvTitle4.setText(activity.getString(R.string.info_text14));

                        tvContent1.setText(datas[1]);
                        tvContent2.setText(datas[2]);
                        tvContent3.setText(datas[3]);
                        tvContent4.setText(datas[4]);
                    } else {
                        // Makes with no layout of their own get the raw reply appended, one
                        // message after another.
                        tvContent.append(data);
                    }
                }
            } else if (typeOp.equals("infoABS")) {
                // For these makes an ABS reply carries three values in fields 1 to 3. HONDA shows
                // field 1 only, and other makes show nothing.
                if (type.equals("PIAGGIO") || type.equals("VESPA") || type.equals("SYM") || type.equals("SUZUKY")) {
                    lnContent.setVisibility(VISIBLE);
                    tvTitle1.setText(activity.getString(R.string.info_text15));
                    tvTitle2.setText(activity.getString(R.string.info_text4));
                    tvTitle3.setText(activity.getString(R.string.info_text16));
                    tvContent1.setText(datas[1]);
                    tvContent2.setText(datas[2]);
                    tvContent3.setText(datas[3]);
                } else if (type.equals("HONDA")) {
                    lnContent.setVisibility(VISIBLE);
                    tvTitle1.setText(activity.getString(R.string.info_text15));
                    tvContent1.setText(datas[1]);
                }
            } else if (typeOp.equals("infoBMU")) {
                // BMU shows field 1 under the same label as ABS, whatever the make.
                lnContent.setVisibility(VISIBLE);
                tvTitle1.setText(activity.getString(R.string.info_text15));
                tvContent1.setText(datas[1]);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
