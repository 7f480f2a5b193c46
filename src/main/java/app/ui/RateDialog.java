/*
 * Themed dialog shown over a DaZiActivity; the context is cast to it, so any other context fails
 * at construction. Type 1 shows only the result text, and every other type shows the four other
 * sections instead. Cancel dismisses and resets the activity's round. Save reads the three stored
 * history lists, appends the current speed, accuracy and a timestamp, writes them back, and may
 * open a rating prompt. End dismisses and finishes the activity. All shared state lives in the
 * activity's fields, which this dialog overwrites.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.listener.DismissClickListener;
import app.ui.listener.RateAppListener;
import app.util.PrefsUtil;
import app.download.ListPrefs;

import com.ehgdjicgg.R;
import com.example.baseapp.DaZiActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 对话框
 *
 */
public class RateDialog extends Dialog implements View.OnClickListener {

	public DaZiActivity activity;
	public String message;
	public String title;
	public String result;
	public int layoutId;
	public int type;
	public TextView titleText;
	public TextView messageText;
	public Context context;
	public Button cancelButton;
	public Button deleteButton;
	public Button endButton;
	public Boolean enabled = true;
	public TextView resultText;
	public View haoLayout;
	public View chouqianLayout;
	public View layoutA1;
	public View layoutA2;

	public RateDialog(Context context, int theme, int layoutId, String message, String title, int type, String result) {
		super(context, theme);
		this.context = context;
		activity = (DaZiActivity) context;
		this.layoutId = layoutId;
		this.message = message;
		this.title = title;
		this.type = type;
		this.result = result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layoutId must contain every id looked up below; a missing view stays null and the later
		// setText or setVisibility call throws NullPointerException.
		setContentView(layoutId);
		cancelButton = findViewById(R.id.pt_cancal);
		deleteButton = findViewById(R.id.pt_delect);
		endButton = findViewById(R.id.end);
		resultText = findViewById(R.id.jieguo);
		titleText = findViewById(R.id.maoText);
		titleText.setText(title);
		messageText = findViewById(R.id.maoshuo);
		messageText.setText(message);
		haoLayout = findViewById(R.id.needShowHaoView);
		chouqianLayout = findViewById(R.id.needShowAChouqianView);
		layoutA1 = findViewById(R.id.a1);
		layoutA2 = findViewById(R.id.a2);

		// Only the exact value 1 picks the result view; 0 and any other value take the else
		// branch.
		if(type == 1){
			resultText.setVisibility(View.VISIBLE);
			resultText.setText(result);

			haoLayout.setVisibility(View.GONE);
			chouqianLayout.setVisibility(View.GONE);
			layoutA1.setVisibility(View.GONE);
			layoutA2.setVisibility(View.GONE);
		} else {
			resultText.setVisibility(View.GONE);

			haoLayout.setVisibility(View.VISIBLE);
			chouqianLayout.setVisibility(View.VISIBLE);
			layoutA1.setVisibility(View.VISIBLE);
			layoutA2.setVisibility(View.VISIBLE);
		}
		/*
		 *
		 * define the listener for the button
		 *
		 */


		cancelButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		endButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.pt_cancal:
				dismiss();
				// started is cleared before refreshState and resetGame so both run with the round
				// already marked as stopped.
				activity.started = false;
				activity.refreshState();
				activity.resetGame();
				break;
			case R.id.pt_delect:
				dismiss();
				// The lists are reloaded from storage on each save, so entries removed elsewhere,
				// such as by the history delete button, are not brought back.
				activity.speedList = (ArrayList) ListPrefs.getList(activity.context, "shuduArr");
				activity.accuracyList = (ArrayList) ListPrefs.getList(activity.context, "zqlArr");
				activity.timeList = (ArrayList) ListPrefs.getList(activity.context, "timeArr");
				//判断ArrayList<String>是否为空
				if(activity.timeList == null) {
					activity.speedList = new ArrayList<>();
					activity.accuracyList = new ArrayList<>();
					activity.timeList= new ArrayList<>();
				}

				Date now = new Date();
				// The pattern has no year, so saves from different years print alike.
				SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm:ss");
				String savedTime = format.format(now);

				// A record is written only when both the speed and accuracy texts are non-empty.
				// Otherwise a toast reports no data and nothing is stored, though the round is
				// still reset below.
				if(!(activity.speedText.getText().toString()).isEmpty()&&!(activity.accuracyText.getText().toString()).isEmpty()){
				activity.speedList.add(activity.speedText.getText().toString());
				activity.accuracyList.add(activity.accuracyText.getText().toString());
				activity.timeList.add(savedTime);
				ListPrefs.putList(activity.context, "shuduArr", activity.speedList);
				ListPrefs.putList(activity.context, "zqlArr",  activity.accuracyList);
				ListPrefs.putList(activity.context, "timeArr",  activity.timeList);
				Toast.makeText(activity.context,"当前数据已保存",Toast.LENGTH_SHORT).show();

				Boolean hasPinLun = PrefsUtil.getBoolean(activity.context, "FristUserPinLun", "isPinLun");
				// The rating prompt can appear only after a successful save, and only when
				// shouldShowAd(1,3) passes and the stored rating flag is false.
				if(activity.shouldShowAd(1,3)&&!hasPinLun){
					// A new builder and dialog replace any earlier rating dialog on the activity,
					// and both buttons get listeners bound to the activity.
					activity.rateDialog = null;
					activity.rateBuilder = new AlertDialog.Builder(activity);
					activity.rateDialog = activity.rateBuilder
							.setIcon(null)
							.setTitle("喜欢的话，就给个好评吧！")
							.setMessage("")
							.setNegativeButton("取消",  new DismissClickListener(activity))
							.setPositiveButton("确定",new RateAppListener(activity))
							.create();
					activity.rateDialog.show();
				}
			}else{
					Toast.makeText(activity.context,"当前无数据",Toast.LENGTH_SHORT).show();
			}
				// Reached after either branch, so pressing save always ends the current round.
				activity.started = false;
				activity.refreshState();
				activity.resetGame();
				break;
			case R.id.end:
				// Dismissed before finish so the dialog is closed before its activity goes away.
				dismiss();
				activity.finish();
			break;

		}
	}
}
