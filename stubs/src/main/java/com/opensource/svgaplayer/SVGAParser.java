/*
 * Stand-in for the SVGAPlayer library: loads an SVGA file from the app's assets, a URL or a stream
 * on a background thread and reports the outcome on the main thread through ParseCompletion.
 * It reads the movie header of both file kinds (the zlib-deflated protobuf of SVGA 2 and the zip
 * with movie.binary or movie.spec of SVGA 1): a file that holds no movie with a size is an error.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    private static final String TAG = "SVGAParser";
    /**
     * One daemon thread runs every load in turn, so a second load waits for the first to end; the
     * SVGAPlayer library runs its loads on a thread pool, where they can overlap.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "SVGAParser");
        t.setDaemon(true);
        return t;
    });

    /** The outcome of a load. */
    public interface ParseCompletion {
        default void onComplete(SVGAVideoEntity videoItem) {
        }

        default void onError() {
        }
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void parse(String assetName, ParseCompletion callback) {
        decodeFromAssets(assetName, callback);
    }

    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback);
    }

    /** Loads the named file from the app's assets. */
    public void decodeFromAssets(final String assetName, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = context.getAssets().open(assetName)) {
                deliver(decode(readAll(in)), callback);
            } catch (IOException | RuntimeException e) {
                fail(assetName, e, callback);
            }
        });
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        // Each call downloads the file again; the library keeps downloaded files in its cache and
        // decodes later loads of the same URL from there.
        EXECUTOR.execute(() -> {
            try {
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout(20_000);
                connection.setReadTimeout(20_000);
                if (connection instanceof HttpURLConnection
                        && ((HttpURLConnection) connection).getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    deliver(decode(readAll(in)), callback);
                }
            } catch (IOException | RuntimeException e) {
                fail(String.valueOf(url), e, callback);
            }
        });
    }

    /**
     * Here cacheKey only names the source in the warning that fail logs; the library also uses it
     * as the key under which it caches the decoded file, and this stub keeps no cache.
     */
    public void decodeFromInputStream(final InputStream inputStream, final String cacheKey,
                                      final ParseCompletion callback, final boolean closeInputStream) {
        EXECUTOR.execute(() -> {
            try {
                deliver(decode(readAll(inputStream)), callback);
            } catch (IOException | RuntimeException e) {
                fail(cacheKey, e, callback);
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                        // nothing more to read
                    }
                }
            }
        });
    }

    private void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onComplete(entity));
        }
    }

    private void fail(String source, Exception e, final ParseCompletion callback) {
        Log.w(TAG, "load " + source + " failed: " + e);
        if (callback != null) {
            mainHandler.post(callback::onError);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Reads the movie of an SVGA file, or throws IOException when the bytes hold none. */
    static SVGAVideoEntity decode(byte[] data) throws IOException {
        if (data.length >= 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            return decodeZip(data);
        }
        return decodeMovieEntity(inflate(data));
    }

    private static SVGAVideoEntity decodeZip(byte[] data) throws IOException {
        byte[] binary = null;
        byte[] spec = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (name.endsWith("movie.binary")) {
                    binary = readAll(zip);
                } else if (name.endsWith("movie.spec")) {
                    spec = readAll(zip);
                }
            }
        }
        if (binary != null) {
            return decodeMovieEntity(binary);
        }
        if (spec != null) {
            return decodeSpec(new String(spec, StandardCharsets.UTF_8));
        }
        throw new IOException("zip holds no movie");
    }

    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException("not deflated", e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /** MovieEntity: 1 version, 2 params (1 width, 2 height, 3 fps, 4 frames), 3 images (map). */
    private static SVGAVideoEntity decodeMovieEntity(byte[] bytes) throws IOException {
        ProtoReader reader = new ProtoReader(bytes, 0, bytes.length);
        String version = "";
        float width = 0;
        float height = 0;
        int fps = 0;
        int frames = 0;
        List<String> images = new ArrayList<>();
        while (reader.hasMore()) {
            int key = (int) reader.varint();
            int field = key >>> 3;
            int type = key & 7;
            if (field == 1 && type == 2) {
                version = new String(reader.bytes(), StandardCharsets.UTF_8);
            } else if (field == 2 && type == 2) {
                ProtoReader params = reader.message();
                while (params.hasMore()) {
                    int pk = (int) params.varint();
                    int pf = pk >>> 3;
                    int pt = pk & 7;
                    if (pf == 1 && pt == 5) {
                        width = Float.intBitsToFloat(params.fixed32());
                    } else if (pf == 2 && pt == 5) {
                        height = Float.intBitsToFloat(params.fixed32());
                    } else if (pf == 3 && pt == 0) {
                        fps = (int) params.varint();
                    } else if (pf == 4 && pt == 0) {
                        frames = (int) params.varint();
                    } else {
                        params.skip(pt);
                    }
                }
            } else if (field == 3 && type == 2) {
                ProtoReader entry = reader.message();
                while (entry.hasMore()) {
                    int ek = (int) entry.varint();
                    if ((ek >>> 3) == 1 && (ek & 7) == 2) {
                        images.add(new String(entry.bytes(), StandardCharsets.UTF_8));
                    } else {
                        entry.skip(ek & 7);
                    }
                }
            } else {
                reader.skip(type);
            }
        }
        if (width <= 0 || height <= 0) {
            throw new IOException("movie has no size");
        }
        return new SVGAVideoEntity(version, width, height, fps, frames, images);
    }

    private static SVGAVideoEntity decodeSpec(String json) throws IOException {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject movie = root.getJSONObject("movie");
            JSONObject viewBox = movie.getJSONObject("viewBox");
            double width = viewBox.getDouble("width");
            double height = viewBox.getDouble("height");
            if (width <= 0 || height <= 0) {
                throw new IOException("movie has no size");
            }
            List<String> images = new ArrayList<>();
            JSONObject imageMap = root.optJSONObject("images");
            if (imageMap != null) {
                for (Iterator<String> it = imageMap.keys(); it.hasNext(); ) {
                    images.add(it.next());
                }
            }
            return new SVGAVideoEntity(root.optString("ver", "1.0"), width, height,
                    movie.optInt("fps", 20), movie.optInt("frames", 0), images);
        } catch (JSONException e) {
            throw new IOException("bad movie.spec", e);
        }
    }

    /** Reads protobuf wire data. */
    private static final class ProtoReader {
        private final byte[] buf;
        private int pos;
        private final int end;

        ProtoReader(byte[] buf, int pos, int end) {
            this.buf = buf;
            this.pos = pos;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        private int next() throws IOException {
            if (pos >= end) {
                throw new IOException("truncated movie");
            }
            return buf[pos++] & 0xff;
        }

        long varint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                int b = next();
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("bad varint");
        }

        int fixed32() throws IOException {
            return next() | next() << 8 | next() << 16 | next() << 24;
        }

        private int length() throws IOException {
            long len = varint();
            if (len < 0 || len > end - pos) {
                throw new IOException("truncated movie");
            }
            return (int) len;
        }

        byte[] bytes() throws IOException {
            int len = length();
            byte[] out = new byte[len];
            System.arraycopy(buf, pos, out, 0, len);
            pos += len;
            return out;
        }

        ProtoReader message() throws IOException {
            int len = length();
            ProtoReader reader = new ProtoReader(buf, pos, pos + len);
            pos += len;
            return reader;
        }

        void skip(int type) throws IOException {
            switch (type) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: pos += length(); break;
                case 5: pos += 4; break;
                default: throw new IOException("bad wire type " + type);
            }
            if (pos > end) {
                throw new IOException("truncated movie");
            }
        }
    }
}
