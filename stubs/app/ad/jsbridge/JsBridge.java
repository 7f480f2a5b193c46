/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package app.ad.jsbridge;

/**
 * The object an ad page reaches as window.jieyunmob.
 */
public class JsBridge {
    public static class EventDispatcher {
        public AdListener listener;
    }

    public AdWebView webView;
    public String adInfo;
    public AdListener adListener;
    public EventDispatcher eventDispatcher = new EventDispatcher();
    public WebViewPopListener popListener;
}
