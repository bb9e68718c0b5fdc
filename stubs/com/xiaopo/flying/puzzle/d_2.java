package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for puzzle's layout (com.xiaopo.flying.puzzle, short name kept): the areas a square is
 * cut into, each as left, top, right, bottom fractions of the side.
 */
public class d_2 {
    final List<RectF> areas;

    d_2(RectF... areas) {
        this.areas = Arrays.asList(areas);
    }
}
