/*
 * Single-method callback, so a lambda can implement it; returning false keeps the detail.
 */
package com.duowan.monitor.core;

import com.duowan.monitor.jce.MetricDetail;

/**
 * Sees every metric detail before it is queued: it may change the detail, and answers true to
 * drop it.
 */
public interface MetricFilter {

    boolean filter(MetricDetail metricDetail);
}
