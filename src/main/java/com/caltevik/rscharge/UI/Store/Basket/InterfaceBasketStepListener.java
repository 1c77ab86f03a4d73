/*
 * Callback a host implements to learn which basket step is shown.
 */
package com.caltevik.rscharge.UI.Store.Basket;

public interface InterfaceBasketStepListener {
    void OnStep(int step);
}
