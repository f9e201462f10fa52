/*
 * The states an upload task can be in, from not valid through uploading, stopped or cancelled, to
 * finished or failed.
 */
package com.dallevex.sdk.upload;

/**
 * State of one upload task.
 */
public enum UploadStatus {
    INVALID,
    UPLOADING,
    STOP,
    CANCELED,
    FINISHED,
    ERROR
}
