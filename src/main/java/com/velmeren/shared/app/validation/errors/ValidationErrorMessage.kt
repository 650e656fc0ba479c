package com.velmeren.shared.app.validation.errors

/**
 * Throwable wrapping [ValidationErrors].
 */
class ValidationErrorMessage(val errors: ValidationErrors) : Throwable()
