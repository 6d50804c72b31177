/*
 * Starts the main screen with the start data, the agreement flag saved through SPManager, an empty
 * elasticFrame list and a girlfriendWelfareUps answer with status 1. It waits until a
 * WelfareShareDialog is the latest dialog and is showing, then checks that tapping its image
 * closes it.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertFalse;

import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.dialog.WelfareShareDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomePopupTest extends MainAppTest {
    @Test
    public void showsWelfarePopupOnStart() throws Exception {
        login(0);
        SPManager.saveisAgreen(true);
        serveFolder(new java.io.File("src/test/resources/start"));
        answer("elasticFrame", "{code:1,data:{list:[]}}");
        answer("girlfriendWelfareUps", "{code:1,data:{status:1,shareTitle:'Gift'}}");
        open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WelfareShareDialog && ShadowDialog.getLatestDialog().isShowing());
        WelfareShareDialog dialog = (WelfareShareDialog) ShadowDialog.getLatestDialog();
        // Tapping the image returned by getWelfareShareimg must dismiss the dialog.
        click(dialog.getWelfareShareimg());
        assertFalse(dialog.isShowing());
    }
}
