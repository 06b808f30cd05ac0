package com.tc.company.beiwa;

/**
 * The data binding variable ids (written by hand: no data binding compiler runs).
 */
public class BR {
    public static final int _all = 0;
    public static final int model = 1;
}
