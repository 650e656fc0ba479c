// Stand-in for PersistentCookieJar's ClearableCookieJar (com.franmontiel:PersistentCookieJar), which is not served.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/** A CookieJar whose cookies can be dropped all at once (in memory and in storage). */
public interface ClearableCookieJar extends CookieJar {
    void clear();
}
