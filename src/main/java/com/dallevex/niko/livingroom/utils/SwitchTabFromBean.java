/*
 * Plain mutable holder for two public int indexes.
 */
package com.dallevex.niko.livingroom.utils;

public class SwitchTabFromBean {

    public int tabIndex;

    public int fromIndex;
}
