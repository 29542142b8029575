/*
 * Builds the Motodata screen: a grid menu of five entries above a stack of overlay frames, each
 * hosting one child view for the document browser, a search page or a calculator tool. A menu tap
 * arrives through callbackDetail, which records the chosen mode in isDocument and opens the
 * document list, the detail page or a PDF. NextLayout maps a string key to one show method. Each
 * show method creates its child on first use, fills it or clears it, then animates the frame over
 * 300 ms. BackLayout closes one visible frame per call, BackAllLayout closes them all, and both
 * report through Config.BackLayoutScan.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator.FuncAdjustSensor;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator.FuncLED;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator.FuncOption;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator.FuncRUIP;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator.FuncRUIP1;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator.FuncRUIP2;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator.FuncRegulating;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator.FuncResistor;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator.FuncResistor3;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator.FuncTransistor;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.document.DocumentDetail;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.CalculationModelItem;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.SearchModel;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search.SearchCamera;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search.SearchEcm;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search.SearchFindFault;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search.SearchImage;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search.SearchSCU;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search.SearchSensorDiagram;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search.SearchSmartKey;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search.SearchSmartKeyDetail;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search.SearchSystem;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.callback.CountDowntTimer;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.util.ArrayList;

/**
 * The context given to the constructor must be a MainActivity, because it is cast to one. The view
 * listens for clicks on its own root and gets menu taps back from DetailVehicleSortAdapter through
 * callbackDetail.
 */
public class ViewMotodata extends FrameLayout implements View.OnClickListener, DetailVehicleSortAdapter.CallBackDetail {
    /**
     * Grid of the five main menu entries. changeHideManu replaces its layout manager and adapter
     * each time it runs.
     */
    @BindView(R.id.listMenu)
    RecyclerView listMenu;
    //    Motodata

    @BindView(R.id.frameMain)
    FrameLayout frameMain;
    /**
     * Each layout and frm frame below hosts one child view. initView hides all of them. Their
     * current visibility is the only record that BackLayout and BackAllLayout use to know which
     * screens are open.
     */
    @BindView(R.id.layoutListVehicle)
    FrameLayout layoutListVehicle;
    @BindView(R.id.layoutDocument)
    FrameLayout layoutDocument;
    @BindView(R.id.layoutDocumentDetail)
    FrameLayout layoutDocumentDetail;
    @BindView(R.id.layoutSearchSystem)
    FrameLayout layoutSearchSystem;
    @BindView(R.id.layoutSearchFindFault)
    FrameLayout layoutSearchFindFault;
    @BindView(R.id.layoutSearchImage)
    FrameLayout layoutSearchImage;
    @BindView(R.id.layoutSensorDiagram)
    FrameLayout layoutSensorDiagram;
    @BindView(R.id.layoutSearchECM)
    FrameLayout layoutSearchECM;
    @BindView(R.id.layoutSearchSCU)
    FrameLayout layoutSearchSCU;
    @BindView(R.id.layoutSearchCamera)
    FrameLayout layoutSearchCamera;
    @BindView(R.id.layoutSearchSmartKey)
    FrameLayout layoutSearchSmartKey;
    @BindView(R.id.layoutSearchSmartKeyDetail)
    FrameLayout layoutSearchSmartKeyDetail;

    /**
     * Hosts for the calculator tool views. They follow the same lazy create, fill or clear, and
     * animate pattern as the search frames above.
     */
    @BindView(R.id.frmFuncOption)
    FrameLayout frmFuncOption;
    @BindView(R.id.frmFuncResistor)
    FrameLayout frmFuncResistor;
    @BindView(R.id.frmFuncResistor3)
    FrameLayout frmFuncResistor3;
    @BindView(R.id.frmFuncLED)
    FrameLayout frmFuncLED;
    @BindView(R.id.frmFuncAdjustSensor)
    FrameLayout frmFuncAdjustSensor;
    @BindView(R.id.frmFuncRegulating)
    FrameLayout frmFuncRegulating;
    @BindView(R.id.frmFuncRUIP)
    FrameLayout frmFuncRUIP;
    @BindView(R.id.frmFuncRUIP1)
    FrameLayout frmFuncRUIP1;
    @BindView(R.id.frmFuncRUIP2)
    FrameLayout frmFuncRUIP2;
    @BindView(R.id.frmFuncTransistor)
    FrameLayout frmFuncTransistor;

