/*
 * Shows a horizontally scrolling row of text tags in which one position is highlighted. init
 * copies the tags, stores the start index and the listener, and attaches a horizontal
 * LinearLayoutManager and a new adapter; it must run before go, which calls that adapter. The
 * inner adapter reads the outer selectPosition and colours on every bind, so changing
 * selectPosition and calling notifyDataSetChanged restyles all rows. A tap on a tag and a call to
 * go both take that path.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

import java.util.ArrayList;
import java.util.List;

public class TagHorizontalLayout extends RecyclerView {
    List<String> tagList;

    /**
     * Index of the highlighted tag; it is not range-checked, so a value outside the list, such as
     * -1, leaves every tag unhighlighted.
     */
    int selectPosition;

    TagHorizontalLayoutAdapter adapter;

    onItemClickListener listener;

    public interface onItemClickListener {
        void selectPosition(int position);
    }

    public TagHorizontalLayout(@NonNull Context context) {
        super(context);
        initData(context);
    }

    public TagHorizontalLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public TagHorizontalLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    /**
     * Called from each constructor so both colours are set before any view holder is created or
     * bound.
     */
    private void initData(Context context) {
        selectedColor = context.getResources().getColor(R.color.pink0);
        noSelectColor = context.getResources().getColor(R.color.grey0);
    }

    int selectedColor;
    int noSelectColor;

    public void init(List<String> data,
                     int selectedIndex,
                     onItemClickListener listener) {
        // The list is created once and reused; clear then addAll copies the caller's elements, so
        // later edits to the caller's list do not show here.
        if (tagList == null)
            tagList = new ArrayList<>();
        this.listener = listener;
        tagList.clear();
        tagList.addAll(data);
        selectPosition = selectedIndex;
        // A fresh adapter on each init call, sharing tagList with this view.
        adapter = new TagHorizontalLayoutAdapter(tagList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        setAdapter(adapter);
    }

    public void go(int position) {
        selectPosition = position;
        adapter.notifyDataSetChanged();
    }

    class TagHorizontalLayoutAdapter extends RecyclerView.Adapter<TagHorizontalLaayoutViewHolder> {

        List<String> tagList;

        public TagHorizontalLayoutAdapter(List<String> data) {
            this.tagList = data;
        }

        @NonNull
        @Override
        public TagHorizontalLaayoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagHorizontalLaayoutViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_main_tag, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TagHorizontalLaayoutViewHolder holder, int position) {
            holder.tvTitle.setText((tagList.get(position)));
            // The selected tag gets the selected colour, 16sp text and a visible underline; the
            // others get the other colour, 14sp text and an underline set to GONE so it takes no
            // space.
            if (position == selectPosition) {
                holder.tvTitle.setTextColor(selectedColor);
                holder.tvTitle.setTextSize(16);
            } else {
                holder.tvTitle.setTextColor(noSelectColor);
                holder.tvTitle.setTextSize(14);
            }
            if (position == selectPosition) {
                holder.lineView.setVisibility(VISIBLE);
            } else {
                holder.lineView.setVisibility(GONE);
            }

            // A tap stores the bound position, reports it to the listener, then rebinds every row
            // so the old highlight is cleared.
            holder.view.setOnClickListener(view -> {
                selectPosition = position;
                listener.selectPosition(position);
                adapter.notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return tagList == null ? 0 : tagList.size();
        }

    }

    class TagHorizontalLaayoutViewHolder extends ViewHolder {
        View view;
        TextView tvTitle;
        View lineView;

        public TagHorizontalLaayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            tvTitle = itemView.findViewById(R.id.tv_tag_title);
            lineView = itemView.findViewById(R.id.view_tag_line);
            // The underline always uses the selected colour; only its visibility changes per bind.
            lineView.setBackgroundColor(selectedColor);
        }
    }
}
