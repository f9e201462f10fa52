/*
 * Carries the id of a successfully reported IM item for event subscribers.
 */
package com.dallevex.niko.common.event;

public class NikoImReportSuccessEvent {
    long reportId;

    public NikoImReportSuccessEvent(long reportId) {
        this.reportId = reportId;
    }

    public long getReportId() {
        return reportId;
    }
}
