// Stand-in for the AMap 3D map SDK's AlphaAnimation (the SDK needs native GL): a marker fading between two opacities.
package com.amap.api.maps.model.animation;

public class AlphaAnimation extends Animation {

    /** Nothing is rendered here, so the opacities have no effect. */
    public AlphaAnimation(float fromAlpha, float toAlpha) {
    }
}
