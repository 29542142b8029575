/*
 * Draws a live sensor chart on GraphView: initData picks an axis label, a y range and an x window
 * from the sensor type, setValueDefault builds the grid as ten two-point line series and fixes the
 * viewport, and each loadData call appends readings to a rolling buffer and redraws the grid with
 * one red trace or a red and a blue trace. initData (or setDefaultGraphView) has to run before
 * loadData, because loadData adds the grid series fields and trims its buffer by maxX. clearData
 * empties the buffers and resets typeHistory, so the next initData rebuilds the chart even for the
 * same type. Readings that are not numeric are plotted as 0.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.AnimationView;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class ViewFrmGraphicSensor extends FrameLayout implements View.OnClickListener {

    private View rootView;
    private MainActivity activity;
    private Context context;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.rlNoteY)
    RelativeLayout rlNoteY;
    @BindView(R.id.tvNoteYLeft)
    TextView tvNoteYLeft;

    public ViewFrmGraphicSensor(Context context) {
        super(context);
        this.context = context;
        // The cast requires the context to be a MainActivity; any other context throws
        // ClassCastException here.
        activity = (MainActivity) context;
        initView();
    }

    @BindView(R.id.graph)
    GraphView graph;

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_graphic_sensor, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // The @BindView fields are null until this call fills them, so it has to come before
        // rlMain is used on the next line.
        ViewBinder.bind(rootView, this);
        rlMain.setOnClickListener(this);
        // Starting from "" rather than null lets the first initData call compare with equals and
        // go on to configure the chart for any non-empty type.
        typeHistory = "";
    }

    /**
     * The grid series are kept, so loadData can still draw after this, using the previous scale
     * until initData sets a new one.
     */
    public void clearData() {
        listSeries.clear();
        listSeries1.clear();
        graph.removeAllSeries();
        typeHistory = "";
    }

    /**
     * minX is always 0 on this path, so the tick labels, which show fractions of the range, also
     * equal the absolute axis values.
     */
    public void setDefaultGraphView(String pName, int pMaxY, int pMinY, int pMaxX) {
        minX = 0;
        maxX = pMaxX;
        minY = pMinY;
        maxY = pMaxY;
        tvNoteYLeft.setText(pName);
        AnimationView.rotareWiseView(0f, 180f, tvNoteYLeft, 0);
        setValueDefault(minX, maxX, minY, maxY);
    }

    /**
     * Labels are range fractions with ".0" stripped: maxY 120, minY 0 gives txtY4..txtY1 = "120",
     * "90", "60", "30". The x labels run in reverse: maxX 50 gives txtX1..txtX4 = "50", "37.5",
     * "25", "12.5".
     */
    public void setValueDefault(int pMinX, int pMaxX, int pMinY, int pMaxY) {
        minX = pMinX;
        maxX = pMaxX;
        minY = pMinY;
        maxY = pMaxY;
        DataPoint[] dataPoint4Y0 = new DataPoint[2];
        DataPoint[] dataPoint4Y1 = new DataPoint[2];
        DataPoint[] dataPoint4Y2 = new DataPoint[2];
        DataPoint[] dataPoint4Y3 = new DataPoint[2];
        DataPoint[] dataPoint4Y4 = new DataPoint[2];
        DataPoint[] dataPoint4X0 = new DataPoint[2];
        DataPoint[] dataPoint4X1 = new DataPoint[2];
        DataPoint[] dataPoint4X2 = new DataPoint[2];
        DataPoint[] dataPoint4X3 = new DataPoint[2];
        DataPoint[] dataPoint4X4 = new DataPoint[2];
        float rangeY = maxY - minY;
        float rangeX = maxX - minX;

        txtY4.setText(String.valueOf(rangeY * 4f / 4).replace(".0", ""));
        txtY3.setText(String.valueOf(rangeY * 3f / 4).replace(".0", ""));
        txtY2.setText(String.valueOf(rangeY * 2f / 4).replace(".0", ""));
        txtY1.setText(String.valueOf(rangeY * 1f / 4).replace(".0", ""));

        txtX1.setText(String.valueOf(rangeX * 4f / 4).replace(".0", ""));
        txtX2.setText(String.valueOf(rangeX * 3f / 4).replace(".0", ""));
        txtX3.setText(String.valueOf(rangeX * 2f / 4).replace(".0", ""));
        txtX4.setText(String.valueOf(rangeX * 1f / 4).replace(".0", ""));

        // each grid line is drawn as a two-point series
        for (int i = 0; i <= 1; i++) {
            // i == 0 builds the left or bottom end of each grid line and i == 1 the right or top
            // end. The 0.1 offset starts horizontal lines at x = 0.1, which is where loadData puts
            // its first sample.
            float addX = 0f;
            if (i == 0) {
                addX = 0.1f;
            }
            // Vertical lines sit at x = 0.1 and at each quarter of rangeX, and run from y 0 to
            // maxY.
            dataPoint4X0[i] = new DataPoint(0.1d, i * maxY);
            dataPoint4X1[i] = new DataPoint(rangeX * 1f / 4, i * maxY);
            dataPoint4X2[i] = new DataPoint(rangeX * 2f / 4, i * maxY);
            dataPoint4X3[i] = new DataPoint(rangeX * 3f / 4, i * maxY);
            dataPoint4X4[i] = new DataPoint(rangeX * 4f / 4, i * maxY);

            // Horizontal lines sit at each quarter of rangeY. With maxX 50 and rangeY 120,
            // seriesY2 runs from (0.1, 60) to (50, 60).
            dataPoint4Y0[i] = new DataPoint(i * maxX + addX, 0);
            dataPoint4Y1[i] = new DataPoint(i * maxX + addX, rangeY * 1f / 4);
            dataPoint4Y2[i] = new DataPoint(i * maxX + addX, rangeY * 2f / 4);
            dataPoint4Y3[i] = new DataPoint(i * maxX + addX, rangeY * 3f / 4);
            dataPoint4Y4[i] = new DataPoint(i * maxX + addX, rangeY * 4f / 4);

        }
        seriesY0 = new LineGraphSeries<>(dataPoint4Y0);
        seriesY1 = new LineGraphSeries<>(dataPoint4Y1);
        seriesY2 = new LineGraphSeries<>(dataPoint4Y2);
        seriesY3 = new LineGraphSeries<>(dataPoint4Y3);
        seriesY4 = new LineGraphSeries<>(dataPoint4Y4);

        seriesX0 = new LineGraphSeries<>(dataPoint4X0);
        seriesX1 = new LineGraphSeries<>(dataPoint4X1);
        seriesX2 = new LineGraphSeries<>(dataPoint4X2);
        seriesX3 = new LineGraphSeries<>(dataPoint4X3);
        seriesX4 = new LineGraphSeries<>(dataPoint4X4);

        // Y0 (bottom) and X0 (left) get the thick black axis style; the inner quarter lines are
        // thin and gray.
        configXY(seriesY0, true);
        configXY(seriesY1, false);
        configXY(seriesY2, false);
        configXY(seriesY3, false);
        configXY(seriesY4, false);

        configXY(seriesX0, true);
        configXY(seriesX1, false);
        configXY(seriesX2, false);
        configXY(seriesX3, false);
        configXY(seriesX4, false);

        // Manual bounds keep the viewport fixed to the configured window instead of rescaling to
        // each new trace. The built-in grid is switched off because the series above draw the
        // grid.
        graph.getViewport().setMinX(minX);
        graph.getViewport().setMaxX(maxX);
        graph.getViewport().setMinY(minY);
        graph.getViewport().setMaxY(maxY);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.NONE);
        graph.getViewport().setDrawBorder(false);

        // The chart is left empty here; the grid only appears with the next loadData call.
        graph.removeAllSeries();
    }

    /**
     * Blue trace for the second value of the two-argument loadData.
     */
    LineGraphSeries<DataPoint> series1;

    /**
     * Vertical grid lines at x = 0.1, ¼, ½, ¾ and the whole of rangeX.
     */
    LineGraphSeries<DataPoint> seriesX0;
    LineGraphSeries<DataPoint> seriesX1;
    LineGraphSeries<DataPoint> seriesX2;
    LineGraphSeries<DataPoint> seriesX3;
    LineGraphSeries<DataPoint> seriesX4;

    /**
     * Horizontal grid lines at y = 0, ¼, ½, ¾ and the whole of rangeY.
     */
    LineGraphSeries<DataPoint> seriesY0;
    LineGraphSeries<DataPoint> seriesY1;
    LineGraphSeries<DataPoint> seriesY2;
    LineGraphSeries<DataPoint> seriesY3;
    LineGraphSeries<DataPoint> seriesY4;

    /**
     * true gives a 3 px black line, false a 1 px gray line. A point radius of 0 leaves only the
     * line visible.
     */
    private void configXY(LineGraphSeries<DataPoint> pSeries, boolean pIsX) {
        if (pIsX) {
            pSeries.setThickness(3);
            pSeries.setColor(Color.BLACK);
        } else {
            pSeries.setThickness(1);
            pSeries.setColor(Color.GRAY);
        }
        pSeries.setAnimated(false);
        pSeries.setDrawDataPoints(true);
        pSeries.setDataPointsRadius(0f);
        pSeries.setBackgroundColor(Color.CYAN);
        pSeries.setDrawBackground(false);
    }

    @BindView(R.id.txtX1)
    TextView txtX1;
    @BindView(R.id.txtX2)
    TextView txtX2;
    @BindView(R.id.txtX3)
    TextView txtX3;
    @BindView(R.id.txtX4)
    TextView txtX4;

    @BindView(R.id.txtY1)
    TextView txtY1;
    @BindView(R.id.txtY2)
    TextView txtY2;
    @BindView(R.id.txtY3)
    TextView txtY3;
    @BindView(R.id.txtY4)
    TextView txtY4;

    /**
     * maxX is both the visible x window and the bound on how many samples the buffers keep.
     */
    int minX;
    int maxX;
    int minY;
    int maxY;
    /**
     * The last type applied by initData; repeating it returns early, so the scale and the buffered
     * samples carry on.
     */
    String typeHistory;

    /**
     * Branch order matters: "ECT_O2S" contains both "ECT" and "O2S", so it is kept out of the ECT
     * branch and caught before the O2S branch (window 100). Any unmatched type falls through to
     * the 0–5000 mV scale with a 50-unit window. A null pType throws at pType.equals.
     */
    public void initData(String pType) {
        if (typeHistory.equals(pType))
            return;
        typeHistory = pType;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlNoteY.getLayoutParams();
        if (pType.equals("MAP\n(YAMAHA)")) {
            setDefaultGraphView("MAP (Kpa)", 120, 0, 50);
            // The width of the y-label box changes with the label text: 35, 45 or 58 dp.
            params.width = Utils.dpToPx(45);
        } else if (pType.contains("ECT") && !pType.equals("ECT_O2S")) {
            setDefaultGraphView("ECT (℃)", 120, 0, 300);
            params.width = Utils.dpToPx(45);
        } else if (pType.equals("ECT_O2S")) {
            setDefaultGraphView("ECT (℃)", 120, 0, 100);
            params.width = Utils.dpToPx(45);
        }
        else if (pType.contains("O2S")) {
            setDefaultGraphView("O2S (mV)", 1000, 0, 50);
            params.width = Utils.dpToPx(58);
        }
        else if (pType.contains("IAT")) {
            setDefaultGraphView("IAT (℃)", 60, 0, 1200);
            params.width = Utils.dpToPx(35);
        }
        else {
            setDefaultGraphView(activity.getString(R.string.resistor72) + " (mV)", 5000, 0, 50);
            params.width = Utils.dpToPx(58);
        }
        rlNoteY.setLayoutParams(params);
    }

    /**
     * A reading that fails Utils.isNumeric becomes "0", so a bad value plots at zero instead of
     * reaching parseDouble.
     */
    private String checkValue(String pValue) {
        if (!Utils.isNumeric(pValue))
            pValue = "0";
        return pValue;
    }

    /**
     * Rolling sample buffers, oldest first. listSeries1 is written only by the two-argument
     * loadData, which adds to and removes from both lists together so their indexes line up.
     */
    ArrayList<String> listSeries = new ArrayList<>();
    ArrayList<String> listSeries1 = new ArrayList<>();


    LineGraphSeries<DataPoint> series;

    /**
     * Keeps at most maxX + 1 samples with one sample per x unit, so the index is the x value. With
     * maxX 50, the 52nd sample drops the oldest and the newest sits at x = 50.
     */
    public void loadData(String strValueECT) {
        Log.e(TAG, "loadData: " + strValueECT);
        listSeries.add(checkValue(strValueECT));
        while (listSeries.size() > maxX + 1) {
            listSeries.remove(0);
        }

        DataPoint[] dataPoint4 = new DataPoint[listSeries.size()];
        for (int i = 0; i < listSeries.size(); i++) {
            if (listSeries.get(i) != null) {
                // The first point is placed at x = 0.1 rather than 0, matching where the grid
                // lines start.
                if (i == 0)
                    dataPoint4[i] = new DataPoint(0.1d, Double.parseDouble(listSeries.get(i)));
                else
                    dataPoint4[i] = new DataPoint(i, Double.parseDouble(listSeries.get(i)));
            }
        }

        series = new LineGraphSeries<>(dataPoint4);
        series.setThickness(4);
        series.setColor(Color.RED);
        series.setAnimated(false);
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(1f);
        series.setBackgroundColor(Color.CYAN);
        series.setDrawBackground(false);

        // The whole chart is rebuilt on every call: the grid series go in first and the trace
        // last.
        graph.removeAllSeries();
        graph.addSeries(seriesY0);
        graph.addSeries(seriesY1);
        graph.addSeries(seriesY2);
        graph.addSeries(seriesY3);
        graph.addSeries(seriesY4);

        graph.addSeries(seriesX0);
        graph.addSeries(seriesX1);
        graph.addSeries(seriesX2);
        graph.addSeries(seriesX3);
        graph.addSeries(seriesX4);
        graph.addSeries(series);
    }

    private String TAG = "ViewFrmGraphic";

    /**
     * Plots two samples per x unit, so the buffers hold up to 2 × maxX + 1 samples. With maxX 50
     * that is 101 samples at x = 0, 0.5 … 50.
     */
    public void loadData(String strValueECT, String strValueECT1) {
        Log.e(TAG, "loadData strValueECT: " + strValueECT);
        Log.e(TAG, "loadData strValueECT1: " + strValueECT1);
        listSeries.add(checkValue(strValueECT));
        listSeries1.add(checkValue(strValueECT1));
        Log.e(TAG, "loadData strValueECT1 cv: " + checkValue(strValueECT1));
        while (listSeries.size() > this.maxX * 2 + 1) {
            listSeries.remove(0);
            listSeries1.remove(0);
        }

        DataPoint[] dataPoint4 = new DataPoint[listSeries.size()];
        DataPoint[] dataPoint41 = new DataPoint[listSeries1.size()];
        double startX = 0;
        if (listSeries.size() <= this.maxX * 2 + 1)
            startX = ((this.maxX * 2d + 1d) - listSeries.size()) / 2d;
        Log.e(TAG, "startX: ----------------------- " + startX + " - " + listSeries.size());
        // two samples per x unit
        for (int i = 0; i < listSeries.size(); i++) {
            if (listSeries.get(i) != null) {
                // Index i maps to x = i / 2; for example, sample 7 is drawn at x = 3.5.
                double valueX = Double.valueOf(i)/2d ;
                if (i == 0) {
                    dataPoint4[i] = new DataPoint(0.1d, Double.parseDouble(listSeries.get(i)));
                    dataPoint41[i] = new DataPoint(0.1d, Double.parseDouble(listSeries1.get(i)));
                } else {
                    dataPoint4[i] = new DataPoint(valueX, Double.parseDouble(listSeries.get(i)));
                    dataPoint41[i] = new DataPoint(valueX, Double.parseDouble(listSeries1.get(i)));
                }
                Log.e(TAG, "startX: " + valueX);
            }
        }

        series = new LineGraphSeries<>(dataPoint4);
        series.setThickness(4);
        series.setColor(Color.RED);
        series.setAnimated(false);
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(1f);
        series.setBackgroundColor(Color.CYAN);
        series.setDrawBackground(false);

        series1 = new LineGraphSeries<>(dataPoint41);
        series1.setThickness(4);
        series1.setColor(Color.BLUE);
        series1.setAnimated(false);
        series1.setDrawDataPoints(true);
        series1.setDataPointsRadius(1f);
        series1.setBackgroundColor(Color.CYAN);
        series1.setDrawBackground(false);

        // The grid series are re-added first, then the red and the blue traces.
        graph.removeAllSeries();
        graph.addSeries(seriesY0);
        graph.addSeries(seriesY1);
        graph.addSeries(seriesY2);
        graph.addSeries(seriesY3);
        graph.addSeries(seriesY4);

        graph.addSeries(seriesX0);
        graph.addSeries(seriesX1);
        graph.addSeries(seriesX2);
        graph.addSeries(seriesX3);
        graph.addSeries(seriesX4);
        graph.addSeries(series);
        graph.addSeries(series1);
    }

    @Override
    public void onClick(View v) {
        // Clicks on both the root view and rlMain arrive here, and every click plays the beep
        // sound.
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        switch (v.getId()) {

        }
    }

}
