package com.dallevex.mtp.utils.pack;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 解码器，主要负责基础数据类型和列表的解码（小端字节序）
 */
public class Unpack {

	private ByteBuffer buffer;

	/**
	 * 使用解码器解析由{@link Pack}所产生的数据
	 * 
	 * @param data
	 */
	public Unpack(byte[] data) {
		this(data, 0, data.length);
	}

	/**
	 * 使用解码器解析由{@link Pack}所产生的数据
	 * 
	 * @param data
	 * @param offset
	 *            开始偏移
	 * @param length
	 *            数据长度
	 */
	public Unpack(byte[] data, int offset, int length) {
		setBuffer(data, offset, length);
	}

	/**
	 * 重新设置解码器解析buffer
	 * 
	 * @param data
	 *            buffer数据
	 * @param offset
	 *            开始偏移
	 * @param length
	 *            数据长度
	 */
	public void setBuffer(byte[] data, int offset, int length) {
		// Position starts at offset and the limit is offset + length, so reads cannot run past the
		// given slice.
		buffer = ByteBuffer.wrap(data, offset, length);
		// All multi-byte reads below are little-endian; this must be set after every wrap because
		// wrap returns big-endian order.
		buffer.order(ByteOrder.LITTLE_ENDIAN);
	}

	/**
	 * 获取剩余可解码的字节数
	 * 
	 * @return 剩余可解码的字节数
	 */
	public int remaining() {
		return buffer.remaining();
	}

	/**
	 * 解码Uint32
	 * 
	 * @return Uint32
	 */
	public Uint32 readUint32() {
		// Reading past the limit throws BufferUnderflowException from ByteBuffer rather than
		// UnpackException.
		int value = buffer.getInt();
		return new Uint32(value);
	}

	public int readInt() {
		return buffer.getInt();
	}

	/**
	 * 解码Uint8
	 * 
	 * @return Uint8
	 */
	public Uint8 readUint8() {
		return new Uint8(buffer.get());
	}

	/**
	 * 解码Uint16
	 * 
	 * @return Uint16
	 */
	public Uint16 readUint16() {
		return new Uint16(buffer.getShort());
	}

	/**
	 * 解码Uint64
	 * 
	 * @return Uint64
	 */
	public Uint64 readUint64() {
		return new Uint64(buffer.getLong());
	}

	/**
	 * 解码boolean
	 * 
	 * @return boolean
	 */
	public boolean readBool() {
		// Only the byte 1 counts as true; any other value, such as 2, reads as false.
		return buffer.get() == (byte) 1;
	}

	/**
	 * 解码数据
	 * 
	 * @return 数据
	 */
	public byte[] readBytes() {
		// The length is a signed 16-bit field, so prefixes above 32767 read as negative and are
		// rejected by checkLength.
		int length = buffer.getShort();
		checkLength(length);
		byte[] data = new byte[length];
		buffer.get(data);
		return data;
	}

	private void checkLength(int length) {
		// Rejects negative lengths and lengths longer than the bytes left, before allocating the
		// array.
		if (length < 0 || length > buffer.remaining()) {
			throw new UnpackException();
		}
	}

	/**
	 * 解码String
	 * 
	 * @return String
	 */
	public String readString() {
		try {
			byte[] buf = readBytes();
			return new String(buf, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new UnpackException();
		}
	}

	public String readStringWithCharset(String charset) {
		try {
			byte[] buf = readBytes();
			return new String(buf, charset);
		} catch (UnsupportedEncodingException e) {
			throw new UnpackException();
		}
	}

	public String readLongString() {
		try {
			// Long strings use a 32-bit length prefix instead of the 16-bit one used by
			// readString.
			int size = buffer.getInt();
			checkLength(size);
			byte[] dst = new byte[size];
			buffer.get(dst);
			return new String(dst, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new UnpackException();
		}
	}

	public byte[] readLongBytes() {
		int size = buffer.getInt();
		checkLength(size);
		byte[] dst = new byte[size];
		buffer.get(dst);
		return dst;
	}

	@Override
	public String toString() {
		return "Pack [buffer=" + hexDump() + "]";
	}

	/**
	 * Format {@link ByteBuffer} to hex format like "AA BB CC DD EE"
	 * 
	 * @return String
	 */
	private String hexDump() {
		// Only bytes after the current position are shown, and the position is left unchanged.
		byte[] bytes = peekRemaining();
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < bytes.length; i++) {
			// Each byte prints without zero padding, so 0x0A shows as "A".
			sb.append(Integer.toHexString(bytes[i] & 0xFF).toUpperCase());
			sb.append(" ");
		}

		return sb.toString();
	}

	/**
	 * 获取剩余所有回溯解码的结果
	 * 
	 * @return byte[] 回溯的解码结果
	 */
	public byte[] peekRemaining() {

		// Copies the unread bytes and then restores the position, so later reads see the same
		// data.
		byte[] bytes = new byte[buffer.remaining()];
		int pos = buffer.position();

		buffer.get(bytes);
		((Buffer) buffer).position(pos);

		return bytes;
	}

}
