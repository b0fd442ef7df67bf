// Stand-in for the AMap 3D map SDK's marker Animation (the SDK needs native GL): a marker animation and its listener.
package com.amap.api.maps.model.animation;

public abstract class Animation {

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
