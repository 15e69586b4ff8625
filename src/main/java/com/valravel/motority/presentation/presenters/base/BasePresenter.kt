package com.valravel.motority.presentation.presenters.base

import app.base.view.NavigableErrorView
import r.d.a.g as MvpPresenter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import retrofit2.HttpException
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BasePresenter<View : NavigableErrorView> : MvpPresenter<View>(),
    KoinComponent {
    // Job whose children are cancelled once the view is destroyed
    private val job = SupervisorJob()

    // The scope that will execute on the main thread for operations with the view
    private val mainScope = CoroutineScope(Dispatchers.Main + job)

    // The scope that will execute in background threads
    private val ioScope = CoroutineScope(Dispatchers.IO + job)

    // The view state, under the name the presenters use for it
    val view: View get() = viewState

    // An exception handler for the scopes
    private val exceptionHandler = CoroutineExceptionHandler { _, t ->
        launchMain {
            // The default view reaction runs first and onError runs after it, so a subclass can
            // refine what is shown.
            handleError(t)
            onError(t)
        }
    }

    /**
     * Every error is logged and mapped to exactly one categorized view error, then also sent to
     * showError.
     */
    private fun handleError(e: Throwable) {
        Timber.e(e)
        when (e) {
            is UnknownHostException, is SocketTimeoutException -> viewState.showNetworkError()
            is HttpException -> when (e.code()) {
                // This goes through the overridable hook, so a subclass can replace the default
                // navigation to login.
                401 -> onUnauthorized()
                404 -> viewState.showNotFoundError()
                else -> viewState.showUnknownError()
            }
            else -> viewState.showUnknownError()
        }
        // A null message becomes "" here, so showError always receives a non-null string.
        viewState.showError(e.message.orEmpty())
    }

    /**
     * Should be overridden by subclasses to handle errors
     *
     * @param throwable The error
     */
    open fun onError(throwable: Throwable) {}

    /**
     * Will be called if request returns 401
     */
    open fun onUnauthorized() {
        viewState.navigateToLogin()
    }

    /**
     * Launches an async operation in a background thread
     *
     * @param onErrorCallback A function to be executed in the main thread if an error occurs
     *
     * @param block A function to be executed in the [CoroutineScope]
     *
     * @return Returns the result of the block
     */
    fun <T> asyncIO(
        onErrorCallback: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> =
        CoroutineScope(ioScope.coroutineContext + exceptionHandler)
            .async {
                try {
                    block()
                } catch (e: Throwable) {
                    // The catch runs on an IO thread, and viewState and the callback must be
                    // touched on the main thread.
                    withUI {
                        onErrorCallback?.invoke(e)
                        handleError(e)
                        // Rethrown after the UI handling so the Deferred completes exceptionally
                        // and await() raises the same error.
                        onError(e)
                    }
                    throw e
                }
            }

    /**
     * Launches a coroutine operation in the main thread
     *
     * @param onErrorCallback A function to be executed in the main thread if an error occurs
     *
     * @param block A function to be executed in the [CoroutineScope]
     *
     */
    fun launchMain(
        onErrorCallback: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job =
        launchInScope(
            scope = mainScope,
            onErrorCallback = onErrorCallback,
            block = block,
            processErrors = true
        )

    /**
     * Launches a coroutine operation in a background thread
     *
     * @param withoutError Whether this operation should process errors using
     * [handleError] and the overridable onError if an error was thrown; with false only the
     * onError callback below runs
     *
     * @param onError A function to be executed in the main thread if an error occurs
     *
     * @param run A function to be executed in the [CoroutineScope]
     *
     */
    fun launchIO(
        withoutError: Boolean = true,
        onError: ((Throwable) -> Unit)? = null,
        run: suspend CoroutineScope.() -> Unit
    ): Job =
        launchInScope(
            scope = ioScope,
            onErrorCallback = onError,
            block = run,
            processErrors = withoutError
        )

    /**
     * [launchIO] under the parameter names some callers use
     */
    fun launchIOWithDefaults(
        withoutError: Boolean = true,
        errorHandler: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchIO(withoutError, errorHandler, block)

    /**
     * Launches a coroutine operation in a background thread; an error goes to the onError callback
     * alone if one is given, else it is processed as in [launchIO]
     */
    fun launch(
        onError: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchIO(onError == null, onError, block)

    /**
     * Launches a new coroutine operation in a specified scope
     *
     * @param block A function to be executed in the provided [scope]
     *
     * @param processErrors Whether this operation should call [handleError] when an error occurs
     *
     * @param onErrorCallback A function to be executed in the main thread if an error occurs
     *
     */
    private fun launchInScope(
        scope: CoroutineScope,
        onErrorCallback: ((Throwable) -> Unit)?,
        block: suspend CoroutineScope.() -> Unit,
        processErrors: Boolean
    ): Job =
        scope.launch(
            context = exceptionHandler,
            block = {
                try {
                    block()
                } catch (throwable: Throwable) {
                    // The view is only touched on the main thread, so this switch is needed for
                    // ioScope and costs nothing extra in mainScope.
                    withUI {
                        onErrorCallback?.invoke(throwable)
                        // With processErrors false the caller's callback still runs, but the
                        // default view handling and onError are skipped.
                        if (processErrors) {
                            handleError(throwable)
                            onError(throwable)
                        }
                    }
                }
            }
        )

    /**
     * Executes a block in the main thread
     *
     * @param block A function to execute in the main thread
     */
    suspend fun <T> withUI(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.Main) { block() }

    /**
     * Executes a block in a background thread
     *
     * @param block A function to execute in a background thread
     */
    suspend fun <T> withIO(
        block: suspend CoroutineScope.() -> T
    ): T = withContext(Dispatchers.IO) { block() }

    override fun destroyView(view: View) {
        super.destroyView(view)
        // Only the children are cancelled, not job itself, so mainScope and ioScope still accept
        // new coroutines when a view attaches again. Launching under a cancelled job would cancel
        // each new coroutine at once.
        job.children.forEach(Job::cancel)
    }
}
