/*
 * Copies an InputStream into the file given at construction using Okio. writeStream opens a
 * buffered sink on the file and a source on the stream, moves the bytes through the sink's buffer
 * and flushes them to the file. close then releases the sink, buffer and source, so writeStream
 * has to run first for close to have anything to release.
 */
package com.dallevex.niko.livingroom.manager.gift.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class NikoResourceOkioOutputStream extends NikoOutputStream {
    private File file;

    public NikoResourceOkioOutputStream(File file) throws Exception {
        super(file);
        this.file = file;
    }

    public NikoResourceOkioOutputStream(String path) throws Exception {
        super(path);
        file = new File(path);
    }

    private final int bufferSize = 8*1024;
    private BufferedSink sink;
    private Buffer buffer;
    private Source source;
    @Override
    public void writeStream(InputStream inputStream) throws Exception {
        // The sink and source opened here stay open after writeStream returns; only close releases
        // them.
        sink = Okio.buffer(Okio.sink(file));
        buffer = sink.buffer();
        source = Okio.source(inputStream);
        buffer.writeAll(source);
        while (source.read(buffer, bufferSize) != -1) {
            sink.emit();
        }
        sink.flush();
    }

    @Override
    public void close() throws IOException {
        if (sink != null) {
            sink.close();
        }
        if (buffer != null) {
            buffer.close();
        }
        if (source != null) {
            source.close();
        }
    }
}
