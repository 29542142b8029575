/*
 * Shows five on/off rows and a four-choice A/F selector that appears under the third row, and
 * reports the user's choices back to the caller. After init inflates and binds the layout,
 * configData fills the title, turns the A/F row on and lets SMKFileECM.settingMenu pick which set
 * of four A/F values to offer. Row taps and checkbox changes both lead to setCheckBox, which
 * updates that row's label and the shared icon. A/F picks go through setBackgroundAF, which keeps
 * valueAFOption in step with the highlighted choice. getData reads the checkboxes and
 * valueAFOption out through CallbackAdjustOption.
 */
package com.vallazo.dtdauto.motoscanphone.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Smartkey.SMKFileECM;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class ViewAdjustOption extends RelativeLayout implements View.OnClickListener {
    /**
     * A/F value currently chosen and returned as the third item by getData. Only setBackgroundAF
     * sets it, or setCheckBox sets it to SMKFileECM.UP00 when the A/F row is turned off; it stays
     * empty until one of those runs.
     */
    String valueAFOption = "";
    /**
     * Values behind the four A/F choices, filled by the configData callback. Until then they are
     * empty, so selecting a choice earlier copies an empty string into valueAFOption.
     */
    String valueMenuAF1 = "";
    String valueMenuAF2 = "";
    String valueMenuAF3 = "";
    String valueMenuAF4 = "";


    /**
     * These fields are filled by ViewBinder.bind in init from the ids in the annotations and are
     * null before that, so init must bind before wiring any listener.
     */
    @BindView(R.id.imgCheck1)
    ImageView imgCheck1;
    @BindView(R.id.imgCheck2)
    ImageView imgCheck2;
    @BindView(R.id.imgCheck3)
    ImageView imgCheck3;
    @BindView(R.id.imgCheck4)
    ImageView imgCheck4;
    @BindView(R.id.tvAFOption1)
    TextView tvAFOption1;
    @BindView(R.id.lnAFOption1)
    LinearLayout lnAFOption1;
    @BindView(R.id.tvAFOption2)
    TextView tvAFOption2;
    @BindView(R.id.lnAFOption2)
    LinearLayout lnAFOption2;
    @BindView(R.id.tvAFOption3)
    TextView tvAFOption3;
    @BindView(R.id.lnAFOption3)
    LinearLayout lnAFOption3;
    @BindView(R.id.tvAFOption4)
    TextView tvAFOption4;
    @BindView(R.id.lnAFOption4)
    LinearLayout lnAFOption4;
    @BindView(R.id.rlItemOptionAF)
    RelativeLayout rlItemOptionAF;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.tvItem1)
    TextView tvItem1;
    @BindView(R.id.cbItem1)
    CheckBox cbItem1;
    @BindView(R.id.lnItem1)
    LinearLayout lnItem1;
    @BindView(R.id.tvItem2)
    TextView tvItem2;
    @BindView(R.id.cbItem2)
    CheckBox cbItem2;
    @BindView(R.id.lnItem2)
    LinearLayout lnItem2;
    @BindView(R.id.tvItem3)
    TextView tvItem3;
    @BindView(R.id.cbItem3)
    CheckBox cbItem3;
    @BindView(R.id.lnItem3)
    LinearLayout lnItem3;
    @BindView(R.id.tvItem4)
    TextView tvItem4;
    @BindView(R.id.cbItem4)
    CheckBox cbItem4;
    @BindView(R.id.lnItem4)
    LinearLayout lnItem4;
    @BindView(R.id.tvItem5)
    TextView tvItem5;
    @BindView(R.id.cbItem5)
    CheckBox cbItem5;
    @BindView(R.id.lnItem5)
    LinearLayout lnItem5;


    public ViewAdjustOption(Context context) {
        super(context);
        init();
    }

    public ViewAdjustOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewAdjustOption(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {
        // Inflating with this as parent and attachToRoot true makes the layout's views children of
        // this view, which the bind call below relies on to find them.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_adjust_option, this, true);
        ViewBinder.bind(this);
        lnAFOption1.setOnClickListener(this);
        lnAFOption2.setOnClickListener(this);
        lnAFOption3.setOnClickListener(this);
        lnAFOption4.setOnClickListener(this);
        lnItem1.setOnClickListener(this);
        lnItem2.setOnClickListener(this);
        lnItem3.setOnClickListener(this);
        lnItem4.setOnClickListener(this);
        lnItem5.setOnClickListener(this);
        // Each checkbox listener redraws its own row through setCheckBox, so a programmatic
        // setChecked (as in configData or onClick) updates the labels too; setChecked with the
        // current state does not fire it.
        cbItem3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setCheckBox(lnItem3);
                Log.e("TAG", "onCheckedChanged1: " + compoundButton.getId());

            }
        });
        cbItem1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setCheckBox(lnItem1);
                Log.e("TAG", "onCheckedChanged: cbItem1");
            }
        });
        cbItem2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setCheckBox(lnItem2);
                Log.e("TAG", "onCheckedChanged: cbItem2");
            }
        });
        cbItem4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setCheckBox(lnItem4);
                Log.e("TAG", "onCheckedChanged: cbItem2");
            }
        });
        cbItem5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setCheckBox(lnItem5);
                Log.e("TAG", "onCheckedChanged: cbItem2");
            }
        });
    }

    Activity activity;

    /**
     * Must be called after construction to fill the A/F choices. Checking cbItem3 shows the A/F
     * panel through its listener only if the box was unchecked, so the panel is also made visible
     * directly for the case where no listener fires.
     */
    public void configData(Activity activity, String title, String menuAF) {
        this.activity = activity;
        tvContent.setText(title);
        cbItem3.setChecked(true);
        rlItemOptionAF.setVisibility(VISIBLE);
        // Only rows 1, 2, 4 and 5 are handed to settingMenu, and the callback's typeMenu picks the
        // value set. Example: TYPE1 offers UP10, UP00, DOWN10, DOWN20 and preselects the second
        // choice, so valueAFOption becomes SMKFileECM.UP00. Any other type offers UP20 through
        // DOWN10 and preselects the third choice, which is again UP00.
        SMKFileECM.settingMenu(menuAF, lnItem1, lnItem2, lnItem4, lnItem5, new SMKFileECM.CallbackSMKFileECM() {
            @Override
            public void callback(String typeMenu) {
                if (typeMenu.equals(SMKFileECM.TYPE1)) {
                    valueMenuAF1 = SMKFileECM.UP10;
                    valueMenuAF2 = SMKFileECM.UP00;
                    valueMenuAF3 = SMKFileECM.DOWN10;
                    valueMenuAF4 = SMKFileECM.DOWN20;

                    tvAFOption1.setText(SMKFileECM.UP10);
                    tvAFOption2.setText(SMKFileECM.UP00);
                    tvAFOption3.setText(SMKFileECM.DOWN10);
                    tvAFOption4.setText(SMKFileECM.DOWN20);

                    setBackgroundAF(lnAFOption2);
                } else {
                    valueMenuAF1 = SMKFileECM.UP20;
                    valueMenuAF2 = SMKFileECM.UP10;
                    valueMenuAF3 = SMKFileECM.UP00;
                    valueMenuAF4 = SMKFileECM.DOWN10;

                    tvAFOption1.setText(SMKFileECM.UP20);
                    tvAFOption2.setText(SMKFileECM.UP10);
                    tvAFOption3.setText(SMKFileECM.UP00);
                    tvAFOption4.setText(SMKFileECM.DOWN10);

                    setBackgroundAF(lnAFOption3);
                }
            }
        });

    }

    /**
     * Receives the five row results in row order: the third is the A/F value, and the others are
     * SMKFileECM.ON or OFF.
     */
    public interface CallbackAdjustOption {
        public void callback(String item1, String item2, String item3, String item4, String item5);
    }

    /**
     * A checked box maps to SMKFileECM.OFF and an unchecked one to ON, matching the (OFF)/(ON)
     * labels in setCheckBox. The callback runs at once with the current state and nothing is
     * cached.
     */
    public void getData(CallbackAdjustOption callbackAdjustOption) {
        callbackAdjustOption.callback(cbItem1.isChecked() ? SMKFileECM.OFF : SMKFileECM.ON,
                cbItem2.isChecked() ? SMKFileECM.OFF : SMKFileECM.ON,
                valueAFOption,
                cbItem4.isChecked() ? SMKFileECM.OFF : SMKFileECM.ON,
                cbItem5.isChecked() ? SMKFileECM.OFF : SMKFileECM.ON
        );
    }

    @Override
    public void onClick(View view) {
        Log.e("TAG", "onCheckedChanged2: " + view.getId());
        switch (view.getId()) {
            // The four A/F choices only move the selection and do not touch cbItem3.
            case R.id.lnAFOption1:
            case R.id.lnAFOption2:
            case R.id.lnAFOption3:
            case R.id.lnAFOption4:
                setBackgroundAF(view);

                break;
            case R.id.lnItem1:
                cbItem1.setChecked(!cbItem1.isChecked());
                setCheckBox(view);
                break;
            case R.id.lnItem2:
                cbItem2.setChecked(!cbItem2.isChecked());
                setCheckBox(view);
                break;
            case R.id.lnItem3:
                cbItem3.setChecked(!cbItem3.isChecked());
                setCheckBox(view);
                break;
            case R.id.lnItem4:
                cbItem4.setChecked(!cbItem4.isChecked());
                setCheckBox(view);
                break;
            case R.id.lnItem5:
                cbItem5.setChecked(!cbItem5.isChecked());
                setCheckBox(view);
                break;
        }
    }

    /**
     * Sets the label of the given row and the shared imgIcon from that row's checkbox, so the icon
     * reflects the last row touched. Views with any other id are ignored.
     */
    private void setCheckBox(View view) {
        switch (view.getId()) {
            case R.id.lnItem1:
                if (cbItem1.isChecked())
                {
                    imgIcon.setImageResource(R.drawable.test_img_adjust_option_evapo_off);
                    tvItem1.setText("EVAPO (OFF)");
                }
                else
                {
                    imgIcon.setImageResource(R.drawable.test_img_adjust_option_evapo_on);
                    tvItem1.setText("EVAPO (ON)");
                }
                break;
            case R.id.lnItem2:
                if (cbItem2.isChecked())
                {
                    imgIcon.setImageResource(R.drawable.test_img_adjust_option_o2_off);
                    tvItem2.setText("O2 SENSOR (OFF)");
                }
                else
                {
                    imgIcon.setImageResource(R.drawable.test_img_adjust_option_o2_on);
                    tvItem2.setText("O2 SENSOR (ON)");
                }
                break;
            // Turning A/F on resets the selection to the first choice, replacing whatever
            // configData preselected. Turning it off fixes the value at SMKFileECM.UP00 and hides
            // the choices. When the row is on, setBackgroundAF replaces the icon set here.
            case R.id.lnItem3:
                imgIcon.setImageResource(R.drawable.test_img_adjust_option_af);
                if (cbItem3.isChecked())
                {
                    setBackgroundAF(lnAFOption1);
                    rlItemOptionAF.setVisibility(VISIBLE);
                }
                else
                {
                    tvItem3.setText("A/F (" + SMKFileECM.UP00 + ")");
                    valueAFOption = SMKFileECM.UP00;

                    rlItemOptionAF.setVisibility(GONE);
                }
                break;
            case R.id.lnItem4:
                if (cbItem4.isChecked())
                {
                    imgIcon.setImageResource(R.drawable.test_img_adjust_option_iacv_off);
                    tvItem4.setText("IACV (OFF)");
                }
                else
                {
                    imgIcon.setImageResource(R.drawable.test_img_adjust_option_iacv_on);
                    tvItem4.setText("IACV (ON)");
                }
                break;
            case R.id.lnItem5:
                if (cbItem5.isChecked())
                {
                    imgIcon.setImageResource(R.drawable.test_img_adjust_option_scu_off);
                    tvItem5.setText("SMART KEY (OFF)");
                }
                else
                {
                    imgIcon.setImageResource(R.drawable.test_img_adjust_option_scu_on);
                    tvItem5.setText("SMART KEY (ON)");
                }
                break;
        }
    }

   
    /**
     * Gives the chosen view a check mark and full opacity and dims the other three to half. It
     * then copies that choice's value into valueAFOption and the A/F label. If view is not one of
     * the four, all four are dimmed and unchecked, and the value stays as it was.
     */
    private void setBackgroundAF(View view) {
        imgCheck1.setVisibility(view == lnAFOption1 ? VISIBLE : GONE);
        imgCheck2.setVisibility(view == lnAFOption2 ? VISIBLE : GONE);
        imgCheck3.setVisibility(view == lnAFOption3 ? VISIBLE : GONE);
        imgCheck4.setVisibility(view == lnAFOption4 ? VISIBLE : GONE);

        lnAFOption1.setAlpha(view == lnAFOption1 ? 1.0f : 0.5f);
        lnAFOption2.setAlpha(view == lnAFOption2 ? 1.0f : 0.5f);
        lnAFOption3.setAlpha(view == lnAFOption3 ? 1.0f : 0.5f);
        lnAFOption4.setAlpha(view == lnAFOption4 ? 1.0f : 0.5f);
        switch (view.getId()) {
            case R.id.lnAFOption1:
                tvItem3.setText("A/F (" + valueMenuAF1 + ")");
                valueAFOption = valueMenuAF1;
                break;
            case R.id.lnAFOption2:
                tvItem3.setText("A/F (" + valueMenuAF2 + ")");
                valueAFOption = valueMenuAF2;
                break;

            case R.id.lnAFOption3:
                tvItem3.setText("A/F (" + valueMenuAF3 + ")");
                valueAFOption = valueMenuAF3;
                break;

            case R.id.lnAFOption4:
                tvItem3.setText("A/F (" + valueMenuAF4 + ")");
                valueAFOption = valueMenuAF4;
                break;

        }

        // The icon follows the resulting value, and an empty or unmatched value leaves the
        // previous icon in place.
        if (valueAFOption.equals(SMKFileECM.UP20)) {
            imgIcon.setImageResource(R.drawable.test_img_adjust_option2);
        } else if (valueAFOption.equals(SMKFileECM.UP10)) {
            imgIcon.setImageResource(R.drawable.test_img_adjust_option1);
        } else if (valueAFOption.equals(SMKFileECM.UP00)) {
            imgIcon.setImageResource(R.drawable.test_img_adjust_option_af);
        } else if (valueAFOption.equals(SMKFileECM.DOWN10)) {
            imgIcon.setImageResource(R.drawable.test_img_adjust_option_1);
        } else if (valueAFOption.equals(SMKFileECM.DOWN20)) {
            imgIcon.setImageResource(R.drawable.test_img_adjust_option_2);
        }

    }

}
