/*
 * Function adapter that parses a Reviews object from a response reader by delegating to
 * Reviews.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingsQuery.Reviews
import com.apollographql.apollo.api.internal.ResponseReader

private object RatingReviewsReader : Function1<ResponseReader, Reviews> {
  override fun invoke(reader: ResponseReader): Reviews = Reviews.invoke(reader)
}
