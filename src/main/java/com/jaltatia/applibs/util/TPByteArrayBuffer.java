/*
 * Implements TPByteArray over a java.nio ByteBuffer that is heap-allocated, wraps a caller's
 * array, or comes from AppLibs for a native pointer and size. Reads and writes share one position,
 * so a caller writes, calls convertToReadBuffer to set the limit at the written end and the
 * position to zero, then reads values back in the same order. Multi-byte values use the buffer's
 * byte order, which is big-endian for allocated and wrapped buffers unless changed elsewhere.
 */
package com.jaltatia.applibs.util;

import com.jaltatia.applibs.AppLibs;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class TPByteArrayBuffer implements TPByteArray {
    private final ByteBuffer mBuffer;

    public TPByteArrayBuffer(int size) {
        mBuffer = ByteBuffer.allocate(size);
    }

    public TPByteArrayBuffer(long jniByteArrayPointer, int byteArraySize) {
        mBuffer = AppLibs.allocByteBuffer(jniByteArrayPointer, byteArraySize);
    }

    public TPByteArrayBuffer(byte[] data) {
        this.mBuffer = ByteBuffer.wrap(data);
    }

    // Length up to and including the terminating zero byte, or -1 if none; the position is restored
    private static int strlen(ByteBuffer bb) {
        int pos = bb.position();
        int len = -1;

        while (bb.hasRemaining()) {
            if (0 == bb.get()) {
                // Example: bytes 'a', 'b', 0 starting at position 5 leave the position at 8 after
                // the zero is read, so len is 3, counting the terminator.
                len = bb.position() - pos;
                break;
            }
        }

        ((Buffer) bb).position(pos);
        return len;
    }

    /**
     * A negative len moves the position back; a result past the limit or below zero makes
     * Buffer.position throw IllegalArgumentException.
     */
    @Override
    public void advance(int len) {
        ((Buffer) mBuffer).position(mBuffer.position() + len);
    }

    @Override
    public void convertToReadBuffer() {
        ((Buffer) mBuffer).flip();
    }

    @Deprecated
    @Override
    public long curBufferPos() {
        return 0;
    }

    @Override
    public int curPos() {
        return mBuffer.position();
    }

    /**
     * Unlike a flip, this keeps the current limit and only returns the position to zero, so the
     * same span can be read again.
     */
    @Override
    public void flush() {
        ((Buffer) mBuffer).rewind();
    }

    @Override
    public byte getByte() {
        return mBuffer.get();
    }

    public ByteBuffer getByteBuffer() {
        return mBuffer;
    }

    /**
     * Narrowing the limit to position + len makes put copy exactly len bytes and advance both
     * buffers; the old limit is then restored. Too large a len makes limit() throw, and too little
     * room in outBuf makes put throw BufferOverflowException.
     */
    @Override
    public ByteBuffer getBytes(ByteBuffer outBuf, int len) {
        int oldLimit = mBuffer.limit();
        ((Buffer) mBuffer).limit(mBuffer.position() + len);
        outBuf.put(mBuffer);
        ((Buffer) mBuffer).limit(oldLimit);
        return outBuf;
    }

    @Override
    public double getDouble() {
        return mBuffer.getDouble();
    }

    @Override
    public int getInt() {
        return mBuffer.getInt();
    }

    @Override
    public long getLong() {
        return mBuffer.getLong();
    }

    @Override
    public String getString() {
        int len = strlen(mBuffer);

        // With no zero byte before the limit, null is returned and the position stays where it
        // was.
        if (0 > len) {
            return null;
        }

        // All len bytes are consumed to step past the terminator, but the String is built from len
        // - 1 bytes in the platform default charset; for "abc" plus a zero, len is 4 and the
        // result is "abc".
        byte[] stringBuffer = new byte[len];
        mBuffer.get(stringBuffer);
        return new String(stringBuffer, 0, len - 1);
    }

    @Override
    public int length() {
        return mBuffer.remaining();
    }

    @Override
    public int putByte(byte b) {
        mBuffer.put(b);
        return Byte.BYTES;
    }

    @Override
    public int putBytes(ByteBuffer bytes) {
        int dataLen = bytes.remaining();
        mBuffer.put(bytes);
        return dataLen;
    }

    @Override
    public int putDouble(double value) {
        mBuffer.putDouble(value);
        return Double.BYTES;
    }

    @Override
    public int putInt(int value) {
        mBuffer.putInt(value);
        return Integer.BYTES;
    }

    @Override
    public int putLong(long value) {
        mBuffer.putLong(value);
        return Long.BYTES;
    }

    /**
     * Bytes use the platform default charset and no terminator is added; the returned count can
     * exceed string.length() for non-ASCII text.
     */
    @Override
    public int putString(String string) {
        byte[] bytes = string.getBytes();
        mBuffer.put(bytes);
        return bytes.length;
    }

    @Override
    public void seek(int pos) {
        ((Buffer) mBuffer).position(pos);
    }

    @Override
    public int size() {
        return mBuffer.capacity();
    }

    /**
     * Measured against capacity rather than the limit, so after convertToReadBuffer this can
     * exceed what length() reports.
     */
    @Override
    public int spaceAvailable() {
        return mBuffer.capacity() - mBuffer.position();
    }
}
