/*
 * Declares a Single source of face-position entries as string-keyed maps, possibly null.
 */
package com.velmeren.shared.app.domain

import io.reactivex.Single

interface FacePositionUseCase {
    fun get(): Single<List<@JvmSuppressWildcards Map<String, Any>>?>
}
