/*
 * Function object that extracts the media from a gallery content's gallery.
 */
package com.valravel.motority.ui.adapter.post

import com.valravel.domain.model.posts.GalleryContent

object GalleryMediaSelector : (GalleryContent) -> Any? {

    override fun invoke(galleryContent: GalleryContent): Any? {
        return galleryContent.gallery.media
    }
}
