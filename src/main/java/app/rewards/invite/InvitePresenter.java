/*
 * Applies the same command pattern to InviteView. Each method builds a nested command and passes
 * it to g.a(command).a(g.a_5, command). Unless x() returns true, it forwards the call to each
 * element of h, then calls g.a(command).b(g.a_5, command). Only showInviteInfo and showError carry
 * an argument, kept in a final field that the command's a(i) passes back to the view. NavigateUp
 * and NavigateToLogin pass r.d.a.o.d.c.class; the other commands pass r.d.a.o.d.a.class.
 */
package app.rewards.invite;

import com.valravel.domain.model.settings.rewards.RewardsInvite;

import r.d.a.i;

// View state: records each command and replays it to the attached views.
public class InvitePresenter extends r.d.a.o.a<InviteView> implements InviteView {
	@Override public void showInviteInfo(RewardsInvite info) {
		// The RewardsInvite is wrapped and handed to g.a before the x() check, so that call
		// happens even when the loop is skipped.
		ShowInviteInfo command = new ShowInviteInfo(info); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(InviteView viewInstance : h) {
			viewInstance.showInviteInfo(info);
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowInviteInfo extends r.d.a.o.b {
		/**
		 * invite$ keeps the info reference as given; a(i) passes that same object back to
		 * showInviteInfo.
		 */
		public final com.valravel.domain.model.settings.rewards.RewardsInvite invite$;
		
		public ShowInviteInfo(com.valravel.domain.model.settings.rewards.RewardsInvite info) {
			super("showInviteInfo", r.d.a.o.d.a.class);
			this.invite$ = info;
		}
		
		/**
		 * The cast means that any i that is not an InviteView throws ClassCastException here.
		 */
		@Override public void a(i viewInstance$) { ((InviteView)viewInstance$).showInviteInfo(invite$); }
	}

	@Override public void navigateUp() {
		NavigateUp command = new NavigateUp(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(InviteView viewInstance : h) {
			viewInstance.navigateUp();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class NavigateUp extends r.d.a.o.b {
		public NavigateUp() { super("navigateUp", r.d.a.o.d.c.class); }

		@Override public void a(i viewInstance) { ((InviteView)viewInstance).navigateUp(); }
	}

	@Override public void showUnknownError() {
		ShowUnknownError command = new ShowUnknownError(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(InviteView viewInstance : h) {
			viewInstance.showUnknownError();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowUnknownError extends r.d.a.o.b {
		public ShowUnknownError(){ super("showUnknownError", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((InviteView)viewInstance).showUnknownError(); }
	}

	@Override public void showError(String message) {
		ShowError command = new ShowError(message); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(InviteView viewInstance : h) {
			viewInstance.showError(message);
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowError extends r.d.a.o.b {
		public final java.lang.String message$;
		
		public ShowError(java.lang.String message) {
			super("showError", r.d.a.o.d.a.class);
			this.message$ = message;
		}
		
		@Override public void a(i viewInstance$) { ((InviteView)viewInstance$).showError(message$); }
	}

	@Override public void showNotFoundError() {
		ShowNotFoundError command = new ShowNotFoundError(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(InviteView viewInstance : h) {
			viewInstance.showNotFoundError();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowNotFoundError extends r.d.a.o.b {
		public ShowNotFoundError(){ super("showNotFoundError", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((InviteView)viewInstance).showNotFoundError(); }
	}

	@Override public void navigateToLogin() {
		NavigateToLogin command = new NavigateToLogin(); g.a(command).a(g.a_5, command);

		// Returning early when x() is true also skips the closing b call for this NavigateToLogin
		// command.
		if(x()) { return; }

		for(InviteView viewInstance : h) {
			viewInstance.navigateToLogin();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class NavigateToLogin extends r.d.a.o.b {
		public NavigateToLogin() { super("navigateToLogin", r.d.a.o.d.c.class); }

		@Override public void a(i viewInstance) { ((InviteView)viewInstance).navigateToLogin(); }
	}

	@Override public void showNetworkError() {
		ShowNetworkError command = new ShowNetworkError(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(InviteView viewInstance : h) {
			viewInstance.showNetworkError();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowNetworkError extends r.d.a.o.b {
		public ShowNetworkError(){ super("showNetworkError", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((InviteView)viewInstance).showNetworkError(); }
	}

}
