/*
 * Reacts to a tap on an avatar in the poster dialog by passing the matching Author to the dialog's
 * selectAction and then dismissing the dialog. The author's type ordinal picks the source: 1 reads
 * the presenter's permittedChannels at the item's position in posterSection, and 0 passes the
 * presenter's current user. It reads the presenter and selectAction from the dialog, so both must
 * be set before any click arrives.
 */
package app.ui.poster.select;

import android.view.View;

import com.valravel.domain.model.author.Author;
import com.valravel.motority.presentation.presenters.posters.SelectPosterPresenter;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.OnItemClickListener;

import app.post.items.AuthorAvatarItem;

/**
 * Listener for processing item click events
 */
public final class SelectPosterItemClickListener
    implements OnItemClickListener
{
    /**
     * This is the dialog whose sections, presenter and callback are read on every click.
     */
    public final SelectPosterDialog dialog;

    /**
     * @param dialog The containing dialog
     */
    public SelectPosterItemClickListener(SelectPosterDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Informs callback supplier and dismisses current dialog
     *
     * @param item Item that was clicked
     * @param view The view clicked
     */
    @Override
    public final void onItemClick(
        final @NotNull com.xwray.groupie.Item<?> item,
        final @NotNull View view
    ) {
        // Clicks on other items, such as the pagination row in the footer, neither call the
        // callback nor dismiss the dialog.
        if (item instanceof AuthorAvatarItem) {
            SelectPosterDialog dialog = this.dialog;
            // ordinal 1 selects one of the permitted channels, ordinal 0 the current user
            switch (((AuthorAvatarItem)item).author.type.ordinal()) {
                case 1: {
                    dialog.posterSection.getPosition(item);
                    // An unset selectAction or presenter throws
                    // UninitializedPropertyAccessException naming the field, so a click before
                    // setup fails loudly.
                    Function1<? super Author, Unit> selectAction = dialog.selectAction;
                    if (selectAction == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectAction");
                        throw null;
                    }
                    SelectPosterPresenter presenter = dialog.presenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                    // The item's index inside posterSection is used as the index into
                    // permittedChannels, so both must be in the same order: the third avatar, at
                    // position 2, selects permittedChannels.get(2).
                    selectAction.invoke(
                        presenter.permittedChannels
                            .get(dialog.posterSection.getPosition(item))
                    );
                    break;
                }
                case 0: {
                    SelectPosterPresenter presenter = dialog.presenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                    Author currentUser = presenter.currentUser;
                    // With no current user, no callback runs, but the dialog is still dismissed
                    // below.
                    if (currentUser != null) {
                        Function1<? super Author, Unit> selectAction = dialog.selectAction;
                        if (selectAction == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectAction");
                            throw null;
                        }
                        selectAction.invoke(currentUser);
                    }
                    break;
                }
            }

            // Dismissal happens for every avatar item, including ones whose type ordinal matches
            // neither case.
            dialog.dismiss();
        }
    }
}
