/*
 * Runs a camera scan screen that reads trouble codes from the colors the camera sees and looks
 * each code up on a web service. The constructor inflates and binds the layout, requests camera
 * permission and shows two chained dialogs; confirming the second opens camera 0 in
 * CameraAsyncTask and attaches a CameraColorPickerPreview. Each color that preview reports goes to
 * applyPreviewColor: the first color ColorUtils flags enables Start, and while a scan runs
 * (isStart) samples go to ErrorUtils, whose results fill up to eight code slots. Tapping a slot
 * posts that code and shows the returned text and image tabs. The host should call initData when
 * showing the view and clearData when hiding it.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.search;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.chrisbanes.photoview.PhotoView;
import com.nmd.utility.DebugLog;
import com.nmd.utility.NetworkService;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;
import com.vallazo.dtdauto.motoscanphone.Utils.UtilDialog;
import com.vallazo.dtdauto.motoscanphone.Utils.Utils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera.CameraColorPickerPreview;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera.Cameras;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera.ColorItem;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera.ColorItems;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera.ColorUtils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera.ErrorUtils;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera.SensorHandle;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Receives every tap through onClick and is the SensorHandle light listener between initData and
 * clearData.
 */
public class SearchCamera extends FrameLayout implements View.OnClickListener, SensorHandle.LightListener {
    @BindView(R.id.activity_color_picker_preview_container)
    FrameLayout mPreviewContainer;
    @BindView(R.id.fr_camera_view)
    FrameLayout fr_camera_view;

    @BindView(R.id.vtTrenxe)
    TextView vtTrenxe;
    @BindView(R.id.vtTrenSD)
    TextView vtTrenSD;

    @BindView(R.id.iLinearImage)
    LinearLayout iLinearImage;
    /**
     * Cameras and colors.
     */
    protected Camera mCamera;
    /**
     * Created in onPostExecute, inserted at index 0 of fr_camera_view and removed again by
     * destroyCamera.
     */
    protected CameraColorPickerPreview mCameraPreview;
    /**
     * Last color reported by the preview; it is also stored with ColorItems before being
     * classified.
     */
    protected int mSelectedColor;

    protected ColorUtils colorUtils;
    /**
     * At most one player is kept: managerOfSound resets and releases the old one before creating
     * the next.
     */
    protected MediaPlayer mp = null;
    /**
     * Created lazily on the first preview color in applyPreviewColor, which is also the only place
     * isColorTracked becomes true, so every branch gated on isColorTracked finds it set.
     */
    protected ErrorUtils errorUtils;
    protected NetworkService mNetwork;

    /**
     * Holds the latest opening task so destroyCamera can cancel it before it hands over its
     * camera.
     */
    protected CameraAsyncTask mCameraAsyncTask;
    protected SensorHandle mSensorHandle;

