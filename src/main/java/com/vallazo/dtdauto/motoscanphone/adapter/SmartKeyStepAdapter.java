/*
 * Shows step texts, each styled by the matching entry of a second list. "ON" gives a white
 * bordered background with black text, "OFF" a coloured bordered background with white text, and
 * any other value a plain white background with black text. A row tap reports only its position
 * through CallBackSmartKeyStep. changeData swaps only the texts, so the style list given at
 * construction stays in use.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class SmartKeyStepAdapter extends RecyclerView.Adapter<SmartKeyStepAdapter.SmartKeyStepViewHoder> {

    ArrayList<String> arrData = new ArrayList<>();
    /**
     * Read by the same index as arrData in onBindViewHolder, so it needs an entry for every
     * position below arrData.size(), or get throws IndexOutOfBoundsException.
     */
    ArrayList<String> styleStep = new ArrayList<>();
    Activity activity;
    CallBackSmartKeyStep callBack;

    public SmartKeyStepAdapter(Activity activity, ArrayList<String> arrData, ArrayList<String> styleStep, CallBackSmartKeyStep callBack) {
        this.activity = activity;
        this.arrData = arrData;
        this.styleStep = styleStep;
        this.callBack = callBack;
    }

    @Override
    public SmartKeyStepAdapter.SmartKeyStepViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smartkey_step, parent, false);
        return new SmartKeyStepAdapter.SmartKeyStepViewHoder(view);
    }

    @Override
    public void onBindViewHolder(SmartKeyStepAdapter.SmartKeyStepViewHoder holder, int position) {
        holder.tvContent.setText(arrData.get(position));
        // Every branch sets both background and text colour, so a recycled row never keeps the
        // styling of the row it showed before.
        if (styleStep.get(position).equals("ON")) {
            holder.rllItem.setBackgroundResource(R.drawable.border_bg_button_white);
            holder.tvContent.setTextColor(activity.getResources().getColor(R.color.black));
        } else if (styleStep.get(position).equals("OFF")) {
            holder.rllItem.setBackgroundResource(R.drawable.border_bg_button_color);
            holder.tvContent.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            // Reached for any value other than exactly "ON" or "OFF", since equals is
            // case-sensitive.
            holder.rllItem.setBackgroundResource(R.color.white);
            holder.tvContent.setTextColor(activity.getResources().getColor(R.color.black));
        }
    }

    /**
     * Only the step texts are replaced; styleStep is left as it was.
     */
    public void changeData(ArrayList<String> list) {
        this.arrData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows arrData alone, not styleStep.
        return arrData.size();
    }

    public interface CallBackSmartKeyStep {
        void callbackDetail(int pos);
    }

    public class SmartKeyStepViewHoder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.rllItem)
        RelativeLayout rllItem;

        public SmartKeyStepViewHoder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time; the host looks up the step itself.
                    callBack.callbackDetail(getPosition());
                }
            });

        }
    }
}
