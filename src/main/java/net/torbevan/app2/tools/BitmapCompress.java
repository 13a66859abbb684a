package net.torbevan.app2.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.FileOutputStream;

/**
 * Bitmap helpers: scaled-down file decoding, resizing, round/rounded-corner crops and JPEG output.
 * Every method returns null for a null bitmap.
 */
public class BitmapCompress {
    /**
     * Decoding keeps at least 800 on the long side and 480 on the short side, whatever the
     * orientation.
     */
    private static final int DECODE_LONG_SIDE = 800;
    private static final int DECODE_SHORT_SIDE = 480;

    /** Decodes a file, subsampled by powers of two while it stays at least 800x480; null if unreadable. */
    public static Bitmap getimage(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // The bounds are not positive when the file is missing or is not a decodable image.
        if (opts.outWidth <= 0 || opts.outHeight <= 0)
            return null;
        int longSide = Math.max(opts.outWidth, opts.outHeight);
        int shortSide = Math.min(opts.outWidth, opts.outHeight);
        int sample = 1;
        // Each doubling must leave both sides at or above the floor. A 4000x3000 file gives
        // 2000x1500, then 1000x750; 500x375 would be too small, so sample is 4.
        while (longSide / (sample * 2) >= DECODE_LONG_SIDE && shortSide / (sample * 2) >= DECODE_SHORT_SIDE)
            sample *= 2;
        // The second pass decodes pixels, with inSampleSize already set from the bounds pass.
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    /** Scales down to fit within w x h, keeping the aspect ratio; smaller bitmaps are returned as is. */
    public static Bitmap compressImage(Bitmap bitmap, int w, int h) {
        if (bitmap == null)
            return null;
        // The smaller ratio makes both sides fit: 1000x500 into 400x400 gives 0.4, so 400x200.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        // The same object comes back, not a copy, so a caller must not recycle it as if it were
        // new.
        if (scale >= 1f)
            return bitmap;
        return Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Corners rounded with a radius of half the shorter side (a circle for a square picture). */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Radius is half the shorter side: 200x100 gives 50, a pill shape.
        float radius = Math.min(w, h) / 2f;
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // SRC_IN keeps the bitmap only where the shape was drawn, so the shape must be drawn
        // first; the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /** Centre square of the bitmap cut to a circle. */
    public static Bitmap getRoundBitmap(Bitmap bitmap) {
        return roundBitmap(bitmap, 0);
    }

    /** Like getRoundBitmap, with a white ring drawn around the circle. */
    public static Bitmap getRoundBitmapWithBorder(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        // The ring is 1/25 of the shorter side, at least 2: 500 px gives 20, 30 px gives 2.
        return roundBitmap(bitmap, Math.max(2, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 25));
    }

    private static Bitmap roundBitmap(Bitmap bitmap, int border) {
        if (bitmap == null)
            return null;
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Offsets centre the square: 300x200 gives size 200, left 50, top 0.
        int left = (bitmap.getWidth() - size) / 2, top = (bitmap.getHeight() - size) / 2;
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size),
                new Rect(0, 0, size, size), paint);
        if (border > 0) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setColor(Color.WHITE);
            ring.setStrokeWidth(border);
            // A stroke is centred on its path, so the radius is cut by half the stroke to keep the
            // ring inside the bitmap.
            canvas.drawCircle(r, r, r - border / 2f, ring);
        }
        return output;
    }

    /** Writes the bitmap as a JPEG to path; returns 1 on success, 0 on failure. */
    public static int CpsBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null)
            return 0;
        // The stream is closed on success and on failure alike.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // JPEG has no alpha, so transparent areas such as round crops come out opaque.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out) ? 1 : 0;
        } catch (Exception e) {
            LogUtil.e("CpsBitmap", "" + e.getMessage());
            return 0;
        }
    }
}
