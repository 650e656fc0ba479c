/*
 * Callbacks for loading a single expert as a list item, or its failure.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;

public interface TransactionDebitingView {
	void onExpertLoaded(ContentItemForList result);

	void onExpertFailedToLoad(Exception exception);
}
