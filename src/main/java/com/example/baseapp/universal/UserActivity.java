/*
 * Shows the privacy policy string in a scrolling text view built in code, without a layout file.
 */
package com.example.baseapp.universal;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ehgdjicgg.R;

/**
 * The privacy policy and user agreement.
 */
public class UserActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("隐私政策");
        TextView text = new TextView(this);
        // These padding values are in pixels, not dp.
        text.setPadding(32, 32, 32, 32);
        text.setText(R.string.privacy_policy);
        ScrollView scroll = new ScrollView(this);
        // The scroll view wraps the text so that a long policy can be scrolled.
        scroll.addView(text);
        setContentView(scroll);
    }
}
