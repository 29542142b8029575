/*
 * Hosts a calculator panel that picks a resistor for raising or lowering a regulated voltage,
 * driven by three chained spinners. initData chooses the mode; in the raising mode spinner3's
 * resistor pick fills spinner1 with start voltages, while in the lowering mode spinner1 is filled
 * at once and spinner3's row is hidden. Each spinner1 pick rebuilds spinner2's list of voltage
 * changes in 0.5 V steps, and a spinner2 pick computes a resistance, passes it to
 * FuncLEDString.showText and writes the returned text into the result views. In the lowering mode
 * that callback also stores the values that onClick later shows in a result dialog.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Spinner.AdjustSensorAdapterSpinner;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class FuncRegulating extends FrameLayout implements View.OnClickListener {
    String TAG = "FuncRegulating";
    private Context context;
    private MainActivity activity;
    private View rootView;
    /**
     * Up-down animation looped on imgHand for as long as the view lives; the hand itself stays
     * hidden until a lowering-mode result exists.
     */
    private Animation click_button;
    @BindView(R.id.textTitle)
    HeaderView textTitle;
    @BindView(R.id.btnPDF)
    TextView btnPDF;

    @BindView(R.id.imgMain)
    ImageView imgMain;

    @BindView(R.id.tvContent1)
    TextView tvContent1;
    @BindView(R.id.tvContent2)
    TextView tvContent2;
    @BindView(R.id.tvContent3)
    TextView tvContent3;
    @BindView(R.id.titleContent3)
    TextView titleContent3;

    @BindView(R.id.tvContent3Center)
    TextView tvContent3Center;

    @BindView(R.id.titleContent3Center)
    TextView titleContent3Center;

    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.spinner3)
    Spinner spinner3;

    @BindView(R.id.tvSpinner1)
    TextView tvSpinner1;
    @BindView(R.id.tvSpinner2)
    TextView tvSpinner2;
    @BindView(R.id.tvSpinner3)
    TextView tvSpinner3;

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.rlMainSpinner3)
    LinearLayout rlMainSpinner3;

    @BindView(R.id.imgHand)
    ImageView imgHand;

    /**
     * Mode key, either "regulating_up" or "regulating_down", set by initData; it is null until
     * then, and getArrValue calls equals on it.
     */
    String option;

    /**
     * Start voltage in volts parsed from spinner1; setValueR also forces it to 10.
     */
    float temperature1;

    /**
     * Backing lists for spinner1, spinner3 and spinner2 in that order; listeners index them by
     * spinner position, so each list must match what its adapter was last given.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    ArrayList<String> arrayListR = new ArrayList<>();
    ArrayList<String> arrayListChange = new ArrayList<>();
    AdjustSensorAdapterSpinner adapter1;
    AdjustSensorAdapterSpinner adapter2;
    AdjustSensorAdapterSpinner adapter3;

    /**
     * Voltage change in volts parsed from spinner2.
     */
    float temperature2;
    /**
     * Resistor value in kilo-ohms from spinner3, or 999999 when the resistor24 entry is chosen.
     */
    float temperatureR;
    float heso;


    /**
     * Values for the result dialog, filled only in the lowering mode; an empty R11 means there is
     * nothing to show.
     */
    String textShow1;
    String strR1;
    String R11;
    String R21;

    String congsuat11;
    String congsuat22;
    /**
     * Drawable resource id for the dialog's power icon, 0 when no result is stored.
     */
    int drawableCongSuat1;


    /**
     * The context is cast to MainActivity, so constructing this view from any other context throws
     * ClassCastException.
     */
    public FuncRegulating(Context context) {
        super(context);
        this.context = context;
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and added by hand; ViewBinder must run before any listener is
        // set, because the bound fields are null until then.
        rootView = LayoutInflater.from(context).inflate(R.layout.calcul_regulating, null);
        addView(rootView);
        ViewBinder.bind(rootView, this);
        rlMain.setOnClickListener(this);
        btnPDF.setOnClickListener(this);
        imgHand.setOnClickListener(this);
        titleContent3Center.setOnClickListener(this);
        tvContent3Center.setOnClickListener(this);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setValueR(arrayListR.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // spinner3 gets the placeholder at index 0, one entry per whole kilo-ohm from 10 to 50 (41
        // entries), and resistor24 last, 43 entries in all.
        arrayListR.add(activity.getString(R.string.resistor6));
        for (int i = 10; i <= 50; i++) {
            arrayListR.add(i + " K\u03a9");
        }
        arrayListR.add(activity.getString(R.string.resistor24));
        adapter3 = new AdjustSensorAdapterSpinner(activity, arrayListR);
        spinner3.setAdapter(adapter3);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setValueDefault(arrayList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // arrayList is still empty here; getArrValue or initData fills or clears it later.
        adapter1 = new AdjustSensorAdapterSpinner(activity, arrayList);
        spinner1.setAdapter(adapter1);

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setValueChange(arrayListChange.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapter2 = new AdjustSensorAdapterSpinner(activity, arrayListChange);
        spinner2.setAdapter(adapter2);

        click_button = AnimationUtils.loadAnimation(activity, R.anim.forever_up_down);
        imgHand.startAnimation(click_button);
        // Resets every spinner to index 0, which is the placeholder entry in each list.
        clear();
    }


    /**
     * Rebuilds spinner1's start voltages for the current mode: 10.0 to 17.5 V (16 values) when
     * raising, 14.0 to 20.0 V (13 values) when lowering, each after the placeholder.
     */
    private void getArrValue() {
        arrayList.clear();
        if (option.equals("regulating_up")) {
            arrayList.add(activity.getString(R.string.resistor6));
            for (int i = 0; i <= 15; i++) {
                // The int and float add before the string join, e.g. i = 3 gives 10 + 1.5, shown
                // as "11.5 V".
                arrayList.add(10 + getValueDivMod(i) + " V");
            }
        } else if (option.equals("regulating_down")) {
            arrayList.add(activity.getString(R.string.resistor6));
            for (int i = 0; i <= 12; i++) {
                arrayList.add(14 + getValueDivMod(i) + " V");
            }
        }
        adapter1.changeData(arrayList);
    }

    /**
     * Must be called after construction with the mode key; every spinner handler branches on the
     * option it stores.
     */
    public void initData(String key) {
        option = key;
        Log.e(TAG, "getWidthScreen: " + Utils.getWidthScreen(activity));
        arrayListChange.clear();
        tvSpinner1.setText(activity.getString(R.string.resistor18));
        tvSpinner3.setText(activity.getString(R.string.resistor19));
        // In the raising mode spinner1 is emptied and stays empty until a resistor is picked in
        // spinner3.
        if (key.equals("regulating_up")) {
            textTitle.setTitle(activity.getString(R.string.resistor22));
            // The main image is chosen by Config.language.
            if (Config.language.equals("vi")) {
                imgMain.setImageResource(R.drawable.regulating_up);
            } else {
                imgMain.setImageResource(R.drawable.regulating_up_vn);
            }
            tvSpinner2.setText(activity.getString(R.string.resistor20));
            rlMainSpinner3.setVisibility(VISIBLE);
            btnPDF.setVisibility(VISIBLE);
            arrayList.clear();
            adapter1.changeData(arrayList);
        } else if (key.equals("regulating_down")) {
            // The lowering mode fills spinner1 at once and shows an information popup whose
            // callback does nothing.
            getArrValue();
            UtilDialog.showPupupPublicScroll(activity, false, activity.getString(R.string.resistor13), new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {

                }
            });
            rlMainSpinner3.setVisibility(GONE);
            textTitle.setTitle(activity.getString(R.string.resistor23));
            imgMain.setImageResource(R.drawable.regulating_down);
            tvSpinner2.setText(activity.getString(R.string.resistor21));
            btnPDF.setVisibility(GONE);
        }
    }

    /**
     * Returns the panel to its blank state: empty results, placeholder selections and no stored
     * dialog data.
     */
    public void clear() {
        tvContent1.setText("");
        tvContent2.setText("");
        tvContent3.setText("");
        titleContent3.setText("");
        titleContent3Center.setText("");
        tvContent3Center.setText("");
        spinner1.setSelection(0);
        spinner2.setSelection(0);
        spinner3.setSelection(0);

        textShow1 = "";
        strR1 = "";
        R11 = "";
        R21 = "";

        congsuat11 = "";
        congsuat22 = "";
        // Together with the empty R11 this stops onClick from opening the result dialog.
        drawableCongSuat1 = 0;
        imgHand.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPDF:
                UtilDialog.showPupupPublicIMG(activity, true, activity.getString(R.string.resistor16),
                        activity.getString(R.string.resistor17), R.drawable.tutorial_regulating, new UtilDialog.CallBackPublic() {
                            @Override
                            public void callback() {

                            }
                        });

                break;
            case R.id.imgHand:
            case R.id.titleContent3Center:
            case R.id.tvContent3Center:
                // R11 is non-empty only after a lowering-mode callback delivered a non-empty A_1.
                if (!R11.equals(""))
                    UtilDialog.showDialogLedResult(activity, textShow1, strR1, R11, R21, congsuat11, congsuat22, drawableCongSuat1);
                break;
        }
    }

    /**
     * Handles a spinner3 pick in three cases: the resistor24 entry, a numeric kilo-ohm value, or
     * the placeholder.
     */
    private void setValueR(String tempValue) {
        if (tempValue.equals(activity.getString(R.string.resistor24))) {
            // The sentinel 999999 is tested in setValueChange, which then uses 10 for heso instead
            // of the combining formula.
            temperatureR = 999999f;
            getArrValue();
        } else {
            String[] arr = tempValue.split(" ");
            if (Utils.isNumeric(arr[0])) {
                getArrValue();
                temperatureR = Float.parseFloat(arr[0]);
            } else {
                arrayListChange.clear();
                adapter2.changeData(arrayListChange);
                arrayList.clear();
                adapter1.changeData(arrayList);
                spinner1.setSelection(0);
                spinner2.setSelection(0);
                return;
            }
        }
        spinner1.setSelection(0);
        spinner2.setSelection(0);
        arrayListChange.clear();
        adapter2.changeData(arrayListChange);
        // With the start voltage taken as 10, spinner2 gets 2 * (18 - 10) = 16 changes, 0.5 to 8.0
        // V.
        temperature1 = 10f;
        arrayListChange.clear();
        arrayListChange.add(activity.getString(R.string.resistor6));
        float value = 2f * (18 - temperature1);
        for (int i = 1; i <= value; i++) {
            arrayListChange.add(String.valueOf(getValueDivMod(i)) + " V");
        }
        adapter2.changeData(arrayListChange);
    }

    /**
     * Handles a spinner1 pick by clearing old results, storing the start voltage and rebuilding
     * spinner2's change list.
     */
    private void setValueDefault(String tempValue) {
        String[] arr = tempValue.split(" ");
        if (Utils.isNumeric(arr[0])) {

        } else {
            // Placeholder picked: spinner2 is emptied and the earlier results stay on screen.
            arrayListChange.clear();
            adapter2.changeData(arrayListChange);
            return;
        }

        tvContent1.setText("");
        tvContent2.setText("");
        tvContent3.setText("");
        titleContent3.setText("");
        tvContent3Center.setText("");
        titleContent3Center.setText("");
        imgHand.setVisibility(GONE);
        float value = Float.parseFloat(arr[0]);
        temperature1 = value;
        arrayListChange.clear();
        arrayListChange.add(activity.getString(R.string.resistor6));
        // Raising limits the change so start plus change never exceeds 18 V, e.g. 12 V gives 12
        // entries, 0.5 to 6.0 V.
        if (option.equals("regulating_up")) {
            float value1 = 2f * (18 - temperature1);
            for (int i = 1; i <= value1; i++) {
                arrayListChange.add(String.valueOf(getValueDivMod(i)) + " V");
            }
        } else if (option.equals("regulating_down")) {
            // Lowering keeps start minus change at or above 12.5 V, e.g. 14 V gives 2 * 1.5 = 3
            // entries, 0.5 to 1.5 V.
            float value1 = (float) (2f * (temperature1 - 12.5));
            for (int i = 1; i <= value1; i++) {
                arrayListChange.add(String.valueOf(getValueDivMod(i)) + " V");
            }
        }
        tvContent1.setText(String.valueOf(value) + " V");
        adapter2.changeData(arrayListChange);
        spinner2.setSelection(0);
    }

    /**
     * Handles a spinner2 pick: computes a resistance for the chosen change and fills the result
     * views through the FuncLEDString callback.
     */
    private void setValueChange(String tempValue) {
        String[] arr = tempValue.split(" ");
        if (Utils.isNumeric(arr[0])) {

        } else {
            return;
        }
        float value = Float.parseFloat(arr[0]);
        temperature2 = value;
        // A change of 0 clears the results rather than computing.
        if (value == 0) {
            tvContent1.setText("");
            tvContent2.setText("");
            tvContent3.setText("");
            titleContent3.setText("");
            tvContent3Center.setText("");
            titleContent3Center.setText("");
            imgHand.setVisibility(GONE);
        } else {
            float value2 = 0f;

            if (option.equals("regulating_up")) {
                if (temperatureR == 999999) {
                    heso = 10f;
                } else {
                    // Combines 10 with the chosen resistor, e.g. R = 10 gives 10 * 10 / 20 = 5.
                    heso = 10 * temperatureR / (10 + temperatureR);
                }
                // Equals 1000 * heso * change / (start - change); e.g. start 12, change 2, heso 5
                // gives 1000 * (1/6) * 5 / (5/6) = 1000. The change lists keep the change below
                // the start voltage, so the denominator stays positive.
                value2 = 1000 * (temperature2 / temperature1) * heso / (1 - (temperature2 / temperature1));
            } else if (option.equals("regulating_down")) {
                // Lowering divides the change by 5.5, e.g. 1.1 V gives 0.2.
                value2 = (float) (temperature2 / 5.5);
            }

            Log.e(TAG, "setValueChange: " + value2);
            // The third argument is true only in the lowering mode.
            FuncLEDString.showText(activity, value2, !option.equals("regulating_up"), new FuncLEDString.GetStringOptionLed() {
                @Override
                public void getString(String option1, String A_1, String B_1, String C_1, String D_1, String R1) {
                    // This local value2 shadows the outer one and is 5.5 times the change; pw is
                    // four times that and picks the rating, e.g. a 2 V change gives 11 and 44, so
                    // 50 W; a 3 V change gives 66, so 100 W.
                    double value2 = 5.5 * temperature2;
                    double pw = 5.5 * temperature2 * 4;
                    double wt = 50;
                    int drawable = R.drawable.ic_r_50w;

                    if (pw <= 50) {
                        wt = 50;
                        drawable = R.drawable.ic_r_50w;
                    } else {
                        wt = 100;
                        drawable = R.drawable.ic_r_100w;
                    }

                    Log.e(TAG, "setValueChange: "+R1);
                    if (option.equals("regulating_up")) {
                        tvContent1.setText(activity.getString(R.string.resistor43) + (temperature1 + temperature2) + " V");
                        // The raising mode overrides the rating with 0.5 W, so tvContent2 below
                        // also reports 0.5 W.
                        wt = 0.5;
                        // The comma in R1 is replaced so the resistance is shown with a dot as
                        // decimal separator.
                        tvContent3.setText("R = " + R1.replace(",", ".") + "; P \u2265 " + (0.5) + "W");
                        titleContent3.setText(activity.getString(R.string.resistor46));
                    } else {
                        tvContent1.setText(activity.getString(R.string.resistor44) + (temperature1 - temperature2) + " V");
                        tvContent3Center.setText("R = " + R1.replace(",", ".") + "\n" + "P \u2265 " + (wt) + "W");
                        titleContent3Center.setText(activity.getString(R.string.resistor46));
                    }
                    tvContent2.setText(activity.getString(R.string.resistor75) + C_1 + activity.getString(R.string.resistor76) + D_1 + activity.getString(R.string.resistor78) + wt + "W" + "\n" + option1 + activity.getString(R.string.resistor79) + wt + "W");

                    Log.e(TAG, "getString: " + A_1);
                    Log.e(TAG, "getString: " + B_1);

                    // Only the lowering mode stores dialog data; an empty A_1 wipes it and hides
                    // the hand so onClick shows nothing.
                    if (!option.equals("regulating_up")) {
                        if (!A_1.equals("")) {
                            textShow1 = "\n" + option1;
                            strR1 = R1;
                            R11 = A_1;
                            R21 = B_1;
                            congsuat11 = String.valueOf(value2) + "W";
                            congsuat22 = String.valueOf(wt) + "W";
                            drawableCongSuat1 = drawable;
                            imgHand.setVisibility(View.VISIBLE);
                        } else {
                            textShow1 = "";
                            strR1 = "";
                            R11 = "";
                            R21 = "";
                            congsuat11 = "";
                            congsuat22 = "";
                            drawableCongSuat1 = 0;
                            imgHand.setVisibility(GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns half of index as a float, e.g. 7 gives 3 + 0.5 = 3.5; it turns list positions into
     * 0.5 V steps.
     */
    private float getValueDivMod(int index) {
        int value = index / 2;
        int modDivc = index % 2;
        if (modDivc == 0) {
            return value;
        } else {
            return (float) (value + 0.5);
        }
    }
}
