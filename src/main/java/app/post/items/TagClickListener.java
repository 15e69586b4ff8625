/*
 * Reports a tapped tag chip to the onTagClick callback of the TagsItem it belongs to.
 */
package app.post.items;

import android.view.View;

import com.valravel.domain.model.tags.Tag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagClickListener implements View.OnClickListener {

    public final TagsItem item;
    public final Tag tag;

    public TagClickListener(TagsItem tagsItem, Tag tag) {
        this.item = tagsItem;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        Function1<? super Tag, Unit> onTagClick = this.item.onTagClick;
        // The callback may be null, and then the tap is ignored.
        if (onTagClick != null) {
            onTagClick.invoke(this.tag);
        }
    }
}
