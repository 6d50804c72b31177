/*
 * Checks the profile and settings screens. The tests cover cache size and clearing, the about and
 * agreement links, saving edited profile fields, and the whole avatar path: gallery pick, crop,
 * upload-token request, upload, profile save and the Mine header reload. The avatar tests feed the
 * activity's results by hand through Robolectric shadows, and use jpeg to write the image files
 * that the code under test reads. MainActivity is kept in a controller so it can be stopped and
 * restarted around the profile screen.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.user.activity.AboutActivity;
import com.dalrivio.bbbang.ui.user.activity.SettingActivity;
import com.dalrivio.bbbang.ui.user.activity.UserInfoActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class ProfileTest extends UserTest {
    @Test
    public void settingsClearCacheAndAbout() throws Exception {
        login(0);
        // Writes 1024 × 1024 zero bytes into a file named image in the cache dir; 1,048,576 bytes
        // / 1024 / 1024 = 1.00, which is the size settings must show.
        java.io.File cached = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "image");
        java.nio.file.Files.write(cached.toPath(), new byte[1024 * 1024]);
        SettingActivity a = fromMine("设置", SettingActivity.class);
        assertTrue(shown(a), shown(a).contains("退出登录") && shown(a).contains("1.00MB"));
        click(a, R.id.rl_setting_cache);
        assertTrue(toasted("缓存清除成功"));
        // After clearing, the file is gone and the size reads 0.00MB.
        assertTrue(!cached.exists() && shown(a).contains("0.00MB"));
        click(a, R.id.layout_about);
        assertEquals(AboutActivity.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.rl_setting_xieyi);
        android.content.Intent w = next(a);
        assertEquals(com.dalrivio.bbbang.ui.WebViewActivity.class.getName(), w.getComponent().getClassName());
        // The agreement row opens WebViewActivity, with URLConstant.SERVICE_PROTOCOL_URL as its
        // url extra.
        assertEquals(com.dalrivio.bbbang.net.api.URLConstant.SERVICE_PROTOCOL_URL, w.getStringExtra("url"));
    }

    @Test
    public void editsProfile() throws Exception {
        // login(1) gives a profile whose page shows the 会员续费 entry.
        login(1);
        serve("editcard", "{\"code\":1}");
        UserInfoActivity a = fromMine("个人资料", UserInfoActivity.class);
        assertTrue(shown(a).contains("会员续费"));
        ((EditText) a.findViewById(R.id.et_userinfo_nikename)).setText("Bea");
        ((EditText) a.findViewById(R.id.et_userinfo_address)).setText("");
        // The address was set to empty, so the saved body must leave the address key out entirely,
        // while the new nickname is also written to the stored user info.
        click(a, R.id.tv_userinfo_save);
        waitFor(a::isFinishing);
        assertTrue(toasted("保存成功"));
        String body = request("editcard").body;
        assertTrue(body, body.contains("\"nickname\":\"Bea\"") && !body.contains("address"));
        assertEquals("Bea", SPManager.getUserInfo().getNickname());
    }

    /**
     * A new avatar from the gallery, cropped, goes to the upload host; the profile is saved with the key it answered,
     * and back on the Mine tab the header asks the image loader for the new avatar.
     */
    @Test
    public void uploadsAvatarFromGallery() throws Exception {
        login(0);
        // The token's last colon-separated part is a URL-safe Base64 JSON policy; the test only
        // checks that the whole token string reaches the upload body.
        String policy = java.util.Base64.getUrlEncoder().encodeToString("{\"scope\":\"img\",\"deadline\":4102444800}".getBytes());
        serve("getuploadtoken", "{\"code\":1,\"data\":{\"token\":\"ak:sign:" + policy + "\"}}");
        serve("editcard", "{\"code\":1}");
        // Storage permissions are granted up front, so choosing from the gallery is not stopped by
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // MainActivity is built through a controller so it can be paused, stopped and later
        // restarted around UserInfoActivity, as happens when another screen is opened on top.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launched(c -> MainActivity.launch("", c, "test"))).setup();
        click(main.get().findViewById(R.id.rl_menu_mine));
        quiet();
        tap(frag(main.get()), "个人资料");
        UserInfoActivity a = next(main.pause().stop().get(), UserInfoActivity.class);
        click(a, R.id.civ_userinfo_head);
        idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        File picked = new File(a.getCacheDir(), "picked.jpg");
        jpeg(picked);
        // The gallery result returns a file URI. The activity then starts a crop activity, and the
        // test writes a JPEG to that intent's EXTRA_OUTPUT path before returning RESULT_OK, as the
        // cropper would.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(a).getNextStartedActivity();
        jpeg(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(a::isFinishing);
        // request("") matches the upload call by the empty path; its body must carry the token and
        // the file name avatar_7.jpg.
        assertTrue(request("").body, request("").body.contains("ak:sign:" + policy) && request("").body.contains("filename=\"avatar_7.jpg\""));
        // Exactly one file must be stored under dataDir/upload, and its name, appended to the
        // media host, must be the avatar URL in the editcard body.
        String[] stored = new File(dataDir, "upload").list();
        assertEquals(1, stored.length);
        assertTrue(request("editcard").body, request("editcard").body.contains("\"avatar\":\"http://ff.media-cdn.example/" + stored[0] + "\""));
        // Restarting and resuming brings the Mine tab back; its header view holds the Glide target
        // under glide_custom_view_target_tag.
        main.restart().resume();
        Object head = main.get().findViewById(R.id.iv_minevip_sethead).getTag(R.id.glide_custom_view_target_tag);
        assertEquals("http://ff.media-cdn.example/" + stored[0], ReflectionHelpers.getField(head, "model")); // the Glide request's url
    }

    /** The avatar sheet open when the screen rotates closes, as its restored copy has no working buttons. */
    @Test
    public void avatarSheetClosesOnRotation() throws Exception {
        login(0);
        // The activity is built through a controller so that recreate() can rebuild it with the
        // avatar sheet open.
        ActivityController<UserInfoActivity> a = Robolectric.buildActivity(UserInfoActivity.class, launched(c -> UserInfoActivity.launch(c, "my"))).setup();
        click(a.get(), R.id.civ_userinfo_head);
        idle();
        a.recreate();
        idle();
        // No fragment tagged "photo" may remain after recreation.
        assertNull(a.get().getSupportFragmentManager().findFragmentByTag("photo"));
    }

    /**
     * Writes an 8×8 ARGB bitmap as a quality-90 JPEG, creating the parent directories first so
     * paths under new folders work.
     */
    private static void jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A cropped avatar is saved, then a cloud upload token is asked for; without one nothing is sent. */
    @Test
    public void avatarCropAsksUploadToken() throws Exception {
        login(0);
        // The token request answers code 0, so no upload token is available.
        serve("getuploadtoken", "{\"code\":0,\"msg\":\"no token\"}");
        UserInfoActivity a = open(UserInfoActivity.class, c -> UserInfoActivity.launch(c, "my"));
        // The crop output is put at crop.jpg under PictureUtil's root directory, which is where
        // the crop result is read from.
        jpeg(new File(com.dalrivio.bbbang.utils.PictureUtil.getMyPetRootDirectory(), "crop.jpg"));
        // Calling onActivityResult directly with REQUEST_CODE_CROP skips the picker and crop
        // screens.
        a.onActivityResult(UserInfoActivity.REQUEST_CODE_CROP, android.app.Activity.RESULT_OK, null);
        waitFor(() -> request("getuploadtoken") != null);
        assertTrue(request("getuploadtoken").body, request("getuploadtoken").body.contains("image"));
        waitFor(() -> toasted("")); // the upload fails with an empty message
        // Without a token nothing is uploaded, so no profile save is requested.
        assertTrue(request("editcard") == null);
    }
}
