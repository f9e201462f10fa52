/*
 * Getters only; the fields are filled by whatever deserializes the reply body.
 */
package com.dallevex.niko.livingroom.serviceapi.response;

/**
 * Reply of a report request; code 200 means the report was taken.
 */
public class ReportResponse {

    private int code;

    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
