package data.tags;

import kotlin.coroutines.Continuation;

import app.tag.list.TagsList;

public interface TagsRepository {
    /**
     * Both methods take the query before the page; TagsUseCase.getTagsForAuthor forwards to this
     * one.
     */
    Object getTagsByQuery(String query, int page, Continuation<? super TagsList> continuation);

    Object getTagsPage(String query, int page, Continuation<? super TagsList> continuation);
}
