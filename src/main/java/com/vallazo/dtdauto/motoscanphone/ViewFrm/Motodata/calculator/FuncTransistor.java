/*
 * A screen that looks up transistor and MOSFET specifications and shows them as seven labelled
 * result rows with a picture. initData posts a request and stores the returned device lists in
 * arrTransistor and arrMosfet, then settingItem fills the filter spinners from them. The family
 * spinner sets SYSTEM, and every later lookup branches on it. spinner1 and spinner2 lead to
 * showResult, which copies one device into the rows through setContent. spinners 3 to 8 lead to
 * setListTransistor, which fills a RecyclerView whose rows call showResult in turn. The
 * constructor only builds the views and does not load data, so initData must be called before the
 * spinners have anything to show.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator;

import android.animation.Animator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Spinner.AdjustSensorAdapterSpinner;
import com.vallazo.dtdauto.motoscanphone.Utils.AnimationView;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.CalculTransistorAdapter;
import com.vallazo.dtdauto.motoscanphone.model.Device;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view is its own click listener and checked-change listener. onClick and onCheckedChanged
 * tell the sources apart by view id, so any view given one of these listeners needs a matching
 * case to do more than the shared beep.
 */
public class FuncTransistor extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private String TAG = "FuncTransistor";
    private Context context;
    private View rootView;
    private MainActivity activity;
    @BindView(R.id.spinner)
    Spinner spinner;


    /**
     * Each adapter backs the spinner with the same suffix (adapter backs spinner, adapter1 backs
     * spinner1, and so on). adapter2 to adapter8 are refilled by settingItem each time the family
     * changes, while adapter and adapter1 keep the lists built in initView.
     */
    AdjustSensorAdapterSpinner adapter, adapter1, adapter2, adapter3, adapter4, adapter5, adapter6, adapter7, adapter8;
    @BindView(R.id.imgContent)
    ImageView imgContent;
    /**
     * contentResult1 to contentResult7 are written only by setContent, in the order name, type,
     * then b1 to b5. The matching titleResult labels are set by setTitle from the current family.
     */
    @BindView(R.id.contentResult7)
    TextView contentResult7;
    @BindView(R.id.titleResult7)
    TextView titleResult7;
    @BindView(R.id.contentResult6)
    TextView contentResult6;
    @BindView(R.id.titleResult6)
    TextView titleResult6;
    @BindView(R.id.contentResult5)
    TextView contentResult5;
    @BindView(R.id.titleResult5)
    TextView titleResult5;
    @BindView(R.id.contentResult4)
    TextView contentResult4;
    @BindView(R.id.titleResult4)
    TextView titleResult4;
    @BindView(R.id.contentResult3)
    TextView contentResult3;
    @BindView(R.id.titleResult3)
    TextView titleResult3;
    @BindView(R.id.contentResult2)
    TextView contentResult2;
    @BindView(R.id.titleResult2)
    TextView titleResult2;
    @BindView(R.id.contentResult1)
    TextView contentResult1;
    @BindView(R.id.titleResult1)
    TextView titleResult1;
    /**
     * arrayList holds the two family names and arrayList1 holds the ECM models, both built once in
     * initView. arrayList2 to arrayList8 are cleared and rebuilt by settingItem. In each of them
     * index 0 is the resistor6 string, which the spinner listeners treat as "nothing picked".
     */
    ArrayList<String> arrayList = new ArrayList<>();
    ArrayList<String> arrayList1 = new ArrayList<>();
    ArrayList<String> arrayList2 = new ArrayList<>();
    ArrayList<String> arrayList3 = new ArrayList<>();
    ArrayList<String> arrayList4 = new ArrayList<>();
    ArrayList<String> arrayList5 = new ArrayList<>();
    ArrayList<String> arrayList6 = new ArrayList<>();
    ArrayList<String> arrayList7 = new ArrayList<>();
    ArrayList<String> arrayList8 = new ArrayList<>();
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.imgZoomLeft)
    ImageView imgZoomLeft;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.cbItem1)
    CheckBox cbItem1;
    @BindView(R.id.cbItem2)
    CheckBox cbItem2;
    @BindView(R.id.tvSpinner)
    TextView tvSpinner;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.tvSpinner1)
    TextView tvSpinner1;
    @BindView(R.id.spinner3)
    Spinner spinner3;
    @BindView(R.id.tvSpinner2)
    TextView tvSpinner2;
    @BindView(R.id.spinner4)
    Spinner spinner4;
    @BindView(R.id.tvSpinner3)
    TextView tvSpinner3;
    @BindView(R.id.spinner5)
    Spinner spinner5;
    @BindView(R.id.tvSpinner4)
    TextView tvSpinner4;
    @BindView(R.id.spinner6)
    Spinner spinner6;
    @BindView(R.id.tvSpinner5)
    TextView tvSpinner5;
    @BindView(R.id.spinner7)
    Spinner spinner7;
    @BindView(R.id.tvSpinner6)
    TextView tvSpinner6;
    @BindView(R.id.spinner8)
    Spinner spinner8;
    @BindView(R.id.tvSpinner7)
    TextView tvSpinner7;
    @BindView(R.id.tvSpinner8)
    TextView tvSpinner8;
    /**
     * rlLisview, the filtered device list, and scrMain, the detail view, are switched together so
     * that only one is visible: setListTransistor shows the list, while btnBack, clearData and
     * initData show the detail.
     */
    @BindView(R.id.rlLisview)
    RelativeLayout rlLisview;
    @BindView(R.id.listView)
    RecyclerView listView;
    CalculTransistorAdapter calculTransistorAdapter;
    /**
     * Filtered devices are rebuilt by setListTransistor on every filter choice and handed to
     * calculTransistorAdapter through changeData.
     */
    ArrayList<Device> lDevice = new ArrayList<>();
    @BindView(R.id.scrMain)
    ScrollView scrMain;
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    @BindView(R.id.lnMainContent)
    LinearLayout lnMainContent;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.btnPrev)
    ImageView btnPrev;
    @BindView(R.id.imgTutorial)
    ImageView imgTutorial;
    @BindView(R.id.tvTutorial1)
    TextView tvTutorial1;
    @BindView(R.id.tvTutorial2)
    TextView tvTutorial2;
    @BindView(R.id.lnCheckBox1)
    LinearLayout lnCheckBox1;
    @BindView(R.id.lnCheckBox2)
    LinearLayout lnCheckBox2;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    @BindView(R.id.lnTutorial)
    RelativeLayout lnTutorial;
    @BindView(R.id.btnSetting)
    RelativeLayout btnSetting;
    @BindView(R.id.rlSetting)
    RelativeLayout rlSetting;

    /**
     * True while the settings panel sits in its shown position. onClick(btnSetting) flips the flag
     * and slides rlSetting and btnSetting by plus or minus 250dp. clearData reads the flag to put
     * the panel back into view.
     */
    Boolean isShowSetting = true;

    /**
     * The context is cast to MainActivity, so the view can only be built from that activity; any
     * other context throws ClassCastException. initView runs here, but the device data is loaded
     * separately by initData.
     */
    public FuncTransistor(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    /**
     * Both arrays stay null until initData sets them, first to empty arrays and then to the
     * server's lists. settingItem, setListTransistor and showResult loop over them, so those
     * methods depend on initData having run.
     */
    JSONArray arrTransistor, arrMosfet;
    String TRANSISTOR = "TRANSISTOR";
    String MOSFET = "MOSFET";
    /**
     * SYSTEM starts as TRANSISTOR and is replaced by the family spinner's text. Code asks
     * SYSTEM.equals(TRANSISTOR) to pick the transistor or MOSFET branch, so any value other than
     * "TRANSISTOR" counts as MOSFET.
     */
    String SYSTEM = TRANSISTOR;
    /**
     * Tutorial page, kept between 1 and 5 by btnPrev and btnNext. It is reset to 1 when the family
     * changes and in clearData.
     */
    int STEP_TUTORIAL = 1;

    /**
     * Builds the whole screen once. It inflates and binds the layout, wires the listeners, creates
     * all nine spinner adapters and the list adapter, then resets the state with clearData. The
     * adapters must exist before settingItem runs, because settingItem calls updateData on
     * adapter2 to adapter8.
     */
    private void initView() {
        // The layout is inflated without a parent and then added as this FrameLayout's only child,
        // so every bound view lives under rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.calcul_transistor, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // Binding fills the @BindView fields. It must come before the listener setup below,
        // because each of those lines uses a bound view.
        ViewBinder.bind(rootView, this);

        lnMain.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        lnCheckBox1.setOnClickListener(this);
        lnCheckBox2.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        lnMainContent.setOnClickListener(this);
        cbItem1.setOnCheckedChangeListener(this);
        cbItem2.setOnCheckedChangeListener(this);

        // The loading indicator stays up until the placeholder image callback hides it. setContent
        // and showTutorial follow the same pattern for their own images.
        activity.showLoadding(true);
        Utils.loadImageShowLoadding(imgContent, activity, "http://service.example/IMAGE_LOOKUP/NO.jpg", new Utils.CallbackLoad() {
            @Override
            public void callback(String url) {
                activity.showLoadding(false);

            }
        });


        // The order here matters. showResult selects index 0 for a transistor and index 1 for a
        // MOSFET, so TRANSISTOR must stay first.
        arrayList.add(TRANSISTOR);
        arrayList.add(MOSFET);
        // A family change relabels the rows, rebuilds the filter lists for that family, records
        // the family in SYSTEM and restarts the tutorial. For example, position 1 gives "MOSFET",
        // so setTitle and settingItem get false, SYSTEM becomes "MOSFET", and the MOSFET tutorial
        // page 1 is shown.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setTitle(arrayList.get(position).equals(TRANSISTOR));
                settingItem(arrayList.get(position).equals(TRANSISTOR));
                SYSTEM = arrayList.get(position);
                STEP_TUTORIAL = 1;
                showTutorial(arrayList.get(position).equals(TRANSISTOR), STEP_TUTORIAL);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        adapter = new AdjustSensorAdapterSpinner(activity, arrayList);
        spinner.setAdapter(adapter);

        // Index 0 is the resistor6 entry. Each model after it must match a branch in
        // getParkNumberCodeECM, because any other text maps to "" and showResult then does nothing
        // beyond its beep and checkbox reset.
        arrayList1.add(activity.getString(R.string.resistor6));
        arrayList1.add("AV1106A");
        arrayList1.add("AV1106B");
        arrayList1.add("AV1109A");
        arrayList1.add("AV1109B");
        arrayList1.add("FU1406A");
        arrayList1.add("FU1406B");
        arrayList1.add("FU1410A");
        arrayList1.add("FU1410B");
        arrayList1.add("EX1806A");
        arrayList1.add("EX1806B");
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The model is turned into a part number, and its family is chosen by name. Only
                // "MN638S" is looked up among transistors; every other part number is looked up
                // among MOSFETs. For example, "FU1410B" gives "MN638S", which goes to the
                // transistor branch. "AV1106A" gives "2SK2782", which goes to the MOSFET branch.
                String nameTransistorMosfet = getParkNumberCodeECM(arrayList1.get(position));
                if (nameTransistorMosfet.equals("MN638S")) {
                    showResult(nameTransistorMosfet, true);
                } else {
                    showResult(nameTransistorMosfet, false);
                }
                // Choosing a real entry returns all the other spinners to index 0, so only one
                // filter appears active. When a spinner is moved back to 0, its own listener
                // ignores it: spinners 3 to 8 check position, and spinner2 passes the resistor6
                // text, which showResult rejects.
                if (position != 0) {
                    spinner2.setSelection(0);
                    spinner3.setSelection(0);
                    spinner4.setSelection(0);
                    spinner5.setSelection(0);
                    spinner6.setSelection(0);
                    spinner7.setSelection(0);
                    spinner8.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapter1 = new AdjustSensorAdapterSpinner(activity, arrayList1);
        spinner1.setAdapter(adapter1);

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This spinner has no position check. At index 0 the resistor6 text reaches
                // showResult, which returns early. Any other index is a device name from the JSON
                // data, looked up in the current family.
                showResult(arrayList2.get(position), SYSTEM.equals(TRANSISTOR));
                if (position != 0) {
                    spinner1.setSelection(0);
                    spinner3.setSelection(0);
                    spinner4.setSelection(0);
                    spinner5.setSelection(0);
                    spinner6.setSelection(0);
                    spinner7.setSelection(0);
                    spinner8.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapter2 = new AdjustSensorAdapterSpinner(activity, arrayList2);
        spinner2.setAdapter(adapter2);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinners 3 to 8 pass their own number as the index. setListTransistor uses it to
                // choose which JSON field to compare against the picked value.
                if (position != 0) {
                    setListTransistor(SYSTEM.equals(TRANSISTOR), 3, arrayList3.get(position));
                    spinner1.setSelection(0);
                    spinner2.setSelection(0);
                    spinner4.setSelection(0);
                    spinner5.setSelection(0);
                    spinner6.setSelection(0);
                    spinner7.setSelection(0);
                    spinner8.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapter3 = new AdjustSensorAdapterSpinner(activity, arrayList3);
        spinner3.setAdapter(adapter3);
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    setListTransistor(SYSTEM.equals(TRANSISTOR), 4, arrayList4.get(position));
                    spinner1.setSelection(0);
                    spinner2.setSelection(0);
                    spinner3.setSelection(0);
                    spinner5.setSelection(0);
                    spinner6.setSelection(0);
                    spinner7.setSelection(0);
                    spinner8.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapter4 = new AdjustSensorAdapterSpinner(activity, arrayList4);
        spinner4.setAdapter(adapter4);
        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    setListTransistor(SYSTEM.equals(TRANSISTOR), 5, arrayList5.get(position));
                    spinner1.setSelection(0);
                    spinner2.setSelection(0);
                    spinner3.setSelection(0);
                    spinner4.setSelection(0);
                    spinner6.setSelection(0);
                    spinner7.setSelection(0);
                    spinner8.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapter5 = new AdjustSensorAdapterSpinner(activity, arrayList5);
        spinner5.setAdapter(adapter5);
        spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    setListTransistor(SYSTEM.equals(TRANSISTOR), 6, arrayList6.get(position));
                    spinner1.setSelection(0);
                    spinner2.setSelection(0);
                    spinner3.setSelection(0);
                    spinner4.setSelection(0);
                    spinner5.setSelection(0);
                    spinner7.setSelection(0);
                    spinner8.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapter6 = new AdjustSensorAdapterSpinner(activity, arrayList6);
        spinner6.setAdapter(adapter6);
        spinner7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    setListTransistor(SYSTEM.equals(TRANSISTOR), 7, arrayList7.get(position));
                    spinner1.setSelection(0);
                    spinner2.setSelection(0);
                    spinner3.setSelection(0);
                    spinner4.setSelection(0);
                    spinner5.setSelection(0);
                    spinner6.setSelection(0);
                    spinner8.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapter7 = new AdjustSensorAdapterSpinner(activity, arrayList7);
        spinner7.setAdapter(adapter7);
        spinner8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    setListTransistor(SYSTEM.equals(TRANSISTOR), 8, arrayList8.get(position));
                    spinner1.setSelection(0);
                    spinner2.setSelection(0);
                    spinner3.setSelection(0);
                    spinner4.setSelection(0);
                    spinner5.setSelection(0);
                    spinner6.setSelection(0);
                    spinner7.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adapter8 = new AdjustSensorAdapterSpinner(activity, arrayList8);
        spinner8.setAdapter(adapter8);

        // Tapping a row in the filtered list shows that device's details, looked up by name in the
        // family held in SYSTEM at the time of the tap.
        calculTransistorAdapter = new CalculTransistorAdapter(activity, lDevice, new CalculTransistorAdapter.Callback() {
            @Override
            public void callBack(Device device, int position) {
                showResult(device.getName(), SYSTEM.equals(TRANSISTOR));
            }
        });
        // The list size changes with every filter, so fixed size is turned off.
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(calculTransistorAdapter);

        // clearData needs the bound views and the checkbox listeners set up above, since it checks
        // cbItem1 and may call onClick(btnSetting).
        clearData();
        // Uses the same 250dp offset and 300ms duration as the open-settings branch of onClick,
        // matching isShowSetting starting as true.
        AnimationView.translateView(lnMainContent, 0, AnimationView.convertDP(activity, 250), 0, 0, 300);
    }

    /**
     * Lists every device of the chosen family whose field picked by index equals nameData exactly.
     * For transistors, 3 to 8 map to TYPE, VCB, VCE, UEB, IC and FT; for MOSFETs they map to
     * CHANNEL, UDS, UGS, I, TJ and RDS. For example, spinner7 on "1A" in transistor mode keeps
     * only devices whose IC text is exactly "1A"; "1.0A" would not match. An index outside 3 to 8
     * adds nothing, which leaves the list empty.
     */
    public void setListTransistor(Boolean isTransistor, int index, String nameData) {
        // Blanks the detail rows and loads the "NO" image, so switching back with btnBack does not
        // show an earlier device.
        setContent("", "", "", "", "", "", "", "NO");
        rlLisview.setVisibility(View.VISIBLE);
        scrMain.setVisibility(View.GONE);
        // lDevice is cleared on every call, so results from an earlier filter never build up.
        lDevice.clear();
        try {
            if (isTransistor) {
                for (int i = 0; i < arrTransistor.length(); i++) {
                    JSONObject objTran = arrTransistor.getJSONObject(i);
                    String nameApp = Utils.getStringFromJSON(objTran, "NAME");
                    String typeTran = Utils.getStringFromJSON(objTran, "TYPE");
                    String imageTran = Utils.getStringFromJSON(objTran, "IMAGE");
                    String b1Tran = Utils.getStringFromJSON(objTran, "VCB");
                    String b2Tran = Utils.getStringFromJSON(objTran, "VCE");
                    String b3Tran = Utils.getStringFromJSON(objTran, "UEB");
                    String b4Tran = Utils.getStringFromJSON(objTran, "IC");
                    String b5Tran = Utils.getStringFromJSON(objTran, "FT");
                    // Every field is read for every entry, but only the one picked by index is
                    // compared, and only a match is added as a Device with its name and image.
                    switch (index) {
                        case 3:
                            if (typeTran.equals(nameData)) {
                                lDevice.add(new Device(nameApp, imageTran));
                            }
                            break;
                        case 4:
                            if (b1Tran.equals(nameData)) {
                                lDevice.add(new Device(nameApp, imageTran));
                            }
                            break;
                        case 5:
                            if (b2Tran.equals(nameData)) {
                                lDevice.add(new Device(nameApp, imageTran));
                            }
                            break;
                        case 6:
                            if (b3Tran.equals(nameData)) {
                                lDevice.add(new Device(nameApp, imageTran));
                            }
                            break;
                        case 7:
                            if (b4Tran.equals(nameData)) {
                                lDevice.add(new Device(nameApp, imageTran));
                            }
                            break;
                        case 8:
                            if (b5Tran.equals(nameData)) {
                                lDevice.add(new Device(nameApp, imageTran));
                            }
                            break;
                    }
                }
            } else {
                for (int i = 0; i < arrMosfet.length(); i++) {
                    JSONObject objMos = arrMosfet.getJSONObject(i);
                    String nameApp = Utils.getStringFromJSON(objMos, "NAME");
                    String chanlenMos = Utils.getStringFromJSON(objMos, "CHANNEL");
                    String imageMos = Utils.getStringFromJSON(objMos, "IMAGE");
                    String b1Mos = Utils.getStringFromJSON(objMos, "UDS");
                    String b2Mos = Utils.getStringFromJSON(objMos, "UDG");
                    String b3Mos = Utils.getStringFromJSON(objMos, "UGS");
                    String b4Mos = Utils.getStringFromJSON(objMos, "I");
                    String b5Mos = Utils.getStringFromJSON(objMos, "TJ");
                    String b6Mos = Utils.getStringFromJSON(objMos, "RDS");
                    // The MOSFET cases follow the order of the MOSFET spinner lists built by
                    // settingItem, so case 5 compares against UGS, the field whose values are the
                    // ± voltages in arrayList5.
                    switch (index) {
                        case 3:
                            if (chanlenMos.equals(nameData)) {
                                lDevice.add(new Device(nameApp, imageMos));
                            }
                            break;
                        case 4:
                            if (b1Mos.equals(nameData)) {
                                lDevice.add(new Device(nameApp, imageMos));
                            }
                            break;
                        case 5:
                            if (b3Mos.equals(nameData)) {
                                lDevice.add(new Device(nameApp, imageMos));
                            }
                            break;

                        case 6:
                            if (b4Mos.equals(nameData)) {
                                lDevice.add(new Device(nameApp, imageMos));
                            }
                            break;
                        case 7:
                            if (b5Mos.equals(nameData)) {
                                lDevice.add(new Device(nameApp, imageMos));
                            }
                            break;
                        case 8:
                            if (b6Mos.equals(nameData)) {
                                lDevice.add(new Device(nameApp, imageMos));
                            }
                            break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        calculTransistorAdapter.changeData(lDevice);
    }

    /**
     * Refills arrayList2 to arrayList8 for one family: true for transistors, false for MOSFETs.
     * arrayList2 gets every device name in array order. The other lists get fixed option strings,
     * which setListTransistor compares with equals, so each must match the JSON text character for
     * character. The fixed values are added after the name loop inside the same try block, so a
     * JSONException while reading names also leaves those lists holding only the resistor6 entry.
     */
    public void settingItem(Boolean isVisiable) {
        // Clearing and re-adding resistor6 keeps index 0 as the "nothing picked" entry that the
        // spinner listeners skip.
        arrayList2.clear();
        arrayList2.add(activity.getString(R.string.resistor6));

        arrayList3.clear();
        arrayList3.add(activity.getString(R.string.resistor6));

        arrayList4.clear();
        arrayList4.add(activity.getString(R.string.resistor6));

        arrayList5.clear();
        arrayList5.add(activity.getString(R.string.resistor6));

        arrayList6.clear();
        arrayList6.add(activity.getString(R.string.resistor6));

        arrayList7.clear();
        arrayList7.add(activity.getString(R.string.resistor6));

        arrayList8.clear();
        arrayList8.add(activity.getString(R.string.resistor6));
        try {
            if (isVisiable) {
                JSONObject objTran;
                for (int i = 0; i < arrTransistor.length(); i++) {
                    objTran = arrTransistor.getJSONObject(i);
                    String nameApp = Utils.getStringFromJSON(objTran, "NAME");
                    arrayList2.add(nameApp);
                    Log.e(TAG, "objTran: " + objTran);
                }
                // The transistor lists line up with setListTransistor: arrayList3 is TYPE, 4 is
                // VCB, 5 is VCE, 6 is UEB, 7 is IC and 8 is FT.
                arrayList3.add("NPN");
                arrayList3.add("PNP");

                arrayList4.add("20V");
                arrayList4.add("25V");
                arrayList4.add("30V");
                arrayList4.add("40V");
                arrayList4.add("45V");
                arrayList4.add("50V");
                arrayList4.add("60V");
                arrayList4.add("70V");
                arrayList4.add("75V");
                arrayList4.add("80V");
                arrayList4.add("100V");
                arrayList4.add("120V");
                arrayList4.add("140V");
                arrayList4.add("160V");
                arrayList4.add("180V");
                arrayList4.add("230V");
                arrayList4.add("250V");
                arrayList4.add("300V");
                arrayList4.add("380V");
                arrayList4.add("400V");
                arrayList4.add("600V");
                arrayList4.add("700V");
                arrayList4.add("900V");
                arrayList4.add("1200V");

                arrayList5.add("12V");
                arrayList5.add("18V");
                arrayList5.add("20V");
                arrayList5.add("25V");
                arrayList5.add("30V");
                arrayList5.add("40V");
                arrayList5.add("45V");
                arrayList5.add("50V");
                arrayList5.add("60V");
                arrayList5.add("65V");
                arrayList5.add("80V");
                arrayList5.add("100V");
                arrayList5.add("120V");
                arrayList5.add("140V");
                arrayList5.add("150V");
                arrayList5.add("160V");
                arrayList5.add("200V");
                arrayList5.add("230V");
                arrayList5.add("250V");
                arrayList5.add("300V");
                arrayList5.add("380V");
                arrayList5.add("400V");
                arrayList5.add("800V");

                arrayList6.add("3V");
                arrayList6.add("4V");
                arrayList6.add("5V");
                arrayList6.add("6V");
                arrayList6.add("7V");
                arrayList6.add("9V");
                arrayList6.add("10V");
                arrayList6.add("15V");

                arrayList7.add("0.05A");
                arrayList7.add("0.1A");
                arrayList7.add("0.15A");
                arrayList7.add("0.2A");
                arrayList7.add("0.4A");
                arrayList7.add("0.5A");
                arrayList7.add("0.6A");
                arrayList7.add("0.8A");
                arrayList7.add("1A");
                arrayList7.add("1.5A");
                arrayList7.add("2A");
                arrayList7.add("3A");
                arrayList7.add("4A");
                arrayList7.add("5A");
                arrayList7.add("6A");
                arrayList7.add("7A");
                arrayList7.add("8A");
                arrayList7.add("10A");
                arrayList7.add("12A");
                arrayList7.add("15A");
                arrayList7.add("17A");

                arrayList8.add("1MHz");
                arrayList8.add("2MHz");
                arrayList8.add("3MHz");
                arrayList8.add("4MHz");
                arrayList8.add("5MHz");
                arrayList8.add("8MHz");
                arrayList8.add("9MHz");
                arrayList8.add("10MHz");
                arrayList8.add("18MHz");
                arrayList8.add("25MHz");
                arrayList8.add("30MHz");
                arrayList8.add("40MHz");
                arrayList8.add("50MHz");
                arrayList8.add("60MHz");
                arrayList8.add("80MHz");
                arrayList8.add("90MHz");
                arrayList8.add("100MHz");
                arrayList8.add("120MHz");
                arrayList8.add("150MHz");
                arrayList8.add("190MHz");
                arrayList8.add("200MHz");
                arrayList8.add("220MHz");
                arrayList8.add("250MHz");
                arrayList8.add("300MHz");
                arrayList8.add("400MHz");
                arrayList8.add("600MHz");
                arrayList8.add("7GHz");

            } else {
                JSONObject objMosfet;
                for (int i = 0; i < arrMosfet.length(); i++) {
                    objMosfet = arrMosfet.getJSONObject(i);
                    String nameApp = Utils.getStringFromJSON(objMosfet, "NAME");
                    arrayList2.add(nameApp);
                    Log.e(TAG, "arrMosfet: " + objMosfet);
                }
                // The MOSFET lists line up with setListTransistor: arrayList3 is CHANNEL, 4 is
                // UDS, 5 is UGS, 6 is I, 7 is TJ and 8 is RDS.
                arrayList3.add("N");
                arrayList3.add("P");

                arrayList4.add("30V");
                arrayList4.add("40V");
                arrayList4.add("50V");
                arrayList4.add("55V");
                arrayList4.add("60V");
                arrayList4.add("75V");
                arrayList4.add("100V");
                arrayList4.add("200V");
                arrayList4.add("400V");
                arrayList4.add("500V");
                arrayList4.add("600V");
                arrayList4.add("900V");
                arrayList4.add("1500V");

                arrayList5.add("±10V");
                arrayList5.add("±14V");
                arrayList5.add("±20V");
                arrayList5.add("±30V");

                arrayList6.add("0.2A");
                arrayList6.add("2A");
                arrayList6.add("3A");
                arrayList6.add("5.5A");
                arrayList6.add("9A");
                arrayList6.add("9.3A");
                arrayList6.add("9.7A");
                arrayList6.add("10A");
                arrayList6.add("12A");
                arrayList6.add("13A");
                arrayList6.add("17A");
                arrayList6.add("18A");
                arrayList6.add("19A");
                arrayList6.add("20A");
                arrayList6.add("22A");
                arrayList6.add("23A");
                arrayList6.add("25A");
                arrayList6.add("33A");
                arrayList6.add("34A");
                arrayList6.add("40A");
                arrayList6.add("42A");
                arrayList6.add("48A");
                arrayList6.add("49A");
                arrayList6.add("50A");
                arrayList6.add("65A");
                arrayList6.add("74A");
                arrayList6.add("80A");
                arrayList6.add("96A");
                arrayList6.add("110A");
                arrayList6.add("130A");
                arrayList6.add("160A");
                arrayList6.add("162A");
                arrayList6.add("169A");

                arrayList7.add("150");
                arrayList7.add("175");

                // These carry no unit because RDS is compared as plain text. showResult adds " Ω"
                // only to the displayed value.
                arrayList8.add("0.0039");
                arrayList8.add("0.004");
                arrayList8.add("0.0053");
                arrayList8.add("0.006");
                arrayList8.add("0.008");
                arrayList8.add("0.0097");
                arrayList8.add("0.01");
                arrayList8.add("0.011");
                arrayList8.add("0.015");
                arrayList8.add("0.0175");
                arrayList8.add("0.0195");
                arrayList8.add("0.02");
                arrayList8.add("0.023");
                arrayList8.add("0.024");
                arrayList8.add("0.025");
                arrayList8.add("0.036");
                arrayList8.add("0.039");
                arrayList8.add("0.04");
                arrayList8.add("0.044");
                arrayList8.add("0.0655");
                arrayList8.add("0.07");
                arrayList8.add("0.077");
                arrayList8.add("0.085");
                arrayList8.add("0.09");
                arrayList8.add("0.175");
                arrayList8.add("0.18");
                arrayList8.add("0.2");
                arrayList8.add("0.21");
                arrayList8.add("0.23");
                arrayList8.add("0.245");
                arrayList8.add("0.3");
                arrayList8.add("0.35");
                arrayList8.add("0.4");
                arrayList8.add("0.48");
                arrayList8.add("0.55");
                arrayList8.add("0.8");
                arrayList8.add("1");
                arrayList8.add("1.3");
                arrayList8.add("2");
                arrayList8.add("3.7");
                arrayList8.add("4.6");
                arrayList8.add("5");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapters are given the rebuilt lists after the try block, so the spinners are
        // refreshed even when reading the JSON failed partway.
        adapter2.updateData(arrayList2);
        adapter3.updateData(arrayList3);
        adapter4.updateData(arrayList4);
        adapter5.updateData(arrayList5);
        adapter6.updateData(arrayList6);
        adapter7.updateData(arrayList7);
        adapter8.updateData(arrayList8);
    }

    /**
     * Returns the screen to its starting layout. It rotates imgZoomLeft, brings the settings panel
     * back if it was hidden (through onClick, which also beeps), shows transistor tutorial page 1
     * whatever SYSTEM holds, shows the detail view, checks cbItem1 and blanks the results.
     */
    public void clearData() {
        AnimationView.rotareWiseView(0, 180, imgZoomLeft, 300);
        if (!isShowSetting) {
            // Calling onClick when isShowSetting is false runs the open branch, which sets the
            // flag back to true and slides the panel 250dp back into place.
            onClick(btnSetting);
        }

        STEP_TUTORIAL = 1;
        showTutorial(true, STEP_TUTORIAL);

        rlLisview.setVisibility(View.GONE);
        scrMain.setVisibility(View.VISIBLE);
        cbItem1.setChecked(true);
        setContent("", "", "", "", "", "", "", "NO");
    }

    /**
     * Shows the device called nameApp from the family chosen by isVisiable, where true means
     * transistor. cbItem1 is checked first, so the result rows replace the tutorial. The resistor6
     * entry and "" are rejected after the beep. The family spinner is then moved to match, so its
     * listener can relabel the rows. The scan does not stop at a match: with duplicate names the
     * last entry wins, and with no match the rows keep their previous text.
     */
    public void showResult(String nameApp, Boolean isVisiable) {
        cbItem1.setChecked(true);
        Utils.managerOfSound(activity, null, R.raw.beep_04);
        if (nameApp.equals(activity.getString(R.string.resistor6)) || nameApp.equals("")) {
            return;
        }
        // Index 0 is TRANSISTOR and index 1 is MOSFET, following the order in which initView
        // filled arrayList.
        spinner.setSelection((isVisiable ? 0 : 1));


        if (isVisiable) {
            try {
                JSONObject objTran;
                for (int i = 0; i < arrTransistor.length(); i++) {
                    objTran = arrTransistor.getJSONObject(i);
                    String nameApp2 = Utils.getStringFromJSON(objTran, "NAME");
                    String typeTran = Utils.getStringFromJSON(objTran, "TYPE");
                    String matrailTran = Utils.getStringFromJSON(objTran, "MATERIAL");
                    String powerTran = Utils.getStringFromJSON(objTran, "POWER");
                    String b1Tran = Utils.getStringFromJSON(objTran, "VCB");
                    String b2Tran = Utils.getStringFromJSON(objTran, "VCE");
                    String b3Tran = Utils.getStringFromJSON(objTran, "UEB");
                    String b4Tran = Utils.getStringFromJSON(objTran, "IC");
                    String b5Tran = Utils.getStringFromJSON(objTran, "FT");
                    String b6Tran = Utils.getStringFromJSON(objTran, "HFE");
                    String b7Tran = Utils.getStringFromJSON(objTran, "F11");
                    String b8Tran = Utils.getStringFromJSON(objTran, "F111");
                    String imageTran = Utils.getStringFromJSON(objTran, "IMAGE");

                    if (nameApp2.equals(nameApp)) {
                        // For transistors the rows receive NAME, TYPE, VCB, VCE, UEB, IC and FT,
                        // in the same order as the labels from setTitle(true).
                        setContent(nameApp2, typeTran, b1Tran, b2Tran, b3Tran, b4Tran, b5Tran, imageTran);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject objMosfet;
                for (int i = 0; i < arrMosfet.length(); i++) {
                    objMosfet = arrMosfet.getJSONObject(i);
                    String nameApp2 = Utils.getStringFromJSON(objMosfet, "NAME");
                    String chanlenMos = Utils.getStringFromJSON(objMosfet, "CHANNEL");
                    String powerMos = Utils.getStringFromJSON(objMosfet, "POWER");
                    String b1Mos = Utils.getStringFromJSON(objMosfet, "UDS");
                    String b2Mos = Utils.getStringFromJSON(objMosfet, "UDG");
                    String b3Mos = Utils.getStringFromJSON(objMosfet, "UGS");
                    String b4Mos = Utils.getStringFromJSON(objMosfet, "I");
                    String b5Mos = Utils.getStringFromJSON(objMosfet, "TJ");
                    String b6Mos = Utils.getStringFromJSON(objMosfet, "Tr");
                    String b7Mos = Utils.getStringFromJSON(objMosfet, "Cd");
                    String b8Mos = Utils.getStringFromJSON(objMosfet, "RDS");
                    String imageMos = Utils.getStringFromJSON(objMosfet, "IMAGE");

                    if (nameApp2.equals(nameApp)) {
                        Log.e(TAG, "objMosfet: " + objMosfet);
                        // For MOSFETs the rows receive NAME, CHANNEL, UDS, UGS, I, TJ and RDS with
                        // " Ω" added. This follows the order of setListTransistor's MOSFET fields,
                        // so each row lines up with the spinner that filters on it.
                        setContent(nameApp2, chanlenMos, b1Mos, b3Mos, b4Mos, b5Mos, b8Mos + " Ω", imageMos);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads both device lists from the server. The form carries the values under keys "t" and
     * "application" and is posted to the address returned by Utils.getBackupLink. A reply with
     * code "0" stores both arrays and fills the transistor filters. Any other code shows an error
     * popup whose callback backs out of the screen.
     */
    public void initData() {
        rlLisview.setVisibility(View.GONE);
        scrMain.setVisibility(View.VISIBLE);
        // Setting empty arrays before the request makes the lookup loops run zero times, rather
        // than reading stale or null data, until the reply arrives.
        arrTransistor = new JSONArray();
        arrMosfet = new JSONArray();
        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("t", Config.IMEI);
            data.put("application", "MotoscanTab");
            final String URL_LOAD_FAVORITE = Utils.getBackupLink("https://service.example/MOTOSCAN_TAB/queryAPI/TransistorGetData.php");
            Config.mNetwork().post(URL_LOAD_FAVORITE, data, null, new NetworkService.OnGetResult() {
                @Override
                public void result(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String code = Utils.getStringFromJSON(obj, "code");
                        // Success fills the lists with settingItem(true), that is, transistor
                        // lists, without checking the family spinner, so a MOSFET choice made
                        // before the reply is not reflected in the lists.
                        if (code.equals("0")) {
                            arrTransistor = obj.getJSONArray("arrTransistor");
                            arrMosfet = obj.getJSONArray("arrMosfet");
                            settingItem(true);
                        } else {
                            String error = activity.getString(R.string.errorConnectServer);
                            UtilDialog.showPupupPublic(activity, true, error, "", new UtilDialog.CallBackPublic() {
                                @Override
                                public void callback() {
                                    activity.onBackPressed();
                                }
                            });
                        }
                        // Set after any reply that parses as JSON, whether code was "0" or not, so
                        // a later failure gets one retry again.
                        Config.isBackupLink = true;
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        activity.showLoadding(false);
                        if (Config.isBackupLink) {
                            Config.isBackupLink = false;
                            initData();
                        } else {
                            String error = activity.getString(R.string.errorConnectServer);
                            UtilDialog.showPupupPublic(activity, true, error, "", new UtilDialog.CallBackPublic() {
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
            if (Config.isBackupLink) {
                Config.isBackupLink = false;
                initData();
            } else {
                String error = activity.getString(R.string.errorConnectServer);
                UtilDialog.showPupupPublic(activity, true, error, "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {
                        activity.onBackPressed();
                    }
                });
            }
        }
    }

    // Maps an ECM model to the part number of the switching device it uses.
    public String getParkNumberCodeECM(String nameTransistor) {
        // Any name not listed, including the resistor6 entry at index 0 of arrayList1, returns "",
        // which showResult treats as nothing to show. The A and B variants of each model give the
        // same part, for example "AV1109B" gives "V8402", just as "AV1109A" does.
        String parkNumberCodeECM = "";
        if (nameTransistor.equals("AV1106A")) {
            parkNumberCodeECM = "2SK2782";
        } else if (nameTransistor.equals("AV1106B")) {
            parkNumberCodeECM = "2SK2782";
        } else if (nameTransistor.equals("AV1109A")) {
            parkNumberCodeECM = "V8402";
        } else if (nameTransistor.equals("AV1109B")) {
            parkNumberCodeECM = "V8402";
        } else if (nameTransistor.equals("FU1406A")) {
            parkNumberCodeECM = "2SK2782";
        } else if (nameTransistor.equals("FU1406B")) {
            parkNumberCodeECM = "2SK2782";
        } else if (nameTransistor.equals("FU1410A")) {
            parkNumberCodeECM = "MN638S";
        } else if (nameTransistor.equals("FU1410B")) {
            parkNumberCodeECM = "MN638S";
        } else if (nameTransistor.equals("EX1806A")) {
            parkNumberCodeECM = "92560E";
        } else if (nameTransistor.equals("EX1806B")) {
            parkNumberCodeECM = "92560E";
        }

        return parkNumberCodeECM;
    }

    /**
     * Labels the seven result rows and the nine spinner captions for the family, where true means
     * transistor. The caption of spinner k repeats the title of result row k minus 1, so each
     * filter sits under the same name as the value it searches. For example, tvSpinner2 and
     * titleResult1 both use resistor116 for transistors.
     */
    public void setTitle(boolean isVisible) {
        titleResult1.setText(isVisible ? activity.getString(R.string.resistor116) : activity.getString(R.string.resistor117));
        titleResult2.setText(isVisible ? activity.getString(R.string.resistor118) : activity.getString(R.string.resistor119));
        titleResult3.setText(isVisible ? activity.getString(R.string.resistor120) : activity.getString(R.string.resistor121));
        titleResult4.setText(isVisible ? activity.getString(R.string.resistor122) : activity.getString(R.string.resistor123));
        titleResult5.setText(isVisible ? activity.getString(R.string.resistor124) : activity.getString(R.string.resistor125));
        titleResult6.setText(isVisible ? activity.getString(R.string.resistor126) : activity.getString(R.string.resistor127));
        // In transistor mode the seventh row, which is FT from the data, is labelled with the
        // literal text "Ft:" rather than a string resource.
        titleResult7.setText(isVisible ? "Ft:" : activity.getString(R.string.resistor128));

        // The first two captions do not depend on the family and are the same in both modes.
        tvSpinner.setText(activity.getString(R.string.resistor129));
        tvSpinner1.setText(activity.getString(R.string.resistor130));
        tvSpinner2.setText(isVisible ? activity.getString(R.string.resistor116) : activity.getString(R.string.resistor117));
        tvSpinner3.setText(isVisible ? activity.getString(R.string.resistor118) : activity.getString(R.string.resistor119));
        tvSpinner4.setText(isVisible ? activity.getString(R.string.resistor120) : activity.getString(R.string.resistor121));
        tvSpinner5.setText(isVisible ? activity.getString(R.string.resistor122) : activity.getString(R.string.resistor123));
        tvSpinner6.setText(isVisible ? activity.getString(R.string.resistor124) : activity.getString(R.string.resistor125));
        tvSpinner7.setText(isVisible ? activity.getString(R.string.resistor126) : activity.getString(R.string.resistor127));
        tvSpinner8.setText(isVisible ? "Ft:" : activity.getString(R.string.resistor128));
    }

    /**
     * Writes the seven rows in order and loads the picture whose name is nameImg with ".jpg"
     * added. Callers pass "NO" with empty strings to blank the screen. The loading indicator is
     * shown here and hidden by the image callback.
     */
    public void setContent(String name, String type, String b1, String b2, String b3, String b4, String b5, String nameImg) {
        contentResult1.setText(name);
        contentResult2.setText(type);
        contentResult3.setText(b1);
        contentResult4.setText(b2);
        contentResult5.setText(b3);
        contentResult6.setText(b4);
        contentResult7.setText(b5);

        activity.showLoadding(true);
        Utils.loadImageShowLoadding(imgContent, activity, "http://service.example/IMAGE_LOOKUP/" + nameImg + ".jpg", new Utils.CallbackLoad() {
            @Override
            public void callback(String url) {
                activity.showLoadding(false);

            }
        });
    }

    /**
     * Moves the view along X by x pixels relative to where it is now, over time milliseconds.
     * Because the move is relative, the plus and minus 250dp calls in onClick cancel out and bring
     * the view back to its start.
     */
    public void translateView(View view, float x, long time) {
        view.animate().translationXBy(x).translationYBy(0).setDuration(time);
        view.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        Utils.managerOfSound(activity, null, R.raw.beep_04);
        // Every click beeps first. Taps on lnMain, lnMainContent or the root view match no action
        // beyond that beep.
        switch (v.getId()) {
            case R.id.lnMain:
                break;
            // Leaves the filtered list for the detail view and blanks the rows, because the detail
            // view has no device picked at this point.
            case R.id.btnBack:
                rlLisview.setVisibility(View.GONE);
                scrMain.setVisibility(View.VISIBLE);
                setContent("", "", "", "", "", "", "", "NO");
                break;
            // Tapping a checkbox row checks one box and clears the other. onCheckedChanged then
            // shows the content or the tutorial to match.
            case R.id.lnCheckBox1:
                cbItem1.setChecked(true);
                cbItem2.setChecked(false);
                break;
            case R.id.lnCheckBox2:
                cbItem1.setChecked(false);
                cbItem2.setChecked(true);
                break;
            case R.id.btnPrev:
                // Pages go down to 1 at the lowest. At page 1 the same page is shown again instead
                // of moving.
                if (STEP_TUTORIAL > 1) {
                    STEP_TUTORIAL--;
                }
                showTutorial(SYSTEM.equals(TRANSISTOR), STEP_TUTORIAL);
                break;
            case R.id.btnNext:
                // Pages go up to 5 at the highest, matching the five pages in showTutorial. For
                // example, Next on page 5 stays on 5 and reloads that page.
                if (STEP_TUTORIAL < 5) {
                    STEP_TUTORIAL++;
                }
                showTutorial(SYSTEM.equals(TRANSISTOR), STEP_TUTORIAL);
                break;
            case R.id.btnSetting:
                Log.e(TAG, "onClick btnSetting: " + (isShowSetting ? "true" : "false"));
                // Toggles the settings panel. Opening rotates imgZoomLeft from 0 to 180 and slides
                // rlSetting and btnSetting by plus 250dp. Closing rotates back and slides them by
                // minus 250dp. lnMainContent is animated in the opposite direction over the same
                // 300ms.
                if (!isShowSetting) {
                    isShowSetting = true;
                    AnimationView.rotareWiseView(0, 180, imgZoomLeft, 300);
                    translateView(rlSetting, AnimationView.convertDP(activity, 250), 300);
                    translateView(btnSetting, AnimationView.convertDP(activity, 250), 300);
                    AnimationView.translateView(lnMainContent, 0, AnimationView.convertDP(activity, 250), 0, 0, 300);

                } else {
                    isShowSetting = false;
                    AnimationView.rotareWiseView(180, 0, imgZoomLeft, 300);
                    translateView(rlSetting, -AnimationView.convertDP(activity, 250), 300);
                    translateView(btnSetting, -AnimationView.convertDP(activity, 250), 300);
                    AnimationView.translateView(lnMainContent, AnimationView.convertDP(activity, 250), 0, 0, 0, 300);
                }
                break;
        }
    }

    /**
     * Sets the tutorial heading for the family, then the step text and picture for option 1 to 5.
     * Any other option leaves nameImg empty and keeps the step text already shown. The picture
     * name has ".png" added. MOSFET steps 1 and 4 share the same picture but show different texts.
     */
    public void showTutorial(Boolean isTransistor, int option) {
        String nameImg = "";
        if (isTransistor) {
            tvTutorial1.setText(activity.getString(R.string.resistor104));
            if (option == 1) {
                nameImg = "tutorial_transistor_b1";
                tvTutorial2.setText(activity.getString(R.string.resistor106));
            } else if (option == 2) {
                nameImg = "tutorial_transistor_b2";
                tvTutorial2.setText(activity.getString(R.string.resistor107));
            } else if (option == 3) {
                nameImg = "tutorial_transistor_b3";
                tvTutorial2.setText(activity.getString(R.string.resistor108));
            } else if (option == 4) {
                nameImg = "tutorial_transistor_b4";
                tvTutorial2.setText(activity.getString(R.string.resistor109));
            } else if (option == 5) {
                nameImg = "tutorial_transistor_b5";
                tvTutorial2.setText(activity.getString(R.string.resistor110));
            }
        } else {
            tvTutorial1.setText(activity.getString(R.string.resistor105));
            if (option == 1) {
                nameImg = "tutorial_mosfet_b1b2";
                tvTutorial2.setText(activity.getString(R.string.resistor111));
            } else if (option == 2) {
                nameImg = "tutorial_mosfet_b4";
                tvTutorial2.setText(activity.getString(R.string.resistor114));
            } else if (option == 3) {
                nameImg = "tutorial_mosfet_b3";
                tvTutorial2.setText(activity.getString(R.string.resistor113));
            } else if (option == 4) {
                nameImg = "tutorial_mosfet_b1b2";
                tvTutorial2.setText(activity.getString(R.string.resistor112));
            } else if (option == 5) {
                nameImg = "tutorial_mosfet_b5";
                tvTutorial2.setText(activity.getString(R.string.resistor115));
            }
        }
        // The callback hides the loading indicator once the tutorial picture has loaded.
        Utils.loadImageShowLoadding(imgTutorial, activity, "http://service.example/IMAGE_LOOKUP/" + nameImg + ".png", new Utils.CallbackLoad() {
            @Override
            public void callback(String url) {
                activity.showLoadding(false);

            }
        });
    }

    /**
     * Keeps the two checkboxes opposite to each other. When cbItem1 changes, cbItem2 is set to the
     * reverse. The change that comes back from cbItem2 asks cbItem1 for the state it already has,
     * and CompoundButton does not report a setChecked that leaves the state unchanged, so the
     * calls do not loop.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cbItem1:
                cbItem2.setChecked(!isChecked);
                // Only cbItem1 decides what is shown: checked shows the result rows, unchecked
                // shows the tutorial. cbItem2 affects the display only by changing cbItem1.
                if (isChecked) {
                    lnTutorial.setVisibility(GONE);
                    lnContent.setVisibility(VISIBLE);
                } else {
                    lnTutorial.setVisibility(VISIBLE);
                    lnContent.setVisibility(GONE);
                }
                break;
            case R.id.cbItem2:
                cbItem1.setChecked(!isChecked);
                break;

        }
    }
}
