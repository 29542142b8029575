/*
 * Draws a scrolling line chart of readings on a GraphView, with grid lines drawn as extra series.
 * initData resets both scales to 5 and calls setValueDefault, which builds the ten grid series,
 * sets the axis labels and fixes the viewport. Each loadData appends one reading to a bounded
 * buffer, rebuilds the red data series and re-adds the grid plus the data. The four buttons change
 * maxX or maxY and rebuild the grid, which also empties the graph until the next loadData. The
 * methods share the bounds, the grid series and listSeries, so initData must run before loadData.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class ViewFrmGraphic extends FrameLayout implements View.OnClickListener {

    private MainActivity activity;
    private View rootView;
    private Context context;
    private String TAG = ViewFrmGraphic.class.getSimpleName();
    @BindView(R.id.graph)
    GraphView graph;
    @BindView(R.id.btnVoltagePlus)
    ImageView btnVoltagePlus;
    @BindView(R.id.tvNoteYLeft)
    TextView tvNoteYLeft;
    @BindView(R.id.btnVoltageMinus)
    ImageView btnVoltageMinus;
    @BindView(R.id.txtY4)
    TextView txtY4;
    @BindView(R.id.txtY3)
    TextView txtY3;
    @BindView(R.id.txtY2)
    TextView txtY2;
    @BindView(R.id.txtY1)
    TextView txtY1;
    @BindView(R.id.tvContentNoteY)
    TextView tvContentNoteY;
    @BindView(R.id.tvNoteY)
    TextView tvNoteY;
    @BindView(R.id.txtX4)
    TextView txtX4;
    @BindView(R.id.txtX3)
    TextView txtX3;
    @BindView(R.id.txtX2)
    TextView txtX2;
    @BindView(R.id.txtX1)
    TextView txtX1;
    @BindView(R.id.tvNoteX)
    TextView tvNoteX;
    @BindView(R.id.tvContentNoteX)
    TextView tvContentNoteX;
    @BindView(R.id.btnTimePlus)
    ImageView btnTimePlus;
    @BindView(R.id.btnTimeMinus)
    ImageView btnTimeMinus;
    /**
     * setDefaultGraphView sets minX and minY to 0. The buttons change only maxX (time, 5 to 25)
     * and maxY (voltage, 5 to 20).
     */
    int minX, maxX, minY, maxY;

    /**
     * The grid series are null until setValueDefault runs. series holds the latest data line built
     * by loadData.
     */
    LineGraphSeries<DataPoint> series, seriesY0, seriesY1, seriesY2, seriesY3, seriesY4, seriesX0, seriesX1, seriesX2, seriesX3, seriesX4;
    /**
     * Readings as strings, oldest first. loadData trims it to at most 2 × maxX + 1 entries.
     */
    ArrayList<String> listSeries = new ArrayList<>();
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    public ViewFrmGraphic(Context context) {
        super(context);
        this.context = context;
        this.activity = (MainActivity) context;

        initView();
    }





    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.view_graphic_default, null);
        this.addView(rootView);
        rootView.setOnClickListener(this);
        // Binding runs after the inflated root is added, so every @BindView id resolves against
        // rootView before the listeners below are set.
        ViewBinder.bind(rootView, this);




        rlMain.setOnClickListener(this);
        btnTimeMinus.setOnClickListener(this);
        btnTimePlus.setOnClickListener(this);
        btnVoltageMinus.setOnClickListener(this);
        btnVoltagePlus.setOnClickListener(this);


    }

    /**
     * The grid series stay built, so the next loadData starts a fresh trace on the same scales.
     */
    public void clearData() {
        listSeries.clear();

        graph.removeAllSeries();

    }


    /**
     * Restores the 5-by-5 scale and the button backgrounds for that state. The "minus" buttons get
     * the _50 background because both bounds start at their minimum.
     */
    private void setDefaultGraphView() {
        btnTimeMinus.setBackgroundResource(R.drawable.border_bg_button_color_50);
        btnTimePlus.setBackgroundResource(R.drawable.border_bg_button_color);
        btnVoltageMinus.setBackgroundResource(R.drawable.border_bg_button_color_50);
        btnVoltagePlus.setBackgroundResource(R.drawable.border_bg_button_color);

        minX = 0;
        maxX = 5;
        minY = 0;
        maxY = 5;

        tvNoteYLeft.setText(activity.getString(R.string.resistor72) + " (V)");
        tvNoteX.setText(activity.getString(R.string.findfault_11));
        tvNoteY.setText(activity.getString(R.string.resistor72));
        AnimationView.rotareWiseView(0, 180, tvNoteYLeft, 0);

        setValueDefault(minX,maxX,minY,maxY);

    }

    /**
     * Stores the bounds, writes the tick labels and builds one two-point series per grid line. The
     * series are configured here but added to the graph only in loadData.
     */
    public void setValueDefault(int minX,int maxX,int minY,int maxY) {
        this.minX=minX;
        this.maxX=maxX;
        this.minY=minY;
        this.maxY=maxY;

        DataPoint[] pointsY0 = new DataPoint[2];
        DataPoint[] pointsY1 = new DataPoint[2];
        DataPoint[] pointsY2 = new DataPoint[2];
        DataPoint[] pointsY3 = new DataPoint[2];
        DataPoint[] pointsY4 = new DataPoint[2];

        DataPoint[] pointsX0 = new DataPoint[2];
        DataPoint[] pointsX1 = new DataPoint[2];
        DataPoint[] pointsX2 = new DataPoint[2];
        DataPoint[] pointsX3 = new DataPoint[2];
        DataPoint[] pointsX4 = new DataPoint[2];

        // The float copies keep the quarter steps exact. With maxY 5, int math gives 5 * 3 / 4 =
        // 3, while float gives 3.75, shown as "3.75".
        float valMaxY   =   maxY;
        float valMaxX   =   maxX;

        txtY4.setText(String.valueOf(valMaxY));
        txtY3.setText(String.valueOf(valMaxY * 3 / 4));
        txtY2.setText(String.valueOf(valMaxY * 2 / 4));
        txtY1.setText(String.valueOf(valMaxY * 1 / 4));
        tvContentNoteY.setText(String.valueOf(maxY) + " V");

        // The X labels run in the opposite order from the Y labels: txtX1 shows the maximum and
        // txtX4 shows a quarter of it.
        txtX1.setText(String.valueOf(valMaxX));
        txtX2.setText(String.valueOf(valMaxX * 3 / 4));
        txtX3.setText(String.valueOf(valMaxX * 2 / 4));
        txtX4.setText(String.valueOf(valMaxX * 1 / 4));
        tvContentNoteX.setText(String.valueOf(maxX) + activity.getString(R.string.txt_seconds1));

        // Y series are horizontal grid lines, X series are vertical grid lines
        for (int i=0;i<=1;i++)
        {
            // Horizontal lines start at x = 0.1 rather than 0, matching seriesX0 and the first
            // data point placed by loadData.
            float xSpace=i==0?0.1f:0;

            pointsY0[i]=new DataPoint(i*maxX+xSpace,0);
            pointsY1[i]=new DataPoint(i*maxX+xSpace,valMaxY * 1 / 4);
            pointsY2[i]=new DataPoint(i*maxX+xSpace,valMaxY * 2 / 4);
            pointsY3[i]=new DataPoint(i*maxX+xSpace,valMaxY * 3 / 4);
            pointsY4[i]=new DataPoint(i*maxX+xSpace,valMaxY);

            pointsX0[i]=new DataPoint(0.1,i*maxY);
            pointsX1[i]=new DataPoint(valMaxX * 1 / 4,i*maxY);
            pointsX2[i]=new DataPoint(valMaxX * 2 / 4,i*maxY);
            pointsX3[i]=new DataPoint(valMaxX * 3 / 4,i*maxY);
            pointsX4[i]=new DataPoint(valMaxX,i*maxY);


        }

        seriesY0 = new LineGraphSeries<>(pointsY0);
        seriesY1 = new LineGraphSeries<>(pointsY1);
        seriesY2 = new LineGraphSeries<>(pointsY2);
        seriesY3 = new LineGraphSeries<>(pointsY3);
        seriesY4 = new LineGraphSeries<>(pointsY4);

        seriesX0 = new LineGraphSeries<>(pointsX0);
        seriesX1 = new LineGraphSeries<>(pointsX1);
        seriesX2 = new LineGraphSeries<>(pointsX2);
        seriesX3 = new LineGraphSeries<>(pointsX3);
        seriesX4 = new LineGraphSeries<>(pointsX4);

        // true gives the lines at y = 0 and x = 0.1 a thick black style; the inner and far lines
        // get thin gray.
        configXY(seriesY0,true);
        configXY(seriesY1,false);
        configXY(seriesY2,false);
        configXY(seriesY3,false);
        configXY(seriesY4,false);

        configXY(seriesX0,true);
        configXY(seriesX1,false);
        configXY(seriesX2,false);
        configXY(seriesX3,false);
        configXY(seriesX4,false);

        graph.getViewport().setMinX(minX);
        graph.getViewport().setMaxX(maxX);
        graph.getViewport().setMinY(minY);
        graph.getViewport().setMaxY(maxY);
        // With manual bounds the viewport stays at 0..maxX by 0..maxY instead of fitting the data,
        // so readings above maxY fall outside the view.
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.NONE);
        graph.getViewport().setDrawBorder(false);

        // Everything is cleared here; the new grid appears only when loadData re-adds it with the
        // next reading.
        graph.removeAllSeries();
    }

    private void configXY(LineGraphSeries<DataPoint> series,boolean value)
    {
        if(value)
        {
            series.setThickness(3);
            series.setColor(Color.BLACK);
        }
        else
        {
            series.setThickness(1);
            series.setColor(Color.GRAY);
        }

        series.setAnimated(false);
        series.setDrawDataPoints(true);
        // A radius of 0 draws no visible markers at the two ends of each grid line.
        series.setDataPointsRadius(0f);
        series.setBackgroundColor(Color.CYAN);
        series.setDrawBackground(false);
    }

    public void initData() {
        setDefaultGraphView();
    }

    /**
     * Uses Utils.isNumeric to turn a non-numeric reading into "0" before it reaches
     * Double.parseDouble in loadData.
     */
    private String checkValue(String value)
    {
        if(!Utils.isNumeric(value)) {
            return "0";
        }
        else
            return value;
    }

    public void loadData(String value) {
        Log.e(TAG, "loadData: " + value);

        listSeries.add(checkValue(value));

        // Keeps two readings per x unit plus one. With maxX 5 it keeps 11: adding a 12th drops the
        // oldest, so the trace scrolls left. A smaller maxX shrinks the buffer on the next call.
        while (listSeries.size() > (maxX*2) + 1) {
            listSeries.remove(0);
        }

        DataPoint[] points = new DataPoint[listSeries.size()];


        double startX=0;

        if(listSeries.size()<=(maxX*2) + 1)
        {
            startX =(((maxX*2)+1)-listSeries.size())/2d;
        }


        Log.e(TAG, "startX: ----------------------- "+startX+" - "+listSeries.size() );

        for (int i=0;i<listSeries.size();i++) {

            if(listSeries.get(i)!=null)
            {
                // Readings are half a unit apart: index i sits at x = i / 2, so 11 readings span x
                // 0 to 5 when maxX is 5.
                double startX_temp=Double.valueOf(i)/2d;

                // The first point goes at 0.1, the same x as the left grid line.
                if(i==0)
                    points[i] = new DataPoint(0.1, Double.parseDouble(listSeries.get(i)));
                else
                    points[i] = new DataPoint(startX_temp, Double.parseDouble(listSeries.get(i)));

                Log.e(TAG, "startX: "+startX_temp );
            }


        }

        series = new LineGraphSeries<>(points);
        series.setThickness(4);
        series.setColor(Color.RED);
        series.setAnimated(false);
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(1f);
        series.setBackgroundColor(Color.CYAN);
        series.setDrawBackground(false);

            // The graph is cleared and rebuilt on each reading. The grid series come from
            // setValueDefault, and the new data series is added after them.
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

    @Override
    public void onClick(View v) {
        // Every click, including on rlMain, first calls Utils.managerOfSound with R.raw.beep_01.
        Utils.managerOfSound(activity,null, R.raw.beep_01);
        switch (v.getId()) {

            // Lowers the time span in steps of 5 down to 5. From 25 it goes 20, 15, 10, 5. The _50
            // background is set once maxX reaches 5, and the plus button is reset.
            case R.id.btnTimeMinus: {
                if (maxX > 5)
                    maxX = maxX - 5;

                if (maxX == 5)
                    btnTimeMinus.setBackgroundResource(R.drawable.border_bg_button_color_50);

                btnTimePlus.setBackgroundResource(R.drawable.border_bg_button_color);

                tvContentNoteX.setText(String.valueOf(maxX) + activity.getString(R.string.txt_seconds1));

                setValueDefault(minX, maxX, minY, maxY);
                break;
            }

            // Raises the time span from 5 to 10, then jumps straight to 25. The minus path walks
            // back through 20 and 15. The _50 background is set on the plus button at 25.
            case R.id.btnTimePlus: {
                if (maxX < 10)
                    maxX = maxX + 5;
                else if (maxX >= 10 && maxX < 25)
                    maxX = 25;

                if (maxX == 25)
                    btnTimePlus.setBackgroundResource(R.drawable.border_bg_button_color_50);

                btnTimeMinus.setBackgroundResource(R.drawable.border_bg_button_color);

                tvContentNoteX.setText(String.valueOf(maxX) + activity.getString(R.string.txt_seconds1));
                setValueDefault(minX, maxX, minY, maxY);
                break;
            }

            // Lowers the voltage scale in steps of 5 down to 5. The grid is rebuilt through
            // setValueDefault.
            case R.id.btnVoltageMinus: {
                if (maxY > 5)
                    maxY = maxY - 5;

                if (maxY == 5)
                    btnVoltageMinus.setBackgroundResource(R.drawable.border_bg_button_color_50);

                btnVoltagePlus.setBackgroundResource(R.drawable.border_bg_button_color);

                tvContentNoteY.setText(String.valueOf(maxX) + " V");
                setValueDefault(minX, maxX, minY, maxY);
                break;
            }

            // Raises the voltage scale in steps of 5 up to 20. The _50 background is set on the
            // plus button at that limit.
            case R.id.btnVoltagePlus: {
                if (maxY < 20)
                    maxY = maxY + 5;

                if (maxY == 20)
                    btnVoltagePlus.setBackgroundResource(R.drawable.border_bg_button_color_50);

                btnVoltageMinus.setBackgroundResource(R.drawable.border_bg_button_color);
                tvContentNoteY.setText(String.valueOf(maxY) + " V");
                setValueDefault(minX, maxX, minY, maxY);
                break;
            }
        }
    }
}
