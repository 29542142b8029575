/*
 * Draws a fixed 120-cell colour picker for resistor bands and reports the chosen colours. A
 * position splits into column = position / 10, which indexes the colour arrays, and row = position
 * % 10. Row 0 holds the colour names, some rows are blank spacers, and rows 2, 3, 4, 5 and 7 are
 * selectable band rows. The type string hides extra cells: row 5 in "resistor_type_1", and columns
 * 10 and 11 of row 4 in "resistor_type_2". Tapping a cell stores its position as that row's band
 * choice, reports every band's column to the callback, and redraws so the tick moves.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.AnimationView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class CalculResistorAdapter extends RecyclerView.Adapter<CalculResistorAdapter.CalculResistorViewHolder> {
    /**
     * Indexed by column, which runs from 0 to 11 across 120 cells, so both arrays need at least 12
     * entries or binding throws.
     */
    String[] arrStrColor;
    int[] arrColor;
    CallbackCalculResistor callback;
    Activity activity;
    /**
     * Recomputed on every bind from 400dp; heightContent is a tenth of it and is used as the side
     * of each square cell.
     */
    int widthContent = 0;
    String type;

    /**
     * One slot per band row (2, 3, 4, 5, 7). Each holds the adapter position of the chosen cell,
     * or -1 when that band has no choice.
     */
    int col1_index = -1, col2_index = -1, col3_index = -1, col4_index = -1, col5_index = -1;


    public CalculResistorAdapter(Activity activity, String[] arrStrColor, int[] arrColor,
                                 String type, CallbackCalculResistor callback) {
        this.activity = activity;
        this.type = type;
        this.arrStrColor = arrStrColor;
        this.arrColor = arrColor;
        this.callback = callback;
    }

    /**
     * Clears all five band choices and redraws, removing every tick; the callback is not called
     * here.
     */
    public void changeData() {
        col1_index = -1;
        col2_index = -1;
        col3_index = -1;
        col4_index = -1;
        col5_index = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CalculResistorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resistor,
                parent, false);
        CalculResistorViewHolder dashboardViewhoder = new CalculResistorViewHolder(view);
        return dashboardViewhoder;
    }

    @Override
    public void onBindViewHolder(@NonNull CalculResistorViewHolder holder, int position) {
        // For example, if convertDP returns 1200 px, heightContent is 120, square cells are
        // 120×120 and header cells are 1200 / 5 - 5 = 235 wide.
        widthContent = AnimationView.convertDP(activity, 400);
        int heightContent = widthContent / 10;
        // Position 52 gives column 5 and row 2, a band-1 cell coloured arrColor[5]. Position 47
        // gives column 4 and row 7, which is one of the hidden cells.
        int column = position / 10; //row in multimeter
        int row = position % 10;  //columt

        // These are reset first because holders are recycled; a reused cell would otherwise keep
        // an old tick, border or label.
        holder.imgSelect.setVisibility(View.GONE);
        holder.rlMain.setBackgroundResource(R.drawable.transparent);
        holder.itemBtn.setText("");

        // Rows 1, 6, 8 and 9 are empty spacers. They keep the square size so the grid stays
        // aligned.
        if (row == 1 || row == 6 || row == 8 || row == 9) {
            holder.rlMain.setVisibility(View.GONE);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.
                    getLayoutParams();
            layoutParams.width = heightContent;
            layoutParams.height = heightContent;
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.invalidate();
        } else if (row == 0) {
            // Row 0 is the header row: it shows the column's colour name with no colour fill, in a
            // wider cell.
            holder.rlMain.setVisibility(View.VISIBLE);
            holder.itemBtn.setBackgroundResource(R.drawable.transparent);
            holder.itemBtn.setTextSize(11);
            holder.itemBtn.setText(arrStrColor[column]);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.
                    getLayoutParams();
            layoutParams.width = (widthContent / 5) - 5;
            layoutParams.height = heightContent;
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.invalidate();
        } else if ((row == 2 && column == 10) || (row == 2 && column == 11) ||
                (row == 3 && column == 10) || (row == 3 && column == 11) ||
                (row == 7 && column == 0) || (row == 7 && column == 3) || (row == 7 && column == 4) ||
                (row == 7 && column == 9)) {
            // These cells are hidden, and onClick ignores the same row and column pairs, so they
            // can never become a band choice.
            holder.rlMain.setVisibility(View.GONE);
            holder.rlMain.setBackgroundResource(R.drawable.transparent);
            //2 cột đầu
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.
                    getLayoutParams();
            layoutParams.width = heightContent;
            layoutParams.height = heightContent;
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.invalidate();
        } else if (row == 5 && type.equals("resistor_type_1")) {
            // In "resistor_type_1", row 5 is never shown.
            holder.rlMain.setVisibility(View.GONE);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.
                    getLayoutParams();
            layoutParams.width = heightContent;
            layoutParams.height = heightContent;
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.invalidate();
        } else if ((row == 4 && column == 10 && type.equals("resistor_type_2")) ||
                (row == 4 && column == 11 && type.equals("resistor_type_2"))) {
            // In "resistor_type_2", row 4 has no colours in columns 10 and 11.
            holder.rlMain.setVisibility(View.GONE);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.
                    getLayoutParams();
            layoutParams.width = heightContent;
            layoutParams.height = heightContent;
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.invalidate();
        } else {

            // Every other cell is a selectable colour swatch with a border.
            holder.rlMain.setVisibility(View.VISIBLE);
            holder.itemBtn.setBackgroundResource(arrColor[column]);
            holder.rlMain.setBackgroundResource(R.drawable.border_black_transparent);

            // A cell shows a tick only when its position is stored as one of the five band
            // choices.
            if (col1_index == position || col2_index == position || col3_index == position ||
                    col4_index == position || col5_index == position) {
                holder.imgSelect.setVisibility(View.VISIBLE);
                // Columns 4 and 8 to 11 get the black tick drawable and all other columns get the
                // plain tick.
                if (column == 4 || column >= 8) {
                    holder.imgSelect.setImageResource(R.drawable.ic_tick_black);
                } else {
                    holder.imgSelect.setImageResource(R.drawable.ic_tick);
                }
            }

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.
                    getLayoutParams();
            layoutParams.width = heightContent;
            layoutParams.height = heightContent;
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.invalidate();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at 12 columns × 10 rows. Each position stands for a cell, so nothing here depends
        // on the arrays' contents.
        return 120;
    }

    public interface CallbackCalculResistor {
        /**
         * The first argument receives the tapped adapter position. The other five receive the
         * chosen column for bands 1 to 5, or -1 when a band has none.
         */
        void callback(int size, int a, int b, int c, int d, int e);
    }

    public class CalculResistorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.itemBtn)
        TextView itemBtn;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.imgSelect)
        ImageView imgSelect;

        public CalculResistorViewHolder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(this);
            // Both the row and the button use this listener, but onClick acts only on taps whose
            // view id is itemBtn.
            itemBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Each selectable band row overwrites its own slot, so choosing a new colour in a row
            // replaces the earlier choice for that band.
            if (view.getId() == R.id.itemBtn) {
                int row = getAdapterPosition() % 10;  //columt
                int column = getAdapterPosition() / 10; //row in multimeter
                // Empty branches ignore the hidden cells, matching the combinations hidden in
                // onBindViewHolder.
                if (row == 2 && (column == 10 || column == 11)) {

                } else if (row == 2) {
                    col1_index = getAdapterPosition();
                } else if (row == 3 && (column == 10 || column == 11)) {

                } else if (row == 3) {

                    col2_index = getAdapterPosition();
                    notifyDataSetChanged();
                } else if (row == 4) {
                    if (column == 10 && type.equals("resistor_type_2") ||
                            column == 11 && type.equals("resistor_type_2")) {

                    } else {
                        col3_index = getAdapterPosition();
                        notifyDataSetChanged();
                    }
                } else if (row == 5) {
                    col4_index = getAdapterPosition();
                    notifyDataSetChanged();
                } else if (row == 7) {
                    if (column == 0 || column == 3 || column == 4 || column == 9) {

                    } else {
                        col5_index = getAdapterPosition();
                        notifyDataSetChanged();
                    }
                }
                Log.e("TAG", "callback 1: " + col1_index + " - " + col2_index + " - "
                        + col3_index + " - " + col4_index + " - " + col5_index);
                // Stored positions are turned back into column numbers. For example, col1_index 52
                // gives colour index 5, and -1 stays -1.
                int col1 = col1_index == -1 ? -1 : col1_index / 10;
                int col2 = col2_index == -1 ? -1 : col2_index / 10;
                int col3 = col3_index == -1 ? -1 : col3_index / 10;
                int col4 = col4_index == -1 ? -1 : col4_index / 10;
                int col5 = col5_index == -1 ? -1 : col5_index / 10;
                // The redraw after the callback moves the tick for every band, including band 1,
                // which sets its slot without redrawing.
                callback.callback(getPosition(), col1, col2, col3, col4, col5);
                notifyDataSetChanged();
            }
        }
    }
}
