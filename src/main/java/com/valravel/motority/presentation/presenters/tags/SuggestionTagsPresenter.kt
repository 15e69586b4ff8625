package com.valravel.motority.presentation.presenters.tags

import app.tag.list.TagsList
import app.posts.view.state.TagListView
import com.valravel.motority.presentation.presenters.base.BaseTagsPresenter

class SuggestionTagsPresenter : BaseTagsPresenter<TagListView>() {

    var query: String? = null

    override suspend fun fetchTagsPage(page: Int): TagsList {
        // The local copy lets the null check smart-cast the mutable property.
        val query = this.query
        // A null or empty query falls back to unfiltered tags.
        return if (query.isNullOrEmpty())
            tagsRepository.repository.getTags(null, page)
        else
            tagsRepository.getTagsForAuthor(query, page)
    }
}
