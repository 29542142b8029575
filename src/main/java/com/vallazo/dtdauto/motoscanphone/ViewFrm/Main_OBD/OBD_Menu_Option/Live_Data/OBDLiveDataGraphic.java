/*
 * Draws six live readings, labelled ECT, A/F, TP, RPM, IAT and MAP, as scrolling line series in a
 * GraphView inflated from the view_graphic layout. The caller runs initData to set the default
 * window and tick every series toggle, then feeds one sample per loadData call. Each call appends
 * to six parallel string buffers, trims them to maxX + 1 entries, and rebuilds every ticked series
 * from scratch. The A/F line is not the raw reading but a batch level from getValueAF, whose
 * counters carry over between calls. Clicks widen or narrow the time window or flip a toggle, and
 * each such click empties the graph until the next loadData redraws it.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Live_Data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.AnimationView;
import com.vallazo.dtdauto.motoscanphone.Utils.CacheData;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class OBDLiveDataGraphic extends FrameLayout implements View.OnClickListener {

    /**
     * Rebuilt on every loadData call; each holds one reading across the buffered samples, in the
     * order ECT, A/F, TP, RPM, IAT, MAP.
     */
    LineGraphSeries<DataPoint> series;
    LineGraphSeries<DataPoint> series1;
    LineGraphSeries<DataPoint> series2;
    LineGraphSeries<DataPoint> series3;
    LineGraphSeries<DataPoint> series4;
    LineGraphSeries<DataPoint> series5;

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.tvValueMaxX)
    TextView tvValueMaxX;
    @BindView(R.id.btnTimeMinus)
    ImageView btnTimeMinus;
    @BindView(R.id.btnTimePlus)
    ImageView btnTimePlus;
    @BindView(R.id.graph)
    GraphView graph;

    @BindView(R.id.tvNoteYLeft)
    TextView tvNoteYLeft;
    @BindView(R.id.tvNoteYLeft2)
    TextView tvNoteYLeft2;
    @BindView(R.id.tvNoteYLeft3)
    TextView tvNoteYLeft3;
    @BindView(R.id.tvNoteYLeft4)
    TextView tvNoteYLeft4;
    @BindView(R.id.tvNoteYLeft5)
    TextView tvNoteYLeft5;
    @BindView(R.id.tvNoteYLeft1)
    TextView tvNoteYLeft1;
    @BindView(R.id.tvNoteYRight)
    TextView tvNoteYRight;

    @BindView(R.id.tvLineGraphic)
    TextView tvLineGraphic;
    @BindView(R.id.tvLineGraphic1)
    TextView tvLineGraphic1;
    @BindView(R.id.tvLineGraphic2)
    TextView tvLineGraphic2;
    @BindView(R.id.tvLineGraphic3)
    TextView tvLineGraphic3;
    @BindView(R.id.tvLineGraphic4)
    TextView tvLineGraphic4;
    @BindView(R.id.tvLineGraphic5)
    TextView tvLineGraphic5;

    @BindView(R.id.lnOnOff1)
    LinearLayout lnOnOff1;
    @BindView(R.id.lnOnOff2)
    LinearLayout lnOnOff2;
    @BindView(R.id.lnOnOff3)
    LinearLayout lnOnOff3;
    @BindView(R.id.lnOnOff4)
    LinearLayout lnOnOff4;
    @BindView(R.id.lnOnOff5)
    LinearLayout lnOnOff5;
    @BindView(R.id.lnOnOff6)
    LinearLayout lnOnOff6;

    @BindView(R.id.CBOnOff)
    CheckBox CBOnOff;
    @BindView(R.id.CBOnOff1)
    CheckBox CBOnOff1;
    @BindView(R.id.CBOnOff2)
    CheckBox CBOnOff2;
    @BindView(R.id.CBOnOff3)
    CheckBox CBOnOff3;
    @BindView(R.id.CBOnOff4)
    CheckBox CBOnOff4;
    @BindView(R.id.CBOnOff5)
    CheckBox CBOnOff5;

    private View rootView;
    private Context context;
    private MainActivity activity;
    private String TAG = "OBDLiveDataGraphic";
    int limitSetValueGraphic = 0;

    /**
     * The context is cast to MainActivity, so any other Context type throws ClassCastException
     * here; the activity is later passed to the click sound call.
     */
    public OBDLiveDataGraphic(Context context) {
        super(context);
        this.context = context;
        activity = ((MainActivity) context);

        initView();

    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_graphic, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // The annotated fields are used only after this bind call, which is why every listener
        // below is set afterwards.
        ViewBinder.bind(rootView, this);
        rlMain.setOnClickListener(this);

        lnOnOff1.setOnClickListener(this);
        lnOnOff2.setOnClickListener(this);
        lnOnOff3.setOnClickListener(this);
        lnOnOff4.setOnClickListener(this);
        lnOnOff5.setOnClickListener(this);
        lnOnOff6.setOnClickListener(this);
        btnTimeMinus.setOnClickListener(this);
        btnTimePlus.setOnClickListener(this);

    }


    /**
     * Empties all six buffers together so they stay index-aligned, and the next loadData plots
     * from x = 0 again. The A/F batch counters and CHECK_MAP_NULL are not reset here.
     */
    public void clearData() {
        listSeries.clear();
        listSeries1.clear();
        listSeries2.clear();
        listSeries3.clear();
        listSeries4.clear();
        listSeries5.clear();

        graph.removeAllSeries();
    }

    /**
     * The MAP toggle is made visible again because loadData may have hidden it. The minus button
     * gets the dimmed background because 25 is the smallest window the time buttons allow.
     */
    private void setDefaultGraphView() {

        lnOnOff6.setVisibility(View.VISIBLE);
        btnTimeMinus.setBackgroundResource(R.drawable.border_bg_button_color_50);
        minX = 0;
        maxX = 25;
        minY = -40;
        maxY = 140;
        graph.getViewport().setMinX(minX);
        graph.getViewport().setMaxX(maxX);
        graph.getViewport().setMinY(minY);
        graph.getViewport().setMaxY(maxY);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.BOTH);
        graph.getViewport().setDrawBorder(false);

        // Ticks all six toggles, so loadData adds every series until the user clears one.
        CBOnOff.setChecked(true);
        CBOnOff1.setChecked(true);
        CBOnOff2.setChecked(true);
        CBOnOff3.setChecked(true);
        CBOnOff4.setChecked(true);
        CBOnOff5.setChecked(true);

        tvValueMaxX.setText(String.valueOf(maxX));

        tvLineGraphic.setText("ECT");
        tvLineGraphic1.setText("A/F");
        tvLineGraphic2.setText("TP");
        tvLineGraphic3.setText("RPM");
        tvLineGraphic4.setText("IAT");
        tvLineGraphic5.setText("MAP");

        tvNoteYLeft.setText("ECT(℃)");
        tvNoteYLeft2.setText("TP(°)");
        tvNoteYLeft3.setText("RPM x100(V/P)");
        tvNoteYLeft4.setText("IAT(°)");
        tvNoteYLeft5.setText("MAP(KPA)");
        /*
         *
         * color for graphic lines in order:
         * tvLineGraphic = red        : -65536
         * tvLineGraphic1 = blue      : -16776961
         * tvLineGraphic2 = Green     : -16711936
         * tvLineGraphic3 = purple    : -11861886
         * tvLineGraphic4 = Yellow    : -551885
         * tvLineGraphic5 = brown     : -8978432
         * */
        tvNoteYLeft.setTextColor(-65536);
        tvNoteYLeft2.setTextColor(-16711936);
        tvNoteYLeft3.setTextColor(-11861886);
        tvNoteYLeft4.setTextColor(-551885);
        tvNoteYLeft5.setTextColor(-8978432);

        //vertical text
        AnimationView.rotareWiseView(0, 180, tvNoteYLeft, 0);
        // tvNoteYLeft1 gets no text above but is still rotated with the other Y labels.
        AnimationView.rotareWiseView(0, 180, tvNoteYLeft1, 0);
        AnimationView.rotareWiseView(0, 180, tvNoteYLeft2, 0);
        AnimationView.rotareWiseView(0, 180, tvNoteYLeft3, 0);
        AnimationView.rotareWiseView(0, 180, tvNoteYLeft4, 0);
        AnimationView.rotareWiseView(0, 180, tvNoteYLeft5, 0);

        // Zeroing this lets the next loadData count as the first sample again and repeat its
        // empty-MAP check.
        CHECK_MAP_NULL = 0;
    }


    /**
     * Current viewport bounds. maxX also sets how many samples loadData keeps, which is maxX + 1.
     */
    int minX, maxX, minY, maxY;

    /**
     * Applies new bounds and removes every series, so the graph stays empty until the next
     * loadData. The buffers are not trimmed here; loadData trims them to the new maxX on its next
     * call.
     */
    public void setValueDefault(int minX, int maxX, int minY, int maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        tvValueMaxX.setText(String.valueOf(maxX));

        graph.getViewport().setMinX(minX);
        graph.getViewport().setMaxX(maxX);
        graph.getViewport().setMinY(minY);
        graph.getViewport().setMaxY(maxY);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.BOTH);
        graph.getViewport().setDrawBorder(false);
        graph.removeAllSeries();
    }


    /**
     * Must run before the first loadData, because it sets maxX, which loadData uses to size the
     * buffers.
     */
    public void initData() {

        setDefaultGraphView();
    }

    /**
     * Replaces any value Utils.isNumeric rejects with "0", so the Double.parseDouble calls in
     * loadData get a number for every reading except A/F, whose value comes from getValueAF.
     */
    private String checkValue(String value) {
        if (!Utils.isNumeric(value)) {
            value = "0";
        }
        return value;
    }


    ArrayList<String> listSeries = new ArrayList<>();
    ArrayList<String> listSeries1 = new ArrayList<>();
    ArrayList<String> listSeries2 = new ArrayList<>();
    ArrayList<String> listSeries3 = new ArrayList<>();
    ArrayList<String> listSeries4 = new ArrayList<>();
    ArrayList<String> listSeries5 = new ArrayList<>();

    /**
     * Running state of the A/F batch: samples counted so far, their adjusted sum, and the last
     * finished level as a string. These persist across loadData calls and are reset only when a
     * batch completes.
     */
    int countAF = 0;
    double resultValueAF = 0;
    String resultValueAFOLD = "50";

    /**
     * The level is mapped linearly onto the Y axis at 9 units per step. Level 0 gives 50 - 90 =
     * -40 and level 20 gives 50 + 90 = 140, so levels 0 to 20 exactly span the default -40..140
     * range, and level 10 sits at 50.
     */
    private String getValueAF(String valueTP, String valueTemp, String valueAF, String typeCar) {
        // Every call returns the level of the last completed batch, so the line holds it until the
        // next batch completes. Before the first batch it is 50, the midpoint of the -40..140 Y
        // range.
        // A sample counts only when both gate inputs are numeric and the type's condition holds.
        // Other types need temp above 60 and valueTP above 0. MIUG3 needs valueTP below 500 and
        // temp at most 100. PGN04 needs valueTP above 111 and temp at most 128.
        if (Utils.isNumeric(valueTP) && Utils.isNumeric(valueTemp) &&
                ((!typeCar.equals("PIAGGIO_MIUG3") && !typeCar.equals("PIAGGIO_PGN04") && Float.parseFloat(valueTemp) > 60 && Float.parseFloat(valueTP) > 0) ||            // car
                (typeCar.equals("PIAGGIO_MIUG3") && Float.parseFloat(valueTP) < 500 && Float.parseFloat(valueTemp) <= 100) ||  // MIUG3
                (typeCar.equals("PIAGGIO_PGN04") && Float.parseFloat(valueTP) > 111 && Float.parseFloat(valueTemp) <= 128.0f))  // PGN04
        ) {

            // A non-numeric A/F reading is skipped entirely and does not advance the batch count,
            // even when the gate passes.
            if (Utils.isNumeric(valueAF)) {
                double resultLambda = Double.parseDouble(valueAF);

                countAF++;

                // Ten samples make a batch unless the type case below sets five. For a type
                // matched by no case, the count still rises but nothing is added, so its batch
                // ends with level 0, which maps to -40.
                int limitAF = 10;
                switch (typeCar) {
                    case "PIAGGIO_MIUG3":
                    case "PIAGGIO_PGN04":
                        limitAF = 5;
                        resultValueAF += resultLambda;
                        break;
                    case "SUZUKI":
                    case "SYM":
                        // For SUZUKI and SYM, the raw value is divided by 10 unless the cached
                        // type is FANCY or STAR. After that step, values in (105, 500) become 10
                        // and values in (100, 105] become 100. Example: a raw 140 on a non-FANCY
                        // bike becomes 14.
                        if (!CacheData.getInstant().getDataSmk().getType().equals("FANCY") &&
                                !CacheData.getInstant().getDataSmk().getType().equals("STAR")) {
                            resultLambda = resultLambda / 10.0;   // divide by 10   (140=>14)
                        }
                        if (resultLambda > 105 && resultLambda < 500) {
                            resultLambda = 10;
                        } else if (resultLambda > 100 && resultLambda <= 105) {
                            resultLambda = 100;
                        }
                        resultValueAF += resultLambda;
                        break;
                    case "YAMAHA":
                        resultValueAF += resultLambda;
                        break;
                    // KYMCO and HONDA cap readings just above 1000 to 1000 and zero anything at or
                    // past their upper cutoff of 1300 or 1500. Example: HONDA 1200 becomes 1000,
                    // and 1600 becomes 0.
                    case "KYMCO":
                        limitAF = 5;
                        if (resultLambda > 1000 && resultLambda < 1300) {
                            resultLambda = 1000;
                        } else if (resultLambda >= 1300) {
                            resultLambda = 0;
                        }
                        resultValueAF += resultLambda;
                        break;
                    case "HONDA":
                        limitAF = 5;
                        if (resultLambda > 1000 && resultLambda < 1500) {
                            resultLambda = 1000;
                        } else if (resultLambda >= 1500) {
                            resultLambda = 0;
                        }
                        resultValueAF += resultLambda;
                        break;
                }
                // The batch closes only when the count equals the limit exactly; the count is
                // zeroed right after, so it cannot pass the limit.
                if (countAF == limitAF) {
                    int levelAF;
                    switch (typeCar) {
                        case "SUZUKI":
                        case "SYM":
                            // Worked example: ten SUZUKI samples of 14 sum to 140, and 140 / 50.0
                            // truncates to level 2. Ten YAMAHA samples of 500 sum to 5000, giving
                            // level 10. Five HONDA samples of 500 sum to 2500, and 2500 / 250.0
                            // gives level 10.
                            levelAF = (int) (resultValueAF / 50.0);
                            break;
                        case "YAMAHA":
                            levelAF = (int) (resultValueAF / 500.0);
                            break;
                        case "PIAGGIO_MIUG3":
                        case "PIAGGIO_PGN04":
                            levelAF = (int) (resultValueAF / 5.0);
                            break;
                        case "KYMCO":
                        case "HONDA":
                            levelAF = (int) (resultValueAF / 250.0);
                            break;
                        default:
                            levelAF = 0;
                            break;
                    }
                    if (levelAF == 0) levelAF = 0;
                    // limit value current = 20
                    if (levelAF > 20) levelAF = 20;
                    // Example: level 2 gives 50 - 8 * 9 = -22, and level 13 gives 50 + 3 * 9 = 77.
                    // The clamp above keeps high levels at or below 140.
                    int value = 0;
                    if (levelAF < 10) {
                        value = 50 - (10 - levelAF) * 9;
                    } else if (levelAF == 10) {
                        value = 50;
                    } else if (levelAF > 10) {
                        value = 50 + (levelAF - 10) * 9;
                    }
                    // Stored as a string so loadData can put it in listSeries1 and parse it like
                    // the other buffers.
                    resultValueAFOLD = String.valueOf(value);
                    countAF = 0;
                    resultValueAF = 0;
                }
            }
        }
        return resultValueAFOLD;

    }

    /**
     * Counts loadData calls since the last setDefaultGraphView, so the MAP check below fires only
     * on the first sample.
     */
    int CHECK_MAP_NULL = 0;

    /**
     * Each call adds one sample to every buffer, so all six lists always have the same length.
     * data1A is used both for RPM and as the A/F throttle gate, data08 both for ECT and as the A/F
     * temperature gate, and data34 is the raw A/F value.
     */
    public void loadData(String data08, String data10, String data1A, String data12, String data22, String data34, String typeBike) {
        CHECK_MAP_NULL++;
        listSeries.add(checkValue(data08));    // ECT
        listSeries2.add(checkValue(data22));   // TP
        // Unlike the other buffers, this gets the held batch level, so the A/F line moves in
        // steps, once every five or ten gated samples.
        listSeries1.add(getValueAF(data1A, data08, data34, typeBike));   // current AF

        // Dividing by 100 lets RPM share the -40..140 axis, matching the "RPM x100" label.
        // Example: 1500 is plotted as 15.0.
        double valueRPM = Double.parseDouble(checkValue(data1A)) / 100.0;
        listSeries3.add(String.valueOf(valueRPM));  // RPM/100

        listSeries4.add(checkValue(data10));  // IAT
        listSeries5.add(checkValue(data12));  // MAP

        // An empty MAP string on the first sample hides the MAP label and toggle for the rest of
        // the session. The MAP series is still built from zeros and added while its box is ticked.
        if (CHECK_MAP_NULL == 1 && data12.equals("")) {
            tvNoteYLeft5.setText("");
            lnOnOff6.setVisibility(View.GONE);
        }

        // Keeps maxX + 1 samples so the points at x = 0..maxX fill the window exactly. With maxX
        // 25, 26 are kept. After the window shrinks, for example from 30 to 25, this loop drops
        // several old samples in one call.
        while (listSeries.size() > maxX + 1) {
            listSeries.remove(0); // ECT
            listSeries1.remove(0);//AF
            listSeries2.remove(0);//TP
            listSeries3.remove(0);//RPM
            listSeries4.remove(0);//IAT
            listSeries5.remove(0);//MAP
        }

        // All six arrays use listSeries.size(), which is valid only because the buffers grow and
        // shrink in lockstep.
        DataPoint[] dataPoint = new DataPoint[listSeries.size()]; // ECT
        DataPoint[] dataPoint1 = new DataPoint[listSeries.size()];//AF
        DataPoint[] dataPoint2 = new DataPoint[listSeries.size()];//TP
        DataPoint[] dataPoint3 = new DataPoint[listSeries.size()];//RPM

        DataPoint[] dataPoint4 = new DataPoint[listSeries.size()];//IAT
        DataPoint[] dataPoint5 = new DataPoint[listSeries.size()];//MAP

        if (listSeries.size() < maxX) {
            listSeries.size();
        }

        // x is the buffer index, not a time, so each new sample appears at the right end and older
        // points move one step left as the oldest is dropped.
        for (int i = 0; i < listSeries.size(); i++) {
            if (listSeries.get(i) != null) {
                dataPoint[i] = new DataPoint(i, Double.parseDouble(listSeries.get(i)));
                dataPoint1[i] = new DataPoint(i, Double.parseDouble(listSeries1.get(i)));
                dataPoint2[i] = new DataPoint(i, Double.parseDouble(listSeries2.get(i)));
                dataPoint3[i] = new DataPoint(i, Double.parseDouble(listSeries3.get(i)));
                dataPoint4[i] = new DataPoint(i, Double.parseDouble(listSeries4.get(i)));
                dataPoint5[i] = new DataPoint(i, Double.parseDouble(listSeries5.get(i)));
            }
        }

        //RED: ECT   : listSeries
        tvNoteYLeft.setTextColor(-65536);
        // A new series object is made for every sample rather than appending to the old one, and
        // animation is off so each redraw appears at once.
        series = new LineGraphSeries<>(dataPoint); // ECT
        series.setThickness(4);
        series.setColor(Color.RED);
        series.setAnimated(false);
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(1.0f);
        series.setBackgroundColor(Color.CYAN);
        series.setDrawBackground(false);

        //A/F
        series1 = new LineGraphSeries<>(dataPoint1); // AF
        series1.setThickness(4);
        series1.setColor(Color.BLUE);
        series1.setAnimated(false);
        series1.setDrawDataPoints(true);
        series1.setDataPointsRadius(1.0f);
        series1.setBackgroundColor(Color.CYAN);
        series1.setDrawBackground(false);

        //TP
        tvNoteYLeft2.setTextColor(-16711936);
        series2 = new LineGraphSeries<>(dataPoint2); // TP
        series2.setThickness(4);
        series2.setColor(Color.GREEN);
        series2.setAnimated(false);
        series2.setDrawDataPoints(true);
        series2.setDataPointsRadius(1.0f);
        series2.setBackgroundColor(Color.CYAN);
        series2.setDrawBackground(false);

        //RPM
        tvNoteYLeft3.setTextColor(-11861886);

        series3 = new LineGraphSeries<>(dataPoint3); // RPM
        series3.setThickness(4);
        series3.setColor(-11861886);
        series3.setAnimated(false);
        series3.setDrawDataPoints(true);
        series3.setDataPointsRadius(1.0f);
        series3.setBackgroundColor(Color.CYAN);
        series3.setDrawBackground(false);

        //IAT
        tvNoteYLeft4.setTextColor(-551885);
        series4 = new LineGraphSeries<>(dataPoint4); // IAT
        series4.setThickness(4);
        series4.setColor(-551885);
        series4.setAnimated(false);
        series4.setDrawDataPoints(true);
        series4.setDataPointsRadius(1.0f);
        series4.setBackgroundColor(Color.CYAN);
        series4.setDrawBackground(false);

        //MAP
        tvNoteYLeft5.setTextColor(-8978432);
        series5 = new LineGraphSeries<>(dataPoint5); // MAP
        series5.setThickness(4);
        series5.setColor(-8978432);
        series5.setAnimated(false);
        series5.setDrawDataPoints(true);
        series5.setDataPointsRadius(1.0f);
        series5.setBackgroundColor(Color.CYAN);
        series5.setDrawBackground(false);

        // Clears the previous frame's series before adding the new ones, so only ticked readings
        // from this call are shown.
        graph.removeAllSeries();

        if (CBOnOff.isChecked())
            graph.addSeries(series);
        if (CBOnOff1.isChecked())
            graph.addSeries(series1);
        if (CBOnOff3.isChecked())
            graph.addSeries(series3);
        if (CBOnOff4.isChecked())
            graph.addSeries(series4);
        if (CBOnOff5.isChecked())
            graph.addSeries(series5);

        // Toggle mapping is CBOnOff to ECT, CBOnOff1 to A/F, CBOnOff2 to TP, CBOnOff3 to RPM,
        // CBOnOff4 to IAT and CBOnOff5 to MAP. TP is added after the other five.
        if (CBOnOff2.isChecked())
            graph.addSeries(series2);
    }


    /**
     * The beep plays for every registered click, including rootView and rlMain, which match no
     * case and so change nothing else.
     */
    @Override
    public void onClick(View v) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        switch (v.getId()) {
            case R.id.btnTimePlus:
                // Steps up through 25, 30, 35, 40, 60, 80, 100. From 35 the second branch gives
                // 40, and from 40 the first branch adds 20. At 100 neither branch matches, so the
                // value stays put and the plus button shows dimmed.
                if (maxX > 35 && maxX < 100) {
                    maxX = maxX + 20;
                } else if (maxX >= 25 && maxX < 40) {
                    maxX = maxX + 5;
                }
                if (maxX == 100) {
                    btnTimePlus.setBackgroundResource(R.drawable.border_bg_button_color_50);
                }
                btnTimeMinus.setBackgroundResource(R.drawable.border_bg_button_color);
                setValueDefault(minX, maxX, minY, maxY);
                break;

            case R.id.btnTimeMinus:
                // Mirror of the plus steps: 100, 80, 60, 40, then 35, 30, 25. At 25 neither branch
                // matches. setValueDefault then clears the series, and the buffers are trimmed on
                // the next loadData.
                if (maxX > 25 && maxX <= 40) {
                    maxX = maxX - 5;
                } else if (maxX > 40 && maxX <= 100) {
                    maxX = maxX - 20;
                }
                if (maxX == 25) {
                    btnTimeMinus.setBackgroundResource(R.drawable.border_bg_button_color_50);
                }
                btnTimePlus.setBackgroundResource(R.drawable.border_bg_button_color);
                setValueDefault(minX, maxX, minY, maxY);
                break;

            // Each lnOnOffN flips the toggle one index lower, so lnOnOff1 flips CBOnOff. The graph
            // is emptied here, and the new toggle state takes effect only when loadData next
            // redraws.
            case R.id.lnOnOff1:
                graph.removeAllSeries();
                if (CBOnOff.isChecked()) {
                    CBOnOff.setChecked(false);
                } else {
                    CBOnOff.setChecked(true);
                }
                break;
            case R.id.lnOnOff2:
                graph.removeAllSeries();
                if (CBOnOff1.isChecked()) {
                    CBOnOff1.setChecked(false);
                } else {
                    CBOnOff1.setChecked(true);
                }
                break;
            case R.id.lnOnOff3:
                graph.removeAllSeries();
                if (CBOnOff2.isChecked()) {
                    CBOnOff2.setChecked(false);
                } else {
                    CBOnOff2.setChecked(true);
                }
                break;

            case R.id.lnOnOff4:
                graph.removeAllSeries();
                if (CBOnOff3.isChecked()) {
                    CBOnOff3.setChecked(false);
                } else {
                    CBOnOff3.setChecked(true);
                }
                break;
            case R.id.lnOnOff5:
                graph.removeAllSeries();
                if (CBOnOff4.isChecked()) {
                    CBOnOff4.setChecked(false);
                } else {
                    CBOnOff4.setChecked(true);
                }
                break;
            case R.id.lnOnOff6:
                graph.removeAllSeries();
                if (CBOnOff5.isChecked()) {
                    CBOnOff5.setChecked(false);
                } else {
                    CBOnOff5.setChecked(true);
                }
                break;
        }
    }


}
