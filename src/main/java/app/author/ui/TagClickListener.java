/*
 * Opens the posts for a tag tapped in the author's tag list.
 */
package app.author.ui;

import android.view.View;

import app.tagposts.TagPostsFragmentArgs;
import app.ui.tags.ProfileTagItem;

import com.valravel.motority.R;
import com.valravel.motority.ui.adapter.authors.AuthorTagsFragment;
import com.valravel.motority.ui.fragment.tags.TagPostsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TagClickListener implements com.xwray.groupie.OnItemClickListener {
    public final AuthorTagsFragment fragment;

    public TagClickListener(AuthorTagsFragment authorTagsFragment) {
        this.fragment = authorTagsFragment;
    }

    @Override // com.xwray.groupie.OnItemClickListener
    public final void onItemClick(com.xwray.groupie.Item<?> itemBlock, View view) {
        Intrinsics.checkParameterIsNotNull(itemBlock, "item");
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        if (itemBlock instanceof ProfileTagItem) {
            // Only ProfileTagItem taps reach this point; all other items are ignored.
            // checkNavigation runs with the target fragment's class before navigate is called.
            AuthorTagsFragment.checkNavigation(this.fragment, Reflection.getOrCreateKotlinClass(TagPostsFragment.class));
            // The nav controller is looked up from the fragment at click time, and the tapped
            // item's tag is passed through TagPostsFragmentArgs.
            androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.tagPostsFragment, new TagPostsFragmentArgs(((ProfileTagItem) itemBlock).tag).toBundle(), null);
        }
    }
}
