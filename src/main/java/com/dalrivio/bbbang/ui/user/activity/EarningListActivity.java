/*
 * Shows earning entries for the logged-in user in one of two modes, chosen by the "type" intent
 * extra. Mode 0 loads card-opening entries through fenxiaoActivity, and any other value loads team
 * entries through fenxiaoTeam. Both requests pass the stored user's partner id and route success
 * into updata. updata refills the list that EarningAdapter shares and switches between the header
 * row and an empty image. The adapter reads the activity's type to pick which time field each row
 * shows and whether the type column is visible.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.ObjectResponse;
import com.dalrivio.bbbang.bean.user.MyEarningInfoBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class EarningListActivity extends BaseActivity {

    @BindView(R.id.list_earninginfo)
    ListView listView;

    @BindView(R.id.tv_earninginfo_name)
    TextView  tvEarninginfoName;
    @BindView(R.id.tv_earninginfo_type)
    TextView  tvEarninginfoType;
    @BindView(R.id.tv_earninginfo_time)
    TextView  tvEarninginfoTime;
    @BindView(R.id.iv_list_empty)
    ImageView ivListEmpty;

    @BindView(R.id.linear_myearning)
    LinearLayout linearLayout;

    /**
     * Any nonzero value takes the team path in onCreate and in the adapter, but getPage maps only
     * 1 to "team".
     */
    public int type = 0;//0 开卡明细  1 团队明细
    private EarningAdapter  adapter;
    /**
     * The same instance is handed to EarningAdapter, so updata changes it in place and
     * notifyDataSetChanged is enough to redraw.
     */
    private List<MyEarningInfoBean.ListBean> list = new ArrayList<>();

    public static void launch(Context context, int type,String source) {
        Intent intent = new Intent(context, EarningListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        // type 1 gives "team"; 0 or any other value gives "offline".
        return type==1?"team":"offline";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the adapter is built and before the branch below, since both depend on it.
        type = getIntent().getIntExtra("type", 0);
        setContentWithTitle("", R.layout.a_earninginfo);
        ButterKnife.bind(this);
        listView = findViewById(R.id.list_earninginfo);
        miniPlayBindScroll(listView);
        adapter = new EarningAdapter(this, list);
        listView.setAdapter(adapter);
        // Sets the title, fires the matching request and sets the header's type column to match
        // the rows the adapter will draw.
        if (type == 0) {
            setTitleText("开卡明细");
            fenxiaoActivity();
            tvEarninginfoType.setVisibility(View.GONE);
        } else {
            setTitleText("团队明细");
            fenxiaoTeam();
            tvEarninginfoType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * bean and its list must be non-null, because addAll needs a collection. The old entries are
     * dropped first. For example, 3 returned entries show the header and hide the empty image,
     * while 0 entries hide the header and show the image.
     */
    public void updata(MyEarningInfoBean bean) {

        list.clear();
        list.addAll(bean.getList());
        adapter.notifyDataSetChanged();

        if (list.size() < 1) {
            linearLayout.setVisibility(View.GONE);
            ivListEmpty.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            ivListEmpty.setVisibility(View.GONE);
        }
    }

    public void fenxiaoActivity() {
        UserInfoSubscribe.fenxiaoActivity(SPManager.getUserInfo().getPartner_id(), new OnSuccessAndFaultListener<ObjectResponse<MyEarningInfoBean>>() {
            @Override
            public void onSuccess(ObjectResponse<MyEarningInfoBean> o) {
                updata(o.getData());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Runs only when nothing has loaded yet, and then shows the header instead of the
                // empty image. Rows already shown stay as they are, and errorMsg is not displayed.
                if (list.size() < 1) {
                    linearLayout.setVisibility(View.VISIBLE);
                    ivListEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    public void fenxiaoTeam() {
        UserInfoSubscribe.fenxiaoTeam(SPManager.getUserInfo().getPartner_id(), new OnSuccessAndFaultListener<ObjectResponse<MyEarningInfoBean>>() {
            @Override
            public void onSuccess(ObjectResponse<MyEarningInfoBean> o) {
                updata(o.getData());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Same fallback as the card-opening request: the header is shown only while the
                // list is still empty.
                if (list.size() < 1) {
                    linearLayout.setVisibility(View.VISIBLE);
                    ivListEmpty.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Row adapter over the activity's shared list; being an inner class, it reads the activity's
     * current type for each row.
     */
    class EarningAdapter extends BaseAdapter{

        private Context context;
        private List<MyEarningInfoBean.ListBean> list;

        public EarningAdapter(Context context, List<MyEarningInfoBean.ListBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A fresh row is inflated on every call, and convertView is never reused. The row
            // layout uses the same three text ids as the header.
            convertView= View.inflate(context, R.layout.item_list_earninginfo,null);
            TextView tvEarninginfoName = (TextView) convertView.findViewById(R.id.tv_earninginfo_name);
            TextView  tvEarninginfoType= (TextView) convertView.findViewById(R.id.tv_earninginfo_type);
            TextView  tvEarninginfoTime= (TextView) convertView.findViewById(R.id.tv_earninginfo_time);

            tvEarninginfoName.setText(list.get(i).getNickname());
            tvEarninginfoType.setText(list.get(i).getType());
            // Mode 0 shows usetime and hides the type column; other modes show addtime and the
            // type, matching the header set in onCreate.
            if (type == 0) {
                tvEarninginfoTime.setText(list.get(i).getUsetime());
                tvEarninginfoType.setVisibility(View.GONE);
            } else {
                tvEarninginfoTime.setText(list.get(i).getAddtime());
                tvEarninginfoType.setVisibility(View.VISIBLE);
            }


            return convertView;
        }
    }

}
