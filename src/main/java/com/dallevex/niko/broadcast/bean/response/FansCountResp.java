/*
 * Public fields for a JSON parser to fill; data is a primitive long, so it reads 0 until set.
 */
package com.dallevex.niko.broadcast.bean.response;

import java.io.Serializable;

/**
 * Answer of the fan-count call: code 200 with the host's number of fans.
 */
public class FansCountResp implements Serializable {
    public int code;
    public String message;
    public long data;
}
