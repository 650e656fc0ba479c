/*
 * Holds the list of Transaction entries that Gson maps from the JSON key "cost", and carries that
 * list through an Android Parcel. Reading goes into the list the constructor creates. Any
 * exception during that read is handed to Extensions.toCrashlyticsAndLogout instead of reaching
 * the caller, so createFromParcel always returns a Cost.
 */
package com.velmeren.shared.app.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.base.Extensions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Cost implements Parcelable {

	@SerializedName("cost")
	@Expose
	private List<Transaction> cost = null;

	public Cost() {
		// Starts non-null so createFromParcel can read straight into it. setCost can later replace
		// it with any list, including null.
		cost = new ArrayList<>(4);
	}

	public List<Transaction> getCost() {
		return cost;
	}

	public void setCost(List<Transaction> cost) {
		this.cost = cost;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(cost).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Cost) == false) {
			return false;
		}
		Cost rhs = ((Cost) other);
		// Equality is list equality, so the order of transactions matters.
		return new EqualsBuilder().append(cost, rhs.cost).isEquals();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(cost);
	}

	public static final Creator<Cost> CREATOR = new Creator<Cost>() {

		@Override
		public Cost createFromParcel(Parcel in) {
			Cost instance = new Cost();
			try {
				// readList adds into the existing list, and Transaction's class loader lets it
				// resolve Transaction.CREATOR for each element.
				in.readList(instance.cost, Transaction.class.getClassLoader());
			} catch (Exception e) {
				// The failure is reported and the instance is still returned rather than rethrown.
				Extensions.toCrashlyticsAndLogout(e);
			}
			return instance;
		}

		@Override
		public Cost[] newArray(int size) {
			return (new Cost[size]);
		}

	};
}
