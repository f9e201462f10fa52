/*
 * Plain data holder for one monitoring report: a monitor name, lists of key/value dimensions and
 * extra dimensions, named numeric fields, and a timestamp, all public and mutable with non-null
 * defaults.
 */
package com.dallevex.data;

import java.util.ArrayList;

public class MonitorReqData {
    // 监控名字
    public String monitorName = "";
    // 用户上报的维度
    public ArrayList<DimensionWrapper> dimensions = new ArrayList<DimensionWrapper>();
    // 用户上报的统计信息
    public ArrayList<FieldWrapper> fields = new ArrayList<FieldWrapper>();
    // 用户上报的扩展维度
    public ArrayList<DimensionWrapper> extraDimensions = new ArrayList<DimensionWrapper>();

    /**
     * Stays 0 unless a caller assigns it, since nothing in this class sets the current time.
     */
    public long timestamp = 0;

    /**
     * 字段
     */
    public static class FieldWrapper {
        public String name = "";
        public double value = 0;

        public FieldWrapper(String name, double value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * 维度
     */
    public static class DimensionWrapper {
        public String key = "";
        public String value = "";

        public DimensionWrapper(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

}
