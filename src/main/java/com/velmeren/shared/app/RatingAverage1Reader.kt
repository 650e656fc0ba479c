/*
 * Lets code that expects a plain function from ResponseReader build a RatingAverage1 by calling
 * RatingAverage1.invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds RatingAverage1 from the reader.
 */
internal object RatingAverage1Reader : (ResponseReader) -> ExpertListingsQuery.RatingAverage1 {
  override fun invoke(responseReader: ResponseReader): ExpertListingsQuery.RatingAverage1 =
      ExpertListingsQuery.RatingAverage1.invoke(responseReader)
}
