/*
 * Shows specification entries as either text or an image, chosen by each entry's type. "txt" shows
 * the text and hides the image; "img" clears and hides the text and loads an icon whose address is
 * built from the entry's link value. Rows handle no taps. changeData replaces the list and rebinds
 * every row.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.model.SpecificationsObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class SpecificationsAdapter extends RecyclerView.Adapter<SpecificationsAdapter.SpecificationsHolder> {

    ArrayList<SpecificationsObject> lDetail = new ArrayList<>();

    Activity activity;

    public SpecificationsAdapter(Activity activity, ArrayList<SpecificationsObject> lDetail) {
        this.lDetail = lDetail;

        this.activity = activity;
    }

    @Override
    public SpecificationsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_findfault_specifications, viewGroup, false);
        return new SpecificationsHolder(view);
    }

    @Override
    public void onBindViewHolder(SpecificationsHolder holder, int i) {
        SpecificationsObject modeShow = lDetail.get(i);
        // Built on every bind but used only in the "img" branch; the entry supplies just the name,
        // and the path and ".PNG" suffix are added here.
        String url = "https://assets.example/MOTODATA_MOBILE/res/search/icon/specifications/" + modeShow.getLinkUrl() + ".PNG";

        // Comparisons are case-sensitive; a type other than "txt" or "img" sets neither view, so
        // the holder keeps what its previous row showed.
        if (modeShow.getType().equals("txt")) {
            holder.txtText.setVisibility(View.VISIBLE);
            holder.txtText.setText(modeShow.getTxtContent());
            holder.imgIcon.setVisibility(View.GONE);
        } else if (modeShow.getType().equals("img")) {
            holder.txtText.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so no earlier row's text remains in the
            // recycled view.
            holder.txtText.setText("");
            holder.imgIcon.setVisibility(View.VISIBLE);
            Utils.loadImage("21", activity, holder.imgIcon, url);
        }
    }

    @Override
    public int getItemCount() {
        return lDetail.size();
    }

    /**
     * The list reference given is kept as is, and all rows are rebound since no per-item change is
     * passed.
     */
    public void changeData(ArrayList<SpecificationsObject> lDetail) {
        this.lDetail = lDetail;
        notifyDataSetChanged();
    }

    public class SpecificationsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtText)
        TextView txtText;

        @BindView(R.id.imgIcon)
        ImageView imgIcon;

        public SpecificationsHolder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
        }
    }
}
