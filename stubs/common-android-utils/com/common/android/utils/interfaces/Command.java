// Stand-in for Command of the outside library com.common.android.utils.
package com.common.android.utils.interfaces;

public interface Command<T> {
    void execute(T t);
}
