/*
 * Feedback button handler for RecordFragment: it sends feedback through the fragment's QqHelper
 * when QQ is installed and otherwise shows a toast; qqHelper is set in the fragment's
 * onCreateView.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import app.util.QqHelper;

public class ContactClickListener implements View.OnClickListener {
    public final RecordFragment fragment;

    public ContactClickListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (QqHelper.isQqInstalled(fragment.context)) {
            fragment.qqHelper.sendFeedback();
        }
        else Toast.makeText(fragment.context, "暂未安装QQ,无法联系", Toast.LENGTH_SHORT).show();
    }
}
