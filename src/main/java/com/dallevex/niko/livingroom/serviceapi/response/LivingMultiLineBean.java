/*
 * Holds one line's position in a multi-line display: its index, the total count and whether it is
 * shown, exposed through plain getters and setters with no checks between the values.
 */
package com.dallevex.niko.livingroom.serviceapi.response;

public class LivingMultiLineBean {

    private int lineIndex;// 当前行数
    private int lineCount;//总行数
    private boolean lineVisible;//此行是否显示

    public int getLineIndex() {
        return lineIndex;
    }

    public void setLineIndex(int lineIndex) {
        this.lineIndex = lineIndex;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public boolean isLineVisible() {
        return lineVisible;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }
}
