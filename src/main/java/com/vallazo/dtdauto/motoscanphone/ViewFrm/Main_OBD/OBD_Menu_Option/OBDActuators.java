/*
 * Shows a brand-specific list of actuator tests and runs each chosen test as a short dialogue with
 * the device, sending commands through MainActivity and stepping through screens as replies
 * arrive. initData(type, typeOp) fills the list for a brand and mode and, in some modes, sends an
 * opening command at once. Picking a list item arrives in callBack, which builds the command for
 * that item. Replies then come into receiverData, and the back and next buttons go to onClick; all
 * of these draw each screen through StepbyStep. They share the type and typeOp strings and a set
 * of Boolean flags, so initData must run before any reply or button press is handled.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.CacheData;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.View.ViewLoadding;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.AdvancedDiagnosticsAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackTimeCountDow;
import com.vallazo.dtdauto.motoscanphone.callback.CountDowntTimer;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.Locale;

public class OBDActuators extends FrameLayout implements View.OnClickListener,AdvancedDiagnosticsAdapter.Callback {
    /**
     * Same object as activity; the constructor casts it to MainActivity, so this view can only be
     * created with a MainActivity context.
     */
    private Context context;
    private MainActivity activity;
    /**
     * Brand key such as "YAMAHA", "SYM", "VESPA" or "PIAGGIO"; it picks the menu arrays and the
     * reply branches, and clearData sets it to "" so later equals calls still work.
     */
    String type;
    /**
     * Mode string: "actuators", "actuatorsYamaha" or "actuatorsABS"; initData sets it, and
     * checkBackFrame, receiverData and onClick read it without a null check.
     */
    String typeOp;
    @BindView(R.id.rlTitle)
    HeaderView rlTitle;
    @BindView(R.id.rlTitleListView)
    HeaderView rlTitleListView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private View rootView;
    /**
     * Menu labels, each paired by index with the icon array of the same brand that initData reads
     * alongside it.
     */
    String[] arrTextListViewPiaggio, arrTextListViewMedley, arrTextYamahaType1, arrTextYamahaType2,arrtxtSYM,arrtxtYAMAHAABS,arrtxtPIAGGIOABS;
    AdvancedDiagnosticsAdapter adapter;
    ArrayList<MotoTabOption> lItem;
    /**
     * Countdown started by showTextCountDown; it is cancelled only while isRunningCountDownTimer
     * is true.
     */
    CountDownTimer Count;
    boolean isRunningCountDownTimer;
    /**
     * Last command frame built by initData or callBack before it is handed to the activity.
     */
    byte[] buf;
    /**
     * Both hold the name of the item picked in callBack; receiverData compares them with string
     * resources to choose the next prompt.
     */
    String textTitle,nameOptionSystem;
    /**
     * checkConnect marks the phase before the first useful reply; checkFuncResetIACV marks the
     * reset case chosen in callBack; checkActiveBom records that an ABS "ON" reply came; isFinal
     * makes the next press of btnNext return to the list.
     */
    Boolean checkConnect,checkFuncResetIACV,checkActiveBom,isFinal;
    /**
     * Item name shown under the prompt text and compared with actuators_menu6 when a "TH4" reply
     * arrives.
     */
    String nameFunc;
    /**
     * True while a countdown is waiting for a reply; if it is still true when the countdown ends,
     * the lost-connection dialog opens.
     */
    Boolean waittingforReceiver;
    private String TAG = "OBDActuators";
    @BindView(R.id.lnViewLoadding)
    RelativeLayout lnViewLoadding;
    @BindView(R.id.viewLoadding)
    ViewLoadding viewLoadding;
    @BindView(R.id.viewLoaddingSize)
    View viewLoaddingSize;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.rlListView)
    RelativeLayout rlListView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTimeCountDown)
    TextView tvTimeCountDown;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.imgIcon)
    PhotoView imgIcon;
    /**
     * The fields and activity are set before initView, because initView reads activity for strings
     * and for the adapter.
     */
    public OBDActuators(Context context) {
        super(context);
        checkConnect=checkFuncResetIACV=checkActiveBom=isFinal=false;
        lItem=new ArrayList<>();
        isRunningCountDownTimer=false;
        nameFunc="";
        this.context=context;
        activity=(MainActivity)this.context;
        initView();

    }
    public void initView(){
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_option_actuators, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // The @BindView fields stay null until this bind call, so every listener and title setup
        // has to come after it.
        ViewBinder.bind(rootView,this);
        // Root and rlMain clicks reach onClick but match no case there, so they do nothing.
        rlMain.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // The adapter shares lItem and reports picks back through callBack on this object.
        adapter = new AdvancedDiagnosticsAdapter(activity,lItem,this);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        rlTitleListView.setTitle(activity.getString(R.string.actuators));
        rlTitle.setTitle(activity.getString(R.string.actuators));
        // Each label array has the same length as its icon array (7/7, 4/4, 8/8, 11/11, 4/4, 2/2,
        // 2/2); initData walks the label array and reads the icon at the same index.
        arrTextYamahaType1=new String[]{
                activity.getString(R.string.actuators_menu1),
                activity.getString(R.string.actuators_menu2),
                activity.getString(R.string.actuators_menu3),
                activity.getString(R.string.actuators_menu4),
                activity.getString(R.string.actuators_menu5),
                activity.getString(R.string.actuators_menu6),
                activity.getString(R.string.actuators_menu7)};
        arrTextYamahaType2=new String[]{
                activity.getString(R.string.actuators_menu3),
                activity.getString(R.string.actuators_menu2),
                activity.getString(R.string.actuators_menu4),
                activity.getString(R.string.actuators_menu5)};
        arrTextListViewPiaggio=new String[]{
                activity.getString(R.string.actuators_menu2),
                activity.getString(R.string.actuators_menu3),
                activity.getString(R.string.actuators_menu8),
                activity.getString(R.string.actuators_menu22),
                activity.getString(R.string.actuators_menu9),
                activity.getString(R.string.actuators_menu10),
                activity.getString(R.string.actuators_menu4),
                activity.getString(R.string.actuators_menu11)};
        arrTextListViewMedley=new String[]{
                activity.getString(R.string.actuators_menu2),
                activity.getString(R.string.actuators_menu3),
                activity.getString(R.string.actuators_menu8),
                activity.getString(R.string.actuators_menu22),
                activity.getString(R.string.actuators_menu9),
                activity.getString(R.string.actuators_menu16),
                activity.getString(R.string.actuators_menu17),
                activity.getString(R.string.actuators_menu18),
                activity.getString(R.string.actuators_menu19),
                activity.getString(R.string.actuators_menu20),
                activity.getString(R.string.actuators_menu21)
        };
        arrtxtSYM=new String[]{
                activity.getString(R.string.actuators_menu2),
                activity.getString(R.string.actuators_menu8),
                activity.getString(R.string.actuators_menu3),
                activity.getString(R.string.actuators_menu12)
        };
        arrtxtYAMAHAABS=new String[]{
                activity.getString(R.string.actuators_menu13),
                activity.getString(R.string.actuators_menu14)
        };
        arrtxtPIAGGIOABS=new String[]{
                activity.getString(R.string.actuators_menu15),
                activity.getString(R.string.actuators_menu13)
        };
        // Sizes the loading overlay once the layout has been measured.
        changeHideManu(Config.isHideMenu);
    }
    /**
     * Field initializers run before the constructor body, so these icon names are ready whenever
     * initData runs.
     */
    String[] arrIconYamahaType1=new String[]{
            "actuators_iacv.png",
            "actuators_kimphun.png",
            "actuators_danhlua.png",
            "actuators_fan.png",
            "actuators_den.png",
            "actuators_iacv.png",
            "actuators_vva.png"
    };
    String[] arrIconYamahaType2=new String[]{
            "actuators_danhlua.png",
            "actuators_kimphun.png",
            "actuators_fan.png",
            "actuators_den.png",
    };
    String[] arrIconListViewPiaggio=new String[]{
            "actuators_kimphun.png",
            "actuators_danhlua.png",
            "ic_abs_actuator.png",
            "actuators_iacv.png",
            "actuators_cuonnungo2.png",
            "actuators_dungdichlammat.png",
            "actuators_fan.png",
            "actuators_iacv.png"
    };
    String[] arrIconListViewMedley=new String[]{
            "actuators_kimphun.png",
            "actuators_danhlua.png",
            "ic_abs_actuator.png",
            "actuators_iacv.png",
            "actuators_cuonnungo2.png",
            "actuators_frontlamp.png",
            "actuators_engine_indicator_lamp.png",
            "actuators_immobilizer_indicator_lamp.png",
            "actuators_START_STOP_lamp.png",
            "actuators_engine_oil_pressure_lamp.png",
            "actuators_reset_engine_initial_positioning.png"
    };
    String[] arrIconSYM=new String[]{
            "actuators_kimphun.png",
            "ic_abs_actuator.png",
            "actuators_danhlua.png",
            "actuators_iacv.png"
    };
    String[] arrIconYAMAHAABS=new String[]{
            "ic_abs_actuator.png",
            "ic_abs_actuator.png"
    };
    String[] arrIconPIAGGIOABS=new String[]{
            "ico_abs.png",
            "ic_abs_actuator.png"
    };
    /**
     * Returns the panel to its idle list: clears every flag, both texts and both buttons, cancels
     * a running countdown and stops the loading overlay.
     */
    public void clearData() {
        waittingforReceiver=checkActiveBom=isFinal=checkFuncResetIACV=checkConnect=false;
        tvContent.setText("");
        tvTitle.setText("");
        btnBack.setVisibility(GONE);
        btnNext.setVisibility(GONE);
        Utils.showViewAnimation(activity, rlListView, true, 300);
        type="";
        // Count is cancelled only while the running flag is set, so a countdown that has already
        // finished is not touched.
        if(isRunningCountDownTimer){
            Count.cancel();
        }
        viewLoadding.stopLoadding();
        lnViewLoadding.setVisibility(GONE);
    }

    /**
     * Returns false when it handled back itself: in "actuators" mode with the list hidden (a test
     * screen showing), it brings the list back and, for brands other than SYM and SUZUKI, calls
     * the activity's CheckOutFunction(3, 6000). Otherwise it returns true.
     */
    public boolean checkBackFrame() {
        if(typeOp.equals("actuators")&& rlListView.getVisibility() == GONE){
            Utils.showViewAnimation(activity, rlListView, true, 300);
            if(!(type.equals("SYM") || type.equals("SUZUKI"))){
                activity.CheckOutFunction(3,6000);
            }
            return false;
        }

        return true;
    }

    /**
     * Resets the list for a new brand and mode and stores this panel's tag in
     * Config.SELECT_RECEIVER_DATA, the same tag sent with every command here.
     */
    public void initData(String type,String typeOp) {
        waittingforReceiver=false;
        recyclerView.scrollToPosition(0);
        this.type=type;
        this.typeOp=typeOp;
        lItem.clear();
        Config.SELECT_RECEIVER_DATA="TabOptionActuators";
        // List-only mode: the items are shown and nothing is sent until one is picked, except for
        // SYM, which sends the single byte 5 at once. A brand not listed here leaves the list
        // empty.
        if(typeOp.equals("actuators")){
            switch (type){
                case "YAMAHA":
                    for(int i=0;i<arrTextYamahaType1.length;i++){
                        MotoTabOption mo=new MotoTabOption();
                        mo.setNameOp(arrTextYamahaType1[i]);
                        mo.setUrlImageOp(arrIconYamahaType1[i]);
                        lItem.add(mo);
                    }
                    break;
                case "VESPA":
                case "PIAGGIO":
                    // A Smk data type of "PGQ16" picks the 11-item Medley menu instead of the
                    // 8-item Piaggio menu.
                    if(CacheData.getInstant().getDataSmk().getType().equals("PGQ16")){
                        for(int i=0;i<arrTextListViewMedley.length;i++){
                            MotoTabOption mo=new MotoTabOption();
                            mo.setNameOp(arrTextListViewMedley[i]);
                            mo.setUrlImageOp(arrIconListViewMedley[i]);
                            lItem.add(mo);
                        }
                    }else {
                        for(int i=0;i<arrTextListViewPiaggio.length;i++){
                            MotoTabOption mo=new MotoTabOption();
                            mo.setNameOp(arrTextListViewPiaggio[i]);
                            mo.setUrlImageOp(arrIconListViewPiaggio[i]);
                            lItem.add(mo);
                        }
                    }
                    break;
                case "SYM":
                    for(int i=0;i<arrtxtSYM.length;i++){
                        MotoTabOption mo=new MotoTabOption();
                        mo.setNameOp(arrtxtSYM[i]);
                        mo.setUrlImageOp(arrIconSYM[i]);
                        lItem.add(mo);
                    }
                    activity.makeChangeByte("TabOptionActuators","",new byte[]{5},0);
                    break;
            }
            adapter.changeData(lItem,999);
        }
        else if(typeOp.equals("actuatorsYamaha")){
            rlListView.setVisibility(GONE);
            checkConnect=true;
            switch (type){
                case "YAMAHA":
                    for(int i=0;i<arrTextYamahaType2.length;i++){
                        MotoTabOption mo=new MotoTabOption();
                        mo.setNameOp(arrTextYamahaType2[i]);
                        mo.setUrlImageOp(arrIconYamahaType2[i]);
                        lItem.add(mo);
                    }
                    break;
            }
            adapter.changeData(lItem,999);
            StepbyStep(activity.getString(R.string.diagnostics_title_status),
                    activity.getString(R.string.actuators_txt7),"bg_mototab_working",30000,0,0);
            // Frame layout used throughout: 0x5B, 0x02, three values from Config.inforStatic, one
            // or more function bytes, then 0x5D.
            buf = new byte[]{
                    (byte) 0x5B, (byte) 0x02,
                    (byte) Config.inforStatic.getHexaTypeCar(),
                    (byte) Config.inforStatic.getHexaState(),
                    (byte) Config.inforStatic.getHexaIdCar(),
                    (byte) 0x08,
                    (byte) 0x5D
            };
            activity.checkStartFunction("TabOptionActuators",buf,30000);
        }
        else if(typeOp.equals("actuatorsABS")){
            checkConnect=true;
            switch (type){
                case "YAMAHA":
                    for(int i=0;i<arrtxtYAMAHAABS.length;i++){
                        MotoTabOption mo=new MotoTabOption();
                        mo.setNameOp(arrtxtYAMAHAABS[i]);
                        mo.setUrlImageOp(arrIconYAMAHAABS[i]);
                        lItem.add(mo);
                    }
                    adapter.changeData(lItem,999);
                    break;
                case "SUZUKY":
                    rlListView.setVisibility(GONE);
                    // Timer 1 shows the loading overlay without a countdown, so no lost-connection
                    // dialog can come from this step.
                    StepbyStep(activity.getString(R.string.diagnostics_title_status),
                            activity.getString(R.string.actuators_txt1),"bg_mototab_working",1,0,0);
                    buf = new byte[]{
                            (byte) 0x5B, (byte) 0x02,
                            (byte) Config.inforStatic.getHexaTypeCar(),
                            (byte) Config.inforStatic.getHexaState(),
                            (byte) Config.inforStatic.getHexaIdCar(),
                            (byte) 0x0C,
                            (byte) 0x05,
                            (byte) 0x5D
                    };
                    activity.checkStartFunction("TabOptionActuators",buf,3000);
                    break;
                case "SYM":
                case "VESPA":
                case "PIAGGIO":
                    for(int i=0;i<arrtxtPIAGGIOABS.length;i++){
                        MotoTabOption mo=new MotoTabOption();
                        mo.setNameOp(arrtxtPIAGGIOABS[i]);
                        mo.setUrlImageOp(arrIconPIAGGIOABS[i]);
                        lItem.add(mo);
                    }
                    adapter.changeData(lItem,999);
                    break;
            }
        }
    }

    /**
     * Handles a reply as comma-separated text whose second field is the code; for example "x,OK"
     * gives a[1] = "OK". Replies with fewer than two fields, or with ONOFF or ONOFF1, are dropped.
     * While checkConnect is true the mode decides the step; afterwards the TH1 to TH4 and OK codes
     * do.
     */
    public void receiverData(String data) {
        Log.e(TAG, "Data: "+ data );
        String[] a = data.split(",");
        if(a.length < 2) return;
        if(a[1].equals("ONOFF") || a[1].equals("ONOFF1")) return;
        if(checkConnect){
            if(typeOp.equals("actuators")){
                switch (type){
                    // For YAMAHA in list mode any reply ends the connect phase without changing
                    // the screen, so the next reply goes to the code switch further down.
                    case "YAMAHA":
                        checkConnect=false;
                        break;
                    case "SYM":
                        // The prompt depends on whether the picked item is actuators_menu8:
                        // yamaha_txt7 if so, else yamaha_txt3.
                        if(a[1].equals("OK")){
                            checkConnect=false;
                            StepbyStep(activity.getString(R.string.diagnostics_title_request),
                                    textTitle.equals(activity.getString(R.string.actuators_menu8))?activity.getString(R.string.yamaha_txt7):activity.getString(R.string.yamaha_txt3),"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);
                        }
                        break;
                    case "VESPA":
                    case "PIAGGIO":
                        if(a[1].equals("OK")){
                            checkConnect=false;
                            // The order of checks matters: the reset case wins over the
                            // actuators_menu16 item, which wins over the actuators_menu8 check.
                            if(checkFuncResetIACV){
                                StepbyStep(activity.getString(R.string.diagnostics_title_request),
                                        activity.getString(R.string.diagnostics_content3),"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);
                            }
                            else if(nameOptionSystem.equals(activity.getString(R.string.actuators_menu16))){
                                StepbyStep(activity.getString(R.string.diagnostics_title_request),
                                        activity.getString(R.string.actuators_content_1),"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);
                            }
                            else {
                                StepbyStep(activity.getString(R.string.diagnostics_title_request),
                                        textTitle.equals(activity.getString(R.string.actuators_menu8))?activity.getString(R.string.yamaha_txt7):activity.getString(R.string.yamaha_txt3),"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);
                            }
                        }
                        break;
                }
            }
            else if(typeOp.equals("actuatorsYamaha")){
                switch (type){
                    case "YAMAHA":
                        // "REQ" clears waittingforReceiver before cancelling the countdown, so no
                        // lost-connection dialog opens, and the list is shown again.
                        if(a[1].equals("REQ")){
                            waittingforReceiver=false;
                            if(Count!=null)Count.cancel();
                            tvTimeCountDown.setVisibility(GONE);
                            Utils.showViewAnimation(activity, rlListView, true, 300);
                        }
                        else if(a[1].equals("READY")){
                            StepbyStep(activity.getString(R.string.diagnostics_title_request),
                                    activity.getString(R.string.yamaha_txt6)+"\n"+nameFunc,"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);

                        }
                        break;
                }
            }
            else if(typeOp.equals("actuatorsABS")){
                // YAMAHA ABS runs a small state flow: "OK" shows a busy notice, "continue" is
                // ignored, "ERROR" leaves the screen, "ON" sets checkActiveBom, and any other code
                // ends the test and sets isFinal.
                if(type.equals("YAMAHA")){
                    if(a[1].equals("OK")){
                        StepbyStep(activity.getString(R.string.diagnostics_title_notification),
                                activity.getString(R.string.actuators_txt4),"bg_mototab_working",1,0,0);
                    }
                    else if(a[1].equals("continue")){
                    }
                    else if(a[1].equals("ERROR")){
                        activity.onBackPressed();
                    }
                    else  if(a[1].equals("ON")){
                        checkActiveBom=true;
                        StepbyStep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.actuators_txt6),"bg_mototab_working",1,0,0);
                    }
                    else  if(a[1].equals("OFF")){
                        // The "OFF" prompt appears only if no "ON" reply has come yet in this
                        // test.
                        if(!checkActiveBom){
                            StepbyStep(activity.getString(R.string.diagnostics_title_request),
                                    activity.getString(R.string.actuators_txt5),"bg_mototab_working",1,0,0);
                        }
                    }else {
                        StepbyStep(activity.getString(R.string.diagnostics_title_notification),
                                activity.getString(R.string.actuators_txt3),"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);
                        isFinal=true;
                    }

                }else {
                    // Other ABS brands react only to "OK", with the same prompt-and-buttons screen
                    // as "READY".
                    if(a[1].equals("OK")){
                        StepbyStep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.yamaha_txt6)+"\n"+nameFunc,"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);
                    }
                }

            }
        }
        else {
            // Codes not listed here are ignored. TH1 ends the test, TH2 shows a busy status, TH3
            // and OK show a prompt or the reset result, and TH4 reports success or leaves.
            switch (a[1]){
                case "TH1":
                    StepbyStep(activity.getString(R.string.diagnostics_title_notification),
                            activity.getString(R.string.actuators_txt3),"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);
                    isFinal=true;
                    break;
                case "TH2":
                    StepbyStep(activity.getString(R.string.diagnostics_title_status),
                            activity.getString(R.string.status_motoscantab_workking),"bg_mototab_working",1,0,0);
                    break;
                case "TH3":
                case "OK":
                    // In the reset case OK is the end result, so isFinal makes the next press of
                    // btnNext return to the list instead of sending a command.
                    if(checkFuncResetIACV){
                        StepbyStep(activity.getString(R.string.diagnostics_title_notification),
                                activity.getString(R.string.yamaha_txt5),"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);
                        isFinal=true;
                    }
                    else if(textTitle.equals(activity.getString(R.string.actuators_menu8))){
                        StepbyStep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.yamaha_txt7),"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);
                    }
                    else if(textTitle.equals(activity.getString(R.string.actuators_menu6))){
                        StepbyStep(activity.getString(R.string.diagnostics_title_request),
                                activity.getString(R.string.yamaha_txt8),"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);
                    }
                    else {
                        // actuators_menu5 gets yamaha_txt9; every other item gets the general
                        // yamaha_txt3 prompt.
                        StepbyStep(activity.getString(R.string.diagnostics_title_request),
                                textTitle.equals(activity.getString(R.string.actuators_menu5))?activity.getString(R.string.yamaha_txt9):activity.getString(R.string.yamaha_txt3),"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);
                    }
                    break;
                case "TH4":
                    Log.e(TAG, "receiverData: "+ textTitle);
                    // Only the actuators_menu6 item has a success screen; for any other item TH4
                    // goes back through the activity.
                    if(nameFunc.equals(activity.getString(R.string.actuators_menu6))){
                        StepbyStep(activity.getString(R.string.diagnostics_title_notification)+"\n"+activity.getString(R.string.actuators_menu6_success),
                                activity.getString(R.string.actuators_menu6_success1),"bg_mototab_working",0,0,R.drawable.btn_next);
                        isFinal=true;
                    }
                    else {
                        activity.onBackPressed();
                    }
                    break;
            }
        }
    }
    //hiển thị step by step
    public void StepbyStep(String content1,String content2,String url,long timer,int resBack,int resNext){
        if(content1.length()!=0){
            tvTitle.setText(content1);
            tvTitle.setVisibility(VISIBLE);
        }
        else {
            tvTitle.setVisibility(GONE);
        }
        if(content2.length()!=0){
            tvContent.setText(content2);
            tvContent.setVisibility(VISIBLE);
        }
        else {
            tvContent.setVisibility(GONE);
        }
        if(resBack==0){
            btnBack.setVisibility(GONE);
        }
        else {
            btnBack.setVisibility(VISIBLE);
            btnBack.setImageResource(resBack);
        }
        if(resNext==0){
            btnNext.setVisibility(GONE);
        }
        else {
            btnNext.setVisibility(VISIBLE);
            btnNext.setImageResource(resNext);
        }

        if(timer==0){
            tvTimeCountDown.setVisibility(GONE);
            // Clearing this here stops a countdown that is still running from opening the
            // lost-connection dialog when it ends.
            waittingforReceiver=false;
            if(isRunningCountDownTimer){
                Count.cancel();
            }
        }
        else if(timer==1){
            tvTimeCountDown.setVisibility(GONE);
            if(isRunningCountDownTimer){
                Count.cancel();
            }
        }
        else {
            // The callback passed here is empty; the timeout handling lives in showTextCountDown's
            // onFinish.
            showTextCountDown(timer, new CallBackTimeCountDow() {
                @Override
                public void callBack() {

                }
            });
        }
        // A non-empty name is loaded as a remote icon, with ".png" added to it; the activity's
        // loading indicator is turned off in the load callback. Every call in this class passes
        // the same name.
        if(url.length()==0){
            imgIcon.setVisibility(GONE);
        }
        else {
            imgIcon.setVisibility(VISIBLE);
            activity.showLoadding(true);
            String imgURL="http://vehicle-icons.example/MOTOSCAN_TAB/listVehicle/icon/"+url+".png";
            Utils.loadImageShowLoadding(imgIcon, activity, imgURL, new Utils.CallbackLoad(){
                @Override
                public void callback(String result) {
                    activity.showLoadding(false);
                }
            });
        }
        //đang thực hiện thì hiển thị loadding
        if(timer!=0){
            lnViewLoadding.setVisibility(VISIBLE);
            viewLoadding.setLoadding("LOADDING");
            setWidthViewLoadding();
        }
        else {

            viewLoadding.stopLoadding();
            if(lnViewLoadding.getVisibility()==VISIBLE)lnViewLoadding.setVisibility(GONE);
        }
    }
    /**
     * Starts a one-second countdown and marks the panel as waiting for a reply; any earlier
     * countdown is cancelled first, so only one runs at a time.
     */
    private void showTextCountDown(long timeInMillis, final CallBackTimeCountDow aLong) {
        waittingforReceiver=true;
        tvTimeCountDown.setVisibility(VISIBLE);
        if(isRunningCountDownTimer)Count.cancel();
        Count=new CountDownTimer(timeInMillis,1000) {
            @Override
            public void onTick(long l) {
                // Minutes are l/60000 and seconds (l/1000)%60; for example l = 75000 gives "01:15"
                // with the minute suffix, and l = 29500 gives "00:29" with the seconds suffix.
                String time= String.format(Locale.US, "%02d:%02d", l/60000, (l/1000)%60);
                if(l<60000){
                    tvTimeCountDown.setText(activity.getString(R.string.diagnostics_waitting1)
                            +time+activity.getString(R.string.txt_seconds));
                }
                else{
                    tvTimeCountDown.setText(activity.getString(R.string.diagnostics_waitting1)
                            +time+activity.getString(R.string.txt_minute));
                }
                isRunningCountDownTimer=true;
            }

            @Override
            public void onFinish() {
                tvTimeCountDown.setVisibility(GONE);
                isRunningCountDownTimer=false;
                aLong.callBack();
                // Reaching the end while still waiting means no reply cleared the flag, so the
                // activity shows its lost-connection dialog.
                if(waittingforReceiver){
                        activity.showDialogLostConnect(activity.getString(R.string.notification5),true);
                }
            }
        }.start();
        // Set right after start so that a later step can cancel this countdown before its first
        // tick.
        isRunningCountDownTimer=true;
    }

    /**
     * Back and next send single control bytes through the activity, chosen by mode and brand.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // In session mode back does not leave: it sends 0xCC and waits up to 30 seconds
                // for a reply such as "REQ".
                if(typeOp.equals("actuatorsYamaha")){
                    StepbyStep(activity.getString(R.string.diagnostics_title_status),
                            activity.getString(R.string.actuators_txt1),"bg_mototab_working",30000,0,0);
                    activity.makeChangeByte("TabOptionActuators","",new byte[]{
                            (byte) 0xCC},0);
                }else {
                    Utils.showViewAnimation(activity, rlListView, true, 300);
                    // SYM and YAMAHA end the test by sending 0xFF; other brands call
                    // CheckOutFunction(4, 6000) instead.
                    if(!(type.equals("SYM") || type.equals("YAMAHA")))
                        activity.CheckOutFunction(4,6000);
                    else activity.makeChangeByte("TabOptionActuators","",new byte[]{
                            (byte) 0xFF},0);
                }
                break;
            case R.id.btnNext:
                // After a final screen, next only returns to the list and sends nothing.
                if(isFinal){
                    Utils.showViewAnimation(activity, rlListView, true, 300);
                    isFinal=false;
                    return;
                }
                // The reset case is checked before the mode, so it sends 0xAA with a 10000 ms wait
                // whatever typeOp is.
                if(checkFuncResetIACV){
                    StepbyStep(activity.getString(R.string.diagnostics_title_status),
                            activity.getString(R.string.txt_4),"bg_mototab_working",1,0,0);
                    activity.makeChangeByte("TabOptionActuators","",new byte[]{
                            (byte) 0xAA},10000);
                }
                else if(typeOp.equals("actuatorsABS") && type.equals("YAMAHA")){
                    StepbyStep(activity.getString(R.string.smk_content30),
                            "","bg_mototab_working",1,0,0);
                    activity.makeChangeByte("TabOptionActuators","",new byte[]{
                            (byte) 0xAA},10000);
                }
                else if(typeOp.equals("actuatorsYamaha")){
                    StepbyStep(activity.getString(R.string.diagnostics_title_status),
                            activity.getString(R.string.status_motoscantab_workking),"bg_mototab_working",1,0,0);
                    activity.makeChangeByte("TabOptionActuators","",new byte[]{
                            (byte) 0xAA},0);
                    Utils.funcCountDown(5000, new CountDowntTimer() {
                        @Override
                        public void OnFinish() {
                            StepbyStep(activity.getString(R.string.diagnostics_title_request),
                                    activity.getString(R.string.yamaha_txt6)+"\n"+nameFunc,"bg_mototab_working",0,R.drawable.btn_prev,R.drawable.btn_next);
                        }

                        @Override
                        public void OnTick() {

                        }
                    });

                }
                else {
                    StepbyStep(activity.getString(R.string.diagnostics_title_status),
                            activity.getString(R.string.status_motoscantab_workking),"bg_mototab_working",1,0,0);
                    activity.makeChangeByte("TabOptionActuators","",new byte[]{
                            (byte) 0xAA},10000);
                }
                break;
        }
    }

    /**
     * Runs when a list item is picked: it resets the reset flag, beeps, enters the connect phase
     * with a busy screen, records the item name in three fields and builds the command from size.
     */
    @Override
    public void callBack(int size, MotoTabOption mo) {
        Config.SELECT_RECEIVER_DATA="TabOptionActuators";
        checkFuncResetIACV=false;
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        checkConnect=true;
        StepbyStep(activity.getString(R.string.diagnostics_title_status),
                activity.getString(R.string.actuators_txt1),"bg_mototab_working",1,0,0);
        nameOptionSystem=mo.getNameOp();
        rlTitle.setTitle(mo.getNameOp());
        textTitle=mo.getNameOp();
        nameFunc=mo.getNameOp();
        // SYM list mode sends one byte alone: size 0 to 3 gives 0xE1 to 0xE4, and any other size
        // sends 0.
        if(type.equals("SYM") && typeOp.equals("actuators")){
            byte c;
            if(size==0)c=(byte) 0xE1;
            else if(size==1)c=(byte) 0xE2;
            else if(size==2)c=(byte) 0xE3;
            else if(size==3)c=(byte) 0xE4;
            else c=0;
            activity.makeChangeByte("TabOptionActuators","",new byte[]{
                    c},5000);
        }
        else {
            // Other cases map size n to n + 1 up to 11; for example size 2 gives 0x03, and any
            // size above 11 gives 0x00.
            byte c;
            if(size==0)c=0x01;
            else if(size==1)c=0x02;
            else if(size==2)c=0x03;
            else if(size==3)c=0x04;
            else if(size==4)c=0x05;
            else if(size==5)c=0x06;
            else if(size==6)c=0x07;
            else if(size==7){
                // size 7 marks the reset case unless the Smk type is "PGQ16", and that flag then
                // changes the replies in receiverData and the next button.
                if(!CacheData.getInstant().getDataSmk().getType().equals("PGQ16")){
                    checkFuncResetIACV=true;
                }
                c=0x08;
            }
            else if(size==8)c=0x09;
            else if(size==9)c=0x0A;
            else if(size==10)c=0x0B;
            else if(size==11)c=0x0C;
            else c=0x00;
            // List mode sends an 8-byte frame with function byte 0x08 and the item byte.
            if(typeOp.equals("actuators")){
                buf = new byte[]{
                        (byte) 0x5B, (byte) 0x02,
                        (byte) Config.inforStatic.getHexaTypeCar(),
                        (byte) Config.inforStatic.getHexaState(),
                        (byte) Config.inforStatic.getHexaIdCar(),
                        (byte) 0x08,
                        (byte) c,
                        (byte) 0x5D
                };
            }
            else if(typeOp.equals("actuatorsYamaha")){
                // Session mode sends the bare item byte, because the session frame already went
                // out in initData.
                buf = new byte[]{(byte) c};
            }else {
                // ABS mode sends a 9-byte frame with 0x0C, 0x05 and then the item byte.
                buf = new byte[]{
                        (byte) 0x5B, (byte) 0x02,
                        (byte) Config.inforStatic.getHexaTypeCar(),
                        (byte) Config.inforStatic.getHexaState(),
                        (byte) Config.inforStatic.getHexaIdCar(),
                        (byte) 0x0C,
                        (byte) 0x05,
                        (byte) c,
                        (byte) 0x5D
                };
            }
            activity.makeChangeByte("TabOptionActuators","",buf,8000);
        }
        // The list is hidden last, after the command has been handed to the activity.
        Utils.showViewAnimation(activity, rlListView, false, 300);
    }


    /**
     * The argument is ignored; it only resizes the loading overlay again.
     */
    public void changeHideManu(boolean b) {
        setWidthViewLoadding();
    }
    /**
     * Adds a one-time layout listener that sizes the overlay inside viewLoaddingSize at an 11:4
     * width-to-height ratio, or fills the area when it is not wider than that.
     */
    public void setWidthViewLoadding(){
        viewLoaddingSize.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float width=viewLoaddingSize.getWidth();
                float height=viewLoaddingSize.getHeight();
                // Example: a 1100 x 200 area gives 1100*4/11 = 400 > 200, so the overlay becomes
                // 550 x 200; a 400 x 300 area gives 145 < 300, so it fills all 400 x 300.
                if(width*4/11>height){
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)lnViewLoadding.getLayoutParams();
                    layoutParams.width = (int)(1100*height/400f);
                    layoutParams.height = (int)height;
                    lnViewLoadding.setLayoutParams(layoutParams);
                }
                else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)lnViewLoadding.getLayoutParams();
                    layoutParams.width = (int)width;
                    layoutParams.height = (int)height;
                    lnViewLoadding.setLayoutParams(layoutParams);
                }

                // The listener removes itself after its first call, so each call to
                // setWidthViewLoadding sizes the overlay once.
                viewLoaddingSize.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }
}
