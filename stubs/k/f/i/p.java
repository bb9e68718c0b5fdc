package k.f.i;

import okhttp3.OkHttpClient;

/**
 * Stand-in for RxHttp's client settings (the app names it k.f.i.p): the OkHttp client requests go
 * through and the two logging switches (log requests, print long bodies in one piece).
 */
public class p {
    static OkHttpClient client;
    static boolean debug;
    static boolean onePiece;

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debug, boolean onePiece) {
        p.debug = debug;
        p.onePiece = onePiece;
    }
}
