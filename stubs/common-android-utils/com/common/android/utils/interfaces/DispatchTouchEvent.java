// Stand-in for DispatchTouchEvent of the outside library com.common.android.utils.
package com.common.android.utils.interfaces;

import android.view.MotionEvent;

public interface DispatchTouchEvent {
    boolean dispatchTouchEvent(MotionEvent event);
}
