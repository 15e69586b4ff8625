package com.valravel.data.repository

/**
 * Implementers can override this default to handle failures differently.
 */
interface FormValidator {

    // Runs the given request and hands back its result; failures reach the caller.
    suspend fun <T> fetchOrThrowFormValidation(request: suspend () -> T): T {
        return request()
    }
}
