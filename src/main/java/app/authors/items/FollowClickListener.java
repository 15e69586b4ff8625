/*
 * Click listener for an author row's follow button; each click invokes the row's followCallback
 * with that row's author.
 */
package app.authors.items;

import android.view.View;

public final class FollowClickListener implements View.OnClickListener {
    public final AuthorItem authorItem;

    public FollowClickListener(AuthorItem authorItem) {
        this.authorItem = authorItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AuthorItem authorItem = this.authorItem;
        authorItem.followCallback.invoke(authorItem.author);
    }
}
