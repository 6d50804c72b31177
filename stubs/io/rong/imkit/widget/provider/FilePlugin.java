// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit.widget.provider): the default "file" plugin; picks files
// with FileManagerActivity and sends them to the extension's conversation.
package io.rong.imkit.widget.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.activity.FileManagerActivity;
import io.rong.imkit.model.FileInfo;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.util.Set;

public class FilePlugin implements IPluginModule {
    private static final int REQUEST_FILE = 24;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_save);
    }

    @Override
    public String obtainTitle(Context context) {
        // This stub returns a fixed Chinese title and a platform icon, where IMKit's file plugin
        // takes its title and icon from the kit's own resources, so the title follows the app's
        // locale there.
        return "文件";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        extension.startActivityForPluginResult(new Intent(currentFragment.getContext(), FileManagerActivity.class), REQUEST_FILE, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Set<FileInfo> files = (Set<FileInfo>) data.getSerializableExtra(FileManagerActivity.EXTRA_SELECTED_FILES);
        for (FileInfo info : files) {
            FileMessage content = FileMessage.obtain(Uri.parse("file://" + info.getFilePath()));
            if (content != null) {
                content.setType(info.getSuffix());
                RongIM.getInstance().sendMediaMessage(Message.obtain(targetId, conversationType, content), null, null, null);
            }
        }
    }
}
