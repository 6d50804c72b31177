// Stand-in for Matisse (com.zhihu.matisse): image picking through the system picker, and reading back the chosen Uris.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Returns the pick from the system picker's result Intent, after the items kept in static fields
 * by keepSelection, and clears those kept items on each read, whereas Matisse returns the
 * selection made in its own picker screen through Intent extras.
 */
public final class Matisse {
    private static final List<Item> sKept = new ArrayList<>();
    private static int sMaxSelectable = Integer.MAX_VALUE;
    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mActivity;
    }

    static void keepSelection(List<Item> selected, int maxSelectable) {
        sKept.clear();
        if (selected != null) sKept.addAll(selected);
        sMaxSelectable = maxSelectable;
    }

    /**
     * The items kept from before the picker opened, then the Uris picked, without repeats and at
     * most maxSelectable in total.
     */
    public static List<Item> obtainSelectResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        for (Item item : sKept) uris.add(item.uri);
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) uris.add(uri);
            }
        } else if (data.getData() != null && !uris.contains(data.getData())) {
            uris.add(data.getData());
        }
        List<Item> result = new ArrayList<>();
        for (Uri uri : uris.subList(0, Math.min(uris.size(), sMaxSelectable))) result.add(new Item(uri));
        sKept.clear();
        return result;
    }
}
