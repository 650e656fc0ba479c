/*
 * Carries one account transaction. Gson fills it from JSON by each @SerializedName key, and the
 * fields are boxed, so a key missing from the response stays null. The same fields also travel
 * through an Android Parcel. writeToParcel writes each field with writeValue, and CREATOR reads
 * them back in exactly the same order, so adding, removing or reordering a field must change both
 * together. equals and hashCode cover the same fields. Cost and Income keep lists of these
 * objects.
 */
package com.velmeren.shared.app.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Transaction implements Parcelable {
	public static final String TAG = Transaction.class.getSimpleName();

	@SerializedName("sequenceNo")
	@Expose
	private Long sequenceNo;

	@SerializedName("sessionNo")
	@Expose
	private Long sessionNo;

	@SerializedName("transactionNo")
	@Expose
	private Long transactionNo;

	@SerializedName("operationNo")
	@Expose
	private Integer operationNo;

	@SerializedName("operation")
	@Expose
	private String operation;

	@SerializedName("productTypeNo")
	@Expose
	private Long productTypeNo;

	@SerializedName("product")
	@Expose
	private String product;

	@SerializedName("productTypeParentGroup")
	@Expose
	private Integer productTypeParentGroup;

	@SerializedName("expertNo")
	@Expose
	private Integer expertNo;

	@SerializedName("expertId")
	@Expose
	private String expertId;

	@SerializedName("memberNo")
	@Expose
	private Integer memberNo;

	@SerializedName("memberId")
	@Expose
	private String memberId;

	@SerializedName("startDateTimeInt")
	@Expose
	private Long startDateTimeInt;

	@SerializedName("yearMonth")
	@Expose
	private Integer yearMonth;

	@SerializedName("is0900")
	@Expose
	private String is0900;

	@SerializedName("isGratis")
	@Expose
	private String isGratis;

	@SerializedName("price")
	@Expose
	private Float price;

	@SerializedName("minutePrice")
	@Expose
	private Float minutePrice;

	@SerializedName("connectedByOperatorValueFee")
	@Expose
	private Float connectedByOperatorValueFee;

	@SerializedName("durationMin")
	@Expose
	private Integer durationMin;

	@SerializedName("haben")
	@Expose
	private Float haben;

	@SerializedName("customerPaid")
	@Expose
	private Float customerPaid;

	@SerializedName("foreignCurrencyCode")
	@Expose
	private String foreignCurrencyCode;

	@SerializedName("connectionPoints")
	@Expose
	private Integer connectionPoints;

	/**
	 * Declared as Object, so Gson stores whatever JSON shape arrives here, such as a string, a
	 * number, a map or a list. Parceling works only if that runtime type is one Parcel.writeValue
	 * can write.
	 */
	@SerializedName("rating")
	@Expose
	private Object rating;

	@SerializedName("ratingDateTime")
	@Expose
	private Object ratingDateTime;

	@SerializedName("soll")
	@Expose
	private Float soll;

	private ContentItemForList expertListData;

	public Long getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(Long sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public Long getSessionNo() {
		return sessionNo;
	}

	public void setSessionNo(Long sessionNo) {
		this.sessionNo = sessionNo;
	}

	public Long getTransactionNo() {
		return transactionNo;
	}

	public void setTransactionNo(Long transactionNo) {
		this.transactionNo = transactionNo;
	}

	public Integer getOperationNo() {
		return operationNo;
	}

	public void setOperationNo(Integer operationNo) {
		this.operationNo = operationNo;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public Long getProductTypeNo() {
		return productTypeNo;
	}

	public void setProductTypeNo(Long productTypeNo) {
		this.productTypeNo = productTypeNo;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public Integer getProductTypeParentGroup() {
		return productTypeParentGroup;
	}

	public void setProductTypeParentGroup(Integer productTypeParentGroup) {
		this.productTypeParentGroup = productTypeParentGroup;
	}

	public Integer getExpertNo() {
		return expertNo;
	}

	public void setExpertNo(Integer expertNo) {
		this.expertNo = expertNo;
	}

	public String getExpertId() {
		return expertId;
	}

	public void setExpertId(String expertId) {
		this.expertId = expertId;
	}

	public Integer getMemberNo() {
		return memberNo;
	}

	public void setMemberNo(Integer memberNo) {
		this.memberNo = memberNo;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public Long getStartDateTimeInt() {
		return startDateTimeInt;
	}

	public void setStartDateTimeInt(Long startDateTimeInt) {
		this.startDateTimeInt = startDateTimeInt;
	}

	public Integer getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(Integer yearMonth) {
		this.yearMonth = yearMonth;
	}

	public String getIs0900() {
		return is0900;
	}

	public void setIs0900(String is0900) {
		this.is0900 = is0900;
	}

	public String getIsGratis() {
		return isGratis;
	}

	public void setIsGratis(String isGratis) {
		this.isGratis = isGratis;
	}

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public Float getMinutePrice() {
		return minutePrice;
	}

	public void setMinutePrice(Float minutePrice) {
		this.minutePrice = minutePrice;
	}

	public Float getConnectedByOperatorValueFee() {
		return connectedByOperatorValueFee;
	}

	public void setConnectedByOperatorValueFee(Float connectedByOperatorValueFee) {
		this.connectedByOperatorValueFee = connectedByOperatorValueFee;
	}

	public Integer getDurationMin() {
		return durationMin;
	}

	public void setDurationMin(Integer durationMin) {
		this.durationMin = durationMin;
	}

	/**
	 * A null haben reads as 0f here. equals and hashCode use the raw field, though, so a null
	 * haben and a 0f haben make unequal objects even though this getter returns the same value for
	 * both.
	 */
	public Float getHaben() {
		return haben != null ? haben : 0f;
	}

	public void setHaben(Float haben) {
		this.haben = haben;
	}

	public Float getCustomerPaid() {
		return customerPaid;
	}

	public void setCustomerPaid(Float customerPaid) {
		this.customerPaid = customerPaid;
	}

	public String getForeignCurrencyCode() {
		return foreignCurrencyCode;
	}

	public void setForeignCurrencyCode(String foreignCurrencyCode) {
		this.foreignCurrencyCode = foreignCurrencyCode;
	}

	public Integer getConnectionPoints() {
		return connectionPoints;
	}

	public void setConnectionPoints(Integer connectionPoints) {
		this.connectionPoints = connectionPoints;
	}

	public Object getRating() {
		return rating;
	}

	public void setRating(Object rating) {
		this.rating = rating;
	}

	public Object getRatingDateTime() {
		return ratingDateTime;
	}

	public void setRatingDateTime(Object ratingDateTime) {
		this.ratingDateTime = ratingDateTime;
	}

	/**
	 * Like getHaben, null becomes 0f here, while equals and hashCode still see the raw null.
	 */
	public Float getSoll() {
		return soll != null ? soll : 0f;
	}

	public void setSoll(Float soll) {
		this.soll = soll;
	}

	/**
	 * A null expertId stays null; otherwise each underscore becomes a space, so "a_b_c" gives "a b
	 * c".
	 */
	public String getExpertName() {
		return getExpertId() == null ? getExpertId() : getExpertId().replace('_', ' ');
	}

	public ContentItemForList getExpertListData() {
		return expertListData;
	}

	public void setExpertListData(ContentItemForList expertListData) {
		this.expertListData = expertListData;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Every field is included, expertListData among them. Calling a setter on an instance that
		// sits in a hash-based collection changes its hash and can make it impossible to find.
		return new HashCodeBuilder().append(sequenceNo).append(sessionNo).append(transactionNo).append(operationNo).append(operation).append(productTypeNo).append(product).append(productTypeParentGroup).append(expertNo).append(expertId).append(memberNo).append(memberId).append(startDateTimeInt).append(yearMonth).append(is0900).append(isGratis).append(price).append(minutePrice).append(connectedByOperatorValueFee).append(durationMin).append(haben).append(customerPaid).append(foreignCurrencyCode).append(connectionPoints).append(rating).append(ratingDateTime).append(soll).append(expertListData).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		// Because the check is instanceof, an instance of a subclass can compare equal to a plain
		// Transaction.
		if ((other instanceof Transaction) == false) {
			return false;
		}
		Transaction rhs = ((Transaction) other);
		return new EqualsBuilder().append(sequenceNo, rhs.sequenceNo).append(sessionNo, rhs.sessionNo).append(transactionNo, rhs.transactionNo).append(operationNo, rhs.operationNo).append(operation, rhs.operation).append(productTypeNo, rhs.productTypeNo).append(product, rhs.product).append(productTypeParentGroup, rhs.productTypeParentGroup).append(expertNo, rhs.expertNo).append(expertId, rhs.expertId).append(memberNo, rhs.memberNo).append(memberId, rhs.memberId).append(startDateTimeInt, rhs.startDateTimeInt).append(yearMonth, rhs.yearMonth).append(is0900, rhs.is0900).append(isGratis, rhs.isGratis).append(price, rhs.price).append(minutePrice, rhs.minutePrice).append(connectedByOperatorValueFee, rhs.connectedByOperatorValueFee).append(durationMin, rhs.durationMin).append(haben, rhs.haben).append(customerPaid, rhs.customerPaid).append(foreignCurrencyCode, rhs.foreignCurrencyCode).append(connectionPoints, rhs.connectionPoints).append(rating, rhs.rating).append(ratingDateTime, rhs.ratingDateTime).append(soll, rhs.soll).append(expertListData, rhs.expertListData).isEquals();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue stores a type tag before each value, so nulls survive and readValue can bring
		// back the same boxed type. The position of each call must match its read in
		// createFromParcel.
		dest.writeValue(sequenceNo);
		dest.writeValue(sessionNo);
		dest.writeValue(transactionNo);
		dest.writeValue(operationNo);
		dest.writeValue(operation);
		dest.writeValue(productTypeNo);
		dest.writeValue(product);
		dest.writeValue(productTypeParentGroup);
		dest.writeValue(expertNo);
		dest.writeValue(expertId);
		dest.writeValue(memberNo);
		dest.writeValue(memberId);
		dest.writeValue(startDateTimeInt);
		dest.writeValue(yearMonth);
		dest.writeValue(is0900);
		dest.writeValue(isGratis);
		dest.writeValue(price);
		dest.writeValue(minutePrice);
		dest.writeValue(connectedByOperatorValueFee);
		dest.writeValue(durationMin);
		dest.writeValue(haben);
		dest.writeValue(customerPaid);
		dest.writeValue(foreignCurrencyCode);
		dest.writeValue(connectionPoints);
		// Throws if rating or ratingDateTime holds a type that writeValue cannot write.
		dest.writeValue(rating);
		dest.writeValue(ratingDateTime);
		dest.writeValue(soll);
		// expertListData goes through writeValue like the rest, so it must be null or a type
		// writeValue can write.
		dest.writeValue(expertListData);
	}

	public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {

		@Override
		public Transaction createFromParcel(Parcel in) {
			Transaction instance = new Transaction();
			// Reads follow the same order as writeToParcel, one readValue per field.
			instance.sequenceNo = ((Long) in.readValue(Long.class.getClassLoader()));
			// The class loader passed in does not choose the type: readValue restores a Long from
			// the tag writeValue stored, so the Long cast holds.
			instance.sessionNo = ((Long) in.readValue(Integer.class.getClassLoader()));
			instance.transactionNo = ((Long) in.readValue(Long.class.getClassLoader()));
			instance.operationNo = ((Integer) in.readValue(Integer.class.getClassLoader()));
			instance.operation = ((String) in.readValue(String.class.getClassLoader()));
			instance.productTypeNo = ((Long) in.readValue(Long.class.getClassLoader()));
			instance.product = ((String) in.readValue(String.class.getClassLoader()));
			instance.productTypeParentGroup = ((Integer) in.readValue(Integer.class.getClassLoader()));
			instance.expertNo = ((Integer) in.readValue(Integer.class.getClassLoader()));
			instance.expertId = ((String) in.readValue(String.class.getClassLoader()));
			instance.memberNo = ((Integer) in.readValue(Integer.class.getClassLoader()));
			instance.memberId = ((String) in.readValue(String.class.getClassLoader()));
			// As with sessionNo, the stored tag decides the type that comes back, so a Long
			// written here returns as a Long.
			instance.startDateTimeInt = ((Long) in.readValue(Integer.class.getClassLoader()));
			instance.yearMonth = ((Integer) in.readValue(Integer.class.getClassLoader()));
			instance.is0900 = ((String) in.readValue(String.class.getClassLoader()));
			instance.isGratis = ((String) in.readValue(String.class.getClassLoader()));
			instance.price = ((Float) in.readValue(Float.class.getClassLoader()));
			instance.minutePrice = ((Float) in.readValue(Float.class.getClassLoader()));
			instance.connectedByOperatorValueFee = ((Float) in.readValue(Float.class.getClassLoader()));
			instance.durationMin = ((Integer) in.readValue(Integer.class.getClassLoader()));
			instance.haben = ((Float) in.readValue(Float.class.getClassLoader()));
			instance.customerPaid = ((Float) in.readValue(Float.class.getClassLoader()));
			instance.foreignCurrencyCode = ((String) in.readValue(String.class.getClassLoader()));
			instance.connectionPoints = ((Integer) in.readValue(Integer.class.getClassLoader()));
			// The result is kept uncast, since the field accepts any type readValue returns.
			instance.rating = in.readValue(Object.class.getClassLoader());
			instance.ratingDateTime = in.readValue(Object.class.getClassLoader());
			instance.soll = ((Float) in.readValue(Float.class.getClassLoader()));
			// ContentItemForList's class loader lets readValue locate that class when it was
			// written as a Parcelable or Serializable value.
			instance.expertListData = (ContentItemForList) in.readValue(ContentItemForList.class.getClassLoader());
			return instance;
		}

		@Override
		public Transaction[] newArray(int size) {
			return (new Transaction[size]);
		}
	};

}
