/*
 * Builds a live-data screen as a FrameLayout holding seven ViewAnalog gauges and a scrollable list
 * with a header row plus thirty ViewItemListAnalog rows. The caller picks gauge faces for a brand
 * with setDetailAnalog, or with resetData, which also hides every data row. Single readings then
 * go to a gauge through setDataAnalog, keyed 1 to 7, and whole list snapshots go through initData.
 * The reload flag is state shared by resetData and initData: it is true for the first visible list
 * pass after a reset and false afterwards. Brand strings are compared exactly, so an unlisted or
 * differently cased brand falls to the default branches.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Live_Data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.View.ViewAnalog;
import com.vallazo.dtdauto.motoscanphone.View.ViewItemListAnalog;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.model.LiveDataItem;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class OBDLiveDataAnalog extends FrameLayout implements View.OnClickListener {
    /**
     * Tag for the Log.e calls in setDataAnalog and initData.
     */
    private String TAG = "DefaultView";
    private Context context;
    private View rootView;
    private MainActivity activity;
    /**
     * Forwarded to each row's setData during an initData pass. resetData sets it to true and each
     * initData pass that runs sets it back to false, so only the first visible pass after a reset
     * sends true.
     */
    Boolean reload = true;

    @BindView(R.id.lnMain)
    LinearLayout lnMain;

    /**
     * Gauge slots are addressed by number: setDataAnalog key n and setDetailAnalogDetail location
     * n both target viewAnalogn.
     */
    @BindView(R.id.viewAnalog1)
    ViewAnalog viewAnalog1;
    @BindView(R.id.viewAnalog2)
    ViewAnalog viewAnalog2;
    @BindView(R.id.viewAnalog3)
    ViewAnalog viewAnalog3;
    @BindView(R.id.viewAnalog4)
    ViewAnalog viewAnalog4;
    @BindView(R.id.viewAnalog5)
    ViewAnalog viewAnalog5;
    @BindView(R.id.viewAnalog6)
    ViewAnalog viewAnalog6;
    @BindView(R.id.viewAnalog7)
    ViewAnalog viewAnalog7;

    /**
     * Header row of the list. initView titles it and shows it, and unlike item1 to item30
     * resetData never hides it.
     */
    @BindView(R.id.item)
    ViewItemListAnalog item;
    /**
     * Row itemN shows entry N-1 of the lists passed to initData, so item1 is index 0 and item30 is
     * index 29.
     */
    @BindView(R.id.item1)
    ViewItemListAnalog item1;
    @BindView(R.id.item2)
    ViewItemListAnalog item2;
    @BindView(R.id.item3)
    ViewItemListAnalog item3;
    @BindView(R.id.item4)
    ViewItemListAnalog item4;
    @BindView(R.id.item5)
    ViewItemListAnalog item5;
    @BindView(R.id.item6)
    ViewItemListAnalog item6;
    @BindView(R.id.item7)
    ViewItemListAnalog item7;
    @BindView(R.id.item8)
    ViewItemListAnalog item8;
    @BindView(R.id.item9)
    ViewItemListAnalog item9;
    @BindView(R.id.item10)
    ViewItemListAnalog item10;
    @BindView(R.id.item11)
    ViewItemListAnalog item11;
    @BindView(R.id.item12)
    ViewItemListAnalog item12;
    @BindView(R.id.item13)
    ViewItemListAnalog item13;
    @BindView(R.id.item14)
    ViewItemListAnalog item14;
    @BindView(R.id.item15)
    ViewItemListAnalog item15;
    @BindView(R.id.item16)
    ViewItemListAnalog item16;
    @BindView(R.id.item17)
    ViewItemListAnalog item17;
    @BindView(R.id.item18)
    ViewItemListAnalog item18;
    @BindView(R.id.item19)
    ViewItemListAnalog item19;
    @BindView(R.id.item20)
    ViewItemListAnalog item20;
    @BindView(R.id.item21)
    ViewItemListAnalog item21;
    @BindView(R.id.item22)
    ViewItemListAnalog item22;
    @BindView(R.id.item23)
    ViewItemListAnalog item23;
    @BindView(R.id.item24)
    ViewItemListAnalog item24;
    @BindView(R.id.item25)
    ViewItemListAnalog item25;
    @BindView(R.id.item26)
    ViewItemListAnalog item26;
    @BindView(R.id.item27)
    ViewItemListAnalog item27;
    @BindView(R.id.item28)
    ViewItemListAnalog item28;
    @BindView(R.id.item29)
    ViewItemListAnalog item29;
    @BindView(R.id.item30)
    ViewItemListAnalog item30;

    /**
     * Its visibility gates initData: the list rows are updated only while it is VISIBLE.
     */
    @BindView(R.id.frmListLiveData)
    ScrollView frmListLiveData;

    public OBDLiveDataAnalog(Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException for any Context that is not a MainActivity. The
        // activity is later used to read strings and is passed to every gauge's setAnalog.
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the XML root's layout_ attributes are not applied.
        // addView then attaches it with this FrameLayout's default layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_analog_livedata, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // Must come before the next lines, because lnMain and item are set only by this call.
        ViewBinder.bind(rootView, this);
        lnMain.setOnClickListener(this);
        // Gives the header row its two titles from string resources; this happens once and does
        // not depend on the brand.
        item.setTitle(activity.getString(R.string.findfault_8), activity.getString(R.string.findfault_7));
        item.setVisibility(VISIBLE);
    }

    public void clearData() {

    }

    /**
     * Shows or hides the list. While the list is hidden, initData does nothing and leaves reload
     * unchanged. A null action throws NullPointerException when it is unboxed.
     */
    public void changeHideManu(Boolean action) {
        if (action) frmListLiveData.setVisibility(VISIBLE);
        else frmListLiveData.setVisibility(GONE);
    }

    /**
     * Returns the screen to a fresh state for a brand. reload becomes true so the next visible
     * initData pass sends true to each row. All thirty data rows are hidden until initData shows
     * the ones it fills. The gauges are then given new faces through setDetailAnalog, where a null
     * brand throws NullPointerException.
     */
    public void resetData(String brand) {
        reload = true;
        item1.setVisibility(GONE);
        item2.setVisibility(GONE);
        item3.setVisibility(GONE);
        item4.setVisibility(GONE);
        item5.setVisibility(GONE);
        item6.setVisibility(GONE);
        item7.setVisibility(GONE);
        item8.setVisibility(GONE);
        item9.setVisibility(GONE);
        item10.setVisibility(GONE);
        item11.setVisibility(GONE);
        item12.setVisibility(GONE);
        item13.setVisibility(GONE);
        item14.setVisibility(GONE);
        item15.setVisibility(GONE);
        item16.setVisibility(GONE);
        item17.setVisibility(GONE);
        item18.setVisibility(GONE);
        item19.setVisibility(GONE);
        item20.setVisibility(GONE);
        item21.setVisibility(GONE);
        item22.setVisibility(GONE);
        item23.setVisibility(GONE);
        item24.setVisibility(GONE);
        item25.setVisibility(GONE);
        item26.setVisibility(GONE);
        item27.setVisibility(GONE);
        item28.setVisibility(GONE);
        item29.setVisibility(GONE);
        item30.setVisibility(GONE);
        setDetailAnalog(brand);
    }

    /**
     * Gives one gauge a new background, overlay and fourth setAnalog argument. Only locations 4, 5
     * and 7 are handled; any other location is ignored without error.
     */
    public void setDetailAnalogDetail(String brand, int location, int resBGRID, int highlighted, int max) {
        switch (location) {
            case 4:
                viewAnalog4.setAnalog(activity, resBGRID, highlighted, max);
                break;
            case 5:
                viewAnalog5.setAnalog(activity, resBGRID, highlighted, max);
                break;
            case 7:
                viewAnalog7.setAnalog(activity, resBGRID, highlighted, max);
                break;
        }
    }

    /**
     * Gives gauge 5 the analog_af face (analog_af_en when Config.language is not "vi") with the
     * transparent overlay in place of analog_wise_12, and passes 15 instead of the 10 used by
     * setDetailAnalog. Gauge 7 gets analog_ecm with the transparent overlay and 12, except for the
     * five brands tested below.
     */
    public void hideWireAnalogAF(String brand) {
        viewAnalog5.setAnalog(activity, Config.language.equals("vi") ? R.drawable.analog_af : R.drawable.analog_af_en, R.drawable.transparent, 15);
        // Empty branch: for these five brands gauge 7 keeps the face setDetailAnalog gave it,
        // which is analog_iat for exactly this set of brands.
        if (brand.equals("SUZUKI") || brand.equals("SYM_OTHER") || brand.equals("SYM_FANCY") || brand.equals("SYM_STAR") || brand.equals("KYMCO")) {
        } else {
            viewAnalog7.setAnalog(activity, R.drawable.analog_ecm, R.drawable.transparent, 12);
        }
    }

    /**
     * Assigns each gauge its face and overlay. Gauges 1, 3, 5 and 6 are the same for every brand,
     * while 2, 4 and 7 depend on the brand. For example, HONDA gets analog_tps_1, analog_map and
     * analog_ecm, while SYM_STAR gets analog_tps, analog_batt and analog_iat. An unknown brand
     * takes every else branch, and a null brand throws NullPointerException.
     */
    public void setDetailAnalog(String brand) {
        viewAnalog1.setAnalog(activity, R.drawable.analog_rpm, R.drawable.analog_wise_7, 20);
        if (brand.equals("SYM_FANCY") || brand.equals("SYM_STAR") || brand.equals("KYMCO") || brand.equals("SYM_OTHER")) {
            viewAnalog2.setAnalog(activity, R.drawable.analog_tps, R.drawable.analog_wise_7, 12);
        } else {
            viewAnalog2.setAnalog(activity, R.drawable.analog_tps_1, R.drawable.analog_wise_7, 12);
        }
        viewAnalog3.setAnalog(activity, R.drawable.analog_ect, R.drawable.analog_wise_7, 12);
        if (brand.equals("SUZUKI") || brand.equals("SYM_STAR") || brand.equals("PIAGGIO") || brand.equals("VESPA")) {
            viewAnalog4.setAnalog(activity, R.drawable.analog_batt, R.drawable.analog_wise_7, 10);
        } else {
            viewAnalog4.setAnalog(activity, R.drawable.analog_map, R.drawable.analog_wise_7, 10);
        }
        // The face depends on the app-wide Config.language: "vi" selects analog_af and any other
        // value selects analog_af_en. This gauge uses the analog_wise_12 overlay instead of
        // analog_wise_7.
        viewAnalog5.setAnalog(activity, Config.language.equals("vi") ? R.drawable.analog_af : R.drawable.analog_af_en, R.drawable.analog_wise_12, 10);
        viewAnalog6.setAnalog(activity, R.drawable.analog_ti, R.drawable.analog_wise_7, 10);
        // Same brand set as in hideWireAnalogAF. Every other brand, PIAGGIO and VESPA included,
        // gets analog_ecm with the analog_wise_12 overlay.
        if (brand.equals("SUZUKI") || brand.equals("SYM_OTHER") || brand.equals("SYM_FANCY") || brand.equals("SYM_STAR") || brand.equals("KYMCO")) {
            viewAnalog7.setAnalog(activity, R.drawable.analog_iat, R.drawable.analog_wise_7, 10);
        } else {
            viewAnalog7.setAnalog(activity, R.drawable.analog_ecm, R.drawable.analog_wise_12, 10);
        }
    }

    /**
     * Routes one reading to the gauge numbered key (1 to 7). value, max and brand pass unchanged
     * to that gauge's setValue, and any other key is dropped silently. Each call writes one
     * error-level log line, so frequent readings produce one line apiece.
     */
    public void setDataAnalog(int key, float value, long max, String brand) {
        Log.e(TAG, "setDataAnalog: 12");
        switch (key) {
            case 1:
                viewAnalog1.setValue(value, max, brand);
                break;
            case 2:
                viewAnalog2.setValue(value, max, brand);
                break;
            case 3:
                viewAnalog3.setValue(value, max, brand);
                break;
            case 4:
                viewAnalog4.setValue(value, max, brand);
                break;
            case 5:
                viewAnalog5.setValue(value, max, brand);
                break;
            case 6:
                viewAnalog6.setValue(value, max, brand);
                break;
            case 7:
                viewAnalog7.setValue(value, max, brand);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the list from two parallel lists. Entry i of namelistData supplies the row's name and
     * unit, entry i of dataList supplies its value text, and both go to row item(i+1). dataList
     * must hold an entry for every index below 30 that the brand does not skip; otherwise get
     * throws IndexOutOfBoundsException.
     */
    public void initData(ArrayList<LiveDataItem> namelistData, ArrayList<String> dataList, String brand) {
        Log.e(TAG, "initData: 1212");
        if (frmListLiveData.getVisibility() == VISIBLE) {
            // Alternation flag, flipped before each index that is not skipped. The first such
            // index therefore gets false, the next true, and so on, counting shown entries rather
            // than raw indexes.
            Boolean switchAction = true;
            for (
                    int i = 0;
                    i < namelistData.size(); i++) {
                // This local shadows the header-row field named item, so inside the loop item
                // means the LiveDataItem. A skipped index leaves its row untouched: the row stays
                // hidden only if resetData hid it earlier.
                LiveDataItem item = namelistData.get(i);
                // Indexes that are not listed for the given brand
                if ((brand.equals("HONDA") && i == 0)
                        || (brand.equals("HONDA") && i == 4)
                        || (brand.equals("HONDA") && i == 6)
                        || (brand.equals("HONDA") && i == 8)
                        || (brand.equals("HONDA") && i == 10)
                        || (brand.equals("HONDA") && i == 12)
                        || (brand.equals("HONDA") && i == 13)
                        || (brand.equals("YAMAHA") && i == 5)
                        || (brand.equals("YAMAHA") && i == 3)
                        || (brand.equals("YAMAHA") && i == 1)
                        || (brand.equals("YAMAHA") && i == 4)
                        || (brand.equals("YAMAHA") && i == 7)
                        || (brand.equals("YAMAHA") && i == 8)
                        || (brand.equals("YAMAHA") && i == 9)
                        || (brand.equals("SUZUKI") && i == 3)
                        || (brand.equals("SUZUKI") && i == 4)
                        || (brand.equals("SUZUKI") && i == 5)
                        || (brand.equals("SUZUKI") && i == 7)
                        || (brand.equals("SUZUKI") && i == 8)
                        || (brand.equals("SUZUKI") && i == 15)
                        || (brand.equals("SUZUKI") && i == 9)
                        || (brand.equals("SYM_FANCY") && i == 4)
                        || (brand.equals("SYM_FANCY") && i == 5)
                        || (brand.equals("SYM_FANCY") && i == 6)
                        || (brand.equals("SYM_FANCY") && i == 7)
                        || (brand.equals("SYM_FANCY") && i == 8)
                        || (brand.equals("SYM_FANCY") && i == 11)
                        || (brand.equals("SYM_FANCY") && i == 15)
                        || (brand.equals("SYM_STAR") && i == 3)
                        || (brand.equals("SYM_STAR") && i == 4)
                        || (brand.equals("SYM_STAR") && i == 5)
                        || (brand.equals("SYM_STAR") && i == 7)
                        || (brand.equals("SYM_STAR") && i == 9)
                        || (brand.equals("SYM_STAR") && i == 11)
                        || (brand.equals("SYM_STAR") && i == 15)
                        || (brand.equals("SYM_OTHER") && i == 3)
                        || (brand.equals("SYM_OTHER") && i == 4)
                        || (brand.equals("SYM_OTHER") && i == 5)
                        || (brand.equals("SYM_OTHER") && i == 6)
                        || (brand.equals("SYM_OTHER") && i == 7)
                        || (brand.equals("SYM_OTHER") && i == 8)
                        || (brand.equals("SYM_OTHER") && i == 11)
                        || (brand.equals("SYM_OTHER") && i == 15)
                        || (brand.equals("KYMCO") && i == 0)
                        || (brand.equals("KYMCO") && i == 1)
                        || (brand.equals("KYMCO") && i == 3)
                        || (brand.equals("KYMCO") && i == 6)
                        || (brand.equals("KYMCO") && i == 8)
                        || (brand.equals("KYMCO") && i == 9)
                        || (brand.equals("KYMCO") && i == 12)
                )
                    continue;
                // Worked example for YAMAHA: indexes 1, 3, 4, 5, 7, 8 and 9 are skipped, so index
                // 0 reaches item1 with false, index 2 reaches item3 with true, index 6 reaches
                // item7 with false and index 10 reaches item11 with true. Brands with no skip
                // entries, such as PIAGGIO or VESPA, fill every index.
                if (switchAction) switchAction = false;
                else switchAction = true;
                // Each case fills its row, then makes it visible only if it is GONE, so a row set
                // to INVISIBLE elsewhere stays invisible.
                switch (i) {
                    case 0:
                        item1.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item1.getVisibility() == GONE)
                            item1.setVisibility(VISIBLE);
                        break;
                    case 1:
                        item2.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item2.getVisibility() == GONE)
                            item2.setVisibility(VISIBLE);
                        break;
                    case 2:
                        item3.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item3.getVisibility() == GONE)
                            item3.setVisibility(VISIBLE);
                        break;
                    case 3:
                        item4.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item4.getVisibility() == GONE)
                            item4.setVisibility(VISIBLE);
                        break;
                    case 4:
                        item5.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item5.getVisibility() == GONE)
                            item5.setVisibility(VISIBLE);
                        break;
                    case 5:
                        item6.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item6.getVisibility() == GONE)
                            item6.setVisibility(VISIBLE);
                        break;
                    case 6:
                        item7.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item7.getVisibility() == GONE)
                            item7.setVisibility(VISIBLE);
                        break;
                    case 7:
                        item8.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item8.getVisibility() == GONE)
                            item8.setVisibility(VISIBLE);
                        break;
                    case 8:
                        item9.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item9.getVisibility() == GONE)
                            item9.setVisibility(VISIBLE);
                        break;
                    case 9:
                        item10.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item10.getVisibility() == GONE)
                            item10.setVisibility(VISIBLE);
                        break;
                    case 10:
                        item11.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item11.getVisibility() == GONE)
                            item11.setVisibility(VISIBLE);
                        break;
                    case 11:
                        item12.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item12.getVisibility() == GONE)
                            item12.setVisibility(VISIBLE);
                        break;
                    case 12:
                        item13.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item13.getVisibility() == GONE)
                            item13.setVisibility(VISIBLE);
                        break;
                    case 13:
                        item14.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item14.getVisibility() == GONE)
                            item14.setVisibility(VISIBLE);
                        break;
                    case 14:
                        item15.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item15.getVisibility() == GONE)
                            item15.setVisibility(VISIBLE);
                        break;
                    case 15:
                        item16.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item16.getVisibility() == GONE)
                            item16.setVisibility(VISIBLE);
                        break;
                    case 16:
                        item17.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item17.getVisibility() == GONE)
                            item17.setVisibility(VISIBLE);
                        break;
                    case 17:
                        item18.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item18.getVisibility() == GONE)
                            item18.setVisibility(VISIBLE);
                        break;
                    case 18:
                        item19.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item19.getVisibility() == GONE)
                            item19.setVisibility(VISIBLE);
                        break;
                    case 19:
                        item20.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item20.getVisibility() == GONE)
                            item20.setVisibility(VISIBLE);
                        break;
                    case 20:
                        item21.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item21.getVisibility() == GONE)
                            item21.setVisibility(VISIBLE);
                        break;
                    case 21:
                        item22.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item22.getVisibility() == GONE)
                            item22.setVisibility(VISIBLE);
                        break;
                    case 22:
                        item23.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item23.getVisibility() == GONE)
                            item23.setVisibility(VISIBLE);
                        break;
                    case 23:
                        item24.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item24.getVisibility() == GONE)
                            item24.setVisibility(VISIBLE);
                        break;
                    case 24:
                        item25.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item25.getVisibility() == GONE)
                            item25.setVisibility(VISIBLE);
                        break;
                    case 25:
                        item26.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item26.getVisibility() == GONE)
                            item26.setVisibility(VISIBLE);
                        break;
                    case 26:
                        item27.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item27.getVisibility() == GONE)
                            item27.setVisibility(VISIBLE);
                        break;
                    case 27:
                        item28.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item28.getVisibility() == GONE)
                            item28.setVisibility(VISIBLE);
                        break;
                    case 28:
                        item29.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item29.getVisibility() == GONE)
                            item29.setVisibility(VISIBLE);
                        break;
                    case 29:
                        item30.setData(reload, switchAction, item.getNameAnalog(), dataList.get(i), item.getStrUnit());
                        if (item30.getVisibility() == GONE)
                            item30.setVisibility(VISIBLE);
                        break;
                    // Indexes 30 and above have no row and are ignored, though switchAction has
                    // already been flipped for them.
                    default:
                        break;
                }

            }
            // Cleared only after a pass has run, so a reset made while the list is hidden still
            // reaches the next visible pass as true.
            reload = false;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Clicks from both rootView and lnMain arrive here; neither the lnMain case nor the
        // default case takes any action.
        switch (v.getId()) {
            case R.id.lnMain:

                break;
            default:
                break;
        }
    }

}
