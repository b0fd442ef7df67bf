package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Playback and preview are stored as ints and reported as flags. The encryption and push flags are
 * stored as booleans.
 */
public class VMSSDKPreviewCapability implements Parcelable {
    private boolean mMediaEncrypt;

    private boolean mAuthEncrypt;

    private boolean mMsgPush;

    private int mPlayback;

    private int mPreview;

    private int mDownloadType;

    private int[] mExStreams;

    private int mExStreamNum;

    private ArrayList<String> mStreamSupportVersionList;

    private ArrayList<String> mRelaySupportVersionList;

    private ArrayList<String> mP2PSupportVersionList;

    /**
     * Field order must match writeToParcel exactly. Each boolean takes one byte, and any nonzero
     * byte reads as true.
     */
    public VMSSDKPreviewCapability(Parcel in) {
        mMediaEncrypt = in.readByte() != 0;
        mAuthEncrypt = in.readByte() != 0;
        mMsgPush = in.readByte() != 0;
        mPlayback = in.readInt();
        mPreview = in.readInt();
        mDownloadType = in.readInt();
        // The count doubles as a presence marker. The writer puts 0 and no array when mExStreams
        // is null, so an array is read only when the count is nonzero. Otherwise mExStreams stays
        // null.
        mExStreamNum = in.readInt();
        if (mExStreamNum != 0) {
            mExStreams = in.createIntArray();
        }
        // createStringArrayList returns null for a list that was written as null, so each of these
        // lists may be null after unparcelling.
        mStreamSupportVersionList = in.createStringArrayList();
        mRelaySupportVersionList = in.createStringArrayList();
        mP2PSupportVersionList = in.createStringArrayList();
    }

    /**
     * Arrays and lists are stored as passed, not copied, so later changes by the caller show
     * through in this object.
     */
    public VMSSDKPreviewCapability(boolean mediaEncrypt, boolean authEncrypt, boolean msgPush, int playback, int preview, int downloadType, int[] exStreams, int exStreamNum, ArrayList<String> streamSupportVersionList, ArrayList<String> relaySupportVersionList, ArrayList<String> p2pSupportVersionList) {
        this.mMediaEncrypt = mediaEncrypt;
        this.mAuthEncrypt = authEncrypt;
        this.mMsgPush = msgPush;
        this.mPlayback = playback;
        this.mPreview = preview;
        this.mDownloadType = downloadType;
        this.mExStreams = exStreams;
        this.mExStreamNum = exStreamNum;
        this.mStreamSupportVersionList = streamSupportVersionList;
        this.mRelaySupportVersionList = relaySupportVersionList;
        this.mP2PSupportVersionList = p2pSupportVersionList;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get download type
     *
     * @return download type
     */
    public int getDownloadType() {
        return mDownloadType;
    }

    /**
     * Get P2P supported version list
     *
     * @return p2P version list
     */
    public ArrayList<String> getP2PSupportVersionList() {
        // Returns the held list itself; a caller that modifies it changes this object.
        return mP2PSupportVersionList;
    }

    /**
     * Get relay supported version list
     *
     * @return relay version list
     */
    public ArrayList<String> getRelaySupportVersionList() {
        return mRelaySupportVersionList;
    }

    /**
     * Get stream supported version list
     *
     * @return version list
     */
    public ArrayList<String> getStreamSupportVersionList() {
        return mStreamSupportVersionList;
    }

    /**
     * Whether support auth encrypt
     *
     * @return flag whether support feature
     */
    public boolean isAuthEncrypt() {
        return mAuthEncrypt;
    }

    /**
     * Whether support media encrypt
     *
     * @return flag whether support feature
     */
    public boolean isMediaEncrypt() {
        return mMediaEncrypt;
    }

    /**
     * Whether support message push
     *
     * @return flag whether support feature
     */
    public boolean isMsgPush() {
        return mMsgPush;
    }


    /**
     * Whether support playback
     *
     * @return flag whether support feature
     */
    public boolean isPlayback() {
        // Any nonzero value, including a negative one, counts as supported.
        return mPlayback != 0;
    }

    /**
     * Whether support preview
     *
     * @return flag whether support feature
     */
    public boolean isPreview() {
        return mPreview != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mMediaEncrypt ? 1 : 0));
        dest.writeByte((byte) (mAuthEncrypt ? 1 : 0));
        dest.writeByte((byte) (mMsgPush ? 1 : 0));
        dest.writeInt(mPlayback);
        dest.writeInt(mPreview);
        dest.writeInt(mDownloadType);
        // A null array or a zero count is written as count 0 with nothing after it. Otherwise the
        // count precedes the array, which carries its own length.
        if (null != mExStreams && mExStreamNum != 0) {
            dest.writeInt(mExStreamNum);
            dest.writeIntArray(mExStreams);
        } else {
            dest.writeInt(0);
        }
        dest.writeStringList(mStreamSupportVersionList);
        dest.writeStringList(mRelaySupportVersionList);
        dest.writeStringList(mP2PSupportVersionList);
    }

    public static final Creator<VMSSDKPreviewCapability> CREATOR = new Creator<VMSSDKPreviewCapability>() {
        @Override
        public VMSSDKPreviewCapability createFromParcel(Parcel in) {
            return new VMSSDKPreviewCapability(in);
        }

        @Override
        public VMSSDKPreviewCapability[] newArray(int size) {
            return new VMSSDKPreviewCapability[size];
        }
    };
}
