/*
 * Declares a one-way converter from INPUT to OUTPUT, plus a Factory whose four lookup methods all
 * return null here, so a subclass overrides only the conversions it supports.
 */
package com.dallevex.websocket;

import okio.ByteString;

public interface IConverter<INPUT, OUTPUT> {
    OUTPUT convert(INPUT input);

    abstract class Factory<INPUT> {
        public IConverter<INPUT, ByteString> requestConverter(Object request) {
            return null;
        }

        public IConverter<String, ?> stringConverter(String request) {
            return null;
        }

        public IConverter<ByteString, ?> byteStringConverter(ByteString request) {
            return null;
        }

        public IConverter<INPUT, String> responseConverter(Object response) {
            return null;
        }
    }
}
