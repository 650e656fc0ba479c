// Stand-in for Wasp's Callback (com.orhanobut:wasp), which is not served. VelmerenService only names the type,
// and no code sends its requests, so it declares no members.
package com.orhanobut.wasp;

/** Receiver of a request's parsed result of type T. */
public interface Callback<T> {
}
