/*
 * Plain holder with getters only: code and message at the top, and the reasons nested under
 * data.reportReason.
 */
package com.dallevex.niko.livingroom.serviceapi.response;

import com.dallevex.niko.livingroom.bean.ReportReasonBean;

import java.util.ArrayList;

/**
 * Reply of the report reason request: the reasons offered in the requested language.
 */
public class ReasonResponse {

    private int code;

    private String message;

    /**
     * Never set in this class; it stays null unless the deserializer fills it, so check it before
     * calling getReportReason.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private ArrayList<ReportReasonBean> reportReason;

        public ArrayList<ReportReasonBean> getReportReason() {
            return reportReason;
        }
    }
}
