/*
 * Fills in the FileFragment flow for documents. setContentView picks the MediaStore.Files columns
 * before the layout is inflated, and findViewById attaches the base class's adapter in DOCUMENT
 * mode. querySearchData filters the whole external files collection by MIME type, and updateView
 * either refreshes the list or switches to the empty view. FileFragment drops rows whose path is
 * no longer an existing file before updateView runs.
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
 * Lists the documents (text, PDF, Word, Excel, PowerPoint) of the shared MediaStore.
 */
public class DocumentFragment extends FileFragment {
    private static final String[] MIME_TYPES = {"text/plain", "application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"};

    @Override
    public void setContentView() {
        nameColumn = MediaStore.Files.FileColumns.DISPLAY_NAME;
        dataColumn = MediaStore.Files.FileColumns.DATA;
        sizeColumn = MediaStore.Files.FileColumns.SIZE;
        modifiedColumn = MediaStore.Files.FileColumns.DATE_MODIFIED;
        // The layout must contain file_list_rv and file_list_empty, which FileFragment looks up
        // right after inflating it.
        setView(R.layout.fragment_video);
    }

    @Override
    protected void findViewById(View rootView) {
        lvAdapter.setAdapterType(Type.DOCUMENT);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(lvAdapter);
    }

    @Override
    protected Cursor querySearchData() {
        final String[] columns = {nameColumn, dataColumn, sizeColumn, modifiedColumn};
        // One placeholder per MIME type.
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < MIME_TYPES.length; i++) {
            // Builds one equality test per MIME type, joined by or. With the eight types this
            // gives eight ? placeholders, bound in order to MIME_TYPES as the selection arguments,
            // so the two must stay the same length.
            selection.append(i == 0 ? "" : " or ").append(MediaStore.Files.FileColumns.MIME_TYPE).append(" = ?");
        }
        return context.getContentResolver().query(MediaStore.Files.getContentUri("external"), columns, selection.toString(), MIME_TYPES, modifiedColumn + " desc ");
    }

    @Override
    protected void updateView(List<FileItem> lists) {
        if (lists != null && lists.size() > 0) {
            // Reorders by FileItem's own ordering, which replaces the newest-first order of the
            // query; this.lists is the same list FileFragment passed in.
            Collections.sort(this.lists);
            lvAdapter.notifyDataSetChanged();
        } else {
            lv.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
