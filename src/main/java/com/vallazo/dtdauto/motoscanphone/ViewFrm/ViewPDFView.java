/*
 * Shows a PDF in a full-screen viewer panel. loadPDF first hides the panel, downloads the document
 * through a LoadPDF task and feeds the resulting stream to the PDFView. The panel becomes visible,
 * and the activity's loading indicator is hidden, only once the document finishes loading; a load
 * error sends the activity back instead. The context must be a MainActivity, whose loading
 * indicator and back handling are used.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.nmd.utility.DebugLog;
import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.LoadPDF;
import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.LoadPDFListener;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

import java.io.File;
import java.io.InputStream;

public class ViewPDFView extends FrameLayout implements View.OnClickListener {
    private View rootView;
    String TAG = "ViewPDFView";
    /**
     * Page last reported by the viewer, updated on each page change.
     */
    int pageNumber = 0;
    private MainActivity activity;
    private Context context;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.layoutMain)
    FrameLayout layoutMain;

    public ViewPDFView(Context context) {
        super(context);
        this.context = context;
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.pager_view_pdf, null);
        addView(rootView);
        ViewBinder.bind(rootView, this);
        layoutMain.setOnClickListener(this);

        // The panel starts hidden and stays so until a loadPDF call completes.
        hidePDFView();
    }

    /**
     * Hides the panel. When the viewer is bound, it also issues a fresh file load at page 0 in
     * place of whatever was loaded before.
     */
    public void hidePDFView() {
        layoutMain.setVisibility(View.GONE);
        if (pdfView != null) {
            pdfView.fromFile(new File("")).defaultPage(0).load();
        }
    }

    public void loadPDF(String urlPdf) {
        // Hiding first keeps the previous document out of sight while the new one downloads.
        hidePDFView();
        new LoadPDF(new LoadPDFListener() {
            @Override
            public void callback(InputStream inputStream) {
                // Allows zooming up to 20 times.
                pdfView.setMaxZoom(20);
                pdfView.fromStream(inputStream).defaultPage(0).onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        pageNumber = page;
                    }
                }).enableAnnotationRendering(true).onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        DebugLog.loge(urlPdf);
                        // The panel is shown only after loading succeeds, and then the activity's
                        // spinner is dismissed.
                        layoutMain.setVisibility(VISIBLE);
                        activity.showLoadding(false);
                    }
                }).scrollHandle(new DefaultScrollHandle(context)).spacing(10).onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError");
                        // A failed load leaves the viewer by going back.
                        activity.onBackPressed();
                    }
                }).load();
            }
        }).execute(urlPdf.replace(" ", "%20"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
