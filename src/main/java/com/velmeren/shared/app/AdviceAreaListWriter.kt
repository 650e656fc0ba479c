/*
 * Writes a nullable list of AdviceArea values to an Apollo list writer, one object per element,
 * using each element's own marshaller.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.AdviceArea
import com.apollographql.apollo.api.internal.ResponseWriter

internal object AdviceAreaListWriter : (List<AdviceArea?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<AdviceArea?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing; a null element is not skipped but passes null to
        // writeObject.
        if (list != null)            for (item in list) {
                listItemWriter.writeObject(item?.marshaller())
            }
    }
}
