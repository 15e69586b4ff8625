/*
 * Callback that passes the item's post to its follow callback, if one is set.
 */
package com.valravel.motority.ui.adapter.post

import app.post.items.PostItem

class PostItemFollowAction(private val postItem: PostItem): () -> Unit {

    override fun invoke() {
        postItem.followCallback?.invoke(postItem.post)
    }
}
