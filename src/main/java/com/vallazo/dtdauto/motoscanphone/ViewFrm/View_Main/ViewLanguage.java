package com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Spinner.AdjustSensorAdapterSpinner1;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.activity.SplashActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

/**
 * Language and main-settings screen: a spinner and a grid for choosing the language, plus two
 * checkbox pairs that each act as an on/off switch.
 */
public class ViewLanguage extends FrameLayout implements View.OnClickListener
        , DetailVehicleSortAdapter.CallBackDetail, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tvCheckBox1)
    TextView tvCheckBox1;
    @BindView(R.id.tvCheckBox2)
    TextView tvCheckBox2;
    AdjustSensorAdapterSpinner1 adapter1;
    @BindView(R.id.frameMain)
    LinearLayout frameMain;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.lnCheckBox1)
    LinearLayout lnCheckBox1;
    @BindView(R.id.lnCheckBox2)
    LinearLayout lnCheckBox2;
    private MainActivity activity;
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();

    ArrayList<String> arrList = new ArrayList<>();

    DetailVehicleSortAdapter adapter;
    private Context context;
    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.checkBox1)
    CheckBox checkBox1;
    @BindView(R.id.checkBox2)
    CheckBox checkBox2;

    @BindView(R.id.checkBox3)
    CheckBox checkBox3;
    @BindView(R.id.checkBox4)
    CheckBox checkBox4;

    ArrayList<String> arrList1 = new ArrayList<>();
    private View rootView;

    @BindView(R.id.lnCheckBox3)
    LinearLayout lnCheckBox3;
    @BindView(R.id.lnCheckBox4)
    LinearLayout lnCheckBox4;

    public ViewLanguage(Context context) {
        super(context);
        this.context = context;
        // The context must be a MainActivity, or this cast throws ClassCastException.
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // set layout
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_main_setting, null);
        addView(rootView);
        // Registering a click listener makes the root and frameMain clickable, so taps on blank
        // space are consumed here; onClick has no case for them, so nothing else happens.
        rootView.setOnClickListener(this);

        // ánh xạ view
        ViewBinder.bind(rootView, this);

        frameMain.setOnClickListener(this);
        lnCheckBox1.setOnClickListener(this);
        lnCheckBox2.setOnClickListener(this);
        lnCheckBox3.setOnClickListener(this);
        lnCheckBox4.setOnClickListener(this);

        checkBox1.setOnCheckedChangeListener(this);
        checkBox2.setOnCheckedChangeListener(this);
        checkBox3.setOnCheckedChangeListener(this);
        checkBox4.setOnCheckedChangeListener(this);
        arrList.clear();
        arrList1.clear();
        lDetailDetail.clear();

        // first spinner entry is an empty placeholder, so spinner positions are shifted by one
        arrList.add("");
        arrList1.add("");
        // arrLanguageImage and arrLanguageID are read with the same index, so they must be at
        // least as long as arrLanguageName. With 3 names, arrList holds 4 entries and spinner
        // position 2 maps to arrLanguageID[1].
        for (int i = 0; i < Config.arrLanguageName.length; i++) {
            DetailVerhicleObject obj = new DetailVerhicleObject();
            obj.setExt(Config.arrLanguageImage[i] + ".png");
            arrList.add(Config.arrLanguageName[i]);
            // arrList1 runs parallel to arrList, one icon URL per name, with the same one-slot
            // offset.
            arrList1.add("https://icons.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/" + Config.arrLanguageImage[i] + ".png");
            obj.setName(Config.arrLanguageName[i]);
            obj.setTypeOp(Config.arrLanguageName[i]);
            obj.setIdCar(Config.arrLanguageID[i]);
            lDetailDetail.add(obj);
        }

        changeHideManu(Config.isHideMenu);

        headerView.setTitle(activity.getString(R.string.MenuMain_8));

        adapter1 = new AdjustSensorAdapterSpinner1(activity, arrList, arrList1);
        spinner1.setAdapter(adapter1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Utils.managerOfSound(activity, null, R.raw.beep_01);
                // This also fires for setSelection calls such as resetSelectLanguage. The compare
                // against the stored language keeps that from restarting the activity. Position 0
                // is the placeholder and does nothing.
                if (i > 0 && !Config.arrLanguageID[i - 1].equals("")) {
                    if (!SharedPreference.get(activity, Config.Keys.LANGUAGE, "vi").equals(Config.arrLanguageID[i - 1])) {
                        Config.isCortana = true;
                        SharedPreference.set(activity, Config.Keys.LANGUAGE, Config.arrLanguageID[i - 1]);
                        restartActivity();
                    }
                } else if (i > 0 && Config.arrLanguageID[i - 1].equals("")) {
                    UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {
                            resetSelectLanguage();
                        }
                    });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        resetSelectLanguage();
    }

    /**
     * Selects the row whose ID equals the stored language (vi while none is stored, the language the app then runs in). If no ID matches, the selection is left
     * unchanged. If two IDs match, the later one wins.
     */
    public void resetSelectLanguage() {
        for (int i = 1; i < arrList.size(); i++) {
            if (Config.arrLanguageID[i - 1].equals(SharedPreference.get(activity, Config.Keys.LANGUAGE, "vi"))) {
                spinner1.setSelection(i);
            }
        }
    }

    /**
     * Uses 5 columns when the menu is hidden and 3 otherwise. Each call builds a new adapter that
     * replaces the previous one.
     */
    public void changeHideManu(boolean i) {
        if (i) {
            listView.setHasFixedSize(false);
            listView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, "http://icons.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/", this);
            listView.setAdapter(adapter);
            adapter.changeData(lDetailDetail, "999");
        } else {
            listView.setHasFixedSize(false);
            listView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, "http://icons.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/", this);
            listView.setAdapter(adapter);
            adapter.changeData(lDetailDetail, "999");
        }
    }

    /**
     * setChecked notifies onCheckedChanged only when the state actually changes. So turning
     * checkBox3 on here also rewrites the stored flag and clears every dismiss key. Only the exact
     * value "TRUE" counts as on.
     */
    public void initData() {
        checkBox1.setChecked(Config.isCortana);
        if (SharedPreference.get(activity, Config.Keys.DIMISS_MAIN_SETTING, "").equals("TRUE")) {
            checkBox3.setChecked(true);
        } else {
            checkBox3.setChecked(false);
        }
        Log.e("TAG", "onCheckedChanged: " + SharedPreference.get(activity, Config.Keys.DIMISS_MAIN_SETTING, ""));
        // Set directly because the listener does not run when checkBox3 keeps its state.
        tvCheckBox2.setText(checkBox3.isChecked() ? "ON" : "OFF");
    }

    @Override
    public void onClick(View v) {
        // Rows only ever check their box; tapping a row whose box is already checked does nothing.
        // The partner box is unchecked by onCheckedChanged.
        switch (v.getId()) {
            case R.id.lnCheckBox1:
                checkBox1.setChecked(true);
                break;
            case R.id.lnCheckBox2:
                checkBox2.setChecked(true);
                break;
            case R.id.lnCheckBox3:
                checkBox3.setChecked(true);
                break;
            case R.id.lnCheckBox4:
                checkBox4.setChecked(true);
                break;
        }
    }

    public void changeCortana() {
        if (Config.isCortana) {
            checkBox2.setChecked(true);
        } else {
            checkBox1.setChecked(true);
        }
    }

    /**
     * Starting SplashActivity and finishing this one makes the new language apply from a fresh
     * start.
     */
    private void restartActivity() {
        Intent i = new Intent(activity, SplashActivity.class);
        activity.startActivity(i);
        activity.finish();
    }

    @Override
    public void callbackDetail(int position, String name, String idCar, String image, String pathExt, int row, int status) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        // A grid tap stores any non-empty ID and always restarts, even when it equals the current
        // language. Unlike the spinner path, Config.isCortana is not changed.
        if (idCar.equals("")) {
            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {

                }
            });
        } else {
            SharedPreference.set(activity, Config.Keys.LANGUAGE, idCar);
            restartActivity();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Boxes 1/2 and 3/4 are exclusive pairs: checking one unchecks its partner, and unchecking
        // one rechecks its partner. The cascade stops because setChecked only notifies on change.
        // Checking 1 unchecks 2, whose handler calls setChecked(true) on 1, which is already
        // checked.
        switch (buttonView.getId()) {
            case R.id.checkBox1:
                if (checkBox1.isChecked()) {
                    checkBox2.setChecked(false);
                    // changeStatusCortana runs only for the box that became checked: false from
                    // checkBox1, true from checkBox2.
                    activity.changeStatusCortana(false);
                } else {
                    checkBox2.setChecked(true);
                }
                tvCheckBox1.setText(checkBox1.isChecked() ? "ON" : "OFF");
                break;
            case R.id.checkBox2:
                if (checkBox2.isChecked()) {
                    checkBox1.setChecked(false);
                    activity.changeStatusCortana(true);
                } else {
                    checkBox1.setChecked(true);
                }
                break;
            case R.id.checkBox3:
                // Turning it on stores "TRUE" and clears all dismiss keys. Turning it off stores
                // "" and leaves those keys as they are.
                if (checkBox3.isChecked()) {
                    checkBox4.setChecked(false);
                    SharedPreference.set(activity, Config.Keys.DIMISS_MAIN_SETTING, "TRUE");
                    resetDimissDLC(false);
                } else {
                    SharedPreference.set(activity, Config.Keys.DIMISS_MAIN_SETTING, "");
                    checkBox4.setChecked(true);
                }
                tvCheckBox2.setText(checkBox3.isChecked() ? "ON" : "OFF");
                Log.e("TAG", "onCheckedChanged: " + tvCheckBox2.getText());
                break;
            case R.id.checkBox4:
                if (checkBox4.isChecked()) {
                    checkBox3.setChecked(false);
                } else {
                    checkBox3.setChecked(true);
                }
                break;
        }
    }

    /**
     * Writes "TRUE" to every key when dismiss is true and "" otherwise. dismiss must not be null,
     * because the ternary unboxes it.
     */
    public void resetDimissDLC(Boolean dismiss) {
        Log.e("TAG", "resetDimissDLC: " + (dismiss ? "TRUE" : "FALSE"));
        SharedPreference.set(activity, Config.Keys.DIMISS_DLC_1, dismiss ? "TRUE" : "");
        SharedPreference.set(activity, Config.Keys.DIMISS_DLC_2, dismiss ? "TRUE" : "");

        SharedPreference.set(activity, Config.Keys.DIMISS_ODO_1, dismiss ? "TRUE" : "");
        SharedPreference.set(activity, Config.Keys.DIMISS_ODO_2, dismiss ? "TRUE" : "");
        SharedPreference.set(activity, Config.Keys.DIMISS_ODO_3, dismiss ? "TRUE" : "");
        SharedPreference.set(activity, Config.Keys.DIMISS_ODO_4, dismiss ? "TRUE" : "");

        SharedPreference.set(activity, Config.Keys.DIMISS_ECUTESTER_1, dismiss ? "TRUE" : "");
        SharedPreference.set(activity, Config.Keys.DIMISS_ECUTESTER_2, dismiss ? "TRUE" : "");
        SharedPreference.set(activity, Config.Keys.DIMISS_ECUTESTER_3, dismiss ? "TRUE" : "");

        SharedPreference.set(activity, Config.Keys.DIMISS_CKPHALL_1, dismiss ? "TRUE" : "");

        SharedPreference.set(activity, Config.Keys.DIMISS_IACV_1, dismiss ? "TRUE" : "");

        SharedPreference.set(activity, Config.Keys.DIMISS_SENSOR_1, dismiss ? "TRUE" : "");

        SharedPreference.set(activity, Config.Keys.DIMISS_SCUTESTER_1, dismiss ? "TRUE" : "");

        SharedPreference.set(activity, Config.Keys.DIMISS_ADJUST_1, dismiss ? "TRUE" : "");

        SharedPreference.set(activity, Config.Keys.DIMISS_RELOADECM_1, dismiss ? "TRUE" : "");
        SharedPreference.set(activity, Config.Keys.DIMISS_RELOADECM_2, dismiss ? "TRUE" : "");

        SharedPreference.set(activity, Config.Keys.DIMISS_UPDATEECM_1, dismiss ? "TRUE" : "");

        SharedPreference.set(activity, Config.Keys.DIMISS_RESETIMMO_1, dismiss ? "TRUE" : "");

        SharedPreference.set(activity, Config.Keys.DIMISS_REPLACEIMMO_1, dismiss ? "TRUE" : "");

        SharedPreference.set(activity, Config.Keys.DIMISS_ReadIDIC, dismiss ? "TRUE" : "");
        SharedPreference.set(activity, Config.Keys.DIMISS_ReadIDIC_1, dismiss ? "TRUE" : "");
        SharedPreference.set(activity, Config.Keys.DIMISS_DeleteKEYID, dismiss ? "TRUE" : "");
        SharedPreference.set(activity, Config.Keys.DIMISS_ReadECMID, dismiss ? "TRUE" : "");
        SharedPreference.set(activity, Config.Keys.DIMISS_ScuProgramming, dismiss ? "TRUE" : "");
    }


}
