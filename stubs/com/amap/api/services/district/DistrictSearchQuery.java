// Stand-in for the AMap search SDK's DistrictSearchQuery (a network service): the district name to look up.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    private String keywords;
    private boolean showBoundary;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    String getKeywords() {
        return keywords;
    }

    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }

    boolean isShowBoundary() {
        return showBoundary;
    }
}
