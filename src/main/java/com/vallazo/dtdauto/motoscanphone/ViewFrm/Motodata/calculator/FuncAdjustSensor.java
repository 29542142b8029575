/*
 * Runs a sensor adjustment calculator view with two spinners, computed result texts, a heading and
 * a reference image. initData stores the option and calls setOption, which picks a temperature
 * range (and for AdjustChange a value table) from the type and sensor in
 * Config.adjustCalculationModel and refills both spinner lists. It then loads the image. A pick in
 * spinner1 goes to setValueDefault, which either computes a result directly (AdjustChange) or
 * rebuilds spinner2's offset list. A pick in spinner2 goes to setValueChange, which computes
 * through FuncLEDString. The option, range bounds, temperatures and lists are shared fields across
 * these steps, so initData has to run before the selection handlers use them.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Spinner.AdjustSensorAdapterSpinner;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class FuncAdjustSensor extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.rlMain) RelativeLayout rlMain;
    private String value;

    @BindView(R.id.spinner1) Spinner spinner1;
    @BindView(R.id.spinner2) Spinner spinner2;
    @BindView(R.id.tvTitleVoltage) TextView tvTitleVoltage;
    @BindView(R.id.tvTitleTemp) TextView tvTitleTemp;

    String TAG = "MainActivity";

    @BindView(R.id.imgMain) ImageView imgMain;

    @BindView(R.id.tvContent1) TextView tvContent1;
    @BindView(R.id.tvContent2) TextView tvContent2;
    @BindView(R.id.tvContent3) TextView tvContent3;
    @BindView(R.id.tvContentVoltage) TextView tvContentVoltage;
    @BindView(R.id.tvContentTemp) TextView tvContentTemp;
    @BindView(R.id.tvSpinner1) TextView tvSpinner1;
    @BindView(R.id.tvSpinner2) TextView tvSpinner2;
    @BindView(R.id.tvNote) TextView tvNote;

    @BindView(R.id.textTitle) HeaderView textTitle;

    /**
     * arrayList backs spinner1 and arrayListChange backs spinner2; the selection handlers index
     * these lists by position, so each refill is followed by changeData to keep what the spinner
     * shows in step with what get(position) returns.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    ArrayList<String> arrayListChange = new ArrayList<>();
    AdjustSensorAdapterSpinner adapter1, adapter2;

    /**
     * Both start at 0 and keep their last values when setOption meets a type, sensor or option it
     * has no case for; in AdjustChange MinValue holds the upper temperature and MaxValue the lower
     * one.
     */
    int MinValue = 0, MaxValue = 0;


    private View rootView;
    private Context context;
    private MainActivity activity;
    /**
     * temperature1 is the base temperature picked in spinner1 (MinValue until a pick),
     * temperature2 the offset picked in spinner2 (0 after setOption).
     */
    int temperature1, temperature2;

    public FuncAdjustSensor(Context context) {
        super(context);
        this.context = context;
        // The cast requires the hosting Context to be a MainActivity; any other Context throws
        // ClassCastException here.
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.calcul_adjust_sensor, null);
        addView(rootView);
        // The listener and adapter setup below uses the @BindView fields, so it has to come after
        // this call.
        ViewBinder.bind(rootView, this);

        rlMain.setOnClickListener(this);

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is always the leading resistor6 entry that setOption puts first,
                // followed by the numeric entries.
                setValueDefault(arrayList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The adapters are built around the same list objects that setOption and setValueDefault
        // clear and refill later.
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
    }

    /**
     * Resets every result text and both spinners to their leading entry but leaves the list
     * contents alone, so the current option's choices stay available.
     */
    public void clear() {
        tvContent1.setText("");
        tvContent2.setText("");
        tvContent3.setText("");
        tvContentVoltage.setText("");
        tvContentTemp.setText("");
        tvTitleTemp.setText("");
        tvTitleVoltage.setText("");

        spinner1.setSelection(0);
        spinner2.setSelection(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    String option;
    public void initData(String option, String key) {
        this.option = option;
        Log.e(TAG, "adjustCalculationModel option: -------------------");

        setOption(Config.adjustCalculationModel.getType(), Config.adjustCalculationModel.getSensor(), option);

        // The indicator turned on here is turned off only inside the image callbacks; on the
        // English path an ERROR result keeps it on until the Vietnamese fallback load finishes.
        activity.showLoadding(true);
        tvNote.setVisibility(option.equals("AdjustChange") ? VISIBLE : GONE);

        // Both image paths are built from the model's option, type and sensor; the English variant
        // differs only by the _en suffix on the file name.
        String urlImageVi = "https://assets.example/MOTODATA_MOBILE/res/Calculation/AdjustSensor/" +
                Config.adjustCalculationModel.getOption() + "/" + Config.adjustCalculationModel.getType()
                + "/" + Config.adjustCalculationModel.getSensor() + ".png";

        String urlImageEN = "https://assets.example/MOTODATA_MOBILE/res/Calculation/AdjustSensor/" +
                Config.adjustCalculationModel.getOption() + "/" + Config.adjustCalculationModel.getType()
                + "/" + Config.adjustCalculationModel.getSensor() + "_en.png";

        if (Config.language.equals("vi")) {
            Utils.loadImageShowLoadding(imgMain, activity, urlImageVi, new Utils.CallbackLoad() {
                @Override
                public void callback(String st) {
                    activity.showLoadding(false);
                }
            });
        } else {
            Utils.loadImageShowLoadding(imgMain, activity, urlImageEN, new Utils.CallbackLoad() {
                @Override
                public void callback(String st) {
                    // Fall back to the Vietnamese image when the English one is missing
                    if (st.equals("ERROR")) {
                        Utils.loadImageShowLoadding(imgMain, activity, urlImageVi, new Utils.CallbackLoad() {
                            @Override
                            public void callback(String st) {
                                activity.showLoadding(false);
                            }
                        });
                    } else {
                        activity.showLoadding(false);
                    }

                }
            });
        }
    }


    /**
     * Assigned only in the AdjustChange branches of setOption, so it keeps whatever an earlier
     * call set; in AdjustChange its values become spinner1's mV entries.
     */
    int[] arrValueDienAP;

    /**
     * Chooses the range by type, then sensor key, then option, and afterwards rebuilds both
     * spinner lists and headings for that option whether or not a range case matched.
     */
    private void setOption(String type, String key, String option) {
        switch (type) {
            case "Honda":
                switch (key) {
                    case "ECT":
                        if (option.equals("AdjustIncrease")) {
                            MinValue = -30;
                            MaxValue = 115;
                        } else if (option.equals("AdjustReduction")) {
                            MinValue = -35;
                            MaxValue = 120;
                        } else if (option.equals("AdjustChange")) {
                            // Reversed bounds: the spinner2 loop later runs from MaxValue up to
                            // MinValue, so -40 to 120 in steps of 5 gives 33 temperature entries,
                            // the same count as the 33 values in the table below.
                            MinValue = 120;
                            MaxValue = -40;

                            arrValueDienAP = new int[]{292, 341, 390, 429, 468, 546, 624, 702, 799, 936, 1053,
                                    1189, 1345, 1540, 1735, 1930, 2164, 2398, 2671, 2905, 3159,
                                    3373, 3607, 3841, 4056, 4212, 4348, 4485, 4621, 4680, 4758, 4816, 4875
                            };
                        }
                        break;
                    case "IAT":
                        if (option.equals("AdjustIncrease")) {
                            MinValue = -30;
                            MaxValue = 115;
                        } else if (option.equals("AdjustReduction")) {
                            MinValue = -25;
                            MaxValue = 120;
                        } else if (option.equals("AdjustChange")) {
                            MinValue = 120;
                            MaxValue = -30;

                            arrValueDienAP = new int[]{
                                    292, 341, 390, 429, 468, 546, 624, 702, 799, 936, 1053,
                                    1189, 1345, 1540, 1735, 1930, 2164, 2398, 2671, 2905, 3159,
                                    3373, 3607, 3841, 4056, 4212, 4348, 4485, 4621, 4680, 4758};
                        }
                        break;
                }
                break;
            case "MEDLEY":
                switch (key) {
                    case "ECT":
                        if (option.equals("AdjustIncrease")) {
                            MinValue = 5;
                            MaxValue = 115;
                        } else if (option.equals("AdjustReduction")) {
                            MinValue = -15;
                            MaxValue = 120;
                        } else if (option.equals("AdjustChange")) {
                            MinValue = 120;
                            MaxValue = 0;
                            arrValueDienAP = new int[]{202, 228, 262, 297, 363, 429, 490, 566, 623, 727, 840,
                                    1004, 1168, 1330, 1537, 1716, 1895, 2148, 2443, 2664, 2892,
                                    3120, 3326, 3606, 3860
                            };
                        }
                        break;
                }
                break;
            case "PGN04":
                switch (key) {
                    case "ECT":
                        if (option.equals("AdjustIncrease")) {
                            MinValue = 5;
                            MaxValue = 115;
                        } else if (option.equals("AdjustReduction")) {
                            MinValue = 5;
                            MaxValue = 120;
                        } else if (option.equals("AdjustChange")) {
                            MinValue = 120;
                            MaxValue = 0;
                            arrValueDienAP = new int[]{145, 172, 206, 248, 299, 353, 384, 437, 486, 562, 659,
                                    757, 873, 1046, 1192, 1362, 1550, 1809, 2022, 2322, 2535,
                                    2778, 3023, 3265, 3516
                            };
                        }
                        break;
                }

                break;
            case "MiuG3":
                switch (key) {
                    case "ECT":
                        if (option.equals("AdjustIncrease")) {
                            MinValue = -15;
                            MaxValue = 115;
                        } else if (option.equals("AdjustReduction")) {
                            MinValue = -15;
                            MaxValue = 120;
                        } else if (option.equals("AdjustChange")) {
                            MinValue = 120;
                            MaxValue = -20;
                            arrValueDienAP = new int[]{
                                    300, 338, 374, 421, 475, 544, 610, 690, 785, 910, 1020,
                                    1168, 1323, 1512, 1711, 1941, 2195, 2440, 2701, 2940, 3188,
                                    3486, 3730, 3920, 4140, 4320, 4490, 4610, 4710
                            };
                        }
                        break;
                }
                break;
            case "Yamaha":
                switch (key) {
                    case "ECT":
                        if (option.equals("AdjustIncrease")) {
                            MinValue = -15;
                            MaxValue = 115;
                        } else if (option.equals("AdjustReduction")) {
                            MinValue = -15;
                            MaxValue = 120;
                        } else if (option.equals("AdjustChange")) {
                            MinValue = 120;
                            MaxValue = -20;
                            arrValueDienAP = new int[]{
                                    582, 647, 713, 793, 881, 973, 1084,
                                    1200, 1329, 1471, 1618,
                                    1799, 1960, 2149, 2349, 2553, 2770, 2988, 3197, 3410,
                                    3617, 3790, 3980, 4130, 4280, 4410, 4520, 4620, 4720
                            };
                        }
                        break;
                    case "IAT":
                        if (option.equals("AdjustIncrease")) {
                            MinValue = -15;
                            MaxValue = 40;
                        } else if (option.equals("AdjustReduction")) {
                            MinValue = -15;
                            MaxValue = 45;
                        } else if (option.equals("AdjustChange")) {
                            MinValue = 45;
                            MaxValue = -20;
                            arrValueDienAP = new int[]{
                                    94, 277, 517, 760, 1022, 1309, 1586, 1878, 2156, 2532, 2861, 3026, 3236,
                                    3450
                            };
                        }
                        break;
                }
                break;
        }

        // Drops any offset left from an earlier option so setValueChange starts from a clean sum.
        temperature2 = 0;

        // Cleared before refilling so entries from a previous option or sensor never remain in
        // either spinner.
        arrayListChange.clear();
        arrayList.clear();

        if (option.equals("AdjustIncrease")) {
            arrayListChange.add(activity.getString(R.string.resistor6));
            arrayList.add(activity.getString(R.string.resistor6));

            textTitle.setTitle(activity.getString(R.string.resistor30) + activity.getString(R.string.resistor32));
            tvSpinner2.setText(activity.getString(R.string.resistor28));
            tvSpinner1.setText(activity.getString(R.string.resistor27));

            // Example for Honda ECT: -30 to 115 in steps of 5 adds 30 temperature entries after
            // the leading one.
            for (int i = MinValue; i <= MaxValue; i = i + 5) {
                arrayList.add(String.valueOf(i) + " °C");
            }
            temperature1 = MinValue;
        } else if (option.equals("AdjustReduction")) {
            arrayListChange.add(activity.getString(R.string.resistor6));
            arrayList.add(activity.getString(R.string.resistor6));

            textTitle.setTitle(activity.getString(R.string.resistor31) + activity.getString(R.string.resistor33));
            tvSpinner2.setText(activity.getString(R.string.resistor29));
            tvSpinner1.setText(activity.getString(R.string.resistor27));

            for (int i = MinValue; i <= MaxValue; i = i + 5) {
                arrayList.add(String.valueOf(i) + " °C");
            }
            temperature1 = MinValue;
            // Spinner2 gets one starting offset here; the first numeric pick in spinner1 replaces
            // the list through setValueDefault.
            arrayListChange.add("5 °C");
        } else if (option.equals("AdjustChange")) {
            textTitle.setTitle(activity.getString(R.string.resistor34) + " " + key);
            tvSpinner2.setText(activity.getString(R.string.resistor37));
            tvSpinner1.setText(activity.getString(R.string.resistor36));
            arrayList.add(activity.getString(R.string.resistor6));

            // Entries keep the table order, each shown with an mV suffix after the leading entry.
            for (int i = 0; i < arrValueDienAP.length; i++) {
                arrayList.add(String.valueOf(arrValueDienAP[i]) + " mV");
            }


            arrayListChange.add(activity.getString(R.string.resistor6));
            // For AdjustChange this lists temperatures from the lower bound up, e.g. MEDLEY ECT
            // gives 0 to 120, 25 entries.
            for (int i = MaxValue; i <= MinValue; i = i + 5) {
                arrayListChange.add(String.valueOf(i) + " °C");
            }

            temperature1 = MinValue;
        }

        // Both lists were filled in place above; this hands them to the adapters so the spinners
        // redraw.
        adapter1.changeData(arrayList);
        adapter2.changeData(arrayListChange);

        Log.e(TAG, "adjustCalculationModel MinValue: " + MinValue);
        Log.e(TAG, "adjustCalculationModel MaxValue: " + MaxValue);
    }

    /**
     * The label is split on spaces and only its first word is used, e.g. "25 °C" gives 25 and "292
     * mV" gives 292.
     */
    private void setValueDefault(String value) {
        String[] array = value.split(" ");
        // Only a numeric first word leads to a calculation; otherwise the else branch runs.
        if (Utils.isNumeric(array[0])) {

            tvContent1.setText("");
            tvContent2.setText("");
            tvContent3.setText("");
            tvContentVoltage.setText("");
            tvContentTemp.setText("");
            tvTitleTemp.setText("");
            tvTitleVoltage.setText("");

            int valueTem2 = Integer.parseInt(array[0]);

            // In AdjustChange the pick is a value from the table, passed to getDientrobyTem with
            // true and shown as a temperature result.
            if (option.equals("AdjustChange")) {
                long resistance = FuncLEDString.getDientrobyTem(valueTem2, Config.adjustCalculationModel.getType(),
                        Config.adjustCalculationModel.getSensor(), Config.adjustCalculationModel.getOption(), true);
                tvContent2.setText(activity.getString(R.string.resistor40) + ": " + String.valueOf(resistance) + " °C");
                tvContentVoltage.setText("");
                tvTitleVoltage.setText("");

                tvTitleTemp.setText(activity.getString(R.string.resistor37));
                tvContentTemp.setText(String.valueOf(resistance) + " °C");

                // Resetting spinner2 to its leading entry keeps only one side of the conversion
                // selected at a time.
                spinner2.setSelection(0);
            } else {
                // The pick becomes the base temperature that setValueChange adds the offset to or
                // subtracts it from.
                temperature1 = valueTem2;
                arrayListChange.clear();
                arrayListChange.add(activity.getString(R.string.resistor6));

                if (option.equals("AdjustIncrease")) {
                    // Offsets run from 5 up to MaxValue - pick + 5; with Honda ECT increase (max
                    // 115) and a pick of 100 the list is 5, 10, 15 and 20 °C.
                    for (int i = 5; i <= MaxValue - valueTem2 + 5; i = i + 5) {
                        arrayListChange.add(String.valueOf(i) + " °C");
                    }
                } else {
                    // Distance down to the lower bound, offered in 5-degree steps
                    int va = MinValue - 5 - valueTem2;
                    // The difference is made positive before building steps; with Honda ECT
                    // reduction (min -35) and a pick of 20, va is -60, becomes 60, and the loop
                    // adds 5 through 60 °C, twelve entries.
                    va = va <= 0 ? va * -1 : va;
                    for (int i = 1; i <= va / 5; i++) {
                        arrayListChange.add(String.valueOf(i * 5) + " °C");
                    }
                }

                // The adapter shows the rebuilt offsets before the selection is reset to the
                // leading entry.
                adapter2.changeData(arrayListChange);

                spinner2.setSelection(0);
            }
        } else {
            // For the two offset modes a non-numeric pick empties spinner2; in AdjustChange
            // nothing is changed.
            if (!option.equals("AdjustChange")) {
                arrayListChange.clear();
                adapter2.changeData(arrayListChange);
            }
        }
    }

    /**
     * The chosen label is stored in value before parsing; only a numeric first word goes on to a
     * calculation.
     */
    private void setValueChange(String value) {
        this.value = value;
        String[] array = value.split(" ");
        if (! Utils.isNumeric(array[0])) return;

        int va = Integer.parseInt(array[0]);

        // In AdjustChange the pick is a temperature, passed to getDientrobyTem with false and
        // shown with an mV suffix.
        if (option.equals("AdjustChange")) {
            int valueTem2 = va;
            long resistance = FuncLEDString.getDientrobyTem(valueTem2,
                    Config.adjustCalculationModel.getType(), Config.adjustCalculationModel.getSensor(),
                    Config.adjustCalculationModel.getOption(), false);
            tvContent2.setText(activity.getString(R.string.resistor39) + ": " + String.valueOf(resistance) + " mV");
            tvContentTemp.setText("");
            tvTitleTemp.setText("");

            tvTitleVoltage.setText(activity.getString(R.string.resistor36));
            tvContentVoltage.setText(String.valueOf(resistance) + " mV");

            // Resets spinner1 for the same reason spinner2 is reset in setValueDefault.
            spinner1.setSelection(0);
        } else {
            temperature2 = va;

            // An offset of 0 clears all result texts and sets both spinners back to their leading
            // entries.
            if (va == 0) {
                clear();
            } else {
                // The raised target temperature, e.g. base 20 plus offset 15 gives 35; in the
                // reduction branch it is only used for the increase case.
                int valueTem2 = temperature2 + temperature1;

                long resistance = 0;
                if (option.equals("AdjustIncrease")) {
                    // Computes R(target) * R(base) / (R(base) - R(target)) with each R a
                    // getDientrobyTem call passing true; the arithmetic is long, so the division
                    // truncates, e.g. values 2000 and 1000 give 2000000 / 1000 = 2000.
                    resistance = (FuncLEDString.getDientrobyTem(valueTem2, Config.adjustCalculationModel.getType(),
                            Config.adjustCalculationModel.getSensor(), Config.adjustCalculationModel.getOption(), true) *
                            FuncLEDString.getDientrobyTem(temperature1, Config.adjustCalculationModel.getType(),
                                    Config.adjustCalculationModel.getSensor(), Config.adjustCalculationModel.getOption(), true)) /
                            (FuncLEDString.getDientrobyTem(temperature1 , Config.adjustCalculationModel.getType(),
                                    Config.adjustCalculationModel.getSensor(), Config.adjustCalculationModel.getOption(), true) -
                                    FuncLEDString.getDientrobyTem(valueTem2, Config.adjustCalculationModel.getType(),
                                            Config.adjustCalculationModel.getSensor(), Config.adjustCalculationModel.getOption(), true));
                } else {
                    // Reduction uses the plain difference R(base - offset) - R(base), e.g. base 60
                    // and offset 15 give R(45) - R(60).
                    resistance = FuncLEDString.getDientrobyTem(temperature1 - temperature2, Config.adjustCalculationModel.getType(),
                            Config.adjustCalculationModel.getSensor(), Config.adjustCalculationModel.getOption(), true) -
                            FuncLEDString.getDientrobyTem(temperature1, Config.adjustCalculationModel.getType(),
                                    Config.adjustCalculationModel.getSensor(), Config.adjustCalculationModel.getOption(), true);
                }

                Log.e(TAG, "getString: " + resistance);
                // The computed value is passed with false, and the callback receives the formatted
                // strings used to fill the result texts.
                FuncLEDString.showText(activity, resistance, false, new FuncLEDString.GetStringOptionLed() {
                    @Override
                    public void getString(String roundHy, String hiBegin, String deBegin, String roundHi,
                                          String roundDe, String roundR) {

                        if (option.equals("AdjustIncrease")) {
                            // Increase shows the target temperature and reduction shows base minus
                            // offset, so each label names the temperature its result was computed
                            // for.
                            tvContent1.setText(activity.getString(R.string.resistor25) + valueTem2 + "°C");
                        } else {
                            tvContent1.setText(activity.getString(R.string.resistor26) + (temperature1 - temperature2) + "°C");
                        }

                        Log.e(TAG, "getString: " + roundR);
                        // roundR can contain a comma as decimal separator; it is shown with a dot
                        // instead.
                        tvContent3.setText("R = " + roundR.replace(",", "."));
                        // tvContent2 joins roundHi, roundDe and roundHy between the resistor75,
                        // resistor76 and resistor77 labels, with roundHy on its own line.
                        tvContent2.setText(activity.getString(R.string.resistor75) + roundHi
                                + activity.getString(R.string.resistor76) + roundDe
                                + activity.getString(R.string.resistor77) + "\n" + roundHy);
                    }
                });
            }
        }
    }
}
