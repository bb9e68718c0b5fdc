package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for puzzle's layout list (com.xiaopo.flying.puzzle, short name kept): the layouts a
 * jigsaw can take.
 */
public class g_2 {
    public static List<d_2> a() {
        return new ArrayList<>(Arrays.asList(
                new d_2(new RectF(0, 0, .5f, 1), new RectF(.5f, 0, 1, 1)),
                new d_2(new RectF(0, 0, 1, .5f), new RectF(0, .5f, 1, 1)),
                new d_2(new RectF(0, 0, .5f, 1), new RectF(.5f, 0, 1, .5f), new RectF(.5f, .5f, 1, 1)),
                new d_2(new RectF(0, 0, .5f, .5f), new RectF(.5f, 0, 1, .5f),
                        new RectF(0, .5f, .5f, 1), new RectF(.5f, .5f, 1, 1))));
    }
}
