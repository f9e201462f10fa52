/*
 * Callback for the start and end of the avatar slide animation in LineAvatarView.
 */
package com.dallevex.omhcg.view.lineavatarview;

public interface LineAvatarListener {

    /**
     * 动画开始
     */
    void onStart();

    /**
     * 动画结束
     */
    void onEnd();
}
