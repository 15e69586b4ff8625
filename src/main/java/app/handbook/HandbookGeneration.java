/*
 * Value type for one generation with a numeric id, a required name and an optional year. Equality
 * and hashing use all three fields.
 */
package app.handbook;

import kotlin.jvm.internal.Intrinsics;

/**
 * A vehicle handbook generation.
 */
public final class HandbookGeneration {

  public final int id;
  public final String name;
  public final Integer year;

  /**
   * year is a boxed Integer so that it can be null; name must be non-null.
   */
  public HandbookGeneration(int id, String name, Integer year) {
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.name = name;
    this.year = year;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof HandbookGeneration) {
        HandbookGeneration that = (HandbookGeneration) other;
        // ids compare with ==. Years go through areEqual, so two null years match and set years
        // compare by value rather than by reference.
        if ((this.id == that.id) && Intrinsics.areEqual(this.name, that.name)
            && Intrinsics.areEqual(this.year, that.year)) {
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
    int hashCode1;
    int hashCode2 = (this.id * 31);
    String name = this.name;
    int hashCode3 = (hashCode2 + (name != null ? name.hashCode() : 0)) * 31;
    Integer year = this.year;
    // A null year adds 0, and a set year adds its own int value, since an Integer hashes to its
    // value.
    hashCode1 = hashCode3 + (year != null ? year.hashCode() : 0);
    return hashCode1;
  }

  @Override
  public String toString() {
    return new StringBuilder("HandbookGeneration(id=").append(this.id).append(", name=").append(this.name).append(", year=").append(this.year).append(")").toString();
  }
}
