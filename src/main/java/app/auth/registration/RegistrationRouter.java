/*
 * Relays each RegistrationRouterView call to the views in h through one command object per call.
 * Every method builds the command and passes it to g.a(command).a(g.a_5, command). It stops if x()
 * returns true; otherwise it calls the same method on each element of h and then passes the
 * command to g.a(command).b(g.a_5, command). Each command class extends r.d.a.o.b with a name
 * string and an r.d.a.o.d class, and its a(r.d.a.i) casts one view and repeats the call.
 */
package app.auth.registration;

public class RegistrationRouter extends r.d.a.o.a<RegistrationRouterView> implements RegistrationRouterView
{
	@Override
	public void showUnknownError()
	{
		ShowUnknownErrorAction command = new ShowUnknownErrorAction();
		// the command's strategy updates the stored command state before and after the views run it
		g.a(command).a( g.a_5, command );
		// A true x() skips both the loop and the closing g call for this command.
		if(x()) return;
		for(RegistrationRouterView v: h) v.showUnknownError();
		g.a(command).b( g.a_5, command );
	}
	public class ShowUnknownErrorAction extends r.d.a.o.b
	{
		public ShowUnknownErrorAction()
		{
			// The four error commands pass r.d.a.o.d.a; showLoading, navigateToLogin, navigateUp
			// and navigateToMainScreen pass r.d.a.o.d.c.
			super( "showUnknownError", r.d.a.o.d.a.class );
			
		}
		/**
		 * Any argument that does not implement RegistrationRouterView makes the cast throw
		 * ClassCastException.
		 */
		@Override public void a( r.d.a.i mvpView ){ ((RegistrationRouterView) mvpView).showUnknownError(); }
	}

	@Override
	public void showNetworkError()
	{
		ShowNetworkErrorAction command = new ShowNetworkErrorAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(RegistrationRouterView v: h) v.showNetworkError();
		g.a(command).b( g.a_5, command );
	}
	public class ShowNetworkErrorAction extends r.d.a.o.b
	{
		public ShowNetworkErrorAction()
		{
			super( "showNetworkError", r.d.a.o.d.a.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((RegistrationRouterView) mvpView).showNetworkError(); }
	}

	@Override
	public void showNotFoundError()
	{
		ShowNotFoundErrorAction command = new ShowNotFoundErrorAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(RegistrationRouterView v: h) v.showNotFoundError();
		g.a(command).b( g.a_5, command );
	}
	public class ShowNotFoundErrorAction extends r.d.a.o.b
	{
		public ShowNotFoundErrorAction()
		{
			super( "showNotFoundError", r.d.a.o.d.a.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((RegistrationRouterView) mvpView).showNotFoundError(); }
	}

	@Override
	public void showError( String message )
	{
		// The message is captured before either g call, so both calls see the same command and
		// text.
		ShowErrorAction command = new ShowErrorAction(message);
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(RegistrationRouterView v: h) v.showError(message);
		g.a(command).b( g.a_5, command );
	}
	public class ShowErrorAction extends r.d.a.o.b
	{
		/**
		 * The message is stored at construction so a(...) passes the same text the loop used;
		 * after showError("bad code"), a view handed this command later also receives "bad code".
		 */
		public final String message;
		public ShowErrorAction(String message)
		{
			super( "showError", r.d.a.o.d.a.class );
			this.message = message;
		}
		@Override public void a( r.d.a.i mvpView ){ ((RegistrationRouterView) mvpView).showError(message); }
	}

	@Override
	public void navigateToLogin()
	{
		NavigateToLoginAction command = new NavigateToLoginAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(RegistrationRouterView v: h) v.navigateToLogin();
		g.a(command).b( g.a_5, command );
	}
	public class NavigateToLoginAction extends r.d.a.o.b
	{
		public NavigateToLoginAction()
		{
			super( "navigateToLogin", r.d.a.o.d.c.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((RegistrationRouterView) mvpView).navigateToLogin(); }
	}

	@Override
	public void showLoading()
	{
		ShowLoadingAction command = new ShowLoadingAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(RegistrationRouterView v: h) v.showLoading();
		g.a(command).b( g.a_5, command );
	}
	public class ShowLoadingAction extends r.d.a.o.b
	{
		public ShowLoadingAction()
		{
			super( "showLoading", r.d.a.o.d.c.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((RegistrationRouterView) mvpView).showLoading(); }
	}

	@Override
	public void navigateUp()
	{
		NavigateUpAction command = new NavigateUpAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(RegistrationRouterView v: h) v.navigateUp();
		g.a(command).b( g.a_5, command );
	}
	public class NavigateUpAction extends r.d.a.o.b
	{
		public NavigateUpAction()
		{
			super( "navigateUp", r.d.a.o.d.c.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((RegistrationRouterView) mvpView).navigateUp(); }
	}

	@Override
	public void navigateToMainScreen()
	{
		NavigateToMainScreenAction command = new NavigateToMainScreenAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		// Views are called in the order h iterates them; if h is empty, no view is called, but
		// both g calls still run when x() is false.
		for(RegistrationRouterView v: h) v.navigateToMainScreen();
		g.a(command).b( g.a_5, command );
	}
	public class NavigateToMainScreenAction extends r.d.a.o.b
	{
		public NavigateToMainScreenAction()
		{
			super( "navigateToMainScreen", r.d.a.o.d.c.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((RegistrationRouterView) mvpView).navigateToMainScreen(); }
	}

}
