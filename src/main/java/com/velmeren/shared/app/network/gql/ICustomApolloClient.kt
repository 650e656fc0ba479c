/*
 * Gives access to an ApolloClient, which implementations may return as null.
 */
package com.velmeren.shared.app.network.gql

import com.apollographql.apollo.ApolloClient

interface ICustomApolloClient {
    fun apolloClient(): ApolloClient?
}
