/*
 * Bundles three required, non-null navigation arguments: channel details, author general info and
 * an author. fromBundle validates and reads them from a Bundle, the constructor rejects nulls, and
 * equals, hashCode and toString all cover the three fields in the same order.
 */
package ui.channel.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.domain.model.author.ChannelDetails;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelSettingsFragmentArgs implements NavArgs {

  public final ChannelDetails channel;

  public final AuthorGeneralInfo generalInfo;

  public final Author author;

  /**
   * Validation is nested: "channel" is fully checked first, then "general_info", then "author",
   * each for key presence, storable type and non-null value. The first failure ends the call, so a
   * bundle lacking all three keys reports only the missing "channel".
   */
  public static final ChannelSettingsFragmentArgs fromBundle(Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // Setting the class loader first lets bundle.get unmarshal the app's own Parcelable or
    // Serializable classes.
    bundle.setClassLoader(ChannelSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("channel")) {
      // The check depends only on the declared class, not the stored value, so for a given class
      // it either always passes or always throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ChannelDetails.class) || Serializable.class.isAssignableFrom(ChannelDetails.class)) {
        // A value of another type under "channel" fails this cast with ClassCastException rather
        // than one of the argument exceptions.
        ChannelDetails channelDetails = (ChannelDetails) bundle.get("channel");
        if (channelDetails != null) {
          if (bundle.containsKey("general_info")) {
            if (Parcelable.class.isAssignableFrom(AuthorGeneralInfo.class) || Serializable.class.isAssignableFrom(AuthorGeneralInfo.class)) {
              AuthorGeneralInfo authorGeneralInfo = (AuthorGeneralInfo) bundle.get("general_info");
              if (authorGeneralInfo != null) {
                if (bundle.containsKey("author")) {
                  if (Parcelable.class.isAssignableFrom(Author.class) || Serializable.class.isAssignableFrom(Author.class)) {
                    Author author = (Author) bundle.get("author");
                    // An instance is built only here, once all three values are read and non-null.
                    if (author != null) {
                      return new ChannelSettingsFragmentArgs(channelDetails, authorGeneralInfo, author);
                    }
                    throw new IllegalArgumentException("Argument \"author\" is marked as non-null but was passed a null value.");
                  }
                  throw new UnsupportedOperationException(Author.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                throw new IllegalArgumentException("Required argument \"author\" is missing and does not have an android:defaultValue");
              }
              throw new IllegalArgumentException("Argument \"general_info\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(AuthorGeneralInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
          throw new IllegalArgumentException("Required argument \"general_info\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      throw new UnsupportedOperationException(ChannelDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    throw new IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue");
  }

  /**
   * Parameters are checked in declaration order, so with several nulls the failure names channel
   * first.
   */
  public ChannelSettingsFragmentArgs(ChannelDetails channel, AuthorGeneralInfo generalInfo, Author author) {
    Intrinsics.checkNotNullParameter(channel, "channel");
    Intrinsics.checkNotNullParameter(generalInfo, "generalInfo");
    Intrinsics.checkNotNullParameter(author, "author");
    this.channel = channel;
    this.generalInfo = generalInfo;
    this.author = author;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ChannelSettingsFragmentArgs) {
        ChannelSettingsFragmentArgs channelSettingsFragmentArgs = (ChannelSettingsFragmentArgs) obj;
        // Null-safe comparison, field by field, in the order channel, generalInfo, author.
        if (Intrinsics.areEqual(this.channel, channelSettingsFragmentArgs.channel) && Intrinsics.areEqual(this.generalInfo, channelSettingsFragmentArgs.generalInfo) && Intrinsics.areEqual(this.author, channelSettingsFragmentArgs.author)) {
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
    ChannelDetails channelDetails = this.channel;
    int i = 0;
    // Same 31-based combination: hashes 5, 0 and 2 give (5 * 31 + 0) * 31 + 2 = 4807.
    int hashCode = (channelDetails != null ? channelDetails.hashCode() : 0) * 31;
    AuthorGeneralInfo authorGeneralInfo = this.generalInfo;
    int combined = (hashCode + (authorGeneralInfo != null ? authorGeneralInfo.hashCode() : 0)) * 31;
    Author author = this.author;
    if (author != null) {
      i = author.hashCode();
    }
    return combined + i;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ChannelSettingsFragmentArgs(channel=");
    sb.append(this.channel);
    sb.append(", generalInfo=");
    sb.append(this.generalInfo);
    sb.append(", author=");
    sb.append(this.author);
    sb.append(")");
    return sb.toString();
  }
}
