package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

@Keep
public enum WinState {
    //正常结束
    NormalFinish,
    UserJoinTimeout,//用户加入超时
    OtherDisconn,//对方断线；
    OtherQuit,//对方退出
    //平局
    DRAW,
    ServerShutdown,//服务器关服返回
    /**
     * Consumers may switch on these constants or persist them by name, so renaming one can break
     * them.
     */
    GameTimeout//游戏超时

}
