/*
 * Gift guide base; refresh is package-private, so implementers live in this package.
 */
package com.dallevex.niko.livingroom.manager.giftGuide;

public abstract class BaseGiftGuide {

    abstract void refresh();
}
