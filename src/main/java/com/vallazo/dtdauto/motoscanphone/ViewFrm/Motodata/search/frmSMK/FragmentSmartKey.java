/*
 * Shows one smart-key procedure step. The factory packs a position number, the step text and a
 * JSON array string into the fragment's arguments, and onCreate reads them back into fields.
 * onCreateView then fills the header, picks the hand icon from the position, and parses the JSON
 * into parallel string lists that feed a RecyclerView adapter. The fragment acts as the adapter's
 * callback, and its callback method only logs the position it receives.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search.frmSMK;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.adapter.SmartKeyStepAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSmartKey extends Fragment implements SmartKeyStepAdapter.CallBackSmartKeyStep {
    private int  pos;
    private String txtStep, arrStep;
    SmartKeyStepAdapter smartKeyAdapter;
    /**
     * These lists run in parallel: index i of each holds one field of the i-th JSON object. Only
     * itemStep and styleStep are handed to the adapter.
     */
    private ArrayList<String> itemStep = new ArrayList<>();
    private ArrayList<String> styleStep = new ArrayList<>();
    private ArrayList<String> arrImgStep = new ArrayList<>();
    private ArrayList<String> arrLinkStep = new ArrayList<>();
    private ArrayList<String> arrNoteStep = new ArrayList<>();

    /**
     * The values travel in a Bundle so they survive fragment recreation; the keys used here must
     * match the ones read in onCreate.
     */
    public static FragmentSmartKey newInstance(String txt, String arr, int pos) {
        FragmentSmartKey fragment = new FragmentSmartKey();
        Bundle args = new Bundle();

        args.putInt("pos", pos);
        args.putString("txtStep", txt);
        args.putString("arrStep", arr);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was not built through newInstance, so
        // these reads depend on the factory.
        pos = getArguments().getInt("pos");
        txtStep = getArguments().getString("txtStep");
        arrStep = getArguments().getString("arrStep");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View contentView= inflater.inflate(R.layout.fragment_smartkey, container, false);
        ImageView iconHand = (ImageView) contentView.findViewById(R.id.iconHand);
        ImageView imgarr = (ImageView) contentView.findViewById(R.id.imgarr);
        TextView tvStepContent = (TextView) contentView.findViewById(R.id.tvStepContent);
        TextView tvStepType = (TextView) contentView.findViewById(R.id.tvStepType);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);

        tvStepContent.setText(txtStep);
        tvStepType.setText(String.valueOf(pos));

        // A position of 1 uses hand_next_r and a position of 4 uses hand_next_l and hides the
        // arrow image; any other value, such as 2 or 3, uses hand_next.
        if (pos == 1){
            iconHand.setImageResource(R.drawable.hand_next_r);
        }else if (pos == 4){
            iconHand.setImageResource(R.drawable.hand_next_l);
            imgarr.setVisibility(View.GONE);
        }else {
            iconHand.setImageResource(R.drawable.hand_next);
        }

        try {
            JSONArray jsonArray = new JSONArray(arrStep);
            // The lists are fields that outlive the view, so clearing them stops entries from
            // doubling when the view is created again.
            itemStep.clear();arrNoteStep.clear();
            arrImgStep.clear();
            styleStep.clear();
            arrLinkStep.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                itemStep.add(Utils.getStringFromJSON(jsonObject, "text"));arrNoteStep.add(Utils.getStringFromJSON(jsonObject, "note"));
                // getString throws when a key is absent, and the catch below then ends the loop;
                // an object's text and note may already have been added at that point.
                styleStep.add( jsonObject.getString( "style" ));
                arrImgStep.add(jsonObject.getString("image"));
                arrLinkStep.add(jsonObject.getString("link"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same list objects, so it shows whatever the parse above left in
        // them.
        smartKeyAdapter = new SmartKeyStepAdapter(getActivity(), itemStep, styleStep,this);
        recyclerView.setAdapter(smartKeyAdapter);

        return contentView;
    }

    @Override
    public void callbackDetail(int pos) {
        Log.e("TAG", "callbackDetail: "+pos );
    }
}
