/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package app.ad.jsbridge;

public interface AdListener {
    void onADReceive();

    void onNoAD(String str);

    void onADClicked();

    void onADExposure();

    void onClosed();
}
