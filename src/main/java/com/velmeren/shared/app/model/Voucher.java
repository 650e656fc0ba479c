/*
 * Plain holder for a voucher's four values, with read-only getters and value-based equality over
 * all four fields. The fields are package-private and have no setters, so only code in this
 * package, such as Voucher$$Parcelable.read, assigns them after construction.
 */
package com.velmeren.shared.app.model;

public class Voucher {
	public final static String TAG = "Voucher";

	int freecredit;
	String description;
	int code;
	int usedTo;


	public Voucher() {

	}

	public int getFreecredit() {

		return freecredit;
	}

	public String getDescription() {
		return description;
	}

	public int getCode() {
		return code;
	}

	public int getUsedTo() {
		return usedTo;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Voucher voucher = (Voucher) o;

		if (freecredit != voucher.freecredit) return false;
		if (code != voucher.code) return false;
		if (usedTo != voucher.usedTo) return false;
		// The description comparison is null-safe, so two vouchers with null descriptions and
		// matching ints are equal.
		return description != null ? description.equals(voucher.description) : voucher.description == null;

	}

	@Override
	public int hashCode() {
		// Combines the same four fields that equals compares, so equal vouchers hash alike.
		int result = freecredit;
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + code;
		result = 31 * result + usedTo;
		return result;
	}


	@Override
	public String toString() {
		return "Voucher{" +
				"freecredit=" + freecredit +
				", description='" + description + '\'' +
				", code=" + code +
				", usedTo=" + usedTo +
				'}';
	}
}
