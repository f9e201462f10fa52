/*
 * Builds a multipart/form-data request body. Callers fill a RequestParams with text fields, file
 * streams and headers, then pass it to the constructor. Each instance draws a random boundary that
 * both getBodyContentType and buildBody use, and encodeBody produces the bytes. All text fields
 * come before all file parts, and each group keeps the order its items were put in.
 */
package com.dallevex.sdk.upload;

import com.dallevex.mtp.http.HttpFunction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data POST: text fields and file parts, with extra request headers. The body is
 * built from the RequestParams when the request is sent.
 */
public abstract class BoundaryFunction extends HttpFunction<Object> {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String CRLF = "\r\n";

    /**
     * The fields, file parts and headers of one multipart request, in the order they were put.
     */
    public static class RequestParams {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, FilePart> files = new LinkedHashMap<>();
        Map<String, String> headers = new HashMap<>();

        public void put(String key, String value) {
            if (key != null) {
                // A repeated key replaces the value but keeps its first position in the
                // LinkedHashMap; a null key is dropped, and a null value is sent as empty.
                fields.put(key, value == null ? "" : value);
            }
        }

        public void put(String key, InputStream stream, String fileName, String contentType) {
            // A part without a key or a stream is dropped with no error.
            if (key != null && stream != null) {
                files.put(key, new FilePart(stream, fileName, contentType));
            }
        }

        public void setHeaders(Map<String, String> headers) {
            // The map given is stored as is, so later changes to it show in the request headers.
            this.headers = headers == null ? new HashMap<String, String>() : headers;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }
    }

    static class FilePart {
        final InputStream stream;
        final String fileName;
        final String contentType;

        FilePart(InputStream stream, String fileName, String contentType) {
            this.stream = stream;
            this.fileName = fileName == null ? "file" : fileName;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
        }
    }

    private final RequestParams mRequestParams;
    /**
     * New for each instance: "----HYBoundary" followed by the UUID's 32 hex digits, with its
     * dashes removed.
     */
    private final String mBoundary = "----HYBoundary" + UUID.randomUUID().toString().replace("-", "");

    public BoundaryFunction(RequestParams requestParams) {
        mRequestParams = requestParams == null ? new RequestParams() : requestParams;
    }

    public String getBoundary() {
        return mBoundary;
    }

    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    public Map<String, String> getHeaders() {
        return mRequestParams.getHeaders();
    }

    protected byte[] encodeBody() {
        try {
            return buildBody();
        } catch (IOException e) {
            // A failed read of a file stream gives an empty body instead of an exception.
            return new byte[0];
        }
    }

    /**
     * Each part is "--boundary", its headers, a blank line and its data; the body ends with
     * "--boundary--".
     */
    byte[] buildBody() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> e : mRequestParams.fields.entrySet()) {
            write(out, "--" + mBoundary + CRLF);
            write(out, "Content-Disposition: form-data; name=\"" + e.getKey() + "\"" + CRLF + CRLF);
            // A field "a" with value "1" gives --B, CRLF, Content-Disposition: form-data;
            // name="a", CRLF, CRLF, 1, CRLF, where B is the boundary.
            write(out, e.getValue() + CRLF);
        }
        for (Map.Entry<String, FilePart> e : mRequestParams.files.entrySet()) {
            FilePart part = e.getValue();
            write(out, "--" + mBoundary + CRLF);
            write(out, "Content-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + part.fileName + "\"" + CRLF);
            write(out, "Content-Type: " + part.contentType + CRLF + CRLF);
            byte[] buf = new byte[8192];
            int n;
            // Copies the stream until read returns 0 or -1; the stream is left read to its end and
            // is not closed here.
            while ((n = part.stream.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            write(out, CRLF);
        }
        // The closing delimiter carries an extra "--" after the boundary.
        write(out, "--" + mBoundary + "--" + CRLF);
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(UTF8);
        out.write(b, 0, b.length);
    }
}
