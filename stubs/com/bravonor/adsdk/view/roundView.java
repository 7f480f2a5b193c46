/*
 * Stand-in for the Bravonor ad SDK, which is not served by any registry: no ad server exists here.
 */
package com.bravonor.adsdk.view;

import android.content.Context;
import android.widget.TextView;

/**
 * The round skip button shown over a splash ad.
 */
public class roundView extends TextView {
    public roundView(Context context) {
        super(context);
    }
}
