package com.vallazo.dtdauto.motoscanphone.Utils;

import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Background server calls whose replies only go to the log: the outside temperature at a position
 * (the same weather service the ECU tester asks) and the report of the app and dongle versions.
 */
public class Network {

    /** Asks the weather service for the current temperature at the position and logs it. */
    public static void getTMT(double latitude, double longitude) {
        try {
            HashMap<String, String> params = new HashMap<>();
            Config.mNetwork().get("http://api.weatherstack.com/current?access_key=YOUR_WEATHERSTACK_ACCESS_KEY&query=" + latitude + ", " + longitude,
                    params, new NetworkService.OnGetResult() {
                        @Override
                        public void result(String output) {
                            try {
                                JSONObject json = new JSONObject(output);
                                if (json.optString("success").equals("false")) {
                                    DebugLog.loge("getTMT: " + output);
                                    return;
                                }
                                JSONObject location = json.getJSONObject("location");
                                JSONObject current = json.getJSONObject("current");
                                DebugLog.logi("getTMT: " + location.optString("name") + ", " + location.optString("country")
                                        + ": " + current.getString("temperature") + " (" + current.optString("observation_time") + ")");
                            } catch (Exception e) {
                                DebugLog.loge(e);
                            }
                        }
                    });
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Reports the app version and date and the dongle's firmware version and date (read from its
     * MTB reply) for this device to the server, which records them; the reply code is logged.
     */
    public static void checkVersion(String verApp, String verAppDate, String verHardware, String dateHardware) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("t", Config.IMEI);
            params.put("verApp", verApp);
            params.put("verAppDate", verAppDate);
            params.put("verHardware", verHardware);
            params.put("dateHardware", dateHardware);
            Config.mNetwork().post("https://server.example/MOTOSCAN_TAB/checkVersion.php", params, null, new NetworkService.OnGetResult() {
                @Override
                public void result(String output) {
                    try {
                        DebugLog.logi("checkVersion: code " + new JSONObject(output).optString("code"));
                    } catch (Exception e) {
                        DebugLog.loge(e);
                    }
                }
            });
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }
}
