/*
 * Turns each PostView call into a command holding its arguments, passes it with g.a_5 to
 * g.a(command).a, forwards the same call to every PostView in h, and finally passes it to
 * g.a(command).b. When x() returns true the method stops after the first step, so no view is
 * called and the b step is skipped. Each command's a(view) can later repeat its call on a given
 * view from its captured values alone.
 */
package app.drafts.presentation;

import app.content.blocks.NamedMedia;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.posts.Link;

import java.util.List;

// Keeps the post view commands and replays them to every attached view.
public class PostEditPresenter extends r.d.a.o.a<PostView> implements PostView {

	@Override
	public void updateAdvanced(String editorName, String publisherName, boolean turbo) {
		// Built first because both g.a calls below receive this same instance along with g.a_5;
		// editorName, publisherName and turbo are stored without checks.
		UpdateAdvancedCommand command =
				new UpdateAdvancedCommand(editorName, publisherName, turbo);
		g.a(command).a(g.a_5, command);
		// When x() is true the a step above has already run, but the views and the closing b step
		// are skipped for this call.
		if (x()) {
			return;
		}
		// Views are called in the iteration order of h; with an empty h nothing is forwarded, yet
		// the b step below still runs.
		for (PostView postView : h) {
			postView.updateAdvanced(editorName, publisherName, turbo);
		}
		// Reached only after every view in h has returned; an exception from any view leaves this
		// step unrun.
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void updateLink(Link link) {
		UpdateLinkCommand command = new UpdateLinkCommand(link);
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (PostView postView : h) {
			postView.updateLink(link);
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void updateBlocks(String html, String appUrl, List<? extends NamedMedia> media) {
		// The media list reference is captured rather than copied, so changes the caller makes to
		// it afterwards also show up when the command replays through a(view).
		UpdateBlocksCommand command = new UpdateBlocksCommand(html, appUrl, media);
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (PostView postView : h) {
			postView.updateBlocks(html, appUrl, media);
		}
		g.a(command).b(g.a_5, command);
	}


	@Override
	public void showNetworkError() {
		ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (PostView postView : h) {
			postView.showNetworkError();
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
		for (PostView postView : h) {
			postView.navigateUp();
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
		for (PostView postView : h) {
			postView.navigateToLogin();
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void showGallery(List<Media> media, int index) {
		// index is not checked against media, so for example index 5 with a three-item list
		// reaches the views and the command unchanged.
		ShowGalleryCommand command = new ShowGalleryCommand(media, index);
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (PostView postView : h) {
			postView.showGallery(media, index);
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
		for (PostView postView : h) {
			postView.showUnknownError();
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
		for (PostView postView : h) {
			postView.showNotFoundError();
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void showError(String message) {
		// message goes through with no null or empty check, both to the views and into
		// ShowErrorCommand.
		ShowErrorCommand command = new ShowErrorCommand(message);
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (PostView postView : h) {
			postView.showError(message);
		}
		g.a(command).b(g.a_5, command);
	}

	public class UpdateBlocksCommand extends r.d.a.o.b {

		public final String html;
		public final String appUrl;
		public final List<? extends NamedMedia> media;

		public UpdateBlocksCommand(String html, String appUrl, List<? extends NamedMedia> media) {
			// The name string matches the PostView method; this token r.d.a.o.d.a is passed by six
			// of the ten commands here, while updateLink and showGallery pass r.d.a.o.d.b and the
			// two navigation commands pass r.d.a.o.d.c.
			super("updateBlocks", r.d.a.o.d.a.class);
			this.html = html;
			this.appUrl = appUrl;
			this.media = media;
		}

		/**
		 * Casts to PostView, so a view of another type throws ClassCastException; the call uses
		 * the captured fields, not the presenter's current state.
		 */
		@Override
		public void a(r.d.a.i view) {
			((PostView) view).updateBlocks(html, appUrl, media);
		}
	}

	public class UpdateAdvancedCommand extends r.d.a.o.b {

		public final String editorName;
		public final String publisherName;
		public final boolean turbo;
		public UpdateAdvancedCommand(String editorName, String publisherName, boolean turbo) {
			super("updateAdvanced", r.d.a.o.d.a.class);
			this.editorName = editorName;
			this.publisherName = publisherName;
			this.turbo = turbo;
		}

		@Override
		public void a(r.d.a.i view) {
			((PostView) view).updateAdvanced(editorName, publisherName, turbo);
		}
	}

	public class UpdateLinkCommand extends r.d.a.o.b {

		public final Link link;
		public UpdateLinkCommand(Link link) {
			// One of only two commands here passing r.d.a.o.d.b, shared with ShowGalleryCommand.
			super("updateLink", r.d.a.o.d.b.class);
			this.link=link;
		}

		@Override
		public void a(r.d.a.i view) {
			((PostView) view).updateLink(link);
		}
	}

	public class NavigateUpCommand extends r.d.a.o.b {

		public NavigateUpCommand() {
			// Passes r.d.a.o.d.c, the token shared only with NavigateToLoginCommand.
			super("navigateUp", r.d.a.o.d.c.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostView) view).navigateUp();
		}
	}

	public class NavigateToLoginCommand extends r.d.a.o.b {

		public NavigateToLoginCommand() {
			super("navigateToLogin", r.d.a.o.d.c.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostView) view).navigateToLogin();
		}
	}

	public class ShowGalleryCommand extends r.d.a.o.b {

		public final List<Media> mediaList;
		public final int index;

		/**
		 * The list is stored as mediaList, the same reference the presenter's showGallery received
		 * as media.
		 */
		public ShowGalleryCommand(List<Media> mediaList, int index) {
			super("showGallery", r.d.a.o.d.b.class);
			this.mediaList = mediaList;
			this.index = index;
		}

		@Override
		public void a(r.d.a.i view) {
			((PostView) view).showGallery(mediaList, index);
		}
	}

	public class ShowNotFoundErrorCommand extends r.d.a.o.b {

		public ShowNotFoundErrorCommand() {
			super("showNotFoundError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostView) view).showNotFoundError();
		}
	}

	public class ShowNetworkErrorCommand extends r.d.a.o.b {

		public ShowNetworkErrorCommand() {
			super("showNetworkError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostView) view).showNetworkError();
		}
	}

	public class ShowUnknownErrorCommand extends r.d.a.o.b {

		public ShowUnknownErrorCommand() {
			super("showUnknownError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostView) view).showUnknownError();
		}
	}

	public class ShowErrorCommand extends r.d.a.o.b {

		public final String message;
		public ShowErrorCommand(String message) {
			super("showError", r.d.a.o.d.a.class);
			this.message=message;
		}

		@Override
		public void a(r.d.a.i view) {
			((PostView) view).showError(message);
		}
	}
}
