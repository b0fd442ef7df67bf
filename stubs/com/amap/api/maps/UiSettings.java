// Stand-in for the AMap 3D map SDK's UiSettings (the SDK needs native GL): which gestures the map takes.
package com.amap.api.maps;

public final class UiSettings {
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    /** No gesture rotates or tilts the stand-in map, so these are only kept. */
    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }
}
