/*
 * Each method of LoadingPresenter follows the same pattern. It builds a nested command holding the
 * call's name, a class literal and any argument, and passes it to g.a(command).a(g.a_5, command).
 * Unless x() returns true, it then forwards the call to each element of h and ends with
 * g.a(command).b(g.a_5, command). Each nested command overrides a(i) to cast its argument to
 * LoadingView and repeat the matching call, so a kept command can issue the same call again. The
 * class adds no fields of its own; g, h and x() come from r.d.a.o.a.
 */
package app.author.profile;

import r.d.a.i;

// View state: records each command and replays it to the attached views.
public class LoadingPresenter extends r.d.a.o.a<LoadingView> implements LoadingView {
	@Override public void updateViewsStates() {
		// The first g call comes before the x() check, so it is made for every updateViewsStates
		// call, even when the loop is skipped.
		UpdateViewsStates command = new UpdateViewsStates(); g.a(command).a(g.a_5, command);

		// When x() is true the method returns here, so neither the loop nor the closing b call
		// runs for this command.
		if(x()) { return; }

		for(LoadingView viewInstance : h) {
			viewInstance.updateViewsStates();
		}

		// The closing b call comes after the loop, so it runs only once every element of h has
		// been called; an exception thrown by any view skips it.
		g.a(command).b(g.a_5, command);
	}
	
	/**
	 * The commands are inner classes, not static ones, so each instance holds a reference to the
	 * enclosing presenter. The name string passed to super matches the method that a(i) repeats.
	 */
	public class UpdateViewsStates extends r.d.a.o.b {
		/**
		 * updateViewsStates passes r.d.a.o.d.a.class, while ShowLoading, HideLoading, NavigateUp
		 * and NavigateToLogin pass r.d.a.o.d.c.class. Among the argument-free commands, this
		 * literal and the name are the only constructor inputs that differ.
		 */
		public UpdateViewsStates(){ super("updateViewsStates", r.d.a.o.d.a.class); }
		
		/**
		 * The cast means that passing any i that is not a LoadingView throws ClassCastException.
		 */
		@Override public void a(i viewInstance) { ((LoadingView)viewInstance).updateViewsStates(); }
	}

	@Override public void showLoading() {
		ShowLoading command = new ShowLoading(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LoadingView viewInstance : h) {
			viewInstance.showLoading();
		}

		g.a(command).b(g.a_5, command);
	}
	
	/**
	 * ShowLoading and HideLoading both pass r.d.a.o.d.c.class, so that argument does not tell the
	 * pair apart.
	 */
	public class ShowLoading extends r.d.a.o.b {
		public ShowLoading() { super("showLoading", r.d.a.o.d.c.class); }

		@Override public void a(i viewInstance) { ((LoadingView)viewInstance).showLoading(); }
	}

	@Override public void hideLoading() {
		HideLoading command = new HideLoading(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LoadingView viewInstance : h) {
			viewInstance.hideLoading();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class HideLoading extends r.d.a.o.b {
		public HideLoading() { super("hideLoading", r.d.a.o.d.c.class); }

		@Override public void a(i viewInstance) { ((LoadingView)viewInstance).hideLoading(); }
	}

	@Override public void navigateUp() {
		NavigateUp command = new NavigateUp(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LoadingView viewInstance : h) {
			viewInstance.navigateUp();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class NavigateUp extends r.d.a.o.b {
		public NavigateUp() { super("navigateUp", r.d.a.o.d.c.class); }

		@Override public void a(i viewInstance) { ((LoadingView)viewInstance).navigateUp(); }
	}

	@Override public void showUnknownError() {
		ShowUnknownError command = new ShowUnknownError(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LoadingView viewInstance : h) {
			viewInstance.showUnknownError();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowUnknownError extends r.d.a.o.b {
		public ShowUnknownError(){ super("showUnknownError", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((LoadingView)viewInstance).showUnknownError(); }
	}

	/**
	 * showError is the only method in this class that takes an argument, so ShowError is the only
	 * command here with a field.
	 */
	@Override public void showError(String message) {
		ShowError command = new ShowError(message); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LoadingView viewInstance : h) {
			viewInstance.showError(message);
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowError extends r.d.a.o.b {
		/**
		 * message$ holds the reference given to the constructor, null included, and a(i) passes
		 * that same String back to showError.
		 */
		public final java.lang.String message$;
		
		public ShowError(java.lang.String message) {
			super("showError", r.d.a.o.d.a.class);
			this.message$ = message;
		}
		
		@Override public void a(i viewInstance$) { ((LoadingView)viewInstance$).showError(message$); }
	}

	@Override public void showNotFoundError() {
		ShowNotFoundError command = new ShowNotFoundError(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LoadingView viewInstance : h) {
			viewInstance.showNotFoundError();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowNotFoundError extends r.d.a.o.b {
		public ShowNotFoundError(){ super("showNotFoundError", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((LoadingView)viewInstance).showNotFoundError(); }
	}

	@Override public void navigateToLogin() {
		NavigateToLogin command = new NavigateToLogin(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LoadingView viewInstance : h) {
			viewInstance.navigateToLogin();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class NavigateToLogin extends r.d.a.o.b {
		public NavigateToLogin() { super("navigateToLogin", r.d.a.o.d.c.class); }

		@Override public void a(i viewInstance) { ((LoadingView)viewInstance).navigateToLogin(); }
	}

	@Override public void showNetworkError() {
		ShowNetworkError command = new ShowNetworkError(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LoadingView viewInstance : h) {
			viewInstance.showNetworkError();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowNetworkError extends r.d.a.o.b {
		public ShowNetworkError(){ super("showNetworkError", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((LoadingView)viewInstance).showNetworkError(); }
	}

}
