/*
 * Converts a comment response into a Comment, mapping its author with AuthorMapper. It recurses
 * through the replyTo chain until it reaches a comment with no replyTo, so a chain of n comments
 * produces n nested Comment objects.
 */
package app.comment.mapper;

import com.valravel.data.model.response.comments.CommentResponse;

import kotlin.jvm.internal.Intrinsics;

import app.author.mapper.AuthorMapper;
import app.comment.Comment;

public final class CommentMapper {

    public static final CommentMapper instance = new CommentMapper();

    public Comment toComment(CommentResponse source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return new Comment(
            source.id,
            source.body,
            source.getCreateAt(),
            AuthorMapper.instance.toAuthor(source.author),
            source.rating,
            source.getHasLike(),
            source.getHasDislike(),
            source.getCanRemove(),
            source.getCanUpdate(),
            source.getRepliesCount(),
            source.getReplyTo() != null ? instance.toComment(source.getReplyTo()) : null
        );
    }

}
