package com.dallevex.niko.common.webview.event;

/**
 * Asks an open web dialog to close.
 */
public class CloseDialogEvent {
}
