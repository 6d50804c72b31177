/*
 * Drives the three-step posting flow (content editor, label picker, reward screen) through the
 * write helper, then checks what each reward choice sends or shows. write stubs the category and
 * coin endpoints and reaches the editor either from the forum's post button or by a direct launch.
 * It builds each following activity from the intent the previous one recorded, because Robolectric
 * records started intents rather than running them. The tests then choose free posting, a fixed
 * reward or a custom amount, or bind a phone, and assert on the create body, the pay popup, toasts
 * and the started details screen.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.activity.MwmdActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.PostingCoinActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.PostingContentActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.PostingLabelActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PostingTest extends MainAppTest {

    /** Writes the text on the editor the forum's post button opens, picks the first label, and returns the reward screen. */
    private PostingCoinActivity write(String text, boolean fromForum) throws Exception {
        // The one category, id 2, with child label 21 makes the label screen show #Crush#, and
        // these ids are what the create body must carry.
        answer("forum/category/list", "{code:1,data:{category_list:[{id:2,name:'Love',child_list:[{id:21,name:'Crush'}]}]}}");
        // A balance of 30 shows on the reward screen as 当前余额：30.0彬币, which write waits for before
        // returning.
        answer("coin/products", "{code:1,data:{balance:30,list:[]}}");
        PostingContentActivity content;
        if (fromForum) {
            answer("forum/home/findByCategoryId", "{code:1,data:{post_list:[{id:5,name:'Bo',content:'Why so sad?'}]}}");
            MwmdActivity forum = ForumTest.forum("Why so sad?");
            click(forum.findViewById(R.id.discuss_img_push));
            content = next(forum, PostingContentActivity.class);
        } else {
            content = open(PostingContentActivity.class, c -> PostingContentActivity.launch(c, "page_mwmd", 0));
        }
        ((EditText) content.findViewById(R.id.et_postingcontent_content)).setText(text);
        click(content.findViewById(R.id.tv_postingcontent_submit));
        // The label screen is built from the intent the editor recorded, and setup takes it
        // through create, start and resume.
        PostingLabelActivity label = Robolectric.buildActivity(PostingLabelActivity.class, shadowOf(content).getNextStartedActivity()).setup().get();
        waitFor(() -> find(root(label), "#Crush#") != null);
        click(label.findViewById(R.id.tv_postinglabel_submit));
        PostingCoinActivity coin = Robolectric.buildActivity(PostingCoinActivity.class, shadowOf(label).getNextStartedActivity()).setup().get();
        waitFor(() -> find(root(coin), "当前余额：30.0彬币") != null);
        return coin;
    }

    @Test
    public void postsFreeQuestion() throws Exception {
        login(0);
        answer("forum/post/create", "{code:1,data:{id:77}}");
        PostingCoinActivity coin = write("How to stop worrying?", true);
        // This button posts without a reward, so the body below must lack any price field.
        click(coin.findViewById(R.id.tv_postingcoin_white));
        waitFor(() -> request("forum/post/create") != null);
        String body = request("forum/post/create").body;
        // The body is passed as the failure message so a mismatch prints the whole request.
        assertTrue(body, body.contains("\"content\":\"How to stop worrying?\"") && body.contains("\"categoryId\":2")
                && body.contains("\"labelId\":21") && body.contains("\"allowShare\":true") && !body.contains("price"));
        // The reward screen finishes after starting the details screen, so waiting for that makes
        // the next started intent available.
        waitFor(coin::isFinishing);
        Intent next = shadowOf(coin).getNextStartedActivity();
        assertEquals(InvitationDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("postId", 0));
    }

    @Test
    public void bindsPhoneBeforePayingReward() throws Exception {
        // This user has no mobile number, so choosing a reward first opens the phone bind dialog.
        login(0);
        answer("sms", "{code:1}");
        answer("bindmobile", "{code:1,data:{needMerge:false}}");
        PostingCoinActivity coin = write("How to stop worrying?", false);
        // tv_postingcoin_three selects the 20-coin reward that the pay popup later shows.
        click(coin.findViewById(R.id.tv_postingcoin_three));
        // Runs the work the selection posted before the next click.
        idle();
        click(coin.findViewById(R.id.tv_postingcoin_red));
        android.app.Dialog bind = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.phone_edit)).setText("13800000000");
        click(bind.findViewById(R.id.getcode_tv));
        waitFor(() -> request("sms") != null);
        assertTrue(request("sms").body.contains("13800000000"));
        ((EditText) bind.findViewById(R.id.code_edit)).setText("1234");
        click(bind.findViewById(R.id.dialog_ok));
        // Both the bind request and its success toast are awaited, since the toast only follows
        // the reply.
        waitFor(() -> request("bindmobile") != null && "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000000", SPManager.getUserInfo().getMobile());
        // Once binding succeeds, the pay popup for the chosen 20-coin reward is open without
        // another tap.
        assertTrue(texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("价格：20彬币"));
    }

    @Test
    public void rewardRules() throws Exception {
        login(0);
        // The editor first rejects short text: Why? has four characters, below the minimum of
        // five, so a toast shows and no label screen starts.
        PostingContentActivity content = open(PostingContentActivity.class, c -> PostingContentActivity.launch(c, "page_mwmd", 0));
        ((EditText) content.findViewById(R.id.et_postingcontent_content)).setText("Why?");
        click(content.findViewById(R.id.tv_postingcontent_submit));
        assertEquals("最少输入5个字以上", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(content).getNextStartedActivity());

        // Giving the stored user a mobile number skips the bind dialog, so the reward button goes
        // straight to the pay popup.
        var user = SPManager.getUserInfo();
        user.setMobile("13800000000");
        SPManager.saveUserInfo(user);
        answer("forum/post/create", "{code:1,data:{id:78}}");
        PostingCoinActivity coin = write("How to stop worrying?", false);
        click(coin.findViewById(R.id.ll_postingcoin_any));
        ((EditText) coin.findViewById(R.id.et_postingcoin_any)).setText("300");
        idle();
        click(coin.findViewById(R.id.tv_postingcoin_red));
        assertEquals("悬赏最多可输入1-200彬币！", ShadowToast.getTextOfLatestToast());
        idle();
        click(coin.findViewById(R.id.tv_postingcoin_three));
        idle();
        click(coin.findViewById(R.id.tv_postingcoin_red));
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(pay.getContentView()).contains("价格：20彬币"));
        // Confirming in the popup sends the post with price 20, and the popup must be closed
        // afterwards.
        click(pay.getContentView().findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> request("forum/post/create") != null);
        assertTrue(request("forum/post/create").body.contains("\"price\":20"));
        assertFalse(pay.isShowing());
    }

    /** A custom reward too long for a number leaves the reward unset instead of closing the screen. */
    @Test
    public void tooLongCustomRewardIsNoAmount() throws Exception {
        login(0);
        PostingCoinActivity coin = write("How to stop worrying?", false);
        ((EditText) coin.findViewById(R.id.et_postingcoin_any)).setText("99999999999");
        idle();
        click(coin.findViewById(R.id.ll_postingcoin_any));
        assertFalse(coin.findViewById(R.id.tv_postingcoin_red).isShown());
    }
}
