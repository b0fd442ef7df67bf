package com.jaltatia.applibs.util;

import java.nio.ByteBuffer;

/**
 * A byte buffer read and written at one shared position. The put methods return the number of
 * bytes written.
 */
public interface TPByteArray {

    void advance(int len);

    void convertToReadBuffer();

    /**
     * Address of the current position in native memory, for raw copies.
     */
    long curBufferPos();

    int curPos();

    void flush();

    byte getByte();

    ByteBuffer getBytes(ByteBuffer outBuf, int len);

    double getDouble();

    int getInt();

    long getLong();

    String getString();

    int length();

    int putByte(byte b);

    int putBytes(ByteBuffer bytes);

    int putDouble(double value);

    int putInt(int value);

    int putLong(long value);

    int putString(String string);

    void seek(int pos);

    int size();

    int spaceAvailable();
}
