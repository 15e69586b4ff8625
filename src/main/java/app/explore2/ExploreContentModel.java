/*
 * Describes one explore block entry made of a pagination button label, a handbook filter type and
 * a list of authors, all required non-null. Equality, hash and text form use the three fields in
 * declaration order. Two instances with equal fields therefore behave the same as map keys or
 * inside list comparisons.
 */
package app.explore2;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.handbook.HandbookFilterType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreContentModel {

  public final String paginationButtonLabel;
  public final HandbookFilterType filter;
  public final List<Author> authors;

  /**
   * Every argument is checked before any field is assigned, so a failed check throws with that
   * parameter's name and no object is built.
   */
  public ExploreContentModel(String paginationButtonLabel, HandbookFilterType filter, List<Author> authors) {
    Intrinsics.checkNotNullParameter(paginationButtonLabel, "paginationButtonLabel");
    Intrinsics.checkNotNullParameter(filter, "filter");
    Intrinsics.checkNotNullParameter(authors, "authors");
    this.paginationButtonLabel = paginationButtonLabel;
    this.filter = filter;
    this.authors = authors;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ExploreContentModel) {
        ExploreContentModel that = (ExploreContentModel) other;
        // Intrinsics.areEqual delegates to equals on the label, the filter and the author list.
        // The list comparison follows the List contract, element by element in order.
        if (Intrinsics.areEqual(this.paginationButtonLabel, that.paginationButtonLabel)
            && Intrinsics.areEqual(this.filter, that.filter) && Intrinsics.areEqual(this.authors, that.authors)) {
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
    String paginationButtonLabel = this.paginationButtonLabel;
    int hashCode1;
    int hashCode2 = ((paginationButtonLabel != null ? paginationButtonLabel.hashCode() : 0) * 31);
    HandbookFilterType filter = this.filter;
    // Each step multiplies the running value by 31 before adding the next field's hash, so
    // swapping two fields' values changes the result.
    int hashCode3 = (hashCode2 + (filter != null ? filter.hashCode() : 0)) * 31;
    List<Author> authors = this.authors;
    hashCode1 = hashCode3 + (authors != null ? authors.hashCode() : 0);
    return hashCode1;
  }

  @Override
  public String toString() {
    return new StringBuilder("ExploreContentModel(paginationButtonLabel=")
        .append(this.paginationButtonLabel).append(", filter=")
        .append(this.filter).append(", authors=").append(this.authors).append(")").toString();
  }
}
