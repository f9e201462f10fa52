/*
 * Writes an InputStream into a file through NIO channels. The file is opened, and any old contents
 * truncated, in the constructor. writeStream copies the whole stream, and close releases both
 * ends.
 */
package com.dallevex.niko.livingroom.manager.gift.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

final class NikoResourceNioOutputStream extends NikoOutputStream {
    private ReadableByteChannel inputChannel;
    private FileOutputStream fileStream;
    public NikoResourceNioOutputStream(String filePath) throws Exception {
        super(filePath);
        fileStream = new FileOutputStream(filePath);
    }

    public NikoResourceNioOutputStream(File filePath) throws Exception {
        super(filePath);
        fileStream = new FileOutputStream(filePath);
    }

    @Override
    public void writeStream(InputStream byteStream) throws Exception {
        inputChannel = Channels.newChannel(byteStream);
        // Copying starts at position 0. Because the source channel blocks, the transfer runs until
        // the stream ends.
        fileStream.getChannel().transferFrom(inputChannel, 0, Long.MAX_VALUE);
    }

    @Override
    public void close() throws IOException {
        // Closing the channel made from the stream also closes that InputStream.
        if (inputChannel != null) {
            inputChannel.close();
        }
        if (fileStream != null) {
            fileStream.flush();
            fileStream.close();
        }
    }


}
