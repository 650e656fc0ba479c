/*
 * Holds a menu entry's title and icon resource ids together with a fragment class, and creates a
 * new fragment from that class on each getFragment call. The constructor's bound ensures the
 * stored class is both a Fragment and a LogTag, even though the field keeps only the LogTag bound.
 */
package com.velmeren.shared.app.ui.menu;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.common.android.utils.interfaces.LogTag;

import java.lang.reflect.InvocationTargetException;

public class MenuItem {

    final int icon;
    final int name;

    private Class<? extends LogTag> fragment;

    public <T extends Fragment & LogTag> MenuItem(int pTextResId, int pDrawableResId, Class<T> pFragment ) {

        this.name = pTextResId;
        this.icon = pDrawableResId;
        this.fragment = pFragment;

    }

    @NonNull
    public <T extends Fragment & LogTag> T getFragment()
    {
        T result = null;
        try
        {
            // Uses the class's first public constructor with no arguments; a null class raises
            // NullPointerException here, which is caught below. The cast to T is unchecked, so a
            // caller choosing a different T gets a ClassCastException only where the result is
            // used.
            result = (T)fragment.getConstructors()[0].newInstance();
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        catch(NullPointerException e){
            e.printStackTrace();
        }

        // Every caught failure leaves result null, so each of them ends in this
        // IllegalArgumentException after its stack trace is printed.
        if (result == null)
        {
            throw new IllegalArgumentException("fragment has no empty constructor");
        }

        return result;
    }
}
