/*
 * Opens a post link's URL on click, taking the context from the view given at construction rather
 * than the clicked one, and passing it to ViewUtils.openUrl.
 */
package app.post.items;

import android.content.Context;
import android.view.View;

import com.valravel.domain.model.posts.Link;

import app.util.ViewUtils;

public final class LinkClickListener implements View.OnClickListener {

    public final Link link;
    public final View view;

    public LinkClickListener(View view, Link link) {
        this.view = view;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.view.getContext();
        ViewUtils.openUrl(context, this.link.url);
    }
}
