/*
 * Holds 46 String values, each of which may be null, with read-only getters and value-based
 * equals, hashCode and toString. The class has no setters and no constructor other than the
 * default one. Its fields are package-private and are filled by code in the same package;
 * RegistrationError$$Parcelable.read, for example, creates an instance with the no-argument
 * constructor and then assigns each field directly. equals, hashCode and toString all accept null
 * in any field. Adding a field means extending equals, hashCode and toString here, and also write
 * and read in the parcel wrapper, at the same position in both.
 */
package com.velmeren.shared.app.model.errors;

/**
 * Instances compare by value across all 46 fields. Two distinct objects rebuilt from the same
 * parcel data are therefore equal and hash alike.
 */
public class RegistrationError {

   /**
    * No field has an initializer, so each starts as null and stays null unless code in the same
    * package assigns it. The declaration order here sets the order used by hashCode and toString;
    * the parcel order is fixed separately by the wrapper and does not follow this one.
    */
   String errorSalutation;

   String errorPassword;

   String errorMemberId;

   String errorNo;

   String errorFirstName;

   String errorLastName;

   String errorAddress;

   String errorStreet;

   String errorHnr;

   String errorZip;

   String errorCity;

   String errorCountry;

   String errorCounty;

   String errorState;

   /**
    * These prefix and number fields are independent values. Nothing here links a prefix to a
    * number, and each one is compared, hashed and printed on its own.
    */
   String errorPhonePrefix;

   String errorPhoneNumber;

   String errorPhonePrefixMobile;

   String errorPhoneNumberMobile;

   String errorPhoneActive;

   String errorUseSameLine;

   String errorEmail;

   String errorDateOfBirth;

   String errorSex;

   String errorPasswordRetyped;

   String errorReferer;

   String errorCustomerReferrer;

   String errorMemberNo;

   String errorEmailNotifications;

   String errorEmailPartner;

   String errorAcceptAGB;

   String errorRefererByExpertNo;

   String errorRefererByAffiliateNo;

   /**
    * The outbound fields, with and without the Coop prefix, are likewise separate strings with no
    * shared logic; equals, hashCode and toString treat each one individually.
    */
   String errorPhoneOutboundMarketing;

   String errorPhoneOutboundService;

   String errorSmsOutbound;

   String errorPostOutbound;

   String errorCoopPhoneOutboundMarketing;

   String errorCoopPhoneOutboundService;

   String errorCoopSmsOutbound;

   String errorCoopPostOutbound;

   /**
    * The home, office and mobile fields are also independent of the phone fields declared earlier.
    * Setting one never changes or checks another.
    */
   String errorPhoneHomeNumber;

   String errorPhoneHomeActive;

   String errorPhoneOfficeNumber;

   String errorPhoneOfficeActive;

   String errorPhoneMobileNumber;

   String errorPhoneMobileActive;

   /**
    * Each getter returns the field as stored, including null, with no default and no copy. Because
    * String is immutable, returning the reference lets callers read the value but not change it.
    */
   public String getErrorSalutation() {
      return errorSalutation;
   }

   /**
    * Because there are no matching setters, code outside this package can only read an instance;
    * only same-package code, such as the parcel wrapper, changes its state.
    */
   public String getErrorPassword() {
      return errorPassword;
   }

   public String getErrorMemberId() {
      return errorMemberId;
   }

   public String getErrorNo() {
      return errorNo;
   }

   public String getErrorFirstName() {
      return errorFirstName;
   }

   public String getErrorLastName() {
      return errorLastName;
   }

   public String getErrorAddress() {
      return errorAddress;
   }

   public String getErrorStreet() {
      return errorStreet;
   }

   public String getErrorHnr() {
      return errorHnr;
   }

   public String getErrorZip() {
      return errorZip;
   }

   public String getErrorCity() {
      return errorCity;
   }

   public String getErrorCountry() {
      return errorCountry;
   }

   public String getErrorCounty() {
      return errorCounty;
   }

   public String getErrorState() {
      return errorState;
   }

   public String getErrorPhonePrefix() {
      return errorPhonePrefix;
   }

   public String getErrorPhoneNumber() {
      return errorPhoneNumber;
   }

   public String getErrorPhonePrefixMobile() {
      return errorPhonePrefixMobile;
   }

