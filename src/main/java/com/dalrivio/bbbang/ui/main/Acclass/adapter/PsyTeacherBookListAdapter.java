/*
 * Shows a teacher's books as rows, each with a title and a cropped cover image; the rows have no
 * click handling. setList replaces the data with a full rebind, and getList hands the same list
 * back to callers.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHomeTeacherListBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

public class PsyTeacherBookListAdapter extends RecyclerView.Adapter<PsyTeacherBookListAdapter.PsyTeacherBookListHolder> {
    private List<MyPsyHomeTeacherListBean.DataBean.BooksBean> list;

    public void setList(List<MyPsyHomeTeacherListBean.DataBean.BooksBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the stored reference rather than a copy, so it is null before setList and reflects
     * any changes the caller makes to that list.
     */
    public List<MyPsyHomeTeacherListBean.DataBean.BooksBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public PsyTeacherBookListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psy_main_teacher_book_item, parent, false);
        return new PsyTeacherBookListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyTeacherBookListHolder holder, int position) {
        holder.bookName.setText(list.get(position).getTitle());
        // Loaded on every bind, so a recycled holder never keeps a previous book's cover.
        Glider.loadCrop(holder.itemView.getContext(),holder.psyimg,list.get(position).getImg());
    }


    @Override
    public int getItemCount() {
        // Null counts as empty, so no row binds before setList.
        return list == null ? 0 : list.size();
    }

    class PsyTeacherBookListHolder extends RecyclerView.ViewHolder {

        TextView bookName;
        RoundAngleImageView psyimg;

        public PsyTeacherBookListHolder(@NonNull View itemView) {
            super(itemView);
            bookName = itemView.findViewById(R.id.psy_main_teacher_book_name);
            psyimg = itemView.findViewById(R.id.psy_main_teacher_book_img);
        }
    }
}
