/*
 * Fills in the FileFragment flow for videos. The MediaStore.Video columns and layout are set
 * before inflation, the adapter runs in VIDEO mode, and the query returns every row of the
 * external video collection, newest modified first.
 */
package com.dalrivio.bbbang.ui.main.conslor.fragment;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.bean.FileItem;

import java.util.Collections;
import java.util.List;

/**
 * Lists the video files of the shared MediaStore.
 */
public class VideoFragment extends FileFragment {
    @Override
    public void setContentView() {
        nameColumn = MediaStore.Video.Media.DISPLAY_NAME;
        dataColumn = MediaStore.Video.Media.DATA;
        sizeColumn = MediaStore.Video.Media.SIZE;
        modifiedColumn = MediaStore.Video.Media.DATE_MODIFIED;
        setView(R.layout.fragment_video);
    }

    @Override
    protected void findViewById(View rootView) {
        lvAdapter.setAdapterType(Type.VIDEO);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(lvAdapter);
    }

    @Override
    protected Cursor querySearchData() {
        final String[] columns = {nameColumn, dataColumn, sizeColumn, modifiedColumn};
        // There is no selection, so every indexed video is returned; FileFragment later skips rows
        // whose path is not an existing file.
        return context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, modifiedColumn + " desc ");
    }

    @Override
    protected void updateView(List<FileItem> lists) {
        if (lists != null && lists.size() > 0) {
            // Sorts this.lists, the list FileFragment passed in, by FileItem's own ordering, so
            // the query's order does not survive. An empty result hides the list and shows the
            // empty text instead.
            Collections.sort(this.lists);
            lvAdapter.notifyDataSetChanged();
        } else {
            lv.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
