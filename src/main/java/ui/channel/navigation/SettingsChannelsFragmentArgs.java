/*
 * Holds the channels-settings screen's one navigation argument, a ChannelsGroup. It defaults to
 * ASSIGN both in the no-argument constructor and when the Bundle lacks the key. A key that is
 * present must hold a non-null value. equals, hashCode and toString depend only on that value.
 */
package ui.channel.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.motority.ui.fragment.channels.SettingsChannelsFragment;

import java.io.Serializable;

public final class SettingsChannelsFragmentArgs implements androidx.navigation.NavArgs {
   public final SettingsChannelsFragment.ChannelsGroup channelsType;

   public SettingsChannelsFragmentArgs() {
      this(SettingsChannelsFragment.ChannelsGroup.ASSIGN);
   }

   /**
    * Throws if channelsType is null, so the field is non-null after construction.
    */
   public SettingsChannelsFragmentArgs(SettingsChannelsFragment.ChannelsGroup channelsType) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelsType, "channelsType");
      this.channelsType = channelsType;
   }

   public static final SettingsChannelsFragmentArgs fromBundle(Bundle bundle) {
      SettingsChannelsFragment.ChannelsGroup group;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.setClassLoader(SettingsChannelsFragmentArgs.class.getClassLoader());
      // An absent key falls back to ASSIGN, but a present key mapped to null throws
      // IllegalArgumentException. The two cases are handled differently.
      if (bundle.containsKey("channelsType")) {
         // The check runs on the declared ChannelsGroup class, not on the stored value.
         // UnsupportedOperationException is raised only when that class implements neither
         // Parcelable nor Serializable.
         if (!Parcelable.class.isAssignableFrom(SettingsChannelsFragment.ChannelsGroup.class) && !Serializable.class.isAssignableFrom(SettingsChannelsFragment.ChannelsGroup.class)) {
            throw new UnsupportedOperationException(SettingsChannelsFragment.ChannelsGroup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         // The class loader set above lets the Bundle restore this value from the app's classes.
         SettingsChannelsFragment.ChannelsGroup channelsType = (SettingsChannelsFragment.ChannelsGroup)bundle.get("channelsType");
         if (channelsType == null) {
            throw new IllegalArgumentException("Argument \"channelsType\" is marked as non-null but was passed a null value.");
         }

         group = channelsType;
      } else {
         group = SettingsChannelsFragment.ChannelsGroup.ASSIGN;
      }

      return new SettingsChannelsFragmentArgs(group);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SettingsChannelsFragmentArgs) {
            SettingsChannelsFragmentArgs that = (SettingsChannelsFragmentArgs)other;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.channelsType, that.channelsType)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Returns the value's own hash code, consistent with equals.
    */
   public int hashCode() {
      SettingsChannelsFragment.ChannelsGroup channelsType = this.channelsType;
      return channelsType != null ? channelsType.hashCode() : 0;
   }

   public String toString() {
      return "SettingsChannelsFragmentArgs(channelsType=" + this.channelsType + ")";
   }
}
