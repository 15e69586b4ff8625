/*
 * Click listener that passes the card's author to the card's onSubscribe callback, reading that
 * callback at click time rather than when the listener is built.
 */
package app.feed.channel;

import android.view.View;

import com.valravel.domain.model.author.Author;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelClickListener implements View.OnClickListener {
    public final FollowAuthorItem authorCard;

    @Override
    public final void onClick(View view) {
        Function1<Author, Unit> callback = this.authorCard.onSubscribe;
        // A card without a subscribe callback makes the click do nothing.
        if (callback != null) {
            callback.invoke(this.authorCard.author);
        }
    }

    public ChannelClickListener(FollowAuthorItem followAuthorItem) {
        this.authorCard = followAuthorItem;
    }
}
