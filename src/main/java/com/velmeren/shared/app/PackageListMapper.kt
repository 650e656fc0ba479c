/*
 * Implements ResponseFieldMapper for PackageList by passing the response reader straight to
 * PackageList.invoke to build the value.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.PackageList
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PackageListMapper : ResponseFieldMapper<PackageList> {
    override fun map(responseReader: ResponseReader): PackageList = PackageList.invoke(responseReader)
}
