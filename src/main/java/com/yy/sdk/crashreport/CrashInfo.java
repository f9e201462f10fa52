/*
 * Builds reports of the three types. Each factory draws a random UUID as crashId and calls fill
 * for the shared fields before it sets eventId, eventLabel and cause.
 */
package com.yy.sdk.crashreport;

import java.util.UUID;

/**
 * A crash or custom error report.
 */
public class CrashInfo extends ReportInfo {

    public static final String TYPE_CRASH = "JAVA_CRASH";
    public static final String TYPE_ANR = "ANR";
    public static final String TYPE_CUSTOM = "CUSTOM";

    public String eventId;
    public String eventLabel;
    public String cause;

    /**
     * A custom error (e.g. a game script exception) with its event id, label and cause.
     */
    public static CrashInfo generateCustomCrash(String eventId, String eventLabel, String cause) {
        CrashInfo info = new CrashInfo();
        info.crashId = UUID.randomUUID().toString();
        info.fill(TYPE_CUSTOM);
        info.eventId = eventId;
        info.eventLabel = eventLabel;
        info.cause = cause;
        return info;
    }

    /**
     * A report of a crash or ANR of the given type, with the throwable's message as cause.
     */
    public static CrashInfo generateCrash(String type, Throwable throwable) {
        CrashInfo info = new CrashInfo();
        info.crashId = UUID.randomUUID().toString();
        info.fill(type);
        info.eventId = type;
        // Without a throwable the label falls back to the type; with one it is the class name,
        // e.g. java.lang.IllegalStateException.
        info.eventLabel = throwable == null ? type : throwable.getClass().getName();
        // String.valueOf turns a null message into the text "null", so cause is never null.
        info.cause = throwable == null ? "" : String.valueOf(throwable.getMessage());
        return info;
    }
}
