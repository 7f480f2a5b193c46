/*
 * Runs as the delayed step posted after a splash ad click and logs the flag. It opens MainActivity
 * and finishes the splash activity only when adInitialized is true and the window lacks focus.
 * Because onAdClick sets the flag false before posting, it acts only if the flag is set true again
 * before it runs.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import com.example.baseapp.MainActivity;
import com.example.baseapp.universal.SplashAdActivity;

public class SplashJumpTask implements Runnable {
	public final SplashAdActivity activity;

	public SplashJumpTask(SplashAdActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public void run() {
		Log.i("ADstate", activity.adInitialized + "....delay");
		if (activity.adInitialized && !activity.windowFocused) {
			Intent intent = new Intent(this.activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
