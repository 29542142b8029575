/*
 * Shows the fault codes read from a vehicle and looks each one up. initData sends a read command
 * for the chosen system through MainActivity, and the activity's replies arrive in loadData.
 * loadData splits each reply into codes, tags each as current or history, and fills the fault
 * list. Tapping a code reaches callbackDetail, which may flag the code for advanced diagnostics or
 * ask for a model before getFault posts it to a lookup service; showFault then draws the returned
 * text, images, diagram PDF and specification rows. lDetailLiveData and lValue are shared with
 * TabLiveDataAdapter, and isShowDialog keeps the popups from stacking.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Find_Fault;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.nmd.utility.SharedPreference;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.AnimationView;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.LoadPDF;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.adapter.SpecificationsAdapter;
import com.vallazo.dtdauto.motoscanphone.adapter.TabLiveDataAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CountDowntTimer;
import com.vallazo.dtdauto.motoscanphone.model.LiveDataItem;
import com.vallazo.dtdauto.motoscanphone.model.MotoTabOption;
import com.vallazo.dtdauto.motoscanphone.model.ParamFindFaultModel;
import com.vallazo.dtdauto.motoscanphone.model.SpecificationsObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implements TabLiveDataAdapter.CallBackDetail so that taps in the fault list come back to
 * callbackDetail.
 */
