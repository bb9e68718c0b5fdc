package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView (com.github.chrisbanes.photoview): the image view the detail pages load
 * their pictures into; the app calls no member of its own on it.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        // No zoom here, unlike PhotoView.
        super(context, attrs);
    }
}
