/*
 * Decides which chat messages can be shown and builds their preview text. Content type codes pick
 * either the raw content or a localized string from the app's resources. That string is filled
 * with a game name or with param when the type needs one.
 */
package com.dallevex.omhcg.util;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.model.db.table.Message;

public class MessageUtils {

    /**
     * True only for msgType 2 or 3 whose msgContentType is none of 1, 2, 4, 5 or 11; e.g. type 2
     * with content type 3 or 10 passes, type 2 with content type 2 does not; a null message throws
     * NullPointerException.
     */
    public static boolean isDisplayableMessage(Message message) {
        return (message.msgType == 2 || message.msgType == 3)
                && message.msgContentType != 1
                && message.msgContentType != 2
                && message.msgContentType != 5
                && message.msgContentType != 4
                && message.msgContentType != 11;
    }

    public static String getMessageText(int msgContentType, String param, String content) {
        String text = content;
        // Content types outside the switch, such as 4, keep the raw content, the same as type 1.
        switch (msgContentType) {
            case 1:
                text = content;
                break;
            case 2: //图片
                text = BaseApp.getInstance().getString(R.string.share_pic);
                break;
            case 3: //语音
                text = BaseApp.getInstance().getString(R.string.send_voice);
                break;
            case 5: //点赞
                text = BaseApp.getInstance().getString(R.string.praise_you);
                break;
            case 10: //一起玩游戏
                // For type 10 the content is the key that GameListManager turns into a game name,
                // which then fills the play_together string.
                String gameName = GameListManager.getInstance().getGameName(content);
                text = BaseApp.getInstance().getString(R.string.play_together, gameName);
                break;
            case 11: //添加好友
                // For type 11 it is param, not content, that fills the friend-request string.
                text = BaseApp.getInstance().getString(R.string.apply_friend_msg, param);
                break;
        }
        return text;
    }

    /** The preview text of a message; see {@link #getMessageText(int, String, String)}. */
    public static String getMessageContent(int msgContentType, String param, String content) {
        return getMessageText(msgContentType, param, content);
    }
}
