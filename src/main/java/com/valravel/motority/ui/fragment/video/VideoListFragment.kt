package com.valravel.motority.ui.fragment.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter
import com.valravel.motority.presentation.presenters.video.VideoListPresenter
import com.valravel.motority.presentation.view.base.BasePostsView
import app.posts.list.PostsListView
import com.valravel.motority.ui.fragment.base.posts.BasePostsFragment

class VideoListFragment : BasePostsFragment(), PostsListView {

    /**
     * Reading presenter before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: VideoListPresenter

    /**
     * Only the class is checked at runtime; the generic argument is not.
     */
    override val presenter: BasePostsPresenter<BasePostsView>
        get() = mPresenter as BasePostsPresenter<BasePostsView>
    override val isClearMenuEnabled: Boolean get() = false
    override val isPaginationEnabled = true

    /**
     * attachToRoot is false because the fragment attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_posts, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
