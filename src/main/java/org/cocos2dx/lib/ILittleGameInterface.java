/*
 * Callbacks reporting the init result, a finished exit, the first frame and log text.
 */
package org.cocos2dx.lib;

public interface ILittleGameInterface {

    /**
     * 当行游戏初始化的结果
     */
    void onLittleGameInitResult(int result);

    /**
     * 当行游戏结束退出完成
     */
    void onLittleGameExitOK();

    void onLittleGameFirstFrame();

    void onLogInfo(String info);

}
