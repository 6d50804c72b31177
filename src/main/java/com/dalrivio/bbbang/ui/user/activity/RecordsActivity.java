/*
 * Shows the logged-in user's consumption records in a vertical list. onCreate sets up the list and
 * requests the records through UserInfoSubscribe. On success, a new RecordsAdapter wraps the
 * returned list, and tapping a row opens RecordsInfoActivity for that record.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.RecordBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RecycleViewDivider;

import java.util.List;

public class RecordsActivity extends BaseActivity {

    @BindView(R.id.recycle_records)
    RecyclerView recycleRecords;

    /**
     * Refuses to open when not logged in, showing a toast and returning without starting the
     * activity.
     */
    public static void launch(Context context, String source) {
        if (!SPManager.isLogin()) {
            IToast.show("请登录");
            return;
        }
        Intent intent = new Intent(context, RecordsActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("消费记录", R.layout.a_records);
        ButterKnife.bind(this);
        recycleRecords.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleRecords.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, getContext().getResources().getColor(R.color.color_divider_e), 8));
        // The request is made once per creation, and the adapter is attached only when it
        // succeeds.
        getNetData();
    }

    void getNetData() {
        UserInfoSubscribe.getRecords(new OnSuccessAndFaultListener<RecordBean>() {
            @Override
            public void onSuccess(RecordBean result) {
                RecordsAdapter adapter = new RecordsAdapter(result.getData().getRecords());
                recycleRecords.setAdapter(adapter);
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Keeps the list returned by the server as given; a null list counts as zero rows.
     */
    class RecordsAdapter extends RecyclerView.Adapter<RecordsHolder> {
        List<RecordBean.DataBean.RecordsBean> recordsBeans;

        public RecordsAdapter(List<RecordBean.DataBean.RecordsBean> recordsBeans) {
            this.recordsBeans = recordsBeans;
        }

        @Override
        public RecordsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so the root layout parameters in item_records
            // are not resolved against the RecyclerView.
            View view = View.inflate(parent.getContext(), R.layout.item_records, null);
            return new RecordsHolder(view);
        }

        @Override
        public void onBindViewHolder(RecordsHolder holder, final int position) {
            holder.bind(recordsBeans.get(position));
            // The listener captures the bound position and looks the record up again on click. It
            // passes getPage() as the source, which is null here.
            holder.itemView.setOnClickListener(v -> RecordsInfoActivity.launch(getContext(), recordsBeans.get(position), getPage()));
        }

        @Override
        public int getItemCount() {
            return recordsBeans == null ? 0 : recordsBeans.size();
        }
    }

    class RecordsHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvPrice, tvDate;

        public RecordsHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_records_title);
            tvPrice = itemView.findViewById(R.id.tv_records_price);
            tvDate = itemView.findViewById(R.id.tv_records_date);
        }

        void bind(RecordBean.DataBean.RecordsBean recordsBean) {
            tvTitle.setText(recordsBean.getTradeDesc());
            tvDate.setText(recordsBean.getTradeDay());
            // A positive price gets a plus sign in pink, while zero or a negative price gets a
            // minus sign in grey. The absolute value is always printed, so -5 shows as minus 5 and
            // 0 as minus 0.
            if (recordsBean.getPrice() > 0) {
                tvPrice.setText("¥  +" + Math.abs(recordsBean.getPrice()));
                tvPrice.setTextColor(getResources().getColor(R.color.pink0));
            } else {
                tvPrice.setText("¥  -" + Math.abs(recordsBean.getPrice()));
                tvPrice.setTextColor(getResources().getColor(R.color.grey0));
            }
        }
    }

    @Override
    public String getPage() {
        return null;
    }
}
