/*
 * Shows a connector pin diagram for one motorcycle model inside a frame, and lets the user switch
 * between up to three diagrams (ECM, ABS, SMK) with image buttons. initData picks the first option
 * the model offers. Both initData and onClick go through setBackground, which loads the chosen
 * picture into imgImage. On the next layout pass it sizes the pin grid overlay from the image
 * view's size and attaches an adapter chosen by the model's pin type string. setBackgroundBtn
 * restyles the three buttons so that one looks selected. Each switch also writes the model name
 * plus a suffix into the static Config.nameMotoPinECM, and the pin adapters receive the two text
 * views to fill in.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.PinEcm32Adapter;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.PinEcmAb2019Adapter;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.PinEcmAdapter;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.PinEcmDoubleAdapter;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.PinEcmYamahaType1Adapter;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.SearchModel;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

/**
 * The view is its own click listener, so every view registered in initView routes into onClick.
 * onClick acts only on the three option buttons; any other view's click just clears the two pin
 * text views.
 */
public class SearchEcm extends FrameLayout implements View.OnClickListener {

    /**
     * Grid of pin cells drawn over the diagram image. Its width and height are set from the scale
     * factor each time setBackground's layout listener runs.
     */
    @BindView(R.id.rltCenter)
    RecyclerView recyclerView;
    /**
     * pie is the scale factor between the image view and a 400x600 reference size. The two
     * BackgroungPie values are the grid size in pixels, pie times the per-connector reference
     * dimensions. The RltCenter pair holds the measured size of imgImage.
     */
    float pie, heightBackgroungPie, widthBackgroungPie, heightRltCenter, widthRltCenter;
    /**
     * Passed to every pin adapter, which can write pin text into it. onClick and clearData blank
     * it.
     */
    @BindView(R.id.txtPinContent)
    TextView txtPinContent;
    /**
     * Also handed to the pin adapters, together with txtPinContent, and cleared at the same
     * points.
     */
    @BindView(R.id.txtPinColor)
    TextView txtPinColor;
    /**
     * imgECM, imgABS and imgSMK are the three option buttons. initData hides those the model
     * lacks, and setBackgroundBtn swaps their drawables to mark the active one.
     */
    @BindView(R.id.imgECM)
    ImageView imgECM;
    @BindView(R.id.imgABS)
    ImageView imgABS;
    @BindView(R.id.imgSMK)
    ImageView imgSMK;
    /**
     * Holds the downloaded pin diagram. Its laid-out size drives the scale factor pie.
     */
    @BindView(R.id.imgImage)
    ImageView imgImage;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    @BindView(R.id.rltCenlnBtnClickter)
    RelativeLayout rltCenlnBtnClickter;
    /**
     * Set by initData. setBackground dereferences it, so initData must run before any option click
     * or direct setBackground call, or a NullPointerException follows.
     */
    SearchModel searchModel;
    Animation click_button;
    /**
     * Both start as empty strings so the equals checks in setBackground never run on null.
     * imgDetail keeps its last value when the newly chosen option has an empty image name, so the
     * previous picture is loaded again.
     */
    String nameMoto = "", imgDetail = "";
    /**
     * One field per adapter class. The Yamaha field is reused for all the Yamaha variants, and
     * each switch replaces whichever field the matched case assigns.
     */
    PinEcmAdapter adapter;
    PinEcm32Adapter pinEcm32Adapter;
    PinEcmYamahaType1Adapter adapterYamahaType1;
    PinEcmDoubleAdapter pinEcmDoubleAdapter;
    PinEcmAb2019Adapter pinEcmAb2019Adapter;
    /**
     * URL template. setBackground builds the image address by replacing a placeholder segment in
     * it with the image name from the model.
     */
    String url = "https://pinimages.example/MOTODATA_MOBILE/res/search/icon/searchpinTab/ten_anh_en.PNG";

    private Context context;
    private View rootView;
    private MainActivity activity;


