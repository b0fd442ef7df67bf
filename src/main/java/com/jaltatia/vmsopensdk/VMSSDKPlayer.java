/*
 * Drives a native media player from Java and puts its video on screen. The private constructor
 * takes a native handle, and init must then run once. init stores the Context, creates the
 * program-change listener, initializes the native player, builds a RenderComponent on four message
 * queues fetched from native code, and starts its thread. Playback, talk, record and snapshot
 * calls forward to native methods keyed by the handle, and a PlayerCallback is handed to native
 * code. When the render side reports a new program, ProgramChangeImpl swaps the given view into
 * the current holder on the UI thread. release stops playback, frees the render component,
 * deinitializes native code, detaches the view and zeroes the handle.
 */
package com.jaltatia.vmsopensdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.applibs.util.TPMessageQueueJNI;
import com.jaltatia.media.common.TPTextureVideoView;
import com.jaltatia.media.rendercomponent.RenderComponent;

/**
 * No call checks state in Java, so a call before init, or after release (handle 0), is forwarded
 * to native code as is.
 */
public class VMSSDKPlayer {
    private static String TAG = VMSSDKPlayer.class.getSimpleName();

    private static final String URI_PREFIX_FILE = "file://";

    private Context mContext;
    /**
     * Set only inside the runnable that onProgramAdd posts, and cleared by release.
     */
    private TPTextureVideoView mView;
    private ViewGroup mViewHolder;
    /**
     * Applied to each view as onProgramAdd attaches it; a later change does not touch a view
     * already attached.
     */
    private View mBackgroundView;

    private long mNativePointer;
    private RenderComponent mRenderComponent;
    private ProgramChangeImpl mProgramChangeCallback;

    private PlayerCallback mPlayerCallback;

    /**
     * Being private, the constructor cannot be called with new from other classes, and the render
     * pipeline does not exist until init runs.
     */
    private VMSSDKPlayer(long nativePointer){
        mNativePointer = nativePointer;
    }

    private void initRC() {
        // The four handles form two pairs, one for RE and one for PE, each with a to-RC and a
        // from-RC direction.
        long mRQToRCPtrCompress =  getMsgQueueToRC4RENative(mNativePointer);
        long mRCToRQPtrCompress =  getMsgQueueFromRC4RENative(mNativePointer);
        long mPQToRCPtrCompress =  getMsgQueueToRC4PENative(mNativePointer);
        long mRCToPQPtrCompress =  getMsgQueueFromRC4PENative(mNativePointer);

        // The queues must follow RenderComponent's parameter order. init assigns
        // mProgramChangeCallback and mContext before this runs, so neither is null here.
        mRenderComponent = new RenderComponent(new TPMessageQueueJNI(mRQToRCPtrCompress),
                new TPMessageQueueJNI(mRCToRQPtrCompress),
                new TPMessageQueueJNI(mPQToRCPtrCompress),
                new TPMessageQueueJNI(mRCToPQPtrCompress),
                mProgramChangeCallback,
                mContext);

        long renderAdapterNativePointer = mRenderComponent.getRenderAdapter();
        // The adapter is registered with the native player before startThread, so native code
        // knows it before the render thread runs.
        setRenderAdapterNative(mNativePointer, renderAdapterNativePointer);

        mRenderComponent.startThread();
    }

    public void release(){
        // Stop only if native code reports the player is not stopped, and do it while the handle
        // is still valid, before deinitNative.
        if(!isInStoppedStatusNative(mNativePointer)){
            stopNative(mNativePointer);
        }

        if(null != mRenderComponent){
            // The render component is freed before deinitNative, and nulling it keeps a repeated
            // release from freeing it twice.
            mRenderComponent.release();
            mRenderComponent = null;
        }

        // The handle is zeroed below after deinit, so any later call forwards 0 to native code.
        deinitNative(mNativePointer);

        if(null != mView){
            mView.release(mViewHolder);
        }

        mView = null;
        mNativePointer = 0;
    }

