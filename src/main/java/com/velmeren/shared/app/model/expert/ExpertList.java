/*
 * Holds one server response envelope that Gson fills from JSON, with each field bound to the key
 * in its @SerializedName. Most sections are typed only as Object, so Gson leaves them in its
 * generic forms: maps, lists, strings, numbers or booleans. Besides these sections, the object
 * keeps an in-memory list of Expert objects passed to the constructor or setter. The same exposed
 * fields, in the same order, drive equals, hashCode, writeToParcel and the CREATOR that reads a
 * parcel back, so a new field has to be added to all four at the same position. The five list
 * fields are reached through accessors that lock on the instance, and the parcel code also goes
 * through those accessors.
 */
package com.velmeren.shared.app.model.expert;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.LoginResponse;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.favorites.FavoritesResponse;
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.velmeren.shared.app.model.registration.RegistrationResponse;
import com.velmeren.shared.app.model.voucher.RedeemVoucherResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ExpertList implements Parcelable {
	
	/**
	 * Holds the simple class name, "ExpertList". Because it is static, Gson, reflectionToString
	 * and the parcel code all skip it.
	 */
	public final static String TAG = ExpertList.class.getSimpleName();
	
	@Expose
    @SerializedName("commonResponse")
    private CommonResponse commonResponse;
    /**
     * As an Object, this gets whatever generic form the JSON held, for example a map for a JSON
     * object or a list for an array; the other Object-typed sections behave the same way.
     */
    @Expose
    @SerializedName("commonSetting")
    private Object commonSetting;
    /**
     * This null is overwritten by both constructors with an empty list, so a constructed instance
     * starts with a non-null list until null is stored into it later.
     */
    @Expose
    @SerializedName("formFields")
    private List<Object> formFields = null;
    @Expose
    @SerializedName("memberData")
    private UserProfile memberData;
    @Expose
    @SerializedName("topAdvicer")
    private Object topAdvicer;
    @Expose
    @SerializedName("listingResponse")
    private List<Object> listingResponse = null;
    @Expose
    @SerializedName("categoryResponse")
    private List<CategoryResponse> categoryResponse = null;
    @Expose
    @SerializedName("indexResponse")
    private Object indexResponse;
    @Expose
    @SerializedName("joinResponse")
    private RegistrationResponse joinResponse;
    @Expose
    @SerializedName("loginResponse")
    private LoginResponse loginResponse;
    @Expose
    @SerializedName("connectionResponse")
    private Object connectionResponse;
    @Expose
    @SerializedName("queuedConnectionResponse")
    private Object queuedConnectionResponse;
    @Expose
    @SerializedName("ratingResponse")
    private Object ratingResponse;
    @Expose
    @SerializedName("sendPinResponse")
    private Object sendPinResponse;
    @Expose
    @SerializedName("paymentResponse")
    private PaymentResponse paymentResponse;
    @Expose
    @SerializedName("passwordForgottenResponse")
    private Object passwordForgottenResponse;
    @Expose
    @SerializedName("availabilityResponse")
    private Object availabilityResponse;
    @Expose
    @SerializedName("insertWebinarMemberResponse")
    private Object insertWebinarMemberResponse;
    @Expose
    @SerializedName("favoritesResponse")
    private FavoritesResponse favoritesResponse;
    @Expose
    @SerializedName("redeemVoucherResponse")
    private RedeemVoucherResponse redeemVoucherResponse;
    @Expose
    @SerializedName("settingsResponse")
    private List<Object> settingsResponse = null;
    @Expose
    @SerializedName("insertPurchaseOrderResponse")
    private Object insertPurchaseOrderResponse;
    @Expose
    @SerializedName("prepaymentResponse")
    private Object prepaymentResponse;
    @Expose
    @SerializedName("memberService")
    private Object memberService;
    @Expose
    @SerializedName("version")
    private Object version;
    @Expose
    @SerializedName("searchCompletion")
    private Object searchCompletion;
    @Expose
    @SerializedName("memberAccountResponse")
    private Object memberAccountResponse;
    @Expose
    @SerializedName("ucidinformation")
    private List<Object> ucidinformation = null;
    @Expose
    @SerializedName("tvprogramResponse")
    private Object tvprogramResponse;
    
    private List<Expert> mExperts;

    /**
     * Allocates the five list fields with room for 4 items each. createFromParcel depends on this,
     * because Parcel.readList adds into the list it is given and so needs it to be non-null.
     */
    public ExpertList() {
        // Takes the same lock as the list accessors, so a thread that later locks on this instance
        // sees these lists.
        synchronized (this) {
            formFields = new ArrayList<Object>(4);
            listingResponse = new ArrayList<Object>(4);
            categoryResponse = new ArrayList<CategoryResponse>(4);
            settingsResponse = new ArrayList<Object>(4);
            ucidinformation = new ArrayList<Object>(4);
        }
	}
    
    /**
     * Keeps the given experts reference itself rather than a copy, after this() has set up the
     * empty JSON lists; null is stored as is.
     */
    public ExpertList(final List<Expert> experts) {
    	this();
    	synchronized (this) {
    	    mExperts = experts;
    	}
    }

    /**
     * The non-list sections are read and written without the lock, unlike the list fields.
     */
    public CommonResponse getCommonResponse() {
        return commonResponse;
    }

    public void setCommonResponse(CommonResponse commonResponse) {
        this.commonResponse = commonResponse;
    }

    public Object getCommonSetting() {
        return commonSetting;
    }

    public void setCommonSetting(Object commonSetting) {
        this.commonSetting = commonSetting;
    }

    /**
     * Returns the live list, not a copy. The lock covers only reading the reference, not any later
     * use of the list by the caller.
     */
    public List<Object> getFormFields() {
        synchronized (this) {
            return formFields;
        }
    }

    /**
     * Stores the given reference as is. If null is passed, null is what getFormFields, equals,
     * hashCode and writeToParcel then see.
     */
    public void setFormFields(List<Object> formFields) {
        synchronized (this) {
            this.formFields = formFields;
        }
    }

    public UserProfile getMemberData() {
        return memberData;
    }

    public void setMemberData(UserProfile memberData) {
        this.memberData = memberData;
    }

    public Object getTopAdvicer() {
        return topAdvicer;
    }

    public void setTopAdvicer(Object topAdvicer) {
        this.topAdvicer = topAdvicer;
    }

    public List<Object> getListingResponse() {
        synchronized (this) {
            return listingResponse;
        }
    }

    public void setListingResponse(List<Object> listingResponse) {
        synchronized (this) {
            this.listingResponse = listingResponse;
        }
    }

    public List<CategoryResponse> getCategoryResponse() {
		synchronized (this) {
			return categoryResponse;
		}
	}

	public void setCategoryResponse(List<CategoryResponse> categoryResponse) {
		synchronized (this) {
			this.categoryResponse = categoryResponse;
		}
	}

	public Object getIndexResponse() {
        return indexResponse;
    }

    public void setIndexResponse(Object indexResponse) {
        this.indexResponse = indexResponse;
    }

    public RegistrationResponse getJoinResponse() {
        return joinResponse;
    }

    public void setJoinResponse(RegistrationResponse joinResponse) {
        this.joinResponse = joinResponse;
    }
    
    public LoginResponse getLoginResponse() {
		return loginResponse;
	}

	public void setLoginResponse(LoginResponse loginResponse) {
		this.loginResponse = loginResponse;
	}

	public Object getConnectionResponse() {
		return connectionResponse;
	}

	public void setConnectionResponse(Object connectionResponse) {
		this.connectionResponse = connectionResponse;
	}

	public Object getQueuedConnectionResponse() {
		return queuedConnectionResponse;
	}

	public void setQueuedConnectionResponse(Object queuedConnectionResponse) {
		this.queuedConnectionResponse = queuedConnectionResponse;
	}

	public Object getRatingResponse() {
		return ratingResponse;
	}

	public void setRatingResponse(Object ratingResponse) {
		this.ratingResponse = ratingResponse;
	}

	public Object getSendPinResponse() {
		return sendPinResponse;
	}

	public void setSendPinResponse(Object sendPinResponse) {
		this.sendPinResponse = sendPinResponse;
	}
    
	public PaymentResponse getPaymentResponse() {
		return paymentResponse;
	}

	public void setPaymentResponse(PaymentResponse paymentResponse) {
		this.paymentResponse = paymentResponse;
	}
	
	public Object getPasswordForgottenResponse() {
		return passwordForgottenResponse;
	}

	public void setPasswordForgottenResponse(Object passwordForgottenResponse) {
		this.passwordForgottenResponse = passwordForgottenResponse;
	}

	public Object getAvailabilityResponse() {
		return availabilityResponse;
	}

	public void setAvailabilityResponse(Object availabilityResponse) {
		this.availabilityResponse = availabilityResponse;
	}

	public Object getInsertWebinarMemberResponse() {
		return insertWebinarMemberResponse;
	}

	public void setInsertWebinarMemberResponse(Object insertWebinarMemberResponse) {
		this.insertWebinarMemberResponse = insertWebinarMemberResponse;
	}

	public FavoritesResponse getFavoritesResponse() {
		return favoritesResponse;
	}

	public void setFavoritesResponse(FavoritesResponse favoritesResponse) {
		this.favoritesResponse = favoritesResponse;
	}

	public RedeemVoucherResponse getRedeemVoucherResponse() {
		return redeemVoucherResponse;
	}

	public void setRedeemVoucherResponse(RedeemVoucherResponse redeemVoucherResponse) {
		this.redeemVoucherResponse = redeemVoucherResponse;
	}

	public List<Object> getSettingsResponse() {
		synchronized (this) {
			return settingsResponse;
		}
	}

	public void setSettingsResponse(List<Object> settingsResponse) {
		synchronized (this) {
			this.settingsResponse = settingsResponse;
		}
	}

	public Object getInsertPurchaseOrderResponse() {
		return insertPurchaseOrderResponse;
	}

	public void setInsertPurchaseOrderResponse(Object insertPurchaseOrderResponse) {
		this.insertPurchaseOrderResponse = insertPurchaseOrderResponse;
	}

	public Object getPrepaymentResponse() {
		return prepaymentResponse;
	}

	public void setPrepaymentResponse(Object prepaymentResponse) {
		this.prepaymentResponse = prepaymentResponse;
	}

	public Object getMemberService() {
		return memberService;
	}

	public void setMemberService(Object memberService) {
		this.memberService = memberService;
	}

	public Object getVersion() {
		return version;
	}

	public void setVersion(Object version) {
		this.version = version;
	}

	public Object getSearchCompletion() {
		return searchCompletion;
	}

	public void setSearchCompletion(Object searchCompletion) {
		this.searchCompletion = searchCompletion;
	}

	public Object getMemberAccountResponse() {
		return memberAccountResponse;
	}

	public void setMemberAccountResponse(Object memberAccountResponse) {
		this.memberAccountResponse = memberAccountResponse;
	}

	public List<Object> getUcidinformation() {
		synchronized (this) {
			return ucidinformation;
		}
	}

	public void setUcidinformation(List<Object> ucidinformation) {
		synchronized (this) {
			this.ucidinformation = ucidinformation;
		}
	}

	public Object getTvprogramResponse() {
		return tvprogramResponse;
	}

	public void setTvprogramResponse(Object tvprogramResponse) {
		this.tvprogramResponse = tvprogramResponse;
	}
	
	/**
	 * Returns null after the no-arg constructor or createFromParcel, because neither of them sets
	 * the experts list.
	 */
	public List<Expert> getExperts() {
		synchronized (this) {
			return mExperts;
		}
	}

	public void setExperts(final List<Expert> experts) {
		synchronized (this) {
			mExperts = experts;
		}
	}

	@Override
    public String toString() {
        // Reflects over every instance field, including the experts list, so the text grows with
        // the size of the lists.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, in the same order, so equal objects get
        // equal hashes. The list getters take the lock while each reference is read.
        return new HashCodeBuilder().append(commonResponse).append(commonSetting).append(getFormFields()).append(memberData).append(topAdvicer).append(getListingResponse()).append(getCategoryResponse()).append(indexResponse).append(joinResponse).append(loginResponse).append(connectionResponse).append(queuedConnectionResponse).append(ratingResponse).append(sendPinResponse).append(paymentResponse).append(passwordForgottenResponse).append(availabilityResponse).append(insertWebinarMemberResponse).append(favoritesResponse).append(redeemVoucherResponse).append(getSettingsResponse()).append(insertPurchaseOrderResponse).append(prepaymentResponse).append(memberService).append(version).append(searchCompletion).append(memberAccountResponse).append(getUcidinformation()).append(tvprogramResponse).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true before any field is compared.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if ((other instanceof ExpertList) == false) {
            return false;
        }
        ExpertList rhs = ((ExpertList) other);
        // Compares field by field with equals, and lists element by element. For example, new
        // ExpertList() equals new ExpertList(experts) for any experts: both hold null sections and
        // empty lists, and the experts list is not compared.
        return new EqualsBuilder().append(commonResponse, rhs.commonResponse).append(commonSetting, rhs.commonSetting).append(getFormFields(), rhs.getFormFields()).append(memberData, rhs.memberData).append(topAdvicer, rhs.topAdvicer).append(getListingResponse(), rhs.getListingResponse()).append(getCategoryResponse(), rhs.getCategoryResponse()).append(indexResponse, rhs.indexResponse).append(joinResponse, rhs.joinResponse).append(loginResponse, rhs.loginResponse).append(connectionResponse, rhs.connectionResponse).append(queuedConnectionResponse, rhs.queuedConnectionResponse).append(ratingResponse, rhs.ratingResponse).append(sendPinResponse, rhs.sendPinResponse).append(paymentResponse, rhs.paymentResponse).append(passwordForgottenResponse, rhs.passwordForgottenResponse).append(availabilityResponse, rhs.availabilityResponse).append(insertWebinarMemberResponse, rhs.insertWebinarMemberResponse).append(favoritesResponse, rhs.favoritesResponse).append(redeemVoucherResponse, rhs.redeemVoucherResponse).append(getSettingsResponse(), rhs.getSettingsResponse()).append(insertPurchaseOrderResponse, rhs.insertPurchaseOrderResponse).append(prepaymentResponse, rhs.prepaymentResponse).append(memberService, rhs.memberService).append(version, rhs.version).append(searchCompletion, rhs.searchCompletion).append(memberAccountResponse, rhs.memberAccountResponse).append(getUcidinformation(), rhs.getUcidinformation()).append(tvprogramResponse, rhs.tvprogramResponse).isEquals();
    }
    
    /**
     * A parcel carries no field names, so createFromParcel must read these fields back in exactly
     * this order. writeValue tags each value with its kind, so maps, lists, strings, numbers and
     * Parcelable types come back as the same kind; a value of a kind Parcel cannot handle makes it
     * throw.
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeValue(commonResponse);
        out.writeValue(commonSetting);
        // writeList writes the size and then each element, so a 2-item list becomes the count 2
        // followed by two tagged values.
        out.writeList(getFormFields());
        out.writeValue(memberData);
        out.writeValue(topAdvicer);
        out.writeList(getListingResponse());
        out.writeList(getCategoryResponse());
        out.writeValue(indexResponse);
        out.writeValue(joinResponse);
        out.writeValue(loginResponse);
        out.writeValue(connectionResponse);
        out.writeValue(queuedConnectionResponse);
        out.writeValue(ratingResponse);
        out.writeValue(sendPinResponse);
        out.writeValue(paymentResponse);
        out.writeValue(passwordForgottenResponse);
        out.writeValue(availabilityResponse);
        out.writeValue(insertWebinarMemberResponse);
        out.writeValue(favoritesResponse);
        out.writeValue(redeemVoucherResponse);
        out.writeList(getSettingsResponse());
        out.writeValue(insertPurchaseOrderResponse);
        out.writeValue(prepaymentResponse);
        out.writeValue(memberService);
        out.writeValue(version);
        out.writeValue(searchCompletion);
        out.writeValue(memberAccountResponse);
        out.writeList(getUcidinformation());
        out.writeValue(tvprogramResponse);
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this creator by the field name CREATOR when unparceling, so it has to stay
     * public, static and keep that name.
     */
    public final static Parcelable.Creator<ExpertList> CREATOR = new Parcelable.Creator<ExpertList>() {
        @SuppressWarnings("unchecked")
		@Override
        public ExpertList createFromParcel(final Parcel in) {
            // Starts from the no-arg constructor so that the five lists exist before readList
            // fills them.
            final ExpertList r = new ExpertList();
            // Each cast assumes that the value written at this position was of that type. If the
            // read order drifts from the write order, this shows up as a ClassCastException or as
            // values landing in the wrong fields.
            r.commonResponse = (CommonResponse) in.readValue(CommonResponse.class.getClassLoader());
            r.commonSetting = in.readValue(Object.class.getClassLoader());
            // readList appends into the list returned by the getter, and the count written earlier
            // decides how many items are added.
            in.readList(r.getFormFields(), (java.lang.Object.class.getClassLoader()));
            r.memberData = (UserProfile) in.readValue(UserProfile.class.getClassLoader());
            r.topAdvicer = in.readValue(Object.class.getClassLoader());
            in.readList(r.getListingResponse(), (java.lang.Object.class.getClassLoader()));
            in.readList(r.getCategoryResponse(), (CategoryResponse.class.getClassLoader()));
            r.indexResponse = in.readValue(Object.class.getClassLoader());
            r.joinResponse = (RegistrationResponse) in.readValue(RegistrationResponse.class.getClassLoader());
            r.loginResponse = (LoginResponse) in.readValue(LoginResponse.class.getClassLoader());
            r.connectionResponse = in.readValue(Object.class.getClassLoader());
            r.queuedConnectionResponse = in.readValue(Object.class.getClassLoader());
            r.ratingResponse = in.readValue(Object.class.getClassLoader());
            r.sendPinResponse = in.readValue(Object.class.getClassLoader());
            r.paymentResponse = (PaymentResponse) in.readValue(PaymentResponse.class.getClassLoader());
            r.passwordForgottenResponse = in.readValue(Object.class.getClassLoader());
            r.availabilityResponse = in.readValue(Object.class.getClassLoader());
            r.insertWebinarMemberResponse = in.readValue(Object.class.getClassLoader());
            r.favoritesResponse = (FavoritesResponse) in.readValue(FavoritesResponse.class.getClassLoader());
            r.redeemVoucherResponse = (RedeemVoucherResponse) in.readValue(RedeemVoucherResponse.class.getClassLoader());
            in.readList(r.getSettingsResponse(), (java.lang.Object.class.getClassLoader()));
            r.insertPurchaseOrderResponse = in.readValue(Object.class.getClassLoader());
            r.prepaymentResponse = in.readValue(Object.class.getClassLoader());
            r.memberService = in.readValue(Object.class.getClassLoader());
            r.version = in.readValue(Object.class.getClassLoader());
            r.searchCompletion = in.readValue(Object.class.getClassLoader());
            r.memberAccountResponse = in.readValue(Object.class.getClassLoader());
            in.readList(r.getUcidinformation(), (java.lang.Object.class.getClassLoader()));
            r.tvprogramResponse = in.readValue(Object.class.getClassLoader());
            // The experts list is still null at this point, because the parcel never carried it.
            return r;
        }
        
        @Override
        public ExpertList[] newArray(final int size) {
            // Parcel uses this for typed arrays, and every slot starts as null.
            return new ExpertList[size];
        }
    };
}
