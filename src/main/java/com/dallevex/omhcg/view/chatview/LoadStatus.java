/*
 * ChatListView holds LOADING from onLoadMore until its data changes or it scrolls down.
 */
package com.dallevex.omhcg.view.chatview;

/**
 * Whether older chat messages are being loaded at the top of a chat list.
 */
public enum LoadStatus {
    IDLE, LOADING
}
