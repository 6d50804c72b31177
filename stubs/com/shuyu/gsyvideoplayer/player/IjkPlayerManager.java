// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the ijk engine choice; it runs the same clock engine as the others.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager extends BasePlayerManager {
}
