/*
 * Carries the three navigation arguments of the create-channel screen: a handbook category,
 * channel details and author general info. fromBundle requires each key to be present and reads
 * the keys in a fixed order. It stores whatever value it finds, null included, and none of the
 * three fields is null-checked anywhere. equals, hashCode and toString cover all three fields in
 * the same order.
 */
package ui.channel.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.domain.model.author.ChannelDetails;
import com.valravel.domain.model.handbook.HandbookCategory;

import java.io.Serializable;

public final class CreateChannelFragmentArgs implements androidx.navigation.NavArgs {
   public final HandbookCategory category;

   public final ChannelDetails channel;

   public final AuthorGeneralInfo generalInfo;

   /**
    * Accepts null for any of the three arguments.
    */
   public CreateChannelFragmentArgs(HandbookCategory category, ChannelDetails channel, AuthorGeneralInfo generalInfo) {
      this.category = category;
      this.channel = channel;
      this.generalInfo = generalInfo;
   }

   public static final CreateChannelFragmentArgs fromBundle(Bundle bundle) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The app's class loader is set before reading, so that Parcelable or Serializable values of
      // app classes can be restored from the Bundle.
      bundle.setClassLoader(CreateChannelFragmentArgs.class.getClassLoader());
      if (!bundle.containsKey("category")) {
         throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
      } else if (!Parcelable.class.isAssignableFrom(HandbookCategory.class) && !Serializable.class.isAssignableFrom(HandbookCategory.class)) {
         throw new UnsupportedOperationException(HandbookCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      } else {
         // A key that is present but mapped to null yields a null category. Unlike a missing key,
         // it is not rejected.
         HandbookCategory category = (HandbookCategory)bundle.get("category");
         if (!bundle.containsKey("channel")) {
            throw new IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue");
         } else if (!Parcelable.class.isAssignableFrom(ChannelDetails.class) && !Serializable.class.isAssignableFrom(ChannelDetails.class)) {
            throw new UnsupportedOperationException(ChannelDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         } else {
            ChannelDetails channel = (ChannelDetails)bundle.get("channel");
            // Keys are checked one after another, so with several missing keys the error names the
            // first of category, channel and general_info.
            if (!bundle.containsKey("general_info")) {
               throw new IllegalArgumentException("Required argument \"general_info\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable.class.isAssignableFrom(AuthorGeneralInfo.class) && !Serializable.class.isAssignableFrom(AuthorGeneralInfo.class)) {
               throw new UnsupportedOperationException(AuthorGeneralInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
               AuthorGeneralInfo generalInfo = (AuthorGeneralInfo)bundle.get("general_info");
               return new CreateChannelFragmentArgs(category, channel, generalInfo);
            }
         }
      }
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CreateChannelFragmentArgs) {
            CreateChannelFragmentArgs that = (CreateChannelFragmentArgs)other;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.category, that.category) && kotlin.jvm.internal.Intrinsics.areEqual(this.channel, that.channel) && kotlin.jvm.internal.Intrinsics.areEqual(this.generalInfo, that.generalInfo)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Combines the three hashes as (category*31 + channel)*31 + generalInfo, with null counting as
    * 0. For example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
    */
   public int hashCode() {
      HandbookCategory category = this.category;
      int categoryPart = (category != null ? category.hashCode() : 0) * 31;
      ChannelDetails channel = this.channel;
      int channelPart = (categoryPart + (channel != null ? channel.hashCode() : 0)) * 31;
      AuthorGeneralInfo generalInfo = this.generalInfo;
      return channelPart + (generalInfo != null ? generalInfo.hashCode() : 0);
   }

   public String toString() {
      return "CreateChannelFragmentArgs(category=" + this.category + ", channel=" + this.channel + ", generalInfo=" + this.generalInfo + ")";
   }
}