    /**
     * Mode picked from the main menu: "SEARCH", "DOCUMENT", "FUNCTION" or "VIDEO". It stays null
     * until the first tap for oP 0 to 3. It is later handed to DocumentDetail.initData and, from
     * NextLayout, to showListVehicle as its type.
     */
    String isDocument;
    /**
     * Inflated content of this FrameLayout. ViewBinder fills the annotated fields from it.
     */
    private View rootView;
    private Context context;
    String TAG="ViewMotodata";
    /**
     * Child views, each null until its show method first runs. After that the same instance stays
     * in its frame and is only cleared on hide, so repeat visits reuse it instead of building a
     * new one.
     */
    ViewMotodataDocument viewMainDocument;
    DocumentDetail documentDetail;
    SearchSystem searchSystem;
    SearchFindFault searchFindFault;
    SearchImage searchImage;
    SearchEcm  searchEcm;
    SearchSensorDiagram searchSensorDiagram;
    SearchSCU searchSCU;
    ViewMotodataListVehicle viewMotodataListVehicle;
    SearchCamera searchCamera;
    SearchSmartKey searchSmartKey;
    SearchSmartKeyDetail searchSmartKeyDetail;
    ///// calculator
    FuncOption funcOption;
    FuncResistor funcResistor;
    FuncResistor3 funcResistor3;
    FuncLED funcLED;
    FuncAdjustSensor funcAdjustSensor;
    FuncRegulating funcRegulating;
    FuncRUIP funcRUIP;
    FuncRUIP1 funcRUIP1;
    FuncRUIP2 funcRUIP2;
    FuncTransistor funcTransistor;
    /**
     * Same object as context, cast once so that MainActivity methods such as showPDFView can be
     * called.
     */
    private MainActivity activity;
    /**
     * Menu entries fed to the adapter. It is cleared and refilled in initView, so running initView
     * again does not duplicate entries.
     */
    ArrayList<DetailVerhicleObject> lDetailDetail = new ArrayList<>();
    /**
     * Replaced by a new adapter each time changeHideManu runs.
     */
    DetailVehicleSortAdapter adapter;

    public ViewMotodata(Context context) {
        super(context);
        this.context = context;
        // Throws ClassCastException here if the view is created from any context that is not a
        // MainActivity.
        activity = (MainActivity) context;
        // All frames and the menu come into existence here, so every public method assumes the
        // constructor has finished.
        initView();
    }

    public void initView() {
        // Inflating with a null parent drops the root's XML layout attributes. addView then
        // supplies default FrameLayout parameters instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_view_main_motodata, null);
        this.addView(rootView);
        // Setting a click listener makes the view clickable. Touches on this screen are then
        // consumed here, even though onClick does nothing with them, instead of reaching views
        // underneath.
        rootView.setOnClickListener(this);
        // Binding must come after inflation and before any annotated field is touched. frameMain
        // on the next line would otherwise still be null.
        ViewBinder.bind(rootView, this);
        frameMain.setOnClickListener(this);
        // Labels for the menu, paired by index with the icon names below. Both arrays must keep
        // the same length and order, because icon[i] is read for every i up to name.length.
        String[] name = new String[]{
                activity.getString(R.string.MenuMotodata_1),
                activity.getString(R.string.MenuMotodata_2),
                activity.getString(R.string.MenuMotodata_5),
                activity.getString(R.string.MenuMotodata_3),
                activity.getString(R.string.MenuMotodata_4)
        };
        String[] icon = new String[]{
                "ic_search", "ic_book", "ic_function",
                "ic_video", "ic_manual"
        };
        // Clearing first keeps the list at exactly five entries, even if initView is called more
        // than once.
        lDetailDetail.clear();
        for (int i = 0; i < name.length; i++) {
            DetailVerhicleObject object = new DetailVerhicleObject();
            // For example, index 1 gets ext "ic_book.png", and both name and typeOp get the second
            // label string.
            object.setExt(icon[i] + ".png");
            object.setName(name[i]);
            object.setTypeOp(name[i]);
            lDetailDetail.add(object);
        }
        // Runs after the list is filled, because the adapter built in changeHideManu is handed
        // lDetailDetail and the "999" refresh directly.
        changeHideManu(Config.isHideMenu);
        // Each overlay frame is hidden with a 0 duration, the same call the show methods use with
        // false, so the screen opens with only the menu visible.
        Utils.showViewAnimation(activity, layoutDocument, false, 0);
        Utils.showViewAnimation(activity, layoutListVehicle, false, 0);
        Utils.showViewAnimation(activity, layoutDocumentDetail, false, 0);

        Utils.showViewAnimation(activity, layoutSearchSystem, false, 0);
        Utils.showViewAnimation(activity, layoutSearchFindFault, false, 0);
        Utils.showViewAnimation(activity, layoutSearchImage, false, 0);
        Utils.showViewAnimation(activity, layoutSensorDiagram, false, 0);
        Utils.showViewAnimation(activity, layoutSearchECM, false, 0);
        Utils.showViewAnimation(activity, layoutSearchSCU, false, 0);
        Utils.showViewAnimation(activity, layoutSearchCamera, false, 0);
        Utils.showViewAnimation(activity, layoutSearchSmartKey, false, 0);
        Utils.showViewAnimation(activity, layoutSearchSmartKeyDetail, false, 0);

        Utils.showViewAnimation(activity, frmFuncOption, false, 0);
        Utils.showViewAnimation(activity, frmFuncResistor, false, 0);
        Utils.showViewAnimation(activity, frmFuncResistor3, false, 0);
        Utils.showViewAnimation(activity, frmFuncLED, false, 0);
        Utils.showViewAnimation(activity, frmFuncAdjustSensor, false, 0);
        Utils.showViewAnimation(activity, frmFuncRegulating, false, 0);
        Utils.showViewAnimation(activity, frmFuncRUIP, false, 0);
        Utils.showViewAnimation(activity, frmFuncRUIP1, false, 0);
        Utils.showViewAnimation(activity, frmFuncRUIP2, false, 0);
        Utils.showViewAnimation(activity, frmFuncTransistor, false, 0);
    }

