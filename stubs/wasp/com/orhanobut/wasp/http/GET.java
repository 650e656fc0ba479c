// Stand-in for Wasp's @GET (com.orhanobut:wasp), which is not served.
package com.orhanobut.wasp.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A GET request to this relative path; {name} placeholders are filled from @Path parameters. */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GET {
    String value();
}
