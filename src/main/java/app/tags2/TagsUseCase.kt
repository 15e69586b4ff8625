/*
 * Forwards a tag query and page unchanged to the repository's getTagsByQuery.
 */
package app.tags2

import data.tags.TagsRepository
import app.tag.list.TagsList

class TagsUseCase(val repository: TagsRepository) {

    suspend fun getTagsForAuthor(query: String, page: Int): TagsList =
        repository.getTagsByQuery(query, page)
}
