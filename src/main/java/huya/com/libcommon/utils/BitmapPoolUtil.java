/*
 * Caches bitmaps by string id in three shared pools, holding each one through a SoftReference so
 * the garbage collector may reclaim it, which is why every lookup treats a cleared reference as a
 * miss. Each pool instance guards its map with its own lock. getBitmap(width, height) hands a
 * bitmap out and removes it from the pool, while the id-based lookups leave it in place, and
 * clearResource recycles whatever is still held.
 */
package huya.com.libcommon.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class BitmapPoolUtil {

    public static final int DEFAULT_POOL = 0;

    /**
     * getPool accepts indexes 0 to 2 and throws ArrayIndexOutOfBoundsException for any other
     * index.
     */
    private static BitmapPoolUtil[] sPool = new BitmapPoolUtil[]{new BitmapPoolUtil(),new BitmapPoolUtil(),new BitmapPoolUtil()};


    private Map<String,SoftReference<Bitmap>> mPool = new HashMap<>();

    /**
     * Takes the first entry in HashMap iteration order whose size matches exactly and removes it,
     * so the caller owns it. Cleared references passed on the way are dropped, and the recycled
     * state is not checked here.
     */
    public synchronized Bitmap getBitmap(int width,int height){
        Iterator<Entry<String,SoftReference<Bitmap>>> iterator = mPool.entrySet().iterator();
        while (iterator.hasNext()) {
            SoftReference<Bitmap> bitmapRef = iterator.next().getValue();
            Bitmap bitmap = bitmapRef != null ? bitmapRef.get() : null;
            if(bitmap == null){
                iterator.remove();
                continue;
            }
            if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
                iterator.remove();
                return bitmap;
            }
        }
        return null;
    }

    /**
     * Returns the pooled bitmap only when it is live, not recycled and exactly width by height;
     * otherwise it returns null, and the entry stays in the pool.
     */
    public synchronized Bitmap getBitmap(String id,int width,int height){

        SoftReference<Bitmap> bitmapRef = mPool.get(id);
        Bitmap bitmap = bitmapRef != null ? bitmapRef.get() : null;

        if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        } else {
            return null;
        }
    }
    /**
     * Finds the entry by scanning for an equal key; a cleared or recycled bitmap gives null.
     */
    public synchronized Bitmap getBitmap(String id){
        Iterator<Entry<String,SoftReference<Bitmap>>> iterator = mPool.entrySet().iterator();
        while (iterator.hasNext()){
            Entry<String,SoftReference<Bitmap>> entry = iterator.next();
            String key = entry.getKey();
            if (key.equals(id)){
                SoftReference<Bitmap> bitmapSoftReference = mPool.get(key);
                Bitmap bitmap = bitmapSoftReference.get();
                if(bitmap != null && !bitmap.isRecycled()){
                    return bitmap;
                }
                return null;
            }
        }
        return null;
    }

    public void removeBitmap(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        synchronized (this) {
            mPool.remove(id);
        }
    }

    public void enqueueBitmap(String id, Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            synchronized (this) {

                for (int i = mPool.size() - 1; i >= 0; --i) {
                    SoftReference<Bitmap> bitmapRef = mPool.get(i);
                    if(bitmapRef != null && bitmapRef.get() == null){
                        mPool.remove(i);
                    }
                }

                // When the entry already holds a live bitmap, the new one replaces it only if
                // taller: with a pooled height of 100, a new 120 replaces it and a new 80 keeps
                // the old one. Width is not compared.
                SoftReference<Bitmap> bitmapSoftReference = mPool.get(id);

                Bitmap poolBitmap = bitmapSoftReference != null ? bitmapSoftReference.get() : null;

                if (poolBitmap != null) {
                    if (bitmap.getHeight() > poolBitmap.getHeight()) {
                        mPool.put(id,new SoftReference<>(bitmap));
                    }
                } else {
                    mPool.put(id,new SoftReference<>(bitmap));
                }

                return;
            }
        }
    }
    /**
     * Unlike enqueueBitmap, this replaces any existing entry regardless of height.
     */
    public void enqueueForceUpdateBitmap(String id, Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            synchronized (this) {

                for (int i = mPool.size() - 1; i >= 0; --i) {
                    SoftReference<Bitmap> bitmapRef = mPool.get(i);
                    if(bitmapRef != null && bitmapRef.get() == null){
                        mPool.remove(i);
                    }
                }

                mPool.put(id,new SoftReference<>(bitmap));
            }
        }
    }

    public static BitmapPoolUtil getPool(int indx) {
        return sPool[indx];
    }

    /**
     * 释放本对象内的所有保存的Bitmap资源
     */
    public synchronized void clearResource() {
        // Bitmaps returned by the id lookups stay in the map, so a caller still holding one finds
        // it recycled after this loop.
        for (SoftReference<Bitmap> bitmapRef : mPool.values()) {
            Bitmap bitmap = bitmapRef != null ? bitmapRef.get() : null;
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        mPool.clear();
    }
}
