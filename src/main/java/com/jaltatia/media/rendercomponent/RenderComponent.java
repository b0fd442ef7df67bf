/*
 * Runs a dedicated thread that serves many render programs at once: it takes messages from two
 * inbound queues, one fed by the render engine and one by the player engine, routes each by the
 * program id in the first int of its payload, and sends one reply per received message on the
 * matching outbound queue. Programs live in a sparse array keyed by program id; message ID 15 with
 * param0 0 creates or restarts one, and every loop pass also gives each active program an idle
 * tick and forwards finished snapshots as ID 16 messages. Two native cond-mutexes, shared with the
 * inbound queues and with every program, let the loop block when nothing is pending. release()
 * interrupts the thread and signals both mutexes, waits for the thread to end, and only then frees
 * native state and the programs.
 */
package com.jaltatia.media.rendercomponent;

import android.content.Context;
import android.os.Looper;
import android.util.SparseArray;

import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.applibs.util.TPCondMutexJNI;
import com.jaltatia.applibs.util.TPMessage;
import com.jaltatia.applibs.util.TPMessageJNI;
import com.jaltatia.applibs.util.TPMessageQueue;
import com.jaltatia.foundation.TPLog;
import com.jaltatia.media.common.SnapshotInfo;
import com.jaltatia.media.common.SyncInfo;
import com.jaltatia.media.common.TPTextureVideoView;

/**
 * run() is the message loop. release() must be called from another thread, because it waits for
 * isAlive() to turn false.
 */
public class RenderComponent extends Thread {
    /**
     * Called on the render thread from dispatchMessage whenever an ID 15 message with param0 0 or
     * 2 carries a nonzero video queue handle and a program exists for the id, so one program's
     * view can be reported more than once.
     */
    public interface OnProgramChangeListener {
        /**
         * Add a new render program
         *
         * @param view            The TextureView which related to the render program
         * @param progid          The id of the render program.
         * @param renderComponent The instance of renderComponent container which includes the render program.
         */
        void onProgramAdd(TPTextureVideoView view, int progid, RenderComponent renderComponent);
    }

    public final static String TAG = RenderComponent.class.getSimpleName();

    //used by LogD
    private static int mRenderComponentSeqNum = 0;
    /**
     * Taken from the static counter at construction and used only to tag log lines. The counter
     * wraps after 10000, so two live components can share a number.
     */
    private int mMySeqNum;

    /**
     * Initial capacity hint for mByteArray4DisplayInfo: 64 program ids plus one slot for the -1
     * key. SparseArray grows past it when needed.
     */
    private static final int TPPLAYER_MAX_PROGRAMS = 64;
    /**
     * Data mutex. run() waits on it when no queue has data. Its native pointer goes to both
     * inbound queues through setCondMutex, and to each program's audio frame queue.
     */
    private final TPCondMutexJNI mCondMutex4Data;
    /**
     * Display mutex. run() waits on it while every active program reports a busy renderer. It is
     * shared with each program's VideoOut.
     */
    private final TPCondMutexJNI mCondMutex4Display;
    /**
     * Created in the field initializer, so it already exists when the constructor body logs it.
     * getRenderAdapter() exposes it, and finalize() zeroes it.
     */
    private long mNativePointer = constructNative();

    /**
     * Inbound from the render engine. Each payload starts with an int program id, and a negative
     * id is sent to every stored program.
     */
    private final TPMessageQueue mMsgQueueFromRE;
    /**
     * Outbound to the render engine: one reply per message taken from mMsgQueueFromRE, plus
     * snapshot-finished notices.
     */
    private final TPMessageQueue mMsgQueueToRE;
    /**
     * Inbound from the player engine. A negative program id here targets only the first stored
     * program.
     */
    private final TPMessageQueue mMsgQueueFromPE;
    private final TPMessageQueue mMsgQueueToPE;
    private final OnProgramChangeListener mProgramChangeListener;
    private final Context mContextForView;
    /**
     * Programs keyed by program id. Entries are added in dispatchMessage and removed only by
     * releaseRp, so stopped programs stay here with isActive() false until an ID 15 start message
     * reactivates them.
     */
    private final SparseArray<RenderProgram> mRenderPrograms;
    /**
     * Display info received with player-engine message ID 37, keyed by program id or by -1 for all
     * programs. It is read only when a new RenderProgram is created.
     */
    private final SparseArray<TPByteArrayJNI> mByteArray4DisplayInfo;

