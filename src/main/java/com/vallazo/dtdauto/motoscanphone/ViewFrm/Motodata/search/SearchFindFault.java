/*
 * A panel where the user types a fault code, picks one of up to four category buttons and sees the
 * server's description, hint and pictures for that code. initData sets which buttons are visible
 * and adds the input listeners. A button tap in onClick restyles the buttons through
 * setBackground, posts the query in SearchError, and the parsed JSON reply goes to showError,
 * which fills the text and attaches the two image-tab listeners. The id and type stored by
 * initData are sent with every search, so initData must run before any tap. SearchError bumps the
 * shared Config.btCountDown counter, which countdown checks after each click.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.FinfaultModel;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.SearchModel;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A FrameLayout that inflates its own layout and acts as click listener for the root view, lnMain
 * and the category buttons. Clicks on the root or lnMain match no case in onClick, so they only
 * hide the keyboard and run the countdown check.
 */
public class SearchFindFault extends FrameLayout implements View.OnClickListener {
    private View rootView;
    private MainActivity activity;
    private Context context;
    private String TAG = SearchFindFault.class.getSimpleName();
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.imgOdo)
    ImageView imgOdo;
    @BindView(R.id.imgAbs)
    ImageView imgAbs;
    @BindView(R.id.imgImmo)
    ImageView imgImmo;
    @BindView(R.id.imgImage)
    PhotoView imgImage;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.iLinearImage)
    RelativeLayout iLinearImage;
    @BindView(R.id.iLinearImage1)
    LinearLayout iLinearImage1;
    @BindView(R.id.imgECM)
    ImageView imgECM;
    @BindView(R.id.tvND)
    TextView tvND;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvSuggest)
    TextView tvSuggest;
    @BindView(R.id.vtTrenSD)
    TextView vtTrenSD;
    @BindView(R.id.vtTrenxe)
    TextView vtTrenxe;
    @BindView(R.id.tvcountdown)
    TextView tvcountdown;
    @BindView(R.id.scTV)
    ScrollView scTV;
    @BindView(R.id.llbottom)
    LinearLayout llbottom;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    /**
     * Record id from initData, sent as the "id" value of every search.
     */
    private String id;
    /**
     * The rv_search argument of initData, sent as the "type" value of every search.
     */
    private String type;
    /**
     * Press animation loaded in initData and played on each tapped category button.
     */
    private Animation click_button;
    /**
     * True only after setBackground received the imgECM id; every other call resets it to false.
     */
    boolean isClickBtnECU = false;


    /**
     * The context is cast to MainActivity, so any other Context type throws ClassCastException
     * here.
     */
    public SearchFindFault(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // Inflated with no parent and then added to this frame, so the layout's root gets the
        // frame's default layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_search_findfault, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // Binding must come after inflation and before lnMain is used, because the annotated
        // fields stay null until bound.
        ViewBinder.bind(rootView, this);
        lnMain.setOnClickListener(this);


    }

    /**
     * Setting empty text fires the text watcher added by initData, if initData has run, and that
     * watcher also restores the plain button style. The explicit resets below still apply when the
     * watcher is absent. resetView then clears the result text and hides the picture.
     */
    public void clearData() {
        edtContent.setText("");
        imgOdo.setBackgroundResource(R.drawable.border_bg_button_white);
        imgOdo.setImageResource(R.drawable.btn_engine);
        imgAbs.setBackgroundResource(R.drawable.border_bg_button_white);
        imgAbs.setImageResource(R.drawable.btn_abs);
        imgImmo.setBackgroundResource(R.drawable.border_bg_button_white);
        imgImmo.setImageResource(R.drawable.btn_immo);
        imgECM.setBackgroundResource(R.drawable.border_bg_button_white);
        imgECM.setImageResource(R.drawable.btn_ecu);
        resetView();
    }

    /**
     * Decides button visibility by substring match on the record's type_err. For example,
     * "ECU,ABS" shows imgECM and imgAbs and hides imgImmo. imgOdo is never hidden here. The
     * type_err value must not be null, since contains is called on it.
     */
    public void initData(String rv_search, String name_category, String id, SearchModel searchModel) {
        this.id = id;
        this.type = rv_search;
        Log.e(TAG, "initData: " + searchModel.getPos());
        Log.e(TAG, "initData: " + searchModel.getImage());
        Log.e(TAG, "initData: " + searchModel.getImgAbsPin());
        Log.e(TAG, "initData: " + searchModel.getImgImmoPin());
        Log.e(TAG, "initData: " + searchModel.getName());
        Log.e(TAG, "initData: " + searchModel.getType_err());
        if (searchModel.getType_err().contains("ECU")) {
            imgECM.setVisibility(VISIBLE);
        } else imgECM.setVisibility(GONE);
        if (searchModel.getType_err().contains("IMMO")) {
            imgImmo.setVisibility(VISIBLE);
        } else imgImmo.setVisibility(GONE);
        if (searchModel.getType_err().contains("ABS")) {

            imgAbs.setVisibility(VISIBLE);
        } else imgAbs.setVisibility(GONE);

        // Three buttons use a method reference and imgECM uses this directly; both forms route
        // taps to the same onClick.
        imgOdo.setOnClickListener(this::onClick);
        imgImmo.setOnClickListener(this::onClick);
        imgAbs.setOnClickListener(this::onClick);
        imgECM.setOnClickListener(this);
        // An id matching no button: every button gets the inactive style
        setBackground(9999999);
        edtContent.requestFocus();
        // Loaded here rather than in the constructor, so the animation only exists once initData
        // has run.
        click_button = AnimationUtils.loadAnimation(activity, R.anim.click_button);
        // The AllCaps filter upper-cases typed text, while every search lower-cases and trims it
        // before sending.
        edtContent.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int result = s.length();

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the image tabs, so results for the previous code don't stay on
                // screen.
                showBTN(false);
                // Trimmed, so input of only spaces such as "   " counts as empty and takes the
                // first branch.
                String getMaloi = edtContent.getText().toString().toLowerCase().trim();
                // Empty input gives every button the plain white style with normal icons.
                // Non-empty input gives all of them the colored style with the alternate icons,
                // the same look as setBackground's default case.
                if (getMaloi.equals("")) {
                    tvDes.setText("  ");
                    tvSuggest.setText(" ");
                    scTV.setVisibility(GONE);
                    imgImage.setVisibility(GONE);
                    tvUpdate.setVisibility(GONE);
                    imgOdo.setBackgroundResource(R.drawable.border_bg_button_white);
                    imgOdo.setImageResource(R.drawable.btn_engine);
                    imgAbs.setBackgroundResource(R.drawable.border_bg_button_white);
                    imgAbs.setImageResource(R.drawable.btn_abs);
                    imgImmo.setBackgroundResource(R.drawable.border_bg_button_white);
                    imgImmo.setImageResource(R.drawable.btn_immo);
                    imgECM.setBackgroundResource(R.drawable.border_bg_button_white);
                    imgECM.setImageResource(R.drawable.btn_ecu);
                } else {
                    tvDes.setText("  ");
                    tvSuggest.setText(" ");
                    imgImage.setVisibility(GONE);
                    scTV.setVisibility(GONE);
                    tvUpdate.setVisibility(GONE);
                    imgOdo.setBackgroundResource(R.drawable.border_bg_button_color);
                    imgOdo.setImageResource(R.drawable.btn_engine1);
                    imgAbs.setBackgroundResource(R.drawable.border_bg_button_color);
                    imgAbs.setImageResource(R.drawable.btn_abs1);
                    imgImmo.setBackgroundResource(R.drawable.border_bg_button_color);
                    imgImmo.setImageResource(R.drawable.btn_immo1);
                    imgECM.setBackgroundResource(R.drawable.border_bg_button_color);
                    imgECM.setImageResource(R.drawable.btn_ecu1);
                }
            }
        });
        // Returning false leaves the editor action to the default handling of the EditText.
        edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                return false;
            }
        });

    }

    /**
     * The argument is a view id. The matching button gets the white style with its normal icon,
     * and the other three get the colored style with alternate icons. Any other value, such as the
     * one initData passes, styles all four as colored. The two tab labels are reset to the camera
     * strings first, so only the ECU case leaves them showing ECU strings.
     */
    public void setBackground(int type) {
        vtTrenxe.setText(activity.getString(R.string.camera_VTTX));
        vtTrenSD.setText(activity.getString(R.string.camera_VTTSD));
        isClickBtnECU = false;
        switch (type) {
            case R.id.imgOdo:
                imgOdo.setBackgroundResource(R.drawable.border_bg_button_white);
                imgOdo.setImageResource(R.drawable.btn_engine);
                imgAbs.setBackgroundResource(R.drawable.border_bg_button_color);
                imgAbs.setImageResource(R.drawable.btn_abs1);
                imgImmo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgImmo.setImageResource(R.drawable.btn_immo1);
                imgECM.setBackgroundResource(R.drawable.border_bg_button_color);
                imgECM.setImageResource(R.drawable.btn_ecu1);
                break;
            case R.id.imgAbs:
                imgAbs.setBackgroundResource(R.drawable.border_bg_button_white);
                imgAbs.setImageResource(R.drawable.btn_abs);
                imgOdo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgOdo.setImageResource(R.drawable.btn_engine1);
                imgImmo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgImmo.setImageResource(R.drawable.btn_immo1);
                imgECM.setBackgroundResource(R.drawable.border_bg_button_color);
                imgECM.setImageResource(R.drawable.btn_ecu1);
                break;
            case R.id.imgImmo:
                imgImmo.setBackgroundResource(R.drawable.border_bg_button_white);
                imgImmo.setImageResource(R.drawable.btn_immo);
                imgAbs.setBackgroundResource(R.drawable.border_bg_button_color);
                imgAbs.setImageResource(R.drawable.btn_abs1);
                imgOdo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgOdo.setImageResource(R.drawable.btn_engine1);
                imgECM.setBackgroundResource(R.drawable.border_bg_button_color);
                imgECM.setImageResource(R.drawable.btn_ecu1);
                break;
            case R.id.imgECM:
                imgECM.setBackgroundResource(R.drawable.border_bg_button_white);
                imgECM.setImageResource(R.drawable.btn_ecu);
                imgOdo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgOdo.setImageResource(R.drawable.btn_engine1);
                imgAbs.setBackgroundResource(R.drawable.border_bg_button_color);
                imgAbs.setImageResource(R.drawable.btn_abs1);
                imgImmo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgImmo.setImageResource(R.drawable.btn_immo1);
                // In the ECU case both tab labels switch to the ECU strings, replacing the camera
                // strings set at the top.
                vtTrenxe.setText(activity.getString(R.string.ecu_VTTSD));
                vtTrenSD.setText(activity.getString(R.string.ecu_VTTX));
                isClickBtnECU = true;
                break;
            default:
                imgImmo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgImmo.setImageResource(R.drawable.btn_immo1);
                imgAbs.setBackgroundResource(R.drawable.border_bg_button_color);
                imgAbs.setImageResource(R.drawable.btn_abs1);
                imgOdo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgOdo.setImageResource(R.drawable.btn_engine1);
                imgECM.setBackgroundResource(R.drawable.border_bg_button_color);
                imgECM.setImageResource(R.drawable.btn_ecu1);
                break;
        }

    }

    /**
     * Each of the four buttons runs the same sequence: restyle, hide the tabs, animate, show the
     * loader and search. The trimmed, lower-cased input is sent with a per-button error type:
     * "ABS", "IMMO", an empty string for imgOdo, or "ECU". For example, input "P0301 " is sent as
     * "p0301".
     */
    @Override
    public void onClick(View v) {
        // Runs for every click, including taps on the root or lnMain that start no search.
        Utils.hideKeyboard(activity);
        switch (v.getId()) {
            case R.id.imgAbs:
                setBackground(v.getId());
                showBTN(false);
                v.startAnimation(click_button);
                activity.showLoadding(true);
                Log.e(TAG, "onClick: imgAbs");
                SearchError(edtContent.getText().toString().toLowerCase().trim(), type, this.id, "ABS", Config.language);

                break;
            case R.id.imgImmo:
                setBackground(v.getId());
                showBTN(false);
                v.startAnimation(click_button);
                activity.showLoadding(true);
                Log.e(TAG, "onClick: imgImmo");
                SearchError(edtContent.getText().toString().toLowerCase().trim(), type, this.id, "IMMO", Config.language);

                break;
            case R.id.imgOdo:
                setBackground(v.getId());
                showBTN(false);
                v.startAnimation(click_button);
                activity.showLoadding(true);
                Log.e(TAG, "onClick: imgOdo");
                SearchError(edtContent.getText().toString().toLowerCase().trim(), type, this.id, "", Config.language);

                break;
            case R.id.imgECM:
                setBackground(v.getId());
                showBTN(false);
                v.startAnimation(click_button);
                activity.showLoadding(true);
                Log.e(TAG, "onClick: imgECM");
                SearchError(edtContent.getText().toString().toLowerCase().trim(), type, this.id, "ECU", Config.language);

                break;
        }
        // Runs after the switch for every click. The counter only grows inside SearchError, which
        // onClick calls before this check.
        countdown();
    }

    /**
     * Clears only the two texts and the picture; the visibility of scTV and tvUpdate is left as it
     * was.
     */
    private void resetView() {
        tvDes.setText("");
        tvSuggest.setText("");
        imgImage.setVisibility(GONE);
    }

    /**
     * Sends the query values as request headers with a null body and handles the reply in the
     * callback. Each call, including a retry, adds one to Config.btCountDown, so a search that
     * retries once adds two.
     */
    private void SearchError(String code, String type, String id, String type_err, String language) {
        Config.btCountDown++;
        resetView();
        try {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("t", Config.IMEI);
            headers.put("code", code);
            headers.put("type", type);
            headers.put("id", id);
            headers.put("type_err", type_err);
            headers.put("language", language);
            headers.put("application", "MOTOSCANTAB");
            Log.e(TAG, "result code: " + code);
            Log.e(TAG, "result type: " + type);
            Log.e(TAG, "result id: " + id);
            Log.e(TAG, "result type_err: " + type_err);
            Log.e(TAG, "result language: " + language);
            String url = Utils.getBackupLink("https://diag-server.example/MOTODATA_MOBILE/searcherror.php");
            Config.mNetwork().post(url, headers, null, new NetworkService.OnGetResult() {
                @Override
                public void result(String s) {
                    // Every one of the nine keys is read with getString, which throws
                    // JSONException if a key is missing. A reply without "result" or any listed
                    // field therefore takes the catch path, not showError.
                    FinfaultModel finfaultModel = new FinfaultModel();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONObject result = jsonObject.getJSONObject("result");
                        finfaultModel.setCode(result.getString("code"));
                        finfaultModel.setTypeErr(result.getString("typeErr"));
                        finfaultModel.setIcon(result.getString("icon"));
                        finfaultModel.setId(result.getString("id"));
                        finfaultModel.setType(result.getString("type"));
                        finfaultModel.setIcon_map(result.getString("icon_map"));
                        finfaultModel.setIcon_pos(result.getString("icon_pos"));
                        finfaultModel.setContent(result.getString("content"));
                        finfaultModel.setHint(result.getString("hint"));
                        // showError runs before the loader is hidden, so the result is already
                        // filled in when the loader goes away.
                        showError(finfaultModel);
                        activity.showLoadding(false);
                        // A successful parse sets the flag back to true, so the next failure gets
                        // its single retry again.
                        Config.isBackupLink = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        activity.showLoadding(false);
                        // Retry once through the backup link before reporting the failure
                        if (Config.isBackupLink) {
                            // The flag is cleared before the recursive call, so a second failure
                            // shows the error dialog instead of retrying again.
                            Config.isBackupLink = false;
                            SearchError(code, type, id, type_err, language);
                        } else {
                            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                                @Override
                                public void callback() {

                                }
                            });
                        }


                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while the request is being built or started, and uses the
            // same one-retry-then-dialog rule as the parse failure.
            DebugLog.loge(e);
            activity.showLoadding(false);
            if (Config.isBackupLink) {
                Config.isBackupLink = false;
                SearchError(code, type, id, type_err, language);
            } else {
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {

                    }
                });
            }
        }
    }


    /**
     * If the content equals the not-found text, a notice popup is queued first; its callback shows
     * the texts and the icon again. The rest of the method still runs. After filling the texts,
     * the icon_map and icon_pos values pick one of three layouts. Both "NONE" hides everything
     * behind a popup. Both empty shows the text and icon without tabs. Any other pair shows the
     * image tabs. For example, icon_map "MAP1" with icon_pos "NONE" shows the tabs, and tapping
     * vtTrenxe then shows tvUpdate.
     */
    private void showError(FinfaultModel finfaultModel) {
        if (finfaultModel.getContent().equals(activity.getString(R.string.textSearchNot))) {
            UtilDialog.showPupupPublic(activity, false, activity.getString(R.string.textNoteSearch), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    tvDes.setVisibility(VISIBLE);
                    tvSuggest.setVisibility(VISIBLE);
                    if (!finfaultModel.getIcon().equals("")) {
                        imgImage.setVisibility(VISIBLE);

                        // The image name is the record's icon value followed by a .PNG suffix, the
                        // same pattern used by every image load in this method.
                        Utils.loadImage("14", activity, imgImage, "https://diag-server.example/MOTODATA_MOBILE/res/search/icon/details/" + finfaultModel.getIcon() + ".PNG");
                    } else {
                        imgImage.setVisibility(GONE);
                    }
                }
            });
        }

        tvDes.setText(finfaultModel.getContent());
        // A null or empty hint hides the scroll area that holds the suggestion text.
        if (finfaultModel.getHint() == null || finfaultModel.getHint().equals("")) {
            scTV.setVisibility(GONE);
        } else {
            scTV.setVisibility(VISIBLE);
            tvSuggest.setText(finfaultModel.getHint());
        }
        // An empty icon hides the picture; any other value loads it.
        if (!finfaultModel.getIcon().equals("")) {
            imgImage.setVisibility(VISIBLE);

            Utils.loadImage("15", activity, imgImage, "https://diag-server.example/MOTODATA_MOBILE/res/search/icon/details/" + finfaultModel.getIcon() + ".PNG");
        } else {
            imgImage.setVisibility(GONE);
        }
        // Both "NONE" hides the result until the popup is dismissed. The callback then shows the
        // texts and icon again, while the tabs stay hidden.
        if (finfaultModel.getIcon_map().equals("NONE") && finfaultModel.getIcon_pos().equals("NONE")) {
            tvDes.setVisibility(GONE);
            tvSuggest.setVisibility(GONE);
            imgImage.setVisibility(GONE);
            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.error_TB), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    tvDes.setVisibility(VISIBLE);
                    tvSuggest.setVisibility(VISIBLE);
                    if (!finfaultModel.getIcon().equals("")) {
                        imgImage.setVisibility(VISIBLE);

                        Utils.loadImage("16", activity, imgImage, "https://diag-server.example/MOTODATA_MOBILE/res/search/icon/details/" + finfaultModel.getIcon() + ".PNG");
                    } else {
                        imgImage.setVisibility(GONE);
                    }
                }
            });

            showBTN(false);
        } else if (finfaultModel.getIcon_map().equals("") && finfaultModel.getIcon_pos().equals("")) {
            tvDes.setVisibility(VISIBLE);
            tvSuggest.setVisibility(VISIBLE);
            imgImage.setVisibility(GONE);
            if (!finfaultModel.getIcon().equals("")) {
                imgImage.setVisibility(VISIBLE);

                Utils.loadImage("17", activity, imgImage, "https://diag-server.example/MOTODATA_MOBILE/res/search/icon/details/" + finfaultModel.getIcon() + ".PNG");
            } else {
                imgImage.setVisibility(GONE);
            }
            showBTN(false);
        } else {
            tvDes.setVisibility(VISIBLE);
            tvSuggest.setVisibility(VISIBLE);
            showBTN(true);
        }

        // Listeners are set again on each result so they read the latest finfaultModel.
        vtTrenSD.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showImage(R.id.vtTrenSD);
                scTV.setVisibility(GONE);
                // "NONE" or an empty map shows the tvUpdate notice instead of an image.
                if (finfaultModel.getIcon_map().equals("NONE") || finfaultModel.getIcon_map().equals("")) {
                    tvUpdate.setVisibility(VISIBLE);
                    imgImage.setVisibility(GONE);

                } else {
                    tvUpdate.setVisibility(GONE);
                    imgImage.setVisibility(VISIBLE);
                    // The loader is shown before the load starts and hidden in the load callback.
                    activity.showLoadding(true);
                    Utils.loadImageShowLoadding(imgImage, activity, "https://diag-server.example/MOTODATA_MOBILE/res/search/icon/details/" + finfaultModel.getIcon_map() + ".PNG", new Utils.CallbackLoad() {
                        @Override
                        public void callback(String t) {
                            activity.showLoadding(false);
                        }
                    });
                }
            }
        });
        vtTrenxe.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the other tab, but driven by icon_pos instead of icon_map.
                showImage(R.id.vtTrenxe);
                scTV.setVisibility(GONE);
                if (finfaultModel.getIcon_pos().equals("NONE") || finfaultModel.getIcon_pos().equals("")) {
                    tvUpdate.setVisibility(VISIBLE);
                    imgImage.setVisibility(GONE);
                } else {
                    tvUpdate.setVisibility(GONE);
                    imgImage.setVisibility(VISIBLE);
                    activity.showLoadding(true);
                    Utils.loadImageShowLoadding(imgImage, activity, "https://diag-server.example/MOTODATA_MOBILE/res/search/icon/details/" + finfaultModel.getIcon_pos() + ".PNG", new Utils.CallbackLoad() {
                        @Override
                        public void callback(String t) {
                            activity.showLoadding(false);
                        }
                    });
                }
            }
        });
    }

    /**
     * The argument is a view id. Every child of iLinearImage1 is cast to TextView, so the row must
     * contain only TextViews. Each child's width is set to half the row width, for example 720 px
     * gives 360 px each. Before the row is laid out, getWidth returns 0 and so do the widths.
     */
    private void showImage(int isCheck) {
        // Highlight the selected tab and give each tab half of the row width
        for (int i = 0; i < iLinearImage1.getChildCount(); i++) {
            TextView tv = (TextView) iLinearImage1.getChildAt(i);
            if (tv.getId() != isCheck) {
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundResource(R.drawable.border_bg_button_color);
            } else {
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.color.white);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.width = (iLinearImage1.getWidth() / 2);
            tv.setLayoutParams(layoutParams);
            tv.invalidate();
        }

    }

    /**
     * The argument only controls whether the tab container shows. Both tabs always go back to the
     * unselected style and tvUpdate is hidden, so a new result never starts with a tab already
     * picked.
     */
    private void showBTN(boolean check) {
        iLinearImage.setVisibility((check) ? VISIBLE : GONE);
        tvUpdate.setVisibility(GONE);
        vtTrenxe.setTextColor(Color.WHITE);
        vtTrenxe.setBackgroundResource(R.drawable.border_bg_button_color);
        vtTrenSD.setTextColor(Color.WHITE);
        vtTrenSD.setBackgroundResource(R.drawable.border_bg_button_color);

    }

    /**
     * Uses exact equality, so only the check that sees exactly 30 locks the app. Because onClick's
     * search increments the counter before this runs, the tap whose search brings the counter to
     * 30 triggers the lock, and higher values don't trigger it again.
     */
    private void countdown() {
        // Lock the app once the search counter reaches 30
        if (Config.btCountDown == 30) {
            Utils.LockApp(activity, "Khóa máy");
        }
    }
}
