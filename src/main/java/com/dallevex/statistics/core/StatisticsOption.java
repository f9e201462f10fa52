/*
 * Holds the fixed reporter settings as final fields, without checks. A null field is sent as an
 * empty parameter, and an unparsable serverUrl makes every event be dropped.
 */
package com.dallevex.statistics.core;

/**
 * Who reports and where: product, channel, version, app id, platform and the stats url.
 */
public class StatisticsOption {

    public final String project;
    public final String channel;
    public final String version;
    public final String appId;
    public final String platform;
    public final String serverUrl;

    public StatisticsOption(String project, String channel, String version, String appId, String platform,
                            String serverUrl) {
        this.project = project;
        this.channel = channel;
        this.version = version;
        this.appId = appId;
        this.platform = platform;
        this.serverUrl = serverUrl;
    }
}
