package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

public class SplashItem implements Serializable {
    @b_2("id")
    public String id;
    @b_2("code")
    public String code;
    @b_2("title")
    public String title;
    @b_2("content")
    public String content;
    @b_2("url")
    public String url;
    @b_2("img")
    public String img;
    @b_2("fullImg")
    public String fullImg;
    @b_2("userTypeId")
    public String userTypeId;
    @b_2("remarks")
    public String remarks;
    /**
     * bg is a nested object and is null when not set, so read bg.content only after checking bg.
     */
    @b_2("bg")
    public BgColor bg;

    /**
     * Must be Serializable as well, or serializing a SplashItem with bg set throws
     * NotSerializableException.
     */
    public static class BgColor implements Serializable {
        @b_2("content")
        public String content;
    }
}
