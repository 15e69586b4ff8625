/*
 * Manages tag search and the post's tag list for the post-editing screen. The PostBuilder comes
 * from a Koin scope keyed on MakePostFragment, and the tag use case comes from the root scope.
 * queryTextChanged debounces input, resets searchState and calls loadTags, which fetches the next
 * page and appends it. onFirstViewAttach refreshes tags whenever postChannel emits.
 */
package com.valravel.motority.presentation.presenters.quabetix

import app.tags2.TagsUseCase
import app.tags.TagsState
import app.drafts.presentation.TagsView
import com.valravel.motority.presentation.presenters.base.BasePresenter
import com.valravel.motority.presentation.utils.makepost.PostBuilder
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.consumeEach
import org.koin.core.context.KoinContextHandler
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import kotlin.LazyThreadSafetyMode

class MakePostAdditionalPresenter : BasePresenter<TagsView>() {
    /**
     * Both the id and the qualifier derive from MakePostFragment, so every caller using this pair
     * gets the same scope and the same PostBuilder.
     */
    private val scope: Scope = KoinContextHandler.get().getOrCreateScope(TypeQualifier(MakePostFragment::class).toString(), TypeQualifier(MakePostFragment::class))

    val postBuilder: PostBuilder by lazy(LazyThreadSafetyMode.NONE) {
        scope.get<PostBuilder>()
    }
    private val tagsUseCase: TagsUseCase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin()._scopeRegistry.rootScope.get<TagsUseCase>()
    }

    val searchState = TagsState()

    fun getTags(): List<String> {
        return postBuilder.tags.toList()
    }

    suspend fun loadTags() {
        val query = searchState.query
        // A null tagFilter requests page 1; after page 2 loads, the next call requests page 3.
        val page = (searchState.tagFilter?.currentPage ?: 0) + 1
        val tags = tagsUseCase.getTagsForAuthor(
            query = query,
            page = page,
        )
        // Pages accumulate in searchState.tags, and tagFilter keeps the latest page so the next
        // call can advance.
        searchState.tags.addAll(tags.items)
        searchState.tagFilter = tags
        withUI {
            view.hideTagsLoading()
            view.updateTags(searchState.tags)
        }
    }

    fun removeTag(tag: String) {
        postBuilder.tags.remove(tag)
        postBuilder.postChanged()
        view.refreshTags()
    }

    fun queryTextChanged(query: String) {
        launchMain {
            // Debounce: only search if the query hasn't changed in the meantime
            delay(300)
            // The search runs only if searchState.query is set to this query within 300 ms; a
            // newer query skips it.
            if (query == searchState.query) {
                launchIO {
                    // Clearing tagFilter makes the following loadTags start again at page 1.
                    searchState.tags.clear()
                    searchState.tagFilter = null
                    if (searchState.query.isBlank()) {
                        withUI {
                            view.updateTags(emptyList())
                        }
                    } else {
                        withUI {
                            view.showTagsLoading()
                        }
                        loadTags()
                    }
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        launchMain {
            // Tags refresh on every emission until the channel closes or the coroutine is
            // cancelled.
            postBuilder.postChannel.openSubscription().consumeEach {
                view.refreshTags()
            }
        }
    }
}
