/*
 * Writes every PackageList in list order as an object using its marshaller; a null list writes
 * nothing, while a null entry passes null.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PackageListWriter : Function2<List<ExpertListingQuery.PackageList?>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<ExpertListingQuery.PackageList?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
    }
}
