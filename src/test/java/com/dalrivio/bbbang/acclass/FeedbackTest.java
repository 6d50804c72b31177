package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.EditImageView;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCreenshotActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AccTest {
    @Test
    public void screenshotIsMarkedThenNeedsAComment() throws Exception {
        File shot = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity a = open(h -> MyPsyCreenshotActivity.lunch(h, "course", shot.getPath()));
        EditImageView edit = a.findViewById(R.id.activity_main_edit_image);
        waitFor(() -> edit.getTempBitmap() != null);
        tap(a, R.id.tv_tltle_xia);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("MyPsyCreenshotYijianActivity", next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        Activity form = Robolectric.buildActivity(com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCreenshotYijianActivity.class, next).setup().get();
        tap(form, R.id.item_yijian_tijiao);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(request("feedback"));
    }
}
