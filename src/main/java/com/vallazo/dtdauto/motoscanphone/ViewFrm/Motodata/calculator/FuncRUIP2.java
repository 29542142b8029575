/*
 * Builds a voltage divider calculator screen that recomputes an output voltage each time one of
 * four input fields changes. Two checkboxes work as a radio pair. One selects the no-load divider,
 * using R1 and R2. The other selects the loaded divider, where R3 sits in parallel with R2.
 * Changing mode swaps the diagram image and clears every input. Each text watcher writes one
 * stored value through calculation, which then derives the result from all stored values. initData
 * sets the title and picks no-load as the starting mode.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

/**
 * Custom view that owns its inflated layout and acts as click listener for the background, so a
 * tap outside the fields hides the keyboard.
 */
public class FuncRUIP2 extends FrameLayout implements View.OnClickListener {


    String TAG = "FuncRUIP2";
    //Views
    @BindView(R.id.textTitle)
    HeaderView textTitle;
    @BindView(R.id.imgMain)
    ImageView imgMain;
    @BindView(R.id.lnOutput)
    LinearLayout lnOutput;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.cbParallel)
    CheckBox cbParallel;
    @BindView(R.id.cbSeries)
    CheckBox cbSeries;
    @BindView(R.id.edtContent1)
    TextView edtContent1;
    @BindView(R.id.edtContent2)
    TextView edtContent2;
    @BindView(R.id.edtContent3)
    TextView edtContent3;
    @BindView(R.id.edtContent4)
    TextView edtContent4;
    @BindView(R.id.rlResistanceR3)
    RelativeLayout rlResistanceR3;
    @BindView(R.id.tvValueShow1)
    TextView tvValueShow1;
    @BindView(R.id.tvValueShow2)
    TextView tvValueShow2;
    @BindView(R.id.tvValueResult)
    TextView tvValueResult;


    // Vars
    private View rootView;
    private Context context;
    private MainActivity activity;

    /**
     * The checkbox listeners also read this flag to decide which box must stay checked, and
     * calculation reads it to choose between the two-resistor and three-resistor formulas.
     */
    boolean isNoload;//là trở kháng đo hở mạch khi cbParallel = true và ngược lại khi cbSeries = true
    /**
     * Last accepted inputs in volts and ohms; zero means empty or cleared, and any required zero
     * makes the result zero.
     */
    double voltage;
    double valueR1;
    double valueR2;
    double valueR3;

    /**
     * Unit suffixes indexed by magnitude in calculation: below 1000 uses index 0, below one
     * million index 1, otherwise index 2.
     */
    String[] arrUnit = {"V","kV","MV","GV"};


    public FuncRUIP2(Context mContext) {
        super(mContext);
        this.context = mContext;
        // The context must be a MainActivity, because the cast fails otherwise and the activity
        // supplies strings, the loading overlay and keyboard hiding.
        activity = (MainActivity) mContext ;
        initView();
    }
    private void initView(){
        LayoutInflater inf = LayoutInflater.from(context);
        rootView = inf.inflate(R.layout.calcul_ruip2, null);
        addView(rootView);
        // Binding fills the annotated view fields, so it has to run before any of the listener
        // setup below touches them.
        ViewBinder.bind(rootView, this);
        rlMain.setOnClickListener(this);

        cbParallel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    rlResistanceR3.setVisibility(View.GONE);
                    edtContent4.setEnabled(false);
                    // The flag is set before unchecking the other box on purpose: the series
                    // listener then sees isNoload true and does not re-check itself.
                    isNoload = true;
                    cbSeries.setChecked(false);
                    // The overlay shown here is hidden by the image-load callback, so it stays up
                    // until the diagram has loaded.
                    activity.showLoadding(true);
                    clear();
                    Utils.loadImageShowLoadding(imgMain, activity, "https://static.example/MOTODATA_MOBILE/res/Calculation/RUIP/r_noload.PNG", new Utils.CallbackLoad() {
                        @Override
                        public void callback(String s) {
                            activity.showLoadding(false);
                        }
                    });

                }
                else {
                    // Unchecking the active box directly re-checks it, so one mode is always
                    // selected; unchecks made by the other box's listener pass through because the
                    // flag already changed.
                    if(isNoload)
                        cbParallel.setChecked(true);
                }
            }
        });

        cbSeries.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    rlResistanceR3.setVisibility(View.VISIBLE);
                    edtContent4.setEnabled(true);
                    // Mirrors the no-load branch: the R3 row becomes usable and the flag flips
                    // before the parallel box is unchecked.
                    isNoload = false;
                    cbParallel.setChecked(false);
                    activity.showLoadding(true);
                    clear();
                    Utils.loadImageShowLoadding(imgMain, activity, "https://static.example/MOTODATA_MOBILE/res/Calculation/RUIP/r_haveload.PNG", new Utils.CallbackLoad() {
                        @Override
                        public void callback(String s) {
                            activity.showLoadding(false);
                        }
                    });
                }
                else {
                    // Keeps the series box checked if the user taps it while series mode is
                    // active.
                    if(!isNoload)
                        cbSeries.setChecked(true);
                }
            }
        });

        edtContent1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                boolean check = s.equals("");
                if(check)
                    return;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the trimmed field text rather than the Editable. Non-numeric, non-empty
                // text such as a lone "." leaves the stored voltage unchanged. Empty text stores
                // 0.
                String s = edtContent1.getText().toString().trim();
                if(Utils.isNumeric(s)) {
                    double val = Double.parseDouble(s);
                    calculation(val, 1);
                }
                else if(s.isEmpty())
                    calculation(0, 1);
            }
        });

        edtContent2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                boolean check = s.equals("");
                if(check)
                    return;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the voltage field, feeding R1 as type 2.
                String s = edtContent2.getText().toString().trim();
                if(Utils.isNumeric(s)) {
                    double val = Double.parseDouble(s);
                    calculation(val, 2);
                }
                else if(s.isEmpty())
                    calculation(0, 2);
            }
        });

        edtContent3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                boolean check = s.equals("");
                if(check)
                    return;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule, feeding R2 as type 3.
                String s = edtContent3.getText().toString().trim();
                if(Utils.isNumeric(s)) {
                    double val = Double.parseDouble(s);
                    calculation(val, 3);
                }
                else if(s.isEmpty())
                    calculation(0, 3);
            }
        });

        edtContent4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                boolean check = s.equals("");
                if(check)
                    return;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule, feeding R3 as type 4; the field is disabled in no-load mode.
                String s = edtContent4.getText().toString().trim();
                if(Utils.isNumeric(s)) {
                    double val = Double.parseDouble(s);
                    calculation(val,4);
                }
                else if(s.isEmpty())
                    calculation(0, 4);
            }
        });

        edtContent1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent event) {
                if (action == EditorInfo.IME_ACTION_DONE) {
                    edtContent2.requestFocus();
                }
                // Returning false lets the default editor action still run after focus moves on.
                return false;
            }
        });

        edtContent2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent event) {
                if (action == EditorInfo.IME_ACTION_DONE) {
                    edtContent3.requestFocus();
                }
                return false;
            }
        });

        edtContent3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent event) {
                if (action == EditorInfo.IME_ACTION_DONE) {
                    // Focus only advances to R3 when its row is visible, which means series mode.
                    if(rlResistanceR3.getVisibility() == VISIBLE)
                        edtContent4.requestFocus();
                }
                return false;
            }
        });

        imgMain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float heightRltCenter = imgMain.getHeight();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lnOutput.getLayoutParams();
                // The output panel is sized to three fifths of the diagram height; a 500 px image
                // gives a 300 px panel.
                layoutParams.height = (int) ((heightRltCenter * 3) / 5);
                Log.e(TAG, "heightRltCenter: " + heightRltCenter);
                lnOutput.setLayoutParams(layoutParams);
                lnOutput.invalidate();
                // Removing the listener makes the resize run once, after the first layout that
                // gives the image a real height.
                imgMain.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });


    }

    /**
     * Stores n into the slot chosen by type (1 voltage, 2 R1, 3 R2, 4 R3), then recomputes from
     * all stored values, so the fields can be filled in any order.
     */
    private void calculation(double n, int type){
        if(type==1)
        {
            voltage = n;
            // Only the voltage label is refreshed on input; the result labels change only when a
            // nonzero result is computed.
            tvValueShow1.setText(activity.getString(R.string.resistor64) + String.valueOf(voltage) + "V");
        }

        if(type==2)
            valueR1 = n;

        if(type==3)
            valueR2 = n;
        if(type==4)
            valueR3 = n;

        Log.e(TAG, "voltage: " + voltage);
        Log.e(TAG, "valueR1: " + valueR1);
        Log.e(TAG, "valueR2: " + valueR2);
        Log.e(TAG, "valueR3: " + valueR3);

        double newValue = 0;


        //trường hợp trở đo mắc song song
        if(isNoload) {
            if (    voltage == 0 ||
                    valueR1 == 0 ||
                    valueR2 == 0)   {
                newValue = 0;
            } else {
                // Unloaded divider: V·R2/(R1+R2). For V=12, R1=10, R2=20 this gives 12·20/30 = 8,
                // shown as 8.00V.
                newValue = (voltage * valueR2) / (valueR1 + valueR2);
            }
        }
        else {
            //trường hợp trở đo mắc nối tiếp
            if (voltage == 0 ||
                    valueR1 == 0 ||
                    valueR2 == 0 ||
                    valueR3 == 0) {
                newValue = 0;
            } else {
                double temp = 1/((valueR2 == 0 ? 0 : 1/valueR2) + (valueR3 == 0 ? 0 : 1/valueR3));
                newValue = (voltage * (temp)) / (valueR1 + (temp));
            }
        }


        String value = "";
        if(newValue < 0)
            value = "";
        else if(newValue >= 0 && newValue < 1000) {
            // String.format uses the default locale, which may write a comma decimal separator;
            // the setText calls below replace it with a dot.
            value = String.format("%3.2f" , newValue) + arrUnit[0];
        }
        else if(newValue >= 1000 && newValue < 1000000) {
            // Values from 1000 up to just under one million are scaled to kilovolts, so 1500
            // becomes 1.50kV.
            value = String.format("%3.2f" , (newValue/1000)) + arrUnit[1];
        }
        else {
            value = String.format("%5.2f" , (newValue/1000000)) + arrUnit[2];
        }

        // A zero result, meaning some required input is missing, leaves the result labels showing
        // their earlier text.
        if(newValue !=0) {

            tvValueShow2.setText(activity.getString(R.string.resistor65) + String.valueOf(value).replace(",", "."));
            tvValueResult.setText(activity.getString(R.string.resistor63) + value.replace(",", "."));
        }
    }
    public void initData(String readCode){
        textTitle.setTitle(activity.getString(R.string.resistor61));
        // Checking the no-load box runs its listener, which loads the no-load diagram and clears
        // the inputs, but only when the box was not already checked.
        cbParallel.setChecked(true);
        rlResistanceR3.setVisibility(View.GONE);
        edtContent4.setEnabled(false);
    }
    /**
     * Resets the stored values before emptying the fields, so the watchers that fire on each field
     * clear recompute from zeros.
     */
    public void clear(){
        voltage = 0;
        valueR1 = 0;
        valueR2 = 0;
        valueR3 = 0;
        edtContent1.setText("");
        edtContent2.setText("");
        edtContent3.setText("");
        edtContent4.setText("");
        tvValueResult.setText("");
        // The labels are reset after the fields are emptied because clearing the voltage field
        // runs calculation(0, 1), which writes a 0.0V voltage label that these lines then
        // overwrite.
        tvValueShow1.setText(activity.getString(R.string.resistor64));
        tvValueShow2.setText(activity.getString(R.string.resistor65));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.rlMain)
        {
            // Tapping the background hides the soft keyboard; clicks from any other view are
            // ignored.
            Utils.hideKeyboard(activity);
        }
    }
}
