/*
 * Hal's registerLiveGroup calls only onRegisterSuccess and onRegisterFail.
 */
package com.dallevex.hysignal.wrapper.listener;

/**
 * The answers of joining and leaving a live group.
 */
public interface RegisterLiveGroupListener {

    void onRegisterSuccess();

    void onRegisterFail();

    void onUnRegisterSuccess();

    void onUnRegisterFail();
}
