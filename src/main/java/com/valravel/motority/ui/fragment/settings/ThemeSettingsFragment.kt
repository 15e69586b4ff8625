/*
 * Lists every ThemeMode as a selectable item and marks the current one. The adapter and its click
 * listener are set before presenter.loadData is called, so data the presenter returns through
 * showThemeData has a list to fill. Clicks go to ThemeItemClickListener, and setTheme applies the
 * chosen night mode to the app and restarts the host activity.
 */
package com.valravel.motority.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.mvp.views.ThemeView
import app.ui.settings.ThemeItem
import app.navigation.settings.ThemeItemClickListener
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.settings.ThemeSettingsPresenter
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import com.valravel.motority.ui.utils.enums.ThemeMode
import kotlinx.android.synthetic.main.fragment_theme_settings.*
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class ThemeSettingsFragment : BaseFragment(), ThemeView {

    lateinit var presenter: ThemeSettingsPresenter

    private val themeAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_theme_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvThemes.run {
            layoutManager = LinearLayoutManager(this@ThemeSettingsFragment.context)
            adapter = themeAdapter
        }
        themeAdapter.setOnItemClickListener(ThemeItemClickListener(this))
        presenter.loadData()
    }


    override fun showThemeData(selected: ThemeMode) {
        // One item per ThemeMode value, and only the one equal to selected is flagged; update
        // diffs against the current items.
        themeAdapter.update(ThemeMode.values().map {
            ThemeItem(it, it == selected)
        })
    }

    override fun setTheme(themeMode: ThemeMode) {
        // setDefaultNightMode applies to the whole app, and the restart happens only when the host
        // is a MainActivity.
        AppCompatDelegate.setDefaultNightMode(themeMode.value)
        (activity as? MainActivity)?.restartActivity()
    }
}
