package com.vallazo.dtdauto.motoscanphone.Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.nmd.utility.DebugLog;
import com.vallazo.dtdauto.motoscanphone.BuildConfig;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.model.ForderModel;
import com.vallazo.dtdauto.motoscanphone.model.TakeScreenshotModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Screenshots of the app (PNG files in the app's external pictures folder), the folder dialogs
 * listing them or the phone's Camera / Screenshots / Download pictures, and opening one in the
 * phone's image viewer.
 */
public class ScreenShot {

    private static final int THUMB_SIZE = 256;

    /** Draws the view into a bitmap and saves it as a PNG in the screenshot folder. */
    public static TakeScreenshotModel takeScreenshot(Activity activity, RelativeLayout view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = screenshotFolder(activity);
        dir.mkdirs();
        String name = "Screenshot_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".png";
        File file = new File(dir, name);
        boolean saved = false;
        try (OutputStream out = new FileOutputStream(file)) {
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            DebugLog.loge(e);
            saved = false;
        }
        if (!saved) {
            file.delete();
            return null;
        }
        return new TakeScreenshotModel(bitmap, file);
    }

    /** Opens the picture in the phone's image viewer. */
    public static void openScreenshot(Activity activity, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (activity instanceof MainActivity) {
            // the app's own full-screen viewer (back closes it)
            ((MainActivity) activity).showImageFull(true, false, 0, Uri.fromFile(file).toString());
            return;
        }
        try {
            Uri uri = FileProvider.getUriForFile(activity, BuildConfig.APPLICATION_ID + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Shows the pictures of a folder in the folder dialog: folder "" is the app's screenshots,
     * "Camera", "Screenshots" and "Download" are the phone's folders of those names. isType true
     * shows a grid whose pick becomes the avatar (imgAvatar, imgAddAvatar), false a list whose pick
     * opens the picture.
     */
    public static void showFolder(Activity activity, boolean isType, ImageView imgAvatar, ImageView imgAddAvatar, String folder) {
        File dir = folderOf(activity, folder);
        ArrayList<ForderModel> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File f : files) {
                if (!f.isFile() || !isPicture(f.getName())) {
                    continue;
                }
                ForderModel model = new ForderModel();
                model.setName(f.getName());
                model.setPath(dir.getAbsolutePath() + File.separator);
                model.setSize(f.length() / 1024);
                model.setBitmap(thumbnail(f));
                list.add(model);
            }
        }
        UtilDialog.showPupupFolder(activity, list, isType, imgAvatar, imgAddAvatar);
    }

    /** Deletes every screenshot the app has saved. */
    public static void deleteFile(Activity activity) {
        File[] files = screenshotFolder(activity).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile() && !f.delete()) {
                DebugLog.loge("cannot delete " + f);
            }
        }
    }

    private static File screenshotFolder(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir != null ? dir : new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }

    @SuppressWarnings("deprecation")
    private static File folderOf(Activity activity, String folder) {
        switch (folder) {
            case "Camera":
                return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            case "Screenshots":
                return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
            case "Download":
                return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            default:
                return screenshotFolder(activity);
        }
    }

    private static boolean isPicture(String name) {
        String n = name.toLowerCase(Locale.US);
        return n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".webp");
    }

    /** The picture scaled down to about THUMB_SIZE pixels. */
    private static Bitmap thumbnail(File f) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= THUMB_SIZE && bounds.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(f.getAbsolutePath(), options);
    }
}
