/*
 * Base fragment that connects the Facebook, Google and Apple sign-in buttons to abstract token and
 * failure callbacks that subclasses implement. Each button first shows a TermsDialog and hands it
 * the sign-in action as a lambda. Facebook results come back through onActivityResult into the
 * CallbackManager, which the LoginManager callback registered in onCreate reads and which
 * onDestroy unregisters. Google results with request code 100 go through handleGoogleSignInTask.
 * The Apple code arrives as a fragment result from the Apple sign-in screen reached by navigation.
 */
package com.valravel.motority.ui.fragment.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.ui.auth.GoogleSignInCompleteListener
import app.ui.auth.TermsDialog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.valravel.motority.R
import org.koin.android.ext.android.inject

abstract class BaseAuthWithSocial : BaseAuthFragment() {

    abstract fun onFacebookTokenReceived(token: String)
    abstract fun onFacebookLoginFailed(t: Throwable)

    abstract fun onGoogleTokenReceived(token: String)
    abstract fun onGoogleLoginFailed(t: Throwable)

    abstract fun onAppleCodeReceived(code: String)
    abstract fun onAppleLoginFailed(t: Throwable)

    /**
     * Resolved lazily through Koin on first access rather than at construction.
     */
    val signInHelper: GoogleSignInClient by inject()
    private lateinit var facebookLoginButton: Button
    private lateinit var googleLoginButton: Button
    private lateinit var appleLoginButton: Button
    /**
     * Created once per fragment instance, so the same manager is registered in onCreate and fed
     * activity results in onActivityResult.
     */
    private val callbackManager: CallbackManager = CallbackManagerImpl()

    /**
     * Turns a finished Google task into exactly one callback. A missing account or id token is
     * thrown as IllegalArgumentException, so it ends in onGoogleLoginFailed just like an
     * ApiException from getResult. Only a non-null token reaches onGoogleTokenReceived.
     */
    fun handleGoogleSignInTask(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            if (account?.idToken == null) {
                throw IllegalArgumentException()
            }
            onGoogleTokenReceived(account.idToken!!)
        } catch (e: Exception) {
            onGoogleLoginFailed(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook manager first, whatever the request code; the Facebook
        // SDK picks out its own request codes.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google sign-in request code
            100 -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleGoogleSignInTask(task)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens under the key the Apple screen sets its result with. A bundle without the code
        // string is reported as an Apple failure.
        setFragmentResultListener("com.valravel.motority.ui.fragment.auth.apple.key.APPLE_CODE_KEY") { _, bundle ->
            bundle.getString("com.valravel.motority.ui.fragment.auth.apple.result.EXTRA_APPLE_CODE")?.let {
                onAppleCodeReceived(it)
            } ?: onAppleLoginFailed(Exception("Cannot login on facebook"))
        }
        // Registered in onCreate and removed in onDestroy, so the singleton LoginManager holds
        // this fragment's callback only while the fragment exists.
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                try {
                    // Any exception while reading the token goes to the failure callback instead
                    // of propagating out of the SDK callback.
                    onFacebookTokenReceived(loginResult!!.accessToken.token)
                } catch (e: Exception) {
                    onFacebookLoginFailed(e)
                }
            }

            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {
                // An error is both shown to the user as a long toast and passed on; a cancellation
                // does neither.
                Toast.makeText(context, exception.message, Toast.LENGTH_LONG).show()
                onFacebookLoginFailed(exception)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        facebookLoginButton = view.findViewById(R.id.ibFacebookLogin)
        googleLoginButton = view.findViewById(R.id.ibGoogleLogin)
        appleLoginButton = view.findViewById(R.id.ibAppleLogin)

        facebookLoginButton.setOnClickListener {
            TermsDialog.newInstance {
                // Logging out first drops any cached Facebook session, so a fresh login asking for
                // the email read permission is requested. Its result returns through
                // onActivityResult.
                LoginManager.getInstance().logOut()
                val loginManager = LoginManager.getInstance()
                loginManager.logInWithReadPermissions(this, listOf("email"))
            }.show(childFragmentManager, null)
        }
        googleLoginButton.setOnClickListener {
            TermsDialog.newInstance {
                // A silent sign-in result goes through the same handler as the request-code-100
                // result; when it fails, the sign-in intent is started instead.
                signInHelper.silentSignIn().addOnCompleteListener(GoogleSignInCompleteListener<Any>(this))
            }.show(childFragmentManager, null)
        }
        appleLoginButton.setOnClickListener {
            TermsDialog.newInstance {
                // Apple sign-in runs on a separate destination, and its outcome arrives through
                // the fragment result listener set in onCreate.
                findNavController().navigate(R.id.appleSignInFragment)
            }.show(childFragmentManager, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
