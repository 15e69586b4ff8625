/*
 * Shows up to six media previews in fixed containers and reports taps as the media list plus a
 * position. showMedia drops UNKNOWN items, stores the rest for the click handlers, and fills each
 * used container with an image and type badges. It then sets the visibility of the bottom row and
 * the "more" overlay. With exactly three items the second container is skipped. The index mapping
 * in the second init block must match that filtering in showMedia, or taps report the wrong item.
 */
package com.valravel.motority.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravel.domain.model.media.Media
import com.valravel.domain.model.media.MediaType
import com.valravel.motority.R
import app.glide.ext.loadImage
import com.valravel.motority.ui.utils.gone
import com.valravel.motority.ui.utils.visible

class GalleryView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Filtered list from the last showMedia call; taps do nothing while it is null.
     */
    var mediaItems: List<Media>? = null
    /**
     * Receives the whole filtered list and the position of the tapped item in it.
     */
    var clickAction: ((List<Media>, Int) -> Unit)? = null

    init {
        inflate(context, R.layout.layout_post_gallery, this)
    }

    /**
     * Must stay after the first init block: initializers run in declaration order, and these views
     * exist only once the layout has been inflated.
     */
    @JvmField val containers = listOf<View>(
        findViewById(R.id.firstContainer),
        findViewById(R.id.secondContainer),
        findViewById(R.id.thirdContainer),
        findViewById(R.id.fourthContainer),
        findViewById(R.id.fifthContainer),
        findViewById(R.id.sixthContainer)
    )

    init {
        containers.forEachIndexed { index, view ->
            view.setOnClickListener { v ->
                mediaItems?.let {
                    // with three items the second container is skipped, so later containers map one position back
                    val newIndex = if (index == 0 || it.size != 3) index else index - 1
                    clickAction?.invoke(it, newIndex)
                }
            }
        }
    }

    fun showMedia(mediaFiles: List<Media>) {
        // An empty list, or one where every item is UNKNOWN, changes nothing, and mediaItems keeps
        // its earlier value.
        mediaFiles
            .filter { it.type != MediaType.UNKNOWN }
            .takeIf { it.isNotEmpty() }
            ?.let { files ->
                this.mediaItems = files
                // Capped at the six containers: eight files give mediaCount 6.
                val mediaCount = containers.size.coerceAtMost(files.size)
                val activeViews = when (mediaCount) {
                    // With three files activeViews holds five containers, so the files fill the
                    // first, third and fourth, and the fifth and sixth are hidden below.
                    3 -> containers.filter { it != findViewById<View>(R.id.secondContainer) }.also {
                        findViewById<View>(R.id.secondContainer).gone()
                    }
                    else -> containers
                }
                repeat(mediaCount) { index ->
                    val file = files[index]
                    val view = activeViews[index]
                    view.visible()
                    // GIFs load from link; every other type loads from defaultThumbnail.
                    val displayUrl: String? = if (file.type == MediaType.GIF) file.link else file.defaultThumbnail

                    view.findViewById<ImageView>(R.id.ivImage).loadImage(displayUrl)
                    view.findViewById<ImageView>(R.id.ivPlay).visible(file.type.isVideo)
                    view.findViewById<ImageView>(R.id.ivYoutubeLogo).visible(file.type == MediaType.YOUTUBE)
                    view.findViewById<ImageView>(R.id.ivGifLogo).visible(file.type == MediaType.GIF)
                }
                // The bottom row is shown only for three or more items.
                if (mediaCount > 2) findViewById<ConstraintLayout>(R.id.bottomContainer).visible()
                else findViewById<ConstraintLayout>(R.id.bottomContainer).gone()

                // Fewer files than slots: the unused slots and the overlay are hidden.
                if (mediaCount < activeViews.size) {
                    activeViews.drop(mediaCount)
                        .forEach { it.gone() }

                    findViewById<FrameLayout>(R.id.viewMoreContainer).gone()
                } else if (mediaCount == activeViews.size) {
                    findViewById<FrameLayout>(R.id.viewMoreContainer).visible()
                    findViewById<FrameLayout>(R.id.viewMoreContainer)
                        .findViewById<FrameLayout>(R.id.shadowContainer).gone()
                }


                // Only true with more than six files: nine files give the count 3, the shadow
                // covers the sixth slot and its play icon is hidden.
                if (activeViews.size < files.size) {
                    findViewById<TextView>(R.id.tvMoreCount).text =
                        context.getString(R.string.gallery_view_image_count, files.size - activeViews.size)
                    findViewById<FrameLayout>(R.id.viewMoreContainer).visible()
                    findViewById<FrameLayout>(R.id.viewMoreContainer)
                        .findViewById<FrameLayout>(R.id.shadowContainer).visible()
                    findViewById<View>(R.id.sixthContainer).findViewById<ImageView>(R.id.ivPlay).gone()
                }

        }
    }

}
