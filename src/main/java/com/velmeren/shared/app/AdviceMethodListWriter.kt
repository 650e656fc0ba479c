/*
 * Writes each AdviceMethod in a nullable list through the Apollo list item writer by handing over
 * the element's marshaller.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.AdviceMethod
import com.apollographql.apollo.api.internal.ResponseWriter

internal object AdviceMethodListWriter : (List<AdviceMethod?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<AdviceMethod?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // When the list is null nothing is written; null elements still reach writeObject as null.
        if (list != null)            for (item in list) {
                listItemWriter.writeObject(item?.marshaller())
            }
    }
}
