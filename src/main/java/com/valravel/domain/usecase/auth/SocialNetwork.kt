/*
 * Lists three social networks: Facebook, Google and Apple.
 */
package com.valravel.domain.usecase.auth

enum class SocialNetwork { FACEBOOK, GOOGLE, APPLE }
