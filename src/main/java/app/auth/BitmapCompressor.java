/*
 * Shrinks a bitmap until its full-quality JPEG encoding fits in 65536 bytes, then returns the
 * bitmap decoded from those final bytes. It encodes once to measure the size, scales both sides by
 * one estimated factor, and then keeps scaling by 0.9 until the encoding is small enough.
 */
package app.auth;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapCompressor {
    // 接收Bitmap，返回压缩后的Bitmap
    public static Bitmap compressBitmap(Bitmap srcBitmap) {
        // 创建一个ByteArrayOutputStream实例
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // 将Bitmap压缩为JPEG格式，并存储到ByteArrayOutputStream中
        srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        // 获取流中数据和压缩后的文件大小
        byte[] bitmapBytes = stream.toByteArray();
        long fileSize = bitmapBytes.length;

        // 计算压缩比例
        float compressRatio = (float) Math.sqrt(32 * 1024.0f / fileSize);

        // 创建缩放矩阵
        Matrix matrix = new Matrix();
        matrix.setScale(compressRatio, compressRatio);

        // 使用矩阵对Bitmap进行缩放
        Bitmap scaledBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);

        // 压缩缩放后的Bitmap
        stream.reset();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        // 循环检查压缩后的文件大小，如果超过65536，则再次缩小图像
        while (stream.toByteArray().length > 65536) {
            // 减小压缩比例
            matrix.setScale(0.9f, 0.9f);
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);

            // 重新压缩Bitmap
            stream.reset();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }

        // 将压缩后的数据写入字节数组，并解码为Bitmap
        byte[] compressedBytes = stream.toByteArray();
        return BitmapFactory.decodeStream(new ByteArrayInputStream(compressedBytes), null, null);
    }


}
