/*
 * Called with the Application to set up networking: builds an OkHttpClient whose cookies are kept
 * in a file under the external cache directory, then passes it and a RxHttpCache file in that
 * directory to further setup calls.
 */
package tai.mengzhu.circle.store;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 初始化网络库
 */
public class NetworkConfig {

    public static void init(Application application) {

        File cookieFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // Connect, read and write each wait at most 10 seconds.
        OkHttpClient _okHttpClient = new OkHttpClient.Builder().cookieJar(new k.f.e.a(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        k.f.i.p.m(_okHttpClient);
        k.f.i.p
                .p(true, true);
        k.e_2
                .h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100 * 1000, k.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        k.e_2
                .j("time");
    }

}
