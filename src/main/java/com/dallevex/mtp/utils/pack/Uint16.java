/*
 * Stores the value in a long masked with 0xffff, so (short) -1 becomes 65535 and 0x12345 becomes
 * 0x2345. Equality and hashing use that masked value.
 */
package com.dallevex.mtp.utils.pack;

/**
 * An unsigned 16-bit value read from a packed message; a negative short is taken as its
 * unsigned form.
 */
public class Uint16 {

	private final long value;

	public Uint16(short value) {
		this.value = value & 0xffff;
	}

	public Uint16(long value) {
		this.value = value & 0xffff;
	}

	public int intValue() {
		return (int) value;
	}

	public long longValue() {
		return value;
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}

	@Override
	public int hashCode() {
		return (int) (value ^ (value >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Uint16 && ((Uint16) obj).value == value;
	}
}
