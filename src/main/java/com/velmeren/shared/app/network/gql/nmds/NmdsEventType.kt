/*
 * Lists event kinds; each eventType text equals its constant's own name.
 */
package com.velmeren.shared.app.network.gql.nmds

enum class NmdsEventType(
    val eventType: String
) {
    READER_ONLINE("READER_ONLINE"),
    OFFLINE("OFFLINE"),
    NEW_REGISTRITION("NEW_REGISTRITION"),
    GRATIS_CALL("GRATIS_CALL");
}
