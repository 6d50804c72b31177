/*
 * Shows a list of orders in a RecyclerView, one row per OrdersBean, with an image loaded by Glide
 * and the pay time, title, order number and price as text. onCreateViewHolder inflates the row
 * layout, and OrderHolder looks up its views once per row. onBindViewHolder then fills those views
 * for a position and sets a click handler. Tapping a row opens OrderDetailActivity through its
 * lunch method, passing the page from OrderActivity.getpage() together with that order's type and
 * id. The list and context given to the constructor are read again on every bind.
 */
package com.dalrivio.bbbang.ui.user.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.OrderBean;
import com.dalrivio.bbbang.ui.user.order.OrderActivity;
import com.dalrivio.bbbang.ui.user.order.OrderDetailActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {

    private List<OrderBean.DataBean.OrdersBean> marklist;
    private Context context;

    public OrderAdapter(List<OrderBean.DataBean.OrdersBean> marklist, Context context) {
        this.marklist = marklist;
        this.context = context;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, but attachToRoot is false because RecyclerView
        // adds the row itself.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_order_item, parent, false);
        return new OrderHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {

        Glide.with(context)
                .load(marklist.get(position).getIconUrl())
                .into(holder.mainimg);

        holder.ordertime.setText(marklist.get(position).getPayTime());

        holder.class_name.setText(marklist.get(position).getTitle());
        holder.ordernum.setText(marklist.get(position).getOrderNo());
        holder.ordermoney.setText(marklist.get(position).getPrice());

        // setOnClickListener replaces any listener left on a recycled row, so each bind leaves
        // exactly one handler.
        holder.itemView.setOnClickListener(v -> {
            OrderDetailActivity.lunch(context, OrderActivity.getpage()
                    , marklist.get(position).getOrderType()
                    , marklist.get(position).getOrderId());
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows instead of an exception.
        return marklist == null ? 0 : marklist.size();
    }

    class OrderHolder extends RecyclerView.ViewHolder {

        TextView class_name, ordernum, ordermoney, ordertime;
        ImageView mainimg;

        public OrderHolder(View itemView) {
            super(itemView);
            class_name = itemView.findViewById(R.id.order_class_name);
            ordernum = itemView.findViewById(R.id.order_num_num);
            ordermoney = itemView.findViewById(R.id.order_money);
            ordertime = itemView.findViewById(R.id.order_time);

            mainimg = itemView.findViewById(R.id.order_img);
        }
    }
}
