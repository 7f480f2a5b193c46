/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

public class AdUrlBuilder {

    /**
     * The ad page for a slot: with no ad server, a plain placeholder page.
     */
    public static String build(Activity activity, Context hostContext, String slotId, int slotType, int width, int height) {
        return "data:text/html;charset=utf-8," + Uri.encode("<html><body style=\"background:#FFE0B2;text-align:center\">"
                + "<h2>广告 " + slotId + "</h2></body></html>");
    }
}
