/*
 * Runs the app's main screen: a row of FrameLayout panels, each filled with a custom view, and a
 * link to a Bluetooth LE device through the bound BluetoothLeService. Menu taps and the settings
 * drawer go to callBack, which shows one panel by position; the PDF, video, image, news and
 * scan-list panels overlay it and are closed first by onBackPressed. Device notifications arrive
 * as broadcasts in mGattUpdateReceiver and pass to displayData, which handles control words,
 * rebuilds bracketed messages from fragments and forwards them to viewMain. Outgoing bytes go
 * through makeChangeByte, while CheckOutFunction, checkSendData and autoConnect run timers that
 * probe the device, watch for replies and retry the connection. Much of this state is shared with
 * other classes through static Config fields such as checkConnect, theLastReceiverData,
 * SELECT_RECEIVER_DATA and isCortana, and text-to-speech voices prompts through speak.
 */
package com.vallazo.dtdauto.motoscanphone.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.vallazo.dtdauto.motoscanphone.BluetoothBle.BluetoothLeService;
import com.vallazo.dtdauto.motoscanphone.BluetoothBle.SampleGattAttributes;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.AnimationView;
import com.vallazo.dtdauto.motoscanphone.Utils.CheckLocation;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Network;
import com.vallazo.dtdauto.motoscanphone.Utils.PermissionCheck;
import com.vallazo.dtdauto.motoscanphone.Utils.ScreenShot;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.Menuleft;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.ViewMotodata;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.CalculationModelItem;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.SearchModel;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.ViewImageFullScreen;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.ViewMain;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.ViewMainShow;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.ViewPDFView;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.ViewVideo;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main.ViewHistory;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main.ViewInfo;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main.ViewLanguage;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main.ViewMenufactory;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main.ViewScanBLE;
import com.vallazo.dtdauto.motoscanphone.adapter.MenuMainAdapter;
import com.vallazo.dtdauto.motoscanphone.base.BaseActivity;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackGatt;
import com.vallazo.dtdauto.motoscanphone.callback.CallBackPosition;
import com.vallazo.dtdauto.motoscanphone.callback.CallbackResultApi;
import com.vallazo.dtdauto.motoscanphone.callback.CountDowntTimer;
import com.vallazo.dtdauto.motoscanphone.model.ItemMenuLeft;
import com.vallazo.dtdauto.motoscanphone.model.LiveDataItem;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.model.ParamFindFaultModel;
import com.vallazo.dtdauto.motoscanphone.model.ReturnNextLayoutModel;
import com.vallazo.dtdauto.motoscanphone.model.SendDataBackUp;
import com.vallazo.dtdauto.motoscanphone.model.TakeScreenshotModel;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Activity that owns every panel and the Bluetooth link. Other classes reach it through the static
 * getInstance, which returns the instance stored in onCreate. It is the MenuMainAdapter callback
 * for the main menu list and the click listener for the toolbar buttons.
 */
