/*
 * Declares one callback, onKicked, which takes no arguments and returns nothing, for implementers
 * to supply.
 */
package com.dallevex.omhcg.base;

public interface IBaseTkick {
    void onKicked();
}
