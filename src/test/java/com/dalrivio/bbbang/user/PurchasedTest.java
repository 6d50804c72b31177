/*
 * Checks the purchased-courses screen. A course-package row opens CourseActivity with its id, and
 * on the counselor tab the form button opens a web form built from the row's counselorId and
 * orderId. The service button shows a dialog whose open button copies a helper id and starts
 * another app.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.user.purchased.MyPurchasedActivity;

import org.junit.Test;

public class PurchasedTest extends UserTest {
    @Test
    public void purchasesOpenCourseAndForm() throws Exception {
        login(0);
        serve("purchase-record", "{\"code\":1,\"data\":{\"subject_package\":[{\"title\":\"Pkg One\",\"contentType\":2,\"id\":8}],"
                + "\"counselor_list\":[{\"name\":\"Dr Li\",\"orderNo\":\"O9\",\"isEntryForm\":0,\"counselorId\":3,\"orderId\":4}]}}");
        MyPurchasedActivity a = fromMine("我的课程", MyPurchasedActivity.class);
        waitFor(() -> shown(a).contains("Pkg One") && shown(a).contains("Dr Li"));
        tap(root(a), "Pkg One");
        Intent i = next(a);
        assertEquals(CourseActivity.class.getName(), i.getComponent().getClassName());
        // The package row's id 8 is passed as "id" to CourseActivity.
        assertEquals(8, i.getIntExtra("id", 0));
        click((View) find(root(a), "私人教练").getParent()); // its tab
        click(a, R.id.tv_item_info);
        i = next(a);
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getExtras().toString(), i.getExtras().toString().contains("formData?type=counselor&id=3&orderId=4"));
        click(a, R.id.tv_item_kefu);
        android.view.View d = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(d).contains("私人教练服务") && texts(d).contains("请添加客服为您安排服务"));
        click(d.findViewById(R.id.tv_vippopup_openwx));
        // The dialog's open button copies wx_helper_b to the clipboard before starting the other
        // app's package.
        assertEquals("wx_helper_b", ((android.content.ClipboardManager) a.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("com.tencent.mm", next(a).getComponent().getPackageName());
    }
}