    /**
     * Shows or hides the document list overlay. On show, data is the mode string the list is built
     * for. On hide, the list is cleared before the frame animates out.
     */
    public void showMainDocument(boolean isShow, String data) {
        // Lazy creation. removeAllViews empties the frame first, so it ends up holding only this
        // child.
        if (viewMainDocument == null) {
            layoutDocument.removeAllViews();
            viewMainDocument = new ViewMotodataDocument(activity);
            layoutDocument.addView(viewMainDocument);
        }
        // Filling happens before the animation, so the frame already has its content when it
        // appears.
        if (isShow) {
            viewMainDocument.initData(data);
        } else {
            viewMainDocument.clearData();
        }
        // 300 ms animation. BackAllLayout waits the same 300 ms before forcing every frame to
        // GONE.
        Utils.showViewAnimation(activity, layoutDocument, isShow, 300L);
    }

    /**
     * Shows or hides the document detail overlay. It also passes the isDocument field, so
     * DocumentDetail sees the mode from the last menu tap, for example "VIDEO" when entered from
     * callbackDetail with oP 3.
     */
    public void showMainDocumentDetail(boolean isShow, String keySearch, String keySeachFull) {
        if (documentDetail == null) {
            layoutDocumentDetail.removeAllViews();
            documentDetail = new DocumentDetail(activity);
            layoutDocumentDetail.addView(documentDetail);
        }
        if (isShow) {
            documentDetail.initData(keySearch, keySeachFull, isDocument);
        } else {
            documentDetail.clearData();
        }
        Utils.showViewAnimation(activity, layoutDocumentDetail, isShow, 300L);
    }

    /**
     * Shows or hides the system search page. All three strings go straight through to
     * SearchSystem.initData in the same order.
     */
    public void showSearchSystem(boolean isShow, String keySearch, String keySeachFull, String document) {
        if (searchSystem == null) {
            layoutSearchSystem.removeAllViews();
            searchSystem = new SearchSystem(activity);
            layoutSearchSystem.addView(searchSystem);
        }
        if (isShow) {
            searchSystem.initData(keySearch, keySeachFull, document);
        } else {
            searchSystem.clearData();
        }
        Utils.showViewAnimation(activity, layoutSearchSystem, isShow, 300L);
    }


    /**
     * Shows or hides the fault search page. The model is moved to the last argument of initData,
     * after keySeach, id_type and id_Type_SimPle.
     */
    public void showSearchFindFault(boolean isShow, SearchModel listSearch, String keySeach, String id_type, String id_Type_SimPle) {
        if (searchFindFault == null) {
            layoutSearchFindFault.removeAllViews();
            searchFindFault = new SearchFindFault(activity);
            layoutSearchFindFault.addView(searchFindFault);
        }
        if (isShow) {
            searchFindFault.initData(keySeach, id_type, id_Type_SimPle, listSearch);
        } else {
            searchFindFault.clearData();
        }
        Utils.showViewAnimation(activity, layoutSearchFindFault, isShow, 300L);
    }

    /**
     * Shows or hides the image search page. document comes first here, and NextLayout passes its
     * own key as document, so the child sees either "showSearchImage" or "showSearchECUTESTER".
     */
    public void showSearchImage(String document, boolean isShow, SearchModel searchModel, String System, String ID, String title) {
        if (searchImage == null) {
            layoutSearchImage.removeAllViews();
            searchImage = new SearchImage(activity);
            layoutSearchImage.addView(searchImage);
        }
        if (isShow) {
            searchImage.initData(document, searchModel, System, ID, title);
        } else {
            searchImage.clearData();
        }
        Utils.showViewAnimation(activity, layoutSearchImage, isShow, 300L);
    }

    /**
     * Shows or hides the sensor diagram page. context is the same object as activity here.
     * InitData takes Title first, then IdType and ID.
     */
    public void showSensorDiagram(boolean isShow, String IdType, String ID, String Title) {
        if (searchSensorDiagram == null) {
            layoutSensorDiagram.removeAllViews();
            searchSensorDiagram = new SearchSensorDiagram(context);
            layoutSensorDiagram.addView(searchSensorDiagram);
        }
        if (isShow) {
            searchSensorDiagram.InitData(Title, IdType, ID);
        } else {
            searchSensorDiagram.clearData();
        }
        // Same 300 ms show or hide animation as the other frames.
        Utils.showViewAnimation(context, layoutSensorDiagram, isShow, 300L);
    }

