/*
 * Turns text into a square QR bitmap: ZXing encodes it into a BitMatrix, which is copied pixel by
 * pixel into an ARGB bitmap. Empty input, a size of zero or less and encoder errors all give null,
 * the last after a log line, so callers must check for null.
 */
package net.torbevan.app2.tools;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code bitmaps built with ZXing.
 */
public class BarCodeGenerator {
    /** A size x size black-on-white QR code of text, or null when it cannot be encoded. */
    public static Bitmap GenerateQRCode(String text, int size) {
        if (text == null || text.isEmpty() || size <= 0)
            return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // The matrix is larger than size when size is below the code's minimum, so its own
            // dimensions are used.
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            // Row-major order matches setPixels with stride w: with w = 200, module (3, 2) lands
            // at index 403.
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++)
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            LogUtil.e("GenerateQRCode", "" + e.getMessage());
            return null;
        }
    }
}
