package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

public class UpdateReply {
    @b_2("appFlag")
    public String appFlag;
    @b_2("appName")
    public String appName;
    @b_2("changeLog")
    public String changeLog;
    @b_2("downloadUrl")
    public String downloadUrl;
    @b_2("fileSize")
    public long fileSize;
    @b_2("id")
    public String id;
    /**
     * versionCode is a String, so string comparison puts "10" before "9".
     */
    @b_2("versionCode")
    public String versionCode;
    @b_2("versionName")
    public String versionName;
}
