/*
 * Binds each custom schema scalar to the Kotlin class Apollo uses for it, so ID maps to String and
 * Long maps to Long.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.ScalarType

/**
 * Custom scalar types defined in the schema
 */
enum class CustomType(
  private val className: String,
  private val typeName: String
) : ScalarType {
  ID(
    className = "kotlin.String",
    typeName = "ID"
  ),
  LONG(
    className = "kotlin.Long",
    typeName = "Long"
  );

  override fun className(): String = className

  override fun typeName(): String = typeName
}
