/*
 * Marker annotation with no elements; source retention drops it from compiled classes.
 */
package com.velmeren.shared;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DateFormatStyle {

}
