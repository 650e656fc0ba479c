/*
 * Turns query data into AccountData, splits its transactions into top-ups (INCOMING) and expenses
 * (OUTGOING), sums them and decorates each transaction's ExpertListingInfo in place. On a null
 * receiver the helpers return empty lists or zero.
 */
package com.velmeren.shared.app.model.account.accountNewModels

import android.widget.ImageView
import com.velmeren.shared.app.AccountDataQuery
import com.velmeren.shared.app.R
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.model.ILocalUser
import com.google.gson.GsonBuilder
import java.util.Locale

fun AccountDataQuery.Data.mapToPresentationModel(): AccountData =
	GsonBuilder().create().run {
		// Converts the query type by going through JSON. The !! throws if accountData is null.
		fromJson(toJson(this@mapToPresentationModel.accountData!!), AccountData::class.java)
			?: AccountData::class.constructors.firstOrNull { it.parameters.isEmpty() }?.call()!!
	}

fun AccountData?.topUpTransactions(): List<Transaction> =
	this?.transactions?.filter { it.transactionType?.equals(TransactionType.INCOMING) == true } ?: listOf()
fun AccountData?.topUpTransactionsSum(): Float =
	topUpTransactions().map { it.amount?.toFloatOrNull() ?: 0f }.sum()
fun AccountData?.expensesTransactions(): List<Transaction> =
	this?.transactions?.filter { it.transactionType?.equals(TransactionType.OUTGOING) == true } ?: listOf()
fun AccountData?.expensesTransactionsSum(): Float =
	expensesTransactions().map { it.price?.toFloatOrNull() ?: 0f }.sum()

// Sets each expense's face position from the stored entry whose url matches the expert's photo
fun AccountData?.putFacePositions(localUser: ILocalUser): AccountData? {
	val facePositionsJsonArray = localUser.getFacePositions()
	// Changes matching transactions in place and returns the same receiver. The mapped list is
	// thrown away. A missing or unparsable position sets 0f.
	return apply {
		expensesTransactions().map { transaction ->
			facePositionsJsonArray?.firstOrNull {
				(it as Map<*, *>)["url"] == transaction.expertListingInfo?.photo
			}?.let { peopleOnTheImage ->
				if (peopleOnTheImage.isNotEmpty())
					transaction.expertListingInfo?.apply {
						facePosition = peopleOnTheImage["position"]?.toString()?.toFloatOrNull() ?: 0f
					}
			}
			transaction
		}
	}
}

fun AccountData?.putImagesForTransactions(): AccountData? = apply {
	// Each top-up gets a new ExpertListingInfo that replaces any existing one. It shows the gift
	// icon for "Freiguthaben" and the coin otherwise.
	topUpTransactions().map { transaction ->
		transaction.expertListingInfo = ExpertListingInfo(
			extraImage =
				if (transaction.operation?.equals("Freiguthaben") == true) R.drawable.ic_gift
				else R.drawable.ccoin
		)
		this?.transactions
	}
	// Expenses without info stay null. Product is matched ignoring case, and anything other than
	// call or chat gets the video icon.
	expensesTransactions().map { transaction ->
		transaction.expertListingInfo = transaction.expertListingInfo?.copy(
			extraImage = when (transaction.product?.lowercase(Locale.getDefault())) {
				"call" -> R.drawable.ic_phone
				"chat" -> R.drawable.ic_chat
				else -> R.drawable.ic_video
			}
		)
		this?.transactions
	}
}

fun ImageView.addMargins(padding: Int = Extensions.getPx(6)) =
	setPadding(padding, padding, padding, padding)
