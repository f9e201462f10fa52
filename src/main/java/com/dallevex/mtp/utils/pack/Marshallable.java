/*
 * Implemented by structs that fill their own fields from an Unpack reader.
 */
package com.dallevex.mtp.utils.pack;

/**
 * A struct that reads itself from a packed message.
 */
public interface Marshallable {

	void unmarshal(Unpack unpack);
}
