/*
 * Groups nested holder types: a line description with its list of bitrate entries, a list of lines
 * with a current index, two wrappers around that list, an error code, switch status and tip
 * values, a single URL reply, an on/off switch and two payload-free commands. Every nested class
 * is a plain public-field holder, with no behaviour beyond its constructor. LineStreamInfo and
 * MultiLineInfo copy incoming lists into fresh ArrayLists, so later changes to the caller's list
 * do not reach the event.
 */
package com.dallevex.niko.livingroom.event;

import java.util.ArrayList;
import java.util.List;

public class LivingMultiLineEvent {
    public static final String OLD_YY_TAG = "OLD_YY";

    public static class LineStreamInfo {
        /**
         * The nested class declares its own copy of the constant, with the same value as the outer
         * OLD_YY_TAG.
         */
        public static final String OLD_YY_TAG = "OLD_YY";

        public int lineId;
        public String lineName;
        public String url;
        public List<BitrateInfo> bitrates;
        public int lineType;
        public long updateTime;
        /**
         * The false initializer is always overwritten, because the only constructor assigns
         * autoSwitch from its argument.
         */
        public boolean autoSwitch = false;
        /**
         * Copies bitrates into a new ArrayList, so the caller's list is not shared. A null
         * bitrates argument makes addAll throw NullPointerException.
         */
        public LineStreamInfo(int lineId, String lineName, String url, List<BitrateInfo> bitrates,
                              int lineType, long updateTime, boolean autoSwitch) {
            this.lineId = lineId;
            this.lineName = lineName;
            this.bitrates = new ArrayList<>();
            this.bitrates.addAll(bitrates);
            this.url = url;
            this.lineType = lineType;
            this.updateTime = updateTime;
            this.autoSwitch = autoSwitch;
        }
    }

    public static class BitrateInfo {
        public int bitrate;
        public String name;
        public boolean isDefault;

        public BitrateInfo(int bitrate, String name, boolean isDefault) {
            this.bitrate = bitrate;
            this.name = name;
            this.isDefault = isDefault;
        }
    }

    public static class MultiLineInfo {
        /**
         * The list is created here so the constructor can addAll into it, and it holds a copy of
         * the constructor argument rather than the argument itself.
         */
        public List<LineStreamInfo> lines = new ArrayList<>();
        public int currentIndex;

        /**
         * currentIndex is stored as given, with no check against lines.size(). A null lines
         * argument throws NullPointerException.
         */
        public MultiLineInfo(List<LineStreamInfo> lines, int currentIndex) {
            this.lines.addAll(lines);
            this.currentIndex = currentIndex;
        }
    }

    /**
     * Stores the given MultiLineInfo by reference and does not copy it.
     */
    public static class ReponseMultiLineInfos {
        public MultiLineInfo multiLineInfo;

        public ReponseMultiLineInfos(MultiLineInfo info) {
            this.multiLineInfo = info;
        }
    }

    public static class UpdateMutilineInfos {
        public MultiLineInfo multiLineInfo;

        public UpdateMutilineInfos(MultiLineInfo info) {
            this.multiLineInfo = info;
        }
    }

    public static class MutiLineError {
        public static final int ERROR_NONE = 0;
        /**
         * The -1 initializer is always replaced by the constructor argument, and ERROR_NONE is 0.
         */
        public int errorCode = -1;

        public MutiLineError(int errorCode) {
            this.errorCode = errorCode;
        }
    }


    /**
     * 线路切换状态 ：
     * 线路空闲
     * 正在切换中
     * 切换成功
     * 切换失败
     * 切换取消
     */

    public static class SwitchLineStatus {
        public static final int STATUS_IDLE = 0;
        public static final int STATUS_SWITCHING = 1;
        public static final int STATUS_SUCCESS = 2;
        public static final int STATUS_FAILED = 3;
        public static final int STATUS_CANCELED = 4;
        /**
         * The -1 initializer lies outside the STATUS_ constants 0 to 4, but the constructor always
         * replaces it with its argument, which is not range-checked.
         */
        public int status = -1;

        public SwitchLineStatus(int status) {
            this.status = status;
        }
    }

    public static class SwitchLineTip {
        /**
         * 00 and 01 are octal literals in Java, equal here to decimal 0 and 1.
         */
        public static final int TIP_NONE = 00;
        public static final int TIP_SHOW = 01;
        public int tipType = -1;

        public SwitchLineTip(int tipType) {
            this.tipType = tipType;
        }
    }

    public static class ReponseCdnLineURL {
        public String cdnLineUrl = null;

        public ReponseCdnLineURL(String url) {
            this.cdnLineUrl = url;
        }
    }

    public static class MultLineSwitch {
        public boolean lineSwitchOff = true;

        /**
         * Stores the inverse of its argument: MultLineSwitch(true) gives lineSwitchOff false, and
         * MultLineSwitch(false) gives true.
         */
        public MultLineSwitch(boolean lineSwitchOpen) {
            this.lineSwitchOff = !lineSwitchOpen;
        }
    }

    /**
     * Carries no data, so only the type of the instance signals anything.
     */
    public static class RestartVideo {
        public RestartVideo() {
        }
    }

    public static class SwitchToFreeLine {
        public SwitchToFreeLine() {
        }
    }
}
