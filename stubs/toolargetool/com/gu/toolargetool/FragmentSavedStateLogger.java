// Stand-in for toolargetool's FragmentSavedStateLogger (com.gu.android:toolargetool; the AAR duplicates files kept in src).
package com.gu.toolargetool;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Reports the size of every fragment's saved state when it is written. */
public class FragmentSavedStateLogger extends FragmentManager.FragmentLifecycleCallbacks {

    private final Formatter formatter;
    private final Logger logger;

    public FragmentSavedStateLogger(Formatter formatter, Logger logger) {
        this.formatter = formatter;
        this.logger = logger;
    }

    @Override
    public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
        try {
            logger.log(formatter.format(fm, f, outState));
        } catch (RuntimeException e) {
            logger.logException(e);
        }
    }
}
