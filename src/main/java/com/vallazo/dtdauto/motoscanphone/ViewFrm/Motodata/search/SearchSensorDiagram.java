/*
 * A full-screen panel that loads one vehicle's sensor diagram from the server and shows it.
 * InitData posts the device id, diagram id, vehicle id, brand type and language. From the reply it
 * fills two parallel lists: SensorDiagram records for the popup, and DetailVerhicleObject cells
 * for the three-column grid adapter, where index i of one matches index i of the other. It then
 * loads the diagram picture if the reply names one. A grid tap comes back through callbackDetail
 * as a position into the sensor list. The constructor needs a MainActivity context, and InitData
 * must run before taps can show anything.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.model.SensorDiagram;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A vehicle's sensor diagram, opened from a document entry that is not a PDF. The entry's value
 * names the diagram; the server answers with its sensors and, if there is one, the diagram
 * picture. The sensors are listed under the picture, and a tap opens the sensor popup (info text,
 * position on the vehicle, position on the diagram).
 */
public class SearchSensorDiagram extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {
    String TAG = "SearchSensorDiagram";
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    @BindView(R.id.rlImage)
    RelativeLayout rlImage;
    @BindView(R.id.imgImage)
    PhotoView imgImage;
    @BindView(R.id.listView)
    RecyclerView listView;

    /**
     * Null until the first InitData, which is why clearData checks it before refreshing.
     */
    DetailVehicleSortAdapter adapter;
    /**
     * Grid cells, kept index-aligned with lSensor; callbackDetail relies on that alignment to turn
     * a tapped position into a sensor.
     */
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();
    ArrayList<SensorDiagram> lSensor = new ArrayList<>();
    /**
     * Empty until InitData. idCar is also the sub-folder of linkUrlDiagram that holds this
     * vehicle's pictures.
     */
    String idCar = "", typeCar = "", idDiagram = "";
    /**
     * Diagram and sensor pictures: this folder, the vehicle id, then "<name>.png", the folder the
     * sensor popup loads from.
     */
    String linkUrlDiagram = "https://cdn.example/MOTODATA_MOBILE/res/search/icon/iconSensorFromDiagram/";

    private Context context;
    private View rootView;
    private MainActivity activity;

