package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is read as a nested object through ExpertListingsMultimediaProfileReader.
 */
internal object ExpertListingsMultimediaProfileListItemReader : Function1<ResponseReader.ListItemReader, ExpertListingsQuery.MultimediaProfile> {
  public override operator fun invoke(reader: ResponseReader.ListItemReader): ExpertListingsQuery.MultimediaProfile =
      reader.readObject(ExpertListingsMultimediaProfileReader)
}
