/*
 * Fills RecyclerItemNormalHolder's gsyVideoPlayer with the SampleCoverVideo found by id
 * video_item_player in the source view, using Butterknife's findRequiredViewAsType. unbind clears
 * that field and the stored target; calling unbind a second time throws IllegalStateException.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;

public class RecyclerItemNormalHolder_ViewBinding implements Unbinder {
    private RecyclerItemNormalHolder target;

    public RecyclerItemNormalHolder_ViewBinding(RecyclerItemNormalHolder target, View source) {
        this.target = target;

        target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleCoverVideo.class);
    }

    @Override
    public void unbind() {
        RecyclerItemNormalHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.gsyVideoPlayer = null;
    }
}
