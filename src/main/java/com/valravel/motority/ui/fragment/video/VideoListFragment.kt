/*
 * Supplies the shared posts fragment with a FeaturedPostsPresenter, inflates the common
 * fragment_posts layout, turns pagination on and hides the clear menu.
 */
package com.valravel.motority.ui.fragment.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter
import app.featured.presenters.FeaturedPostsPresenter
import app.base.view.PostListView
import app.posts.list.PostsListView
import com.valravel.motority.ui.fragment.base.posts.BasePostsFragment

class VideoListFragment : BasePostsFragment(), PostsListView {

    lateinit var mPresenter: FeaturedPostsPresenter

    /**
     * Exposes the featured presenter under the base type the parent expects; mPresenter must be
     * assigned before the first access, or lateinit throws UninitializedPropertyAccessException.
     */
    override val presenter: BasePostsPresenter<PostListView>
        get() = mPresenter as BasePostsPresenter<PostListView>
    override fun isClearMenuEnabled(): Boolean = false
    override fun isPaginationEnabled() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_posts, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
