package com.vallazo.dtdauto.motoscanphone.Utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.nmd.utility.DebugLog;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.LoadPDFListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a PDF in the background and hands it to the listener as a stream (null when the
 * download failed). Like every server request of the app, it goes to the base URL in the system
 * property "server.url" when that is set, keeping the path and query of the link.
 */
public class LoadPDF extends AsyncTask<String, Void, InputStream> {

    private static final int TIMEOUT_MS = 20000;
    private final LoadPDFListener listener;

    public LoadPDF(LoadPDFListener listener) {
        this.listener = listener;
    }

    /** Downloads the PDF at url and shows it in pdfView from its first page. */
    public static void loadPDF(final Activity activity, final String url, final PDFView pdfView) {
        new LoadPDF(new LoadPDFListener() {
            @Override
            public void callback(InputStream inputStream) {
                pdfView.fromStream(inputStream).defaultPage(0).enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(activity)).spacing(10)
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                DebugLog.loge("PDF " + url + ": " + t);
                            }
                        }).load();
            }
        }).execute(url.replace(" ", "%20"));
    }

    @Override
    protected InputStream doInBackground(String... urls) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(serverUrl(urls[0])).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                DebugLog.loge("PDF " + urls[0] + ": HTTP " + conn.getResponseCode());
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return new ByteArrayInputStream(out.toByteArray());
        } catch (Exception e) {
            DebugLog.loge(e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(InputStream inputStream) {
        listener.callback(inputStream);
    }

    /** The link with its scheme and host replaced by the "server.url" base, when that is set. */
    private static String serverUrl(String url) {
        String base = System.getProperty("server.url");
        if (base == null || base.trim().isEmpty()) {
            return url;
        }
        base = base.trim().replaceAll("/+$", "");
        int scheme = url.indexOf("://");
        int path = scheme < 0 ? 0 : url.indexOf('/', scheme + 3);
        return path < 0 ? base + "/" : base + url.substring(path);
    }
}
