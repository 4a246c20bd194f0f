package wifi.network.download.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;
import wifi.network.download.App;
import wifi.network.download.entity.ApiConfig;

/**
 * Sets up RxHttp's client once at start. The system property api.baseUrl, where set, takes the
 * place of ApiConfig.baseUrl as the domain.
 */
public class RxHttpManager {

    public static void init(App context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client, System.getProperty("api.baseUrl", ApiConfig.baseUrl));
    }
}
