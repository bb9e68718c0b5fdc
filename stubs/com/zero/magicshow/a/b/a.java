package com.zero.magicshow.a.b;

import com.zero.magicshow.b.b.c.b;

/**
 * Stand-in for magicshow's filter list (com.zero.magicshow, short name kept): the filter types in
 * the order the list shows them.
 */
public class a {
    public static final b[] a = b.values();
}
