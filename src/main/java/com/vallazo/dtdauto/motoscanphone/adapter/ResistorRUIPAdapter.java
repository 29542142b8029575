/*
 * Edits a list of two to four numeric values shown as rows titled R1, R2 and so on, plus one
 * trailing row that holds only an add button. The adapter and its holders share one list: typing
 * writes into it at the row's position, and add or delete change it and rebind every row through
 * changeData. After each edit every value is sent to CallbackDoc with type "3", empty entries as
 * 0.999999; add and delete report type "1" or "2" with 99 as both value and position.
 */
package com.vallazo.dtdauto.motoscanphone.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

public class ResistorRUIPAdapter extends RecyclerView.Adapter<ResistorRUIPAdapter.ResistorRUIPViewHolder> {

    /**
     * One string per value row, "" for a value not yet entered; its size sets the row count and
     * which buttons show.
     */
    ArrayList<String> list = new ArrayList<>();
    Activity activity;
    CallbackDoc callback;

    public ResistorRUIPAdapter(ArrayList<String> list, Activity activity, CallbackDoc callback) {
        this.list = list;
        this.activity = activity;
        this.callback = callback;
    }

    public void changeData(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ResistorRUIPViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_resistor_ruip, viewGroup, false);
        return new ResistorRUIPViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResistorRUIPViewHolder resistorRUIPViewHolder, int i) {
        // Titles count from 1, so index 0 shows R1; the trailing row gets a title too, but its
        // rlMain is hidden.
        resistorRUIPViewHolder.tvTitle.setText("R" + (i + 1));
        // "0.999999" marks an empty value and is not shown
        if (!(i > list.size() - 1) && !(list.get(i).equals("0.999999"))) {
            resistorRUIPViewHolder.edtContent.setText(list.get(i));
        } else if (!(i > list.size() - 1)) {
            resistorRUIPViewHolder.edtContent.setText("");
        }
        // the extra last row only holds the add button
        if (i + 1 > list.size()) {
            resistorRUIPViewHolder.rlMain.setVisibility(View.GONE);
            Log.e("TAG", "onClick 1: " + list.size());
            if (list.size() < 4) {
                resistorRUIPViewHolder.btnADD.setVisibility(View.VISIBLE);
            } else {
                resistorRUIPViewHolder.btnADD.setVisibility(View.GONE);
            }
        } else {
            resistorRUIPViewHolder.rlMain.setVisibility(View.VISIBLE);
            resistorRUIPViewHolder.btnADD.setVisibility(View.GONE);
        }
        // Delete appears on the value rows only when more than two values exist, so the list never
        // drops below two.
        if (list.size() <= 2) {
            resistorRUIPViewHolder.btnDelete.setVisibility(View.GONE);
        } else {
            resistorRUIPViewHolder.btnDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // One row more than the list, for the trailing add row.
        return list.size()+1;

    }

    public class ResistorRUIPViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.edtContent)
        EditText edtContent;

        @BindView(R.id.btnADD)
        TextView btnADD;

        @BindView(R.id.btnDelete)
        ImageView btnDelete;

        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        public ResistorRUIPViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewBinder.bind(itemView, this);
            btnADD.setOnClickListener(this);
            btnDelete.setOnClickListener(this);
            edtContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    s.equals("");
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank text stores "", text Utils.isNumeric accepts replaces the entry, and
                    // any other text leaves the previous stored value in place.
                    String text = edtContent.getText().toString().trim();
                    if (edtContent.getText().toString().trim().equals("")) {
                        list.set(getPosition(), "");


                    } else if (Utils.isNumeric(text)) {
                        list.set(getPosition(), text);

                    }

                    String logText = "";
                    // All values are reported on each edit, not just the changed one, and empty
                    // ones go out as 0.999999 so the receiver always gets a number. Example:
                    // ["10", ""] yields callback(10.0, 0, "3") then callback(0.999999, 1, "3").
                    for (int i = 0; i < list.size(); i++) {
                        logText += " -- " + i + ": " + list.get(i);

                        if (list.get(i).equals("")) {
                            callback.callback(0.999999, i, "3");
                        } else {
                            callback.callback(Double.parseDouble(list.get(i)), i, "3");

                        }
                    }


                    Log.e("OptionRUIP1", "afterTextChanged: " + logText);
                }
            });
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btnADD:
                    // Only the trailing row, whose position equals the list size, can add; an
                    // empty entry is appended while there are fewer than four, then all rows
                    // rebind and type "1" is reported.
                    if (getPosition() == list.size()) {
                        if (list.size() < 4) {
                            list.add("");
                            changeData(list);
                            callback.callback(99, 99, "1");
                        }
                    }
                    break;
                case R.id.btnDelete:
                    // At least two values are kept; the add button on this holder is shown, the
                    // entry at this row's position is removed, all rows rebind and type "2" is
                    // reported.
                    if (list.size() > 2) {
                        btnADD.setVisibility(View.VISIBLE);
                        list.remove(getPosition());
                        changeData(list);
                        callback.callback(99, 99, "2");
                    }
                    break;
            }
        }
    }

    public interface CallbackDoc {
        /**
         * currentMesage carries the value, pos its index, and type the event: "1" after add, "2"
         * after delete, "3" for each value after an edit.
         */
        void callback(double currentMesage, int pos, String type);
    }
}
