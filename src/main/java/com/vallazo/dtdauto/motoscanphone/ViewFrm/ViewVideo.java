/*
 * Plays a video page inside a WebView panel. The constructor configures the WebView and loads a
 * blank page. initData then loads a given URL, and clear returns to the blank page. The
 * page-finished callback and all three error callbacks hide the activity's loading indicator, so a
 * spinner shown before initData is dismissed whether the page loads or fails. The context must be
 * a MainActivity.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm;

import android.content.Context;
import android.net.http.SslError;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.activity.MainActivity;
import com.vallazo.dtdauto.motoscanphone.viewbinder.BindView;
import com.vallazo.dtdauto.motoscanphone.viewbinder.ViewBinder;

public class ViewVideo extends FrameLayout implements View.OnClickListener {
    private View rootView;
    String TAG = "ViewVideo";
    private MainActivity activity;
    private Context context;

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    public ViewVideo(Context context) {
        super(context);
        this.context = context;
        this.activity = (MainActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.pager_view_video, null);
        addView(rootView);
        ViewBinder.bind(rootView, this);

        // JavaScript is enabled for in-page players. Wide viewport together with overview mode
        // fits the page to the view's width.
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Pinch zoom works, but the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                activity.showLoadding(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e("url", "error");
                activity.showLoadding(false);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Keeps the base handling and then dismisses the spinner, because the
                // page-finished callback may not be the only signal that arrives.
                super.onReceivedHttpError(view, request, errorResponse);
                activity.showLoadding(false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base WebViewClient cancels the request on an SSL error, so the page does not
                // load; the spinner is still dismissed.
                super.onReceivedSslError(view, handler, error);
                activity.showLoadding(false);
            }
        });
        // Starting blank gives a new view the same empty state that clear restores.
        webView.loadUrl("about:blank");
    }

    public void initData(String key) {
        Log.e(TAG, "initData: " + key);
        // key is loaded as the URL exactly as given.
        webView.loadUrl(key);
    }

    public void clear() {
        webView.loadUrl("about:blank");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
