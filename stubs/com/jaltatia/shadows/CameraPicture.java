// Stands in for a camera's video picture: the frame a snapshot saves and a recording stores, a
// JPEG of a plain test pattern in the device's own colour, and an MP4 file of such frames.
package com.jaltatia.shadows;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class CameraPicture {
    public static final int WIDTH = 320;
    public static final int HEIGHT = 180;

    private CameraPicture() {
    }

    /**
     * A frame of the device: its colour (from its id) with a dark band across the middle.
     */
    public static byte[] jpeg(String deviceId) throws IOException {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x404040 | (deviceId.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, HEIGHT / 3, WIDTH, HEIGHT / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    public static void writeJpeg(String deviceId, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(deviceId));
        }
    }

    /**
     * An MP4 file of one JPEG frame per second (a Motion JPEG video track).
     */
    public static void writeMp4(String deviceId, File file, int seconds) throws IOException {
        byte[] frame = jpeg(deviceId);
        int frames = Math.max(1, seconds);
        int duration = frames * 1000;
        byte[] ftyp = box("ftyp", ascii("isom"), u32(512), ascii("isom"), ascii("mp41"));
        ByteArrayOutputStream samples = new ByteArrayOutputStream();
        ByteArrayOutputStream sizes = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            samples.write(frame);
            sizes.write(u32(frame.length));
        }
        byte[] mdat = box("mdat", samples.toByteArray());
        byte[] matrix = concat(u32(0x10000), u32(0), u32(0), u32(0), u32(0x10000), u32(0), u32(0), u32(0), u32(0x40000000));
        byte[] mvhd = box("mvhd", u32(0), u32(0), u32(0), u32(1000), u32(duration), u32(0x10000), u16(0x100),
                new byte[10], matrix, new byte[24], u32(2));
        byte[] tkhd = box("tkhd", u32(3), u32(0), u32(0), u32(1), u32(0), u32(duration), new byte[8],
                u16(0), u16(0), u16(0), u16(0), matrix, u32(WIDTH << 16), u32(HEIGHT << 16));
        byte[] mdhd = box("mdhd", u32(0), u32(0), u32(0), u32(1000), u32(duration), u16(0x55C4), u16(0));
        byte[] hdlr = box("hdlr", u32(0), u32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0"));
        byte[] vmhd = box("vmhd", u32(1), new byte[8]);
        byte[] dinf = box("dinf", box("dref", u32(0), u32(1), box("url ", u32(1))));
        byte[] jpegEntry = box("jpeg", new byte[6], u16(1), new byte[16], u16(WIDTH), u16(HEIGHT),
                u32(0x480000), u32(0x480000), u32(0), u16(1), new byte[32], u16(24), u16(0xFFFF));
        byte[] stbl = box("stbl",
                box("stsd", u32(0), u32(1), jpegEntry),
                box("stts", u32(0), u32(1), u32(frames), u32(1000)),
                box("stsc", u32(0), u32(1), u32(1), u32(frames), u32(1)),
                box("stsz", u32(0), u32(0), u32(frames), sizes.toByteArray()),
                // The samples start right after the mdat header that follows ftyp.
                box("stco", u32(0), u32(1), u32(ftyp.length + 8)));
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", vmhd, dinf, stbl))));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ftyp);
            out.write(mdat);
            out.write(moov);
        }
    }

    private static byte[] box(String type, byte[]... parts) throws IOException {
        byte[] body = concat(parts);
        return concat(u32(body.length + 8), ascii(type), body);
    }

    private static byte[] concat(byte[]... parts) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part);
        }
        return out.toByteArray();
    }

    private static byte[] u32(int value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeInt(value);
        return bytes.toByteArray();
    }

    private static byte[] u16(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
