/*
 * Lists the three kinds of poster: user, channel and logbook.
 */
package com.valravel.domain.repository.poster

enum class PosterType {
	USER, CHANNEL, LOGBOOK
}
