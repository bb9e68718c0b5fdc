package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Stand-in for AndroidPicker's county entity (an unserved library): the picker here offers no
 * counties, so it is never made.
 */
public class CountyEntity {
}
