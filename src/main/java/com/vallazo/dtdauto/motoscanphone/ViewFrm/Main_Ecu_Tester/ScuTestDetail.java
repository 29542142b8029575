/*
 * Runs a step-by-step SCU test screen inside MainActivity. initData stores the vehicle option and
 * image path, then shows the first screen; each Next press moves POS_STEP_ECU_TESTER forward
 * through onClickBtnNext, which shows instruction screens and, at steps 4 and 5, sends byte
 * commands through the activity. Device replies arrive in receiverData, which waits two seconds
 * and then lets showResult choose the next screen, a closing popup, a success screen or a hand-off
 * to the activity's fault list. StepByStep renders each instruction screen and routes the
 * ViewContent callbacks back into this class. clearData resets the step counter and cancels
 * pending handler posts.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_Ecu_Tester;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.ViewContent;
import com.vallazo.dtdauto.motoscanphone.View.ViewHall;
import com.vallazo.dtdauto.motoscanphone.View.ViewHallTable;
import com.vallazo.dtdauto.motoscanphone.View.ViewLoadding;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackViewContent;
import com.vallazo.dtdauto.motoscanphone.callback.CallbackFinish;
import com.vallazo.dtdauto.motoscanphone.callback.CountDowntTimer;
import com.vallazo.dtdauto.motoscanphone.model.LiveDataItem;
import com.vallazo.dtdauto.motoscanphone.model.ParamFindFaultModel;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class ScuTestDetail extends FrameLayout implements View.OnClickListener {


    private View rootView;
    /**
     * Log tag used by receiverData and by the layout listener in setWidthViewLoadding.
     */
    private String TAG = "EcuTestDetail";

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.viewLoadding)
    ViewLoadding viewLoadding;
    @BindView(R.id.viewContent)
    ViewContent viewContent;
    @BindView(R.id.rlViewHall)
    ViewHall rlViewHall;
    @BindView(R.id.viewHallTable)
    ViewHallTable viewHallTable;
    @BindView(R.id.lnViewLoadding)
    RelativeLayout lnViewLoadding;
    /**
     * Base path for step images; initData replaces it with a per-typeOption folder, and StepByStep
     * appends a name plus ".png".
     */
    String linkUrlDetail = "https://vendor-assets.example/MOTOSCAN_TAB/listVehicle/icon/ScuTestter/";

    /**
     * Created in initView on the constructing thread; it queues the percent updates of
     * showLoaddingPercent, and clearData cancels everything still queued on it.
     */
    Handler handler1;
    /**
     * Reset to false in clearData.
     */
    Boolean isStartting = false;
    Animation shake_image;

    String type;
    String idCar;
    String typeOption;
    String urlLink;
    /**
     * Built in initData and passed to the activity's fault list by showError, so showError relies
     * on initData having run first.
     */
    ParamFindFaultModel paramFindFaultModel;

    private Context context;
    private MainActivity activity;

    public ScuTestDetail(Context context) {
        super(context);
        this.context = context;
        // The cast throws if the view is built with any context other than MainActivity; every
        // later call goes through this activity reference.
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added by hand, so this FrameLayout becomes the
        // layout's container.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_ecutest, null);
        addView(rootView);

        rootView.setOnClickListener(this);

        // The @BindView fields are read only after this call, starting with rlMain on the next
        // line.
        ViewBinder.bind(rootView, this);
        rlMain.setOnClickListener(this);
        handler1 = new Handler();
        // The list stays hidden for this test; the flow uses only ViewContent screens.
        recyclerview.setVisibility(View.GONE);
    }


    /**
     * Puts the test back to step 0, stops both loading and runtime displays, and drops queued
     * percent updates so none fire after the screen is left. initData does not reset the counter,
     * so a fresh run starts at the first screen only after this call or on a new instance.
     */
    public void clearData() {
        POS_STEP_ECU_TESTER=0;
        viewLoadding.stopLoadding();
        viewContent.stopRuntime();
        lnViewLoadding.setVisibility(GONE);
        isStartting = false;
        if (handler1 != null) {
            handler1.removeCallbacksAndMessages(null);
        }
        rlViewHall.setVisibility(GONE);
        viewHallTable.setVisibility(GONE);
    }


    /**
     * Stores the inputs, builds the fault-search model with the fixed "IMMO" argument and the
     * per-option image folder, then calls onClickBtnNext, which shows the screen for the current
     * step.
     */
    public void initData(String type, String url, String typeOption, String idCar, String vin) {
        this.type = type;
        this.idCar = idCar;
        this.urlLink = url;
        this.typeOption = typeOption;
        paramFindFaultModel = new ParamFindFaultModel(type, url, "IMMO", idCar, vin);
        viewContent.setTitle(activity.getString(R.string.ECUTest_menu_15));
        linkUrlDetail = "https://vendor-assets.example/MOTOSCAN_TAB/listVehicle/icon/ScuTestter/" + typeOption + "/";
        onClickBtnNext();
    }


    /**
     * Plays the beep for taps on the root or rlMain; no per-view action follows.
     */
    @Override
    public void onClick(View view) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        view.getId();
    }


    /**
     * Step machine on POS_STEP_ECU_TESTER. Each case sets the counter to the next step before
     * showing its screen, so the next Next press lands in the following case; step 6 or higher
     * falls to default and leaves the screen.
     */
    private void onClickBtnNext() {
        switch (POS_STEP_ECU_TESTER) {
            case 0:
                POS_STEP_ECU_TESTER = 1;
                StepByStep(activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.SCUTest_content_1), "", false, linkUrlDetail + "SCU_FOB", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                break;
            case 1:
                POS_STEP_ECU_TESTER = 2;
                String newText = activity.getString(R.string.SCUTest_content_2);
                // The step-2 text holds a "CABLE" token, which is replaced by the cable label for
                // the option group; options outside these groups keep the text unchanged.
                if (typeOption.equals("K01XX") || typeOption.equals("K53XX") || typeOption.equals("K0RXX")) {
                    newText = newText.replace("CABLE", "S33P");
                } else if (typeOption.equals("K12XX") || typeOption.equals("K59XX")) {
                    newText = newText.replace("CABLE", "S12P");
                } else if (typeOption.equals("K2CXX") || typeOption.equals("K1YXX") || typeOption.equals("K2SXX")) {
                    newText = newText.replace("CABLE", "S21P");
                } else if (typeOption.equals("Y12_1") || typeOption.equals("Y12_2") || typeOption.equals("SU12")) {
                    newText = newText.replace("CABLE", "YASU");
                }
                // If the user has marked this screen as dismissed, the recursive call runs case 2
                // at once, because the counter is already 2, and the cable screen is skipped.
                if (SharedPreference.get(activity, Config.Keys.DIMISS_SCUTESTER_1, "").equals("TRUE")) {
                    onClickBtnNext();
                } else {
                    StepByStep(activity.getString(R.string.diagnostics_title_request) + "\n" + newText, activity.getString(R.string.ECUTest_cable_15), false, linkUrlDetail + "TEST_SCU", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                    // Called after setContent so it applies to the screen that was just shown.
                    viewContent.dimissStep();
                }
                break;
            case 2:
                POS_STEP_ECU_TESTER = 3;
                StepByStep(activity.getString(R.string.diagnostics_title_request) + "\n" + activity.getString(R.string.SCUTest_content_3), "", false, linkUrlDetail + "TAB_SCU_Power1", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                break;
            case 3:
                POS_STEP_ECU_TESTER = 4;
                StepByStep(activity.getString(R.string.diagnostics_title_request) + "\n" + activity.getString(R.string.SCUTest_content_4), "", false, linkUrlDetail + "TAB_SCU_Power", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
                break;
            case 4:
                POS_STEP_ECU_TESTER = 5;
                // Shows a waiting screen with the loading panel, no buttons and a 10-second
                // timeout before the start frame goes out.
                StepByStep(activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.SCUTest_content_5), "", false, linkUrlDetail + "scu_working", true, 10000, true, 0, 0);
                // Start frame; byte 6 selects the SCU model
                byte[] cmd = new byte[8];
                cmd[0] = (byte) 0x5B;
                cmd[1] = (byte) 0x04;
                cmd[2] = (byte) 0x00;
                cmd[3] = (byte) 0x00;
                cmd[4] = (byte) 0x00;
                cmd[5] = (byte) 0x04;
                // Nested ternaries map typeOption to 0x01 through 0x0B in the order listed; an
                // option not listed yields 0x00.
                cmd[6] = (byte) ((typeOption.equals("K01XX")) ? 0x01 :
                        (typeOption.equals("K53XX")) ? 0x02 :
                                (typeOption.equals("K12XX")) ? 0x03 :
                                        (typeOption.equals("K59XX")) ? 0x04 :
                                                (typeOption.equals("K2CXX")) ? 0x05 :
                                                        (typeOption.equals("K1YXX")) ? 0x06 :
                                                                (typeOption.equals("K0RXX")) ? 0x07 :
                                                                        (typeOption.equals("Y12_1")) ? 0x08 :
                                                                                (typeOption.equals("Y12_2")) ? 0x09 :
                                                                                        (typeOption.equals("K2SXX")) ? 0x0A :
                                                                                                (typeOption.equals("SU12")) ? 0x0B :
                                                                                                        0x00);
                cmd[7] = (byte) 0x5D;
                // Sends the 8-byte frame tagged with this class's simple name, with the same 10000
                // value as the screen timeout.
                activity.checkStartFunction(ScuTestDetail.class.getSimpleName(), cmd, 10000);
                break;
            case 5:
                POS_STEP_ECU_TESTER = 6;
                // Same waiting screen as step 4, but with a 60-second timeout to match the 60000
                // passed with the one-byte 0xAA send below.
                StepByStep(activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.SCUTest_content_5), "", false, linkUrlDetail + "scu_working", true, 60000, true, 0, 0);
                activity.makeChangeByte(ScuTestDetail.class.getSimpleName(), "", new byte[]{(byte) 0xAA}, 60000);
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }

    private void onClickBtnPrev() {
        activity.onBackPressed();
    }


    /**
     * Device reply handler. "U[" becomes "[", and the text is split on commas. For example,
     * "U[X,TH2,]" becomes "[X,TH2,]", which splits to "[X", "TH2", "]", so field 1 is "TH2".
     * Replies with fewer than two fields, or with "OK" in field 1, are ignored.
     */
    public void receiverData(String dataResult) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        Log.e(TAG, "receiverData: " + dataResult);
        String finalData = dataResult.replace("U[", "[");
        String[] data = finalData.split(",");

        if (data.length < 2) {
            return;
        } else if (data[1].equals("OK")) {
            return;
        }
        // Stops the running screen at once; the result appears only after the 2000 ms countdown
        // below.
        viewContent.stopRuntime();

        Utils.funcCountDown(2000, new CountDowntTimer() {
            @Override
            public void OnTick() {

            }

            @Override
            public void OnFinish() {
                showResult(finalData);
            }
        });
    }

    /**
     * Chooses on field 1. TH1 to TH4 show an instruction screen and set the counter to 5, so Next
     * goes back through case 5 and resends 0xAA. TH5 shows a popup that leaves on confirm. A lone
     * "]" means no entries between the brackets and shows the success screen. Anything else is
     * treated as a list of fault names.
     */
    private void showResult(String data) {
        String[] listData = data.split(",");
        if (listData[1].equals("TH1")) {
            String mes = activity.getString(R.string.SCUTest_content_6);
            // The Y12 and SU12 options get their own TH1 wording.
            if (typeOption.equals("Y12_1") || typeOption.equals("Y12_2") || typeOption.equals("SU12")) {
                mes = activity.getString(R.string.SCUTest_content_12);
            }
            POS_STEP_ECU_TESTER = 5;
            StepByStep(activity.getString(R.string.diagnostics_title_request) + "\n" + mes, "", false, linkUrlDetail + "FOB_On", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
        } else if (listData[1].equals("TH2")) {
            POS_STEP_ECU_TESTER = 5;
            StepByStep(activity.getString(R.string.diagnostics_title_request) + "\n" + activity.getString(R.string.SCUTest_content_7), "", false, linkUrlDetail + "FOB_Lookup", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
        } else if (listData[1].equals("TH3")) {
            POS_STEP_ECU_TESTER = 5;
            StepByStep(activity.getString(R.string.diagnostics_title_request) + "\n" + activity.getString(R.string.SCUTest_content_8), "", false, linkUrlDetail + "FOB_Speaker", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
        } else if (listData[1].equals("TH4")) {
            POS_STEP_ECU_TESTER = 5;
            StepByStep(activity.getString(R.string.diagnostics_title_request) + "\n" + activity.getString(R.string.SCUTest_content_9), "", false, linkUrlDetail + "SCU_Shake", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
        } else if (listData[1].equals("TH5")) {
            POS_STEP_ECU_TESTER = 5;
            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.SCUTest_content_11), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    activity.onBackPressed();
                }
            });
        } else if (listData[1].equals("]")) {
            // The counter is left as it is, so Next continues from whichever step sent the
            // request.
            StepByStep(activity.getString(R.string.diagnostics_title_notification) + "\n" + activity.getString(R.string.SCUTest_content_10), "", false, linkUrlDetail + "scu_success", true, 0, false, R.drawable.btn_prev, R.drawable.btn_next);
        } else {
            Utils.managerOfSound(activity, null, R.raw.noti_fail);
            ArrayList<LiveDataItem> listItems = new ArrayList<>();
            ArrayList<String> listNames = new ArrayList<>();
            String imgContent = Config.linkIconOption + "ic_ecutester_immo.png";
            // Skips the first field, which starts with "[", and the last, normally "]". For
            // example, "[X,E1,E2,]" yields names E1 and E2, each paired with the same generic text
            // and icon.
            for (int i = 1; i < listData.length - 1; i++) {
                listNames.add(listData[i]);
                LiveDataItem dataItem = new LiveDataItem();
                dataItem.setStrContent(activity.getString(R.string.findfault_18));
                dataItem.setImgContent(imgContent);
                listItems.add(dataItem);
            }
            showError("", listNames, listItems);
        }
    }

    /**
     * Speaks title plus content, sets the loading panel, turns on the activity's loading state and
     * hands the screen to ViewContent; that state is turned off again only by the StatusLoadding
     * callback.
     */
    private void StepByStep(String title, String content, boolean isEditTextIsVisible, String imgStep, boolean isBtnNextIsVisible, long timeOut, boolean isViewLoadding, int srcBtnPrev, int srcBtnNext) {
        activity.speak(title + content);
        if (isViewLoadding) {
            lnViewLoadding.setVisibility(VISIBLE);
            viewLoadding.setLoadding("LOADDING");
            // Each loading screen starts the percent position from zero.
            posKeyid = 0;
            setWidthViewLoadding();
        } else {
            if (lnViewLoadding.getVisibility() == VISIBLE) {
                lnViewLoadding.setVisibility(GONE);
            }
        }
        // Turned on before setContent so the StatusLoadding callback can turn it off.
        activity.showLoadding(true);
        viewContent.setContent(activity, title, content, isEditTextIsVisible, false, imgStep + ".png", isBtnNextIsVisible, timeOut, srcBtnPrev, srcBtnNext, new CallBackViewContent() {
            @Override
            public void clickBtnNext() {
                onClickBtnNext();
            }

            @Override
            public void clickBtnPrev() {
                onClickBtnPrev();
            }

            @Override
            public void getValueEditText(String data) {

            }

            @Override
            public void StatusLoadding(String data) {
                activity.showLoadding(false);
            }

            @Override
            public void timeOut() {
                // Shown when ViewContent reports that the screen's timeout has run out, such as
                // the 10 s or 60 s waits for a device reply.
                activity.showDialogLostConnect(activity.getString(R.string.notification5), true);
            }

            @Override
            public void getDimissStep(Boolean isDimiss) {
                // Stores "TRUE" or an empty string; case 1 skips its screen only on an exact
                // "TRUE".
                SharedPreference.set(activity, Config.Keys.DIMISS_SCUTESTER_1, isDimiss ? "TRUE" : "");
            }
        });
    }

    /**
     * Called on a layout change to re-fit the loading panel to its new size.
     */
    public void changeHideManu(boolean hide) {
        setWidthViewLoadding();
    }


    /**
     * Last percent shown by showLoaddingPercent; StepByStep resets it to 0.
     */
    int posKeyid;

    /**
     * After the next layout pass, limits the panel to an 11:4 width-to-height ratio. The check
     * 4w/11 > h means w/h > 2.75. For example, a 1100x300 panel becomes 825x300 (1100*300/400),
     * while 880x400 is left as it is. The listener removes itself so it runs once per call.
     */
    public void setWidthViewLoadding() {
        lnViewLoadding.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float widthRltCenter = lnViewLoadding.getWidth();
                float heightRltCenter = lnViewLoadding.getHeight();
                Log.e(TAG, "onGlobalLayout widthRltCenter: " + widthRltCenter);
                Log.e(TAG, "onGlobalLayout heightRltCenter: " + heightRltCenter);
                if (4 * widthRltCenter / 11 > heightRltCenter) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lnViewLoadding.getLayoutParams();
                    params.width = (int) (1100 * heightRltCenter / 400);
                    params.height = (int) heightRltCenter;
                    lnViewLoadding.setLayoutParams(params);
                } else {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lnViewLoadding.getLayoutParams();
                    params.width = (int) widthRltCenter;
                    params.height = (int) heightRltCenter;
                    lnViewLoadding.setLayoutParams(params);
                }
                lnViewLoadding.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Leaves this screen first, then opens the activity's fault list with paramFindFaultModel.
     * Null lists are replaced by a single entry built from the error text; showResult always
     * passes non-null lists.
     */
    private void showError(String error, ArrayList<String> listNames, ArrayList<LiveDataItem> listItems) {
        activity.onBackPressed();
        if (listNames == null || listItems == null) {
            ArrayList<String> listNamesErr = new ArrayList<>();
            ArrayList<LiveDataItem> listItemErr = new ArrayList<>();
            LiveDataItem dataItem = new LiveDataItem();
            listNamesErr.add(error);
            dataItem.setStrContent(activity.getString(R.string.findfault_18));
            dataItem.setImgContent(Config.linkIconOption + "ico_eng.png");
            listItemErr.add(dataItem);
            activity.showListErrorFindFault(paramFindFaultModel, listItemErr, listNamesErr);
        } else {
            activity.showListErrorFindFault(paramFindFaultModel, listItems, listNames);
        }
    }

    /**
     * Current step, 0 to 6; read and written by onClickBtnNext, showResult and clearData.
     */
    int POS_STEP_ECU_TESTER=0;


    /**
     * Animates the percent label from perStart toward end on handler1, after cancelling earlier
     * posts. A jump of 1 or less, unless it ends at 100, is set directly. Ending at 100 spreads
     * the steps over about 3000 ms: from 40, 60 steps at 3000/60 = 50 ms show 41 to 100, and
     * callback.done runs at 100. Other ranges step every 1500 ms: 10 to 13 shows 11, 12, 13 at 0,
     * 1500 and 3000 ms.
     */
    private void showLoaddingPercent(int perStart, int end, CallbackFinish callback) {
        int questDelay = end - perStart;
        if (lnViewLoadding.getVisibility() == GONE) {
            lnViewLoadding.setVisibility(VISIBLE);
        }
        if (handler1 != null) {
            handler1.removeCallbacksAndMessages(null);
        }
        if ((questDelay <= 1) && (end != 100)) {
            viewLoadding.setTextLoadding(end + "%");
        } else if (end == 100) {
            int unit = 3000;
            if (questDelay == 0) {
                // Guards the 3000 / questDelay division below when the start is already 100.
                return;
            }
            int time = unit / questDelay;
            for (int i = 0; i < questDelay; i++) {
                final int finalI = i;
                handler1.postDelayed(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        int keyGetDelay = perStart + finalI + 1;
                        posKeyid = perStart + finalI + 1;
                        viewLoadding.setTextLoadding(String.valueOf(keyGetDelay) + "%");
                        if (keyGetDelay == 100) {
                            callback.done();
                        }
                    }
                }, time * i);
            }
        } else {
            int unit = 1500;
            for (int i = 0; i < questDelay; i++) {
                final int finalI = i;
                handler1.postDelayed(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        int keyGetDelay = perStart + finalI + 1;
                        posKeyid = perStart + finalI + 1;
                        viewLoadding.setTextLoadding(String.valueOf(keyGetDelay) + "%");
                    }
                }, unit * i);
            }
        }
    }

}
