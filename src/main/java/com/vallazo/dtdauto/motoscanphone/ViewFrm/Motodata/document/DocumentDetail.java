/*
 * Shows a list of documents or videos for one vehicle and opens the one the user taps. For the
 * VIDEO kind, initData builds the list from videos already held in CacheData. For any other kind,
 * it posts the vehicle id and app settings to a server and builds the list from the returned
 * document array. Both paths fill lDetailDetail and hand it to the adapter, whose taps come back
 * through callback, which opens a video player, a PDF viewer or a sensor-diagram layout on
 * MainActivity. A failed request is retried at most once, and only while the shared
 * Config.isBackupLink flag is true.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.document;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.CacheData;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.VideoModel;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.MainTaiLieuAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DocumentObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class DocumentDetail extends FrameLayout implements  View.OnClickListener, MainTaiLieuAdapter.CallbackDoc{
    private Context context;
    private MainActivity activity;
    private View rootView;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;
    @BindView(R.id.listView)
    RecyclerView recyclerview;

    MainTaiLieuAdapter adapter;
    /**
     * Vehicle id and type from the last initData call; callback forwards both to the
     * SearchSensorDiagram layout.
     */
    String idCar;
    String typeCar;
    /**
     * Kind of list shown, set by initData. callback compares it with VIDEO and FUNCTION, so
     * initData must run before any tap or this is still null.
     */
    String isDocument;
    /**
     * List handed to the adapter. initData clears it first, so each call, including a retry,
     * rebuilds it from scratch instead of appending to the previous list.
     */
    ArrayList<DocumentObject> lDetailDetail = new ArrayList<>();
    /**
     * Raw JSON strings of the server's document array, each parsed into one DocumentObject.
     */
    ArrayList<String> arrData = new ArrayList<>();
    /**
     * Only the adapter's initial list; later content reaches the adapter through changeData with
     * lDetailDetail.
     */
    ArrayList<DocumentObject> lDocument = new ArrayList<>();
    public DocumentDetail(Context context) {
        super(context);
        this.context = context;
        // The cast means this view can only be built with a MainActivity as its context; any other
        // Context throws ClassCastException.
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_listview, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // frameMain and recyclerview are only assigned through their @BindView annotations, so
        // binding must come before the lines that use them.
        ViewBinder.bind(rootView, this);
        frameMain.setOnClickListener(this);

        adapter = new MainTaiLieuAdapter(lDocument, activity, this);
        recyclerview.setHasFixedSize(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);

    }

    public void clearData() {
    }

    public void initData(String typeCar, String _id, String isDocument) {
        this.idCar = _id;
        this.typeCar = typeCar;
        // The same view is refilled by each initData call, so it is scrolled back to the top
        // rather than keeping the previous offset.
        recyclerview.scrollToPosition(0);
        this.isDocument = isDocument;
        lDetailDetail.clear();
        if (isDocument.equals("VIDEO")) {
            // Each cached video becomes a DocumentObject whose type field carries the video link
            // and whose image is a fixed video icon; callback later passes that type field to
            // showVideo.
            for (int i = 0; i < CacheData.getInstant().getArrVideo().size(); i++) {
                VideoModel video = (VideoModel) CacheData.getInstant().getArrVideo().get(i);
                DocumentObject videoTmp = new DocumentObject();
                videoTmp.setName(video.getName());
                videoTmp.setType(video.getLinkUrl());
                videoTmp.setImage("https://docs.example//MOTOSCAN_TAB/listVehicle/icon/iconMain/ic_" + "video" +".png");
                lDetailDetail.add(videoTmp);
            }
            adapter.changeData(lDetailDetail);
        } else {
            // The loading indicator is switched off on every outcome below: success, a nonzero
            // code, or either exception.
            activity.showLoadding(true);
            try {
                HashMap<String, String> header = new HashMap<>();
                header.put("t", Config.IMEI);
                header.put("id", _id);
                header.put("app", "MOTODATA");
                header.put("language", Config.language);
                header.put("verApp", Config.VERSION_APP);
                header.put("verDocument", "1");

                // The endpoint passes through Utils.getBackupLink; the retry paths below clear
                // Config.isBackupLink before calling initData again.
                String url = Utils.getBackupLink("https://docs.example/MOTOSCAN_TAB/getData.php");
                Config.mNetwork().post(url, header, null, new NetworkService.OnGetResult() {
                    @Override
                    public void result(String result) {
                        try {
                            // A fixed character sequence is removed from the response before
                            // parsing; any parse or field error falls to the catch below.
                            JSONObject jsonObject = new JSONObject(result.replace("ï»¿", ""));
                            // Only code "0" counts as success; any other code shows the
                            // connection-error popup, whose callback backs out of this screen.
                            if (Utils.getStringFromJSON(jsonObject, "code").equals("0")) {
                                arrData.clear();
                                arrData.addAll(Utils.getArrayFromJSON(jsonObject, "document"));
                                ArrayList<DocumentObject> ldoc = new ArrayList<>();
                                for (int i = 0; i < arrData.size(); i++) {
                                    String item = arrData.get(i);
                                    JSONObject obj = new JSONObject(item);
                                    DocumentObject d = new DocumentObject();
                                    d.setName(Utils.getStringFromJSON(obj, "name"));
                                    // The server's pdf field goes into type. callback opens it as
                                    // a PDF when it contains ".pdf" and otherwise passes it to the
                                    // SearchSensorDiagram layout.
                                    d.setType(Utils.getStringFromJSON(obj, "pdf"));
                                    d.setImage("https://docs.example//MOTOSCAN_TAB/listVehicle/icon/iconMain/ic_" + "book" +".png");
                                    lDetailDetail.add(d);
                                }
                                adapter.changeData(lDetailDetail);

                                activity.showLoadding(false);
                            } else {
                                activity.showLoadding(false);
                                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                                    @Override
                                    public void callback() {
                                        activity.onBackPressed();
                                    }
                                });
                            }
                            // Any response that parses, whether success or an error code, sets the
                            // flag back to true, so the next failure gets its one retry again.
                            Config.isBackupLink = true;
                        } catch (Exception e) {
                            DebugLog.loge(e);
                            activity.showLoadding(false);
                            // With the flag true, it is cleared and initData runs again. If the
                            // retry also fails, it finds the flag false and ends in the popup, so
                            // each failure chain retries at most once.
                            if (Config.isBackupLink) {
                                Config.isBackupLink = false;
                                initData(typeCar, _id, isDocument);
                            } else {
                                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                                    @Override
                                    public void callback() {
                                        activity.onBackPressed();
                                    }
                                });
                            }
                        }
                    }
                });
            } catch (Exception e) {
                DebugLog.loge(e);
                activity.showLoadding(false);
                // Same retry-or-popup rule, for an exception thrown while building or sending the
                // request.
                if (Config.isBackupLink) {
                    Config.isBackupLink = false;
                    initData(typeCar, _id, isDocument);
                } else {
                    UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                        @Override
                        public void callback() {
                            activity.onBackPressed();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
    @Override
    public void callback(int position, DocumentObject doc) {
        // VIDEO and FUNCTION lists play doc's link. Other lists open a PDF when the link contains
        // ".pdf", for example "x.pdf", and otherwise open SearchSensorDiagram with the type and id
        // stored by initData.
        if(isDocument.equals("VIDEO")){
            activity.showVideo(true,doc.getType());
        }else if(isDocument.equals("FUNCTION")){
            activity.showVideo(true,doc.getType());
        }else if(!doc.getType().contains(".pdf")){
            Log.e("TAG", "callback: "+typeCar);
            Log.e("TAG", "callback: "+idCar);
            activity.NextLayoutMotodata("SearchSensorDiagram",typeCar,doc.getType(),idCar,null,null);
        }
        else {
            activity.showPDFView(true, doc.getType());
        }
    }
}
