/*
 * Gson target for an inner SEI JSON object; only liveType is read.
 */
package com.dallevex.niko.broadcast.agora;

public class SeiBean {
    public @SeiUtil.LiveType int liveType;
}
