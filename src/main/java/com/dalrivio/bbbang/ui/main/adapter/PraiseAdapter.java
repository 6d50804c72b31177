/*
 * Shows a mixed list of videos and images. getItemViewType maps the bean type "video" to VIDEO and
 * every other type to IMG. onCreateViewHolder inflates the matching layout. onBindViewHolder
 * checks the holder class and either sets up the SampleCoverVideo player with url, cover, title
 * and fullscreen button, or loads the image URL with Glide. setPirseBeanList stores the list
 * together with a Context and refreshes.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;
import com.dalrivio.bbbang.ui.main.bean.NewPirseBean;
import com.dalrivio.bbbang.utils.ILog;
import com.bumptech.glide.Glide;

import java.util.List;

public class PraiseAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int VIDEO=0;
    public static final int IMG=1;
    List<NewPirseBean> pirseBeanList;

    public void setPirseBeanList(List<NewPirseBean> pirseBeanList, Context context) {
        this.pirseBeanList = pirseBeanList;
        this.context = context;
        notifyDataSetChanged();
    }

    Context context;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType returns only VIDEO or IMG, so one of these two cases always matches.
        switch (viewType){
            case VIDEO:
                View root= LayoutInflater.from(parent.getContext()).inflate(R.layout.praise_video_item,parent,false);
                return new PraiseVideoHolder(root);
            case IMG:
                View root1= LayoutInflater.from(parent.getContext()).inflate(R.layout.praise_img_item,parent,false);
                return new PraiseImgHolder(root1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        // The player, tag, position and cover are set again on every bind, because a recycled
        // video holder may have held another url. The play position is this adapter position.
        if(viewHolder instanceof PraiseVideoHolder){
            //设置播放URL，开启边播边缓存
            ((PraiseVideoHolder) viewHolder).player.setUpLazy(pirseBeanList.get(position).url, true, null, null, "");
            //隐藏title
            ((PraiseVideoHolder) viewHolder).player.getTitleTextView().setVisibility(View.GONE);
            ((PraiseVideoHolder) viewHolder).player.setPlayTag(pirseBeanList.get(position).url);
            ((PraiseVideoHolder) viewHolder).player.setPlayPosition(position);

            //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
            ((PraiseVideoHolder) viewHolder).player.setAutoFullWithSize(true);
            //音频焦点冲突时是否释放
            ((PraiseVideoHolder) viewHolder).player.setReleaseWhenLossAudio(false);
            //全屏动画
            ((PraiseVideoHolder) viewHolder).player.setShowFullAnimation(true);
            //是否可以滑动调整
            ((PraiseVideoHolder) viewHolder).player.setIsTouchWiget(false);
            ((PraiseVideoHolder) viewHolder).player.loadCoverImage(pirseBeanList.get(position).img, R.mipmap.invitation_empty);//封面图片
            ((PraiseVideoHolder) viewHolder).videoTitle.setText(pirseBeanList.get(position).title);
            //全画面按钮按钮，点击时回调
            ((PraiseVideoHolder) viewHolder).player.getFullscreenButton().setOnClickListener(new View.OnClickListener()
            {
                // This listener is replaced on every bind. It opens the player fullscreen in a
                // window using the row's context.
                @Override
                public void onClick(View view) {
                    ((PraiseVideoHolder) viewHolder).player.startWindowFullscreen(((PraiseVideoHolder) viewHolder).itemView.getContext(),false,true);
                }
            });
        }else if(viewHolder instanceof PraiseImgHolder){
            // Logs the image url, then lets the holder load it.
            ILog.d("PraiseAdapter----url==="+pirseBeanList.get(position).url);
            ((PraiseImgHolder) viewHolder).bindData(pirseBeanList.get(position).url);
        }
    }
    @Override
    public int getItemViewType(int position) {

        // The match is exact and case-sensitive. Only "video" gives VIDEO, and any other type
        // string is treated as an image.
        if(pirseBeanList.get(position).type.equals("video")){
            return VIDEO;
        }else {
            return IMG;
        }

    }
    @Override
    public int getItemCount() {
        return pirseBeanList==null?0:pirseBeanList.size();
    }

    class PraiseVideoHolder extends RecyclerView.ViewHolder {
        SampleCoverVideo player;
        TextView videoTitle;
        public PraiseVideoHolder(@NonNull View itemView) {
            super(itemView);
            player=itemView.findViewById(R.id.praise_player);
            videoTitle=itemView.findViewById(R.id.praise_player_name);
        }
    }
    class PraiseImgHolder extends RecyclerView.ViewHolder {
        ImageView img;
        public PraiseImgHolder(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.praise_img);
        }
        /**
         * Glide loads the url into this holder's image view, using the item view's context.
         */
        public void bindData(String url){
            Glide.with(itemView.getContext()).load(url).into(img);
        }
    }
}
