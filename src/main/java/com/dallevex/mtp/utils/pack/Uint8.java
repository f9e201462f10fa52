/*
 * Holds an unsigned 8-bit value in a long, readable as a non-negative int or raw byte, with
 * value-based equality so it works as a map key.
 */
package com.dallevex.mtp.utils.pack;

public class Uint8 {

	private long value;

	public Uint8(int value) {
		// Negative input is masked to its low byte, so a signed byte -1 becomes 255.
		if (value < 0) {
			this.value = value & 0xff;
		} else {
			this.value = value;
		}
	}

	public Uint8(String string) {
		this.value = Long.valueOf(string);
	}

	public static Uint8 fromInt(int value) {
		return new Uint8(value);
	}

	public int intValue() {
		return (int) value;
	}

	public byte byteValue() {
		// Narrowing turns 255 back into byte -1.
		return (byte) value;
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (value ^ (value >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Uint8 other = (Uint8) obj;
		if (value != other.value) {
			return false;
		}
		return true;
	}
	
}
