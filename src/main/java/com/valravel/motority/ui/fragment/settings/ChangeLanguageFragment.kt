/*
 * Lets the user pick the app language from every MotorityLocalization value and stores the choice
 * in private SharedPreferences. When the view is created, it reads the stored code, falling back
 * to the device language, and resolves it to an entry, falling back to ENGLISH. It then sets
 * presenter.currentLanguage and fills the list with that entry marked selected. Row taps go
 * through ChangeLanguageItemClickListener and the dialog's positive button through
 * ChangeLanguageConfirmListener. setLanguage writes the code and sendLanguage restarts
 * MainActivity.
 */
package com.valravel.motority.ui.fragment.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import app.ui.mvp.views.LanguageView
import app.ui.dialog.ProgressDialogFragment
import app.navigation.settings.ChangeLanguageConfirmListener
import app.navigation.settings.ChangeLanguageItemClickListener
import app.ui.settings.LanguageItem
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.settings.ChangeLanguagePresenter
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import com.valravel.motority.ui.utils.MotorityLocalization
import java.util.Locale
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class ChangeLanguageFragment : BaseFragment(), LanguageView {

    lateinit var presenter: ChangeLanguagePresenter

    private val languageAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_language, container, false)
    }

    override fun setLanguage(motorityLocalization: MotorityLocalization) {
        // Save the selected language to SharedPreferences
        val sharedPreferences = requireContext().getSharedPreferences("com.valravel.motority.storage.MotorityLocalization", Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.apply {
            putString("com.valravel.motority.extra.lang_code", motorityLocalization.code)
            // The inner apply() is SharedPreferences.Editor.apply, which writes asynchronously
            // without blocking the UI thread.
            apply()
        }
    }

    override fun sendLanguage(motorityLocalization: MotorityLocalization) {
        // Restart the activity only if the class is MainActivity
        (activity as? MainActivity)?.restartActivity()
    }

    fun showLanguageConfirmDialog(motorityLocalization: MotorityLocalization) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.change_language_dialog_title)
        builder.setMessage(R.string.change_language_dialog_message)
        builder.setPositiveButton(
            R.string.change_language_dialog_positive,
            ChangeLanguageConfirmListener(this, motorityLocalization)
        )
        // A null listener makes the negative button simply dismiss the dialog, leaving the
        // language unchanged.
        builder.setNegativeButton(R.string.change_language_dialog_negative, null)
        builder.create().show()
    }

    /**
     * Created on first showLoading and reused afterwards, so hideLoading dismisses the same
     * instance that was shown.
     */
    private val progressDialog by lazy {
        ProgressDialogFragment.newInstance(getString(R.string.progress_dialog_creating))
    }

    override fun showLoading() {
        progressDialog.show(childFragmentManager, ChangeLanguageFragment::class.java.simpleName)
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Together with setHasOptionsMenu(true), this clears the options menu so no inherited
        // items show on this screen.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(ViewIds.rvLanguages)
            .layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.rvLanguages)
            .adapter = languageAdapter
        languageAdapter.setOnItemClickListener(ChangeLanguageItemClickListener(this))

        val context = requireContext()
        val sharedPreferences = context.getSharedPreferences("com.valravel.motority.storage.MotorityLocalization", Context.MODE_PRIVATE)
        // Example: with nothing stored and a device language of "de", the lookup below uses "de".
        // If no entry's code matches, ENGLISH is selected.
        var currentLanguageId = sharedPreferences?.getString("com.valravel.motority.extra.lang_code", null ) ?: Locale.getDefault().language
        presenter.currentLanguage = MotorityLocalization.values().find { it.code == currentLanguageId }
            ?: MotorityLocalization.ENGLISH

        // Each entry becomes a row flagged selected only when it equals presenter.currentLanguage,
        // so exactly one row is marked.
        languageAdapter.update(MotorityLocalization.values().map {
            LanguageItem(it, it == presenter.currentLanguage)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
