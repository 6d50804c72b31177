/*
 * Lists first-level catalog entries. Each row holds a title, an expand/collapse control and a
 * nested RecyclerView of second-level items driven by MyClassContentAdapter. The open state lives
 * on each entry's isopen flag, not on the view, so it survives row recycling. Binding reads that
 * flag to set the label, the icon and the nested list's visibility, and the row at position 0 is
 * forced open on every bind. Second-level data is requested through PsySubscribe, and a successful
 * non-empty response is handed to that row's nested adapter. The activity and the index given to
 * setList are passed to every nested adapter.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCatalogBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySecondCatalogBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyClassHelpBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe： 我的目录列表类
 */
public class MyClassAdapter extends RecyclerView.Adapter<MyClassAdapter.classTitleHolder> {
    //一级目录
    List<MyPsyCatalogBean.DataBean.ItemCatalogListBean> list = new ArrayList<>();
    //运行的activity
    private Activity activity;
    // 题目标头的下标,帮助按钮展示在第一个位置
    private int index;
    /**
     * When this is 1, the next bind calls notifyDataSetChanged on its newly created nested adapter
     * and resets it to 0.
     */
    private int isnotifi;

    //通过构造函数将运行的activity传递过来
    public MyClassAdapter(Activity activity) {
        // The activity is kept only so it can be passed to each nested MyClassContentAdapter.
        this.activity = activity;
    }

    /**
     * 设置值进入
     */
    public void setList(List<MyPsyCatalogBean.DataBean.ItemCatalogListBean> list, int index) {
        // The index controls whether the help-guide catalog name may be saved (only when it is 0)
        // and is also passed to each nested adapter. The list must not be null, because
        // getItemCount calls size on it directly.
        this.list = list;
        this.index = index;
        notifyDataSetChanged();
    }

    /**
     * 刷新数据列表
     *
     */
    public void setNotif(int i) {
        // Rebinds every row, which also rebuilds each row's nested adapter.
        notifyDataSetChanged();
    }

