/*
 * Runnable with an onResult(int) hook that does nothing unless overridden.
 */
package com.dallevex.omhcg.payment.purchase;

public abstract class PurchaseRunnable implements Runnable {

    public void onResult(int result) {
    }
}
