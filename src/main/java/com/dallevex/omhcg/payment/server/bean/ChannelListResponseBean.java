/*
 * Holds the payment channel list returned by the server and turns it into a compact form. Each
 * ChannelBean carries one channel with its currency, sorting, pay method and second-level channel
 * data. getSimpleData walks the channel list in order and keeps only each entry's id and new flag
 * in a SimpleChannelList. The outer class and ChannelBean are Serializable, but the two simple
 * types are not, so only the full form can be passed where Java serialization is required.
 */
package com.dallevex.omhcg.payment.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelListResponseBean implements Serializable
{
    /**
     * Null until it is filled by deserialization or setChannel. getSimpleData needs it to be
     * non-null.
     */
    private List<ChannelBean> channel;

    public List<ChannelBean> getChannel() {
        return channel;
    }

    public void setChannel(List<ChannelBean> channel) {
        this.channel = channel;
    }

    /**
     * Returns a fresh list on each call, in the same order as channel. For example, channels with
     * ids 3 and 7, where only 7 is new, give [(3,false),(7,true)]. An empty channel list gives an
     * empty list. A null channel makes the for-each throw NullPointerException.
     */
    public SimpleChannelList getSimpleData() {
        SimpleChannelList simpleChannelList = new SimpleChannelList();
        simpleChannelList.list = new ArrayList<>();
        for (ChannelBean channelBean : channel){
            // Only id and isNew are copied. Every other ChannelBean field is dropped from the
            // compact form.
            simpleChannelList.list.add(new SimpleChannelBean(channelBean.getId(),channelBean.isNew()));
        }
        return simpleChannelList;
    }

    @Override
    public String toString() {
        // Relies on the List's own toString, which prints each ChannelBean through its toString.
        return "ChannelListResponseBean{" +
                "channel=" + channel +
                '}';
    }

    /**
     * Wrapper around the compact list. Its list stays null unless it is created by getSimpleData
     * or set through setList.
     */
    public static class SimpleChannelList {
        private List<SimpleChannelBean> list;

        public List<SimpleChannelBean> getList() {
            return list;
        }

        public void setList(List<SimpleChannelBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "SimpleChannelList{" +
                    "simpleChannelList=" + list +
                    '}';
        }
    }

    /**
     * The compact per-channel pair of id and new flag. Unlike ChannelBean, it has no
     * serialized-name mapping, so its JSON key for the flag follows the field name.
     */
    public static class SimpleChannelBean {
        private int id;
        private boolean isNew;

        /**
         * Lets the object be created empty and filled through the setters.
         */
        public SimpleChannelBean() {
        }

        public SimpleChannelBean(int id, boolean isNew) {
            this.id = id;
            this.isNew = isNew;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isNew() {
            return isNew;
        }

        /**
         * The setter is named setNew, the JavaBean form for the boolean property isNew.
         */
        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        @Override
        public String toString() {
            return "SimpleChannelBean{" +
                    "id=" + id +
                    ", isNew=" + isNew +
                    '}';
        }
    }

    /**
     * One payment channel as sent by the server. Fields map to JSON keys by their names, except
     * isNew.
     */
    public static class ChannelBean implements Serializable {
        private int id;
        private String clientName;
        private int clientId;
        private String currencyCode;
        /**
         * Kept as a String, unlike the int ids, so it holds whatever text the server sends.
         */
        private String currencyId;
        private String name;
        /**
         * A plain int that defaults to 0 when the key is absent. No ordering is applied in this
         * class.
         */
        private int sort;
        private String country;
        private String payMethod;
        private String payType;
        private String childChannel; //二级支付渠道名称
        private int childChannelId;// 二级支付渠道id
        private String childChannelIcon;// 二级支付渠道icon
        /**
         * The three int status fields default to 0 if the server omits them.
         */
        private int childChannelStatus;// 二级支付渠道启用状态
        private int childChannelOpenWhiteList;// 二级支付渠道是否开启了白名单
        private int childChannelCountryStatus;// 二级支付渠道针对当前国家的启用状态
        /**
         * Kept as raw text and not parsed here.
         */
        private String childChannelOnlineTime;// 二级支付渠道上线时间
        /**
         * The JSON key is "new", which is a Java keyword, so the field needs its own name and this
         * mapping.
         */
        @SerializedName("new")
        private boolean isNew;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public int getClientId() {
            return clientId;
        }

        public void setClientId(int clientId) {
            this.clientId = clientId;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public String getCurrencyId() {
            return currencyId;
        }

        public void setCurrencyId(String currencyId) {
            this.currencyId = currencyId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getChildChannel() {
            return childChannel;
        }

        public void setChildChannel(String childChannel) {
            this.childChannel = childChannel;
        }

        public int getChildChannelId() {
            return childChannelId;
        }

        public void setChildChannelId(int childChannelId) {
            this.childChannelId = childChannelId;
        }

        public String getChildChannelIcon() {
            return childChannelIcon;
        }

        public void setChildChannelIcon(String childChannelIcon) {
            this.childChannelIcon = childChannelIcon;
        }

        public int getChildChannelStatus() {
            return childChannelStatus;
        }

        public void setChildChannelStatus(int childChannelStatus) {
            this.childChannelStatus = childChannelStatus;
        }

        public int getChildChannelOpenWhiteList() {
            return childChannelOpenWhiteList;
        }

        public void setChildChannelOpenWhiteList(int childChannelOpenWhiteList) {
            this.childChannelOpenWhiteList = childChannelOpenWhiteList;
        }

        public int getChildChannelCountryStatus() {
            return childChannelCountryStatus;
        }

        public void setChildChannelCountryStatus(int childChannelCountryStatus) {
            this.childChannelCountryStatus = childChannelCountryStatus;
        }

        public String getChildChannelOnlineTime() {
            return childChannelOnlineTime;
        }

        public void setChildChannelOnlineTime(String childChannelOnlineTime) {
            this.childChannelOnlineTime = childChannelOnlineTime;
        }

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        /**
         * Prints every field, including the second-level channel data, with string values in
         * single quotes.
         */
        @Override
        public String toString() {
            return "ChannelBean{" +
                    "id=" + id +
                    ", clientName='" + clientName + '\'' +
                    ", clientId=" + clientId +
                    ", currencyCode='" + currencyCode + '\'' +
                    ", currencyId='" + currencyId + '\'' +
                    ", name='" + name + '\'' +
                    ", sort=" + sort +
                    ", country='" + country + '\'' +
                    ", payMethod='" + payMethod + '\'' +
                    ", payType='" + payType + '\'' +
                    ", childChannel='" + childChannel + '\'' +
                    ", childChannelId=" + childChannelId +
                    ", childChannelIcon='" + childChannelIcon + '\'' +
                    ", childChannelStatus=" + childChannelStatus +
                    ", childChannelOpenWhiteList=" + childChannelOpenWhiteList +
                    ", childChannelCountryStatus=" + childChannelCountryStatus +
                    ", childChannelOnlineTime='" + childChannelOnlineTime + '\'' +
                    ", isNew=" + isNew +
                    '}';
        }
    }
}
