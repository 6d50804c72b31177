/*
 * Checks the message centre and order screens against canned replies. Notices render, report
 * themselves read and route by type; an order row opens a detail screen filled by a second
 * request; notice paging asks for page 1 and then page 2. Every test waits on a request arriving
 * or on text showing, because each screen loads asynchronously.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.user.activity.CouponListActivity;
import com.dalrivio.bbbang.ui.user.message.MessageActivity;
import com.dalrivio.bbbang.ui.user.order.OrderActivity;
import com.dalrivio.bbbang.ui.user.order.OrderDetailActivity;

import org.junit.Test;

public class MessageOrderTest extends UserTest {
    @Test
    public void noticeOpensCoupons() throws Exception {
        // The extra login fields set both the notice and the comment unread counts to 1. Once the
        // notice list loads, only the notice marker is hidden.
        login(0, ",\"noticeUnread\":1,\"commentUnread\":1");
        serve("noticemsg", "{\"code\":1,\"data\":{\"list\":[{\"type\":21,\"content\":\"New coupon\",\"timetip\":\"today\"}]}}");
        MessageActivity a = fromMine("消息", MessageActivity.class);
        waitFor(() -> shown(a).contains("New coupon"));
        waitFor(() -> request("msgreadreport") != null);
        // The read report for notices is sent with type 3.
        assertEquals("{\"type\":3}", request("msgreadreport").body);
        assertEquals(View.GONE, a.findViewById(R.id.view_message_tongzhi).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_message_comment).getVisibility());
        // A notice of type 21 opens the coupon list.
        tap(root(a), "New coupon");
        assertEquals(CouponListActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void orderListToDetail() throws Exception {
        login(0);
        serve("mine/orders", "{\"code\":1,\"data\":{\"orders\":[{\"title\":\"Course A\",\"orderNo\":\"N1\",\"price\":\"9.90\",\"orderType\":2,\"orderId\":5}]}}");
        serve("order/detail", "{\"code\":1,\"data\":{\"title\":\"Course A\",\"price\":\"9.90\",\"differencePrice\":\"0.00\",\"period\":3,\"payType\":3,\"orderNo\":\"N1\"}}");
        // The orders screen also loads balance records, so the wait below needs both the order row
        // and the "Coins 60" record.
        serve("balance/records", "{\"code\":1,\"data\":{\"records\":[{\"tradeDesc\":\"Coins 60\",\"price\":6}]}}");
        OrderActivity a = fromMine("订单", OrderActivity.class);
        waitFor(() -> shown(a).contains("Course A") && shown(a).contains("Coins 60"));
        tap(root(a), "Course A");
        OrderDetailActivity d = next(a, OrderDetailActivity.class);
        waitFor(() -> shown(d).contains("支付宝支付"));
        // The detail query is built from the tapped row's orderType 2 and orderId 5.
        assertEquals("orderType=2&orderId=5", request("order/detail").query);
        // period 3 is shown as 共3期, and differencePrice "0.00" keeps the discount row out of view.
        assertTrue(shown(d).contains("共3期"));
        assertTrue(d.findViewById(R.id.detail_price_youhui).getVisibility() != android.view.View.VISIBLE);
        // The copy button puts the order number N1 on the clipboard.
        click(d, R.id.detail_order_num_copy);
        assertEquals("N1", ((ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /** Notices: the first page is empty, and a pull for more that brings one lists it. */
    @Test
    public void noticesLoadMoreAfterEmptyFirstPage() throws Exception {
        login(0);
        serve("noticemsg", "{\"code\":1,\"data\":{\"list\":[]}}");
        MessageActivity a = fromMine("消息", MessageActivity.class);
        waitFor(() -> request("noticemsg") != null);
        // This reply is served only after the first request has been seen, so page 1 gets the
        // empty list and the pull-up gets the single notice.
        serve("noticemsg", "{\"code\":1,\"data\":{\"list\":[{\"type\":21,\"content\":\"Later notice\",\"timetip\":\"today\"}]}}");
        // Finds the notices fragment among the activity's fragments; get() throws if it is not
        // attached.
        androidx.fragment.app.Fragment notices = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dalrivio.bbbang.ui.user.message.MessageNoticFragment).findFirst().get();
        pullUp(notices.getView().findViewById(R.id.recycler_message));
        waitFor(() -> shown(a).contains("Later notice"));
        // There must be exactly two noticemsg requests, in this order.
        assertEquals(java.util.Arrays.asList("page=1", "page=2"), requests().stream()
                .filter(r -> r.path.equals("noticemsg")).map(r -> r.query).collect(java.util.stream.Collectors.toList()));
    }
}
