/*
 * Shows a two-level label picker for a new post: top-level categories fetched through
 * MwmdSubscribe fill the first four-column grid, and the children of the chosen category fill the
 * second. The current choice lives in the activity fields oneLabel and twoLabel, which both
 * adapters write on bind or tap and both holders read to decide highlighting. Loading or tapping a
 * category resets the child choice to that category's first child, or to null when it has none.
 * Submit forwards both ids with the post content, share flag and type to PostingCoinActivity, and
 * a PostingEvent with state 1 closes this screen.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.mwmd.PostingLabelBean;
import com.dalrivio.bbbang.event.PostingEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostingLabelActivity extends BaseActivity {


    @BindView(R.id.recy_postinglabel_one)
    RecyclerView recyPostinglabelOne;
    @BindView(R.id.recy_postinglabel_two)
    RecyclerView recyPostinglabelTwo;
    @BindView(R.id.tv_postinglabel_submit)
    TextView tvPostinglabelSubmit;

    /**
     * Post text carried in from launch and passed on unchanged to PostingCoinActivity.
     */
    String content;
    boolean allowShare;
    LablesAdapter adaper;
    ChildLablesAdapter childAdaper;
    /**
     * Selected category; written by LablesAdapter.bind and by category taps, read by LablesHolder
     * for highlighting and by submit for its id.
     */
    PostingLabelBean.DataBean.CategoryListBean oneLabel;
    /**
     * Selected child label; ChildLablesAdapter sets it to null when the chosen category has no
     * children, which keeps submit blocked.
     */
    PostingLabelBean.DataBean.CategoryListBean.ChildListBean twoLabel;
    private int type;

    /**
     * Does nothing when context is null; the "source" extra is stored but onCreate never reads it.
     */
    public static void launch(Context context, String content, boolean allowShare, String source, int type) {
        if (context == null) return;
        Intent intent = new Intent(context, PostingLabelActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("allowShare", allowShare);
        intent.putExtra("source", source);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return "post_label";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("发帖", R.layout.a_posting_label);
        content = getIntent().getStringExtra("content");
        allowShare = getIntent().getBooleanExtra("allowShare", false);
        // Defaults to 0 when the caller supplied no type extra.
        type = getIntent().getIntExtra("type", 0);
        // Binding must come after the layout is set, or the bound RecyclerViews are not found.
        ButterKnife.bind(this);
        adaper = new LablesAdapter();
        childAdaper = new ChildLablesAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyPostinglabelOne.setLayoutManager(layoutManager);
        recyPostinglabelOne.setAdapter(adaper);

        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 4);
        recyPostinglabelTwo.setLayoutManager(layoutManager2);
        recyPostinglabelTwo.setAdapter(childAdaper);
        // Runs last, so both adapters already exist when the network result calls adaper.bind.
        getNetData();
    }

    public void getNetData() {
        MwmdSubscribe.getPostingLabel(new OnSuccessAndFaultListener<PostingLabelBean>() {
            @Override
            public void onSuccess(PostingLabelBean bean) {
                // One bind fills both grids, because it also preselects the first category and
                // pushes its children into childAdaper.
                adaper.bind(bean.getData().getCategory_list());
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * MAIN_ORDERED delivers on the main thread through a queue, so finish() never runs inside the
     * poster's call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLoginSuccess(PostingEvent message) {
        // Only state 1 closes the screen; any other state leaves it open.
        if (message.getPostState() == 1) {
            finish();
        }
    }

    @OnClick(R.id.tv_postinglabel_submit)
    public void onViewClicked() {
        // Both levels must be chosen; otherwise a toast asks the user to pick a label.
        if (oneLabel != null && twoLabel != null) {
            PostingCoinActivity.launch(getContext(), oneLabel.getId(), twoLabel.getId(), content, allowShare, getPage(),type);
        } else {
            IToast.show("请选择标签");
        }

    }

    class LablesAdapter extends RecyclerView.Adapter<LablesHolder> {
        List<PostingLabelBean.DataBean.CategoryListBean> labelsBeans;

        public void bind(List<PostingLabelBean.DataBean.CategoryListBean> beans) {
            labelsBeans = beans;
            if (labelsBeans != null && labelsBeans.size() > 0) {
                // Preselects the first category so a default label exists without a tap; an empty
                // or null list leaves the previous choice and the child grid untouched.
                oneLabel = labelsBeans.get(0);
                if (oneLabel != null) {
                    childAdaper.bind(oneLabel.getChild_list());
                }
            }

            // Always redraws, even for an empty list, so stale items disappear.
            notifyDataSetChanged();
        }

        @Override
        public LablesHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_posting_lables, viewGroup, false);
            return new LablesHolder(view);
        }

        @Override
        public void onBindViewHolder(LablesHolder lablesHolder, int i) {
            lablesHolder.bindData(labelsBeans.get(i));
            lablesHolder.itemView.setOnClickListener(view -> {
                // A tap replaces the category, rebinds the child grid (which picks that category's
                // first child), then redraws so the highlight moves.
                oneLabel = labelsBeans.get(i);
                childAdaper.bind(oneLabel.getChild_list());
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return labelsBeans == null ? 0 : labelsBeans.size();
        }
    }

    class LablesHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public LablesHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_home_item_color);
        }

        public void bindData(PostingLabelBean.DataBean.CategoryListBean bean) {
            tvTitle.setText(bean.getName());
            // Matches by id rather than by reference, so a highlighted item stays highlighted
            // after rebinding with fresh objects.
            if (oneLabel != null && bean.getId() == oneLabel.getId()) {
                tvTitle.setTextColor(getResources().getColor(R.color.pink0));
                itemView.setBackgroundResource(R.drawable.bg_pink1_stroke_pink0);
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.grey0));
                // Unselected items use a flat colour background in place of the stroked drawable,
                // so a recycled holder loses the old highlight.
                itemView.setBackgroundColor(0xFFF2F2F2);
            }
        }
    }

    class ChildLablesAdapter extends RecyclerView.Adapter<ChildLablesHolder> {
        List<PostingLabelBean.DataBean.CategoryListBean.ChildListBean> labelsBeans;

        public void bind(List<PostingLabelBean.DataBean.CategoryListBean.ChildListBean> beans) {
            labelsBeans = beans;
            // Resets the child choice on every rebind: the first child when the list is non-empty,
            // otherwise null.
            twoLabel = beans != null && beans.size() > 0 ? beans.get(0) : null;
            notifyDataSetChanged();
        }

        @Override
        public ChildLablesHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_posting_childlabel, viewGroup, false);
            return new ChildLablesHolder(view);
        }

        @Override
        public void onBindViewHolder(ChildLablesHolder holder, int i) {
            holder.bindData(labelsBeans.get(i));
            holder.itemView.setOnClickListener(view -> {
                // A child tap only changes twoLabel; the category grid is not redrawn.
                twoLabel = labelsBeans.get(i);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return labelsBeans == null ? 0 : labelsBeans.size();
        }
    }

    class ChildLablesHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public ChildLablesHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_posting_item_color);
        }

        public void bindData(PostingLabelBean.DataBean.CategoryListBean.ChildListBean bean) {
            // Child names are shown wrapped in # signs, so "cat" displays as #cat#.
            tvTitle.setText("#" + bean.getName() + "#");
            if (twoLabel != null && bean.getId() == twoLabel.getId()) {
                tvTitle.setTextColor(getResources().getColor(R.color.pink0));
                // setFlags replaces every paint flag, which is why anti-aliasing is turned back on
                // right after the underline.
                tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvTitle.getPaint().setAntiAlias(true);
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.grey0));
                // Clearing all flags removes the underline that a recycled holder may still carry
                // from a selected item.
                tvTitle.getPaint().setFlags(0);
            }
        }
    }

}
