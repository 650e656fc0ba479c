package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is read as a nested object through CustomAttributeReader.
 */
internal object CustomAttributeListItemReader : Function1<ResponseReader.ListItemReader, ExpertListingsQuery.CustomAttribute> {
  public override operator fun invoke(reader: ResponseReader.ListItemReader): ExpertListingsQuery.CustomAttribute = reader.readObject(CustomAttributeReader)
}
