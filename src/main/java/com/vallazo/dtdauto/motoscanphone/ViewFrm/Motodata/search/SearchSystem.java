/*
 * Shows a scrollable list of search options for one vehicle, loaded from a remote service. Once
 * the view is built, a caller passes a type, a URL type and a vehicle id to initData. It posts
 * them with device and app settings and parses the JSON reply into two lists kept index for index:
 * MotoTabOption rows for the adapter, and SearchModel entries that hold each option's detail
 * images and pin data. When a row is tapped, the adapter reports its position, and that
 * SearchModel's position code picks which Motodata screen the activity opens next. A failed
 * request is retried once through the shared Config.isBackupLink flag before an error popup sends
 * the user back.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search;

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
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.EcmPinItemModel;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.OdoModel;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.SearchModel;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.TabOptionAdapter;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchSystem extends FrameLayout implements View.OnClickListener, TabOptionAdapter.CallBackDetail {
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.frameMain)
    FrameLayout frameMain;
    /**
     * Rows shown by the adapter. The list is refilled as a whole, only after the full reply has
     * parsed, and the same object is passed back through changeData each time.
     */
    ArrayList<MotoTabOption> lDetailDetailSystem = new ArrayList<>();
    TabOptionAdapter adapter;
    ArrayList<String> arrDataMenu = new ArrayList<>();
    /**
     * One SearchModel per row, in the same order as lDetailDetailSystem, so callbackDetail can use
     * an adapter position directly as an index here.
     */
    ArrayList<SearchModel> objectArrayList = new ArrayList<>();
    private View rootView;
    private Context context;
    /**
     * Kept from the last initData call so that a retry and the next screen get the same request
     * values.
     */
    String type, urlType, idCar;

    private MainActivity activity;

    /**
     * The context must be a MainActivity, or the cast throws ClassCastException. The view builds
     * itself here, so initData can be called right after construction.
     */
    public SearchSystem(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, then added as this frame's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.frame_listview, null);
        addView(view);
        rootView = view;
        // Giving the root and frameMain click listeners makes them clickable, so taps on empty
        // space are taken by this layer instead of falling through to views underneath.
        view.setOnClickListener(this);
        // Binding must run before listView and frameMain are used, because both are filled from
        // their @BindView annotations.
        ViewBinder.bind(rootView, this);

        frameMain.setOnClickListener(this);


        listView.setHasFixedSize(false);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the same list object that initData later clears and refills in
        // place.
        adapter = new TabOptionAdapter(lDetailDetailSystem, activity, this);
        listView.setAdapter(adapter);
    }

    /**
     * Empties both lists and blanks the stored request values, without touching the adapter or the
     * loading indicator.
     */
    public void clearData() {
        lDetailDetailSystem.clear();
        objectArrayList.clear();
        type = "";
        urlType = "";
        idCar = "";
    }

    public void initData(String type, String urlType, String idCar) {
        // Both lists are cleared and the empty list is handed to the adapter before the request
        // starts. Otherwise old rows would stay tappable against an empty objectArrayList and
        // throw IndexOutOfBoundsException.
        lDetailDetailSystem.clear();
        objectArrayList.clear();
        adapter.changeData(lDetailDetailSystem);
        // The loading indicator stays up until one of three paths below turns it off: success, a
        // non-zero code, or an exception.
        activity.showLoadding(true);
        this.type = type;
        this.urlType = urlType;
        this.idCar = idCar;
        // Each new load starts scrolled to the top.
        listView.scrollToPosition(0);
        try {
            // Sends the device id from Config.IMEI under "t", the caller's type and vehicle id,
            // language and app version from Config, and fixed values for app, newVer and
            // typePhone.
            HashMap<String, String> params = new HashMap<>();
            params.put("t", Config.IMEI);
            params.put("type", type);
            params.put("id", idCar);
            params.put("app", "MOTODATA");
            params.put("newVer", "8");
            params.put("language", Config.language);
            params.put("verApp", Config.VERSION_APP);
            params.put("typePhone", "IOS");

            String link = "https://service.example/MOTOSCAN_TAB/getData.php";
            // The link passes through Utils.getBackupLink before it is posted.
            link = Utils.getBackupLink(link);

            Config.mNetwork().post(link, params, null,
                    new NetworkService.OnGetResult() {
                        @Override
                        public void result(String strResponse) {
                            try {
                                // strip a UTF-8 byte order mark read as Latin-1
                                strResponse = strResponse.replace("\u00ef\u00bb\u00bf", "");
                                // The reply must be a JSON object. Anything else throws into the
                                // catch below, which may retry.
                                JSONObject jsonObject = new JSONObject(strResponse);
                                // Only code "0" counts as success. Any other code shows the
                                // connection error popup, whose button goes back.
                                if (Utils.getStringFromJSON(jsonObject, "code").equals("0")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("search");
                                    // Rows collect in a local list and are swapped in only after
                                    // the loop. A parse failure partway through therefore leaves
                                    // the shown rows empty, although objectArrayList may hold
                                    // partial entries until the retry clears it.
                                    ArrayList<MotoTabOption> lDetail = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        MotoTabOption tabOption = new MotoTabOption();
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        SearchModel searchModel = new SearchModel();
                                        Log.e("TAG", "result: " + jsonObject1);
                                        searchModel.setName(jsonObject1.getString("name"));
                                        // Each row has an empty title, and the option name is
                                        // shown through the suggestion field.
                                        tabOption.setNameOp("");
                                        tabOption.setSuggestionsOp(jsonObject1.getString("name"));
                                        // A missing position becomes "". That row then gets no
                                        // icon, and a tap on it shows the not-supported popup.
                                        searchModel.setPos(jsonObject1.has("position") ? jsonObject1.getString("position") : "");
                                        searchModel.setImage(jsonObject1.has("image") ? jsonObject1.getString("image") : "");
                                        // type_err is read only from the first entry and is never
                                        // set on later SearchModels.
                                        if (i == 0) {
                                            searchModel.setType_err(jsonObject1.has("type_err") ? jsonObject1.getString("type_err") : "");
                                        }
                                        // typeOp mirrors position and picks the row icon. For
                                        // example, "4" gives search_ecu.png. Codes "1" and "3"
                                        // share an icon but open different screens. Any value
                                        // outside "1" to "7" leaves the icon unset.
                                        tabOption.setTypeOp(jsonObject1.has("position") ? jsonObject1.getString("position") : "");
                                        if (tabOption.getTypeOp().equals("1")) {
                                            tabOption.setUrlImageOp("search_findfault.png");
                                        } else if (tabOption.getTypeOp().equals("2")) {
                                            tabOption.setUrlImageOp("search_odo.png");
                                        } else if (tabOption.getTypeOp().equals("3")) {
                                            tabOption.setUrlImageOp("search_findfault.png");
                                        } else if (tabOption.getTypeOp().equals("4")) {
                                            tabOption.setUrlImageOp("search_ecu.png");
                                        } else if (tabOption.getTypeOp().equals("5")) {
                                            tabOption.setUrlImageOp("search_smk.png");
                                        } else if (tabOption.getTypeOp().equals("6")) {
                                            tabOption.setUrlImageOp("ic_ecu.png");
                                        } else if (tabOption.getTypeOp().equals("7")) {
                                            tabOption.setUrlImageOp("ic_scu.png");
                                        }
                                        lDetail.add(tabOption);
                                        // detailsIOS entries are sorted by their "type" key. Odo,
                                        // ecm and immo entries gather title and image into lists.
                                        // A reset entry stores content and image as a single
                                        // model, so a later reset overwrites an earlier one. Other
                                        // types are ignored. A missing title, image or content key
                                        // throws into the catch.
                                        if (jsonObject1.has("detailsIOS")) {
                                            JSONArray jDetail = jsonObject1.getJSONArray("detailsIOS");
                                            ArrayList<OdoModel> lOdo = new ArrayList<>();
                                            ArrayList<OdoModel> lEcm = new ArrayList<>();
                                            ArrayList<OdoModel> immoList = new ArrayList<>();
                                            for (int j = 0; j < jDetail.length(); j++) {
                                                JSONObject jObjectDetail = jDetail.getJSONObject(j);
                                                String typeDetail = Utils.getStringFromJSON(jObjectDetail, "type");
                                                Log.e("TAG", "result detail: " + jObjectDetail);
                                                if (typeDetail.equals("odo")) {
                                                    OdoModel odoModel = new OdoModel();
                                                    odoModel.setTittle(jObjectDetail.getString("title"));
                                                    odoModel.setImage(jObjectDetail.getString("image"));
                                                    lOdo.add(odoModel);
                                                }
                                                if (typeDetail.equals("ecm")) {
                                                    OdoModel odoModel = new OdoModel();
                                                    odoModel.setTittle(jObjectDetail.getString("title"));
                                                    odoModel.setImage(jObjectDetail.getString("image"));
                                                    lEcm.add(odoModel);
                                                }


                                                if (typeDetail.equals("reset")) {
                                                    OdoModel odoModel = new OdoModel();
                                                    odoModel.setContent(jObjectDetail.getString("content"));
                                                    odoModel.setImage(jObjectDetail.getString("image"));
                                                    searchModel.setReset(odoModel);
                                                }
                                                if (typeDetail.equals("immo")) {

                                                    OdoModel odoModel = new OdoModel();
                                                    odoModel.setImage(jObjectDetail.getString("image"));
                                                    odoModel.setTittle(jObjectDetail.getString("title"));
                                                    immoList.add(odoModel);
                                                }
                                            }
                                            // These three lists are set, possibly empty, only when
                                            // detailsIOS is present; without it the setters are
                                            // never called.
                                            searchModel.setlOdo(lOdo);
                                            searchModel.setlEcm(lEcm);
                                            searchModel.setlImmo(immoList);

                                        }

                                        if (jsonObject1.has("detailsPinIOS")) {
                                            JSONArray jsonArrayPin = jsonObject1.getJSONArray("detailsPinIOS");
                                            // Only the first element of detailsPinIOS is used. An
                                            // empty array throws and goes to the catch.
                                            JSONObject jsonObjectPin = jsonArrayPin.getJSONObject(0);
                                            // optionPin is read from the search entry, not the pin
                                            // object. The checks below match substrings, so a
                                            // value such as "ecm,abs" fills both the ECM and ABS
                                            // data.
                                            String optionPin = Utils.getStringFromJSON(jsonObject1, "optionPin");
                                            searchModel.setOptionPin(optionPin);

                                            if (optionPin.contains("ecm")) {
                                                ArrayList<EcmPinItemModel> list = new ArrayList<>();
                                                // Each pin block needs its img key. Once that key is
                                                // present, the matching Type and text keys must
                                                // exist too, or getString and getJSONArray throw.
                                                if (jsonObjectPin.has("imgECMPin")) {
                                                    searchModel.setImgEcmPin(jsonObjectPin.getString("imgECMPin"));
                                                    searchModel.setTypeECMPin(jsonObjectPin.getString("TypeECMPin"));
                                                    JSONArray jsonArrayEcmPin = jsonObjectPin.getJSONArray("textECMPin");
                                                    // Each text item must have both content and
                                                    // colorPin. Items keep the array's order.
                                                    for (int j = 0; j < jsonArrayEcmPin.length(); j++) {
                                                        EcmPinItemModel ecmPinItemModel = new EcmPinItemModel();
                                                        JSONObject jsonObjectEcmPin = jsonArrayEcmPin.getJSONObject(j);
                                                        Log.e("TAG", "jsonObjectEcmPin: " + jsonObjectEcmPin.getString("content"));
                                                        Log.e("TAG", "jsonObjectEcmPin: " + jsonObjectEcmPin.getString("colorPin"));
                                                        ecmPinItemModel.setContent(jsonObjectEcmPin.getString("content"));
                                                        ecmPinItemModel.setColorPin(jsonObjectEcmPin.getString("colorPin"));
                                                        list.add(ecmPinItemModel);
                                                    }
                                                    searchModel.setEcmPinItemModels(list);
                                                }

                                            }
                                            if (optionPin.contains("abs")) {
                                                ArrayList<EcmPinItemModel> list = new ArrayList<>();
                                                if (jsonObjectPin.has("imgABSPin")) {
                                                    searchModel.setImgAbsPin(jsonObjectPin.getString("imgABSPin"));
                                                    searchModel.setTypeAbsPin(jsonObjectPin.getString("TypeABSPin"));
                                                    JSONArray jsonArrayEcmPin = jsonObjectPin.getJSONArray("textABSPin");
                                                    for (int j = 0; j < jsonArrayEcmPin.length(); j++) {
                                                        EcmPinItemModel ecmPinItemModel = new EcmPinItemModel();
                                                        JSONObject jsonObjectEcmPin = jsonArrayEcmPin.getJSONObject(j);
                                                        Log.e("TAG", "jsonObjectABSPin: " + jsonObjectEcmPin.getString("content"));
                                                        Log.e("TAG", "jsonObjectABSPin: " + jsonObjectEcmPin.getString("colorPin"));
                                                        ecmPinItemModel.setContent(jsonObjectEcmPin.getString("content"));
                                                        ecmPinItemModel.setColorPin(jsonObjectEcmPin.getString("colorPin"));
                                                        list.add(ecmPinItemModel);
                                                    }
                                                    searchModel.setAbsPinItems(list);
                                                }
                                            }
                                            // SMK pin data is stored through the Immo setters on
                                            // SearchModel.
                                            if (optionPin.contains("smk")) {
                                                ArrayList<EcmPinItemModel> list = new ArrayList<>();
                                                if (jsonObjectPin.has("imgSMKPin")) {
                                                    searchModel.setImgImmoPin(jsonObjectPin.getString("imgSMKPin"));
                                                    searchModel.setTypeImmoPin(jsonObjectPin.getString("TypeSMKPin"));
                                                    JSONArray jsonArrayEcmPin = jsonObjectPin.getJSONArray("textSMKPin");
                                                    for (int j = 0; j < jsonArrayEcmPin.length(); j++) {
                                                        EcmPinItemModel ecmPinItemModel = new EcmPinItemModel();
                                                        JSONObject jsonObjectEcmPin = jsonArrayEcmPin.getJSONObject(j);
                                                        Log.e("TAG", "jsonObjectSMKPin: " + jsonObjectEcmPin.getString("content"));
                                                        Log.e("TAG", "jsonObjectSMKPin: " + jsonObjectEcmPin.getString("colorPin"));
                                                        ecmPinItemModel.setContent(jsonObjectEcmPin.getString("content"));
                                                        ecmPinItemModel.setColorPin(jsonObjectEcmPin.getString("colorPin"));
                                                        list.add(ecmPinItemModel);
                                                    }
                                                    searchModel.setImmoPinItems(list);
                                                }

                                            }
                                        }
                                        // Added once per loop pass, after all details, which keeps
                                        // it at the same index as its row in lDetail.
                                        objectArrayList.add(searchModel);

                                    }
                                    // The contents are replaced in place, so the adapter's list
                                    // reference stays the same.
                                    lDetailDetailSystem.clear();
                                    lDetailDetailSystem.addAll(lDetail);
                                    adapter.changeData(lDetailDetailSystem);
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
                                // Any reply that parses to the end, whatever its code, sets the
                                // flag back to true so that a later failure may retry again.
                                Config.isBackupLink = true;
                            } catch (Exception e) {
                                DebugLog.loge(e);
                                activity.showLoadding(false);
                                // On the first failure the flag is cleared and initData runs
                                // again, which clears the lists and shows loading once more. If
                                // that attempt also fails, the flag is false and the error popup
                                // appears. Example: parse fails, retry; retry fails, popup, then
                                // back.
                                if (Config.isBackupLink) {
                                    Config.isBackupLink = false;
                                    initData(type, urlType, idCar);
                                } else {
                                    UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer),
                                            "", new UtilDialog.CallBackPublic() {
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
            // Errors thrown while building or sending the request follow the same
            // retry-once-then-popup rule as parse errors.
            DebugLog.loge(e);
            activity.showLoadding(false);
            if (Config.isBackupLink) {
                Config.isBackupLink = false;
                initData(type, urlType, idCar);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * pos indexes objectArrayList and must be within its size. Position codes "1" to "7" each open
     * one Motodata screen, passing the stored type, urlType, idCar and the chosen SearchModel. For
     * example, code "2" opens showSearchImage.
     */
    @Override
    public void callbackDetail(MotoTabOption option, int pos) {
        if (objectArrayList.get(pos).getPos().equals("1")) {
            activity.NextLayoutMotodata("showSearchFindFault", type, urlType, idCar, objectArrayList.get(pos), null);
        } else if (objectArrayList.get(pos).getPos().equals("2")) {
            activity.NextLayoutMotodata("showSearchImage", type, urlType, idCar, objectArrayList.get(pos), null);
        } else if (objectArrayList.get(pos).getPos().equals("3")) {
            activity.NextLayoutMotodata("showSearchCamera", type, urlType, idCar, objectArrayList.get(pos), null);
        } else if (objectArrayList.get(pos).getPos().equals("4")) {
            activity.NextLayoutMotodata("showSearchECM", type, urlType, idCar, objectArrayList.get(pos), null);
        } else if (objectArrayList.get(pos).getPos().equals("5")) {
            activity.NextLayoutMotodata("showSearchSmartKey", type, urlType, idCar, objectArrayList.get(pos), null);
        } else if (objectArrayList.get(pos).getPos().equals("6")) {
            activity.NextLayoutMotodata("showSearchECUTESTER", type, urlType, idCar, objectArrayList.get(pos), null);
        } else if (objectArrayList.get(pos).getPos().equals("7")) {
            activity.NextLayoutMotodata("showSearchSCU", type, urlType, idCar, objectArrayList.get(pos), null);
        } else {
            // Any other code, including "", shows a not-supported popup. Its callback is empty, so
            // dismissing it leaves the user on this list.
            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {

                }
            });
        }

    }
}
