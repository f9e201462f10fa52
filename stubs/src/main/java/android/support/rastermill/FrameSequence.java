/*
 * Stand-in for AOSP's FrameSequence (native, not served by the registry): an animated image read
 * from a stream. It reads the WebP container itself (canvas size, alpha, loop count and each
 * ANMF frame with its offset, duration, blending and disposal) and leaves the pixels of each frame
 * to the platform's BitmapFactory; any other image BitmapFactory can decode is one frame. What it
 * can't decode it reports by throwing IllegalArgumentException.
 */
package android.support.rastermill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FrameSequence {
    /** One frame: where it goes on the canvas, how long it shows and its own image bytes. */
    static final class Frame {
        final int x;
        final int y;
        final int width;
        final int height;
        final int durationMs;
        final boolean blend;
        final boolean disposeToBackground;
        final byte[] image;

        Frame(int x, int y, int width, int height, int durationMs, boolean blend,
              boolean disposeToBackground, byte[] image) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.durationMs = durationMs;
            this.blend = blend;
            this.disposeToBackground = disposeToBackground;
            this.image = image;
        }

        Bitmap decode() {
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            if (bitmap == null) {
                throw new IllegalArgumentException("frame can't be decoded");
            }
            return bitmap;
        }
    }

    private final int width;
    private final int height;
    private final boolean opaque;
    private final int defaultLoopCount;
    private final List<Frame> frames;

    private FrameSequence(int width, int height, boolean opaque, int defaultLoopCount, List<Frame> frames) {
        this.width = width;
        this.height = height;
        this.opaque = opaque;
        this.defaultLoopCount = defaultLoopCount;
        this.frames = frames;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isOpaque() {
        return opaque;
    }

    public int getFrameCount() {
        return frames.size();
    }

    /** How often the image asks to be played, 0 for forever. */
    public int getDefaultLoopCount() {
        return defaultLoopCount;
    }

    Frame getFrame(int index) {
        return frames.get(index);
    }

    public static FrameSequence decodeStream(InputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("stream is null");
        }
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = stream.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            throw new IllegalArgumentException("stream can't be read", e);
        }
        return decodeByteArray(data);
    }

    public static FrameSequence decodeByteArray(byte[] data) {
        FrameSequence webp = isWebP(data) ? decodeAnimatedWebP(data) : null;
        if (webp != null) {
            return webp;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("image can't be decoded");
        }
        List<Frame> frames = new ArrayList<>();
        // Any image that isn't an animated WebP comes out as a single frame lasting 0 ms that
        // plays once, and that includes an animated GIF. AOSP's FrameSequence decodes each frame
        // of an animated GIF natively.
        frames.add(new Frame(0, 0, options.outWidth, options.outHeight, 0, false, false, data));
        return new FrameSequence(options.outWidth, options.outHeight, false, 1, frames);
    }

    private static boolean isWebP(byte[] d) {
        return d.length >= 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F'
                && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P';
    }

    private static int u24(byte[] d, int p) {
        return (d[p] & 0xff) | (d[p + 1] & 0xff) << 8 | (d[p + 2] & 0xff) << 16;
    }

    private static int u32(byte[] d, int p) {
        return u24(d, p) | (d[p + 3] & 0xff) << 24;
    }

    private static boolean tag(byte[] d, int p, String fourCc) {
        for (int i = 0; i < 4; i++) {
            if (d[p + i] != fourCc.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /** The frames of an animated WebP, or null for a still one (BitmapFactory reads those whole). */
    private static FrameSequence decodeAnimatedWebP(byte[] d) {
        int end = Math.min(d.length, 8 + u32(d, 4));
        int canvasWidth = 0;
        int canvasHeight = 0;
        boolean alpha = false;
        boolean animated = false;
        int loopCount = 0;
        List<Frame> frames = new ArrayList<>();
        int p = 12;
        while (p + 8 <= end) {
            int size = u32(d, p + 4);
            int payload = p + 8;
            if (size < 0 || payload + size > end) {
                throw new IllegalArgumentException("truncated WebP");
            }
            if (tag(d, p, "VP8X") && size >= 10) {
                alpha = (d[payload] & 0x10) != 0;
                animated = (d[payload] & 0x02) != 0;
                canvasWidth = u24(d, payload + 4) + 1;
                canvasHeight = u24(d, payload + 7) + 1;
            } else if (tag(d, p, "ANIM") && size >= 6) {
                loopCount = (d[payload + 4] & 0xff) | (d[payload + 5] & 0xff) << 8;
            } else if (tag(d, p, "ANMF") && size >= 16) {
                int flags = d[payload + 15];
                frames.add(new Frame(u24(d, payload) * 2, u24(d, payload + 3) * 2,
                        u24(d, payload + 6) + 1, u24(d, payload + 9) + 1, u24(d, payload + 12),
                        (flags & 0x02) == 0, (flags & 0x01) != 0,
                        stillWebP(d, payload + 16, payload + size, u24(d, payload + 6) + 1, u24(d, payload + 9) + 1)));
            }
            p = payload + size + (size & 1);
        }
        if (!animated) {
            return null;
        }
        if (frames.isEmpty() || canvasWidth <= 0 || canvasHeight <= 0) {
            throw new IllegalArgumentException("animated WebP without frames");
        }
        return new FrameSequence(canvasWidth, canvasHeight, !alpha, loopCount, frames);
    }

    /** A still WebP file holding one frame's image chunks (ALPH and VP8, or VP8L). */
    private static byte[] stillWebP(byte[] d, int from, int to, int width, int height) {
        boolean hasAlpha = false;
        for (int p = from; p + 8 <= to; ) {
            int size = u32(d, p + 4);
            if (tag(d, p, "ALPH") || tag(d, p, "VP8L")) {
                hasAlpha = true;
            }
            p += 8 + size + (size & 1);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int bodySize = 4 + 18 + (to - from);
        writeTag(out, "RIFF");
        writeLe(out, bodySize, 4);
        writeTag(out, "WEBP");
        writeTag(out, "VP8X");
        writeLe(out, 10, 4);
        out.write(hasAlpha ? 0x10 : 0);
        writeLe(out, 0, 3);
        writeLe(out, width - 1, 3);
        writeLe(out, height - 1, 3);
        out.write(d, from, to - from);
        return out.toByteArray();
    }

    private static void writeTag(ByteArrayOutputStream out, String fourCc) {
        for (int i = 0; i < 4; i++) {
            out.write(fourCc.charAt(i));
        }
    }

    private static void writeLe(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >>> (8 * i)) & 0xff);
        }
    }
}
