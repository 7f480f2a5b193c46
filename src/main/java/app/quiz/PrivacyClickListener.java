/*
 * Privacy button handler for RecordFragment: it builds an intent for UserActivity from the
 * fragment's stored context and starts it through the fragment itself.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.example.baseapp.universal.UserActivity;

public class PrivacyClickListener implements View.OnClickListener {
    public final RecordFragment fragment;

    public PrivacyClickListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.context, UserActivity.class);
        fragment.startActivity(intent);
    }
}
