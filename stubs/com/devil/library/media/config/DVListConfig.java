// Stand-in for DVMediaSelector (not served): how the media list is shown and how much may be chosen.
package com.devil.library.media.config;

import com.devil.library.media.enumtype.DVMediaType;

public class DVListConfig {
    public boolean multiSelect;
    public int maxNum = 1;
    public int minNum = 1;
    /** Drawable resources of a chosen and an unchosen item's mark. */
    public int checkIconResource;
    public int unCheckIconResource;
    /** Colour resource of the status bar. */
    public int statusBarColor;
    public int listSpanCount = 3;
    public boolean needCamera;
    public DVMediaType mediaType = DVMediaType.ALL;
    public String rightTitleText;
    /** Colour of the right title's text. */
    public int rightTitleTextColor;
    /** A View visibility of the right title. */
    public int rightTitleVisibility;
    public String title;
    /** Colour of the title's text. */
    public int titleTextColor;
    /** Colour resource of the title bar. */
    public int titleBgColor;
    public String sureBtnText;
    /** Colour of the sure button's text. */
    public int sureBtnTextColor;
    /** Drawable resource of the sure button. */
    public int sureBtnBgResource;
    public boolean hasPreview;
    public boolean quickLoadVideoThumb;

    public static class Builder {
        private final DVListConfig config = new DVListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder minNum(int minNum) {
            config.minNum = minNum;
            return this;
        }

        public Builder checkIconResource(int resource) {
            config.checkIconResource = resource;
            return this;
        }

        public Builder unCheckIconResource(int resource) {
            config.unCheckIconResource = resource;
            return this;
        }

        public Builder statusBarColor(int colorResource) {
            config.statusBarColor = colorResource;
            return this;
        }

        public Builder listSpanCount(int spanCount) {
            config.listSpanCount = spanCount;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        public Builder mediaType(DVMediaType mediaType) {
            config.mediaType = mediaType;
            return this;
        }

        public Builder rigntTitleText(String text) {
            config.rightTitleText = text;
            return this;
        }

        public Builder rightTitleTextColor(int color) {
            config.rightTitleTextColor = color;
            return this;
        }

        public Builder rightTitleVisibility(int visibility) {
            config.rightTitleVisibility = visibility;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleTextColor(int color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder titleBgColor(int colorResource) {
            config.titleBgColor = colorResource;
            return this;
        }

        public Builder sureBtnText(String text) {
            config.sureBtnText = text;
            return this;
        }

        public Builder sureBtnTextColor(int color) {
            config.sureBtnTextColor = color;
            return this;
        }

        public Builder sureBtnBgResource(int resource) {
            config.sureBtnBgResource = resource;
            return this;
        }

        public Builder hasPreview(boolean hasPreview) {
            config.hasPreview = hasPreview;
            return this;
        }

        public Builder quickLoadVideoThumb(boolean quick) {
            config.quickLoadVideoThumb = quick;
            return this;
        }

        public DVListConfig build() {
            return config;
        }
    }
}
