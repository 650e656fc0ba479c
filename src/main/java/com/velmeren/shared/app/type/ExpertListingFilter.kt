/*
 * Builds the filter argument for an expert listing query and writes it through Apollo's input
 * field writer. Every field defaults to Input.absent(), and the marshaller writes a field only
 * when it is defined, so absent fields are left out entirely while a defined null is passed on as
 * null. Enums are sent by rawValue and priceFilter through its own nested marshaller.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ExpertListingFilter(
  val categoryNo: Input<Int> = Input.absent(),
  val productType: Input<ProductType> = Input.absent(),
  val search: Input<String> = Input.absent(),
  val freeOnly: Input<Boolean> = Input.absent(),
  val gender: Input<Gender> = Input.absent(),
  val language: Input<Language> = Input.absent(),
  val priceFilter: Input<PriceFilter> = Input.absent(),
  val tag: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (categoryNo.defined) {
      writer.writeInt("categoryNo", categoryNo.value)
    }
    if (productType.defined) {
      writer.writeString("productType", productType.value?.rawValue)
    }
    if (search.defined) {
      writer.writeString("search", search.value)
    }
    if (freeOnly.defined) {
      writer.writeBoolean("freeOnly", freeOnly.value)
    }
    if (gender.defined) {
      writer.writeString("gender", gender.value?.rawValue)
    }
    if (language.defined) {
      writer.writeString("language", language.value?.rawValue)
    }
    if (priceFilter.defined) {
      writer.writeObject("priceFilter", priceFilter.value?.marshaller())
    }
    if (tag.defined) {
      // tag is written as the ID custom scalar, not as a plain string.
      writer.writeCustom("tag", CustomType.ID, tag.value)
    }
  }
}
