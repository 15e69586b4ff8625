/*
 * Implements PreviewView by wrapping each call in a command that captures its arguments, handing
 * it with g.a_5 to g.a(command).a, calling the same method on each PreviewView in h, and ending
 * with g.a(command).b. An x() that returns true cuts the method short after the a step, skipping
 * both the views and the b step. The nine inner command classes each replay one call through
 * a(view).
 */
package app.drafts.presentation;

import com.valravel.domain.model.media.Media;

// Keeps the preview view commands and replays them to every attached view.
public class PreviewPresenter extends r.d.a.o.a<PreviewView> implements PreviewView {

	@Override
	public void updatePreview(Media media) {
		// media is stored by reference with no null check, so the views and a later replay receive
		// the same object.
		UpdatePreviewCommand command = new UpdatePreviewCommand(media);
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		// Each view in h gets the call in iteration order; when h is empty only the a and b steps
		// on g.a(command) run.
		for (PreviewView previewView : h) {
			previewView.updatePreview(media);
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void loadPreviewError() {
		LoadPreviewErrorCommand command = new LoadPreviewErrorCommand();
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (PreviewView previewView : h) {
			previewView.loadPreviewError();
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
		for (PreviewView previewView : h) {
			previewView.navigateUp();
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
		for (PreviewView previewView : h) {
			previewView.navigateToLogin();
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void setChecking() {
		// setChecking carries no arguments, so its command records only the method name and token,
		// and every replay of it makes the same call.
		SetCheckingCommand command = new SetCheckingCommand();
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (PreviewView previewView : h) {
			previewView.setChecking();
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
		for (PreviewView previewView : h) {
			previewView.showUnknownError();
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
		for (PreviewView previewView : h) {
			previewView.showNetworkError();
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
		for (PreviewView previewView : h) {
			previewView.showNotFoundError();
		}
		g.a(command).b(g.a_5, command);
	}

	@Override
	public void showError(String message) {
		// message reaches the views and the command unchanged, with no check for null or empty
		// text.
		ShowErrorCommand command = new ShowErrorCommand(message);
		g.a(command).a(g.a_5, command);
		if (x()) {
			return;
		}
		for (PreviewView previewView : h) {
			previewView.showError(message);
		}
		g.a(command).b(g.a_5, command);
	}

	public class ShowNotFoundErrorCommand extends r.d.a.o.b {

		public ShowNotFoundErrorCommand() {
			// Seven of the nine commands here pass r.d.a.o.d.a; only NavigateUpCommand and
			// NavigateToLoginCommand pass r.d.a.o.d.c, and none passes r.d.a.o.d.b.
			super("showNotFoundError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PreviewView) view).showNotFoundError();
		}
	}

	public class ShowNetworkErrorCommand extends r.d.a.o.b {

		public ShowNetworkErrorCommand() {
			super("showNetworkError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PreviewView) view).showNetworkError();
		}
	}

	public class ShowUnknownErrorCommand extends r.d.a.o.b {

		public ShowUnknownErrorCommand() {
			super("showUnknownError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PreviewView) view).showUnknownError();
		}
	}

	public class ShowErrorCommand extends r.d.a.o.b {

		public final String message;
		public ShowErrorCommand(String message) {
			super("showError", r.d.a.o.d.a.class);
			this.message=message;
		}

		/**
		 * Casts the given view to PreviewView, so any other view type fails with
		 * ClassCastException before showError runs.
		 */
		@Override
		public void a(r.d.a.i view) {
			((PreviewView) view).showError(message);
		}
	}

	public class SetCheckingCommand extends r.d.a.o.b {

		public SetCheckingCommand() {
			super("setChecking", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PreviewView) view).setChecking();
		}
	}

	public class UpdatePreviewCommand extends r.d.a.o.b {

		public final Media media;
		public UpdatePreviewCommand(Media media) {
			// The name string matches the PreviewView method it replays, as in every command here.
			super("updatePreview", r.d.a.o.d.a.class);
			this.media=media;
		}

		@Override
		public void a(r.d.a.i view) {
			((PreviewView) view).updatePreview(media);
		}
	}

	public class NavigateUpCommand extends r.d.a.o.b {

		public NavigateUpCommand() {
			// One of the two commands here passing r.d.a.o.d.c.
			super("navigateUp", r.d.a.o.d.c.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PreviewView) view).navigateUp();
		}
	}

	public class LoadPreviewErrorCommand extends r.d.a.o.b {

		public LoadPreviewErrorCommand() {
			super("loadPreviewError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PreviewView) view).loadPreviewError();
		}
	}

	public class NavigateToLoginCommand extends r.d.a.o.b {

		public NavigateToLoginCommand() {
			super("navigateToLogin", r.d.a.o.d.c.class);
		}

		/**
		 * Replays navigateToLogin with no stored state, so repeated replays all make the same
		 * call.
		 */
		@Override
		public void a(r.d.a.i view) {
			((PreviewView) view).navigateToLogin();
		}
	}
}
