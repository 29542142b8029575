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
 * Pin grid for a vehicle with two ECM connectors in one picture (HONDA2ECM, HONDA2ECM66Pin). The
 * list holds the first connector's pins, then the second's (half each, the first taking the odd
 * one). In the 3-column grid the first connector fills the top rows, one blank row follows, then
 * the second connector, whose labels restart at 1. Inside a block the columns are laid out as on
 * the HONDA grid: the left column holds the highest third.
 */
public class PinEcmDoubleAdapter extends RecyclerView.Adapter<PinEcmDoubleAdapter.PinEcmDoubleViewHolder> {
    static final int COLUMNS = 3;
    Activity activity;
    Float pie;
    ArrayList<EcmPinItemModel> list;
    TextView txtPinColor, txtPinContent;
    String typeHonda;
    int row_index = -1;

    public PinEcmDoubleAdapter(Activity activity, Float pie, ArrayList<EcmPinItemModel> list, TextView txtPinColor, TextView txtPinContent, String typeHonda) {
        this.activity = activity;
        this.pie = pie;
        this.list = list;
        this.txtPinColor = txtPinColor;
        this.txtPinContent = txtPinContent;
        this.typeHonda = typeHonda;
    }

    int getFirstCount() {
        return (list.size() + 1) / 2;
    }

    int getFirstRows() {
        return (getFirstCount() + COLUMNS - 1) / COLUMNS;
    }

    int getSecondRows() {
        return (list.size() - getFirstCount() + COLUMNS - 1) / COLUMNS;
    }

    int getRows() {
        return getFirstRows() + 1 + getSecondRows();
    }

    @Override
    public PinEcmDoubleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pinecm32, viewGroup, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Box heights of SearchEcm: 545 for HONDA2ECM66Pin, 450 for HONDA2ECM.
        int boxHeight = typeHonda.equals("HONDA2ECM66Pin") ? 545 : 450;
        params.height = (int) ((pie / 2f) + (pie * boxHeight / getRows()));
        view.setLayoutParams(params);
        view.invalidate();
        return new PinEcmDoubleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PinEcmDoubleViewHolder holder, final int position) {
        int index = getPos(position);
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(null);
        if (index < 0 || list.get(index).getColorPin().equals("")) {
            // The gap row, cells past a block's pins and unused pins keep their place blank.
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
        // Labels restart at 1 on the second connector.
        int label = index < getFirstCount() ? index + 1 : index - getFirstCount() + 1;
        holder.tvMain.setText(String.valueOf(label));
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
     * Grid cell to list index, or -1 for a blank cell. With 66 pins (33 + 33, 11 rows each),
     * position 0 gives 22 (label 23), position 2 gives 0 (label 1), positions 33-35 are the gap,
     * position 36 gives 55 (second connector, label 23).
     */
    public int getPos(int position) {
        int row = position / COLUMNS;
        int col = position % COLUMNS;
        int firstRows = getFirstRows();
        int index;
        if (row < firstRows) {
            int pin = row + firstRows * (COLUMNS - 1 - col);
            index = pin < getFirstCount() ? pin : -1;
        } else if (row == firstRows) {
            index = -1;
        } else {
            int secondRows = getSecondRows();
            int pin = (row - firstRows - 1) + secondRows * (COLUMNS - 1 - col);
            index = pin < list.size() - getFirstCount() ? getFirstCount() + pin : -1;
        }
        return index;
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : getRows() * COLUMNS;
    }

    public class PinEcmDoubleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMain)
        TextView tvMain;

        public PinEcmDoubleViewHolder(View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
        }
    }
}
