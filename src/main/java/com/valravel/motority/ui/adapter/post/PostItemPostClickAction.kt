package com.valravel.motority.ui.adapter.post

/**
 * Turns a no-argument click into a listener call with this item's post.
 */
class PostItemPostClickAction(private val postItem: PostItem): () -> Unit {

    override fun invoke() {
        postItem.listener.onPostClick(postItem.post)
    }
}
