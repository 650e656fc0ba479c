// Stand-in for Wasp's @RetryPolicy (com.orhanobut:wasp), which is not served.
package com.orhanobut.wasp.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Timeout in milliseconds per attempt, and how often a failed request is tried again. */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RetryPolicy {
    int timeout();

    int maxNumRetries();
}
