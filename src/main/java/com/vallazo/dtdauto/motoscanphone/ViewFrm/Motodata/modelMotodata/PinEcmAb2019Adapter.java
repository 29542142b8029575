/*
 * Shows a connector as 54 cells read in rows of three. The middle cell of each row is always
 * hidden, and the outer cells carry pin numbers 1–36. getPos maps a cell to a zero-based index
 * into list, and onBindViewHolder labels and hides cells. A tap records the position, rebinds all
 * cells and sends the chosen pin's color and content to the two shared TextViews and to
 * Utils.setLockPinECM.
 */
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

public class PinEcmAb2019Adapter extends RecyclerView.Adapter<PinEcmAb2019Adapter.PinEcmAb2019ViewHolder> {
    Activity activity;
    Float pie;
    ArrayList<EcmPinItemModel> list;
    TextView txtPinColor, txtPinContent;

    public PinEcmAb2019Adapter(Activity activity, Float pie, ArrayList<EcmPinItemModel> list, TextView txtPinColor, TextView txtPinContent) {
        this.activity = activity;
        this.pie = pie;
        this.list = list;
        this.txtPinColor = txtPinColor;
        this.txtPinContent = txtPinContent;
    }

    /**
     * -1 until the first tap, so no cell starts highlighted.
     */
    int row_index = -1;

    @Override
    public PinEcmAb2019ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pinab2019, viewGroup, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixed height of pie/2 plus pie*489/18, truncated to int; with pie 2 that is 1 + 54.33 =
        // 55.
        params.height = (int) ((pie / 2f) + (pie * 489 / 18));
        view.setLayoutParams(params);
        view.invalidate();
        return new PinEcmAb2019ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PinEcmAb2019ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                notifyDataSetChanged();
            }
        });

        int count = getPos(position);
        // The label is set before the visibility checks, so hidden cells also receive text.
        holder.tvMain.setText(String.valueOf(count + 1));
        // Middle cells map to index 0 and are always hidden. Outer cells are also hidden when
        // their pin's colorPin is empty, so list needs 36 entries with non-null colorPin.
        if (position%3 == 1) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            if (list.get(getPos(position)).getColorPin().equals("")) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                if (row_index == position) {
                    holder.tvMain.setTextColor(Color.parseColor("#ff0008"));
                    txtPinColor.setText(list.get(getPos(position)).getColorPin());
                    txtPinContent.setText(list.get(getPos(position)).getContent());
                    Utils.setLockPinECM(activity, getPos(position));
                } else {
                    holder.tvMain.setTextColor(Color.parseColor("#000000"));
                }
            }
        }
    }

    /**
     * Row is position/3. Left cells count down from index 35 and right cells count up from 0:
     * position 0 → 35 (label 36), 2 → 0 (label 1), 51 → 18 (label 19), 53 → 17 (label 18).
     */
    public int getPos(int potision) {

        int row = potision / 3;
        int col = potision % 3;

        if(col == 0){
            return 35 - row;
        }else if(col == 2){
            return row;
        }else{
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // 18 rows of three cells: pins 1–36 plus 18 hidden middle cells.
        return 54;
    }


    public class PinEcmAb2019ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMain)
        TextView tvMain;

        public PinEcmAb2019ViewHolder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
        }


    }
}
