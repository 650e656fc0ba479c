/*
 * Declares the Retrofit endpoints of the validation service. Each method POSTs a ValidRequest,
 * serialized by the Gson converter that ValidationConnect installs, to a path segment given at
 * call time. It returns an RxJava2 Observable of the matching response model. All eight methods
 * share this shape and differ only in the model that Gson parses the reply into.
 */
package com.velmeren.shared.app.validation.protocols

import com.velmeren.shared.app.validation.models.ValidAddress
import com.velmeren.shared.app.validation.models.ValidBirthdate
import com.velmeren.shared.app.validation.models.ValidEmail
import com.velmeren.shared.app.validation.models.ValidFirstname
import com.velmeren.shared.app.validation.models.ValidGender
import com.velmeren.shared.app.validation.models.ValidLastname
import com.velmeren.shared.app.validation.models.ValidPassword
import com.velmeren.shared.app.validation.models.ValidPhonenumber
import com.velmeren.shared.app.validation.models.ValidRequest
import com.orhanobut.wasp.http.Headers
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Instances come from ValidationConnect.callApi(). The path is a parameter rather than fixed for
 * each method, so a caller must pass the path whose reply matches the method's return type;
 * otherwise Gson leaves unmatched fields unset. The relative path resolves against a base URL that
 * ends in the mandator number. Each Observable is cold, so the HTTP call runs only on
 * subscription, once per subscriber.
 */
interface ValidationCallApi {

    //Gender API
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("{requestType}")
    fun getGenderApi(@Path("requestType") requestType: String,
                     @Body body: ValidRequest): Observable<ValidGender>

    //Firstname API
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("{requestType}")
    fun getFirstnameApi(@Path("requestType") requestType: String,
                     @Body body: ValidRequest): Observable<ValidFirstname>

    //Lastname API
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("{requestType}")
    fun getLastnameApi(@Path("requestType") requestType: String,
                     @Body body: ValidRequest): Observable<ValidLastname>

    //Birthdate API
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("{requestType}")
    fun getBirthdateApi(@Path("requestType") requestType: String,
                     @Body body: ValidRequest): Observable<ValidBirthdate>

    //Phonenumber API
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("{requestType}")
    fun getPhonenumberApi(@Path("requestType") requestType: String,
                     @Body body: ValidRequest): Observable<ValidPhonenumber>

    //Email API
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("{requestType}")
    fun getEmailApi(@Path("requestType") requestType: String,
                     @Body body: ValidRequest): Observable<ValidEmail>

    //Password API
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("{requestType}")
    fun getPasswordApi(@Path("requestType") requestType: String,
                     @Body body: ValidRequest): Observable<ValidPassword>

    //Address API
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("{requestType}")
    fun getAddressApi(@Path("requestType") requestType: String,
                     @Body body: ValidRequest): Observable<ValidAddress>

}
