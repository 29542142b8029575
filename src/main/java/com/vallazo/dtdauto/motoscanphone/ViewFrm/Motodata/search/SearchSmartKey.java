/*
 * Shows a smart-key search result screen. initData posts the device IMEI, a fixed version, the id
 * and the language to a search endpoint, and the reply's result array fills a RecyclerView menu
 * through MenuScanAdapter2, plus a footer text and link. Every entry but the last becomes a menu
 * row, and the last supplies tvText and linkUrl. arrData keeps the raw JSON strings so callBack
 * can pass the tapped entry on to the detail layout, and rlBottom opens linkUrl in the PDF view.
 * initView runs in the constructor before any other method, because clearData and initData both
 * use the adapter and the bound views.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.MenuScanAdapter2;
import com.vallazo.dtdauto.motoscanphone.model.ItemMenuMain;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SearchSmartKey extends FrameLayout implements View.OnClickListener, MenuScanAdapter2.Callback {
    /**
     * Menu rows shown by the adapter; the same list object is handed to MenuScanAdapter2 and is
     * refilled in place rather than replaced.
     */
    final ArrayList<ItemMenuMain> lItem = new ArrayList<>();
    ArrayList<String> arrData = new ArrayList<>();
    String linkUrl = "";
    /**
     * Second argument to ItemMenuMain, chosen by row index: row 0 gets "A", row 1 gets "B", and so
     * on.
     */
    String[] arrIcon = {"A", "B", "C", "D", "E", "F"};

    @BindView(R.id.listMenu)
    RecyclerView listMenu;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;

    private View rootView;
    private Context context;
    private MainActivity activity;
    MenuScanAdapter2 adapter;

    public SearchSmartKey(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.frame_search_smartkey, null);
        // rootView is assigned inside the addView call; its click listener makes the layer
        // clickable, so taps on empty space are consumed here instead of reaching views
        // underneath.
        addView(rootView = view);
        rootView.setOnClickListener(this);
        // Binding must come before the listener and adapter setup below, since listMenu, lnMain
        // and rlBottom are only filled in by it.
        ViewBinder.bind(rootView, this);
        lnMain.setOnClickListener(this);
        rlBottom.setOnClickListener(this);
        adapter = new MenuScanAdapter2(activity,lItem,this);
        listMenu.setHasFixedSize(false);
        listMenu.setLayoutManager(new LinearLayoutManager(activity));
        listMenu.setAdapter(adapter);
    }

    /**
     * Empties both lists, the link and the footer text, so the view shows no earlier results
     * before the next initData fills it.
     */
    public void clearData() {
        arrData.clear();
        lItem.clear();
        adapter.changeData(lItem,99);
        linkUrl = "";
        tvText.setText("");
    }

    public void initData(String id) {
        // The loading indicator is turned off again on every path below: success, a non-zero code,
        // a parse failure and a request failure.
        activity.showLoadding(true);
        try {
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put("t", Config.IMEI);
            mHashMap.put("newVer", "5.4");
            mHashMap.put("id",id);
            mHashMap.put("language", Config.language);
            String mLinkUrl = "https://motodata.example/MOTODATA_MOBILE/res/search/data/testSmartKey.php";
            String sUrl = Utils.getBackupLink(mLinkUrl);
            Config.mNetwork().post(sUrl,mHashMap, null, new NetworkService.OnGetResult() {
                @Override
                public void result(String s) {
                    try {
                        JSONObject jo = new JSONObject(s);
                        // Only code "0" updates the lists; any other code leaves the previous data
                        // in place and just hides the loader.
                        if (Utils.getStringFromJSON(jo, "code").equals("0")) {
                            arrData.clear();
                            arrData.addAll(Utils.getArrayFromJSON(jo, "result"));
                            Log.e("size: ", String.valueOf(arrData.size()));

                            lItem.clear();
                            for (int i = 0; i < arrData.size(); i++) {
                                JSONObject jData = new JSONObject(arrData.get(i));
                                Log.e("TAG", "result jData: "+jData );
                                // The last entry is the footer, not a row: with 4 entries, entries
                                // 0 to 2 become menu items with icons A to C, and entry 3 sets
                                // tvText and linkUrl.
                                if (i == arrData.size() - 1) {
                                    tvText.setText(Utils.getStringFromJSON(jData, "text"));
                                    linkUrl = Utils.getStringFromJSON(jData, "link");
                                } else {
                                    ItemMenuMain item = new ItemMenuMain(Utils.getStringFromJSON(jData, "text"),arrIcon[i]);
                                    lItem.add(item);
                                }
                            }
                            // With a single entry (footer only) no rows are added and the adapter
                            // is not notified.
                            if (lItem.size() > 0){
                                adapter.changeData(lItem,99);
                            }
                        }
                        activity.showLoadding(false);
                        // A successful reply sets the shared flag again, so a later failure may
                        // retry once.
                        Config.isBackupLink = true;
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        activity.showLoadding(false);
                        // The shared Config flag allows one retry: the first failure, including
                        // malformed JSON, clears the flag and calls initData again, and a second
                        // consecutive failure shows the connection-error dialog, whose button
                        // backs out of the screen.
                        if (Config.isBackupLink) {
                            Config.isBackupLink = false;
                            initData(id);
                        } else {
                            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "",
                                    new UtilDialog.CallBackPublic() {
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
            // Failures while setting up the request follow the same single-retry rule as failures
            // in the reply.
            if (Config.isBackupLink) {
                Config.isBackupLink = false;
                initData(id);
            } else {
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "",
                        new UtilDialog.CallBackPublic() {
                            @Override
                            public void callback() {
                                activity.onBackPressed();
                            }
                        });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // lnMain is listed only so its taps are consumed without any action.
            case R.id.lnMain:
                break;
            case R.id.rlBottom:
                // linkUrl stays empty until a successful load sets it from the footer entry.
                activity.showPDFView(true, linkUrl);
                break;
        }
    }

    @Override
    public void callBack(ItemMenuMain item, int pos) {
        // pos indexes arrData directly, which lines up because menu rows are built from the
        // leading entries in order; the raw JSON string of that entry is passed on to the detail
        // layout.
        activity.NextLayoutMotodata("showSearchSmartKeyDetail", arrData.get(pos),"","",null,null);
    }
}
