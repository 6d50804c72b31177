/*
 * Checks that a course video handed to DownloadService is downloaded and stored under the
 * signed-in user only. A CourseBean whose mp4 points at the test server goes through
 * onHandleIntent, and OkDownloadUtils then reports a file keyed by uid, course id and type. The
 * test follows the finished download into the Mine tab's download list, sends the same intent a
 * second time, and deletes the download by its key.
 */
package com.dalrivio.bbbang.down;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.course.CoursePackageTest;
import com.dalrivio.bbbang.course.CourseTest;
import com.dalrivio.bbbang.bean.course.CourseBean;
import com.dalrivio.bbbang.ui.coursedown.DownLoadActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DownloadTest extends AppTest {
    @Test
    public void courseVideoDownloadIsKeptForItsUser() throws Exception {
        // User 31 owns the stored record; the key 31_41_2 used below is uid, courseId and type
        // joined by underscores.
        SPManager.saveUid(31);
        serve("media/c41", "0123456789");
        CourseBean bean = new Gson().fromJson("{\"courseId\":41,\"type\":2,\"title\":\"睡前故事\",\"mp4\":\"" + server.url() + "media/c41\"}", CourseBean.class);
        // As CourseActivity.downCourseVideo hands it over.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        intent.putExtra(DownloadService.HEAD_TYPE, DownloadService.HEAD_DOWNLOAD);
        intent.putExtra(DownloadService.COURSETAG, bean);
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        service.onHandleIntent(intent);
        OkDownloadUtils downloads = OkDownloadUtils.getinstance();
        // The download finishes asynchronously, so the test polls until a record for uid 31,
        // course 41, type 2 exists.
        waitFor(() -> downloads.isAlreadyDownloaded(31, 41, 2) != null);

        String path = downloads.isAlreadyDownloaded(31, 41, 2);
        assertTrue(path, path.endsWith("download/.bang/31_41_2.abc"));
        assertEquals("0123456789", new String(Files.readAllBytes(new File(path).toPath())));
        assertEquals(path, bean.getPlayUrl());
        // No finished tasks exist for uid 32, which shows the download belongs to user 31 alone.
        assertTrue(downloads.getAllFinishTask(32).isEmpty());
        // A finished download sets the show-point flag, and opening the download list clears it
        // again, as asserted further down.
        waitFor(SPManager::isShowPoint);

        // The user opens the downloads from the Mine tab.
        MainActivity main = CourseTest.main("");
        click(main.findViewById(R.id.rl_menu_mine));
        CoursePackageTest.tap(main.findViewById(R.id.fl_main_frag), "我的下载");
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(DownLoadActivity.class.getName(), list.getComponent().getClassName());
        DownLoadActivity screen = Robolectric.buildActivity(DownLoadActivity.class, list).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(screen.getWindow().getDecorView()).contains("睡前故事（视频）"));
        assertFalse(SPManager.isShowPoint());

        // The same intent is handed over again after the file already exists, and the service
        // answers it with this toast.
        service.onHandleIntent(intent);
        assertEquals("正在下载中", ShadowToast.getTextOfLatestToast());

        // The key matches the stored file's name without its extension, so deleting it removes
        // both the file and the record.
        downloads.downloadDelete("31_41_2");
        assertFalse(new File(path).exists());
        assertNull(downloads.isAlreadyDownloaded(31, 41, 2));
    }
}