    public SearchSensorDiagram(Context context) {
        super(context);
        this.context = context;
        // The context must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // With a null parent, the attributes on the XML root's own layout are dropped; addView
        // then gives the inflated tree this FrameLayout's default layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_sensor_diagram, null);
        addView(rootView);
        // Giving the root a listener makes it clickable, so touches are consumed here rather than
        // reaching views behind this panel.
        rootView.setOnClickListener(this);
        // Must follow the inflate and addView, and come before lnMain or listView are used, or
        // those fields are still null.
        ViewBinder.bind(rootView, this);
        lnMain.setOnClickListener(this);
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    public void clearData() {
        lSensor.clear();
        lDetailDetail.clear();
        if (adapter != null) {
            adapter.changeData(lDetailDetail, "999");
        }
        // Removes the old diagram picture so a new InitData does not briefly show the previous
        // vehicle's image.
        imgImage.setImageDrawable(null);
    }

    /**
     * Title is the vehicle id, IdType the brand type, ID the diagram named by the document entry.
     */
    public void InitData(String Title, String IdType, String ID) {
        this.idCar = Title;
        this.typeCar = IdType;
        this.idDiagram = ID;
        // The lists are emptied, not replaced, because the new adapter below holds this same
        // lDetailDetail instance and the reply refills it in place.
        lSensor.clear();
        lDetailDetail.clear();
        // The sensor pictures sit in the vehicle's folder.
        adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, linkUrlDiagram + idCar + "/", this);
        listView.setAdapter(adapter);
        // The picture panel stays hidden unless the reply names an image.
        rlImage.setVisibility(GONE);
        // Every later path turns the loading indicator off again: a non-"0" code, no image, the
        // image-load callback, or either catch block.
        activity.showLoadding(true);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("t", Config.IMEI);
            params.put("id", idDiagram);
            params.put("idCar", idCar);
            params.put("type", typeCar);
            params.put("language", Config.language);
            Config.mNetwork().post("https://motodata.example/MOTODATA_MOBILE/res/search/data/getSensorDiagram.php", params, null, new NetworkService.OnGetResult() {
                @Override
                public void result(String response) {
                    Log.e(TAG, "response: " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Any code other than "0" shows the not-supported popup and leaves both
                        // lists empty.
                        if (!Utils.getStringFromJSON(jsonObject, "code").equals("0")) {
                            activity.showLoadding(false);
                            showNotSupport();
                            return;
                        }
                        // A missing "result" array, or a missing key in any sensor entry, throws
                        // JSONException. That lands in the catch below, which shows the
                        // connection-error popup.
                        JSONArray arrSensor = jsonObject.getJSONArray("result");
                        for (int i = 0; i < arrSensor.length(); i++) {
                            JSONObject objSensor = arrSensor.getJSONObject(i);
                            SensorDiagram sensorDiagram = new SensorDiagram();
                            sensorDiagram.setName(objSensor.getString("name"));
                            sensorDiagram.setInfo1(objSensor.getString("info1"));
                            sensorDiagram.setImgPos(objSensor.getString("imgPos"));
                            sensorDiagram.setImgDia(objSensor.getString("imgDia"));
                            lSensor.add(sensorDiagram);

                            DetailVerhicleObject object = new DetailVerhicleObject();
                            object.setName(sensorDiagram.getName());
                            // The cell's picture file name. For example, imgPos "s3" gives
                            // "s3.png", looked up in the vehicle folder the adapter was given.
                            object.setExt(sensorDiagram.getImgPos() + ".png");
                            object.setTypeOp("");
                            object.setTypeCar("");
                            lDetailDetail.add(object);
                        }
                        // The adapter is refreshed once, after the whole array has been read.
                        adapter.changeData(lDetailDetail, "999");
                        String image = Utils.getStringFromJSON(jsonObject, "image");
                        // Without a diagram picture ("" or "NONE") the sensor list takes the whole
                        // panel.
                        if (image.equals("") || image.equals("NONE")) {
                            activity.showLoadding(false);
                        } else {
                            rlImage.setVisibility(VISIBLE);
                            // For idCar "V12" and image "d1", this loads linkUrlDiagram +
                            // "V12/d1.png". The loading indicator stays on until the load calls
                            // back.
                            Utils.loadImageShowLoadding(imgImage, activity, linkUrlDiagram + idCar + "/" + image + ".png", new Utils.CallbackLoad() {
                                @Override
                                public void callback(String s) {
                                    activity.showLoadding(false);
                                }
                            });
                        }
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        activity.showLoadding(false);
                        showErrorConnect();
                    }
                }
            });
        } catch (Exception e) {
            DebugLog.loge(e);
            activity.showLoadding(false);
            showErrorConnect();
        }
    }

    /**
     * An OK in this popup calls onBackPressed, so the user leaves the diagram screen.
     */
    private void showNotSupport() {
        UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.popup_notSupport1), "", new UtilDialog.CallBackPublic() {
            @Override
            public void callback() {
                activity.onBackPressed();
            }
        });
    }

    /**
     * Same flow as showNotSupport, but with the server-error text; used for request failures and
     * unreadable replies.
     */
    private void showErrorConnect() {
        UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
            @Override
            public void callback() {
                activity.onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void callbackDetail(int pos, String name, String idCar, String typeOp, String typeCar, int typeStateHexa, int typeVehicleHexa) {
        // The beep plays on every tap, even one outside the list.
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        if (pos >= 0 && pos < lSensor.size()) {
            UtilDialog.ShowPopUpSensorInformation(activity, lSensor.get(pos), this.idCar);
        }
    }
}
