// Stand-in for the AMap 3D map SDK's CustomMapStyleOptions (the SDK needs native GL): the custom style files of a map.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    private boolean enable;
    private byte[] styleData;
    private byte[] styleExtraData;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleData(byte[] styleData) {
        this.styleData = styleData;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraData(byte[] styleExtraData) {
        this.styleExtraData = styleExtraData;
        return this;
    }
}
