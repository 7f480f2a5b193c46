/*
 * Loads the stored names and texts and shows the names in a list. On a tap, it finishes with the
 * text at the same position as its result, under "content". The two stored lists are matched by
 * index, so name i belongs to text i.
 */
package com.example.baseapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.download.ListPrefs;
import app.ui.listener.ChooseListAdapter;

import com.ehgdjicgg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored texts; tapping one hands it back to the typing screen.
 */
public class ChooseListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    // 名称与内容两个列表一一对应
    public static List<String> gameNameList = new ArrayList<>();
    public static List<String> itemNameList = new ArrayList<>();
    public Context context = this;
    public ListView listView;
    public AlertDialog deleteDialog = null;
    public AlertDialog.Builder dialogBuilder = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        setTitle("选择内容");
        listView = findViewById(R.id.choose_list);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so texts saved in the add or edit screen show up on return.
        refreshList();
    }

    public void refreshList() {
        List<String> names = ListPrefs.getList(this, "gameNameArr");
        List<String> items = ListPrefs.getList(this, "itemNameArr");
        // A missing list becomes empty, which leaves the list view blank instead of failing.
        gameNameList = names == null ? new ArrayList<String>() : names;
        itemNameList = items == null ? new ArrayList<String>() : items;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String name : gameNameList) {
            Map<String, Object> row = new HashMap<>();
            // Each row is a map holding the name under the key "gameNameArr", the same string as
            // the stored list's key.
            row.put("gameNameArr", name);
            rows.add(row);
        }
        // A new adapter is built on every refresh from the rows just read.
        listView.setAdapter(new ChooseListAdapter(this, rows, this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // DaZiActivity takes this extra as its new text when the result comes back with request
        // code 1.
        setResult(RESULT_OK, new Intent().putExtra("content", itemNameList.get(position)));
        finish();
    }
}
