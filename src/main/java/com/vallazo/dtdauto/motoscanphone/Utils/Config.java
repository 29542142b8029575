package com.vallazo.dtdauto.motoscanphone.Utils;

import com.google.zxing.integration.android.IntentIntegrator;
import com.nmd.utility.NetworkService;
import com.vallazo.dtdauto.motoscanphone.BuildConfig;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.CalculationModel;
import com.vallazo.dtdauto.motoscanphone.base.BaseActivity;
import com.vallazo.dtdauto.motoscanphone.model.DataMotoTab;
import com.vallazo.dtdauto.motoscanphone.model.InfoCustomer;
import com.vallazo.dtdauto.motoscanphone.model.InforStatic;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;

import java.util.Collection;

/**
 * App-wide state shared by the screens: the customer record and lists loaded at start, the
 * connection and routing state of the dongle, the current vehicle and menu selection, and the
 * preference keys.
 */
public class Config {

    /** Preference keys (SharedPreference get/set); each value is its own name. */
    public static class Keys {
        public static final String BITMAP_AVATAR = "BITMAP_AVATAR";
        public static final String DEVICE = "DEVICE";
        public static final String DIMISS_ADJUST_1 = "DIMISS_ADJUST_1";
        public static final String DIMISS_CKPHALL_1 = "DIMISS_CKPHALL_1";
        public static final String DIMISS_DLC_1 = "DIMISS_DLC_1";
        public static final String DIMISS_DLC_2 = "DIMISS_DLC_2";
        public static final String DIMISS_DeleteKEYID = "DIMISS_DeleteKEYID";
        public static final String DIMISS_ECUTESTER_1 = "DIMISS_ECUTESTER_1";
        public static final String DIMISS_ECUTESTER_2 = "DIMISS_ECUTESTER_2";
        public static final String DIMISS_ECUTESTER_3 = "DIMISS_ECUTESTER_3";
        public static final String DIMISS_IACV_1 = "DIMISS_IACV_1";
        public static final String DIMISS_MAIN_SETTING = "DIMISS_MAIN_SETTING";
        public static final String DIMISS_ODO_1 = "DIMISS_ODO_1";
        public static final String DIMISS_ODO_2 = "DIMISS_ODO_2";
        public static final String DIMISS_ODO_3 = "DIMISS_ODO_3";
        public static final String DIMISS_ODO_4 = "DIMISS_ODO_4";
        public static final String DIMISS_RELOADECM_1 = "DIMISS_RELOADECM_1";
        public static final String DIMISS_RELOADECM_2 = "DIMISS_RELOADECM_2";
        public static final String DIMISS_REPLACEIMMO_1 = "DIMISS_REPLACEIMMO_1";
        public static final String DIMISS_RESETIMMO_1 = "DIMISS_RESETIMMO_1";
        public static final String DIMISS_ReadECMID = "DIMISS_ReadECMID";
        public static final String DIMISS_ReadIDIC = "DIMISS_ReadIDIC";
        public static final String DIMISS_ReadIDIC_1 = "DIMISS_ReadIDIC_1";
        public static final String DIMISS_SCUTESTER_1 = "DIMISS_SCUTESTER_1";
        public static final String DIMISS_SENSOR_1 = "DIMISS_SENSOR_1";
        public static final String DIMISS_ScuProgramming = "DIMISS_ScuProgramming";
        public static final String DIMISS_UPDATEECM_1 = "DIMISS_UPDATEECM_1";
        public static final String HARDWARE_UPDATE = "HARDWARE_UPDATE";
        public static final String LANGUAGE = "LANGUAGE";
        public static final String SCREEN_WIDTH = "SCREEN_WIDTH";
        public static final String VERIFICATION = "VERIFICATION";
    }

    /** The running activity's NetworkService (every activity is a BaseActivity and makes one). */
    public static NetworkService mNetwork() {
        return BaseActivity.getInstance().mNetwork;
    }

    // Versions and ids
    public static final String VERSION_APP = BuildConfig.VERSION_NAME;
    /** Device id sent to the server: pref DEVICE, else the Android ID (set by SplashActivity). */
    public static String IMEI = "";
    public static String language = "vi";
    public static String versionHardware = "";
    public static String versionMotoTab = "";
    public static String versionMotoTab1 = "";

    // Data loaded from the server
    public static InfoCustomer infoCustomer = new InfoCustomer();
    public static DataMotoTab dataMotoTab = new DataMotoTab();
    public static InforStatic inforStatic = new InforStatic();
    public static MotoTabOption motoTabOptionHistory = new MotoTabOption();
    public static CalculationModel adjustCalculationModel = new CalculationModel();
    public static com.vallazo.dtdauto.motoscanphone.model.ItemUsageHistory ItemUsageHistory;
    public static String linkIconOption = "https://server.example/MOTOSCAN_TAB/listVehicle/icon/iconOption/";
    public static String[] arrLanguageName = new String[0];
    public static String[] arrLanguageImage = new String[0];
    public static String[] arrLanguageID = new String[0];

    // Server link choice: true = the primary link; false = its single retry on the backup link
    public static boolean isBackupLink = true;
    public static boolean isReloadImage = false;

    // Dongle connection and the screen that receives its data
    public static boolean checkConnect = false;
    /** Opens the diagnostic functions without a connected dongle; off, so the gates stay in force. */
    public static final boolean TEST_NOT_CONNECT = false;
    /** Receiver name while the exit probe (CheckOutFunction) waits for the dongle's EXIT. */
    public static final String CHECK_OUT_FUNCTION = "CHECK_OUT_FUNCTION";
    public static String SELECT_RECEIVER_DATA = "";
    public static String theLastReceiverData = "";

    // Menu and vehicle selection
    public static String MAIN_OPTION = "MAIN";
    public static String isSystemEngine = "";
    public static String systemData = "";
    public static String systemData1 = "";
    public static String systemData2 = "";
    public static boolean isHideMenu = false;
    public static boolean BackLayoutScan = false;
    public static boolean isFuncHistory = false;
    public static boolean isDimissStartCDNC = false;
    public static boolean isCortana = false;

    // Log panel
    public static boolean Check_LOG_APP = false;
    public static String LOG_APP = "";

    // Motodata
    public static int btCountDown = 0;
    public static String nameMotoPinECM = "";
    public static int checkClickPinECM = 0;
    public static int checkConsecutive = 0;
    public static int posClickPinECM = 0;
    public static long timeClickPinECM = 0;

    /** All barcode formats for the QR activation scan (zxing: null = all formats). */
    public static final Collection<String> ALL_TYPE = IntentIntegrator.ALL_CODE_TYPES;
}
