/*
 * Opens the article detail screen from the main screen through its static showDetail entry, then
 * checks what that screen renders from a page fetched over HTTP. One test serves a page from a
 * local server and checks that only the content block reaches the web view, with links and inline
 * styles removed. The other test leaves the port unserved, so the fetch fails and an error tip
 * replaces the loading dialog.
 */
package wifi.network.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import wifi.network.download.activty.ArticleDetailActivity;
import wifi.network.download.entity.ArticleModel;
import wifi.network.download.view.ProgressWebView;

public class ArticleTest extends AppTestBase {

    /**
     * showDetail only records a start request on the main screen; startNext then builds the detail
     * screen from that recorded intent.
     */
    private ArticleDetailActivity open(String url) {
        MainActivity main = start(MainActivity.class);
        ArticleDetailActivity.showDetail(main, new ArticleModel("标题", "", url));
        return (ArticleDetailActivity) startNext(main);
    }

    @Test
    public void showsTheArticleContentOnly() throws Exception {
        String page = "<html><body><div class=\"single-content\"><p>网络安全知识</p>"
                + "<a href=\"/next\">下一篇</a><img style=\"width:10px\" src=\"a.png\"></div>"
                + "<div class=\"reply-read\">评论</div><p>页脚</p></body></html>";
        // API port plus two keeps clear of the API port itself, the https redirect port (plus one)
        // and the downloader's file server (plus three).
        int port = apiPort() + 2;
        serve(port, exchange -> respond(exchange, 200, page.getBytes(StandardCharsets.UTF_8)));
        ArticleDetailActivity activity = open("http://127.0.0.1:" + port + "/article");
        assertEquals("详情", title(activity));
        ShadowWebView web = shadowOf((ProgressWebView) activity.findViewById(R.id.webView));
        // The page is fetched off the main thread, so waitFor keeps running the looper until
        // loadDataWithBaseURL has been called.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("网络安全知识"));
        assertTrue(html.contains("width=\"100%\""));
        assertFalse(html.contains("href"));
        assertFalse(html.contains("style"));
        assertFalse(html.contains("评论"));
        assertFalse(html.contains("页脚"));
    }

    @Test
    public void unreachablePageShowsTheErrorTip() {
        // Nothing is served on this port in this test, so the connection is refused.
        ArticleDetailActivity activity = open("http://127.0.0.1:" + (apiPort() + 2) + "/article");
        // the loading dialog goes, the error tip comes
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No page data was ever handed to the web view.
        assertEquals(null, shadowOf((ProgressWebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
    }
}
