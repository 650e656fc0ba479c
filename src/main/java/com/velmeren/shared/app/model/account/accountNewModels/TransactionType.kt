/*
 * Two transaction kinds; Transaction parcels each value by its constant name.
 */
package com.velmeren.shared.app.model.account.accountNewModels

enum class TransactionType {
    INCOMING,OUTGOING
}
