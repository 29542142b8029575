/*
 * Walks the user through odometer jobs on a connected vehicle as a series of instruction screens,
 * each drawn by StepbyStep with text, a spoken prompt, an image and back/next buttons. The next
 * button calls one of four step methods, chosen by typeCar and typeOp, and posStepMain records
 * which screen comes next. A request step builds a byte frame, hands it to the activity with a
 * five-minute countdown, and receiverData then reads the reply and moves posStepMain to a result
 * screen. Clicks are refused while waittingforReceiver is set. clearData resets the screen and
 * position, and initData then starts a job.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option;

import android.content.Context;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.nmd.utility.SharedPreference;
import com.nmd.utility.UtilLibs;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.CacheData;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.ViewLoadding;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.TabOptionAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackTimeCountDow;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as the click listener for its own widgets and as the adapter callback that receives the row
 * picked from the Piaggio/Vespa menu.
 */
public class OBDOdo extends FrameLayout implements View.OnClickListener, TabOptionAdapter.CallBackDetail {

    /**
     * Cast from the constructor's context, so this view can only be built inside a MainActivity.
     * Speech, the loading overlay, dialogs, back handling and sending all go through it.
     */
    private MainActivity activity;
    private Context context;
    private String TAG = OBDOdo.class.getSimpleName();

    private View rootView;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    //BIẾN
    byte[] bufByte;
    /**
     * Counts matrix-change events from the photo view since the last panel switch or screen
     * change. The text panel only flips after more than 20 counted events.
     */
    int posScale = 0;
    /**
     * One of OdoReloadData, OdoReadData, OdoAdjustData or OdoAdjustData2. It picks the step method
     * and the request frame, and a post-success step can switch it to OdoReadData in the middle of
     * a flow.
     */
    String typeOp = "";
    /**
     * Request steps leave posStepMain unchanged while waiting, so receiverData sees 3, 4 or 5.
     * Setting it to 999, or to any value past a method's last case, makes the next tap go back.
     */
    int posStepMain = 0; // VỊ TRÍ CHẠY THỨ TỰ
    String idCar;
    String typeCar;
    String stateCar;
    boolean thisFrame;
    /**
     * Image address of the current step. linkUrl below is what loadImg actually fetches;
     * StepbyStep keeps it equal to urlImg, or empty when the step has no image.
     */
    String urlImg;
    String linkUrl = "";
    /**
     * Menu entries for Piaggio/Vespa models that have no fixed step path; setMenu rebuilds them.
     */
    ArrayList<MotoTabOption> lItem = new ArrayList<>();
    TabOptionAdapter tabOptionAdapter;

    // TIME
    long timer;
    /**
     * The running countdown. A new wait cancels it first, when isRunningCountDownTimer says it may
     * still be going.
     */
    CountDownTimer Count;
    boolean isRunningCountDownTimer = false;