    /**
     * @describe：创建viewholder
     */
    @Override
    public classTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_psy_class_itemtitle, parent, false);
        classTitleHolder holder = new classTitleHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(classTitleHolder holder, int position) {
        //条目数据赋值
        holder.title1.setText(list.get(position).getSecondaryCatalogName());
        //帮助引导未展示过且为第一条数据时，保存帮助气泡所需的目录名
        if (index == 0 && position == 0 && SPManager.getPsyGuide() == 0) {
            // Only catalogName is filled before the bean is serialized with Gson and stored
            // through SPManager.
            PsyClassHelpBean psyClassHelpBean = new PsyClassHelpBean();
            psyClassHelpBean.catalogName = list.get(position).getSecondaryCatalogName();
            SPManager.saveClassHelp(new Gson().toJson(psyClassHelpBean));
        }
        //题目列表
        LinearLayoutManager recyLiManParent = new LinearLayoutManager(holder.itemView.getContext());
        recyLiManParent.setOrientation(LinearLayoutManager.VERTICAL);
        // A new layout manager and nested adapter are created on every bind, so nested data from
        // the holder's previous bind is not reused. Data reaches the new adapter only through
        // getSecondClassCatalog.
        MyClassContentAdapter quesTypeAdapter = new MyClassContentAdapter(activity, index);
        holder.contentrecyc.setLayoutManager(recyLiManParent);
        holder.contentrecyc.setAdapter(quesTypeAdapter);


        if (isnotifi == 1) {
            quesTypeAdapter.notifyDataSetChanged();
            isnotifi = 0;
        }


        // The listener captures this bind's position and nested adapter, so it acts on the entry
        // and the list the row is showing now.
        holder.openlate.setOnClickListener(view -> {
            // Opening or closing depends on the entry's flag, not on the current view visibility.
            if (!list.get(position).isIsopen()) {
                //数据打点
                submit(holder.itemView.getContext());
                //更改二级目录的状态
                holder.contentrecyc.setVisibility(View.VISIBLE);
                // A request is made only while the nested adapter has no list, so reopening a row
                // whose data has already arrived does not fetch it again.
                if (quesTypeAdapter.getList() == null) {
                    getSecondClassCatalog(holder.itemView.getContext(), list.get(position).getSecondaryCatalogId(), quesTypeAdapter);
                }
                holder.opentv.setText("收起");
                holder.openimg.setImageResource(R.mipmap.psy_class_close);
                //二级目录的列表标记展开
                list.get(position).setIsopen(true);
            } else {

                //数据打点
                submit(holder.itemView.getContext());
                //设置二级目录的收起
                holder.contentrecyc.setVisibility(View.GONE);
                holder.opentv.setText("展开");
                holder.openimg.setImageResource(R.mipmap.psy_class_open);
                // Clearing the flag on the entry means a rebind after recycling shows the row
                // collapsed.
                list.get(position).setIsopen(false);

            }
        });
        // Position 0 is marked open and its second-level list is requested on every bind, so this
        // row shows as open whenever it is rebound, even after a collapse.
        if (position == 0) {
            list.get(position).setIsopen(true);
            getSecondClassCatalog(holder.itemView.getContext(), list.get(position).getSecondaryCatalogId(), quesTypeAdapter);
            holder.opentv.setText("收起");
            holder.openimg.setImageResource(R.mipmap.psy_class_close);
        }
        //如果二级目录展开
        if (list.get(position).isIsopen()) {
            // The label and icon follow the stored flag, so a recycled holder reflects the state
            // of its new entry.
            holder.opentv.setText("收起");
            holder.openimg.setImageResource(R.mipmap.psy_class_close);
            //这里根据折叠展开的状态显示隐藏题目列表
            //设置可见
            holder.contentrecyc.setVisibility(View.VISIBLE);
            //同时根据题目adapter来判断是否是请求数据还是赋值数据
            if (quesTypeAdapter.getList() == null) {
                getSecondClassCatalog(holder.itemView.getContext(), list.get(position).getSecondaryCatalogId(), quesTypeAdapter);
            }
        } else {
            // Collapsed entries hide the nested list and show the expand label and icon.
            holder.contentrecyc.setVisibility(View.GONE);
            holder.opentv.setText("展开");
            holder.openimg.setImageResource(R.mipmap.psy_class_open);
        }
    }


    /**
     * 二级目录展开/收起打点
     */
    private void submit(Context context) {
        // Opening and closing send the same click event, with element psy_course_list_sq on page
        // psy_course_list.
        BBAnalytics.submitEvent(context,
                AnalyticsEvent.builder().event("click").element("psy_course_list_sq")
                        .page("psy_course_list")
                        .create());
    }

    /**
     * @describe：请求二级目录
     */
    private void getSecondClassCatalog(Context context, int catalogId, MyClassContentAdapter quesAdapter) {
        // The request is asynchronous. The result is delivered to the nested adapter passed in,
        // which is the one belonging to the bind that made the request.
        PsySubscribe.getSecondClassCatalog(catalogId, context, new OnSuccessAndFaultListener<MyPsySecondCatalogBean>() {
            @Override
            public void onSuccess(MyPsySecondCatalogBean myPsySecondCatalogBean) {
                // A null response, null data or an empty list returns early, so the nested list is
                // left as it was. For example, a response whose data has size 0 sets nothing.
                if (null == myPsySecondCatalogBean || null == myPsySecondCatalogBean.getData() || myPsySecondCatalogBean.getData().size() <= 0) {
                    return;
                }
                //显示数据
                quesAdapter.setList(myPsySecondCatalogBean.getData());
            }

            // A failure does nothing: the nested list stays as it was and the request is not
            // retried.
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });


    }



    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * 设置缓存viewholder
     * 这里的viewholder是加载title和
     * 题目的框架
     */
    class classTitleHolder extends RecyclerView.ViewHolder {

        //一级目录名称
        TextView title1;
        /**
         * Together with openimg, shows the current expand or collapse label for the row.
         */
        TextView opentv;
        ImageView openimg;
        /**
         * The whole expand/collapse area that receives the tap.
         */
        RelativeLayout openlate;
        //题目
        RecyclerView contentrecyc;

        /**
         * Only looks up the row's views. The nested list's layout manager and adapter are set in
         * onBindViewHolder.
         */
        public classTitleHolder(View view) {
            super(view);
            title1 = view.findViewById(R.id.class_title1);
            opentv = view.findViewById(R.id.open_tv);
            openimg = view.findViewById(R.id.open_img);
            openlate = view.findViewById(R.id.open_realte);
            contentrecyc = view.findViewById(R.id.class_content_recyc);
        }
    }
}
