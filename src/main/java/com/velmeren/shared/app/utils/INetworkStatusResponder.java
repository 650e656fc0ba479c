/*
 * Contract for an event-bus lifecycle: subscribe, unsubscribe, and handle each delivered event.
 */
package com.velmeren.shared.app.utils;

interface INetworkStatusResponder {
    void subscribeBus();

    void autoUnsubBus();

    void handlerBus(Object event);
}
