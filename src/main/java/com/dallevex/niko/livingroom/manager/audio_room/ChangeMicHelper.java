/*
 * Process-wide singleton that tracks the local user's mic state so that change, down and up
 * messages are applied only in that order and late or repeated ones are dropped. setMicState
 * accepts CHANGE only from 0 or UP, DOWN only from CHANGE, and UP only from DOWN. Any other value
 * is stored unchecked. canTakeMic reads the result. STATE_UP_MIC and its alias share the value 3,
 * so either passes the same checks.
 */
package com.dallevex.niko.livingroom.manager.audio_room;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

/**
 * @Desc 与服务端通信过程中，用来控制服务端消息与本地消息处理顺序
 * 防止 换麦命令和其他顺序错乱（带来的上下麦混乱）
 */
public class ChangeMicHelper {

    public static int STATE_CHANGE = 1;//换麦（上下麦）状态
    public static int STATE_DOWN_MIC = 2;

    public static int STATE_UP_MIC = 3;
    public static int STATE_UP_MIC_ALIAS = 3;//这个上麦状态的别名

    private final static ChangeMicHelper INSTANCE = new ChangeMicHelper();
    public int state = 0;
    public int pendingState = 0;

    private ChangeMicHelper() {
    }

    public static ChangeMicHelper getInstance() {
        return INSTANCE;
    }

    public boolean canTakeMic(){
        // An idle state (0) also allows taking the mic, so a user who never went through a change
        // sequence is not blocked.
        return state == STATE_UP_MIC || state == 0;
    }

    /**
     * 之付uid为自己，方法内进行过滤
     */
    public void setMicState(long uid, int state) {
        if (uid != UserManager.getUdbUserId()) {
            return;
        }

        if (state == STATE_CHANGE) {//更改上麦状态
            if (this.state != 0 && this.state != STATE_UP_MIC) {//如果不是原上麦状态 直接略过
                return;
            }
        } else if (state == STATE_UP_MIC) {//做了换麦请求，收到服务器通知下麦命令后即收到上麦命令，修改状态
            // For example, from state 0 an UP message is dropped and state stays 0. The full
            // sequence 0 → CHANGE → DOWN → UP is needed to reach 3 this way.
            if(this.state != STATE_DOWN_MIC){
                return;
            }
        } else if (state == STATE_DOWN_MIC) {
            if(this.state != STATE_CHANGE){//如果下麦之前不是换麦状态，则略过
                return;
            }
        }

        if(state == STATE_CHANGE) {
            LogUtils.e("ChangeMicHelper..............STATE_CHANGE");
        } else if(state == STATE_UP_MIC) {
            LogUtils.e("ChangeMicHelper..............STATE_UP_MIC");
        } else if(state == STATE_DOWN_MIC) {
            LogUtils.e("ChangeMicHelper..............STATE_DOWN_MIC");
        }
        // Values other than 1, 2 and 3, including 0, skip every check above, so passing 0 puts the
        // state back to idle.
        this.state = state;
    }
}
