// Stand-in for the AMap 3D map SDK's Marker (the SDK needs native GL): a marker the map holds, with the app's object.
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    /** Takes the marker off its map; given by the map that holds it. */
    private final Runnable onRemove;
    private final MarkerOptions options;
    private volatile BitmapDescriptor icon;
    private volatile Object object;
    private volatile Animation animation;
    private volatile Animation.AnimationListener animationListener;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.options = options;
        this.icon = options.icon;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return options.anchorU;
    }

    public float getAnchorV() {
        return options.anchorV;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Nothing is drawn frame by frame here: the animation starts at once and its end is reported
     * later on the main thread, as the map's render thread would report it.
     */
    public boolean startAnimation() {
        final Animation.AnimationListener listener = animationListener;
        if (animation == null) {
            return false;
        }
        if (listener != null) {
            listener.onAnimationStart();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAnimationEnd();
                }
            });
        }
        return true;
    }

    public void remove() {
        onRemove.run();
    }
}
