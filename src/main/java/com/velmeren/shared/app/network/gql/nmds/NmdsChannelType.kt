/*
 * Lists channel kinds; each channelType text equals its constant's name.
 */
package com.velmeren.shared.app.network.gql.nmds

enum class NmdsChannelType(
    val channelType: String
) {
    CHROME("CHROME"),
    FIREFOX("FIREFOX"),
    ANDROID("ANDROID"),
    IOS("IOS");
}
