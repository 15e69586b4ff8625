/*
 * Implements TagsView by building a command for each call, passing it with g.a_5 to
 * g.a(command).a, calling the same method on every TagsView in h, and ending with g.a(command).b.
 * If x() returns true the method returns right after the a step, so the views and the b step are
 * skipped. Each of the ten inner commands replays its one call on a view through a(view).
 */
package app.drafts.presentation;

import com.valravel.domain.model.tags.Tag;

import java.util.List;

// Keeps the tags view commands and replays them to every attached view.
public class TagsPresenter extends r.d.a.o.a<TagsView> implements TagsView {

	@Override
	public void showNetworkError() {
		ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
		g.a(command).a(g.a_5, command);
		// This check follows the a step, so even when it returns early g.a(command) has already
		// received the command once.
		if (x()) {
			return;
		}
		// Views are called in the iteration order of h; an exception from one stops the loop and
		// skips the b step.
		for (TagsView tagsView : h) {
			tagsView.showNetworkError();
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void navigateUp() {
		NavigateUpCommand command = new NavigateUpCommand();
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (TagsView tagsView : h) {
			tagsView.navigateUp();
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void refreshTags() {
		RefreshTagsCommand command = new RefreshTagsCommand();
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (TagsView tagsView : h) {
			tagsView.refreshTags();
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void updateTags(List<Tag> tags) {
		// The tags list is stored by reference, not copied; later changes to it by the caller are
		// what a replay through a(view) passes on, and null is passed through unchecked.
		UpdateTagsCommand command = new UpdateTagsCommand(tags);
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (TagsView tagsView : h) {
			tagsView.updateTags(tags);
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void showTagsLoading() {
		// Showing and hiding the loading state are separate commands; nothing here checks that a
		// showTagsLoading is later matched by hideTagsLoading.
		ShowTagsLoadingCommand command = new ShowTagsLoadingCommand();
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (TagsView tagsView : h) {
			tagsView.showTagsLoading();
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void hideTagsLoading() {
		HideTagsLoadingCommand command = new HideTagsLoadingCommand();
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (TagsView tagsView : h) {
			tagsView.hideTagsLoading();
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void showNotFoundError() {
		ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (TagsView tagsView : h) {
			tagsView.showNotFoundError();
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void showError(String message) {
		// message is forwarded and stored without a null or empty check.
		ShowErrorCommand command = new ShowErrorCommand(message);
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (TagsView tagsView : h) {
			tagsView.showError(message);
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void showUnknownError() {
		ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (TagsView tagsView : h) {
			tagsView.showUnknownError();
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void navigateToLogin() {
		NavigateToLoginCommand command = new NavigateToLoginCommand();
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (TagsView tagsView : h) {
			tagsView.navigateToLogin();
		}
		g.a(command).b(g.a_5, command);
	}

	public class ShowNotFoundErrorCommand extends r.d.a.o.b {

		public ShowNotFoundErrorCommand() {
			// Eight of the ten commands here pass r.d.a.o.d.a; only the two navigation commands
			// pass r.d.a.o.d.c.
			super("showNotFoundError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((TagsView) view).showNotFoundError();
		}
	}

	public class ShowNetworkErrorCommand extends r.d.a.o.b {

		public ShowNetworkErrorCommand() {
			super("showNetworkError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((TagsView) view).showNetworkError();
		}
	}

	public class ShowUnknownErrorCommand extends r.d.a.o.b {

		public ShowUnknownErrorCommand() {
			super("showUnknownError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((TagsView) view).showUnknownError();
		}
	}

	public class ShowErrorCommand extends r.d.a.o.b {

		public final String message;
		public ShowErrorCommand(String message) {
			super("showError", r.d.a.o.d.a.class);
			this.message=message;
		}

		/**
		 * Casts the view to TagsView, so a view of another type throws ClassCastException; the
		 * message used is the one captured at construction.
		 */
		@Override
		public void a(r.d.a.i view) {
			((TagsView) view).showError(message);
		}
	}

	public class UpdateTagsCommand extends r.d.a.o.b {

		public final List<Tag> tags;
		public UpdateTagsCommand(List<Tag> tags) {
			super("updateTags", r.d.a.o.d.a.class);
			this.tags=tags;
		}

		@Override
		public void a(r.d.a.i view) {
			((TagsView) view).updateTags(tags);
		}
	}

	public class RefreshTagsCommand extends r.d.a.o.b {

		public RefreshTagsCommand() {
			// refreshTags takes no arguments, so each RefreshTagsCommand is built with the same
			// name and token.
			super("refreshTags", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((TagsView) view).refreshTags();
		}
	}

	public class ShowTagsLoadingCommand extends r.d.a.o.b {

		public ShowTagsLoadingCommand() {
			super("showTagsLoading", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((TagsView) view).showTagsLoading();
		}
	}

	public class HideTagsLoadingCommand extends r.d.a.o.b {

		public HideTagsLoadingCommand() {
			super("hideTagsLoading", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((TagsView) view).hideTagsLoading();
		}
	}

	public class NavigateUpCommand extends r.d.a.o.b {

		public NavigateUpCommand() {
			// Passes r.d.a.o.d.c, like NavigateToLoginCommand, unlike every other command in this
			// presenter.
			super("navigateUp", r.d.a.o.d.c.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((TagsView) view).navigateUp();
		}
	}

	public class NavigateToLoginCommand extends r.d.a.o.b {

		public NavigateToLoginCommand() {
			super("navigateToLogin", r.d.a.o.d.c.class);
		}

		/**
		 * Replays navigateToLogin with no captured values, so the outcome depends only on the view
		 * passed in.
		 */
		@Override
		public void a(r.d.a.i view) {
			((TagsView) view).navigateToLogin();
		}
	}
}