    private native void deinitNative(long nativePointer);
    private native void initNative(long nativePointer);
    private native void setRenderAdapterNative(long nativePointer, long mRenderAdapterNativePointer);
    private native boolean isInStoppedStatusNative(long nativePointer);

    private native int startRealPlayNative(long nativePointer, int encodeType);
    private native int pauseNative(long nativePointer);
    private native int resumeNative(long nativePointer);
    private native int stopNative(long nativePointer);

    private native int startPlaybackNative(long nativePointer, String fileType, int [] sourceUriList, long time, long endTime, int rate, int scale);
    private native int seekNative(long nativePointer, long time);
    private native int turnOnSoundNative(long nativePointer);
    private native int turnOffSoundNative(long nativePointer);
    private native void setSpeedNative(int rate, int scale, long nativePointer);
    private native int startVoiceTalkNative(long nativePointer, int voiceRate, int voiceType);
    private native int startSpeakNative(long nativePointer);
    private native int stopVoiceTalkNative(long nativePointer);
    private native int stopSpeakNative(long nativePointer);
    private native int startRecordNative(long nativePointer, String serverUrl);
    private native int stopRecordNative(long nativePointer);
    private native int snapshotNative(long nativePointer, String serverUrl);

    private native int changeQualityNative(long nativePointer, int newQualityType);
    private native void setUriNative(long nativePointer, String uri, int connectCode);
    private native void setDecodeModeNative(long nativePointer, int decodeMode);
    private native void registerPlayerCallbackNative(long nativePointer, PlayerCallback playerCallback);

    private native long getFrameQueue4TalkNative(long nativePointer);
    private native int getAudioSampleRate4TalkNative(long nativePointer);

    private native long getMsgQueueToRC4RENative(long nativePointer);
    private native long getMsgQueueFromRC4RENative(long nativePointer);
    private native long getMsgQueueToRC4PENative(long nativePointer);
    private native long getMsgQueueFromRC4PENative(long nativePointer);

    public void init(Context context) {
        mContext = context;
        mProgramChangeCallback = new ProgramChangeImpl();
        // Order matters: initRC reads mContext and mProgramChangeCallback, and it asks the native
        // player for its queues, so both fields are set and initNative runs first.
        initNative(mNativePointer);
        initRC();
    }

    public int startRealPlay(int encodeType) {
        return startRealPlayNative(mNativePointer, encodeType);
    }

    public int changeQuality(int streamId){
        return changeQualityNative(mNativePointer, streamId);
    }

    public int pause() {
        return pauseNative(mNativePointer);
    }

    public int resume() {
        return resumeNative(mNativePointer);
    }

    public int stop() {
        return stopNative(mNativePointer);
    }

    public int startPlayback(String fileType, int [] sourceUriList, long time, long endTime) {
        // Same as startPlaybackWithSpeedRate with rate 1 and scale 1, a 1/1 speed in the
        // numerator/denominator form that setSpeed describes.
        return startPlaybackNative(mNativePointer, fileType, sourceUriList, time, endTime, 1, 1);
    }

    public int startPlaybackWithSpeedRate(String fileType, int [] sourceUriList, long time, long endTime, int rate, int scale) {
        return startPlaybackNative(mNativePointer, fileType, sourceUriList, time, endTime, rate, scale);
    }

    public int seek(long time){
        return seekNative(mNativePointer, time);
    }

    public int turnOnSound(){
        return turnOnSoundNative(mNativePointer);
    }

    public int turnOffSound(){
        return turnOffSoundNative(mNativePointer);
    }

    /**
     * changeSpeed
     * @param speedRate 播放的速度倍数，分母固定为1
     */
    public void setSpeed(int speedRate){
        // Example: setSpeed(2) becomes setSpeed(2, 1), which forwards num 2 and denom 1.
        setSpeed(speedRate, 1);
    }

