/*
 * Drives the post editor's presenter, filling a shared PostBuilder and turning it into a publish
 * or draft request. Setup runs once on first attach: a new post takes the current user or a preset
 * author plus preset tags, while an edited post is reloaded by slug. Every builder change then
 * re-checks the Publish and Next buttons. createPost and saveDraft both go through savePost, which
 * snapshots the builder's blocks and maps them to text or gallery content.
 */
package com.valravel.motority.presentation.presenters.quabetix

import app.content.blocks.GalleryBlock
import app.content.blocks.ImageBlock
import app.content.blocks.TextBlock
import app.drafts.presentation.DraftView
import app.post.items.AuthorAvatarItem
import app.post.model.PostCreate
import app.users.UsersUseCase
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.media.Gallery
import com.valravel.domain.model.posts.GalleryContent
import com.valravel.domain.model.posts.Post
import com.valravel.domain.model.posts.TextContent
import com.valravel.domain.repository.poster.PosterType
import com.valravel.domain.usecase.PostsUseCase
import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.domain.usecase.settings.SettingsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import com.valravel.motority.presentation.utils.makepost.PostBuilder
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment
import kotlinx.coroutines.channels.consumeEach
import org.koin.core.inject
import org.koin.core.qualifier.TypeQualifier

class MakePostPresenter : BasePresenter<DraftView>() {
	
	/**
	 * The JVM name avoids a clash with getPostBuilder() below. The builder comes from the Koin
	 * scope keyed by MakePostFragment's type qualifier, so the fragment and this presenter share
	 * one instance.
	 */
	@get:JvmName("scopedPostBuilder")
	private val postBuilder by getKoin().getScope(TypeQualifier(MakePostFragment::class).toString()).inject<PostBuilder>()
	
	private val channelsUseCase by inject<UsersUseCase>()
	private val authorsUseCase by inject<AuthorsUseCase>()
	private val postsUseCase by inject<PostsUseCase>()
	private val settingsUseCase by inject<SettingsUseCase>()
	
	var permittedChannels: List<Author> = listOf()
	@JvmField var draftsCount: Int = 0
	var draftMode: Boolean = false
	
	var presetAuthor: Author? = null
	var presetTags: MutableSet<String> = mutableSetOf()
	
	var editedPost: Post? = null
	
	var currentAuthor: Author? = null
	
	override fun onFirstViewAttach() {
		
		launchMain {
			// consumeEach keeps collecting until the builder's channel closes, so each
			// postChanged() call refreshes both button states.
			postBuilder.postChannel.consumeEach {
				viewState.setPublishState(hasSelectedChannels())
				viewState.setNextPageState(hasRequiredContent())
			}
		}
		
		val post = editedPost
		if (post != null) {
			launchIOWithDefaults {
				// The post is loaded right away from the passed object, and this job then replaces
				// it with a fresh copy fetched by slug and loads that into the builder on the UI
				// thread.
				editedPost = postsUseCase.repository.loadPostBySlug(post.slug)
				editedPost?.let {
					withUI {
						postBuilder.loadDraft(it)
					}
				}
			}
			
			// false keeps the edited post's own author instead of overwriting it with the current
			// user.
			getCurrentUser(false)
			
			editedPost?.let {
				postBuilder.loadDraft(it)
				viewState.showUserData(AuthorAvatarItem(it.author))
			}
		} else {
			// With no preset author, or a preset of type USER, the current user becomes the
			// poster; any other preset type, such as a channel, is set on the builder here
			// instead.
			val isUser = presetAuthor == null || presetAuthor?.type == PosterType.USER
			getCurrentUser(isUser)
			
			if (!isUser) {
				presetAuthor?.let {
					postBuilder.author = presetAuthor
					viewState.showUserData(AuthorAvatarItem(it))
				}
			}
			
			launchIOWithDefaults {
				presetTags.clear()
				presetTags.addAll(settingsUseCase.getPresetTags())
				
				// Preset tags fill the builder only when it has no tags yet, so existing tags are
				// not mixed with presets.
				if (postBuilder.tags.isEmpty()) {
					withUI {
						postBuilder.tags.addAll(presetTags.toList())
						postBuilder.postChanged()
					}
				}
			}
		}
		
		launchIOWithDefaults {
			// The total of the first loadPosts() result is used as the drafts badge count.
			draftsCount = postsUseCase.repository.loadPosts().total
			withUI {
				viewState.updateDraftsCounter(draftsCount)
			}
		}
	}
	
