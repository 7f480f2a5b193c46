/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package app.webview;

import android.app.Activity;

/**
 * Opens the named ad web view on the UI thread; with no ad server there is no page to open.
 */
public class WebViewOpener implements Runnable {

    public WebViewOpener(WebViewManager manager, String name, String url, boolean show, Activity activity) {
    }

    @Override
    public void run() {
    }
}