    /**
     * Shows or hides the ECM search page. BackLayout and BackAllLayout pass a null model, which
     * only reaches the clear path.
     */
    public void showSearchECM(boolean isShow, SearchModel searchModel, String Title) {
        if (searchEcm == null) {
            layoutSearchECM.removeAllViews();
            searchEcm = new SearchEcm(activity);
            layoutSearchECM.addView(searchEcm);
        }
        if (isShow) {
            searchEcm.initData(searchModel, Title);
        } else {
            searchEcm.clearData();
        }
        Utils.showViewAnimation(activity, layoutSearchECM, isShow, 300L);
    }

    /**
     * Shows or hides the SCU search page. Unlike most children, SearchSCU is reset with clear()
     * rather than clearData().
     */
    public void showSearchSCU(boolean isShow, String ID, String Title) {
        if (searchSCU == null) {
            layoutSearchSCU.removeAllViews();
            searchSCU = new SearchSCU(activity);
            layoutSearchSCU.addView(searchSCU);
        }
        if (isShow) {
            searchSCU.initData(ID, Title);
        } else {
            searchSCU.clear();
        }
        Utils.showViewAnimation(activity, layoutSearchSCU, isShow, 300L);
    }

    /**
     * Shows or hides the camera search page, which takes no input data.
     */
    public void showSearchCamera(boolean isShow) {
        if (searchCamera == null) {
            layoutSearchCamera.removeAllViews();
            searchCamera = new SearchCamera(activity);
            layoutSearchCamera.addView(searchCamera);
        }
        if (isShow) {
            searchCamera.initData();
        } else {
            searchCamera.clearData();
        }
        Utils.showViewAnimation(activity, layoutSearchCamera, isShow, 300L);
    }


    /**
     * Shows or hides the smart key list. Only the full title is passed on.
     */
    public void showSearchSmartKey(boolean isShow, String  TitleFull) {
        if (searchSmartKey == null) {
            layoutSearchSmartKey.removeAllViews();
            searchSmartKey = new SearchSmartKey(activity);
            layoutSearchSmartKey.addView(searchSmartKey);
        }
        if (isShow) {
            searchSmartKey.initData(TitleFull);
        } else {
            searchSmartKey.clearData();
        }
        Utils.showViewAnimation(activity, layoutSearchSmartKey, isShow, 300L);
    }

    /**
     * Shows or hides the smart key detail page, which takes only a title.
     */
    public void showSearchSmartKeyDetail(boolean isShow, String TitleFull) {
        if (searchSmartKeyDetail == null) {
            layoutSearchSmartKeyDetail.removeAllViews();
            searchSmartKeyDetail = new SearchSmartKeyDetail(activity);
            layoutSearchSmartKeyDetail.addView(searchSmartKeyDetail);
        }
        if (isShow) {
            searchSmartKeyDetail.initData(TitleFull);
        } else {
            searchSmartKeyDetail.clearData();
        }
        Utils.showViewAnimation(activity, layoutSearchSmartKeyDetail, isShow, 300L);
    }

    // calculator
    public void showFuncOption(boolean isShow, ArrayList<CalculationModelItem> obj, String Title) {
        // Shows or hides the calculation option list. The item list is read only on show. The hide
        // paths pass null, which goes only to clear().
        if (funcOption == null) {
            frmFuncOption.removeAllViews();
            funcOption = new FuncOption(activity);
            frmFuncOption.addView(funcOption);
        }
        if (isShow) {
            funcOption.initData(obj, Title);
        } else {
            funcOption.clear();
        }
        Utils.showViewAnimation(activity, frmFuncOption, isShow, 300L);
    }

    /**
     * Shows or hides the two-value resistor calculator. R1 and R2 are strings, so any parsing
     * happens inside FuncResistor.
     */
    public void showCalResistor(boolean isShow, String R1, String R2) {
        if (funcResistor == null) {
            frmFuncResistor.removeAllViews();
            funcResistor = new FuncResistor(activity);
            frmFuncResistor.addView(funcResistor);
        }
        if (isShow) {
            funcResistor.initData(R1, R2);
        } else {
            funcResistor.clear();
        }
        Utils.showViewAnimation(activity, frmFuncResistor, isShow, 300L);
    }

    /**
     * Shows or hides the LED calculator. It gets a resistance string and a meter voltage string.
     */
    public void showCalLED(boolean isShow, String R, String Vmeter) {
        if (funcLED == null) {
            frmFuncLED.removeAllViews();
            funcLED = new FuncLED(activity);
            frmFuncLED.addView(funcLED);
        }
        if (isShow) {
            funcLED.initData(R, Vmeter);
        } else {
            funcLED.clear();
        }
        Utils.showViewAnimation(activity, frmFuncLED, isShow, 300L);
    }

    /**
     * Shows or hides the sensor adjustment calculator. It gets a reference voltage string and a
     * meter reading.
     */
    public void showFuncAdjustSensor(boolean isShow, String V5std, String Vmeter) {
        if (funcAdjustSensor == null) {
            frmFuncAdjustSensor.removeAllViews();
            funcAdjustSensor = new FuncAdjustSensor(activity);
            frmFuncAdjustSensor.addView(funcAdjustSensor);
        }
        if (isShow) {
            funcAdjustSensor.initData(V5std, Vmeter);
        } else {
            funcAdjustSensor.clear();
        }
        Utils.showViewAnimation(activity, frmFuncAdjustSensor, isShow, 300L);
    }

