/*
 * Splits the chosen text into rows of up to 15 characters for the player to type and starts the
 * chronometer on the first input. Speed and accuracy update as rows are finished, and the round
 * ends when every row is done or onTimeUp is called. A finished challenge adds one star to the
 * "dw" counter. Picking another text on the list screen resets the round through onActivityResult.
 */
package com.example.baseapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdActivity;
import app.download.ListPrefs;
import app.ui.RateDialog;
import app.ui.listener.CountdownTickListener;
import app.ui.listener.FinishClickListener;
import app.ui.listener.InputGridAdapter;
import app.ui.listener.OpenChooseListListener;
import app.util.PrefsUtil;

import com.ehgdjicgg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The typing screen. Mode 1 is a challenge, 2 practice and 3 one-minute practice.
 */
public class DaZiActivity extends AdActivity {
    public static final int LINE_LENGTH = 15;   // 每行字数
    /**
     * Minimum text length for a challenge, checked both when loading the first text and when a
     * text is picked.
     */
    public static final int CHALLENGE_LENGTH = 100;

    public Context context = this;
    public int mode;
    public boolean started = false;    // 本轮已开始
    public boolean ended = false;      // 本轮已结束，等待结果对话框
    public boolean starred = false;    // 本次挑战已加星
    public String content = "";
    public List<Map<String, Object>> lines = new ArrayList<>();
    public HashMap<Integer, Integer> lineErrors = new HashMap<>();   // 已完成的行及其错字数
    public ArrayList<String> speedList;
    public ArrayList<String> accuracyList;
    public ArrayList<String> timeList;
    public TextView speedText;
    public TextView accuracyText;
    public TextView stateText;
    public Chronometer chronometer;
    public ListView listView;
    public InputGridAdapter adapter;
    public RateDialog resultDialog;
    public AlertDialog rateDialog = null;
    public AlertDialog.Builder rateBuilder = null;

    // 第一次输入时开始计时
    public TextWatcher startWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!started && s.length() > 0) {
                startRound();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dazi);
        // Without a mode extra the screen runs as practice.
        mode = getIntent().getIntExtra("mode", 2);
        speedText = findViewById(R.id.speed_text);
        accuracyText = findViewById(R.id.accuracy_text);
        stateText = findViewById(R.id.state_text);
        chronometer = findViewById(R.id.chronometer);
        chronometer.setOnChronometerTickListener(new CountdownTickListener(this));
        findViewById(R.id.choose_button).setOnClickListener(new OpenChooseListListener(this));
        findViewById(R.id.exit_button).setOnClickListener(new FinishClickListener(this));
        listView = findViewById(R.id.dazi_list);
        // Rows are created by the list view, so the start watcher is added to each row's input as
        // its view joins the list.
        listView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                ((EditText) child.findViewById(R.id.content_text)).addTextChangedListener(startWatcher);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        content = firstText();
        resetGame();
    }

    /**
     * The first stored text; for a challenge, the first one long enough.
     */
    public String firstText() {
        List<String> texts = ListPrefs.getList(this, "itemNameArr");
        if (texts != null) {
            for (String text : texts) {
                // Practice modes take the first text. A challenge skips texts under 100
                // characters, and with none long enough the screen starts with an empty text.
                if (mode != 1 || text.length() >= CHALLENGE_LENGTH) {
                    return text;
                }
            }
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String picked = data.getStringExtra("content");
            if (mode == 1 && picked.length() < CHALLENGE_LENGTH) {
                Toast.makeText(this, "挑战内容需百字以上", Toast.LENGTH_SHORT).show();
                return;
            }
            content = picked;
            // resetGame leaves started alone, so it is cleared here to let the next input start a
            // fresh clock.
            started = false;
            resetGame();
        }
    }

    public void startRound() {
        started = true;
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        refreshState();
    }

    public void onLineCompleted(int position, int wrong) {
        // After a round has ended, further rows are ignored until resetGame clears ended.
        if (ended) {
            return;
        }
        // Starts the clock here too, in case a row completes before the watcher has seen any
        // input.
        if (!started) {
            startRound();
        }
        // Finishing the same row again overwrites its error count instead of adding a row, so the
        // totals never count a row twice.
        boolean firstTime = !lineErrors.containsKey(position);
        lineErrors.put(position, wrong);
        int typed = 0;
        int wrongTotal = 0;
        for (Map.Entry<Integer, Integer> line : lineErrors.entrySet()) {
            // Counts the target characters of finished rows, not the keys pressed.
            typed += ((String) lines.get(line.getKey()).get("tipText")).length();
            wrongTotal += line.getValue();
        }
        // Floored at one second, so a very fast first row cannot divide by zero.
        long elapsed = Math.max(SystemClock.elapsedRealtime() - chronometer.getBase(), 1000L);
        // Characters per minute: 30 characters in 20000 ms give 30 × 60000 / 20000 = 90.
        speedText.setText(typed * 60000L / elapsed + "字/分");
        // Integer percent of characters right: 30 typed with 3 wrong give (30 − 3) × 100 / 30 =
        // 90.
        accuracyText.setText((typed - wrongTotal) * 100 / typed + "%");
        if (lineErrors.size() == lines.size()) {
            // starred is never reset in resetGame, so a challenge adds at most one star for the
            // life of this screen.
            if (mode == 1 && !starred) {
                // 挑战完成，段位加一星；每次挑战只加一次
                starred = true;
                PrefsUtil.putInt(this, "dw", "dw", PrefsUtil.getInt(this, "dw", "dw") + 1);
            }
            endRound();
        } else if (firstTime) {
            // 重新绑定各行，焦点移到下一行
            adapter.notifyDataSetChanged();
        }
    }

    public void onTimeUp() {
        // Time running out before the first input, or after the round has ended, does nothing.
        if (started && !ended) {
            endRound();
        }
    }

    public void endRound() {
        ended = true;
        chronometer.stop();
        // With no row finished yet the speed text is still empty, so the dialog reports that there
        // is no data.
        String result = speedText.getText().length() == 0 ? "当前无数据"
                : "速度：" + speedText.getText() + "\n正确率：" + accuracyText.getText();
        resultDialog = new RateDialog(this, R.style.RateDialogTheme, R.layout.rate_dialog,
                "用时 " + chronometer.getText(), "本轮结束", 1, result);
        // The back key and touches outside cannot dismiss the result dialog.
        resultDialog.setCancelable(false);
        resultDialog.show();
    }

    public void refreshState() {
        stateText.setText(started ? "计时中" : "输入即开始");
    }

    /**
     * Clears the inputs, the results and the clock, and lays out the text again for a new round.
     */
    public void resetGame() {
        ended = false;
        lineErrors.clear();
        chronometer.stop();
        // Sets the base to now, so the display shows zero until startRound sets the base again.
        chronometer.setBase(SystemClock.elapsedRealtime());
        speedText.setText("");
        accuracyText.setText("");
        lines = new ArrayList<>();
        // Line breaks are dropped before splitting, so a 40-character text gives rows of 15, 15
        // and 10 characters.
        String text = content.replace("\n", "");
        for (int i = 0; i < text.length(); i += LINE_LENGTH) {
            Map<String, Object> line = new HashMap<>();
            line.put("tipText", text.substring(i, Math.min(text.length(), i + LINE_LENGTH)));
            lines.add(line);
        }
        // A new adapter over the new rows replaces the old one.
        adapter = new InputGridAdapter(this, lines, this);
        listView.setAdapter(adapter);
        refreshState();
    }
}
