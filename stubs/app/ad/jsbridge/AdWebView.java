/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package app.ad.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * The web view an ad page shows in. With no ad server, the page is shown at once and closed
 * CLOSE_DELAY_MS later, both through the ad listener.
 */
public class AdWebView extends WebView {
    public static final long CLOSE_DELAY_MS = 3000L;

    public Context hostContext;
    public String slotId;
    public int slotType;
    public int slotWidth;
    public int slotHeight;
    public AdListener adListener;
    public String adInfo;
    public boolean bridgeInstalled;

    public AdWebView(Activity activity, Context hostContext, String slotId, int slotType, int slotWidth, int slotHeight,
                     AdListener adListener, boolean open) {
        super(activity);
        this.hostContext = hostContext;
        this.slotId = slotId;
        this.slotType = slotType;
        this.slotWidth = slotWidth;
        this.slotHeight = slotHeight;
        this.adListener = adListener;
        this.adInfo = slotId;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onADReceive();
                adListener.onADExposure();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adListener.onClosed();
            }
        }, CLOSE_DELAY_MS);
    }

    /**
     * The placeholder page has no open or closed state to keep.
     */
    public void setOpen(boolean open) {
    }
}
