/*
 * Lets the list's owner react to a tap on a user's avatar.
 */
package com.dallevex.omhcg.ui.adapter;

public interface UserHeadClickCallback {
    void onClickHead(long userId);
}
