/*
 * Builds a splash ad inside a web view and moves it into the host's container once the ad is
 * shown. Loading starts in the constructor. loadAd creates a full-size wrapper layout and an
 * AdWebView whose AdListener passes web-view events on to the splash listener and the state
 * listener. The web view gets a JS bridge if it has none, loads a URL built from its slot fields,
 * and is registered with the WebViewManager singleton under the placement id. On exposure, the
 * wrapper, holding the ad view and the optional logo, replaces whatever the host container showed.
 */
package com.bravonor.adsdk.loader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.ad.jsbridge.AdListener;
import app.ad.jsbridge.AdWebView;
import app.ad.jsbridge.JsBridge;
import app.ad.jsbridge.WebViewPopListener;
import app.download.AdUrlBuilder;
import app.model.NamedView;
import app.webview.WebViewManager;
import app.webview.WebViewOpener;

import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Utils.AdReporter;
import com.bravonor.adsdk.view.roundView;

import java.util.ArrayList;

/**
 * Public fields hold the constructor arguments and the views built by loadAd; the exposure
 * callback reads container, adView and logoView from them.
 */
public class SplashAdLoader {
    public String appKey;
    public Activity activity;
    public int adType;
    public String placementId;
    public KjSplashAdListener splashListener;
    public ViewGroup adContainer;
    public RelativeLayout container;
    public AdStateListener stateListener;
    public roundView logoView;
    public AdWebView adView;

    /**
     * Every argument is stored before loadAd runs, because the listener callbacks created there
     * read these fields.
     */
    public SplashAdLoader(Activity activity, String placementId, String appKey, KjSplashAdListener splashListener, ViewGroup adContainer, AdStateListener stateListener, roundView logoView, int adType) {
        this.activity = activity;
        this.appKey = appKey;
        this.placementId = placementId;
        this.splashListener = splashListener;
        this.adContainer = adContainer;
        this.stateListener = stateListener;
        this.logoView = logoView;
        this.adType = adType;
        loadAd();
    }

    private void loadAd() {
        this.container = new RelativeLayout(this.activity);
        this.container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        AdWebView webView = new AdWebView(this.activity, this.activity, this.placementId, 6, -1, -1, new AdListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onNoAD(String message) {
                // The splash listener hears of a failure only when appKey is the empty string; the
                // state listener below is told in every case.
                if ("".equals(appKey)) {
                    splashListener.onFailed(message);
                }
                System.out.println();
                // The state listener's error report is posted to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateListener.error("jt", message, appKey, placementId, "", adType);
                    }
                });
            }

            @Override
            public void onADClicked() {
                // A click is passed on as a click followed by a dismiss, so a tap on the ad also
                // ends the splash as far as the listener is concerned.
                splashListener.onAdClick();
                splashListener.onAdDismiss();
                stateListener.click("jt", placementId, "splash");
            }

            @Override
            public void onADExposure() {
                // The size comes from the host container as measured when the ad is shown; for
                // example, a 1080×1920 container gives a 1080×1920 ad view anchored to the bottom.
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = adContainer.getWidth();
                layoutParams.height = adContainer.getHeight();
                layoutParams.gravity = Gravity.BOTTOM;
                // View changes are posted to the UI thread. If this callback already runs there,
                // they happen at once; otherwise the show report and onAdShow below may run before
                // the views are attached.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // adView is the field set at the end of loadAd, so this relies on exposure
                        // coming after loadAd has returned.
                        container.addView(adView, layoutParams);
                        adContainer.removeAllViews();
                        if (logoView != null) {
                            // A view can have only one parent, so the logo's current parent is
                            // emptied before the logo joins the wrapper.
                            if (logoView.getParent() != null) {
                                ((ViewGroup) logoView.getParent()).removeAllViews();
                            }
                            container.addView(logoView);
                            AdReporter.attachRoundView(5, splashListener, activity, logoView);
                        }
                        // The wrapper follows the same one-parent rule, so a repeated exposure
                        // does not fail when the wrapper is added again.
                        if (container.getParent() != null) {
                            ((ViewGroup) container.getParent()).removeAllViews();
                        }
                        adContainer.addView(container);
                    }
                });
                stateListener.show("jt", placementId, "splash");
                splashListener.onAdShow();
            }

            @Override
            public void onClosed() {
                splashListener.onAdDismiss();
            }
        }, false);
        // 首次加载时为 WebView 注入 JS 桥
        if (!webView.bridgeInstalled) {
            // The bridge shares the web view's ad info and listener, and its event dispatcher uses
            // that listener too, so JS-side events reach the same AdListener as native ones.
            JsBridge bridge = new JsBridge();
            bridge.webView = webView;
            bridge.adInfo = webView.adInfo;
            bridge.adListener = webView.adListener;
            bridge.eventDispatcher.listener = webView.adListener;
            webView.addJavascriptInterface(bridge, "jieyunmob");
            bridge.popListener = new WebViewPopListener(webView);
        }
        // Marks the bridge as installed, so the check above skips the setup on any later pass over
        // this web view.
        webView.bridgeInstalled = true;
        // The URL is built from the slot fields the AdWebView constructor holds, so this call must
        // come after construction.
        webView.loadUrl(AdUrlBuilder.build(this.activity, webView.hostContext, webView.slotId, webView.slotType, webView.slotWidth, webView.slotHeight));
        WebViewManager manager = WebViewManager.getInstance();
        manager.activity = this.activity;
        // WebViewManager is a shared singleton; its activity is updated before the opener runs on
        // the UI thread.
        this.activity.runOnUiThread(new WebViewOpener(manager, "main", null, true, this.activity));
        // Web views are registered only under a non-empty placement id, and the list is created on
        // the first registration.
        if (!TextUtils.isEmpty(this.placementId)) {
            if (manager.webViews == null) {
                manager.webViews = new ArrayList<>();
            }
            manager.webViews.add(new NamedView(this.placementId, webView));
        }
        this.adView = webView;
        webView.setOpen(false);
    }
}
