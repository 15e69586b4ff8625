/*
 * Holds the settings screen's legal page and support contact strings as compile-time constants.
 */
package com.valravel.motority.ui.utils

// Addresses the settings screen opens.
const val TERMS_OF_SERVICE_URL = "https://legal.example/info/terms-of-service"
const val COOKIE_POLICY_URL = "https://legal.example/info/cookies"
const val CUSTOMER_SUPPORT = "support@legal.example"
