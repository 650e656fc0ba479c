/*
 * Holds one decoded server response: Gson binds each JSON key named in a @SerializedName
 * annotation to its own field, so a response carrying only some keys leaves the other object
 * fields null. The no-arg constructor pre-creates five empty lists, which both Gson decoding and
 * the Parcel rebuild rely on. A separate expert list, set through the second constructor or
 * setExperts, sits outside the JSON mapping but still travels through the Parcel. writeToParcel
 * and CREATOR must handle fields in exactly the same order. The list fields and the expert list
 * are read and swapped only under the object's own lock.
 */
package com.velmeren.shared.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.account.Account;
import com.velmeren.shared.app.model.expert.CallExpertResult;
import com.velmeren.shared.app.model.expert.CategoryResponse;
import com.velmeren.shared.app.model.expert.CommonResponse;
import com.velmeren.shared.app.model.expert.Expert;
import com.velmeren.shared.app.model.expert.ExpertDetailsList;
import com.velmeren.shared.app.model.expert.QueuedConnectionResponse;
import com.velmeren.shared.app.model.favorites.FavoritesResponse;
import com.velmeren.shared.app.model.json.indexResponse.IndexResponse;
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.velmeren.shared.app.model.json.version.Version;
import com.velmeren.shared.app.model.prepayment.PrePayment;
import com.velmeren.shared.app.model.readerApp.ExpertProfile;
import com.velmeren.shared.app.model.registration.RegistrationResponse;
import com.velmeren.shared.app.model.voucher.RedeemVoucherResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class VelmerenModel implements Parcelable {

    @SerializedName("commonResponse")
    @Expose
    private CommonResponse commonResponse;
    /**
     * Typed as Object, so Gson builds a generic structure of maps, lists, strings and numbers for
     * whatever JSON arrives here; the other Object-typed fields behave the same way, and callers
     * must inspect the runtime type.
     */
    @SerializedName("commonSetting")
    @Expose
    private Object commonSetting;
    /**
     * This null initializer runs before the constructor body, which then replaces it with an empty
     * list, so a freshly constructed model never has a null formFields.
     */
    @SerializedName("formFields")
    @Expose
    private List<Object> formFields = null;
    @SerializedName("memberData")
    @Expose
    private UserProfile memberData;
    @SerializedName("expertData")
    @Expose
    private ExpertProfile expertData;
    @SerializedName("topAdvicer")
    @Expose
    private Object topAdvicer;
    /**
     * Gson reads the element type from the field's generic signature by reflection, so each entry
     * of the JSON array becomes an ExpertDetailsList.
     */
    @SerializedName("listingResponse")
    @Expose
    private List<ExpertDetailsList> listingResponse = null;
    @SerializedName("categoryResponse")
    @Expose
    private List<CategoryResponse> categoryResponse = null;
    @SerializedName("indexResponse")
    @Expose
    private IndexResponse indexResponse;
    @SerializedName("joinResponse")
    @Expose
    private RegistrationResponse joinResponse;
    @SerializedName("loginResponse")
    @Expose
    private LoginResponse loginResponse;
    @SerializedName("connectionResponse")
    @Expose
    private CallExpertResult connectionResponse;
    @SerializedName("queuedConnectionResponse")
    @Expose
    private QueuedConnectionResponse queuedConnectionResponse;
    @SerializedName("ratingResponse")
    @Expose
    private Object ratingResponse;
    @SerializedName("sendPinResponse")
    @Expose
    private Object sendPinResponse;
    @SerializedName("paymentResponse")
    @Expose
    private PaymentResponse paymentResponse;
    @SerializedName("passwordForgottenResponse")
    @Expose
    private ForgottenPasswordResponse passwordForgottenResponse;
    @SerializedName("availabilityResponse")
    @Expose
    private Object availabilityResponse;
    @SerializedName("insertWebinarMemberResponse")
    @Expose
    private Object insertWebinarMemberResponse;
    @SerializedName("favoritesResponse")
    @Expose
    private FavoritesResponse favoritesResponse;
    @SerializedName("redeemVoucherResponse")
    @Expose
    private RedeemVoucherResponse redeemVoucherResponse;
    @SerializedName("settingsResponse")
    @Expose
    private List<Object> settingsResponse = null;
    @SerializedName("insertPurchaseOrderResponse")
    @Expose
    private Object insertPurchaseOrderResponse;
    @SerializedName("prepaymentResponse")
    @Expose
    private PrePayment prepaymentResponse;
    @SerializedName("memberService")
    @Expose
    private Object memberService;
    @SerializedName("version")
    @Expose
    private Version version;
    @SerializedName("searchCompletion")
    @Expose
    private Suggestions searchCompletion;
    @SerializedName("memberAccountResponse")
    @Expose
    private Account memberAccountResponse;
    @SerializedName("ucidinformation")
    @Expose
    private List<Object> ucidinformation = null;
    /**
     * Last mapped field; writeToParcel and createFromParcel handle it just before the expert list.
     */
    @SerializedName("tvprogramResponse")
    @Expose
    private Object tvprogramResponse;

    /**
     * Gson uses this no-arg constructor when decoding, and CREATOR uses it when rebuilding from a
     * Parcel, so both start from the same five empty lists.
     */
    public VelmerenModel() {
        super();
        // The capacity of four only sizes each backing array and does not limit how many elements
        // may be added; when Gson finds a list's key it sets a new list on the field, so these
        // empty lists remain only for keys missing from the JSON.
        this.formFields = new ArrayList<Object>(4);
        this.listingResponse = new ArrayList<ExpertDetailsList>(4);
        this.categoryResponse = new ArrayList<CategoryResponse>(4);
        this.settingsResponse = new ArrayList<Object>(4);
        this.ucidinformation = new ArrayList<Object>(4);
    }

    /**
     * Model wrapper containing experts list.
     *
     * @param experts list of experts
     */
    public VelmerenModel(List<Expert> experts) {
        // Delegating to the no-arg constructor gives this model the same five empty lists as any
        // other instance.
        this();
        // Takes the same lock as getExperts and setExperts, so every access to mExperts follows
        // one locking rule.
        synchronized (this) {
            // Stores the caller's list reference itself, so later changes the caller makes to that
            // list show up here; null is accepted.
            this.mExperts = experts;
        }
    }

    /**
     * Single-object accessors like this one take no lock; only the list fields and the expert list
     * are read and written under synchronized(this).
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
     * Returns the live list rather than a copy, so the lock only orders this reference read
     * against setFormFields; iterating or changing the returned list happens outside it.
     */
    public List<Object> getFormFields() {
        synchronized (this) {
            return formFields;
        }
    }

    /**
     * Replaces the reference outright, null included; hashCode and equals still work with a null
     * list because HashCodeBuilder and EqualsBuilder handle nulls.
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

    public void setExpertData(ExpertProfile expertData) {
        this.expertData = expertData;
    }

    public ExpertProfile getExpertData() {
        return this.expertData;
    }

    public Object getTopAdvicer() {
        return topAdvicer;
    }

    public void setTopAdvicer(Object topAdvicer) {
        this.topAdvicer = topAdvicer;
    }

    /**
     * writeToParcel, hashCode and equals reach this list through this synchronized getter rather
     * than the field directly.
     */
    public List<ExpertDetailsList> getListingResponse() {
        synchronized (this) {
            return listingResponse;
        }
    }

    public void setListingResponse(List<ExpertDetailsList> listingResponse) {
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

    public IndexResponse getIndexResponse() {
        return indexResponse;
    }

    public void setIndexResponse(IndexResponse indexResponse) {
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

    public CallExpertResult getConnectionResponse() {
        return connectionResponse;
    }

    public void setConnectionResponse(CallExpertResult connectionResponse) {
        this.connectionResponse = connectionResponse;
    }

    public QueuedConnectionResponse getQueuedConnectionResponse() {
        return queuedConnectionResponse;
    }

    public void setQueuedConnectionResponse(QueuedConnectionResponse queuedConnectionResponse) {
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

    public ForgottenPasswordResponse getPasswordForgottenResponse() {
        return passwordForgottenResponse;
    }

    public void setPasswordForgottenResponse(ForgottenPasswordResponse passwordForgottenResponse) {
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

    public PrePayment getPrepaymentResponse() {
        return prepaymentResponse;
    }

    public void setPrepaymentResponse(PrePayment prepaymentResponse) {
        this.prepaymentResponse = prepaymentResponse;
    }

    public Object getMemberService() {
        return memberService;
    }

    public void setMemberService(Object memberService) {
        this.memberService = memberService;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public Suggestions getSearchCompletion() {
        return searchCompletion;
    }

    public void setSearchCompletion(Suggestions searchCompletion) {
        this.searchCompletion = searchCompletion;
    }

    public Account getMemberAccountResponse() {
        return memberAccountResponse;
    }

    public void setMemberAccountResponse(Account memberAccountResponse) {
        this.memberAccountResponse = memberAccountResponse;
    }

    /**
     * Uses the same locking as the other list getters.
     */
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

    private List<Expert> mExperts;

    /**
     * Experts list.
     *
     * @return List of {@link Expert} objects from this response model
     */
    public List<Expert> getExperts() {
        // The no-arg constructor leaves this null, so callers must handle a null result.
        synchronized (this) {
            return mExperts;
        }
    }

    /**
     * Set new list of experts to current response model.
     *
     * @param experts list of experts
     */
    public void setExperts(List<Expert> experts) {
        // Stores the reference as given, null included; the Parcel rebuild in CREATOR restores the
        // list through this setter.
        synchronized (this) {
            this.mExperts = experts;
        }
    }

    /**
     * ToStringBuilder reflects over the instance fields, mExperts included, and prints each nested
     * object through its own toString, so a full response can produce a long string.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Combines the same mapped fields as equals, in the same order, so equal models give equal
     * hashes; the list fields go through their synchronized getters.
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and, on each append, multiplies by 37 and adds the value's
        // hashCode, or 0 for null. For a fresh model with null commonResponse and commonSetting
        // and an empty formFields (hashCode 1), the running total is 629, then 23273, then 861102
        // after the third append.
        return new HashCodeBuilder().append(this.commonResponse).append(this.commonSetting)
                .append(this.getFormFields()).append(this.memberData).append(this.expertData)
                .append(this.topAdvicer).append(this.getListingResponse())
                .append(this.getCategoryResponse()).append(this.indexResponse)
                .append(this.joinResponse).append(this.loginResponse)
                .append(this.connectionResponse).append(this.queuedConnectionResponse)
                .append(this.ratingResponse).append(this.sendPinResponse)
                .append(this.paymentResponse).append(this.passwordForgottenResponse)
                .append(this.availabilityResponse).append(this.insertWebinarMemberResponse)
                .append(this.favoritesResponse).append(this.redeemVoucherResponse)
                .append(this.getSettingsResponse()).append(this.insertPurchaseOrderResponse)
                .append(this.prepaymentResponse).append(this.memberService)
                .append(this.version).append(this.searchCompletion)
                .append(this.memberAccountResponse).append(this.getUcidinformation())
                .append(this.tvprogramResponse).toHashCode();
    }

    @Override
    public boolean equals(Object other) {

        // The identity check skips the field-by-field comparison when both references point to one
        // instance.
        if (other == this)
            return true;
        // instanceof is false for null, so null is never equal. Subclasses of VelmerenModel are
        // accepted.
        if (!(other instanceof VelmerenModel))
            return false;
        // The instanceof test above guarantees that this cast succeeds.
        VelmerenModel rhs = ((VelmerenModel) other);
        // EqualsBuilder compares each pair with equals and treats two nulls as equal, so lists
        // match only with the same elements in the same order, as List.equals requires; once a
        // pair differs, the later appends skip their comparisons.
        return new EqualsBuilder().append(this.commonResponse, rhs.commonResponse)
                .append(this.commonSetting, rhs.commonSetting).append(this.getFormFields(),
                        rhs.getFormFields()).append(this.memberData, rhs.memberData).append(this.expertData,
                        rhs.expertData).append(this.topAdvicer, rhs.topAdvicer).append(this.getListingResponse(),
                        rhs.getListingResponse()).append(this.getCategoryResponse(),
                        rhs.getCategoryResponse()).append(this.indexResponse,
                        rhs.indexResponse).append(this.joinResponse,
                        rhs.joinResponse).append(this.loginResponse,
                        rhs.loginResponse).append(this.connectionResponse,
                        rhs.connectionResponse).append(this.queuedConnectionResponse,
                        rhs.queuedConnectionResponse).append(this.ratingResponse,
                        rhs.ratingResponse).append(this.sendPinResponse,
                        rhs.sendPinResponse).append(this.paymentResponse,
                        rhs.paymentResponse).append(this.passwordForgottenResponse,
                        rhs.passwordForgottenResponse).append(this.availabilityResponse,
                        rhs.availabilityResponse).append(this.insertWebinarMemberResponse,
                        rhs.insertWebinarMemberResponse).append(this.favoritesResponse,
                        rhs.favoritesResponse).append(this.redeemVoucherResponse,
                        rhs.redeemVoucherResponse).append(this.getSettingsResponse(),
                        rhs.getSettingsResponse()).append(this.insertPurchaseOrderResponse,
                        rhs.insertPurchaseOrderResponse).append(this.prepaymentResponse,
                        rhs.prepaymentResponse).append(this.memberService,
                        rhs.memberService).append(this.version,
                        rhs.version).append(this.searchCompletion,
                        rhs.searchCompletion).append(this.memberAccountResponse,
                        rhs.memberAccountResponse).append(this.getUcidinformation(),
                        rhs.getUcidinformation()).append(this.tvprogramResponse,
                        rhs.tvprogramResponse).isEquals();
    }

    /**
     * Returns 0, meaning the flattened data holds no file descriptors that need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go into the Parcel by position, without names, so this order must match
     * createFromParcel exactly; adding a field means inserting its write here and its read there
     * at the same spot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before the data, so a null is written too; it throws at
        // runtime if a value's class is not one Parcel can write, such as a Parcelable or
        // Serializable type.
        dest.writeValue(commonResponse);
        dest.writeValue(commonSetting);
        // writeList writes the size and then each element through writeValue, so every element
        // must also be a type Parcel can write.
        dest.writeList(getFormFields());
        dest.writeValue(memberData);
        dest.writeValue(expertData);
        dest.writeValue(topAdvicer);
        dest.writeList(getListingResponse());
        dest.writeList(getCategoryResponse());
        dest.writeValue(indexResponse);
        dest.writeValue(joinResponse);
        dest.writeValue(loginResponse);
        dest.writeValue(connectionResponse);
        dest.writeValue(queuedConnectionResponse);
        dest.writeValue(ratingResponse);
        dest.writeValue(sendPinResponse);
        dest.writeValue(paymentResponse);
        dest.writeValue(passwordForgottenResponse);
        dest.writeValue(availabilityResponse);
        dest.writeValue(insertWebinarMemberResponse);
        dest.writeValue(favoritesResponse);
        dest.writeValue(redeemVoucherResponse);
        dest.writeList(getSettingsResponse());
        dest.writeValue(insertPurchaseOrderResponse);
        dest.writeValue(prepaymentResponse);
        dest.writeValue(memberService);
        dest.writeValue(version);
        dest.writeValue(searchCompletion);
        dest.writeValue(memberAccountResponse);
        dest.writeList(getUcidinformation());
        dest.writeValue(tvprogramResponse);
        // The expert list is written last, so createFromParcel must read it last too.
        dest.writeList(getExperts());
    }

    /**
     * Android finds this public static final field named CREATOR by reflection when unparcelling,
     * so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<VelmerenModel> CREATOR =
            new Parcelable.Creator<VelmerenModel>() {
                @Override
                public VelmerenModel createFromParcel(Parcel source) {
                    // The no-arg constructor supplies the empty lists that the readList calls
                    // below fill in place.
                    VelmerenModel velmerenModel = new VelmerenModel();
                    // readValue uses the given class loader to find the Parcelable class it
                    // unmarshals; the cast must name the type writeToParcel wrote at this
                    // position, or it throws ClassCastException.
                    velmerenModel.commonResponse = (CommonResponse) source
                            .readValue(CommonResponse.class.getClassLoader());
                    // Object-typed fields need no cast, because the value comes back as whatever
                    // type was written at this position.
                    velmerenModel.commonSetting = source.readValue(Object.class.getClassLoader());
                    // readList appends the decoded elements to the list the constructor created
                    // rather than replacing the field, so the result holds exactly the written
                    // elements only because that list starts empty.
                    source.readList(velmerenModel.getFormFields(), Object.class.getClassLoader());
                    velmerenModel.memberData = (UserProfile) source
                            .readValue(UserProfile.class.getClassLoader());
                    velmerenModel.expertData = (ExpertProfile) source
                            .readValue(ExpertProfile.class.getClassLoader());
                    velmerenModel.topAdvicer = source.readValue(Object.class.getClassLoader());
                    source.readList(velmerenModel.getListingResponse(),
                            ExpertDetailsList.class.getClassLoader());
                    source.readList(velmerenModel.getCategoryResponse(),
                            CategoryResponse.class.getClassLoader());
                    velmerenModel.indexResponse = (IndexResponse) source
                            .readValue(IndexResponse.class.getClassLoader());
                    velmerenModel.joinResponse = (RegistrationResponse) source
                            .readValue(RegistrationResponse.class.getClassLoader());
                    velmerenModel.loginResponse = (LoginResponse) source
                            .readValue(LoginResponse.class.getClassLoader());
                    velmerenModel.connectionResponse = (CallExpertResult) source
                            .readValue(CallExpertResult.class.getClassLoader());
                    velmerenModel.queuedConnectionResponse = (QueuedConnectionResponse) source
                            .readValue(QueuedConnectionResponse.class.getClassLoader());
                    velmerenModel.ratingResponse = source.readValue(Object.class.getClassLoader());
                    velmerenModel.sendPinResponse = source.readValue(Object.class.getClassLoader());
                    velmerenModel.paymentResponse = (PaymentResponse) source
                            .readValue(PaymentResponse.class.getClassLoader());
                    velmerenModel.passwordForgottenResponse = (ForgottenPasswordResponse) source
                            .readValue(ForgottenPasswordResponse.class.getClassLoader());
                    velmerenModel.availabilityResponse = source.readValue(Object.class.getClassLoader());
                    velmerenModel.insertWebinarMemberResponse = source.readValue(Object.class.getClassLoader());
                    velmerenModel.favoritesResponse = (FavoritesResponse) source
                            .readValue(FavoritesResponse.class.getClassLoader());
                    velmerenModel.redeemVoucherResponse = (RedeemVoucherResponse) source
                            .readValue(RedeemVoucherResponse.class.getClassLoader());
                    source.readList(velmerenModel.getSettingsResponse(), Object.class.getClassLoader());
                    velmerenModel.insertPurchaseOrderResponse = source.readValue(Object.class.getClassLoader());
                    velmerenModel.prepaymentResponse = (PrePayment) source.readValue(
                            PrePayment.class.getClassLoader());
                    velmerenModel.memberService = source.readValue(Object.class.getClassLoader());
                    velmerenModel.version = (Version) source.readValue(Version.class.getClassLoader());
                    velmerenModel.searchCompletion = (Suggestions) source
                            .readValue(Suggestions.class.getClassLoader());
                    velmerenModel.memberAccountResponse = (Account) source
                            .readValue(Account.class.getClassLoader());
                    source.readList(velmerenModel.getUcidinformation(), Object.class.getClassLoader());
                    velmerenModel.tvprogramResponse = source.readValue(Object.class.getClassLoader());
                    // readArrayList returns null for a list written as null, so a null mExperts
                    // stays null in the rebuilt model.
                    velmerenModel.setExperts(source.readArrayList(Expert.class.getClassLoader()));
                    return velmerenModel;
                }

                // Lets Parcel build typed arrays of this class; each slot of the new array starts
                // out null.
                @Override
                public VelmerenModel[] newArray(int size) {
                    return new VelmerenModel[size];
                }

            };
}
