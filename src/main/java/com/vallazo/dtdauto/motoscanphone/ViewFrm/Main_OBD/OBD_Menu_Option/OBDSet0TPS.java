/*
 * Walks the user through a throttle position sensor procedure in two variants, both tracked in
 * posStep: a zero-point set (stages 0 to 4) and a range set (stages 10 to 12). initData loads the
 * image URL parts, picks the starting stage, shows a working screen and sends the opening command
 * frame. Each device reply goes to receiverData, which shows the prompt, success or failure screen
 * for the current stage and sometimes moves the stage on. The Next button advances the stages that
 * wait for the user, sending a one-byte command each time, and otherwise leaves the screen.
 * StepbyStep redraws the text, image, buttons and loading overlay for every screen.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.CacheData;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.View.ViewLoadding;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class OBDSet0TPS extends FrameLayout implements View.OnClickListener {


    private String TAG = OBDSet0TPS.class.getSimpleName();
    private Context context;
    private MainActivity activity;
    private View rootView;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.imgImage)
    ImageView imgImage;
    @BindView(R.id.viewLoadding)
    ViewLoadding viewLoadding;
    @BindView(R.id.lnViewLoadding)
    RelativeLayout lnViewLoadding;
    @BindView(R.id.viewLoaddingSize)
    View viewLoaddingSize;

    /**
     * Current stage. In the zero-point flow, 0 waits for the start reply, 1 waits for Next, 2 and
     * 3 wait for replies, and Next at 3 or 4 leaves. In the range flow, 10 and 11 each wait for a
     * reply and then for Next, and 12 shows the final result.
     */
    int posStep = 0;
    /**
     * Image URL parts filled by setStrCable. They are null until initData runs, and joining a null
     * String gives text that starts with "null".
     */
    String urlLink, urlSuccess, urlWorking, urlLinkTPS;

    public OBDSet0TPS(Context context) {
        super(context);
        this.context = context;
        // The cast requires a MainActivity context; any other context throws ClassCastException.
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_option_tps, null);
        addView(rootView);
        rootView.setOnClickListener(this);

        ViewBinder.bind(rootView, this);

        lnMain.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        // Sizes the loading overlay once the layout has been measured.
        changeHideManu(Config.isHideMenu);
    }

    /**
     * Reads the base link and the working and success image names from the cached data, and sets a
     * fixed base for the range-flow images; the carID argument is not read.
     */
    private void setStrCable(String carID) {
        urlWorking = CacheData.getInstant().getDataSmk().getUrlWorking();
        urlSuccess = CacheData.getInstant().getDataSmk().getUrlSuccess();
        urlLink = CacheData.getInstant().getDataSmk().getUrlLink();
        urlLinkTPS = "https://vendor.example//MOTOSCAN_TAB/listVehicle/icon/iconSet0TPS/";
    }

    /**
     * Stops the loading animation and hides its overlay. posStep and the shown text stay as they
     * are, so initData must run before the panel is reused.
     */
    public void clearData() {
        viewLoadding.stopLoadding();
        lnViewLoadding.setVisibility(GONE);
    }

    /**
     * A typeManu other than the two handled keeps the previous posStep and title, and the command
     * is still sent.
     */
    public void initData(String typeManu, String carID) {
        setStrCable(carID);
        Log.e(TAG, "initData: "+urlLink+urlWorking );

        Config.SELECT_RECEIVER_DATA = "SetZeroTPS";
        if (typeManu.equals("setPointZeroTPS")) {
            posStep = 0;
            headerView.setTitle(activity.getString(R.string.set0tps_content_1));

        } else if (typeManu.equals("setTheTPRange")) {
            posStep = 10;
            headerView.setTitle(activity.getString(R.string.set0tps_content_2));

        }

        // Shows the working screen, with the overlay and no buttons, while the first reply is
        // awaited.
        StepbyStep(activity.getString(R.string.diagnostics_content22), 1, urlLink + urlWorking, 0, 0);
        // The frame puts '[' and ']' around 2, the vehicle type, state and id from
        // Config.inforStatic, and function byte 10. Both flows start with this same frame, passed
        // with 5000 as the last argument, where the later one-byte commands pass 3000.
        byte[] buf = new byte[]{(byte) '[', 2, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 10, (byte) ']'};
        activity.checkStartFunction("SetZeroTPS", buf, 5000);
    }

    public void receiverData(String data) {
        Log.e(TAG, "receiverData: "+data );
        String[] datas = data.split(",");
        // A reply with fewer than two fields is dropped, so the working screen stays in place.
        if (datas.length < 2) return;
        // Stages 1 and 4 have no case, so replies that arrive while waiting for Next, or after the
        // result, are ignored.
        switch (posStep) {
            case 0:
                // The stage advances only on success; after a failure Next leaves the screen.
                if (datas[1].equals("OK")) {
                    posStep = 1;
                    // The confirm step shows no/yes images on Back and Next; Back still calls
                    // onBackPressed.
                    StepbyStep(activity.getString(R.string.tps_content1), 0, urlLink + "ecm", R.drawable.btn_no, R.drawable.btn_yes);
                } else {
                    StepbyStep(activity.getString(R.string.tps_content8), 0, urlLink + "fail", R.drawable.btn_prev, R.drawable.btn_next);
                }
                break;
            // The stage moves to 3 whether or not the reply is OK, so Next on the result screen
            // leaves.
            case 2:
                posStep = 3;
                if (datas[1].equals("OK")) {
                    StepbyStep(activity.getString(R.string.tps_content3), 0, urlLink + urlSuccess, R.drawable.btn_prev, R.drawable.btn_next);

                } else {
                    StepbyStep(activity.getString(R.string.tps_content8), 0, urlLink + "fail", R.drawable.btn_prev, R.drawable.btn_next);
                }
                break;
            // A further reply at stage 3 redraws the result and moves the stage to 4, where later
            // replies are ignored.
            case 3:
                posStep = 4;
                if (datas[1].equals("OK")) {
                    StepbyStep(activity.getString(R.string.tps_content3), 0, urlLink + urlSuccess, R.drawable.btn_prev, R.drawable.btn_next);

                } else {
                    StepbyStep(activity.getString(R.string.tps_content8), 0, urlLink + "fail", R.drawable.btn_prev, R.drawable.btn_next);

                }
                break;
            case 10:
                // In the range flow a successful reply does not change posStep; only Next advances
                // it. A failure moves to the last stage, so Next leaves the screen.
                if (datas[1].equals("OK")) {
                    StepbyStep(activity.getString(R.string.tps_content4), 0, urlLinkTPS + "KKTG", R.drawable.btn_prev, R.drawable.btn_next);

                } else {
                    posStep = 12;
                    StepbyStep(activity.getString(R.string.tps_content7), 0, urlLink + "fail", R.drawable.btn_prev, R.drawable.btn_next);
                }
                break;
            case 11:
                if (datas[1].equals("OK")) {
                    StepbyStep(activity.getString(R.string.tps_content5), 0, urlLinkTPS + "KTG", R.drawable.btn_prev, R.drawable.btn_next);

                } else {
                    posStep = 12;
                    StepbyStep(activity.getString(R.string.tps_content7), 0, urlLink + "fail", R.drawable.btn_prev, R.drawable.btn_next);
                }
                break;
            // posStep stays at 12 here, so any Next press from this screen goes back.
            case 12:
                if (datas[1].equals("OK")) {
                    StepbyStep(activity.getString(R.string.tps_content6), 0, urlLink + urlSuccess, R.drawable.btn_prev, R.drawable.btn_next);

                } else {
                    StepbyStep(activity.getString(R.string.tps_content7), 0, urlLink + "fail", R.drawable.btn_prev, R.drawable.btn_next);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                activity.onBackPressed();
                break;
            case R.id.btnNext:
                // Range-flow trace: at 10, once OK is shown, Next moves to 11 and sends one byte;
                // after the reply, Next moves to 12 and sends one byte; Next at 12 calls
                // onBackPressed.
                if (posStep == 1 || posStep == 2 || posStep == 10 || posStep == 11) {
                    posStep++;
                    // The byte is sent before the working screen is drawn, and receiverData
                    // handles the reply at the new posStep.
                    activity.makeChangeByte("SetZeroTPS", "", new byte[]{(byte) 0xAA}, 3000);
                    StepbyStep(activity.getString(R.string.diagnostics_content22), 1, urlLink + urlWorking, 0, 0);
                } else {
                    activity.onBackPressed();
                }

                break;
        }
    }

    /**
     * Redraws one step. An empty title hides the text, an empty imgName hides the image, and a
     * resource id of 0 hides that button. A showLoadding of 1 shows the overlay, and any other
     * value stops it.
     */
    private void StepbyStep(String title, long showLoadding, String imgName, int backImg, int nextImg) {
        // Clears the activity loading indicator first; it is shown again below only while an image
        // loads.
        activity.showLoadding(false);
        if (title.equals("")) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(title);
            // The markers are tried in the order request, notification, question, status. The
            // first one found in the title is passed with the title to Utils.setTextWithSpan; if
            // none is found, the plain text set above stays.
            if (title.contains(activity.getString(R.string.diagnostics_title_request)))
                Utils.setTextWithSpan(tvContent, title, activity.getString(R.string.diagnostics_title_request));
            else if (title.contains(activity.getString(R.string.diagnostics_title_notification)))
                Utils.setTextWithSpan(tvContent, title, activity.getString(R.string.diagnostics_title_notification));
            else if (title.contains(activity.getString(R.string.diagnostics_title_question)))
                Utils.setTextWithSpan(tvContent, title, activity.getString(R.string.diagnostics_title_question));
            else if (title.contains(activity.getString(R.string.diagnostics_title_status)))
                Utils.setTextWithSpan(tvContent, title, activity.getString(R.string.diagnostics_title_status));
            else {
                tvContent.setText(title);
            }
        }

        if (imgName.length() == 0) imgImage.setVisibility(GONE);
        else {
            imgImage.setVisibility(VISIBLE);
            activity.showLoadding(true);
            Log.e(TAG, imgName);
            // ".png" is appended to every image name, so callers pass names without an extension;
            // the callback turns the activity indicator off again.
            Utils.loadImageShowLoadding(imgImage, activity, imgName + ".png", new Utils.CallbackLoad() {
                @Override
                public void callback(String link) {
                    activity.showLoadding(false);
                }
            });
        }

        if (backImg == 0) btnBack.setVisibility(GONE);
        else {
            btnBack.setVisibility(VISIBLE);
            btnBack.setImageResource(backImg);
        }

        if (nextImg == 0) btnNext.setVisibility(GONE);
        else {
            btnNext.setVisibility(VISIBLE);
            btnNext.setImageResource(nextImg);
        }

        if (showLoadding == 1) {
            // Re-measures the overlay each time it is shown.
            changeHideManu(Config.isHideMenu);
            lnViewLoadding.setVisibility(VISIBLE);
            viewLoadding.setLoadding("LOADDING");
        } else {
            viewLoadding.stopLoadding();
            if (lnViewLoadding.getVisibility() == VISIBLE) lnViewLoadding.setVisibility(GONE);
        }
    }

    /**
     * isShow is not read; each call registers a new one-shot size pass.
     */
    public void changeHideManu(boolean isShow) {
        setWidthViewLoadding();
    }

    public void setWidthViewLoadding() {
        // The listener runs after the next layout pass, when the width and height are known, and
        // removes itself so it fires once per call.
        viewLoaddingSize.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        float w = viewLoaddingSize.getWidth();
                        float h = viewLoaddingSize.getHeight(); //height is ready
                        float rHeight = (4 * w / 11); // Set in 11: 4
                        // Fits the overlay to an 11:4 box. With w 1100 and h 300, rHeight is 400,
                        // which is more than 300, so the overlay gets width 825 and height 300.
                        // With h 500, rHeight 400 fits and the overlay takes the full 1100 by 500.
                        if (rHeight > h) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lnViewLoadding.getLayoutParams();
                            float rWidth = (1100 * h / 400);// Set in 11: 4
                            layoutParams.width = (int) (rWidth);
                            layoutParams.height = (int) (h);
                            lnViewLoadding.setLayoutParams(layoutParams);
                        } else {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lnViewLoadding.getLayoutParams();
                            layoutParams.width = (int) (w);
                            layoutParams.height = (int) (h);
                            lnViewLoadding.setLayoutParams(layoutParams);
                        }
                        viewLoaddingSize.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
    }
}
