// Stand-in for AndroidSwipeLayout's Attributes (com.daimajia.swipe), which is not served.
package com.daimajia.swipe.util;

public class Attributes {
    /** Whether one row (Single) or several rows (Multiple) may be open at a time. */
    public enum Mode {
        Single,
        Multiple
    }
}
