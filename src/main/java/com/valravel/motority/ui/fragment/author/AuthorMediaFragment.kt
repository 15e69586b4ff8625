/*
 * Shows an author's media in a three-column grid and pages through it with MediaPresenter. The
 * adapter holds two sections: media items first, then a loading section. The loading section is
 * non-empty while a page request is pending, and onPageScrolled uses that as its in-flight check.
 * The presenter carries the paging state in mediaState, including the accumulated media and the
 * current mediaSource. A null mediaSource means nothing has loaded yet, so both onViewCreated and
 * loadData use it to start a fresh load.
 */
package com.valravel.motority.ui.fragment.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.author.nav.AuthorMediaArgs
import app.author.nav.MediaItemClickListener
import app.author.ui.MediaItem
import app.ui.adapter.pagination.PaginationItem
import app.gallery.GalleryFragmentArgs
import app.mediagallery.view.MediaGalleryView
import app.ui.grid.GridSpacingItemDecoration
import com.google.gson.Gson
import com.valravel.domain.model.media.Media
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.author.MediaPresenter
import com.valravel.motority.ui.fragment.base.main.BaseRefreshableFragment
import kotlinx.android.synthetic.main.fragment_author_media.*
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class AuthorMediaFragment : BaseRefreshableFragment(), MediaGalleryView {

    override fun isPaginationEnabled(): Boolean = true

    private val navArgs: AuthorMediaArgs by navArgs()

    /**
     * This must be assigned before onCreate, because onCreate writes the author slug into it.
     */
    lateinit var presenter: MediaPresenter

    private val mediaItems = Section()

    private val loadingItems = Section()

    /**
     * The media section comes first, so the pagination spinner always appears after the last media
     * row.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(listOf(mediaItems, loadingItems))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(rvItems) {
            adapter = this@AuthorMediaFragment.adapter
            // The span count of 3 here must match the first argument of the spacing decoration
            // below, or the column spacing will not line up.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    resources.getDimensionPixelSize(R.dimen.media_grid_spacing),
                    0,
                    false,
                    12
                )
            )
        }
        super.onViewCreated(view, savedInstanceState)

        adapter.apply {
            setOnItemClickListener(
                MediaItemClickListener(
                    this@AuthorMediaFragment
                )
            )
        }

        // If the presenter already holds a source, for example when the view is recreated, the
        // grid is left as it is and the first page is not fetched again.
        if (presenter.mediaState.mediaSource == null) {
            presenter.view.showLoading()
            presenter.loadMedia()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slug is set here, before onViewCreated can trigger the first load.
        presenter.mAuthorSlug = navArgs.authorSlug
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_author_media, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clearing both the media list and the source puts the presenter back into the same empty
     * state that onViewCreated checks for.
     */
    override fun loadData() {
        with(presenter) {
            mediaState.media.clear()
            mediaState.mediaSource = null
            view.showLoading()
            loadMedia()
        }
    }

    override fun onPageScrolled(visibleItemCount: Int, pastVisibleItems: Int) {
        // Loads the next page only when idle and more pages remain.
        if (loadingItems.itemCount != 0
            || refreshLayout.isRefreshing
        ) return

        val source = presenter.mediaState.mediaSource
        // Elvis binds tighter than the comparison, so this reads (lastPage ?: 0) > (currentPage ?:
        // 0). With lastPage 5 and currentPage 2 another page loads. With 5 and 5, or with a null
        // source (0 > 0), nothing loads.
        if (source?.lastPage ?: 0 > source?.currentPage ?: 0) {
            presenter.view.showPaginationLoading()
            presenter.loadMedia()
        }
    }

    override fun updateMedia(items: List<Media>) {
        // Section.update rebuilds the media rows from the full list passed in.
        mediaItems.update(items.map { MediaItem(it) })
    }

    override fun onGalleryItemClicked(media: List<Media>, position: Int) {
        // The whole list is serialized to JSON for the gallery arguments, together with the index
        // of the tapped item.
        val args = GalleryFragmentArgs(Gson().toJson(media), position)
        findNavController().navigate(R.id.galleryFragment, args.toBundle())
    }

    override fun showPaginationLoading() {
        loadingItems.add(PaginationItem())
    }

    override fun hidePaginationLoading() {
        // Emptying this section lets onPageScrolled request another page.
        loadingItems.clear()
    }

    override fun onLoadFailed() {
        // Only the media rows are removed on failure; the loading section is left as it is.
        mediaItems.clear()
    }
}
