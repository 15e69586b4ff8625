/*
 * Enumerates three fixed constants: USER, CHANNEL and LOGBOOK.
 */
package com.valravel.domain.model.handbook

enum class AuthorMakeTarget {
  USER, CHANNEL, LOGBOOK
}
