/*
 * Handles a tap on a post's single media by reporting it to the PostItem's listener as a
 * one-element list, selected at index 0.
 */
package app.post.items;

import android.view.View;

import com.valravel.domain.model.media.Media;

import java.util.List;

import app.util.ViewUtils;

public final class SingleMediaClickListener implements View.OnClickListener {

    public final Media media;
    public final PostItem postItem;

    public SingleMediaClickListener(Media media, PostItem postItem, List list, View view) {
        this.media = media;
        this.postItem = postItem;
    }

    @Override
    public final void onClick(View view) {
        this.postItem.listener.onMediaSelected(kotlin.collections.CollectionsKt.listOf(this.media), 0);
    }
}
