/*
 * Encodes and decodes one tube message as a fixed 16-byte header of four big-endian ints followed
 * by the payload; decode reads exactly what encode writes.
 */
package com.dallevex.websocket.packet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One message of the websocket "tube": which service and function it is for, the request it
 * answers, and its payload (a JCE struct). On the wire (big-endian): service id (int32),
 * function id (int32), request id (int32), payload length (int32), payload bytes.
 */
public class TubePacket {

    /**
     * Four int32 fields of 4 bytes each.
     */
    static final int HEADER_SIZE = 16;

    public int serviceId;
    public int functionId;
    public int requestId;
    public byte[] payload = new byte[0];

    /**
     * The packet's bytes; the buffer's array is exactly the message.
     */
    public ByteBuffer encode() {
        // A null payload is sent with length zero.
        byte[] body = payload == null ? new byte[0] : payload;
        // Example: a 5-byte payload gives a 21-byte buffer whose length field is 5.
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_SIZE + body.length).order(ByteOrder.BIG_ENDIAN);
        buffer.putInt(serviceId);
        buffer.putInt(functionId);
        buffer.putInt(requestId);
        buffer.putInt(body.length);
        buffer.put(body);
        // flip sets position to 0 and limit to the bytes written, so the returned buffer reads
        // from its start.
        buffer.flip();
        return buffer;
    }

    /**
     * Reads a packet written by {@link #encode()}.
     *
     * @throws IllegalArgumentException when the bytes are shorter than the header or the length
     *                                  they give
     */
    public void decode(ByteBuffer source) {
        // Reading a duplicate leaves the source's position untouched and forces big-endian
        // whatever order the source had.
        ByteBuffer buffer = source.duplicate().order(ByteOrder.BIG_ENDIAN);
        if (buffer.remaining() < HEADER_SIZE) {
            throw new IllegalArgumentException("tube packet shorter than its header: " + buffer.remaining());
        }
        serviceId = buffer.getInt();
        functionId = buffer.getInt();
        requestId = buffer.getInt();
        int length = buffer.getInt();
        // A negative or too large length is refused before any allocation; bytes after the payload
        // are ignored. Example: 20 bytes leave 4 after the header, so a length of 5 throws.
        if (length < 0 || length > buffer.remaining()) {
            throw new IllegalArgumentException("tube packet payload length " + length + " > " + buffer.remaining());
        }
        payload = new byte[length];
        buffer.get(payload);
    }
}
