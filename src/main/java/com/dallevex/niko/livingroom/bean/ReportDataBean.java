/*
 * Report reasons for one language, as a list of ReportReasonBean entries, kept serializable as a
 * single unit.
 */
package com.dallevex.niko.livingroom.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportDataBean implements Serializable {
    private static final long serialVersionUID = -5322207206308964021L;

    /**
     * Language the reason texts are written in.
     */
    private String lang;
    private ArrayList<ReportReasonBean> reportReason;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public ArrayList<ReportReasonBean> getReportReason() {
        return reportReason;
    }

    public void setReportReason(ArrayList<ReportReasonBean> reportReason) {
        this.reportReason = reportReason;
    }
}