    @BindView(R.id.progress_bar)
    SmoothProgressBar progress_bar;
    @BindView(R.id.btnStart)
    TextView btnStart;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvClickBtn)
    TextView tvClickBtn;
    /**
     * managerOfSound loads the beep sound only when it is handed this same field, so every caller
     * here passes beepsoul itself.
     */
    protected String beepsoul = "abc";
    /**
     * True between initData and clearData; checkActivity starts its reminder timer only while it
     * is set.
     */
    protected boolean isCheckActivity = false;
    /**
     * Set when a scan ends and the camera is closed, so the next Start tap reopens the camera
     * before scanning.
     */
    protected boolean isDoneCamera = false;
    /**
     * Becomes true when ColorUtils first flags a preview color; until then startChecking changes
     * nothing, so Start has no effect on the scan.
     */
    protected boolean isColorTracked = false;
    /**
     * True while a scan is running; startChecking flips it, and ErrorUtils is fed samples only
     * while it holds.
     */
    protected boolean isStart = false;
    /**
     * Lets callers of centerFocus receive only the success flag, without the Camera argument.
     */
    public interface AutoFocusCallback {
        public void onAutoFocus(boolean success);
    }

    /**
     * Adapts the platform autofocus callback to AutoFocusCallback by forwarding the flag to
     * mDelegate when one is set.
     */
    private class CameraAutoFocusCallback implements Camera.AutoFocusCallback {
        private AutoFocusCallback mDelegate;

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (mDelegate != null) mDelegate.onAutoFocus(success);
        }
    }

    private Context context;
    private View rootView;
    private MainActivity activity;

    /**
     * The context must be a MainActivity; the cast throws ClassCastException for any other
     * context.
     */
    public SearchCamera(Context context) {
        super(context);
        this.context = context;
        activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added, so the layout becomes this FrameLayout's only
        // child.
        rootView = LayoutInflater.from(context).inflate(R.layout.frame_search_camera, null);
        addView(rootView);
        rootView.setOnClickListener(this);
        ViewBinder.bind(rootView, this);

        lnMain.setOnClickListener(this);
        btnStart.setOnClickListener(this);

        vtTrenxe.setOnClickListener(this);
        vtTrenSD.setOnClickListener(this);

        frErr01.setOnClickListener(this);
        frErr02.setOnClickListener(this);
        frErr03.setOnClickListener(this);
        frErr04.setOnClickListener(this);
        frErr05.setOnClickListener(this);
        frErr06.setOnClickListener(this);
        frErr07.setOnClickListener(this);
        frErr08.setOnClickListener(this);

        colorUtils = new ColorUtils();
        mSensorHandle = new SensorHandle(activity);
        mNetwork = new NetworkService(activity);
        // Kept false until the second dialog is confirmed, so initData does not open the camera
        // before the user has agreed.
        isShowDialogDone = false;
        isDoneCamera = false;
        checkPermission();

        tvContent.setText(activity.getString(R.string.tc_contentdetail) + " " + tenHienThi);
        tvClickBtn.setVisibility(GONE);
        tvClickBtn.setText(activity.getString(R.string.camera_TBclickBTN));
        btnStart.setTextColor(getResources().getColor(R.color.gray));
    }

    public void clearData() {
        isCheckActivity = false;
        mSensorHandle.stopListening();
        destroyCamera();
    }

    public void initData() {
        isCheckActivity = true;
        mSensorHandle.startLightListening(this);
        if (isShowDialogDone)
            initCamera();
    }

    /**
     * Counts the codes given a slot in the current scan; Start resets it to 0 and the end-of-scan
     * message prints it.
     */
    private int soML = 0;

    /**
     * Slot taps look up the code shown in that slot and switch to the text panel; Start toggles a
     * scan; the two image tabs show the picture for the last looked-up code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The number passed with each slot's text is the slot to highlight in setBtnErrState.
            case R.id.frErr01:
                checkErrorContent(btnErr01.getText().toString(), 1);
                showTV(true);
                break;
            case R.id.frErr02:
                checkErrorContent(btnErr02.getText().toString(), 2);
                showTV(true);
                break;
            case R.id.frErr03:
                checkErrorContent(btnErr03.getText().toString(), 3);
                showTV(true);
                break;
            case R.id.frErr04:
                checkErrorContent(btnErr04.getText().toString(), 4);
                showTV(true);
                break;
            case R.id.frErr05:
                checkErrorContent(btnErr05.getText().toString(), 5);
                showTV(true);
                break;
            case R.id.frErr06:
                checkErrorContent(btnErr06.getText().toString(), 6);
                showTV(true);
                break;
            case R.id.frErr07:
                checkErrorContent(btnErr07.getText().toString(), 7);
                showTV(true);
                break;
            case R.id.frErr08:
                checkErrorContent(btnErr08.getText().toString(), 8);
                showTV(true);
                break;
            // A finished scan closed the camera, so it is reopened here; opening is asynchronous,
            // so the preview reappears after startChecking has already changed the state.
            case R.id.btnStart:
                soML = 0;
                if (isDoneCamera) {
                    startChecking();
                    initCamera();
                    isDoneCamera = false;
                } else {
                    startChecking();
                }

                // Clears the previous result panel and image tabs so the new scan starts from an
                // empty screen.
                frameErr.setVisibility(GONE);
                iLinearImage.setVisibility(GONE);
                managerOfSound(beepsoul);
                tvClickBtn.setText(activity.getString(R.string.camera_TBclickCho));

                tvClickBtn.setVisibility(VISIBLE);
                showTV(false);
                break;
            // Shows the picture named by icon_map, or the update text when the service returned
            // "NONE" for it.
            case R.id.vtTrenSD:
                tvClickBtn.setVisibility(GONE);
                showImage(R.id.vtTrenSD);
                if (icon_map.equals("NONE")) {
                    photo.setVisibility(GONE);
                    tvUpdate.setVisibility(VISIBLE);
                    tvClickBtn.setVisibility(GONE);
                } else {
                    photo.setVisibility(VISIBLE);
                    tvUpdate.setVisibility(GONE);
                    Utils.loadImage("12", activity, photo, search_details_image(icon_map));
                }
                break;
            // Same as the other tab, but using icon_pos.
            case R.id.vtTrenxe:
                tvClickBtn.setVisibility(GONE);
                showImage(R.id.vtTrenxe);
                if (icon_pos.equals("NONE")) {
                    photo.setVisibility(GONE);
                    tvUpdate.setVisibility(VISIBLE);
                } else {
                    photo.setVisibility(VISIBLE);
                    tvUpdate.setVisibility(GONE);
                    Utils.loadImage("13", activity, photo, search_details_image(icon_pos));
                }
                break;
        }
    }

    @BindView(R.id.photo)
    PhotoView photo;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.scTV)
    ScrollView scTV;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvSuggest)
    TextView tvSuggest;

    @BindView(R.id.btnErr01)
    TextView btnErr01;
    @BindView(R.id.btnErr02)
    TextView btnErr02;
    @BindView(R.id.btnErr03)
    TextView btnErr03;
    @BindView(R.id.btnErr04)
    TextView btnErr04;
    @BindView(R.id.btnErr05)
    TextView btnErr05;
    @BindView(R.id.btnErr06)
    TextView btnErr06;
    @BindView(R.id.btnErr07)
    TextView btnErr07;
    @BindView(R.id.btnErr08)
    TextView btnErr08;

    @BindView(R.id.imgErr01)
    ImageView imgErr01;
    @BindView(R.id.imgErr02)
    ImageView imgErr02;
    @BindView(R.id.imgErr03)
    ImageView imgErr03;
    @BindView(R.id.imgErr04)
    ImageView imgErr04;
    @BindView(R.id.imgErr05)
    ImageView imgErr05;
    @BindView(R.id.imgErr06)
    ImageView imgErr06;
    @BindView(R.id.imgErr07)
    ImageView imgErr07;
    @BindView(R.id.imgErr08)
    ImageView imgErr08;

    @BindView(R.id.frErr01)
    FrameLayout frErr01;
    @BindView(R.id.frErr02)
    FrameLayout frErr02;
    @BindView(R.id.frErr03)
    FrameLayout frErr03;
    @BindView(R.id.frErr04)
    FrameLayout frErr04;
    @BindView(R.id.frErr05)
    FrameLayout frErr05;
    @BindView(R.id.frErr06)
    FrameLayout frErr06;
    @BindView(R.id.frErr07)
    FrameLayout frErr07;
    @BindView(R.id.frErr08)
    FrameLayout frErr08;

    @BindView(R.id.frameErr)
    FrameLayout frameErr;

    /**
     * Chooses the notice in showDialog and is sent to ErrorUtils.init and to the lookup request.
     */
    private String type = "HONDA";
    private String tenxe = "xe";
    private String tenHienThi = "";

    /**
     * Two recognized type values each get their own notice string and any other value gets a
     * third. Choosing next opens a second popup whose confirmation marks the dialogs done, opens
     * the camera, starts the idle reminder and shows the prompt; choosing exit goes back through
     * the activity.
     */
    private void showDialog() {
        String notice = "";
        if (type.equals("HONDA"))
            notice = activity.getString(R.string.camera_TB_honda);
        else if (type.equals("YAMAHA"))
            notice = activity.getString(R.string.camera_TB_yamaha);
        else
            notice = activity.getString(R.string.camera_TB_sym);
        UtilDialog.showPopupPublic(activity, notice, new UtilDialog.OnPopupPublic() {
            @Override
            public void next() {
                UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.camera_TB), "",
                        new UtilDialog.CallBackPublic() {
                            @Override
                            public void callback() {
                                isShowDialogDone = true;
                                initCamera();
                                checkActivity();
                                tvClickBtn.setVisibility(VISIBLE);
                                tvClickBtn.setText(activity.getString(R.string.camera_TB));
                            }
                        });
            }

            @Override
            public void exit() {
                activity.onBackPressed();
            }
        });
    }

    /**
     * The permission request does not wait for an answer; the camera opens only after both dialogs
     * are confirmed. If access is refused, Camera.open throws, getCameraInstance returns null and
     * the activity is finished.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
        }
        showDialog();
    }

    @BindView(R.id.lnMain)
    RelativeLayout lnMain;

    /**
     * Highlights the tab whose id matches and resets the rest, hiding the text panel so the
     * picture has the space. Every child of iLinearImage must be a TextView, because each one is
     * cast.
     */
    public void showImage(int id) {
        scTV.setVisibility(GONE);
        photo.setVisibility(VISIBLE);
        for (int i = 0; i < iLinearImage.getChildCount(); i++) {

            TextView vtTextview = ((TextView) iLinearImage.getChildAt(i));
            if (vtTextview.getId() == id) {
                // -1 is the ARGB value 0xFFFFFFFF, opaque white.
                vtTextview.setTextColor(-1);
                vtTextview.setBackgroundResource(R.drawable.border_bg_button_color);
            } else {
                vtTextview.setTextColor(Color.parseColor("#000000"));
                vtTextview.setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Becomes true in the second dialog's callback; initData and the centerFocus recovery only
     * open a camera once it is set.
     */
    private boolean isShowDialogDone = false;

    /**
     * Toggles the scan, and only after a flagged color has been seen. Stopping restores the Start
     * button and preview, sends the ErrorUtils log through mNetwork and re-initialises it.
     * Starting clears arrErrorTemp, hides all eight slots so showErrorBtn fills them from slot 1
     * again, and passes 0 to setBtnErrState so no slot stays highlighted.
     */
    void startChecking() {
        if (isColorTracked) {
            if (isStart) {
                btnStart.setText(activity.getString(R.string.camera_BTN));
                btnStart.setVisibility(VISIBLE);
                progress_bar.setVisibility(GONE);
                mPreviewContainer.setVisibility(VISIBLE);
                isStart = false;
                if (errorUtils != null) {
                    errorUtils.saveLog(mNetwork);
                    errorUtils.init(type);
                }
            } else {
                errorUtils.init(type);
                arrErrorTemp = new ArrayList<>();
                btnStart.setText(activity.getString(R.string.camera_BTN));
                btnStart.setVisibility(GONE);
                progress_bar.setVisibility(VISIBLE);
                isStart = true;

                frErr01.setVisibility(GONE);
                frErr02.setVisibility(GONE);
                frErr03.setVisibility(GONE);
                frErr04.setVisibility(GONE);
                frErr05.setVisibility(GONE);
                frErr06.setVisibility(GONE);
                frErr07.setVisibility(GONE);
                frErr08.setVisibility(GONE);
                setBtnErrState(0);
            }
        }
    }

    /**
     * A new task is needed for each opening because an AsyncTask instance can be executed only
     * once.
     */
    void initCamera() {
        mCameraAsyncTask = new CameraAsyncTask();
        mCameraAsyncTask.execute();
    }

    /**
     * The task is cancelled first so a camera opened in the background is released in onCancelled
     * instead of being attached. The preview callback is cleared before release, and mCamera is
     * nulled so centerFocus and later calls skip it. Each step catches its own exception so one
     * failure does not stop the later steps.
     */
    void destroyCamera() {
        try {
            if (mCameraAsyncTask != null) {
                mCameraAsyncTask.cancel(true);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
        if (mCameraPreview != null) {
            try {
                fr_camera_view.removeView(mCameraPreview);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
    }


    /**
     * Opens and configures the camera off the UI thread, then attaches the preview on the UI
     * thread in onPostExecute.
     */
    private class CameraAsyncTask extends AsyncTask<Void, Void, Camera> {
        protected FrameLayout.LayoutParams mPreviewParams;

        /**
         * Reads the preview container's current size to pick the preview size and the layout size.
         */
        @Override
        protected Camera doInBackground(Void... params) {
            // Open camera.
            Camera camera = getCameraInstance();
            // With no camera the activity is finished; onPostExecute then gets null and finishes
            // it again.
            if (camera == null) {
                activity.finish();
                return camera;
            }

            // Configure parameters.
            Camera.Parameters cameraParams = camera.getParameters();
            List<Camera.Size> availableSizes = cameraParams.getSupportedPreviewSizes();
            // Picks the supported preview size that best fits the container; the same size is then
            // scaled in getProportionalDimension below.
            Camera.Size previewSize = Cameras.getBestPreviewSize(availableSizes,
                    mPreviewContainer.getWidth(),
                    mPreviewContainer.getHeight(),
                    true);
            cameraParams.setPreviewSize(previewSize.width, previewSize.height);
            if (cameraParams.isZoomSupported()) {
                int maxZoomLevel = cameraParams.getMaxZoom();
                DebugLog.loge("maxZoomLevel: " + maxZoomLevel);
                // Sets the zoom to half the maximum using integer division, e.g. maximum 60 gives
                // 30 and maximum 5 gives 2.
                cameraParams.setZoom(maxZoomLevel / 2);
            }

            camera.setParameters(cameraParams);

            Cameras.setCameraDisplayOrientation(activity, camera);
            int[] dimens = Cameras.getProportionalDimension(previewSize,
                    mPreviewContainer.getWidth(),
                    mPreviewContainer.getHeight(),
                    true);
            // The scaled width and height become the preview's layout size, centred in
            // fr_camera_view.
            mPreviewParams = new FrameLayout.LayoutParams(dimens[0], dimens[1]);
            mPreviewParams.gravity = Gravity.CENTER;
            return camera;
        }

        /**
         * Returns null when the camera lists no ranges or reading them throws; otherwise it
         * returns the choice made by chooseBestPreviewFps.
         */
        private int[] getPreviewFps(Camera.Parameters params) {
            try {
                List<int[]> fps_ranges = params.getSupportedPreviewFpsRange();
                if (fps_ranges == null || fps_ranges.size() == 0) {
                    DebugLog.loge("fps_ranges not available");
                    return null;
                }
                return chooseBestPreviewFps(fps_ranges);
            } catch (Exception e) {
                DebugLog.loge(e);
                return null;
            }
        }

        /**
         * Values are fps times 1000. Example: for ranges (15000,30000), (30000,30000) and
         * (7000,30000), the first pass takes (15000,30000), skips (30000,30000) because its
         * minimum is not lower, and ends with (7000,30000). An empty list returns {-1,-1}.
         */
        int[] chooseBestPreviewFps(List<int[]> fps_ranges) {
            // among the ranges reaching the desired fps, pick the one with the lowest minimum fps;
            // on a tie, the one with the higher maximum
            final int desired_fps_c = 30000; // in Android convention, fps returned from getSupportedPreviewFpsRange() is 1000x fps
            int best_max_fps = -1;
            int best_min_fps = -1;
            for (int[] f : fps_ranges) {
                DebugLog.logi("    supported fps range: " + f[Camera.Parameters.PREVIEW_FPS_MIN_INDEX] + " to " + f[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
                int max_fps = f[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
                int min_fps = f[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
                // best_max_fps of -1 marks that nothing has been accepted yet, so the first range
                // reaching 30000 is taken without comparing minimums.
                if (max_fps >= desired_fps_c && (best_max_fps == -1 || (min_fps < best_min_fps || (min_fps == best_min_fps && max_fps > best_max_fps)))) {
                    best_max_fps = max_fps;
                    best_min_fps = min_fps;
                }
            }
            if (best_min_fps != -1) {
                DebugLog.logi("    chosen fps range: " + best_min_fps + " to " + best_max_fps);
            } else {
                // on some devices, the range may be e.g. (5000, 8000): fall back to the widest range
                int smallest_diff = -1;
                for (int[] f : fps_ranges) {
                    int max_fps = f[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
                    int min_fps = f[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
                    int diff = max_fps - min_fps;
                    if (smallest_diff == -1 || diff > smallest_diff || (diff == smallest_diff && max_fps > best_max_fps)) {
                        best_max_fps = max_fps;
                        best_min_fps = min_fps;
                        smallest_diff = diff;
                    }
                }
                DebugLog.logi("    can't find fps range 30fps or better, so picked widest range: " + best_min_fps + " to " + best_max_fps);
            }
            return new int[]{best_min_fps, best_max_fps};
        }

        /**
         * Executes in UI thread, after the execution of
         * {@link #doInBackground(Object[])}
         *
         * @param camera The resulted camera.
         */
        @Override
        protected void onPostExecute(Camera camera) {
            // Runs on the UI thread once doInBackground returns.
            super.onPostExecute(camera);
            // A cancelled task must not publish its camera; onCancelled releases it instead.
            if (!isCancelled()) {
                mCamera = camera;
                if (mCamera == null) {
                    activity.finish();
                    return;
                }

                // Every color the preview reports is remembered, saved as the last picked color
                // and passed to applyPreviewColor, which drives the scan.
                mCameraPreview = new CameraColorPickerPreview(activity, mCamera);
                mCameraPreview.setOnColorSelectedListener(new CameraColorPickerPreview.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        mSelectedColor = color;
                        ColorItems.saveLastPickedColor(activity, color);
                        applyPreviewColor(mSelectedColor);
                    }
                });
                // Tapping the preview asks the camera to focus again; the result is ignored.
                mCameraPreview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        centerFocus(new AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success) {
                            }
                        });
                    }
                });
                // Index 0 places the preview beneath the other children of fr_camera_view.
                fr_camera_view.addView(mCameraPreview, 0, mPreviewParams);
                // Triggers one autofocus 2000 ms after the preview is attached, on the thread that
                // created this Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        centerFocus(new AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success) {
                            }
                        });
                    }
                }, 2000);
            }
        }

        /**
         * The platform calls this instead of onPostExecute after cancel, so the camera opened in
         * the background would otherwise never be released.
         */
        @Override
        protected void onCancelled(Camera camera) {
            super.onCancelled(camera);
            if (camera != null)
                // Release camera if abandoned.
                camera.release();
        }

    }

    /**
     * Safe method for getting a camera instance.
     *
     * @return {@code null} if camera is unavailable.
     */
    private static Camera getCameraInstance() {
        // Returns null instead of throwing when camera 0 cannot be opened, e.g. when it is in use
        // or permission was refused.
        Camera c = null;
        try {
            c = Camera.open(0); // open the camera with index
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            DebugLog.loge(e);
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * While isCheckActivity is set, waits 10 s (the 1 s ticks do nothing) and, if isshow is still
     * true, shows a reminder whose confirmation calls this method again. The reminder therefore
     * repeats every 10 s until applyPreviewColor sets isshow to false.
     */
    public void checkActivity() {
        if (isCheckActivity)
            new CountDownTimer(10000, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (isshow)
                        UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.camera_NhanTH1), "",
                                new UtilDialog.CallBackPublic() {
                                    @Override
                                    public void callback() {
                                        checkActivity();
                                    }
                                });
                }
            }.start();
    }

    /**
     * A centralized method to control camera's center focus.
     *
     * @param cb Called when autofocus completes. Receives whether the
     *           autofocus operation was successful.
     */
    public void centerFocus(AutoFocusCallback cb) {
        // With a null cb the camera is asked to focus with no callback. If autoFocus throws after
        // the dialogs are done, the camera is closed and reopened.
        try {
            if (mCamera != null) {
                CameraAutoFocusCallback autoCb = null;
                if (cb != null) {
                    autoCb = new CameraAutoFocusCallback();
                    autoCb.mDelegate = cb;
                }
                mCamera.autoFocus(autoCb);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
            if (isShowDialogDone) {
                destroyCamera();
                initCamera();
            }
        }
    }

    /**
     * Light readings arrive here while listening is on; nothing is done with them.
     */
    @Override
    public void onLightDataChanged(float[] data, float lux) {
    }

    /**
     * Codes that already have a slot in the current scan; a fresh list is made when a scan starts.
     */
    protected ArrayList<String> arrErrorTemp = new ArrayList<>();
    /**
     * True until the first flagged color is seen; checkActivity shows its reminder only while it
     * holds.
     */
    protected boolean isshow = true;

    /**
     * Called for each preview color. It names the color from its RGB values, asks ColorUtils
     * whether that name is flagged, and builds a key from hex, the label and the time. The first
     * flagged color unlocks Start; while a scan runs, each key is fed to ErrorUtils and logged.
     * ErrorUtils reports back through the callback created below.
     */
    protected void applyPreviewColor(int selectedColor) {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        if (errorUtils == null) {
            // The callback updates the slots and ends the scan, closing the camera, when
            // ErrorUtils signals completion or error.
            errorUtils = new ErrorUtils(activity, new ErrorUtils.OnResult() {
                @Override
                public void onProgress(String position, ArrayList<String> result) {
                    // A position of three or more characters ends the scan: it stops if running,
                    // the notice popup starts the idle reminder again, the text panel is shown and
                    // the camera is closed.
                    if (position.length() >= 3) {
                        if (isStart)
                            startChecking();
                        tvClickBtn.setVisibility(GONE);
                        UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.camera_NhanTH), "",
                                new UtilDialog.CallBackPublic() {
                                    @Override
                                    public void callback() {
                                        checkActivity();
                                    }
                                });
                        tvClickBtn.setText(activity.getString(R.string.camera_TBclickBTN));
                        showTV(true);
                        isDoneCamera = true;
                        destroyCamera();
                        return;
                    }
                    // While scanning, a code seen twice in the same result list ends the scan;
                    // otherwise every entry is added. Example: result [A, B, A] adds A and B, then
                    // the second A ends the scan.
                    ArrayList<String> arrs = new ArrayList<>();
                    StringBuilder sb = new StringBuilder();
                    boolean isAs = false;
                    for (String child : result) {
                        if (!arrs.contains(child) || !isStart) {
                            arrs.add(child);
                            if (sb.toString().length() > 0)
                                sb.append(", ");
                            sb.append(child);
                            // Only a code new to the whole scan gets a slot and increments soML.
                            if (!arrErrorTemp.contains(child)) {
                                arrErrorTemp.add(child);
                                showErrorBtn(child);
                                soML += 1;
                                if (child == null) {
                                    frameErr.setVisibility(GONE);
                                    iLinearImage.setVisibility(GONE);
                                } else frameErr.setVisibility(VISIBLE);
                            }
                        } else {
                            // The scan ends: startChecking stops it and sends the log, a beep
                            // plays and a summary popup shows the count. soML equal to 1 picks the
                            // singular string; any other count picks the plural one, with "0"
                            // prefixed, e.g. 3 is printed as 03.
                            isAs = true;
                            startChecking();
                            managerOfSound(beepsoul);
                            btnStart.setText(activity.getString(R.string.camera_BTNDONE));
                            String loi = "";
                            if (soML == 1)
                                loi = activity.getString(R.string.camera_TBDONEis) + " 0" + String.valueOf(soML) + " " + activity.getString(R.string.camera_TBDONE2);
                            else
                                loi = activity.getString(R.string.camera_TBDONEare) + " 0" + String.valueOf(soML) + " " + activity.getString(R.string.camera_TBDONE2);
                            UtilDialog.showPupupPublic(activity, true, loi, "",
                                    new UtilDialog.CallBackPublic() {
                                        @Override
                                        public void callback() {
                                        }
                                    });
                            tvClickBtn.setVisibility(GONE);
                            tvClickBtn.setText(activity.getString(R.string.camera_TBclickBTN));
                            showTV(true);
                            isDoneCamera = true;
                            destroyCamera();
                            break;
                        }
                    }
                    // After the scan has ended, tvCode is left as it was.
                    if (isAs) return;
                    if (sb.toString().length() > 0)
                        sb.append(", ");
                    sb.append(position);
                    // Shows the codes joined by commas, followed by position, e.g. result [A, B]
                    // with position P gives "A, B, P".
                    tvCode.setText(sb.toString());
                }

                @Override
                public void ping(long ping) {
                }

                @Override
                public void onError() {
                    // Stops a running scan, shows the notice and restores the prompt text; the
                    // camera stays open.
                    if (isStart)
                        startChecking();
                    UtilDialog.showPupupPublic(activity, true, activity.getString(R.string.camera_NhanTH), "",
                            new UtilDialog.CallBackPublic() {
                                @Override
                                public void callback() {
                                }
                            });
                    tvClickBtn.setText(activity.getString(R.string.camera_TBclickBTN));
                }
            });
            // Initialised once with type here; startChecking initialises it again at each start
            // and stop.
            errorUtils.init(type);
        }
        String colorHex = ColorItem.makeHexString(selectedColor);
        int red = Color.red(selectedColor);
        int green = Color.green(selectedColor);
        int blue = Color.blue(selectedColor);
        // ColorUtils decides whether the named color counts as flagged, and the label in the key
        // is "Yellow" or "Black" accordingly.
        String capturedColor = colorUtils.getColorNameFromRgb(red, green, blue);
        boolean isError = colorUtils.check(capturedColor);
        String colorName = isError ? "Yellow" : "Black";
        long time = System.currentTimeMillis();
        String key = colorHex + "_==_" + colorName + "_==_" + time;
        // Only the first flagged color unlocks Start: white text on the colored background, a beep
        // and the prompt, with isshow cleared to stop the idle reminders.
        if (isError && !isColorTracked) {
            isColorTracked = true;
            isshow = false;
            btnStart.setTextColor(-1);
            btnStart.setBackgroundResource(R.drawable.border_bg_button_color);
            managerOfSound(beepsoul);
            tvClickBtn.setVisibility(VISIBLE);
            tvClickBtn.setText(" ");
            tvClickBtn.setText(activity.getString(R.string.camera_TBclickBTN));
        }
        if (errorUtils != null) {
            // While scanning, every sample is fed with "Yellow" as the second argument, whatever
            // label the key carries, and recorded with its color name, hex and time.
            if (isStart) {
                errorUtils.checking(key, "Yellow");
                errorUtils.recordLog(capturedColor + " ==> " + colorName, colorHex, time);
            }
        }
    }

    /**
     * @param btn show btn
     */
    public void showBTN(boolean btn) {
        iLinearImage.setVisibility(btn ? VISIBLE : GONE);
        tvUpdate.setVisibility(GONE);

        vtTrenxe.setTextColor(-1);
        vtTrenxe.setBackgroundResource(R.drawable.border_bg_button_color);

        vtTrenSD.setTextColor(-1);
        vtTrenSD.setBackgroundResource(R.drawable.border_bg_button_color);
    }

    @BindView(R.id.tvCode)
    TextView tvCode;

    /**
     * The result text and the prompt are mutually exclusive: showing one hides the other.
     */
    public void showTV(boolean show) {
        tvError.setVisibility(show ? VISIBLE : GONE);
        tvDes.setVisibility(show ? VISIBLE : GONE);
        tvSuggest.setVisibility(show ? VISIBLE : GONE);
        tvClickBtn.setVisibility(show ? GONE : VISIBLE);
    }

    /**
     * Puts the code into the first hidden slot, checking slots 1 to 8 in order. Slot 1 also loads
     * its details at once. Filling slot 8 during a scan stops the scan and beeps; once all eight
     * are visible, further codes get no slot.
     */
    public void showErrorBtn(String content) {
        DebugLog.loge(content);
        if (frErr01.getVisibility() == GONE) {
            btnErr01.setText(content);
            frErr01.setVisibility(VISIBLE);
            checkErrorContent(content, 1);
        } else if (frErr02.getVisibility() == GONE) {
            btnErr02.setText(content);
            frErr02.setVisibility(VISIBLE);
        } else if (frErr03.getVisibility() == GONE) {
            btnErr03.setText(content);
            frErr03.setVisibility(VISIBLE);
        } else if (frErr04.getVisibility() == GONE) {
            btnErr04.setText(content);
            frErr04.setVisibility(VISIBLE);
        } else if (frErr05.getVisibility() == GONE) {
            btnErr05.setText(content);
            frErr05.setVisibility(VISIBLE);
        } else if (frErr06.getVisibility() == GONE) {
            btnErr06.setText(content);
            frErr06.setVisibility(VISIBLE);
        } else if (frErr07.getVisibility() == GONE) {
            btnErr07.setText(content);
            frErr07.setVisibility(VISIBLE);
        } else if (frErr08.getVisibility() == GONE) {
            btnErr08.setText(content);
            frErr08.setVisibility(VISIBLE);
            if (isStart) {
                startChecking();
                managerOfSound(beepsoul);
            }
        }
    }

    /**
     * Gives every slot except id the plain blue-on-white look, then gives slot id the
     * white-on-colored look; id 0 resets all eight.
     */
    void setBtnErrState(int id) {
        if (id != 1) {
            imgErr01.setBackgroundResource(R.drawable.border_bg_button_white);
            imgErr01.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_blue));
        }
        if (id != 2) {
            imgErr02.setBackgroundResource(R.drawable.border_bg_button_white);
            imgErr02.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_blue));
        }
        if (id != 3) {
            imgErr03.setBackgroundResource(R.drawable.border_bg_button_white);
            imgErr03.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_blue));
        }
        if (id != 4) {
            imgErr04.setBackgroundResource(R.drawable.border_bg_button_white);
            imgErr04.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_blue));
        }
        if (id != 5) {
            imgErr05.setBackgroundResource(R.drawable.border_bg_button_white);
            imgErr05.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_blue));
        }
        if (id != 6) {
            imgErr06.setBackgroundResource(R.drawable.border_bg_button_white);
            imgErr06.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_blue));
        }
        if (id != 7) {
            imgErr07.setBackgroundResource(R.drawable.border_bg_button_white);
            imgErr07.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_blue));
        }
        if (id != 8) {
            imgErr08.setBackgroundResource(R.drawable.border_bg_button_white);
            imgErr08.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_blue));
        }
        switch (id) {
            case 1:
                imgErr01.setBackgroundResource(R.drawable.border_bg_button_color);
                imgErr01.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_white));
                break;
            case 2:
                imgErr02.setBackgroundResource(R.drawable.border_bg_button_color);
                imgErr02.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_white));
                break;
            case 3:
                imgErr03.setBackgroundResource(R.drawable.border_bg_button_color);
                imgErr03.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_white));
                break;
            case 4:
                imgErr04.setBackgroundResource(R.drawable.border_bg_button_color);
                imgErr04.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_white));
                break;
            case 5:
                imgErr05.setBackgroundResource(R.drawable.border_bg_button_color);
                imgErr05.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_white));
                break;
            case 6:
                imgErr06.setBackgroundResource(R.drawable.border_bg_button_color);
                imgErr06.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_white));
                break;
            case 7:
                imgErr07.setBackgroundResource(R.drawable.border_bg_button_color);
                imgErr07.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_white));
                break;
            case 8:
                imgErr08.setBackgroundResource(R.drawable.border_bg_button_color);
                imgErr08.setImageDrawable(getResources().getDrawable(R.drawable.btn_engine_white));
                break;
        }
    }

    private String icon_pos = "";
    private String icon_map = "";

    /**
     * Highlights the slot, clears the old text and shows the text panel, then posts the code,
     * lowercased and trimmed, with type, tenxe and Config.IMEI. tvError is set to the code at
     * once; description, hint and icon names fill in only when the reply arrives. The language
     * field is empty for "vi" and "en" for any other language.
     */
    void checkErrorContent(String contentData, int id) {
        setBtnErrState(id);
        tvDes.setText("");
        tvSuggest.setText("");
        scTV.setVisibility(VISIBLE);
        tvUpdate.setVisibility(GONE);
        photo.setVisibility(GONE);

        String link = "https://motodata.example/MOTODATA_MOBILE/searcherror.php";
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("t", Config.IMEI);
            params.put("code", contentData.trim().toLowerCase());
            params.put("type", type);
            params.put("id", tenxe);
            params.put("type_err", "");
            params.put("camera", "1");
            params.put("application", "MOTOSCANTAB");
            if (Config.language.equals("vi"))
                params.put("language", "");
            else params.put("language", "en");
            NetworkService.OnGetResult event = new NetworkService.OnGetResult() {
                @Override
                public void result(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        String code = Utils.getStringFromJSON(json, "code");
                        // Only a reply whose code is "0" updates the panel; any other reply, or
                        // JSON that fails to parse, leaves the description and hint empty.
                        if (code.equals("0")) {
                            JSONObject objResult = Utils.getObjectFromJSON(json, "result");
                            String content = Utils.getStringFromJSON(objResult, "content");
                            String hint = Utils.getStringFromJSON(objResult, "hint");
                            Utils.getStringFromJSON(objResult, "icon");

                            icon_pos = Utils.getStringFromJSON(objResult, "icon_pos");
                            icon_map = Utils.getStringFromJSON(objResult, "icon_map");

                            tvDes.setText(content);
                            tvSuggest.setText(hint);
                            // The text panel is hidden when the hint is blank.
                            scTV.setVisibility(hint.trim().length() > 0 ? VISIBLE : GONE);
                            // The image tabs are hidden when both icon names are "NONE" or both
                            // are empty, and shown in every other case.
                            if (icon_pos.equals("NONE") && icon_map.equals("NONE")) showBTN(false);
                            else if (icon_pos.equals("") && icon_map.equals("")) showBTN(false);
                            else showBTN(true);
                        }
                    } catch (Exception e) {
                        DebugLog.loge(e);
                    }
                }
            };
            mNetwork.post(link, params, null, event);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        tvError.setText(contentData);
    }

    /**
     * Inserts the icon name into the fixed details-image address, followed by ".PNG".
     */
    String search_details_image(String img) {
        return String.format("https://motodata.example/MOTODATA_MOBILE/res/search/icon/details/%s.PNG", img);
    }

    /**
     * The previous player is reset and released before a new one is created, so only one holds
     * audio resources at a time.
     */
    public void managerOfSound(String tenSound) {
        if (mp != null) {
            mp.reset();
            mp.release();
        }
        if (tenSound == beepsoul) {
            mp = MediaPlayer.create(activity, R.raw.beep_04);
        }
        mp.start();
    }
}
