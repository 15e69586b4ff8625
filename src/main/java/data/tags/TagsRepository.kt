/*
 * Two suspending paged tag lookups by query, each returning a TagsList.
 */
package data.tags

import app.tag.list.TagsList

interface TagsRepository {
    suspend fun getTagsByQuery(query: String, page: Int): TagsList

    suspend fun getTagsPage(query: String, page: Int): TagsList
}
