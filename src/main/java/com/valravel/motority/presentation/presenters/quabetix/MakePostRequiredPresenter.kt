/*
 * Keeps the post editor view in step with a shared PostBuilder and finds a preview for the first
 * link in its text blocks. onFirstViewAttach pushes every post the builder emits into the view.
 * Typed text goes through a conflated channel and a 300 ms debounce, then triggers checkLink on
 * IO. Both paths share lastLinkUrl, so a URL already shown is neither pushed nor resolved again. A
 * resolved preview is written back into the builder and sent to the view.
 */
package com.valravel.motority.presentation.presenters.quabetix

import app.navigation.NamePatterns
import app.content.blocks.MediaItem
import app.content.blocks.TextBlock
import app.drafts.presentation.PostView
import com.valravel.domain.model.posts.Link
import com.valravel.domain.usecase.PostsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import com.valravel.motority.presentation.utils.makepost.PostBuilder
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.core.inject
import org.koin.core.qualifier.TypeQualifier

class MakePostRequiredPresenter : BasePresenter<PostView>() {

    private val postsUseCase by inject<PostsUseCase>()

    var pendingCrop: CropMediaModel? = null

    // The scope is looked up right away, the builder itself is resolved lazily
    val postBuilder by getKoin()
        .getScope(TypeQualifier(MakePostFragment::class).toString())
        .inject<PostBuilder>()

    override fun onFirstViewAttach() {
        launchMain {
            postBuilder.postChannel.openSubscription().consumeEach {
                // The last argument is true when the post has no non-empty blocks.
                viewState.updateAdvanced(
                    it.title,
                    it.announce,
                    postBuilder.getNonEmptyBlocks().isEmpty()
                )
                viewState.updateBlocks(it.title, it.announce, it.blocks)
                // The link is pushed only when its URL differs from the one last shown.
                postBuilder.link?.let { link ->
                    if (lastLinkUrl == null || lastLinkUrl != link.url) {
                        lastLinkUrl = link.url
                        viewState.updateLink(link)
                    }
                }
            }
        }
    }

    data class CropMediaModel(val index: Int, val media: MediaItem)

    /**
     * Written by both the post stream consumer and checkLink.
     */
    private var lastLinkUrl: String? = null

    private val searchQueries = Channel<String>(Channel.CONFLATED)

    init {
        launchIOWithDefaults {
            // checkLink runs in a newly launched coroutine, so the collector goes straight back to
            // waiting for text.
            searchQueries.receiveAsFlow()
                .debounce(300)
                .collect { q ->
                    launchIOWithDefaults {
                        checkLink()
                    }
                }
        }
    }

    /** Text typed in the editor: after the 300 ms pause the first link in it gets its preview. */
    fun textChanged(text: String) {
        searchQueries.trySend(text)
    }

    private suspend fun checkLink() {
        var linkPreview: Link? = null
        var link: String? = null
        blocks@ for (b in postBuilder.getNonEmptyBlocks()) {
            if (b is TextBlock) {
                val textBlock = b as TextBlock
                val matcher = NamePatterns.LINK_REGEX.findAll(textBlock.text)
                for (result in matcher) {
                    val match: String = result.value
                    // Ссылка уже есть
                    if (lastLinkUrl == match) {
                        return
                    }
                    // A match that fails to resolve is skipped, and the next match is tried.
                    linkPreview = loadLinkPreview(match)
                    if (linkPreview != null) {
                        link = match
                        break@blocks
                    }
                }
            }
        }
        // When no match resolves, both values stay null, which clears the preview and resets
        // lastLinkUrl.
        lastLinkUrl = link
        postBuilder.link = linkPreview
        // checkLink runs on IO, so the view is updated on the UI side.
        withUI {
            viewState.updateLink(linkPreview)
        }
    }

    suspend fun loadLinkPreview(url: String): Link? =
        try {
            // Any exception becomes null, so checkLink moves on to the next candidate.
            postsUseCase.repository.resolveLink(url)
        } catch (e: Exception) {
            null
        }
}
