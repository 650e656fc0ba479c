/*
 * Function form of RatingBucket.invoke, which RatingBucketListItemReader hands to readObject to
 * parse each element of a list.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object RatingBucketReader : Function1<ResponseReader, ExpertListingsQuery.RatingBucket> {
  public override operator fun invoke(reader: ResponseReader): ExpertListingsQuery.RatingBucket =
      ExpertListingsQuery.RatingBucket.invoke(reader)
}
