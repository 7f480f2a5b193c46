/*
 * On each chronometer tick, calls the activity's onTimeUp when the displayed text contains 01:00
 * and the activity's mode is 3.
 */
package app.ui.listener;

import android.widget.Chronometer;

import com.example.baseapp.DaZiActivity;

public class CountdownTickListener implements Chronometer.OnChronometerTickListener {
    public final DaZiActivity activity;

    public void onChronometerTick(Chronometer chronometer) {
        // The match fires on every tick whose text contains 01:00, not only the first one.
        if (chronometer.getText().toString().contains("01:00")) {
            if (activity.mode == 3) {
                activity.onTimeUp();
            }
        }
    }

    public CountdownTickListener(DaZiActivity activity) {
        this.activity = activity;
    }
}
