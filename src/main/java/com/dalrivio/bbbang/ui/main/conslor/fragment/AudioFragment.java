/*
 * Lists audio files from the device's shared media store for a file-picking screen built on
 * FileFragment. setContentView fills in the inherited column-name fields before anything queries.
 * querySearchData uses those same fields as its projection and sort key. updateView then handles
 * the result: it either sorts and refreshes the adapter or switches to the empty state.
 */
package com.dalrivio.bbbang.ui.main.conslor.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.bean.FileItem;

import java.util.Collections;
import java.util.List;

public class AudioFragment extends FileFragment {
    @Override
    public void setContentView() {
        // These inherited fields must be set before querySearchData runs, because the query's
        // projection and sort order are built from them.
        nameColumn = MediaStore.Audio.Media.DISPLAY_NAME;
        dataColumn = MediaStore.Audio.Media.DATA;
        sizeColumn = MediaStore.Audio.Media.SIZE;
        modifiedColumn = MediaStore.Audio.Media.DATE_MODIFIED;
        setView(R.layout.fragment_video);
    }

    @Override
    protected void findViewById(View rootView) {
        lvAdapter.setAdapterType(Type.AUDIO);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(lvAdapter);
    }

    @Override
    protected Cursor querySearchData() {
        ContentResolver contentResolver = context.getContentResolver();
        final String[] columns = {nameColumn, dataColumn, sizeColumn, modifiedColumn};
        // Each MIME type here pairs with exactly one "= ?" placeholder in the selection below, six
        // of each now. Adding or removing a type means changing both in step.
        final String[] selectionArgs = new String[]{"audio/mpeg", "audio/x-ms-wma", "audio/x-wav", "audio/midi", "audio/aac", "audio/mp4"};
        String selection = MediaStore.Audio.Media.MIME_TYPE + "= ? "
                + " or " + MediaStore.Audio.Media.MIME_TYPE + " = ? "
                + " or " + MediaStore.Audio.Media.MIME_TYPE + " = ? "
                + " or " + MediaStore.Audio.Media.MIME_TYPE + " = ? "
                + " or " + MediaStore.Audio.Media.MIME_TYPE + " = ? "
                + " or " + MediaStore.Audio.Media.MIME_TYPE + " = ? ";
        // Rows come back newest-modified first. updateView later re-sorts the fragment's list by
        // FileItem's own ordering, so the final order is decided there.
        return contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, selection, selectionArgs, modifiedColumn + " desc ");
    }

    @Override
    protected void updateView(List<FileItem> lists) {
        // A null or empty result hides the list and shows the empty text. Otherwise the fragment's
        // lists field is sorted and the adapter is told to redraw; only the argument's size is
        // checked.
        if (lists != null && lists.size() > 0) {
            Collections.sort(this.lists);
            lvAdapter.notifyDataSetChanged();
        } else {
            lv.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
