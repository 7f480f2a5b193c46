/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package app.webview;

import android.app.Activity;

import app.model.NamedView;

import java.util.List;

/**
 * The ad web views by placement.
 */
public class WebViewManager {
    public static WebViewManager instance;

    public Activity activity;
    public List<NamedView> webViews;

    public static synchronized WebViewManager getInstance() {
        if (instance == null) {
            instance = new WebViewManager();
        }
        return instance;
    }
}
