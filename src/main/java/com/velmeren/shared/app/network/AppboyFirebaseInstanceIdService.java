/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.velmeren.shared.app.network;

public class AppboyFirebaseInstanceIdService
{
}
