/*
 * Holds a boxed Boolean flag, so its value may also be null.
 */
package com.dallevex.niko.livingroom.event;

public class LivingRequestHardDecode {
    public Boolean hardDecode;

    public LivingRequestHardDecode(Boolean hardDecode) {
        this.hardDecode = hardDecode;
    }
}
