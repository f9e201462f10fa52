/*
 * Holds one group chat message as an ObjectBox entity: sender fields, group and message ids,
 * message type and text, send and game states, mention data and a JSON payload. Fields marked
 * @Transient stay in memory only; GroupMessageCursor writes the rest under the properties that
 * GroupMessage_ lists.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import com.dallevex.omhcg.hcg.GroupBattleData;
import com.dallevex.omhcg.hcg.GroupGameNotice;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;
import io.objectbox.annotation.Unique;

@Entity
@Keep
public final class GroupMessage {

  /**
   * The STATE_, TYPE_ and GAME_STATUS_ codes are plain ints, and nothing here ties them to a
   * field, so the stored fields accept any int.
   */
  public static final int STATE_SEND_OK = 0;
  public static final int STATE_SENDING = 1;
  public static final int STATE_SEND_FAILED = 2;
  public static final int STATE_RESENDING = 3;

  public static final int TYPE_TEXT = 1;
  public static final int TYPE_GAME_INVITE = 2;
  public static final int TYPE_GAME_RESULT = 3;
  public static final int TYPE_SYSTEM_TEXT = 4;
  public static final int TYPE_MULTI_GAME = 5;

  public static final int GAME_STATUS_INVITING = -1;
  public static final int GAME_STATUS_TIMEOUT = -2;
  public static final int GAME_STATUS_FAIL = -3;
  public static final int GAME_STATUS_JOINED = -4;

  @Id
  public long id;
  public String nickName;
  public String avatarUrl;
  public int sex;
  public long userId;
  public long groupId;
  @Unique
  public long msgId;
  public int msgType;
  public String value;
  public String faceFrame;
  public int sendState;
  @Index
  public long createTime;
  @Transient
  public GroupGameNotice gameNotice;   // 邀请
  @Transient
  public GroupBattleData battleData;   // 结果
  public int gameStatus;
  @Transient
  public Object ext;
  public String at;
  public int memberType;
  public boolean isAtMe;
  public int nobleLevel;
  public String payloadJson;

}
