/*
 * Holds one project node (id, parent id, name, order, level, child flag, editable flag, creation
 * time) and carries it across an Android Parcel. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, and equality and hashing depend only on the id.
 */
package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKProject implements Parcelable {
    private int mOrder;

    private boolean mHasChildren;

    private String mID;

    private String mName;

    private String mParentID;

    private boolean mEditable;

    private long mCreateTime;

    private int mLevel;

    /**
     * Reads order, level, children flag, id, name, parent id, editable flag, then create time;
     * this must match writeToParcel step for step, or every later field is read from the wrong
     * bytes.
     */
    public VMSSDKProject(Parcel in) {
        mOrder = in.readInt();
        mLevel = in.readInt();
        // Each boolean travels as a single byte, and any nonzero byte reads back as true.
        mHasChildren = in.readByte() != 0;
        mID = in.readString();
        mName = in.readString();
        mParentID = in.readString();
        mEditable = in.readByte() != 0;
        mCreateTime = in.readLong();
    }

    /**
     * Arguments are assigned by name, so their order here has no effect on the parcel layout.
     */
    public VMSSDKProject(String id, String parentID, String name, int order, int level, boolean hasChildren, boolean editable, long createTime) {
        this.mOrder = order;
        this.mLevel = level;
        this.mHasChildren = hasChildren;
        this.mID = id;
        this.mParentID = parentID;
        this.mName = name;
        this.mCreateTime = createTime;
        this.mEditable = editable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        VMSSDKProject prj = (VMSSDKProject) o;
        // Two projects with the same id are equal even when name, parent or any other field
        // differs; mID must be non-null here, or this call throws NullPointerException.
        return mID.equals(prj.mID);
    }

    /**
     * Get create time
     *
     * @return create time
     */
    public long getCreateTime() {
        return mCreateTime;
    }

    /**
     * Get id
     *
     * @return id
     */
    public String getID() {
        return mID;
    }

    /**
     * Get project level
     *
     * @return level
     */
    public int getLevel() {
        return mLevel;
    }

    /**
     * Get project name
     *
     * @return name
     */
    public String getName() {
        return mName;
    }

    /**
     * Get order
     *
     * @return order
     */
    public int getOrder() {
        return mOrder;
    }

    /**
     * Get project parent id
     *
     * @return parent id
     */
    public String getParentID() {
        return mParentID;
    }

    @Override
    public int hashCode() {
        // Uses only the id, matching equals, so hash-based sets and maps keep one entry per id.
        return mID.hashCode();
    }

    /**
     * Whether is editable
     *
     * @return flag whether is editable
     */
    public boolean isEditable() {
        return mEditable;
    }

    /**
     * Whether has children
     *
     * @return flag whether has children
     */
    public boolean isHasChildren() {
        return mHasChildren;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mOrder);
        dest.writeInt(mLevel);
        // Writes 1 for true and 0 for false, the form the Parcel constructor reads back.
        dest.writeByte((byte) (mHasChildren ? 1 : 0));
        dest.writeString(mID);
        dest.writeString(mName);
        dest.writeString(mParentID);
        dest.writeByte((byte) (mEditable ? 1 : 0));
        dest.writeLong(mCreateTime);
    }

    public static final Creator<VMSSDKProject> CREATOR = new Creator<VMSSDKProject>() {
        @Override
        public VMSSDKProject createFromParcel(Parcel in) {
            // Rebuilding always goes through the Parcel constructor, so it shares that
            // constructor's field order.
            return new VMSSDKProject(in);
        }

        @Override
        public VMSSDKProject[] newArray(int size) {
            return new VMSSDKProject[size];
        }
    };
}
