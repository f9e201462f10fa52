/*
 * Serializable data holder describing one followed anchor and its room, with plain getters and
 * setters over the fields. Two fields hold JSON text that is parsed only when read. countryValue
 * becomes a list of CountryValueBean through getCountryValueList, and extra becomes a
 * NikoResourceEvent.SinfoBean through getExtra; both go through GsonUtil and parse afresh on each
 * call. getLevel reports at least 1 whatever level holds. The nested beans implement Serializable
 * so that a bean whose roomImage list has elements can still be written with Java serialization.
 */
package com.dallevex.niko.usersystem.bean;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import huya.com.libcommon.datastats.NikoResourceEvent;
import huya.com.libcommon.utils.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NikoAnchorFollowInfoBean implements Serializable {

    private String anchorName;
    private String anchorImage;
    private String roomName;
    private String typeLabel;
    private long roomID;
    private long anchorID;
    private String countryCode;
    private int roomType;
    private int lastLiveOnFinishTime;
    private int fanCount;
    private boolean fillInfo;
    private boolean onLive;
    private boolean isFollow;

    /**
     * Raw JSON array text, not a display value; getCountryValueList parses it every time it is
     * called, so callers that need the list repeatedly should keep the result.
     */
    private String countryValue;
    /**
     * Each element pairs an int key with an image url; the setter stores the list reference and
     * the getter returns that same reference, so callers share it.
     */
    private List<RoomImageBean> roomImage;
    private String openScreenshot;
    private int level;

    private int pkState;
    /**
     * JSON text for a NikoResourceEvent.SinfoBean, read only through getExtra, which parses it on
     * each call.
     */
    private String extra;
    private int statPosition;
    private String streamUrl;
    private String stream;
    private int liveType;
    private int watchCount;   //观看人数
    /**
     * One entry of the list parsed from countryValue: a text value tagged with an int language id.
     */
    public static class CountryValueBean implements Serializable {

        private String value;
        private int langId;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getLangId() {
            return langId;
        }

        public void setLangId(int langId) {
            this.langId = langId;
        }
    }

    /**
     * Element of roomImage; its toString gives readable output when the outer bean's toString
     * embeds the list.
     */
    public static class RoomImageBean implements Serializable {

        private int key;
        private String url;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "RoomImageBean{" +
                    "key=" + key +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorImage() {
        return anchorImage;
    }

    public void setAnchorImage(String anchorImage) {
        this.anchorImage = anchorImage;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public long getRoomID() {
        return roomID;
    }

    public void setRoomID(long roomID) {
        this.roomID = roomID;
    }

    public long getAnchorID() {
        return anchorID;
    }

    public void setAnchorID(long anchorID) {
        this.anchorID = anchorID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getLastLiveOnFinishTime() {
        return lastLiveOnFinishTime;
    }

    public void setLastLiveOnFinishTime(int lastLiveOnFinishTime) {
        this.lastLiveOnFinishTime = lastLiveOnFinishTime;
    }

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public boolean isFillInfo() {
        return fillInfo;
    }

    public void setFillInfo(boolean fillInfo) {
        this.fillInfo = fillInfo;
    }

    public boolean isOnLive() {
        return onLive;
    }

    public void setOnLive(boolean onLive) {
        this.onLive = onLive;
    }


    public String getCountryValue() {
        return countryValue;
    }

    public void setCountryValue(String countryValue) {
        this.countryValue = countryValue;
    }

    public List<RoomImageBean> getRoomImage() {
        return roomImage;
    }

    public void setRoomImage(List<RoomImageBean> roomImage) {
        this.roomImage = roomImage;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setOpenScreenshot(String openScreenshot) {
        this.openScreenshot = openScreenshot;
    }

    public String getOpenScreenshot() {
        return openScreenshot;
    }

    /**
     * Clamps to a floor of 1: a stored 0 or -5 reads as 1, while 7 reads as 7. toString prints the
     * raw field, so it can show 0 where this returns 1.
     */
    public int getLevel() {
        return level < 1 ? 1 : level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPkState() {
        return pkState;
    }

    public void setPkState(int pkState) {
        this.pkState = pkState;
    }

    /**
     * Returns a fresh empty list when countryValue is null or empty, so in that case callers can
     * iterate without a null check; otherwise the result is whatever GsonUtil yields for the text.
     */
    public List<CountryValueBean> getCountryValueList() {
        List<CountryValueBean> list;
        if (TextUtils.isEmpty(countryValue)) {
            list = new ArrayList<>();
        } else {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CountryValueBean objects rather than generic maps.
            list = GsonUtil.fromJson(countryValue, new TypeToken<ArrayList<CountryValueBean>>() {
            }.getType());
        }
        return list;
    }

    /**
     * Returns null for null or empty extra, so callers must check. Otherwise it returns a new
     * SinfoBean parsed on every call, so changes made to that object never reach the stored
     * string.
     */
    public NikoResourceEvent.SinfoBean getExtra() {
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        return GsonUtil.fromJson(extra, NikoResourceEvent.SinfoBean.class);
    }

    public int getStatPosition() {
        return statPosition;
    }

    public void setStatPosition(int statPosition) {
        this.statPosition = statPosition;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    @Override
    public String toString() {
        // Prints the raw fields, including the unparsed countryValue and extra JSON strings and
        // the unclamped level.
        return "NikoAnchorFollowInfoBean{" +
                "watchCount=" + watchCount +
                ", anchorName='" + anchorName + '\'' +
                ", anchorImage='" + anchorImage + '\'' +
                ", roomName='" + roomName + '\'' +
                ", typeLabel='" + typeLabel + '\'' +
                ", roomID=" + roomID +
                ", anchorID=" + anchorID +
                ", countryCode='" + countryCode + '\'' +
                ", roomType=" + roomType +
                ", lastLiveOnFinishTime=" + lastLiveOnFinishTime +
                ", fanCount=" + fanCount +
                ", fillInfo=" + fillInfo +
                ", onLive=" + onLive +
                ", isFollow=" + isFollow +
                ", countryValue='" + countryValue + '\'' +
                ", roomImage=" + roomImage +
                ", openScreenshot='" + openScreenshot + '\'' +
                ", level=" + level +
                ", pkState=" + pkState +
                ", extra='" + extra + '\'' +
                ", statPosition=" + statPosition +
                ", streamUrl='" + streamUrl + '\'' +
                ", stream='" + stream + '\'' +
                ", liveType=" + liveType +
                '}';
    }
}
