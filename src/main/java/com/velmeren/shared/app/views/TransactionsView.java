/*
 * Callbacks delivering account transaction data, or the Throwable that stopped its retrieval.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.account.accountNewModels.AccountData;

public interface TransactionsView {
	void onTransactionsReceived(AccountData result);

	void onTransactionsFailedToRecieve(Throwable exception);
}
