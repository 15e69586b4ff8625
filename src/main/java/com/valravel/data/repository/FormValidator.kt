package com.valravel.data.repository

import app.repository.local.ValidationErrorSource
import com.valravel.data.exceptions.FormValidationException
import retrofit2.HttpException

/**
 * Implementers supply the ValidationError adapter through getValidationErrors.
 */
interface FormValidator : ValidationErrorSource {

    // Runs the given request and hands back its result; a 400 whose body reads as ValidationError
    // is thrown as FormValidationException, other failures reach the caller unchanged.
    suspend fun <T> fetchOrThrowFormValidation(request: suspend () -> T): T {
        try {
            return request()
        } catch (e: HttpException) {
            val body = if (e.code() == 400) e.response()?.errorBody()?.string() else null
            val error = body?.let { runCatching { getValidationErrors().adapter.fromJson(it) }.getOrNull() }
            throw if (error != null) FormValidationException(error) else e
        }
    }
}
