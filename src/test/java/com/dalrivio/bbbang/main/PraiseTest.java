package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.activity.CounselorPraiseActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;

public class PraiseTest extends MainAppTest {
    /**
     * The praise row of the home tab's counselor floor opens the praise videos, then images; the
     * video row is as wide as the list, with its icons, and its start plays.
     */
    @Test
    public void listsVideosThenImages() throws Exception {
        oneFloor("counselor_type", "心理咨询·专业陪伴");
        answer("index/counselorList", "{code:1,data:{img:'',list:[{title:'好评',text:'用户评价',type:'praise'}]}}");
        answer("counselor/praise", "{code:1,data:{videos:[{title:'Thank you',url:'v.mp4'}],imgs:['a.png','b.png']}}");
        MainActivity main = home();
        waitFor(() -> find(frag(main), "用户评价") != null);
        quiet(); // a later answer rebinds the home list
        tap(frag(main), "用户评价");
        CounselorPraiseActivity praise = next(main, CounselorPraiseActivity.class);
        waitFor(() -> find(root(praise), "Thank you") != null);
        assertNotNull(find(root(praise), "好评"));
        RecyclerView list = praise.findViewById(R.id.pirse_recycle);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals(list.getWidth(), row.getWidth()); // the video row is as wide as the list
        SampleCoverVideo video = row.findViewById(R.id.praise_player);
        assertNotNull(video.getFullscreenButton().getDrawable());
        assertFalse(row.findViewById(R.id.video_mute).isShown()); // no mute action here, so no mute icon
        assertEquals(list.getWidth(), list.getChildAt(1).findViewById(R.id.praise_img).getWidth()); // a picture as wide as the list
        click(video.getStartButton()); // in the window, inside the 200dp player
        waitFor(() -> video.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
    }
}
