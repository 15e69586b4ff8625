/*
 * Holds two lists of explore content models, a top block and a middle block. Equality, hash and
 * text form are built from both lists in that order.
 */
package app.explore2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreContent {

  public final List<ExploreContentModel> topBlock, middleBlock;

  /**
   * Both lists must be non-null, since Intrinsics throws before any field is set. The lists are
   * then kept by reference.
   */
  public ExploreContent(List<ExploreContentModel> topBlock, List<ExploreContentModel> middleBlock) {
    Intrinsics.checkNotNullParameter(topBlock, "topBlock");
    Intrinsics.checkNotNullParameter(middleBlock, "middleBlock");
    this.topBlock = topBlock;
    this.middleBlock = middleBlock;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ExploreContent) {
        ExploreContent that = (ExploreContent) other;
        if (Intrinsics.areEqual(this.topBlock, that.topBlock) && Intrinsics.areEqual(this.middleBlock, that.middleBlock)) {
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
    List<ExploreContentModel> topBlock = this.topBlock;
    int hashCode1;
    // With two empty lists, each list hashes to 1, giving 1 * 31 + 1 = 32. The null branches
    // cannot fire here because the constructor rejects null.
    int hashCode2 = ((topBlock != null ? topBlock.hashCode() : 0) * 31);
    List<ExploreContentModel> middleBlock = this.middleBlock;
    hashCode1 = hashCode2 + (middleBlock != null ? middleBlock.hashCode() : 0);
    return hashCode1;
  }

  @Override
  public String toString() {
    return new StringBuilder("ExploreContent(topBlock=").append(this.topBlock).append(", middleBlock=").append(this.middleBlock).append(")").toString();
  }
}
