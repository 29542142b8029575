/*
 * Shows a list of DetailVerhicleObject rows as plain text items and reports a tapped row to the
 * caller. The list given to the constructor or to changeData is held by reference and read both
 * when binding and when clicking. The caller therefore owns it and must call changeData after
 * replacing it, which refreshes every row. Each click unpacks seven values from the row's object
 * and passes them to CallBackDetail.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class DetailVehicleAdapter extends RecyclerView.Adapter<DetailVehicleAdapter.BuetoothDetailViewHolder> {
    /**
     * Shared by binding and the click listener; the constructor replaces it by assignment, so the
     * initial empty list is dropped at once.
     */
    ArrayList<DetailVerhicleObject> lDetail = new ArrayList<>();
    Activity activity;
    CallBackDetail callBackDetail;

    public DetailVehicleAdapter(ArrayList<DetailVerhicleObject> lDetail, Activity activity, CallBackDetail callBackDetail) {
        this.lDetail = lDetail;
        this.activity = activity;
        this.callBackDetail = callBackDetail;
    }

    @Override
    public BuetoothDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to RecyclerView itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail, viewGroup, false);
        return new BuetoothDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuetoothDetailViewHolder viewhoder, int position) {
        DetailVerhicleObject detail = lDetail.get(position);
        // Every row gets the same background colour; only the name text differs between rows.
        viewhoder.textiteamlistview.setBackgroundResource(R.color.bg_btn_scan);
        String pos = String.valueOf(position + 1);
        viewhoder.textiteamlistview.setText(detail.getName());
    }

    @Override
    public int getItemCount() {
        return lDetail.size();
    }

    public class BuetoothDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llParent)
        LinearLayout llParent;

        @BindView(R.id.textiteamlistview)
        TextView textiteamlistview;

        public BuetoothDetailViewHolder(final View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards the lookup after changeData has swapped in an empty list; the row's
                    // current adapter position picks which object's fields are forwarded.
                    if (lDetail.size() != 0) {
                        callBackDetail.callbackDetail(getPosition(), lDetail.get(getPosition()).getName(), lDetail.get(getPosition()).getIdCar(), lDetail.get(getPosition()).getTypeOp(), lDetail.get(getPosition()).getTypeCar(), lDetail.get(getPosition()).getTypeStateHexa(),lDetail.get(getPosition()).getTypeVehivleHexa());

                    }
                }
            });


        }
    }

    public interface CallBackDetail {
        /**
         * Receives the clicked position, then name, car id, operation type and car type, then the
         * two integer type codes, in the order the row object supplies them.
         */
        public void callbackDetail(int pos, String car, String idCar, String typeOp, String typeCar, int typeStateHexa,int typeVehicleHexa);
    }

    public void changeData(ArrayList<DetailVerhicleObject> lDetail) {
        // notifyDataSetChanged rebinds every visible row, since no per-item difference is
        // computed.
        this.lDetail = lDetail;
        notifyDataSetChanged();
    }
}
