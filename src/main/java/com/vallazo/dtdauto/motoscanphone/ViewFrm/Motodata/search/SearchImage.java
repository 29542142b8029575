/*
 * Shows a vehicle search result as reference pictures: one zoomable main image, up to four
 * category buttons (ODO, ECM, reset, IMMO) and a row of up to five sub-tabs. initData must run
 * first. It stores the SearchModel, shows only the category buttons that have data, loads the
 * starting image and wires the click listeners. Clicking a category highlights it, then either
 * fills the sub-tabs through initBtnSystem or shows the single reset entry; clicking a sub-tab
 * calls showListView, which restyles the tabs and loads that entry's image. strSystem carries the
 * last category label from one click to the next, and each remote image load turns the activity's
 * loading indicator on before the request and off in its callback.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.OdoModel;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.SearchModel;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

/**
 * Acts as the click listener for every button and tab and dispatches on view id. Clicks on the
 * root view and lnMain also arrive here but match no case, so they do nothing.
 */
public class SearchImage extends FrameLayout implements View.OnClickListener {
    /**
     * Target of every image load in this class, whatever mode or tab is active.
     */
    @BindView(R.id.imgImage)
    PhotoView imgImage;
    @BindView(R.id.imgEcu)
    ImageView imgEcu;
    @BindView(R.id.imgReset)
    ImageView imgReset;
    @BindView(R.id.imgOdo)
    ImageView imgOdo;
    @BindView(R.id.imgImmo)
    ImageView imgImmo;

