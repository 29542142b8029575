/*
 * Runs the splash screen that decides whether the app may open MainActivity. onCreate caps the
 * font scale, applies the saved language, fills the shared language tables in Config and gets the
 * Bluetooth adapter. onResume then requires Bluetooth and walks through the phone-state and
 * location/scan permissions before LoadDataFromServer posts the device id, language and app
 * version and parses the reply into Config, CacheData and DataConfig. A reply code "0" leads to
 * the version check and joinMain. A code "-1" leads to language choice, a verification code,
 * registration and a QR licence scan whose result comes back in onActivityResult. Failures pass
 * through checkLink, which retries once while Config.isBackupLink is true and otherwise shows an
 * error whose button restarts the activity.
 */
package com.vallazo.dtdauto.motoscanphone.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.CacheData;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.ContextWrapper;
import com.vallazo.dtdauto.motoscanphone.Utils.PermissionCheck;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.DataConfig;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.CalculationModel;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.CalculationModelItem;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.DetailDocumentModel;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.VideoModel;
import com.vallazo.dtdauto.motoscanphone.base.BaseActivity;
import com.vallazo.dtdauto.motoscanphone.callback.CallbackResultApi;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.model.DocumentObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseActivity; init, onClick and loadData have empty bodies, so all work is driven by the
 * lifecycle callbacks and the dialog and network callbacks below.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Used only with startActivityForResult for the Bluetooth prompt. It has the same value as
     * PERMISSION_REQUEST_FINE_LOCATION, but the two arrive through different callbacks
     * (onActivityResult versus onRequestPermissionsResult), so they never meet in one switch.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    /**
     * Also used for the combined location plus Bluetooth connect/scan request on Android 12 and
     * above; location is always first in the array, so grantResults[0] in the handler is the
     * location answer.
     */
    private static final int PERMISSION_REQUEST_FINE_LOCATION = 1;
    private static final int PERMISSION_REQUEST_BACKGROUND_LOCATION = 2;
    /**
     * Set once in onCreate from BluetoothManager; onResume reads isEnabled on it each time the
     * screen comes to the front.
     */
    private BluetoothAdapter mBluetoothAdapter;
    Animation alpha_infinite;
    /**
     * Written in joinMain just before the fixed pause.
     */
    long timeStart;

    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.imgLoadding)
    ImageView imgLoadding;
    /**
     * One DocumentObject per entry of the reply's "arrMotoData" array; cleared before each parse
     * so a retry does not duplicate entries, then passed to
     * Config.dataMotoTab.setlDocumentMotodata.
     */
    ArrayList<DocumentObject> lDocument = new ArrayList<>();    //Dữ liệu lấy từ Server

    /**
     * One DocumentObject per entry of the reply's "arrMotoTab" array, cleared at the start of that
     * loop.
     */
    ArrayList<DocumentObject> lDocumentTab = new ArrayList<>();    //Dữ liệu lấy từ Server
    /**
     * Scratch list of JSON strings reused for every "detail", "search" and "document" array; it is
     * cleared before each refill, so it only ever holds the current brand's entries.
     */
    ArrayList<String> arrDataDetail = new ArrayList<>();
    ArrayList<String> arrDataDetailDocument = new ArrayList<>();

    /**
     * All "detail" entries of every "arrMotoTab" brand flattened into one list; each item keeps
     * its brand in typeCar. Cleared at the start of LoadDataFromServer.
     */
    ArrayList<DetailVerhicleObject> arrayListDetail = new ArrayList<>();            //Dữ liệu lấy từ Server
    /**
     * All "search" entries of every "arrMotoData" brand flattened into one list, with the brand
     * kept in typeCar.
     */
    ArrayList<DetailVerhicleObject> arrayListDetailMotodata = new ArrayList<>();    //Dữ liệu lấy từ Server
    /**
     * All "document" entries of every "arrMotoData" brand flattened into one list, with the brand
     * kept in typeCar.
     */
    ArrayList<DetailVerhicleObject> arrayListDetailDocument = new ArrayList<>();    //Dữ liệu lấy từ Server
    ArrayList<DetailDocumentModel> detailDocumentModels = new ArrayList<>();

    /**
     * Starts true for each new instance; showPopupActive sets it false before the scanner opens
     * and nothing here sets it back, so after that onResume only checks Bluetooth. A restart
     * through finish() and startActivity(getIntent()) creates a fresh instance with the flag true
     * again.
     */
    boolean checkOutFuncScanQRCode = true;  //Đang ở trong Screen Scan QRCode, sẽ không chạy hàm onResume

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the views inflated below already use the capped font
        // scale.
        adjustFontScale(getResources().getConfiguration());
        com.vallazo.dtdauto.motoscanphone.Utils.Utils.checkNetwork(this);  // Check mạng của thiết bị để thực hiện Call API


        setContentView(R.layout.activity_splash);
        // tvBottom and imgLoadding are first read after this call and after setContentView, whose
        // layout holds their ids.
        ViewBinder.bind(this);
        SharedPreference.setInt(this, Config.Keys.SCREEN_WIDTH, com.vallazo.dtdauto.motoscanphone.Utils.Utils.getWidthScreen(this));    //Lưu chiều ngang của MH với tên là : Config.Keys.SCREEN_WIDTH
        // Keeps the display awake while the permission dialogs and network calls of this screen
        // are running.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        alpha_infinite = AnimationUtils.loadAnimation(this, R.anim.rotate_loadding);
        imgLoadding.setAnimation(alpha_infinite);

        //Set giá trị "" đế có thể như nút "CÀI ĐẶT" ở "CHỌN NGÔN NGỮ" > "DỪNG LẠI" vẫn còn sử dụng các Nút đăng ký khi có "Thông báo cập nhật phiên bản"
        SharedPreference.set(this, Config.Keys.DIMISS_MAIN_SETTING, "");   //Phục vụ cho các trường hợp: Nút "Cài đặt" ở "Chọn ngôn ngữ" > nhấn "DỪNG LẠI"> sẽ có thể nhấn được vào các nút <Trong trường hợp tại "Thông báo cập nhật phiên bản" > có sự kiện app update phiên bản mới server trả về

        com.vallazo.dtdauto.motoscanphone.Utils.Utils.checkTablet(this);
        //Set ngôn ngữ hiển thị của App
        if (SharedPreference.get(this, Config.Keys.LANGUAGE, "").equals("")) {
            ContextWrapper.setLanguage(this, "vi");
            Config.language = "vi";
        } else {
            Config.language = SharedPreference.get(this, Config.Keys.LANGUAGE, "");
            ContextWrapper.setLanguage(this, Config.language);
        }

        //Bluetooth
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null on a device without Bluetooth support.
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            // finish() does not end this method, so the rest of onCreate still runs; when an
            // activity finishes inside onCreate the system skips onStart and onResume, so onResume
            // never reads the null adapter.
            finish();
        }
        tvBottom.setText(getResources().getString(R.string.Copyright));

        // Config.arrLanguageName, arrLanguageImage and arrLanguageID are parallel arrays of 11
        // entries each: index i of every array describes the same language, so an entry added to
        // one must be added to all three at the same position. The first name comes from a string
        // resource and follows the current locale.
        Config.arrLanguageName = new String[]
                {
                        getString(R.string.state_1),
                        "English",
                        "Français",
                        "Bahasa Indonesia",
                        "ខ្មែរ",
                        "한국어",
                        "ລາວ",
                        "Bahasa Melayu",
                        "မြန်မာစာ",
                        "Português",
                        "ภาษาไทย"
                };


        Config.arrLanguageImage = new String[]
                {
                        "flag_vietnam",
                        "flag_english",
                        "flag_French",
                        "flag_indonesia",
                        "flag_campuchia",
                        "flag_Korea",
                        "flag_lao",
                        "flag_malaysia",
                        "flag_myanmar",
                        "flag_Portugal",
                        "flag_thailan"
                };

        Config.arrLanguageID = new String[]
                {
                        "vi",
                        "en",
                        "fr",
                        "in",
                        "km",
                        "ko",
                        "",
                        "ms",
                        "",
                        "pt",
                        "th"
                };

        com.vallazo.dtdauto.motoscanphone.Utils.Utils.managerOfSound(this, null, R.raw.splash);    //Phát âm thanh màn hình chờ
    }

    /**
     * Caps the user's font scale at 1.1 for this activity. Example: a system fontScale of 1.3
     * becomes 1.1, and with density 2.0 scaledDensity becomes 2.2, so sp text is drawn as at 1.1.
     * Values at or below 1.1 pass through untouched. It changes the Configuration object passed
     * in, here the one from getResources().
     */
    public void adjustFontScale(Configuration configuration) {
        Log.e(TAG, "adjustFontScale: " + configuration.fontScale);
        // fontScale is a float compared with the double 1.1; a value of exactly 1.1f widens to
        // about 1.1000000238, so it enters the branch and is simply set to the same value again.
        if (configuration.fontScale > 1.1) {
            configuration.fontScale = (float) 1.1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // Refills metrics from the default display before scaledDensity is overwritten, so
            // density and size are current.
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);

        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled before the user answered; nothing
        // happens until the next onResume runs the chain again.
        if (grantResults.length == 0) {
            return;
        }

        switch (requestCode) {
            // Request code 0 is READ_PHONE_STATE. When it is granted, the location explanation
            // popup comes next. When it is denied, the same permission is asked for again at once,
            // or this app's settings page opens once the system no longer shows the request, so
            // the flow cannot move on without it.
            case 0:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UtilDialog.showPupupLocationPermission(SplashActivity.this, new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {
                            // Asks only when location is still missing; the answer comes back to
                            // the PERMISSION_REQUEST_FINE_LOCATION case below, which is where data
                            // loading starts.
                            if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(SplashActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        PERMISSION_REQUEST_FINE_LOCATION);
                            }
                        }
                    });

                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_PHONE_STATE
                    }, 0);
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
                break;

            case PERMISSION_REQUEST_FINE_LOCATION:
                // Only grantResults[0], the location entry, decides the branch, so on Android 12
                // and above a refused Bluetooth scan or connect permission does not stop
                // LoadDataFromServer. The inner check re-reads the live location state.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        LoadDataFromServer();
                    }

                } else {
                    // A refused location permission sends the user to this app's settings page;
                    // coming back from it triggers onResume, which restarts the permission chain.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs each time the activity comes to the front, including after the Bluetooth prompt,
        // the settings page and the permission dialogs, so the chain below restarts from its first
        // unmet step.
        super.onResume();
        // Check bluetooth đã bật hay chưa
        // Nếu hệ thống không bật bluetooth, request người dùng bật chức năng đó:
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBTIntent, REQUEST_ENABLE_BT);
        } else {
            // False once the QR scanner has been started, so returning from the scanner does not
            // request permissions or reload data.
            if (checkOutFuncScanQRCode) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SplashActivity.this, new String[]{
                            Manifest.permission.READ_PHONE_STATE
                    }, 0);
                } else {
                    // A true result leads to the location explanation popup and a permission
                    // request; false skips straight to LoadDataFromServer.
                    if (com.vallazo.dtdauto.motoscanphone.Utils.Utils.checkPermissionScan(this)) {
                        UtilDialog.showPupupLocationPermission(SplashActivity.this, new UtilDialog.CallBackPublic() {
                            @Override
                            public void callback() {
                                // Checked again when the popup is answered; if nothing is pending
                                // by then the data is loaded directly instead of asking.
                                if (com.vallazo.dtdauto.motoscanphone.Utils.Utils.checkPermissionScan(SplashActivity.this)) {
                                    // From Android 12 (API level S) Bluetooth scan and connect are
                                    // runtime permissions, so they are asked together with
                                    // location; older versions ask for location only.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        ActivityCompat.requestPermissions(SplashActivity.this,
                                                new String[]{
                                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                                        Manifest.permission.BLUETOOTH_CONNECT,
                                                        Manifest.permission.BLUETOOTH_SCAN
                                                },
                                                PERMISSION_REQUEST_FINE_LOCATION);
                                    } else {
                                        ActivityCompat.requestPermissions(SplashActivity.this,
                                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                                PERMISSION_REQUEST_FINE_LOCATION);
                                    }
                                } else {
                                    LoadDataFromServer();
                                }

                            }
                        });
                    } else {
                        LoadDataFromServer();
                    }
                }
            }
        }

    }

    /*
     * Hàm chờ load ảnh ở ngoài Activity Loadding*/
    private void joinMain() {
        timeStart = System.currentTimeMillis();
        if (System.currentTimeMillis() - timeStart < 3000) {
            System.currentTimeMillis();
        }
        try {
            // Blocks the calling thread for 2000 ms before moving on; an interruption is rethrown
            // unchecked.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Finishing right after opening MainActivity removes the splash from the back stack, so
        // Back from MainActivity does not return here.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();

    }

    /*
     * Lấy dữ liệu từ file Json ở Server
     * */
    private void LoadDataFromServer() {
        //Check IMEI
        Config.IMEI = SharedPreference.get(this, Config.Keys.DEVICE, "");
        // Loads the account and catalogue data. A stored device id that is empty or "not_found" is
        // replaced by the Android ID and saved, so later runs send the same value as "t". The
        // reply's code "0" fills Config, CacheData and DataConfig and then runs showPopupUpdate;
        // "-1" runs checkVerification; any exception goes to checkLink(true).
        if (Config.IMEI.equals("") || Config.IMEI.equals("not_found")) {
            Config.IMEI = PermissionCheck.getAndroidID(this);
            SharedPreference.set(this, Config.Keys.DEVICE, Config.IMEI);
        }

        // Cleared here so that a retry from checkLink starts from empty lists instead of appending
        // to the earlier attempt.
        arrayListDetail.clear();
        arrDataDetail.clear();
        arrayListDetailMotodata.clear();

        try {
            HashMap<String, String> map = new HashMap<>();
            // The request carries the device id, the current language, Config.VERSION_APP and a
            // fixed device type string.
            map.put("t", Config.IMEI);
            map.put("language", Config.language);
            map.put("verApp", Config.VERSION_APP);
            map.put("typeDevice", "MotoScanPhoneAndroid");

            String linkUrl = Utils.getBackupLink("https://server.example/MOTOSCAN_TAB/getData.php");
            Config.mNetwork().post(linkUrl, map, null, new NetworkService.OnGetResult() {

                @Override
                public void result(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String code = Utils.getStringFromJSON(jsonObject, "code");
                        if (code.equals("0")) {        //Không bị lỗi và ID vẫn còn sử dụng
                            //Danh sách thông tin khách hàng
                            JSONArray arrCustomer = jsonObject.getJSONArray("infoCustomer");
                            // Only the first customer entry is read; an empty "infoCustomer" array
                            // throws and the whole reply is handled as a failure through
                            // checkLink(true).
                            JSONObject infoCustomer = arrCustomer.getJSONObject(0);
                            //Thông tin khách hàng
                            Config.infoCustomer.setName(infoCustomer.has("name") ? infoCustomer.getString("name") : "");
                            Config.infoCustomer.setAddress(infoCustomer.has("address") ? infoCustomer.getString("address") : "");
                            Config.infoCustomer.setCodeProduct(infoCustomer.has("codeProduct") ? infoCustomer.getString("codeProduct") : "");
                            Config.infoCustomer.setExpried(infoCustomer.has("expried") ? infoCustomer.getString("expried") : "");
                            Config.infoCustomer.setId(infoCustomer.has("id") ? infoCustomer.getString("id") : "");
                            Config.infoCustomer.setMacAddress(infoCustomer.has("macAddress") ? infoCustomer.getString("macAddress") : "");
                            Config.infoCustomer.setMacName(infoCustomer.has("codeProduct") ? infoCustomer.getString("codeProduct") : "");
                            Config.infoCustomer.setPhone(infoCustomer.has("phone") ? infoCustomer.getString("phone") : "");
                            // A missing "timeExpried" yields Integer.parseInt(""), which throws;
                            // so does any non-numeric value. Either way the catch below treats the
                            // reply as failed. A value such as "30" gives 30.
                            Config.infoCustomer.setTimeExpried(Integer.parseInt(infoCustomer.has("timeExpried") ? infoCustomer.getString("timeExpried") : ""));
                            Config.infoCustomer.setCompany(com.vallazo.dtdauto.motoscanphone.Utils.Utils.getStringFromJSON(infoCustomer, "company"));
                            Config.infoCustomer.setEmail(com.vallazo.dtdauto.motoscanphone.Utils.Utils.getStringFromJSON(infoCustomer, "email"));
                            Config.infoCustomer.setEnableLog(com.vallazo.dtdauto.motoscanphone.Utils.Utils.getStringFromJSON(infoCustomer, "enableLog"));

                            //Load lại ảnh
                            String ReloadImage = infoCustomer.has("ReloadImage") ? infoCustomer.getString("ReloadImage") : "";

                            //Check phiên bản
                            String versionCode = com.vallazo.dtdauto.motoscanphone.Utils.Utils.getStringFromJSON(infoCustomer, "versionCodePhone");
                            Config.versionMotoTab = com.vallazo.dtdauto.motoscanphone.Utils.Utils.getStringFromJSON(infoCustomer, "versionMototab");

                            // "1" clears the app cache before any new data is used; any other
                            // value, or a missing key, leaves it.
                            if (ReloadImage.equals("1")) {
                                com.vallazo.dtdauto.motoscanphone.Utils.Utils.deleteCache(SplashActivity.this);
                                Log.e(TAG, "result: ReloadImage");
                            }

                            // True whenever enableLog is non-empty, whatever its content.
                            Config.Check_LOG_APP = !Config.infoCustomer.getEnableLog().equals("");

                            //************************************************ Danh sách các hãng xe *************************************************//
                            JSONArray arrHang = jsonObject.getJSONArray("arrMotoTab");
                            // arrayListDetail is not cleared here but at the start of the method,
                            // so it collects the details of every brand in this loop.
                            lDocumentTab.clear();
                            for (int i = 0; i < arrHang.length(); i++) {
                                JSONObject objData = arrHang.getJSONObject(i);
                                DocumentObject objDocument = new DocumentObject();
                                objDocument.setImage(objData.has("icon") ? objData.getString("icon") : "");
                                objDocument.setName(objData.has("name") ? objData.getString("name") : "");
                                objDocument.setType(objData.has("type") ? objData.getString("type") : "");
                                // A missing "hexa" key falls back to "0" and gives 0; a present
                                // but non-numeric value throws and fails the whole reply.
                                objDocument.setHexaTypeCar(Integer.parseInt(objData.has("hexa") ? objData.getString("hexa") : "0"));

                                //Danh sách địa phương xe
                                arrDataDetail.clear();
                                // Each element comes back as a JSON string and is parsed again
                                // into a JSONObject below.
                                arrDataDetail.addAll(Utils.getArrayFromJSON(objData, "detail"));
                                for (int j = 0; j < arrDataDetail.size(); j++) {
                                    String detailModel = arrDataDetail.get(j);
                                    JSONObject objDetail = new JSONObject(detailModel);

                                    DetailVerhicleObject lDetail = new DetailVerhicleObject();
                                    lDetail.setEcmid(Utils.getStringFromJSON(objDetail, "ecmid").trim());
                                    lDetail.setFunction(Utils.getStringFromJSON(objDetail, "function").trim());
                                    lDetail.setName(Utils.getStringFromJSON(objDetail, "name").trim());
                                    lDetail.setIdCar(Utils.getStringFromJSON(objDetail, "idCar"));
                                    lDetail.setTypeOp(Utils.getStringFromJSON(objDetail, "typeOp"));
                                    lDetail.setExt(Utils.getStringFromJSON(objDetail, "ext"));
                                    // The parent brand's "type" is copied onto each detail so the
                                    // flattened list can still be filtered by brand.
                                    lDetail.setTypeCar(objData.has("type") ? objData.getString("type") : "");
                                    lDetail.setStrState(Utils.getStringFromJSON(objDetail, "state"));
                                    // These three parseInt calls have no default, so an empty or
                                    // missing "stateHexa", "hexa" or "typeHexe" throws and sends
                                    // the whole reply to checkLink(true).
                                    lDetail.setTypeStateHexa(Integer.parseInt(Utils.getStringFromJSON(objDetail, "stateHexa")));
                                    lDetail.setTypeVehivleHexa(Integer.parseInt(Utils.getStringFromJSON(objDetail, "hexa")));
                                    lDetail.setTypeHexa(Integer.parseInt(Utils.getStringFromJSON(objDetail, "typeHexe")));
                                    arrayListDetail.add(lDetail);
                                }
                                lDocumentTab.add(objDocument);
                            }
                            // Both lists are handed to Config.dataMotoTab only after every brand
                            // has been parsed.
                            Config.dataMotoTab.setlDocument(lDocumentTab);
                            Config.dataMotoTab.setlDetailVehicle(arrayListDetail);

                            //************************************************ Danh sách video *************************************************//
                            ArrayList<VideoModel> listVideo = new ArrayList<>();
                            JSONArray arrVideo = jsonObject.getJSONArray("video");
                            for (int i = 0; i < arrVideo.length(); i++ ){
                                JSONObject objVideo = arrVideo.getJSONObject(i);
                                Log.e(TAG, "objVideo: " + objVideo );
                                VideoModel videoModel = new VideoModel();
                                videoModel.setName(Utils.getStringFromJSON(objVideo, "title"));
                                videoModel.setLinkUrl(Utils.getStringFromJSON(objVideo, "url"));
                                listVideo.add(videoModel);
                            }
                            CacheData.getInstant().setArrVideo(listVideo);

                            //************************************************ Danh sách banner *************************************************//
                            JSONArray arrBanner = jsonObject.getJSONArray("banner");
                            ArrayList<VideoModel> listBanner = new ArrayList<>();
                            Log.e(TAG, "arrBanner: " + arrBanner );
                            for (int i = 0; i < arrBanner.length(); i++ ){
                                JSONObject objVideo = arrBanner.getJSONObject(i);
                                VideoModel videoModel = new VideoModel();
                                videoModel.setName(Utils.getStringFromJSON(objVideo, "title"));
                                videoModel.setLinkUrl(Utils.getStringFromJSON(objVideo, "link"));
                                videoModel.setImg(Utils.getStringFromJSON(objVideo, "img"));
                                listBanner.add(videoModel);
                            }
                            CacheData.getInstant().setArrBanner(listBanner);


                            //************************************************ Danh sách các hãng ô tô*************************************************
                            JSONArray arr = jsonObject.getJSONArray("arrMotoData");
                            // Cleared together before the loop so that a retry does not keep
                            // entries from an earlier attempt.
                            arrayListDetailMotodata.clear();
                            arrayListDetailDocument.clear();
                            lDocument.clear();
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject objData = arr.getJSONObject(i);
                                DocumentObject objDocument = new DocumentObject();
                                objDocument.setImage(objData.has("icon") ? objData.getString("icon") : "");
                                objDocument.setName(objData.has("name") ? objData.getString("name") : "");
                                objDocument.setType(objData.has("type") ? objData.getString("type") : "");
                                lDocument.add(objDocument);

                                //Danh sách địa phương xe
                                arrDataDetail.clear();
                                arrDataDetail.addAll(Utils.getArrayFromJSON(objData, "search"));
                                for (int j = 0; j < arrDataDetail.size(); j++) {
                                    String detailModel = arrDataDetail.get(j);
                                    JSONObject objDetail = new JSONObject(detailModel);

                                    DetailVerhicleObject lDetailMot = new DetailVerhicleObject();
                                    // The Vietnamese setting reads "name"; every other language
                                    // reads "name_en".
                                    if (Config.language.equals("vi")) {
                                        lDetailMot.setName(Utils.getStringFromJSON(objDetail, "name").trim());
                                    } else {
                                        lDetailMot.setName(Utils.getStringFromJSON(objDetail, "name_en").trim());
                                    }
                                    lDetailMot.setIdCar(Utils.getStringFromJSON(objDetail, "id"));
                                    // typeOp holds the raw "ext" value, while ext joins id and
                                    // extension: id "12" with ext "pdf" gives "12.pdf".
                                    lDetailMot.setTypeOp(Utils.getStringFromJSON(objDetail, "ext"));
                                    lDetailMot.setExt(Utils.getStringFromJSON(objDetail, "id") + "." + Utils.getStringFromJSON(objDetail, "ext"));
                                    lDetailMot.setTypeCar(objData.has("type") ? objData.getString("type") : "");
                                    arrayListDetailMotodata.add(lDetailMot);
                                }
                                // Called once per brand with the same list object, which has grown
                                // by that brand's entries each time; after the last brand it holds
                                // all of them.
                                Config.dataMotoTab.setlDetailVehicleMotodata(arrayListDetailMotodata);

                                //Document
                                arrDataDetail.clear();
                                // Same pattern as the "search" block, but fed from the "document"
                                // array into arrayListDetailDocument.
                                arrDataDetail.addAll(Utils.getArrayFromJSON(objData, "document"));
                                arrDataDetailDocument.clear();
                                for (int j = 0; j < arrDataDetail.size(); j++) {
                                    String detailModel = arrDataDetail.get(j);
                                    JSONObject objDetail = new JSONObject(detailModel);

                                    DetailVerhicleObject lDetailDocument = new DetailVerhicleObject();
                                    if (Config.language.equals("vi")) {
                                        lDetailDocument.setName(Utils.getStringFromJSON(objDetail, "name").trim());
                                    } else {
                                        lDetailDocument.setName(Utils.getStringFromJSON(objDetail, "name_en").trim());
                                    }
                                    lDetailDocument.setIdCar(Utils.getStringFromJSON(objDetail, "id"));
                                    lDetailDocument.setTypeOp(Utils.getStringFromJSON(objDetail, "ext"));
                                    lDetailDocument.setExt(Utils.getStringFromJSON(objDetail, "id") + "." + Utils.getStringFromJSON(objDetail, "ext"));
                                    lDetailDocument.setTypeCar(objData.has("type") ? objData.getString("type") : "");
                                    arrayListDetailDocument.add(lDetailDocument);
                                }
                                // Like the call above, this runs once per brand with the same
                                // growing list.
                                Config.dataMotoTab.setlVehicleMotodataDocument(arrayListDetailDocument);
                            }
                            Config.dataMotoTab.setlDocumentMotodata(lDocument);

                            // DataConfig is a shared instance, so its calculation list is emptied
                            // in place before being refilled; otherwise a retry would duplicate
                            // every entry.
                            DataConfig.getInstant().getlDataCalculation().clear();
                            JSONArray arrCal = jsonObject.getJSONArray("arrCalculation");
                            for (int i = 0; i < arrCal.length(); i++) {
                                JSONObject objData = arrCal.getJSONObject(i);
                                CalculationModel calculationModel = new CalculationModel();
                                // Unlike the fields above, these use getString with no fallback,
                                // so any missing key in a calculation or its "detail" items fails
                                // the whole reply.
                                calculationModel.setTitle(objData.getString("title"));
                                calculationModel.setContent(objData.getString("content"));
                                calculationModel.setIconLink(objData.getString("img"));
                                calculationModel.setPosition(objData.getString("position"));
                                JSONArray arrItem = objData.getJSONArray("detail");
                                ArrayList<CalculationModelItem> arrayListItem = new ArrayList<>();
                                for (int j = 0; j < arrItem.length(); j++) {
                                    JSONObject objItem = arrItem.getJSONObject(j);
                                    CalculationModelItem calculationModelItem = new CalculationModelItem();
                                    calculationModelItem.setOption(objItem.getString("option"));
                                    calculationModelItem.setTitle(objItem.getString("title"));
                                    arrayListItem.add(calculationModelItem);
                                }
                                calculationModel.setArrayList(arrayListItem);
                                DataConfig.getInstant().getlDataCalculation().add(calculationModel);
                            }

                            // Runs last so all shared data is filled before the version check,
                            // which may open MainActivity.
                            showPopupUpdate(versionCode);
                        } else if (code.equals("-1")) {
                            checkVerification();
                        }
                        // Re-arms checkLink's single retry after any reply that parsed without an
                        // exception, whatever its code.
                        Config.isBackupLink = true;
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        // Parsing or processing failed; checkLink(true) either retries the whole
                        // load once or shows the connection error.
                        checkLink(true);
                    }
                }
            });
        } catch (Exception e) {
            DebugLog.loge(e);
            // Building or sending the request threw before any reply arrived.
            checkLink(true);
        }
    }

    /**
     * Config.isBackupLink works as a one-shot retry token. When true it is set false and the
     * failed step is repeated: status true reruns LoadDataFromServer, false reruns
     * checkVerification. When it is already false the error popup is shown. Example: a first
     * failure with the token true retries; if that retry also fails, the token is false and the
     * popup appears.
     */
    public void checkLink(Boolean status) {
        Log.e(TAG, "checkLink: " + ( Config.isBackupLink  ? "true" : "false"));
        if (Config.isBackupLink) {
            Config.isBackupLink = false;
            if (status) {
                LoadDataFromServer();
            } else {
                checkVerification();
            }
        } else {
            UtilDialog.showPupupPublic(this, true, getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    // Finishing and starting the same intent relaunches the splash as a new
                    // instance, so onCreate and the whole permission and load chain run again.
                    SplashActivity.this.finish();
                    startActivity(getIntent());
                }
            });
        }
    }

    /**
     * Shows the language popup first; after it closes, a device without a saved VERIFICATION value
     * must enter a code, while one that already has it goes straight to registration.
     */
    private void checkVerification() {
        UtilDialog.showPupupLanguage(SplashActivity.this, new UtilDialog.CallBackPublic() {
            @Override
            public void callback() {
                tvBottom.setText(getString(R.string.Copyright));
                if (SharedPreference.get(SplashActivity.this, Config.Keys.VERIFICATION, "").equals("")) {
                    UtilDialog.showPupupVerification(SplashActivity.this, new UtilDialog.Verification() {
                        @Override
                        public void verification(String code, ProgressBar loadding, Dialog mDialogShowPublic) {
                            // The code typed in the dialog is sent together with the device id.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("t", Config.IMEI);
                            map.put("code", code);

                            String linkUrl = Utils.getBackupLink("https://server.example/MOTOSCAN_TAB/verification.php");
                            Config.mNetwork().post(linkUrl, map, null, new NetworkService.OnGetResult() {

                                @Override
                                public void result(String data) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(data);
                                        Log.e("loadDataUsageHistory", "result: " + jsonObject);
                                        String code = Utils.getStringFromJSON(jsonObject, "code");
                                        // The dialog is closed as soon as the reply parses as
                                        // JSON, before its code is checked.
                                        mDialogShowPublic.dismiss();
                                        if (code.equals("0")) {        //Mã xác thực hợp lệ
                                            // Saving "1" makes later runs skip the code entry and
                                            // go straight to the registration popup.
                                            SharedPreference.set(SplashActivity.this, Config.Keys.VERIFICATION, "1");
                                            showPopupRegister();
                                        } else {
                                            // A rejected code shows a message whose button closes
                                            // the activity without restarting it.
                                            UtilDialog.showPupupPublic(SplashActivity.this, true, getString(R.string.verification_2), "", new UtilDialog.CallBackPublic() {
                                                @Override
                                                public void callback() {
                                                    SplashActivity.this.finish();
                                                }
                                            });
                                        }
                                        // Re-arms checkLink's single retry after a reply that
                                        // parsed.
                                        Config.isBackupLink = true;
                                    } catch (Exception e) {
                                        // A parse failure goes to checkLink(false), whose retry
                                        // starts again from checkVerification's language popup.
                                        checkLink(false);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    showPopupRegister();
                }
            }
        });
    }

    /**
     * Compares the installed version code with the server's number. Example: installed 25 and
     * server "27" shows the update popup; "25" or lower goes straight to joinMain. A non-numeric
     * or empty value throws here, and since this runs inside the load callback's try, it ends in
     * checkLink(true).
     */
    private void showPopupUpdate(String versionApp) {
        if (com.vallazo.dtdauto.motoscanphone.Utils.Utils.getVersionCode(this) < Integer.parseInt(versionApp)) {
            UtilDialog.showPupupPublicTwoButton(this, true, getString(R.string.popup_TVUpdate), getString(R.string.btn_dimiss2), getString(R.string.btn_update), new UtilDialog.CallBackPublicTwoButton() {
                @Override
                public void prev() {
                    // The dismiss button continues into the app on the old version.
                    joinMain();
                }

                @Override
                public void next() {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vallazo.dtdauto.motoscanphone"));
                    // Opening the store page can fail when no app handles the intent; the failure
                    // is only logged and the splash closes either way.
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        DebugLog.loge(e);
                    }
                    SplashActivity.this.finish();
                }
            });
        } else {
            joinMain();
        }
    }

    /**
     * The register dialog's values are posted as t, name, company, phone, email, andress and
     * product. Code "0" moves on to the activation popup with the same values; any other code, or
     * any exception, shows the connection error whose button restarts the splash.
     */
    private void showPopupRegister() {
        UtilDialog.showPupupRegister(this, new UtilDialog.Register() {

            @Override
            public void SenMail(String Name, String Copany, String Phone, String Email, String Andress, String edtProduct, Dialog mDialog, ProgressBar progressBar) {
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("t", Config.IMEI);
                    map.put("name", Name);
                    map.put("company", Copany);
                    map.put("phone", Phone);
                    map.put("email", Email);
                    map.put("andress", Andress);
                    map.put("product", edtProduct);

                    String linkUrl = Utils.getBackupLink("https://server.example/MOTOSCAN_TAB/createAccount.php");
                    Config.mNetwork().post(linkUrl, map, null, new NetworkService.OnGetResult() {

                        @Override
                        public void result(String data) {
                            try {
                                // Dismissed before parsing so the dialog closes even when the
                                // reply cannot be read; the catch dismisses it as well.
                                mDialog.dismiss();
                                JSONObject jsonObject = new JSONObject(data);
                                String code = com.vallazo.dtdauto.motoscanphone.Utils.Utils.getStringFromJSON(jsonObject, "code");
                                if (code.equals("0")) {        //Tạo tài khoản thành công
                                    showPopupActive(Name, Copany, Phone, Email, Andress, edtProduct);
                                } else {
                                    UtilDialog.showPupupPublic(SplashActivity.this, true, getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                                        @Override
                                        public void callback() {
                                            SplashActivity.this.finish();
                                            startActivity(getIntent());
                                        }
                                    });
                                }
                                Log.e(TAG, "result: " + data);
                                // Reached only when no exception was thrown; the catch below hides
                                // the progress bar itself.
                                progressBar.setVisibility(View.GONE);
                            } catch (Exception e) {
                                Log.e(TAG, "Exception 1: " + e);
                                mDialog.dismiss();
                                progressBar.setVisibility(View.GONE);
                                UtilDialog.showPupupPublic(SplashActivity.this, true, getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                                    @Override
                                    public void callback() {
                                        SplashActivity.this.finish();
                                        startActivity(getIntent());
                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    // Covers failures while building or sending the request, before any reply.
                    Log.e(TAG, "Exception 2: " + e);
                    mDialog.dismiss();
                    progressBar.setVisibility(View.GONE);
                    UtilDialog.showPupupPublic(SplashActivity.this, true, getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {
                            SplashActivity.this.finish();
                            startActivity(getIntent());
                        }
                    });
                }

            }
        });
    }

    private void showPopupActive(String Name, String Copany, String Phone, String Email, String
            Andress, String edtProduct) {
        // Set before the popup so that returning from the scanner activity does not make onResume
        // rerun the permission and loading chain.
        checkOutFuncScanQRCode = false;

        UtilDialog.showPupupActiveInfo(this, Name, Copany, Phone, Email, Andress, edtProduct, new UtilDialog.CallBackPublic() {
            @Override
            public void callback() {
                // The scanner is set to accept Config.ALL_TYPE, use camera 0, stay silent and skip
                // the barcode image; initiateScan starts it for a result that comes back to
                // onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(SplashActivity.this);
                integrator.setDesiredBarcodeFormats(Config.ALL_TYPE);
                integrator.setPrompt("Scan");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setBarcodeImageEnabled(false);
                integrator.initiateScan();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled Bluetooth prompt closes the splash; an accepted one falls through, is not
        // recognised as a scan result and goes to super.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_CANCELED) {
            finish();
            return;
        }
        // parseActivityResult returns null for any request code that is not the scanner's, which
        // routes other results to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Contents are null when the user leaves the scanner without a code; nothing more
            // happens, and the flag set in showPopupActive keeps onResume from restarting the
            // chain.
            if (result.getContents() != null) {
                Log.e("TAG", "onActivityResult: " + result.getContents());
                com.vallazo.dtdauto.motoscanphone.Utils.Utils.setActiveLicence(this, result.getContents(), new CallbackResultApi() {
                    @Override
                    public void responseAPI(String res, int code) {
                        // -10 shows the connection error with an empty callback, leaving the
                        // splash open as it is.
                        if (code == -10) {
                            UtilDialog.showPupupPublic(SplashActivity.this, true, getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                                @Override
                                public void callback() {
                                }
                            });
                        } else if (code == 0) {
                            // A code of 0 shows the success message, then restarts the splash so
                            // the full load runs again in a fresh instance.
                            UtilDialog.showPupupPublic(SplashActivity.this, true, getString(R.string.popup_activedone), "", new UtilDialog.CallBackPublic() {
                                @Override
                                public void callback() {
                                    SplashActivity.this.finish();
                                    startActivity(getIntent());
                                }
                            });
                        } else {
                            // Any other code shows the failure message and restarts the splash in
                            // the same way.
                            UtilDialog.showPupupPublic(SplashActivity.this, true, getString(R.string.popup_activefail), "", new UtilDialog.CallBackPublic() {
                                @Override
                                public void callback() {
                                    SplashActivity.this.finish();
                                    startActivity(getIntent());
                                }
                            });
                        }
                    }
                });
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
