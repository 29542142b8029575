/*
 * Binds DocumentObject items to menu rows that show a name and an icon loaded from each item's
 * image address, and reports taps to CallbackDoc with the position and item. The holder itself is
 * the click listener and reads the outer list at click time. A list swapped in by changeData is
 * therefore what the next tap sees.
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
import com.vallazo.dtdauto.motoscanphone.model.DocumentObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class MainTaiLieuAdapter extends RecyclerView.Adapter<MainTaiLieuAdapter.TaiLieuViewHolder> {
    ArrayList<DocumentObject> list = new ArrayList<>();
    Activity activity;
    CallbackDoc callback;

    public MainTaiLieuAdapter(ArrayList<DocumentObject> list, Activity activity, CallbackDoc callback) {
        this.list = list;
        this.activity = activity;
        this.callback = callback;
    }

    public void changeData(ArrayList<DocumentObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public TaiLieuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu_scan, parent, false);
        return new TaiLieuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaiLieuViewHolder holder, int position) {
        DocumentObject item = list.get(position);
        holder.tvText.setText(item.getName());
        // The icon is fetched on every bind through the shared loader, so a recycled row is
        // repointed at the new item's image instead of keeping the old one.
        Utils.loadImage("19", activity, holder.imgIcon, item.getImage());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TaiLieuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imgIcon)
        ImageView imgIcon;

        @BindView(R.id.tvText)
        TextView tvText;

        public TaiLieuViewHolder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item is looked up at click time rather than captured at bind time, so it comes
            // from the list currently held.
            DocumentObject item = list.get(getPosition());
            callback.callback(getPosition(), item);
        }
    }


    public interface CallbackDoc {
        /**
         * position is the adapter position, the same index item was read from.
         */
        public void callback(int position, DocumentObject item);
    }
}
