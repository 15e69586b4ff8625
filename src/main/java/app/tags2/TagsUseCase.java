package app.tags2;

import kotlin.coroutines.Continuation;

import data.tags.TagsRepository;
import app.tag.list.TagsList;

public final class TagsUseCase {
    public final TagsRepository repository;

    public TagsUseCase(TagsRepository repository) {
        this.repository = repository;
    }

    /**
     * Takes no author id: query and page pass straight to getTagsByQuery.
     */
    public final Object getTagsForAuthor(String query, int page, Continuation<? super TagsList> continuation) {
        return this.repository.getTagsByQuery(query, page, continuation);
    }
}
