/*
 * An exception that carries a ValidationError and uses its message as the exception message.
 */
package com.valravel.data.exceptions

import com.valravel.data.api.utils.validation.models.ValidationError

class FormValidationException(
        val error: ValidationError
) : Exception(error.message)
