/*
 * Activity-scoped component that exposes the current Activity through activity().
 */
package com.velmeren.shared.app.di.components;

import android.app.Activity;

import com.velmeren.shared.app.di.PerActivity;

@PerActivity
public interface ActivityComponent {
    Activity activity();
}
