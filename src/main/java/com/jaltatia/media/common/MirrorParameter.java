package com.jaltatia.media.common;

/**
 * Vertical and horizontal mirroring of the picture.
 */
public class MirrorParameter {
    public boolean verticalValue;
    public boolean horizontalValue;

    public MirrorParameter() {
    }

    public MirrorParameter(boolean verticalValue, boolean horizontalValue) {
        this.verticalValue = verticalValue;
        this.horizontalValue = horizontalValue;
    }

    /**
     * Takes both values of mp and tells whether either changed.
     */
    public boolean updateParameter(MirrorParameter mp) {
        boolean changed = verticalValue != mp.verticalValue || horizontalValue != mp.horizontalValue;
        verticalValue = mp.verticalValue;
        horizontalValue = mp.horizontalValue;
        return changed;
    }
}
