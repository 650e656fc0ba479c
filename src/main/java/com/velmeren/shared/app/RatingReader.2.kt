/*
 * Internal function form of Rating.invoke, returning the same Rating as
 * ExpertListingsRatingMapper.map does for one reader.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingsRatingReader : Function1<ResponseReader, ExpertListingsQuery.Rating> {
  public override operator fun invoke(reader: ResponseReader): ExpertListingsQuery.Rating = ExpertListingsQuery.Rating.invoke(reader)
}
