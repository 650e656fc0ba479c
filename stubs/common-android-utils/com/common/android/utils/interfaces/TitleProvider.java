// Stand-in for TitleProvider of the outside library com.common.android.utils.
package com.common.android.utils.interfaces;

public interface TitleProvider {
    String getTitle();
}
