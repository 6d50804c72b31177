/*
 * Shows the students of a class, each with an avatar, ranking, credit score, name and a count of
 * submitted homework. A tap opens that student's homework record in WebViewActivity. setData
 * replaces the rows by clearing the adapter's list and copying the given entries in. Each click
 * listener captures the entry bound to the row, so a tap acts on the student shown at bind time.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyClassListBean;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyClassStudentItemAdapter extends RecyclerView.Adapter<MyClassStudentItemAdapter.Holder> {
    Context context;
    List<MyPsyClassListBean.DataBean.ListBean> ListBeans=new ArrayList<>();
    public MyClassStudentItemAdapter(Context context) {
        this.context = context;
    }
    public void setData(List<MyPsyClassListBean.DataBean.ListBean> list){
        ListBeans.clear();
        ListBeans.addAll(list);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.activity_my_psy_student_ittem, viewGroup, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        // RecyclerView passes positions from 0 to getItemCount minus 1, so get finds an entry for
        // each bound row.
        MyPsyClassListBean.DataBean.ListBean listBean=ListBeans.get(i);
            Glide.with(context).load(listBean.getStudentAvatar()).into(holder.img);
            // Unlike the ranking adapter, the ranking here is shown as a plain number, e.g. 3,
            // with no prefix.
            holder.pai.setText(listBean.getRanking()+"");
            holder.fen.setText(listBean.getCredit()+"分");
            holder.name.setText(listBean.getStudentName());
            // The homework count is placed inside fixed text, e.g. a taskNum of 5 gives the
            // accumulated-submissions label with 5.
            holder.names.setText("累计交作业"+listBean.getTaskNum()+"次");

            textBold(holder.name);
            // A new listener is set on every bind and replaces the one left from the holder's
            // previous row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getschoolshenfen(listBean);
                }
            });
    }

    /**
     * Builds the page address by appending the student id as the studentId query value. The page
     * opens with a title made from the student's name plus a homework suffix, and the last
     * argument is passed to WebViewActivity as given.
     */
    public void getschoolshenfen(MyPsyClassListBean.DataBean.ListBean listBean) {
        String url = "https://h5web.example-app.example/activity/app/workRecord?studentId=" +listBean.getStudentId() ;
        WebViewActivity.launch(context, url, "", listBean.getStudentName()+"的作业", "psy_v2");
    }
    /**
     * Resets the typeface to normal and then sets fake bold on the paint, giving bold-looking text
     * without a bold font.
     */
    public void textBold(TextView tv) {
        TextPaint tp = tv.getPaint();
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tp.setFakeBoldText(true);
    }

    @Override
    public int getItemCount() {
        // ListBeans starts as an empty list and is only cleared or filled here, so this branch
        // returns 0 only if the field is later set to null.
        if(ListBeans==null){
            return 0;
        }
        return ListBeans.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        CircleImageView img;
        TextView pai,fen,name,names;
        public Holder(View view) {
            super(view);
            pai = (TextView)view.findViewById(R.id.item_class_pai);
            fen = (TextView)view.findViewById(R.id.item_class_fen);
            name = (TextView)view.findViewById(R.id.item_class_name);
            names = (TextView)view.findViewById(R.id.item_class_names);
            img = (CircleImageView)view.findViewById(R.id.item_class_img);
        }
    }
}
