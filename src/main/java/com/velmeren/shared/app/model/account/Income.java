/*
 * Holds the list of Transaction entries that Gson maps from the JSON key "income", and carries it
 * through an Android Parcel. It works like Cost, with one difference: createFromParcel has no
 * try/catch, so an error while reading the list propagates to the caller.
 */
package com.velmeren.shared.app.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Income implements Parcelable {

	@SerializedName("income")
	@Expose
	private List<Transaction> income = null;

	public Income() {
		// Starts non-null so createFromParcel can read into it. setIncome may later swap in
		// another list or null.
		income = new ArrayList<>(4);
	}

	public List<Transaction> getIncome() {
		return income;
	}

	public void setIncome(List<Transaction> income) {
		this.income = income;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(income).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Income) == false) {
			return false;
		}
		Income rhs = ((Income) other);
		// Compares the lists element by element in order, using Transaction.equals.
		return new EqualsBuilder().append(income, rhs.income).isEquals();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(income);
	}

	public static final Creator<Income> CREATOR = new Creator<Income>() {

		@Override
		public Income createFromParcel(Parcel in) {
			Income instance = new Income();
			// readList appends into the constructor's list and needs Transaction's class loader to
			// find Transaction.CREATOR. Unlike Cost, nothing here catches a failure.
			in.readList(instance.income, Transaction.class.getClassLoader());
			return instance;
		}

		@Override
		public Income[] newArray(int size) {
			return (new Income[size]);
		}
	};

}
