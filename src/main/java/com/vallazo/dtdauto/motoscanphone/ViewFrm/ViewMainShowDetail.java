/*
 * Shows one banner page of the carousel. It looks up the banner at its position in the shared
 * CacheData list, loads that banner's image from a fixed remote folder, and asks MainActivity to
 * play the banner's video link when tapped. The position travels in the fragment arguments, so it
 * survives when the fragment manager recreates the fragment.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.CacheData;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.VideoModel;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;

public class ViewMainShowDetail extends Fragment {
    private int pos;

    /**
     * Factory that stores pos under the "pos" key. Use it instead of the bare constructor, or
     * onCreate finds no arguments to read.
     */
    public static ViewMainShowDetail newInstance(int pos) {
        ViewMainShowDetail viewMainShowDetail = new ViewMainShowDetail();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        viewMainShowDetail.setArguments(bundle);
        return viewMainShowDetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pos = getArguments().getInt("pos");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frame_image, container, false);
        ImageView imageView = view.findViewById(R.id.imgContent);
        // pos must lie within the current banner list, and the cast expects the entry to be a
        // VideoModel.
        VideoModel videoModel = (VideoModel) CacheData.getInstant().getArrBanner().get(pos);
        // The image name from the model plus ".png" is appended to the banner folder path.
        String url = "https://banner-host.example/MOTOSCAN_TAB/listVehicle/icon/banner/" + videoModel.getImg() + ".png";
        Utils.loadImageShowLoadding(imageView, MainActivity.getInstance(), url, new Utils.CallbackLoad() {
            @Override
            public void callback(String finalUrl) {
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.getInstance().showVideo(true, videoModel.getLinkUrl());
            }
        });
        return view;
    }
}
