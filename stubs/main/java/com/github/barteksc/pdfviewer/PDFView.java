// Stands in for com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer). That package is served
// (com.github.mhiew:android-pdf-viewer:3.2.0-beta.3, aar), but it renders through pdfium, whose
// native libraries (pdfium-android, Android ABIs only) do not load on this JVM host, and it needs
// androidx.core 1.7.0 where this build pins 1.5.0. So this is a plain stand-in, not a renderer: a
// RelativeLayout that records the document it is given and its page, reads the PDF bytes on a
// background thread, counts the pages from their "/Type /Page" entries and calls the listeners on
// the main thread the way the viewer does (onError when the source can't be read or is no PDF;
// otherwise onLoad with the page count and onPageChange with the default page). Only the members the
// app calls (fromFile, fromStream, setMaxZoom and the Configurator chain).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private float maxZoom = 3f;
    private int loadGeneration;
    private ScrollHandle scrollHandle;
    /** What was last loaded: the file or stream given, its page count and the current page. */
    private Object source;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(null, stream);
    }

    public class Configurator {
        private final File file;
        private final InputStream stream;
        private int defaultPage;
        private int spacing;
        private boolean annotationRendering;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private ScrollHandle handle;

        private Configurator(File file, InputStream stream) {
            this.file = file;
            this.stream = stream;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            this.annotationRendering = enable;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.handle = scrollHandle;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public void load() {
            startLoad(this);
        }
    }

    private void startLoad(final Configurator c) {
        final int generation = ++loadGeneration;
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
            scrollHandle = null;
        }
        source = c.file != null ? c.file : c.stream;
        pageCount = 0;
        currentPage = 0;
        new Thread(() -> {
            int pages;
            Throwable error = null;
            try {
                pages = countPages(read(c));
            } catch (Throwable t) {
                pages = 0;
                error = t;
            }
            final int count = pages;
            final Throwable failure = error;
            mainHandler.post(() -> {
                if (generation != loadGeneration) {
                    return; // a newer document replaced this one
                }
                if (failure != null) {
                    if (c.onErrorListener != null) {
                        c.onErrorListener.onError(failure);
                    }
                    return;
                }
                pageCount = count;
                currentPage = Math.max(0, Math.min(c.defaultPage, count - 1));
                if (c.handle != null) {
                    scrollHandle = c.handle;
                    scrollHandle.setupLayout(this);
                    scrollHandle.setPageNum(currentPage + 1);
                }
                if (c.onLoadCompleteListener != null) {
                    c.onLoadCompleteListener.loadComplete(pageCount);
                }
                if (c.onPageChangeListener != null) {
                    c.onPageChangeListener.onPageChanged(currentPage, pageCount);
                }
            });
        }, "PDFView-load").start();
    }

    private static byte[] read(Configurator c) throws IOException {
        if (c.file == null && c.stream == null) {
            throw new IOException("no PDF source");
        }
        try (InputStream in = c.file != null ? new FileInputStream(c.file) : c.stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static int countPages(byte[] bytes) throws IOException {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF document");
        }
        Matcher m = PAGE.matcher(text);
        int pages = 0;
        while (m.find()) {
            pages++;
        }
        if (pages == 0) {
            throw new IOException("PDF document without pages");
        }
        return pages;
    }
}
