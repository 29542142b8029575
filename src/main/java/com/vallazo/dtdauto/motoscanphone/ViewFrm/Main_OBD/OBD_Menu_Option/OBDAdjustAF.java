/*
 * Shows an adjustment gauge with minus and plus buttons and a numeric readout. initData starts the
 * function on the device: YAMAHA first confirms through a two-button dialog, SYM sends a single
 * byte, and other makes send a bracketed frame. For YAMAHA and SYM, reiceiverData reads the
 * adjustment from field 1 and the buttons send '-' or '+' bytes to the device. For other makes,
 * reiceiverData reads AF, ECM and adjustment fields, and the buttons step a local value between
 * -50 and 50. setValueAdjust is the one path that turns a numeric string into a needle angle and
 * text, and it keeps valueAdjust as the angle for the next animation.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class OBDAdjustAF extends FrameLayout implements View.OnClickListener {

    private MainActivity activity;
    private Context context;
    private View rootView;


    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.imgClockWiseAdjust)
    ImageView imgClockWiseAdjust;

    @BindView(R.id.tvAdjust)
    TextView tvAdjust;
    @BindView(R.id.tvValueAdjust)
    TextView tvValueAdjust;

    @BindView(R.id.btnMinus)
    ImageView btnMinus;
    @BindView(R.id.btnPlus)
    ImageView btnPlus;


    String type = "";

    /**
     * AF and ECM angles are stored in degrees by reiceiverData for makes other than YAMAHA and
     * SYM.
     */
    float valueECM;
    float valueAF;

    byte[] buf;

    /**
     * Needle angle in degrees last drawn by setValueAdjust, used as the start of the next
     * rotation.
     */
    float valueAdjust;
    /**
     * Local adjustment value that the buttons step for makes other than YAMAHA and SYM. It is set
     * to -10 on an OK reply.
     */
    float valueAdjustTest;

    private String TAG = "OBDAdjustAF";

    int value;


    Animation click_btn;


    public OBDAdjustAF(Context context) {
        super(context);
        this.context = context;

        // The context must be a MainActivity, otherwise this cast throws ClassCastException.
        activity = (MainActivity) context;

        initView();
    }


    public void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_option_adjust_af, null);
        addView(rootView);
        rootView.setOnClickListener(this);

        // Binding must run before the listeners below, since btnMinus, btnPlus and rlMain are
        // filled in by it.
        ViewBinder.bind(rootView, this);

        rlMain.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
        btnPlus.setOnClickListener(this);

        // Press animation played on a button only when it sends a byte to the device.
        click_btn = AnimationUtils.loadAnimation(context, R.anim.click_button);
    }

    public void clearData() {
        valueECM = 0f;
        valueAF = 0f;

        valueAdjust = 0f;
        valueAdjustTest = 0f;

        value = 0;

        // Resets the readouts and turns the needle back to 0 with a 0-to-0 rotation.
        tvValueAdjust.setText("");

        tvValueAdjust.setText("");
        rotareWiseAdjustClock(0, 0);
        tvAdjust.setText("");
    }

    public void initData(String type) {
        // Stores this screen's tag in the shared Config field used to pick a receiver screen.
        Config.SELECT_RECEIVER_DATA = "TabOptionAdjustAF";

        this.type = type;

        valueECM = 0f;
        valueAF = 0f;

        valueAdjust = 0f;
        valueAdjustTest = 0f;

        // For YAMAHA, Back in the dialog leaves the screen and Next sends the frame, so nothing
        // reaches the device until the user confirms.
        if (type.equals("YAMAHA")) {
            UtilDialog.showPupupPublicTwoButton(activity, true, activity.getString(R.string.yamaha_txt4), activity.getString(R.string.txt_btn_back_1), activity.getString(R.string.txt_btn_next_1), new UtilDialog.CallBackPublicTwoButton() {
                @Override
                public void prev() {
                    activity.onBackPressed();
                }

                @Override
                public void next() {
                    // Frame of '[', 0x02, the car type, state and car id bytes, function code 0x09
                    // and ']', sent with a 10000 ms timeout.
                    buf = new byte[]{(byte) '[', 0x02, (byte) Config.inforStatic.getHexaTypeCar(),
                            (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(),
                            0x09, (byte) ']'};
                    activity.checkStartFunction("TabOptionAdjustAF", buf, 10000);
                }
            });
        } else if (type.equals("SYM")) {
            // SYM sends only the byte 0x09, with no confirmation dialog.
            activity.makeChangeByte("TabOptionAdjustAF", "", new byte[]{0x09}, 10000);
        } else {
            buf = new byte[]{(byte) '[', 0x02, (byte) Config.inforStatic.getHexaTypeCar(),
                    (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(),
                    0x09, (byte) ']'};

            activity.checkStartFunction("TabOptionAdjustAF", buf, 10000);
        }
    }


    /**
     * Splits the reply on commas; replies with fewer than two fields or with ONOFF or ONOFF1 in
     * field 1 are ignored.
     */
    public void reiceiverData(String data) {
        activity.showLoadding(false);
        String[] arrFuction = data.split(",");
        if (arrFuction.length >= 2 && !arrFuction[1].equals("ONOFF") && !arrFuction[1].equals("ONOFF1")) {
            // An OK reply centres the local value at -10, shown as "-10.0" with the needle at -18
            // degrees.
            if (arrFuction[1].equals("OK")) {
                valueAdjustTest = -10f;
                setValueAdjust(valueAdjustTest + "");
            }
            // Needs at least 2 fields for SYM and YAMAHA and at least 5 for other makes, since
            // fields 1 to 3 are read and the loop below stops at field 3.
            if ((type.equals("SYM") || type.equals("YAMAHA") ? 2 : 5) > arrFuction.length)
                return;

            if (!type.equals("SYM") && !type.equals("YAMAHA")) {
                for (int i = 1; i < 4; i++) {

                    if (i == 1) {
                        if (Utils.isNumeric(arrFuction[i])) {
                            // Same mapping as the AF gauge: each unit away from 10 is 9 degrees,
                            // so 7 gives -27 degrees and exactly 10 gives 0.
                            float valueF = Float.parseFloat(arrFuction[i]);
                            if (valueF < 10) {
                                valueF = 10 - valueF;
                                float degree = -valueF * 9;

                                valueAF = degree;
                            } else if (valueF > 10) {
                                valueF = valueF - 10;
                                float degree = valueF * 9;

                                valueAF = degree;
                            }
                            if (Float.parseFloat(arrFuction[i]) == 10) {
                                valueAF = 0;
                            }
                        } else
                            Log.e("TabOptionAdjustAF", "reiceiverData: valueAF not string");
                    } else if (i == 2) {
                        if (Utils.isNumeric(arrFuction[i])) {
                            // No clamp here: raw 178 gives 50 and 90*50/50 = 90 degrees.
                            float valueECM_ = Float.parseFloat(arrFuction[i]) - 128;

                            valueECM = 90 * valueECM_ / 50;
                        } else
                            Log.e("TabOptionAdjustAF", "reiceiverData: valueECM not string");
                    } else if (i == 3) {
                        // Field 3 carries the adjustment value for makes other than YAMAHA and
                        // SYM.
                        setValueAdjust(arrFuction[i]);
                    }
                }
            } else {
                // For SYM and YAMAHA, field 1 is the adjustment itself. After an OK reply the
                // string "OK" reaches setValueAdjust too, and it only logs because the string is
                // not numeric.
                setValueAdjust(arrFuction[1]);
            }

        }
    }

    /**
     * Non-numeric input only logs, and the needle, the text and valueAdjust are left unchanged.
     */
    private void setValueAdjust(String valueAdjust_) {
        if (Utils.isNumeric(valueAdjust_)) {
            float valueECM_ = Float.parseFloat(valueAdjust_);

            tvAdjust.setText(valueAdjust_);
            // The value scales at 90/50 degrees per unit, so 25 gives 45 degrees and -50 gives -90
            // degrees.
            float degree = 90 * valueECM_ / 50;
            rotareWiseAdjustClock(valueAdjust, degree);
            valueAdjust = 90 * valueECM_ / 50;

            tvValueAdjust.setText(valueAdjust_);
        } else
            Log.e("TabOptionAdjustAF", "reiceiverData: valueAdjust not string");
    }


    public void rotareWiseAdjustClock(float current, float degrees) {
        // The pivot is the horizontal centre at 94% of the image height, and fill-after holds the
        // final angle.
        RotateAnimation rotate = new RotateAnimation(current, degrees, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.94f);
        rotate.setDuration(1000);
        rotate.setFillAfter(true);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        imgClockWiseAdjust.startAnimation(rotate);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnMinus:
                // YAMAHA and SYM send the ASCII '-' byte with a 0 timeout and let the device's
                // reply move the needle.
                if (type.equals("YAMAHA") || type.equals("SYM")) {
                    btnMinus.startAnimation(click_btn);
                    activity.makeChangeByte("TabOptionAdjustAF", "", new byte[]{0x2D}, 0);
                } else if (valueAdjustTest > -50) {
                    valueAdjustTest--;
                    setValueAdjust(valueAdjustTest + "");
                }
                break;
            case R.id.btnPlus:
                if (type.equals("YAMAHA") || type.equals("SYM")) {
                    btnPlus.startAnimation(click_btn);
                    activity.makeChangeByte("TabOptionAdjustAF", "", new byte[]{0x2B}, 0);
                } else if (valueAdjustTest < 50) {
                    valueAdjustTest++;
                    setValueAdjust(valueAdjustTest + "");
                }
                break;
        }
    }
}
