/*
 * Base class for a game item that is drawn into a container view from its data. Subclasses assign
 * type and position, add and remove their own views in show and dismiss, and call stateListener
 * when a show finishes.
 */
package com.dallevex.niko.livingroom.game;

import android.graphics.Point;

/**
 * 游戏展示项基类
 */
public abstract class GameItemBase<T> {

    protected GameContainerView container;
    protected T data;
    protected Point position;
    protected IGameItemStateListener stateListener;
    /**
     * The container groups and queues items by this value. It stays -1 until a subclass assigns
     * it.
     */
    protected int type = -1;

    public GameItemBase(GameContainerView container, T data) {
        this.container = container;
        this.data = data;
    }

    public Point getPosition() {
        return position;
    }

    /**
     * 准备
     */
    public abstract void prepare();

    /**
     * 开始播放
     */
    public abstract void show();

    /**
     * 手动结束展示
     */
    public abstract void dismiss();

    public void setStateListener(IGameItemStateListener listener) {
        stateListener = listener;
    }

    /**
     * Callback the container installs so it learns when an item has finished showing.
     */
    public interface IGameItemStateListener {
        /**
         * 展示结束
         */
        void onShowEnd();
    }
}
