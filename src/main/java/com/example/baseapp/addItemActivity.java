/*
 * Edits the two matched lists of names and texts. With num 1000 it appends a new pair; otherwise
 * it loads row num into the inputs and replaces that row on save. Both lists are written back
 * together, so their indexes keep matching.
 */
package com.example.baseapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.download.ListPrefs;

import com.ehgdjicgg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a text (num 1000) or edits the stored text at row num.
 */
public class addItemActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Marker for adding rather than editing; an existing row is edited when num holds its index
     * instead.
     */
    public static final int NEW_ITEM = 1000;

    public int num;
    public EditText nameInput;
    public EditText contentInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item);
        // Without a num extra the screen adds a new item.
        num = getIntent().getIntExtra("num", NEW_ITEM);
        nameInput = findViewById(R.id.name_input);
        contentInput = findViewById(R.id.content_input);
        findViewById(R.id.save_button).setOnClickListener(this);
        if (num == NEW_ITEM) {
            setTitle("添加内容");
        } else {
            setTitle("编辑内容");
            // Row num is read from both lists, which onClick keeps at equal length.
            nameInput.setText(storedList("gameNameArr").get(num));
            contentInput.setText(storedList("itemNameArr").get(num));
        }
    }

    public List<String> storedList(String key) {
        List<String> list = ListPrefs.getList(this, key);
        // A missing list counts as empty, so the first save creates both keys.
        return list == null ? new ArrayList<String>() : list;
    }

    @Override
    public void onClick(View v) {
        String name = nameInput.getText().toString();
        String content = contentInput.getText().toString();
        // Input that is empty or only spaces is refused, while the saved text keeps its original
        // spacing.
        if (TextUtils.isEmpty(name.trim()) || TextUtils.isEmpty(content.trim())) {
            Toast.makeText(this, "名称和内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> names = storedList("gameNameArr");
        List<String> items = storedList("itemNameArr");
        if (num == NEW_ITEM) {
            names.add(name);
            items.add(content);
        } else {
            // set replaces in place, so the row keeps its position in the choose list.
            names.set(num, name);
            items.set(num, content);
        }
        // Writes both whole lists again, which keeps names and texts aligned by index.
        ListPrefs.putList(this, "gameNameArr", names);
        ListPrefs.putList(this, "itemNameArr", items);
        Toast.makeText(this, "已保存", Toast.LENGTH_SHORT).show();
        finish();
    }
}
