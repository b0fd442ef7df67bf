package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

/**
 * Public fields with no accessors. Both stay null until filled.
 */
public class ProtectionSeachReply {
    @b_2("id")
    public String id;

    @b_2("projectName")
    public String projectName;
}