    @BindView(R.id.rlMainContent)
    RelativeLayout rlMainContent;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvStepContent)
    TextView tvStepContent;
    @BindView(R.id.tvContentAlignLeft)
    TextView tvContentAlignLeft;
    @BindView(R.id.lnBtnReloadImg)
    LinearLayout lnBtnReloadImg;
    @BindView(R.id.imgImage)
    PhotoView imgImage;
    @BindView(R.id.btnNext)
    ImageView btnNext;


    @BindView(R.id.rlImage)
    RelativeLayout rlImage;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.lnViewLoadding)
    RelativeLayout lnViewLoadding;
    /**
     * Measured area that setWidthViewLoadding fits lnViewLoadding into.
     */
    @BindView(R.id.viewLoaddingSize)
    View viewLoaddingSize;
    @BindView(R.id.viewLoadding)
    ViewLoadding viewLoadding;
    @BindView(R.id.tvTimeCountDown)
    TextView tvTimeCountDown;
    @BindView(R.id.scrContent)
    ScrollView scrContent;

    @BindView(R.id.lnDimissStep)
    LinearLayout lnDimissStep;
    @BindView(R.id.cbDimissStep)
    CheckBox cbDimissStep;
    /**
     * Plus/minus panel for OdoAdjustData; edtContent serves the same step for OdoAdjustData2.
     */
    @BindView(R.id.rlAujust)
    LinearLayout rlAujust;
    @BindView(R.id.btnMinus)
    ImageView btnMinus;
    @BindView(R.id.btnPlus)
    ImageView btnPlus;
    @BindView(R.id.tvAdjust)
    TextView tvAdjust;
    /**
     * Shows the number read back in OdoReadData. StepbyStep hides it, and receiverData shows it
     * again after a successful read.
     */
    @BindView(R.id.rlODOReadData)
    RelativeLayout rlODOReadData;
    @BindView(R.id.tvODOReadData)
    TextView tvODOReadData;
    @BindView(R.id.edtContent)
    EditText edtContent;

    //Piaggio
    int idPiaggioODO;
    /**
     * Row picked in callbackDetail; a value above 1 selects the k3 images and the fixed IC text in
     * the Piaggio steps. On the direct MEDLEY path it keeps its earlier value, which is 0 on a new
     * instance. idPiaggioODO above is 0 on that path and position + 1 after a menu pick, and it is
     * added to every Piaggio request frame.
     */
    int positionMenu;

    /**
     * True from the start of a countdown until a step with timer 0 is shown. While it is true,
     * every click only shows the waiting popup, and if it is still true when the countdown ends,
     * the lost-connection dialog appears.
     */
    Boolean waittingforReceiver;

    /**
     * Chosen with plus/minus, kept between 0 and 54500 in steps of 500, and sent divided by 500.
     */
    int valueAdjust;

    /**
     * The context is cast to MainActivity, so only that activity can host this view; the layout is
     * built at once.
     */
    public OBDOdo(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and then attached with addView.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_odo_reloaddata, null);
        this.addView(rootView);

        // Taps on the background reach onClick's default branch, which does nothing unless a reply
        // is awaited; in that case they show the waiting popup.
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);

        // rlMain behaves the same way as the root view.
        rlMain.setOnClickListener(this);

        btnNext.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
        btnPlus.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        lnBtnReloadImg.setOnClickListener(this);

        listView.setHasFixedSize(false);
        listView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter is created once over lItem; setMenu refills lItem and attaches the adapter.
        tabOptionAdapter = new TabOptionAdapter(lItem, activity, this);

        // SET CHẾ ĐỘ ONCLICK
        edtContent.setOnClickListener(this);
        // The keyboard action key hides the keyboard and shows the image area again; returning
        // false leaves the default editor handling in place.
        edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                UtilLibs.hiddenSofwareKeyboard(context, textView);
                rlImage.setVisibility(VISIBLE);
                return false;
            }
        });
        // Any key event delivered to the field hides the image area; returning false lets the key
        // still reach the field.
        edtContent.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                rlImage.setVisibility(GONE);
                return false;
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Replaces the red border that a rejected entry set, as soon as the text is
                // non-empty.
                if (!charSequence.toString().equals("")) {
                    edtContent.setBackgroundResource(R.drawable.border_w);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // posStepMain has already moved past the step that is currently shown
        cbDimissStep.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Stores the don't-show-again choice for the screen now shown, using the key that the
            // matching step method checks. The key depends on posStepMain and the make: at 1 a
            // non-Piaggio flow shows the cable screen (DIMISS_ODO_1), while a Piaggio flow shows
            // the intro (DIMISS_ODO_2). Unchecking stores an empty string, so the screen appears
            // again.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // StepbyStep hides this row before it unchecks the box, so that reset does not
                // overwrite a stored choice.
                if (lnDimissStep.getVisibility() == VISIBLE) {
                    switch (posStepMain) {
                        // At 0 only the non-Piaggio intro from initData can be on screen, because
                        // it is shown before posStepMain moves.
                        case 0:
                            if (!typeCar.equals("PIAGGIO") && !typeCar.equals("VESPA")) {
                                SharedPreference.set(activity, Config.Keys.DIMISS_ODO_2, isChecked ? "TRUE" : "");
                                Log.e(TAG, "onCheckedChanged: DIMISS_ODO_2");
                            }
                            break;
                        case 1:
                            if (typeCar.equals("PIAGGIO") || typeCar.equals("VESPA")) {
                                SharedPreference.set(activity, Config.Keys.DIMISS_ODO_2, isChecked ? "TRUE" : "");
                                Log.e(TAG, "onCheckedChanged: DIMISS_ODO_2");
                            } else {
                                SharedPreference.set(activity, Config.Keys.DIMISS_ODO_1, isChecked ? "TRUE" : "");
                                Log.e(TAG, "onCheckedChanged: DIMISS_ODO_1");
                            }
                            break;
                        // At 2 a non-Piaggio flow shows the warning (DIMISS_ODO_3), while a
                        // Piaggio flow shows the cable screen (DIMISS_ODO_1).
                        case 2:
                            if (typeCar.equals("PIAGGIO") || typeCar.equals("VESPA")) {
                                SharedPreference.set(activity, Config.Keys.DIMISS_ODO_1, isChecked ? "TRUE" : "");
                                Log.e(TAG, "onCheckedChanged: DIMISS_ODO_1");
                            } else {
                                SharedPreference.set(activity, Config.Keys.DIMISS_ODO_3, isChecked ? "TRUE" : "");
                                Log.e(TAG, "onCheckedChanged: DIMISS_ODO_3");
                            }
                            break;
                        case 3:
                            if (typeCar.equals("PIAGGIO") || typeCar.equals("VESPA")) {
                                SharedPreference.set(activity, Config.Keys.DIMISS_ODO_3, isChecked ? "TRUE" : "");
                                Log.e(TAG, "onCheckedChanged: DIMISS_ODO_3");
                            } else {
                                SharedPreference.set(activity, Config.Keys.DIMISS_ODO_4, isChecked ? "TRUE" : "");
                                Log.e(TAG, "onCheckedChanged: DIMISS_ODO_4");
                            }
                            break;
                        // Position 4 is a dismissable screen only in the Piaggio flows; in the
                        // others it is a request or result screen.
                        case 4:
                            if (typeCar.equals("PIAGGIO") || typeCar.equals("VESPA")) {
                                SharedPreference.set(activity, Config.Keys.DIMISS_ODO_4, isChecked ? "TRUE" : "");
                                Log.e(TAG, "onCheckedChanged: DIMISS_ODO_4");
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        lnDimissStep.setOnClickListener(this);

        imgImage.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                // Width of the drawn image rectangle over the view width: 1 when the image fits,
                // above 1 when zoomed in.
                float scaleX = rect.width() / imgImage.getWidth();
                float scaleY = rect.height() / imgImage.getHeight();
                posScale++;

                // Hides the text panel when zoomed past 1.3x and shows it again at 1x or less;
                // between 1 and 1.3 nothing changes. Both switches need more than 20 counted
                // events, and the counter resets after each switch.
                if (scaleX > 1.3 && scrContent.getVisibility() == VISIBLE) {
                    if (posScale > 20) {
                        scrContent.setVisibility(GONE);
                        Log.e("Zoom", "Scale: GONE");
                        posScale = 0;
                    }
                } else if (scaleX <= 1 && scrContent.getVisibility() == GONE) {
                    if (posScale > 20) {
                        scrContent.setVisibility(VISIBLE);
                        Log.e("Zoom", "Scale: VISIBLE");
                        posScale = 0;
                    }
                }
            }
        });
    }

    /**
     * Returns the screen to its start state and posStepMain to 0 before a new initData, and
     * cancels a running countdown. waittingforReceiver is left as it is; initData clears it.
     */
    public void clearData() {
        rlImage.setVisibility(VISIBLE);
        tvODOReadData.setText("");
        rlODOReadData.setVisibility(GONE);
        thisFrame = false;
        btnNext.setVisibility(VISIBLE);
        btnBack.setVisibility(VISIBLE);
        posStepMain = 0;
        tvStepContent.setText("");
        tvAdjust.setText("0");
        rlAujust.setVisibility(GONE);
        tvContentAlignLeft.setText("");
        linkUrl = "";
        valueAdjust = 0;
        // Count is only non-null once a countdown has started, and this flag only becomes true
        // after that.
        if (isRunningCountDownTimer) {
            Count.cancel();
        }
        viewLoadding.stopLoadding();
        lnViewLoadding.setVisibility(GONE);
        edtContent.setText("");
    }

    /**
     * Fills the model menu with the ODO options and shows it in place of the step content. The
     * tapped row comes back through callbackDetail.
     */
    private void setMenu() {
        lItem.clear();
        listView.setVisibility(VISIBLE);
        rlMainContent.setVisibility(GONE);
        // The two arrays are paired by index: entry i takes menu text i and suggestion i.
        String[] arrMenu = new String[]{activity.getString(R.string.odo_menu1), activity.getString(R.string.odo_menu2), activity.getString(R.string.odo_menu3), activity.getString(R.string.odo_menu4)};
        String[] arrSuggestions = new String[]{activity.getString(R.string.odo_suggestion1), activity.getString(R.string.odo_suggestion2), activity.getString(R.string.odo_suggestion3), activity.getString(R.string.odo_suggestion4)};

        int sum = 4;

        // OdoReadData lists only the first two options; every other mode lists all four.
        if (typeOp.equals("OdoReadData")) {
            sum = 2;
        }
        for (int i = 0; i < sum; i++) {
            MotoTabOption motoTabOption = new MotoTabOption();
            motoTabOption.setNameOp(arrMenu[i]);
            motoTabOption.setSuggestionsOp(arrSuggestions[i]);
            motoTabOption.setUrlImageOp("icon_odo.png");
            lItem.add(motoTabOption);
        }
        listView.setAdapter(tabOptionAdapter);
        tabOptionAdapter.changeData(lItem);
    }

    /**
     * Starts a job: stores the vehicle and mode, sets the shared Config.SELECT_RECEIVER_DATA to
     * TabOptionOdo (the name also passed to checkStartFunction and makeChangeByte), and shows the
     * first screen. posStepMain is not reset here, so the flow expects clearData, or a new
     * instance, to have left it at 0.
     */
    public void initData(String obd_menu_option, String idCar, String typeCar, String stateCar) {

        // Re-fits the loader overlay for the current layout before the first screen appears.
        changeHideManu(Config.isHideMenu);

        Config.SELECT_RECEIVER_DATA = "TabOptionOdo";
        this.idCar = idCar;
        this.typeCar = typeCar;
        this.stateCar = stateCar;
        typeOp = obd_menu_option;
        waittingforReceiver = false;
        thisFrame = true;
        listView.setVisibility(GONE);
        rlMainContent.setVisibility(VISIBLE);

        // 0 means no menu pick; callbackDetail replaces it with position + 1.
        idPiaggioODO = 0;

        if (typeOp.equals("OdoReloadData")) {
            tvStepContent.setText(activity.getString(R.string.title_3));
        } else if (typeOp.equals("OdoReadData")) {
            tvStepContent.setText(activity.getString(R.string.title_28));
        } else if (typeOp.equals("OdoAdjustData") || typeOp.equals("OdoAdjustData2")) {
            tvStepContent.setText(activity.getString(R.string.title_4));
        }

        // Piaggio and Vespa use their own step methods. The two MEDLEY ids start stepping at once
        // with idPiaggioODO 0; any other model picks from the menu first.
        if (typeCar.equals("PIAGGIO") || typeCar.equals("VESPA")) {
            switch (idCar) {
                case "MEDLEY_125_PGQ16":
                case "MEDLEY_150_PGQ16":
                    if (typeOp.equals("OdoReloadData") || typeOp.equals("OdoReadData")) {
                        StepReloadDataPiaggio(posStepMain);
                    } else if (typeOp.equals("OdoAdjustData") || typeOp.equals("OdoAdjustData2")) {
                        StepAdjustDataPiaggio(posStepMain);
                    }
                    break;
                default:
                    setMenu();
                    break;
            }
        } else {
            // Non-Piaggio: if the intro was dismissed before, a simulated next tap goes straight
            // to the step method. Otherwise the intro is shown with posStepMain still 0, which the
            // checkbox handler maps to DIMISS_ODO_2. When all four dismiss keys are TRUE, the
            // chain of simulated taps reaches the request step directly.
            if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_2, "").equals("TRUE")) {
                onClick(btnNext);
            } else {
                StepbyStep(activity.getString(R.string.odo_content1), "", false, 0, CacheData.getInstant().getLinkOdo() + "img_odo_1.png", R.drawable.btn_prev, R.drawable.btn_next);
                // Shown after StepbyStep, because StepbyStep hides this row.
                lnDimissStep.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Draws one screen: resets the shared widgets, speaks the text, applies heading spans, loads
     * the image, and sets the buttons and the countdown. A back or next id of 0 hides that button.
     * timer 0 clears the waiting flag, timer 1 hides the countdown but keeps the flag, and larger
     * values start a countdown of that many milliseconds. Callers must show the dismiss row,
     * adjust panel or input field after this call, because it hides them.
     */
    private void StepbyStep(String txtTitle, String txtMain, boolean useSpan, long timer, String urlImg, int idImgBack, int idImgNext) {
        posScale = 0;
        lnDimissStep.setVisibility(GONE);
        lnBtnReloadImg.setVisibility(GONE);
        scrContent.setVisibility(VISIBLE);
        // Done after hiding lnDimissStep, so the checkbox listener ignores this reset.
        cbDimissStep.setChecked(false);
        // Title and main text are spoken joined together, with no separator.
        activity.speak(txtTitle + txtMain);
        rlImage.setVisibility(VISIBLE);
        rlODOReadData.setVisibility(GONE);
        Utils.hideKeyboard(activity);
        edtContent.setVisibility(GONE);
        rlAujust.setVisibility(GONE);
        // The overlay is turned off first and turned back on below only when an image is to load;
        // loadImg's callback turns it off again.
        activity.showLoadding(false);
        this.urlImg = urlImg;
        this.timer = timer;

        if (txtTitle.equals("")) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(VISIBLE);

            // The first heading string found in the title, in this order, is styled through
            // Utils.setTextWithSpan; a title with none of them is set plainly.
            if (txtTitle.contains(activity.getString(R.string.diagnostics_title_request))) {
                Utils.setTextWithSpan(tvContent, txtTitle, activity.getString(R.string.diagnostics_title_request));
            } else if (txtTitle.contains(activity.getString(R.string.diagnostics_title_warning))) {
                Utils.setTextWithSpan(tvContent, txtTitle, activity.getString(R.string.diagnostics_title_warning));
            } else if (txtTitle.contains(activity.getString(R.string.diagnostics_title_success))) {
                Utils.setTextWithSpan(tvContent, txtTitle, activity.getString(R.string.diagnostics_title_success));
            } else if (txtTitle.contains(activity.getString(R.string.diagnostics_title_status))) {
                Utils.setTextWithSpan(tvContent, txtTitle, activity.getString(R.string.diagnostics_title_status));
            } else if (txtTitle.contains(activity.getString(R.string.diagnostics_title_check_reusult))) {
                Utils.setTextWithSpan(tvContent, txtTitle, activity.getString(R.string.diagnostics_title_check_reusult));
            } else if (txtTitle.contains(activity.getString(R.string.diagnostics_title_notification))) {
                Utils.setTextWithSpan(tvContent, txtTitle, activity.getString(R.string.diagnostics_title_notification));
            } else if (txtTitle.contains(activity.getString(R.string.diagnostics_title_note))) {
                Utils.setTextWithSpan(tvContent, txtTitle, activity.getString(R.string.diagnostics_title_note));
            } else {
                tvContent.setText(txtTitle);
            }
        }

        if (txtMain.equals("")) {
            tvContentAlignLeft.setVisibility(GONE);
        } else {
            // With useSpan the whole main text is passed as the span target.
            if (useSpan) {
                Utils.setTextWithSpan(tvContentAlignLeft, txtMain, txtMain);
            } else {
                tvContentAlignLeft.setText(txtMain);
            }
            tvContentAlignLeft.setVisibility(VISIBLE);
        }

        // An empty url hides the image and clears linkUrl.
        if (urlImg.length() == 0) {
            imgImage.setVisibility(GONE);
            linkUrl = "";
        } else {
            imgImage.setVisibility(VISIBLE);
            activity.showLoadding(true);
            linkUrl = urlImg;
            Log.e("TAG", "StepbyStep: " + urlImg);
            loadImg(urlImg);
        }

        if (idImgBack == 0) {
            btnBack.setVisibility(GONE);
        } else {
            btnBack.setVisibility(VISIBLE);
            btnBack.setImageResource(idImgBack);
        }

        if (idImgNext == 0) {
            btnNext.setVisibility(GONE);
        } else {
            btnNext.setVisibility(VISIBLE);
            btnNext.setImageResource(idImgNext);
        }

        // The request steps pass 5 * 60000 = 300000 ms, which starts a five-minute countdown.
        if (timer == 0) {
            tvTimeCountDown.setVisibility(GONE);
            waittingforReceiver = false;
        } else if (timer == 1) {
            tvTimeCountDown.setVisibility(GONE);
        } else {
            showTextCountDown(timer, new CallBackTimeCountDow() {
                @Override
                public void callBack() {

                }
            });
        }

        // VIEW LOADDING
        if (this.urlImg.equals(CacheData.getInstant().getLinkOdoId() +"img_odo_3.png") && timer != 0) {
            // The loading animation runs only on the waiting screen, which is the img_odo_3.png
            // image with a non-zero timer, as set by each request step.
            lnViewLoadding.setVisibility(VISIBLE);
            viewLoadding.setLoadding("LOADDING");
        } else {
            viewLoadding.stopLoadding();
            if (lnViewLoadding.getVisibility() == VISIBLE) {
                lnViewLoadding.setVisibility(GONE);
            }
        }
    }

    /**
     * Sets the waiting flag and restarts the countdown text, which ticks each second. Example:
     * 300000 ms left gives 300000 / 60000 = 5 and (300000 / 1000) % 60 = 0, shown as 05:00 with
     * the minute suffix; 59000 gives 00:59 with the seconds suffix.
     */
    private void showTextCountDown(long timeCountDown, CallBackTimeCountDow callBackTimeCountDow) {
        waittingforReceiver = true;
        tvTimeCountDown.setVisibility(VISIBLE);
        // A countdown still running is cancelled first, so the old timer does not keep writing the
        // text.
        if (isRunningCountDownTimer) {
            Count.cancel();
        }
        Count = new CountDownTimer(timeCountDown, 1000) {
            public void onTick(long millisUntilFinished) {
                String time = String.format(Locale.US, "%02d:%02d", millisUntilFinished / 60000, (millisUntilFinished / 1000) % 60);
                if (millisUntilFinished < 60000) {
                    tvTimeCountDown.setText(activity.getString(R.string.diagnostics_waitting1) + time + activity.getString(R.string.txt_seconds));
                } else {
                    tvTimeCountDown.setText(activity.getString(R.string.diagnostics_waitting1) + time + activity.getString(R.string.txt_minute));
                }
                isRunningCountDownTimer = true;
            }

            // callBack runs first. Then, if no result step has cleared the waiting flag, the
            // lost-connection dialog is shown.
            public void onFinish() {
                tvTimeCountDown.setVisibility(GONE);
                isRunningCountDownTimer = false;
                callBackTimeCountDow.callBack();
                if (waittingforReceiver) {
                    activity.showDialogLostConnect(activity.getString(R.string.notification5), true);
                }
            }
        }.start();
        // Set at once rather than only on the first tick, so a clearData or restart right away
        // still cancels this timer.
        isRunningCountDownTimer = true;
    }


    /**
     * Handles clicks from this view's widgets and the simulated next taps made by the step
     * methods. While a reply is awaited, every click just shows the waiting popup and returns.
     */
    @Override
    public void onClick(View v) {
        if (waittingforReceiver) {
            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.diagnostics_waitting2), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                }
            });
            return;
        }
        switch (v.getId()) {
            case R.id.lnDimissStep:
                // Tapping anywhere on the dismiss row toggles the box, which fires its change
                // listener.
                cbDimissStep.setChecked(!cbDimissStep.isChecked());
                break;
            case R.id.btnPlus:
                Utils.managerOfSound(activity, null, R.raw.beep_01);
                // Upper bound: from 54000 a tap reaches 54500, and at 54500 it stops. So
                // valueAdjust / 500 is at most 109 and fits in a signed byte.
                if (valueAdjust < 54500) {
                    valueAdjust += 500;
                    tvAdjust.setText(String.valueOf(valueAdjust));
                }
                break;
            case R.id.btnMinus:
                Utils.managerOfSound(activity, null, R.raw.beep_01);
                // Lower bound: at 0 the minus tap does nothing.
                if (valueAdjust >= 500) {
                    valueAdjust -= 500;
                    tvAdjust.setText(String.valueOf(valueAdjust));
                }
                break;
            case R.id.edtContent:
                imgImage.setVisibility(GONE);
                break;
            // Back goes through the activity's back handling, not to the previous screen of this
            // flow.
            case R.id.btnBack:
                Utils.managerOfSound(activity, null, R.raw.beep_01);
                activity.onBackPressed();
                break;
            case R.id.lnBtnReloadImg:
                // Retries the image; loadImg fetches linkUrl, which StepbyStep set to this same
                // address.
                loadImg(urlImg);
                break;
            case R.id.btnNext:
                Utils.managerOfSound(activity, null, R.raw.beep_01);
                // Next never draws a screen itself. It passes posStepMain to the step method for
                // the make and mode, and that method decides what comes next.
                if (typeCar.equals("PIAGGIO") || typeCar.equals("VESPA")) {
                    if (typeOp.equals("OdoReloadData") || typeOp.equals("OdoReadData")) {
                        StepReloadDataPiaggio(posStepMain);
                    } else if (typeOp.equals("OdoAdjustData") || typeOp.equals("OdoAdjustData2")) {
                        StepAdjustDataPiaggio(posStepMain);
                    }
                } else {
                    if (typeOp.equals("OdoReloadData") || typeOp.equals("OdoReadData")) {
                        StepReloadData(posStepMain);
                    } else if (typeOp.equals("OdoAdjustData") || typeOp.equals("OdoAdjustData2")) {
                        StepAdjustData(posStepMain);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the current step's image from linkUrl. The callback hides the loading overlay, re-fits
     * the loader area, and shows the retry button when the result is ERROR.
     */
    public void loadImg(String url) {
        lnBtnReloadImg.setVisibility(GONE);
        Utils.loadImageShowLoadding(imgImage, activity, linkUrl, new Utils.CallbackLoad() {
            @Override
            public void callback(String result) {

                changeHideManu(Config.isHideMenu);

                activity.showLoadding(false);
                // Zoom is off for the waiting-screen image while its countdown step is active, and
                // on for every other image.
                if (linkUrl.equals(CacheData.getInstant().getLinkOdoId() +"img_odo_3.png") && timer != 0) {
                    imgImage.setZoomable(false);
                } else {
                    imgImage.setZoomable(true);
                }
                if (result.equals("ERROR")) {
                    lnBtnReloadImg.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * Non-Piaggio reload/read flow. Cases 0 to 2 are instruction screens; each advances
     * posStepMain before showing, and each is skipped by a simulated next tap when its dismiss key
     * is TRUE, so skips chain into the next case. Case 3 sends the request and waits, and
     * receiverData moves posStepMain to 4 on success or 5 on failure. Any later value goes back.
     */
    private void StepReloadData(int posStepMain) {
        switch (posStepMain) {
            case 0:
                // Incremented before showing, so the next tap reaches case 1; with DIMISS_ODO_1
                // TRUE the recursive onClick gets there at once.
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_1, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    StepbyStep(CacheData.getInstant().getCableOdo(), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo.png", R.drawable.btn_prev, R.drawable.btn_next);
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 1:
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_3, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    String txtContent;
                    // The MCU cable type uses the odo_content34/35 wording and any other type uses
                    // 31/32; both name the cached IC twice.
                    if (CacheData.getInstant().getCableOdoType().equals("MCU")) {
                        txtContent = activity.getString(R.string.odo_content34) + " " + CacheData.getInstant().getIcOdo() + " " + activity.getString(R.string.odo_content35) + " " + CacheData.getInstant().getIcOdo() + " "
                                + activity.getString(R.string.odo_content33);
                    } else {
                        txtContent = activity.getString(R.string.odo_content31) + " " + CacheData.getInstant().getIcOdo() + " " + activity.getString(R.string.odo_content32) + " " + CacheData.getInstant().getIcOdo() + " "
                                + activity.getString(R.string.odo_content33);
                    }
                    StepbyStep(activity.getString(R.string.diagnostics_title_warning), txtContent, false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo.png", R.drawable.btn_prev, R.drawable.btn_next);
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 2:
                // Connect screen; with DIMISS_ODO_4 TRUE the skip leads straight to the request in
                // case 3.
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_4, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    StepbyStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.odo_content4), false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_connect.png", R.drawable.btn_prev, R.drawable.btn_next);
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 3:
                // posStepMain stays 3 while waiting, so receiverData handles the reply. The frame
                // is 91, 2, the three vehicle codes from Config.inforStatic, 0x0f, a mode byte
                // (0xFF for reload, 0xFE for read) and 93.
                String txtContent = "";
                if (typeOp.equals("OdoReloadData")) {
                    txtContent = activity.getString(R.string.odo_content8);
                    bufByte = new byte[]{91, 2, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 0x0f,
                            (byte) 0xFF, 93};
                } else if (typeOp.equals("OdoReadData")) {
                    txtContent = activity.getString(R.string.odo_content38);
                    bufByte = new byte[]{91, 2, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 0x0f,
                            (byte) 0xFE, 93};
                }
                StepbyStep(txtContent, "", false, 5 * 60000, CacheData.getInstant().getLinkOdoId() +"img_odo_3.png", 0, 0);
                // Hands the frame to the activity under the TabOptionOdo name, with the same
                // five-minute limit as the countdown.
                activity.checkStartFunction("TabOptionOdo", bufByte, 5 * 60000L);
                break;
            // Reached by next after a successful reload. For ICs other than 24C04 and R5F10DLDJ
            // the flow turns into a read: typeOp becomes OdoReadData and posStepMain 3, so the
            // next tap sends the read request. For those two ICs, posStepMain 999 makes the next
            // tap go back.
            case 4:
                if (!CacheData.getInstant().getIcOdo().equals("24C04") && !CacheData.getInstant().getIcOdo().equals("R5F10DLDJ")) {
                    this.posStepMain = 3;
                    typeOp = "OdoReadData";
                    tvStepContent.setText(activity.getString(R.string.title_28));
                    StepbyStep(activity.getString(R.string.odo_content10), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_tablo.png", R.drawable.btn_prev, R.drawable.btn_next);
                } else {
                    this.posStepMain = 999;
                    StepbyStep(activity.getString(R.string.odo_content101), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_tablo.png", R.drawable.btn_prev, R.drawable.btn_next);
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Non-Piaggio adjust flow: the same three instruction screens, then case 3 shows the value
     * entry, case 4 checks and sends it, and case 5, reached after success, may switch to a read
     * as StepReloadData does.
     */
    private void StepAdjustData(int posStepMain) {
        switch (posStepMain) {
            case 0:
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_1, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    StepbyStep(CacheData.getInstant().getCableOdo(), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo.png", R.drawable.btn_prev, R.drawable.btn_next);
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 1:
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_3, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    String txtContent;
                    if (CacheData.getInstant().getCableOdoType().equals("MCU")) {
                        txtContent = activity.getString(R.string.odo_content34) + " " + CacheData.getInstant().getIcOdo() + " " + activity.getString(R.string.odo_content35) + " " + CacheData.getInstant().getIcOdo() + " "
                                + activity.getString(R.string.odo_content33);
                    } else {
                        txtContent = activity.getString(R.string.odo_content31) + " " + CacheData.getInstant().getIcOdo() + " " + activity.getString(R.string.odo_content32) + " " + CacheData.getInstant().getIcOdo() + " "
                                + activity.getString(R.string.odo_content33);
                    }
                    StepbyStep(activity.getString(R.string.diagnostics_title_warning), txtContent, false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo.png", R.drawable.btn_prev, R.drawable.btn_next);
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 2:
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_4, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    StepbyStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.odo_content4), false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_connect.png", R.drawable.btn_prev, R.drawable.btn_next);
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 3:
                this.posStepMain++;
                // The entry widget is shown after StepbyStep, which hides both. OdoAdjustData uses
                // the plus/minus panel; OdoAdjustData2 uses an emptied text field.
                StepbyStep("", activity.getString(R.string.odo_content5), false, 0, CacheData.getInstant().getLinkOdo() + "img_odo_2.png", R.drawable.btn_prev, R.drawable.btn_next);
                if (typeOp.equals("OdoAdjustData")) {
                    rlAujust.setVisibility(VISIBLE);
                } else if (typeOp.equals("OdoAdjustData2")) {
                    edtContent.setVisibility(VISIBLE);
                    edtContent.setText("");
                }
                break;
            case 4:
                // posStepMain stays 4 during the wait. Example: valueAdjust 3000 sends 3000 / 500
                // = 6 in the byte after 0x0f.
                if (typeOp.equals("OdoAdjustData")) {
                    int valueSend = valueAdjust / 500;
                    bufByte = new byte[]{91, 2, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 0x0f,
                            (byte) valueSend, 93};
                    StepbyStep(activity.getString(R.string.odo_content6), "", false, 5 * 60000, CacheData.getInstant().getLinkOdoId() +"img_odo_3.png", 0, 0);
                    activity.checkStartFunction("TabOptionOdo", bufByte, 5 * 60000L);
                } else if (typeOp.equals("OdoAdjustData2")) {
                    String valueLisence = edtContent.getText().toString().trim();
                    // Empty or non-numeric input turns the border red and returns with posStepMain
                    // still 4, so next can be tapped again once the entry is corrected.
                    if (!Utils.isNumeric(valueLisence) || valueLisence.length() == 0) {
                        edtContent.setBackgroundResource(R.drawable.border_red_tran);
                        return;
                    }

                    int valueOdo = Integer.parseInt(valueLisence);
                    Log.e(TAG, "StepAdjustData: " + valueOdo);
                    // Splits the number into six decimal digits, most significant first. Example:
                    // 123456 gives 1, 2, 3, 4, 5, 6. A value of 1000000 or more leaves more than 9
                    // in the first digit; for example, 1234567 gives 12, 3, 4, 5, 6, 7.
                    int hHundredThousands = valueOdo / 100000;
                    int odoA = valueOdo - (hHundredThousands) * 100000;
                    int hTenThousands = odoA / 10000;
                    int odoB = odoA - (hTenThousands) * 10000;
                    int hOneThousand = odoB / 1000;
                    int odoC = odoB - (hOneThousand) * 1000;
                    int hHundreds = odoC / 100;
                    int odoD = odoC - (hHundreds) * 100;
                    int hTens = odoD / 10;
                    int hUnits = odoD - (hTens) * 10;

                    // The digit frame has 0xFD after 0x0f, then the six digits, then 93.
                    bufByte = new byte[]{91, 2, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 0x0f,
                            (byte) 0xFD, (byte) hHundredThousands, (byte) hTenThousands, (byte) hOneThousand, (byte) hHundreds, (byte) hTens, (byte) hUnits, 93};

                    StepbyStep(activity.getString(R.string.odo_content6), "", false, 5 * 60000, CacheData.getInstant().getLinkOdoId() +"img_odo_3.png", 0, 0);
                    activity.checkStartFunction("TabOptionOdo", bufByte, 5 * 60000L);
                }
                break;
            case 5:
                // Same switch to a read as StepReloadData case 4. posStepMain 3 with typeOp
                // OdoReadData makes onClick route the next tap to StepReloadData case 3.
                if (!CacheData.getInstant().getIcOdo().equals("24C04") && !CacheData.getInstant().getIcOdo().equals("R5F10DLDJ")) {
                    this.posStepMain = 3;
                    typeOp = "OdoReadData";
                    tvStepContent.setText(activity.getString(R.string.title_28));
                    StepbyStep(activity.getString(R.string.odo_content10), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_tablo.png", R.drawable.btn_prev, R.drawable.btn_next);
                } else {
                    this.posStepMain = 999;
                    StepbyStep(activity.getString(R.string.odo_content101), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_tablo.png", R.drawable.btn_prev, R.drawable.btn_next);
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Piaggio/Vespa reload/read flow: four instruction screens (the intro, then cable, warning and
     * connect images chosen by positionMenu), a request at case 4 that carries idPiaggioODO, and
     * case 5 after success. The dismiss keys are checked in the order DIMISS_ODO_2, 1, 3, 4.
     */
    private void StepReloadDataPiaggio(int posStepMain) {
        switch (posStepMain) {
            case 0:
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_2, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    StepbyStep(activity.getString(R.string.odo_content1), "", false, 0, CacheData.getInstant().getLinkOdo() + "img_odo_1.png", R.drawable.btn_prev, R.drawable.btn_next);
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 1:
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_1, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    // Menu rows 2 and up show the k3 images; rows 0 and 1 show the k1 images.
                    if (positionMenu > 1) {
                        StepbyStep(activity.getString(R.string.odo_content22), "", false, 0, CacheData.getInstant().getLinkOdoId() +"k3_odo.png", R.drawable.btn_prev, R.drawable.btn_next);
                    } else {
                        StepbyStep(activity.getString(R.string.odo_content22), "", false, 0, CacheData.getInstant().getLinkOdoId() +"k1_odo.png", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 2:
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_3, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    String txtContent;
                    String imageContent;
                    if (positionMenu > 1) {
                        // Rows above 1 name the fixed R5F10DLDJ IC instead of the cached one.
                        txtContent = activity.getString(R.string.odo_content34) + " " + "R5F10DLDJ" + activity.getString(R.string.odo_content35) + " " + "R5F10DLDJ" + " " + activity.getString(R.string.odo_content33);
                        imageContent = "k3_odo.png";
                    } else {
                        imageContent = "k1_odo.png";
                        txtContent = activity.getString(R.string.odo_content31) + " " + CacheData.getInstant().getIcOdo() + " " + activity.getString(R.string.odo_content32) + " " + CacheData.getInstant().getIcOdo() + " "
                                + activity.getString(R.string.odo_content33);
                    }
                    StepbyStep(activity.getString(R.string.diagnostics_title_warning), txtContent, false, 0, CacheData.getInstant().getLinkOdoId() + imageContent, R.drawable.btn_prev, R.drawable.btn_next);
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 3:
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_4, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    if (positionMenu > 1) {
                        StepbyStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.odo_content4), false, 0, CacheData.getInstant().getLinkOdoId() + "k3_odo_connect.png", R.drawable.btn_prev, R.drawable.btn_next);
                    } else {
                        StepbyStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.odo_content4), false, 0, CacheData.getInstant().getLinkOdoId() + "k1_odo_connect.png", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 4:
                // Waits at posStepMain 4. The frame matches the non-Piaggio one, with idPiaggioODO
                // inserted before 93.
                String txtContent = "";
                if (typeOp.equals("OdoReloadData")) {
                    txtContent = activity.getString(R.string.odo_content8);
                    bufByte = new byte[]{91, 2, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 0x0f,
                            (byte) 0xFF, (byte) idPiaggioODO, 93};
                } else if (typeOp.equals("OdoReadData")) {
                    txtContent = activity.getString(R.string.odo_content38);
                    bufByte = new byte[]{91, 2, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 0x0f,
                            (byte) 0xFE, (byte) idPiaggioODO, 93};
                }

                StepbyStep(txtContent, "", false, 5 * 60000, CacheData.getInstant().getLinkOdoId() +"img_odo_3.png", 0, 0);
                activity.checkStartFunction("TabOptionOdo", bufByte, 5 * 60000L);
                break;
            case 5:
                // Switches to a read by setting posStepMain to 4, the Piaggio request position,
                // rather than 3.
                if (!CacheData.getInstant().getIcOdo().equals("24C04") && !CacheData.getInstant().getIcOdo().equals("R5F10DLDJ")) {
                    this.posStepMain = 4;
                    typeOp = "OdoReadData";
                    tvStepContent.setText(activity.getString(R.string.title_28));
                    StepbyStep(activity.getString(R.string.odo_content10), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_tablo.png", R.drawable.btn_prev, R.drawable.btn_next);
                } else {
                    this.posStepMain = 999;
                    StepbyStep(activity.getString(R.string.odo_content101), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_tablo.png", R.drawable.btn_prev, R.drawable.btn_next);
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Piaggio/Vespa adjust flow: the four Piaggio instruction screens, value entry at case 4,
     * sending at case 5, and the optional switch to a read at case 6.
     */
    private void StepAdjustDataPiaggio(int posStepMain) {
        switch (posStepMain) {
            case 0:
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_2, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    StepbyStep(activity.getString(R.string.odo_content1), "", false, 0, CacheData.getInstant().getLinkOdo() + "img_odo_1.png", R.drawable.btn_prev, R.drawable.btn_next);
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 1:
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_1, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    if (positionMenu > 1) {
                        StepbyStep(activity.getString(R.string.odo_content22), "", false, 0, CacheData.getInstant().getLinkOdoId() + "k3_odo.png", R.drawable.btn_prev, R.drawable.btn_next);
                    } else {
                        StepbyStep(activity.getString(R.string.odo_content22), "", false, 0, CacheData.getInstant().getLinkOdoId() + "k1_odo.png", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 2:
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_3, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    String txtContent;
                    String imageContent;
                    if (positionMenu > 1) {
                        txtContent = activity.getString(R.string.odo_content34) + " " + "R5F10DLDJ" + activity.getString(R.string.odo_content35) + " " + "R5F10DLDJ" + " " + activity.getString(R.string.odo_content33);
                        imageContent = "k3_odo.png";
                    } else {
                        imageContent = "k1_odo.png";
                        txtContent = activity.getString(R.string.odo_content31) + " " + CacheData.getInstant().getIcOdo() + " " + activity.getString(R.string.odo_content32) + " " + CacheData.getInstant().getIcOdo() + " "
                                + activity.getString(R.string.odo_content33);
                    }
                    StepbyStep(activity.getString(R.string.diagnostics_title_warning), txtContent, false, 0, CacheData.getInstant().getLinkOdoId() + imageContent, R.drawable.btn_prev, R.drawable.btn_next);
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 3:
                this.posStepMain++;
                if (SharedPreference.get(activity, Config.Keys.DIMISS_ODO_4, "").equals("TRUE")) {
                    onClick(btnNext);
                } else {
                    if (positionMenu > 1) {
                        StepbyStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.odo_content4), false, 0, CacheData.getInstant().getLinkOdoId() + "k3_odo_connect.png", R.drawable.btn_prev, R.drawable.btn_next);
                    } else {
                        StepbyStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.odo_content4), false, 0, CacheData.getInstant().getLinkOdoId() + "k1_odo_connect.png", R.drawable.btn_prev, R.drawable.btn_next);
                    }
                    lnDimissStep.setVisibility(VISIBLE);
                }
                break;
            case 4:
                this.posStepMain++;
                StepbyStep("", activity.getString(R.string.odo_content5), false, 0, CacheData.getInstant().getLinkOdo() + "img_odo_2.png", R.drawable.btn_prev, R.drawable.btn_next);
                if (typeOp.equals("OdoAdjustData")) {
                    rlAujust.setVisibility(VISIBLE);
                } else if (typeOp.equals("OdoAdjustData2")) {
                    edtContent.setVisibility(VISIBLE);
                    edtContent.setText("");
                }
                break;
            case 5:
                // Waits at posStepMain 5. In both frames idPiaggioODO comes right after the value
                // byte or the 0xFD byte, ahead of any digits.
                if (typeOp.equals("OdoAdjustData")) {
                    int valueSend = valueAdjust / 500;
                    bufByte = new byte[]{91, 2, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 0x0f,
                            (byte) valueSend, (byte) idPiaggioODO, 93};
                    StepbyStep(activity.getString(R.string.odo_content6), "", false, 5 * 60000, CacheData.getInstant().getLinkOdoId() +"img_odo_3.png", 0, 0);
                    activity.checkStartFunction("TabOptionOdo", bufByte, 5 * 60000L);
                } else if (typeOp.equals("OdoAdjustData2")) {
                    String valueLisence = edtContent.getText().toString().trim();
                    if (!Utils.isNumeric(valueLisence) || valueLisence.length() == 0) {
                        edtContent.setBackgroundResource(R.drawable.border_red_tran);
                        return;
                    }

                    int valueOdo = Integer.parseInt(valueLisence);
                    Log.e(TAG, "StepAdjustData: " + valueOdo);
                    int hHundredThousands = valueOdo / 100000;
                    int odoA = valueOdo - (hHundredThousands) * 100000;
                    int hTenThousands = odoA / 10000;
                    int odoB = odoA - (hTenThousands) * 10000;
                    int hOneThousand = odoB / 1000;
                    int odoC = odoB - (hOneThousand) * 1000;
                    int hHundreds = odoC / 100;
                    int odoD = odoC - (hHundreds) * 100;
                    int hTens = odoD / 10;
                    int hUnits = odoD - (hTens) * 10;

                    bufByte = new byte[]{91, 2, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 0x0f,
                            (byte) 0xFD, (byte) idPiaggioODO, (byte) hHundredThousands, (byte) hTenThousands, (byte) hOneThousand, (byte) hHundreds, (byte) hTens, (byte) hUnits, 93};

                    StepbyStep(activity.getString(R.string.odo_content6), "", false, 5 * 60000, CacheData.getInstant().getLinkOdoId() +"img_odo_3.png", 0, 0);
                    activity.checkStartFunction("TabOptionOdo", bufByte, 5 * 60000L);
                }
                break;
            case 6:
                if (!CacheData.getInstant().getIcOdo().equals("24C04") && !CacheData.getInstant().getIcOdo().equals("R5F10DLDJ")) {
                    // posStepMain 4 with typeOp OdoReadData makes onClick route the next tap to
                    // StepReloadDataPiaggio case 4, the read request.
                    this.posStepMain = 4;
                    typeOp = "OdoReadData";
                    tvStepContent.setText(activity.getString(R.string.title_28));
                    StepbyStep(activity.getString(R.string.odo_content10), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_tablo.png", R.drawable.btn_prev, R.drawable.btn_next);
                } else {
                    this.posStepMain = 999;
                    StepbyStep(activity.getString(R.string.odo_content101), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_tablo.png", R.drawable.btn_prev, R.drawable.btn_next);
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }


    /**
     * Handles a comma-separated device reply whose second field is the status; a reply with fewer
     * than two fields is ignored. Only posStepMain 3, 4 and 5 act, which are the positions at
     * which the four flows wait. OK is answered and the wait goes on, continue is ignored, and any
     * other status ends the wait with a result screen.
     */
    public void receiverData(String strDataInput) {
        Log.e(TAG, "data: " + strDataInput);
        String[] arrData = strDataInput.split(",");

        if (arrData.length < 2) {
            return;
        }
        String strData = arrData[1];

        switch (posStepMain) {
            case 3:
            case 4:
            case 5:
                // The working flag is cleared for any status at these positions and set again only
                // after an OK reply.
                activity.setMototabisWorking(false,"ODO");
                if (strData.equals("OK")) {
                    // Answers with the single byte 0xAA, under the same TabOptionOdo name and
                    // five-minute limit as the request.
                    activity.makeChangeByte("TabOptionOdo", "", new byte[]{(byte) 0xAA}, 5 * 60000L);
                    activity.setMototabisWorking(true,"ODO");
                } else if (!strData.equals("continue")) {
                    // Success moves posStepMain one step on, to the step method's post-success
                    // case. A read moves one step further, past the last case, so next goes back.
                    // Example: a non-Piaggio read waiting at 3 ends at 5, which reaches
                    // StepReloadData's default branch.
                    if (strData.equals("TH1")) {
                        posStepMain++;
                        Utils.managerOfSound(activity, null, R.raw.noti_success);
                        String txtResult = "";
                        if (typeOp.equals("OdoReloadData")) {
                            txtResult = activity.getString(R.string.odo_content9);
                        } else if (typeOp.equals("OdoAdjustData") || typeOp.equals("OdoAdjustData2")) {
                            txtResult = activity.getString(R.string.odo_content7);
                        }
                        if (typeOp.equals("OdoReadData")) {
                            posStepMain++;
                            // The value read comes from the third field and is shown only when it
                            // is numeric.
                            if(Utils.isNumeric(arrData[2])){
                                int resultODO = Integer.parseInt(arrData[2]);
                                tvODOReadData.setText(String.valueOf(resultODO));
                            }
                            // Result screen with no text or image and only a next button; the read
                            // panel is shown after StepbyStep has hidden it.
                            StepbyStep("", "", false, 0, "", 0, R.drawable.btn_next);
                            rlODOReadData.setVisibility(VISIBLE);
                        } else {
                            // Showing a result with timer 0 clears waittingforReceiver, which
                            // unblocks clicks and stops the lost-connection dialog when the
                            // countdown ends.
                            StepbyStep(txtResult, "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_5.png", R.drawable.btn_prev, R.drawable.btn_next);
                        }
                    } else if (strData.equals("TH0")) {
                        // Failure skips two positions, past the post-success case. Example: a
                        // non-Piaggio reload waiting at 3 goes to 5, and StepReloadData's default
                        // branch sends the next tap back.
                        posStepMain += 2;
                        Utils.managerOfSound(activity, null, R.raw.noti_fail);
                        String txtResult = "";
                        if (typeOp.equals("OdoReloadData")) {
                            txtResult = activity.getString(R.string.odo_content24);
                        } else if (typeOp.equals("OdoReadData")) {
                            txtResult = activity.getString(R.string.odo_content39);
                        } else if (typeOp.equals("OdoAdjustData") || typeOp.equals("OdoAdjustData2")) {
                            txtResult = activity.getString(R.string.odo_content28);
                        }

                        StepbyStep(activity.getString(R.string.diagnostics_title_notification) + txtResult, "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_4.png", R.drawable.btn_prev, R.drawable.btn_next);
                    } else {
                        // Any other status is handled as a failure in the same way, and
                        // showErrorResult words it.
                        posStepMain += 2;
                        showErrorResult(strData);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Plays the fail sound and shows a notification screen with its own text for TH2, TH3 or TH4.
     * Any other status gets the generic odo_content23 text as the body, not appended to the title.
     */
    private void showErrorResult(String strData) {
        Utils.managerOfSound(activity, null, R.raw.noti_fail);
        switch (strData) {
            case "TH2":
                StepbyStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.odo_content25), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_4.png", R.drawable.btn_prev, R.drawable.btn_next);
                break;
            case "TH3":
                StepbyStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.odo_content26), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_4.png", R.drawable.btn_prev, R.drawable.btn_next);
                break;
            case "TH4":
                StepbyStep(activity.getString(R.string.diagnostics_title_notification) + activity.getString(R.string.odo_content27), "", false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_4.png", R.drawable.btn_prev, R.drawable.btn_next);
                break;
            default:
                StepbyStep(activity.getString(R.string.diagnostics_title_notification), activity.getString(R.string.odo_content23), false, 0, CacheData.getInstant().getLinkOdoId() +"img_odo_4.png", R.drawable.btn_prev, R.drawable.btn_next);
                break;
        }
    }

    /**
     * Menu pick for Piaggio/Vespa: the row index becomes idPiaggioODO (row 0 gives 1) and
     * positionMenu. The first screen of the matching flow is then shown from the current
     * posStepMain.
     */
    @Override
    public void callbackDetail(MotoTabOption motoTabOption, int position) {
        idPiaggioODO = position + 1;
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        listView.setVisibility(GONE);
        rlMainContent.setVisibility(VISIBLE);
        positionMenu = position;
        if (typeOp.equals("OdoReloadData") || typeOp.equals("OdoReadData")) {
            StepReloadDataPiaggio(posStepMain);
        } else if (typeOp.equals("OdoAdjustData") || typeOp.equals("OdoAdjustData2")) {
            StepAdjustDataPiaggio(posStepMain);
        }
    }

    /**
     * Re-fits the loader area; the flag argument does not change what happens.
     */
    public void changeHideManu(boolean isHideMenu){
        setWidthViewLoadding();
    }
    /**
     * Sizes the loading overlay once, after the next layout pass. When the area is wide, it keeps
     * a 1000:313 width-to-height box inside viewLoaddingSize. Example: a 1000x200 area gives 313 >
     * 200, so the overlay becomes 200 * 1000 / 313 = 638 wide and 200 high; a 1000x400 area stays
     * 1000x400.
     */
    public void setWidthViewLoadding() {
        viewLoaddingSize.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        float widthRltCenter = viewLoaddingSize.getWidth();
                        float heightRltCenter = viewLoaddingSize.getHeight();

                        Log.e(TAG, "onGlobalLayout widthRltCenter: " + widthRltCenter);
                        Log.e(TAG, "onGlobalLayout heightRltCenter: " + heightRltCenter);

                        float width = widthRltCenter * 313 / 1000;
                        // Compares the height that a 1000:313 box at full width would need with
                        // the height available.
                        if (width > heightRltCenter) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lnViewLoadding.getLayoutParams();
                            params.width = (int) (heightRltCenter * 1000 / 313);
                            params.height = (int) (heightRltCenter);
                            lnViewLoadding.setLayoutParams(params);
                        } else {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lnViewLoadding.getLayoutParams();
                            params.width = (int) (widthRltCenter);
                            params.height = (int) (heightRltCenter);
                            lnViewLoadding.setLayoutParams(params);
                        }
                        // Removed after the first pass so later layouts do not run it again; each
                        // call adds a new listener.
                        viewLoaddingSize.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }
}
