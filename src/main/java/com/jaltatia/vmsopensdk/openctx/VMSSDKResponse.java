/*
 * Holds a request id, an error code, an rval and a typed payload, all set in the constructor and
 * read through getters with no setters. toString puts each field on its own line and appends the
 * payload in its own string form.
 */
package com.jaltatia.vmsopensdk.openctx;

import app.text.StringUtils;

public class VMSSDKResponse<T> {
  private int mReqId;
  private int mErrCode;
  private int mRval;
  private T mRespData;

  public VMSSDKResponse(int reqId, int errCode, int rval, T respData) {
    this.mReqId = reqId;
    this.mErrCode = errCode;
    this.mRval = rval;
    this.mRespData = respData;
  }

  public T getData() {
    return this.mRespData;
  }

  public int getErrCode() {
    return this.mErrCode;
  }

  public int getReqId() {
    return this.mReqId;
  }

  public int getRval() {
    return this.mRval;
  }

  @Override
  public String toString() {
    return StringUtils.newBuilder("mReqId: = ")
        .append(this.mReqId)
        .append("\nmErrCode: = ")
        .append(this.mErrCode)
        .append("\nmRval:= ")
        .append(this.mRval)
        .append("\nmRespData: = ")
        .append(this.mRespData)
        .append("\n").toString();
  }
}
