/*
 * Stand-in for SmartRefreshLayout 1.x: how a header moves with the pull.
 */
package com.scwang.smartrefresh.layout.constant;

public final class SpinnerStyle {
    /** The header moves down with the content. */
    public static final SpinnerStyle Translate = new SpinnerStyle("Translate");

    private final String name;

    private SpinnerStyle(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
