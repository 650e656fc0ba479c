/*
 * Reads each RatingBucket list element as a nested object, and RatingBucketReader parses that
 * object's fields.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object RatingBucketListItemReader : Function1<ResponseReader.ListItemReader, ExpertListingsQuery.RatingBucket> {
  public override operator fun invoke(reader: ResponseReader.ListItemReader): ExpertListingsQuery.RatingBucket =
      reader.readObject(RatingBucketReader)
}