    /**
     * Shows or hides the regulating tool. It gets one meter reading.
     */
    public void showFuncRegulating(boolean isShow, String Vmeter) {
        if (funcRegulating == null) {
            frmFuncRegulating.removeAllViews();
            funcRegulating = new FuncRegulating(activity);
            frmFuncRegulating.addView(funcRegulating);
        }
        if (isShow) {
            funcRegulating.initData(Vmeter);
        } else {
            funcRegulating.clear();
        }
        Utils.showViewAnimation(activity, frmFuncRegulating, isShow, 300L);
    }

    /**
     * Shows or hides the FuncRUIP tool. The hide paths pass an empty string, which the clear
     * branch never reads.
     */
    public void showFuncRUIP(boolean isShow, String Vmeter) {
        if (funcRUIP == null) {
            frmFuncRUIP.removeAllViews();
            funcRUIP = new FuncRUIP(activity);
            frmFuncRUIP.addView(funcRUIP);
        }
        if (isShow) {
            funcRUIP.initData(Vmeter);
        } else {
            funcRUIP.clear();
        }
        Utils.showViewAnimation(activity, frmFuncRUIP, isShow, 300L);
    }

    /**
     * Shows or hides the FuncRUIP1 tool. Its reset is clear(true), the only reset here that takes
     * an argument.
     */
    public void showFuncRUIP1(boolean isShow, String Vmeter) {
        if (funcRUIP1 == null) {
            frmFuncRUIP1.removeAllViews();
            funcRUIP1 = new FuncRUIP1(activity);
            frmFuncRUIP1.addView(funcRUIP1);
        }
        if (isShow) {
            funcRUIP1.initData(Vmeter);
        } else {
            // The true argument is passed on every hide path, whether from BackLayout or
            // BackAllLayout.
            funcRUIP1.clear(true);
        }
        Utils.showViewAnimation(activity, frmFuncRUIP1, isShow, 300L);
    }

    /**
     * Shows or hides the FuncRUIP2 tool.
     */
    public void showFuncRUIP2(boolean isShow, String Vmeter) {
        if (funcRUIP2 == null) {
            frmFuncRUIP2.removeAllViews();
            funcRUIP2 = new FuncRUIP2(activity);
            frmFuncRUIP2.addView(funcRUIP2);
        }
        if (isShow) {
            funcRUIP2.initData(Vmeter);
        } else {
            funcRUIP2.clear();
        }
        Utils.showViewAnimation(activity, frmFuncRUIP2, isShow, 300L);
    }

    /**
     * Shows or hides the transistor tool. It has no input and resets with clearData().
     */
    public void showFuncTransistor(boolean isShow) {
        if (funcTransistor == null) {
            frmFuncTransistor.removeAllViews();
            funcTransistor = new FuncTransistor(activity);
            frmFuncTransistor.addView(funcTransistor);
        }
        if (isShow) {
            funcTransistor.initData();
        } else {
            funcTransistor.clearData();
        }
        Utils.showViewAnimation(activity, frmFuncTransistor, isShow, 300L);
    }

    /**
     * Shows or hides the three-value resistor tool. It gets a single meter reading string.
     */
    public void showCalResistor3(boolean isShow, String Vmeter) {
        if (funcResistor3 == null) {
            frmFuncResistor3.removeAllViews();
            funcResistor3 = new FuncResistor3(activity);
            frmFuncResistor3.addView(funcResistor3);
        }
        if (isShow) {
            funcResistor3.initData(Vmeter);
        } else {
            funcResistor3.clear();
        }
        Utils.showViewAnimation(activity, frmFuncResistor3, isShow, 300L);
    }

    /**
     * Shows or hides the vehicle list. On show, the type, search id and title go to initData in
     * that order.
     */
    public void showListVehicle(boolean isShow, String isType, String idSearch, String titleSearch) {
        if (viewMotodataListVehicle == null) {
            layoutListVehicle.removeAllViews();
            viewMotodataListVehicle = new ViewMotodataListVehicle(activity);
            layoutListVehicle.addView(viewMotodataListVehicle);
        }
        if (isShow) {
            viewMotodataListVehicle.initData(isType, idSearch, titleSearch);
        } else {
            viewMotodataListVehicle.clearData();
        }
        Utils.showViewAnimation(activity, layoutListVehicle, isShow, 300L);
    }

