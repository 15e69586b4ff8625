/*
 * Declares an empty marker type with no members to implement.
 */
package com.valravel.data.model.response.base

interface BaseItemResponse
