/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.velmeren.shared.app.network.gql.user

interface UserMutationsRepo
