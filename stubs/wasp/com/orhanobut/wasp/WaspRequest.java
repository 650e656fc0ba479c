// Stand-in for Wasp's WaspRequest (com.orhanobut:wasp), which is not served. VelmerenService only names the type,
// and no code sends its requests, so it declares no members.
package com.orhanobut.wasp;

/** Handle of a sent request. */
public interface WaspRequest {
}
