/*
 * Robolectric UI tests for the invite screen and the settings screens, reached from the profile
 * sheet that ProfileTest's helpers open. The companion holds view checks that other tests use too.
 * They find blank controls, empty pictures, overlapping views and controls that a touch at their
 * middle doesn't reach, found by dispatching real MotionEvents through the window and reading the
 * framework's touch targets. Most tests act on a screen and then poll the backend or local storage
 * until the choice is stored. The night mode is reset after each test.
 */
package com.valravel.motority

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valravel.motority.ProfileTest.Companion.click
import com.valravel.motority.ProfileTest.Companion.closeAll
import com.valravel.motority.ProfileTest.Companion.destination
import com.valravel.motority.ProfileTest.Companion.launched
import com.valravel.motority.ProfileTest.Companion.listSize
import com.valravel.motority.ProfileTest.Companion.open
import com.valravel.motority.ProfileTest.Companion.openSheet
import com.valravel.motority.ProfileTest.Companion.startAs
import com.valravel.motority.ProfileTest.Companion.unique
import com.google.android.material.textfield.TextInputLayout
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.settings.SelectTagsPresetFragment
import com.valravel.motority.ui.fragment.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** P5-P14: invite friends and the settings screens, opened from the profile sheet. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() {
        // AppCompatDelegate's default night mode is static for the whole process, so the theme
        // test's choice would otherwise carry into later tests.
        closeAll()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    companion object {
        /**
         * Opens the profile sheet, taps Settings, and waits until the screen has loaded the user's
         * settings.
         */
        fun openSettings(main: MainActivity): SettingsFragment {
            main.openSheet().click(R.id.settingsContainer)
            val settings = main.open<SettingsFragment>(R.id.settingsFragment)
            AppHost.until { settings.userSettings != null }
            return settings
        }

        /** Ids of the shown controls and messages under [v] that show no word: blank texts (a field may show its hint) and clickable containers without text. */
        fun wordless(v: View): List<Int> = when {
            // Hidden views and whole RecyclerViews are skipped; no list row is inspected.
            !v.isShown || v is RecyclerView -> emptyList()
            // This case comes before the TextView one: the layout counts as blank only when both
            // its hint and its edit text are blank, and its children are not checked apart.
            v is TextInputLayout -> if (v.hint.isNullOrBlank() && v.editText!!.text.isBlank()) listOf(v.id) else emptyList()
            // Any TextView, buttons and EditTexts included, is reported only when its text and its
            // hint are both blank.
            v is TextView -> if (v.text.isBlank() && v.hint.isNullOrBlank()) listOf(v.id) else emptyList()
            // A clickable group is reported as one id when no shown, non-blank text lies among the
            // views Ui.views yields for it, and its children are then not checked.
            v is ViewGroup && v.hasOnClickListeners() && Ui.views(v).none { it is TextView && it.isShown && it.text.isNotBlank() } -> listOf(v.id)
            v is ViewGroup -> (0 until v.childCount).flatMap { wordless(v.getChildAt(it)) }
            else -> emptyList()
        }

        /** Ids of the shown pictures under [v] that draw nothing: no picture, or none of their own size (Glide's own targets left out). */
        fun pictureless(v: View): List<Int> = Ui.views(v).filter {
            // Inside let, d is the drawable and it is still the ImageView, so one zero width or
            // height is enough. A view 0 wide with a drawable is still reported.
            it is ImageView && it.isShown && it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) == null && it.drawable.let { d -> d == null || d.intrinsicWidth == 0 || it.width == 0 || it.height == 0 }
        }.map { it.id }.toList()

        /** Whether the shown views [a] and [b] lie apart on the screen. */
        fun apart(a: View, b: View): Boolean {
            // Rect.intersects treats shared edges as apart: a title ending at y 100 and an
            // announce starting at y 100 count as apart.
            val ra = Rect().also { a.getGlobalVisibleRect(it) }
            val rb = Rect().also { b.getGlobalVisibleRect(it) }
            return a.isShown && b.isShown && !Rect.intersects(ra, rb)
        }

        /** Ids of the shown controls with a click listener under [v] that have no size, or that a touch at their middle, dispatched through their window, doesn't reach (a control whose middle lies scrolled out of its list is left out). */
        fun unreachable(v: View): List<Int> = Ui.views(v).filter { it.isShown && it.hasOnClickListeners() }
            .filter { it.width == 0 || it.height == 0 || middleShown(it) && touched(it) !== it }.map { it.id }.toList()

        /**
         * The middle is taken in window coordinates. getGlobalVisibleRect is false when nothing of
         * the view shows.
         */
        private fun middleShown(v: View): Boolean {
            val shown = Rect()
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            return v.getGlobalVisibleRect(shown) && shown.contains(at[0] + v.width / 2, at[1] + v.height / 2)
        }

        /** Whether the middle of [v] lies above the top of [bar] and a touch there, dispatched through its window, lands on [v] or a view inside it. */
        fun reached(v: View, bar: View): Boolean {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            val barTop = IntArray(2).also { bar.getLocationInWindow(it) }[1]
            // Unlike unreachable, a touch landing on a child of [v] counts as reaching it: the
            // walk goes up from the touched view until it meets [v] or a parent that isn't a View.
            // A null touch target gives false.
            return v.isShown && at[1] + v.height / 2 < barTop && generateSequence(touched(v)) { it.parent as? View }.any { it === v }
        }

        /** Sends a touch [action] at the middle of [v] through its window. */
        private fun press(v: View, action: Int) {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            // Down time, event time and meta state are 0. The event goes to the root view, as the
            // window would send it, and is recycled after dispatch.
            MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0).also { v.rootView.dispatchTouchEvent(it); it.recycle() }
        }

        /** The view that takes a touch at the middle of [v]: the innermost touch target that the window's views keep after the touch goes down. */
        private fun touched(v: View): View? {
            press(v, MotionEvent.ACTION_DOWN)
            // Reads ViewGroup's private first-touch-target field and its child field by
            // reflection.
            val first = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
            var target: View? = v.rootView
            // Follows each group's first touch target down the tree. When a group has none, break
            // keeps that group as the result.
            while (target is ViewGroup) target = first.get(target)?.let { t -> t.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(t) as View } ?: break
            // Cancelling ends the gesture, so the next press starts with no leftover touch target.
            press(v, MotionEvent.ACTION_CANCEL)
            return target
        }

        /** Taps [v] with a finger: a touch down and up at its middle, dispatched through its window. */
        fun touch(v: View) {
            press(v, MotionEvent.ACTION_DOWN)
            press(v, MotionEvent.ACTION_UP)
            // ACTION_UP posts the click instead of running it, so the main looper is idled to run
            // it.
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }

        /**
         * Clicks the positive button of the latest dialog, which must be an AppCompat AlertDialog.
         */
        fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        fun clickRow(f: Fragment, list: Int, position: Int, button: Int? = null) {
            val rv = f.requireView().findViewById<RecyclerView>(list)
            // An exact 1000 by 2000 layout makes the list bind rows even when the window has not
            // laid it out. A position outside the rows that fit makes the !! below fail.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1000, 2000)
            val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
            (if (button == null) row else row.findViewById(button)).performClick()
        }
    }

    @Test
    fun inviteFriendsCopiesTheLink() {
        val me = unique("inviter")
        val main = startAs(me)
        // Waits for the sheet to show the Invite label before tapping, so the tap lands on a bound
        // button.
        main.openSheet().apply { AppHost.until { requireView().findViewById<TextView>(R.id.btnInviteFriends).text == "Invite" } }.click(R.id.btnInviteFriends)
        val invite = main.open<Fragment>(R.id.inviteFriendsFragment)
        // The link must end with "invite/" and the user name.
        AppHost.until { invite.requireView().findViewById<TextView>(R.id.tvInviteLink).text.endsWith("invite/$me") }
        assertEquals(emptyList<Int>(), wordless(invite.requireView()))
        invite.click(R.id.btnCopyLink)
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(AppHost.backend.baseUrl() + "invite/$me", clip.getItemAt(0).text.toString())
    }

    @Test
    fun settingsHubShowsTheUserAndOpensSupportMail() {
        val main = startAs(unique("hub"))
        val settings = openSettings(main)
        // Only the digits of the label are compared; a new user has 0 preset tags.
        assertEquals("0", settings.requireView().findViewById<TextView>(R.id.tvTagsPresetCount).text.filter { it.isDigit() }.toString())
        assertEquals(emptyList<Int>(), wordless(settings.requireView()))
        settings.click(R.id.tvContactHint)
        val chooser = shadowOf(main).nextStartedActivity
        // The started activity is a chooser, and the mail intent is the one wrapped in its
        // EXTRA_INTENT.
        assertEquals("mailto", (chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT))!!.data!!.scheme)
    }

    @Test
    fun logOutSignsTheUserOut() {
        val main = startAs(unique("leaver"))
        openSettings(main).click(R.id.tvLogoutHint)
        confirm()
        AppHost.until { !main.presenter.hasAuthor }
    }

    @Test
    fun deleteAccountRemovesItOnTheServer() {
        val me = unique("quitter")
        val main = startAs(me)
        openSettings(main).click(R.id.tvDeleteHint)
        confirm()
        // The backend holding no settings for the user shows the account is gone.
        AppHost.until { AppHost.backend.settings("$me@example.com") == null && !main.presenter.hasAuthor }
    }

    @Test
    fun themeChoiceIsStoredAndApplied() {
        var main = startAs(unique("night"))
        // Dark, then Light in the activity that the first choice restarted.
        for ((row, mode) in listOf(0 to AppCompatDelegate.MODE_NIGHT_YES, 1 to AppCompatDelegate.MODE_NIGHT_NO)) {
            openSettings(main).click(R.id.tvThemeHint)
            val theme = main.open<Fragment>(R.id.themeSettingsFragment)
            AppHost.until { listSize(theme, R.id.rvThemes) == 3 }
            clickRow(theme, R.id.rvThemes, row)
            AppHost.until { AppCompatDelegate.getDefaultNightMode() == mode }
            // getUiMode is a suspend function, so runBlocking reads it from the test thread.
            val stored = kotlinx.coroutines.runBlocking { org.koin.core.context.KoinContextHandler.get().get<data.notes.NotesRepository>().getUiMode() }
            assertEquals(mode, stored)
            // Draining the queue of started activities and keeping the last gives the newest
            // restart intent; an empty queue makes last() throw. The new controller joins
            // launched.
            main = Robolectric.buildActivity(MainActivity::class.java, generateSequence { shadowOf(main).nextStartedActivity }.last()).also { launched += it }.setup().get()
            AppHost.until { main.presenter.hasAuthor && main.destination() == R.id.navigation_feed }
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // No restart is left pending after the second rebuild.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun languageChoiceIsStored() {
        val main = startAs(unique("lingua"))
        openSettings(main).click(R.id.tvChangeLanguageHint)
        val lang = main.open<Fragment>(R.id.changeLanguageFragment)
        AppHost.until { listSize(lang, R.id.rvLanguages) == 2 }
        clickRow(lang, R.id.rvLanguages, 1)
        confirm()
        val prefs = main.getSharedPreferences("com.valravel.motority.storage.MotorityLocalization", Context.MODE_PRIVATE)
        // The choice is stored in the app's localization preferences, not on the backend.
        AppHost.until { prefs.getString("com.valravel.motority.extra.lang_code", null) == "it" }
    }

    @Test
    fun notificationSwitchSavesItsOwnSetting() {
        val me = unique("quiet")
        val main = startAs(me)
        openSettings(main).click(R.id.tvPushNotificationHint)
        val notifications = main.open<Fragment>(R.id.notificationsSettingsFragment)
        assertEquals(emptyList<Int>(), wordless(notifications.requireView()))
        notifications.click(R.id.switchFollowers)
        AppHost.until { AppHost.backend.settings("$me@example.com")?.get("push_new_followers")?.asBoolean == false }
        // Only the switched key is stored, so the backend holds exactly one setting for the user.
        assertEquals(1, AppHost.backend.settings("$me@example.com")!!.size())
    }

    private fun openTagsPreset(me: String): Pair<MainActivity, SelectTagsPresetFragment> {
        val main = startAs(me)
        openSettings(main).click(R.id.containerTagsPreset)
        return main to main.open<SelectTagsPresetFragment>(R.id.selectTagsPresetFragment)
    }

    @Test
    fun tagsPresetSavesATypedTag() {
        val me = unique("tagset")
        val (main, tags) = openTagsPreset(me)
        tags.requireView().findViewById<SearchView>(R.id.svTagQuery).setQuery("drift", false)
        AppHost.until { tags.suggestionsAdapter.itemCount == 1 }
        clickRow(tags, R.id.rvTags, 0)
        // The accept item in the activity's menu saves the preset.
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        AppHost.until { AppHost.backend.settings("$me@example.com")?.get("preset_tags")?.toString() == "[\"drift\"]" }
    }

    /**
     * Shared by the blocked and muted tests. It adds a second user and relates them on the
     * backend, removes the one list row with [button], then reopens the screen to check its empty
     * state.
     */
    private fun unlistsFromItsList(kind: String, hint: Int, screen: Int, button: Int) {
        val me = unique(kind)
        val other = unique("other")
        AppHost.backend.addUser("$other@example.com", "password123", other)
        val main = startAs(me)
        AppHost.backend.relate("$me@example.com", kind, other)
        openSettings(main).click(hint)
        val list = main.open<Fragment>(screen)
        AppHost.until { listSize(list) == 1 }
        clickRow(list, R.id.rvItems, 0, button)
        AppHost.until { AppHost.backend.relations("$me@example.com", kind).isEmpty() }
        // Opened again, the empty list says so.
        main.onBackPressed()
        // Back returns to settings, and the list is opened again from there.
        main.open<SettingsFragment>(R.id.settingsFragment).click(hint)
        val empty = main.open<Fragment>(screen).requireView()
        AppHost.until { empty.findViewById<View>(R.id.tvEmptyChannelsList).isShown }
        assertEquals(emptyList<Int>(), wordless(empty))
    }

    @Test
    fun blockedAuthorIsUnblockedFromTheList() = unlistsFromItsList("blocked", R.id.tvBlockedHint, R.id.blockedPostersFragment, R.id.btnBlock)

    @Test
    fun mutedAuthorIsUnmutedFromTheList() = unlistsFromItsList("muted", R.id.tvMuteHint, R.id.mutedPostersFragment, R.id.btnMute)

    @Test
    fun tagsPresetKeepsFiveDistinctTags() {
        val me = unique("tagfive")
        val (main, tags) = openTagsPreset(me)
        val query = tags.requireView().findViewById<SearchView>(R.id.svTagQuery)
        // The pattern drops "-" and "!" and the length stops at 30; a repeat and a sixth tag are refused.
        for (t in listOf("dr-ift!", "drift", "a1", "a2", "x".repeat(31), "a4", "a5")) {
            query.setQuery(t, false)
            // Each input, a refused one included, leaves one suggestion to tap. takeIf keeps the
            // wait going until there is exactly one.
            waitFor { tags.suggestionsAdapter.itemCount.takeIf { it == 1 } }
            clickRow(tags, R.id.rvTags, 0)
        }
        shadowOf(main).clickMenuItem(R.id.menu_accept)
        // Saved, and the screen closes.
        val x = "x".repeat(30)
        // The stored order follows the taps: "dr-ift!" becomes "drift", the repeated "drift" is
        // dropped, 31 x's are cut to 30, and "a5" does not fit.
        AppHost.until { AppHost.backend.settings("$me@example.com")?.get("preset_tags")?.toString() == "[\"drift\",\"a1\",\"a2\",\"$x\",\"a4\"]" && main.destination() == R.id.settingsFragment }
    }
}
