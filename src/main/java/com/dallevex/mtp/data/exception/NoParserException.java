/*
 * Defines a ParseException subtype for an answer type with no parser, so it is caught with other
 * parse failures and with any DataException.
 */
package com.dallevex.mtp.data.exception;

/**
 * No parser is known for the answer's type.
 */
public class NoParserException extends ParseException {

    public NoParserException() {
        super();
    }

    public NoParserException(String message) {
        super(message);
    }

    public NoParserException(Throwable cause) {
        super(cause);
    }

    public NoParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
