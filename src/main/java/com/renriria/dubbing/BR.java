/*
 * Integer ids of the data-binding variables; viewModel is the id the activities return.
 */
package com.renriria.dubbing;

/**
 * What the data-binding compiler would generate: the binding variable ids.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;

    public static final int vipMonthBean = 2;
}
