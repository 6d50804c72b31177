/*
 * Lists scholarship records. Each row shows a user's avatar and nickname, a phrase chosen by
 * option type, the amount and the date it was obtained. The context passed to the constructor is
 * used to load avatars, while rows are inflated with the parent's context. setListBeans replaces
 * the list, addListBeans appends to it, and both redraw every row.
 */
package com.dalrivio.bbbang.ui.user.scholarship.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholMoneyBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.CircleImageView;

import java.util.List;

public class ScholMoneyAdapter extends RecyclerView.Adapter<ScholMoneyAdapter.ScholArshipHolder> {

    /**
     * Held for the adapter's whole lifetime. In this class it is used only to load avatars in
     * onBindViewHolder.
     */
    private Context context;
    private List<ScholMoneyBean.DataBean.ScholarShipListBean> listBeans;

    public ScholMoneyAdapter(Context context) {

        this.context = context;
    }

    public void setListBeans(List<ScholMoneyBean.DataBean.ScholarShipListBean> listBeans) {

        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    /**
     * Calls addAll on the stored list, so setListBeans must first have stored a non-null list that
     * supports it.
     */
    public void addListBeans(List<ScholMoneyBean.DataBean.ScholarShipListBean> listBeans) {

        this.listBeans.addAll(listBeans);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ScholArshipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_schol_arship_item, parent, false);
        return new ScholArshipHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ScholArshipHolder holder, int position) {

        Glider.loadHead(this.context, holder.head, listBeans.get(position).getAvatar());
        holder.name.setText(listBeans.get(position).getNickname());

        // 按操作类型显示描述文字
        switch (listBeans.get(position).getOptionType()) {
            // Types 1 and 4 share the same text. Any other type outside 1 to 4 clears the text.
            case 1:

                holder.moneydesc.setText("帮我获取");
                break;
            case 2:

                holder.moneydesc.setText("兑换");
                break;
            case 3:

                holder.moneydesc.setText("增加");
                break;
            case 4:

                holder.moneydesc.setText("帮我获取");
                break;
            default:

                // Clearing is needed because holders are recycled. Without it, a row with an
                // unknown type would keep the phrase of the record it showed before.
                holder.moneydesc.setText("");
                break;
        }

        // Appending "" turns the amount into text, so the CharSequence overload of setText is the
        // one called.
        holder.num.setText(listBeans.get(position).getScholarship() + "");
        holder.time.setText(listBeans.get(position).getObtainDate());
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so no row is bound before setListBeans has run.
        return listBeans == null ? 0 : listBeans.size();
    }

    class ScholArshipHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView num;
        CircleImageView head;
        TextView time;
        TextView moneydesc;

        public ScholArshipHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.share_name);
            num = itemView.findViewById(R.id.money_num);
            head = itemView.findViewById(R.id.share_head);
            time = itemView.findViewById(R.id.share_time);
            moneydesc = itemView.findViewById(R.id.money_tv_desc);
        }
    }

}
