// Stands in for the AppLibs native message: its fields and a 256-byte payload in NativeMemory.
package com.jaltatia.shadows;

import com.jaltatia.applibs.util.TPMessage;
import com.jaltatia.applibs.util.TPMessageJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(TPMessageJNI.class)
public class ShadowTPMessageJNI {
    public static final int BUFFER_SIZE = 256;

    public static class Message {
        public int id;
        public int param0;
        public int param1;
        public long paramL;
        public int seqNum;
        public int dataLength;
        public final long buffer = NativeMemory.alloc(BUFFER_SIZE);

        public void copyFrom(Message msg) {
            id = msg.id;
            param0 = msg.param0;
            param1 = msg.param1;
            paramL = msg.paramL;
            seqNum = msg.seqNum;
            dataLength = msg.dataLength;
            NativeMemory.copy(buffer, msg.buffer, BUFFER_SIZE);
        }

        public void free() {
            NativeMemory.free(buffer);
        }
    }

    @RealObject
    private TPMessageJNI real;

    private Message msg() {
        return NativeMemory.get(real.getJniPointer());
    }

    @Implementation
    protected long nativeConstruct() {
        return NativeMemory.register(new Message());
    }

    @Implementation
    protected TPMessage nativeCopyFrom(long p) {
        msg().copyFrom(NativeMemory.<Message>get(p));
        return real;
    }

    @Implementation
    protected void nativeFinalize() {
        Message msg = NativeMemory.release(real.getJniPointer());
        if (msg != null) {
            msg.free();
        }
    }

    @Implementation
    protected long nativeGetBufferPointer() {
        return msg().buffer;
    }

    @Implementation
    protected int nativeGetBufferSize() {
        return BUFFER_SIZE;
    }

    @Implementation
    protected int getDataLength() {
        return msg().dataLength;
    }

    @Implementation
    protected int getID() {
        return msg().id;
    }

    @Implementation
    protected int getParam0() {
        return msg().param0;
    }

    @Implementation
    protected int getParam1() {
        return msg().param1;
    }

    @Implementation
    protected long getParamL() {
        return msg().paramL;
    }

    @Implementation
    protected int getSeqNum() {
        return msg().seqNum;
    }

    @Implementation
    protected TPMessage setDataLength(int i) {
        msg().dataLength = i;
        return real;
    }

    @Implementation
    protected TPMessage setID(int i) {
        msg().id = i;
        return real;
    }

    @Implementation
    protected TPMessage setParam0(int i) {
        msg().param0 = i;
        return real;
    }

    @Implementation
    protected TPMessage setParam1(int i) {
        msg().param1 = i;
        return real;
    }

    @Implementation
    protected TPMessage setParamL(long j) {
        msg().paramL = j;
        return real;
    }

    @Implementation
    protected TPMessage setSeqNum(int i) {
        msg().seqNum = i;
        return real;
    }
}