	override fun onError(throwable: Throwable) {
		viewState.hideLoading()
		viewState.onError(throwable)
	}
	
	suspend fun savePost(asDraft: Boolean) {
		// Image preloading is awaited before the snapshot so the built blocks reflect it.
		postBuilder.preloadImages()
		
		val legacyPost = postBuilder.buildSnapshot()
		postsUseCase.repository.publishPost(
				with(legacyPost) {
					PostCreate(
							slug,
							author?.slug,
							link?.id,
							title,
							announce,
							tags.toList(),
							blocks.map { block ->
								when (block) {
									is TextBlock -> TextContent(text = block.text)
									is GalleryBlock -> GalleryContent(
											gallery = Gallery(
													block.galleryItems.filterIsInstance<ImageBlock>().map { it.image },
													null
											)
									)
									// Text and gallery are the only block kinds the builder makes
									else -> error("Unknown block $block")
								}
							},
							asDraft
					)
				}
		)
	}
	
	fun getPostBuilder(): PostBuilder = postBuilder
	
	fun hasSelectedChannels(): Boolean = postBuilder.author != null
	
	// With draftMode both a text block and a gallery are required; otherwise any block that is not blank text will do.
	fun hasRequiredContent(): Boolean {
		return if (draftMode) {
			val blocks = postBuilder.buildSnapshot().blocks
			blocks.any { it is TextBlock } && blocks.any { it is GalleryBlock }
		} else {
			postBuilder.buildSnapshot().blocks.any { it !is TextBlock || it.text.isNotBlank() }
		}
	}
	
	fun getPermittedChannels() {
		launchIOWithDefaults {
			// Only the first page of up to 25 channels is fetched.
			permittedChannels = channelsUseCase.getUserAuthorsPage(1, 25).items
			
			withUI {
				viewState.showCreatedChannels(permittedChannels)
			}
		}
	}
	
	fun createPost() {
		launchIO {
			// Without an author nothing is sent and loading is hidden with an error.
			if (!hasSelectedChannels()) {
				withUI {
					viewState.hideLoading()
					viewState.onError(IllegalArgumentException("Not enough tags!"))
				}
				return@launchIO
			}
			
			withUI {
				viewState.showLoading()
			}
			
			savePost(false)
			
			withUI {
				viewState.showPostCreatedToast()
			}
		}
	}
	
	fun saveDraft() {
		// On failure this hides the draft loading, shows the error and stays in the editor, so the
		// post is not lost.
		launchIO(true, ::onSaveDraftError) {
			savePost(true)
			withUI {
				viewState.hideDraftSaveLoading()
				viewState.navigateUp()
			}
		}
	}
	
	private fun onSaveDraftError(throwable: Throwable) {
		viewState.hideDraftSaveLoading()
	}
	
	fun getCurrentUser(setByDefault: Boolean) = launchIOWithDefaults {
		currentAuthor = authorsUseCase.getCurrentAuthor()
		withUI {
			viewState.showUserData(currentAuthor)
			// The user shown as poster is the builder's author too, so Publish needs no pick.
			if (setByDefault) {
				postBuilder.author = currentAuthor
				postBuilder.postChanged()
			}
			// The poster marker is shown only when the current user was made the builder's author.
			if (setByDefault) viewState.setUserAsPoster(currentAuthor)
		}
	}
}
