/*
 * Backs the item list in ChooseListActivity: each row shows the gameNameArr string from its map
 * and has two buttons. The edit button opens addItemActivity with the row's position as the num
 * extra; the delete button builds a confirmation dialog whose buttons use DeleteItemListener and
 * CancelDialogListener. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ehgdjicgg.R;
import com.example.baseapp.ChooseListActivity;
import com.example.baseapp.addItemActivity;

import java.util.List;
import java.util.Map;

//自定义数据适配器
public class ChooseListAdapter extends BaseAdapter {
    public   LayoutInflater inflater;
    public   ChooseListActivity activity;
    public   Context context;
    public   List<Map<String, Object>> items;

    public ChooseListAdapter(Context context,
                             List<Map<String, Object>> items, ChooseListActivity activity) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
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
    public long getItemId(int id) {
        // The position is used directly as the item id.
        return id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Only a freshly inflated row looks up its child views; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listitem_choose, null);
            holder.dateText = convertView.findViewById(R.id.date_text);
            // deleteButton is bound to R.id.btnCopy and editButton to R.id.btnDelete; the click
            // handlers below follow these holder fields, not the id names.
            holder.deleteButton = convertView.findViewById(R.id.btnCopy);

            holder.editButton = convertView.findViewById(R.id.btnDelete);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (holder != null) {
            holder.dateText.setText((String) items.get(position).get(
                    "gameNameArr"));
            // Listeners are set on every bind, replacing the previous ones, so a recycled row acts
            // on its current position.
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开编辑页面
                    Intent intent = new Intent(activity, addItemActivity.class);
                    intent.putExtra("num", position);
                    activity.startActivity(intent);
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 弹出删除确认对话框
                    activity.deleteDialog = null;
                    // The builder and dialog are stored on the activity, replacing any earlier
                    // ones; the dialog's negative button, labelled as confirm, performs the delete
                    // for this position.
                    activity.dialogBuilder = new AlertDialog.Builder(activity.context);
                    activity.deleteDialog = activity.dialogBuilder
                            .setTitle("是否删除该内容？")
                            .setNegativeButton("确定", new DeleteItemListener(activity, position))
                            .setPositiveButton("取消", new CancelDialogListener(activity))
                            .create();
                    activity.deleteDialog.show();

                }
            });

        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView dateText;
        public ImageButton deleteButton;
        public ImageButton editButton;
    }
}
