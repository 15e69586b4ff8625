/*
 * Routes a counter tap in an author header to the followers or the following callback, passing the
 * author's slug.
 */
package app.author.ui;

import android.view.View;

public final class CounterClickListener implements View.OnClickListener {
    // 0 opens the followers, 1 the followed authors
    public final int counterIndex;
    /**
     * Both branches cast this to AuthorItem on click, whatever its declared type.
     */
    public final Object owner;

    public CounterClickListener(int counterIndex, Object owner) {
        this.counterIndex = counterIndex;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.counterIndex;
        if (i != 0) {
            if (i == 1) {
                AuthorItem authorItem = (AuthorItem) this.owner;
                authorItem.listener.openFollowing(authorItem.authorDetailed.author.slug);
                return;
            }
            // Any index other than 0 or 1 ends in a NullPointerException from throw null.
            throw null;
        }
        AuthorItem authorItem2 = (AuthorItem) this.owner;
        authorItem2.listener.openFollowers(authorItem2.authorDetailed.author.slug);
    }
}
