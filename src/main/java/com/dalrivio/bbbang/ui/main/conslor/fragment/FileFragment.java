package com.dalrivio.bbbang.ui.main.conslor.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.adapter.LocalFileAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.FileItem;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the local file screen: lists the device's files of one kind from the MediaStore, and
 * a tap sends that file into the current consult group and closes the screen. Subclasses set the
 * four query columns (display name, file path, size, modified time) and the layout in
 * setContentView, set up the list in findViewById and run the query in querySearchData.
 */
public abstract class FileFragment extends Fragment {
    protected String nameColumn, dataColumn, sizeColumn, modifiedColumn;
    protected Context context;
    protected RecyclerView lv;
    protected LocalFileAdapter lvAdapter;
    protected List<FileItem> lists = new ArrayList<>();
    protected TextView tvEmpty;
    private int layoutId;

    public abstract void setContentView();

    protected abstract void findViewById(View rootView);

    protected abstract Cursor querySearchData();

    protected abstract void updateView(List<FileItem> lists);

    protected void setView(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        setContentView();
        View rootView = inflater.inflate(layoutId, container, false);
        lv = rootView.findViewById(R.id.file_list_rv);
        tvEmpty = rootView.findViewById(R.id.file_list_empty);
        lvAdapter = new LocalFileAdapter(context, lists);
        lvAdapter.setOnItemClickListen(this::sendFile);
        findViewById(rootView);
        loadFiles();
        return rootView;
    }

    /**
     * Rows whose file no longer exists are left out.
     */
    private void loadFiles() {
        lists.clear();
        Cursor cursor = querySearchData();
        if (cursor != null) {
            try {
                int pathColumn = cursor.getColumnIndex(dataColumn);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(pathColumn);
                    if (path != null && new File(path).isFile()) {
                        lists.add(new FileItem(new File(path)));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        updateView(lists);
    }

    private void sendFile(String path) {
        FileMessage fileMessage = FileMessage.obtain(Uri.fromFile(new File(path)));
        if (fileMessage == null) {
            IToast.show("文件不存在");
            return;
        }
        int dot = path.lastIndexOf('.');
        fileMessage.setType(dot >= 0 ? path.substring(dot + 1) : "");
        Message message = Message.obtain(SPManager.getImid(), Conversation.ConversationType.GROUP, fileMessage);
        RongIM.getInstance().sendMediaMessage(message, "文件消息", null, (IRongCallback.ISendMediaMessageCallback) null);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
