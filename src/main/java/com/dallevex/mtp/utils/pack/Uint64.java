/*
 * Keeps all 64 bits in a signed long without masking. longValue and intValue return the raw bits,
 * equality compares bits, and only toString gives the unsigned reading.
 */
package com.dallevex.mtp.utils.pack;

import java.math.BigInteger;

/**
 * An unsigned 64-bit value read from a packed message, kept in its 64 bits.
 */
public class Uint64 {

	private final long value;

	public Uint64(long value) {
		this.value = value;
	}

	public long longValue() {
		return value;
	}

	public int intValue() {
		return (int) value;
	}

	/**
	 * The value as unsigned, e.g. -1 reads as 18446744073709551615.
	 */
	@Override
	public String toString() {
		if (value >= 0) {
			return Long.toString(value);
		}
		// Adds 2^64 to a negative value: -2 becomes 18446744073709551614.
		return BigInteger.valueOf(value).add(BigInteger.ONE.shiftLeft(64)).toString();
	}

	@Override
	public int hashCode() {
		return (int) (value ^ (value >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Uint64 && ((Uint64) obj).value == value;
	}
}
