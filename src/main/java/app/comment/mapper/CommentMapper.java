package app.comment.mapper;

import com.valravel.data.model.response.comments.CommentResponse;

import k0.k.b.g;

import app.author.mapper.AuthorMapper;
import app.comment.Comment;

public final class CommentMapper {

    public static final CommentMapper instance = new CommentMapper();

    /**
     * Each replyTo level is mapped recursively, so the result nests exactly as deep as the
     * response does.
     */
    public Comment toComment(CommentResponse source) {
        g.e(source, "source");
        return new Comment(
            source.id,
            source.body,
            source.createAt,
            AuthorMapper.instance.toAuthor(source.author),
            source.rating,
            source.hasLike,
            source.hasDislike,
            source.canRemove,
            source.canUpdate,
            source.repliesCount,
            source.replyTo != null ? instance.toComment(source.replyTo) : null
        );
    }

}
