/*
 * Forwards each SignUpView call to the views in h, using one command object per call. A method
 * builds its command and passes it to g.a(command).a(g.a_5, command). It returns if x() is true;
 * otherwise it calls the same method on every element of h and then passes the command to
 * g.a(command).b(g.a_5, command). Commands extend r.d.a.o.b with a name string and an r.d.a.o.d
 * class. The four commands that carry a message keep the text in a final field, so their
 * a(r.d.a.i) can repeat the call with it.
 */
package app.auth.registration;

public class SignUpRouter extends r.d.a.o.a<SignUpView> implements SignUpView
{
	@Override
	public void showRegistrationSuccess()
	{
		RegistrationSuccessAction command = new RegistrationSuccessAction();
		// the command's strategy updates the stored command state before and after the views run it
		g.a(command).a( g.a_5, command );
		// When x() is true, the views are skipped and g.a(command).b is never reached for this
		// command.
		if(x()) return;
		for(SignUpView v: h) v.showRegistrationSuccess();
		g.a(command).b( g.a_5, command );
	}
	/**
	 * The success command, the three field-error commands and both navigation commands pass
	 * r.d.a.o.d.c; the loading, unknown, general, not-found and network error commands pass
	 * r.d.a.o.d.a.
	 */
	public class RegistrationSuccessAction extends r.d.a.o.b
	{
		public RegistrationSuccessAction()
		{
			// The registered name is registrationSuccess, while the view method is
			// showRegistrationSuccess.
			super( "registrationSuccess", r.d.a.o.d.c.class );
			
		}
		/**
		 * The cast throws ClassCastException for an argument that is not a SignUpView.
		 */
		@Override public void a( r.d.a.i mvpView ){ ((SignUpView) mvpView).showRegistrationSuccess(); }
	}

	@Override
	public void showPasswordError( String message )
	{
		// The field-error methods pass the message on unchanged, so a null message reaches both
		// the views and the command as null.
		ShowPasswordErrorAction command = new ShowPasswordErrorAction(message);
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(SignUpView v: h) v.showPasswordError(message);
		g.a(command).b( g.a_5, command );
	}
	public class ShowPasswordErrorAction extends r.d.a.o.b
	{
		/**
		 * The field is final and set once, so a later a(...) shows the same text; after
		 * showPasswordError("too short"), a view given this command also sees "too short".
		 */
		public final String message;
		public ShowPasswordErrorAction(String message)
		{
			super( "showPasswordError", r.d.a.o.d.c.class );
			this.message = message;
		}
		@Override public void a( r.d.a.i mvpView ){ ((SignUpView) mvpView).showPasswordError(message); }
	}

	@Override
	public void showLoading()
	{
		ShowLoadingAction command = new ShowLoadingAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		// With no elements in h, nothing is shown, but both g calls still run when x() is false.
		for(SignUpView v: h) v.showLoading();
		g.a(command).b( g.a_5, command );
	}
	public class ShowLoadingAction extends r.d.a.o.b
	{
		public ShowLoadingAction()
		{
			super( "showLoading", r.d.a.o.d.a.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((SignUpView) mvpView).showLoading(); }
	}

	@Override
	public void navigateUp()
	{
		NavigateUpAction command = new NavigateUpAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(SignUpView v: h) v.navigateUp();
		g.a(command).b( g.a_5, command );
	}
	public class NavigateUpAction extends r.d.a.o.b
	{
		public NavigateUpAction()
		{
			super( "navigateUp", r.d.a.o.d.c.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((SignUpView) mvpView).navigateUp(); }
	}

	@Override
	public void showUnknownError()
	{
		ShowUnknownErrorAction command = new ShowUnknownErrorAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(SignUpView v: h) v.showUnknownError();
		g.a(command).b( g.a_5, command );
	}
	public class ShowUnknownErrorAction extends r.d.a.o.b
	{
		public ShowUnknownErrorAction()
		{
			super( "showUnknownError", r.d.a.o.d.a.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((SignUpView) mvpView).showUnknownError(); }
	}

	@Override
	public void showEmailError( String message )
	{
		ShowEmailErrorAction command = new ShowEmailErrorAction(message);
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(SignUpView v: h) v.showEmailError(message);
		g.a(command).b( g.a_5, command );
	}
	public class ShowEmailErrorAction extends r.d.a.o.b
	{
		/**
		 * Holds the email error text for a(...), which forwards it unchanged to showEmailError.
		 */
		public final String message;
		public ShowEmailErrorAction(String message)
		{
			super( "showEmailError", r.d.a.o.d.c.class );
			this.message = message;
		}
		@Override public void a( r.d.a.i mvpView ){ ((SignUpView) mvpView).showEmailError(message); }
	}

	@Override
	public void showError( String message )
	{
		ShowErrorAction command = new ShowErrorAction(message);
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(SignUpView v: h) v.showError(message);
		g.a(command).b( g.a_5, command );
	}
	public class ShowErrorAction extends r.d.a.o.b
	{
		/**
		 * Holds the general error text that a(...) hands to showError.
		 */
		public final String message;
		public ShowErrorAction(String message)
		{
			super( "showError", r.d.a.o.d.a.class );
			this.message = message;
		}
		@Override public void a( r.d.a.i mvpView ){ ((SignUpView) mvpView).showError(message); }
	}

	@Override
	public void showNotFoundError()
	{
		ShowNotFoundErrorAction command = new ShowNotFoundErrorAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(SignUpView v: h) v.showNotFoundError();
		g.a(command).b( g.a_5, command );
	}
	public class ShowNotFoundErrorAction extends r.d.a.o.b
	{
		public ShowNotFoundErrorAction()
		{
			super( "showNotFoundError", r.d.a.o.d.a.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((SignUpView) mvpView).showNotFoundError(); }
	}

	@Override
	public void showUsernameError( String message )
	{
		ShowUsernameErrorAction command = new ShowUsernameErrorAction(message);
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(SignUpView v: h) v.showUsernameError(message);
		g.a(command).b( g.a_5, command );
	}
	public class ShowUsernameErrorAction extends r.d.a.o.b
	{
		/**
		 * Holds the username error text for a(...), which forwards it unchanged to
		 * showUsernameError.
		 */
		public final String message;
		public ShowUsernameErrorAction(String message)
		{
			super( "showUsernameError", r.d.a.o.d.c.class );
			this.message = message;
		}
		@Override public void a( r.d.a.i mvpView ){ ((SignUpView) mvpView).showUsernameError(message); }
	}

	@Override
	public void navigateToLogin()
	{
		NavigateToLoginAction command = new NavigateToLoginAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		for(SignUpView v: h) v.navigateToLogin();
		g.a(command).b( g.a_5, command );
	}
	public class NavigateToLoginAction extends r.d.a.o.b
	{
		public NavigateToLoginAction()
		{
			super( "navigateToLogin", r.d.a.o.d.c.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((SignUpView) mvpView).navigateToLogin(); }
	}

	@Override
	public void showNetworkError()
	{
		ShowNetworkErrorAction command = new ShowNetworkErrorAction();
		g.a(command).a( g.a_5, command );
		if(x()) return;
		// Views run in the order h iterates them; an exception from one view stops the loop and
		// skips the closing g call.
		for(SignUpView v: h) v.showNetworkError();
		g.a(command).b( g.a_5, command );
	}
	public class ShowNetworkErrorAction extends r.d.a.o.b
	{
		public ShowNetworkErrorAction()
		{
			super( "showNetworkError", r.d.a.o.d.a.class );
			
		}
		@Override public void a( r.d.a.i mvpView ){ ((SignUpView) mvpView).showNetworkError(); }
	}

}
