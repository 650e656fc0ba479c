/*
 * Lets an object hand out its injection component of type C.
 */
package com.velmeren.shared.app.di;

public interface HasComponent<C> {
    C getComponent();
}
