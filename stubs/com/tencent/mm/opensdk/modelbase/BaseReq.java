// Stand-in for the WeChat Open SDK (a billing service that can't be had here): a request to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
