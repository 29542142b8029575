/*
 * Shows up to four rows, each with a title, a value text and a YES or NO text, all derived from
 * one code string per row. setValueHall hides any row whose code is empty. Otherwise it fills the
 * row through two lookups: convertTextHall picks the value string and convertTextHall1 picks the
 * YES or NO text. The first row also controls the three plain views view1 to view3, so an empty
 * first code hides them even when later rows are shown.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class ViewHallTable extends RelativeLayout {

    @BindView(R.id.tvTitleHall1)
    TextView tvTitleHall1;
    @BindView(R.id.tvValueHall1)
    TextView tvValueHall1;
    @BindView(R.id.tvUnitHall1)
    TextView tvUnitHall1;
    @BindView(R.id.tvTitleHall2)
    TextView tvTitleHall2;
    @BindView(R.id.tvValueHall2)
    TextView tvValueHall2;
    @BindView(R.id.tvUnitHall2)
    TextView tvUnitHall2;
    @BindView(R.id.tvTitleHall3)
    TextView tvTitleHall3;
    @BindView(R.id.tvValueHall3)
    TextView tvValueHall3;
    @BindView(R.id.tvUnitHall3)
    TextView tvUnitHall3;
    @BindView(R.id.tvTitleHall4)
    TextView tvTitleHall4;
    @BindView(R.id.tvValueHall4)
    TextView tvValueHall4;
    @BindView(R.id.tvUnitHall4)
    TextView tvUnitHall4;
    /**
     * Shown and hidden only together with the first row.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;

    public ViewHallTable(Context context) {
        super(context);
        init();
    }

    public ViewHallTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public ViewHallTable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    String TAG = "ViewHall";


    void init() {
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_hall_table, this, true);
        ViewBinder.bind(this);
    }

    /**
     * Each code must be non-null, since equals is called on it; an empty string hides its row.
     * Titles come from fixed string resources per row, so hall1 always gets the first title
     * whatever its code.
     */
    public void setValueHall(Activity activity, String hall1, String hall2, String hall3, String hall4) {
        if (hall1.equals("")) {
            tvValueHall1.setVisibility(GONE);
            tvUnitHall1.setVisibility(GONE);
            tvTitleHall1.setVisibility(GONE);
            view1.setVisibility(GONE);
            view2.setVisibility(GONE);
            view3.setVisibility(GONE);
        } else {
            tvValueHall1.setVisibility(VISIBLE);
            tvUnitHall1.setVisibility(VISIBLE);
            tvTitleHall1.setVisibility(VISIBLE);
            view1.setVisibility(VISIBLE);
            view2.setVisibility(VISIBLE);
            view3.setVisibility(VISIBLE);
            // The same code feeds both lookups. For example, TH2 gives the battery_22 string as
            // the value and YES as the unit.
            tvValueHall1.setText(convertTextHall(activity, hall1));
            tvUnitHall1.setText(convertTextHall1(activity, hall1));
            tvTitleHall1.setText(activity.getString(R.string.ECUTest_contet_19));
        }
        if (hall2.equals("")) {
            tvValueHall2.setVisibility(GONE);
            tvUnitHall2.setVisibility(GONE);
            tvTitleHall2.setVisibility(GONE);
        } else {
            tvValueHall2.setVisibility(VISIBLE);
            tvUnitHall2.setVisibility(VISIBLE);
            tvTitleHall2.setVisibility(VISIBLE);
            tvValueHall2.setText(convertTextHall(activity, hall2));
            tvUnitHall2.setText(convertTextHall1(activity, hall2));
            tvTitleHall2.setText(activity.getString(R.string.ECUTest_contet_20));
        }
        if (hall3.equals("")) {
            tvValueHall3.setVisibility(GONE);
            tvUnitHall3.setVisibility(GONE);
            tvTitleHall3.setVisibility(GONE);
        } else {
            tvValueHall3.setVisibility(VISIBLE);
            tvUnitHall3.setVisibility(VISIBLE);
            tvTitleHall3.setVisibility(VISIBLE);
            tvValueHall3.setText(convertTextHall(activity, hall3));
            tvUnitHall3.setText(convertTextHall1(activity, hall3));
            tvTitleHall3.setText(activity.getString(R.string.ECUTest_contet_21));
        }
        if (hall4.equals("")) {
            tvValueHall4.setVisibility(GONE);
            tvUnitHall4.setVisibility(GONE);
            tvTitleHall4.setVisibility(GONE);
        } else {
            tvValueHall4.setVisibility(VISIBLE);
            tvUnitHall4.setVisibility(VISIBLE);
            tvTitleHall4.setVisibility(VISIBLE);
            tvValueHall4.setText(convertTextHall(activity, hall4));
            tvUnitHall4.setText(convertTextHall1(activity, hall4));
            tvTitleHall4.setText(activity.getString(R.string.ECUTest_contet_22));
        }
    }

    /**
     * Maps TH1 to TH3 to their own strings. Any other code, including TH4, falls through to the
     * livedata_value_13 string.
     */
    private String convertTextHall(Activity activity, String code) {
        switch (code) {
            case "TH1":
                return activity.getString(R.string.battery_1);
            case "TH2":
                return activity.getString(R.string.battery_22);
            case "TH3":
                return activity.getString(R.string.battery_3);
            default:
                return activity.getString(R.string.livedata_value_13);
        }
    }

    /**
     * Returns YES for TH1 to TH4 and NO for anything else. So TH4 pairs the default value text
     * with YES, while an unknown code such as TH9 pairs it with NO.
     */
    private String convertTextHall1(Activity activity, String code) {
        switch (code) {
            case "TH1":
            case "TH2":
            case "TH3":
            case "TH4":
                return "YES";
            default:
                return "NO";
        }
    }
}