public class OBDFindFault extends FrameLayout implements View.OnClickListener, TabLiveDataAdapter.CallBackDetail {
    private String TAG = "OBDFindFault";
    private Context context;
    /**
     * The context is cast without a check, so this view can only be built from a MainActivity;
     * every command, dialog and screen change below goes through it.
     */
    private MainActivity activity;
    private View rootView;
    @BindView(R.id.layoutMain)
    FrameLayout layoutMain;
    @BindView(R.id.lnDeleteError)
    LinearLayout lnDeleteError;
    @BindView(R.id.btnZoom)
    RelativeLayout btnZoom;
    @BindView(R.id.rlDeleteError)
    RelativeLayout rlDeleteError;
    @BindView(R.id.rlRestoreError)
    RelativeLayout rlRestoreError;
    @BindView(R.id.imgPos)
    ImageView imgPos;
    @BindView(R.id.rlImgPos)
    RelativeLayout rlImgPos;
    @BindView(R.id.rlImgMap)
    RelativeLayout rlImgMap;
    @BindView(R.id.imgMap)
    ImageView imgMap;
    @BindView(R.id.tvImgPos)
    TextView tvImgPos;
    @BindView(R.id.tvImgMap)
    TextView tvImgMap;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.deleteFaultIMG)
    ImageView deleteFaultIMG;
    @BindView(R.id.deleteFaultTitle)
    TextView deleteFaultTitle;
    @BindView(R.id.rlShowListError)
    RelativeLayout rlShowListError;
    @BindView(R.id.rlListError)
    RelativeLayout rlListError;
    @BindView(R.id.lvListError)
    RecyclerView lvListError;
    @BindView(R.id.scrMain)
    ScrollView scrMain;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.imgIconHint)
    ImageView imgIconHint;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.TvFault)
    TextView TvFault;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.lvSpecifications)
    RecyclerView lvSpecifications;
    @BindView(R.id.lnSpecifications)
    LinearLayout lnSpecifications;
    @BindView(R.id.lnDiagram)
    LinearLayout lnDiagram;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.txtDiagram)
    TextView txtDiagram;
    @BindView(R.id.lvListVehicle)
    RecyclerView lvListVehicle;
    DetailVehicleSortAdapter detailVehicleSortAdapter;
    /**
     * Built in initView over the same lDetailLiveData and lValue instances that loadData fills, so
     * changeData redraws from those lists.
     */
    TabLiveDataAdapter adapter;
    SpecificationsAdapter specificationsAdapter;

    /**
     * Compared against fixed type strings to choose the command shape, the request "type" value,
     * and the delete and restore paths.
     */
    String type;
    /**
     * Model id sent with each lookup; initData empties it when several search results exist, and
     * callbackDetail then shows a model picker before any lookup.
     */
    String idCar;
    ArrayList<String> listError = new ArrayList<>();
    String urlType;
    /**
     * Set by initData to readFault, readFaultABS or readFaultBMU; showListError may also set ECU
     * or IMMO, which getFault maps to its own labels and request value.
     */
    String typeOp;
    /**
     * Message for the no-fault popup, chosen per typeOp in initData.
     */
    String txtShowNotError;
    /**
     * Raw replies appended by loadData; emptied in clearData and after each reply for two types.
     */
    String dataTotal;
    /**
     * True while the codes being parsed belong to the history section; flipped by each "][" piece
     * inside a reply and once more at the end of every loadData call.
     */
    Boolean isErrorHistory = false;
    /**
     * Image names from the last lookup; an empty name or "NONE" hides that image row in showFault.
     */
    String icon_pos = "", icon_map = "";
    ArrayList<SpecificationsObject> lDetailSpecifications = new ArrayList<>();
    ArrayList<LiveDataItem> lDetailLiveData = new ArrayList<>();
    /**
     * Raw code strings, one for each LiveDataItem at the same index; loadData adds to both lists
     * together.
     */
    ArrayList<String> lValue = new ArrayList<>();
    /**
     * Set by callbackDetail for the listed codes and read by showDialogCDNC when leaving the
     * detail view.
     */
    Boolean isShowAdvancedDiagnostics = false;
    public OBDFindFault(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    public void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_option_findfault, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        // Binding has to run after inflation and before any @BindView field is touched; every
        // listener and adapter set below depends on it.
        ViewBinder.bind(rootView, this);

        layoutMain.setOnClickListener(this);
        rlDeleteError.setOnClickListener(this);
        rlRestoreError.setOnClickListener(this);
        // The blinking animation goes into a field declared further down and is attached to the
        // show-list button.
        alpha_infinite = AnimationUtils.loadAnimation(context, R.anim.alpha_infinite);
        rlShowListError.setAnimation(alpha_infinite);

        lvListError.setHasFixedSize(false);
        lvListError.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TabLiveDataAdapter(lDetailLiveData, lValue, activity, this);
        lvListError.setAdapter(adapter);

        lvSpecifications.setHasFixedSize(false);
        lvSpecifications.setLayoutManager(new LinearLayoutManager(context));
        specificationsAdapter = new SpecificationsAdapter(activity, lDetailSpecifications);
        lvSpecifications.setAdapter(specificationsAdapter);

        rlShowListError.setOnClickListener(this);
        btnZoom.setOnClickListener(this);

        // Sizes the diagram box once, before any PDF is loaded into it.
        setWidthViewPDF(Config.isHideMenu);
    }

    public void initData(String type, String urlType, String idCar, String name, String typeOp) {
        // Shows the list container and the loading indicator; loadData hides the indicator when
        // the first reply arrives.
        Utils.showViewAnimation(activity, rlListError, true, 300);
        activity.showLoadding(true);
        scrMain.smoothScrollTo(0, 0);
        // Sets the shared receiver tag to the same string that is passed with each command below.
        Config.SELECT_RECEIVER_DATA = "TabOptionFindFault";
        this.type = type;
        this.idCar = idCar;
        // With more than one search result the model is not yet known, so idCar is emptied, and
        // callbackDetail asks for a model before looking up a code.
        if (type.equals("YAMAHA") && Config.dataMotoTab.getlDetailDetailSearch().size() > 1) {
            this.idCar = "";
        }
        this.urlType = urlType;
        this.typeOp = typeOp;
        tvTitle.setText(name);

        if (typeOp.equals("readFault")) {
            Utils.loadImage("2", activity, imgIcon, Config.linkIconOption + "ico_eng.png");
            txtShowNotError = activity.getString(R.string.dialog_3);
            // Two types get a one-byte command through makeChangeByte. Every other type gets a
            // frame between '[' and ']' that carries the car type, state and id from
            // Config.inforStatic, sent through checkStartFunction.
            if (this.type.equals("SUZUKI") || this.type.equals("SYM")) {
                activity.makeChangeByte("TabOptionFindFault", "", new byte[]{0x02}, 3000);
            } else {
                byte[] bytes = new byte[]{'[', 0x02, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 0x02, ']'};
                activity.checkStartFunction("TabOptionFindFault", bytes, 6000);
            }
        } else if (typeOp.equals("readFaultABS")) {
            Utils.loadImage("3", activity, imgIcon, Config.linkIconOption + "ico_abs.png");
            txtShowNotError = activity.getString(R.string.dialog_4);
            // ABS and BMU reads use the same framed layout with their own trailing bytes and go
            // through makeChangeByte; any other typeOp sends nothing here.
            byte[] bytes = new byte[]{'[', 0x02, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 0x0c, 0x01, ']'};
            activity.makeChangeByte("TabOptionFindFault", "", bytes, 6000);
        } else if (typeOp.equals("readFaultBMU")) {
            Utils.loadImage("3", activity, imgIcon, Config.linkIconOption + "ico_abs.png");
            txtShowNotError = activity.getString(R.string.dialog_5);
            byte[] bytes = new byte[]{'[', 0x02, (byte) Config.inforStatic.getHexaTypeCar(), (byte) Config.inforStatic.getHexaState(), (byte) Config.inforStatic.getHexaIdCar(), 19, 1, ']'};
            activity.makeChangeByte("TabOptionFindFault", "", bytes, 6000);
        }
    }

    /**
     * Handles one reply. Example: "[,A,][,B,]" splits into "[", "A", "][", "B", "]"; the loop
     * skips the first and last pieces, adds A under the current flag, flips the flag at "][", and
     * adds B under the flipped flag.
     */
    public void loadData(String rs) {
        Utils.resetCountDown();
        Log.e(TAG, "loadData: " + rs);
        dataTotal = dataTotal + rs;
        activity.showLoadding(false);
        String cropArr[] = rs.split(",");
        // A reply with fewer than two pieces, or whose second piece is ONOFF or ONOFF1, is not a
        // fault list and is ignored. By this point it has already been appended to dataTotal and
        // the loading indicator is hidden.
        if (cropArr.length < 2 || cropArr[1].equals("ONOFF") || cropArr[1].equals("ONOFF1")) {
            return;
        }
        // A bare "[,]" for an ABS read, or "[,][,]" for any read, with nothing collected yet means
        // no faults, and the popup leads back. Parsing still goes on, and "[,][,]" flips the flag
        // in the loop.
        if ((rs.equals("[,]") && typeOp.equals("readFaultABS") && lDetailLiveData.size() == 0)
                ||
                (rs.equals("[,][,]") && lDetailLiveData.size() == 0)
        ) {
            UtilDialog.showPupupPublic(activity, true, txtShowNotError, "", new UtilDialog.CallBackPublic() {
                @Override
                public void callback() {
                    activity.onBackPressed();
                }
            });
        }

        for (int i = 1; i < cropArr.length - 1; i++) {
            Log.e(TAG, "loadData: " + cropArr[i]);

            if (cropArr[i].equals("][")) {
                if (isErrorHistory) isErrorHistory = false;
                else isErrorHistory = true;
            } else {
                // Blank pieces are skipped, so lValue and lDetailLiveData grow together and keep
                // matching indexes.
                if (!cropArr[i].trim().equals("")) {
                    lValue.add(cropArr[i]);
                    LiveDataItem itemLive = new LiveDataItem();

                    /*read fault*/
                    if (typeOp.equals("readFault")) {
                        if (isErrorHistory) {
                            itemLive.setStrContent(activity.getString(R.string.findfault_16));
                            itemLive.setImgContent(Config.linkIconOption + "ico_eng_history.png");
                        } else {
                            itemLive.setStrContent(activity.getString(R.string.findfault_17));
                            itemLive.setImgContent(Config.linkIconOption + "ico_eng.png");
                        }
                    } else {
                        itemLive.setStrContent(activity.getString(R.string.findfault_18));
                        itemLive.setImgContent(Config.linkIconOption + "ico_abs_findfault.png");
                    }
                    lDetailLiveData.add(itemLive);
                }
            }
        }

        /*Piaggio vespa*/
        if (type.equals("PIAGGIO") || type.equals("VESPA")) {
            // For these two types every reply counts as history and dataTotal is emptied; the
            // toggle at the end of the method then sets the flag back to false.
            isErrorHistory = true;
            dataTotal = "";
        }

        /*Check not Error*/
        if (isErrorHistory) {
            // In the history section an empty list means no faults at once. In the current
            // section, only a bare "[,]" starts a 5000 ms wait, after which the popup shows if
            // nothing has been collected by then.
            if (lDetailLiveData.size() == 0) {
                showPopupNotError();
            }
        } else {
            if (rs.equals("[,]")) {
                Utils.funcCountDown(5000, new CountDowntTimer() {
                    @Override
                    public void OnTick() {

                    }

                    @Override
                    public void OnFinish() {
                        if (lDetailLiveData.size() == 0) {
                            showPopupNotError();
                        }
                    }
                });
            }
        }

        /*Show button delete*/
        if ((lDetailLiveData.size() > 0 && typeOp.equals("readFault")) || (lDetailLiveData.size() > 0 && typeOp.equals("readFaultABS"))) {
            lnDeleteError.setVisibility(VISIBLE);
            if (typeOp.equals("readFault")) {
                deleteFaultIMG.setImageResource(R.drawable.ico_eng_delete);
                deleteFaultTitle.setText(R.string.findfault_op_2);
            } else if (typeOp.equals("readFaultABS")) {
                deleteFaultIMG.setImageResource(R.drawable.ico_abs_delete);
                deleteFaultTitle.setText(R.string.findfault_op_23);
            }
        }

        adapter.changeData(lDetailLiveData, lValue, "");

        // Flip so the next reply starts in the other section; for example, a reply with no "]["
        // read as current makes the next one read as history.
        if (isErrorHistory) isErrorHistory = false;
        else isErrorHistory = true;
    }

    /**
     * Set while a popup from this view is open, so showPopupNotError and showDialogCDNC don't open
     * a second one; cleared by popup buttons, clearData and checkBackFrame.
     */
    Boolean isShowDialog = false;

    /**
     * For an engine read when getHexaTypeCar() is 0x02 or 0x03, the user can go back or jump to
     * the ECU test screen. Every other case gets a single message that goes back.
     */
    public void showPopupNotError() {
        if (!isShowDialog) {
            isShowDialog = true;

            if ((Config.inforStatic.getHexaTypeCar() == 0x02 && typeOp.equals("readFault")) ||
                (Config.inforStatic.getHexaTypeCar() == 0x03 && typeOp.equals("readFault"))) {
                String question = activity.getString(R.string.dialog_1);
                String btnTrue = activity.getString(R.string.txt_btn_back_1);
                String btnFalse = activity.getString(R.string.txt_btn_next_1);
                UtilDialog.showPupupPublicTwoButton(activity, true, question, btnTrue, btnFalse, new UtilDialog.CallBackPublicTwoButton() {
                    @Override
                    public void prev() {
                        isShowDialog = false;
                        activity.onBackPressed();
                    }

                    @Override
                    public void next() {
                        // Clears the stacked layouts first, then opens the ECU test view 500 ms
                        // later, setting Config.isDimissStartCDNC just before.
                        activity.onBackAllLayout();
                        Utils.funcCountDown(500, new CountDowntTimer() {
                            @Override
                            public void OnTick() {

                            }

                            @Override
                            public void OnFinish() {
                                Config.isDimissStartCDNC = true;
                                activity.NextLayout("showViewECUTest", "ECU", "", "", "", "", "", 0, 0, 0);
                            }
                        });
                        isShowDialog = false;
                    }
                });
            } else {
                // This path leaves isShowDialog true, so no further no-fault popup opens until
                // clearData or checkBackFrame resets it.
                UtilDialog.showPupupPublic(activity, true, txtShowNotError, "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {
                        activity.onBackPressed();
                    }
                });
            }
        }
    }

    /**
     * Restores a list passed in from elsewhere. With more than one value the list is shown; with
     * one, the lookup for it starts at once. lValue must hold at least one entry, because get(0)
     * is read otherwise.
     */
    public void showListError(ParamFindFaultModel paramFindFaultModel, ArrayList<LiveDataItem> lDetailLive, ArrayList<String> lValue) {
        if (paramFindFaultModel != null) {
            this.type = paramFindFaultModel.getType();
            this.typeOp = paramFindFaultModel.getTypeOption();
            this.idCar = paramFindFaultModel.getIdCar();
            this.tvTitle.setText(paramFindFaultModel.getNameCar());
        }
        if (lValue.size() > 1) {
            adapter.changeData(lDetailLive, lValue, "");
            Utils.showViewAnimation(activity, rlListError, true, 0);
        } else {
            adapter.changeData(lDetailLive, lValue, "");
            getFault(lValue.get(0));
        }
        isShowAdvancedDiagnostics = false;
        lnDeleteError.setVisibility(GONE);
    }

    Animation alpha_infinite;
    /**
     * Diagram link from the last lookup, opened full screen by btnZoom; emptied in clearData.
     */
    String urlLinkDiagram;
    /**
     * Code stored by callbackDetail and sent by showDialogCDNC when the user accepts advanced
     * diagnostics.
     */
    String ErrorAdvance = "";
    /**
     * Returns the view to an empty state and shows the main menu again. The lists are cleared in
     * place, not replaced, because the adapter holds the same instances.
     */
    public void clearData() {
        Utils.resetCountDown();
        tvImgPos.setVisibility(GONE);
        rlImgPos.setVisibility(GONE);
        tvImgMap.setVisibility(GONE);
        rlImgMap.setVisibility(GONE);
        lvListVehicle.setVisibility(GONE);
        dataTotal = "";
        urlLinkDiagram = "";
        ErrorAdvance = "";
        isShowDialog = false;
        activity.showMenuMain(true);
        lDetailLiveData.clear();
        lValue.clear();
        adapter.changeData(lDetailLiveData, lValue, "");
        listError.clear();
        isErrorHistory = false;
        lnDeleteError.setVisibility(GONE);
    }

    public boolean checkBackFrame() {
        // When the list is hidden, meaning a code's detail is showing, back goes to the list
        // through showDialogCDNC and false is returned. With the list visible it only returns
        // true. isShowDialog is cleared first so the advanced-diagnostics prompt can open.
        if (rlListError.getVisibility() == GONE) {
            isShowDialog = false;
            showDialogCDNC();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        switch (v.getId()) {
            case R.id.btnZoom:
                // Hides the main menu while the PDF viewer covers the screen; the link is whatever
                // the last lookup returned.
                activity.showMenuMain(false);
                activity.showPDFView(true, urlLinkDiagram);
                break;
            case R.id.rlDeleteError:
                // Leaves this screen before opening the delete screen. For two types the delete
                // goes through the search-detail option flow after 2000 ms; other types go
                // straight to NextLayout with the car type, state and id. For a BMU read only the
                // back press happens.
                activity.onBackPressed();
                if (type.equals("SYM") || type.equals("SUZUKI")) {
                    activity.showLoadding(true);
                    Utils.funcCountDown(2000, new CountDowntTimer() {
                        @Override
                        public void OnTick() {

                        }

                        @Override
                        public void OnFinish() {
                            MotoTabOption motoTabOption = new MotoTabOption();
                            motoTabOption.setTypeOp("Engine");
                            // readFault maps to engDelete and every other typeOp to engDeleteABS.
                            motoTabOption.setOption(typeOp.equals("readFault") ? "engDelete" : "engDeleteABS");
                            Config.theLastReceiverData = "EXIT";
                            activity.showSearchDetailOptionNextLayout(motoTabOption);
                        }
                    });
                } else {
                    if (typeOp.equals("readFault")) {
                        activity.NextLayout("engDelete", "", "", "", "", "", "", Config.inforStatic.getHexaTypeCar(), Config.inforStatic.getHexaState(), Config.inforStatic.getHexaIdCar());
                    } else if (typeOp.equals("readFaultABS")) {
                        activity.NextLayout("engDeleteABS", "", "", "", "", "", "", Config.inforStatic.getHexaTypeCar(), Config.inforStatic.getHexaState(), Config.inforStatic.getHexaIdCar());
                    }
                }
                break;
            case R.id.rlRestoreError:
                // One type reuses the delete action for restore by calling onClick with the delete
                // view; the others go back and open restoreEcm.
                if (type.equals("YAMAHA")) {
                    onClick(rlDeleteError);
                } else {
                    activity.onBackPressed();
                    activity.NextLayout("restoreEcm", "", "", "", "", "", "", Config.inforStatic.getHexaTypeCar(), Config.inforStatic.getHexaState(), Config.inforStatic.getHexaIdCar());
                }
                break;
            case R.id.rlShowListError:
                showDialogCDNC();
                break;
        }
    }

    /**
     * Returns from the detail view to the list. If the shown code was flagged and this is an
     * engine read, the user is asked first: yes opens the advanced-diagnostics tab with
     * ErrorAdvance, and no shows the list. While a popup is open, a flagged code does nothing.
     */
    private void showDialogCDNC() {
        if (isShowAdvancedDiagnostics) {
            if (!isShowDialog) {
                if (typeOp.equals("readFault")) {
                    isShowDialog = true;
                    String txtderectPPC = activity.getString(R.string.dialog_2);
                    String txtNo = activity.getString(R.string.txt_btn_back_1);
                    String txtYes = activity.getString(R.string.txt_btn_next_1);
                    UtilDialog.showPupupPublicTwoButton(activity, true, txtderectPPC, txtNo, txtYes, new UtilDialog.CallBackPublicTwoButton() {
                        @Override
                        public void prev() {
                            isShowDialog = false;
                            Utils.showViewAnimation(activity, rlListError, true, 300);
                        }

                        @Override
                        public void next() {
                            activity.showTabOptionAdvancedDiagnostics(true, true, false);
                            activity.sendErrorforAdvancedDiagnostics(ErrorAdvance);
                            isShowDialog = false;
                            isShowAdvancedDiagnostics = false;
                        }
                    });
                } else {
                    isShowDialog = false;
                    Utils.showViewAnimation(activity, rlListError, true, 300);
                }
            }
        } else {
            Utils.showViewAnimation(activity, rlListError, true, 300);
        }
    }

    /**
     * Posts one code to the lookup service and, when the result code is "0", hands the fields to
     * showFault.
     */
    public void getFault(String fault) {
        Log.e(TAG, "getFault: " + fault);
        Log.e(TAG, "getFault: " + typeOp);
        Log.e(TAG, "getFault: " + type);
        Log.e(TAG, "getFault: " + idCar);

        // The old detail is cleared first, so the last code's text, hint and specifications don't
        // show while the request is pending.
        scrMain.scrollTo(0, 0);
        lnSpecifications.setVisibility(GONE);
        lDetailSpecifications.clear();
        specificationsAdapter.changeData(lDetailSpecifications);
        tvContent.setText("");
        tvHint.setText("");
        tvContent.setText("");
        TvFault.setText("");
        imgIconHint.setVisibility(GONE);
        // ECU and IMMO lookups get their own image captions; all other reads share one pair.
        if (typeOp.equals("ECU") || typeOp.equals("IMMO")) {
            tvImgPos.setText(activity.getString(R.string.findfault_20));
            tvImgMap.setText(activity.getString(R.string.findfault_19));
        } else {
            tvImgPos.setText(activity.getString(R.string.findfault_1));
            tvImgMap.setText(activity.getString(R.string.findfault_2));
        }

        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("t", Config.IMEI);
            map.put("id", idCar);
            // Two types share one request type value.
            if (type.equals("PIAGGIO") || type.equals("VESPA")) {
                map.put("type", "PIAGGIO_VESPA");
            } else {
                map.put("type", type);
            }

            // readFault and readFaultBMU send an empty type_err, ECU and IMMO send their own
            // names, and every other value, readFaultABS included, sends ABS.
            if (typeOp.equals("readFault") || typeOp.equals("readFaultBMU")) {
                map.put("type_err", "");
            } else if (typeOp.equals("ECU")) {
                map.put("type_err", "ECU");
            } else if (typeOp.equals("IMMO")) {
                map.put("type_err", "IMMO");
            } else {
                map.put("type_err", "ABS");
            }

            map.put("application", "MOTOSCANTAB");
            map.put("language", Config.language);

            // Sent lowercased, so "P0106" is sent as "p0106"; the whole string passed in is used.
            map.put("code", fault.toLowerCase());

            activity.showLoadding(true);
            String urlgetfinfault = "https://service.example/MOTODATA_MOBILE/searcherror.php";
            urlgetfinfault = Utils.getBackupLink(urlgetfinfault);

            Config.mNetwork().post(urlgetfinfault, map, null, new NetworkService.OnGetResult() {
                @Override
                public void result(String result) {
                    try {
                        final JSONObject json = new JSONObject(result);
                        String code = Utils.getStringFromJSON(json, "code");
                        final JSONObject object = Utils.getObjectFromJSON(json, "result");
                        // With any other code only the loading indicator is hidden, and the view
                        // stays as cleared above.
                        if (code.equals("0")) {
                            String content = Utils.getStringFromJSON(object, "content");
                            String hint = Utils.getStringFromJSON(object, "hint");
                            String icon = Utils.getStringFromJSON(object, "icon");
                            icon_pos = Utils.getStringFromJSON(object, "icon_pos");
                            icon_map = Utils.getStringFromJSON(object, "icon_map");
                            urlLinkDiagram = Utils.getStringFromJSON(object, "linkDiagram");
                            showFault(fault, content, hint, icon, urlLinkDiagram, Utils.getArrayFromJSON(object, "arrSpecifications"));
                        }
                        activity.showLoadding(false);
                        // A response that parses sets isBackupLink true, so the next failure gets
                        // one retry.
                        Config.isBackupLink = true;
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        activity.showLoadding(false);
                        // The flag is cleared before calling getFault again, so two failures in a
                        // row show the connection error instead of retrying without end.
                        if (Config.isBackupLink) {
                            Config.isBackupLink = false;
                            getFault(fault);
                        } else {
                            UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                                @Override
                                public void callback() {

                                }
                            });
                        }
                    }
                }
            });
        } catch (Exception e) {
            DebugLog.loge(e);
            activity.showLoadding(false);
            // Failures while building or sending the request follow the same retry-once rule as
            // failures while parsing.
            if (Config.isBackupLink) {
                Config.isBackupLink = false;
                getFault(fault);
            } else {
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.errorConnectServer), "", new UtilDialog.CallBackPublic() {
                    @Override
                    public void callback() {

                    }
                });
            }
        }
    }

    public void showFault(String fault, String content, String hint, String icon, String linkDiagram, ArrayList<String> lSpecifications) {
        // Hides the list so the detail under it shows, and reads the code, content and repair hint
        // aloud.
        Utils.showViewAnimation(activity, rlListError, false, 300);
        activity.speak(activity.getString(R.string.findfault_4) + fault + "\n" + activity.getString(R.string.tc_contentdetail) + content + "\n" + activity.getString(R.string.tc_repair) + hint);
        tvContent.setText(content);
        TvFault.setText(fault);
        // An empty hint is replaced by two line breaks, so the hint box still takes up two blank
        // lines.
        if (hint.length() == 0) {
            tvHint.setText("\n\n");
        } else {
            tvHint.setText(hint);
        }

        // A link that is empty or the literal text "null" hides the diagram block; any other value
        // is loaded into pdfView.
        if (linkDiagram.length() == 0 || linkDiagram.equals("null")) {
            lnDiagram.setVisibility(GONE);
            txtDiagram.setVisibility(GONE);
        } else {
            LoadPDF.loadPDF(activity, linkDiagram, pdfView);
            lnDiagram.setVisibility(View.VISIBLE);
            txtDiagram.setVisibility(View.VISIBLE);
        }

        // The detail icon is built from the returned name plus ".PNG"; an empty name hides it.
        if (icon.length() == 0) {
            imgIconHint.setVisibility(GONE);
        } else {
            imgIconHint.setVisibility(View.VISIBLE);
            Utils.loadImage("4", activity, imgIconHint, "https://service.example/MOTODATA_MOBILE/res/search/icon/details/" + icon + ".PNG");
        }

        // These names were stored by getFault's callback just before this call; empty or "NONE"
        // hides both the caption and the image.
        if (icon_pos.length() == 0 || icon_pos.equals("NONE")) {
            tvImgPos.setVisibility(GONE);
            rlImgPos.setVisibility(GONE);
        } else {
            tvImgPos.setVisibility(View.VISIBLE);
            rlImgPos.setVisibility(View.VISIBLE);
            Utils.loadImage("5", activity, imgPos, "https://service.example/MOTODATA_MOBILE/res/search/icon/details/" + icon_pos + ".PNG");
        }

        if (icon_map.length() == 0 || icon_map.equals("NONE")) {
            tvImgMap.setVisibility(GONE);
            rlImgMap.setVisibility(GONE);
        } else {
            tvImgMap.setVisibility(View.VISIBLE);
            rlImgMap.setVisibility(View.VISIBLE);
            Utils.loadImage("6", activity, imgMap, "https://service.example/MOTODATA_MOBILE/res/search/icon/details/" + icon_map + ".PNG");
        }

        // Each entry is a JSON string; one that fails to parse is logged and skipped, so fewer
        // rows may appear. getFault emptied the list first, so rows don't pile up across lookups.
        if (lSpecifications.size() != 0) {
            lnSpecifications.setVisibility(View.VISIBLE);
            for (int i = 0; i < lSpecifications.size(); i++) {
                String strSpecifications = lSpecifications.get(i);
                try {
                    JSONObject json = new JSONObject(strSpecifications);
                    String _contentTxt = Utils.getStringFromJSON(json, "content");
                    String _urlLink = Utils.getStringFromJSON(json, "urlLink");
                    String _typeMotor = Utils.getStringFromJSON(json, "type");
                    SpecificationsObject object = new SpecificationsObject(_contentTxt, _urlLink, _typeMotor);
                    lDetailSpecifications.add(object);
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
            specificationsAdapter.changeData(lDetailSpecifications);
        } else {
            lnSpecifications.setVisibility(View.GONE);
        }
        activity.showLoadding(false);

    }

    /**
     * Called by the adapter when a code is tapped. The part of option before the first '-' is
     * checked against a fixed list for each car type; for example, "21-x" with getHexaTypeCar()
     * 0x02 or 0x03 sets the flag and stores "21". The whole option string goes to getFault.
     */
    @Override
    public void callbackDetail(String option, int index, LiveDataItem liveDataItem) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);

        // Puts the tapped code's icon in the header.
        Utils.loadImage("7", activity, imgIcon, liveDataItem.getImgContent());

        String[] crOption = option.split("-");

        if (Config.inforStatic.getHexaTypeCar() == 0x02) {
            if (crOption[0].equals("1") || crOption[0].equals("7") || crOption[0].equals("8") || crOption[0].equals("9") ||
                    crOption[0].equals("12") || crOption[0].equals("21") || crOption[0].equals("29")) {
                isShowAdvancedDiagnostics = true;
                ErrorAdvance = crOption[0];
            } else {
                // ErrorAdvance is left as it was here; the flag alone stops it from being used.
                isShowAdvancedDiagnostics = false;
            }
        } else if (Config.inforStatic.getHexaTypeCar() == 0x03) {
            if (crOption[0].equals("13") || crOption[0].equals("P0106") || crOption[0].equals("P0107") || crOption[0].equals("192") ||
                    crOption[0].equals("15") || crOption[0].equals("P0122") || crOption[0].equals("P0123") || crOption[0].equals("193") ||
                    crOption[0].equals("16") || crOption[0].equals("21") || crOption[0].equals("P0118") || crOption[0].equals("P0117") || crOption[0].equals("196") ||
                    crOption[0].equals("P0197") || crOption[0].equals("P0198") || crOption[0].equals("22") || crOption[0].equals("P0113") || crOption[0].equals("P0112") ||
                    crOption[0].equals("197") || crOption[0].equals("24") || crOption[0].equals("P0132") || crOption[0].equals("P2195") ||
                    crOption[0].equals("28") || crOption[0].equals("39") || crOption[0].equals("P0201") || crOption[0].equals("61")) {
                isShowAdvancedDiagnostics = true;
                ErrorAdvance = crOption[0];
            } else {
                isShowAdvancedDiagnostics = false;
            }
        } else {
            isShowAdvancedDiagnostics = false;
        }

        Log.e(TAG, "callbackDetail: " + type);
        Log.e(TAG, "callbackDetail: " + idCar);
        Log.e(TAG, "callbackDetail: " + Config.dataMotoTab.getlDetailDetailSearch().size());
        Log.e(TAG, "callbackDetail: " + Config.dataMotoTab.getlDetailVehicle().size());

        // With no model id yet, a YAMAHA type and more than one search result, the user picks a
        // model, and the lookup then uses that model's id.
        if (type.equals("YAMAHA") && idCar.isEmpty() && Config.dataMotoTab.getlDetailDetailSearch().size() > 1) {
            lvListVehicle.setVisibility(VISIBLE);
            lvListVehicle.setHasFixedSize(false);
            // The grid has 4 columns when the menu is hidden and 3 otherwise.
            lvListVehicle.setLayoutManager(new GridLayoutManager(getContext(), Config.isHideMenu ? 4 : 3));
            detailVehicleSortAdapter = new DetailVehicleSortAdapter(Config.dataMotoTab.getlDetailDetailSearch(), activity, "https://service.example/MOTOSCAN_TAB/listVehicle/icon/iconVehicle/", new DetailVehicleSortAdapter.CallBackDetail() {
                @Override
                public void callbackDetail(int position, String name, String idCarNew, String namePrice, String imgContent, int idEvent, int typePrice) {
                    lvListVehicle.setVisibility(GONE);
                    // The chosen model's id fills the empty idCar, so later taps skip the picker
                    // and go straight to the lookup.
                    idCar = idCarNew;
                    tvTitle.setText(name);
                    getFault(option);
                }
            });
            lvListVehicle.setAdapter(detailVehicleSortAdapter);
        } else {
            getFault(option);
        }
    }

    public void setWidthViewPDF(boolean isLevel) {
        // Width is the stored screen width less 20 dp, and height is four thirds of that plus 40
        // dp. Example: 1000 px wide at a density where 40 dp is 120 px gives 1000 * 4 / 3 = 1333,
        // plus 120, so 1453 px.
        int width = SharedPreference.getInt(activity, Config.Keys.SCREEN_WIDTH, 0) - AnimationView.convertDP(activity, 20);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) lnDiagram.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = (width * 4) / 3 + AnimationView.convertDP(activity, 40);
        lnDiagram.setLayoutParams(layoutParams1);
        lnDiagram.invalidate();
    }
}