    /**
     * Opens the overlay named by typeView and does nothing for an unknown key, since there is no
     * default case. The four strings are reused differently per case, so callers must fill them by
     * the target's needs. For example, "showCalResistor" reads isType as R1 and titleSearch as R2,
     * and ignores idSearch, searchModel and listCalculation.
     */
    public void NextLayout(String typeView, String isType, String idSearch, String titleSearch, SearchModel searchModel, ArrayList<CalculationModelItem> listCalculation) {
        switch (typeView) {
            case "showListVehicleSearch":
                // The arguments shift by one. isDocument becomes the list type, isType becomes its
                // search id and idSearch its title, while titleSearch is not used. For example,
                // after the Search menu this calls initData("SEARCH", isType, idSearch).
                showListVehicle(true, isDocument, isType, idSearch);
                break;
            case "showDocumentDetail":
                // isType is used as keySearch and titleSearch as keySeachFull. The mode comes from
                // the isDocument field inside showMainDocumentDetail.
                showMainDocumentDetail(true, isType, titleSearch);
                break;
            case "showSearchSystem":
                // idSearch fills the keySeachFull slot and titleSearch fills the document slot.
                showSearchSystem(true, isType, idSearch, titleSearch);
                break;
            case "showSearchFindFault":
                // isType becomes keySeach, idSearch becomes id_type and titleSearch becomes
                // id_Type_SimPle.
                showSearchFindFault(true, searchModel, isType, idSearch, titleSearch);
                break;
            case "showSearchImage":
            // Both keys open the same image page. The key itself is passed as document so the page
            // can tell them apart. idSearch fills System and isType fills ID.
            case "showSearchECUTESTER":
                showSearchImage(typeView, true, searchModel, idSearch, isType, titleSearch);
                break;
            case "showSearchECM":
                showSearchECM(true, searchModel, titleSearch);
                break;
            case "showSearchSCU":
                // isType is used as the SCU ID.
                showSearchSCU(true, isType, titleSearch);
                break;
            case "SearchSensorDiagram":
                // Argument order matches showSensorDiagram: isType, idSearch, titleSearch.
                showSensorDiagram(true, isType, idSearch, titleSearch);
                break;
            case "showSearchSmartKey":
                showSearchSmartKey(true, titleSearch);
                break;
            case "showSearchSmartKeyDetail":
                // For smart key detail, isType carries the title. For the smart key list above,
                // titleSearch carries it.
                showSearchSmartKeyDetail(true, isType);
                break;
            case "showSearchCamera":
                showSearchCamera(true);
                break;
            case "showFuncOption":
                // idSearch supplies the title and listCalculation supplies the items.
                showFuncOption(true, listCalculation, idSearch);
                break;
            case "showCalResistor":
                showCalResistor(true, isType, titleSearch);
                break;
            case "showCalLED":
                showCalLED(true, isType, titleSearch);
                break;
            case "showFuncAdjustSensor":
                showFuncAdjustSensor(true, isType, titleSearch);
                break;
            // This case matches only this exact key string, so callers must send it spelled as
            // written here.
            case "showFuncshowFuncRegulating":
                showFuncRegulating(true, isType);
                break;
            case "showFuncRUIP":
                // The three FuncRUIP tools take their meter value from titleSearch.
                showFuncRUIP(true, titleSearch);
                break;
            case "showFuncRUIP1":
                showFuncRUIP1(true, titleSearch);
                break;
            case "showFuncRUIP2":
                showFuncRUIP2(true, titleSearch);
                break;
            case "showCalTransistor":
                showFuncTransistor(true);
                break;
            case "showCalResistor3":
                showCalResistor3(true, titleSearch);
                break;
        }
    }

