package com.velmeren.shared.app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A scoping annotation to a take single instance of Activity
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
