/*
 * Walks the feedback path from a class screen. A screenshot written to the media store and
 * announced to its observers brings up a dialog offering "反馈". That opens an image editor holding
 * the shot, whose next step opens a feedback form. Submitting the form empty gives a toast and
 * sends no feedback request.
 */
package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.EditImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AccTest {
    @Test
    public void screenshotOfAClassScreenIsMarkedThenNeedsAComment() throws Exception {
        put("school/class/list", "{code:1,data:[{classId:5,studentId:9,className:'三期A班',totalCourse:10}]}");
        Activity psy = myPsy();
        shows(psy, "三期A班");
        // A dialog from a late answer would cover the screenshot prompt.
        quiet();
        // The system stores the user's screenshot in the media store, which tells its observers.
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Screenshot_1.png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Screenshots/");
        ContentResolver resolver = psy.getContentResolver();
        // The inserted row's DATA column gives the file path the store assigned, so the image is
        // written where the store says the screenshot lives.
        Cursor row = resolver.query(resolver.insert(images, values), new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
        row.moveToFirst();
        File shot = new File(row.getString(0));
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A small 40 by 40 PNG is enough to give the editor a decodable image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The change is announced only after the file is complete, so an observer that reads the
        // file straight away finds the image.
        resolver.notifyChange(images, null);
        waitFor(() -> dialog().contains("反馈"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "反馈");
        Activity a = next(psy);
        EditImageView edit = a.findViewById(R.id.activity_main_edit_image);
        // Waiting for the editor's bitmap ensures the screenshot has reached it before the next
        // step is tapped.
        waitFor(() -> edit.getTempBitmap() != null);
        tap(a, R.id.tv_tltle_xia);
        Activity form = next(a);
        tap(form, R.id.item_yijian_tijiao);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(request("feedback"));
    }
}
