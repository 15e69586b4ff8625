/*
 * Forwards a menu selection to the post item's listener, passing the PostItem itself along with
 * the chosen menu item.
 */
package com.valravel.motority.ui.adapter.post

import app.post.items.PostItem
import android.view.MenuItem
import com.valravel.domain.model.posts.Post

class PostItemMenuAction(private val postItem: PostItem): (Post, MenuItem) -> Unit {

    override fun invoke(post: Post, menuItem: MenuItem) {
        postItem.listener.onMenuItemSelected(postItem, menuItem)
    }
}
