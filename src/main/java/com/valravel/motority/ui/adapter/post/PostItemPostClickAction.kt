/*
 * Callback that reports a tap on the post to the item's listener.
 */
package com.valravel.motority.ui.adapter.post

import app.post.items.PostItem

class PostItemPostClickAction(private val postItem: PostItem): () -> Unit {

    override fun invoke() {
        postItem.listener.onPostSelected(postItem.post)
    }
}
