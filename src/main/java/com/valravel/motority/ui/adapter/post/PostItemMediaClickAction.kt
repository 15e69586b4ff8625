/*
 * Forwards a media tap and its position to the post item's listener.
 */
package com.valravel.motority.ui.adapter.post

import app.post.items.PostItem
import com.valravel.domain.model.media.Media

class PostItemMediaClickAction(private val postItem: PostItem):
    (List<*>, Int) -> Unit {

    override fun invoke(mediaFiles: List<*>, position: Int) {
        // The cast is unchecked, so the elements must be Media.
        postItem.listener.onMediaSelected(mediaFiles as List<Media>, position)
    }
}
