/*
 * Callbacks for single and batched p2p messages, each carrying sender, command and length.
 */
package com.dallevex.hysignal.wrapper.listener;

import java.util.Vector;

public interface P2pPushListener {

    void onP2pMessage(String from, long cmd, int len);

    void onP2pBatchMessage(String from, long cmd, Vector<byte[]> bodies, int len);

}
