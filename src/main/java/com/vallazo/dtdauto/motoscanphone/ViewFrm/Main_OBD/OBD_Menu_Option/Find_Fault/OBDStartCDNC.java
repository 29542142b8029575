/*
 * Shows a grid of vehicle brands, walks the user through choosing a diagnostic connector for the
 * picked brand, and then runs a request/reply exchange with the device through MainActivity. A tap
 * on a grid brand arrives in callbackDetail. Only YAMAHA and HONDA go further: getLinkDLC fills
 * arDlcLink, and a simulated tap on the first connector button opens the StepByStep panel, whose
 * Next button sends the start command. Replies come back as comma-separated text into
 * receiverData, which matches the reported id against Config.dataMotoTab and either sends the
 * follow-up command or moves on to advanced diagnostics. State is shared through the static Config
 * objects, and clearData resets the view and the retry counter.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Find_Fault;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.ViewContent;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackViewContent;
import com.vallazo.dtdauto.motoscanphone.callback.CountDowntTimer;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

/**
 * Acts as the click listener for its own buttons and as the adapter callback, so taps on grid
 * items land in callbackDetail.
 */
public class OBDStartCDNC extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {

    private static final String TAG = "OBDStartCDNC";
    private Context context;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.rlBtnClick1)
    HorizontalScrollView rlBtnClick1;

    @BindView(R.id.btnType1)
    TextView btnType1;
    @BindView(R.id.btnType2)
    TextView btnType2;
    @BindView(R.id.btnType3)
    TextView btnType3;
    @BindView(R.id.btnType4)
    TextView btnType4;
    @BindView(R.id.btnType5)
    TextView btnType5;
    @BindView(R.id.btnType6)
    TextView btnType6;

    @BindView(R.id.viewContent)
    ViewContent viewContent;

    private MainActivity activity;
    private View rootView;
    DetailVehicleSortAdapter adapter;
    /**
     * Base names of the connector images for the current brand; its length decides how many
     * connector buttons are shown. It stays null until getLinkDLC matches a brand.
     */
    String[] arDlcLink;
    /**
     * Stored by initData and passed unchanged to showTabOptionAdvancedDiagnostics when a TH2 reply
     * arrives.
     */
    Boolean isCoKhiKimPhun;

    /**
     * Counts the fallback 0xAA requests sent after a REQ reply matched nothing. At 0 one retry is
     * allowed; once nonzero, the next empty match reports EERR01. Only clearData resets it.
     */
    int POS_RETURN_YAMAHA = 0;

    public OBDStartCDNC(Context context) {
        super(context);
        this.context = context;
        // The cast means this view can only be built with a MainActivity context; any other
        // context throws ClassCastException here.
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_option_start_cdnc, null);
        this.addView(rootView);
        rootView.setOnClickListener(this);

        // Binding has to happen before any annotated field is touched, because the listener setup
        // below and changeHideManu dereference them.
        ViewBinder.bind(rootView, this);
        rlMain.setOnClickListener(this);
        btnType1.setOnClickListener(this);
        btnType2.setOnClickListener(this);
        btnType3.setOnClickListener(this);
        btnType4.setOnClickListener(this);
        btnType5.setOnClickListener(this);
        btnType6.setOnClickListener(this);
        // Creates the first adapter. lDetailDetail is already non-null here even though it is
        // declared further down, because field initializers run before the constructor body.
        changeHideManu(Config.isHideMenu);
    }

    /**
     * Returns to the brand grid: shows the list, hides the instruction panel and connector row,
     * and re-arms the one-time 0xAA retry.
     */
    public void clearData() {
        POS_RETURN_YAMAHA = 0;
        listView.setVisibility(VISIBLE);
        viewContent.setVisibility(GONE);
        rlBtnClick1.setVisibility(GONE);
        viewContent.setVisibility(GONE);
    }

    public void initData(Boolean isCoKhiKimPhun) {
        this.isCoKhiKimPhun = isCoKhiKimPhun;
        // Rebuilds the grid list in place with one entry per Config.dataMotoTab document. The
        // image name is the type plus ".png", so a type "X" gives "X.png", and the document's hexa
        // type is kept as the entry's state value.
        lDetailDetail.clear();
        for (int i = 0; i < Config.dataMotoTab.getlDocument().size(); i++) {
            DetailVerhicleObject detailVerhicleObject = new DetailVerhicleObject();
            detailVerhicleObject.setName(Config.dataMotoTab.getlDocument().get(i).getName());
            detailVerhicleObject.setExt(Config.dataMotoTab.getlDocument().get(i).getType() + ".png");
            detailVerhicleObject.setTypeCar(Config.dataMotoTab.getlDocument().get(i).getType());
            detailVerhicleObject.setTypeStateHexa(Config.dataMotoTab.getlDocument().get(i).getHexaTypeCar());
            lDetailDetail.add(detailVerhicleObject);
        }
        adapter.changeData(lDetailDetail, "999");
    }

    /**
     * Uses 4 grid columns when the menu is hidden and 3 otherwise. Each call builds a new adapter
     * that replaces the previous one, with this view as its callback.
     */
    public void changeHideManu(boolean isHide) {
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new GridLayoutManager(getContext(), isHide == true ? 4 : 3));
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, "https://vehicle-assets.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/", this);
        listView.setAdapter(adapter);
        adapter.changeData(lDetailDetail, "999");
    }

    String linkUrl = "https://vehicle-assets.example/MOTOSCAN_TAB/listVehicle/icon/iconVehicle/";
    String linkUrlDlc = "https://vehicle-assets.example/MOTOSCAN_TAB/listVehicle/icon/DLC/";


    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();

    /**
     * Field 1 of the reply names its kind and, for REQ, field 2 carries the identifier to look up.
     * Replies with fewer than two fields are ignored.
     */
    public void receiverData(String result) {
        Log.e(TAG, "receiverData: " + result);
        String[] charSequences = result.split(",");
        if (charSequences.length < 2) return;
        if (charSequences[1].equals("OK") || charSequences[1].equals("ONOFF") || charSequences[1].equals("ONOFF1")) {
            // nothing to do for these replies
        } else if (charSequences[1].equals("REQ")) {
            Log.e(TAG, "receiverData: REQ" + result);
            for (int i = 0; i < Config.dataMotoTab.getlDetailVehicle().size(); i++) {
                DetailVerhicleObject detailVehicle = Config.dataMotoTab.getlDetailVehicle().get(i);

                String strState = detailVehicle.getStrState();
                String strID = detailVehicle.getEcmid();
                String strName = detailVehicle.getName();
                String str2 = charSequences[2];
                // For type 2 only the first six characters are matched, so "12345678" is searched
                // as "123456"; other types use the whole field.
                if (Config.inforStatic.getHexaTypeCar() == 2 && charSequences[2].length() > 6)
                    str2 = charSequences[2].substring(0, 6);

                // type 5 matches by name, the others by ECM id within the known markets
                if ((Config.inforStatic.getHexaTypeCar() == 5 && strName.contains(charSequences[2]))
                        || (!(Config.inforStatic.getHexaTypeCar() == 5) && strID.contains(str2) && strState.equals("vietnam"))
                        || !(Config.inforStatic.getHexaTypeCar() == 5) && strID.contains(str2)
                        && strState.equals("thailand")
                        || !(Config.inforStatic.getHexaTypeCar() == 5) && strID.contains(str2)
                        && strState.equals("ALL")) {


                    // A vehicle counts only when its type byte equals the currently selected type.
                    // Every match overwrites hexaIdCar and hexaState, so with several matches the
                    // last one in list order decides the id byte sent below, while all of them are
                    // added to the search list.
                    if ((Config.inforStatic.getHexaTypeCar() == detailVehicle.getTypeHexa())) {
                        Config.inforStatic.setHexaIdCar(detailVehicle.getTypeVehivleHexa());
                        Config.inforStatic.setHexaState(detailVehicle.getTypeStateHexa());
                        Config.dataMotoTab.getlDetailDetailSearch().add(detailVehicle);


                        Log.e(TAG, "receiverData: REQ: " + detailVehicle.getName());
                        Log.e(TAG, "receiverData: REQ: " + detailVehicle.getEcmid());
                        Log.e(TAG, "receiverData: REQ: " + Config.inforStatic.getHexaIdCar());
                        Log.e(TAG, "receiverData: REQ: " + Config.inforStatic.getHexaTypeCar());

                    }
                }
            }

            // An empty result on the first try sends the single byte 0xAA and bumps the counter,
            // and an empty result after that shows EERR01. Any match sends the id framed by 0x5B
            // and 0x5D, e.g. hexaIdCar 0x12 gives 5B 12 5D. The byte cast keeps only the low 8
            // bits, so 0x112 would also be sent as 0x12.
            if (POS_RETURN_YAMAHA == 0 && Config.dataMotoTab.getlDetailDetailSearch().size() == 0) {
                Log.e(TAG, "receiverData: REQ 1");
                byte[] Command_sent = new byte[1];
                Command_sent[0] = (byte) 0xAA; //AA
                activity.makeChangeByte("TabOptionStartCDNC", "", Command_sent, 10 * 1000);
                POS_RETURN_YAMAHA++;
            } else if (POS_RETURN_YAMAHA != 0 && Config.dataMotoTab.getlDetailDetailSearch().size() == 0) {
                activity.displayData("EERR01");
            } else {
                Log.e(TAG, "receiverData: REQ 1");
                byte[] Command_sent = new byte[3];
                Command_sent[0] = (byte) 0x5B; //[
                Command_sent[1] = (byte) Config.inforStatic.getHexaIdCar();
                Command_sent[2] = (byte) 0x5D; // ]
                activity.makeChangeByte("TabOptionStartCDNC", "", Command_sent, 30 * 1000);
            }

        } else if (charSequences[1].equals("TH1")) {
            // TH1 shows the popup_cdnc message, and confirming it leaves this screen through
            // onBackPressed.
            Log.e(TAG, "receiverData: TH1");
            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_cdnc), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    activity.onBackPressed();
                }
            });
        } else if (charSequences[1].equals("TH2")) {
            // TH2 shows the loading indicator and, after the 3000 countdown, opens advanced
            // diagnostics and calls clearData so that coming back shows the grid again.
            Log.e(TAG, "receiverData: TH2");
            activity.showLoadding(true);

            Utils.funcCountDown(3000, new CountDowntTimer() {
                @Override
                public void OnFinish() {
                    activity.showTabOptionAdvancedDiagnostics(true, false, isCoKhiKimPhun);
                    clearData();
                }

                @Override
                public void OnTick() {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Button i highlights itself and reopens StepByStep with the image linkUrlDlc +
        // arDlcLink[i] + ".png"; for HONDA, button 2 loads linkUrlDlc + "Honda_dlc_k2.png".
        switch (v.getId()) {
            case R.id.btnType1:
                selectBtn(0);
                StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.Engine_cable_1), linkUrlDlc + arDlcLink[0] + ".png", 0);

                break;
            case R.id.btnType2:

                selectBtn(1);
                StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.Engine_cable_1), linkUrlDlc + arDlcLink[1] + ".png", 0);

                break;
            case R.id.btnType3:

                selectBtn(2);
                StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.Engine_cable_1), linkUrlDlc + arDlcLink[2] + ".png", 0);

                break;
            case R.id.btnType4:

                selectBtn(3);
                StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.Engine_cable_1), linkUrlDlc + arDlcLink[3] + ".png", 0);

                break;
            case R.id.btnType5:

                selectBtn(4);
                StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.Engine_cable_1), linkUrlDlc + arDlcLink[4] + ".png", 0);

                break;
            case R.id.btnType6:

                selectBtn(5);
                StepByStep(activity.getString(R.string.diagnostics_title_request), activity.getString(R.string.Engine_cable_1), linkUrlDlc + arDlcLink[5] + ".png", 0);

                break;
        }
    }

    /**
     * Names not listed leave arDlcLink as it was, which may be the previous brand's list or null.
     * PIAGGIO and VESPA share the same images.
     */
    public void getLinkDLC(String strName) {
        switch (strName) {
            case "YAMAHA":
                arDlcLink = new String[]{"Yamaha_dlc_k1", "Yamaha_dlc_k2", "Yamaha_dlc_k3", "Yamaha_dlc_k4", "Yamaha_dlc_k5", "Yamaha_dlc_k6"};
                break;
            case "SUZUKI":
                arDlcLink = new String[]{"suzuki_dlc_k1", "suzuki_dlc_k2"};
                break;
            case "SYM":
                arDlcLink = new String[]{"sym_dlc_k1", "sym_dlc_k2"};
                break;
            case "PIAGGIO":
            case "VESPA":
                arDlcLink = new String[]{"piaggio_dlc_k1", "piaggio_dlc_k2"};
                break;
            case "HONDA":
                arDlcLink = new String[]{"Honda_dlc_k1", "Honda_dlc_k2", "Honda_dlc_k3", "Honda_dlc_k4"};
                break;
            case "KYMCO":
                arDlcLink = new String[]{"kymco_dlc_k1", "kymco_dlc_k2"};
                break;
        }
    }


    /**
     * The selected button gets the white background with black text and every other button the
     * colored background with white text; a position outside 0–5 leaves all six unselected.
     */
    public void selectBtn(int position) {
        btnType1.setBackgroundResource(position == 0 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType1.setTextColor(position == 0 ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));

        btnType2.setBackgroundResource(position == 1 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType2.setTextColor(position == 1 ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));

        btnType3.setBackgroundResource(position == 2 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType3.setTextColor(position == 2 ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));

        btnType4.setBackgroundResource(position == 3 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType4.setTextColor(position == 3 ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));

        btnType5.setBackgroundResource(position == 4 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType5.setTextColor(position == 4 ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));

        btnType6.setBackgroundResource(position == 5 ? R.drawable.border_bg_button_white : R.drawable.border_bg_button_color);
        btnType6.setTextColor(position == 5 ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));

    }

    /**
     * Speaks the title and content, swaps the grid for the instruction panel and shows loading
     * until the panel reports through StatusLoadding.
     */
    public void StepByStep(String strTitle, String strContent, String urlImage, int action) {
        activity.speak(strTitle + strContent);
        listView.setVisibility(GONE);
        viewContent.setVisibility(VISIBLE);
        activity.showLoadding(true);
        if (action != 0) {
            viewContent.setTitle(activity.getString(R.string.MenuScan_10));
        } else {
            viewContent.setTitle(activity.getString(R.string.Engine_cable_2));
            // The connector row appears only when the brand has more than one connector, and
            // buttons 2–6 are shown up to the array length, e.g. HONDA's four names show buttons
            // 1–4 and hide 5 and 6. btnType1's visibility is never changed here.
            if (arDlcLink.length > 1) {
                rlBtnClick1.setVisibility(VISIBLE);
                btnType2.setVisibility(arDlcLink.length >= 2 ? VISIBLE : GONE);
                btnType3.setVisibility(arDlcLink.length >= 3 ? VISIBLE : GONE);
                btnType4.setVisibility(arDlcLink.length >= 4 ? VISIBLE : GONE);
                btnType5.setVisibility(arDlcLink.length >= 5 ? VISIBLE : GONE);
                btnType6.setVisibility(arDlcLink.length >= 6 ? VISIBLE : GONE);
            } else {
                rlBtnClick1.setVisibility(GONE);
            }
        }
        viewContent.setContent(activity, strTitle, strContent, false, false, urlImage, true, 0, R.drawable.btn_prev, R.drawable.btn_next, new CallBackViewContent() {
            @Override
            public void timeOut() {

            }

            @Override
            public void getValueEditText(String value) {

            }

            // Hides the panel and sends the start command 5B 05 type 01 5D, e.g. type 3 gives 5B
            // 05 03 01 5D. The replies to it then arrive in receiverData.
            @Override
            public void clickBtnNext() {
                rlBtnClick1.setVisibility(GONE);
                viewContent.setVisibility(GONE);
                byte[] Command_sent = new byte[5];
                Command_sent[0] = (byte) 0x5B; //[
                Command_sent[1] = (byte) 0x05;
                Command_sent[2] = (byte) Config.inforStatic.getHexaTypeCar();
                Command_sent[3] = (byte) 0x01;
                Command_sent[4] = (byte) 0x5D; //]
                activity.checkStartFunction("TabOptionStartCDNC", Command_sent, 6 * 1000);
            }

            @Override
            public void StatusLoadding(String action) {
                activity.showLoadding(false);
            }

            @Override
            public void clickBtnPrev() {
                // The Prev button leaves the screen rather than stepping back inside it.
                activity.onBackPressed();
            }

            @Override
            public void getDimissStep(Boolean value) {
                // Stores "TRUE" when the step is dismissed and an empty string otherwise, under
                // DIMISS_DLC_1.
                SharedPreference.set(activity, Config.Keys.DIMISS_DLC_1, value ? "TRUE" : "");
            }
        });
    }

    /**
     * Plays a beep, then branches on the brand name. YAMAHA and HONDA store stateHexa as the
     * current type and clear earlier search results, so a REQ reply matches afresh. They then load
     * the connector list and open the first connector through onClick(btnType1). Every other brand
     * only shows the not-supported popup.
     */
    @Override
    public void callbackDetail(int pos, String strName, String linkICon, String des, String ecmid, int stateHexa, int typeCarHexa) {

        Log.e(TAG, "callbackDetail: " + strName);

        Log.e(TAG, "stateHexa: " + stateHexa);


        Utils.managerOfSound(activity, null, R.raw.beep_01);

        switch (strName) {
            case "YAMAHA":
            case "HONDA":
                Config.inforStatic.setHexaTypeCar(stateHexa);
                Config.dataMotoTab.getlDetailDetailSearch().clear();

                getLinkDLC(strName);

                onClick(btnType1);
                break;

            default:

                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {

                    }
                });
                break;
        }
    }

}
