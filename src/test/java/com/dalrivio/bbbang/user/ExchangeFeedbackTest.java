/*
 * Checks two Mine tab forms against canned answers. Feedback text is posted and the screen closes
 * with a thanks toast. A redeem code is posted with its whitespace removed, shows a success dialog
 * and then leads to the coupon list.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.user.activity.CouponListActivity;
import com.dalrivio.bbbang.ui.user.activity.FeedbackActivity;
import com.dalrivio.bbbang.ui.user.activity.VipExchangeActivity;

import org.junit.Test;

public class ExchangeFeedbackTest extends UserTest {
    @Test
    public void sendsFeedback() throws Exception {
        login(0);
        serve("feedback", "{\"code\":1}");
        FeedbackActivity a = fromMine("意见反馈", FeedbackActivity.class);
        ((EditText) a.findViewById(R.id.suggest_text)).setText("more tests");
        click(a, R.id.dialog_btn_ok);
        // The screen finishing is the sign that the feedback answer was handled.
        waitFor(() -> a.isFinishing());
        assertTrue(toasted("感谢你提出宝贵的建议"));
        assertTrue(request("feedback").body.contains("\"content\":\"more tests\""));
    }

    @Test
    public void redeemsCode() throws Exception {
        login(0);
        serve("convertnew", "{\"code\":1,\"data\":{\"type\":5,\"tips\":\"A coupon\"}}");
        VipExchangeActivity a = fromMine("兑换码", VipExchangeActivity.class);
        ((EditText) a.findViewById(R.id.edit_code)).setText(" ab c\n12 ");
        click(a, R.id.btn_commit);
        // The success dialog is a fragment tagged "success", looked up through the support
        // fragment manager.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("success") != null);
        assertTrue(request("convertnew").body.contains("\"code\":\"abc12\""));
        android.view.View d = ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("success")).getView();
        // The tips text "A coupon" from the answer follows the dialog's prefix.
        assertTrue(texts(d).toString(), texts(d).contains("您已兑换：A coupon"));
        click(d.findViewById(R.id.dialog_btn_ok));
        // After a type 5 redemption, the dialog's OK button opens the coupon list.
        assertEquals(CouponListActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
