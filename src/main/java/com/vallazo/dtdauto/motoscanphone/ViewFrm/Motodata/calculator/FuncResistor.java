/*
 * Shows a resistor colour-band calculator as a custom FrameLayout. It inflates the calcul_resistor
 * layout, binds its views, and fills a ten-column grid with twelve colour choices through
 * CalculResistorAdapter. The adapter reports each pick through callback with the current band
 * indices. callback paints the band views, turns the indices into digits, a power of ten, a unit
 * step and a tolerance, and writes the formatted value to tvValue. initData picks the mode and
 * must run before any callback, because callback reads typeOption. Double taps on the main area,
 * the image or the list call clear.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator;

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
import com.vallazo.dtdauto.motoscanphone.Utils.DoubleClickListener;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.CalculResistorAdapter;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class FuncResistor extends FrameLayout implements View.OnClickListener, CalculResistorAdapter.CallbackCalculResistor {
    @BindView(R.id.lnResistor)
    RelativeLayout lnResistor;
    @BindView(R.id.textTitle)
    HeaderView textTitle;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rlImg)
    RelativeLayout rlImg;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;

    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.textTitle1)
    TextView textTitle1;
    @BindView(R.id.listSelect)
    RecyclerView listSelect;
    /**
     * Parallel to arrColor: the same index gives a colour's label and its colour resource. The
     * band indices passed to callback index into arrColor.
     */
    String[] arrStrColor;
    int[] arrColor;
    CalculResistorAdapter adapter;
    String typeOption;

    String TAG = "FuncResistor";
    private View rootView;
    /**
     * value1 to value5 hold the calculation between callbacks: a digit is only overwritten when
     * its band is chosen, so earlier picks carry over until clear resets them to these starting
     * values.
     */
    int value1 = 0;
    int value2 = 0;
    int value3 = 0;
    double value4 = 1;
    String value5 = "";
    /**
     * The index is the unit step used by callback; each step up is a factor of 1000, so result /
     * 1000 pairs with intUnit + 1.
     */
    String[] arrUnit = {" \u2126", " k\u2126", " M\u2126", " G\u2126"};
    @BindView(R.id.btnScrollUp)
    ImageView btnScrollUp;
    @BindView(R.id.btnScrollDown)
    ImageView btnScrollDown;
    private Animation click_button;
    private Context context;
    private MainActivity activity;

    public FuncResistor(Context context) {
        super(context);
        this.context = context;
        // The cast needs the context to be a MainActivity, otherwise construction fails with a
        // ClassCastException.
        this.activity=(MainActivity)context;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then attached, and binding must follow so
        // the @BindView fields resolve against rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.calcul_resistor, null);
        addView(rootView);
        ViewBinder.bind(rootView, this);
        arrStrColor = new String[]{
                activity.getString(R.string.arrStrColor1),
                activity.getString(R.string.arrStrColor2),
                activity.getString(R.string.arrStrColor3),
                activity.getString(R.string.arrStrColor4),
                activity.getString(R.string.arrStrColor5),
                activity.getString(R.string.arrStrColor6),
                activity.getString(R.string.arrStrColor7),
                activity.getString(R.string.arrStrColor8),
                activity.getString(R.string.arrStrColor9),
                activity.getString(R.string.arrStrColor10),
                activity.getString(R.string.arrStrColor11),
                activity.getString(R.string.arrStrColor12)};
        arrColor = new int[]{
                R.color.black,
                R.color.brown,
                R.color.red,
                R.color.orange,
                R.color.yellow,
                R.color.green,
                R.color.blue,
                R.color.purple,
                R.color.gray2,
                R.color.white,
                R.color.yellow1,
                R.color.gray};
        // Placeholder adapter; initData replaces it with one built for the chosen typeOption.
        adapter = new CalculResistorAdapter(activity, arrStrColor, arrColor, "LOAI_4_VACH_MAU", this);
        listSelect.setHasFixedSize(false);
        listSelect.setLayoutManager(new GridLayoutManager(getContext(), 10));
        listSelect.setAdapter(adapter);
        click_button = AnimationUtils.loadAnimation(activity, R.anim.forever_alpha);
        // Width and height are zero until the first layout pass, so the resistor overlay is sized
        // here, once real image dimensions exist.
        imgView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float widthImage = imgView.getWidth();
                float heightImage = imgView.getHeight();
                // resistor body takes 3500/4639 of the image width
                float widthResistor = widthImage * 3500f / 4639f;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lnResistor.getLayoutParams();
                lp.width = (int) widthResistor;
                lp.height = (int) heightImage;
                lnResistor.setLayoutParams(lp);
                lnResistor.invalidate();
                // Unregistering after the first pass keeps the overlay from being recomputed on
                // every later layout.
                imgView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        btnScrollUp.startAnimation(click_button);
        btnScrollDown.startAnimation(click_button);
        // Only a double tap resets the calculator; single taps are ignored.
        rlMain.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                clear();
            }

            @Override
            public void onSingleClick(View v) {

            }
        });
        rlImg.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                clear();
            }

            @Override
            public void onSingleClick(View v) {

            }
        });
        listSelect.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                clear();
            }

            @Override
            public void onSingleClick(View v) {
            }
        });
    }

    /**
     * Sets the calculation mode and title and paints all five bands white. It does not reset
     * value1 to value5; clear does that.
     */
    public void initData(String typeOption, String title) {
        this.typeOption = typeOption;
        view1.setBackgroundResource(R.color.white);
        view2.setBackgroundResource(R.color.white);
        view3.setBackgroundResource(R.color.white);
        view4.setBackgroundResource(R.color.white);
        view5.setBackgroundResource(R.color.white);
        textTitle.setTitle(title);
        // A fresh adapter is built so its mode matches typeOption.
        adapter = new CalculResistorAdapter(activity, arrStrColor, arrColor, typeOption, this);
        listSelect.setHasFixedSize(false);
        listSelect.setLayoutManager(new GridLayoutManager(getContext(), 10));
        listSelect.setAdapter(adapter);
        // In "resistor_type_1" mode only two digit bands are used, so the fourth band view is
        // hidden and color3 acts as the multiplier.
        if (typeOption.equals("resistor_type_1")) {
            view4.setVisibility(GONE);
        } else {
            view4.setVisibility(VISIBLE);
        }

    }

    /**
     * Puts the digit state back to its field defaults, whitens every band and empties the result
     * text.
     */
    public void clear() {
        value1 = 0;
        value2 = 0;
        value3 = 0;
        value4 = 1;
        value5 = "";
        view1.setBackgroundResource(R.color.white);
        view2.setBackgroundResource(R.color.white);
        view3.setBackgroundResource(R.color.white);
        view4.setBackgroundResource(R.color.white);
        view5.setBackgroundResource(R.color.white);
        adapter.changeData();
        tvValue.setText("");
    }

    /**
     * Routes taps on the three reset areas to clear.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rlMain:
            case R.id.rlImg:
            case R.id.listSelect:
                clear();
                break;
        }
    }

    /**
     * Each colorN is -1 while its band is unchosen, otherwise an index into arrColor (0 to 11).
     * Bands are repainted on every call, and the text is only replaced once all needed bands are
     * chosen.
     */
    @Override
    public void callback(int position, int color1, int color2, int color3, int color4, int color5) {
        int intUnit = 0;
        String tvResult = "";
        int col1for = position % 10;
        int col2for = position / 10;
        Log.e(TAG, "callback: " + color1 + " - " + color2 + " - " + color3 + " - " + color4 + " - " + color5);
        // An unchosen band shows white instead of indexing arrColor with -1.
        if (color1 == -1) {
            view1.setBackgroundResource(R.color.white);
        } else {
            view1.setBackgroundResource(arrColor[color1]);
        }
        if (color2 == -1) {
            view2.setBackgroundResource(R.color.white);
        } else {
            view2.setBackgroundResource(arrColor[color2]);
        }
        if (color3 == -1) {
            view3.setBackgroundResource(R.color.white);
        } else {
            view3.setBackgroundResource(arrColor[color3]);
        }
        if (color4 == -1) {
            view4.setBackgroundResource(R.color.white);
        } else {
            view4.setBackgroundResource(arrColor[color4]);
        }
        if (color5 == -1) {
            view5.setBackgroundResource(R.color.white);
        } else {
            view5.setBackgroundResource(arrColor[color5]);
        }

        if (typeOption.equals("resistor_type_1")) {

            // Two-digit mode: color1 is the tens digit and color2 the units. For example, red, red
            // (2, 2) gives 20 + 2 = 22.
            if (color1 != -1) value1 = color1 * 10;
            if (color2 != -1) value2 = color2;
            value4 = 1;

            // Maps the fifth band's colour index to a tolerance suffix. Indices without a case,
            // including -1, give no suffix.
            if (color5 == 1) {
                value5 = " ± 1%";
            } else if (color5 == 2) {
                value5 = " ± 2%";
            } else if (color5 == 5) {
                value5 = " ± 0.5%";
            } else if (color5 == 6) {
                value5 = " ± 0.25%";
            } else if (color5 == 7) {
                value5 = " ± 0.1%";
            } else if (color5 == 8) {
                value5 = " ± 0.05%";
            } else if (color5 == 10) {
                value5 = " ± 5%";
            } else if (color5 == 11) {
                value5 = " ± 10%";
            } else {
                value5 = "";
            }
            int color4for;
            // Splits the multiplier index into a power of ten and a unit step. Index 4 gives
            // color4for = 1 and intUnit = 1, so 22 × 10 = 220 with arrUnit[1], shown as "220.00
            // kΩ".
            if (color3 >= 3 && color3 < 6) {
                color4for = color3 - 3;
                intUnit = 1;
            } else if (color3 >= 6 && color3 < 9) {
                color4for = color3 - 6;
                intUnit = 2;
            } else if (color3 >= 9) {
                color4for = color3 - 9;
                intUnit = 3;
            } else color4for = color3;
            Log.e(TAG, "intUnit intUnit: " + intUnit  );
            Log.e(TAG, "intUnit col4for: " + color4for  );

            // value4 was reset to 1 above, so this loop yields 10^color4for.
            for (int i = 0; i < color4for; i++) {
                value4 *= 10;
            }
            Log.e(TAG, "value4: " + value4 );
            // Indices 10 and 11 override the loop with fractional multipliers in plain ohms, e.g.
            // 47 × 0.1 = 4.70 Ω.
            if (color3 == -1) {
                value4 = 1;
                intUnit=0;
            } else if (color3 == 10) {
                value4 = 0.1;
                intUnit=0;
            } else if (color3 == 11) {
                value4 = 0.01;
                intUnit=0;
            }
            Log.e(TAG, "value4: " + value4 );
            double result = (value1 + value2) * value4;
            if (result < 0) {
                tvResult = String.format("%3.2f", result * 1000) + arrUnit[intUnit - 1] + value5;
            } else if (result >= 1000) {
                tvResult = String.format("%3.2f", result / 1000) + arrUnit[intUnit + 1] + value5;
            } else tvResult = String.format("%3.2f", result) + arrUnit[intUnit] + value5;
            // Until both digits and the multiplier are chosen, tvValue keeps its previous text.
            if (color1 >= 0 && color2 >= 0 && color3 >= 0) {
                // String.format uses the default locale, which can write a comma as the decimal
                // separator, so it is normalised to a dot.
                tvValue.setText(tvResult.replace(",", "."));
            }
        } else {
            // Three-digit mode: hundreds, tens and units come from the first three bands, and
            // color4 is the multiplier.
            if (color1 != -1) value1 = color1 * 100;
            if (color2 != -1) value2 = color2 * 10;
            if (color3 != -1) value3 = color3;
            value4 = 1;
            // The 6 to 8 multiplier range does not assign intUnit, so it keeps this default of 2.
            intUnit = 2;
            int col4for = 0;

            if (color5 == 1) {
                value5 = " ± 1%";
            } else if (color5 == 2) {
                value5 = " ± 2%";
            } else if (color5 == 5) {
                value5 = " ± 0.5%";
            } else if (color5 == 6) {
                value5 = " ± 0.25%";
            } else if (color5 == 7) {
                value5 = " ± 0.1%";
            } else if (color5 == 8) {
                value5 = " ± 0.05%";
            } else if (color5 == 10) {
                value5 = " ± 5%";
            } else if (color5 == 11) {
                value5 = " ± 10%";
            } else {
                value5 = "";
            }

            // Same split as the two-digit mode, but over color4. Digits 4, 7, 0 with index 3 give
            // 470 × 1 with arrUnit[1], "470.00 kΩ". Digits 1, 0, 0 with index 2 give 100 × 100 =
            // 10000, shown as "10.00 kΩ".
            if (color4 >= 3 && color4 < 6) {
                col4for = color4 - 3;
                intUnit = 1;
            } else if (color4 >= 6 && color4 < 9) {
                col4for = color4 - 6;
            } else if (color4 >= 9) {
                col4for = color4 - 9;
                intUnit = 3;
            } else {
                col4for = color4;
                intUnit = 0;
            }

            for (int i = 0; i < col4for; i++) {
                value4 *= 10;
            }
            Log.e(TAG, "value4: " + value4 );
            // Unchosen multiplier means ×1. Indices 10 and 11 give ×0.1 and ×0.01 in ohms, as in
            // the two-digit mode.
            if (color4 == -1) {
                value4 = 1;
                intUnit=0;
            } else if (color4 == 10) {
                value4 =  0.1;
                intUnit=0;
            } else if (color4 == 11) {
                value4 = 0.01;
                intUnit=0;
            }
            Log.e(TAG, "tvResult: " + value4 );
            double result = (value1 + value2 + value3) * value4;
            if (result < 0) {
                tvResult = String.format("%3.2f", result * 1000) + arrUnit[intUnit - 1] + value5;
            } else if (result >= 1000) {
                tvResult = String.format("%3.2f", result / 1000) + arrUnit[intUnit + 1] + value5;
            } else tvResult = String.format("%3.2f", result) + arrUnit[intUnit] + value5;
            // All four value bands must be chosen before the text is updated; the tolerance band
            // is optional.
            if (color1 >= 0 && color2 >= 0 && color3 >= 0 && color4 >= 0) {
                tvValue.setText(tvResult.replace(",", "."));
            }
        }
    }

}
