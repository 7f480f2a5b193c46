/*
 * Drives the typing practice list in DaZiActivity: each row shows a target text and an input box.
 * A TextWatcher compares the input with the target character by character, colours the text red on
 * a mismatch and black otherwise, stores each row's text in inputValues by position, and reports a
 * finished line to the activity with its error count. focusIndex decides which row gets focus on
 * the next bind, and restoring stops rebinding from reporting lines.
 */
package app.ui.listener;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.ehgdjicgg.R;
import com.example.baseapp.DaZiActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 打字输入列表适配器
public class InputGridAdapter extends BaseAdapter {
    /**
     * inputChars and targetChars are rebuilt on each text change, so they hold the last row
     * edited.
     */
    public String inputChars[] = null; // 输入的字
    public String targetChars[] = null; // 目标
    public int focusIndex = 0; // 当前要输入的文字的索引
    public DaZiActivity activity;
    public Context context;
    public List<Map<String, Object>> items;
    public LayoutInflater inflater;

    public InputGridAdapter(Context context,
                            List<Map<String, Object>> items, DaZiActivity activity) {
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
        return id;
    }

    /**
     * Row text by list position, so a recycled view gets the right text back in getView.
     */
    public HashMap<Integer, String> inputValues = new HashMap<Integer, String>();
    public boolean restoring = false; // 恢复数据时不算完成一行

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RowViewHolder holder = null;

        if (convertView == null) {
            holder = new RowViewHolder();
            convertView = inflater.inflate(R.layout.listitem_dazi, null);
            holder.tipText = convertView.findViewById(R.id.tip_text);
            holder.contentInput = convertView.findViewById(R.id.content_text);

            convertView.setTag(holder);
        } else {
            holder = (RowViewHolder) convertView.getTag();
        }

        if (holder != null) {
            holder.tipText
                    .setText((String) items.get(position).get("tipText"));

            // The tag carries the row position that the watcher reads back when it saves text or
            // reports completion.
            holder.contentInput.setTag(position); // 将position保存在EditText的Tag里面
            holder.contentInput.clearFocus(); 	  // 失去焦点

            // 当前要输入的行(tag==focusIndex)获取焦点
            Boolean needRequestFocus = (Integer) holder.contentInput.getTag() == focusIndex;
            // Only the row at focusIndex is made focusable; every other row is set non-focusable,
            // so typing goes to the current line.
            if (needRequestFocus) {
                holder.contentInput.setFocusable(true);
                holder.contentInput.setFocusableInTouchMode(true);
                holder.contentInput.requestFocus();// 获取焦点 光标出现
            } else
                holder.contentInput.setFocusable(false);

            final RowViewHolder rowHolder = holder;
            // 复用的行先去掉上次绑定的监听，每个输入框只留一个
            holder.contentInput.removeTextChangedListener(holder.watcher);
            holder.contentInput.addTextChangedListener(holder.watcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // wrong counts mismatching positions within the overlap of input and target;
                    // characters typed beyond the target's length are not counted.
                    int wrong = 0;
                    String val = s.toString();
                    String tipText = rowHolder.tipText.getText().toString();
                    int targetLength = tipText.length();

                    targetChars = splitChars(InputGridAdapter.this, tipText);

                    int inputLength = val.length();
                    inputChars = splitChars(InputGridAdapter.this, val);

                    int i;

                    for (i = 0; i < inputLength; i++) {
                        if (i >= targetChars.length) {
                            break;
                        }
                        if (!(inputChars[i].equals(targetChars[i]))) {
                            wrong++;
                        }
                    }

                    // A second pass stops at the first mismatch; if it reaches the end of the
                    // input, no mismatch was seen and the row turns black. Example: with target
                    // abc, input abd stops at index 2, so the text turns red and wrong stays 1;
                    // input ab ends with i equal to 2, so it stays black.
                    for (i = 0; i < inputLength; i++) {
                        if (i >= targetChars.length) {
                            break;
                        }
                        if (!(inputChars[i].equals(targetChars[i]))) {
                            rowHolder.contentInput.setTextColor(Color.RED);
                            break;
                        }
                    }
                    // Empty input also lands here, since both loops run zero times.
                    if (i == inputLength) {
                        rowHolder.contentInput.setTextColor(Color.BLACK);
                        wrong = 0;
                    }

                    if (rowHolder != null) {
                        if (inputValues != null) {
                            int curPos = (Integer) rowHolder.contentInput.getTag();
                            inputValues.put(curPos,
                                    rowHolder.contentInput.getText().toString());
                        }
                    }

                    // A line counts as done once the input is at least as long as the target, and
                    // focus then moves to the next position. Continuing with abd, the activity
                    // gets onLineCompleted(position, 1).
                    if (inputLength >= targetLength && !restoring) {
                        int curPos = (Integer) rowHolder.contentInput.getTag();
                        activity.onLineCompleted(curPos, wrong);

                        focusIndex = curPos + 1;
                    }

                }
            });
            // The watcher is already attached, so setting or clearing the text here also runs
            // afterTextChanged for this row, which colours it but reports no finished line.
            restoring = true;
            String restoreText = inputValues.get(position); // 恢复数据
            if (!TextUtils.isEmpty(restoreText)) {
                holder.contentInput.setText(restoreText);
            } else {
                holder.contentInput.getEditableText().clear();
            }
            restoring = false;

        }
        return convertView;
    }

    // 将字符串拆分为单个字符的数组，空字符串返回 null
    public static String[] splitChars(InputGridAdapter adapter, String val) {
        String[] chars = null;
        if (!val.isEmpty()) {
            int length = val.length();
            int i = 0;
            Log.d("xyz:", "length:" + length);
            chars = new String[length];
            while (i < length) {
                chars[i] = val.substring(i, i + 1);
                i++;
            }
        }

        return chars;
    }

    public final class RowViewHolder {
        public EditText contentInput;
        public TextView tipText;
        /**
         * The watcher last attached to this row's input, kept so the next bind can remove it
         * first.
         */
        public TextWatcher watcher;
    }

}
