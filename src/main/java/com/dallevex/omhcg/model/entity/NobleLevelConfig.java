/*
 * Describes one numbered level as a mutable bean: a level number, a string-to-string name map,
 * icon strings, pay types and prices for a first purchase and for renewal, a list of int right
 * ids, and a nested rule object. There is no logic; each private field has a plain getter and
 * setter. The nested types are static, so they can be created without a NobleLevelConfig instance.
 * Getters return the stored Map and List themselves, so edits made through them change this
 * config.
 */
package com.dallevex.omhcg.model.entity;

import java.util.List;
import java.util.Map;

public class NobleLevelConfig{
    //踢出房间权益id
    public static final int RIGHT_PROTECT_KICKOUT=90;

    /**
     * Defaults to 0 until set; nothing here checks its range.
     */
    private int level;
    /**
     * Held as a map rather than as the NameBean type below; get returns null for a missing key,
     * and the map itself is null until setName is called.
     */
    private Map<String,String> name;
    private String icon;
    private String sIcon;
    private String miniIcon;
    /**
     * payType and firstPrice form the first-purchase pair, and renewPayType and renewPrice the
     * separate renewal pair; all four stay 0 until set.
     */
    private int payType;
    private int firstPrice;
    private int renewPayType;
    private int renewPrice;
    private int firstGoldDivide;
    /**
     * Null until set, and nothing here supplies a default, so callers must check it before reading
     * nested rule values.
     */
    private NobleRightRuleBean nobleRightRule;
    /**
     * Boxed Integer ids, so contains(RIGHT_PROTECT_KICKOUT) autoboxes 90 to an Integer and matches
     * by equals; the list is null until set.
     */
    private List<Integer> nobleRights;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Map<String, String> getName() {
        return name;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Bean introspection keeps two leading capitals as they are, so this getter yields the
     * property name SIcon rather than sIcon, and a getter-based mapper and a field-based one would
     * use different keys.
     */
    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getMiniIcon() {
        return miniIcon;
    }

    public void setMiniIcon(String miniIcon) {
        this.miniIcon = miniIcon;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(int firstPrice) {
        this.firstPrice = firstPrice;
    }

    public int getRenewPayType() {
        return renewPayType;
    }

    public void setRenewPayType(int renewPayType) {
        this.renewPayType = renewPayType;
    }

    public int getRenewPrice() {
        return renewPrice;
    }

    public void setRenewPrice(int renewPrice) {
        this.renewPrice = renewPrice;
    }

    public int getFirstGoldDivide() {
        return firstGoldDivide;
    }

    public void setFirstGoldDivide(int firstGoldDivide) {
        this.firstGoldDivide = firstGoldDivide;
    }

    public NobleRightRuleBean getNobleRightRule() {
        return nobleRightRule;
    }

    public void setNobleRightRule(NobleRightRuleBean nobleRightRule) {
        this.nobleRightRule = nobleRightRule;
    }

    /**
     * Returns the stored list itself, so adding or removing ids through it changes this config.
     */
    public List<Integer> getNobleRights() {
        return nobleRights;
    }

    public void setNobleRights(List<Integer> nobleRights) {
        this.nobleRights = nobleRights;
    }

    /**
     * Per-level rule values: two int diamond amounts (one for a first purchase, one for renewal),
     * String settings named as URLs or colors, two from/to pair objects, and a list of strings.
     */
    public static class NobleRightRuleBean {

        private int returnDiamond;
        private int renewReturnDiamond;
        private String roomEnterEffect;
        private String faceFrame;
        private String cardUrl;
        private String openBannerUrl;
        private String bulletIconBorderColor;
        private String openMagicTextBackgroundUrl;
        private String popupMultiplyUrl;
        private String colorName;
        private String bulletUrl;
        private String bannerTextColor;
        private String magicTextColor;
        private String openMagicUrl;
        /**
         * bulletColor and colorNickName are from/to pair objects, while the similarly named
         * colorName and colorChat are single strings.
         */
        private BulletColorBean bulletColor;
        private String openMagicMultiplyUrl;
        private String cardBgUrl;
        private ColorNickNameBean colorNickName;
        private String colorChat;
        private String popupUrl;
        private String vipChannel;
        private List<String> openMagicNumUrl;

        public int getReturnDiamond() {
            return returnDiamond;
        }

        public void setReturnDiamond(int returnDiamond) {
            this.returnDiamond = returnDiamond;
        }

        public int getRenewReturnDiamond() {
            return renewReturnDiamond;
        }

        public void setRenewReturnDiamond(int renewReturnDiamond) {
            this.renewReturnDiamond = renewReturnDiamond;
        }

        public String getBulletUrl() {
            return bulletUrl;
        }

        public void setBulletUrl(String bulletUrl) {
            this.bulletUrl = bulletUrl;
        }

        public String getBulletIconBorderColor() {
            return bulletIconBorderColor;
        }

        public void setBulletIconBorderColor(String bulletIconBorderColor) {
            this.bulletIconBorderColor = bulletIconBorderColor;
        }

        public BulletColorBean getBulletColor() {
            return bulletColor;
        }

        public void setBulletColor(BulletColorBean bulletColor) {
            this.bulletColor = bulletColor;
        }

        public String getCardUrl() {
            return cardUrl;
        }

        public void setCardUrl(String cardUrl) {
            this.cardUrl = cardUrl;
        }

        public String getCardBgUrl() {
            return cardBgUrl;
        }

        public void setCardBgUrl(String cardBgUrl) {
            this.cardBgUrl = cardBgUrl;
        }

        public String getPopupUrl() {
            return popupUrl;
        }

        public void setPopupUrl(String popupUrl) {
            this.popupUrl = popupUrl;
        }

        public String getPopupMultiplyUrl() {
            return popupMultiplyUrl;
        }

        public void setPopupMultiplyUrl(String popupMultiplyUrl) {
            this.popupMultiplyUrl = popupMultiplyUrl;
        }

        public String getFaceFrame() {
            return faceFrame;
        }

        public void setFaceFrame(String faceFrame) {
            this.faceFrame = faceFrame;
        }

        public String getRoomEnterEffect() {
            return roomEnterEffect;
        }

        public void setRoomEnterEffect(String roomEnterEffect) {
            this.roomEnterEffect = roomEnterEffect;
        }

        public String getColorName() {
            return colorName;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }

        public String getColorChat() {
            return colorChat;
        }

        public void setColorChat(String colorChat) {
            this.colorChat = colorChat;
        }

        public ColorNickNameBean getColorNickName() {
            return colorNickName;
        }

        public void setColorNickName(ColorNickNameBean colorNickName) {
            this.colorNickName = colorNickName;
        }

        public String getOpenMagicUrl() {
            return openMagicUrl;
        }

        public void setOpenMagicUrl(String openMagicUrl) {
            this.openMagicUrl = openMagicUrl;
        }

        public String getOpenMagicMultiplyUrl() {
            return openMagicMultiplyUrl;
        }

        public void setOpenMagicMultiplyUrl(String openMagicMultiplyUrl) {
            this.openMagicMultiplyUrl = openMagicMultiplyUrl;
        }

        public String getOpenMagicTextBackgroundUrl() {
            return openMagicTextBackgroundUrl;
        }

        public void setOpenMagicTextBackgroundUrl(String openMagicTextBackgroundUrl) {
            this.openMagicTextBackgroundUrl = openMagicTextBackgroundUrl;
        }

        public String getOpenBannerUrl() {
            return openBannerUrl;
        }

        public void setOpenBannerUrl(String openBannerUrl) {
            this.openBannerUrl = openBannerUrl;
        }

        public String getBannerTextColor() {
            return bannerTextColor;
        }

        public void setBannerTextColor(String bannerTextColor) {
            this.bannerTextColor = bannerTextColor;
        }

        public String getMagicTextColor() {
            return magicTextColor;
        }

        public void setMagicTextColor(String magicTextColor) {
            this.magicTextColor = magicTextColor;
        }

        public String getVipChannel() {
            return vipChannel;
        }

        public void setVipChannel(String vipChannel) {
            this.vipChannel = vipChannel;
        }

        public List<String> getOpenMagicNumUrl() {
            return openMagicNumUrl;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show up here.
         */
        public void setOpenMagicNumUrl(List<String> openMagicNumUrl) {
            this.openMagicNumUrl = openMagicNumUrl;
        }

        /**
         * Has the same shape as ColorNickNameBean but is a separate type, so values can't be
         * assigned from one to the other.
         */
        public static class BulletColorBean {

            private String from;
            private String to;

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public String getTo() {
                return to;
            }

            public void setTo(String to) {
                this.to = to;
            }
        }

        public static class ColorNickNameBean {

            private String from;
            private String to;

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public String getTo() {
                return to;
            }

            public void setTo(String to) {
                this.to = to;
            }
        }

    }


    /**
     * Holds zh, en and es strings; no field in this file has this type, since name is a Map, so
     * only code that builds NameBean directly uses it.
     */
    public static class NameBean {

        private String zh;
        private String en;
        private String es;

        public String getZh() {
            return zh;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public String getEs() {
            return es;
        }

        public void setEs(String es) {
            this.es = es;
        }
    }

}
