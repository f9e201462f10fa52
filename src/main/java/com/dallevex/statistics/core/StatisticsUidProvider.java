/*
 * Asked for the uid each time an event's url is built, on the thread that reports it.
 */
package com.dallevex.statistics.core;

/**
 * Gives the uid of the user at the moment an event is sent.
 */
public interface StatisticsUidProvider {

    long getUid();
}
