/*
 * Base class for the app's fragments. It caches view lookups by id, fills a shared error
 * container, passes login and up navigation to the activity or nav controller, and reports a
 * screen view to analytics on each resume. The view cache lasts only as long as the view, because
 * onDestroyView clears it.
 */
package com.valravel.motority.ui.fragment.base.main

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import app.injection.c as InjectionFragment
import app.ui.ids.ViewIds
import app.base.view.NavigableErrorView
import app.analytics.AnalyticsTracker
import app.util.ViewUtils
import com.valravel.motority.ui.utils.show as makeVisible
import com.valravel.motority.R
import com.valravel.motority.ui.activity.MainActivity
import org.koin.android.ext.android.getKoin

abstract class BaseFragment : InjectionFragment(), NavigableErrorView{

    /**
     * This is resolved from the Koin root scope on first use. NONE skips locking, so the first
     * read must happen on one thread.
     */
    val analyticsTracker : AnalyticsTracker by lazy(LazyThreadSafetyMode.NONE){
        getKoin()._scopeRegistry.rootScope.get(AnalyticsTracker::class,null,null)
    }

    private val analyticsEnabled = true
    private val clearMenuEnabled = true

    /**
     * The map is created on the first lookup. Ids whose view is missing are never stored, so they
     * are searched again on every call.
     */
    private var cachedViews : MutableMap<Int,View?>? = null

    open fun clearViewCache() {
        cachedViews?.clear()
    }

    // Looks up views by id once and keeps them until the view cache is cleared.
    open fun findCachedView(@IdRes id : Int) : View? {
        if(cachedViews == null) {
            cachedViews = HashMap()
        }

        var view = cachedViews!![id]

        if(view == null) {
            // Returns null without caching anything when there is no view yet or the id is absent
            // from it.
            view = this.view?.findViewById<View>(id) ?: return null
            cachedViews!![id] = view
        }

        return view
    }

    open fun isClearMenuEnabled() : Boolean {
        return clearMenuEnabled
    }

    fun getMainActivity() : MainActivity? {
        return activity as? MainActivity
    }

    open fun getScreenName() : String? {
        return this::class.simpleName
    }

    open fun isAnalyticsEnabled() : Boolean {
        return analyticsEnabled
    }

    fun trackScreen() {
        // Nothing is tracked while the fragment is detached. Inside run, this is the activity,
        // which is passed along with the screen name and the class name.
        activity?.run {
            analyticsTracker.also {
                it.trackScreen(this, getScreenName(), this@BaseFragment::class.simpleName)
            }
        }
    }

    fun setActivityTitle(@StringRes title : Int) {
        getMainActivity()?.setTitle(title)
    }

    override fun showError(error: String) {
    }

    // Shows the error container only when the current layout has one.
    fun showError(@StringRes messageRes: Int) {
        // A layout that has the container must also hold a TextView with tvErrorMsg, or the
        // non-null cast below throws.
        val errorViews = findCachedView(ViewIds.errorContainer) as? ConstraintLayout
        if(errorViews != null){
            (findCachedView(ViewIds.errorContainer) as ConstraintLayout).makeVisible()
            (findCachedView(ViewIds.tvErrorMsg) as TextView).text = getString(messageRes)
        }
    }

    override fun showNetworkError() {
        showError(R.string.error_network_message)
    }

    override fun showNotFoundError() {
    }

    override fun showUnknownError() {
        showError(R.string.error_unknown_message)
    }

    override fun navigateToLogin() {
        getMainActivity()?.navigateToLogin()
    }

    override fun navigateUp() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if(isClearMenuEnabled()) {
            // This removes every item already in the menu, including any added before this
            // callback.
            menu.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        if(isAnalyticsEnabled()) {
            // This runs on every resume, so coming back to the screen reports it again.
            trackScreen()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViewUtils.hideKeyboard(activity)
        // Cached views belong to the destroyed hierarchy, so dropping them stops later lookups
        // from returning stale views.
        clearViewCache()
    }
}