    static {
        // Loads the C++ runtime and the media libraries before TPMediaKit, once per class load. If
        // any load fails, an UnsatisfiedLinkError is thrown and the class cannot initialize.
        System.loadLibrary("c++_shared");
        System.loadLibrary("avutil-55");
        System.loadLibrary("avcodec-57");
        System.loadLibrary("swscale-4");
        System.loadLibrary("swresample-2");
        System.loadLibrary("TPMediaKit");
    }

    /**
     * The queues must be non-null, since both inbound ones are dereferenced here. Call
     * startThread() afterwards to begin processing.
     */
    public RenderComponent(TPMessageQueue msgQueueFromRE, TPMessageQueue msgQueueToRE,
                           TPMessageQueue msgQueueFromPE, TPMessageQueue msgQueueToPE,
                           OnProgramChangeListener programChangeListener, Context context) {

        // Example of the wrap: the 10001st instance gets number 1 again.
        mRenderComponentSeqNum ++;
        if (mRenderComponentSeqNum > 10000) {
            mRenderComponentSeqNum = 1;
        }
        mMySeqNum = mRenderComponentSeqNum;

        TPLog.d(TAG,"new a RenderComponent, my number is "+ mMySeqNum + " native is " +mNativePointer);

        mMsgQueueFromRE = msgQueueFromRE;
        mMsgQueueToRE = msgQueueToRE;
        mMsgQueueFromPE = msgQueueFromPE;
        mMsgQueueToPE = msgQueueToPE;
        mCondMutex4Data = new TPCondMutexJNI();
        mCondMutex4Display = new TPCondMutexJNI();

        // Only the inbound queues get the mutexes, because those are the ones run() blocks on
        // while empty.
        mMsgQueueFromRE.setCondMutex(mCondMutex4Data.getPointer(), mCondMutex4Display.getPointer());
        mMsgQueueFromPE.setCondMutex(mCondMutex4Data.getPointer(), mCondMutex4Display.getPointer());
        mProgramChangeListener = programChangeListener;
        mContextForView = context;
        mRenderPrograms = new SparseArray<>();
        mByteArray4DisplayInfo = new SparseArray<>(TPPLAYER_MAX_PROGRAMS + 1);
    }

    /**
     * Print Seq and ProgramID for LogD(String)
     * @param RcSeqNum        The sequence number of RenderComponent
     * @param ProgramId       The id of Program
     * @param s               The string should be print
     */
    public static void LogD(int RcSeqNum, int ProgramId, String s){
        TPLog.d(TAG,"SeqNum: "+ RcSeqNum +", ProgramId: "+ProgramId+", "+s);
    }

    private native long constructNative();

    private native void deinitNative(long pNative);

