/*
 * Reads one AdviceMethod list element as a nested object, and AdviceMethodReader parses that
 * object's fields.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object AdviceMethodListItemReader : Function1<ResponseReader.ListItemReader, ExpertListingsQuery.AdviceMethod> {
  public override operator fun invoke(reader: ResponseReader.ListItemReader): ExpertListingsQuery.AdviceMethod = reader.readObject(AdviceMethodReader)
}
