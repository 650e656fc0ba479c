// Stand-in for the result of a Firebase Instance ID lookup, com.google.firebase.iid.InstanceIdResult.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
