package app.ui.poster.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valravel.domain.model.author.Author;
import com.valravel.motority.R;
import com.valravel.motority.presentation.presenters.posters.SelectPosterPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import app.ui.adapter.pagination.PaginationItem;
import app.post.items.AuthorAvatarItem;
import app.ui.base.BaseViewFragment;
import app.ui.ids.ViewIds;
import app.user.edit.UserEditView;

/**
 * Dialog used to select one channel to act as poster
 */
public final class SelectPosterDialog
    extends BaseViewFragment
    implements UserEditView
{
    /**
     * Presenter that handles view logic
     */
    public SelectPosterPresenter presenter;

    /**
     * Views already looked up by id
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Lambda used to process the selected poster
     */
    public Function1<? super Author, Unit> selectAction;

    /**
     * Adapter section for all selectable posting channels
     */
    public final com.xwray.groupie.Section posterSection = new com.xwray.groupie.Section();

    /**
     * Adapter section for the currently logged in user if visible
     */
    public final com.xwray.groupie.Section authorSection = new com.xwray.groupie.Section();

    /**
     * Adapter section for progress view
     */
    public final com.xwray.groupie.Section footerSection = new com.xwray.groupie.Section();

    /**
     * Adapter containing all sections
     */
    public final GroupAdapter<GroupieViewHolder> adapter = new GroupAdapter<>();

    { // initialization
        // The sections are handed over in the order author, posters, footer.
        adapter.addAll(kotlin.collections.CollectionsKt.listOf(new com.xwray.groupie.Section[]{authorSection, posterSection, footerSection}));
    }

    @Override
    public View onCreateView(
        @NotNull LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        return inflater.inflate(
            R.layout.dialog_select_poster, container, false);
    }

    @Override
    public void onViewCreated(final @NotNull View view,
        final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // add progress loading view to the end of the posterList
        footerSection.add(new PaginationItem());

        // super.onViewCreated has run and getView() already holds this view, so the lookup has a
        // root to search.
        RecyclerView posterList = (RecyclerView)findViewCached(ViewIds.rvPosters);

        LinearLayoutManager layoutManager =
            new LinearLayoutManager(posterList.getContext());

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        posterList.setLayoutManager(layoutManager);

        posterList.setAdapter(adapter);

        adapter.setOnItemClickListener(new SelectPosterItemClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewCache is created lazily and may still be null. Clearing it keeps a rebuilt layout
        // from returning views of the destroyed one.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Drops all cached views
     */
    @Override
    public void clearViewReferences() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Finds a view of the current layout by id and caches it
     *
     * @param id Id of the view
     * @return The view or null if there is no layout
     */
    public View findViewCached(int id) {
        // Created on first lookup rather than at construction.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A missing id is stored as null, and a null entry reads as absent, so ids that are not
        // found are searched again on every call.
        if (view == null) {
            View root = getView();
            // Without a root view nothing is cached, so a call made once the view exists still
            // finds the view.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Shows the currently logged in user if not shown yet
     *
     * @param author Currently logged in user
     */
    @Override
    public void updateUser(@NotNull Author author) {
        // Must be called while the view exists, because findViewCached returns null without one
        // and the scroll call would then fail.
        if (authorSection.getItemCount() == 0) {
            authorSection.add(new AuthorAvatarItem(author));
            ((RecyclerView)findViewCached(ViewIds.rvPosters))
                .scrollToPosition(0);
        }
    }

    /**
     * Clears and repopulates the list of selectable channels
     *
     * @param createdChannels Channels which can act as poster
     */
    @Override
    public void updateChannels(@NotNull List<Author> createdChannels) {
        // In this class footer items are added only in onViewCreated.
        posterSection.clear();
        footerSection.clear();

        // Items follow the order of createdChannels. An empty list adds none.
        for (Author createdChannel : createdChannels) {
            posterSection.add(new AuthorAvatarItem(createdChannel));
        }

        ((RecyclerView)findViewCached(ViewIds.rvPosters)).scrollToPosition(0);
    }

    /* NOOP
     ######################################################################*/
    @Override
    public void navigateToLogin() { }

    /**
     * These UserEditView callbacks are left empty, so this dialog shows no errors and ignores
     * navigation requests.
     */
    @Override
    public void showUnknownError() { }

    @Override
    public void showNetworkError() { }

    @Override
    public void showNotFoundError() { }

    @Override
    public void showError(@NotNull String errorMessage) { }

    @Override
    public void navigateUp() { }
    /*#####################################################################*/
}
