// Stand-in for Matisse (com.zhihu.matisse): picker settings; forResult opens the system picker (ACTION_GET_CONTENT).
// Counting badges, camera capture, orientation and thumbnail scale belong to a picker screen of its own: accepted and ignored.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.Item;

import java.util.List;
import java.util.Set;

public class SelectionCreator {
    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        return this;
    }

    /**
     * Opens the picker. The system picker cannot show the items already chosen, so they are kept
     * and come back first in Matisse.obtainSelectResult, followed by the new picks, up to
     * maxSelectable items.
     */
    public void forResult(int requestCode, List<Item> selected) {
        String[] mimeTypes = new String[mMimeTypes.size()];
        boolean allImages = true;
        int i = 0;
        for (MimeType type : mMimeTypes) {
            mimeTypes[i++] = type.mimeType;
            allImages &= type.mimeType.startsWith("image/");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(allImages ? "image/*" : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
        Matisse.keepSelection(selected, mMaxSelectable);
        mMatisse.getActivity().startActivityForResult(intent, requestCode);
    }
}
