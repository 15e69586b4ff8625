/*
 * Sends each PasswordRecoveryView call on to the views held in h, wrapping every call in a command
 * object. Each method builds its command and passes it to g.a(command).a(g.a_5, command). It
 * returns early when x() is true; otherwise it calls the same method on every element of h and
 * then calls g.a(command).b(g.a_5, command). Every command extends r.d.a.o.b and registers a name
 * string and a class from r.d.a.o.d. Its a(r.d.a.i) method repeats the same call on a single view.
 */
package app.auth.registration;

public class PasswordRecoveryRouter extends r.d.a.o.a<PasswordRecoveryView> implements PasswordRecoveryView
{
	@Override
	public void showUnknownError()
	{
		ShowUnknownErrorAction command = new ShowUnknownErrorAction();
		// the command's strategy updates the stored command state before and after the views run it
		g.a(command).a( g.a_5, command );
		// When x() returns true, neither the views nor the closing g.a(command).b call run, so
		// only the opening call has seen this command.
		if(x()) return;
		for(PasswordRecoveryView v: h) v.showUnknownError();
		g.a(command).b( g.a_5, command );
	}
	/**
	 * The error commands and the loading command in this class register r.d.a.o.d.a, while the
	 * navigation and email commands register r.d.a.o.d.c.
	 */
	public class ShowUnknownErrorAction extends r.d.a.o.b
	{
		public ShowUnknownErrorAction()
		{
			super( "showUnknownError", r.d.a.o.d.a.class );
			
		}
		/**
		 * The argument must implement PasswordRecoveryView, or the cast throws ClassCastException.
		 */
		@Override public void a( r.d.a.i mvpView ){ ((PasswordRecoveryView) mvpView).showUnknownError(); }
	}

	@Override
	public void showError( String message )
	{
		// The message goes into the command before either g call, so the opening and closing calls
		// both receive the same text.
		ShowErrorAction command = new ShowErrorAction(message);
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(PasswordRecoveryView v: h) v.showError(message);
		g.a(command).b( g.a_5, command );
	}
	public class ShowErrorAction extends r.d.a.o.b
	{
		/**
		 * The field is final, so a later a(...) call shows the same text the loop passed; a view
		 * handed this command after showError("timeout") still gets "timeout".
		 */
		public final String message;
		public ShowErrorAction(String message)
		{
			super( "showError", r.d.a.o.d.a.class );
			this.message = message;
		}
		@Override public void a( r.d.a.i mvpView ){ ((PasswordRecoveryView) mvpView).showError(message); }
	}

	@Override
	public void showNotFoundError()
	{
		ShowNotFoundErrorAction command = new ShowNotFoundErrorAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(PasswordRecoveryView v: h) v.showNotFoundError();
		g.a(command).b( g.a_5, command );
	}
	public class ShowNotFoundErrorAction extends r.d.a.o.b
	{
		public ShowNotFoundErrorAction()
		{
			super( "showNotFoundError", r.d.a.o.d.a.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((PasswordRecoveryView) mvpView).showNotFoundError(); }
	}

	@Override
	public void showNetworkError()
	{
		ShowNetworkErrorAction command = new ShowNetworkErrorAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(PasswordRecoveryView v: h) v.showNetworkError();
		g.a(command).b( g.a_5, command );
	}
	public class ShowNetworkErrorAction extends r.d.a.o.b
	{
		public ShowNetworkErrorAction()
		{
			super( "showNetworkError", r.d.a.o.d.a.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((PasswordRecoveryView) mvpView).showNetworkError(); }
	}

	@Override
	public void navigateToLogin()
	{
		NavigateToLoginAction command = new NavigateToLoginAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(PasswordRecoveryView v: h) v.navigateToLogin();
		g.a(command).b( g.a_5, command );
	}
	public class NavigateToLoginAction extends r.d.a.o.b
	{
		public NavigateToLoginAction()
		{
			super( "navigateToLogin", r.d.a.o.d.c.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((PasswordRecoveryView) mvpView).navigateToLogin(); }
	}

	@Override
	public void showLoading()
	{
		ShowLoadingAction command = new ShowLoadingAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(PasswordRecoveryView v: h) v.showLoading();
		g.a(command).b( g.a_5, command );
	}
	public class ShowLoadingAction extends r.d.a.o.b
	{
		public ShowLoadingAction()
		{
			super( "showLoading", r.d.a.o.d.a.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((PasswordRecoveryView) mvpView).showLoading(); }
	}

	@Override
	public void navigateUp()
	{
		NavigateUpAction command = new NavigateUpAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(PasswordRecoveryView v: h) v.navigateUp();
		g.a(command).b( g.a_5, command );
	}
	public class NavigateUpAction extends r.d.a.o.b
	{
		public NavigateUpAction()
		{
			super( "navigateUp", r.d.a.o.d.c.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((PasswordRecoveryView) mvpView).navigateUp(); }
	}

	@Override
	public void sendPasswordOnEmail()
	{
		PasswordSendOnEmailAction command = new PasswordSendOnEmailAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(PasswordRecoveryView v: h) v.sendPasswordOnEmail();
		g.a(command).b( g.a_5, command );
	}
	public class PasswordSendOnEmailAction extends r.d.a.o.b
	{
		public PasswordSendOnEmailAction()
		{
			// The name string here is passwordSendOnEmail, while the view method it calls is
			// sendPasswordOnEmail.
			super( "passwordSendOnEmail", r.d.a.o.d.c.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((PasswordRecoveryView) mvpView).sendPasswordOnEmail(); }
	}

}
