package com.garnovik.smartmonitor.widgets;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Chooses the background of a cluster marker; null keeps ClusterManager's default icon.
 */
public interface ClusterRender {
    Drawable getClusterDrawable(int size, List<ClusterItem> items);
}
