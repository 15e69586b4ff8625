/*
 * Shows an author's tags as wrapping rows in a flexbox RecyclerView, with pagination on and
 * analytics off. It fills BaseTagsFragment's hooks with the presenter, one ProfileTagItem per Tag
 * and the recycler setup. In onCreate it hands the author slug from the navigation arguments to
 * AuthorTagsPresenter. Tag clicks go to a TagClickListener bound to this fragment.
 */
package com.valravel.motority.ui.adapter.authors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.flexbox.FlexboxLayoutManager
import com.valravel.domain.model.tags.Tag
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.author.AuthorTagsPresenter
import com.valravel.motority.presentation.presenters.base.BaseTagsPresenter
import com.valravel.motority.ui.fragment.base.tags.BaseTagsFragment
import app.author.ui.AuthorTagsFragmentArgs
import app.author.ui.TagClickListener
import app.ui.tags.ProfileTagItem
import app.posts.view.state.TagListView
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.fragment_author_tags.rvItems
import com.google.android.flexbox.FlexboxItemDecoration
import com.xwray.groupie.Group

class AuthorTagsFragment : BaseTagsFragment() {
	@Inject
	lateinit var authorTagsPresenter: AuthorTagsPresenter

	/**
	 * Resolved lazily on first access, so the fragment's arguments are read only when onCreate
	 * asks for the slug.
	 */
	private val navArgs by navArgs<AuthorTagsFragmentArgs>()

	override fun isAnalyticsEnabled(): Boolean = false
	override fun isPaginationEnabled(): Boolean = true
	override fun getPresenter(): BaseTagsPresenter<TagListView> = authorTagsPresenter

	override fun createTagItem(tag: Tag): Group = ProfileTagItem(tag)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// authorTagsPresenter must already be injected here, because reading an unset lateinit
		// property throws.
		authorTagsPresenter.mAuthorSlug = navArgs.authorSlug
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.fragment_author_tags, container, false)
	}

	override fun setupRecyclerView() {
		rvItems.run {
			// FlexboxLayoutManager wraps tags onto new lines instead of laying them out in one
			// scrolling row.
			layoutManager = FlexboxLayoutManager(context)
			adapter = this@AuthorTagsFragment.adapter

			addItemDecoration(
				FlexboxItemDecoration(context).apply {
					setOrientation(FlexboxItemDecoration.HORIZONTAL)
					// The elvis turns a missing drawable into an IllegalArgumentException rather
					// than a silently undecorated list.
					setDrawable(resources.getDrawable(
						R.drawable.default_tag_horizontal_divider,
						context?.theme
					) ?: throw IllegalArgumentException("Drawable cannot be null."))
				}
			)
		}
	}

	companion object {
		@JvmStatic
		fun checkNavigation(fragment: AuthorTagsFragment, navigateTo: KClass<*>) {
			// Intentionally left empty
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		adapter.setOnItemClickListener(TagClickListener(this))
	}
}
