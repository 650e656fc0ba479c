package com.velmeren.shared.app.network.gql;

/**
 * The numbers every GraphQL call sends for the signed-in user. A Java interface, so Kotlin callers
 * can use both getMandatorNo() and mandatorNo.
 */
public interface GqlHelper {
    int getMandatorNo();

    long getUserMemberNo();

    String getFirebaseToken();
}
