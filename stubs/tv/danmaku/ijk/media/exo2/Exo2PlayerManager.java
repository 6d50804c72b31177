// Stand-in for the GSYVideoPlayer exo2 module (tv.danmaku.ijk.media.exo2): the Exo engine choice; runs the shared clock engine.
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.SeekParameters;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

public class Exo2PlayerManager extends BasePlayerManager {
    private SeekParameters mSeekParameters;

    public void setSeekParameter(SeekParameters seekParameters) {
        mSeekParameters = seekParameters;
    }
}
