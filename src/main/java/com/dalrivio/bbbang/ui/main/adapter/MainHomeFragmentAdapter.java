/*
 * Drives a tab strip where each tab is either a text label (type 1) or a fixed image, and the
 * selected tab is drawn larger and in pink. The caller fills it with setBeanList and then moves
 * the selection with setSelectPosion. The two-argument form also records the tab being left, so
 * the next rebind can slide an indicator view out of the old tab and into the new one. That
 * animation only runs while the selection is below index 3; from index 3 on, the indicator is
 * shown or hidden without motion. Taps on the first three tabs go to OnItemClickListen, and taps
 * on later tabs go to onItemScrrowListen.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.main.MainHomeTabTypeBean;
import com.dalrivio.bbbang.utils.ILog;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragmentAdapter extends RecyclerView.Adapter<MainHomeFragmentAdapter.TopTabViewholder> {
    List<MainHomeTabTypeBean> beanList = new ArrayList<>();
    /**
     * selsecposion is the selected index, and currentPosion is the previously selected index,
     * which is used only to choose the animation direction.
     */
    int selsecposion = 0;
    int currentPosion = 0;
    OnItemClickListen onItemClickListen;
    onItemScrrowListen onItemScrrowListen;

    public void setBeanList(List<MainHomeTabTypeBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    /**
     * Rebinding every item after this call animates the indicator from currentPos to pos. Passing
     * equal values skips the animation and shows the indicator on the selected tab as it stands.
     */
    public void setSelectPosion(int pos, int currentPos) {
        this.selsecposion = pos;
        this.currentPosion = currentPos;
        notifyDataSetChanged();

    }

    /**
     * Leaves currentPosion as the last two-argument call set it, so the animation direction is
     * judged against that earlier value.
     */
    public void setSelectPosion(int pos) {
        this.selsecposion = pos;
        notifyDataSetChanged();
    }

    @Override
    public TopTabViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mainhome_tab_item, parent, false);
        TopTabViewholder viewholer = new TopTabViewholder(view);
        return viewholer;
    }

    @Override
    public void onBindViewHolder(@NonNull final TopTabViewholder holder, final int position) {
        // A base size and colour are set before the selected override because holders are recycled
        // and would otherwise keep the pink, enlarged style.
        if (beanList.get(position).type == 1) {
            holder.tabicon.setVisibility(View.GONE);
            holder.tabname.setVisibility(View.VISIBLE);
            holder.tabname.setText(beanList.get(position).name);
            holder.tabname.setTextSize(16);
            holder.tabname.setTextColor(Color.parseColor("#484848"));
            if (position == selsecposion) {
                holder.tabname.setTextSize(23);
                holder.tabname.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
            }
        } else {
            holder.tabicon.setVisibility(View.VISIBLE);
            holder.tabname.setVisibility(View.GONE);
            holder.tabicon.setImageResource(R.mipmap.main_home_vip_tab);
            if (position == selsecposion) {
                holder.tabicon.setImageResource(R.mipmap.main_home_vip_tab_big);
            }
        }

        // For selections at index 3 or above, the text style is reapplied and the indicator is
        // toggled directly. On image tabs this touches the hidden text view, so nothing visible
        // changes there.
        if (selsecposion >= 3) {
            if (position == selsecposion) {
                holder.tabname.setTextSize(23);
                holder.tabname.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
                holder.tabview.setVisibility(View.VISIBLE);
            } else {
                holder.tabname.setTextSize(16);
                holder.tabname.setTextColor(Color.parseColor("#484848"));
                holder.tabview.setVisibility(View.GONE);
            }
        } else {
            // Moving right, for example from currentPosion 0 to selsecposion 2, slides the old
            // tab's indicator from 0 to 15dp and hides it. The new tab's indicator then slides
            // from -15dp to 0 after a 200 ms delay, once the old 200 ms slide has finished, so the
            // indicator appears to travel right. Moving left mirrors both signs.
            if (selsecposion != currentPosion) {
                if (position == selsecposion) {
                    if (selsecposion > currentPosion) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startTabviewAnim(holder.tabview, -15, 0, false);
                            }
                        }, 200);
                        ILog.d("startanim111---" + position + "--" + selsecposion + "---" + currentPosion);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startTabviewAnim(holder.tabview, 15, 0, false);
                            }
                        }, 200);
                        ILog.d("startanim222---" + position + "--" + selsecposion + "---" + currentPosion);
                    }
                } else if (position == currentPosion) {
                    if (selsecposion > currentPosion) {
                        startTabviewAnim(holder.tabview, 0, 15, true);
                        ILog.d("startanim333---" + position + "--" + selsecposion + "---" + currentPosion);
                    } else {
                        startTabviewAnim(holder.tabview, 0, -15, true);
                        ILog.d("startanim444---" + position + "--" + selsecposion + "---" + currentPosion);
                    }
                } else {
                    // Tabs that are neither the old nor the new selection lose any indicator left
                    // over from recycling.
                    holder.tabview.setVisibility(View.GONE);
                }
            } else if (selsecposion == 0 && currentPosion == 0 && position == 0) {
                //刷新时第一个position绘制anim
                holder.tabview.setVisibility(View.VISIBLE);
                ILog.d("startanim555---" + position + "--" + selsecposion + "---" + currentPosion);
            } else {
                //刷新时重置其他的item
                if (selsecposion == currentPosion) {
                    // This branch is reached when both positions are equal (other than the
                    // all-zero case on item 0), for example 2 and 2, so only the selected tab
                    // shows the indicator.
                    if (selsecposion == position) {
                        holder.tabview.setVisibility(View.VISIBLE);
                    } else {
                        holder.tabview.setVisibility(View.GONE);
                    }
                } else {
                    holder.tabview.setVisibility(View.GONE);
                }
            }

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used. Either listener may be unset, and
                // then the tap does nothing.
                if (position < 3) {
                    if (onItemClickListen != null) {
                        onItemClickListen.onItemClick(position);
                    }
                } else {
                    if (onItemScrrowListen != null) {
                        onItemScrrowListen.onItemScrrow(beanList.get(position).navContent, position);
                    }
                }
            }
        });
    }

    public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    public void setOnItemScrrowListen(MainHomeFragmentAdapter.onItemScrrowListen onItemScrrowListen) {
        this.onItemScrrowListen = onItemScrrowListen;
    }

    public interface OnItemClickListen {
        void onItemClick(int i);
    }

    public interface onItemScrrowListen {
        void onItemScrrow(String contentTypeCode, int position);
    }

    /**
     * Slides the view along translationX from fromDp to toDp (converted to pixels) over 200 ms. With
     * isgone set, the view is hidden after the same 200 ms, once it reaches the end. For example,
     * (0, 15, true) moves it 15dp right and then hides it.
     */
    private void startTabviewAnim(final View view, int fromDp, int toDp, boolean isgone) {
        // Made visible first because an earlier bind may have left the indicator GONE.
        view.setVisibility(View.VISIBLE);
        // translationX is an offset from the laid-out spot, so an end value of 0 leaves the
        // indicator resting at its normal place.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", DensityUtil.dp2px(fromDp), DensityUtil.dp2px(toDp));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playSequentially(objectAnimator);
        animatorSet.start();
        if (isgone) {
            // Hiding is timed to match the 200 ms duration rather than waiting for the animation's
            // end.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            }, 200);
        }
    }


    @Override
    public int getItemCount() {
        return beanList.size() == 0 ? 0 : beanList.size();
    }

    /**
     * Holds the label, the image and the indicator view of one tab.
     */
    class TopTabViewholder extends RecyclerView.ViewHolder {
        TextView tabname;
        ImageView tabicon;
        View tabview;

        public TopTabViewholder(View itemView) {
            super(itemView);
            tabname = itemView.findViewById(R.id.main_tab_tv);
            tabicon = itemView.findViewById(R.id.main_tab_img);
            tabview = itemView.findViewById(R.id.main_tab_view);
        }
    }


}
