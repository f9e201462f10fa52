/*
 * Holds string keys for the values passed with a message-list route, grouped under the nested IM
 * and IMMessageListParam classes. The keys cover the session (id, title, type, icon, unread count,
 * latest message id and time, notify switch, user relation, level, draft), shared content and a
 * message item id. Only constants are declared here.
 */
package com.dallevex.niko.im.base;

public class KRouterUrl {

    public static final class IM {

        public static final class IMMessageListParam {
            public static final String SESSION_ID = "session_id";
            public static final String SESSION_TITLE = "session_title";
            public static final String SESSION_TYPE = "session_type";
            public static final String SESSION_ICON = "session_icon";
            public static final String SESSION_NEW_MSG_COUNT = "session_new_msg_count";
            public static final String SESSION_LATEST_MSG_ID = "session_latest_msg_id";
            public static final String SESSION_LATEST_MSG_TIME = "session_latest_msg_time";
            public static final String SESSION_NOTIFY_SWITCH = "session_notify_switch";
            public static final String SESSION_USER_RELATION = "session_user_relation";
            public static final String SESSION_USER_LEVEL = "session_user_level";
            public static final String SESSION_USER_DRAFT = "session_user_draft";
            /**
             * The SHARE_ keys describe shared content (type, room id, anchor udb id, user name,
             * icon url) rather than the session itself.
             */
            public static final String SHARE_TYPE = "share_type";
            public static final String SHARE_ROOM_ID = "share_room_id";
            public static final String SHARE_ANCHOR_UDB_ID = "share_anchor_udb_id";
            public static final String SHARE_USER_NAME = "share_user_name";
            public static final String SHARE_ICON_URL = "share_icon_url";
            public static final String MSG_ITEM_ID = "msg_item_id";
        }
    }

}
