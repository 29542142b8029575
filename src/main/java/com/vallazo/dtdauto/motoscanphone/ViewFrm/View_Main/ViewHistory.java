/*
 * Lists the device's past diagnostic runs fetched from a server and relaunches the run the user
 * picks. initData posts Config.IMEI, turns each JSON string under "result" into an
 * ItemUsageHistory and fills lDetail, the list the adapter reads from. A tap on a row comes back
 * through callBack, which either opens the run at once or first asks the activity to leave the
 * running function. In the second case the chosen item and isWaitingOutFun hold the pending choice
 * until receiverData sees "SUCCESS" or "EXIT". NextFunction then copies the item's fields into
 * Config globals and switches the activity to the detail layout.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.UsageHistoryAdapter;
import com.vallazo.dtdauto.motoscanphone.model.ItemUsageHistory;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ViewHistory extends FrameLayout implements View.OnClickListener, UsageHistoryAdapter.Callback {
    private Context context;
    private MainActivity activity;
    private View rootView;
    @BindView(R.id.layoutMain)
    RelativeLayout layoutMain;
    @BindView(R.id.listView)
    RecyclerView listView;

    String TAG = "ViewHistory";
    /**
     * Raw JSON strings from the last successful response; cleared before each refill so entries
     * from earlier loads never pile up.
     */
    final ArrayList<String> arrData = new ArrayList<>();
    /**
     * The same list object is handed to the adapter, so it is cleared and filled in place rather
     * than replaced.
     */
    final ArrayList<ItemUsageHistory> lDetail = new ArrayList<>();
    UsageHistoryAdapter adapter;


    public ViewHistory(Context context) {
        super(context);
        this.context = context;
        // The cast means this view can only be built with a MainActivity context; any other
        // Context throws ClassCastException.
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        addView(rootView = LayoutInflater.from(context).inflate(R.layout.frame_view_main_history, null));
        rootView.setOnClickListener(this);
        // Fills the @BindView fields, so it must run before layoutMain and listView are touched
        // below.
        ViewBinder.bind(rootView, this);

        layoutMain.setOnClickListener(this);

        listView.setHasFixedSize(false);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // Passing this as the callback routes row taps to callBack.
        adapter = new UsageHistoryAdapter(activity, lDetail, this);
        listView.setAdapter(adapter);
    }

    /**
     * Acts only while a selection is pending. The flag is cleared before NextFunction, so a second
     * "SUCCESS" or "EXIT" does not relaunch the same item. Any other value, or either value with
     * no pending selection, is ignored.
     */
    public void receiverData(String value) {
        Log.e(TAG, "receiverData: " + value);
        Log.e(TAG, "receiverData: ---");
        if ((value.equals("SUCCESS") || value.equals("EXIT"))) {
            if (isWaitingOutFun) {
                isWaitingOutFun = false;
                NextFunction(itemUsageHistory);
                Config.versionHardware = "*";
            }
        }
    }

    public void initData() {
        // The list is emptied and the adapter refreshed before the request, so old rows disappear
        // while the loader shows.
        Toast.makeText(activity, activity.getString(R.string.huongdan_3), Toast.LENGTH_LONG).show();
        activity.showLoadding(true);
        lDetail.clear();
        adapter.changeData(lDetail);
        try {
            HashMap<String, String> params = new HashMap<>();
            String id = Config.IMEI;
            params.put("t", id);
            String url = Utils.getBackupLink("https://diag-service.example/MOTOSCAN_TAB/checkListUaseHistory.php");
            // The response arrives later in result(); the outer catch only covers failures while
            // building and sending the request.
            Config.mNetwork().post(url, params, null, new NetworkService.OnGetResult() {

                @Override
                public void result(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        Log.e("loadDataUsageHistory", "result: " + result);
                        String code = Utils.getStringFromJSON(json, "code");
                        // Only code "0" rebuilds the list. Any other code leaves it empty and just
                        // hides the loader.
                        if (code.equals("0")) {
                            arrData.clear();
                            arrData.addAll(Utils.getArrayFromJSON(json, "result"));
                            for (int i = 0; i < arrData.size(); i++) {
                                String item = arrData.get(i);
                                // Each entry is parsed on its own. If one entry fails, for example
                                // a hexa field like "1A" that Integer.parseInt rejects, only that
                                // entry is logged and skipped, and the rest are still added.
                                try {
                                    JSONObject object = new JSONObject(item);
                                    String systemDataMenu = Utils.getStringFromJSON(object, "systemDataMenu");
                                    String type = Utils.getStringFromJSON(object, "type");
                                    String linkUrl = Utils.getStringFromJSON(object, "linkUrl");
                                    String idCar = Utils.getStringFromJSON(object, "idCar");
                                    String nameCar = Utils.getStringFromJSON(object, "nameCar");
                                    String state = Utils.getStringFromJSON(object, "state");
                                    String typeOp = Utils.getStringFromJSON(object, "typeOp");
                                    String date = Utils.getStringFromJSON(object, "date");
                                    String nameFunction = Utils.getStringFromJSON(object, "nameFunction");
                                    String stateHexa = Utils.getStringFromJSON(object, "stateHexa");
                                    String verhicleHexa = Utils.getStringFromJSON(object, "verhicleHexa");
                                    String typeCarHexa = Utils.getStringFromJSON(object, "typeCarHexa");
                                    String systemData = Utils.getStringFromJSON(object, "systemData");

                                    ItemUsageHistory itemAdd = new ItemUsageHistory();
                                    itemAdd.setType(type);
                                    itemAdd.setLinkUrl(linkUrl);
                                    itemAdd.setIdCar(idCar);
                                    itemAdd.setNameCar(nameCar);
                                    itemAdd.setState(state);
                                    itemAdd.setTypeOp(typeOp);
                                    itemAdd.setDate(date);
                                    itemAdd.setNameFunction(nameFunction);
                                    // The three hexa fields are read as base-10 integers, so "12"
                                    // becomes 12.
                                    itemAdd.setStateHexa(Integer.parseInt(stateHexa));
                                    itemAdd.setVerhicleHexa(Integer.parseInt(verhicleHexa));
                                    itemAdd.setTypeCarHexa(Integer.parseInt(typeCarHexa));
                                    itemAdd.setSystemData(systemData);
                                    itemAdd.setSystemDataMenu(systemDataMenu);
                                    lDetail.add(itemAdd);
                                } catch (Exception e) {
                                    DebugLog.loge(e);
                                }
                            }
                            // The adapter is refreshed once, after every entry has been tried.
                            adapter.changeData(lDetail);
                        }
                        // The loader is hidden on every path through result(): success, a non-zero
                        // code, or a parse exception in the catch below.
                        activity.showLoadding(false);
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        activity.showLoadding(false);
                    }
                }
            });
        } catch (Exception e) {
            DebugLog.loge(e);
            activity.showLoadding(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Pending selection shared between callBack and receiverData; set only on the path that waits
     * for the running function to end.
     */
    ItemUsageHistory itemUsageHistory;
    boolean isWaitingOutFun = false;

    @Override
    public void callBack(ItemUsageHistory itemUsageHistory) {
        // With no connection, a notice is shown with an empty callback and nothing else happens.
        if (!Config.checkConnect) {
            UtilDialog.showPupupPublic(activity, false, activity.getString(R.string.notification5), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                }
            });
            return;
        }
        // Unless the last received data was "EXIT", the running function is asked to end first.
        // theLastReceiverData is reset so an earlier "EXIT" is not reused, and
        // SELECT_RECEIVER_DATA marks this view as the one waiting for the reply.
        if (!Config.theLastReceiverData.equals("EXIT")) {
            isWaitingOutFun = true;
            Config.theLastReceiverData = "";
            activity.CheckOutFunction(21, 6000);
            this.itemUsageHistory = itemUsageHistory;
            Config.SELECT_RECEIVER_DATA = "ViewMainHistory";
        } else {
            // On this path the history view is hidden here. On the waiting path, receiverData goes
            // straight to NextFunction without this call.
            activity.showHistory(false);
            NextFunction(itemUsageHistory);
        }
    }

    private void NextFunction(ItemUsageHistory itemUsageHistory) {
        activity.showLoadding(true);
        // Clears the routing set in callBack and marks the next screen as opened from history.
        Config.SELECT_RECEIVER_DATA = "";
        Config.isFuncHistory = true;
        Config.ItemUsageHistory = itemUsageHistory;
        Config.systemData = itemUsageHistory.getSystemData();
        Config.systemData1 = itemUsageHistory.getSystemDataMenu();

        // The three hexa values go into Config.inforStatic before NextLayout is called. The option
        // fields below are set only after it.
        Config.inforStatic.setHexaIdCar(itemUsageHistory.getVerhicleHexa());
        Config.inforStatic.setHexaState(itemUsageHistory.getStateHexa());
        Config.inforStatic.setHexaTypeCar(itemUsageHistory.getTypeCarHexa());

        activity.NextLayout("showSearchDetailSystem",
                itemUsageHistory.getType(), itemUsageHistory.getLinkUrl(), itemUsageHistory.getState(),
                itemUsageHistory.getIdCar(), itemUsageHistory.getNameCar(), itemUsageHistory.getSystemData(),
                itemUsageHistory.getTypeCarHexa(), itemUsageHistory.getStateHexa(), itemUsageHistory.getVerhicleHexa());

        Config.motoTabOptionHistory.setSuggestionsOp(null);
        Config.motoTabOptionHistory.setUrlImageOp(itemUsageHistory.getLinkUrl());
        Config.motoTabOptionHistory.setTypeOp(itemUsageHistory.getTypeOp());
        Config.motoTabOptionHistory.setNameOp(itemUsageHistory.getNameFunction());
        Config.motoTabOptionHistory.setOption(itemUsageHistory.getTypeOp());
    }
}
