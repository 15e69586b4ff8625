/*
 * Represents one comment with its text, author, rating and like, dislike, remove and update flags,
 * plus an optional replyTo link to another Comment. copy derives a variant by taking each of the
 * eleven fields from the source or from its argument according to a bit mask. It then applies the
 * constructor's checks, which require body, createAt and author to be non-null. Because replyTo is
 * itself a Comment, equals, hashCode and toString recurse along the replyTo chain, so their cost
 * grows with its depth.
 */
package app.comment;

import com.valravel.domain.model.author.Author;

import kotlin.jvm.internal.Intrinsics;

public final class Comment {
    public final int id;

    public final String body;

    public final String createAt;

    public final Author author;

    public final int rating;

    public final boolean hasLike;

    public final boolean hasDislike;

    public final boolean canRemove;

    public final boolean canUpdate;

    public final int repliesCount;

    /**
     * May be null; it is the only reference field that the constructor does not check.
     */
    public final Comment replyTo;

    /**
     * A set mask bit keeps that field from comment, starting with bit 1 for id and ending with
     * 1024 for replyTo, in parameter order. For every field, a clear bit takes the passed
     * argument. For example, mask 2031 (2047 minus 16) copies
     * everything but takes the new rating.
     */
    public static Comment copy(Comment comment, int id, String body, String createAt, Author author, int rating, boolean hasLike, boolean hasDislike, boolean canRemove, boolean canUpdate, int repliesCount, Comment replyTo, int mask) {
        // Each line picks independently, so any mix of kept and replaced fields is possible. With
        // mask 0 every value comes from the arguments.
        int newId = (mask & 1) != 0 ? comment.id : id;
        String newBody = (mask & 2) != 0 ? comment.body : body;
        String newCreateAt = (mask & 4) != 0 ? comment.createAt : createAt;
        Author newAuthor = (mask & 8) != 0 ? comment.author : author;
        int newRating = (mask & 16) != 0 ? comment.rating : rating;
        boolean newHasLike = (mask & 32) != 0 ? comment.hasLike : hasLike;
        boolean newHasDislike = (mask & 64) != 0 ? comment.hasDislike : hasDislike;
        boolean newCanRemove = (mask & 128) != 0 ? comment.canRemove : canRemove;
        boolean newCanUpdate = (mask & 256) != 0 ? comment.canUpdate : canUpdate;
        int newRepliesCount = (mask & 512) != 0 ? comment.repliesCount : repliesCount;
        Comment newReplyTo = (mask & 1024) != 0 ? comment.replyTo : replyTo;
        if (comment == null) {
            throw null;
        }
        // Only these three fields are checked, and the check runs on the merged values. replyTo
        // may be null whichever way its bit is set.
        Intrinsics.checkNotNullParameter(newBody, "body");
        Intrinsics.checkNotNullParameter(newCreateAt, "createAt");
        Intrinsics.checkNotNullParameter(newAuthor, "author");
        return new Comment(newId, newBody, newCreateAt, newAuthor, newRating, newHasLike, newHasDislike, newCanRemove, newCanUpdate, newRepliesCount, newReplyTo);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Comment) {
                Comment comment = (Comment) obj;
                // id and the other primitive fields are compared with ==, and body, createAt,
                // author and replyTo with null-safe equality. The replyTo comparison calls equals
                // on the linked Comment, which walks its chain.
                if (this.id == comment.id && Intrinsics.areEqual(this.body, comment.body) && Intrinsics.areEqual(this.createAt, comment.createAt) && Intrinsics.areEqual(this.author, comment.author) && this.rating == comment.rating && this.hasLike == comment.hasLike && this.hasDislike == comment.hasDislike && this.canRemove == comment.canRemove && this.canUpdate == comment.canUpdate && this.repliesCount == comment.repliesCount && Intrinsics.areEqual(this.replyTo, comment.replyTo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id times 31, then folds in every field in the order equals uses. Each step
        // adds the field's hash and multiplies by 31.
        int idPart = this.id * 31;
        String body = this.body;
        int replyToHash = 0;
        int hashCode = (idPart + (body != null ? body.hashCode() : 0)) * 31;
        String createAt = this.createAt;
        int hashCode2 = (hashCode + (createAt != null ? createAt.hashCode() : 0)) * 31;
        Author author = this.author;
        int hashCode3 = ((hashCode2 + (author != null ? author.hashCode() : 0)) * 31) + this.rating;
        int withRating = hashCode3 * 31;
        // Each boolean contributes 1 when true and 0 when false.
        int likeFlag = this.hasLike ? 1 : 0;
        int withLike = (withRating + likeFlag) * 31;
        int dislikeFlag = this.hasDislike ? 1 : 0;
        int withDislike = (withLike + dislikeFlag) * 31;
        int removeFlag = this.canRemove ? 1 : 0;
        int withRemove = (withDislike + removeFlag) * 31;
        int updateFlag = this.canUpdate ? 1 : 0;
        int withRepliesCount = (((withRemove + updateFlag) * 31) + this.repliesCount) * 31;
        Comment replyTo = this.replyTo;
        if (replyTo != null) {
            replyToHash = replyTo.hashCode();
        }
        // replyTo is added last without a multiply, and a null replyTo adds 0. A non-null one
        // calls hashCode down its own chain.
        return withRepliesCount + replyToHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Comment(id=");
        sb.append(this.id);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", createAt=");
        sb.append(this.createAt);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", hasLike=");
        sb.append(this.hasLike);
        sb.append(", hasDislike=");
        sb.append(this.hasDislike);
        sb.append(", canRemove=");
        sb.append(this.canRemove);
        sb.append(", canUpdate=");
        sb.append(this.canUpdate);
        sb.append(", repliesCount=");
        sb.append(this.repliesCount);
        sb.append(", replyTo=");
        // Appends replyTo's own toString, so the linked comment prints nested inside this one.
        sb.append(this.replyTo);
        sb.append(")");
        return sb.toString();
    }

    public Comment(int id, String body, String createAt, Author author, int rating, boolean hasLike, boolean hasDislike, boolean canRemove, boolean canUpdate, int repliesCount, Comment replyTo) {
        // All three checks run before any field is assigned.
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(createAt, "createAt");
        Intrinsics.checkNotNullParameter(author, "author");
        this.id = id;
        this.body = body;
        this.createAt = createAt;
        this.author = author;
        this.rating = rating;
        this.hasLike = hasLike;
        this.hasDislike = hasDislike;
        this.canRemove = canRemove;
        this.canUpdate = canUpdate;
        this.repliesCount = repliesCount;
        this.replyTo = replyTo;
    }
}
