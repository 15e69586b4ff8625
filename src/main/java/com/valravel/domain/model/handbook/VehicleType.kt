/*
 * Enumerates vehicle kinds: a NONE constant plus car, motorcycle and truck.
 */
package com.valravel.domain.model.handbook

enum class VehicleType {
  NONE, CAR, MOTORCYCLE, TRUCK
}
