package net.torbevan.app2.volleys;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache for Volley's ImageLoader: an LRU of bitmaps using an eighth of the app's memory
 * class (in MB), counted in bytes.
 */
public class BitmapCache implements ImageLoader.ImageCache {
    private final LruCache<String, Bitmap> mCache;

    public BitmapCache(int memoryClassMB) {
        // 64 MB gives 8 MiB. A memory class below 1 is taken as 1, so the cache always has some
        // room.
        int maxBytes = Math.max(1, memoryClassMB) * 1024 * 1024 / 8;
        mCache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counted in bytes to match maxBytes; a bitmap larger than the whole cache is
                // evicted at once.
                return value.getByteCount();
            }
        };
    }

    /**
     * The key ImageLoader uses for url when no size limit is given (get(url, listener) and
     * isCached(url, 0, 0)); null for a null url.
     */
    public static String getCacheKey(String url) {
        if (url == null)
            return null;
        // The S part is the ordinal of the scale type ImageLoader uses when none is given; any
        // other form misses ImageLoader's lookups.
        return "#W0#H0#S" + ImageView.ScaleType.CENTER_INSIDE.ordinal() + url;
    }

    @Override
    public Bitmap getBitmap(String key) {
        return key == null ? null : mCache.get(key);
    }

    /** A null key or bitmap is ignored. */
    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null)
            mCache.put(key, bitmap);
    }
}
