/*
 * Function form of MultimediaProfile.invoke, which ExpertListingsMultimediaProfileListItemReader
 * passes to readObject to parse each list element.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingsMultimediaProfileReader : Function1<ResponseReader, ExpertListingsQuery.MultimediaProfile> {
  public override operator fun invoke(reader: ResponseReader): ExpertListingsQuery.MultimediaProfile =
      ExpertListingsQuery.MultimediaProfile.invoke(reader)
}
