/*
 * Handles a button on the agreement dialog by starting the splash ads, then saving true under
 * preference file "FristOpen", key "isFristOpen".
 */
package app.ui;

import android.content.DialogInterface;

import app.util.PrefsUtil;

import com.example.baseapp.universal.SplashAdActivity;

public class AgreeClickListener implements DialogInterface.OnClickListener {
	public final SplashAdActivity activity;

	public AgreeClickListener(SplashAdActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SplashAdActivity.startAds(activity);
		PrefsUtil.putBoolean(activity.context, "FristOpen", "isFristOpen", true);
	}
}
