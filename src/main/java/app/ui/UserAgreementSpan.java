/*
 * Clickable span in the agreement text; a tap opens UserActivity from the splash activity.
 */
package app.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.example.baseapp.universal.SplashAdActivity;
import com.example.baseapp.universal.UserActivity;

public class UserAgreementSpan extends ClickableSpan {
	public final SplashAdActivity activity;

	public UserAgreementSpan(SplashAdActivity splashActivity) {
		this.activity = splashActivity;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(activity.context, UserActivity.class);
		// The splash activity is not finished here, so the agreement prompt is still there when
		// UserActivity closes.
		activity.startActivity(intent);
	}
}
