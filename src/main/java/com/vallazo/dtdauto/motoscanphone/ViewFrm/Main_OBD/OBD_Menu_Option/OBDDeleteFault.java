/*
 * Runs a clear-faults or restore-ECM command on the connected vehicle and shows its outcome.
 * initData maps the requested operation to a title, a receiver tag and a function code, then shows
 * a two-button dialog; Continue sends either a single byte or a bracketed frame through
 * MainActivity. receiverData waits for a DONE reply and chooses the success text from the shared
 * receiver tag. showResults switches the view between a waiting state for empty text and a result
 * state that also opens a popup which leaves the screen when closed.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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

public class OBDDeleteFault extends FrameLayout implements View.OnClickListener {

    private MainActivity activity;
    private Context context;
    private View rootView;


    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @BindView(R.id.imgContent)
    ImageView imgContent;

    @BindView(R.id.imgGif)
    ImageView imgGif;

    /**
     * Function code placed in the frame for makes other than SUZUKI and SYM: 0x05 for restoreEcm
     * and 0x04 for engDelete.
     */
    int typeOp;
    /**
     * Tag passed to MainActivity with each request, matching the tag stored in
     * Config.SELECT_RECEIVER_DATA.
     */
    String dataFuc;


    public OBDDeleteFault(Context context) {
        super(context);
        this.context = context;

        // The context must be a MainActivity, otherwise this cast throws ClassCastException.
        activity = (MainActivity) context;

        initView();
    }


    public void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_option_deletefault, null);
        addView(rootView);
        rootView.setOnClickListener(this);

        ViewBinder.bind(rootView, this);

        rlMain.setOnClickListener(this);


        // Starts in the waiting state so the animation and default text show before any reply.
        showResults("");
    }

    public void clearData() {
        typeOp = 0;
        showResults("");
    }

    public void initData(String type, String typeOPMain) {

        String title = "";
        // Restore ECM turns this off, so its dialog is opened with false as its cancel flag.
        Boolean isCanCancel = true;

        if (typeOPMain.equals("restoreEcm")) {
            typeOp = 0x05;
            title = activity.getString(R.string.tab_Option_RestoreECM);
            Config.SELECT_RECEIVER_DATA = "TabOptionRestoreECM";
            dataFuc = "TabOptionRestoreECM";
            isCanCancel = false;
        } else if (typeOPMain.equals("engDelete")) {
            typeOp = 0x04;
            title = activity.getString(R.string.tab_Option_DeleteFault);
            Config.SELECT_RECEIVER_DATA = "TabOptionDeleteFault";
            dataFuc = "TabOptionDeleteFault";
        } else if (typeOPMain.equals("engDeleteABS")) {
            title = activity.getString(R.string.tab_Option_DeleteFaultABS);
            Config.SELECT_RECEIVER_DATA = "TabOptionDeleteFaultABS";
            dataFuc = "TabOptionDeleteFaultABS";
        }


        UtilDialog.showPupupPublicTwoButton(activity, isCanCancel, title, activity.getString(R.string.btn_exit), activity.getString(R.string.btn_continue), new UtilDialog.CallBackPublicTwoButton() {
            @Override
            public void prev() {
                activity.onBackPressed();
            }

            @Override
            public void next() {
                // For SUZUKI and SYM, restore and delete both send the single byte 0x4; other
                // makes send a seven-byte frame carrying typeOp.
                if (typeOPMain.equals("restoreEcm") || typeOPMain.equals("engDelete")) {
                    if (type.equals("SUZUKI") || type.equals("SYM")) {
                        activity.makeChangeByte(dataFuc, "", new byte[]{0x4}, 10000);

                    } else {
                        byte[] buf = new byte[]{(byte) '[', 0x02, (byte) Config.inforStatic.getHexaTypeCar(),
                                (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(),
                                (byte) typeOp, (byte) ']'};
                        activity.checkStartFunction(dataFuc, buf, 3000);
                    }
                } else if (typeOPMain.equals("engDeleteABS")) {
                    // The ABS request uses an eight-byte frame with the two bytes 0x0C and 0x02
                    // before the closing ']', with a 3000 ms timeout.
                    byte[] buf = new byte[]{(byte) '[', 0x02, (byte) Config.inforStatic.getHexaTypeCar(),
                            (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(),
                            0x0C, 0x02, (byte) ']'};
                    activity.checkStartFunction(dataFuc, buf, 3000);
                } else if (typeOPMain.equals("engDeleteBMU")) {
                    // Same eight-byte layout with 0x13 and 0x02 as the function bytes.
                    byte[] buf = new byte[]{(byte) '[', 0x02, (byte) Config.inforStatic.getHexaTypeCar(),
                            (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(),
                            0x13, 0x02, (byte) ']'};
                    activity.checkStartFunction(dataFuc, buf, 3000);
                }
            }
        });
    }

    public void receiverData(String data) {
        String[] arrFuction = data.split(",");
        if (arrFuction.length > 1 && !arrFuction[1].equals("ONOFF") && !arrFuction[1].equals("ONOFF1")) {
            // Only a DONE reply plays the success sound and shows a result. Other replies leave
            // the waiting state on screen.
            if (arrFuction[1].equals("DONE")) {
                Utils.managerOfSound(activity, null, R.raw.noti_success);

                // The message is chosen from the shared tag rather than from dataFuc.
                if (Config.SELECT_RECEIVER_DATA.equals("TabOptionDeleteFault") || Config.SELECT_RECEIVER_DATA.equals("TabOptionDeleteFaultABS")) {
                    showResults(activity.getString(R.string.tab_Option_DeleteFault_done));
                } else if (Config.SELECT_RECEIVER_DATA.equals("TabOptionRestoreECM")) {
                    showResults(activity.getString(R.string.tab_Option_RestoreECM_done));
                }
            }
        }
    }


    public void showResults(String txt) {
        // Empty text means waiting: the animated image shows with the default instruction text,
        // and no popup is opened.
        if (txt.equals("")) {
            imgGif.setVisibility(VISIBLE);
            imgContent.setVisibility(GONE);
            tvContent.setText(activity.getText(R.string.tab_Option_DeleteFault_txt));
        } else {
            imgGif.setVisibility(GONE);
            imgContent.setVisibility(VISIBLE);
            tvContent.setText(txt);


            // The result popup can be cancelled, and its callback leaves the screen.
            UtilDialog.showPupupPublic(activity, true, txt, "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    activity.onBackPressed();
                }
            });

        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
