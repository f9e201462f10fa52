/*
 * Callbacks for engine start and stop, entry init errors and log text.
 */
package org.cocos2dx.lib;

public interface ICocos2dxEngineCallBack {
    void onEngineInitCBInMainThread();
    void onEngineUnInitCBInMainThread();
    void gameEntryInitError(int errorCode);
    void onLogInfo(String info);
}
