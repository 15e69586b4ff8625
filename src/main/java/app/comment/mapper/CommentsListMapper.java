package app.comment.mapper;

import com.valravel.data.model.response.comments.CommentResponse;
import com.valravel.data.model.response.comments.CommentsListResponse;

import java.util.ArrayList;

import k0.g.j;
import k0.k.b.g;

import app.author.mapper.AuthorMapper;
import app.comment.Comment;
import app.comment.CommentPage;

public final class CommentsListMapper {

    public static final CommentsListMapper instance = new CommentsListMapper();

    public CommentPage toCommentsList(final CommentsListResponse source) {
        g.e(source, "source");
        // source.items must be non-null or the loop throws NullPointerException.
        ArrayList<Comment> items = new ArrayList<>(j.G(source.items, 10));
        for (CommentResponse it : source.items) {
            // This builds the same Comment as CommentMapper.toComment. The first two levels are
            // written inline and deeper replyTo levels are delegated, so a change to Comment's
            // fields must be made here and in CommentMapper.
            items.add(
                new Comment(
                    it.id,
                    it.body,
                    it.createAt,
                    AuthorMapper.instance.toAuthor(it.author),
                    it.rating,
                    it.hasLike,
                    it.hasDislike,
                    it.canRemove,
                    it.canUpdate,
                    it.repliesCount,
                    it.replyTo != null ?
                        new Comment(
                            it.replyTo.id,
                            it.replyTo.body,
                            it.replyTo.createAt,
                            AuthorMapper.instance.toAuthor(it.replyTo.author),
                            it.replyTo.rating,
                            it.replyTo.hasLike,
                            it.replyTo.hasDislike,
                            it.replyTo.canRemove,
                            it.replyTo.canUpdate,
                            it.replyTo.repliesCount,
                            it.replyTo.replyTo != null ?
                                CommentMapper.instance.toComment(it.replyTo.replyTo) :
                                null) :
                        null));
        }
        // Items keep response order, and the paging values pass through unchanged.
        return new CommentPage(
            items,
            source.currentPage,
            source.lastPage,
            source.total,
            source.count
        );
    }

}
