/*
 * Shows the steps of one smart-key entry as swipeable pages. initData parses a JSON string whose
 * step array yields, for each step, a heading text and a list of sub-steps, and stores them in two
 * parallel lists. MyPagerAdapter reads those lists by page position to build FragmentSmartKey
 * pages, and notifyDataSetChanged together with POSITION_NONE rebuilds the pages after each load.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search.frmSMK.FragmentSmartKey;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchSmartKeyDetail extends FrameLayout implements View.OnClickListener {
    /**
     * Raw JSON string for each step, in order.
     */
    ArrayList<String> arrData = new ArrayList<>();
    ArrayList<String> textStep = new ArrayList<>();
    /**
     * Scratch list reused for every step's sub-step array; it is cleared before each fill.
     */
    ArrayList<String> arrStep = new ArrayList<>();
    /**
     * Parallel to textStep: entry i is the text form of step i's sub-step list, so ["a","b"] is
     * stored as "[a, b]".
     */
    ArrayList<String> resultStep = new ArrayList<>();

    @BindView(R.id.vpPager)
    ViewPager vpPager;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;

    private View rootView;
    private Context context;
    private MainActivity activity;
    FragmentStatePagerAdapter adapter;

    public SearchSmartKeyDetail(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.frame_search_smartkey_detail, null);
        addView(rootView = view);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);
        lnMain.setOnClickListener(this);
        // Uses the activity's fragment manager, so the page fragments are managed by MainActivity
        // rather than by this view.
        adapter = new MyPagerAdapter(activity.getSupportFragmentManager());
        vpPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current page built while it is shown.
        vpPager.setOffscreenPageLimit(2);
    }

    public void clearData() {

    }

    public void initData(String result) {
        try {
            JSONObject jObj = new JSONObject(result);
            arrData.clear();
            // On a JSONException, parsing stops where it failed, but the pager is still reset and
            // refreshed below with whatever the lists hold.
            arrData.addAll(Utils.getArrayFromJSON(jObj, "step"));

            textStep.clear();
            resultStep.clear();
            for (int i = 0; i < arrData.size(); i++) {
                JSONObject jObj1 = new JSONObject(arrData.get(i));
                textStep.add(Utils.getStringFromJSON(jObj1,"textStep"));
                arrStep.clear();
                arrStep.addAll(Utils.getArrayFromJSON(jObj1, "arrStep"));
                // Stored as the list's string form, so FragmentSmartKey receives one string per
                // step rather than an array.
                resultStep.add(String.valueOf(arrStep));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        vpPager.setCurrentItem(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnMain:
                break;
        }
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Fixed page count; getItem reads positions 0 to 3 from textStep and resultStep.
         */
        private int NUM_ITEMS = 4;
        ArrayList<String> textStepAdapter = new ArrayList<>();
        ArrayList<String> resultStepAdapter = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // The third argument is position+1, so the first page passes 1.
            FragmentSmartKey fragmentSmartKey = FragmentSmartKey.newInstance(
                    textStep.get(position),resultStep.get(position),position+1);
            return fragmentSmartKey;
        }

        // Returns the page title
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles count from 0, unlike the number handed to each fragment: the first page is
            // "Page 0".
            return "Page " + position;
        }

        // Forces all pages to be recreated on notifyDataSetChanged
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }
}
