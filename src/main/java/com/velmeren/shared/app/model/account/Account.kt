package com.velmeren.shared.app.model.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This class represents an account.
 *
 * The constructor of this class takes following properties:
 * @param balanceUntil the balance until of the account.
 * @param incomes the list of [Income]s in the account. The default is an empty [List].
 * @param costs the list of [Cost]s in the account. The default is an empty [List].
 *
 * This class implements [Parcelable].
 */
data class Account(
    @Expose @SerializedName("balanceUntil")
    var balanceUntil: Float = 0f,

    @Expose @SerializedName("incomes")
    var incomes: List<Income> = emptyList(),

    @JvmField
    @Expose @SerializedName("costs")
    var costs: List<Cost> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val TAG = Account::class.java.simpleName

        @JvmField
        val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            // Reads in the exact order writeToParcel writes: balance, income count, incomes, cost
            // count, costs.
            override fun createFromParcel(source: Parcel): Account {
                val balanceUntil = source.readFloat()
                val incomes = ArrayList<Income>()
                var incomesLength = source.readInt()
                while (incomesLength-- != 0)
                    // A null parcelable is skipped, so the list can come back shorter than the
                    // written count.
                    source.readParcelable<Income>(Account::class.java.classLoader)?.let { income -> incomes.add(income) }
                val costs = ArrayList<Cost>()
                var costsLength = source.readInt()
                while (costsLength-- != 0)
                    source.readParcelable<Cost>(Account::class.java.classLoader)?.let { cost -> costs.add(cost) }
                return Account(balanceUntil, incomes, costs)
            }
            override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
        }
    }

    /**
     * Totals haben over every entry of every income. For example, incomes with entries 10 and 5,
     * and 2, give 17. No incomes give 0.
     */
    val sumIncomes: Float
        get() {
            var res = 0f
            incomes.forEach { income -> income.income.forEach { value -> res += value.haben } }
            return res
        }
    /**
     * Totals soll over every entry of every cost, and gives 0 when there are none.
     */
    val sumCosts: Float
        get() {
            var res = 0f
            costs.forEach { cost -> cost.cost.forEach { value -> res += value.soll } }
            return res
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(balanceUntil)
        // Each list is preceded by its size so createFromParcel knows how many items to read.
        dest.writeInt(incomes.size)
        incomes.forEach { income -> dest.writeParcelable(income, flags) }
        dest.writeInt(costs.size)
        costs.forEach { cost -> dest.writeParcelable(cost, flags) }
    }
}
