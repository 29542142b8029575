/*
 * Builds and shows the app's modal dialogs over an Activity: sensor images, text notices with one
 * or two buttons, language and folder pickers, registration and code entry, and resistor results.
 * Most show methods first close the dialog held in the static mDialogShowPublic through
 * isShowDialogShowPublic, then create a new Dialog, store it there, fill its layout and show it
 * unless the activity is finishing. Button handlers typically play a sound, dismiss, then hand
 * control back through the caller's callback. showPopupPublic and showDialogLedResult use local
 * Dialogs instead. Static state also holds the folder grid's paging list and the cable animation's
 * Handler.
 */
package com.vallazo.dtdauto.motoscanphone.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.nmd.utility.DebugLog;
import com.nmd.utility.SharedPreference;
import com.nmd.utility.UtilLibs;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.adapter.DetailVehicleSortAdapter;
import com.vallazo.dtdauto.motoscanphone.adapter.FolderAdapter;
import com.vallazo.dtdauto.motoscanphone.adapter.FolderAdapterGridview;
import com.vallazo.dtdauto.motoscanphone.callback.CallbackPos;
import com.vallazo.dtdauto.motoscanphone.model.DetailVerhicleObject;
import com.vallazo.dtdauto.motoscanphone.model.ForderModel;
import com.vallazo.dtdauto.motoscanphone.model.SensorDiagram;

import java.io.File;
import java.util.ArrayList;

public class UtilDialog {
    /**
     * Dialog tracked by the show methods; each replaces it with a new instance, and the click
     * handlers read this field at click time, so they close whatever instance it holds then.
     */
    public static Dialog mDialogShowPublic;
    /**
     * Page of folder items given to the grid adapter in showPupupFolder; loadMore grows it from
     * the full list the dialog was opened with.
     */
    static ArrayList<ForderModel> lDetailLoadmore = new ArrayList<>();
    /**
     * Set true after the scroll listener schedules loadMore and cleared when loadMore adds a page,
     * so one scroll run schedules at most one page.
     */
    static boolean isLoading = false;
    /**
     * Closes the tracked dialog with the same checks as isShowDialogShowPublic.
     */
    public static void dimissPopup(Activity activity){
        isShowDialogShowPublic(activity);
    }
    /**
     * Shows the sensor popup for idCar: info text and a zoomable image that starts on the sensor's
     * position picture, with two tabs to switch between the position and diagram pictures.
     */
    public static void ShowPopUpSensorInformation(Activity activity, SensorDiagram sensorDiagram, String idCar) {
        isShowDialogShowPublic(activity);
        // A translucent theme with no title bar; every Dialog built in this class uses it.
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_popup_sensor);

        RelativeLayout rlMain = (RelativeLayout) mDialogShowPublic.findViewById(R.id.rlMain);
        RelativeLayout dialog_sensor = (RelativeLayout) mDialogShowPublic.findViewById(R.id.dialog_sensor);

        TextView txt_title = (TextView) mDialogShowPublic.findViewById(R.id.txt_title);
        TextView txt_info = (TextView) mDialogShowPublic.findViewById(R.id.txt_info);
        TextView tvUpdate = (TextView) mDialogShowPublic.findViewById(R.id.tvUpdate);

        PhotoView imgImage = (PhotoView) mDialogShowPublic.findViewById(R.id.imgImage);
        TextView vtTrenxe = (TextView) mDialogShowPublic.findViewById(R.id.vtTrenxe);
        TextView vtTrenSD = (TextView) mDialogShowPublic.findViewById(R.id.vtTrenSD);

        txt_info.setText(sensorDiagram.getInfo1());

        // The value "NONE" means there is no picture: the update notice is shown, and the image is
        // made INVISIBLE, which keeps its space in the layout.
        if (sensorDiagram.getImgPos().equals("NONE")){
            tvUpdate.setVisibility(View.VISIBLE);
            imgImage.setVisibility(View.INVISIBLE);
        }else {
            imgImage.setVisibility(View.VISIBLE);
            tvUpdate.setVisibility(View.GONE);
            // The image address is the fixed icon folder plus idCar, then the image name with
            // .png; the load callback does nothing.
            Utils.loadImageShowLoadding(imgImage, activity, "https://cdn.example/MOTODATA_MOBILE/res/search/icon/iconSensorFromDiagram/" + idCar + "/" + sensorDiagram.getImgPos() + ".png", new Utils.CallbackLoad() {
                @Override
                public void callback(String count) {

                }
            });
        }
        // Tapping vtTrenxe shows the position image (getImgPos), gives vtTrenSD the highlighted
        // style and makes vtTrenxe plain; vtTrenSD does the mirror for the diagram image
        // (getImgDia).
        vtTrenxe.setOnClickListener(v -> {
            Utils.managerOfSound(activity, null, R.raw.beep_01);
            if (sensorDiagram.getImgPos().equals("NONE")){
                imgImage.setVisibility(View.INVISIBLE);
                tvUpdate.setVisibility(View.VISIBLE);
            }else {
                imgImage.setVisibility(View.VISIBLE);
                tvUpdate.setVisibility(View.GONE);
                Utils.loadImageShowLoadding(imgImage, activity, "https://cdn.example/MOTODATA_MOBILE/res/search/icon/iconSensorFromDiagram/" + idCar + "/" + sensorDiagram.getImgPos() + ".png", new Utils.CallbackLoad() {
                    @Override
                    public void callback(String count) {

                    }
                });
            }
            // Highlighted style is the colored border drawable with white text; plain is no
            // background with black text.
            vtTrenSD.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_bg_button_color));
            vtTrenSD.setTextColor(Color.WHITE);

