/*
 * Checks that TPByteArrayBuffer reads values back in the order they were written, and that reading
 * a string needs a zero byte after the text.
 */
package com.jaltatia.applibs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TPByteArrayBufferTest {

    @Test
    public void valuesAndZeroTerminatedStringsReadBackInWriteOrder() {
        TPByteArrayBuffer buffer = new TPByteArrayBuffer(64);
        buffer.putInt(3);
        buffer.putString("/sdcard/TPOpenSDK/1.jpg");
        // This zero byte ends the string: getString stops at it and moves past it, so the next
        // read lines up with the int.
        buffer.putByte((byte) 0);
        buffer.putInt(1);
        buffer.putLong(-5L);
        buffer.convertToReadBuffer();

        assertEquals(3, buffer.getInt());
        assertEquals("/sdcard/TPOpenSDK/1.jpg", buffer.getString());
        assertEquals(1, buffer.getInt());
        assertEquals(-5L, buffer.getLong());
    }

    @Test
    public void aStringWithoutItsZeroIsNotReadAndKeepsThePosition() {
        TPByteArrayBuffer buffer = new TPByteArrayBuffer("abc".getBytes());
        assertNull(buffer.getString());
        assertEquals(0, buffer.curPos());
    }
}