public class MainActivity extends BaseActivity implements MenuMainAdapter.Callback, View.OnClickListener {
    private static final String TAG = "MainActivity";
    @BindView(R.id.statusTxtSystem)
    TextView statusTxtSystem;
    @BindView(R.id.imgLogoMotoTab)
    ImageView imgLogoMotoTab;
    @BindView(R.id.imgLogoMotoTab1)
    ImageView imgLogoMotoTab1;
    @BindView(R.id.imgLogoDtdAuto)
    ImageView imgLogoDtdAuto;
    @BindView(R.id.imgZoomLeft)
    ImageView imgZoomLeft;
    @BindView(R.id.imgSetting)
    ImageView imgSetting;
    @BindView(R.id.imgShowScreenShot)
    ImageView imgShowScreenShot;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.menuLeft)
    Menuleft menuLeft;
    @BindView(R.id.statusIC)
    ImageView statusIC;
    @BindView(R.id.listMenu)
    RecyclerView listMenu;
    @BindView(R.id.rlViewRoot)
    RelativeLayout rlViewRoot;

    @BindView(R.id.btn_menu_home)
    ImageView btn_menu_home;
    @BindView(R.id.btn_menu_home1)
    ImageView btn_menu_home1;
    @BindView(R.id.btn_menu_record)
    ImageView btn_menu_record;
    @BindView(R.id.btn_menu_screenshot)
    ImageView btn_menu_screenshot;
    @BindView(R.id.btn_menu_files)
    ImageView btn_menu_file;
    @BindView(R.id.btn_menu_back)
    ImageView btn_menu_back;
    @BindView(R.id.btn_menu_delete)
    ImageView btn_menu_delete;
    @BindView(R.id.rlMenuMain)
    LinearLayout rlMenuMain;
    @BindView(R.id.rlMenuTop)
    RelativeLayout rlMenuTop;

    @BindView(R.id.layoutInfo)
    FrameLayout layoutInfo;
    @BindView(R.id.layoutInfoManufatory)
    FrameLayout layoutInfoManufatory;

    @BindView(R.id.layoutScan)
    FrameLayout layoutScan;
    @BindView(R.id.layoutDocument)
    FrameLayout layoutDocument;
    @BindView(R.id.layoutHistory)
    FrameLayout layoutHistory;
    @BindView(R.id.layoutScanBle)
    FrameLayout layoutScanBle;
    @BindView(R.id.layoutLanguage)
    FrameLayout layoutLanguage;

    @BindView(R.id.layoutNews)
    FrameLayout layoutNews;
    @BindView(R.id.layoutImageFull)
    FrameLayout layoutImageFull;
    @BindView(R.id.layoutViewVideo)
    FrameLayout layoutViewVideo;
    @BindView(R.id.layoutViewPDF)
    FrameLayout layoutViewPDF;
    @BindView(R.id.tvCopyright)
    TextView tvCopyright;
    @BindView(R.id.rlProgressBar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.ProgressBar)
    SmoothProgressBar ProgressBar;
    @BindView(R.id.rlMainContent)
    RelativeLayout rlMainContent;
    @BindView(R.id.idZoomLeft)
    RelativeLayout idZoomLeft;
    @BindView(R.id.scrTextLogApp)
    RelativeLayout scrTextLogApp;
    @BindView(R.id.tvLogApp)
    TextView tvLogApp;
    @BindView(R.id.tvClearLogApp)
    TextView tvClearLogApp;
    @BindView(R.id.imgCortana)
    ImageView imgCortana;

    Animation animInfinite;

    /**
     * viewMain is the scan panel's view. Most device messages end up in its SendData, and
     * NextLayout, BackLayout and BackAllLayout steer its screens.
     */
    ViewMain viewMain;

    /**
     * These panel views, with viewMain and viewMainDocument, are created once in initView. Code
     * that uses them, such as showHistory or callBack, depends on initView having run.
     */
    ViewInfo viewInfo;
    ViewMenufactory viewMenufactory;
    ViewMotodata viewMainDocument;

    /**
     * viewMainShow, viewScanBLE and the three viewers below are created on first use by their show
     * methods, each guarded by a null check, so they stay null until then.
     */
    ViewMainShow viewMainShow;
    ViewHistory viewHistory;
    ViewScanBLE viewScanBLE;
    ViewLanguage viewLanguage;

    ViewImageFullScreen viewImageFullScreen;
    ViewVideo viewVideo;
    ViewPDFView viewPDFView;

    /**
     * Write target for every outgoing packet. It is set when GATT services are discovered and
     * stays null before that, and makeChangeByte only logs an error while it is null.
     */
    private BluetoothGattCharacteristic characteristicTX;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected and onDestroy. Callers either
     * check it for null or catch NullPointerException.
     */
    private BluetoothLeService mBluetoothLeService;
    /**
     * Main-menu entries. An entry's index is the position callBack uses to pick a panel, so the
     * order in initView fixes the meaning of each position.
     */
    final ArrayList<ItemMenuLeft> lItem = new ArrayList<>();

    /**
     * Set in onCreate so that getInstance can hand the running activity to other classes.
     */
    private static MainActivity mInstance;

    /**
     * True after the connected broadcast and false after the disconnected one. It gates writes in
     * makeChangeByte and stops the autoConnect polling loop.
     */
    private boolean mConnected = false;

    /**
     * True while a message that began with '[' is still being collected in strDataReceiver across
     * several notifications.
     */
    Boolean checkFirstLastElementofString = false;

    /**
     * Fragments collected for the message in progress. displayData empties it once a message is
     * forwarded, and NextLayout and onBackPressed also empty it so text from an earlier screen
     * cannot prefix a new one.
     */
    String strDataReceiver = "";

    /**
     * Stops a second error dialog opening while one is up. Each dialog's button and onBackPressed
     * reset it, and the LOADDING word sets it without any dialog.
     */
    Boolean isShowDialog = false;
    /**
     * Picks which view handles back: viewMain when true, viewMainDocument when false. callBack
     * sets it to false only for position 3.
     */
    Boolean isMotoScanTab = true;
    /**
     * True while the CountTimeOut reply watchdog is running. Every CountTimeOut.cancel() in the
     * class is guarded by it, because the timer is null before the first checkSendData.
     */
    Boolean isRunningCountDownTimer = false;
    /**
     * True while the timeOutFunction probe timer is ticking. It guards cancel in the same way and
     * is cleared in that timer's onFinish.
     */
    Boolean isTimeOutFunction = false;
    /**
     * Set false when GATT services are discovered and true again on disconnect.
     * updateConnectionState(true) only marks the link as connected when it is false.
     */
    Boolean checkTheFirstConnect = true;
    /**
     * Last whole-second value at which the probe byte went out. It starts at 99 so the first tick
     * of a 6000 ms probe, which reports about 5 or 6 seconds, always differs and sends at once.
     */
    int COUNT_OUT_FUN = 99;
    /**
     * Set through setMototabisWorking. While it is true, callBack and onBackPressed refuse to
     * change the screen and only show a busy popup.
     */
    boolean isTabWork = false;
    MenuMainAdapter adapter;
    /**
     * A NextLayout request held back while the link is being probed after a reconnect. displayData
     * replays it when the first data arrives.
     */
    ReturnNextLayoutModel returnNextLayoutModel;
    /**
     * Command saved by checkStartFunction until the device reports EXIT. displayData then sends it
     * and sets this back to null.
     */
    SendDataBackUp sendDataBackUp;
    /**
     * Set false by statusConnectBLE on disconnect and set true by the first non-empty data in
     * displayData. While false and connected, NextLayout probes the device first instead of going
     * ahead.
     */
    boolean isCheckDisconnectionWhenConnected = true;
    int posMenuMain = 99;

    /**
     * Counts probe timeouts that ended with no reply: 1 starts a second probe and 2 reports a lost
     * link and reconnects. displayData sets it back to 0 whenever data arrives.
     */
    int POS_CHECK_OUT_FUNCTION = 0;
    /**
     * Runs the imgCortana blink frames. animCortana clears it before every change so only one
     * blink loop runs.
     */
    Handler handlerCortana;

    private TextToSpeech textToSpeech;
    /**
     * Raw text of the last prompt handed to the speech engine. speak skips text equal to it, and
     * NextLayout clears it so a new screen may repeat the same prompt.
     */
    private String textSpeechHistory = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ViewBinder.bind, and bind before initView, since
        // initView fills the bound layouts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ViewBinder.bind(this);
        mInstance = this;
        initView();
        // gattServiceIntent is an instance field, so binding happens once per activity instance.
        // onDestroy undoes it with unbindService.
        if (gattServiceIntent == null) {
            gattServiceIntent = new Intent(this, BluetoothLeService.class);
            bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
        }

        imgLogoMotoTab.setOnClickListener(this);
        imgLogoMotoTab1.setOnClickListener(this);
        statusIC.setOnClickListener(this);

        btn_menu_home.setOnClickListener(this);
        btn_menu_home1.setOnClickListener(this);
        btn_menu_screenshot.setOnClickListener(this);
        btn_menu_record.setOnClickListener(this);
        imgShowScreenShot.setOnClickListener(this);
        btn_menu_file.setOnClickListener(this);
        btn_menu_back.setOnClickListener(this);
        btn_menu_delete.setOnClickListener(this);
        tvClearLogApp.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        showLoadding(false);
        // Keeps the display awake while this activity is in front, since sessions with the device
        // can run for minutes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        idZoomLeft.setOnClickListener(this);
        AnimationView.rotareWiseView(0, 180, imgZoomLeft, 0);
        // Both handlers are made here on the main thread, so posted Runnables run on it and may
        // touch views.
        handler1 = new Handler();
        handlerCortana = new Handler();

        // A getTimeExpried value below zero is treated as an expired licence. Otherwise the scan
        // panel, position 1, is opened as the first screen, replacing the position 4 that initView
        // selected.
        if (Config.infoCustomer.getTimeExpried() >= 0) {
            callBack(null, 1, false);
        }
        showMenuLeft(true);
        // Expired shows the expiry popup. A value from 0 to 9 shows a warning with the number
        // inserted: with 3 the text reads noti1, then 3, then noti2.
        if (Config.infoCustomer.getTimeExpried() < 0) {
            UtilDialog.showPupupPublic(this, true, getString(R.string.popup_hethan), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                }
            });
        } else if (Config.infoCustomer.getTimeExpried() >= 0 && Config.infoCustomer.getTimeExpried() < 10) {
            UtilDialog.showPupupPublic(this, true, getString(R.string.noti1) + " " + Config.infoCustomer.getTimeExpried() + " " + getString(R.string.noti2), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                }
            });
        }

        // Drawer entries are routed through callBack like main-menu taps, and any open PDF is
        // closed so the chosen panel is not hidden under it.
        menuLeft.changeSetting(new CallBackPosition() {
            @Override
            public void click(int position) {
                Utils.managerOfSound(MainActivity.this, null, R.raw.beep_01);
                drawerLayout.closeDrawer(menuLeft);
                callBack(null, position, false);
                showPDFView(false, "");
            }
        });

        // The engine starts asynchronously, so onInit runs later. On success it sets the rate,
        // queues a greeting, hooks the completion listener and then sets the language with
        // checkSupportLanguage.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    Log.e(TAG, "speak: SUCCESS");
                    textToSpeech.setSpeechRate(1f);
                    if (Config.language.equals("vi")) {
                        speak("MOTOSCAN PHONE xin chào anh " + Config.infoCustomer.getName() + ".Mời anh chọn chức năng từ menu !");
                    } else {
                        speak(getString(R.string.noti4));
                    }


                    // The completion callback runs outside the UI thread, so the icon reset is
                    // posted with runOnUiThread. It fires for the utterance id that speak passes
                    // to the engine.
                    textToSpeech.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
                        @Override
                        public void onUtteranceCompleted(String utteranceId) {
                            Log.e(TAG, "speak: 2");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    animCortana(false);
                                }
                            });
                        }
                    });


                    // May switch speech off for the whole app by clearing Config.isCortana when
                    // the chosen language has no voice data.
                    checkSupportLanguage();
                } else {
                    Log.e(TAG, "speak: FAIL");
                    // Without an engine the icon is simply set still. speak keeps calling stop on
                    // the engine object, but nothing is heard.
                    animCortana(false);
                }
            }
        });


        // Returning true takes the whole gesture, so MOVE and UP events keep coming. A quick tap
        // toggles speech through viewLanguage.changeCortana, and a drag moves the icon.
        imgCortana.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the icon itself moves.
                        // Coordinates relative to the view would shift under the finger and make
                        // the drag jitter.
                        initialX = (int) event.getRawX();
                        initialY = (int) event.getRawY();

                        timeStart = System.currentTimeMillis();
                        break;

                    case MotionEvent.ACTION_UP:
                        // A press released within 300 ms counts as a tap. Pressing at t=0 and
                        // lifting at t=250 toggles speech, while lifting at t=400 only ends a
                        // drag.
                        if ((System.currentTimeMillis() - timeStart) < 300) {
                            viewLanguage.changeCortana();
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // holding the icon for more than 3 seconds opens the system TTS settings
                        if (System.currentTimeMillis() - timeStart > 3000) {
                            Intent intent = new Intent();
                            intent.setAction("com.android.settings.TTS_SETTINGS");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // Resetting timeStart means a further 3 s of holding is needed before
                            // the settings screen opens again, instead of opening on every move
                            // event.
                            timeStart = System.currentTimeMillis();
                        }

                        // The move is the change since the previous event, not since the press.
                        // Raw X going from 500 to 520 moves the icon 20 px right, and 520 then
                        // becomes the new base.
                        int diffX = (int) (event.getRawX() - initialX);
                        int diffY = (int) (event.getRawY() - initialY);

                        imgCortana.setX(imgCortana.getX() + diffX);
                        imgCortana.setY(imgCortana.getY() + diffY);

                        initialX = (int) event.getRawX();
                        initialY = (int) event.getRawY();
                        break;
                }

                return true;
            }
        });


        // Asks for the device location once. A non-null fix passes its latitude and longitude to
        // Network.getTMT, and a null result is ignored.
        new CheckLocation(this, new CheckLocation.OnGetLocationResponse() {
            @Override
            public void result(Location location) {
                if (location != null) {
                    Log.e(TAG, "getAddressFromLocation: " + location.getLatitude());
                    Log.e(TAG, "getAddressFromLocation: " + location.getLongitude());
                    Network.getTMT(location.getLatitude(), location.getLongitude());
                }
            }
        });

        menuLeft.updateImg(this);
    }

    // FUNCTION TEXT TO SPEECH
    public void speak(String text) {
        if (textToSpeech == null) {
            return;
        }
        Utils.funcCountDow2(0, new CountDowntTimer() {
            @Override
            public void OnFinish() {

            }

            @Override
            public void OnTick() {

            }
        });

        // Placed before the checks so that any call, even one that ends up speaking nothing, cuts
        // off the prompt still playing.
        textToSpeech.stop();

        if (!Config.isCortana) {
            return;
        }

        if (text.equals("")) {
            return;
        }

        if (text.equals(textSpeechHistory)) {
            return;
        }


        // The replacements run in order, each on the result of the one before, and they are
        // case-sensitive. Longer codes therefore come first: "MTB08 DLC01" becomes "m t b 0 8 d l
        // c 0 1 " before the "DLC" and "MTB" rules run, and those rules no longer match the
        // lower-case letters. "MOTOSCAN" is likewise replaced before the "TO" rule could split it.
        String textNew = text.replace(" - ", " ")
                .replace("-", " ")
                .replace(" – ", " ")
                .replace("–", " ")
                .replace("(", "")
                .replace(")", "")
                .replace("P/N", "P N ")
                .replace("[>>]", getString(R.string.btn_continue))
                .replace("[<<]", getString(R.string.btn_exit))
                .replace("MOTOSCAN", "Motor Scan ")
                .replace("MTB08 DLC01", "m t b 0 8 d l c 0 1 ")
                .replace("MTB08 DLC02", "m t b 0 8 d l c 0 2 ")
                .replace("MTB08 DLC03", "m t b 0 8 d l c 0 3 ")
                .replace("MTB08 SIM", "m t b 0 8 s i m ")
                .replace("MTB08 UPA", "m t b 0 8 u p a ")
                .replace("MTB08 UPA", "m t b 0 8 u p a ")
                .replace("MTB08 SMK", "m t b 0 8 s m k ")
                .replace("MTB08 S33P", "m t b 0 8 s 3 3 p ")
                .replace("MTB08 S21P", "m t b 0 8 s 2 1 p ")
                .replace("MTB08 S12P", "m t b 0 8 s 1 2 p ")
                .replace("MTB08 YASU", "m t b 0 8 y a s u ")
                .replace("MTB08 VS02", "m t b 0 8 v s 0 2 ")
                .replace("MTB08 SP02", "m t b 0 8 s p 0 2 ")
                .replace("MTB08 LV02", "m t b 0 8 l v 0 2 ")
                .replace("MTB08 YS02", "m t b 0 8 y s 0 2 ")
                .replace("ACU", "a c u ")
                .replace("ACI", "A c i ")
                .replace("CKP", "c k p ")
                .replace("DIAG", "d i a g ")
                .replace("DLC", "d l c ")
                .replace("ECT", "e c t ")
                .replace("ECM", "e c m ")
                .replace("ECU", "e c u ")
                .replace("ESP", "e s p ")
                .replace("EOT", "e o t ")
                .replace("FLR", "f l r ")
                .replace("FISV", "f i s v ")
                .replace("FOB", "f o b ")
                .replace("IAT", "i a t ")
                .replace("IACV", "i a c v ")
                .replace("ISCV", "i s c v ")
                .replace("INJ", "i n j ")
                .replace("IGPLS", "i g p l s ")
                .replace("KEYID", "KEY ID ")
                .replace("K-LINE", "k line ")
                .replace("MAP", "m a p ")
                .replace("MTB", "m t b ")
                .replace("MCU", "m c u ")
                .replace("P-TESTER", "p TESTER ")
                .replace("PGN04", "p g n 0 4 ")
                .replace("PGS02", "p g s 0 2 ")
                .replace("PGS06", "p g s 0 6 ")
                .replace("PGR04", "p g r 0 4 ")
                .replace("PGU09", "p g u 0 9 ")
                .replace("PGT10", "p g t 1 0 ")
                .replace("SCU", "s c u ")
                .replace("SK77", "s k 7 7 ")
                .replace("SKYA", "s k y a ")
                .replace("SKYB", "s k y b ")
                .replace("SK0R", "s k 0 r ")
                .replace("SK59", "s k 5 9 ")
                .replace("SK12", "s k 1 2 ")
                .replace("SK2C", "s k 2 c ")
                .replace("SK2Z", "s k 2 z ")
                .replace("SK2S", "s k 2 s ")
                .replace("RPM", "r p m ")
                .replace("TO", "T O ")
                .replace("TP", "t p ")
                .replace("TPS", "t p s ")
                .replace(" IC ", " i c ")
                .replace("R5F10DLDJ", "R 5 F 1 0 D L D J ")
                .replace("CTL1310079B", "C T L 1 3 1 0 0 7 9 B ")
                .replace("93C46", "9 3 C 4 6 ")
                .replace("93C56", "9 3 C 5 6 ")
                .replace("93C66", "9 3 C 6 6 ")
                .replace("24C04", "2 4 C 0 4 ")
                .replace("VSS", "v s s ")
                .replace("LD09", "l d 0 9 ")
                .replace("AB11", "a v 1 1 ")
                .replace("FW14", "f w 1 4 ")
                .replace("LD12", "l d 1 2 ")
                .replace("FU14", "f u 1 4 ")
                .replace("WA14", "w a 1 4 ")
                .replace("WI18", "w i 1 8 ")
                .replace("NO14", "n O 1 4 ")
                .replace("EX18", "e x 1 8 ")
                .replace("EX19", "e x 1 9 ")
                .replace("JU16", "j u 1 6 ")
                .replace("SI16", "s i 1 6 ")
        ;

        // These rules run on the output of the general chain. Their patterns match text as the
        // general chain leaves it.
        if (Config.language.equals("vi")) {
            // With Vietnamese selected, "MTB08 ODO01" leaves the general chain as "m t b 08
            // ODO01", because only "MTB" matched there, and the first rule here turns it into its
            // spelled-out form. "TMAX" precedes "TMA" and "O2S" precedes "O2" so the longer form
            // wins.
            textNew = textNew
                    .replace("m t b 08 ODO01", "m t b 0 8 ô đê ô 0 1 ")
                    .replace("m t b 08 ODO02", "m t b 0 8 ô đê ô 0 2 ")
                    .replace("m t b 08 ODO03", "m t b 0 8 ô đê ô 0 3 ")
                    .replace("POWER", " pao ơ ")
                    .replace("MIUG3", " miu g 3 ")
                    .replace("MIUG2", " miu g 2 ")
                    .replace("AFO-3", "a f ô 3 ")
                    .replace("ECMID", "e cêm ai đi ")
                    .replace("TMAX", "t mắc ")
                    .replace("TMA", "t m a ")
                    .replace("IMOID", "i m ô ai đi ")
                    .replace("RFID", "r f ai đi ")
                    .replace("℃", "Độ C")
                    .replace("°", "Độ")
                    .replace("ODO", "ô đê ô ")
                    .replace("O2S", "ô xy ")
                    .replace("O2", "ô xy ")
                    .replace("→", " đến ")

            ;
        }


        // The raw text is what gets stored, for the repeat check above.
        textSpeechHistory = text;

        // A local copy is needed because the anonymous callback can only capture effectively final
        // variables, and textNew is reassigned above.
        String finalTextNew = textNew;
        // The rewritten text goes to Utils.funcCountDow2 with 2000, and its OnFinish does the
        // speaking. Each call is queued with QUEUE_ADD under one utterance id, which the
        // completion listener set in onCreate answers.
        Utils.funcCountDow2(2000, new CountDowntTimer() {
            @Override
            public void OnFinish() {

                // noti6 is the notice changeStatusCortana speaks while turning speech off, so the
                // blink is skipped for it. Every other prompt starts the icon blinking until the
                // utterance completes.
                if (!finalTextNew.equals(getString(R.string.noti6))) {
                    animCortana(true);
                }
                Log.e(TAG, "speak: " + finalTextNew);
                textToSpeech.speak(finalTextNew, TextToSpeech.QUEUE_ADD, null, "myUtteranceId");

            }

            @Override
            public void OnTick() {

            }
        });


    }


    /**
     * Maps Config.language to a Locale for the speech engine. "ko", for example, becomes ko_KR,
     * and any unlisted code such as "de" becomes a bare Locale("de"). It returns whether the
     * engine accepted it.
     */
    public boolean checkSupportLanguage() {

        int result;

        if (Config.language.equals("vi")) {
            result = textToSpeech.setLanguage(new Locale("vi", "VN"));
        } else if (Config.language.equals("en")) {
            result = textToSpeech.setLanguage(new Locale("en"));
        } else if (Config.language.equals("ko")) {
            result = textToSpeech.setLanguage(new Locale("ko", "KR"));
        } else if (Config.language.equals("fr")) {
            result = textToSpeech.setLanguage(new Locale("fr", "FR"));
        } else if (Config.language.equals("in")) {
            result = textToSpeech.setLanguage(new Locale("in", "IN"));
        } else if (Config.language.equals("km")) {
            result = textToSpeech.setLanguage(new Locale("km", "KM"));
        } else if (Config.language.equals("ms")) {
            result = textToSpeech.setLanguage(new Locale("ms", "MS"));
        } else if (Config.language.equals("pt")) {
            result = textToSpeech.setLanguage(new Locale("pt", "PT"));
        } else if (Config.language.equals("th")) {
            result = textToSpeech.setLanguage(new Locale("th", "TH"));
        } else {
            result = textToSpeech.setLanguage(new Locale(Config.language));
        }


        // Only the two failure codes turn speech off. Any other result, including a partly
        // matching voice, counts as supported and leaves Config.isCortana as it was.
        if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("speak:", "Language supported " + Config.language);
            return true;
        } else {
            // Clearing the flag makes every later speak return early until the user switches
            // speech back on through changeStatusCortana.
            Config.isCortana = false;
            imgCortana.setImageResource(R.drawable.icon_cortana1);
            Log.e("speak:", "Language not supported " + Config.language);
            return false;
        }


    }

    /**
     * Sets the icon for the current on or off state, cancels any blink in progress and, when
     * isAnim is true, starts a new one. The blink runs until the next call to this method.
     */
    private void animCortana(boolean isAnim) {
        if (Config.isCortana) {
            imgCortana.setImageResource(R.drawable.icon_cortana);
        } else {
            imgCortana.setImageResource(R.drawable.icon_cortana1);
        }
        if (handlerCortana != null) {
            handlerCortana.removeCallbacksAndMessages(null);
        }
        if (!isAnim) {
            return;
        }
        // A one-element array gives the anonymous Runnable a counter it can change, since captured
        // locals must be effectively final.
        int[] frame = {0};

        handlerCortana.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Frames cycle 1, 2, 3, 4 and then reset to 0, alternating the two icons. At 200
                // ms per frame the icon shows each image for 200 ms, and a full on-off pair lasts
                // 400 ms.
                frame[0]++;

                switch (frame[0]) {
                    case 1:
                        imgCortana.setImageResource(R.drawable.icon_cortana);
                        break;

                    case 2:
                        imgCortana.setImageResource(R.drawable.icon_cortana1);
                        break;

                    case 3:
                        imgCortana.setImageResource(R.drawable.icon_cortana);
                        break;

                    case 4:
                        imgCortana.setImageResource(R.drawable.icon_cortana1);
                        break;
                }

                if (frame[0] == 4) {
                    frame[0] = 0;
                }
                handlerCortana.postDelayed(this, 200);
            }
        }, 0);
    }


    /**
     * Returns the instance stored in onCreate. It is null only before the first onCreate.
     */
    public static synchronized MainActivity getInstance() {
        return mInstance;
    }

    ////////////////BEGIN OPEN AND HIDE LEFT MENU////////////////////
    public void openLeftmenu() {
        menuLeft.updateImg(this);
        if (!drawerLayout.isDrawerOpen(menuLeft)) {
            drawerLayout.openDrawer(menuLeft);
        } else {
            drawerLayout.closeDrawer(menuLeft);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        showLoadding(false);
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            MainActivity.this.finish();
        } else {
            // A non-null parse result with content is a scanned licence code, which
            // Utils.setActiveLicence checks. A null parse result means the request belonged to
            // someone else, so it goes to super.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (result != null) {
                if (result.getContents() != null) {
                    Log.e("TAG", "onActivityResult: licence code scanned");
                    Utils.setActiveLicence(MainActivity.this, result.getContents(), new CallbackResultApi() {
                        @Override
                        public void responseAPI(String res, int code) {
                            showLoadding(false);
                            // The code picks the popup: -10 reports a server connection error, 0
                            // reports success and restarts through SplashActivity when the popup
                            // is closed, and any other code reports failure.
                            if (code == -10) {
                                UtilDialog.showPupupPublic(MainActivity.this, true, getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                                    @Override
                                    public void callback() {
                                    }
                                });
                            } else if (code == 0) {
                                UtilDialog.showPupupPublic(MainActivity.this, true, getString(R.string.popup_activedone), "", new UtilDialog.CallBackPublic() {
                                    @Override
                                    public void callback() {
                                        Intent mainIntent = new Intent(MainActivity.this, SplashActivity.class);
                                        MainActivity.this.startActivity(mainIntent);
                                        finish();
                                    }
                                });
                            } else {
                                UtilDialog.showPupupPublic(MainActivity.this, true, getString(R.string.popup_activefail), "", new UtilDialog.CallBackPublic() {
                                    @Override
                                    public void callback() {
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // The scanner returned no content, for example when the user backed out of it,
                    // so nothing more happens.
                    return;
                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }


    }

    /**
     * Builds the main menu and creates the fixed panels once. Menu positions map to panels as 0
     * news, 1 scan, 2 history, 3 document, 4 info, 5 manufactory and 6 language, matching
     * callBack.
     */
    public void initView() {
        adapter = new MenuMainAdapter(this, lItem, this);

        listMenu.setHasFixedSize(false);
        listMenu.setLayoutManager(new LinearLayoutManager(this));
        listMenu.setAdapter(adapter);

        // This array and the icon array below are paired by index and must keep the same length
        // and order. Entry i takes label i and icon i, and the loop runs over the label count.
        String[] itemMenuMain = new String[]{
                getString(R.string.MenuScan_22),
                getString(R.string.MenuMain_1),
                getString(R.string.MenuMain_6),
                getString(R.string.MenuMain_2),
                getString(R.string.MenuMain_3),
                getString(R.string.MenuMain_4),
                getString(R.string.MenuMain_8)
        };

        int[] itemMenuMainIC = new int[]{
                R.drawable.icon_new,
                R.drawable.ic_scan,
                R.drawable.ic_list_history,
                R.drawable.ic_list_error,
                R.drawable.ic_main_info,
                R.drawable.ic_manufactory,
                R.drawable.ic_setting
        };

        for (int i = 0; i < itemMenuMain.length; i++) {
            ItemMenuLeft itemMenu = new ItemMenuLeft(itemMenuMain[i], itemMenuMainIC[i]);
            lItem.add(itemMenu);
        }

        // Marks entry 4, the info panel, as selected at start. onCreate then moves to position 1
        // unless the licence has expired.
        adapter.changeData(lItem, 4, false);
        posMenuMain = 4;


        // Each panel is built only when its field is null, and the layout is emptied first, so a
        // repeated call cannot stack two copies into one FrameLayout.
        if (viewInfo == null) {
            layoutInfo.removeAllViews();
            viewInfo = new ViewInfo(this);
            layoutInfo.addView(viewInfo);
        }

        if (viewMenufactory == null) {
            layoutInfoManufatory.removeAllViews();
            viewMenufactory = new ViewMenufactory(this);
            layoutInfoManufatory.addView(viewMenufactory);
        }


        if (viewMain == null) {
            layoutScan.removeAllViews();
            viewMain = new ViewMain(this);
            layoutScan.addView(viewMain);
        }

        if (viewMainDocument == null) {
            layoutDocument.removeAllViews();
            viewMainDocument = new ViewMotodata(this);
            layoutDocument.addView(viewMainDocument);
        }

        if (viewHistory == null) {
            layoutHistory.removeAllViews();
            viewHistory = new ViewHistory(this);
            layoutHistory.addView(viewHistory);

        }

        if (viewLanguage == null) {
            layoutLanguage.removeAllViews();
            viewLanguage = new ViewLanguage(this);
            layoutLanguage.addView(viewLanguage);
            viewLanguage.initData();

        }

        // The overlay layouts start hidden. The PDF layout is hidden through
        // Utils.showViewAnimation with a 0 duration, the same call showPDFView uses with 300.
        layoutNews.setVisibility(View.GONE);
        layoutImageFull.setVisibility(View.GONE);
        layoutScanBle.setVisibility(View.GONE);
        layoutViewVideo.setVisibility(View.GONE);
        Utils.showViewAnimation(this, layoutViewPDF, false, 0);
    }

    /**
     * Shows or hides the device scan list. Showing or asking for a reset reloads its data, and
     * plain hiding clears it. autoConnect calls it with isReset true to refresh the list without
     * changing whether it is shown.
     */
    public void showMainScanBle(boolean isShow, boolean isReset) {

        if (viewScanBLE == null) {
            layoutScanBle.removeAllViews();
            viewScanBLE = new ViewScanBLE(this);
            layoutScanBle.addView(viewScanBLE);
        }

        if (isShow || isReset) {
            viewScanBLE.initData();
        } else {
            viewScanBLE.clearData();
        }


        layoutScanBle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens a PDF over the main content or closes it. The main menu is shown exactly when the PDF
     * is hidden, and the loader stays on while the document loads.
     */
    public void showPDFView(boolean isShow, String url) {
        Log.e(TAG, "showPDFView: " + url);
        if (viewPDFView == null) {
            layoutViewPDF.removeAllViews();
            viewPDFView = new ViewPDFView(this);
            layoutViewPDF.addView(viewPDFView);
        }
        showMenuMain(isShow ? false : true);
        if (isShow) {
            showLoadding(true);
            viewPDFView.loadPDF(url);
        } else {
            viewPDFView.hidePDFView();
        }

        Utils.showViewAnimation(this, layoutViewPDF, isShow, 300);
    }

    /**
     * Shows or hides the news panel, creating its view on first use.
     */
    public void showViewNew(boolean isShow) {
        if (viewMainShow == null) {
            layoutNews.removeAllViews();
            viewMainShow = new ViewMainShow(this);
            layoutNews.addView(viewMainShow);
        }

        if (isShow) {
            showMenuLeft(false);
        }

        layoutNews.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Same pattern as showPDFView for video: the menu is hidden while it plays, the loader is
     * shown during load, and clear releases the view when hidden.
     */
    public void showVideo(boolean isShow, String url) {
        if (viewVideo == null) {
            layoutViewVideo.removeAllViews();
            viewVideo = new ViewVideo(this);
            layoutViewVideo.addView(viewVideo);
        }
        showMenuMain(isShow ? false : true);
        if (isShow) {
            showLoadding(true);
            viewVideo.initData(url);
        } else {
            viewVideo.clear();
        }

        layoutViewVideo.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The loader is turned off first and turned on again only when showing, so a close always
     * leaves it off. select and FolderName go straight to the viewer's initData.
     */
    public void showImageFull(boolean isShow, boolean isLocal, int select, String FolderName) {
        showLoadding(false);
        if (viewImageFullScreen == null) {
            layoutImageFull.removeAllViews();
            viewImageFullScreen = new ViewImageFullScreen(this);
            layoutImageFull.addView(viewImageFullScreen);
        }

        showMenuMain(isShow ? false : true);
        if (isShow) {
            showLoadding(true);
            viewImageFullScreen.initData(isLocal, select, FolderName);
        } else {
            viewImageFullScreen.clearData();
        }

        layoutImageFull.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads history data each time the panel opens. viewHistory is created in initView, so this
     * cannot run before that.
     */
    public void showHistory(boolean isShow) {
        if (isShow) {
            viewHistory.initData();
        }
        layoutHistory.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setTextSystem(String dataMototab) {
    }

    @Override
    public void callBack(ItemMenuLeft item, int pos, boolean isHide) {
        showLoadding(false);
        posMenuMain = pos;
        adapter.changeData(lItem, pos, Config.isHideMenu);
        Utils.managerOfSound(this, null, R.raw.beep_01);
        menuLeft.selectBtn(pos);

        // With an expired licence, every position except 4 (info) and 5 (manufactory) is
        // redirected to 3 (document). Only the shown panel changes, since the adapter and menuLeft
        // already received the requested position above.
        if (Config.infoCustomer.getTimeExpried() < 0) {
            if (pos != 4 && pos != 5) {

                pos = 3;
                UtilDialog.showPupupPublic(this, true, getString(R.string.popup_hethan), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {
                    }
                });
            }
        }


        // While the device reports it is busy, the panels are left exactly as they were and only a
        // popup is shown.
        if (isTabWork) {
            UtilDialog.showPupupPublic(this, true, getString(R.string.status_motoscantab_workking), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {

                }
            });
            return;
        }

        // Each panel is visible only for its own index, so positions 0 to 6 show exactly one of
        // them, and any other position hides all seven.
        showViewNew(pos == 0);
        layoutScan.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
        showHistory(pos == 2);
        layoutDocument.setVisibility(pos == 3 ? View.VISIBLE : View.GONE);
        layoutInfo.setVisibility(pos == 4 ? View.VISIBLE : View.GONE);
        layoutInfoManufatory.setVisibility(pos == 5 ? View.VISIBLE : View.GONE);
        layoutLanguage.setVisibility(pos == 6 ? View.VISIBLE : View.GONE);
        if (pos == 6) {
            viewLanguage.initData();
        }

        // The device scan list is an overlay, so it is closed whenever another panel is chosen.
        if (layoutScanBle.getVisibility() == View.VISIBLE)
            showMainScanBle(false, false);

        isMotoScanTab = true;

        // Position 2 returns the scan view to its first screen, 3 makes back go to the document
        // view, and 4 refreshes the info panel with the hardware versions from Config.
        switch (pos) {
            case 2:
                viewMain.BackAllLayout();
                break;
            case 3:
                isMotoScanTab = false;
                break;
            case 4:
                viewInfo.loadData(Config.versionHardware + " (" + Config.versionMotoTab1 + ")");
                break;
        }


    }

    /**
     * Moves the scan view to another screen. It first makes sure the device link can take it;
     * otherwise it reconnects or probes and returns without moving.
     */
    public void NextLayout(String layout, String type, String urlType, String state, String idCar, String nameCar, String typeDiag, int intType, int intState, int intIdCarDB) {
        textToSpeech.stop();
        textSpeechHistory = "";

        // Config.TEST_NOT_CONNECT skips every link check, so screens can be opened with no device.
        if (!Config.TEST_NOT_CONNECT) {
            // Without a working link the request is dropped, not stored. The user gets a popup and
            // autoConnect starts polling for the device.
            if (!Config.checkConnect) {
                UtilDialog.showPupupPublic(this, true, getString(R.string.notification6), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {

                    }
                });
                autoConnect("NextLayout");
                return;
            }

    /*

     NEXT LAYOUT KHI DAT MOTOSCAN VA CAC BUOC KHAC

     */

            if (!isCheckDisconnectionWhenConnected && mConnected) {
                showLoadding(true);
                CheckOutFunction(1, 6000);

                returnNextLayoutModel = new ReturnNextLayoutModel(layout, type, urlType, state, idCar, nameCar, typeDiag, intType, intState, intIdCarDB);
                return;
            }


        }


        returnNextLayoutModel = null;

        // If another panel is on top, the scan panel is brought forward and back handling is
        // pointed at viewMain.
        if (layoutScan.getVisibility() == View.GONE) {
            layoutInfo.setVisibility(View.GONE);
            layoutInfoManufatory.setVisibility(View.GONE);
            layoutScan.setVisibility(View.VISIBLE);
            layoutDocument.setVisibility(View.GONE);
            showHistory(false);
            layoutLanguage.setVisibility(View.GONE);
            isMotoScanTab = true;
        }

        strDataReceiver = "";
        viewMain.NextLayout(layout, type, urlType, state, idCar, nameCar, typeDiag, intType, intState, intIdCarDB);
        Utils.managerOfSound(this, null, R.raw.beep_01);
    }

    /**
     * Forwards to viewMain so other classes can reach it through getInstance.
     */
    public void showSearchDetailOptionNextLayout(MotoTabOption position) {
        viewMain.showSearchDetailOptionNextLayout(position);
    }

    /**
     * Forwards a screen change to the document view. It does no link check, unlike NextLayout.
     */
    public void NextLayoutMotodata(String layout, String type, String urlType, String state, SearchModel searchModel, ArrayList<CalculationModelItem> listCar) {
        viewMainDocument.NextLayout(layout, type, urlType, state, searchModel, listCar);
        Utils.managerOfSound(this, null, R.raw.beep_01);
    }

    public void showLoadding(boolean show) {
        if (show) {
            ProgressBar.setVisibility(View.VISIBLE);
            tvCopyright.setVisibility(View.GONE);
            imgLogoDtdAuto.setVisibility(View.GONE);
        } else {
            ProgressBar.setVisibility(View.GONE);
            tvCopyright.setVisibility(View.VISIBLE);
            imgLogoDtdAuto.setVisibility(View.VISIBLE);
        }
    }


    /**
     * value is used only in the log line, to tell which caller changed the busy state.
     */
    public void setMototabisWorking(Boolean isWorking, String value) {
        Log.e(TAG, "setMototabisWorking: " + (isWorking ? "true" : "false") + " - " + value);

        if (isWorking) {
            isTabWork = true;
        } else {
            isTabWork = false;
        }
    }


    public void onBackAllLayout() {
        viewMain.BackAllLayout();
    }

    boolean isOutApp = false;

    @Override
    public void onBackPressed() {
        textToSpeech.stop();

        isShowDialog = false;

        Log.e(TAG, "onBackPressed: 1");

        if (isTabWork) {
            UtilDialog.showPupupPublic(this, true, getString(R.string.status_motoscantab_workking), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {

                }
            });

            Log.e(TAG, "onBackPressed: 2");
            return;
        }

        setMototabisWorking(false, "2");

        // isTimeOutFunction is only true after timeOutFunction has been created and started, so
        // the cancel is guarded against a null timer.
        if (isTimeOutFunction) {
            timeOutFunction.cancel();

        }
        showLoadding(false);

        strDataReceiver = "";

        // Overlays close one at a time in this order: history, full-screen image, PDF, video, scan
        // list. Only when none is open does back reach the panel's own view.
        if (layoutHistory.getVisibility() == View.VISIBLE) {
            showHistory(false);
            Log.e(TAG, "onBackPressed: layoutHistory");
            return;
        } else if (layoutImageFull.getVisibility() == View.VISIBLE) {
            showImageFull(false, false, 0, null);
            Log.e(TAG, "onBackPressed: 4");
            return;
        } else if (layoutViewPDF.getVisibility() == View.VISIBLE) {
            showPDFView(false, "");
            Log.e(TAG, "onBac kPressed: 5");
            return;
        } else if (layoutViewVideo.getVisibility() == View.VISIBLE) {
            showVideo(false, "");
            Log.e(TAG, "onBackPressed: 6");
            return;
        } else if (layoutScanBle.getVisibility() == View.VISIBLE) {
            showMainScanBle(false, false);
            Log.e(TAG, "onBackPressed: 7");
            // Closing the scan list returns to the scan panel if no main panel was showing beneath
            // it.
            if (layoutScan.getVisibility() == View.GONE) {
                callBack(null, 1, false);
            }
            return;
        }

        Log.e(TAG, "onBackPressed: BackLayout " + (isMotoScanTab ? "True" : "False"));
        if (isMotoScanTab) {
            viewMain.BackLayout();
            // Config.BackLayoutScan decides whether this back press also asks about leaving the
            // app. When it is false the view handled the step and nothing more happens.
            if (!Config.BackLayoutScan) {
                return;
            }
            // checkOutApp shows the exit dialog and returns true. Choosing YES there already ends
            // the process through finishAffinity and System.exit.
            if (checkOutApp())
                if (isOutApp) {
                    super.onBackPressed();
                }
        } else {
            viewMainDocument.BackLayout();
            if (!Config.BackLayoutScan) {
                Log.e(TAG, "onBackPressed: 9");
                return;
            }
            if (checkOutApp())
                if (isOutApp) {
                    super.onBackPressed();
                }
        }

    }

    /**
     * Shows the leave-app dialog. NO records false in isOutApp, and YES records true and ends the
     * app.
     */
    private boolean checkOutApp() {
        UtilDialog.showPupupPublicTwoButton(this, true, getString(R.string.out_app) /*PopUp dialog header*/, getString(R.string.btn_no) /*button's text*/, getString(R.string.btn_yes) /*button's text*/, new UtilDialog.CallBackPublicTwoButton() {
            @Override
            public void prev() {
                // click NO
                isOutApp = false;
            }

            @Override
            public void next() {
                // click YES
                isOutApp = true;
                finishAffinity();
                System.exit(0);
            }
        });
        return true;
    }

    /**
     * Binding yields the service through its LocalBinder. If initialize fails the activity closes;
     * in every case autoConnect then starts polling until the link is up.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            if (!mBluetoothLeService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
                finish();
            } else {
                Log.e(TAG, "Unable to initialize Bluetooth");
            }
            autoConnect("onServiceConnected");

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBluetoothLeService = null;
        }
    };
    Intent gattServiceIntent;


    /////////DATA RECEIVER////////////

    @Override
    protected void onResume() {
        // The receiver is registered here and unregistered in onPause, so GATT broadcasts sent
        // while the activity is in the background are not seen. A reconnect to the stored address
        // is tried only once the service is bound.
        super.onResume();
        Log.e(TAG, "lifecycle: onResume");
        registerReceiver(mGattUpdateReceiver, SampleGattAttributes.makeGattUpdateIntentFilter());
        if (mBluetoothLeService != null) {
            Log.e(TAG, "newState: 5 " + Config.infoCustomer.getMacAddress());
            final boolean result = mBluetoothLeService.connect(Config.infoCustomer.getMacAddress());

            Log.e(TAG, "Connect request result= " + result);
        } else {
            Log.e(TAG, "Connect request result null");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "lifecycle: onPause");
        unregisterReceiver(mGattUpdateReceiver);
    }

    @Override
    protected void onDestroy() {
        // Unbinding, stopping every autoConnect loop and shutting down speech free what onCreate
        // set up. Config.checkConnect is cleared so other classes do not see a link that is gone.
        super.onDestroy();
        Log.e(TAG, "lifecycle: onDestroy");
        unbindService(mServiceConnection);
        handlerAutoConnect.removeCallbacksAndMessages(null);
        textToSpeech.shutdown();
        Config.checkConnect = false;
        mBluetoothLeService = null;
    }

    /**
     * Turns service broadcasts into state. Connect and disconnect only flip mConnected; the link
     * counts as usable only once services are discovered and the write characteristic is known.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                mConnected = true;
                invalidateOptionsMenu();
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                mConnected = false;
                updateConnectionState(false);
                invalidateOptionsMenu();
            } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Show all the supported services and characteristics on the user interface.

                SampleGattAttributes.displayGattServices(MainActivity.this, mBluetoothLeService.getSupportedGattServices(), new CallBackGatt() {
                    @Override
                    public void done(BluetoothGattService dataGatt) {
                        characteristicTX = dataGatt.getCharacteristic(BluetoothLeService.UUID_HM_RX_TX);
                        checkTheFirstConnect = false;
                        statusConnectBLE(true);
                        if (isRunningCountDownTimer) {
                            CountTimeOut.cancel();
                        }
                    }

                });


            } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                // Incoming text is trimmed and passed through Utils.ConvertDataReceiver1 before
                // displayData sees it, so every check there works on converted text.
                String dataCharstic = intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA");
                dataCharstic = Utils.ConvertDataReceiver1(dataCharstic.trim());
                displayData(dataCharstic);
            }

        }
    };


    /**
     * Touch state for dragging imgCortana: the press time and the last raw pointer position.
     */
    long timeStart = 0;
    int initialX = 0, initialY = 0;

    /**
     * Runs on the UI thread because broadcasts can be delivered while views are being changed
     * elsewhere. A disconnect warns the user only if the link had been marked up, then shows the
     * off state.
     */
    private void updateConnectionState(final Boolean isConnected) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (isConnected) {
                    if (!checkTheFirstConnect) {
                        statusConnectBLE(true);
                    }

                } else {
                    checkTheFirstConnect = true;

                    if (Config.checkConnect) {
                        showDialogLostConnect(getString(R.string.notification5), false);
                    }
                    statusConnectBLE(false);

                }
                showLoadding(false);

            }
        });
    }

    /**
     * Switches to a given device: stores its address and name in Config.infoCustomer, clears the
     * link flag, shows the connecting icon, then disconnects, connects and starts polling. The
     * catch covers a service that is not yet bound.
     */
    public void reConnectBLE(String macAddress, String macName) {

        Config.checkConnect = false;
        Config.infoCustomer.setMacAddress(macAddress);
        Config.infoCustomer.setMacName(macName);

        statusIC.setImageResource(R.drawable.ic_status_connect);

        try {
            mBluetoothLeService.disconnect(true);
            mBluetoothLeService.connect(Config.infoCustomer.getMacAddress());
            autoConnect("reConnectBLE");
        } catch (NullPointerException e) {
            Log.e(TAG, "NullPointerException: " + e.getMessage());
        }

    }

    /**
     * Schedules hiding the screenshot preview. Clearing it before each new shot restarts the 1000
     * ms preview.
     */
    Handler handler1;
    /**
     * Shared by every autoConnect loop, so the single removeCallbacksAndMessages(null) in
     * onDestroy stops them all.
     */
    private final Handler handlerAutoConnect = new Handler();

    /**
     * CountTimeOut is the reply watchdog from checkSendData, and timeOutFunction is the probe
     * timer from CheckOutFunction. Both are null until first started.
     */
    CountDownTimer CountTimeOut;
    CountDownTimer timeOutFunction;


    /**
     * File of the last screenshot, opened when its preview is tapped.
     */
    File imageFile;

    /**
     * Polls 1 s after the call and then every 2 s until mConnected is true, refreshing the scan
     * list each time. Every call starts its own loop, and each loop ends when connected or at
     * destroy. The catch covers views or the service not being ready yet.
     */
    public void autoConnect(String value) {
        handlerAutoConnect.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!mConnected) {
                        Log.e(TAG, "newState: 3 " + Config.infoCustomer.getMacAddress());
                        // Passing the current visibility keeps the scan list shown or hidden as it
                        // is, while isReset true reloads the list of nearby devices.
                        showMainScanBle(layoutScanBle.getVisibility() == View.VISIBLE, true);
                        handlerAutoConnect.postDelayed(this, 2000);
                    }
                } catch (NullPointerException e) {
                    Log.e(TAG, "newState: " + e.getMessage());
                }
            }
        }, 1000);

    }


    /**
     * Applies link state to the UI and shared flags. Going up cancels the reply watchdog, and a
     * single earlier probe timeout triggers one more probe. Going down starts polling and resets
     * state that only makes sense on a live link.
     */
    public void statusConnectBLE(Boolean isConnect) {

        if (viewScanBLE != null) {
            viewScanBLE.checkConneck(isConnect);
        }

        if (isConnect) {
            Config.checkConnect = true;
            if (POS_CHECK_OUT_FUNCTION == 1) {
                CheckOutFunction(9, 6000);
            }

            if (isRunningCountDownTimer) {
                CountTimeOut.cancel();
            }

            statusIC.setImageResource(R.drawable.ic_status_on);
        } else {
            autoConnect("statusConnectBLE disconnect");
            Config.checkConnect = false;
            // Set false so the next NextLayout probes the device before changing screens, since
            // the device may still be inside a function.
            isCheckDisconnectionWhenConnected = false;

            // Clearing the last data means CheckOutFunction will not skip its probe on a stale
            // EXIT.
            Config.theLastReceiverData = "";
            statusIC.setImageResource(R.drawable.ic_status_off);
            setMototabisWorking(false, "");
        }
    }

    /**
     * Probes the device by sending 0xFF about once a second for timeWait ms. dataSend is only
     * logged. Nothing happens if the device last reported EXIT or the link is down, and a new call
     * replaces a probe already running.
     */
    public void CheckOutFunction(int dataSend, long timeWait) {

        Log.e(TAG, "CheckOutFunction data: " + dataSend);

        if (Config.theLastReceiverData.equals("EXIT") || !Config.checkConnect) {
            return;
        }

        // Switching the receive mode to CHECK_OUT_FUNCTION tells the receiving code that replies
        // now belong to the probe. onFinish restores it only if nothing else changed it meanwhile.
        Config.SELECT_RECEIVER_DATA = Config.CHECK_OUT_FUNCTION;
        showLoadding(true);

        if (isTimeOutFunction) {
            timeOutFunction.cancel();
        }

        timeOutFunction = new CountDownTimer(timeWait, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                isTimeOutFunction = true;
                // With a 1000 ms tick, 5999 ms left gives SEC 5, then 4, 3 and so on, so each
                // second sends one 0xFF. Two ticks landing in the same second do not send twice.
                int SEC = (int) (millisUntilFinished / 1000);
                if (COUNT_OUT_FUN != SEC) {
                    Log.e(TAG, "send data: 1");
                    makeChangeByte("", "", new byte[]{(byte) 0xFF}, 0);
                    COUNT_OUT_FUN = SEC;
                }

            }

            @Override
            public void onFinish() {
                // Reaching onFinish means no EXIT cancelled the timer. The loader is hidden and
                // the last data cleared so the next probe is not skipped.
                isTimeOutFunction = false;

                if (Config.SELECT_RECEIVER_DATA.equals(Config.CHECK_OUT_FUNCTION)) {
                    Config.SELECT_RECEIVER_DATA = "";
                }
                showLoadding(false);


                Config.theLastReceiverData = "";


                // No data arrived during the probe. The first timeout starts a second probe; the
                // second reports the link as lost and reconnects to the stored device. displayData
                // resets the count on any data.
                POS_CHECK_OUT_FUNCTION++;
                if (POS_CHECK_OUT_FUNCTION == 1) {
                    CheckOutFunction(22, 6000);
                } else if (POS_CHECK_OUT_FUNCTION == 2) {
                    showDialogLostConnect(getString(R.string.notification5), false);
                    reConnectBLE(Config.infoCustomer.getMacAddress(), Config.infoCustomer.getMacName());
                }


            }
        };
        timeOutFunction.start();
    }

    /**
     * Reply watchdog. If no data arrives within timeToFinish ms, and isCheckSendata is true, the
     * lost-connection dialog opens and goes back one step. Any data, a service discovery or a link
     * going up cancels it.
     */
    public void checkSendData(long timeToFinish, boolean isCheckSendata) {
        if (isRunningCountDownTimer) {
            CountTimeOut.cancel();
        }

        CountTimeOut = new CountDownTimer(timeToFinish, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                isRunningCountDownTimer = true;
            }

            @Override
            public void onFinish() {
                isRunningCountDownTimer = false;
                if (isCheckSendata) {
                    showDialogLostConnect(getString(R.string.notification5), true);
                }
            }
        }.start();
        // Also set here, not only in onTick, so a cancel that comes before the first tick still
        // happens.
        isRunningCountDownTimer = true;
    }

    /**
     * Entry point for every converted notification. It resets the timeout state, checks for EXIT,
     * handles control words and test prompts, then collects bracketed messages and forwards them
     * to viewMain.
     */
    public void displayData(String data) {
        Log.e(TAG, "data: " + data);

        Utils.setLogText(data, false, tvLogApp);
        if (data == null || data.length() == 0) {
            return;
        }


        // Any data proves the device is alive, so the probe timeout count and the reply watchdog
        // are both reset.
        POS_CHECK_OUT_FUNCTION = 0;

        if (isRunningCountDownTimer) {
            CountTimeOut.cancel();
        }

        // First data after a reconnect reopens the gate and replays a request NextLayout had
        // parked. The flag is set before the call so the replay does not park itself again.
        if (!isCheckDisconnectionWhenConnected) {
            isCheckDisconnectionWhenConnected = true;

            if (returnNextLayoutModel != null)
                NextLayout(returnNextLayoutModel.getLayout(), returnNextLayoutModel.getType(), returnNextLayoutModel.getUrlType(), returnNextLayoutModel.getState(), returnNextLayoutModel.getIdCar(), returnNextLayoutModel.getNameCar(), returnNextLayoutModel.getTypeOp(), returnNextLayoutModel.getHexaTypeCar(), returnNextLayoutModel.getHexaState(), returnNextLayoutModel.getHexaIdCar());

        }


        // Joining the previous fragment with this one catches EXIT split across two notifications:
        // "EX" followed by "IT" gives d equal to "EXIT".
        String d = Config.theLastReceiverData + data;
        Config.theLastReceiverData = data;  // LUU GIA TRI DU LIEU MOI NHAN

        /////// BEGIN KIEM TRA VA THOAT FUNCTION THOAT DE RESET NHUNG GIA TRI CAN THIET ////////

        if (data.contains("EXIT") || data.equals("XIT") || d.equals("EXIT") || Config.theLastReceiverData.equals("EXIT")) {
            // The device has left its function. The busy flag clears and theLastReceiverData is
            // pinned to "EXIT" so checkStartFunction sends at once. A command parked by
            // checkStartFunction is sent via funcCountDown with 1000 instead of resetting the
            // receive mode.
            setMototabisWorking(false, "");
            Config.theLastReceiverData = "EXIT";

            if (sendDataBackUp != null) {

                showLoadding(true);
                Utils.funcCountDown(1000, new CountDowntTimer() {
                    @Override
                    public void OnFinish() {

                        makeChangeByte(sendDataBackUp.getFunc(), "", sendDataBackUp.getBuf(), sendDataBackUp.getTime());
                        sendDataBackUp = null;

                    }

                    @Override
                    public void OnTick() {

                    }
                });

            } else {
                Config.SELECT_RECEIVER_DATA = "";
            }

            showLoadding(false);

            if (isTimeOutFunction) {
                timeOutFunction.cancel();
            }
        }

        /////// END KIEM TRA THOAT  ////////

        /////// BEGIN DYNAMIC TEST////////
        if (data.contains("[,ONOFF1,]")) {
            UtilDialog.showPupupYamaha(this, getString(R.string.diagnostics_title_request), getString(R.string.yamaha_txt11), new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    makeChangeByte("", "", new byte[]{(byte) 0xAA}, 60000);
                    showLoadding(true);
                    UtilDialog.showPupupYamaha(MainActivity.this, getString(R.string.diagnostics_title_request), getString(R.string.yamaha_txt12), new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {

                        }
                    });
                }
            });

        } else if (data.contains("[,ONOFF,]")) {
            UtilDialog.showPupupYamaha(this, getString(R.string.diagnostics_title_request), getString(R.string.yamaha_txt1), new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    makeChangeByte("", "", new byte[]{(byte) 0xAA}, 60000);
                    showLoadding(true);
                }
            });


        }
        /////// END DYNAMIC TEST ////////

        /////// BEGIN XU LY+KIEM TRA+KIEM TRA KET NOI BLUETOOTH RIENG  ////////
        switch (data) {
            case "U":
                viewMain.SendData("[,continue,]");
                break;


            case "EERR01":
                if (!isShowDialog) {
                    isShowDialog = true;

                    String tab_EERR01 = getString(R.string.tab_EERR01);
                    // The EERR01 text depends on Config.isSystemEngine: "Engine", "ABS" or "BMU"
                    // each pick their own string, and any other value keeps the Engine text.
                    if (Config.isSystemEngine.equals("Engine")) {
                        tab_EERR01 = getString(R.string.tab_EERR01);
                    } else if (Config.isSystemEngine.equals("ABS")) {
                        tab_EERR01 = getString(R.string.tab_EERR011);
                    } else if (Config.isSystemEngine.equals("BMU")) {
                        tab_EERR01 = getString(R.string.tab_EERR0111);
                    }

                    UtilDialog.showPupupPublic(this, false, tab_EERR01, "", new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {
                            onBackPressed();
                            isShowDialog = false;
                        }
                    });
                }
                break;


            case "EERR04":
                if (!isShowDialog) {
                    isShowDialog = true;
                    UtilDialog.showPupupPublic(this, true, getString(R.string.actuators_txt3), "", new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {
                            onBackPressed();
                            isShowDialog = false;
                        }
                    });
                }
                break;

            case "EERR03":
                if (!isShowDialog) {
                    isShowDialog = true;
                    UtilDialog.showPupupPublic(this, true, getString(R.string.tab_EERR03), "", new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {
                            onBackPressed();
                            isShowDialog = false;
                        }
                    });
                }
                break;

            case "EERR02":
                if (!isShowDialog) {
                    isShowDialog = true;
                    UtilDialog.showPupupPublic(this, true, getString(R.string.tab_EERR02), "", new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {
                            onBackPressed();
                            isShowDialog = false;
                        }
                    });
                }
                break;

            case "ERRSPI":
                if (!isShowDialog) {
                    isShowDialog = true;
                    UtilDialog.showPupupPublic(this, true, getString(R.string.tab_ERRSPI), "", new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {
                            onBackPressed();
                            isShowDialog = false;
                        }
                    });
                }
                break;

            case "UPDATE":
                if (!isShowDialog) {
                    isShowDialog = true;
                    UtilDialog.showPupupPublic(this, true, getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {
                            onBackPressed();
                            isShowDialog = false;
                        }
                    });
                }
                break;


            // Sets the dialog guard without showing anything, so later error dialogs stay
            // suppressed until onBackPressed or a dialog button resets it.
            case "LOADDING":
                if (!isShowDialog) {
                    isShowDialog = true;
                }
                break;

            default:
                // Only a conversion result of "SUCCESS" or "EXIT" is passed on; other unmatched
                // fragments are left to the bracket assembly below.
                String converted = Utils.ConvertDataReceiver(data);
                if (converted.equals("SUCCESS") || converted.equals("EXIT")) {
                    viewMain.SendData(Utils.ConvertDataReceiver(data));
                }
                break;
        }

        /////// END XU LY+KIEM TRA  ////////

        /////// BEGIN NHAN DU LIEU LIEN TUC CHO DEN [XX] ////////

        // KIEM TRA XEM DAU CHUOI CO BAT DAU BANG GIA TRI [
        if (data.substring(0, 1).equals("[") || data.contains("[")) {
            checkFirstLastElementofString = true; // KIEM TRA DAU CHUOI BAT DAU BANG [
        }

        if (checkFirstLastElementofString) {
            strDataReceiver += data;
        }

        // Despite its name, lastFourDigits holds only the last character, which decides whether
        // this fragment closes a message.
        String lastFourDigits = data.substring(data.length() - 1);

        // A message counts as complete when the fragment ends in ']', or holds a ']' with no "][",
        // or holds "][" while collecting. split("]") drops the brackets, so they are added back
        // when sending.
        if (lastFourDigits.equals("]") || ((data.contains("]") && !data.contains("][")) || (data.contains("][") && checkFirstLastElementofString))) {
            String[] parts = strDataReceiver.split("]");

            checkFirstLastElementofString = false;

            if (strDataReceiver != null) {
                // In live-data and find-fault modes messages can run together, so a boundary in
                // the middle of a fragment is split. The bare "[,][,]" pair is forwarded
                // untouched.
                if (data.contains("][") && Config.SELECT_RECEIVER_DATA.equals("TabOptionLiveData")
                        || data.contains("][") && Config.SELECT_RECEIVER_DATA.equals("TabOptionFindFault")) {


                    if(data.equals("[,][,]")){
                        viewMain.SendData(data);
                        strDataReceiver  = "";
                    }else{
                        // Example: a buffer of "[,a,][,b" splits into ["[,a,", "[,b"]. "[,a,]" is
                        // sent now, and "[,b" stays buffered with assembly still on. With three or
                        // more parts, everything after the first message is kept.
                        if (!lastFourDigits.equals("]") && (!data.contains("]") || data.contains("]["))) {
                            viewMain.SendData(parts[0] + "]");

                            if (parts.length <= 2) {
                                strDataReceiver = parts[1];
                                checkFirstLastElementofString = true;
                            } else {
                                strDataReceiver = strDataReceiver.substring(parts[0].length() + 1);
                                checkFirstLastElementofString = true;
                            }


                        } else {
                            // The fragment ended on ']', so the whole buffer, which may hold
                            // several joined messages, goes to viewMain in one call.
                            viewMain.SendData(strDataReceiver);
                            strDataReceiver = "";
                        }
                    }
                } else {

                    // Other modes split the finished buffer at each "]" and send every piece with
                    // its bracket restored: "[,a,][,b,]" becomes "[,a,]" and "[,b,]".
                    if (strDataReceiver.contains("][")) {

                        String[] partsNew = strDataReceiver.split("]");

                        for (int i = 0; i < partsNew.length; i++) {
                            viewMain.SendData(partsNew[i] + "]");
                        }

                    } else {
                        viewMain.SendData(strDataReceiver);
                    }
                    strDataReceiver = "";
                }

            }
        }
        /////// END NHAN DU LIEU LIEN TUC CHO DEN [XX] ////////



        /////// BEGIN HISTORY ////////

        if (layoutHistory.getVisibility() == View.VISIBLE) {
            // The history panel gets each raw fragment while it is open, apart from the assembly
            // above.
            viewHistory.receiverData(data);
        }

        /////// END HISTORY  ////////
    }

    /**
     * Reports a lost link: beep, clear the busy flag and start polling. With isBack true it also
     * steps back a screen before showing the popup.
     */
    public void showDialogLostConnect(String txt, Boolean isBack) {
        Utils.managerOfSound(this, null, R.raw.beep_01);

        setMototabisWorking(false, "3");
        autoConnect("showDialogLostConnect");

        if (isBack) {
            onBackPressed();
        }


        UtilDialog.showPupupPublic(this, false, txt, "", new UtilDialog.CallBackPublic() {
            @Override
            public void callback() {

            }
        });
    }


    /**
     * Writes one packet to the device. A non-empty function name sets the receive mode even when
     * the link is down; a down link sends nothing and starts no watchdog. When time is non-zero, a
     * reply watchdog of that many ms starts after the write.
     */
    public void makeChangeByte(String selectNameFunction, String data, byte[] value, long time) {
        String responseSend = "";
        if (!selectNameFunction.equals("")) {
            Config.SELECT_RECEIVER_DATA = selectNameFunction;
        }
        if (!Config.checkConnect) {
            return;
        }
        if (mConnected && characteristicTX != null && mBluetoothLeService != null) {

            // With empty text the byte array is sent. When the first byte is 0xFF only that single
            // byte goes out, written as 255 in format 17, FORMAT_UINT8, at offset 0, whatever else
            // the array holds.
            if (data.equals("") && data != null) {


                if (value[0] == (byte) 0xFF) {
                    characteristicTX.setValue(255, 17, 0);
                    responseSend = "255";
                    Utils.setLogText(responseSend, true, tvLogApp);
                    Log.e(TAG, "send data: 255");
                } else {
                    // Other arrays are written whole and logged as signed decimals, so 0xAA
                    // appears in the log as "-86 ".
                    StringBuilder hext = new StringBuilder();
                    for (byte b : value) {
                        hext.append(b).append(" ");

                    }
                    responseSend = String.valueOf(hext);
                    characteristicTX.setValue(value);


                    Utils.setLogText(responseSend, true, tvLogApp);

                    Log.e(TAG, "send data: " + hext);

                }
            } else {
                // Non-empty text is sent as its bytes in the platform default charset.
                byte[] serialize = data.getBytes();
                characteristicTX.setValue(serialize);
                Utils.setLogText(data, true, tvLogApp);
                Log.e(TAG, "send data: " + data);
            }


            // Notifications are enabled again after each write, so replies come back as
            // ACTION_DATA_AVAILABLE broadcasts.
            mBluetoothLeService.writeCharacteristic(characteristicTX);
            mBluetoothLeService.setCharacteristicNotification(characteristicTX, true);

        } else {
            Log.e(TAG, "send data: error "
                    + (characteristicTX == null ? "characteristicTX null" : "")
                    + (mBluetoothLeService == null ? "mBluetoothLeService null" : ""));
        }


        if (time != 0) {
            checkSendData(time, true);
        }


    }


    /**
     * Starts a device function. If the device last reported EXIT the command goes out now;
     * otherwise it is parked in sendDataBackUp and a probe runs, and the EXIT that follows makes
     * displayData send it.
     */
    public void checkStartFunction(String selectNameFunction, byte[] buf, long time) {
        if (Config.theLastReceiverData.equals("EXIT")) {
            makeChangeByte(selectNameFunction, "", buf, time);
        } else {
            Config.theLastReceiverData = "";
            sendDataBackUp = new SendDataBackUp(selectNameFunction, buf, time);
            CheckOutFunction(20, 6000);

        }
    }


    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    public void showMenuLeft(Boolean isShow) {
    }

    public void showMenuMain(Boolean isShow) {

    }


    /**
     * Forwards to viewMain so views and other classes can reach it through getInstance.
     */
    public void showListErrorFindFault(ParamFindFaultModel param, ArrayList<LiveDataItem> lItem, ArrayList<String> lItemDTC) {
        viewMain.showListErrorFindFault(param, lItem, lItemDTC);
    }


    public void showTabOptionAdvancedDiagnostics(boolean isAuto, boolean isNormal, boolean isSpecial) {
        viewMain.showAdvancedDiagnostics(isAuto, isNormal, isSpecial);
    }

    public void sendErrorforAdvancedDiagnostics(String error) {
        viewMain.sendErrorforAdvancedDiagnostics(error);
    }

    /**
     * The argument is the current state and the call flips it. When turning off, the notice is
     * spoken before Config.isCortana is cleared, since speak returns early once it is false.
     */
    public void changeStatusCortana(boolean isCurrentCortana) {
        if (!isCurrentCortana) {
            Config.isCortana = true;
            imgCortana.setImageResource(R.drawable.icon_cortana);
            speak(getString(R.string.noti4));
        } else {

            speak(getString(R.string.noti6));
            imgCortana.setImageResource(R.drawable.icon_cortana1);
            Config.isCortana = false;
        }
    }


    @Override
    public void onClick(View view) {
        Utils.managerOfSound(this, null, R.raw.beep_01);
        if (Config.infoCustomer.getTimeExpried() < 0) {
            UtilDialog.showPupupPublic(MainActivity.this, true, getString(R.string.popup_hethan), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    callBack(null, 4, false);
                }
            });
            return;
        }
        switch (view.getId()) {

            case R.id.idZoomLeft:
                showMenuLeft(Config.isHideMenu);
                break;

            case R.id.imgSetting:
                openLeftmenu();
                break;

            // With Config.Check_LOG_APP on, the logos toggle the log panel; otherwise they act
            // like the status icon. That recursive onClick beeps and checks the licence again.
            case R.id.imgLogoMotoTab:
            case R.id.imgLogoMotoTab1:
                if(Config.Check_LOG_APP){
                    scrTextLogApp.setVisibility(scrTextLogApp.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                }else{
                    onClick(statusIC);
                }

                break;

            case R.id.tvClearLogApp:
                Config.LOG_APP = "";
                tvLogApp.setText("");
                break;

            // Opens the device scan list on a clean state: both views return to their first
            // screens and every main panel is hidden under the list.
            case R.id.statusIC:
                viewMainDocument.BackAllLayout();
                viewMain.BackAllLayout();
                showMainScanBle(true, false);
                layoutInfo.setVisibility(View.GONE);
                layoutInfoManufatory.setVisibility(View.GONE);

                layoutScan.setVisibility(View.GONE);
                layoutDocument.setVisibility(View.GONE);
                layoutLanguage.setVisibility(View.GONE);
                showHistory(false);

                break;

            case R.id.imgShowScreenShot:
                ScreenShot.openScreenshot(MainActivity.this, imageFile);
                break;

            case R.id.btn_menu_screenshot:
                if (!PermissionCheck.checkPermissionPhoto(this)) {
                    return;
                }
                // A null model means no screenshot was taken, so the preview is left alone.
                TakeScreenshotModel model = ScreenShot.takeScreenshot(MainActivity.this, rlViewRoot);
                if (model == null) {
                    break;
                }
                imgShowScreenShot.setImageBitmap(model.getBitmap());

                imgShowScreenShot.setVisibility(View.VISIBLE);
                imageFile = model.getImageFile();
                // Clearing pending hides first means rapid shots each get the full 1000 ms
                // preview.
                if (handler1 != null) {
                    handler1.removeCallbacksAndMessages(null);
                }

                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imgShowScreenShot.setVisibility(View.GONE);

                    }
                }, 1000);


                break;

            case R.id.btn_menu_record:
                UtilDialog.showPupupPublic(this, true, getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {

                    }
                });
                break;
            case R.id.btn_menu_files:

                if (!PermissionCheck.checkPermissionPhoto(this)) {
                    return;
                }


                ScreenShot.showFolder(this, false, null, null, "");
                break;

            case R.id.btn_menu_delete:
                if (!PermissionCheck.checkPermissionPhoto(this)) {
                    return;
                }
                UtilDialog.showPupupPublicTwoButton(MainActivity.this, true, getString(R.string.folder_6) /*PopUp dialog header*/, getString(R.string.btn_no) /*button's text*/, getString(R.string.btn_yes) /*button's text*/, new UtilDialog.CallBackPublicTwoButton() {
                    @Override
                    public void prev() {
                        // click NO
                    }

                    @Override
                    public void next() {
                        // click YES
                        ScreenShot.deleteFile(MainActivity.this);
                    }
                });


                break;
            // Goes home: closes any PDF, shows the scan panel, resets both views and probes the
            // device so it leaves any function still running.
            case R.id.btn_menu_home:
            case R.id.btn_menu_home1:
                showPDFView(false, "");
                callBack(null, 1, false);
                viewMainDocument.BackAllLayout();
                viewMain.BackAllLayout();
                CheckOutFunction(2, 6000);
                break;


            case R.id.btn_menu_back:
                // With neither the scan nor the document panel showing there is nothing to step
                // back in, so the user is asked whether to close the activity; otherwise this acts
                // as back.
                if (layoutScan.getVisibility() == View.GONE && layoutDocument.getVisibility() == View.GONE) {
                    UtilDialog.showPupupPublicTwoButton(MainActivity.this, true, getString(R.string.out_app) /*PopUp dialog header*/, getString(R.string.btn_no) /*button's text*/, getString(R.string.btn_yes) /*button's text*/, new UtilDialog.CallBackPublicTwoButton() {
                        @Override
                        public void prev() {
                            // click NO
                        }

                        @Override
                        public void next() {
                            // click YES
                            finish();
                        }
                    });
                } else {
                    onBackPressed();
                }

                break;

            case R.id.imgCortana:
                Log.e(TAG, "R.id.imgCortana: " + R.id.imgCortana);
                viewLanguage.changeCortana();
                openLeftmenu();
                break;

        }
    }

    /**
     * Handles the hardware version the device reports. Empty input is ignored. The check is a
     * substring test, so if data appears anywhere inside Config.versionMotoTab no prompt is shown;
     * otherwise the user is offered an update video in Vietnamese or English, depending on
     * Config.language.
     */
    public void checkVersionHardWare(String data) {
        if (data.length() == 0)
            return;

        viewInfo.loadData(Config.versionHardware + " (" + Config.versionMotoTab1 + ")");

        if (!Config.versionMotoTab.contains(data)) {


            UtilDialog.showPupupPublicTwoButton(this, true, getString(R.string.popup_TVUpdate2) /*PopUp dialog header*/, getString(R.string.btn_dimiss2) /*button's text*/, getString(R.string.btn_update) /*button's text*/, new UtilDialog.CallBackPublicTwoButton() {
                @Override
                public void prev() {
                    // click NO
                }

                @Override
                public void next() {
                    // click YES
                    if (Config.language.equals("vi")) {
                        showVideo(true, "https://vendor.example/UPDATE-VN");
                    } else {
                        showVideo(true, "https://vendor.example/UPDATE-EN");
                    }
                }


            });


        }
    }
}
