/*
 * Lists DetailVerhicleObject rows with a name and a remote image whose address is linkUrl plus the
 * row's extension. Rows whose name starts with the chosen first character are coloured red and the
 * rest blue. firstElement is set only through changeData, so before that call every named row is
 * blue, because String.equals(null) is false. A click passes the row's seven fields to
 * CallBackDetail. A long press on a row with a suggestion opens a popup and forwards the same
 * fields only when that popup calls back. Rows with empty names become blank placeholders with no
 * image.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class DetailVehicleSortAdapter extends RecyclerView.Adapter<DetailVehicleSortAdapter.BuetoothDetailViewHolder> {
    ArrayList<DetailVerhicleObject> lDetail = new ArrayList<>();
    Activity activity;
    CallBackDetail callBackDetail;
    /**
     * Prefix for every image address: each row's image is linkUrl concatenated with its getExt(),
     * so base "B/" and extension "x.png" give "B/x.png".
     */
    String linkUrl;
    /**
     * Compared with the first character of each name; null until changeData supplies it.
     */
    String firstElement;

    public DetailVehicleSortAdapter(ArrayList<DetailVerhicleObject> lDetail, Activity activity, String linkUrl, CallBackDetail callBackDetail) {
        this.lDetail = lDetail;
        this.linkUrl = linkUrl;
        this.activity = activity;
        this.callBackDetail = callBackDetail;
    }

    @Override
    public BuetoothDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail, viewGroup, false);
        return new BuetoothDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuetoothDetailViewHolder viewhoder, int position) {
        DetailVerhicleObject detail = lDetail.get(position);

        String pos = String.valueOf(position + 1);
        // Rows with an empty name are cleared instead. The check also keeps substring(0, 1) from
        // running on an empty string.
        if (!detail.getName().equals("")) {
            viewhoder.textiteamlistview.setText(detail.getName());
            // For a name "Honda" with firstElement "H" the row turns red, and with "Y" it stays
            // blue; the match is case-sensitive because String.equals is used.
            if (detail.getName().substring(0, 1).equals(firstElement)) {
                viewhoder.textiteamlistview.setTextColor(Color.parseColor("#ff0008"));

            } else {
                viewhoder.textiteamlistview.setTextColor(Color.parseColor("#01476f"));
            }
            // The image is requested on every bind, so a recycled view is pointed at the new row's
            // address rather than keeping the old one.
            Utils.loadImage("1", activity, viewhoder.imageView, linkUrl + detail.getExt());
        } else {
            viewhoder.textiteamlistview.setText("");
            // Cancelling the pending Picasso request before clearing the drawable stops an earlier
            // load for this recycled view from landing on the blank row afterwards.
            Picasso.with(activity).cancelRequest(viewhoder.imageView);
            viewhoder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return lDetail.size();
    }

    public class BuetoothDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llParent)
        LinearLayout llParent;

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(R.id.textiteamlistview)
        TextView textiteamlistview;

        public BuetoothDetailViewHolder(final View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lDetail.size() != 0) {
                        callBackDetail.callbackDetail(getPosition(), lDetail.get(getPosition()).getName(), lDetail.get(getPosition()).getIdCar(), lDetail.get(getPosition()).getTypeOp(), lDetail.get(getPosition()).getTypeCar(), lDetail.get(getPosition()).getTypeStateHexa(), lDetail.get(getPosition()).getTypeVehivleHexa());

                    }

                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (lDetail.size() != 0) {
                        // Needs a non-null, non-empty suggestion; otherwise control falls through
                        // to the false return below.
                        if (lDetail.get(getPosition()).getSuggestionsOp() != null && !lDetail.get(getPosition()).getSuggestionsOp().equals("")) {
                            Toast toast = Toast.makeText(activity, lDetail.get(getPosition()).getSuggestionsOp(), Toast.LENGTH_LONG);
                            // The popup shows the name and suggestion on two lines together with
                            // the row's image. The row's data is forwarded only if the popup
                            // invokes this callback, and the position is read again at that
                            // moment.
                            UtilDialog.showPupupPublic(activity, true, lDetail.get(getPosition()).getName() + "\n" + lDetail.get(getPosition()).getSuggestionsOp(), linkUrl + lDetail.get(getPosition()).getExt(), new UtilDialog.CallBackPublic() {
                                @Override
                                public void callback() {
                                    callBackDetail.callbackDetail(getPosition(), lDetail.get(getPosition()).getName(), lDetail.get(getPosition()).getIdCar(), lDetail.get(getPosition()).getTypeOp(), lDetail.get(getPosition()).getTypeCar(), lDetail.get(getPosition()).getTypeStateHexa(), lDetail.get(getPosition()).getTypeVehivleHexa());
                                }
                            });
                            // Consuming the long press keeps the ordinary click from firing too,
                            // so for rows with a suggestion the callback runs only through the
                            // popup.
                            return true;
                        }
                    }
                    // Without a suggestion, returning false leaves the long press unconsumed, so
                    // lifting the finger also fires the click listener above.
                    return false;
                }
            });
        }
    }

    public interface CallBackDetail {
        public void callbackDetail(int pos, String car, String idCar, String typeOp, String typeCar, int typeStateHexa, int typeVehicleHexa);
    }

    /**
     * Replaces the list and the highlight character together and rebinds all rows, so every colour
     * is recomputed against the new firstElement.
     */
    public void changeData(ArrayList<DetailVerhicleObject> lDetail, String firstElement) {
        this.lDetail = lDetail;
        this.firstElement = firstElement;
        notifyDataSetChanged();
    }

}