    /**
     * Handles one render-engine message for one program id. array is the payload of
     * msgFromRenderEngine, and the caller has already read its first int, so reads here continue
     * after offset 4. outMsg is the reply the caller sends, and this method replaces it only with
     * a program's ID 16 answer.
     */
    private void dispatchMessage(TPMessage msgFromRenderEngine, TPByteArray array,
                                 TPMessage outMsg, int programIdFromMessage) {

        RenderProgram renderProgram = mRenderPrograms.get(programIdFromMessage);

        // program control message
        if (msgFromRenderEngine.getID() == 15) {
            if ((msgFromRenderEngine.getParam0() == 0) ||
                    (msgFromRenderEngine.getParam0() == 2)) {
                LogD(mMySeqNum, programIdFromMessage,"ProgramInfo param0 = "
                        +msgFromRenderEngine.getParam0()+", param1 = "
                        + msgFromRenderEngine.getParam1());
                // Payload after the id: video queue handle (8 bytes), audio queue handle (8
                // bytes), parameter length (4 bytes), then the parameter bytes. A handle of 0
                // means no stream of that kind.
                long videoFrameQueue = array.getLong();
                long audioFrameQueue = array.getLong();
                LogD(mMySeqNum, programIdFromMessage,"#### video: " + videoFrameQueue
                        + ", audio = "+ audioFrameQueue);

                int paramLen = array.getInt();
                TPByteArrayJNI parameters = new TPByteArrayJNI(paramLen);
                ((TPByteArrayJNI) array).getObject(parameters.getBufferPointer(), paramLen);

                // param0 0 starts a program. An existing entry is re-initialized in place through
                // start(); otherwise a new program is built, given display info and stored.
                if (msgFromRenderEngine.getParam0() == 0) {
                    if (renderProgram != null) {
                        renderProgram.start(mContextForView, videoFrameQueue, audioFrameQueue, mMySeqNum,
                                programIdFromMessage, msgFromRenderEngine.getParam1(), parameters);
                    } else {
                        renderProgram = new RenderProgram(mContextForView, videoFrameQueue, audioFrameQueue, mMySeqNum,
                                programIdFromMessage, msgFromRenderEngine.getParam1(), parameters,
                                mCondMutex4Data, mCondMutex4Display);
                        // display info for this program, or for all programs (-1)
                        TPByteArrayJNI byteArray = mByteArray4DisplayInfo.get(programIdFromMessage);
                        // Display info stored for this exact id wins, and the -1 entry is the
                        // fallback. Example: with entries for keys 3 and -1, program 3 gets its
                        // own and program 5 gets the -1 one.
                        if ((byteArray != null) || ((byteArray = mByteArray4DisplayInfo.get(-1)) != null)) {
                            renderProgram.setDisplayInfo(byteArray);
                        }
                        mRenderPrograms.put(programIdFromMessage, renderProgram);
                    }
                } else if ((msgFromRenderEngine.getParam0() == 2)
                        && (renderProgram != null) && (renderProgram.isActive())) {
                    // param0 2 reaches only active programs, and RenderProgram.execute reads the
                    // same payload again from offset 4.
                    renderProgram.execute(msgFromRenderEngine);
                }

                if (videoFrameQueue != 0 && renderProgram != null) {
                    mProgramChangeListener.onProgramAdd(renderProgram.getView(),
                            programIdFromMessage, this);
                }
            }
        } else {
            // Any other message ID reaches only an active program.
            if (renderProgram != null && renderProgram.isActive()) {
                TPMessage msgResponse = renderProgram.execute(msgFromRenderEngine);
                // For ID 27 the int at offset 4 is read again after the program has executed the
                // message. A value of 4 or 5 then deactivates the program.
                if (msgFromRenderEngine.getID() == 27) {
                    array.seek(4);
                    int parmID = array.getInt();
                    if (parmID == 4 || parmID == 5) {
                        LogD(mMySeqNum, programIdFromMessage,"stop a Render Program");
                        renderProgram.stop();
                    }
                }
                // Only an ID 16 answer replaces outMsg. Otherwise the caller sends back its copy
                // of the incoming message.
                if (msgResponse.getID() == 16) {
                    outMsg.copyFrom(msgResponse);
                }
            }
        }
    }

    private native void finalizeNative(long pNative);

