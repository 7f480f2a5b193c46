/*
 * Cancel button of ChallengeFragment's daily-limit dialog; onClick does nothing, so a click only
 * dismisses the dialog.
 */
package app.quiz;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final ChallengeFragment fragment;

    public CancelClickListener(ChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
