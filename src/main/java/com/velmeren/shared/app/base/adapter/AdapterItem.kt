package com.velmeren.shared.app.base.adapter

/**
 * One row of a [DiffAdapter]. Rows with the same tag are the same item (their content may have
 * changed); the adapter compares rows by their tag, then by equals.
 */
interface AdapterItem {

    fun uniqueTag(): String
}
