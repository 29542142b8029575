/*
 * Shows the signed-in customer's profile, app and hardware versions, expiry and saved avatar, all
 * read from Config and SharedPreference once in the constructor. Taps start a ZXing barcode scan,
 * open a folder picker that updates the avatar views, or send a one-byte request through the
 * activity for the hardware version. loadData displays a hardware version string and saves it in
 * SharedPreference.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.View_Main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.PermissionCheck;
import com.vallazo.dtdauto.motoscanphone.Utils.ScreenShot;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.callback.CallbackPos;
import com.vallazo.dtdauto.motoscanphone.model.ForderModel;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.io.File;
import java.util.ArrayList;

public class ViewInfo extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.lnMain)
    RelativeLayout lnMain;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.imgAddAvatar)
    ImageView imgAddAvatar;
    @BindView(R.id.tvIDName)
    TextView tvIDName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvUpdateSoftware)
    TextView tvUpdateSoftware;
    @BindView(R.id.tvUpdateHardware)
    TextView tvUpdateHardware;
    @BindView(R.id.imgCheckUpdate)
    ImageView imgCheckUpdate;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvProduct)
    TextView tvProduct;
    @BindView(R.id.tvExpried)
    TextView tvExpried;
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.btnAvarta)
    ImageView btnAvarta;
    private Context context;
    private MainActivity activity;
    private View rootView;
    private String TAG = "ViewInfo";

    public ViewInfo(Context context) {
        super(context);
        this.context = context;
        // The cast requires a MainActivity context; any other Context throws ClassCastException.
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        addView(rootView = LayoutInflater.from(context).inflate(R.layout.frame_view_main_info, null));
        rootView.setOnClickListener(this);
        // Must run before any of the @BindView fields below are used.
        ViewBinder.bind(rootView, this);

        lnMain.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnAvarta.setOnClickListener(this);
        imgCheckUpdate.setOnClickListener(this);

        // The displayed ID is a fixed prefix followed by the customer id.
        tvIDName.setText("DTDMTSTAB_" + Config.infoCustomer.getId());
        tvName.setText(Config.infoCustomer.getName());
        tvPhone.setText(Config.infoCustomer.getPhone());
        tvCompany.setText(Config.infoCustomer.getCompany());
        tvAddress.setText(Config.infoCustomer.getAddress());
        tvEmail.setText(Config.infoCustomer.getEmail());
        tvProduct.setText(Config.infoCustomer.getCodeProduct());

        tvUpdateSoftware.setText(activity.getString(R.string.ver_app_date) + " ("+activity.getString(R.string.ver_app)+")");
        tvUpdateHardware.setText("");
        // A time-expired value of exactly 999 shows a dashed placeholder; any other value shows
        // the expiry converted by Utils.convertDate.
        if (Config.infoCustomer.getTimeExpried() == 999) {
            tvExpried.setText("- - - - - - - - - -");
        } else {
            tvExpried.setText(Utils.convertDate(Config.infoCustomer.getExpried()));
        }

        Utils.getMiliDate(Config.infoCustomer.getExpried());

        Log.e(TAG, "BITMAP_AVATAR 1: " + SharedPreference.get(activity, Config.Keys.BITMAP_AVATAR, ""));
        // The preference holds a file path. An empty path, or a path whose file no longer exists,
        // falls back to the default icon and shows the add-avatar marker. Only an existing file is
        // decoded and shown, with the marker hidden.
        if (SharedPreference.get(activity, Config.Keys.BITMAP_AVATAR, "").equals("")) {
            imgAvatar.setImageResource(R.drawable.avatar_default_ic);
            imgAddAvatar.setVisibility(VISIBLE);
        } else {
            File image = new File(SharedPreference.get(activity, Config.Keys.BITMAP_AVATAR, ""));
            if (image.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                Utils.setImageAvatar(bitmap, imgAvatar);
                imgAddAvatar.setVisibility(GONE);
            } else {
                imgAvatar.setImageResource(R.drawable.avatar_default_ic);
                imgAddAvatar.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Shows the given version and stores it under HARDWARE_UPDATE, so the saved value is
     * overwritten on each call.
     */
    public void loadData(String versionHardware) {
        tvUpdateHardware.setText(versionHardware);
        SharedPreference.set(activity, Config.Keys.HARDWARE_UPDATE, versionHardware);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                // The loader is turned on before the scan starts; the scanner's result is returned
                // to the activity, not to this view.
                activity.showLoadding(true);
                IntentIntegrator intentIntegrator = new IntentIntegrator(activity);
                // Accepts the formats in Config.ALL_TYPE, uses camera id 0, and turns off the beep
                // and the saved barcode image.
                intentIntegrator.setDesiredBarcodeFormats(Config.ALL_TYPE);
                intentIntegrator.setPrompt("Scan");
                intentIntegrator.setCameraId(0);
                intentIntegrator.setBeepEnabled(false);
                intentIntegrator.setBarcodeImageEnabled(false);
                intentIntegrator.initiateScan();
                break;
            case R.id.btnAvarta:
                // Without photo permission the picker is never shown.
                if (!PermissionCheck.checkPermissionPhoto(activity)) {
                    return;
                }
                ArrayList<ForderModel> list = new ArrayList<>();
                // The picker's row order matters: position 0 opens "Camera", 1 "Screenshots" and 2
                // "Download". Any other position does nothing.
                String[] arrData = new String[]{
                        activity.getString(R.string.folder_camera),
                        activity.getString(R.string.folder_Screenshots),
                        activity.getString(R.string.folder_Download),
                };
                for (int i = 0; i < arrData.length; i++) {
                    ForderModel f = new ForderModel();
                    f.setBitmap(null);
                    f.setName(arrData[i]);
                    list.add(f);
                }
                UtilDialog.showPupupFolder1(activity, list, new CallbackPos() {
                    @Override
                    public void nextPos(int pos) {
                        switch (pos) {
                            case 0:
                                // The avatar and marker views are passed along so the chosen image
                                // can update them.
                                ScreenShot.showFolder(activity, true, imgAvatar, imgAddAvatar, "Camera");
                                break;
                            case 1:
                                ScreenShot.showFolder(activity, true, imgAvatar, imgAddAvatar, "Screenshots");
                                break;
                            case 2:
                                ScreenShot.showFolder(activity, true, imgAvatar, imgAddAvatar, "Download");
                                break;
                        }
                    }
                });
                break;
            case R.id.imgCheckUpdate:
                // The label is blanked first, so the old version does not stay on screen while the
                // request is pending.
                tvUpdateHardware.setText("");
                // Sends the single byte 0x01, tagged "ViewInfoCheck", through the activity.
                activity.makeChangeByte("ViewInfoCheck", "", new byte[]{0x01}, 0);
                break;
        }
    }
}
