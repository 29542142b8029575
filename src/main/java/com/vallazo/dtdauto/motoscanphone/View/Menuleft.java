/*
 * Builds a side menu of seven entries plus an account header and reports which entry was tapped.
 * changeSetting stores the CallBackPosition that onClick calls with an index from 0 for rlBtn to 6
 * for rlBtn6, so it must be set before any entry is tapped. updateImg refreshes the account name
 * and ID from Config.infoCustomer on every call, but fills the avatar, icons and labels only on
 * its first pass. selectBtn uses the same indices 0 to 6 to brighten the chosen entry's label.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackPosition;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.io.File;

public class Menuleft extends RelativeLayout implements View.OnClickListener {


    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.imgBtn)
    ImageView imgBtn;
    @BindView(R.id.rlBtn)
    RelativeLayout rlBtn;
    @BindView(R.id.tvBtn1)
    TextView tvBtn1;
    @BindView(R.id.imgBtn1)
    ImageView imgBtn1;
    @BindView(R.id.rlBtn1)
    RelativeLayout rlBtn1;
    @BindView(R.id.tvBtn2)
    TextView tvBtn2;
    @BindView(R.id.imgBtn2)
    ImageView imgBtn2;
    @BindView(R.id.rlBtn2)
    RelativeLayout rlBtn2;
    @BindView(R.id.tvBtn3)
    TextView tvBtn3;
    @BindView(R.id.imgBtn3)
    ImageView imgBtn3;
    @BindView(R.id.rlBtn3)
    RelativeLayout rlBtn3;
    @BindView(R.id.tvBtn4)
    TextView tvBtn4;
    @BindView(R.id.imgBtn4)
    ImageView imgBtn4;
    @BindView(R.id.rlBtn4)
    RelativeLayout rlBtn4;
    @BindView(R.id.tvBtn5)
    TextView tvBtn5;
    @BindView(R.id.imgBtn5)
    ImageView imgBtn5;
    @BindView(R.id.rlBtn5)
    RelativeLayout rlBtn5;
    @BindView(R.id.tvBtn6)
    TextView tvBtn6;
    @BindView(R.id.imgBtn6)
    ImageView imgBtn6;
    @BindView(R.id.rlBtn6)
    RelativeLayout rlBtn6;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.imgAccount)
    ImageView imgAccount;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.tvIdAccount)
    TextView tvIdAccount;
    /**
     * Set by updateImg, and null until that is first called.
     */
    Activity activity;
    CallBackPosition callBackPosition;
    int posMenuMain = 0;

    public Menuleft(Context context) {
        super(context);
        init();
    }

    public Menuleft(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Menuleft(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        // With attachToRoot true, inflate returns this view, so binding against it searches the
        // inflated menu.
        RelativeLayout lnMain = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.menu_left, this, true);
        // ViewBinder fills the @BindView fields here, and the listener setup below needs them to
        // be set.
        ViewBinder.bind(lnMain, this);

        rlBtn.setOnClickListener(this);
        rlBtn1.setOnClickListener(this);
        rlBtn2.setOnClickListener(this);
        rlBtn3.setOnClickListener(this);
        rlBtn4.setOnClickListener(this);
        rlBtn5.setOnClickListener(this);
        rlBtn6.setOnClickListener(this);
        // rlMain gets this listener but has no case in onClick, so tapping it only consumes the
        // touch.
        rlMain.setOnClickListener(this);
    }

    public void updateImg(Activity activity) {
        this.activity = activity;
        // Config.infoCustomer must be set before this call, since its getters are invoked
        // directly.
        tvIdAccount.setText("ID: " + Config.infoCustomer.getId());
        tvAccount.setText(Config.infoCustomer.getName());
        // menu entries are filled only once
        if (tvBtn1.getText().equals("")) {
            // The preference holds a file path; an empty value and a path to a missing file both
            // fall back to the default avatar icon.
            if (SharedPreference.get(activity, Config.Keys.BITMAP_AVATAR, "").equals("")) {
                imgAccount.setImageResource(R.drawable.avatar_default_ic);
            } else {
                File img = new File(SharedPreference.get(activity, Config.Keys.BITMAP_AVATAR, ""));
                if (img.exists()) {
                    Bitmap b = BitmapFactory.decodeFile(img.getAbsolutePath());
                    Utils.setImageAvatar(b, imgAccount);
                } else {
                    imgAccount.setImageResource(R.drawable.avatar_default_ic);
                }
            }

            // Icons and labels here line up with the indices used by selectBtn and onClick: rlBtn
            // is 0, and so on through rlBtn6 as 6.
            imgBtn.setImageResource(R.drawable.icon_new);
            tvBtn.setText(activity.getString(R.string.MenuScan_22));

            imgBtn1.setImageResource(R.drawable.ic_scan);
            tvBtn1.setText(activity.getString(R.string.MenuMain_1));

            imgBtn2.setImageResource(R.drawable.ic_list_history);
            tvBtn2.setText(activity.getString(R.string.MenuMain_6));

            imgBtn3.setImageResource(R.drawable.ic_list_error);
            tvBtn3.setText(activity.getString(R.string.MenuMain_2));

            imgBtn4.setImageResource(R.drawable.ic_main_info);
            tvBtn4.setText(activity.getString(R.string.MenuMain_3));

            imgBtn5.setImageResource(R.drawable.ic_manufactory);
            tvBtn5.setText(activity.getString(R.string.MenuMain_4));

            imgBtn6.setImageResource(R.drawable.ic_setting);
            tvBtn6.setText(activity.getString(R.string.MenuMain_8));
        }
    }

    public void setSelectMode(boolean saveApp) {
    }

    public void selectBtn(int position) {
        // The label whose index equals position gets full white and the rest get white_alpha80;
        // for example, selectBtn(2) brightens only tvBtn2, and a position outside 0 to 6 leaves
        // every label dimmed.
        tvBtn.setTextColor(getResources().getColor(position == 0 ? R.color.white : R.color.white_alpha80));
        tvBtn1.setTextColor(getResources().getColor(position == 1 ? R.color.white : R.color.white_alpha80));
        tvBtn2.setTextColor(getResources().getColor(position == 2 ? R.color.white : R.color.white_alpha80));
        tvBtn3.setTextColor(getResources().getColor(position == 3 ? R.color.white : R.color.white_alpha80));
        tvBtn4.setTextColor(getResources().getColor(position == 4 ? R.color.white : R.color.white_alpha80));
        tvBtn5.setTextColor(getResources().getColor(position == 5 ? R.color.white : R.color.white_alpha80));
        tvBtn6.setTextColor(getResources().getColor(position == 6 ? R.color.white : R.color.white_alpha80));
    }

    public void changeSetting(CallBackPosition callBackPosition) {
        // Replaces any earlier callback, so only the latest one receives clicks.
        this.callBackPosition = callBackPosition;
    }


    @Override
    public void onClick(View v) {
        // Each entry maps to a fixed index; for example, a tap on rlBtn3 calls click(3).
        switch (v.getId()) {
            case R.id.rlBtn: {
                callBackPosition.click(0);
                break;
            }
            case R.id.rlBtn1: {
                callBackPosition.click(1);
                break;
            }
            case R.id.rlBtn2: {
                callBackPosition.click(2);
                break;
            }
            case R.id.rlBtn3: {
                callBackPosition.click(3);
                break;
            }
            case R.id.rlBtn4: {
                callBackPosition.click(4);
                break;
            }
            case R.id.rlBtn5: {
                callBackPosition.click(5);
                break;
            }
            case R.id.rlBtn6: {
                callBackPosition.click(6);
                break;
            }

        }
    }

}
