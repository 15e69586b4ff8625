/*
 * Holds the assign-staff screen's one navigation argument, a non-null slug string. fromBundle
 * rebuilds it from a Bundle and rejects a missing or null slug. equals, hashCode and toString
 * depend only on slug, so two instances with the same slug compare equal.
 */
package app.channels.assign;

import android.os.Bundle;

public final class AssignStaffFragmentArgs implements androidx.navigation.NavArgs {
   public final String slug;

   public AssignStaffFragmentArgs(String slug) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slug, "slug");
      this.slug = slug;
   }

   /**
    * Throws IllegalArgumentException in two cases, each with its own message: the key is absent,
    * or the key maps to null. Any non-null string is accepted, including an empty one.
    */
   public static final AssignStaffFragmentArgs fromBundle(Bundle bundle) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
      bundle.setClassLoader(AssignStaffFragmentArgs.class.getClassLoader());
      if (!bundle.containsKey("slug")) {
         throw new IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue");
      } else {
         String slug = bundle.getString("slug");
         if (slug == null) {
            throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
         } else {
            return new AssignStaffFragmentArgs(slug);
         }
      }
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AssignStaffFragmentArgs) {
            AssignStaffFragmentArgs that = (AssignStaffFragmentArgs)other;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.slug, that.slug)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Returns the slug's own hash code, which keeps it consistent with equals.
    */
   public int hashCode() {
      String slug = this.slug;
      return slug != null ? slug.hashCode() : 0;
   }

   public String toString() {
      return "AssignStaffFragmentArgs(slug=" + this.slug + ")";
   }
}
