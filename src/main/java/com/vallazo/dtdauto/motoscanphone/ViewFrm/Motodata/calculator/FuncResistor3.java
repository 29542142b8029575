/*
 * Resistor-code calculator view: the user types a 3- or 4-character code, each typed character is
 * screened against digits and a fixed letter set, and pressing Done or toggling the checkbox
 * decodes the code into a resistance with a unit. Decoding is chosen in this order: checkbox mode
 * (milliohm readings), all digits (the last digit is a power of ten, folded into Ω/KΩ/MΩ/GΩ
 * steps), two digits plus a multiplier letter (a lookup table times a scale), and R or M standing
 * for the decimal point. A non-empty result fills tvValue and tvValue1, and an empty one opens an
 * error popup. The instance must be built with a MainActivity context, and initData resets it. A
 * double tap on the main layout clears it.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.DoubleClickListener;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.View.HeaderView;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

/**
 * The view keeps its own state: the input text, the checkbox flag and the two result views. Each
 * recompute reads them through ClickBtnMain.
 */
public class FuncResistor3 extends FrameLayout implements View.OnClickListener {
    String TAG = "FuncResistor3";

    private View rootView;
    private Context context;
    private MainActivity activity; //nhớ trỏ ngược lại activitys của view

    private Animation click_button;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.tvValue1)
    TextView tvValue1;
    @BindView(R.id.textTitle)
    HeaderView textTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    /**
     * Letters accepted while typing. The letter-code decoding in tinhtoan uses the same set but
     * excludes M, which is handled as a decimal point instead.
     */
    String characterDefault = "ABCDEFHRSXYZM";
    /**
     * Mirrors the checkbox. It is updated in the change listener before ClickBtnMain runs, so
     * tinhtoan sees the new mode.
     */
    boolean isCheckBox = false;

    /**
     * The index is the number of thousand-steps above ohms. The leading space lets a unit be
     * appended straight to a number.
     */
    String[] arrUnit = {" \u2126", " K\u2126", " M\u2126", " G\u2126"};

    public FuncResistor3(Context context) {
        super(context);
        this.context = context;
        // The cast throws a ClassCastException for any context that is not a MainActivity. The
        // popups, strings and keyboard hiding all go through this activity.
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the layout params of the XML root are not applied. The
        // view is then added as the only child of this frame.
        rootView = LayoutInflater.from(context).inflate(R.layout.calcul_resistor3, null);
        this.addView(rootView);
        // The annotated fields are only assigned by this binding, so it must run before any
        // listener below touches them.
        ViewBinder.bind(rootView, this);
        click_button = AnimationUtils.loadAnimation(activity, R.anim.click_button);

        // tv2 is the only view routed to onClick. It acts as a label that toggles the checkbox.
        tv2.setOnClickListener(this);

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty text, as set by clear() or a popup callback, skips all work. Those
                // resets therefore never trigger a character check.
                if (s.length() > 0) {
                    tvValue.setText("");
                    tvValue1.setText("");
                    // Only when text grew is a slice taken, the characters added after the replaced
                    // ones, upper-cased as ClickBtnMain reads them, and passed to CheckCharacter.
                    String _sub = (count > before) ? s.toString().substring(start + before, start + count).toUpperCase() : "";
                    if (_sub.length() > 0) {
                        // Passes the full text in its original case and start + before, the index
                        // of the first added character, so a rejected character can be cut out at
                        // that position.
                        CheckCharacter(_sub, String.valueOf(s), start + before);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckBox = isChecked;
                Log.e(TAG, "onCheckedChanged: " + (checkBox.isChecked() ? "true" : "false"));
                // Recomputes on every toggle, including toggles made by tv2 and by clear().
                ClickBtnMain();
            }
        });

        //sự kiện bàn phím
        edtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ClickBtnMain();
                    Utils.hideKeyboard(activity);
                    // Returning true consumes the Done action. Any other action returns false and
                    // keeps its default handling.
                    return true;
                }
                return false;
            }
        });

        //double click
        rlMain.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                // A double tap resets everything. A single tap does nothing.
                clear();
            }

            @Override
            public void onSingleClick(View v) {

            }
        });

    }

    public void initData(String titleT) {
        textTitle.setTitle(titleT);
        // Resetting here gives each reuse of the view an empty input and an unchecked box.
        clear();
    }

    public void clear() {
        tvValue.setText("");
        tvValue1.setText("");
        // The text is emptied before the box is unchecked. The checkbox listener then calls
        // ClickBtnMain, which returns at once on the empty text instead of decoding stale input.
        edtContent.setText("");
        checkBox.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv2: {
                // Toggles through setChecked so the checkbox listener both updates isCheckBox and
                // recomputes. Assigning isCheckBox directly would skip both.
                if (isCheckBox) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }

                break;
            }
        }
    }

    private void ClickBtnMain() {

        // Upper-casing lets lower-case letters match the upper-case letter set and cases. Trimming
        // drops surrounding spaces before the length checks.
        String sNum = edtContent.getText().toString().toUpperCase().trim();
        if (sNum.length() == 0) {
            return;
        }
        // tinhtoan runs up to three times on the same input, and the R and M paths set tvValue on
        // each run. An empty result means the code could not be decoded, so the popup asks again
        // and its callback wipes the input and both result views.
        if (tinhtoan(sNum, isCheckBox).equals("")) {
            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.resistor5), "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    edtContent.setText("");
                    tvValue.setText("");
                    tvValue1.setText("");
                }
            });
        } else {
            if (tinhtoan(sNum, isCheckBox).equals("OTHER")) {
            } else {
                // Label in tvValue, decoded value with its unit in tvValue1.
                tvValue.setText(activity.getString(R.string.resistor4));
                tvValue1.setText(tinhtoan(sNum, isCheckBox));
            }
        }

    }

    /**
     * Decodes a code of 3 or 4 characters into text such as "47.00 KΩ". Any other length, or a
     * shape no branch accepts, leaves the result as "".
     */
    private String tinhtoan(String string, boolean isCheckBox) {
        String re = "";
        double dub;
        int type = 0;
        String strTemp = "";

        if (string.length() >= 3 && string.length() <= 4) {
            if (isCheckBox) {
                // Checkbox mode takes over completely. No other notation is tried while it is on.
                return re = valueUnderLine(string);
            }

            //lấy ra chữ số đằng sau
            String _sub = string.substring((string.length() - 1), string.length());
            //Kiểm tra chuỗi đầu vào có phải toán hay ko
            // Digits only: isNumeric also takes Java's D and F suffixes, and "47D" is a letter code.
            if (string.matches("[0-9]+")) {
                // Digits-only example "473": strTemp "47" and num 3 give type 1 (KΩ) and num 0, so
                // no scaling follows and the result is "47.00 KΩ".
                strTemp = string.substring(0, string.length() - 1);
                double doub = 0;
                int num = Integer.parseInt(_sub);
                doub = Integer.parseInt(strTemp);

                // The last digit is split into a unit step (type) and a leftover power of ten
                // (num). Digits 0–2 keep type 0 and 9 gives type 3 with num 0.
                if (num >= 3 && num < 6) {
                    type = 1;
                    num = num - 3;
                } else if (num >= 6 && num < 9) {
                    type = 2;
                    num = num - 6;
                } else if (num >= 9) {
                    type = 3;
                    num = num - 9;
                }

                // Scales by the leftover power of ten, at most 100, since num is never above 2
                // here.
                for (int i = 0; i < num; i++) {
                    doub = doub * 10;
                }
                //return value
                re = "";
                if (doub < 0) {
                    dub = doub * 1000;
                    re = String.format("%3.2f", dub) + arrUnit[type - 1];
                } else if (doub >= 1000) {
                    // A value of 1000 or more moves up one unit. Example "4702": 470 × 100 = 47000
                    // becomes 47.00 at index 1, "47.00 KΩ". Type 3 always has num 0 and at most
                    // 999, so the index stays within 0–3.
                    dub = doub / 1000;
                    re = String.format("%3.2f", dub) + arrUnit[type + 1];
                } else {
                    // "%3.2f" follows the default locale, which may print a comma as the decimal
                    // mark. The replace after it turns that comma into a dot.
                    re = String.format("%3.2f", doub) + arrUnit[type];
                }
                //return value
                re = re.replace(",", ".");
            } else {
                //cắt ra để lấy phần chữ số
                strTemp = string.substring(0, string.length() - 1);
                // The letter-code path applies only to 3 characters: two digits plus a multiplier
                // letter. "01C" gives 100 × 100 = 10000, shown as "10.0 KΩ". "47R" is read here as
                // code 47 × 0.01 = 3.01 Ω, so it never reaches the R branch. M is no multiplier:
                // "47M" goes on to the M branch, 47 mΩ.
                if (characterDefault.contains(_sub) && !_sub.equals("M")) {
                    //neu la chữ thì kiểm tra là chuỗi có là số ko
                    if (strTemp.matches("[0-9]+")) {
                        // A 4-character letter code skips the table lookup and falls through to
                        // the R/M handling below.
                        if (string.length() < 4) {
                            // Example "47D": convert gives 301 × 1000 = 301000, and changeUnit
                            // shows it as "301.0 KΩ".
                            return changeUnit(convert(Integer.parseInt(strTemp), _sub));
                        }
                    }
                }
                //neu chuỗi có tồn tại .
                if (string.contains("R")) {
                    // Sets the label as a side effect even when re then stays empty. The error
                    // popup's callback clears it again.
                    tvValue.setText(activity.getString(R.string.resistor4));
                    String mmm = string.replace("R", "");
                    // Accepted only with exactly one R and a numeric remainder. Two or more R
                    // leave re empty, which leads to the error popup.
                    if ((string.length() - mmm.length()) < 2 && (Utils.isNumeric(mmm))) {
                        // Example "4R7": the R becomes a point, giving "4.7 Ω".
                        mmm = string.replace("R", ".");
                        //if string begin "." add 0
                        if (mmm.substring(0, 1).equals(".")) {
                            // Example "R47": ".47" gets a leading zero, giving "0.47 Ω".
                            mmm = "0" + mmm;
                            re = mmm + " \u2126";
                        } else if (mmm.substring(mmm.length() - 1, mmm.length()).equals(".")) {
                            // Example "470R": the trailing point is dropped, giving "470 Ω".
                            re = mmm.replace(".", "") + " \u2126";
                        } else {
                            re = mmm + " \u2126";
                        }

                    }
                } else if (string.contains("M")) {
                    // Reached only when there is no R. The rules are the same but the result is in
                    // milliohms. Example "4M7" gives "4.7 mΩ".
                    tvValue.setText(activity.getString(R.string.resistor4));
                    String mmm = string.replace("M", "");
                    if ((string.length() - mmm.length()) < 2 && (Utils.isNumeric(mmm))) {
                        mmm = string.replace("M", ".");
                        //if string begin "." add 0
                        if (mmm.substring(0, 1).equals(".")) {
                            mmm = "0" + mmm;
                            re = mmm + " m\u2126";
                        } else if (mmm.substring(mmm.length() - 1, mmm.length()).equals(".")) {
                            re = mmm.replace(".", "") + " m\u2126";
                        } else {
                            re = mmm + " m\u2126";
                        }
                    }

                }
            }
        }
        return re;
    }

    /**
     * Checkbox-mode decoding, with every result in mΩ. A shape not matched below returns "".
     */
    private String valueUnderLine(String string) {
        String re = "";
        // Four characters only count when they start with R. Example "R047" gives "047 mΩ", with
        // the digits kept as typed.
        if (string.length() == 4) {
            if (string.substring(0, 1).equals("R")) {
                // replace removes every R, not only the leading one.
                string = string.replace("R", "");
                re = string + " m\u2126";
            }
        } else if (string.length() == 3) {
            // For three characters the middle one decides the path: M marks the decimal point, so
            // "4M7" gives "4.7 mΩ".
            String s = string.substring(1, 2);
            if (s.equals("M")) {
                string = string.replace("M", ".");
                re = string + " m\u2126";
            } else {
                // Otherwise the whole code must be numeric. It is parsed as a float, so "470"
                // prints as "470.0 mΩ".
                if (Utils.isNumeric(s) && Utils.isNumeric(string)) {
                    float re1 = Float.parseFloat(string);
                    re = String.valueOf(re1) + " m\u2126";
                }
            }
        }
        Log.e(TAG, "valueUnderLine: " + re);
        return re;
    }

    /**
     * Picks the largest unit that keeps the value under 1000 and prints it with Float's default
     * text. Example 301000 gives "301.0 KΩ". A 0 from convert, as for code "99A", prints "0.0 Ω".
     */
    private String changeUnit(float v) {
        String re = "";
        if (v < 1000) {
            re = String.valueOf(v) + arrUnit[0];
        } else if (v >= 1E3F && v < 1E6F) {
            re = String.valueOf(v / 1E3F) + arrUnit[1];
        } else if (v >= 1E6F && v < 1E9F) {
            re = String.valueOf(v / 1E6F) + arrUnit[2];
        } else if (v >= 1E9F) {
            re = String.valueOf(v / 1E9F) + arrUnit[3];
        }
        return re;
    }

    /**
     * Maps a code of 1 to 96 to a three-digit base value, then scales it by the trailing letter. A
     * code outside 1–96, or a letter with no case below, yields 0. Example:
     * convert(47, "D") = 301 × 1000.
     */
    private float convert(int c, String _sub) {
        //trường hợp chữ số thứ j
        float num = 0;
        switch (c) {
            case 1:
                num = 100;
                break;
            case 2:
                num = 102;
                break;
            case 3:
                num = 105;
                break;
            case 4:
                num = 107;
                break;
            case 5:
                num = 110;
                break;
            case 6:
                num = 113;
                break;
            case 7:
                num = 115;
                break;
            case 8:
                num = 118;
                break;
            case 9:
                num = 121;
                break;
            case 10:
                num = 124;
                break;
            case 11:
                num = 127;
                break;
            case 12:
                num = 130;
                break;
            case 13:
                num = 133;
                break;
            case 14:
                num = 137;
                break;
            case 15:
                num = 140;
                break;
            case 16:
                num = 143;
                break;
            case 17:
                num = 147;
                break;
            case 18:
                num = 150;
                break;
            case 19:
                num = 154;
                break;
            case 20:
                num = 158;
                break;
            case 21:
                num = 162;
                break;
            case 22:
                num = 165;
                break;
            case 23:
                num = 169;
                break;
            case 24:
                num = 174;
                break;
            case 25:
                num = 178;
                break;
            case 26:
                num = 182;
                break;
            case 27:
                num = 187;
                break;
            case 28:
                num = 191;
                break;
            case 29:
                num = 196;
                break;
            case 30:
                num = 200;
                break;
            case 31:
                num = 205;
                break;
            case 32:
                num = 210;
                break;
            case 33:
                num = 215;
                break;
            case 34:
                num = 221;
                break;
            case 35:
                num = 226;
                break;
            case 36:
                num = 232;
                break;
            case 37:
                num = 237;
                break;
            case 38:
                num = 243;
                break;
            case 39:
                num = 249;
                break;
            case 40:
                num = 255;
                break;
            case 41:
                num = 261;
                break;
            case 42:
                num = 267;
                break;
            case 43:
                num = 274;
                break;
            case 44:
                num = 280;
                break;
            case 45:
                num = 287;
                break;
            case 46:
                num = 294;
                break;
            case 47:
                num = 301;
                break;
            case 48:
                num = 309;
                break;
            case 49:
                num = 316;
                break;
            case 50:
                num = 324;
                break;
            case 51:
                num = 332;
                break;
            case 52:
                num = 340;
                break;
            case 53:
                num = 348;
                break;
            case 54:
                num = 357;
                break;
            case 55:
                num = 365;
                break;
            case 56:
                num = 374;
                break;
            case 57:
                num = 383;
                break;
            case 58:
                num = 392;
                break;
            case 59:
                num = 402;
                break;
            case 60:
                num = 412;
                break;
            case 61:
                num = 422;
                break;
            case 62:
                num = 432;
                break;
            case 63:
                num = 442;
                break;
            case 64:
                num = 453;
                break;
            case 65:
                num = 464;
                break;
            case 66:
                num = 475;
                break;
            case 67:
                num = 487;
                break;
            case 68:
                num = 499;
                break;
            case 69:
                num = 511;
                break;
            case 70:
                num = 523;
                break;
            case 71:
                num = 536;
                break;
            case 72:
                num = 549;
                break;
            case 73:
                num = 562;
                break;
            case 74:
                num = 576;
                break;
            case 75:
                num = 590;
                break;
            case 76:
                num = 604;
                break;
            case 77:
                num = 619;
                break;
            case 78:
                num = 634;
                break;
            case 79:
                num = 649;
                break;
            case 80:
                num = 665;
                break;
            case 81:
                num = 681;
                break;
            case 82:
                num = 698;
                break;
            case 83:
                num = 715;
                break;
            case 84:
                num = 732;
                break;
            case 85:
                num = 750;
                break;
            case 86:
                num = 768;
                break;
            case 87:
                num = 787;
                break;
            case 88:
                num = 806;
                break;
            case 89:
                num = 825;
                break;
            case 90:
                num = 845;
                break;
            case 91:
                num = 866;
                break;
            case 92:
                num = 887;
                break;
            case 93:
                num = 909;
                break;
            case 94:
                num = 931;
                break;
            case 95:
                num = 953;
                break;
            case 96:
                num = 976;
                break;
        }
        // multiplier from the trailing letter
        float f = 0;
        // Several letters share a scale: B and H give ×10, R and Y give ×0.01, S and X give ×0.1.
        // M never gets here because tinhtoan excludes it before calling.
        switch (_sub) {
            case "A":
                f = num;
                break;
            case "B":
            case "H":
                f = num * 10;
                break;
            case "C":
                f = num * 100;
                break;
            case "D":
                f = num * 1000;
                break;
            case "E":
                f = num * 10000;
                break;
            case "F":
                f = num * 100000;
                break;
            case "R":
            case "Y":
                // The product is computed as a double and then narrowed to float.
                f = (float) (num * 0.01);
                break;
            case "S":
            case "X":
                f = (float) (num * 0.1);
                break;
            case "Z":
                f = (float) (num * 0.001);
                break;
        }
        return f;
    }


    //kiem tra chuoi nhap vao co phai nhung chu so mac dinh
    public void CheckCharacter(String character, String string, int position) {
        //xoa di ki tu di nhap sai
        if (!characterDefault.contains(character)) {
            // Digits are let through silently. The whole added slice is tested as one string, so a
            // pasted run of several characters passes only if it appears as-is in characterDefault
            // or is numeric.
            if (Utils.isNumeric(character)) {
            } else {
                // Only after the user confirms the popup is the offending character removed.
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.resistor5), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {
                        // Emptying first means the next setText is reported as an insertion of the
                        // whole text from index 0, so the watcher screens the corrected text again
                        // as one slice.
                        edtContent.setText("");
                        // Uses the text captured when the character was typed and removes the one
                        // character at position, even if the rejected slice was longer.
                        String mText = replaceString(string, position);
                        edtContent.setText(mText);
                    }
                });
            }
        }
    }

    // method to remove character at particular position
    public String replaceString(String string, int charAt) {
        // The shortcut for the last index gives the same result as the general path below, where
        // secondPart would be empty.
        if (charAt == string.length() - 1) {
            return string.substring(0, string.length() - 1);
        }
        // charAt must lie between 0 and length − 1. At length or beyond, the substring calls
        // throw.
        String firstPart = string.substring(0, charAt);
        String secondPart = string.substring(charAt + 1, string.length());
        return firstPart + secondPart;
    }
}
