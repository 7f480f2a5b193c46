/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package app.ad.jsbridge;

/**
 * Watches an ad web view for pages it opens.
 */
public class WebViewPopListener {

    public WebViewPopListener(AdWebView webView) {
    }
}
