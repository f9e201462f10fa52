/*
 * Plain data holder for one chunk's state as the platform reports it.
 */
package com.dallevex.sdk.upload.model;

/**
 * One chunk of a video on the platform: its sequence number and whether it has arrived (status 1).
 */
public class ClipModel {
    public long fseq;
    public int status;
}
