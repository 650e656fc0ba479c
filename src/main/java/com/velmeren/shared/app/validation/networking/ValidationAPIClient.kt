/*
 * Sends field validation requests to a remote service through Retrofit and turns each reply into
 * either a value stream or a typed validation error. Requests arrive as ValidationAPIRequest
 * objects: validateAddress returns the whole parsed address model, while validate picks an
 * endpoint by the request's runtime type and emits only that model's value string. When the call
 * fails with HTTP 409 and a body, the body is parsed with Gson into the same model type, and its
 * numeric errorCode is mapped through check into a ValidationErrorMessage. Other failures become
 * SERVER. The api property is built once, on first use, and shared by every call on the instance.
 */
package com.velmeren.shared.app.validation.networking

import com.velmeren.shared.app.validation.errors.ValidationErrorMessage
import com.velmeren.shared.app.validation.errors.ValidationErrors
import com.velmeren.shared.app.validation.models.ValidAddress
import com.velmeren.shared.app.validation.models.ValidBirthdate
import com.velmeren.shared.app.validation.models.ValidEmail
import com.velmeren.shared.app.validation.models.ValidFirstname
import com.velmeren.shared.app.validation.models.ValidGender
import com.velmeren.shared.app.validation.models.ValidLastname
import com.velmeren.shared.app.validation.models.ValidPassword
import com.velmeren.shared.app.validation.models.ValidPhonenumber
import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest
import com.velmeren.shared.app.validation.protocols.ValidationCallApi
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.HttpException

class ValidationAPIClient {

    companion object {
        /**
         * Shared client created when the companion is first touched; the constructor stays public,
         * so separate instances with their own api can still be made.
         */
        val instance = ValidationAPIClient()
    }

    /**
     * Kotlin's default lazy is synchronized, so ValidationConnect.callApi() runs at most once per
     * client even if several threads reach this first.
     */
    val api: ValidationCallApi by lazy {
        ValidationConnect.callApi()
    }

    /**
     * Accepts any ValidationAPIRequest without a type check, sending its resource name and request
     * body to the address endpoint; on success the parsed ValidAddress is emitted as received.
     */
    fun validateAddress(item: ValidationAPIRequest): Observable<ValidAddress> {
        return api.getAddressApi(item.getResourceName(), item.getRequest())
            .onErrorResumeNext(Function {
                // Only HttpException exposes a status code and response body; errors such as I/O
                // failures skip this block and reach the SERVER fallback below.
                if (it is HttpException) {
                    val err = it
                    // A 409 reply is the one case whose body is read for a specific error code;
                    // every other status ends in SERVER.
                    if (err.code() == 409) {
                        if (err.response()?.errorBody() != null) {
                            val gson = Gson()
                            // The error body is parsed with the same model class as a success
                            // reply. A missing address object or errorCode becomes 0, which check
                            // maps to SERVER, while for example errorCode 10020 becomes
                            // ERROR10020.
                            val validation = gson.fromJson(err.response()?.errorBody()!!.string(), ValidAddress::class.java)
                            return@Function Observable.error(ValidationErrorMessage(check(validation.address?.errorCode ?: 0)))
                        } else {
                            return@Function Observable.error(ValidationErrorMessage(ValidationErrors.SERVER))
                        }
                    }
                }
                // Reached for non-HTTP errors and for any status other than 409, such as 500.
                return@Function Observable.error(ValidationErrorMessage(ValidationErrors.SERVER))

            })
            .map {
                return@map it
            }
    }

