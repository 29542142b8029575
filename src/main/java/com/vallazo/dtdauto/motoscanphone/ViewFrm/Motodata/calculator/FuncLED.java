/*
 * An Android view that works out a series resistor and its power rating for an LED setup in one of
 * three layouts, chosen by the type string passed to initData. Spinner1 picks a voltage from 1 to
 * 220 V and spinner2 picks an LED count from 2 to 100. Their listeners parse the leading number
 * and call tinhtoan, which chooses the diagram images, computes the resistance and hands it to
 * showText. showText gets formatted strings back from FuncLEDString, rounds the power up to a
 * rating, fills the hint views and caches the result in fields that a tap on either hint reads to
 * open a dialog. clear resets that shared state, and initData must run first so typeOption is set
 * before any switch on it.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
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

/**
 * Inflates calcul_led into itself and handles clicks for its own buttons and hint texts.
 */
public class FuncLED extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.textTitle)
    HeaderView textTitle;
    @BindView(R.id.imgTop)
    ImageView imgTop;
    @BindView(R.id.imgBottom)
    ImageView imgBottom;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.lnTongLed)
    LinearLayout lnTongLed;
    @BindView(R.id.tvHintR)
    TextView tvHintR;

    @BindView(R.id.tvHintRDiagram)
    TextView tvHintRDiagram;
    @BindView(R.id.tvDienAp1)
    TextView tvDienAp1;
    @BindView(R.id.btnSet)
    Button btnSet;
    @BindView(R.id.btnPDF)
    TextView btnPDF;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.tvDienApmV)
    TextView tvDienApmV;
    @BindView(R.id.lnClick)
    RelativeLayout lnClick;
    @BindView(R.id.imgHand)
    ImageView imgHand;
    /**
     * Each adapter holds the same list object as its spinner's listener; adapter2 is refreshed
     * through changeData whenever arrTongLed is rebuilt.
     */
    AdjustSensorAdapterSpinner adapter1;
    AdjustSensorAdapterSpinner adapter2;
    private View rootView;
    /**
     * Voltage parsed from spinner1; 0 means the placeholder entry is selected.
     */
    int dienAp;
    /**
     * LED count parsed from spinner2; 0 means none is chosen yet, which tells setValueDienAp to
     * fill the LED list instead of calculating.
     */
    int tongLed;
    /**
     * Index 0 holds the placeholder string and indices 1 to 220 hold "1 V" to "220 V", so position
     * p stands for p volts.
     */
    ArrayList<String> arrDienAp = new ArrayList<>();
    /**
     * Stays empty until a voltage is chosen for types 2 and 3; it then holds the placeholder plus
     * "2 LED" to "100 LED".
     */
    ArrayList<String> arrTongLed = new ArrayList<>();
    /**
     * Last resistance from tinhtoan, e.g. 320 for type 1 at 12 V.
     */
    float dientro;
    private Context context;
    private MainActivity activity;
    /**
     * Compared against "LED_type_1", "LED_type_2" and "LED_type_3"; any other value leaves the
     * images unchanged in clear and tinhtoan.
     */
    String typeOption;
    String TAG = "FuncLED";

    private Animation click_button;
    /**
     * Cached output of the last calculation whose str1 was non-empty; an empty R11 means there is
     * no result, and a tap on a hint then opens nothing.
     */
    String textShow1;
    String strR1;
    String R11;
    String R21;
    String congsuat11;
    int drawableCongSuat1;

    /**
     * The cast means this view can only be built with a MainActivity as its context.
     */
    public FuncLED(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added, and ViewBinder.bind fills the
        // @BindView fields only after that, so every listener set below depends on this order.
        rootView = LayoutInflater.from(context).inflate(R.layout.calcul_led, null);
        addView(rootView);
        ViewBinder.bind(rootView, FuncLED.this);
        rlMain.setOnClickListener(this);
        btnSet.setOnClickListener(this);
        btnPDF.setOnClickListener(this);
        click_button = AnimationUtils.loadAnimation(activity, R.anim.forever_up_down);
        // Sizes tvDienApmV in proportion to imgTop once imgTop has been measured, since its width
        // and height are 0 before layout.
        imgTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float widthRltCenter = imgTop.getWidth();
                float heightRltCenter = imgTop.getHeight();
                Log.e(TAG, "widthRltCenter: " + widthRltCenter);
                Log.e(TAG, "heightRltCenter: " + heightRltCenter);
                float pie;
                float layoutParamsWidth;
                float layoutParamsHeight;
                // Chooses the scale that fits a 4740 by 2156 box inside imgTop. For 948 by 862,
                // 862*4740/2156 is about 1895, which is not below 948, so pie = 948/4740 = 0.2.
                if (heightRltCenter * 4740.0f / 2156.0f < widthRltCenter) {
                    pie = heightRltCenter / 2156.0f;
                    Log.e(TAG, "pie 1: " + pie);
                } else {
                    pie = widthRltCenter / 4740.0f;
                    Log.e(TAG, "pie 2: " + pie);
                }

                // With pie 0.2 this gives tvDienApmV 470 by 350 pixels.
                layoutParamsWidth = 2350.0f * pie;
                layoutParamsHeight = 1750.0f * pie;

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvDienApmV.getLayoutParams();

                layoutParams.width = (int) layoutParamsWidth;
                layoutParams.height = (int) layoutParamsHeight;
                Log.e(TAG, "layoutParams.width: " + layoutParams.width);
                Log.e(TAG, "layoutParams.height: " + layoutParams.height);

                tvDienApmV.setLayoutParams(layoutParams);
                tvDienApmV.invalidate();
                // Unregisters itself, so the sizing happens only on the first layout pass.
                imgTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions match arrDienAp indices, so the list entry is the selected text.
                String oKien = arrDienAp.get(position);
                setValueDienAp(oKien);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The list is filled after the adapter's listener is set but before setAdapter, so the
        // adapter sees all 221 entries.
        arrDienAp.add(activity.getString(R.string.resistor6));
        for (int i = 1; i <= 220; i++) {
            arrDienAp.add(String.valueOf(i) + " V");
        }
        adapter1 = new AdjustSensorAdapterSpinner(activity, arrDienAp);
        spinner1.setAdapter(adapter1);

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String oKien = arrTongLed.get(position);
                setValueTongLed(oKien);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapter2 = new AdjustSensorAdapterSpinner(activity, arrTongLed);
        spinner2.setAdapter(adapter2);
        tvHintR.setOnClickListener(this);
        tvHintRDiagram.setOnClickListener(this);

        imgHand.startAnimation(click_button);
    }



    /**
     * The LED count row is hidden for type 1 because that type always calculates with one LED.
     * Resetting the state and selecting the placeholder leaves the view empty until a voltage is
     * picked.
     */
    public void initData(String typeOption, String title) {
        this.typeOption = typeOption;
        lnTongLed.setVisibility(typeOption.equals("LED_type_1") ? View.GONE : View.VISIBLE);
        textTitle.setTitle(title);
        clear();
        spinner1.setSelection(0);
    }

    /**
     * Counts start at 2; the placeholder at index 0 parses as non-numeric in setValueTongLed,
     * which keeps tongLed at 0.
     */
    private void setValueTongLED() {
        arrTongLed.clear();
        arrTongLed.add(activity.getString(R.string.resistor6));
        for (int i = 2; i <= 100; i++) {
            arrTongLed.add(String.valueOf(i) + " LED");
        }
        adapter2.changeData(arrTongLed);
    }

    /**
     * Empties the LED list and sets tongLed to 0, so the next voltage choice for types 2 and 3
     * rebuilds that list before anything is calculated.
     */
    public void clear() {
        tvHintR.clearAnimation();
        tvHintRDiagram.clearAnimation();
        arrTongLed.clear();
        adapter2.changeData(arrTongLed);
        tvHint.setText("");
        tvHintR.setText("");
        tvHintRDiagram.setText("");
        tvDienAp1.setText("0 V");
        dientro = 0f;
        tongLed = 0;
        tvDienApmV.setText("30");
        // Restores the default diagram for the current type, with the non-"vi" language using the
        // _en image.
        switch (typeOption) {
            case "LED_type_1":
                if (Config.language.equals("vi")) {
                    imgTop.setImageResource(R.drawable.led_1);
                } else {
                    imgTop.setImageResource(R.drawable.led_1_en);
                }
                imgBottom.setImageResource(R.drawable.led_2);
                break;
            case "LED_type_2":
                if (Config.language.equals("vi")) {
                    imgTop.setImageResource(R.drawable.led_nt_2);
                } else {
                    imgTop.setImageResource(R.drawable.led_nt_2_en);
                }
                imgBottom.setImageResource(R.drawable.led_2_nt_2);
                break;
            case "LED_type_3":
                if (Config.language.equals("vi")) {
                    imgTop.setImageResource(R.drawable.led_ss_2);
                } else {
                    imgTop.setImageResource(R.drawable.led_ss_2_en);
                }
                imgBottom.setImageResource(R.drawable.led_2_ss_2);
                break;
        }
        // Clearing the cache turns off the result dialog and hides the hand hint until a new
        // calculation succeeds.
        textShow1 = "";
        strR1 = "";
        R11 = "";
        R21 = "";
        congsuat11 = "";
        drawableCongSuat1 = 0;

        imgHand.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {

        // btnSet has a listener but no case here, so taps on it do nothing. Taps on rlMain are
        // only logged.
        switch (v.getId()) {
            case R.id.rlMain:
                Log.e(TAG, "onClick: rlMain");
                break;
            case R.id.tvHintR:
            case R.id.tvHintRDiagram:
                // Opens the dialog only after a calculation has cached a result; the same power
                // string is passed for both power arguments.
                if (!R11.equals("")) {
                    UtilDialog.showDialogLedResult(activity, textShow1, strR1, R11, R21, congsuat11, congsuat11, drawableCongSuat1);
                    Log.e(TAG, "onClick: " + textShow1);
                    Log.e(TAG, "onClick: " + strR1);
                    Log.e(TAG, "onClick: " + R11);
                    Log.e(TAG, "onClick: " + R21);
                    Log.e(TAG, "onClick: " + congsuat11);
                    Log.e(TAG, "onClick: " + drawableCongSuat1);
                }
                break;
            case R.id.btnPDF:
                activity.showPDFView(true, "https://docs.example/Download/RESISTOR.pdf");
                break;
        }
    }

    /**
     * Called for each spinner1 selection, including the placeholder, which resets the whole view
     * through clear.
     */
    private void setValueDienAp(String oKien) {
        // "12 V" splits to "12"; the placeholder is expected to fail the numeric test.
        String[] ls = oKien.split(" ");
        if (!Utils.isNumeric(ls[0])) {
            dienAp = 0;
            tvDienAp1.setText("0 V");
            clear();
            return;
        } else {
            dienAp = Integer.parseInt(ls[0]);
        }
        // Type 1 calculates at once with a count of 1.
        if (typeOption.equals("LED_type_1")) {
            tinhtoan(typeOption, dienAp, 1);
        } else {
            // If no LED count is chosen yet, only the count list is filled; the calculation then
            // runs when spinner2 selects a number.
            if (tongLed == 0) {
                setValueTongLED();
            } else {
                tvDienAp1.setText(String.valueOf(dienAp) + " V");
                tinhtoan(typeOption, dienAp, tongLed);
            }
        }
    }

    /**
     * A count is accepted only once a voltage is set; otherwise tongLed drops to 0 and nothing is
     * calculated.
     */
    private void setValueTongLed(String oKien) {
        String[] ls = oKien.split(" ");
        if (Utils.isNumeric(ls[0]) && dienAp != 0) {
            tongLed = Integer.parseInt(ls[0]);
        } else {
            tongLed = 0;
            return;
        }
        tinhtoan(typeOption, dienAp, tongLed);
    }

    /**
     * Picks images for the count (1, 2, 3, or 4 and above), computes the resistance, then either
     * shows the result or resets the view with a warning.
     */
    private void tinhtoan(String typeOption, int dienAp, int tongLed) {

        Log.e(TAG, "typeOption: " + typeOption);
        Log.e(TAG, "dienAp: " + dienAp);
        Log.e(TAG, "tongLed: " + tongLed);
        boolean hasDienAp2 = false;
        switch (typeOption) {
            case "LED_type_1":
                hasDienAp2 = false;
                tvDienApmV.setText("30");
                tvDienAp1.setText(String.valueOf(dienAp) + " V");
                break;
            case "LED_type_2":
                if (tongLed == 1) {
                    if (Config.language.equals("vi")) {
                        imgTop.setImageResource(R.drawable.led_1);
                    } else {
                        imgTop.setImageResource(R.drawable.led_1_en);
                    }
                    imgBottom.setImageResource(R.drawable.led_2);
                } else if (tongLed == 2) {
                    if (Config.language.equals("vi")) {
                        imgTop.setImageResource(R.drawable.led_nt_2);
                    } else {
                        imgTop.setImageResource(R.drawable.led_nt_2_en);
                    }
                    imgBottom.setImageResource(R.drawable.led_2_nt_2);
                } else if (tongLed == 3) {
                    if (Config.language.equals("vi")) {
                        imgTop.setImageResource(R.drawable.led_nt_3);
                    } else {
                        imgTop.setImageResource(R.drawable.led_nt_3_en);
                    }
                    imgBottom.setImageResource(R.drawable.led_2_nt_3);
                } else {
                    if (Config.language.equals("vi")) {
                        imgTop.setImageResource(R.drawable.led_nt_4);
                    } else {
                        imgTop.setImageResource(R.drawable.led_nt_4_en);
                    }
                    imgBottom.setImageResource(R.drawable.led_2_nt_4);
                }
                hasDienAp2 = false;
                tvDienApmV.setText("30");
                tvDienAp1.setText(String.valueOf(dienAp) + " V");
                break;
            case "LED_type_3":
                if (tongLed == 1) {
                    if (Config.language.equals("vi")) {
                        imgTop.setImageResource(R.drawable.led_1);
                    } else {
                        imgTop.setImageResource(R.drawable.led_1_en);
                    }
                    imgBottom.setImageResource(R.drawable.led_2);
                } else if (tongLed == 2) {
                    if (Config.language.equals("vi")) {
                        imgTop.setImageResource(R.drawable.led_ss_2);
                    } else {
                        imgTop.setImageResource(R.drawable.led_ss_2_en);
                    }
                    imgBottom.setImageResource(R.drawable.led_2_ss_2);
                } else if (tongLed == 3) {
                    if (Config.language.equals("vi")) {
                        imgTop.setImageResource(R.drawable.led_ss_3);
                    } else {
                        imgTop.setImageResource(R.drawable.led_ss_3_en);
                    }
                    imgBottom.setImageResource(R.drawable.led_2_ss_3);
                } else {
                    if (Config.language.equals("vi")) {
                        imgTop.setImageResource(R.drawable.led_ss_4);
                    } else {
                        imgTop.setImageResource(R.drawable.led_ss_4_en);
                    }
                    imgBottom.setImageResource(R.drawable.led_2_ss_4);
                }
                hasDienAp2 = true;
                // Type 3 shows 30 per LED, e.g. 90 for 3 LEDs, and uses the same figure as the
                // divisor below.
                int dientap1 = tongLed * 30;
                tvDienApmV.setText(String.valueOf(dientap1));
                tvDienAp1.setText(String.valueOf(dienAp) + " V");
                break;
        }

        // Type 3 subtracts 2.4 once and divides by 30*n, e.g. 12 V and 3 LEDs give
        // (12-2.4)/90*1000 ≈ 106.7. The other types subtract 2.4 per LED and divide by 30, e.g.
        // type 2 with 12 V and 3 LEDs gives (12-7.2)/30*1000 = 160, and type 1 with 12 V gives
        // 320.
        if (hasDienAp2) {
            dientro = (float) ((dienAp - 2.4) / (tongLed * 30) * 1000);
        } else {
            dientro = (float) ((dienAp - (2.4 * tongLed)) / 30 * 1000);
        }

        // A zero or negative result, e.g. type 2 with 3 V and 2 LEDs giving (3-4.8)/30*1000 = -60,
        // clears the view. The popup's callback then puts spinner1 back on the placeholder.
        if (dientro > 0) {

            showText(dientro, hasDienAp2 ? tongLed * 30 : 30);
        } else {
            clear();
            UtilDialog.showPupupPublic(activity, false, activity.getString(R.string.resistor15), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    spinner1.setSelection(0);
                }
            });

        }
    }

    /**
     * The second argument is 30 or 30*n from tinhtoan, the same figure used as the divisor there.
     */
    private void showText(float rtong, float dienap) {
        FuncLEDString.showText(activity, rtong, false, new FuncLEDString.GetStringOptionLed() {
            @Override
            public void getString(String showTxt, String str1, String str2, String strOption, String strR1, String strR2) {
                         /*Tải*/
                float V = dienap / 1000;
                // Divides that figure by 1000, squares it and multiplies by the resistance. For
                // 320 with 30, 0.03*0.03*320 = 0.288.
                float P1 = V * V * rtong;
                String congsuat1 = "";
                int drawableCongSuat = 0;
                // Rounds up to the smallest listed rating at or above P1, so 0.288 becomes "0.5W"
                // with the ic_r icon. Type 2's 160 gives 0.144, which becomes "0.25W".
                if (P1 > 0 && P1 <= 0.25) {
                    congsuat1 = String.valueOf(0.25) + "W";
                    drawableCongSuat = R.drawable.ic_r;
                } else if (P1 > 0.25 && P1 <= 0.5) {
                    congsuat1 = String.valueOf(0.5) + "W";
                    drawableCongSuat = R.drawable.ic_r;
                } else if (P1 > 0.5 && P1 <= 5) {
                    congsuat1 = String.valueOf(5) + "W";
                    drawableCongSuat = R.drawable.ic_r_5w;
                } else if (P1 > 5 && P1 <= 10) {
                    congsuat1 = String.valueOf(10) + "W";
                    drawableCongSuat = R.drawable.ic_r_10w;
                } else if (P1 > 10 && P1 <= 25) {
                    congsuat1 = String.valueOf(25) + "W";
                    drawableCongSuat = R.drawable.ic_r_25w;
                } else if (P1 > 25 && P1 <= 50) {
                    congsuat1 = String.valueOf(50) + "W";
                    drawableCongSuat = R.drawable.ic_r_50w;
                } else if (P1 > 50 && P1 <= 100) {
                    congsuat1 = String.valueOf(100) + "W";
                    drawableCongSuat = R.drawable.ic_r_100w;
                } else if (P1 > 100) {

                /*Đổi đơn vị W sang KW*/
                    if (P1 >= 1000) {
                        congsuat1 = String.format("%3.1fKW", P1 / 1000);
                    } else {
                        congsuat1 = String.format("%3.1fW", P1);
                    }
                    drawableCongSuat = R.drawable.ic_r_100w;
                }
                tvHint.setText(activity.getString(R.string.resistor75) + strOption + activity.getString(R.string.resistor76) + strR1 + activity.getString(R.string.resistor78) + congsuat1 + "\n" + showTxt);
                // Commas in strR2 are shown as dots. The diagram hint puts the power on its own
                // line.
                tvHintR.setText("R = " + strR2.replace(",", ".") + "; P ≥ " + congsuat1);
                tvHintRDiagram.setText("R = " + strR2.replace(",", ".") + "\nP ≥ " + congsuat1);

                // The callback's strR1 parameter hides the field of the same name, so FuncLED.this
                // is needed to store strR2 in the field. The onClick dialog reads these cached
                // values.
                if (!str1.equals("")) {
                    textShow1 = "\n" + showTxt;
                    FuncLED.this.strR1 = strR2;
                    R11 = str1;
                    R21 = str2;
                    congsuat11 = congsuat1;
                    drawableCongSuat1 = drawableCongSuat;
                    imgHand.setVisibility(VISIBLE);
                } else {
                    textShow1 = "";
                    FuncLED.this.strR1 = "";
                    R11 = "";
                    R21 = "";
                    congsuat11 = "";
                    drawableCongSuat1 = 0;
                    imgHand.setVisibility(GONE);
                }
            }
        });
    }

}
