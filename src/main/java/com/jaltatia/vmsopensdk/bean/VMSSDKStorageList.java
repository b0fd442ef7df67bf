/*
 * A Parcelable holder pairing a device id with its list of VMSSDKStorage entries. writeToParcel
 * writes the id and then the typed list. The Parcel constructor reads them back in the same order
 * through VMSSDKStorage.CREATOR, so the two must be changed together.
 */
package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * VMS 系统中设备的所有存储信息
 */
public class VMSSDKStorageList implements Parcelable {
  private long mDevId;
  private ArrayList<VMSSDKStorage> mStorages;

  public static final Creator<VMSSDKStorageList> CREATOR = new Creator<VMSSDKStorageList>() {

    @Override
    public VMSSDKStorageList createFromParcel(Parcel source) {
      return new VMSSDKStorageList(source);
    }

    @Override
    public VMSSDKStorageList[] newArray(int size) {
      return new VMSSDKStorageList[size];
    }
  };

  public VMSSDKStorageList(long devId, ArrayList<VMSSDKStorage> storages) {
    this.mDevId = devId;
    this.mStorages = storages;
  }

  public VMSSDKStorageList(Parcel sourceIn) {
    this.mDevId = sourceIn.readLong();
    // A list written as null by writeTypedList comes back as null from createTypedArrayList.
    this.mStorages = sourceIn.createTypedArrayList(VMSSDKStorage.CREATOR);
  }

  public long getDevId() {
    return mDevId;
  }

  public ArrayList<VMSSDKStorage> getStorages() {
    return mStorages;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.mDevId);
    dest.writeTypedList(this.mStorages);
  }
}