    /**
     * Tests the request against each model type in turn and calls that type's endpoint. Every
     * branch repeats the 409 parsing used in validateAddress, but passes a missing code through
     * check(0) rather than naming SERVER directly; the result is the same because 0 falls to
     * check's else branch. Success emits the field's value, or an empty string when the field or
     * value is null.
     */
    fun validate(item: ValidationAPIRequest): Observable<String> {
        return if (item is ValidFirstname) {
            api.getFirstnameApi(item.getResourceName(), item.getRequest())
                .onErrorResumeNext(Function {
                    if (it is HttpException) {
                        val err = it
                        if (err.code() == 409) {
                            if (err.response()?.errorBody() != null) {
                                val gson = Gson()
                                val validation = gson.fromJson(err.response()?.errorBody()!!.string(), ValidFirstname::class.java)
                                // A missing firstname object or errorCode gives 0 here, which
                                // check turns into SERVER.
                                return@Function Observable.error(ValidationErrorMessage(check(validation.firstname?.errorCode ?: 0)))
                            } else {
                                // A 409 without a body cannot be parsed, so it takes the same
                                // SERVER result as other failures.
                                return@Function Observable.error(ValidationErrorMessage(check(0)))
                            }
                        }
                    }
                    return@Function Observable.error(ValidationErrorMessage(check(0)))

                })
                .map {
                    // Emits an empty string when the reply lacks firstname or its value, so the
                    // stream never emits null.
                    return@map it.firstname?.value ?: ""
                }
        } else if (item is ValidLastname) {
            // Same error handling as the first-name branch, parsing 409 bodies as ValidLastname
            // and reading its lastname field.
            api.getLastnameApi(item.getResourceName(), item.getRequest())
                .onErrorResumeNext(Function {
                    if (it is HttpException) {
                        val err = it
                        if (err.code() == 409) {
                            if (err.response()?.errorBody() != null) {
                                val gson = Gson()
                                val validation = gson.fromJson(err.response()?.errorBody()!!.string(), ValidLastname::class.java)
                                return@Function Observable.error(ValidationErrorMessage(check(validation.lastname?.errorCode ?: 0)))
                            } else {
                                return@Function Observable.error(ValidationErrorMessage(check(0)))
                            }
                        }
                    }
                    return@Function Observable.error(ValidationErrorMessage(check(0)))

                })
                .map {
                    return@map it.lastname?.value ?: ""
                }
        } else if (item is ValidEmail) {
            // Same flow for email: 409 bodies are parsed as ValidEmail and its email field
            // supplies both the error code and the emitted value.
            api.getEmailApi(item.getResourceName(), item.getRequest())
                .onErrorResumeNext(Function {
                    if (it is HttpException) {
                        val err = it
                        if (err.code() == 409) {
                            if (err.response()?.errorBody() != null) {
                                val gson = Gson()
                                val validation = gson.fromJson(err.response()?.errorBody()!!.string(), ValidEmail::class.java)
                                return@Function Observable.error(ValidationErrorMessage(check(validation.email?.errorCode ?: 0)))
                            } else {
                                return@Function Observable.error(ValidationErrorMessage(check(0)))
                            }
                        }
                    }
                    return@Function Observable.error(ValidationErrorMessage(check(0)))
                })
                .map {
                    return@map it.email?.value ?: ""
                }
        } else if (item is ValidPassword) {
            // Same flow for password, reading the password field of ValidPassword for both the
            // error code and the result.
            api.getPasswordApi(item.getResourceName(), item.getRequest())
                .onErrorResumeNext(Function {
                    if (it is HttpException) {
                        val err = it
                        if (err.code() == 409) {
                            if (err.response()?.errorBody() != null) {
                                val gson = Gson()
                                val validation = gson.fromJson(err.response()?.errorBody()!!.string(), ValidPassword::class.java)
                                return@Function Observable.error(ValidationErrorMessage(check(validation.password?.errorCode ?: 0)))
                            } else {
                                return@Function Observable.error(ValidationErrorMessage(check(0)))
                            }
                        }
                    }
                    return@Function Observable.error(ValidationErrorMessage(check(0)))
                })
                .map {
                    return@map it.password?.value ?: ""
                }
        } else if (item is ValidGender) {
            // Same flow for gender, reading the gender field of ValidGender.
            api.getGenderApi(item.getResourceName(), item.getRequest())
                .onErrorResumeNext(Function {
                    if (it is HttpException) {
                        val err = it
                        if (err.code() == 409) {
                            if (err.response()?.errorBody() != null) {
                                val gson = Gson()
                                val validation = gson.fromJson(err.response()?.errorBody()!!.string(), ValidGender::class.java)
                                return@Function Observable.error(ValidationErrorMessage(check((validation.gender?.errorCode) ?: 0)))
                            } else {
                                return@Function Observable.error(ValidationErrorMessage(check(0)))
                            }
                        }
                    }
                    return@Function Observable.error(ValidationErrorMessage(check(0)))

                })
                .map {
                    return@map it.gender?.value ?: ""
                }
        } else if (item is ValidBirthdate) {
            // Same flow for birthdate, reading the birthdate field of ValidBirthdate.
            api.getBirthdateApi(item.getResourceName(), item.getRequest())
                .onErrorResumeNext(Function {
                    if (it is HttpException) {
                        val err = it
                        if (err.code() == 409) {
                            if (err.response()?.errorBody() != null) {
                                val gson = Gson()
                                val validation = gson.fromJson(err.response()?.errorBody()!!.string(), ValidBirthdate::class.java)
                                return@Function Observable.error(ValidationErrorMessage(check(validation.birthdate?.errorCode ?: 0)))
                            } else {
                                return@Function Observable.error(ValidationErrorMessage(check(0)))
                            }
                        }
                    }
                    return@Function Observable.error(ValidationErrorMessage(check(0)))
                })
                .map {
                    return@map it.birthdate?.value ?: ""
                }
        } else if (item is ValidPhonenumber) {
            // Same flow for phone number; the model's field is named phoneNumber, unlike the class
            // name ValidPhonenumber.
            api.getPhonenumberApi(item.getResourceName(), item.getRequest())
                .onErrorResumeNext(Function {
                    if (it is HttpException) {
                        val err = it
                        if (err.code() == 409) {
                            if (err.response()?.errorBody() != null) {
                                val gson = Gson()
                                val validation = gson.fromJson(err.response()?.errorBody()!!.string(), ValidPhonenumber::class.java)
                                // As in the other branches, a missing phoneNumber object or
                                // errorCode yields 0 and so SERVER.
                                return@Function Observable.error(ValidationErrorMessage(check(validation.phoneNumber?.errorCode ?: 0)))
                            } else {
                                return@Function Observable.error(ValidationErrorMessage(check(0)))
                            }
                        }
                    }
                    return@Function Observable.error(ValidationErrorMessage(check(0)))

                })
                .map {
                    return@map it.phoneNumber?.value ?: ""
                }
        } else {
            // Any other request type, including ValidAddress, makes no network call and emits one
            // empty string before completing.
            return Observable.just("")
        }
    }