    /**
     * Closes every visible overlay through its own show method with false, so each child is
     * cleared and animated out. It then forces all frames to GONE after 300 ms. Hidden frames are
     * skipped, so their children are not cleared again.
     */
    public void BackAllLayout() {
        if (frmFuncTransistor.getVisibility() == VISIBLE) {
            showFuncTransistor(false);
        }
        if (frmFuncRUIP.getVisibility() == VISIBLE) {
            showFuncRUIP(false, "");
        }
        if (frmFuncRUIP1.getVisibility() == VISIBLE) {
            showFuncRUIP1(false, "");
        }
        if (frmFuncRUIP2.getVisibility() == VISIBLE) {
            showFuncRUIP2(false, "");
        }
        if (frmFuncResistor3.getVisibility() == VISIBLE) {
            showCalResistor3(false, "");
        }
        if (frmFuncResistor.getVisibility() == VISIBLE) {
            showCalResistor(false, "", "");
        }
        if (frmFuncLED.getVisibility() == VISIBLE) {
            showCalLED(false, "", "");
        }
        if (frmFuncAdjustSensor.getVisibility() == VISIBLE) {
            showFuncAdjustSensor(false, "", "");
        }
        if (frmFuncRegulating.getVisibility() == VISIBLE) {
            showFuncRegulating(false, "");
        }
        if (frmFuncOption.getVisibility() == VISIBLE) {
            showFuncOption(false, null, "");
        }
        if (layoutSearchSmartKeyDetail.getVisibility() == VISIBLE) {
            showSearchSmartKeyDetail(false, "");
        }
        if (layoutSearchSmartKey.getVisibility() == VISIBLE) {
            showSearchSmartKey(false, "");
        }
        if (layoutSearchCamera.getVisibility() == VISIBLE) {
            showSearchCamera(false);
        }

        if (layoutSearchECM.getVisibility() == VISIBLE) {
            showSearchECM(false, null, "");
        }
        if (layoutSearchSCU.getVisibility() == VISIBLE) {
            showSearchSCU(false,  "", "");
        }
        if (layoutSearchImage.getVisibility() == VISIBLE) {
            showSearchImage("", false, null, "", "","");
        }
        if (layoutSensorDiagram.getVisibility() == VISIBLE) {
            showSensorDiagram(false, "", "","");
        }
        if (layoutSearchFindFault.getVisibility() == VISIBLE) {
            showSearchFindFault(false, null, "", "","");
        }
        if (layoutSearchSystem.getVisibility() == VISIBLE) {
            showSearchSystem(false, "", "", "");
        }
        if (layoutDocumentDetail.getVisibility() == VISIBLE) {
            showMainDocumentDetail(false, "", "");
        }
        if (layoutListVehicle.getVisibility() == VISIBLE) {
            showListVehicle(false, "", "", "");
        }
        if (layoutDocument.getVisibility() == VISIBLE) {
            showMainDocument(false,  "");
        }

        // Fires once the 300 ms used by the hide animations has elapsed. It sets every frame to
        // GONE whether or not it was visible, so none is left in a partly animated state.
        Utils.funcCountDown(300L, new CountDowntTimer() {
            @Override
            public void OnTick() {

            }

            @Override
            public void OnFinish() {
                layoutDocument.setVisibility(GONE);
                layoutListVehicle.setVisibility(GONE);
                layoutDocumentDetail.setVisibility(GONE);
                layoutSearchSystem.setVisibility(GONE);
                layoutSearchFindFault.setVisibility(GONE);
                layoutSearchImage.setVisibility(GONE);
                layoutSensorDiagram.setVisibility(GONE);
                layoutSearchECM.setVisibility(GONE);
                layoutSearchSCU.setVisibility(GONE);
                layoutSearchCamera.setVisibility(GONE);
                layoutSearchSmartKey.setVisibility(GONE);
                layoutSearchSmartKeyDetail.setVisibility(GONE);
                frmFuncOption.setVisibility(GONE);
                frmFuncResistor3.setVisibility(GONE);
                frmFuncResistor.setVisibility(GONE);
                frmFuncLED.setVisibility(GONE);
                frmFuncAdjustSensor.setVisibility(GONE);
                frmFuncRegulating.setVisibility(GONE);
                frmFuncRUIP.setVisibility(GONE);
                frmFuncRUIP1.setVisibility(GONE);
                frmFuncRUIP2.setVisibility(GONE);
                frmFuncTransistor.setVisibility(GONE);
            }
        });
        // Runs right away, before the timer finishes, so the flag is already false when this
        // method returns.
        Config.BackLayoutScan = false;
    }

    /**
     * Closes only the first visible frame in a fixed order: calculator tools, then smart key,
     * camera, SCU, ECM, sensor diagram, image, fault, system, detail, vehicle list and finally the
     * document list. When several frames are visible, the earliest one in this chain closes first,
     * and a later call closes the next.
     */
    public void BackLayout() {
        if (frmFuncTransistor.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: frmFuncTransistor");
            showFuncTransistor(false);
            // false means this call consumed the back action by closing a frame. Each branch sets
            // it before returning.
            Config.BackLayoutScan = false;
            return;
        }
        if (frmFuncRUIP.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: frmFuncRUIP");
            showFuncRUIP(false, "");
            Config.BackLayoutScan = false;
            return;
        }
        if (frmFuncRUIP1.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: frmFuncRUIP1");
            showFuncRUIP1(false, "");
            Config.BackLayoutScan = false;
            return;
        }
        if (frmFuncRUIP2.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: frmFuncRUIP2");
            showFuncRUIP2(false, "");
            Config.BackLayoutScan = false;
            return;
        }
        if (frmFuncResistor3.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: frmFuncResistor3");
            showCalResistor3(false, "");
            Config.BackLayoutScan = false;
            return;
        }
        if (frmFuncResistor.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: frmFuncResistor");
            showCalResistor(false, "", "");
            Config.BackLayoutScan = false;
            return;
        }
        if (frmFuncLED.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: frmFuncLED");
            showCalLED(false, "", "");
            Config.BackLayoutScan = false;
            return;
        }
        if (frmFuncAdjustSensor.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: frmFuncAdjustSensor");
            showFuncAdjustSensor(false, "", "");
            Config.BackLayoutScan = false;
            return;
        }
        if (frmFuncRegulating.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: frmFuncRegulating");
            showFuncRegulating(false, "");
            Config.BackLayoutScan = false;
            return;
        }
        if (frmFuncOption.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: frmFuncOption");
            showFuncOption(false, null, "");
            Config.BackLayoutScan = false;
            return;
        }
        if (layoutSearchSmartKeyDetail.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: layoutSearchSmartKeyDetail");
            showSearchSmartKeyDetail(false, "");
            Config.BackLayoutScan = false;
            return;
        }
        if (layoutSearchSmartKey.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: layoutSearchSmartKey");
            showSearchSmartKey(false, "");
            Config.BackLayoutScan = false;
            return;
        }
        if (layoutSearchCamera.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: layoutSearchCamera");
            showSearchCamera(false);
            Config.BackLayoutScan = false;
            return;
        }

        if (layoutSearchSCU.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: layoutSearchECM");
            showSearchSCU(false, "","");
            Config.BackLayoutScan = false;
            return;
        }
        if (layoutSearchECM.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: layoutSearchECM");
            showSearchECM(false, null, "");
            Config.BackLayoutScan = false;
            return;
        }

        if (layoutSensorDiagram.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: layoutSensorDiagram");
            showSensorDiagram(false, "","", "");
            Config.BackLayoutScan = false;
            return;
        }
        if (layoutSearchImage.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: layoutSearchImage");
            showSearchImage("",false, null, "", "","");
            Config.BackLayoutScan = false;
            return;
        }
        if (layoutSearchFindFault.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: layoutSearchFindFault");
            showSearchFindFault(false, null, "", "","");
            Config.BackLayoutScan = false;
            return;
        }
        if (layoutSearchSystem.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: layoutSearchSystem");
            showSearchSystem(false, "", "", "");
            Config.BackLayoutScan = false;
            return;
        }
        if (layoutDocumentDetail.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: layoutDocumentDetail");
            showMainDocumentDetail(false, "", "");
            Config.BackLayoutScan = false;
            return;
        }
        if (layoutListVehicle.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: layoutListVehicle");
            showListVehicle(false, "", "", "");
            Config.BackLayoutScan = false;
            return;
        }
        if (layoutDocument.getVisibility() == VISIBLE) {
            Log.e(TAG, "onBackPressed: layoutDocument");
            showMainDocument(false, "");
            Config.BackLayoutScan = false;
            return;
        }

        // Reached only when none of the frames is visible. The flag then signals that this view
        // had nothing left to close.
        Config.BackLayoutScan = true;
    }

