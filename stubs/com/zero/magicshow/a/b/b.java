package com.zero.magicshow.a.b;

import com.oejun.gyoug.wgu.R;

/**
 * Stand-in for magicshow's filter helper (com.zero.magicshow, short name kept): the name and the
 * thumbnail of a filter type.
 */
public class b {
    private static final String[] NAMES = {"原图", "暖色", "冷色", "黑白"};
    private static final int[] THUMBS = {R.mipmap.filter_none, R.mipmap.filter_warm, R.mipmap.filter_cool,
            R.mipmap.filter_gray};

    public static String b(com.zero.magicshow.b.b.c.b type) {
        return NAMES[type.ordinal()];
    }

    public static int c(com.zero.magicshow.b.b.c.b type) {
        return THUMBS[type.ordinal()];
    }
}
