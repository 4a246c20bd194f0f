/*
 * Shows a cleaned-up article page. showDetail puts an ArticleModel into the intent, and init reads
 * it back and passes its url to getArticle. A background thread downloads the page with Jsoup,
 * strips styling, links and replies, and keeps the inner HTML of the "single-content" elements.
 * The result goes back to the UI thread through topBar.post and is loaded into the web view. An
 * IOException shows an error tip instead.
 */
package wifi.network.download.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import wifi.network.download.R;
import wifi.network.download.ad.AdActivity;
import wifi.network.download.entity.ArticleModel;
import wifi.network.download.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    /**
     * Key "model" must match the one read by getSerializableExtra in init.
     */
    public static void showDetail(Context context, ArticleModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        // model is dereferenced without a check, so this activity expects to be started through
        // showDetail.
        getArticle(model.url);
        showSecondPage_SmallBanner(bannerView);
    }


    /**
     * A loading indicator is shown before the thread starts and hidden in both posted runnables,
     * on success and on IOException.
     */
    private void getArticle(final String url) {
        showLoading("加载中...");
        // Network access has to run off the main thread on Android, so the fetch and parsing
        // happen here.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.connect(url).get();
                    Elements article = doc.getElementsByClass("single-content");
                    Elements img = doc.getElementsByTag("img");
                    // Every image loses its inline style and is set to full width with automatic
                    // height, so it scales to the web view.
                    for (Element element : img) {
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = doc.getElementsByTag("a");
                    for (Element link : links) {
                        link.removeAttr("href");
                    }
                    Elements replies = doc.getElementsByClass("reply-read");//去掉评论
                    if (replies != null) {
                        replies.remove();
                    }
                    // article holds elements of the same doc edited above, so the HTML taken here
                    // already includes the image, link and reply changes.
                    String result = article.html();

                    // Views may only be touched on the UI thread, so the result is handed over
                    // through the top bar's message queue.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // A null base URL means the fragment is not tied to the article's
                            // site.
                            webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                        }
                    });

                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");

                        }
                    });
                }
            }
        }.start();
    }
}
