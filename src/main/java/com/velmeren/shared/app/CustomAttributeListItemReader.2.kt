package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is read as a nested object through ExpertListingsCustomAttributeReader.
 */
internal object ExpertListingsCustomAttributeListItemReader : Function1<ResponseReader.ListItemReader, ExpertListingsQuery.CustomAttribute> {
  public override operator fun invoke(reader: ResponseReader.ListItemReader): ExpertListingsQuery.CustomAttribute = reader.readObject(ExpertListingsCustomAttributeReader)
}
