/*
 * Decodes a signal whose colour alternates into two-digit error codes. checking receives
 * timestamped colour samples, and checkTime turns colour changes into on-pulse and off-gap
 * durations. checkError counts long and short on-pulses between long off-gaps and reports each
 * count and each finished code through OnResult. Decoding state is kept in fields across calls
 * until init clears it. Measured durations are also appended to a text log in builder, which
 * saveLog writes to external storage and uploads.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.nmd.utility.UtilLibs;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ErrorUtils {
    /**
     * Colour of the previous sample; it is empty only before the first sample after construction
     * or init, which checkTime treats as the start.
     */
    private String preColor = "";
    /**
     * checkTime0 marks the start of the current phase; checkTime1 is the time of the latest sample
     * that repeated the previous colour, so durations end at the last repeated sample rather than
     * at the colour change.
     */
    private long checkTime0, checkTime1;
    /**
     * Stays false until an off gap longer than timeOff is seen, so pulses before the first long
     * gap are not counted.
     */
    private boolean checkBegin = false;
    /**
     * Finished codes in order of completion; "00" is never added.
     */
    private ArrayList<String> arrErrorCode = new ArrayList<>();
    /**
     * Millisecond thresholds that checkError sets from type on every call; on pulses up to timeOn
     * count as short.
     */
    private long timeOn;
    private long timeOff;
    private String type = "HONDA";
    private StringBuilder builder = new StringBuilder();
    protected static MediaPlayer mp;
    protected static String beepsoul = "abc";

    /**
     * onProgress gets the current long-then-short count string and the finished codes, ping gets
     * the gap between two consecutive same-colour samples, and onError fires when one colour has
     * lasted over 8000 ms since checkTime0.
     */
    public interface OnResult {
        void onProgress(String code, ArrayList<String> arrayList);

        void ping(long check);

        void onError();
    }

    OnResult callback;
    private Context context;

    public ErrorUtils(Context context, OnResult callback) {
        super();
        this.context = context;
        this.callback = callback;
    }

    /**
     * Resets the decoding counters and the log so a new session for the given make starts from the
     * first sample again; timeCountFlag keeps its value.
     */
    public void init(String type) {
        this.type = type;
        checkBegin = false;
        preColor = "";
        checkTime0 = 0;
        checkTime1 = 0;
        arrErrorCode = new ArrayList<String>();
        countErrorShort = 0;
        countErrorLong = 0;
        this.timeCount = 0;
        builder = new StringBuilder();
    }

    /**
     * colorName is the colour that counts as on; a message that does not split into exactly three
     * parts is ignored and leaves preColor unchanged.
     */
    public void checking(String msg, String colorName) {
        String time = "", color = "";
        // message format: <id>_==_<color>_==_<time>
        String[] strArrTmp = UtilLibs.splitComme(msg, "_==_");
        if (strArrTmp.length == 3) {
            color = strArrTmp[1];
            time = strArrTmp[2];
            checkTime(color, preColor, colorName, time);
            preColor = color;
        }
    }

    /**
     * Time of the most recent colour change, used to measure how long an off gap lasted.
     */
    private long timeCount;

    private void checkTime(String color, String preColor, String colorOn, String time) {
        // First sample: timing starts here and the current counts are reported.
        if (preColor.length() == 0) {
            checkTime0 = UtilLibs.checkLongValue(time);
            if (callback != null) {
                callback.onProgress(String.valueOf(countErrorLong) + String.valueOf(countErrorShort), arrErrorCode);
            }
        } else if (color.equals(preColor)) {
            long tmp = checkTime1;
            checkTime1 = UtilLibs.checkLongValue(time);
            if (tmp > 0) {
                DebugLog.logi("ping: " + (checkTime1 - tmp));
            }
            if (callback != null && tmp > 0) {
                callback.ping(checkTime1 - tmp);
            }
            long dre = checkTime1 - checkTime0;
            if (tmp > 0) {
                DebugLog.logi("checkTime0: " + dre);
            }
            // A phase longer than 8 seconds is reported as an error, but timing continues.
            if (dre > 8000) {
                if (callback != null) {
                    callback.onError();
                }
            }
        } else if (color.equals(colorOn)) {
            long dre = checkTime1 - timeCount;
            // Gaps of 100 ms or less are treated as noise; timeCountFlag goes false so the
            // following switch away from on counts no pulse.
            if(dre > 100){
                checkError(dre, false);
                checkTime0 = UtilLibs.checkLongValue(time);
                timeCount = UtilLibs.checkLongValue(time);
                timeCountFlag = true;
                Log.e("Checkerror ON", "");
            }else{
                timeCount = UtilLibs.checkLongValue(time);
                timeCountFlag = false;
                Log.e("Checkerror ON eror", "");
            }


        } else {
            long dre = checkTime1 - checkTime0;
            if (timeCountFlag && dre > 0) {
                checkError(dre, true);
                checkTime0 = UtilLibs.checkLongValue(time);
                Log.e("Checkerror OFF eror", "");
            }
            timeCount = UtilLibs.checkLongValue(time);
        }
    }
    /**
     * Set false by a noise-length gap; it blocks counting of the next on pulse.
     */
    private Boolean timeCountFlag = true;

    private int countErrorShort = 0;
    private int countErrorLong = 0;

    /**
     * check0 true means dre is an on-pulse length; false means it is an off-gap length.
     */
    private void checkError(long dre, boolean check0) {
        type.equals("HONDA");
        if (type.equals("HONDA")) {
            timeOff = 2000;
            timeOn = 800;
        } else if (type.equals("YAMAHA")) {
            timeOff = 2500;
            timeOn = 600;
        } else {
            timeOff = 2000;
            timeOn = 600;
        }
        recordLog("\n" + (check0 ? "ERROR: " : "OTHER: ") + dre + "ms" + "\n");
        // Before decoding starts, only off gaps matter; for HONDA a 2100 ms gap exceeds 2000 and
        // starts decoding, while on pulses are ignored.
        if (!checkBegin) {
            if (!check0) {
                Log.e("Checkerror checkBegin", String.valueOf(dre));
                if (dre > timeOff) {
                    checkBegin = true;
                }
            }
        } else {

            // With HONDA's 800 ms limit, a 700 ms pulse counts as short and a 1200 ms pulse as
            // long.
            if (check0) {
                if (dre <= timeOn) {
                    Log.e("Checkerror : short", String.valueOf(dre));
                    countErrorShort++;
                } else {
                    Log.e("Checkerror : long", String.valueOf(dre));
                    countErrorLong++;
                }
                if (callback != null) {
                    callback.onProgress(String.valueOf(countErrorLong) + String.valueOf(countErrorShort), arrErrorCode);
                }
            } else {
                Log.e("Checkerror : off", String.valueOf(dre));
                // An off gap above a fixed 2000 ms, whatever the type, ends the current code.
                if (dre > 2000) {
                    if (arrErrorCode == null) {
                        arrErrorCode = new ArrayList<String>();
                    }
                    // Long count followed by short count, so 1 long and 2 short give "12".
                    String errorCode = String.valueOf(countErrorLong) + String.valueOf(countErrorShort);
                    if (!errorCode.equals("00")) {
                        arrErrorCode.add(errorCode);
                    }
                    countErrorShort = 0;
                    countErrorLong = 0;

                    recordLog("\nerrorCode: " + errorCode + "\n");
                    if (callback != null) {
                        // The counters were just reset, so this reports "00" together with the
                        // updated list.
                        callback.onProgress(String.valueOf(countErrorLong) + String.valueOf(countErrorShort), arrErrorCode);
                    }
                }
            }

        }
    }

    /**
     * Adds the device info header only while the log is empty.
     */
    public void createLog() {
        if (builder.toString().length() == 0) {
            builder.append(UtilLibs.getInfoDevices(context)).append('\n');
        }
    }

    public void recordLog(String str) {
        // createLog runs first so the header precedes the first entry; entries are then separated
        // by newlines.
        createLog();
        if (builder.toString().length() > 0) {
            builder.append("\n");
        }
        builder.append(str);
    }

    /**
     * Entry shape is type, error and time joined by "_+_", followed by the current date and time;
     * the parameter type shadows the field.
     */
    public void recordLog(String type, String error, long time) {
        createLog();
        if (builder.toString().length() > 0) {
            builder.append("\n");
        }
        builder.append(type + "_+_" + error + "_+_" + time + " (" + UtilLibs.getDateTime(System.currentTimeMillis(), "dd_MM_yyyy_HH_mm_ss") + ")");
    }

    public void saveLog(final NetworkService networkService) {
        // Nothing is written or sent for an empty log; builder is not cleared afterwards, so a
        // later call saves the same text again plus any new entries.
        if (builder.toString().length() > 0) {
            try {
                final int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                String modelName = Build.MODEL;
                final String path = Environment.getExternalStorageDirectory().getPath() +
                        File.separator + "data0" + File.separator + "ColorPicker";
                File dir = new File(path);
                if (!dir.exists()) {
                    // mkdir creates only the last directory level.
                    dir.mkdir();
                }
                // The name joins the device model with spaces replaced, the app version code, the
                // make and a timestamp to the second, so saves in different seconds get distinct
                // files.
                final String filename = modelName.replaceAll(" ", "_") + "_" + versionCode + "_" + type + "_" + UtilLibs.getDateTime(System.currentTimeMillis(), "dd_MM_yyyy__HH_mm_ss") + ".txt";
                UtilLibs.writeToFileInSDCard(path, filename, builder.toString());
                HashMap<String, String> map = new HashMap<>();
                map.put("filename", filename);
                final File filelog = new File(path, filename);
                HashMap<String, File> map2 = new HashMap<String, File>();
                map2.put("file", filelog);
                // Sends the filename as a form field and the file as an upload part; the callback
                // runs once the response arrives.
                networkService.post("https://upload.example/MOTODATA_MOBILE/log/log/uploadfile.php",
                        map, map2, null,
                        new NetworkService.OnGetResult() {

                            @Override
                            public void result(String json) {
                                DebugLog.loge("response:\n" + json);
                                try {
                                    JSONObject data = new JSONObject(json);
                                    String code = Utils.getStringFromJSON(data, "code");
                                    // Only a code of "1" deletes the local file; any other reply
                                    // or a parse failure keeps it on storage.
                                    if (code.equals("1")) {
                                        filelog.delete();
                                    }
                                } catch (Exception ex) {
                                    DebugLog.loge(ex);
                                }
                            }
                        });
            } catch (Exception ex) {
                DebugLog.loge(ex);
            }
        }

    }

}
