/*
 * Shows the details of one order, identified by the orderType and orderId extras that lunch puts
 * in the starting Intent. onCreate binds the views, creates the OrderDetailPresenter and asks it
 * for the detail. The result comes back through the OrderDetailView callback
 * getDetail(OrderDetailBean), which fills the views via initUI. initUI also stores the order
 * number that the copy button later puts on the clipboard.
 */
package com.dalrivio.bbbang.ui.user.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.OrderDetailBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.user.order.presenter.OrderDetailPresenter;
import com.dalrivio.bbbang.ui.user.order.view.OrderDetailView;
import com.dalrivio.bbbang.utils.IToast;
import com.bumptech.glide.Glide;

public class OrderDetailActivity extends BaseActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {


    @BindView(R.id.detail_img)
    ImageView detailImg;
    @BindView(R.id.detail_name)
    TextView detailName;
    @BindView(R.id.detail_price)
    TextView detailPrice;
    @BindView(R.id.detail_price_youhui)
    TextView detailPriceYouhui;
    @BindView(R.id.detail_price_shifu)
    TextView detailPriceShifu;
    @BindView(R.id.detail_order_num)
    TextView detailOrderNum;
    @BindView(R.id.detail_order_num_copy)
    TextView detailOrderNumCopy;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.detail_time_pay)
    TextView detailTimePay;
    @BindView(R.id.detail_paytype)
    TextView detailPaytype;
    @BindView(R.id.detail_order_line)
    LinearLayout detailOrderLine;


    /**
     * Set in initUI only for pay types 1 to 3 and read by the copy handler; until data arrives it
     * holds null.
     */
    private String order_num;
    @BindView(R.id.detail_price_youhui_tv)
    TextView detailPriceYouhuiTv;
    @BindView(R.id.detail_num_total)
    TextView detailNumTotal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("订单详情", R.layout.activity_order_detail);
        ButterKnife.bind(this);

        // Both extras default to 0 when absent, and the request is still made with those values.
        int type = getIntent().getIntExtra("orderType", 0);
        int id = getIntent().getIntExtra("orderId", 0);

        // mPresenter must be assigned before getDetail, which calls it without a check.
        mPresenter = new OrderDetailPresenter(this, getContext());
        getDetail(type, id);
    }

    private void getDetail(int type, int id) {
        mPresenter.getDetail(type, id);
    }

    @Override
    public String getPage() {
        return null;
    }

    public static void lunch(Context context, String source, int type, int id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("orderType", type);
        intent.putExtra("orderId", id);

        context.startActivity(intent);
    }


    /**
     * Copies the stored order number to the clipboard; the toast is shown before the copy itself.
     */
    @OnClick({R.id.detail_order_num_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_order_num_copy:
                IToast.show("成功复制到剪切板");
                ClipboardManager myClipboard = (ClipboardManager) getContext().getSystemService(CLIPBOARD_SERVICE);
                myClipboard.setText(order_num);
                break;
        }
    }


    @Override
    public void getDetail(OrderDetailBean bean) {
        initUI(bean);
    }

    private void initUI(OrderDetailBean bean) {
        Glide.with(getContext()).load(bean.getData().getIconUrl()).into(detailImg);
        detailName.setText(bean.getData().getTitle());
        detailPrice.setText(bean.getData().getShowPrice());
        detailPriceShifu.setText(bean.getData().getPrice());
        // Hides the discount value and its label when the value is null, begins with "0" or is
        // empty, so "0.00" hides the row while "5.00" shows it. The null test has to come first,
        // since startsWith on null would throw.
        if (bean.getData().getDifferencePrice() == null || bean.getData().getDifferencePrice().startsWith("0") || TextUtils.isEmpty(bean.getData().getDifferencePrice())) {
            detailPriceYouhuiTv.setVisibility(View.GONE);
            detailPriceYouhui.setVisibility(View.GONE);
        } else {
            detailPriceYouhui.setText(bean.getData().getDifferencePrice());
        }
        detailTime.setText(bean.getData().getCreateTime());

        detailTimePay.setText(bean.getData().getPayTime());

        // A period of 0 leaves the instalment text blank; a period of 3 gives "共3期".
        String numTotal = bean.getData().getPeriod() == 0 ? "" : "共" + bean.getData().getPeriod() + "期";
        detailNumTotal.setText(numTotal);

        // Pay types 1, 2 and 3 each set the payment label, the order number view and order_num.
        // Any other value leaves all three unchanged.
        switch (bean.getData().getPayType()) {
            case 1:
                detailPaytype.setText("彬币支付");
                detailOrderNum.setText(bean.getData().getOrderNo());
                order_num = bean.getData().getOrderNo();
                break;
            case 2:
                detailPaytype.setText("微信支付");
                detailOrderNum.setText(bean.getData().getOrderNo());
                order_num = bean.getData().getOrderNo();
                break;
            case 3:
                detailPaytype.setText("支付宝支付");
                detailOrderNum.setText("" + bean.getData().getOrderNo());
                order_num = bean.getData().getOrderNo();
                break;
        }

    }

}
