package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of Rating.invoke. ExpertListingsRatingReader gives the same result as a function.
 */
public class ExpertListingsRatingMapper : ResponseFieldMapper<ExpertListingsQuery.Rating> {
  public override fun map(responseReader: ResponseReader): ExpertListingsQuery.Rating =
      ExpertListingsQuery.Rating.invoke(responseReader)
}
