package com.bravonor.adsdk.loader;

import android.app.Activity;
import android.text.TextUtils;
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

    public static String getAppKey(SplashAdLoader splashAdLoader) {
        return splashAdLoader.appKey;
    }

    public static KjSplashAdListener getSplashListener(SplashAdLoader splashAdLoader) {
        return splashAdLoader.splashListener;
    }

    public static String getPlacementId(SplashAdLoader splashAdLoader) {
        return splashAdLoader.placementId;
    }

    public static int getAdType(SplashAdLoader splashAdLoader) {
        return splashAdLoader.adType;
    }

    public static AdStateListener getStateListener(SplashAdLoader splashAdLoader) {
        return splashAdLoader.stateListener;
    }

    public static Activity getActivity(SplashAdLoader splashAdLoader) {
        return splashAdLoader.activity;
    }

    public static ViewGroup getAdContainer(SplashAdLoader splashAdLoader) {
        return splashAdLoader.adContainer;
    }

    public static AdWebView getAdView(SplashAdLoader splashAdLoader) {
        return splashAdLoader.adView;
    }

    public static RelativeLayout getContainer(SplashAdLoader splashAdLoader) {
        return splashAdLoader.container;
    }

    public static roundView getLogoView(SplashAdLoader splashAdLoader) {
        return splashAdLoader.logoView;
    }

    public SplashAdLoader(Activity activity, String str, String str2, KjSplashAdListener kjSplashAdListener, ViewGroup viewGroup, AdStateListener adStateListener, roundView roundview, int i) {
        this.activity = activity;
        this.appKey = str2;
        this.placementId = str;
        this.splashListener = kjSplashAdListener;
        this.adContainer = viewGroup;
        this.stateListener = adStateListener;
        this.logoView = roundview;
        this.adType = i;
        loadAd();
    }

    private void loadAd() {
        this.container = new RelativeLayout(this.activity);
        this.container.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        AdWebView webView = new AdWebView(this.activity, this.activity, this.placementId, 6, -1, -1, new AdListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onNoAD(String str) {
                if ("".equals(SplashAdLoader.getAppKey(SplashAdLoader.this))) {
                    SplashAdLoader.getSplashListener(SplashAdLoader.this).onFailed(str);
                }
                System.out.println();
                SplashAdLoader.getActivity(SplashAdLoader.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SplashAdLoader.getStateListener(SplashAdLoader.this).error("jt", str, SplashAdLoader.getAppKey(SplashAdLoader.this), SplashAdLoader.getPlacementId(SplashAdLoader.this), "", SplashAdLoader.getAdType(SplashAdLoader.this));
                    }
                });
            }

            @Override
            public void onADClicked() {
                SplashAdLoader.getSplashListener(SplashAdLoader.this).onAdClick();
                SplashAdLoader.getSplashListener(SplashAdLoader.this).onAdDismiss();
                SplashAdLoader.getStateListener(SplashAdLoader.this).click("jt", SplashAdLoader.getPlacementId(SplashAdLoader.this), "splash");
            }

            @Override
            public void onADExposure() {
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.width = SplashAdLoader.getAdContainer(SplashAdLoader.this).getWidth();
                layoutParams.height = SplashAdLoader.getAdContainer(SplashAdLoader.this).getHeight();
                layoutParams.gravity = 80;
                SplashAdLoader.getActivity(SplashAdLoader.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SplashAdLoader.getContainer(SplashAdLoader.this).addView(SplashAdLoader.getAdView(SplashAdLoader.this), layoutParams);
                        SplashAdLoader.getAdContainer(SplashAdLoader.this).removeAllViews();
                        if (SplashAdLoader.getLogoView(SplashAdLoader.this) != null) {
                            if (SplashAdLoader.getLogoView(SplashAdLoader.this).getParent() != null) {
                                ((ViewGroup) SplashAdLoader.getLogoView(SplashAdLoader.this).getParent()).removeAllViews();
                            }
                            SplashAdLoader.getContainer(SplashAdLoader.this).addView(SplashAdLoader.getLogoView(SplashAdLoader.this));
                            AdReporter.attachRoundView(5, SplashAdLoader.getSplashListener(SplashAdLoader.this), SplashAdLoader.getActivity(SplashAdLoader.this), SplashAdLoader.getLogoView(SplashAdLoader.this));
                        }
                        if (SplashAdLoader.getContainer(SplashAdLoader.this).getParent() != null) {
                            ((ViewGroup) SplashAdLoader.getContainer(SplashAdLoader.this).getParent()).removeAllViews();
                        }
                        SplashAdLoader.getAdContainer(SplashAdLoader.this).addView(SplashAdLoader.getContainer(SplashAdLoader.this));
                    }
                });
                SplashAdLoader.getStateListener(SplashAdLoader.this).show("jt", SplashAdLoader.getPlacementId(SplashAdLoader.this), "splash");
                SplashAdLoader.getSplashListener(SplashAdLoader.this).onAdShow();
            }

            @Override
            public void onClosed() {
                SplashAdLoader.getSplashListener(SplashAdLoader.this).onAdDismiss();
            }
        }, false);
        // 首次加载时为 WebView 注入 JS 桥
        if (!webView.bridgeInstalled) {
            JsBridge bridge = new JsBridge();
            bridge.webView = webView;
            bridge.adInfo = webView.adInfo;
            bridge.webView = webView;
            AdListener listener = bridge.adListener = webView.adListener;
            bridge.eventDispatcher.listener = listener;
            webView.addJavascriptInterface(bridge, "jieyunmob");
            bridge.popListener = new WebViewPopListener(webView);
        }
        webView.bridgeInstalled = true;
        webView.loadUrl(AdUrlBuilder.build(this.activity, webView.hostContext, webView.slotId, webView.slotType, webView.slotWidth, webView.slotHeight));
        WebViewManager manager = WebViewManager.getInstance();
        manager.activity = this.activity;
        this.activity.runOnUiThread(new WebViewOpener(manager, "main", null, true, this.activity));
        WebViewManager webViewManager = WebViewManager.getInstance();
        if (!TextUtils.isEmpty(this.placementId)) {
            if (webViewManager.webViews == null) {
                webViewManager.webViews = new ArrayList<>();
            }
            webViewManager.webViews.add(new NamedView(this.placementId, webView));
        }
        this.adView = webView;
        webView.setOpen(false);
    }
}
