/*
 * Shows a swipeable banner carousel with up to ten dot indicators under it, built from the banner
 * list held in the shared CacheData singleton. The constructor inflates the layout, binds the
 * views, wires the click listeners and calls setListMain, which installs a MyPagerAdapter whose
 * pages are ViewMainShowDetail fragments. A swipe fires onPageSelected, which lights the matching
 * dot and stores the page in posPage. Tapping a dot moves the pager, which then takes the same
 * path. The context passed in must be a MainActivity, because its support fragment manager hosts
 * the pages and it plays the click sound.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.CacheData;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class ViewMainShow extends FrameLayout implements View.OnClickListener {
    private View rootView;
    private String TAG = "ViewMainShow";
    private MainActivity activity;
    private Context context;
    FragmentStatePagerAdapter adapter;
    /**
     * Index of the last selected page. setListMain restores it when it rebuilds the adapter, so
     * the carousel stays on the same banner.
     */
    int posPage = 0;
    /**
     * The page count is read once, when this view is created, and the adapter reports this value.
     * Banners added to the cache later therefore add no pages, while setItemPages rereads the
     * current size each time it runs.
     */
    private int NUM_ITEMS = CacheData.getInstant().getArrBanner().size();

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.vpPager)
    ViewPager vpPager;
    @BindView(R.id.icPages1)
    ImageView icPages1;
    @BindView(R.id.icPages2)
    ImageView icPages2;
    @BindView(R.id.icPages3)
    ImageView icPages3;
    @BindView(R.id.icPages4)
    ImageView icPages4;
    @BindView(R.id.icPages5)
    ImageView icPages5;
    @BindView(R.id.icPages6)
    ImageView icPages6;
    @BindView(R.id.icPages7)
    ImageView icPages7;
    @BindView(R.id.icPages8)
    ImageView icPages8;
    @BindView(R.id.icPages9)
    ImageView icPages9;
    @BindView(R.id.icPages10)
    ImageView icPages10;

    public ViewMainShow(Context context) {
        super(context);
        this.context = context;
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_viewmain, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // Binding must come before the listener calls below, because the @BindView fields are null
        // until it has run.
        ViewBinder.bind(rootView, this);
        rlMain.setOnClickListener(this);
        icPages1.setOnClickListener(this);
        icPages2.setOnClickListener(this);
        icPages3.setOnClickListener(this);
        icPages4.setOnClickListener(this);
        icPages5.setOnClickListener(this);
        icPages6.setOnClickListener(this);
        icPages7.setOnClickListener(this);
        icPages8.setOnClickListener(this);
        icPages9.setOnClickListener(this);
        icPages10.setOnClickListener(this);

        // Runs after binding because it uses vpPager and the dot views.
        setListMain(true);

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e(TAG, "onPageSelected: " + i);
                // Keeps the dots and posPage in step with swipes as well as with dot taps.
                selectItemPages(i);
                posPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Lights the dot at index i and resets the other nine. For i = 2, only icPages3 gets
     * ic_circle_dot. An index of 10 or more leaves every dot plain.
     */
    public void selectItemPages(int i) {
        icPages1.setImageResource(i == 0 ? R.drawable.ic_circle_dot : R.drawable.ic_cricle);
        icPages2.setImageResource(i == 1 ? R.drawable.ic_circle_dot : R.drawable.ic_cricle);
        icPages3.setImageResource(i == 2 ? R.drawable.ic_circle_dot : R.drawable.ic_cricle);
        icPages4.setImageResource(i == 3 ? R.drawable.ic_circle_dot : R.drawable.ic_cricle);
        icPages5.setImageResource(i == 4 ? R.drawable.ic_circle_dot : R.drawable.ic_cricle);
        icPages6.setImageResource(i == 5 ? R.drawable.ic_circle_dot : R.drawable.ic_cricle);
        icPages7.setImageResource(i == 6 ? R.drawable.ic_circle_dot : R.drawable.ic_cricle);
        icPages8.setImageResource(i == 7 ? R.drawable.ic_circle_dot : R.drawable.ic_cricle);
        icPages9.setImageResource(i == 8 ? R.drawable.ic_circle_dot : R.drawable.ic_cricle);
        icPages10.setImageResource(i == 9 ? R.drawable.ic_circle_dot : R.drawable.ic_cricle);
    }

    /**
     * Jumps to the first page, then notifyDataSetChanged makes the pager ask getItemPosition about
     * each page. Since that answers POSITION_NONE, every fragment is destroyed and built again
     * from the current cache.
     */
    public void initData() {
        vpPager.setCurrentItem(0);
        adapter.notifyDataSetChanged();
    }

    public void clearData() {
    }

    @Override
    public void onClick(View view) {
        // The beep plays for every click, including taps on rlMain and the root view. Those have
        // no case below, so they only make the sound.
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        switch (view.getId()) {
            case R.id.icPages1: {
                // Changing the item fires onPageSelected, which updates the dots and posPage.
                vpPager.setCurrentItem(0);
                break;
            }
            case R.id.icPages2: {
                vpPager.setCurrentItem(1);
                break;
            }
            case R.id.icPages3: {
                vpPager.setCurrentItem(2);
                break;
            }
            case R.id.icPages4: {
                vpPager.setCurrentItem(3);
                break;
            }
            case R.id.icPages5: {
                vpPager.setCurrentItem(4);
                break;
            }
            case R.id.icPages6: {
                vpPager.setCurrentItem(5);
                break;
            }
            case R.id.icPages7: {
                vpPager.setCurrentItem(6);
                break;
            }
            case R.id.icPages8: {
                vpPager.setCurrentItem(7);
                break;
            }
            case R.id.icPages9: {
                vpPager.setCurrentItem(8);
                break;
            }
            case R.id.icPages10: {
                vpPager.setCurrentItem(9);
                break;
            }
        }
    }

    /**
     * Builds a new adapter on the activity's support fragment manager on each call and returns the
     * pager to posPage.
     */
    public void setListMain(Boolean isVisible) {
        adapter = new MyPagerAdapter(activity.getSupportFragmentManager());
        vpPager.setAdapter(((MyPagerAdapter) adapter));
        // A limit equal to the banner count keeps every page alive. With 4 banners the pager holds
        // all 4 fragments, instead of only one on each side of the current page.
        vpPager.setOffscreenPageLimit(CacheData.getInstant().getArrBanner().size());
        vpPager.setCurrentItem(posPage);
        setItemPages();
    }

    /**
     * Shows one dot per banner, up to ten. With 3 banners, icPages1 to icPages3 are visible and
     * the rest are GONE, so they take no space.
     */
    public void setItemPages() {
        icPages1.setVisibility(CacheData.getInstant().getArrBanner().size() > 0 ? VISIBLE : GONE);
        icPages2.setVisibility(CacheData.getInstant().getArrBanner().size() > 1 ? VISIBLE : GONE);
        icPages3.setVisibility(CacheData.getInstant().getArrBanner().size() > 2 ? VISIBLE : GONE);
        icPages4.setVisibility(CacheData.getInstant().getArrBanner().size() > 3 ? VISIBLE : GONE);
        icPages5.setVisibility(CacheData.getInstant().getArrBanner().size() > 4 ? VISIBLE : GONE);
        icPages6.setVisibility(CacheData.getInstant().getArrBanner().size() > 5 ? VISIBLE : GONE);
        icPages7.setVisibility(CacheData.getInstant().getArrBanner().size() > 6 ? VISIBLE : GONE);
        icPages8.setVisibility(CacheData.getInstant().getArrBanner().size() > 7 ? VISIBLE : GONE);
        icPages9.setVisibility(CacheData.getInstant().getArrBanner().size() > 8 ? VISIBLE : GONE);
        icPages10.setVisibility(CacheData.getInstant().getArrBanner().size() > 9 ? VISIBLE : GONE);
    }

    /**
     * Creates one ViewMainShowDetail per position. The state-saving base class keeps each
     * fragment's saved state when that fragment is removed from the pager.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            Log.e(TAG, "getItem: " + position);
            // Only the position is passed; the fragment looks up its own banner in CacheData.
            return ViewMainShowDetail.newInstance(position);
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            Log.e(TAG, "getItem1: " + position);
            return "Page " + position;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone forces a full rebuild on notifyDataSetChanged, and
            // initData depends on that rebuild.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
