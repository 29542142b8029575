/*
 * Computes the combined resistance of resistors entered in list rows, either in series or in
 * parallel. Two checkboxes choose the mode and act as a pair. Checking one unchecks the other,
 * sets the title and isNoitiep, resets rows and values through clear, and loads the matching
 * diagram while a loading indicator shows. Each row reports its value and position through
 * callback, which stores it in one of eight slots. The total is then recomputed from every slot
 * and written with a unit to tvValueResult.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.ResistorRUIPAdapter;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class FuncRUIP1 extends FrameLayout implements View.OnClickListener, ResistorRUIPAdapter.CallbackDoc {

    private Context context;
    private MainActivity activity;
    private View rootView;
    String TAG = "FuncRUIP1";
    @BindView(R.id.textTitle)
    HeaderView textTitle;
    @BindView(R.id.imgMain)
    ImageView imgMain;

    @BindView(R.id.listView)
    RecyclerView listView;
    ResistorRUIPAdapter adapter;
    /**
     * Backing list for the rows. Its size is the number of rows shown, and it starts with two
     * empty entries.
     */
    ArrayList<String> arrResistor = new ArrayList<>();

    @BindView(R.id.cbParallel)
    CheckBox cbParallel;
    @BindView(R.id.cbSeries)
    CheckBox cbSeries;
    @BindView(R.id.tvValueResult)
    TextView tvValueResult;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    /**
     * True means series, where the result is the plain sum. False means parallel, where the result
     * is the reciprocal of the summed reciprocals.
     */
    boolean isNoitiep;
    /**
     * Counts callbacks since the last reset so that callback can drop the first two.
     */
    int countCalcul = 0;

    /**
     * One slot for each row position from 0 to 7. In parallel mode, 0.999999 marks a slot with no
     * resistor, so that slot adds nothing to the reciprocal sum.
     */
    double valueR1, valueR2, valueR3, valueR4, valueR5, valueR6, valueR7, valueR8;
    /**
     * Unit suffixes chosen by magnitude in callback: ohms below 1000, kilo-ohms below one million,
     * mega-ohms above that.
     */
    String[] arrUnit = new String[]{"\u2126", "k\u2126", "M\u2126", "G\u2126"};

    public FuncRUIP1(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.calcul_ruip1, null);
        addView(rootView);
        ViewBinder.bind(rootView, this);
        rlMain.setOnClickListener(this);

        arrResistor.add("");
        arrResistor.add("");

        adapter = new ResistorRUIPAdapter(arrResistor, activity, this);
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        adapter.changeData(arrResistor);


        // Only the box being checked does anything. The other box's listener receives false after
        // setChecked(false) and returns, so the two listeners never trigger each other in a loop.
        cbParallel.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                textTitle.setTitle(activity.getString(R.string.resistor59));
                cbSeries.setChecked(false);

                activity.showLoadding(true);

                // The mode flag is set before clear because clear chooses the slot reset value
                // from it.
                isNoitiep = false;
                clear(true);

                Utils.loadImageShowLoadding(imgMain, activity, "https://vendor.example/MOTODATA_MOBILE/res/Calculation/RUIP/r_songsong.PNG", new Utils.CallbackLoad() {
                    @Override
                    public void callback(String result) {
                        // Hides the loading indicator once the image load reports back; the result
                        // string is ignored.
                        activity.showLoadding(false);
                    }
                });
            }

        });

        cbSeries.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                textTitle.setTitle(activity.getString(R.string.resistor60));
                cbParallel.setChecked(false);

                activity.showLoadding(true);

                isNoitiep = true;
                clear(true);

                Utils.loadImageShowLoadding(imgMain, activity, "https://vendor.example/MOTODATA_MOBILE/res/Calculation/RUIP/r_noitiep.PNG", new Utils.CallbackLoad() {
                    @Override
                    public void callback(String result) {
                        activity.showLoadding(false);
                    }
                });
            }

        });
    }

    /**
     * Starts in parallel mode. setChecked runs the parallel listener, which resets and loads the
     * diagram, only if the box was not already checked.
     */
    public void initData(String typeCalculation) {

        textTitle.setTitle(activity.getString(R.string.resistor59));
        cbParallel.setChecked(true);
    }

    /**
     * Resets the counter, the slots and the result text. When isClear is true it also cuts the
     * rows back to two empty entries; the pos 99 path passes false and keeps the rows.
     */
    public void clear(Boolean isClear) {
        countCalcul = 0;
        //Nếu mới vào màn mạch song song , nối tiếp không được xoá id và value
        if (isClear) {
            arrResistor.clear();
            arrResistor.add("");
            arrResistor.add("");
            adapter.changeData(arrResistor);
        }
        if (isNoitiep) {
            valueR1 = 0;
            valueR2 = 0;
            valueR3 = 0;
            valueR4 = 0;
            valueR5 = 0;
            valueR6 = 0;
            valueR7 = 0;
            valueR8 = 0;
        } else {
            valueR1 = 0.999999;
            valueR2 = 0.999999;
            valueR3 = 0.999999;
            valueR4 = 0.999999;
            valueR5 = 0.999999;
            valueR6 = 0.999999;
            valueR7 = 0.999999;
            valueR8 = 0.999999;
        }
        tvValueResult.setText("");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rlMain:
                Log.e(TAG, "onClick: ");
                Utils.hideKeyboard(activity);

                break;
        }
    }

    @Override
    public void callback(double value, int pos, String isMinus) {
        // A dropped call still counts, so the third call after a reset is the first one that
        // updates a slot.
        countCalcul++;
        if (countCalcul <= 2) {
            return;
        }
        Log.e(TAG, "value: " + value + "  pos: " + pos + "  check: " + isMinus);
        tvValueResult.setText("");

        // Position 99 means a reset request, not a row.
        if (pos == 99) {
            //xoá toàn bộ dữ liệu
            clear(false);
            return;
        }

        if (pos == 0) {
            valueR1 = value;
        }
        if (pos == 1) {
            valueR2 = value;
        }
        if (pos == 2) {
            valueR3 = value;
        }
        if (pos == 3) {
            valueR4 = value;
        }
        if (pos == 4) {
            valueR5 = value;
        }
        if (pos == 5) {
            valueR6 = value;
        }
        if (pos == 6) {
            valueR7 = value;
        }
        if (pos == 7) {
            valueR8 = value;
        }

        // Stays 0 when the parallel sum test fails, and in that case no result text is written.
        double valueResult = 0;

        if (isNoitiep) {
            // Sentinels left from parallel mode count as zero in the sum. For example, 100 and 220
            // with every other slot empty give 320.
            if (valueR1 == 0.999999) {
                valueR1 = 0;
            }
            if (valueR2 == 0.999999) {
                valueR2 = 0;
            }
            if (valueR3 == 0.999999) {
                valueR3 = 0;
            }
            if (valueR4 == 0.999999) {
                valueR4 = 0;
            }
            if (valueR5 == 0.999999) {
                valueR5 = 0;
            }
            if (valueR6 == 0.999999) {
                valueR6 = 0;
            }
            if (valueR7 == 0.999999) {
                valueR7 = 0;
            }
            if (valueR8 == 0.999999) {
                valueR8 = 0;
            }
            valueResult = valueR1 + valueR2 + valueR3 + valueR4 + valueR5 + valueR6 + valueR7 + valueR8;
        } else {
            Log.e(TAG, "valueR: " + valueR1 + " - " + valueR2 + " - " + valueR3 + " - " + valueR4 + " - " + valueR5 + " - " + valueR6 + " - " + valueR7 + " - " + valueR8);

            if (valueR1 + valueR2 + valueR3 + valueR4 + valueR5 + valueR6 + valueR7 + valueR8 != 0) {
                // If any slot is 0, or every slot is still empty, the result is shown as 0 ohms.
                // It is written here directly because the write at the end is skipped for a zero
                // result.
                if (valueR1 == 0 || valueR2 == 0 || valueR3 == 0 || valueR4 == 0 || valueR5 == 0 || valueR6 == 0 || valueR7 == 0 || valueR8 == 0 ||
                        (valueR1 == 0.999999 && valueR2 == 0.999999 && valueR3 == 0.999999 && valueR4 == 0.999999 && valueR5 == 0.999999 && valueR6 == 0.999999 && valueR7 == 0.999999 && valueR8 == 0.999999)) {
                    tvValueResult.setText(activity.getString(R.string.resistor69) + "0\u2126");

                    valueResult = 0;
                } else {
                    // Empty slots add nothing. For example, 100 and 100 give 1 / (0.01 + 0.01) =
                    // 50.
                    double temp1 = valueR1 == 0.999999 ? 0 : 1 / valueR1;
                    double temp2 = valueR2 == 0.999999 ? 0 : 1 / valueR2;
                    double temp3 = valueR3 == 0.999999 ? 0 : 1 / valueR3;
                    double temp4 = valueR4 == 0.999999 ? 0 : 1 / valueR4;
                    double temp5 = valueR5 == 0.999999 ? 0 : 1 / valueR5;
                    double temp6 = valueR6 == 0.999999 ? 0 : 1 / valueR6;
                    double temp7 = valueR7 == 0.999999 ? 0 : 1 / valueR7;
                    double temp8 = valueR8 == 0.999999 ? 0 : 1 / valueR8;
                    valueResult = 1 / (temp1 + temp2 + temp3 + temp4 + temp5 + temp6 + temp7 + temp8);
                }
                Log.e(TAG, "valueResult: " + valueResult);
            }
        }

        String result;
        // For example, 50 formats as 50.00Ω, 4700 as 4.70kΩ and 2200000 as 2.20MΩ; a negative
        // total gives an empty string.
        if (valueResult < 0) {
            result = "";
        } else if (valueResult >= 0 && valueResult < 1000) {
            result = String.format("%3.2f", valueResult) + arrUnit[0];
        } else if (valueResult >= 1000 && valueResult < 1000000) {
            result = String.format("%3.2f", valueResult / 1000) + arrUnit[1];
        } else {
            result = String.format("%5.2f", valueResult / 1000000) + arrUnit[2];
        }

        // A zero total writes nothing here, so the text stays at the 0 ohm message or the blank
        // set earlier. String.format follows the default locale, so any comma used as a decimal
        // separator is replaced with a dot.
        if (valueResult != 0) {
            //Nếu là mạch nối tiếp thì kết quả là R1 + R2 + R3
            if (isNoitiep) {
                tvValueResult.setText(activity.getString(R.string.resistor62) + result.replace(",", "."));
            } else {
                tvValueResult.setText(activity.getString(R.string.resistor69) + result.replace(",", "."));
            }
        }

    }

}
