package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of MultimediaProfile.invoke. It parses the same way as ExpertListingsMultimediaProfileReader.
 */
public class ExpertListingsMultimediaProfileMapper : ResponseFieldMapper<ExpertListingsQuery.MultimediaProfile> {
  public override fun map(responseReader: ResponseReader): ExpertListingsQuery.MultimediaProfile =
      ExpertListingsQuery.MultimediaProfile.invoke(responseReader)
}