    @BindView(R.id.tvEcu)
    TextView tvEcu;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvOdo)
    TextView tvOdo;
    /**
     * Fourth and fifth sub-tabs; together with tvOdo, tvEcu and tvReset they show list indices 0
     * to 4 in that order.
     */
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    /**
     * Made visible only by showListReset, which puts the reset text in tvContent; the other paths
     * hide it.
     */
    @BindView(R.id.llEcu)
    LinearLayout llEcu;
    @BindView(R.id.tvContent)
    TextView tvContent;
    /**
     * Its padding is cleared by checkVisiblity when ODO, ECM or reset data exists, and nothing in
     * this class restores it.
     */
    @BindView(R.id.horizontalscroll)
    HorizontalScrollView horizontalscroll;
    @BindView(R.id.scrContent)
    HorizontalScrollView scrContent;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    /**
     * changeColorButton casts every child of this layout to ImageView, so it may hold only
     * ImageViews.
     */
    @BindView(R.id.rltBottom)
    LinearLayout rltBottom;
    @BindView(R.id.rltCenter)
    RelativeLayout rltCenter;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    /**
     * showListView casts every child of this layout to TextView, so it may hold only the sub-tab
     * TextViews.
     */
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    private String id;
    private String type;
    private View rootView;
    private String TAG = "SearchImage";
    Animation click_button;
    private MainActivity activity;
    /**
     * Label of the category last passed to initBtnSystem ("ODO", "ECM" or "IMMO"); sub-tab clicks
     * use it to choose which list to read.
     */
    String strSystem;
    private Context context;
    private SearchModel searchModel;
    /**
     * URL templates: the token ten_anh in the first three is replaced by an image name (url for
     * list entries, url1 for the result's own detail image, urlEcutest for the non-search mode),
     * and linkUrlVehicle is a prefix that gets the vehicle id and extension appended.
     */
    private String url = "https://images.example/MOTODATA_MOBILE/res/search/icon/tabOdo/ten_anh.PNG";
    private String url1 = "https://images.example/MOTODATA_MOBILE/res/search/icon/details/ten_anh.PNG";
    private String urlEcutest = "https://images.example/MOTODATA_MOBILE/res/search/icon/ecuTester/ten_anh.PNG";
    private String linkUrlVehicle = "https://images.example/MOTODATA_MOBILE/res/search/icon/sub/";

    /**
     * The context is cast to MainActivity, so this view must be created with a MainActivity or
     * construction throws ClassCastException.
     */
    public SearchImage(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the layout root's own layout parameters; addView then
        // gives it the FrameLayout defaults.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_search_image, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // The annotated fields stay null until this binding runs, so lnMain and every other bound
        // view may only be touched after it.
        ViewBinder.bind(rootView, this);
        lnMain.setOnClickListener(this);
        // Loaded once and reused for every button and tab click.
        click_button = AnimationUtils.loadAnimation(activity, R.anim.click_button);

    }

    /**
     * Hides only the sub-tab row and the reset text panel; the main image and category buttons
     * keep their state.
     */
    public void clearData() {
        scrContent.setVisibility(GONE);
        llEcu.setVisibility(GONE);
    }

    /**
     * Any showSearchImage value other than "showSearchImage" takes the tester path, which hides
     * all four category buttons and loads one fixed image. type and vehiID are stored in fields.
     */
    public void initData(String showSearchImage, SearchModel searchModel, String extension, String type, String vehiID) {
        this.searchModel = searchModel;
        this.type = type;
        this.id = vehiID;
        if (showSearchImage.equals("showSearchImage")) {
            // An id matching no button resets all buttons to the unselected look
            setBackground(99999999);
            checkVisiblity(searchModel.getlOdo(), searchModel.getlEcm(), searchModel.getReset(), searchModel.getlImmo());
            // An empty image name on the model falls back to the vehicle picture, built as prefix
            // + id + "." + extension; for example, vehiID "123" and extension "png" end the URL
            // with "123.png".
            if (!searchModel.getImage().equals("")) {
                activity.showLoadding(true);
                Utils.loadImageShowLoadding(imgImage, activity, url1.replace("ten_anh", searchModel.getImage()), new Utils.CallbackLoad() {
                    @Override
                    public void callback(String Url) {
                        activity.showLoadding(false);
                    }
                });
            } else{
                activity.showLoadding(true);

                Utils.loadImageShowLoadding(imgImage, activity, linkUrlVehicle + vehiID + "." + extension, new Utils.CallbackLoad() {
                    @Override
                    public void callback(String Url) {
                        activity.showLoadding(false);
                    }
                });
            }

        } else {
            checkVisiblity(null, null, null, null);
            activity.showLoadding(true);

            Utils.loadImageShowLoadding(imgImage, activity, urlEcutest.replace("ten_anh", "ECUTESTER_SHi1"), new Utils.CallbackLoad() {
                @Override
                public void callback(String Url) {
                    activity.showLoadding(false);
                }
            });
        }
        // Listeners are attached after both branches, so each mode has them; buttons hidden by
        // checkVisiblity still have listeners but cannot be tapped.
        imgOdo.setOnClickListener(this);
        imgEcu.setOnClickListener(this);
        imgReset.setOnClickListener(this);
        imgImmo.setOnClickListener(this);
        tvOdo.setOnClickListener(this);
        tvEcu.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
    }


    /**
     * Each category button is shown only when its list is non-null and non-empty, or, for reset,
     * when the single entry is non-null.
     */
    private void checkVisiblity(ArrayList<OdoModel> listOdo, ArrayList<OdoModel> listEcm, OdoModel reset, ArrayList<OdoModel> listImmo) {
        if (listOdo == null || listOdo.size() == 0) {
            imgOdo.setVisibility(GONE);
        } else {
            imgOdo.setVisibility(VISIBLE);
        }
        if (listImmo == null || listImmo.size() == 0) {
            imgImmo.setVisibility(GONE);
        } else {
            imgImmo.setVisibility(VISIBLE);
        }
        if (listEcm == null || listEcm.size() == 0) {
            imgEcu.setVisibility(GONE);
        } else {
            imgEcu.setVisibility(VISIBLE);
        }
        if (reset == null) {
            imgReset.setVisibility(GONE);
        } else {
            imgReset.setVisibility(VISIBLE);
        }
        // IMMO data alone does not clear the padding; only ODO, ECM or reset data does.
        if ((listOdo != null && listOdo.size() > 0) || (listEcm != null && listEcm.size() > 0) || reset != null) {
            horizontalscroll.setPadding(0, 0, 0, 0);
        }
    }

    private void showListEcu(ArrayList<OdoModel> listEcu) {
        activity.showLoadding(true);
        Utils.loadImageShowLoadding(imgImage, activity, url.replace("ten_anh", listEcu.get(0).getImage()), new Utils.CallbackLoad() {
            @Override
            public void callback(String Url) {
                activity.showLoadding(false);
            }
        });
        scrContent.setVisibility(GONE);
        llEcu.setVisibility(GONE);
    }

    /**
     * The reset category has a single entry and no sub-tabs: its text goes into tvContent and its
     * image into the main view, and the "update" placeholder is hidden.
     */
    void showListReset(OdoModel reset) {
        scrContent.setVisibility(GONE);
        llEcu.setVisibility(VISIBLE);
        tvUpdate.setVisibility(GONE);
        imgImage.setVisibility(VISIBLE);
        tvContent.setText(reset.getContent());
        activity.showLoadding(true);
        Utils.loadImageShowLoadding(imgImage, activity, url.replace("ten_anh", reset.getImage()), new Utils.CallbackLoad() {
            @Override
            public void callback(String Url) {
                activity.showLoadding(false);
            }
        });
    }

    /**
     * Hides all five tabs first so tabs from the previous category do not remain. List index i
     * maps to the i-th tab; entries with an empty title keep their tab hidden, and entries past
     * index 4 get no tab.
     */
    public void initBtnSystem(String label, ArrayList<OdoModel> list) {
        scrContent.setVisibility(VISIBLE);
        llEcu.setVisibility(GONE);
        strSystem = label;
        tvOdo.setVisibility(GONE);
        tvEcu.setVisibility(GONE);
        tvReset.setVisibility(GONE);

        tv4.setVisibility(GONE);
        tv5.setVisibility(GONE);
        // With exactly one entry the tab row is hidden and that entry is shown directly through
        // showListView as if the first tab were chosen.
        if (list.size() == 1) {
            scrContent.setVisibility(GONE);
            showListView(R.id.tvOdo, label);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getTittle().equals("")) {
                    switch (i) {
                        case 0:
                            tvOdo.setVisibility(VISIBLE);
                            tvOdo.setText(list.get(i).getTittle());
                            break;
                        case 1:
                            tvEcu.setVisibility(VISIBLE);
                            tvEcu.setText(list.get(i).getTittle());
                            break;
                        case 2:
                            tvReset.setVisibility(VISIBLE);
                            tvReset.setText(list.get(i).getTittle());
                            break;
                        case 3:
                            tv4.setVisibility(VISIBLE);
                            tv4.setText(list.get(i).getTittle());
                            break;
                        case 4:
                            tv5.setVisibility(VISIBLE);
                            tv5.setText(list.get(i).getTittle());
                            break;
                    }
                }
            }
            // Picks the first entry with a non-empty image name and highlights its tab. For
            // example, images "", "" and "abc" load "abc" and highlight tvReset. Indices 0 and 1
            // are read without a size check; later indices are checked against the size. If no
            // entry has an image, no tab is highlighted and the main view keeps its current
            // picture.
            if (!list.get(0).getImage().equals("")) {
                loadImage(list.get(0).getImage());
                showListView(R.id.tvOdo, label);
            } else if (!list.get(1).getImage().equals("")) {
                loadImage(list.get(1).getImage());
                showListView(R.id.tvEcu, label);
            } else if (list.size() > 2 && !list.get(2).getImage().equals("")) {
                loadImage(list.get(2).getImage());
                showListView(R.id.tvReset, label);
            } else if (list.size() > 3 && !list.get(3).getImage().equals("")) {
                loadImage(list.get(3).getImage());
                showListView(R.id.tv4, label);
            } else if (list.size() > 4 && !list.get(4).getImage().equals("")) {
                loadImage(list.get(4).getImage());
                showListView(R.id.tv5, label);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each category click runs the same steps: animate, swap icons with setBackground,
        // recolour backgrounds with changeColorButton, then fill the content. Sub-tab clicks reuse
        // the category saved in strSystem.
        switch (v.getId()) {
            case R.id.imgImmo:
                v.startAnimation(click_button);
                setBackground(v.getId());
                changeColorButton(v.getId());
                initBtnSystem("IMMO", searchModel.getlImmo());
                break;
            case R.id.imgEcu:
                v.startAnimation(click_button);
                setBackground(v.getId());
                changeColorButton(v.getId());
                initBtnSystem("ECM", searchModel.getlEcm());
                break;
            case R.id.imgReset:
                v.startAnimation(click_button);
                setBackground(v.getId());
                changeColorButton(v.getId());
                // Reset goes to showListReset instead of initBtnSystem because it holds one entry,
                // not a list.
                showListReset(searchModel.getReset());
                break;
            case R.id.imgOdo:
                v.startAnimation(click_button);
                setBackground(v.getId());
                changeColorButton(v.getId());
                initBtnSystem("ODO", searchModel.getlOdo());
                break;
            case R.id.tvOdo:
            case R.id.tvEcu:
            case R.id.tvReset:
            case R.id.tv4:
            case R.id.tv5:
                v.startAnimation(click_button);
                showListView(v.getId(), strSystem);
                break;
        }
    }

    /**
     * Walks every child of rltBottom: the one whose id matches gets the white background and the
     * rest get the coloured one.
     */
    private void changeColorButton(int id) {
        for (int i = 0; i < rltBottom.getChildCount(); i++) {
            ImageView textView = (ImageView) rltBottom.getChildAt(i);
            if (textView.getId() != id) {
                textView.setBackgroundResource(R.drawable.border_bg_button_color);
            } else {
                textView.setBackgroundResource(R.drawable.border_bg_button_white);
            }
        }
    }

    /**
     * The selected category button gets the white background and its plain icon, and the other
     * three get the coloured background and their icons ending in "1". An id matching no case
     * reaches default and leaves all four unselected.
     */
    private void setBackground(int id) {
        switch (id) {
            case R.id.imgEcu:
                imgEcu.setBackgroundResource(R.drawable.border_bg_button_white);
                imgEcu.setImageResource(R.drawable.btn_ecu);
                imgOdo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgOdo.setImageResource(R.drawable.btn_odo1);
                imgImmo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgImmo.setImageResource(R.drawable.btn_immo1);
                imgReset.setBackgroundResource(R.drawable.border_bg_button_color);
                imgReset.setImageResource(R.drawable.btn_reset1);
                break;
            case R.id.imgOdo:
                imgOdo.setBackgroundResource(R.drawable.border_bg_button_white);
                imgOdo.setImageResource(R.drawable.btn_odo);
                imgEcu.setBackgroundResource(R.drawable.border_bg_button_color);
                imgEcu.setImageResource(R.drawable.btn_ecu1);
                imgImmo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgImmo.setImageResource(R.drawable.btn_immo1);
                imgReset.setBackgroundResource(R.drawable.border_bg_button_color);
                imgReset.setImageResource(R.drawable.btn_reset1);
                break;
            case R.id.imgReset:
                imgReset.setBackgroundResource(R.drawable.border_bg_button_white);
                imgReset.setImageResource(R.drawable.btn_reset);
                imgImmo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgImmo.setImageResource(R.drawable.btn_immo1);
                imgEcu.setBackgroundResource(R.drawable.border_bg_button_color);
                imgEcu.setImageResource(R.drawable.btn_ecu1);
                imgOdo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgOdo.setImageResource(R.drawable.btn_odo1);
                break;
            case R.id.imgImmo:
                imgImmo.setBackgroundResource(R.drawable.border_bg_button_white);
                imgImmo.setImageResource(R.drawable.btn_immo);
                imgEcu.setBackgroundResource(R.drawable.border_bg_button_color);
                imgEcu.setImageResource(R.drawable.btn_ecu1);
                imgOdo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgOdo.setImageResource(R.drawable.btn_odo1);
                imgReset.setBackgroundResource(R.drawable.border_bg_button_color);
                imgReset.setImageResource(R.drawable.btn_reset1);
                break;
            default:
                imgReset.setBackgroundResource(R.drawable.border_bg_button_color);
                imgReset.setImageResource(R.drawable.btn_reset1);
                imgImmo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgImmo.setImageResource(R.drawable.btn_immo1);
                imgEcu.setBackgroundResource(R.drawable.border_bg_button_color);
                imgEcu.setImageResource(R.drawable.btn_ecu1);
                imgOdo.setBackgroundResource(R.drawable.border_bg_button_color);
                imgOdo.setImageResource(R.drawable.btn_odo1);
                break;
        }
    }

    /**
     * Highlights the chosen tab with black text on a transparent background; every other tab gets
     * white text on the coloured border. Each tab is sized to one third of rltCenter's current
     * width, so three tabs fill the visible row and a fourth or fifth is reached by scrolling;
     * with rltCenter 900 px wide, each tab is 300 px.
     */
    private void showListView(int idTextView, String text) {
        for (int i = 0; i < llBottom.getChildCount(); i++) {
            TextView textView = (TextView) llBottom.getChildAt(i);
            if (textView.getId() != idTextView) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.border_bg_button_color);
            } else {
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundColor(0x00FFFFFF);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.width = rltCenter.getWidth() / 3;
            textView.setLayoutParams(params);
            textView.invalidate();
        }
        ArrayList<OdoModel> listOdo;
        // The label chooses the category list; any other label leaves the list null.
        if (text.equals("ODO")) {
            listOdo = searchModel.getlOdo();
        } else if (text.equals("ECM")) {
            listOdo = searchModel.getlEcm();
        } else if (text.equals("IMMO")) {
            listOdo = searchModel.getlImmo();
        } else {
            listOdo = null;
        }
        // This marker image means the data is shown as a notice dialog instead of a picture
        if (listOdo.get(0).getImage().equals("_show_dialog_")) {
            UtilDialog.showPupupPublic(activity, false, activity.getString(R.string.notiODO), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {

                }
            });
        } else {
            // Maps the tab id to list index 0 to 4, the same order initBtnSystem used to fill the
            // tabs.
            switch (idTextView) {
                case R.id.tvOdo:
                    loadImage(listOdo.get(0).getImage());
                    break;
                case R.id.tvEcu:
                    loadImage(listOdo.get(1).getImage());
                    break;
                case R.id.tvReset:
                    loadImage(listOdo.get(2).getImage());
                    break;
                case R.id.tv4:
                    loadImage(listOdo.get(3).getImage());
                    break;
                case R.id.tv5:
                    loadImage(listOdo.get(4).getImage());
                    break;
            }
        }
    }

    /**
     * An empty image name shows the "update" placeholder and hides both the image and the reset
     * panel. Otherwise the image is requested and made visible at once, so the view appears while
     * the loading indicator is still showing.
     */
    private void loadImage(String image) {
        if (image.equals("")) {
            tvUpdate.setVisibility(VISIBLE);
            llEcu.setVisibility(GONE);
            imgImage.setVisibility(GONE);

        } else {
            // A white background sits behind the picture, so transparent parts and any area the
            // picture does not cover show white.
            imgImage.setBackgroundColor(Color.WHITE);
            activity.showLoadding(true);

            Utils.loadImageShowLoadding(imgImage, activity, url.replace("ten_anh", image), new Utils.CallbackLoad() {
                @Override
                public void callback(String Url) {
                    activity.showLoadding(false);
                }
            });
            tvUpdate.setVisibility(GONE);
            imgImage.setVisibility(VISIBLE);
        }
    }


}
