/*
 * Maps a page of comment responses to a CommentPage. Each item and its direct replyTo are built
 * inline, and anything deeper is handed to CommentMapper.toComment. The arguments are the same
 * fields in the same order as there, so each result matches what CommentMapper gives for that
 * item. Example: for A replying to B, which replies to C, A and B are built here and C by
 * CommentMapper.
 */
package app.comment.mapper;

import com.valravel.data.model.response.comments.CommentResponse;
import com.valravel.data.model.response.comments.CommentsListResponse;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.author.mapper.AuthorMapper;
import app.comment.Comment;
import app.comment.CommentPage;

public final class CommentsListMapper {

    public static final CommentsListMapper instance = new CommentsListMapper();

    public CommentPage toCommentsList(final CommentsListResponse source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // source.items must be non-null; its size sets the initial capacity.
        ArrayList<Comment> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source.items, 10));
        // Items are added in response order, so the page keeps the server ordering.
        for (CommentResponse it : source.items) {
            items.add(
                new Comment(
                    it.id,
                    it.body,
                    it.getCreateAt(),
                    AuthorMapper.instance.toAuthor(it.author),
                    it.rating,
                    it.getHasLike(),
                    it.getHasDislike(),
                    it.getCanRemove(),
                    it.getCanUpdate(),
                    it.getRepliesCount(),
                    it.getReplyTo() != null ?
                        new Comment(
                            it.getReplyTo().id,
                            it.getReplyTo().body,
                            it.getReplyTo().getCreateAt(),
                            AuthorMapper.instance.toAuthor(it.getReplyTo().author),
                            it.getReplyTo().rating,
                            it.getReplyTo().getHasLike(),
                            it.getReplyTo().getHasDislike(),
                            it.getReplyTo().getCanRemove(),
                            it.getReplyTo().getCanUpdate(),
                            it.getReplyTo().getRepliesCount(),
                            it.getReplyTo().getReplyTo() != null ?
                                CommentMapper.instance.toComment(it.getReplyTo().getReplyTo()) :
                                null) :
                        null));
        }
        // currentPage and lastPage are read through getters, while total and count are read as
        // fields, all unchanged.
        return new CommentPage(
            items,
            source.getCurrentPage(),
            source.getLastPage(),
            source.total,
            source.count
        );
    }

}
