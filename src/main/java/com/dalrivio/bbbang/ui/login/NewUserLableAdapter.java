/*
 * Shows NewUserLableContentBean items as pill-shaped labels, with each label's check state stored
 * in the bean itself. Tapping a label flips isCheck, redraws the whole list and notifies the
 * optional listener. getSelectList reads the ids of the checked beans back out. setLableList
 * replaces both the list and its type, and the type decides whether checking one label clears the
 * others.
 */
package com.dalrivio.bbbang.ui.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.NewUserLableContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of selectable labels on NewUserLablesActivity (1 roles, 2 interests, 3 emotional
 * state). Roles and interests allow several picks; the emotional state allows one.
 */
public class NewUserLableAdapter extends RecyclerView.Adapter<NewUserLableAdapter.LableHolder> {

    /**
     * Only this type is single choice; every other type allows several labels to be checked.
     */
    private static final int TYPE_EMOTIONAL_STATE = 3;

    private final Context context;
    /**
     * Starts empty, so the adapter has no rows before setLableList. getItemCount also treats a
     * null list as empty.
     */
    private List<NewUserLableContentBean> lableList = new ArrayList<>();
    private int type;
    private onSelectChangeListen onSelectChangeListen;

    public NewUserLableAdapter(Context context) {
        this.context = context;
    }

    public void setLableList(List<NewUserLableContentBean> lableList, int type) {
        // The list is kept by reference, so taps write isCheck into the caller's own beans.
        this.lableList = lableList;
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Ids of the checked labels, in list order.
     */
    public List<Integer> getSelectList() {
        // Example: ids 5 (checked), 7 (unchecked) and 9 (checked) give [5, 9].
        List<Integer> selectList = new ArrayList<>();
        for (NewUserLableContentBean bean : lableList) {
            if (bean.isCheck) {
                selectList.add(bean.id);
            }
        }
        return selectList;
    }

    public void setOnSelectChangeListen(onSelectChangeListen onSelectChangeListen) {
        this.onSelectChangeListen = onSelectChangeListen;
    }

    @NonNull
    @Override
    public LableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.final_vip_select_item, parent, false);
        return new LableHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LableHolder holder, int position) {
        NewUserLableContentBean bean = lableList.get(position);
        holder.title.setText(bean.name);
        // A checked label gets a pink background and white text; an unchecked one gets the f5
        // background and color9e text.
        holder.title.setBackground(ContextCompat.getDrawable(context, bean.isCheck ? R.drawable.corner18_bg_pink : R.drawable.corner18_bg_f5));
        holder.title.setTextColor(ContextCompat.getColor(context, bean.isCheck ? R.color.white : R.color.color9e));
        // The click handler is re-attached on every bind and captures the bean for this position.
        holder.title.setOnClickListener(v -> {
            boolean check = !bean.isCheck;
            // In type 3, checking B while A is checked clears A and then checks B. Tapping B again
            // unchecks it, with nothing else cleared, which leaves no label checked.
            if (type == TYPE_EMOTIONAL_STATE && check) {
                for (NewUserLableContentBean other : lableList) {
                    other.isCheck = false;
                }
            }
            bean.isCheck = check;
            // The whole list is refreshed because other rows may have been unchecked too.
            notifyDataSetChanged();
            if (onSelectChangeListen != null) {
                onSelectChangeListen.onSelectChangeListen();
            }
        });
    }

    @Override
    public int getItemCount() {
        return lableList == null ? 0 : lableList.size();
    }

    /**
     * The callback carries no data, so the receiver calls getSelectList to learn the current
     * picks.
     */
    public interface onSelectChangeListen {
        void onSelectChangeListen();
    }

    class LableHolder extends RecyclerView.ViewHolder {
        TextView title;

        LableHolder(@NonNull View itemView) {
            super(itemView);
            // The id lives in R.layout.final_vip_select_item, the layout each row inflates.
            title = itemView.findViewById(R.id.final_vip_select_item);
        }
    }
}
