/*
 * Measures how many bytes a Bundle takes when written to a Parcel, and breaks that total down per
 * key by removing keys one at a time and measuring again.
 */
package com.gu.toolargetool

import android.os.Bundle
import android.os.Parcel

import java.util.ArrayList

fun sizeAsParcel(bundle: Bundle): Int {
    val parcel = Parcel.obtain()
    try {
        parcel.writeBundle(bundle)
        return parcel.dataSize()
    } finally {
        parcel.recycle()
    }
}

fun sizeTreeFromBundle(bundle: Bundle): SizeTree {
    val children = ArrayList<SizeTree>(bundle.size())

    // The copy keeps every entry, so the loop can iterate over it and the bundle can be refilled
    // afterwards.
    val originalContents = Bundle(bundle)
    try {
        var currentTotal = sizeAsParcel(bundle)
        // Remove keys one by one; each key's size is the drop in the parcelled size
        originalContents.keySet().forEach { k ->
            bundle.remove(k)
            val newTotal = sizeAsParcel(bundle)
            children.add(SizeTree(k, currentTotal - newTotal, emptyList()))
            currentTotal = newTotal
        }
    } finally {
        // This runs even if measuring throws, so the caller's bundle always gets its entries back.
        bundle.putAll(originalContents)
    }

    val key = "Bundle${System.identityHashCode(bundle)}"
    return SizeTree(key, sizeAsParcel(bundle), children)
}
