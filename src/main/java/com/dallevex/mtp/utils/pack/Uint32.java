/*
 * Stores the value in a long masked with 0xffffffffL, so -1 becomes 4294967295. intValue casts
 * that back to -1, while longValue and toString give the unsigned number.
 */
package com.dallevex.mtp.utils.pack;

/**
 * An unsigned 32-bit value read from a packed message; a negative int is taken as its
 * unsigned form.
 */
public class Uint32 {

	private final long value;

	public Uint32(int value) {
		this.value = value & 0xffffffffL;
	}

	public Uint32(long value) {
		this.value = value & 0xffffffffL;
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
		return obj instanceof Uint32 && ((Uint32) obj).value == value;
	}
}
