package app.feed.channel;

import android.view.View;

import com.valravel.domain.model.author.Author;

import k0.e;
import k0.k.a.l;

/**
 * Click on a FollowAuthorItem card, passing its author to onSubscribe.
 */
public final class ChannelClickListener implements View.OnClickListener {
    public final FollowAuthorItem authorCard;

    @Override
    public final void onClick(View view) {
        l<Author, e> callback = this.authorCard.onSubscribe;
        // onSubscribe may be null; the click then does nothing.
        if (callback != null) {
            callback.invoke(this.authorCard.author);
        }
    }

    public ChannelClickListener(FollowAuthorItem followAuthorItem) {
        this.authorCard = followAuthorItem;
    }
}
