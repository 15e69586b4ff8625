/*
 * Carries the single required argument of a navigation destination, an InteractionViewType, stored
 * under the "interactions_type" key. toBundle writes the value and fromBundle reads it back. Both
 * choose Parcelable or Serializable handling from the type's class at runtime, and a round trip
 * works only because both use the same key.
 */
package app.interaction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valravel.motority.presentation.view.interaction.InteractionViewType
import java.io.Serializable

data class InteractionFragmentArgs(
        val interactionsType: InteractionViewType
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Enum types are Serializable in Java, so an enum passes the second check. A type that is
        // neither Parcelable nor Serializable makes toBundle throw.
        if (Parcelable::class.java.isAssignableFrom(InteractionViewType::class.java)) {
            result.putParcelable("interactions_type", this.interactionsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InteractionViewType::class.java)) {
            result.putSerializable("interactions_type", this.interactionsType as Serializable)
        } else {
            throw UnsupportedOperationException(InteractionViewType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InteractionFragmentArgs {
            // Uses this class's loader so that app-defined Parcelable or Serializable classes can
            // be rebuilt when the bundle is unpacked.
            bundle.setClassLoader(InteractionFragmentArgs::class.java.classLoader)
            val __interactionsType : InteractionViewType?
            if (bundle.containsKey("interactions_type")) {
                if (Parcelable::class.java.isAssignableFrom(InteractionViewType::class.java) ||
                        Serializable::class.java.isAssignableFrom(InteractionViewType::class.java)) {
                    // The nullable cast lets a stored null reach the check below instead of
                    // failing here.
                    __interactionsType = bundle.get("interactions_type") as InteractionViewType?
                } else {
                    throw UnsupportedOperationException(InteractionViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__interactionsType == null) {
                    throw IllegalArgumentException("Argument \"interactions_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a present key holding null are both rejected, each with its
                // own message.
                throw IllegalArgumentException("Required argument \"interactions_type\" is missing and does not have an android:defaultValue")
            }
            return InteractionFragmentArgs(__interactionsType)
        }
    }
}
