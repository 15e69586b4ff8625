/*
 * Handles clicks on the repost editor, MakeRepostFragment. Code 0 toggles post-as, and code 1 does
 * the same only while the authors toggle button is visible. Code 2 confirms discarding. Code 3
 * opens the author of the reposted post. Code 4 passes the edited body text to the presenter.
 * Every code casts the same target to the fragment.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import app.util.ViewUtils;
import app.ui.ids.ViewIds;
import androidx.navigation.fragment.NavHostFragment;

import com.valravel.domain.model.posts.Post;
import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.quabetix.MakeRepostPresenter;
import com.valravel.motority.ui.fragment.quabetix.repost.MakeRepostFragment;
import com.valravel.motority.ui.utils.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MakeRepostListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public MakeRepostListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                ((MakeRepostFragment) target).togglePostAs();
                return;
            }
            case 1: {
                ImageButton btnPostAuthorsToggle = (ImageButton) ((MakeRepostFragment) target).findCachedView(ViewIds.btnPostAuthorsToggle);
                Intrinsics.checkNotNullExpressionValue(btnPostAuthorsToggle, "btnPostAuthorsToggle");
                // Code 1 does the same as code 0 but does nothing while the authors toggle button
                // is not visible.
                boolean hadPermission = btnPostAuthorsToggle.getVisibility() == View.VISIBLE;
                if (hadPermission) ((MakeRepostFragment) target).togglePostAs();
                return;
            }
            case 2: {
                ((MakeRepostFragment) target).confirmDiscard();
                return;
            }
            case 3: {
                Post post;
                // When editing, the author comes from the post's original, which must be non-null
                // or checkNotNull throws. For a new repost the argument post itself is used.
                if (((MakeRepostFragment) target).getArgs().isEdit) {
                    post = ((MakeRepostFragment) target).getArgs().post.original;
                    Intrinsics.checkNotNull(post);
                } else {
                    post = ((MakeRepostFragment) target).getArgs().post;
                }

                // The lambda forwards the navigateTo value to sendNavigationAnalytics and returns
                // Unit, as the Kotlin function type requires.
                ViewExtensionsKt.navigateToAuthor(NavHostFragment.findNavController((MakeRepostFragment) target), post.author,
                        navigateTo -> { ((MakeRepostFragment) target).sendNavigationAnalytics(navigateTo); return kotlin.Unit.INSTANCE; });
                return;
            }
            case 4: {
                MakeRepostPresenter presenter = ((MakeRepostFragment) target).presenter;
                // Applying changes before the presenter is set throws the uninitialised-property
                // exception.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                EditText editText = (EditText) ((MakeRepostFragment) target).findCachedView(ViewIds.etBody);
                Intrinsics.checkNotNullExpressionValue(editText, "etBody");
                // The body text is passed to applyChanges exactly as entered, with no trimming.
                String text = editText.getText().toString();
                Intrinsics.checkNotNullParameter(text, "text");
                presenter.applyChanges(text);
                return;
            }
            default: {
                // Unknown codes throw a NullPointerException.
                throw null;
            }
        }
    }
}
