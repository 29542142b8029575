package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

/**
 * Pin grid for the Yamaha connectors (ECM types 1-5, 18 and 24 pin, ABS 16 pin, SMK 12 pin). The
 * grid has the span count SearchEcm gives the type, each column holding one contiguous block of
 * pins, the left column the highest block, as on the Honda grids. The pin count is the list size;
 * cells past it and pins with an empty colorPin stay blank.
 */
public class PinEcmYamahaType1Adapter extends RecyclerView.Adapter<PinEcmYamahaType1Adapter.PinEcmYamahaViewHolder> {
    Activity activity;
    Float pie;
    ArrayList<EcmPinItemModel> list;
    TextView txtPinColor, txtPinContent;
    String typeYamaha;
    int row_index = -1;

    public PinEcmYamahaType1Adapter(Activity activity, Float pie, ArrayList<EcmPinItemModel> list, TextView txtPinColor, TextView txtPinContent, String typeYamaha) {
        this.activity = activity;
        this.pie = pie;
        this.list = list;
        this.txtPinColor = txtPinColor;
        this.txtPinContent = txtPinContent;
        this.typeYamaha = typeYamaha;
    }

    /**
     * Span count SearchEcm sets for the type.
     */
    int getColumns() {
        switch (typeYamaha) {
            case "YAMAHAType2":
            case "YAMAHAType18Pin":
            case "YAMAHAAbs16Pin":
            case "YAMAHASmk12Pin":
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Height of the type's reference box in SearchEcm (400x600 units).
     */
    int getBoxHeight() {
        switch (typeYamaha) {
            case "YAMAHAType1":
                return 390;
            case "YAMAHAType2":
                return 540;
            case "YAMAHAType3":
                return 474;
            case "YAMAHAType4":
                return 529;
            case "YAMAHAType5":
                return 503;
            case "YAMAHAType18Pin":
                return 428;
            case "YAMAHAType24Pin":
                return 339;
            case "YAMAHAAbs16Pin":
                return 420;
            case "YAMAHASmk12Pin":
                return 354;
        }
        return 390;
    }

    int getRows() {
        int rows = (list.size() + getColumns() - 1) / getColumns();
        return rows == 0 ? 1 : rows;
    }

    @Override
    public PinEcmYamahaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pinecm32, viewGroup, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The box height spread over the rows, as on the Honda grids.
        params.height = (int) ((pie / 2f) + (pie * getBoxHeight() / getRows()));
        view.setLayoutParams(params);
        view.invalidate();
        return new PinEcmYamahaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PinEcmYamahaViewHolder holder, final int position) {
        int index = getPos(position);
        // A recycled view may have been blanked for an earlier position.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(null);
        if (index < 0 || index >= list.size() || list.get(index).getColorPin().equals("")) {
            // INVISIBLE keeps the cell's place, so the other pins stay over their picture.
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                notifyDataSetChanged();
            }
        });
        holder.tvMain.setText(String.valueOf(index + 1));
        if (row_index == position) {
            holder.tvMain.setTextColor(Color.parseColor("#ff0008"));
            txtPinColor.setText(list.get(index).getColorPin());
            txtPinContent.setText(list.get(index).getContent());
            Utils.setLockPinECM(activity, index);
        } else {
            holder.tvMain.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Grid cell to pin index. Cells fill row by row; column c holds the block
     * rows*(columns-1-c) .. rows*(columns-c)-1 from the top. For 12 pins in 2 columns, positions
     * 0 and 1 give 6 and 0 (labels 7 and 1).
     */
    public int getPos(int position) {
        int columns = getColumns();
        int rows = getRows();
        int row = position / columns;
        int col = position % columns;
        return row + rows * (columns - 1 - col);
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : getRows() * getColumns();
    }

    public class PinEcmYamahaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMain)
        TextView tvMain;

        public PinEcmYamahaViewHolder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
        }
    }
}
