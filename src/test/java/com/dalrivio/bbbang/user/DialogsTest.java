package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.utils.dialog.FinalVipSelelctDialog;
import com.dalrivio.bbbang.utils.dialog.YuYueDialog;
import com.dalrivio.bbbang.view.BalancePopupWindow;
import com.dalrivio.bbbang.view.ChangeWmInfoDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;

public class DialogsTest extends UserTest {
    /** Hotline booking as HotLineFragment opens it: pick a later day, a period and a slot. */
    @Test
    public void hotlineBookingSlotsByPeriod() throws Exception {
        login(0);
        serve("counselor/healer/dayTimeInfo", "{\"code\":1,\"data\":[]}");
        serve("hotline/reserve", "{\"code\":0,\"msg\":\"该时段已约满\"}");
        YuYueDialog d = new YuYueDialog(host);
        d.show();
        d.setId(5);
        View root = d.getWindow().getDecorView();
        View slots = root.findViewById(R.id.yuyue_time_recyc);
        waitFor(() -> texts(slots).equals(java.util.Arrays.asList("已满"))); // today has no free slot
        serve("counselor/healer/dayTimeInfo", "{\"code\":1,\"data\":[{\"id\":1,\"status\":1,\"timeStr\":\"09:00\"},"
                + "{\"id\":2,\"status\":1,\"timeStr\":\"12:00\"},{\"id\":3,\"status\":1,\"timeStr\":\"18:30\"}]}");
        clickText(root, texts(root.findViewById(R.id.yuyue_recyc)).get(3));
        waitFor(() -> requests().stream().filter(r -> r.path.equals("counselor/healer/dayTimeInfo")).count() == 2);
        waitFor(() -> !texts(slots).contains("已满")); // the later day's slots of the preset period
        click(root.findViewById(R.id.yuyue_yuyue));
        assertTrue(toasted("请选择时间"));
        click(root.findViewById(R.id.yuyue_morning));
        waitFor(() -> texts(root).contains("09:00"));
        click(root.findViewById(R.id.yuyue_after));
        waitFor(() -> texts(root).contains("12:00"));
        click(root.findViewById(R.id.yuyue_evein));
        waitFor(() -> texts(root).contains("18:30"));
        clickText(root, "18:30");
        click(root.findViewById(R.id.yuyue_yuyue));
        waitFor(() -> toasted("该时段已约满"));
        String body = request("hotline/reserve").body;
        assertTrue(body, body.contains("\"healerId\":5") && body.contains("\"timeId\":3") && body.contains("\"customerId\":7"));
        assertTrue(d.isShowing());
    }

    /** VIP role picker as MainFinalVipFragment shows it. */
    @Test
    public void vipRolePicker() throws Exception {
        login(0);
        serve("joinTheGang", "{\"code\":1}");
        FinalVipSelelctDialog d = new FinalVipSelelctDialog(host);
        d.show();
        d.setListData(new Gson().fromJson("[{\"id\":5,\"name\":\"Parent\"},{\"id\":9,\"name\":\"Teacher\"}]",
                new TypeToken<List<NewUserLablesBean.DataBean.MajorRolesBean>>() { }.getType()));
        View root = d.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Teacher"));
        click(root.findViewById(R.id.final_vip_select_qr));
        assertTrue(toasted("未选择角色哦~"));
        clickText(root, "Teacher");
        click(root.findViewById(R.id.final_vip_select_qr));
        waitFor(() -> request("joinTheGang") != null);
        assertEquals("{\"majorRoles\":[9]}", request("joinTheGang").body);
        assertTrue(!d.isShowing());
    }

    @Test
    public void forumIdentityChange() throws Exception {
        login(0);
        serve("forum/userInfo/findUserRandomInfo", "{\"code\":1,\"data\":{\"name_list\":[\"Moon\"],\"avatar_list\":[\"https://cdn.example/a.png\"]}}");
        serve("forum/userInfo/setUserInfo", "{\"code\":1}");
        ChangeWmInfoDialog d = new ChangeWmInfoDialog(host);
        d.show();
        View root = d.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Moon"));
        click(root.findViewById(R.id.tv_postinginfo_submit));
        waitFor(() -> !d.isShowing());
        String body = request("forum/userInfo/setUserInfo").body;
        assertTrue(body, body.contains("\"name\":\"Moon\"") && body.contains("a.png"));
    }

    @Test
    public void coinPostingPopup() throws Exception {
        boolean[] paid = {false};
        BalancePopupWindow p = new BalancePopupWindow(host, 5, 12, () -> paid[0] = true);
        p.showAtLocation(host.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
        assertTrue(texts(p.getContentView()).toString(), texts(p.getContentView()).contains("价格：5彬币"));
        assertTrue(texts(p.getContentView()).contains("余额：12.0彬币"));
        click(p.getContentView().findViewById(R.id.tv_dialog_btn_ok));
        assertTrue(paid[0] && !p.isShowing());
    }
}
