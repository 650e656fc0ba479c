// Stand-in for Callback of the outside library android-deviceinfo.
package net.kibotu.android.deviceinfo.library.misc;

public interface Callback<T> {
    void onComplete(T result);
}
