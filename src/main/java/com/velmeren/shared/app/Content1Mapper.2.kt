/*
 * Lets Content1 be parsed wherever a ResponseFieldMapper is required, by forwarding the reader
 * directly to Content1.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.Content1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FavoritesListingsContent1Mapper : ResponseFieldMapper<Content1> {

  override fun map(reader: ResponseReader): Content1 = Content1.invoke(reader)
}