    /**
     * The cast means the context must be a MainActivity, otherwise a ClassCastException is thrown
     * before any view is built.
     */
    public SearchEcm(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    /**
     * Inflates the layout without a parent and adds it as the only child. ViewBinder.bind must run
     * before the listener lines below, because they dereference the fields it fills.
     */
    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_search_ecm, null);
        addView(rootView);
        // The root view and lnMain get this listener too, so clicks on them reach onClick, which
        // only clears the pin texts for them.
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        lnMain.setOnClickListener(this);
        rltCenlnBtnClickter.setOnClickListener(this);
        // Loaded once and reused for each option button press in onClick.
        click_button = AnimationUtils.loadAnimation(activity, R.anim.click_button);
        imgECM.setOnClickListener(this);
        imgABS.setOnClickListener(this);
        imgSMK.setOnClickListener(this);


    }

    /**
     * Blanks both pin texts and deselects every option button. The diagram image and the grid
     * adapter are left as they are.
     */
    public void clearData() {
        txtPinContent.setText("");
        txtPinColor.setText("");
        // When 999999 matches none of the three button ids, setBackgroundBtn falls into its final
        // else branch, which shows all three buttons in the unselected style.
        setBackgroundBtn(999999);
    }

    /**
     * getOptionPin must be non-null, because contains is called on it directly. The options are
     * tested in the fixed order ecm, abs, smk, and the first one present becomes the active
     * diagram. For example, an option string containing "abs" and "smk" but not "ecm" shows the
     * ABS diagram with the ABS button selected.
     */
    public void initData(SearchModel searchModel, String nameMoto) {


        this.searchModel = searchModel;
        this.nameMoto = nameMoto;
        // Each button is shown only when its key appears anywhere in the option string, because
        // contains is a plain substring test.
        imgECM.setVisibility(searchModel.getOptionPin().contains("ecm") ? VISIBLE : GONE);
        imgABS.setVisibility(searchModel.getOptionPin().contains("abs") ? VISIBLE : GONE);
        imgSMK.setVisibility(searchModel.getOptionPin().contains("smk") ? VISIBLE : GONE);
        // If no key is present, nothing is loaded, no button is styled, and Config.nameMotoPinECM
        // keeps whatever value it had before.
        if (searchModel.getOptionPin().contains("ecm")) {
            setBackground("ECM");
            setBackgroundBtn(R.id.imgECM);
            // For a model name "X" this stores "X_ECM". The same pattern with "_ABS" and "_SMK"
            // appears below and in onClick.
            Config.nameMotoPinECM = nameMoto + "_" + "ECM";
        } else if (searchModel.getOptionPin().contains("abs")) {
            setBackground("ABS");
            setBackgroundBtn(R.id.imgABS);
            Config.nameMotoPinECM = nameMoto + "_" + "ABS";
        } else if (searchModel.getOptionPin().contains("smk")) {
            setBackground("SMK");
            setBackgroundBtn(R.id.imgSMK);
            Config.nameMotoPinECM = nameMoto + "_" + "SMK";
        }
        // The hint text is set after setBackground, so the pin content view shows this instruction
        // until the user taps a pin.
        txtPinContent.setText(activity.getString(R.string.huongdan_2));

    }

    @Override
    public void onClick(View view) {
        // Clears the texts for any click, including the root view and the layout containers,
        // before looking at which view was clicked.
        txtPinContent.setText("");
        txtPinColor.setText("");
        int id = view.getId();
        // Each branch repeats the initData steps for one option: it loads the diagram, records the
        // name suffix, plays the press animation and restyles the buttons. Clicking the already
        // active button reloads the same diagram.
        if (id == R.id.imgECM) {
            setBackground("ECM");
            Config.nameMotoPinECM = nameMoto + "_" + "ECM";
            view.startAnimation(click_button);
            setBackgroundBtn(view.getId());
        } else if (id == R.id.imgABS) {
            setBackground("ABS");
            Config.nameMotoPinECM = nameMoto + "_" + "ABS";
            view.startAnimation(click_button);
            setBackgroundBtn(view.getId());
        } else if (id == R.id.imgSMK) {
            setBackground("SMK");
            Config.nameMotoPinECM = nameMoto + "_" + "SMK";
            view.startAnimation(click_button);
            setBackgroundBtn(view.getId());
        }
    }

    /**
     * Loads the diagram image right away, then waits for a layout pass to size and fill the pin
     * grid. Strings other than "ECM", "ABS" or "SMK" leave imgDetail unchanged and match no branch
     * in the listener, so only the old image is reloaded.
     */
    public void setBackground(String typeSearchPin) {

        if (typeSearchPin.equals("ECM")) {
            // An empty image name for this option keeps the previous imgDetail instead of clearing
            // it.
            if (!searchModel.getImgEcmPin().equals("")) {
                imgDetail = searchModel.getImgEcmPin();
            }
        } else if (typeSearchPin.equals("ABS")) {
            if (!searchModel.getImgAbsPin().equals("")) {
                imgDetail = searchModel.getImgAbsPin();
            }
        } else if (typeSearchPin.equals("SMK")) {
            if (!searchModel.getImgImmoPin().equals("")) {
                imgDetail = searchModel.getImgImmoPin();
            }
        }

        // No request is made while imgDetail is still the initial empty string.
        if (!imgDetail.equals("")) {
            // The two branches differ only in the placeholder replaced. With an image name "X",
            // the "vi" branch replaces the whole placeholder, giving ".../X.PNG". The other branch
            // replaces only its prefix, so the "_en" part stays and gives ".../X_en.PNG".
            if (Config.language.equals("vi")) {
                // The loading indicator is switched on before the request, and the callback
                // switches it off, whatever string the loader passes back.
                activity.showLoadding(true);
                Utils.loadImageShowLoadding(imgImage, activity, url.replace("ten_anh_en", imgDetail), new Utils.CallbackLoad() {
                    @Override
                    public void callback(String stringCallback) {
                        activity.showLoadding(false);
                    }
                });
            } else {
                activity.showLoadding(true);
                Utils.loadImageShowLoadding(imgImage, activity, url.replace("ten_anh", imgDetail), new Utils.CallbackLoad() {
                    @Override
                    public void callback(String stringCallback) {
                        activity.showLoadding(false);
                    }
                });
            }
        }


        // A new listener is added on every call and removes itself after its first run. It
        // measures imgImage only after layout, because getWidth and getHeight return zero before
        // the view is laid out.
        imgImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                widthRltCenter = imgImage.getWidth();
                heightRltCenter = imgImage.getHeight();
                // scale factor of the shown image against its 400x600 reference size
                if ((float) heightRltCenter * 2 / 3 < widthRltCenter) {
                    pie = heightRltCenter / 600.0F;
                } else {
                    pie = widthRltCenter / 400.0F;
                }
                // The cast assumes the recycler sits in a RelativeLayout. The params object is
                // changed and then set back on the view in every case.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                if (typeSearchPin.equals("ECM")) {
                    // Each case sets the grid to pie times fixed reference dimensions, then picks
                    // an adapter class and a column count for that connector type. An unknown type
                    // string matches no case, so the grid keeps its previous size and adapter.
                    switch (searchModel.getTypeECMPin()) {
                        case "HONDA32Pin":
                            // With pie 2.0 this grid is 224 px wide and 974 px tall, and the
                            // float-to-int casts truncate any fraction.
                            heightBackgroungPie = pie * 487;
                            widthBackgroungPie = pie * 112;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            // This adapter receives the model's type string, so the same class
                            // also serves the 48-pin, ABS and SMK cases below with different
                            // layouts.
                            pinEcm32Adapter = new PinEcm32Adapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, searchModel.getTypeECMPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            recyclerView.setAdapter(pinEcm32Adapter);
                            break;

                        // The Yamaha cases share PinEcmYamahaType1Adapter and pass it a literal
                        // variant name equal to the case label. Only the reference size and the
                        // column count of 2 or 3 differ between them.
                        case "YAMAHAType1":
                            heightBackgroungPie = pie * 390;
                            widthBackgroungPie = pie * 101;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapterYamahaType1 = new PinEcmYamahaType1Adapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, "YAMAHAType1");
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(adapterYamahaType1);
                            break;

                        case "YAMAHAType2":
                            heightBackgroungPie = pie * 540;
                            widthBackgroungPie = pie * 60;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapterYamahaType1 = new PinEcmYamahaType1Adapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, "YAMAHAType2");
                            // Logs only the item count at error level, and the next few Yamaha
                            // cases do the same. It does not change the layout.
                            Log.e("searchObject", "onGlobalLayout: " + searchModel.getEcmPinItemModels().size());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            recyclerView.setAdapter(adapterYamahaType1);
                            break;

                        case "YAMAHAType3":
                            heightBackgroungPie = pie * 474;
                            widthBackgroungPie = pie * 96;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapterYamahaType1 = new PinEcmYamahaType1Adapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, "YAMAHAType3");
                            Log.e("searchObject", "onGlobalLayout: " + searchModel.getEcmPinItemModels().size());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(adapterYamahaType1);
                            break;

                        case "YAMAHAType4":
                            heightBackgroungPie = pie * 529;
                            widthBackgroungPie = pie * 98;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapterYamahaType1 = new PinEcmYamahaType1Adapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, "YAMAHAType4");
                            Log.e("searchObject", "onGlobalLayout: " + searchModel.getEcmPinItemModels().size());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(adapterYamahaType1);
                            break;

                        case "YAMAHAType5":
                            heightBackgroungPie = pie * 503;
                            widthBackgroungPie = pie * 110;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapterYamahaType1 = new PinEcmYamahaType1Adapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, "YAMAHAType5");
                            Log.e("searchObject", "onGlobalLayout: " + searchModel.getEcmPinItemModels().size());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(adapterYamahaType1);
                            break;

                        case "YAMAHAType18Pin":
                            heightBackgroungPie = pie * 428;
                            widthBackgroungPie = pie * 94;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapterYamahaType1 = new PinEcmYamahaType1Adapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, "YAMAHAType18Pin");
                            Log.e("searchObject", "onGlobalLayout: " + searchModel.getEcmPinItemModels().size());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            recyclerView.setAdapter(adapterYamahaType1);
                            break;

                        case "YAMAHAType24Pin":
                            heightBackgroungPie = pie * 339;
                            widthBackgroungPie = pie * 124;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapterYamahaType1 = new PinEcmYamahaType1Adapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, "YAMAHAType24Pin");
                            Log.e("searchObject", "onGlobalLayout: " + searchModel.getEcmPinItemModels().size());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(adapterYamahaType1);
                            break;

                        // "HONDA" and "HONDAReverse" use the same 101x390 reference size and three
                        // columns. Any difference in drawing comes from the type string handed to
                        // PinEcmAdapter.
                        case "HONDA":
                            heightBackgroungPie = pie * 390;
                            widthBackgroungPie = pie * 101;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapter = new PinEcmAdapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, searchModel.getTypeECMPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(adapter);
                            break;

                        case "HONDAReverse":
                            heightBackgroungPie = pie * 390;
                            widthBackgroungPie = pie * 101;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapter = new PinEcmAdapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, searchModel.getTypeECMPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(adapter);
                            break;

                        // This is the only PinEcmAdapter case with two columns. Its 65-unit
                        // reference width is narrow, so at pie 2.0 the grid is 130 px wide.
                        case "Honda36Pin":
                            heightBackgroungPie = pie * 525;
                            widthBackgroungPie = pie * 65;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapter = new PinEcmAdapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, searchModel.getTypeECMPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            recyclerView.setAdapter(adapter);
                            break;


                        // The 48-pin layout reuses PinEcm32Adapter with three columns, whereas the
                        // 32-pin case uses two.
                        case "Honda48Pin":
                            heightBackgroungPie = pie * 445;
                            widthBackgroungPie = pie * 120;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            pinEcm32Adapter = new PinEcm32Adapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, searchModel.getTypeECMPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(pinEcm32Adapter);
                            break;

                        // The two HONDA2ECM cases use the double adapter, which gets the same
                        // arguments as the others, including the type string.
                        case "HONDA2ECM":
                            heightBackgroungPie = pie * 450;
                            widthBackgroungPie = pie * 88;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            pinEcmDoubleAdapter = new PinEcmDoubleAdapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, searchModel.getTypeECMPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(pinEcmDoubleAdapter);
                            break;


                        case "HONDA2ECM66Pin":
                            heightBackgroungPie = pie * 545;
                            widthBackgroungPie = pie * 95;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            pinEcmDoubleAdapter = new PinEcmDoubleAdapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, searchModel.getTypeECMPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(pinEcmDoubleAdapter);
                            break;

                        // PinEcmAb2019Adapter is the only adapter built without a type string.
                        // This case also has the widest reference grid, 166 units.
                        case "HONDAAb2019":
                            heightBackgroungPie = pie * 493;
                            widthBackgroungPie = pie * 166;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            pinEcmAb2019Adapter = new PinEcmAb2019Adapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent);
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(pinEcmAb2019Adapter);
                            break;

                        // This case uses the same adapter class and column count as "HONDA", with
                        // its own reference size of 100x420.
                        case "HONDASH39Pin":
                            heightBackgroungPie = pie * 420;
                            widthBackgroungPie = pie * 100;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapter = new PinEcmAdapter(activity, pie, searchModel.getEcmPinItemModels(), txtPinColor, txtPinContent, searchModel.getTypeECMPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(adapter);
                            break;
                    }

                } else if (typeSearchPin.equals("ABS")) {
                    // The ABS cases read getAbsPinItems and getTypeAbsPin instead of the ECM list
                    // and type. Only three type strings are handled.
                    switch (searchModel.getTypeAbsPin()) {
                        case "YAMAHAAbs16Pin":
                            heightBackgroungPie = pie * 420;
                            widthBackgroungPie = pie * 105;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapterYamahaType1 = new PinEcmYamahaType1Adapter(activity, pie, searchModel.getAbsPinItems(), txtPinColor, txtPinContent, searchModel.getTypeAbsPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            recyclerView.setAdapter(adapterYamahaType1);
                            break;

                        // The two Honda ABS layouts share a 158-unit width and two columns, and
                        // differ only in height: 351 against 465 units.
                        case "HondaAbs16Pin":
                            heightBackgroungPie = pie * 351;
                            widthBackgroungPie = pie * 158;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            pinEcm32Adapter = new PinEcm32Adapter(activity, pie, searchModel.getAbsPinItems(), txtPinColor, txtPinContent, searchModel.getTypeAbsPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            recyclerView.setAdapter(pinEcm32Adapter);
                            break;
                        case "HondaAbs18Pin":
                            heightBackgroungPie = pie * 465;
                            widthBackgroungPie = pie * 158;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            pinEcm32Adapter = new PinEcm32Adapter(activity, pie, searchModel.getAbsPinItems(), txtPinColor, txtPinContent, searchModel.getTypeAbsPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            recyclerView.setAdapter(pinEcm32Adapter);
                            break;
                    }
                } else if (typeSearchPin.equals("SMK")) {
                    // The SMK option reads the immo item list and immo type from the model, which
                    // matches the image name taken from getImgImmoPin above.
                    switch (searchModel.getTypeImmoPin()) {
                        case "HONDA20Pin2Ecm":
                            heightBackgroungPie = pie * 506;
                            widthBackgroungPie = pie * 86;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            pinEcm32Adapter = new PinEcm32Adapter(activity, pie, searchModel.getImmoPinItems(), txtPinColor, txtPinContent, searchModel.getTypeImmoPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            recyclerView.setAdapter(pinEcm32Adapter);
                            break;

                        // The 33-pin and 21-pin SMK layouts use three columns, while the 20-pin
                        // and Yamaha 12-pin layouts use two.
                        case "HONDASmk33Pin":
                            heightBackgroungPie = pie * 408;
                            widthBackgroungPie = pie * 158;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            pinEcm32Adapter = new PinEcm32Adapter(activity, pie, searchModel.getImmoPinItems(), txtPinColor, txtPinContent, searchModel.getTypeImmoPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(pinEcm32Adapter);
                            break;
                        case "HONDASmk21Pin":
                            heightBackgroungPie = pie * 420;
                            widthBackgroungPie = pie * 152;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            pinEcm32Adapter = new PinEcm32Adapter(activity, pie, searchModel.getImmoPinItems(), txtPinColor, txtPinContent, searchModel.getTypeImmoPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            recyclerView.setAdapter(pinEcm32Adapter);
                            break;

                        // This is the only SMK case that uses the Yamaha adapter. It passes the
                        // model's immo type string through unchanged.
                        case "YAMAHASmk12Pin":
                            heightBackgroungPie = pie * 354;
                            widthBackgroungPie = pie * 117;
                            params.width = (int) widthBackgroungPie;
                            params.height = (int) heightBackgroungPie;
                            recyclerView.setLayoutParams(params);
                            adapterYamahaType1 = new PinEcmYamahaType1Adapter(activity, pie, searchModel.getImmoPinItems(), txtPinColor, txtPinContent, searchModel.getTypeImmoPin());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            recyclerView.setAdapter(adapterYamahaType1);
                            break;

                    }

                }
                // Unregistering here makes the sizing run once per setBackground call instead of
                // on every later layout pass. Each call still leaves one listener that fires on
                // the next layout.
                imgImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }


    /**
     * Restyles all three buttons on every call, giving the one matching viewId the white
     * background and active icon and the other two the colored background and alternate icon. Any
     * other id resets all three.
     */
    public void setBackgroundBtn(int viewId) {
        if (viewId == R.id.imgECM) {
            imgECM.setBackgroundResource(R.drawable.border_bg_button_white);
            imgECM.setImageResource(R.drawable.btn_engine);

            imgABS.setBackgroundResource(R.drawable.border_bg_button_color);
            imgABS.setImageResource(R.drawable.btn_abs1);

            imgSMK.setBackgroundResource(R.drawable.border_bg_button_color);
            imgSMK.setImageResource(R.drawable.btn_immo1);
        } else if (viewId == R.id.imgABS) {
            imgABS.setBackgroundResource(R.drawable.border_bg_button_white);
            imgABS.setImageResource(R.drawable.btn_abs);

            imgECM.setBackgroundResource(R.drawable.border_bg_button_color);
            imgECM.setImageResource(R.drawable.btn_engine1);

            imgSMK.setBackgroundResource(R.drawable.border_bg_button_color);
            imgSMK.setImageResource(R.drawable.btn_immo1);
        } else if (viewId == R.id.imgSMK) {
            imgSMK.setBackgroundResource(R.drawable.border_bg_button_white);
            imgSMK.setImageResource(R.drawable.btn_immo);

            imgECM.setBackgroundResource(R.drawable.border_bg_button_color);
            imgECM.setImageResource(R.drawable.btn_engine1);

            imgABS.setBackgroundResource(R.drawable.border_bg_button_color);
            imgABS.setImageResource(R.drawable.btn_abs1);
        } else {
            // Reached from clearData, and for any id other than the three buttons. No button is
            // marked active after this.
            imgECM.setBackgroundResource(R.drawable.border_bg_button_color);
            imgECM.setImageResource(R.drawable.btn_engine1);

            imgABS.setBackgroundResource(R.drawable.border_bg_button_color);
            imgABS.setImageResource(R.drawable.btn_abs1);

            imgSMK.setBackgroundResource(R.drawable.border_bg_button_color);
            imgSMK.setImageResource(R.drawable.btn_immo1);
        }

    }


}
