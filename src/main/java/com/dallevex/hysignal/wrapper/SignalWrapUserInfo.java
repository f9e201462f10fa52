/*
 * Holds a user's vip flag, uid, nickname and level, built through a nested Builder whose unset
 * values are null or -1, or filled with non-null defaults by buildDefault().
 */
package com.dallevex.hysignal.wrapper;

public class SignalWrapUserInfo {
    public static final int UNSET_STATUS = -1;
    public static final int UNSET_LEVEL = -1;

    Boolean vip;
    long uid;
    String nickname;
    int level;

    private SignalWrapUserInfo(Builder builder) {
        vip = builder.vip;
        uid = builder.uid;
        nickname = builder.nickname;
        level = builder.level;
    }

    public static class Builder {
        Boolean vip = null;
        int level = UNSET_LEVEL;
        /**
         * UNSET_STATUS is -1 widened to long, so a Builder without setUid yields uid -1, while
         * buildDefault() yields 0.
         */
        long uid = UNSET_STATUS;
        String nickname = null;

        public Builder setVip(Boolean vip) {
            this.vip = vip;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setUid(long uid) {
            this.uid = uid;
            return this;
        }

        // 用非null的默认值构造用户信息
        SignalWrapUserInfo buildDefault() {
            // The setters change this Builder itself, so a later build() on the same Builder keeps
            // these defaults.
            setNickname("");
            setLevel(0);
            setUid(0);
            setVip(false);
            return build();
        }

        public SignalWrapUserInfo build() {
            return new SignalWrapUserInfo(this);
        }
    }
}
