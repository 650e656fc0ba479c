/*
 * Converts an object to another type by serializing it to JSON with Gson and reading the JSON back
 * as the target class, so only fields with matching JSON names carry over.
 */
package com.velmeren.shared.app.model.expert.expertNewModels

import com.google.gson.Gson
import com.google.gson.GsonBuilder

inline fun <reified O> Gson.mapping1(dataToMap: Any) = fromJson(this.toJson(dataToMap), O::class.java)

inline fun <I, reified O> Gson.mapping(dataToMap: I) = fromJson(this.toJson(dataToMap), O::class.java)

inline fun <reified T : Any> Any.mapTo(): T {
    val dstClass: Class<T> = T::class.java
    val gson: Gson = GsonBuilder().create()
    val json: String = gson.toJson(this)
    // If Gson yields null, falls back to the target's no-argument constructor; with no such
    // constructor, the !! throws.
    return gson.fromJson(json, dstClass) ?: dstClass
            .kotlin.constructors
            .find { it.parameters.isEmpty() }
            ?.let { it.call() }!!
}