   public String getErrorPhoneNumberMobile() {
      return errorPhoneNumberMobile;
   }

   /**
    * A getter never computes anything from other fields. A null here only means the field was
    * never assigned, or was null when it was written to the parcel.
    */
   public String getErrorPhoneActive() {
      return errorPhoneActive;
   }

   public String getErrorUseSameLine() {
      return errorUseSameLine;
   }

   public String getErrorEmail() {
      return errorEmail;
   }

   public String getErrorDateOfBirth() {
      return errorDateOfBirth;
   }

   public String getErrorSex() {
      return errorSex;
   }

   public String getErrorPasswordRetyped() {
      return errorPasswordRetyped;
   }

   public String getErrorReferer() {
      return errorReferer;
   }

   public String getErrorCustomerReferrer() {
      return errorCustomerReferrer;
   }

   public String getErrorMemberNo() {
      return errorMemberNo;
   }

   public String getErrorEmailNotifications() {
      return errorEmailNotifications;
   }

   public String getErrorEmailPartner() {
      return errorEmailPartner;
   }

   public String getErrorAcceptAGB() {
      return errorAcceptAGB;
   }

   public String getErrorRefererByExpertNo() {
      return errorRefererByExpertNo;
   }

   public String getErrorRefererByAffiliateNo() {
      return errorRefererByAffiliateNo;
   }

   public String getErrorPhoneOutboundMarketing() {
      return errorPhoneOutboundMarketing;
   }

   public String getErrorPhoneOutboundService() {
      return errorPhoneOutboundService;
   }

   public String getErrorSmsOutbound() {
      return errorSmsOutbound;
   }

   public String getErrorPostOutbound() {
      return errorPostOutbound;
   }

   public String getErrorCoopPhoneOutboundMarketing() {
      return errorCoopPhoneOutboundMarketing;
   }

   public String getErrorCoopPhoneOutboundService() {
      return errorCoopPhoneOutboundService;
   }

   public String getErrorCoopSmsOutbound() {
      return errorCoopSmsOutbound;
   }

   public String getErrorCoopPostOutbound() {
      return errorCoopPostOutbound;
   }

   public String getErrorPhoneHomeNumber() {
      return errorPhoneHomeNumber;
   }

   public String getErrorPhoneHomeActive() {
      return errorPhoneHomeActive;
   }

   public String getErrorPhoneOfficeNumber() {
      return errorPhoneOfficeNumber;
   }

   public String getErrorPhoneOfficeActive() {
      return errorPhoneOfficeActive;
   }

   public String getErrorPhoneMobileNumber() {
      return errorPhoneMobileNumber;
   }

   /**
    * This last getter, like the others, follows declaration order; the order of getters has no
    * effect on equality, hashing or the parcel format.
    */
   public String getErrorPhoneMobileActive() {
      return errorPhoneMobileActive;
   }


   /**
    * Requires exactly the same runtime class, so a subclass instance never equals a plain
    * RegistrationError even when every field matches. After the cast, every field is compared in
    * declaration order, and the first mismatch returns false.
    */
   @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      RegistrationError that = (RegistrationError) o;