            vtTrenxe.setBackground(null);
            vtTrenxe.setTextColor(Color.BLACK);
        });

        vtTrenSD.setOnClickListener(v -> {
            Utils.managerOfSound(activity, null, R.raw.beep_01);

            // Same "NONE" check as for the position image, applied to the diagram image name.
            if (sensorDiagram.getImgDia().equals("NONE")){
                imgImage.setVisibility(View.INVISIBLE);
                tvUpdate.setVisibility(View.VISIBLE);
            }else {
                imgImage.setVisibility(View.VISIBLE);
                tvUpdate.setVisibility(View.GONE);
                Utils.loadImageShowLoadding(imgImage, activity, "https://cdn.example/MOTODATA_MOBILE/res/search/icon/iconSensorFromDiagram/" + idCar + "/" + sensorDiagram.getImgDia() + ".png", new Utils.CallbackLoad() {
                    @Override
                    public void callback(String count) {

                    }
                });
            }

            vtTrenSD.setBackground(null);
            vtTrenSD.setTextColor(Color.BLACK);

            vtTrenxe.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_bg_button_color));
            vtTrenxe.setTextColor(Color.WHITE);
        });
        // A touch outside the sensor panel closes the dialog
        mDialogShowPublic.getWindow().getDecorView().setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN is tested; touches inside the panel return false, so this listener
            // does not consume them.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Rect dialogBounds = new Rect();
                // getHitRect gives the panel's bounds in its parent's coordinates, which are
                // compared with the touch point as reported to the decor view.
                dialog_sensor.getHitRect(dialogBounds);
                if (!dialogBounds.contains((int)event.getX(),(int) event.getY())){
                    Utils.managerOfSound(activity, null, R.raw.beep_01);
                    mDialogShowPublic.dismiss();
                    return true;
                }
            }
            return false;
        });

        // Showing is skipped while the activity is finishing, so no window is added for an
        // activity that is going away.
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }

    }
    /**
     * Shows a location permission notice whose button closes it and then runs the optional
     * callback; closing it another way, such as with the back key, does not run the callback.
     */
    public static void showPupupLocationPermission(Activity activity, CallBackPublic callBackPublic) {
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_04);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_location_permision);
        TextView btnNext = (TextView) mDialogShowPublic.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_01);
                mDialogShowPublic.dismiss();
                if (callBackPublic != null) {
                    callBackPublic.callback();
                }
            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }

    /**
     * Single-action callback for the one-button dialogs; it runs after the dialog has been
     * dismissed.
     */
    public interface CallBackPublic {
        void callback();
    }

    /**
     * Shows a one-button notice and reads content aloud when a MainActivity instance exists.
     * gravity true centers the text, false left-aligns it. image is a source for Utils.loadImage
     * and an empty string means no picture; content and image must be non-null, since equals is
     * called on both.
     */
    public static void showPupupPublic(Activity activity, boolean gravity, String content, String image, CallBackPublic callBackPublic) {
        if (MainActivity.getInstance() != null) MainActivity.getInstance().speak(content);
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_public_text);
        TextView txtContentAlignTheLeft = (TextView) mDialogShowPublic.findViewById(R.id.txtContentAlignTheLeft);
        TextView txtContentAlignTheCenter = (TextView) mDialogShowPublic.findViewById(R.id.txtContentAlignTheCenter);

        RelativeLayout btnNext = (RelativeLayout) mDialogShowPublic.findViewById(R.id.btnNext);
        RelativeLayout rlImage = (RelativeLayout) mDialogShowPublic.findViewById(R.id.rlImage);

        ImageView imgContent1 = (ImageView) mDialogShowPublic.findViewById(R.id.imgContent1);
        ImageView imgContent2 = (ImageView) mDialogShowPublic.findViewById(R.id.imgContent2);
        View viewMargin = (View) mDialogShowPublic.findViewById(R.id.viewMargin);

        // The notification5 message gets the cable animation instead of a loaded image. The
        // animation keeps running until the dialog's window is removed.
        if (content.equals(activity.getString(R.string.notification5))){
            // imgContent1 is shown beside imgContent2, which is the view the animation loop draws
            // on.
            rlImage.setVisibility(View.VISIBLE);
            imgContent1.setVisibility(View.VISIBLE);
            animDlcConnect(true, imgContent2);
            imgContent2.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stopping goes through the shared handlerImage, so it cancels whatever loop
                    // is pending, including one started for another view.
                    animDlcConnect(false, imgContent2);
                }
            });
            viewMargin.setVisibility(View.GONE);
        }else if (!image.equals("")){
            // Any other non-empty image is loaded into imgContent2 alone, with imgContent1 hidden.
            rlImage.setVisibility(View.VISIBLE);
            imgContent1.setVisibility(View.GONE);
            Utils.loadImage("1", activity, imgContent2, image);
        }else {
            // With no image the picture block is removed and viewMargin is shown in its place.
            rlImage.setVisibility(View.GONE);
            viewMargin.setVisibility(View.VISIBLE);
        }

        if (gravity) {
            txtContentAlignTheLeft.setVisibility(View.GONE);
            txtContentAlignTheCenter.setVisibility(View.VISIBLE);
            txtContentAlignTheCenter.setText(content);
        } else {
            txtContentAlignTheLeft.setVisibility(View.VISIBLE);
            txtContentAlignTheCenter.setVisibility(View.GONE);
            txtContentAlignTheLeft.setText(content);
        }
        btnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (MainActivity.getInstance() != null)
                    MainActivity.getInstance().speak("");
                Utils.managerOfSound(activity, null, R.raw.beep_01);

                // The order is dismiss, callback, then stop the animation; because handlerImage is
                // shared, the stop also cancels any loop the callback itself started.
                mDialogShowPublic.dismiss();

                if (callBackPublic != null) {
                    callBackPublic.callback();
                }
                // Stops the loop started for the notification5 message.
                animDlcConnect(false, imgContent2);
            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }

    /**
     * One Handler for every animDlcConnect call, created lazily with the no-argument constructor,
     * so the first call must come from a thread with a Looper, such as the main thread.
     */
    public static Handler handlerImage;

    /**
     * Runs or stops the cable animation on imageView. Each call first clears every pending post on
     * handlerImage, so a false call stops any running loop, and a true call restarts the sequence
     * from its first frame on the given view.
     */
    public static void animDlcConnect(boolean isRun, ImageView imageView){
        if (handlerImage == null) {
            handlerImage = new Handler();
        }
        if (handlerImage != null) {
            handlerImage.removeCallbacksAndMessages(null);
        }
        if (!isRun) return;
        // The counter lives in a one-element array so the anonymous Runnable can change it.
        final int[] count = {0};
        // Each run advances count from 1 to 4: odd steps show cable_connect_2 and call
        // translateView from 0 to 150, even steps show cable_connect_3 and go from 150 back to 0,
        // with 2000 as the last argument. The first run is posted at once, later ones every 3000
        // ms.
        handlerImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                count[0]++;
                switch (count[0]) {
                    case 1:
                        imageView.setImageResource(R.drawable.cable_connect_2);
                        AnimationView.translateView(imageView, 0, 150,0,0,2000);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.cable_connect_3);
                        AnimationView.translateView(imageView, 150, 0,0,0,2000);
                        break;
                    case 3:
                        imageView.setImageResource(R.drawable.cable_connect_2);
                        AnimationView.translateView(imageView, 0, 150,0,0,2000);
                        break;
                    case 4:
                        imageView.setImageResource(R.drawable.cable_connect_3);
                        AnimationView.translateView(imageView, 150, 0,0,0,2000);
                        break;
                }
                // After step 4 the counter returns to 0, so the next run is step 1; one full cycle
                // is four runs, about 12000 ms.
                if (count[0] == 4) {
                    count[0] = 0;
                }
                // The Runnable reposts itself, so the loop lasts until removeCallbacksAndMessages
                // clears it.
                handlerImage.postDelayed(this, 3000);
            }
        }, 0);
    }

    /**
     * Shows titleRealTime in a one-button dialog; tapping the visible text replaces it with
     * titleErrorRealTime. Unlike showPupupPublic nothing is read aloud.
     */
    public static void showErrorLiveData(Activity activity, boolean gravity, String titleRealTime, String titleErrorRealTime, CallBackPublic callBackPublic) {
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_public_text);
        TextView txtContentAlignTheLeft = (TextView) mDialogShowPublic.findViewById(R.id.txtContentAlignTheLeft);
        TextView txtContentAlignTheCenter = (TextView) mDialogShowPublic.findViewById(R.id.txtContentAlignTheCenter);
        RelativeLayout btnNext = (RelativeLayout) mDialogShowPublic.findViewById(R.id.btnNext);
        if (gravity) {
            txtContentAlignTheLeft.setVisibility(View.GONE);
            txtContentAlignTheCenter.setVisibility(View.VISIBLE);
            txtContentAlignTheCenter.setText(titleRealTime);
        } else {
            txtContentAlignTheLeft.setVisibility(View.VISIBLE);
            txtContentAlignTheCenter.setVisibility(View.GONE);
            txtContentAlignTheLeft.setText(titleRealTime);
        }

        // Both text views get a listener, but only the one chosen by gravity is visible and can be
        // tapped.
        txtContentAlignTheCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                txtContentAlignTheCenter.setText(titleErrorRealTime);
            }
        });

        txtContentAlignTheLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                txtContentAlignTheLeft.setText(titleErrorRealTime);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                mDialogShowPublic.dismiss();
                if (callBackPublic != null) {
                    callBackPublic.callback();
                }
            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }

    /**
     * Shows a three-column grid of languages; picking one stores and applies it, closes the dialog
     * and runs callBackPublic, which has no null check and so must be given.
     */
    public static void showPupupLanguage(Activity activity, CallBackPublic callBackPublic) {
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_language);

        RecyclerView rvData = (RecyclerView) mDialogShowPublic.findViewById(R.id.listView);
        ArrayList<DetailVerhicleObject> list = new ArrayList<>();
        // arrLanguageID and arrLanguageImage are read by the same index as arrLanguageName, so
        // they must be at least as long. Entries with an empty ID are skipped, so list positions
        // need not match Config indexes.
        for (int i = 0; i < Config.arrLanguageName.length; i++) {
            if (!Config.arrLanguageID[i].equals("")) {
                DetailVerhicleObject detailVerhicleObject = new DetailVerhicleObject();
                // The image field holds the file name with .png appended; the adapter receives it
                // together with its base address.
                detailVerhicleObject.setExt(Config.arrLanguageImage[i] + ".png");
                detailVerhicleObject.setName(Config.arrLanguageName[i]);
                detailVerhicleObject.setTypeOp(Config.arrLanguageName[i]);
                detailVerhicleObject.setIdCar(Config.arrLanguageID[i]);
                list.add(detailVerhicleObject);
            }
        }
        rvData.setHasFixedSize(false);
        rvData.setLayoutManager(new GridLayoutManager(activity,3));
        DetailVehicleSortAdapter sortAdapter =
                new DetailVehicleSortAdapter(list, activity, "https://cdn.example/MOTOSCAN_TAB/listVehicle/icon/iconMain/", new DetailVehicleSortAdapter.CallBackDetail() {
            @Override
            public void callbackDetail(int position, String name, String opName, String id, String imgUrl, int typeSupport, int dtcSupport) {
                // position indexes the filtered list, so the ID comes from list rather than from
                // Config; it is saved first, then applied through ContextWrapper.setLanguage.
                SharedPreference.set(activity, Config.Keys.LANGUAGE, list.get(position).getIdCar());
                ContextWrapper.setLanguage(activity, list.get(position).getIdCar());
                mDialogShowPublic.dismiss();
                callBackPublic.callback();
            }
        });
        rvData.setAdapter(sortAdapter);

        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }
    // lấy ảnh thư mục 1
    public static void showPupupFolder1(Activity activity, ArrayList<ForderModel> lDetail, CallbackPos callbackPos) {
        // Shows folder images in a three-column grid, with the folder_1 message when lDetail is
        // empty. Picking an item closes the dialog and passes its index to callbackPos; rlMain and
        // tvNext only close it.
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_folder);
        RecyclerView rvData = (RecyclerView) mDialogShowPublic.findViewById(R.id.lvData);
        TextView tvNotification = (TextView) mDialogShowPublic.findViewById(R.id.tvNotification);
        RelativeLayout rlMain = (RelativeLayout) mDialogShowPublic.findViewById(R.id.rlMain);
        TextView tvNext = (TextView) mDialogShowPublic.findViewById(R.id.tvNext);
        if (lDetail.size() == 0) {
            tvNotification.setText(activity.getString(R.string.folder_1));
        } else {
            tvNotification.setText("");
        }

        rvData.setHasFixedSize(false);
        rvData.setLayoutManager(new GridLayoutManager(activity, 3));
        FolderAdapterGridview adapter = new FolderAdapterGridview(activity, lDetail, new FolderAdapterGridview.CallBackDetail() {
            @Override
            public void callbackDetail(ForderModel forderModel, int i) {
                mDialogShowPublic.dismiss();
                callbackPos.nextPos(i);
            }
        });
        rvData.setAdapter(adapter);
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                mDialogShowPublic.dismiss();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                mDialogShowPublic.dismiss();
            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }
    // lấy ảnh
    public static void showPupupFolder(Activity activity, ArrayList<ForderModel> lDetail, boolean isType, ImageView imgContent, ImageView imgAddAvatar) {
        // Shows lDetail either as a paged three-column avatar picker (isType true) or as a
        // one-per-row list that opens the chosen file (isType false). The empty-list message works
        // as in showPupupFolder1.
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_folder);
        RecyclerView rvData = (RecyclerView) mDialogShowPublic.findViewById(R.id.lvData);
        TextView tvNotification = (TextView) mDialogShowPublic.findViewById(R.id.tvNotification);
        RelativeLayout rlMain = (RelativeLayout) mDialogShowPublic.findViewById(R.id.rlMain);
        TextView tvNext = (TextView) mDialogShowPublic.findViewById(R.id.tvNext);
        if (lDetail.size() == 0) {
            tvNotification.setText(activity.getString(R.string.folder_1));
        } else {
            tvNotification.setText("");
        }
        // The paged list and the loading flag are static, so they are reset before each grid
        // dialog fills the list again.
        lDetailLoadmore.clear();
        isLoading = false;
        if (isType) {
            rvData.setHasFixedSize(false);
            rvData.setLayoutManager(new GridLayoutManager(activity, 3));
            // With fewer than 10 items, the whole list is copied as the page, and loadMore
            // finds nothing left to add. Otherwise the first 10 items are copied.
            if (lDetail.size() < 10) lDetailLoadmore.addAll(lDetail);
            else {
                for (int i = 0; i < 10; i++) {
                    lDetailLoadmore.add(lDetail.get(i));
                }
            }


            FolderAdapterGridview adapter = new FolderAdapterGridview(activity, lDetailLoadmore, new FolderAdapterGridview.CallBackDetail() {
                @Override
                public void callbackDetail(ForderModel forderModel, int i) {
                    // Picking an image sets its bitmap on imgContent, hides imgAddAvatar and saves
                    // path plus name under BITMAP_AVATAR before closing.
                    Utils.setImageAvatar(forderModel.getBitmap(), imgContent);
                    imgAddAvatar.setVisibility(View.GONE);
                    SharedPreference.set(activity, Config.Keys.BITMAP_AVATAR, forderModel.getPath() + forderModel.getName());
                    mDialogShowPublic.dismiss();
                }
            });
            rvData.setAdapter(adapter);

            // Asks for the next page when the last item of the current page becomes fully visible.
            rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The cast holds because GridLayoutManager extends LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (isLoading) return;
                    // Example: with 10 items shown, reaching position 9 triggers loadMore. Setting
                    // isLoading after the call is enough because loadMore only posts its work 1000
                    // ms later.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == lDetailLoadmore.size() - 1) {
                        loadMore(lDetail, adapter);
                        isLoading = true;

                    }
                }
            });
        } else {
            // List mode: tapping an item opens path plus name through ScreenShot.openScreenshot
            // and closes the dialog.
            rvData.setHasFixedSize(false);
            rvData.setLayoutManager(new LinearLayoutManager(activity));
            rvData.setAdapter(new FolderAdapter(activity, lDetail, new FolderAdapter.CallBackDetail() {
                @Override
                public void callbackDetail(ForderModel forderModel) {
                    File file = new File(forderModel.getPath() + forderModel.getName());
                    ScreenShot.openScreenshot(activity, file);
                    mDialogShowPublic.dismiss();
                }
            }));
        }
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                mDialogShowPublic.dismiss();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                mDialogShowPublic.dismiss();
            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }

    /**
     * Adds the next page to lDetailLoadmore 1000 ms later, on a Handler for the calling thread. It
     * drops the page's last item and notifies its removal, then copies from lDetail starting at
     * that same index, so the dropped item comes back. Example with 25 items: 10 shown, removal
     * leaves 9, indexes 9 to 19 are added giving 20; next call drops to 19 and adds 19 to 24,
     * giving 25.
     */
    public static void loadMore(ArrayList<ForderModel> lDetail, FolderAdapterGridview adapter) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once every item is shown this block is skipped and isLoading stays true, so the
                // scroll listener stops asking for more.
                if (lDetailLoadmore.size() < lDetail.size()) {
                    lDetailLoadmore.remove(lDetailLoadmore.size() - 1);
                    int scrollPosition = lDetailLoadmore.size();
                    adapter.notifyItemRemoved(scrollPosition);
                    int nextLimit = scrollPosition + 10;
                    // nextLimit is the last index to copy, capped at lDetail.size() - 1; the loop
                    // copies indexes scrollPosition through nextLimit inclusive.
                    if (nextLimit >= lDetail.size()) nextLimit = lDetail.size() - 1;
                    while (scrollPosition - 1 < nextLimit) {
                        Log.e("TAG", "run: " + (scrollPosition));
                        lDetailLoadmore.add(lDetail.get(scrollPosition));
                        scrollPosition++;
                    }
                    // changeData hands the grown list to the adapter; the earlier
                    // notifyItemRemoved covers only the dropped item.
                    adapter.changeData(lDetailLoadmore);
                    isLoading = false;
                }
            }
        }, 1000);
    }


    /**
     * Shows a titled one-button message; the button closes it and runs the optional callback.
     */
    public static void showPupupYamaha(Activity activity, String title, String content, CallBackPublic callBackPublic) {
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_yamaha);
        RelativeLayout btn = (RelativeLayout) mDialogShowPublic.findViewById(R.id.btnNext);
        TextView txtTitle = (TextView) mDialogShowPublic.findViewById(R.id.txtTitle);
        TextView txtContent = (TextView) mDialogShowPublic.findViewById(R.id.txtContent);
        txtTitle.setText(title);
        txtContent.setText(content);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                mDialogShowPublic.dismiss();

                if (callBackPublic != null) {
                    callBackPublic.callback();
                }
            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }

    /**
     * Two-action callback: next for the forward button, prev for the back button, each run after
     * the dialog is dismissed.
     */
    public interface CallBackPublicTwoButton {
        void next();
        void prev();
    }

    /**
     * Shows a warning with a blinking icon and reads title plus content aloud.
     * MainActivity.getInstance() is used without a null check here, so an instance must exist. The
     * warning sound and speech start before any earlier dialog is closed.
     */
    public static void showPupupHideImageText(Activity activity, String title, String content, CallBackPublicTwoButton callBackPublic) {
        MainActivity.getInstance().speak(title+content);
        Utils.managerOfSound(activity, null, R.raw.raw_warning);
        isShowDialogShowPublic(activity);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_public_img_text);
        RelativeLayout btnNext = (RelativeLayout) mDialogShowPublic.findViewById(R.id.btnNext);
        RelativeLayout btnPrev = (RelativeLayout) mDialogShowPublic.findViewById(R.id.btnPrev);
        TextView txtTitle = (TextView) mDialogShowPublic.findViewById(R.id.txtTitle);
        TextView txtContent = (TextView) mDialogShowPublic.findViewById(R.id.txtContent);
        ImageView imgIcon = (ImageView) mDialogShowPublic.findViewById(R.id.imgIcon);
        // setAnimation with a freshly loaded animation makes it start when the icon is first
        // drawn.
        imgIcon.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.alpha_infinite));

        txtTitle.setText(title);
        txtContent.setText(content);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_01);
                if (MainActivity.getInstance() != null)
                    MainActivity.getInstance().speak("");
                mDialogShowPublic.dismiss();
                if (callBackPublic != null) {
                    callBackPublic.next();
                }
            }
        });
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_01);

                if (MainActivity.getInstance() != null)
                    MainActivity.getInstance().speak("");

                mDialogShowPublic.dismiss();

                if (callBackPublic != null) {
                    callBackPublic.prev();
                }
            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }

    /**
     * Shows the activation details as text; the button closes the dialog and runs callBackPublic,
     * which is called without a null check.
     */
    public static void showPupupActiveInfo(Activity activity, String name, String company, String phone, String email, String address, String product, CallBackPublic callBackPublic) {
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_active_info);

        TextView tvName = (TextView) mDialogShowPublic.findViewById(R.id.tvName);
        TextView tvPhone = (TextView) mDialogShowPublic.findViewById(R.id.tvPhone);
        TextView tvCompany = (TextView) mDialogShowPublic.findViewById(R.id.tvCompany);
        TextView tvAddress = (TextView) mDialogShowPublic.findViewById(R.id.tvAddress);
        TextView tvEmail = (TextView) mDialogShowPublic.findViewById(R.id.tvEmail);
        TextView tvProduct = (TextView) mDialogShowPublic.findViewById(R.id.tvProduct);

        tvName.setText(name);
        tvPhone.setText(phone);
        tvCompany.setText(company);
        tvAddress.setText(address);
        tvEmail.setText(email);
        tvProduct.setText(product);

        TextView tvNext = (TextView) mDialogShowPublic.findViewById(R.id.btnNext);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                mDialogShowPublic.dismiss();
                callBackPublic.callback();
            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }

    /**
     * Receives the registration fields, plus the open dialog and its progress bar, when the form
     * is submitted.
     */
    public interface Register {
        void SenMail(String name, String company, String phone, String email, String address, String product, Dialog dialog, ProgressBar progressBar);
    }

    /**
     * Registration in two stages: an agreement step with the checkbox cbdongy, then the form
     * lnRegister. Declining at the first stage finishes the activity.
     */
    public static void showPupupRegister(Activity activity, Register register) {
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_register);

        EditText edtFullName = (EditText) mDialogShowPublic.findViewById(R.id.edtfullName);
        EditText edtCopany = (EditText) mDialogShowPublic.findViewById(R.id.edtCopany);
        EditText edtPhone = (EditText) mDialogShowPublic.findViewById(R.id.edtPhone);
        EditText edtEmail = (EditText) mDialogShowPublic.findViewById(R.id.edtEmail);
        EditText edtContent = (EditText) mDialogShowPublic.findViewById(R.id.edtContent);
        EditText edtProduct = (EditText) mDialogShowPublic.findViewById(R.id.edtProduct);
        RelativeLayout rlDangky = (RelativeLayout) mDialogShowPublic.findViewById(R.id.rlDangky);
        RelativeLayout rlProxy = (RelativeLayout) mDialogShowPublic.findViewById(R.id.rlProxy);

        ProgressBar progressBar = (ProgressBar) mDialogShowPublic.findViewById(R.id.progressBar);
        RelativeLayout rlyes = (RelativeLayout) mDialogShowPublic.findViewById(R.id.rlyes);
        TextView tvYes = (TextView) mDialogShowPublic.findViewById(R.id.tvYes);
        LinearLayout lnRegister = (LinearLayout) mDialogShowPublic.findViewById(R.id.lnRegister);

        CheckBox cbdongy = (CheckBox) mDialogShowPublic.findViewById(R.id.cbdongy);
        // The confirm label follows the checkbox: unchecked shows btn_dimiss in black on white,
        // checked shows btn_access in white on the colored background.
        cbdongy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                if (cbdongy.isChecked() == false) {
                    tvYes.setBackgroundResource(R.drawable.border_bg_button_white);
                    tvYes.setText(activity.getString(R.string.btn_dimiss));
                    tvYes.setTextColor(Color.parseColor("#000000"));
                } else {
                    tvYes.setBackgroundResource(R.drawable.border_bg_button_color);
                    tvYes.setText(activity.getString(R.string.btn_access));
                    tvYes.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });

        rlyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                // Agreed: swap rlProxy for the form, make each field focusable by touch and open
                // the keyboard on the name field. Not agreed: close the dialog and finish the
                // activity.
                if (cbdongy.isChecked() == true) {
                    lnRegister.setVisibility(View.VISIBLE);
                    rlProxy.setVisibility(View.GONE);
                    edtFullName.setFocusableInTouchMode(true);
                    UtilLibs.showKeybroad(activity, edtFullName);
                    edtCopany.setFocusableInTouchMode(true);
                    edtPhone.setFocusableInTouchMode(true);
                    edtEmail.setFocusableInTouchMode(true);
                    edtContent.setFocusableInTouchMode(true);
                    edtProduct.setFocusableInTouchMode(true);
                } else {
                    mDialogShowPublic.dismiss();
                    activity.finish();
                }
            }
        });

        rlDangky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_01);
                DebugLog.loge("click");
                // Name, phone and content are required; company, email and product may be empty.
                // edtContent's text goes into the address parameter of SenMail.
                if (!edtFullName.getText().toString().equals("") && !edtPhone.getText().toString().equals("") && !edtContent.getText().toString().equals("")) {
                    register.SenMail(edtFullName.getText().toString(),
                            edtCopany.getText().toString(), edtPhone.getText().toString(), edtEmail.getText().toString(),
                            edtContent.getText().toString(), edtProduct.getText().toString(), mDialogShowPublic, progressBar);
                    // The progress bar is shown after SenMail returns; this handler never closes
                    // the dialog itself.
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    // Each required field gets the red border when empty and border_w when filled,
                    // so a corrected field loses its mark on the next try.
                    if (edtFullName.getText().toString().equals("")) {
                        edtFullName.setBackgroundResource(R.drawable.border_red_tran);
                    } else
                        edtFullName.setBackgroundResource(R.drawable.border_w);
                    if (edtPhone.getText().toString().equals("")) {
                        edtPhone.setBackgroundResource(R.drawable.border_red_tran);
                    } else
                        edtPhone.setBackgroundResource(R.drawable.border_w);
                    if (edtContent.getText().toString().equals("")) {
                        edtContent.setBackgroundResource(R.drawable.border_red_tran);
                    } else
                        edtContent.setBackgroundResource(R.drawable.border_w);
                }
            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }

    }

    /**
     * Receives the trimmed code with the progress bar and dialog when a non-empty code is
     * submitted.
     */
    public interface Verification {
        void verification(String login, ProgressBar progressBar, Dialog dialog);
    }

    /**
     * Asks for a code; an empty entry gets a red border, otherwise the code goes to verification
     * and the progress bar appears. This handler never closes the dialog.
     */
    public static void showPupupVerification(Activity activity, Verification verification) {
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_verification);
        EditText edtCode = (EditText) mDialogShowPublic.findViewById(R.id.edtCode);
        RelativeLayout rlDangky = (RelativeLayout) mDialogShowPublic.findViewById(R.id.rlDangky);
        ProgressBar progressBar = (ProgressBar) mDialogShowPublic.findViewById(R.id.progressBar);

        rlDangky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                DebugLog.loge("click");
                // Trimming makes a code of only spaces count as empty.
                String loin = edtCode.getText().toString().trim();
                if (loin.equals("")) {
                    edtCode.setBackgroundResource(R.drawable.border_red_tran);
                } else {
                    verification.verification(
                            loin, progressBar, mDialogShowPublic);
                    progressBar.setVisibility(View.VISIBLE);
                }

            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }


    /**
     * Two-button notice with caller-supplied labels strPrev and strNext, read aloud when
     * MainActivity exists; each button stops speech, closes the dialog and runs its callback.
     */
    public static void showPupupPublicTwoButton(Activity activity, boolean gravity, String content, String strPrev, String strNext, CallBackPublicTwoButton callBack) {
        if (MainActivity.getInstance() != null) MainActivity.getInstance().speak(content);
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_public_text_2_btn);
        TextView txtContentAlignTheLeft = (TextView) mDialogShowPublic.findViewById(R.id.txtContentAlignTheLeft);
        TextView txtContentAlignTheCenter = (TextView) mDialogShowPublic.findViewById(R.id.txtContentAlignTheCenter);
        RelativeLayout btnNext = (RelativeLayout) mDialogShowPublic.findViewById(R.id.btnNext);
        RelativeLayout btnPrev = (RelativeLayout) mDialogShowPublic.findViewById(R.id.btnPrev);
        TextView tvPrev = (TextView) mDialogShowPublic.findViewById(R.id.tvPrev);
        tvPrev.setText(strPrev);
        TextView tvNext = (TextView) mDialogShowPublic.findViewById(R.id.tvNext);
        tvNext.setText(strNext);
        if (gravity) {
            txtContentAlignTheLeft.setVisibility(View.GONE);
            txtContentAlignTheCenter.setVisibility(View.VISIBLE);
            txtContentAlignTheCenter.setText(content);
        } else {
            txtContentAlignTheLeft.setVisibility(View.VISIBLE);
            txtContentAlignTheCenter.setVisibility(View.GONE);
            txtContentAlignTheLeft.setText(content);
        }
        btnPrev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                if (MainActivity.getInstance() != null)
                    MainActivity.getInstance().speak("");
                mDialogShowPublic.dismiss();

                if (callBack != null) {
                    callBack.prev();
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                if (MainActivity.getInstance() != null)
                    MainActivity.getInstance().speak("");
                mDialogShowPublic.dismiss();
                if (callBack != null) {
                    callBack.next();
                }
            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }


    /**
     * Callbacks for showPopupPublic: exit for the back button, next after the text step.
     */
    public interface OnPopupPublic {
        void exit();
        void next();
    }

    /**
     * Two-step camera notice in a local Dialog: it is not stored in mDialogShowPublic, so
     * isShowDialogShowPublic will not close it, and setCancelable(false) keeps the back key from
     * closing it.
     */
    public static void showPopupPublic(Activity activity, String content, OnPopupPublic callback) {
        if (MainActivity.getInstance() != null) MainActivity.getInstance().speak(content);

        Dialog mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setContentView(R.layout.dialog_cameraimg);
        mDialog.setCancelable(false);
        TextView tvPublic = (TextView) mDialog.findViewById(R.id.tvPublic);
        TextView tvImage = (TextView) mDialog.findViewById(R.id.tvImage);
        PhotoView imgImage = (PhotoView) mDialog.findViewById(R.id.imgImage);

        imgImage.setImageResource(R.drawable.camera1);
        // The text is set now but stays hidden until the first Next tap.
        tvPublic.setVisibility(View.GONE);
        tvPublic.setText(content);
        mDialog.setCancelable(false);


        RelativeLayout btnNext = (RelativeLayout) mDialog.findViewById(R.id.btnNext);
        RelativeLayout btnPrev = (RelativeLayout) mDialog.findViewById(R.id.btnPrev);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                if (MainActivity.getInstance() != null)
                    MainActivity.getInstance().speak("");

                // The first Next tap swaps the camera picture and its caption for the text; the
                // second closes the dialog and calls next. Prev closes and calls exit at either
                // step.
                if (tvPublic.getVisibility() == View.GONE) {
                    tvPublic.setVisibility(View.VISIBLE);
                    imgImage.setVisibility(View.GONE);
                    tvImage.setVisibility(View.GONE);
                } else {
                    mDialog.dismiss();
                    if (callback != null) {
                        callback.next();
                    }
                }
            }
        });
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                if (MainActivity.getInstance() != null)
                    MainActivity.getInstance().speak("");
                mDialog.dismiss();
                if (callback != null) {
                    callback.exit();
                }
            }
        });

        if (!mDialog.isShowing() && !activity.isFinishing()) {
            mDialog.show();
        }
    }


    /**
     * Closes the tracked dialog if it exists, is showing and the activity is not finishing.
     * IllegalArgumentException from dismiss is logged, and any other Exception is caught and
     * logged, so callers go on to build the next dialog.
     */
    public static void isShowDialogShowPublic(Activity activity) {
        try {
            if (mDialogShowPublic == null)
                return;
            if (!activity.isFinishing() && mDialogShowPublic.isShowing())
                try {
                    mDialogShowPublic.dismiss();
                } catch (IllegalArgumentException e) {
                    Log.e("TAG", "showPupupPublicTwoButton: ");
                }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Shows resistor results in a local, non-cancelable Dialog. resistanceValue_16 must parse as a
     * float, or parseFloat throws before anything is shown. rlImg2 appears whenever
     * resistanceValue_152 is non-empty, but is filled only when Utils.isNumeric accepts it.
     */
    public static void showDialogLedResult(Activity activity, String resistorNumber, String resistanceValue_32, String resistanceValue_16,
                                           String resistanceValue_152, String poweValue_14, String background, int source) {
        final Dialog mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setContentView(R.layout.dialog_led_result);
        mDialog.setCancelable(false);

        TextView tvR = (TextView) mDialog.findViewById(R.id.tvR);
        TextView tvtitle1 = (TextView) mDialog.findViewById(R.id.tvtitle1);
        TextView tvTitle = (TextView) mDialog.findViewById(R.id.tvTitle);

        tvtitle1.setText(activity.getString(R.string.resistor11) + resistorNumber);

        RelativeLayout rlImg1 = (RelativeLayout) mDialog.findViewById(R.id.rlImg1);
        ImageView img1 = (ImageView) mDialog.findViewById(R.id.img1);
        TextView tvImg1 = (TextView) mDialog.findViewById(R.id.tvImg1);

        RelativeLayout rlImg2 = (RelativeLayout) mDialog.findViewById(R.id.rlImg2);
        RelativeLayout rlMain = (RelativeLayout) mDialog.findViewById(R.id.rlMain);
        ImageView img2 = (ImageView) mDialog.findViewById(R.id.img2);
        TextView tvImg2 = (TextView) mDialog.findViewById(R.id.tvImg2);
        rlImg2.setVisibility(resistanceValue_152.equals("") ? View.GONE : View.VISIBLE);
        // Values of 1000 or more are shown in kilo-ohms: 4700 becomes 4.7 and "4.7KΩ", while 470
        // gives "470.0Ω"; %3.1f keeps one decimal.
        float result = Float.parseFloat(resistanceValue_16);
        String resultString;
        if (result >= 1000) {
            result = result / 1000;
            resultString = String.format("%3.1fKΩ", result);
        } else {
            resultString = String.format("%3.1fΩ", result);
        }
        // replace turns a decimal comma, which some default locales print, into a point; tvR shows
        // resistanceValue_32 as given apart from that.
        tvR.setText("R = " + resistanceValue_32.replace(",", ".") + "; P >= " + poweValue_14);
        // The first image row uses background as its power value.
        tvImg1.setText("R = " + resultString.replace(",", ".") + "; P >= " + background);
        img1.setImageResource(source);

        if (Utils.isNumeric(resistanceValue_152)) {
            // Same kilo-ohm scaling for the second value: 1500 gives "1.5KΩ".
            result = Float.parseFloat(resistanceValue_152);
            if (result >= 1000) {
                result = result / 1000;
                resultString = String.format("%3.1fKΩ", result);
            } else {
                resultString = String.format("%3.1fΩ", result);
            }
            tvImg2.setText("R = " + resultString.replace(",", ".") + "; P ≥ " + background);
            img2.setImageResource(source);
        }


        TextView btn = (TextView) mDialog.findViewById(R.id.btnDone);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                mDialog.dismiss();
            }
        });
        // The back key does not close this dialog, so btnDone and a tap on rlMain close it.
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                mDialog.dismiss();
            }
        });

        if (!mDialog.isShowing())
            mDialog.show();
    }


    /**
     * Text notice built from dialog_public_text_scroll, without an image; content is read aloud
     * when MainActivity exists, and the button stops speech, closes and runs the optional
     * callback.
     */
    public static void showPupupPublicScroll(Activity activity, boolean gravity, String content, CallBackPublic callBackPublic) {
        if (MainActivity.getInstance() != null) MainActivity.getInstance().speak(content);
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_public_text_scroll);
        TextView txtContentAlignTheLeft = (TextView) mDialogShowPublic.findViewById(R.id.txtContentAlignTheLeft);
        TextView txtContentAlignTheCenter = (TextView) mDialogShowPublic.findViewById(R.id.txtContentAlignTheCenter);
        RelativeLayout btn = (RelativeLayout) mDialogShowPublic.findViewById(R.id.btnNext);

        if (gravity) {
            txtContentAlignTheLeft.setVisibility(View.GONE);
            txtContentAlignTheCenter.setVisibility(View.VISIBLE);
            txtContentAlignTheCenter.setText(content);
        } else {
            txtContentAlignTheLeft.setVisibility(View.VISIBLE);
            txtContentAlignTheCenter.setVisibility(View.GONE);
            txtContentAlignTheLeft.setText(content);
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                if (MainActivity.getInstance() != null)
                    MainActivity.getInstance().speak("");
                mDialogShowPublic.dismiss();
                if (callBackPublic != null) {
                    callBackPublic.callback();
                }
            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }

    /**
     * Notice with a drawable res: title goes into the text view chosen by gravity, content into
     * txtContent, and title plus content are read aloud when MainActivity exists.
     */
    public static void showPupupPublicIMG(Activity activity, boolean gravity, String title, String content, int res, CallBackPublic callBackPublic) {
        if (MainActivity.getInstance() != null) MainActivity.getInstance().speak(title + content);
        isShowDialogShowPublic(activity);
        Utils.managerOfSound(activity, null, R.raw.beep_01);
        mDialogShowPublic = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mDialogShowPublic.setContentView(R.layout.dialog_public_img);
        TextView txtContentAlignTheLeft = (TextView) mDialogShowPublic.findViewById(R.id.txtContentAlignTheLeft);
        TextView txtContentAlignTheCenter = (TextView) mDialogShowPublic.findViewById(R.id.txtContentAlignTheCenter);
        RelativeLayout btnNext = (RelativeLayout) mDialogShowPublic.findViewById(R.id.btnNext);
        ImageView img = (ImageView) mDialogShowPublic.findViewById(R.id.imgMain);
        TextView txtContent = (TextView) mDialogShowPublic.findViewById(R.id.txtContent);
        txtContent.setText(content);
        img.setImageResource(res);
        if (gravity) {
            txtContentAlignTheLeft.setVisibility(View.GONE);
            txtContentAlignTheCenter.setVisibility(View.VISIBLE);
            txtContentAlignTheCenter.setText(title);
        } else {
            txtContentAlignTheLeft.setVisibility(View.VISIBLE);
            txtContentAlignTheCenter.setVisibility(View.GONE);
            txtContentAlignTheLeft.setText(title);
        }
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.managerOfSound(activity, null, R.raw.beep_04);
                if (MainActivity.getInstance() != null)
                    MainActivity.getInstance().speak("");

                mDialogShowPublic.dismiss();
                if (callBackPublic != null) {
                    callBackPublic.callback();
                }
            }
        });
        if (!mDialogShowPublic.isShowing() && !activity.isFinishing()) {
            mDialogShowPublic.show();
        }
    }

}
