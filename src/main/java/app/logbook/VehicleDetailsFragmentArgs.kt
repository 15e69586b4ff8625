/*
 * Holds the navigation arguments of a vehicle details screen and converts them to and from a
 * Bundle. There are five values: a slug, optional general info, a required vehicle type, and an
 * optional make and model. toBundle writes each value under a fixed key, choosing putParcelable or
 * putSerializable from its class at runtime. fromBundle reads the values back under the same keys.
 * The slug and vehicle_type keys must be present, and a missing optional key yields null.
 */
package app.logbook

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.HandbookModel
import com.valravel.domain.model.handbook.VehicleType
import java.io.Serializable

/**
 * The slug may be null, yet fromBundle still requires its key. Because toBundle always writes that
 * key, a bundle made by toBundle passes the check.
 */
data class VehicleDetailsFragmentArgs(
        val slug: String?,
        val generalInfo: AuthorGeneralInfo? = null,
        val vehicleType: VehicleType,
        val make: HandbookMake? = null,
        val model: HandbookModel? = null
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Writing a null slug still creates the key, so containsKey("slug") is true afterwards.
        result.putString("slug", this.slug)
        // For the three optional values, a class that is neither Parcelable nor Serializable is
        // skipped silently. fromBundle then finds no key and yields null.
        if (Parcelable::class.java.isAssignableFrom(AuthorGeneralInfo::class.java)) {
            result.putParcelable("general_info", this.generalInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthorGeneralInfo::class.java)) {
            result.putSerializable("general_info", this.generalInfo as Serializable?)
        }
        // The required vehicle type gets an else branch that throws, unlike the optional values.
        if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java)) {
            result.putParcelable("vehicle_type", this.vehicleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
            result.putSerializable("vehicle_type", this.vehicleType as Serializable)
        } else {
            throw UnsupportedOperationException(VehicleType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(HandbookMake::class.java)) {
            result.putParcelable("make", this.make as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HandbookMake::class.java)) {
            result.putSerializable("make", this.make as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(HandbookModel::class.java)) {
            result.putParcelable("model", this.model as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HandbookModel::class.java)) {
            result.putSerializable("model", this.model as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleDetailsFragmentArgs {
            // Uses this class's loader so that app-defined Parcelable or Serializable classes can
            // be rebuilt when the bundle is unpacked.
            bundle.setClassLoader(VehicleDetailsFragmentArgs::class.java.classLoader)
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val __generalInfo : AuthorGeneralInfo?
            if (bundle.containsKey("general_info")) {
                if (Parcelable::class.java.isAssignableFrom(AuthorGeneralInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthorGeneralInfo::class.java)) {
                    // The nullable cast passes a stored null straight through, which is allowed
                    // for this optional value.
                    __generalInfo = bundle.get("general_info") as AuthorGeneralInfo?
                } else {
                    throw UnsupportedOperationException(AuthorGeneralInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __generalInfo = null
            }
            val __vehicleType : VehicleType?
            if (bundle.containsKey("vehicle_type")) {
                if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
                    __vehicleType = bundle.get("vehicle_type") as VehicleType?
                } else {
                    throw UnsupportedOperationException(VehicleType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // toBundle never writes a null here, so this check only fires for bundles built
                // some other way.
                if (__vehicleType == null) {
                    throw IllegalArgumentException("Argument \"vehicle_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_type\" is missing and does not have an android:defaultValue")
            }
            val __make : HandbookMake?
            if (bundle.containsKey("make")) {
                if (Parcelable::class.java.isAssignableFrom(HandbookMake::class.java) ||
                        Serializable::class.java.isAssignableFrom(HandbookMake::class.java)) {
                    __make = bundle.get("make") as HandbookMake?
                } else {
                    throw UnsupportedOperationException(HandbookMake::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __make = null
            }
            val __model : HandbookModel?
            if (bundle.containsKey("model")) {
                if (Parcelable::class.java.isAssignableFrom(HandbookModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(HandbookModel::class.java)) {
                    __model = bundle.get("model") as HandbookModel?
                } else {
                    throw UnsupportedOperationException(HandbookModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __model = null
            }
            // Arguments are passed in constructor order: slug, generalInfo, vehicleType, make,
            // model.
            return VehicleDetailsFragmentArgs(__slug, __generalInfo, __vehicleType, __make, __model)
        }
    }
}
