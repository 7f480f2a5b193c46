/*
 * On a view click, only shows a short fixed toast on the splash activity's context; no state is
 * changed.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.example.baseapp.universal.SplashAdActivity;

public class AgreeToastListener implements View.OnClickListener {
	public final SplashAdActivity activity;

	public AgreeToastListener(SplashAdActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity.context, "同意后以便继续使用软件", Toast.LENGTH_SHORT).show();
	}
}
