/*
 * A mutable holder for a nullable ErrorInfo list under name, null until assigned.
 */
package com.valravel.data.api.utils.validation.models

class FieldsValidationError {
    var name: List<ErrorInfo>? = null
}
