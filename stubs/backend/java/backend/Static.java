/*
 * Stand-in for the app's backend (a game's server, not rebuilt): the static files its pages and
 * CDN serve. What was uploaded (PUT) is served back at its path; each game's package is a small
 * zip made at start (its md5 and size go into the game's record); other pictures are one small
 * plain PNG; a config file is the data file's "files" entry at its path (JSON); a page is a
 * small HTML page naming what was asked; a POST nobody else knows and other files (.json files
 * the data file hasn't, animations, sounds) aren't there (404).
 */
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class Static {

    private static final int MAX_FILES = 200;
    private static byte[] png;

    /** path -> {content type, bytes}: uploads and game packages. */
    private final Data data;
    private final Map<String, Object[]> files = java.util.Collections.synchronizedMap(new LinkedHashMap<String, Object[]>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Object[]> eldest) {
            return size() > MAX_FILES;
        }
    });

    Static(Data data) {
        this.data = data;
        for (Map<String, Object> g : data.records(Data.GAMES)) {
            String url = Data.str(g.get("downloadUrl"));
            int s = url.indexOf("://");
            if (s < 0) {
                continue;
            }
            int slash = url.indexOf('/', s + 3);
            byte[] zip = gamePackage(g);
            files.put(slash < 0 ? "/" : url.substring(slash), new Object[]{"application/zip", zip});
            g.put("gameMd5", md5(zip));
            g.put("gameSize", (double) zip.length);
        }
    }

    synchronized MockResponse answer(String method, String host, String path, byte[] body, String type) {
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        String lower = p.toLowerCase(Locale.ROOT);
        if ("PUT".equals(method)) {
            files.put(p, new Object[]{type == null ? "application/octet-stream" : type, body});
            BackendServer.log("PUT " + host + p + ": kept (" + body.length + " bytes)");
            return new MockResponse().setResponseCode(200);
        }
        Object[] file = files.get(p);
        if ("GET".equals(method) && file != null) {
            return new MockResponse().setHeader("Content-Type", file[0]).setBody(new Buffer().write((byte[]) file[1]));
        }
        if ("HEAD".equals(method) && file != null) {
            // the headers of the GET, no body (a download asks for the length first)
            return new MockResponse().setHeader("Content-Type", file[0]).setHeader("Content-Length", ((byte[]) file[1]).length);
        }
        if ("POST".equals(method)) {
            BackendServer.log(method + " " + host + path + ": no such call (" + body.length + " bytes), 404");
            return new MockResponse().setResponseCode(404);
        }
        Object config;
        synchronized (data) {
            Object all = data.setting("files");
            config = all instanceof Map ? ((Map<?, ?>) all).get(p) : null;
        }
        if ("GET".equals(method) && config != null) {
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(new com.google.gson.Gson().toJson(config));
        }
        if (lower.matches(".*\\.(png|jpg|jpeg|webp|gif|bmp)$")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png()));
        }
        if (lower.matches(".*\\.(json|svga|zip|mp3|mp4|aac|webm|lottie|ttf|apk|js|css)$")) {
            return new MockResponse().setResponseCode(404);
        }
        String title = (host == null ? "" : host) + p;
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                        + "</title></head><body><h1>" + escape(title) + "</h1></body></html>");
    }

    /** Whether what was uploaded (PUT) at the path is a picture. */
    boolean keptPicture(String path) {
        Object[] file = files.get(path);
        try {
            return file != null && ImageIO.read(new java.io.ByteArrayInputStream((byte[]) file[1])) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** A game's package: its description and an entry script for the game engine stand-in. */
    private static byte[] gamePackage(Map<String, Object> game) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("game.json"));
            zip.write(("{\"gameId\":" + Data.str(game.get("gameId")) + ",\"name\":\"" + Data.str(game.get("ename"))
                    + "\",\"version\":\"" + Data.str(game.get("gameVerName")) + "\"}").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("main.lua"));
            zip.write(("-- " + Data.str(game.get("ename")) + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
