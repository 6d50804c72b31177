// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit.activity): browses external storage and returns the
// chosen files as a HashSet<FileInfo> under "sendSelectedFiles". Must be declared in the manifest.
package io.rong.imkit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.model.FileInfo;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class FileManagerActivity extends Activity {
    public static final String EXTRA_SELECTED_FILES = "sendSelectedFiles";
    private final HashSet<FileInfo> selected = new HashSet<>();
    private File root;
    private File dir;
    private File[] files = new File[0];
    private TextView path;
    private ArrayAdapter<String> adapter;
    private Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        path = new TextView(this);
        layout.addView(path);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        send = new Button(this);
        layout.addView(send);
        setContentView(layout);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = files[position];
            if (file.isDirectory()) {
                dir = file;
            } else if (!selected.remove(new FileInfo(file))) {
                selected.add(new FileInfo(file));
            }
            show();
        });
        send.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_FILES, selected));
            finish();
        });
        root = Environment.getExternalStorageDirectory();
        dir = root;
        show();
    }

    private void show() {
        File[] listed = dir.listFiles();
        files = listed == null ? new File[0] : listed;
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        path.setText(dir.getAbsolutePath());
        adapter.clear();
        for (File file : files) {
            adapter.add((selected.contains(new FileInfo(file)) ? "✓ " : "") + file.getName() + (file.isDirectory() ? "/" : ""));
        }
        send.setText("发送(" + selected.size() + ")");
        send.setEnabled(!selected.isEmpty());
    }

    @Override
    public void onBackPressed() {
        if (!dir.equals(root) && dir.getParentFile() != null) {
            dir = dir.getParentFile();
            show();
        } else {
            super.onBackPressed();
        }
    }
}
