package k;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cache;

/**
 * Stand-in for RxHttp's cache settings (the app names it k.e_2): the OkHttp cache on a folder, the
 * cache mode and the query keys left out of a cache key.
 */
public class e_2 {
    static Cache cache;
    static k.f.b.b cacheMode;
    static List<String> excludeKeys;

    public static void h(File dir, long maxSize, k.f.b.b mode) {
        cache = new Cache(dir, maxSize);
        cacheMode = mode;
    }

    public static void j(String... keys) {
        excludeKeys = Arrays.asList(keys);
    }
}
