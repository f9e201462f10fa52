/*
 * Base type for writers that copy an InputStream into a file. The constructors ignore their
 * argument, so each subclass opens its own file.
 */
package com.dallevex.niko.livingroom.manager.gift.download;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

abstract class NikoOutputStream implements Closeable {
    public NikoOutputStream(String filePath) throws Exception {
    }

    public NikoOutputStream(File file) throws Exception {

    }

    public abstract void writeStream(InputStream byteStream) throws Exception;

    @Override
    public abstract void close() throws IOException;
}
