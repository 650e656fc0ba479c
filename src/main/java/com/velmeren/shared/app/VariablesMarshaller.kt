/*
 * Writes the query's variables as input fields when Apollo serializes the request, reading each
 * value from the wrapped variables' query.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val variables: QmailByIdQueryVariables) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeInt("mandatorNo", variables.query.mandatorNo)
    // Both ids go through writeCustom with CustomType.LONG, so the custom scalar type decides how
    // they are written, unlike the plain Int.
    writer.writeCustom("memberNo", CustomType.LONG, variables.query.memberNo)
    writer.writeCustom("qmailId", CustomType.LONG, variables.query.qmailId)
  }
}
