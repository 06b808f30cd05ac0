package com.tc.company.beiwa.net;

/**
 * Told how an add-to-cart request from the add-to-cart pop-up goes.
 */
public abstract class AddShopingCat {

    public abstract void onstart();

    public abstract void success(int status, String msg);

    public abstract void error(String msg);
}
