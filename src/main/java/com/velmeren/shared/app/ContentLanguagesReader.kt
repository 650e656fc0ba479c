/*
 * Converts each string item of a language list into a Language by passing the read string to
 * Language.safeValueOf.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.Language
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentLanguagesReader: Function1<ResponseReader.ListItemReader, Language> {

    override operator fun invoke(reader: ResponseReader.ListItemReader): Language =
        Language.safeValueOf(reader.readString())
}
