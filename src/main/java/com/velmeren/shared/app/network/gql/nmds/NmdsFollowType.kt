/*
 * Lists follow kinds; each followType text equals its constant's name.
 */
package com.velmeren.shared.app.network.gql.nmds

enum class NmdsFollowType(
    val followType: String
) {
    SINGLE("SINGLE"),
    DAILY("DAILY"),
    FOREVER("FOREVER");
}
