// Stand-in for ConnectionBuddy's ConnectivityEvent (renamed package; the library is not served).
package com.selderex.connectionbuddy.models;

/**
 * One connectivity change: the new state, the network type, and its signal strength as Android
 * reports it (Integer.MIN_VALUE when unknown or disconnected).
 */
public class ConnectivityEvent {

    private final ConnectivityState state;
    private final ConnectivityType type;
    private final int strength;

    public ConnectivityEvent(ConnectivityState state, ConnectivityType type, int strength) {
        this.state = state;
        this.type = type;
        this.strength = strength;
    }

    public ConnectivityState getState() {
        return state;
    }

    public ConnectivityType getType() {
        return type;
    }

    public int getStrength() {
        return strength;
    }
}