    /**
     * Returns true only when both inbound queues are empty, checked by peeking into a scratch
     * message, and every active program reports isIdle().
     */
    private boolean isIdle() {

        TPMessageJNI dummyMsg = new TPMessageJNI();
        if (mMsgQueueFromPE.peek(dummyMsg) || mMsgQueueFromRE.peek(dummyMsg)) {
            return false;
        }

        for (int i = 0; i < mRenderPrograms.size(); i++) {
            RenderProgram rp = mRenderPrograms.valueAt(i);
            if (rp != null && rp.isActive() && !rp.isIdle()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Performs the same queue check without looking at programs. run() calls it while holding a
     * cond mutex, just before it would wait.
     */
    private boolean isMsgIdle() {
        TPMessageJNI dummyMsg = new TPMessageJNI();
        if (mMsgQueueFromPE.peek(dummyMsg) || mMsgQueueFromRE.peek(dummyMsg)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Releases each program's video output and empties the map. release() calls it only after the
     * thread has ended, so run() is no longer iterating the map.
     */
    private void releaseRp() {
        for (int i = 0; i < mRenderPrograms.size(); i++) {
            if ( mRenderPrograms.valueAt(i) != null) {
                mRenderPrograms.valueAt(i).release();
            }
        }
        mRenderPrograms.clear();
    }

    /**
     * Runs at garbage collection, separately from release(). It passes the pointer to
     * finalizeNative and then sets the field to 0.
     */
    @Override
    public void finalize() throws Throwable{
        TPLog.d(TAG,"RenderComponent:" + mMySeqNum + " finalize native:"+mNativePointer);
        finalizeNative(mNativePointer);
        mNativePointer = 0;
        super.finalize();
    }

    /**
     * Returns null when no program has this id or the program has no VideoOut.
     */
    public TPByteArrayJNI getDisplayParams(int programId) {
        final RenderProgram renderProgram = mRenderPrograms.get(programId);
        TPByteArrayJNI parameters = null;
        if (renderProgram != null) {
            parameters = renderProgram.getDisplayParams();
        }
        return parameters;
    }

    /**
     * Returns the handle from constructNative(), or 0 once finalize() has run.
     */
    public long getRenderAdapter() {
        return mNativePointer;
    }

    /**
     * Returns null for an unknown id. Otherwise it returns the program's SyncInfo, refreshed from
     * its video and audio outputs.
     */
    public SyncInfo onGetSyncInfo(int progId) {
        RenderProgram renderProgram = mRenderPrograms.get(progId);
        return renderProgram == null ? null : renderProgram.getSyncInfo();
    }

    /**
     * Release render component.
     */
    public void release() {
        RenderComponent.LogD(mMySeqNum,-1, "begin releasing RenderComponent");
        // interrupt() sets the flag tested at the top of the loop. The two signals wake run() if
        // it is blocked in either condVarWait, so it reaches that test.
        interrupt();
        mCondMutex4Data.condVarSafeSignal();
        mCondMutex4Display.condVarSafeSignal();
        // Polls every 1 ms until run() returns. Called from the render thread itself, this would
        // never end.
        while (isAlive()) {
            try {
                sleep(1);
            } catch (InterruptedException e) {
                RenderComponent.LogD(mMySeqNum,-1, ""+e);
            }
        }
        // Native state and programs are freed only after the loop has stopped, so run() never
        // touches them afterwards.
        deinitNative(mNativePointer);
        releaseRp();
        RenderComponent.LogD(mMySeqNum,-1, "end releasing RenderComponent");
    }

    /**
     * Each pass takes at most one render-engine message and dispatches it. It then ticks every
     * active program and forwards finished snapshots, replies to the render engine, and takes and
     * answers at most one player-engine message. Finally it may block on a cond mutex and sleeps 1
     * ms.
     */
    @Override
    public void run() {
        Looper looper;
        int programIdFromMessage;
        int i;
        int fullSyncIdle;

        programIdFromMessage = -1;
        // Prepares a Looper when this thread has none, so Looper.myLooper() is non-null for code
        // running on it. loop() is never called.
        if ((looper = Looper.myLooper()) == null) {
            Looper.prepare();
            RenderComponent.LogD(mMySeqNum,-1, "Looper is prepared");
        }
        // One message and its payload view are reused for every receive from both queues, and
        // outMsg is the reused reply.
        TPMessage msgFromRenderEngine = new TPMessageJNI();
        TPByteArray array = msgFromRenderEngine.array();
        TPMessage outMsg = new TPMessageJNI();

        new TPMessageJNI().array();

        // Thread.interrupted() clears the flag. The catch blocks below set it again, so an
        // interrupt ends the loop at the next check.
        while (!Thread.interrupted()) {

            boolean receivedFromRE = mMsgQueueFromRE.recv(msgFromRenderEngine);
            if (receivedFromRE) {
                // The reply starts as a copy of the request, so the sender gets its own message
                // back unless a program substitutes an ID 16 answer.
                outMsg.copyFrom(msgFromRenderEngine);
                array.flush();
                programIdFromMessage = array.getInt();
                RenderComponent.LogD(mMySeqNum,programIdFromMessage, "receive message from RenderEngine, ID = " + msgFromRenderEngine.getID());

                // A negative id dispatches the message once for each stored program key.
                if (programIdFromMessage < 0) {
                    for (i = 0; i < mRenderPrograms.size(); i++) {
                        dispatchMessage(msgFromRenderEngine, array, outMsg, mRenderPrograms.keyAt(i));
                    }
                } else {
                    dispatchMessage(msgFromRenderEngine, array, outMsg, programIdFromMessage);
                }
            }

            // Every stored program gets one execute(null) per pass even without a message. For an
            // active program this only drives its VideoOut.
            for (i = 0; i < mRenderPrograms.size(); i++) {
                int programId = mRenderPrograms.keyAt(i);
                RenderProgram renderProgram = mRenderPrograms.valueAt(i);
                if ((mRenderPrograms.valueAt(i)).isActive()) {
                    (mRenderPrograms.valueAt(i)).execute(null);
                }

                if (renderProgram == null) {
                    continue;
                }

                SnapshotInfo snapshotInfo = renderProgram.getVideoOutSnapshotInfo();
                if (snapshotInfo != null && snapshotInfo.isSnapshotFinish()) {
                    TPMessage msg = new TPMessageJNI();
                    msg.setID(16);
                    msg.setParam0(5);
                    msg.setParamL(snapshotInfo.getSnapshotExtraInfo());
                    // Length is 4 (program id) + 4 (result) + the URI's char count + 1. Example: a
                    // 20-character URI gives 29.
                    msg.setDataLength(4 + 4 + snapshotInfo.getSnapshotUri().length() + 1);
                    TPByteArray byteArray = msg.array();
                    byteArray.seek(0);
                    byteArray.putInt(programId);
                    byteArray.putInt(snapshotInfo.getSnapshotResult());
                    byteArray.putString(snapshotInfo.getSnapshotUri());
                    // Retries every 1 ms until the outbound queue accepts. An interrupt here only
                    // sets the flag again, so the retry goes on until the send succeeds.
                    while (!mMsgQueueToRE.send(msg)) {
                        RenderComponent.LogD(mMySeqNum,i, "send response message to PlayerEngine failed, try again");
                        try {
                            sleep(1);
                        } catch (InterruptedException e) {
                            currentThread().interrupt();
                        }
                    }
                    // Clearing the flag means each finished snapshot is reported once.
                    snapshotInfo.setSnapshotFinish(false);
                }
            } //end traverse renderPrograms.

            // Exactly one reply goes back for each message received from the render engine in this
            // pass.
            if (receivedFromRE) {
                while (!mMsgQueueToRE.send(outMsg)) {
                    RenderComponent.LogD(mMySeqNum,programIdFromMessage, "send response message to RenderEngine failed, try again");
                    try {
                        sleep(1);
                    } catch (InterruptedException e) {
                        currentThread().interrupt();
                    }
                }
            }

            // Reuses the same scratch message; the render-engine message from this pass has
            // already been answered.
            if (mMsgQueueFromPE.recv(msgFromRenderEngine)) {
                outMsg.copyFrom(msgFromRenderEngine);
                array.flush();
                programIdFromMessage = array.getInt();
                RenderComponent.LogD(mMySeqNum,programIdFromMessage, "receive message from PlayerEngine, ID = " + msgFromRenderEngine.getID());

                // display info setting is stored for programs created later
                if (msgFromRenderEngine.getID() == 37) {
                    // Layout after the id: an int length, then that many bytes copied into a new
                    // native buffer. A later message for the same key replaces the stored one.
                    // Programs that already exist are not updated.
                    int paramLen = array.getInt();
                    TPByteArrayJNI parameters = new TPByteArrayJNI(paramLen);
                    ((TPByteArrayJNI) array).getObject(parameters.getBufferPointer(), paramLen);
                    mByteArray4DisplayInfo.put(programIdFromMessage, parameters);
                    outMsg.setParam0(0);
                } else {
                    RenderProgram rp;
                    // A negative id picks the program with the lowest key, since SparseArray keeps
                    // its keys sorted, rather than every program.
                    if (programIdFromMessage < 0) {
                        rp = mRenderPrograms.size() > 0 ? mRenderPrograms.valueAt(0) : null;
                    } else {
                        rp = mRenderPrograms.get(programIdFromMessage);
                    }

                    if (rp != null && rp.isActive()) {
                        TPMessage msgResp = rp.execute(msgFromRenderEngine);

                        // Only for ID 34 is the program's param0 copied into the reply. Other
                        // replies go back as copies of the request.
                        if (msgFromRenderEngine.getID() == 34
                                && msgResp != null) {
                            outMsg.setParam0(msgResp.getParam0());
                        }
                    }
                }
                while (!mMsgQueueToPE.send(outMsg)) {
                    RenderComponent.LogD(mMySeqNum,programIdFromMessage, "send response message to PlayerEngine failed, try again");
                    try {
                        sleep(1);
                    } catch (InterruptedException e) {
                        currentThread().interrupt();
                    }
                }
            }

            // wait for data while all active programs have idle queues and no message is pending
            mCondMutex4Data.condLock();
            // Starts at 1 and is ANDed with each active program's isQueueIdle(). Example: two
            // active programs reporting true and false give 0. With no active program it stays 1.
            fullSyncIdle = 1;
            for (i = 0; i < mRenderPrograms.size(); i++) {
                RenderProgram renderProgram = mRenderPrograms.valueAt(i);
                if (renderProgram != null && renderProgram.isActive()) {
                    fullSyncIdle = fullSyncIdle & (renderProgram.isQueueIdle() ? 1 : 0);
                }
            }
            // The queues are checked again while the lock is held, right before waiting. release()
            // signals this condition to end the wait.
            if (fullSyncIdle != 0 && isMsgIdle()) {
                mCondMutex4Data.condVarWait();
            }
            mCondMutex4Data.condUnlock();

            // Reached only when some active program still has queued data. The loop then waits on
            // the display mutex if every active program reports isRenderBusy() and no message is
            // pending.
            if (fullSyncIdle == 0) {
                mCondMutex4Display.condLock();
                fullSyncIdle = 1;
                for (i = 0; i < mRenderPrograms.size(); i++) {
                    RenderProgram renderProgram = mRenderPrograms.valueAt(i);
                    if (renderProgram != null && renderProgram.isActive()) {
                        fullSyncIdle = fullSyncIdle & ((renderProgram.isRenderBusy()) ? 1 : 0);
                    }
                }

                if (fullSyncIdle != 0 && isMsgIdle()) {
                    mCondMutex4Display.condVarWait();
                }
                mCondMutex4Display.condUnlock();
            }
            // When nothing blocks, this 1 ms sleep limits how fast the loop spins.
            try {
                sleep(1);
            } catch (InterruptedException e) {
                currentThread().interrupt();
            }
        }
    }

    public void startThread() {
        start();
    }
}
