/*
 * Pairs a required list of handbook filter types with a category list that may be null. Equality
 * and hashing combine both lists and treat a missing category list as a value of its own.
 */
package app.handbook;

import com.valravel.domain.model.handbook.HandbookCategory;
import com.valravel.domain.model.handbook.HandbookFilterType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HandbookFeedFilters {

  public final List<HandbookFilterType> types;
  public final List<HandbookCategory> categories;

  /**
   * Only types is null-checked; categories may be null and is stored as given.
   */
  public HandbookFeedFilters(List<HandbookFilterType> types, List<HandbookCategory> categories) {
    Intrinsics.checkNotNullParameter(types, "types");
    this.types = types;
    this.categories = categories;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof HandbookFeedFilters) {
        HandbookFeedFilters that = (HandbookFeedFilters) other;
        // areEqual counts two null category lists as equal, but a null list and an empty list as
        // different.
        if (Intrinsics.areEqual(this.types, that.types) && Intrinsics.areEqual(this.categories, that.categories)) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    List<HandbookFilterType> types = this.types;
    int hashCode1;
    int hashCode2 = ((types != null ? types.hashCode() : 0) * 31);
    List<HandbookCategory> categories = this.categories;
    // A null categories list adds 0 while an empty one adds 1, so the two cases also hash apart.
    // For example, empty types with null categories gives 1 * 31 + 0 = 31.
    hashCode1 = hashCode2 + (categories != null ? categories.hashCode() : 0);
    return hashCode1;
  }

  @Override
  public String toString() {
    return new StringBuilder("HandbookFeedFilters(types=").append(this.types).append(", categories=").append(this.categories).append(")").toString();
  }
}
