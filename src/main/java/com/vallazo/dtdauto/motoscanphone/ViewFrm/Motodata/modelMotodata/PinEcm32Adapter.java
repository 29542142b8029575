/*
 * Lays out numbered connector pins in a RecyclerView for several layouts chosen by typeHonda, and
 * shows the details of the pin the user taps. typeHonda decides the cell height, the number of
 * cells, and how getPos maps a cell position to a zero-based index into list; the label shown is
 * that index plus one. A tap stores the position in row_index and rebinds every cell. The cell
 * matching row_index turns red, writes its pin's color and content into the two shared TextViews
 * and passes the index to Utils.setLockPinECM.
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

public class PinEcm32Adapter extends RecyclerView.Adapter<PinEcm32Adapter.PinEcm32ViewHolder> {
    Activity activity;
    /**
     * Scale factor multiplied into every cell height.
     */
    Float pie;
    ArrayList<EcmPinItemModel> list;
    TextView txtPinColor, txtPinContent;
    /**
     * Selects the layout. A value matched nowhere keeps the inflated height, maps every position
     * to index 0 and uses list.size() cells.
     */
    String typeHonda;
    public PinEcm32Adapter(Activity activity,Float pie, ArrayList<EcmPinItemModel> list, TextView txtPinColor, TextView txtPinContent, String typeHonda) {
        this.activity = activity;
        this.pie = pie;
        this.list = list;
        this.txtPinColor = txtPinColor;
        this.txtPinContent = txtPinContent;
        this.typeHonda=typeHonda;
    }
    /**
     * Position of the tapped cell, -1 until the first tap so no cell starts highlighted. One value
     * serves all cells, so only one is red at a time.
     */
    int row_index = -1;

    @Override
    public PinEcm32ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pinecm32, viewGroup, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is pie/2 plus pie times a per-layout ratio, truncated to int; for HONDA32Pin with
        // pie 2 that is 1 + 60.125 = 61. HondaAbs16Pin and HondaAbs18Pin are sized per cell in
        // onBindViewHolder instead.
        if (typeHonda.equals("Honda48Pin")) {
            params.height = (int) ((pie / 16f) + (pie * 445 / 16));
        }else if(typeHonda.equals("HONDA32Pin")) {
            params.height = (int) ((pie / 2f) + (pie * 481 / 16));
        }else if(typeHonda.equals("HONDASmk33Pin")) {
            params.height = (int) ((pie / 2f) + (pie * 408 / 11));
        }else if(typeHonda.equals("HONDASmk21Pin")) {
            params.height = (int) ((pie / 2f) + (pie * 420 / 7));
        }else if(typeHonda.equals("HONDA20Pin2Ecm")) {
            params.height = (int) ((pie / 2f) + (pie * 506 / 12));
        }

        view.setLayoutParams(params);
        view.invalidate();
        return new PinEcm32ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PinEcm32ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time. notifyDataSetChanged rebinds every
                // cell, so the old highlight is cleared and the new one applied.
                row_index = position;
                notifyDataSetChanged();
            }
        });
        if (typeHonda.equals("HONDA20Pin2Ecm")) {
            int count = 0;
            int posText = 0;
            // Positions 0–11 are the first ECM in two columns of six: position 0 maps to index 6
            // (label 7), position 1 to index 0 (label 1), and position 11 to index 5 (label 6).
            if (position <= 11) {
                count = getPos(position, true);
                posText = count +1;
            }else if (position >= 16) {
                // second ECM: labels restart at 1, data follows the first ECM's 12 pins
                posText = getPos(position - 16, false) + 1;
                // Example: position 16 gives getPos(0, false) = 4, so label 5 and data index 16;
                // position 17 gives label 1 and index 12. The second ECM therefore uses indexes
                // 12–19, and list needs at least 20 entries.
                count = posText + 11;
            }

            // Positions 12–15 are blank spacers between the two ECMs. Visibility is set both ways
            // because a recycled view may arrive hidden.
            if (position > 11 && position < 16) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                if (row_index == position) {
                    holder.tvMain.setTextColor(Color.parseColor("#ff0008"));
                    txtPinColor.setText(list.get(count).getColorPin());
                    txtPinContent.setText(list.get(count).getContent());
                    Utils.setLockPinECM(activity, count);
                } else {
                    holder.tvMain.setTextColor(Color.parseColor("#000000"));
                }
            }
            holder.tvMain.setText(String.valueOf(posText));
        }else if (typeHonda.equals("HondaAbs16Pin")){

            // Two columns of eight: even positions map to 8 + row and odd positions to row, so
            // position 0 is pin 9 and position 1 is pin 1.
            int count = getPos(position, true);
            holder.tvMain.setText(String.valueOf(count + 1));
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Cells at positions 0, 1 and 14 and up are one and a half times the normal height.
            // The height is set on every bind because a recycled view keeps its last height.
            if (position > 1 && position < 14) {
                params.height = (int) ((pie / 2f) + (pie * 351 / 9));
            } else {
                params.height = (int) ((pie / 2f) + (pie * 351 / 9 * 3 / 2));
            }
            holder.itemView.setLayoutParams(params);
            holder.itemView.invalidate();

            if (row_index == position) {
                holder.tvMain.setTextColor(Color.parseColor("#ff0008"));
                txtPinColor.setText(list.get(getPos(position, true)).getColorPin());
                txtPinContent.setText(list.get(getPos(position, true)).getContent());
                Utils.setLockPinECM(activity, getPos(position, true));
            } else {
                holder.tvMain.setTextColor(Color.parseColor("#000000"));
            }

        }else  if (typeHonda.equals("HondaAbs18Pin")){

            // Two columns of nine: position 0 is pin 10 and position 1 is pin 1.
            int count = getPos(position, true);
            holder.tvMain.setText(String.valueOf(count + 1));
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Cells at positions 0, 1 and 16 and up get three times the normal height;
            // getItemCount fixes 26 cells for this layout.
            if (position > 1 && position < 16) {
                params.height = (int) ((pie / 2f) + (pie * 465 / 13));
            } else {
                params.height = (int) ((pie / 2f) + (pie * 465 / 13 * 3));
            }
            holder.itemView.setLayoutParams(params);
            holder.itemView.invalidate();

            if (row_index == position) {
                holder.tvMain.setTextColor(Color.parseColor("#ff0008"));
                txtPinColor.setText(list.get(getPos(position, true)).getColorPin());
                txtPinContent.setText(list.get(getPos(position, true)).getContent());
                Utils.setLockPinECM(activity, getPos(position, true));
            } else {
                holder.tvMain.setTextColor(Color.parseColor("#000000"));
            }

        }
        else {
            // Remaining layouts only relabel and highlight, keeping the height set in
            // onCreateViewHolder.
            int count = getPos(position, true);
            holder.tvMain.setText(String.valueOf(count + 1));
            if (row_index == position) {
                holder.tvMain.setTextColor(Color.parseColor("#ff0008"));
                txtPinColor.setText(list.get(getPos(position, true)).getColorPin());
                txtPinContent.setText(list.get(getPos(position, true)).getContent());
                Utils.setLockPinECM(activity, getPos(position, true));
            } else {
                holder.tvMain.setTextColor(Color.parseColor("#000000"));
            }
        }



    }

    /**
     * Splits a cell position into row and column and adds a per-column offset. For Honda48Pin,
     * position 0 → 0 + 32 = 32, 1 → 16, 2 → 0, 3 → 33, so the cells of each row of three count
     * labels from 33, 17 and 1. isFlash only matters for HONDA20Pin2Ecm, where it chooses a column
     * height of six or four.
     */
    public int getPos(int potision, boolean isFlash) {
        if (typeHonda.equals("Honda48Pin")) {
            return (potision / 3) + 16 * (2 - (potision % 3));
        }else if (typeHonda.equals("HONDA32Pin")) {
            // Rows of two: position 0 → 16, position 1 → 0, position 2 → 17.
            return (potision / 2) + 16 * (1 - (potision % 2));
        }  else if (typeHonda.equals("HONDASmk33Pin")) {
            // Columns of eleven: positions 0, 1, 2 → 22, 11, 0.
            return (potision / 3) + 11 * (2 - (potision % 3));
        }  else if (typeHonda.equals("HONDASmk21Pin")) {
            // Columns of seven: positions 0, 1, 2 → 14, 7, 0.
            return (potision / 3) + 7 * (2 - (potision % 3));
        }else if(typeHonda.equals("HONDA20Pin2Ecm")){
            int row = potision/2;
            int col = potision%2;
            return row + (isFlash ? 6*( 1-col) : 4*(1-col));
        }  else if(typeHonda.equals("HondaAbs16Pin")) {
            int row = potision / 2;
            int col = 1-potision%2;
            return col * 8 + row;
        }
        else if(typeHonda.equals("HondaAbs18Pin")) {
            int row = potision / 2;
            int col = 1-potision%2;
            return col * 9 + row;
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        // These two layouts use fixed cell counts, and the 24 includes the four hidden spacers;
        // all others use one cell per list entry.
        if(typeHonda.equals("HONDA20Pin2Ecm")){
            return 24;
        }else if(typeHonda.equals("HondaAbs18Pin")) {
            return 26;
        }

        return list.size();
    }

    public class PinEcm32ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMain)
        TextView tvMain;

        public PinEcm32ViewHolder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
        }
    }
}
