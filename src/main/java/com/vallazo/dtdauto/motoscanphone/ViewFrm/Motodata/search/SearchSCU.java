/*
 * Shows three dropdowns filled from one network response, plus a detail panel (image, model text,
 * name) for whichever entry is picked. initData posts the vehicle type and id, and addData turns
 * each returned array into one spinner's rows and a matching list of SearchSCUFOB entries. Picking
 * a row past the prompt in any spinner shows that entry through setValue and resets the other two
 * spinners to their prompt row. clear empties the lists, blanks the panel and resets the spinners;
 * it runs once during construction, after binding.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Spinner.AdjustSensorAdapterSpinner;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.model.SearchSCUFOB;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchSCU extends FrameLayout implements View.OnClickListener{

    private View rootView;
    private Context context;
    private MainActivity activity;
    String TAG="SearchSCU";
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.spinner3)
    Spinner spinner3;
    AdjustSensorAdapterSpinner adapter1,adapter2,adapter3;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvContent1)
    TextView tvContent1;
    /**
     * Each list runs parallel to its spinner's rows, shifted by one, because row 0 of every
     * spinner is the prompt added in addData.
     */
    ArrayList<SearchSCUFOB>arrayList1=new ArrayList<>();
    ArrayList<SearchSCUFOB>arrayList2=new ArrayList<>();
    ArrayList<SearchSCUFOB>arrayList3=new ArrayList<>();
    @BindView(R.id.imgContent)
    ImageView imgContent;
    public SearchSCU(Context context) {
        super(context);
        this.context = context;
        // The cast requires the context to be a MainActivity; any other context throws
        // ClassCastException here.
        activity=(MainActivity) context;
        initView();
    }
    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_search_scu, null);
        this.addView(rootView);
        // The annotated view fields are used from here on, so this call has to come before the
        // listener setup and clear().
        ViewBinder.bind(this);
        rlMain.setOnClickListener(this);
        clear();
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                // Position 0 is the prompt row, so list index is position-1: picking position 3
                // shows arrayList1.get(2), the third entry.
                if (position >= 1) {
                    SearchSCUFOB dataItem=arrayList1.get(position-1);
                   setValue(dataItem.getIamge(),dataItem.getModel(),dataItem.getName());
                    // Resetting the other spinners keeps a single source for the panel; if their
                    // selection changes, their listeners get position 0 and only beep.
                    spinner2.setSelection(0);
                    spinner3.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                if (position >= 1) {
                    SearchSCUFOB dataItem=arrayList2.get(position-1);
                    setValue(dataItem.getIamge(),dataItem.getModel(),dataItem.getName());
                    spinner1.setSelection(0);
                    spinner3.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                if (position >= 1) {
                    SearchSCUFOB dataItem=arrayList3.get(position - 1);
                    setValue(dataItem.getIamge(),dataItem.getModel(),dataItem.getName());
                    spinner1.setSelection(0);
                    spinner2.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    /**
     * Sends idType, typeVehicle and Config.IMEI (as "t") as form fields; the response must contain
     * arrVehicle, arrSCU and arrFOB arrays, and a missing one throws inside the callback.
     */
    public void initData(String typeVehicle,String idType) {
        // The loading indicator is hidden again once the response is handled, on failure and on
        // success.
        activity.showLoadding(true);
        try {
            HashMap<String,String> hm=new HashMap();
            hm.put("idVehicle",idType);
            hm.put("typeVehicle",typeVehicle);
            hm.put("t", Config.IMEI);
            Config.mNetwork().post("https://motodata.example/MOTODATA_MOBILE/res/search/data/getSCUFOB.php", hm,null, new NetworkService.OnGetResult() {
                @Override
                public void result(String response) {
                    Log.e(TAG, "response: "+response );
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("arrVehicle");
                        JSONArray jsonArray1 = jsonObject.getJSONArray("arrSCU");
                        JSONArray jsonArray2 = jsonObject.getJSONArray("arrFOB");
                        // The number passed picks both the target list and the spinner: vehicles
                        // go to spinner1, SCU to spinner2, FOB to spinner3.
                        addData(jsonArray,1);
                        addData(jsonArray1,2);
                        addData(jsonArray2,3);
                        activity.showLoadding(false);
                    } catch (Exception e) {
                        // Any parse failure, including the RuntimeException thrown from addData,
                        // lands here, leaves the screen with a back press and hides the loader.
                        Log.e(TAG, "response 2: "+e.getMessage() );
                        DebugLog.loge(e);
                        activity.onBackPressed();
                        activity.showLoadding(false);
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures while building or sending the request, before any response arrives.
            DebugLog.loge(e);
            activity.onBackPressed();
            activity.showLoadding(false);
        }
    }
    /**
     * Builds the display rows so that row 0 is the prompt text with "-->" appended and row i+1 is
     * the name of JSON element i, the same offset the listeners undo.
     */
    private void addData(JSONArray jsonArray, int position) {
        ArrayList <String>arr=new ArrayList<>();
        arr.add(activity.getString(R.string.resistor6)+"-->");
        for (int i=0;i<jsonArray.length();i++) {
            try {
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                // The name is read twice, once for the visible row and once for the stored entry,
                // so both stay aligned by index.
                arr.add(Utils.getStringFromJSON(jsonObject,"name"));
                SearchSCUFOB searchSCUFOB=new SearchSCUFOB();
                searchSCUFOB.setName(Utils.getStringFromJSON(jsonObject,"name"));
                searchSCUFOB.setModel(Utils.getStringFromJSON(jsonObject,"model"));
                searchSCUFOB.setIamge(Utils.getStringFromJSON(jsonObject,"image"));
                // Any position other than 1 or 2 stores into arrayList3, while the switch below
                // sets an adapter only for 1 to 3.
                if(position==1) {
                    arrayList1.add(searchSCUFOB);
                }else if(position==2) {
                    arrayList2.add(searchSCUFOB);
                }else {
                    arrayList3.add(searchSCUFOB);
                }
            } catch (JSONException e) {
                // A malformed element aborts the whole fill with an unchecked exception instead of
                // skipping that element.
                throw new RuntimeException(e);
            }
        }
        switch (position) {
            case 1:
                adapter1 = new AdjustSensorAdapterSpinner(activity, arr);
                spinner1.setAdapter(adapter1);
                break;
            case 2:
                adapter2 = new AdjustSensorAdapterSpinner(activity, arr);
                spinner2.setAdapter(adapter2);
                break;
            case 3:
                adapter3 = new AdjustSensorAdapterSpinner(activity, arr);
                spinner3.setAdapter(adapter3);
                break;

        }

    }

    /**
     * addData only appends, so this is what empties the entry lists; the spinner adapters
     * themselves are left in place.
     */
    public void clear() {
        arrayList1.clear();
        arrayList2.clear();
        arrayList3.clear();
        setValue("","","");
        spinner1.setSelection(0);
        spinner2.setSelection(0);
        spinner3.setSelection(0);
    }

    /**
     * The image value becomes the file name in the icon path, e.g. "abc" loads
     * ".../iconSCUFOB/abc.png"; the loader shown here is hidden only when the load callback runs.
     */
    public void setValue(String image,String model,String name) {
        this.activity.showLoadding(true);
        Utils.loadImageShowLoadding(imgContent,activity,"https://motodata.example/MOTODATA_MOBILE/res/search/icon/iconSCUFOB/"+image+".png",new Utils.CallbackLoad() {
            @Override
            public void callback(String str) {
                activity.showLoadding(false);
            }
        });
        // An empty model blanks the text; otherwise the model appears twice, wrapped by the two
        // string resources.
        if(!model.equals(""))
        tvContent.setText(activity.getString(R.string.search_scu_6) + model + activity.getString(R.string.search_scu_7) +model);
        else tvContent.setText("");
        tvContent1.setText(name);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
