// Stand-in for LogTag of the outside library com.common.android.utils.
package com.common.android.utils.interfaces;

public interface LogTag {
    String tag();
}
