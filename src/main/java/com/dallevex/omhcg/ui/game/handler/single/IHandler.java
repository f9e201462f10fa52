/*
 * Contract for game request handlers: sequence number, JSON payload, reply callback.
 */
package com.dallevex.omhcg.ui.game.handler.single;

import com.dallevex.omhcg.ui.game.AppCallInterface;

public interface IHandler {
    void handle(int seq, String data, AppCallInterface call);
}
