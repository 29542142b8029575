/*
 * Ohm's-law calculator view: a shared text watcher on the four input fields reruns calculation on
 * every edit, which reads each field as a number or NaN, then shows either a hint, an error or all
 * four values formatted with SI prefixes. clear empties the fields, which itself fires the
 * watcher, and then resets the result text; initData sets the header title and clears, so each
 * opening starts empty.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.Locale;

/**
 * Ohm's law and power: of resistance R (Ω), voltage U (V), current I (A) and power P (W), any two
 * entered give the other two (U = I·R, P = U·I).
 */
public class FuncRUIP extends FrameLayout implements View.OnClickListener {

    String TAG = "FuncRUIP";
    @BindView(R.id.textTitle)
    HeaderView textTitle;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.edtContent1)
    EditText edtContent1;
    @BindView(R.id.edtContent2)
    EditText edtContent2;
    @BindView(R.id.edtContent3)
    EditText edtContent3;
    @BindView(R.id.edtContent4)
    EditText edtContent4;
    @BindView(R.id.tvValueResult)
    TextView tvValueResult;
    @BindView(R.id.btnDelete)
    TextView btnDelete;

    private View rootView;
    private Context context;
    private MainActivity activity;

    public FuncRUIP(Context mContext) {
        super(mContext);
        this.context = mContext;
        // The context must be a MainActivity, or this cast throws.
        activity = (MainActivity) mContext;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.calcul_ruip, null);
        addView(rootView);
        ViewBinder.bind(rootView, this);
        rlMain.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        // One watcher serves all four fields, so an edit to any of them recomputes from all four.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                calculation();
            }
        };
        edtContent1.addTextChangedListener(watcher);
        edtContent2.addTextChangedListener(watcher);
        edtContent3.addTextChangedListener(watcher);
        edtContent4.addTextChangedListener(watcher);
    }

    /**
     * A field counts as entered when it holds a number; an empty or unreadable field is NaN.
     */
    private double readValue(EditText editText) {
        // A comma is taken as the decimal separator, so "4,7" reads as 4.7.
        String s = editText.getText().toString().trim().replace(",", ".");
        if (s.equals("") || !Utils.isNumeric(s)) {
            return Double.NaN;
        }
        return Double.parseDouble(s);
    }

    /**
     * Computes the two missing quantities once exactly two are entered. R, U, I and P are
     * positive; a zero or negative input gives no result.
     */
    void calculation() {
        double r = readValue(edtContent1);
        double u = readValue(edtContent2);
        double i = readValue(edtContent3);
        double p = readValue(edtContent4);
        // Number of fields holding a number; exactly two are needed to derive the other pair.
        int count = (Double.isNaN(r) ? 0 : 1) + (Double.isNaN(u) ? 0 : 1) + (Double.isNaN(i) ? 0 : 1) + (Double.isNaN(p) ? 0 : 1);
        if (count < 2) {
            tvValueResult.setText(activity.getString(R.string.ruip_hint));
            return;
        }
        if (count > 2) {
            tvValueResult.setText(activity.getString(R.string.ruip_only_two));
            return;
        }
        // Rejecting zero and negatives keeps the divisions and square roots below defined, e.g. R
        // = 0 would divide by zero in I = U / R.
        if ((!Double.isNaN(r) && r <= 0) || (!Double.isNaN(u) && u <= 0) || (!Double.isNaN(i) && i <= 0) || (!Double.isNaN(p) && p <= 0)) {
            tvValueResult.setText(activity.getString(R.string.ruip_positive));
            return;
        }
        // Example: R = 100 and U = 12 give I = 0.12 and P = 1.44, shown as "120.000 mA" and "1.440
        // W".
        if (!Double.isNaN(r) && !Double.isNaN(u)) {
            i = u / r;
            p = u * u / r;
        } else if (!Double.isNaN(r) && !Double.isNaN(i)) {
            u = i * r;
            p = i * i * r;
        } else if (!Double.isNaN(r) && !Double.isNaN(p)) {
            // From P = U²/R and P = I²·R: R = 4 and P = 16 give U = 8 and I = 2.
            u = Math.sqrt(p * r);
            i = Math.sqrt(p / r);
        } else if (!Double.isNaN(u) && !Double.isNaN(i)) {
            r = u / i;
            p = u * i;
        } else if (!Double.isNaN(u) && !Double.isNaN(p)) {
            i = p / u;
            r = u * u / p;
        } else {
            u = p / i;
            r = p / (i * i);
        }
        tvValueResult.setText("R = " + formatValue(r, "Ω") + "\nU = " + formatValue(u, "V")
                + "\nI = " + formatValue(i, "A") + "\nP = " + formatValue(p, "W"));
    }

    /**
     * Three decimals with an SI prefix: 0.0125 A gives "12.500 mA", 4700 Ω gives "4.700 kΩ".
     */
    static String formatValue(double value, String unit) {
        String[] prefix = {"µ", "m", "", "k", "M", "G"};
        // Index 2 is the empty prefix, so values from 1 up to below 1000 keep the bare unit.
        int index = 2;
        double v = value;
        // Scaling stops at G, so 5e12 W gives "5000.000 GW".
        while (Math.abs(v) >= 1000 && index < prefix.length - 1) {
            v /= 1000;
            index++;
        }
        // The zero check keeps 0 as "0.000" with the bare unit instead of stepping down to µ;
        // below µ no further step is taken, so 1e-9 gives "0.001 µ".
        while (v != 0 && Math.abs(v) < 1 && index > 0) {
            v *= 1000;
            index--;
        }
        // Locale.US keeps a dot as the decimal point whatever the device locale.
        return String.format(Locale.US, "%.3f", v) + " " + prefix[index] + unit;
    }

    public void initData(String title) {
        textTitle.setTitle(title);
        clear();
    }

    /**
     * Each setText fires the watcher, which shows the hint since fewer than two fields hold
     * numbers; the last line sets it again.
     */
    public void clear() {
        edtContent1.setText("");
        edtContent2.setText("");
        edtContent3.setText("");
        edtContent4.setText("");
        tvValueResult.setText(activity.getString(R.string.ruip_hint));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the background only hides the soft keyboard; the delete button empties all
        // fields.
        if (id == R.id.rlMain) {
            // Tapping the background hides the soft keyboard.
            Utils.hideKeyboard(activity);
        } else if (id == R.id.btnDelete) {
            clear();
        }
    }
}
