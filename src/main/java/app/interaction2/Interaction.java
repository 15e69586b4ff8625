/*
 * Value type for one interaction: an id, a type, a message, an optional sub-message, an author, an
 * optional target and a createdAt string. equals, hashCode and toString all use the order id,
 * type, message, subMessage, author, target, createdAt. That order follows the constructor
 * parameters rather than the field declarations.
 */
package app.interaction2;

import com.valravel.domain.model.author.Author;

import kotlin.jvm.internal.Intrinsics;

/**
 * Interaction model.
 */
public final class Interaction {

  public final int id;
  /**
   * The declared order here differs from the constructor's parameter order, which places
   * subMessage, author and target before createdAt.
   */
  public final String type, message, createdAt, subMessage;
  public final Author author;
  public final InteractionTarget target;

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Interaction) {
        Interaction that = (Interaction) other;
        // id compares with ==, and every other field goes through areEqual, so two null subMessage
        // or target values count as equal.
        if ((this.id == that.id) && Intrinsics.areEqual(this.type, that.type)
            && Intrinsics.areEqual(this.message, that.message)
            && Intrinsics.areEqual(this.subMessage, that.subMessage)
            && Intrinsics.areEqual(this.author, that.author)
            && Intrinsics.areEqual(this.target, that.target) && Intrinsics.areEqual(this.createdAt, that.createdAt)) {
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
    // The hash starts from id * 31, so id 1 begins at 31. Each later field is added and the sum
    // multiplied by 31 again, with nulls adding 0.
    int hashCode2 = (this.id * 31);
    String type = this.type;
    int hashCode3 = (hashCode2 + (type != null ? type.hashCode() : 0)) * 31;
    String message = this.message;
    int hashCode7 = (hashCode3 + (message != null ? message.hashCode() : 0)) * 31;
    String subMessage = this.subMessage;
    int hashCode4 = (hashCode7 + (subMessage != null ? subMessage.hashCode() : 0)) * 31;
    Author author = this.author;
    int hashCode5 = (hashCode4 + (author != null ? author.hashCode() : 0)) * 31;
    InteractionTarget target = this.target;
    int hashCode6 = (hashCode5 + (target != null ? target.hashCode() : 0)) * 31;
    String createdAt = this.createdAt;
    hashCode1 = hashCode6 + (createdAt != null ? createdAt.hashCode() : 0);
    return hashCode1;
  }

  @Override
  public String toString() {
    return new StringBuilder("Interaction(id=").append(this.id).append(", type=")
        .append(this.type).append(", message=").append(this.message).append(", subMessage=")
        .append(this.subMessage).append(", author=").append(this.author).
        append(", target=").append(this.target).append(", createdAt=").append(this.createdAt).append(")").toString();
  }

  /**
   * type, message, author and createdAt are null-checked; subMessage and target are stored even
   * when null.
   */
  public Interaction(int id, String type, String message, String subMessage, Author author,
      InteractionTarget target, String createdAt) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(author, "author");
    Intrinsics.checkNotNullParameter(createdAt, "createdAt");
    this.id = id;
    this.type = type;
    this.message = message;
    this.subMessage = subMessage;
    this.author = author;
    this.target = target;
    this.createdAt = createdAt;
  }
}
