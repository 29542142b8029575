/*
 * Draws connector pins for the layouts named by typePin as tappable numbered buttons and shows the
 * tapped pin's details. getPos turns a cell position into a zero-based index into list, and the
 * button shows that index plus one. A tap stores the position in row_index and rebinds all cells.
 * The selected cell gets the clicked background and writes its pin's color and content to the
 * shared TextViews and Utils.setLockPinECM; other cells get a background chosen by whether
 * colorPin is empty.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class PinEcmAdapter extends RecyclerView.Adapter<PinEcmAdapter.PinEcmViewHolder> {
    Activity activity;
    Float pie;
    ArrayList<EcmPinItemModel> list;
    TextView txtPinColor, txtPinContent;
    String typePin;

    public PinEcmAdapter(Activity activity, Float pie, ArrayList<EcmPinItemModel> list, TextView txtPinColor, TextView txtPinContent, String typePin) {
        this.activity = activity;
        this.pie = pie;
        this.list = list;
        this.txtPinColor = txtPinColor;
        this.txtPinContent = txtPinContent;
        this.typePin = typePin;
    }

    /**
     * -1 until the first tap, so nothing starts selected.
     */
    int row_index = -1;

    @Override
    public PinEcmViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pinecm, viewGroup, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is pie/2 plus pie times a per-layout ratio, truncated to int. HONDA and
        // HONDAReverse share a ratio, and an unmatched typePin keeps the inflated height.
        if (typePin.equals("Honda36Pin")) {
            params.height = (int) ((pie / 2f) + (pie * 523 / 18));
        } else if (typePin.equals("HONDA")) {
            params.height = (int) ((pie / 2f) + (pie * 386 / 11));
        }else if (typePin.equals("HONDAReverse")) {
            params.height = (int) ((pie / 2f) + (pie * 386 / 11));
        }else if (typePin.equals("HONDASH39Pin")) {
            params.height = (int) ((pie / 2f) + (pie * 420 / 13));
        }

        view.setLayoutParams(params);
        view.invalidate();
        return new PinEcmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PinEcmViewHolder holder, final int position) {
        // Clicks are taken on itemBtn, not the whole item view; the captured position is the one
        // from this bind.
        holder.itemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                notifyDataSetChanged();
            }
        });
        holder.tvContent.setText(String.valueOf(getPos(position) + 1));

        if (row_index == position) {
            holder.itemBtn.setBackgroundResource(R.drawable.bg_pinecm_click);
            txtPinColor.setText(list.get(getPos(position)).getColorPin());
            txtPinContent.setText(list.get(getPos(position)).getContent());
            Utils.setLockPinECM(activity, getPos(position));

        } else {
            // Pins with an empty colorPin get the empty background, except Honda36Pin, where they
            // keep the layout's default background.
            if (!list.get(getPos(position)).getColorPin().equals("")) {
                holder.itemBtn.setBackgroundResource(R.drawable.bg_pinecm);
            } else {
                if (!typePin.equals("Honda36Pin")) {
                    holder.itemBtn.setBackgroundResource(R.drawable.bg_pinecm_none);
                } else {
                    // defaultBackground was read when the holder was created, so a recycled holder
                    // that showed another background gets the layout's own drawable back.
                    holder.itemBtn.setBackground(holder.defaultBackground);
                }
            }
        }
    }

    /**
     * Honda36Pin uses two columns of eighteen: position 0 → 18 (label 19), position 1 → 0. The
     * other layouts read rows of three, with eleven or thirteen pins per column.
     */
    public int getPos(int pos) {
        if (typePin.equals("Honda36Pin")) {
            return (pos / 2) + 18 * (1 - (pos % 2));
        } else if (typePin.equals("HONDA")) {
            // Position 0 → 22, 1 → 11, 2 → 0, 3 → 23.
            int row = pos / 3;
            int col = pos % 3;
            return row + 11 * (2 - col);
        } else if (typePin.equals("HONDAReverse")) {
            // Like HONDA, but rows count down: position 0 → 10 + 22 = 32 (label 33), position 2 →
            // 10 (label 11).
            int row = pos / 3;
            int col = pos % 3;
            return (10 - row) + 11 * (2 - col);
        }else if (typePin.equals("HONDASH39Pin")) {
            // Position 0 → 12 + 26 = 38 (label 39), position 2 → 12 (label 13).
            int row = pos / 3;
            int col = pos % 3;
            return (12 - row) + 13 * (2 - col);
        }
        // Any other typePin maps every cell to index 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        // One cell per list entry, so list must hold every index getPos can return.
        return list.size();
    }


    public class PinEcmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.itemBtn)
        RelativeLayout itemBtn;
        Drawable defaultBackground;

        public PinEcmViewHolder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            // Read before any setBackgroundResource call, so it keeps the layout's original
            // drawable for the Honda36Pin empty-pin case.
            defaultBackground = itemBtn.getBackground();
        }


    }
}
