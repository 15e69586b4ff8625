/*
 * Shows the posts for one tag, opened from the tag list through navigation arguments. onCreate
 * gives the presenter the tag's name, and onViewCreated sets the activity title to "#" plus that
 * name, so "kotlin" shows as "#kotlin".
 */
package com.valravel.motority.ui.fragment.tags

import app.tagposts.TagPostsFragmentArgs
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter
import app.tags.presenters.TagPostsPresenter
import app.base.view.PostListView as BasePostsView
import app.posts.view.state.PostListView
import com.valravel.motority.ui.fragment.base.posts.BasePostsFragment

class TagPostsFragment : BasePostsFragment(), PostListView {

    private val navArgs by navArgs<TagPostsFragmentArgs>()

    override fun isPaginationEnabled() = true

    lateinit var _presenter: TagPostsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // _presenter is lateinit and must already be assigned here, or this line throws.
        _presenter.mTagId = navArgs.tag.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        "#${navArgs.tag.name}".also { title ->
            getMainActivity()?.setTitle(title)
        }
    }


    /**
     * Generic casts are unchecked at run time, so only the BasePostsPresenter type is verified.
     */
    override val presenter: BasePostsPresenter<BasePostsView>
        get() = _presenter as BasePostsPresenter<BasePostsView>

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