    /**
     * onClick ignores every id. It exists so that taps on the root and on frameMain are consumed,
     * because both registered this listener in initView.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.frameMain:
                return;
        }
    }

    /**
     * Rebuilds the menu grid with 4 columns when the flag is true and 3 when it is false. Each
     * time it creates a fresh adapter over the same lDetailDetail list. It then forwards the flag
     * to the document list, the vehicle list and the option list, but only to those already
     * created. A child created later does not receive this call.
     */
    public void changeHideManu(boolean isHideManu) {
        if (isHideManu) {
            listMenu.setHasFixedSize(false);
            listMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // The adapter gets the shared entry list, a base address for the icons and this view
            // as its CallBackDetail, so taps come back to callbackDetail.
            adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, "http://vendor-icons.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/", this);
            listMenu.setAdapter(adapter);
            adapter.changeData(lDetailDetail, "999");
        } else {
            listMenu.setHasFixedSize(false);
            listMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
            adapter = new DetailVehicleSortAdapter(lDetailDetail, activity, "http://vendor-icons.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/", this);
            listMenu.setAdapter(adapter);
            adapter.changeData(lDetailDetail, "999");
        }
        // Null checks are needed because these children exist only after their show method has run
        // once.
        if (viewMainDocument != null) {
            viewMainDocument.changeHideManu(isHideManu);
        }
        if (viewMotodataListVehicle != null) {
            viewMotodataListVehicle.changeHideManu(isHideManu);
        }
        if (funcOption != null) {
            funcOption.changeHideManu(isHideManu);
        }
    }

    /**
     * Handles a tap on a main menu entry. A beep plays first for every tap, including an unmatched
     * oP. Values 0 to 2 set the mode and open the document list with that mode. Value 3 sets
     * "VIDEO" and goes straight to the detail page. Value 4 opens the manual PDF. Other oP values
     * only beep. idSearch, idSearchTypePuble, donVi and itemUnit are not read.
     */
    @Override
    public void callbackDetail(int oP, String idSearch, String idType, String idSearchTypePuble, String keySearch, int donVi, int itemUnit) {
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        if (oP == 0) {
            // isDocument must be set before the list opens, so a later NextLayout or detail call
            // sees the mode of this tap.
            isDocument = "SEARCH";
            showMainDocument(true,  "SEARCH");
        } else if (oP == 1) {
            isDocument = "DOCUMENT";
            showMainDocument(true,  "DOCUMENT");
        } else if (oP == 2) {
            isDocument = "FUNCTION";
            showMainDocument(true, "FUNCTION");
        } else if (oP == 3) {
            isDocument = "VIDEO";
            // Skips the document list. keySearch and idType from the adapter become the detail
            // page's keySearch and keySeachFull, and the mode "VIDEO" reaches
            // DocumentDetail.initData through isDocument.
            showMainDocumentDetail(true, keySearch, idType);
        } else if (oP == 4) {
            String urlPDF = "";

            // Only the exact code "vi" selects the first manual. Any other language gets the
            // second one.
            if (Config.language.equals("vi")) {
                urlPDF = "https://vendor-docs.example/Download/HDSD_MotoScan_TAB.pdf";
            } else {
                urlPDF = "https://vendor-docs.example/Download/HDSD_MotoScan_TAB_E.pdf";
            }
            // The PDF opens through the activity rather than an overlay frame here, so BackLayout
            // and BackAllLayout never close it.
            activity.showPDFView(true, urlPDF);
        }
    }
}
