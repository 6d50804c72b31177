/*
 * Shows search results as a RecyclerView list, one row per result bean, with the course name
 * tinted where the search keyword first appears and the catalog name beside it. setDatalist
 * replaces the rows and stores the keyword that onBindViewHolder passes to findSearch, so the list
 * and the keyword are always set together. deleteList empties the rows. Tapping a row opens the
 * course detail screen with that row's package id and course id.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCourseDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySearchBean;

import java.util.ArrayList;
import java.util.List;

public class MySearchListAdapter extends RecyclerView.Adapter<MySearchListAdapter.Holder>{
    /**
     * Owned by the adapter: setDatalist copies the caller's items in with addAll, so later changes
     * to the caller's list do not reach the rows until setDatalist runs again.
     */
    List<MyPsySearchBean.DataBean> ListBeans=new ArrayList<>();
    Context context;
    String keyword;

    public MySearchListAdapter(Context context) {
        this.context = context;
    }

    public void setDatalist(List<MyPsySearchBean.DataBean> list,String keyword){
        this.keyword=keyword;
        this.ListBeans.clear();
        this.ListBeans.addAll(list);
        notifyDataSetChanged();
    }
    public void deleteList(){
        this.ListBeans.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.activity_search_item_lists,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getItemCount returns this list's size, so an empty list already means no row is bound;
        // this check guards get(position) a second time.
        if (ListBeans.size()>0){
            final MyPsySearchBean.DataBean dataBean=ListBeans.get(position);
            // The color is looked up from resources on every bind, and the keyword is the one last
            // passed to setDatalist.
            SpannableString highlighted=findSearch(context.getResources().getColor(R.color.pink),dataBean.getCourseName(),keyword);
            holder.item_desc.setText(highlighted);
            holder.name.setText(dataBean.getCatalogName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPsyCourseDetailActivity.lunch(context,"",dataBean.getCoursePackageId(),dataBean.getCourseId());
                }
            });
        }
    }
    private void submit(String ele,String keyword){
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element(ele).page("query_dtl")
                .addParameter("news_content", keyword)
                .create());
    }

  /**
   * Colors only the first occurrence of keywords in string. Example: string "abcabc" and keywords
   * "bc" give indexOf 1, so the span covers 1 to 3 and the second "bc" stays plain. A null string
   * gives empty text, and no match gives the text uncolored.
   */
  public static    SpannableString findSearch(int color, String string, String keywords) {
        if (string == null) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        int start = string.indexOf(keywords);//获得匹配的字符串开始的位置
        if (start==-1){
            return new SpannableString(string);
        }
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the match would also take the
        // color, but text inserted right before it would not.
        spannableString.setSpan(span, start,keywords.length()+start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }
    @Override
    public int getItemCount() {
        return ListBeans.size();
    }
    class Holder extends RecyclerView.ViewHolder{

        TextView name,item_desc;
        public Holder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.item_name);
            item_desc=itemView.findViewById(R.id.item_desc);
        }
    }

}