    /**
     * changeSpeed
     * @param num 分子
     * @param denom 分母
     * 播放的速度，以分子/分母的方式呈现
     */
    public void setSpeed(int num, int denom){
        // Unlike the other player natives, setSpeedNative takes the handle last.
        setSpeedNative(num, denom, mNativePointer);
    }

    public int startVoiceTalk(int voiceRate, int voiceType){
        return startVoiceTalkNative(mNativePointer, voiceRate, voiceType);
    }

    public int startSpeak(){
        return startSpeakNative(mNativePointer);
    }

    public int stopVoiceTalk(){
        return stopVoiceTalkNative(mNativePointer);
    }

    public int stopSpeak(){
        return stopSpeakNative(mNativePointer);
    }

    public int snapshot(String downloadPath){
        return snapshotNative(mNativePointer, downloadPath);
    }

    /**
     *
     * @param downloadPath 录制文件存放的绝对路径及文件名，文件名不含后缀名
     * @return 调用是否成功，具体参照错误码
     */
    public int startRecord(String downloadPath){
        return startRecordNative(mNativePointer, downloadPath);
    }

    public int stopRecord(){
        return stopRecordNative(mNativePointer);
    }

    public void setDecodeMode(int mDecodeMode){
        setDecodeModeNative(mNativePointer, mDecodeMode);
    }

    /**
     * setPlayerCallback
     * @param playerCallback 监听回调
     */
    public void setPlayerCallback(PlayerCallback playerCallback){
        mPlayerCallback = playerCallback;
        registerPlayerCallbackNative(mNativePointer, mPlayerCallback);
    }

    public VMSSDKPlayer setViewHolder(ViewGroup viewHolder){
        // Detach the view from the old holder before switching, because Android throws
        // IllegalStateException when a view that still has a parent is added again.
        if(null != mViewHolder && null != mView){
            mView.release(mViewHolder);
        }
        mViewHolder = viewHolder;

        if(null != mView){
            // Index 0 puts the video behind the holder's other children. If no view exists yet,
            // attaching waits for onProgramAdd.
            mViewHolder.addView(mView, 0);
        }
        return this;
    }

    public VMSSDKPlayer setBackground(View view){
        mBackgroundView = view;
        return this;
    }

    public long getFrameQueue4Talk() {
        return getFrameQueue4TalkNative(mNativePointer);
    }

    public int getAudioSampleRate4Talk(){
        return getAudioSampleRate4TalkNative(mNativePointer);
    }

    /**
     * Handed to native code by setPlayerCallback; every method returns an int.
     */
    public interface PlayerCallback{
        int onDataRecv(TPByteArrayJNI receiveParams);

        int onChangeQuality(int streamId);

        int onPlayTimeUpdate(long updateTime);

        int onPlayStatusChange(int action, int code);

        int onRecordStatusChange(int status, int code, String recordFilePath);

        int onRecordDurationUpdate(long updateRecordTime);

        int onSnapshot(int code, String recordFilePath);

        int onDataStatistics(long flow, double lossRate);
    }

    /**
     * As a non-static inner class it reads and writes the player's mViewHolder, mView and
     * mBackgroundView. Its private constructor leaves creation to VMSSDKPlayer.
     */
    public class ProgramChangeImpl implements RenderComponent.OnProgramChangeListener {

        private ProgramChangeImpl() {}
        @Override
        public void onProgramAdd(TPTextureVideoView view, int programId,
                                 RenderComponent rc) {
            // With no holder set, the new view is dropped: it is neither stored nor attached.
            if(null == mViewHolder) {

                return;
            }

            // The swap is posted to the holder, so the view changes run on the UI thread, and
            // mViewHolder is read again when the runnable runs.
            mViewHolder.post(new Runnable() {
                @Override
                public void run() {
                    // The previous view is released before it is replaced, so only one video view
                    // stays in the holder.
                    if(null != mView) mView.release(mViewHolder);
                    mView = view;

                    mView.setBackgroundView(mBackgroundView);
                    mView.setScaleMode(0);
                    mView.start();
                    mViewHolder.addView(mView, 0);
                }
            });
        }
    }
}
