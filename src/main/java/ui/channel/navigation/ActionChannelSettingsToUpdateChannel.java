/*
 * Describes one navigation action, identified by getActionId, together with the three values it
 * passes: a handbook category, channel details and author general info. getArguments packs each
 * value into a fresh Bundle under its own key, choosing Parcelable or Serializable storage by
 * checking the field's declared class at run time. Equality, hash and string form cover all three
 * fields, so two instances holding equal values are interchangeable.
 */
package ui.channel.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.domain.model.author.ChannelDetails;
import com.valravel.domain.model.handbook.HandbookCategory;
import com.valravel.motority.R;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionChannelSettingsToUpdateChannel implements NavDirections {

  public final HandbookCategory category;

  public final ChannelDetails channel;

  public final AuthorGeneralInfo generalInfo;

  /**
   * Nothing is checked for null here; a null field is stored in the bundle as a null value under
   * its key.
   */
  public ActionChannelSettingsToUpdateChannel(HandbookCategory category, ChannelDetails channel, AuthorGeneralInfo generalInfo) {
    this.category = category;
    this.channel = channel;
    this.generalInfo = generalInfo;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // Parcelable is tried before Serializable, so a class implementing both is stored as
    // Parcelable; a class implementing neither throws UnsupportedOperationException and no bundle
    // is returned.
    if (Parcelable.class.isAssignableFrom(HandbookCategory.class)) {
      bundle.putParcelable("category", (Parcelable) (Object) this.category);
    } else if (Serializable.class.isAssignableFrom(HandbookCategory.class)) {
      bundle.putSerializable("category", (Serializable) (Object) this.category);
    } else {
      throw new UnsupportedOperationException(HandbookCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    if (Parcelable.class.isAssignableFrom(ChannelDetails.class)) {
      bundle.putParcelable("channel", (Parcelable) (Object) this.channel);
    } else if (Serializable.class.isAssignableFrom(ChannelDetails.class)) {
      bundle.putSerializable("channel", (Serializable) (Object) this.channel);
    } else {
      throw new UnsupportedOperationException(ChannelDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    if (Parcelable.class.isAssignableFrom(AuthorGeneralInfo.class)) {
      bundle.putParcelable("general_info", (Parcelable) (Object) this.generalInfo);
    } else if (Serializable.class.isAssignableFrom(AuthorGeneralInfo.class)) {
      bundle.putSerializable("general_info", (Serializable) (Object) this.generalInfo);
    } else {
      throw new UnsupportedOperationException(AuthorGeneralInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return bundle;
  }

  @Override
  public int getActionId() {
    // The navigation library pairs this action id with getArguments when navigating with these
    // directions.
    return R.id.action_channelSettingsFragment_to_updateChannelFragment;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ActionChannelSettingsToUpdateChannel) {
        ActionChannelSettingsToUpdateChannel actionChannelSettingsToUpdateChannel = (ActionChannelSettingsToUpdateChannel) obj;
        // Fields are compared with a null-safe equals, so two null categories count as equal.
        if (Intrinsics.areEqual(this.category, actionChannelSettingsToUpdateChannel.category) && Intrinsics.areEqual(this.channel, actionChannelSettingsToUpdateChannel.channel) && Intrinsics.areEqual(this.generalInfo, actionChannelSettingsToUpdateChannel.generalInfo)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    HandbookCategory handbookCategory = this.category;
    int i = 0;
    // Each step multiplies by 31 and adds the next field's hash, 0 for null: hashes 1, 2 and 3
    // give (1 * 31 + 2) * 31 + 3 = 1026. Int overflow simply wraps.
    int hashCode = (handbookCategory != null ? handbookCategory.hashCode() : 0) * 31;
    ChannelDetails channelDetails = this.channel;
    int combined = (hashCode + (channelDetails != null ? channelDetails.hashCode() : 0)) * 31;
    AuthorGeneralInfo authorGeneralInfo = this.generalInfo;
    if (authorGeneralInfo != null) {
      i = authorGeneralInfo.hashCode();
    }
    return combined + i;
  }

  @Override
  public String toString() {
    // The printed label is ActionChannelSettingsFragmentToUpdateChannelFragment, not the class
    // name.
    StringBuilder sb = new StringBuilder("ActionChannelSettingsFragmentToUpdateChannelFragment(category=");
    sb.append(this.category);
    sb.append(", channel=");
    sb.append(this.channel);
    sb.append(", generalInfo=");
    sb.append(this.generalInfo);
    sb.append(")");
    return sb.toString();
  }
}
