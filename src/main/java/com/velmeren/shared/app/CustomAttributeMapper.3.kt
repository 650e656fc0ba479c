/*
 * Adapts CustomAttribute.invoke to ResponseFieldMapper, so code that needs a mapper parses custom
 * attributes the same way.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.CustomAttribute
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FavoritesListingsCustomAttributeMapper : ResponseFieldMapper<CustomAttribute> {

  override fun map(reader: ResponseReader): CustomAttribute = CustomAttribute.invoke(reader)
}
