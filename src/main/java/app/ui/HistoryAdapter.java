/*
 * Fills a ListView with history rows, each a map whose "timeArr", "shuduArr" and "zqlArr" strings
 * go into three text views. Inflated row views are reused through a ViewHolder kept as the view's
 * tag. A row's delete button removes that position from the three parallel lists held by the
 * RecordFragment, writes all three back to ListPrefs under the same keys, then calls the
 * fragment's refreshRecords. Delete edits only the host's lists, never this adapter's items.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.quiz.RecordFragment;
import app.download.ListPrefs;

import com.ehgdjicgg.R;

import java.util.List;
import java.util.Map;

/**
 * 加载数据到历史记录ListView
 *
 */
public class HistoryAdapter extends BaseAdapter {

	/**
	 * One map per row, indexed by position in getCount, getItem and getView.
	 */
	public List<Map<String, Object>> items;
	public LayoutInflater inflater;
	public Context context;
	public RecordFragment host;

	public HistoryAdapter(Context context, List<Map<String, Object>> items, RecordFragment host) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.host = host;
	}

	// 组件集合，对应listitem.xml中的控件
	public final class ViewHolder {

		public TextView timeText;
		public TextView shuduText;
		public TextView zqlText;
		public Button copyButton;
		public Button deleteButton;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when an earlier row is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// 如果缓存convertView为空，则需要创建View
		if (convertView == null) {
			holder = new ViewHolder();
			// 根据自定义的Item布局加载布局
			convertView = inflater.inflate(R.layout.listitem, null);

			holder.timeText = convertView.findViewById(R.id.date_text);
			holder.shuduText = convertView.findViewById(R.id.rate_text);
			holder.zqlText = convertView.findViewById(R.id.zql_text);
			holder.copyButton = convertView.findViewById(R.id.btnCopy);
			holder.deleteButton = convertView.findViewById(R.id.btnDelete);

			convertView.setTag(holder);
		} else {

			// A recycled view already carries its holder, so the findViewById lookups run once per
			// inflated row.
			holder = (ViewHolder) convertView.getTag();
		}
		if (holder != null){
			holder.timeText.setText((String) items.get(position).get("timeArr"));
			holder.shuduText.setText((String) items.get(position).get("shuduArr"));
			holder.zqlText.setText((String) items.get(position).get("zqlArr"));

			// A new listener is set on every bind so a recycled view deletes the position it now
			// shows. For example, a view built for row 0 and reused for row 4 removes index 4.
			holder.deleteButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The same index is removed from all three lists so they stay aligned; an
					// index past any list's end throws IndexOutOfBoundsException.
					host.shuduTLArr.remove(position);
					host.zqlTLArr.remove(position);
					host.timeTLArr.remove(position);
					ListPrefs.putList(host.context, "shuduArr", host.shuduTLArr);
					ListPrefs.putList(host.context, "zqlArr",  host.zqlTLArr);
					ListPrefs.putList(host.context, "timeArr",  host.timeTLArr);
					host.refreshRecords();
				}
			});
		}
		return convertView;
	}

}