    /**
     * Maps a numeric service error code to the ValidationErrors entry carrying the same number,
     * for example 10061 to ERROR10061. The cases are not in numeric order, so a new code can go
     * anywhere in the list. Codes without a case, such as 10060 or the 0 used by callers for a
     * missing code, return SERVER.
     */
    fun check(errorID: Int) : ValidationErrors {
        when (errorID) {
            10001 -> {
                return ValidationErrors.ERROR10001
            }
            10020 -> {
                return ValidationErrors.ERROR10020
            }
            10022 -> {
                return ValidationErrors.ERROR10022
            }
            10040 -> {
                return ValidationErrors.ERROR10040
            }
            10050 -> {
                return ValidationErrors.ERROR10050
            }
            10070 -> {
                return ValidationErrors.ERROR10070
            }
            90001 -> {
                return ValidationErrors.ERROR90001
            }
            10061 -> {
                return ValidationErrors.ERROR10061
            }
            10062 -> {
                return ValidationErrors.ERROR10062
            }
            10011 -> {
                return ValidationErrors.ERROR10011
            }
            10012 -> {
                return ValidationErrors.ERROR10012
            }
            10013 -> {
                return ValidationErrors.ERROR10013
            }
            10030 -> {
                return ValidationErrors.ERROR10030
            }
            10031 -> {
                return ValidationErrors.ERROR10031
            }
            10032 -> {
                return ValidationErrors.ERROR10032
            }
            10033 -> {
                return ValidationErrors.ERROR10033
            }
            10034 -> {
                return ValidationErrors.ERROR10034
            }
            10035 -> {
                return ValidationErrors.ERROR10035
            }
            10036 -> {
                return ValidationErrors.ERROR10036
            }
            10037 -> {
                return ValidationErrors.ERROR10037
            }
            10080 -> {
                return ValidationErrors.ERROR10080
            }
            10081 -> {
                return ValidationErrors.ERROR10081
            }
            10082 -> {
                return ValidationErrors.ERROR10082
            }
            10083 -> {
                return ValidationErrors.ERROR10083
            }
            10084 -> {
                return ValidationErrors.ERROR10084
            }
            10085 -> {
                return ValidationErrors.ERROR10085
            }
            else -> {
                // Catch-all for unlisted codes and for 0, which keeps every call site producing a
                // valid enum value.
                return ValidationErrors.SERVER
            }
        }
    }
}
