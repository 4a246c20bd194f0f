/*
 * Drives the downloader tab of the main screen against a local HTTP server that sends a 256 KiB
 * random file. The tests cover adding, listing, pausing and resuming, deleting, and refusing bad
 * input. A full request gets the first half of the file, then blocks on the secondHalf latch, so a
 * test can catch a task mid-download. Tests that want a finished file release the latch first, and
 * the @After releases it so no handler thread is left waiting. A Range request skips the wait and
 * is recorded, so the resume test can check the offset the client asked for.
 */
package wifi.network.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.duff.download.okdownload.DownloadManager;
import com.duff.download.okdownload.DownloadObserver;
import com.duff.download.okdownload.model.DownloadInfo;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import wifi.network.download.adapter.DownloadAdapter;

public class DownloaderTest extends AppTestBase {
    /**
     * 256 * 1024 = 262144 bytes, so each half is 131072 bytes.
     */
    private final byte[] file = new byte[256 * 1024];
    /**
     * Appended from server handler threads and read from the test thread.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private final CountDownLatch secondHalf = new CountDownLatch(1);
    private String url;
    private MainActivity main;

    /**
     * Serves the file, holding back its second half until the test lets it go, and answers a
     * Range request with the rest at once.
     */
    @Before
    public void serveFile() throws Exception {
        // A fixed seed gives the same bytes on every run; the saved file is compared with them
        // byte for byte.
        new Random(7).nextBytes(file);
        int port = apiPort() + 3;
        // The query string must not reach the saved file name, which the tests expect to be
        // report.bin.
        url = "http://127.0.0.1:" + port + "/files/report.bin?from=test";
        serve(port, exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Drops every non-digit, so "bytes=131072-" gives 131072; this holds only for an
            // open-ended range with a single number.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (range != null) {
                ranges.add(range);
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
            }
            // The declared length is what remains from the offset, e.g. 262144 - 131072 = 131072
            // for a resume.
            exchange.sendResponseHeaders(range == null ? 200 : 206, file.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                // Only a request from byte 0 holds back. It waits at most 10 s, then sends the
                // rest anyway.
                if (from == 0) {
                    out.write(file, 0, file.length / 2);
                    out.flush();
                    secondHalf.await(10, TimeUnit.SECONDS);
                    from = file.length / 2;
                }
                // After the wait this writes the second half; for a Range request it writes the
                // whole remainder at once.
                out.write(file, from, file.length - from);
            } catch (Exception cancelled) {
                // the client paused
            }
        });
        // The downloader checks storage state and permission before it adds a task; the refusal
        // test revokes the permission again.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        openDownloader();
    }

    @After
    public void releaseServer() {
        secondHalf.countDown();
    }

    private void openDownloader() {
        main = start(MainActivity.class);
        // Index 2 is the 下载器 tab.
        main.tabSegment.selectTab(2);
        idle();
    }

    private View page() {
        // Reaches the page through the pager adapter; requireView throws if the page's view is not
        // created at that moment.
        return ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(2).requireView();
    }

    /**
     * Types the address and taps the start button, then idles so the click's main-thread work has
     * run before the caller checks anything.
     */
    private void add(String address) {
        ((EditText) page().findViewById(R.id.edinput)).setText(address);
        page().findViewById(R.id.qib_ks).performClick();
        idle();
    }

    private RecyclerView list() {
        return page().findViewById(R.id.rv);
    }

    private String rowText(int id) {
        // Reads the first row only; it returns "" while that row is not laid out, so waitForStatus
        // keeps polling instead of throwing.
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(0);
        return row == null ? "" : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private void waitForStatus(String status) {
        waitFor(() -> status.equals(rowText(R.id.tv)));
    }

    private File downloaded() {
        // The saved name is taken from the URL path, without its query.
        return new File(App.getContext().getDownloadPath(), "report.bin");
    }

    @Test
    public void downloadsToDoneAndIsListedOnceAfterTabSwitchesAndARestart() throws Exception {
        // Released at once, so the download runs straight through without pausing.
        secondHalf.countDown();
        add(url);
        waitForStatus("完成");
        assertEquals("report.bin", rowText(R.id.download_name));
        assertArrayEquals(file, Files.readAllBytes(downloaded().toPath()));
        // A run that never pauses sends no Range request.
        assertTrue(ranges.isEmpty());
        // A different file name, so the repeat check does not refuse it.
        add(url.replace("report", "second"));
        waitFor(() -> list().getAdapter().getItemCount() == 2);

        // 首页 is far enough away that the pager drops this page's view; 我的 is next to it
        for (int away : new int[]{0, 3}) {
            main.tabSegment.selectTab(away);
            idle();
            main.tabSegment.selectTab(2);
            idle();
            assertEquals(2, list().getAdapter().getItemCount());
        }

        // closeAll destroys the screens and stops the server; rerunning the application's onCreate
        // and reopening the tab checks that both tasks still appear. The @After closeAll then
        // finds its lists already empty.
        closeAll();
        RuntimeEnvironment.getApplication().onCreate();
        openDownloader();
        waitForStatus("完成");
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void refusesWithoutStorageAndEmptyWrongOrRepeatedAddresses() {
        // With storage denied, adding asks for the permission instead of starting.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        add(url);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The denial is fed back by hand, because Robolectric does not answer permission requests
        // itself.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list().getAdapter().getItemCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        add("");
        assertEquals("下载地址不能为空", ShadowToast.getTextOfLatestToast());
        // A non-http scheme is refused with its own tip.
        add("ftp://127.0.0.1/report.bin");
        assertEquals("您输入的地址有误，请重新输入!", ShadowToast.getTextOfLatestToast());
        add(url);
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        add(url);
        // The repeat check may answer off the main thread, so the test waits for the toast.
        waitFor(() -> "重复下载".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void pausesAndResumesFromWhereItStopped() throws Exception {
        add(url);
        waitForStatus("下载中..");
        // Exactly half on disk means the server is blocked on the latch.
        waitFor(() -> downloaded().length() == file.length / 2);
        // On a running row this button pauses the task.
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qibs).performClick();
        waitForStatus("暂停");
        // The latch is released only after the pause, so the first request's remaining writes meet
        // a closed client; the handler's catch absorbs that failure.
        secondHalf.countDown();
        long partial = downloaded().length();
        assertEquals(file.length / 2, partial);

        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qibs).performClick();
        waitForStatus("完成");
        // Exactly one Range request, starting at the byte after those on disk: "bytes=131072-".
        assertEquals(Arrays.asList("bytes=" + partial + "-"), ranges);
        assertArrayEquals(file, Files.readAllBytes(downloaded().toPath()));
    }

    @Test
    public void aRemovedPageNoLongerFollowsTheTasks() {
        add(url);
        waitForStatus("下载中..");
        // Keeps the row's object from before the page is removed.
        DownloadInfo shown = ((DownloadAdapter) list().getAdapter()).getItem(0);
        Fragment page = ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(2);
        // commitNow removes the fragment synchronously, before the download can finish.
        main.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        boolean[] done = {false};
        // A separate observer reports when the task reaches status 5, since the removed page no
        // longer shows it.
        DownloadManager.instance(main).registerDownloadObserver(new DownloadObserver() {
            @Override
            public void onUpdateStatus(DownloadInfo info) {
                done[0] |= info.getStatus() == 5;
            }

            @Override
            public void onProgress(DownloadInfo info) {
            }
        });
        secondHalf.countDown();
        waitFor(() -> done[0]);
        // The object held from the removed page still reads status 2.
        assertEquals(2, shown.getStatus());
    }

    @Test
    public void deleteModeDeletesATask() {
        secondHalf.countDown();
        add(url);
        waitForStatus("完成");
        // The top bar's right button switches to delete mode, where the row button opens a dialog
        // instead of pausing.
        page().findViewById(R.id.topbar_right_btn).performClick();
        idle();
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qibs).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the dialog's first item.
        dialog.getListView().performItemClick(null, 0, 0);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list().getAdapter().getItemCount());
    }
}
