/*
 * Qualifier that routes Int fields to the null-to-minus-one adapter.
 */
package com.valravel.data.api.utils.adapters

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NullToDefaultInt
