package com.zero.magicshow.b.b.c;

/**
 * Stand-in for magicshow's filter type (com.zero.magicshow, short name kept): the filters the
 * filter list offers; the picture filters of each are no part of this app's code.
 */
public enum b {
    NONE, WARM, COOL, GRAY
}
