package com.renrobex.mine;

/**
 * Constants 0 to 6. The binding classes compare a field change only against a, which is 0.
 */
public class BR {
    public static final int a = 0;
    public static final int b = 1;
    public static final int c = 2;
    public static final int d = 3;
    public static final int e = 4;
    public static final int f = 5;
    public static final int g = 6;
}
