// Replacement for RxHttp (not served by any registry): form POSTs through OkHttp, answers parsed
// by Gson and handed out as RxJava 3 Observables that run on the io scheduler.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private static String domain = "";

    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    private RxHttp(String url) {
        this.url = url;
    }

    /**
     * Sets the client for every later request, and the domain that relative urls are joined to.
     */
    public static void init(OkHttpClient okHttpClient, String defaultDomain) {
        client = okHttpClient;
        domain = defaultDomain;
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url.startsWith("http") ? url : domain + url);
    }

    public RxHttp add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    /**
     * The request runs when subscribed; a non-2xx answer is an error.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        Request request = new Request.Builder().url(url).post(form.build()).build();
        return Observable.fromCallable(() -> {
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                return new Gson().fromJson(response.body().charStream(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
