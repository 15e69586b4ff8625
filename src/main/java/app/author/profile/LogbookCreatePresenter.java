/*
 * Uses the same command pattern as LoadingPresenter, applied to LogbookCreateView. Each method
 * wraps its call and any argument in a nested command and passes it to g.a(command).a(g.a_5,
 * command). Unless x() is true, it forwards the call to each element of h, then calls
 * g.a(command).b(g.a_5, command). The name-error, description-error, logbook, navigateUp, creation
 * and login commands pass r.d.a.o.d.c.class; the preview, loading, dialog and remaining error
 * commands pass r.d.a.o.d.a.class. Commands that carry an argument keep it in a final field, and
 * their a(i) repeats the call with that value.
 */
package app.author.profile;

import r.d.a.i;

// View state: records each command and replays it to the attached views.
public class LogbookCreatePresenter extends r.d.a.o.a<LogbookCreateView> implements LogbookCreateView {
	@Override public void showNameError(String errorMessage) {
		// The a call runs before the x() check, so it happens on every showNameError call. The b
		// call at the end runs only when the loop was reached and finished.
		ShowNameError command = new ShowNameError(errorMessage); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.showNameError(errorMessage);
		}

		g.a(command).b(g.a_5, command);
	}
	
	/**
	 * This command keeps errorMessage in a field named name$, and a(i) passes that value back to
	 * showNameError unchanged.
	 */
	public class ShowNameError extends r.d.a.o.b {
		public final java.lang.String name$;
		
		public ShowNameError(java.lang.String errorMessage) {
			// ShowNameError passes r.d.a.o.d.c.class, and so does ShowDescriptionError, so the two
			// field-error commands supply identical constructor arguments apart from the name.
			super("showNameError", r.d.a.o.d.c.class);
			this.name$ = errorMessage;
		}
		
		@Override public void a(i viewInstance$) { ((LogbookCreateView)viewInstance$).showNameError(name$); }
	}

	@Override public void showDescriptionError(String errorMessage) {
		ShowDescriptionError command = new ShowDescriptionError(errorMessage); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.showDescriptionError(errorMessage);
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowDescriptionError extends r.d.a.o.b {
		/**
		 * description$ holds the constructor's errorMessage argument as given, null included.
		 */
		public final java.lang.String description$;
		
		public ShowDescriptionError(java.lang.String errorMessage) {
			super("showDescriptionError", r.d.a.o.d.c.class);
			this.description$ = errorMessage;
		}
		
		@Override public void a(i viewInstance$) { ((LogbookCreateView)viewInstance$).showDescriptionError(description$); }
	}

	/**
	 * The parameter type is written in full because this file imports only r.d.a.i.
	 */
	@Override public void updatePreviewName(com.valravel.motority.model.logbook.VehicleDetailsModel vehicle) {
		// UpdatePreviewName stores the vehicle reference, not a copy. When its a(i) runs later,
		// the view receives the same object in whatever state it has then.
		UpdatePreviewName command = new UpdatePreviewName(vehicle); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.updatePreviewName(vehicle);
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class UpdatePreviewName extends r.d.a.o.b {
		public final com.valravel.motority.model.logbook.VehicleDetailsModel vehicle$;
		
		public UpdatePreviewName(com.valravel.motority.model.logbook.VehicleDetailsModel vehicle) {
			// UpdatePreviewName passes r.d.a.o.d.a.class, while ShowLogbook, which carries the
			// same VehicleDetailsModel type, passes r.d.a.o.d.c.class.
			super("updatePreviewName", r.d.a.o.d.a.class);
			this.vehicle$ = vehicle;
		}
		
		@Override public void a(i viewInstance$) { ((LogbookCreateView)viewInstance$).updatePreviewName(vehicle$); }
	}

	@Override public void showLoading() {
		ShowLoading command = new ShowLoading(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.showLoading();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowLoading extends r.d.a.o.b {
		/**
		 * This ShowLoading passes r.d.a.o.d.a.class, whereas LoadingPresenter's ShowLoading passes
		 * r.d.a.o.d.c.class. Each presenter declares its own command classes, so the two do not
		 * share them.
		 */
		public ShowLoading(){ super("showLoading", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((LogbookCreateView)viewInstance).showLoading(); }
	}

	@Override public void hideLoading() {
		HideLoading command = new HideLoading(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.hideLoading();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class HideLoading extends r.d.a.o.b {
		public HideLoading(){ super("hideLoading", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((LogbookCreateView)viewInstance).hideLoading(); }
	}

	@Override public void showLogbook(com.valravel.motority.model.logbook.VehicleDetailsModel logbook) {
		// ShowLogbook keeps the same object reference as logbook, so a later a(i) call hands the
		// view that object as it is then.
		ShowLogbook command = new ShowLogbook(logbook); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.showLogbook(logbook);
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowLogbook extends r.d.a.o.b {
		public final com.valravel.motority.model.logbook.VehicleDetailsModel logbook$;
		
		public ShowLogbook(com.valravel.motority.model.logbook.VehicleDetailsModel logbook) {
			super("showLogbook", r.d.a.o.d.c.class);
			this.logbook$ = logbook;
		}
		
		@Override public void a(i viewInstance$) { ((LogbookCreateView)viewInstance$).showLogbook(logbook$); }
	}

	@Override public void navigateUp() {
		NavigateUp command = new NavigateUp(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.navigateUp();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class NavigateUp extends r.d.a.o.b {
		public NavigateUp() { super("navigateUp", r.d.a.o.d.c.class); }

		@Override public void a(i viewInstance) { ((LogbookCreateView)viewInstance).navigateUp(); }
	}

	@Override public void showUnknownError() {
		ShowUnknownError command = new ShowUnknownError(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.showUnknownError();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowUnknownError extends r.d.a.o.b {
		public ShowUnknownError(){ super("showUnknownError", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((LogbookCreateView)viewInstance).showUnknownError(); }
	}

	@Override public void onLogbookCreated(String id) {
		OnLogbookCreated command = new OnLogbookCreated(id); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.onLogbookCreated(id);
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class OnLogbookCreated extends r.d.a.o.b {
		/**
		 * logbookName$ holds the id argument exactly as passed, and a(i) passes it back to
		 * onLogbookCreated.
		 */
		public final java.lang.String logbookName$;
		
		public OnLogbookCreated(java.lang.String id) {
			super("onLogbookCreated", r.d.a.o.d.c.class);
			this.logbookName$ = id;
		}
		
		@Override public void a(i viewInstance$) { ((LogbookCreateView)viewInstance$).onLogbookCreated(logbookName$); }
	}

	/**
	 * ShowLoadingDialog and HideLoadingDialog are separate commands from ShowLoading and
	 * HideLoading, though all four pass r.d.a.o.d.a.class.
	 */
	@Override public void showLoadingDialog() {
		ShowLoadingDialog command = new ShowLoadingDialog(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.showLoadingDialog();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowLoadingDialog extends r.d.a.o.b {
		public ShowLoadingDialog(){ super("showLoadingDialog", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((LogbookCreateView)viewInstance).showLoadingDialog(); }
	}

	@Override public void showError(String message) {
		ShowError command = new ShowError(message); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.showError(message);
		}

		g.a(command).b(g.a_5, command);
	}
	
	/**
	 * ShowError keeps the message reference, null included, and a(i) repeats showError with it.
	 */
	public class ShowError extends r.d.a.o.b {
		public final java.lang.String message$;
		
		public ShowError(java.lang.String message) {
			super("showError", r.d.a.o.d.a.class);
			this.message$ = message;
		}
		
		@Override public void a(i viewInstance$) { ((LogbookCreateView)viewInstance$).showError(message$); }
	}

	@Override public void showNotFoundError() {
		ShowNotFoundError command = new ShowNotFoundError(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.showNotFoundError();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowNotFoundError extends r.d.a.o.b {
		public ShowNotFoundError(){ super("showNotFoundError", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((LogbookCreateView)viewInstance).showNotFoundError(); }
	}

	@Override public void navigateToLogin() {
		NavigateToLogin command = new NavigateToLogin(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.navigateToLogin();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class NavigateToLogin extends r.d.a.o.b {
		public NavigateToLogin() { super("navigateToLogin", r.d.a.o.d.c.class); }

		@Override public void a(i viewInstance) { ((LogbookCreateView)viewInstance).navigateToLogin(); }
	}

	@Override public void hideLoadingDialog() {
		HideLoadingDialog command = new HideLoadingDialog(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.hideLoadingDialog();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class HideLoadingDialog extends r.d.a.o.b {
		public HideLoadingDialog(){ super("hideLoadingDialog", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((LogbookCreateView)viewInstance).hideLoadingDialog(); }
	}

	/**
	 * showNetworkError follows the same order as every other method here: a call, x() check, loop,
	 * then b call.
	 */
	@Override public void showNetworkError() {
		ShowNetworkError command = new ShowNetworkError(); g.a(command).a(g.a_5, command);

		if(x()) { return; }

		for(LogbookCreateView viewInstance : h) {
			viewInstance.showNetworkError();
		}

		g.a(command).b(g.a_5, command);
	}
	
	public class ShowNetworkError extends r.d.a.o.b {
		public ShowNetworkError(){ super("showNetworkError", r.d.a.o.d.a.class); }
		
		@Override public void a(i viewInstance) { ((LogbookCreateView)viewInstance).showNetworkError(); }
	}

}
