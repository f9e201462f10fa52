/*
 * Serializable so it can travel as a Bundle argument; its public fields stay 0, null and 0 until
 * the caller sets them.
 */
package com.dallevex.niko.livingroom.game.zilch.service;

import java.io.Serializable;

/**
 * Arguments of the zilch result dialogs, handed over as the "dialog_data" argument.
 */
public class ZilchArgs implements Serializable {

    private static final long serialVersionUID = 1L;

    public long zilchId;

    /**
     * What asked for the dialog: "click", "push" or "delay_query".
     */
    public String from;

    public int round;
}
