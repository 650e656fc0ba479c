/*
 * Wraps each field check in a call to ValidationAPIClient.instance and hands back the resulting
 * Observable, subscribed on the RxJava io scheduler and observed on the Android main thread so
 * results can be used by UI code. Every method first builds a request model that carries the raw
 * input. Text fields go through validate and yield Observable<String>, while address and
 * countryList go through validateAddress and yield Observable<ValidAddress>. All methods live in
 * the companion object Validate, so callers use them without an instance.
 */
package com.velmeren.shared.app.validation

import com.velmeren.shared.app.validation.models.ValidAddress
import com.velmeren.shared.app.validation.models.ValidBirthdate
import com.velmeren.shared.app.validation.models.ValidEmail
import com.velmeren.shared.app.validation.models.ValidFirstname
import com.velmeren.shared.app.validation.models.ValidGender
import com.velmeren.shared.app.validation.models.ValidLastname
import com.velmeren.shared.app.validation.models.ValidPassword
import com.velmeren.shared.app.validation.models.ValidPhonenumber
import com.velmeren.shared.app.validation.models.ValidRequest
import com.velmeren.shared.app.validation.networking.ValidationAPIClient

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ValidationController {
    companion object Validate {
        /**
         * The subscribeOn and observeOn chain is repeated in every method below, so a threading
         * change has to be made in each one.
         */
        fun firstname(value: String): Observable<String> {
            return ValidationAPIClient.instance
                    .validate(ValidFirstname(value = value))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        fun lastname(value: String): Observable<String> {
            return ValidationAPIClient.instance
                    .validate(ValidLastname(value = value))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        fun birthdate(value: String): Observable<String> {
            return ValidationAPIClient.instance
                    .validate(ValidBirthdate(value = value))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        fun email(value: String): Observable<String> {
            return ValidationAPIClient.instance
                    .validate(ValidEmail(value = value))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        fun gender(value: String): Observable<String> {
            return ValidationAPIClient.instance
                    .validate(ValidGender(value = value))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        fun password(value: String): Observable<String> {
            return ValidationAPIClient.instance
                    .validate(ValidPassword(value = value))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * The country is corrected once for each use and passed as both the second and third
         * argument of ValidRequestPhone. For example, "UK" becomes "GB" in both places.
         */
        fun phonenumber(value: String, country: String): Observable<String> {
            return ValidationAPIClient.instance
                    .validate(ValidPhonenumber(value = ValidRequest.ValidRequestPhone(value, country.countryCorrection(), country.countryCorrection())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * String.replace swaps every occurrence of "UK" anywhere in the string, not only a whole
         * code, and any other value passes through unchanged.
         */
        private fun String.countryCorrection(): String {
            return this.replace("UK", "GB")
        }

        /**
         * A null country becomes an empty string, while zip, city and street stay nullable.
         * ValidAddress.getResourceName chooses the resource from which of these are set: zip alone
         * gives "zipcode", zip with city gives "city", and all three give "street".
         */
        fun address(country: String? = null, zip: String? = null, city: String? = null, street: String? = null): Observable<ValidAddress> {
            return ValidationAPIClient.instance
                    .validateAddress(ValidAddress(value = ValidRequest.ValidRequestAddress(country ?: "", zip, city, street)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * With every field null, getResourceName falls through to "country", so this request goes
         * to the "country" resource carrying no country value.
         */
        fun countryList(): Observable<ValidAddress> {
            return ValidationAPIClient.instance
                    .validateAddress(ValidAddress(value = ValidRequest.ValidRequestAddress(null, null, null, null)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
