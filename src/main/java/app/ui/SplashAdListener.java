/*
 * Receives splash ad events, logs each one, and moves the splash activity on to its main screen. A
 * failure jumps at once, while a dismissal jumps only when adInitialized is true. A click clears
 * that flag, so a later dismissal does not jump. The click also posts a SplashJumpTask 1500 ms
 * later and sets jumpWhenFocused.
 */
package app.ui;

import android.util.Log;

import com.example.baseapp.universal.SplashAdActivity;
import com.bravonor.adsdk.Interface.KjSplashAdListener;

public class SplashAdListener implements KjSplashAdListener {
	public final SplashAdActivity activity;

	public SplashAdListener(SplashAdActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public void onAdShow() {
		Log.i("ADstate","开屏展示");
	}

	@Override
	public void onFailed(String s) {
		Log.i("ADstate","开屏错误"+s);
		//展示失败
		activity.jumpToMain();
	}

	@Override
	public void onAdDismiss() {
		Log.i("ADstate","开屏消失");
		if(activity.adInitialized){
			activity.jumpToMain();
		}


	}

	@Override
	public void onAdReWard(int i) {

	}

	@Override
	public void onAdClick() {
		Log.i("ADstate","开屏点击");
		activity.adInitialized = false;
		activity.mainHandler.postDelayed(new SplashJumpTask(activity), 1500);
		activity.jumpWhenFocused = true;
	}
}