      // Each check is null-safe. When this side is null, the fields match only if the other side
      // is null too; otherwise String.equals decides. For example, null and null match, null and
      // "a" do not, and "a" and "a" match.
      if (errorSalutation != null ? !errorSalutation.equals(that.errorSalutation)
          : that.errorSalutation != null) {
         return false;
      }
      if (errorPassword != null ? !errorPassword.equals(that.errorPassword)
          : that.errorPassword != null) {
         return false;
      }
      if (errorMemberId != null ? !errorMemberId.equals(that.errorMemberId)
          : that.errorMemberId != null) {
         return false;
      }
      // The shorter fields use the same null-safe test written on one line; it behaves the same as
      // the wrapped checks.
      if (errorNo != null ? !errorNo.equals(that.errorNo) : that.errorNo != null) {
         return false;
      }
      if (errorFirstName != null ? !errorFirstName.equals(that.errorFirstName)
          : that.errorFirstName != null) {
         return false;
      }
      if (errorLastName != null ? !errorLastName.equals(that.errorLastName)
          : that.errorLastName != null) {
         return false;
      }
      if (errorAddress != null ? !errorAddress.equals(that.errorAddress)
          : that.errorAddress != null) {
         return false;
      }
      if (errorStreet != null ? !errorStreet.equals(that.errorStreet)
          : that.errorStreet != null) {
         return false;
      }
      if (errorHnr != null ? !errorHnr.equals(that.errorHnr) : that.errorHnr != null) {
         return false;
      }
      if (errorZip != null ? !errorZip.equals(that.errorZip) : that.errorZip != null) {
         return false;
      }
      if (errorCity != null ? !errorCity.equals(that.errorCity) : that.errorCity != null) {
         return false;
      }
      if (errorCountry != null ? !errorCountry.equals(that.errorCountry)
          : that.errorCountry != null) {
         return false;
      }
      if (errorCounty != null ? !errorCounty.equals(that.errorCounty)
          : that.errorCounty != null) {
         return false;
      }
      if (errorState != null ? !errorState.equals(that.errorState) : that.errorState != null) {
         return false;
      }
      if (errorPhonePrefix != null ? !errorPhonePrefix.equals(that.errorPhonePrefix)
          : that.errorPhonePrefix != null) {
         return false;
      }
      if (errorPhoneNumber != null ? !errorPhoneNumber.equals(that.errorPhoneNumber)
          : that.errorPhoneNumber != null) {
         return false;
      }
      if (errorPhonePrefixMobile != null ? !errorPhonePrefixMobile.equals(
          that.errorPhonePrefixMobile) : that.errorPhonePrefixMobile != null) {
         return false;
      }
      if (errorPhoneNumberMobile != null ? !errorPhoneNumberMobile.equals(
          that.errorPhoneNumberMobile) : that.errorPhoneNumberMobile != null) {
         return false;
      }
      if (errorPhoneActive != null ? !errorPhoneActive.equals(that.errorPhoneActive)
          : that.errorPhoneActive != null) {
         return false;
      }
      if (errorUseSameLine != null ? !errorUseSameLine.equals(that.errorUseSameLine)
          : that.errorUseSameLine != null) {
         return false;
      }
      if (errorEmail != null ? !errorEmail.equals(that.errorEmail) : that.errorEmail != null) {
         return false;
      }
      if (errorDateOfBirth != null ? !errorDateOfBirth.equals(that.errorDateOfBirth)
          : that.errorDateOfBirth != null) {
         return false;
      }
      if (errorSex != null ? !errorSex.equals(that.errorSex) : that.errorSex != null) {
         return false;
      }
      // The order of checks only decides how soon a mismatch is found, not the result. Reordering
      // them keeps equals correct as long as every field is still covered.
      if (errorPasswordRetyped != null ? !errorPasswordRetyped.equals(that.errorPasswordRetyped)
          : that.errorPasswordRetyped != null) {
         return false;
      }
      if (errorReferer != null ? !errorReferer.equals(that.errorReferer)
          : that.errorReferer != null) {
         return false;
      }
      if (errorCustomerReferrer != null ? !errorCustomerReferrer.equals(
          that.errorCustomerReferrer) : that.errorCustomerReferrer != null) {
         return false;
      }
      if (errorMemberNo != null ? !errorMemberNo.equals(that.errorMemberNo)
          : that.errorMemberNo != null) {
         return false;
      }
      if (errorEmailNotifications != null ? !errorEmailNotifications.equals(
          that.errorEmailNotifications) : that.errorEmailNotifications != null) {
         return false;
      }
      if (errorEmailPartner != null ? !errorEmailPartner.equals(that.errorEmailPartner)
          : that.errorEmailPartner != null) {
         return false;
      }
      if (errorAcceptAGB != null ? !errorAcceptAGB.equals(that.errorAcceptAGB)
          : that.errorAcceptAGB != null) {
         return false;
      }
      if (errorRefererByExpertNo != null ? !errorRefererByExpertNo.equals(
          that.errorRefererByExpertNo) : that.errorRefererByExpertNo != null) {
         return false;
      }
      if (errorRefererByAffiliateNo != null ? !errorRefererByAffiliateNo.equals(
          that.errorRefererByAffiliateNo) : that.errorRefererByAffiliateNo != null) {
         return false;
      }
      if (errorPhoneOutboundMarketing != null ? !errorPhoneOutboundMarketing.equals(
          that.errorPhoneOutboundMarketing) : that.errorPhoneOutboundMarketing != null) {
         return false;
      }
      if (errorPhoneOutboundService != null ? !errorPhoneOutboundService.equals(
          that.errorPhoneOutboundService) : that.errorPhoneOutboundService != null) {
         return false;
      }
      if (errorSmsOutbound != null ? !errorSmsOutbound.equals(that.errorSmsOutbound)
          : that.errorSmsOutbound != null) {
         return false;
      }
      if (errorPostOutbound != null ? !errorPostOutbound.equals(that.errorPostOutbound)
          : that.errorPostOutbound != null) {
         return false;
      }
      if (errorCoopPhoneOutboundMarketing != null ? !errorCoopPhoneOutboundMarketing.equals(
          that.errorCoopPhoneOutboundMarketing) : that.errorCoopPhoneOutboundMarketing != null) {
         return false;
      }
      if (errorCoopPhoneOutboundService != null ? !errorCoopPhoneOutboundService.equals(
          that.errorCoopPhoneOutboundService) : that.errorCoopPhoneOutboundService != null) {
         return false;
      }
      if (errorCoopSmsOutbound != null ? !errorCoopSmsOutbound.equals(that.errorCoopSmsOutbound)
          : that.errorCoopSmsOutbound != null) {
         return false;
      }
      if (errorCoopPostOutbound != null ? !errorCoopPostOutbound.equals(
          that.errorCoopPostOutbound) : that.errorCoopPostOutbound != null) {
         return false;
      }
      if (errorPhoneHomeNumber != null ? !errorPhoneHomeNumber.equals(that.errorPhoneHomeNumber)
          : that.errorPhoneHomeNumber != null) {
         return false;
      }
      if (errorPhoneHomeActive != null ? !errorPhoneHomeActive.equals(that.errorPhoneHomeActive)
          : that.errorPhoneHomeActive != null) {
         return false;
      }
      if (errorPhoneOfficeNumber != null ? !errorPhoneOfficeNumber.equals(
          that.errorPhoneOfficeNumber) : that.errorPhoneOfficeNumber != null) {
         return false;
      }
      if (errorPhoneOfficeActive != null ? !errorPhoneOfficeActive.equals(
          that.errorPhoneOfficeActive) : that.errorPhoneOfficeActive != null) {
         return false;
      }
      if (errorPhoneMobileNumber != null ? !errorPhoneMobileNumber.equals(
          that.errorPhoneMobileNumber) : that.errorPhoneMobileNumber != null) {
         return false;
      }
      // The last field's comparison is returned directly instead of going through an if. Reaching
      // this line means every earlier field matched, so this result alone decides.
      return errorPhoneMobileActive != null ? errorPhoneMobileActive.equals(
          that.errorPhoneMobileActive) : that.errorPhoneMobileActive == null;
   }

   /**
    * Combines the fields in declaration order using the multiply-by-31 scheme, with null adding 0.
    * This stays consistent with equals: equal objects have equal fields and therefore equal
    * hashes. An instance whose fields are all null hashes to 0.
    */
   @Override public int hashCode() {
      // Worked case: with only errorSalutation set to "a" (hash 97), the result starts at 97, and
      // each of the 45 later null fields multiplies it by 31 and adds 0, giving 97·31^45 wrapped
      // to an int. With only errorPassword set to "a", the result is 97·31^44 wrapped, so the same
      // value in a different field gives a different hash.
      int result = errorSalutation != null ? errorSalutation.hashCode() : 0;
      // int arithmetic wraps around here without any error. Hashing only needs to match equals,
      // not stay within any range.
      result = 31 * result + (errorPassword != null ? errorPassword.hashCode() : 0);
      result = 31 * result + (errorMemberId != null ? errorMemberId.hashCode() : 0);
      result = 31 * result + (errorNo != null ? errorNo.hashCode() : 0);
      result = 31 * result + (errorFirstName != null ? errorFirstName.hashCode() : 0);
      result = 31 * result + (errorLastName != null ? errorLastName.hashCode() : 0);
      result = 31 * result + (errorAddress != null ? errorAddress.hashCode() : 0);
      result = 31 * result + (errorStreet != null ? errorStreet.hashCode() : 0);
      result = 31 * result + (errorHnr != null ? errorHnr.hashCode() : 0);
      result = 31 * result + (errorZip != null ? errorZip.hashCode() : 0);
      result = 31 * result + (errorCity != null ? errorCity.hashCode() : 0);
      result = 31 * result + (errorCountry != null ? errorCountry.hashCode() : 0);
      result = 31 * result + (errorCounty != null ? errorCounty.hashCode() : 0);
      result = 31 * result + (errorState != null ? errorState.hashCode() : 0);
      result = 31 * result + (errorPhonePrefix != null ? errorPhonePrefix.hashCode() : 0);
      result = 31 * result + (errorPhoneNumber != null ? errorPhoneNumber.hashCode() : 0);
      // The line wrapping is only formatting; each step still multiplies the running result by 31
      // before adding the next field's hash.
      result =
          31 * result + (errorPhonePrefixMobile != null ? errorPhonePrefixMobile.hashCode() : 0);
      result =
          31 * result + (errorPhoneNumberMobile != null ? errorPhoneNumberMobile.hashCode() : 0);
      result = 31 * result + (errorPhoneActive != null ? errorPhoneActive.hashCode() : 0);
      result = 31 * result + (errorUseSameLine != null ? errorUseSameLine.hashCode() : 0);
      result = 31 * result + (errorEmail != null ? errorEmail.hashCode() : 0);
      result = 31 * result + (errorDateOfBirth != null ? errorDateOfBirth.hashCode() : 0);
      result = 31 * result + (errorSex != null ? errorSex.hashCode() : 0);
      result = 31 * result + (errorPasswordRetyped != null ? errorPasswordRetyped.hashCode() : 0);
      result = 31 * result + (errorReferer != null ? errorReferer.hashCode() : 0);
      result =
          31 * result + (errorCustomerReferrer != null ? errorCustomerReferrer.hashCode() : 0);
      result = 31 * result + (errorMemberNo != null ? errorMemberNo.hashCode() : 0);
      result = 31 * result + (errorEmailNotifications != null ? errorEmailNotifications.hashCode()
          : 0);
      result = 31 * result + (errorEmailPartner != null ? errorEmailPartner.hashCode() : 0);
      result = 31 * result + (errorAcceptAGB != null ? errorAcceptAGB.hashCode() : 0);
      result =
          31 * result + (errorRefererByExpertNo != null ? errorRefererByExpertNo.hashCode() : 0);
      result = 31 * result + (errorRefererByAffiliateNo != null ? errorRefererByAffiliateNo.hashCode()
          : 0);
      result = 31 * result + (errorPhoneOutboundMarketing != null ? errorPhoneOutboundMarketing.hashCode()
          : 0);
      result = 31 * result + (errorPhoneOutboundService != null ? errorPhoneOutboundService.hashCode()
          : 0);
      result = 31 * result + (errorSmsOutbound != null ? errorSmsOutbound.hashCode() : 0);
      result = 31 * result + (errorPostOutbound != null ? errorPostOutbound.hashCode() : 0);
      result = 31 * result + (errorCoopPhoneOutboundMarketing != null
          ? errorCoopPhoneOutboundMarketing.hashCode() : 0);
      result = 31 * result + (errorCoopPhoneOutboundService != null
          ? errorCoopPhoneOutboundService.hashCode() : 0);
      result = 31 * result + (errorCoopSmsOutbound != null ? errorCoopSmsOutbound.hashCode() : 0);
      result = 31 * result + (errorCoopPostOutbound != null ? errorCoopPostOutbound.hashCode() : 0);
      result =
          31 * result + (errorPhoneHomeNumber != null ? errorPhoneHomeNumber.hashCode() : 0);
      result =
          31 * result + (errorPhoneHomeActive != null ? errorPhoneHomeActive.hashCode() : 0);
      result =
          31 * result + (errorPhoneOfficeNumber != null ? errorPhoneOfficeNumber.hashCode() : 0);
      result =
          31 * result + (errorPhoneOfficeActive != null ? errorPhoneOfficeActive.hashCode() : 0);
      result =
          31 * result + (errorPhoneMobileNumber != null ? errorPhoneMobileNumber.hashCode() : 0);
      // The last field is added without a further multiply. Moving any field changes every hash
      // computed from now on, although equals results stay the same.
      result =
          31 * result + (errorPhoneMobileActive != null ? errorPhoneMobileActive.hashCode() : 0);
      return result;
   }

   /**
    * Lists every field in declaration order as name='value', inside braces headed by the class
    * name. Values are printed as they are held, so whatever a field such as errorPassword contains
    * appears word for word wherever this object is logged.
    */
   @Override public String toString() {
      // Concatenating a null field prints the text null inside the quotes. In this output, a null
      // field and a field holding the four letters null look the same.
      return "RegistrationError{" +
          "errorSalutation='" + errorSalutation + '\'' +
          ", errorPassword='" + errorPassword + '\'' +
          ", errorMemberId='" + errorMemberId + '\'' +
          ", errorNo='" + errorNo + '\'' +
          ", errorFirstName='" + errorFirstName + '\'' +
          ", errorLastName='" + errorLastName + '\'' +
          ", errorAddress='" + errorAddress + '\'' +
          ", errorStreet='" + errorStreet + '\'' +
          ", errorHnr='" + errorHnr + '\'' +
          ", errorZip='" + errorZip + '\'' +
          ", errorCity='" + errorCity + '\'' +
          ", errorCountry='" + errorCountry + '\'' +
          ", errorCounty='" + errorCounty + '\'' +
          ", errorState='" + errorState + '\'' +
          ", errorPhonePrefix='" + errorPhonePrefix + '\'' +
          ", errorPhoneNumber='" + errorPhoneNumber + '\'' +
          ", errorPhonePrefixMobile='" + errorPhonePrefixMobile + '\'' +
          ", errorPhoneNumberMobile='" + errorPhoneNumberMobile + '\'' +
          ", errorPhoneActive='" + errorPhoneActive + '\'' +
          ", errorUseSameLine='" + errorUseSameLine + '\'' +
          ", errorEmail='" + errorEmail + '\'' +
          ", errorDateOfBirth='" + errorDateOfBirth + '\'' +
          ", errorSex='" + errorSex + '\'' +
          ", errorPasswordRetyped='" + errorPasswordRetyped + '\'' +
          ", errorReferer='" + errorReferer + '\'' +
          ", errorCustomerReferrer='" + errorCustomerReferrer + '\'' +
          ", errorMemberNo='" + errorMemberNo + '\'' +
          ", errorEmailNotifications='" + errorEmailNotifications + '\'' +
          ", errorEmailPartner='" + errorEmailPartner + '\'' +
          ", errorAcceptAGB='" + errorAcceptAGB + '\'' +
          ", errorRefererByExpertNo='" + errorRefererByExpertNo + '\'' +
          ", errorRefererByAffiliateNo='" + errorRefererByAffiliateNo + '\'' +
          ", errorPhoneOutboundMarketing='" + errorPhoneOutboundMarketing + '\'' +
          ", errorPhoneOutboundService='" + errorPhoneOutboundService + '\'' +
          ", errorSmsOutbound='" + errorSmsOutbound + '\'' +
          ", errorPostOutbound='" + errorPostOutbound + '\'' +
          ", errorCoopPhoneOutboundMarketing='" + errorCoopPhoneOutboundMarketing + '\'' +
          ", errorCoopPhoneOutboundService='" + errorCoopPhoneOutboundService + '\'' +
          ", errorCoopSmsOutbound='" + errorCoopSmsOutbound + '\'' +
          ", errorCoopPostOutbound='" + errorCoopPostOutbound + '\'' +
          ", errorPhoneHomeNumber='" + errorPhoneHomeNumber + '\'' +
          ", errorPhoneHomeActive='" + errorPhoneHomeActive + '\'' +
          ", errorPhoneOfficeNumber='" + errorPhoneOfficeNumber + '\'' +
          ", errorPhoneOfficeActive='" + errorPhoneOfficeActive + '\'' +
          ", errorPhoneMobileNumber='" + errorPhoneMobileNumber + '\'' +
          ", errorPhoneMobileActive='" + errorPhoneMobileActive + '\'' +
          '}';
   }
}
