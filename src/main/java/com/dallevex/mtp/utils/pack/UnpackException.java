/*
 * Unchecked, so unmarshal methods can throw it without declaring it. The cause constructor wraps
 * the failure underneath.
 */
package com.dallevex.mtp.utils.pack;

/**
 * A packed message could not be read (too short, or an element could not be built).
 */
public class UnpackException extends RuntimeException {

	public UnpackException() {
		super();
	}

	public UnpackException(Throwable cause) {
		super(cause);
	}
}
