/*
 * Shows one step of a guided procedure: a title header, a main text and a left-aligned text, an
 * optional numeric field, a zoomable image loaded from a URL, back and next buttons, an optional
 * checkbox row and an optional countdown. Each step is drawn by setContent, which first resets the
 * zoom, the checkbox, the reload row and the timer, then applies its arguments and stores the
 * callback. Later events go to that stored callback: edits to the field, checkbox changes while
 * its row is shown, button taps, finished image loads and the end of the countdown. Zooming the
 * image past a threshold hides the text scroll area, and zooming back out shows it again.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackViewContent;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.Locale;

public class ViewContent extends RelativeLayout implements View.OnClickListener {

    /**
     * Receives every event this view reports and is replaced on each setContent call. The button,
     * timer and watcher handlers read this field when they fire, so they reach the latest
     * callback.
     */
    CallBackViewContent callBackViewContent;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    @BindView(R.id.tvTimeCountDown)
    TextView tvTimeCountDown;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.imgImage)
    PhotoView imgImage;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvContentAlignLeft)
    TextView tvContentAlignLeft;
    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.scrContent)
    ScrollView scrContent;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.lnBtnReloadImg)
    LinearLayout lnBtnReloadImg;
    @BindView(R.id.cbDimissStep)
    CheckBox cbDimissStep;
    @BindView(R.id.lnDimissStep)
    LinearLayout lnDimissStep;
    /**
     * Loaded again on each setContent call and attached to the image only when the URL contains
     * SCU_Shake.
     */
    Animation shake_image;

    /**
     * Activity, image URL and zoom flag from the latest setContent call. loadImg and the reload
     * row read them, so loadImg needs setContent to have run first.
     */
    Activity context;
    String urlImg;
    Boolean enableZoomImage;
    /**
     * Counts matrix change events since the last visibility switch or setContent call. The zoom
     * handler switches the text area only once this passes 20, so a switch needs a run of at least
     * 21 events.
     */
    int posScale = 0;

    public ViewContent(Context context) {
        super(context);
        init();
    }

    /**
     * Does nothing until a countdown has been created.
     */
    public void stopRuntime() {
        if (CountTime != null) {
            tvTimeCountDown.setVisibility(GONE);
            // A cancelled CountDownTimer never runs onFinish, so no timeOut is reported for a
            // countdown stopped here.
            CountTime.cancel();
            isRunningCountDownTimer = false;
        }
    }

    public ViewContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewContent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    String TAG = "ViewContent";


    /**
     * Inflates the layout into this view, binds the annotated fields and sets the listeners that
     * last for the view's lifetime. The back and next listeners are set per step in setContent.
     */
    void init() {
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_content, this, true);
        ViewBinder.bind(this);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the trimmed text on every change. This includes the "0" that setContent
                // writes, so each new step starts by reporting that value.
                if (callBackViewContent != null)
                    callBackViewContent.getValueEditText(edtContent.getText().toString().trim());
            }
        });
        cbDimissStep.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checkbox changes reach the callback only while the row is visible. This lets
                // setContent uncheck the box after hiding the row without notifying anyone.
                if (lnDimissStep.getVisibility() == VISIBLE) {
                    if (callBackViewContent != null)
                        callBackViewContent.getDimissStep(isChecked);
                }
            }
        });

        lnDimissStep.setOnClickListener(this);
        lnBtnReloadImg.setOnClickListener(this);
        imgImage.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                // Ratio of the drawn image size to the view size; it grows as the user zooms in.
                float scaleX = rect.width() / imgImage.getWidth();
                float scaleY = rect.height() / imgImage.getHeight();
                Log.e("Zoom", "ScaleX: " + scaleX + ", ScaleY: " + scaleY);

                // Hide the text while the image is zoomed in, show it again once zoomed back out
                posScale++;
                // The text hides above 1.3 and shows again at or below 1.1. Between the two, for
                // example at 1.2, nothing changes, so the text does not toggle around a single
                // value. Each switch resets the counter, so the next switch needs another 21
                // events.
                if (scaleX > 1.3 && scrContent.getVisibility() == VISIBLE && posScale > 20) {
                    scrContent.setVisibility(GONE);
                    Log.e("Zoom", "Scale: GONE");
                    posScale = 0;
                } else if (scaleX<=1.1 && scrContent.getVisibility() == GONE && posScale > 20) {
                    scrContent.setVisibility(VISIBLE);
                    Log.e("Zoom", "Scale: VISIBLE");
                    posScale = 0;
                }
            }
        });
    }

    public void setTitle(String title) {
        headerView.setTitle(title);
    }

    /**
     * The row is made visible before the box is unchecked, so a box that was checked reports false
     * to the callback.
     */
    public void dimissStep() {
        lnDimissStep.setVisibility(VISIBLE);
        cbDimissStep.setChecked(false);
    }

    /**
     * Set on every tick and cleared by onFinish and stopRuntime. Cancelling in setContent leaves
     * it unchanged.
     */
    boolean isRunningCountDownTimer = false;
    CountDownTimer CountTime;

    /**
     * Redraws the view for one step. Empty content or alignLeftContent hides the matching text, an
     * empty url shows a transparent image, and a button resource of 0 hides that button. A time of
     * 0 or 1 ms shows no countdown; any other time starts one that calls timeOut when it ends.
     */
    public void setContent(Activity context, String content, String alignLeftContent, boolean spanAlignLeftContent, boolean showEditText, String url, boolean allowZoom, long time, int btnBackRes, int btnNextRes, CallBackViewContent callBackViewContent) {
        // Resets per-step state before the arguments are applied: zoom back to 1, checkbox and
        // reload rows hidden, text area visible. The box is unchecked after its row is hidden, so
        // this reset does not reach the callback.
        posScale = 0;
        imgImage.setScale(1);
        lnDimissStep.setVisibility(GONE);
        lnBtnReloadImg.setVisibility(GONE);
        scrContent.setVisibility(VISIBLE);
        Log.e("Zoom", "Scale 1: VISIBLE");
        cbDimissStep.setChecked(false);
        this.callBackViewContent = callBackViewContent;
        shake_image = AnimationUtils.loadAnimation(context, R.anim.shake);

        // Runs after the new callback is stored, so the watcher reports "0" to it.
        edtContent.setText("0");
        edtContent.setVisibility(showEditText ? VISIBLE : GONE);
        // Resets the colour to black because an earlier step may have set it to red.
        tvContentAlignLeft.setTextColor(getResources().getColor(R.color.black));
        this.urlImg = url;
        this.context = context;
        enableZoomImage = allowZoom;

        if (content.equals("")) tvContent.setVisibility(View.GONE);
        else {
            tvContent.setVisibility(View.VISIBLE);

            // The markers are tested in this order, and only the first one found is passed to
            // setTextWithSpan. A text that contains both the request and the note markers gets the
            // request marker.
            if (content.contains(context.getString(R.string.diagnostics_title_request))) {
                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.diagnostics_title_request));
            } else if (content.contains(context.getString(R.string.diagnostics_title_notification))) {
                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.diagnostics_title_notification));
            } else if (content.contains(context.getString(R.string.diagnostics_title_note))) {
                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.diagnostics_title_note));

            } else if (content.contains(context.getString(R.string.diagnostics_title_status))) {
                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.diagnostics_title_status));
            } else if (content.contains(context.getString(R.string.diagnostics_title_success))) {

                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.diagnostics_title_success));
            } else if (content.contains(context.getString(R.string.diagnostics_title_question))) {

                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.diagnostics_title_question));
            } else if (content.contains(context.getString(R.string.diagnostics_title_request_turn1))) {
                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.diagnostics_title_request_turn1));

            } else if (content.contains(context.getString(R.string.diagnostics_title_request_turn2))) {

                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.diagnostics_title_request_turn2));
            } else if (content.contains(context.getString(R.string.diagnostics_title_request_turn3))) {

                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.diagnostics_title_request_turn3));
            } else if (content.contains(context.getString(R.string.immo_title1))) {

                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.immo_title1));
            } else if (content.contains(context.getString(R.string.immo_title2))) {

                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.immo_title2));
            } else if (content.contains(context.getString(R.string.immo_title3))) {

                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.immo_title3));
            } else if (content.contains(context.getString(R.string.diagnostics_title_warning))) {

                Utils.setTextWithSpan(tvContent, content, context.getString(R.string.diagnostics_title_warning));
            } else if (content.contains("KEYID: ")) {
                Utils.setTextWithSpan(tvContent, content, "KEYID: ");
            } else
                tvContent.setText(content);
        }
        if (alignLeftContent.equals("")) tvContentAlignLeft.setVisibility(View.GONE);
        else {
            // Only the cable text is set to red; any other text keeps the black set above.
            if (alignLeftContent.equals(context.getString(R.string.ECUTest_cable_15)))
                tvContentAlignLeft.setTextColor(getResources().getColor(R.color.red));
            // With spanAlignLeftContent set, the whole text is passed as its own marker.
            if (spanAlignLeftContent)
                Utils.setTextWithSpan(tvContentAlignLeft, alignLeftContent, alignLeftContent);
            else
                tvContentAlignLeft.setText(alignLeftContent);
            tvContentAlignLeft.setVisibility(View.VISIBLE);

        }
        if (url.length() == 0) {
            imgImage.setImageResource(R.drawable.transparent);
        } else {
            loadImg(url);
        }
        imgImage.clearAnimation();
        // clearAnimation above removes an animation left from an earlier step, and the shake is
        // attached again only for SCU_Shake URLs.
        if(url.contains("SCU_Shake"))
        imgImage.setAnimation(shake_image);
        if (btnBackRes == 0) btnBack.setVisibility(View.GONE);
        else {
            btnBack.setVisibility(View.VISIBLE);
            btnBack.setImageResource(btnBackRes);
        }

        if (btnNextRes == 0) btnNext.setVisibility(View.GONE);
        else {
            btnNext.setVisibility(View.VISIBLE);
            btnNext.setImageResource(btnNextRes);
        }


        // The listeners are replaced on every call. The captured context parameter plays the
        // sound, and the callback is read from the field at tap time.
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(context, null, R.raw.beep_01);
                ViewContent.this.callBackViewContent.clickBtnPrev();
            }
        });

        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(context, null, R.raw.beep_01);
                ViewContent.this.callBackViewContent.clickBtnNext();
            }
        });
        // Only one countdown should tick at a time, so any earlier one is cancelled at each new
        // step, even when this step has no timer.
        if (CountTime != null) {
            CountTime.cancel();
        }
        if (time == 0 || time == 1) {
            tvTimeCountDown.setVisibility(GONE);

        } else {
            tvTimeCountDown.setVisibility(VISIBLE);
            if (CountTime != null) {
                CountTime.cancel();
            }
            // Ticks once per second over the given number of milliseconds.
            CountTime = new CountDownTimer(time, 1000) {

                public void onTick(long millisUntilFinished) {
                    isRunningCountDownTimer = true;

                    // Shows the remaining time as minutes:seconds. For example,
                    // 75000 ms formats as 01:15.
                    String hms = String.format(Locale.US, "%02d:%02d", millisUntilFinished / 60000, (millisUntilFinished / 1000) % 60);
                    // The suffix depends on the total time, not the time left. A 90000 ms
                    // countdown keeps the minute suffix even when it shows 00:30.
                    if (time < 60000) {
                        tvTimeCountDown.setText(context.getString(R.string.diagnostics_waitting1) + hms + context.getString(R.string.txt_seconds));

                    } else {
                        tvTimeCountDown.setText(context.getString(R.string.diagnostics_waitting1) + hms + context.getString(R.string.txt_minute));

                    }

                }

                public void onFinish() {

                    isRunningCountDownTimer = false;
                    tvTimeCountDown.setVisibility(GONE);
                    ViewContent.this.callBackViewContent.timeOut();
                }
            }.start();
        }
    }

    @Override
    public void onClick(View v) {
        Utils.managerOfSound(context, null, R.raw.beep_01);
        // Only the reload row and the checkbox row use this listener, and every click plays the
        // beep first.
        switch (v.getId()) {
            case R.id.lnBtnReloadImg:
                loadImg(urlImg);
                break;
            case R.id.lnDimissStep:
                // Toggling the box fires its change listener. The row can only be clicked while it
                // is visible, so the new state reaches the callback.
                cbDimissStep.setChecked(!cbDimissStep.isChecked());
                break;
        }
    }

    /**
     * Hides the reload row and loads url through Utils. When loading ends, it reports "DONE" to
     * the callback whatever the status and applies the zoom flag. It shows the reload row only on
     * "ERROR", so a tap there retries with the stored urlImg.
     */
    public void loadImg(String url) {
        lnBtnReloadImg.setVisibility(GONE);
        Utils.loadImageShowLoadding(imgImage, context, url, new Utils.CallbackLoad() {
            @Override
            public void callback(String status) {
                callBackViewContent.StatusLoadding("DONE");
                imgImage.setZoomable(enableZoomImage);
                if (status.equals("ERROR"))
                    lnBtnReloadImg.setVisibility(VISIBLE);
            }
        });
    }
}
