/*
 * Continue button of ChallengeFragment's limit dialog: it shows the reward video once videoLoaded
 * is set and otherwise starts another load; ChallengeFragment creates rewardVideoAD before it
 * builds the dialog.
 */
package app.quiz;

import android.content.DialogInterface;

public class RetryClickListener implements DialogInterface.OnClickListener {
    public final ChallengeFragment fragment;

    public RetryClickListener(ChallengeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.videoLoaded) {
            fragment.rewardVideoAD.show();
        } else {
            fragment.rewardVideoAD.load();
        }
    }
}
