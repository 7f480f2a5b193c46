/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package app.webview;

import android.app.Activity;

/**
 * Makes the named web view the manager's current one, on the UI thread.
 */
public class WebViewOpener implements Runnable {
    public WebViewManager manager;
    public String name;
    public String url;
    public boolean show;
    public Activity activity;

    public WebViewOpener(WebViewManager manager, String name, String url, boolean show, Activity activity) {
        this.manager = manager;
        this.name = name;
        this.url = url;
        this.show = show;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.current = name;
    }
}
