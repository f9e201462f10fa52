/*
 * Data objects of the stream management service, each able to fill itself from a Marshallable
 * cursor. Each unmarshall pops fields in a fixed order that must match the byte layout exactly,
 * since nothing is tagged. Nested collections are count-prefixed: an int n, then n entries, each
 * read by the child's own unmarshall on the same cursor. The cursor is shared down the tree, so a
 * child that reads too little or too much shifts every later field. The event classes call these
 * package-private methods with themselves as the cursor.
 */
package com.dallevex.sdk.live.streamManage;

import com.dallevex.sdk.live.yyproto.Marshallable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The objects of the stream management service: the streams of a room, their lines and bitrates,
 * and the answers to push and group requests.
 */
public class SMObject {

    public static class BitRateInfo {
        /**
         * Stays -1 until unmarshall fills it, so -1 marks a value that was never read.
         */
        public int H264BitRate = -1;
        public int H265BitRate = -1;

        /**
         * Order is H264 then H265; swapping the pops would swap the two bitrates silently.
         */
        void unmarshall(Marshallable m) {
            H264BitRate = m.popInt();
            H265BitRate = m.popInt();
        }

        @Override
        public String toString() {
            return "{264:" + H264BitRate + ",265:" + H265BitRate + "}";
        }
    }

    public static class LineInfo {
        public int lineId;
        public List<BitRateInfo> bitRateInfoList = new ArrayList<>();

        public List<BitRateInfo> getBitRateList() {
            return bitRateInfoList;
        }

        void unmarshall(Marshallable m) {
            lineId = m.popInt();
            // A count of zero or less skips the loop and leaves the list empty. Entries are
            // appended rather than replacing old ones, so unmarshalling the same object twice
            // accumulates duplicates.
            int n = m.popInt();
            for (int i = 0; i < n; i++) {
                BitRateInfo info = new BitRateInfo();
                info.unmarshall(m);
                bitRateInfoList.add(info);
            }
        }

        @Override
        public String toString() {
            return "{line:" + lineId + ",bitrates:" + bitRateInfoList + "}";
        }
    }

    /**
     * One published stream. An empty singleInfo means the stream has gone.
     */
    public static class SingleStreamInfo {
        public long uid;
        /** 1 a mic (link) stream, 2 the anchor's stream */
        public int uProperty;
        public long streamId;
        public Map<Integer, LineInfo> singleInfo = new HashMap<>();

        public long getStreamID() {
            return streamId;
        }

        /**
         * Wire order is int64 uid, int property, int64 streamId, then the count-prefixed lines;
         * the widths must match, or the next field starts at the wrong offset.
         */
        void unmarshall(Marshallable m) {
            uid = m.popInt64();
            uProperty = m.popInt();
            streamId = m.popInt64();
            int n = m.popInt();
            for (int i = 0; i < n; i++) {
                LineInfo line = new LineInfo();
                line.unmarshall(m);
                // Keyed by lineId, so two lines with the same id leave only the later one.
                singleInfo.put(line.lineId, line);
            }
        }

        @Override
        public String toString() {
            // Line order follows HashMap iteration, which is unspecified; this output is for logs,
            // not comparison.
            return "{uid:" + uid + ",property:" + uProperty + ",streamId:" + streamId + ",lines:" + singleInfo.values() + "}";
        }
    }

    /**
     * The streams of one room, by stream name.
     */
    public static class StreamInfoList {
        public String roomID = "";
        public String roomGroupID = "";
        public Map<String, SingleStreamInfo> streamInfoList = new HashMap<>();

        /**
         * Each entry is a name followed by a SingleStreamInfo; a repeated name replaces the
         * earlier stream.
         */
        void unmarshall(Marshallable m) {
            roomID = m.popString();
            roomGroupID = m.popString();
            int n = m.popInt();
            for (int i = 0; i < n; i++) {
                String name = m.popString();
                SingleStreamInfo info = new SingleStreamInfo();
                info.unmarshall(m);
                streamInfoList.put(name, info);
            }
        }

        public String display() {
            StringBuilder sb = new StringBuilder("roomID:").append(roomID).append(" group:").append(roomGroupID);
            for (Map.Entry<String, SingleStreamInfo> e : streamInfoList.entrySet()) {
                sb.append(" [").append(e.getKey()).append(' ').append(e.getValue()).append(']');
            }
            return sb.toString();
        }
    }

    public static class PlayBackInfo {
        public String streamName = "";
        public int lineId;
        public String url = "";
        public List<String> ipList = new ArrayList<>();

        void unmarshall(Marshallable m) {
            streamName = m.popString();
            lineId = m.popInt();
            url = m.popString();
            // Assigns the popped list, replacing the default empty list rather than adding to it.
            ipList = m.popStringList();
        }

        @Override
        public String toString() {
            // Prints only the IPs; the other fields do not appear in the output.
            return ipList.toString();
        }
    }

    public static class PushConfInfoRsp {
        public String streamName = "";
        public long sequence;
        public int streamType;
        public String upUrl = "";
        public String additionalParam = "";

        void unmarshall(Marshallable m) {
            streamName = m.popString();
            sequence = m.popInt64();
            streamType = m.popInt();
            upUrl = m.popString();
            additionalParam = m.popString();
        }
    }

    public static class MediaGroupChangeStatus {
        public int action;
        public int resCode;
        public String msg = "";

        void unmarshall(Marshallable m) {
            action = m.popInt();
            resCode = m.popInt();
            msg = m.popString();
        }
    }

    public static class MediaReqException {
        public int errorType;
        public String errMsg = "";

        void unmarshall(Marshallable m) {
            errorType = m.popInt();
            errMsg = m.popString();
        }
    }

    public static class AntiCode {
        public String streamName = "";
        public String antiCode = "";

        void unmarshall(Marshallable m) {
            streamName = m.popString();
            antiCode = m.popString();
        }
    }

    public static class UpConfirm {
        public int resCode;
        public int pushMethod;

        void unmarshall(Marshallable m) {
            resCode = m.popInt();
            pushMethod = m.popInt();
        }
    }

    public static class MediaStopStream {
        public String sStreamName = "";
        public int iFlag;

        void unmarshall(Marshallable m) {
            sStreamName = m.popString();
            iFlag = m.popInt();
        }
    }

    public static class MediaUpStreamType {
        public int iStreamtype;
        public String sUpUrl = "";
        public Vector<String> vIps = new Vector<>();

        void unmarshall(Marshallable m) {
            iStreamtype = m.popInt();
            sUpUrl = m.popString();
            // Wraps the popped list in a new Vector, replacing the default one.
            vIps = new Vector<>(m.popStringList());
        }
    }
}
