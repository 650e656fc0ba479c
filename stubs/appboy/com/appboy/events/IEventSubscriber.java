// Stand-in for the Appboy (Braze) SDK's event callback, com.appboy.events.IEventSubscriber.
package com.appboy.events;

public interface IEventSubscriber<T> {
    void trigger(T event);
}
