/*
 * Stand-in for the app's backend (a game's server, not rebuilt): the static files its pages and
 * CDN serve. Pictures are one small plain PNG; a page is a small HTML page naming what was asked;
 * uploads (PUT, or a POST the other parts don't know) are taken and answered 200; other files
 * (animations, sounds, game packages) aren't there (404).
 */
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class Static {

    private static byte[] png;

    private Static() {
    }

    static MockResponse answer(String method, String host, String path, byte[] body) {
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        String lower = p.toLowerCase(Locale.ROOT);
        if ("PUT".equals(method) || "POST".equals(method)) {
            BackendServer.log(method + " " + host + path + ": taken (" + body.length + " bytes)");
            return new MockResponse().setHeader("Content-Type", "application/json").setBody("{}");
        }
        if (lower.matches(".*\\.(png|jpg|jpeg|webp|gif|bmp)$")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png()));
        }
        if (lower.endsWith(".json")) {
            return new MockResponse().setHeader("Content-Type", "application/json").setBody("{}");
        }
        if (lower.matches(".*\\.(svga|zip|mp3|mp4|aac|webm|lottie|ttf|apk|js|css)$")) {
            return new MockResponse().setResponseCode(404);
        }
        String title = (host == null ? "" : host) + p;
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                        + "</title></head><body><h1>" + escape(title) + "</h1></body></html>");
    }

    private static synchronized byte[] png() {
        if (png == null) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(0x9e, 0x9e, 0xb8).getRGB();
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 48; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            png = out.toByteArray();
        }
        return png;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
