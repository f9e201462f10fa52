/*
 * Defines the DataException subtype for reading failures; JsonParseException, NoParserException
 * and NullResponseException extend it, so one catch covers all three.
 */
package com.dallevex.mtp.data.exception;

/**
 * The answer could not be read into the expected type.
 */
public class ParseException extends DataException {

    public ParseException() {
        super();
    }

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
