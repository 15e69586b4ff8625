/*
 * Robolectric tests for editing a published post, reposting another author's post and publishing
 * as an owned channel. Each test seeds the stubbed backend, signs in with onboarding marked done
 * and launches MainActivity. It then finds its feed row by text, or opens the editor from the
 * menu. The helpers dig the editor fragments out of nested child fragment managers and drive the
 * two editor pages. Outcomes are checked against what the backend stored.
 */
package com.valravel.motority

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.user.settings.UserSettingsStore
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment
import com.valravel.motority.ui.fragment.quabetix.MakePostRequiredFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** M8-M10: editing a published post, reposting, posting as a channel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PostEditTest {
    /**
     * Each launch starts Koin, so it is stopped after every test.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Set by feedRow or by the test itself; field and publishAs read it, so one of those must run
     * first.
     */
    private lateinit var main: MainActivity

    /**
     * Signs in, marks onboarding as shown so it cannot open over the feed, launches, and waits for
     * the feed row holding text.
     */
    private fun feedRow(text: String): View {
        AppHost.signIn()
        KoinContextHandler.get().get<UserSettingsStore>().setIsOnboardingShown(true)
        main = AppHost.launch().get()
        return waitFor { main.window.decorView.withText(text)?.row() }
    }

    private fun field(text: String = ""): EditText {
        // The editor is a MakePostFragment under the primary navigation fragment, and its first
        // page is a child of that editor.
        val editor = waitFor { main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<MakePostFragment>().firstOrNull() }
        val page = waitFor { editor.childFragmentManager.fragments.filterIsInstance<MakePostRequiredFragment>().firstOrNull()?.view }
        val rv = page.findViewById<RecyclerView>(R.id.rvItems)
        // With the default empty prefix, any etBody matches, so the first bound text field is
        // returned.
        return waitFor { (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<EditText>(R.id.etBody) }.firstOrNull { it.text.startsWith(text) } }
    }

    /** Posts as the author at [position] of those offered (none chosen when null), goes to the second page and publishes. */
    private fun publishAs(position: Int? = null) {
        // The same button leads to the second page and then publishes, so it is fetched once and
        // clicked twice.
        val next = main.findViewById<View>(R.id.btnNextPage)
        if (position != null) {
            main.findViewById<View>(R.id.btnPostAuthorsToggle).performClick()
            val row = waitFor { main.findViewById<RecyclerView>(R.id.rvYourProfileAndChannels).getChildAt(position) }
            // The open list's rows and the shadow that closes it are reached by a finger.
            assertEquals(emptyList<Int>(), SettingsTest.unreachable(main.findViewById(R.id.llPostAs)) + SettingsTest.unreachable(main.findViewById(R.id.flShadow)))
            row.performClick()
        }
        // Each click waits for the button to be enabled first; without that wait the second click
        // could land before the page change has finished.
        waitFor { next.takeIf { it.isEnabled } }.performClick()
        waitFor { next.takeIf { it.isEnabled } }.performClick()
    }

    @Test
    fun publishedPostIsEditedFromItsMenu() {
        val title = "Edit me ${System.nanoTime()}"
        AppHost.backend.addPost(Backend.TEST_EMAIL, title, "First words")
        val row = feedRow(title)
        row.findViewById<View>(R.id.ibMenu).performClick()
        // The popup is not clicked on screen; its listener is called directly with the edit item.
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_edit))
        val body = field("First words")
        body.setText("Second words $title")
        publishAs()
        // Done once the stored blocks for the title hold the new text.
        waitFor { AppHost.backend.postBlocks(title)?.takeIf { "Second words" in it } }
    }

    @Test
    fun repostIsPublishedWithItsOriginal() {
        val title = "Repost me ${System.nanoTime()}"
        // The post belongs to another, unique account, and its slug is kept to match against the
        // repost.
        val slug = AppHost.backend.addPost("other${System.nanoTime()}@example.com", title, "Worth sharing")
        feedRow(title).findViewById<View>(R.id.ibShare).performClick()
        val host = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        // The share dialog is the DialogFragment with a view in the current screen's own child
        // fragment manager, one level below the navigation host.
        val dialog = waitFor { host.primaryNavigationFragment!!.childFragmentManager.fragments.firstOrNull { it is DialogFragment && it.view != null } }
        dialog.requireView().findViewById<View>(R.id.btnRepost).performClick()
        val text = "My take ${System.nanoTime()}"
        waitFor { main.findViewById<EditText>(R.id.etBody)?.takeIf { it.isShown } }.setText(text)
        main.findViewById<View>(R.id.ibAccept).performClick()
        // postAuthor returns text after " <- " that must equal the original post's slug.
        assertEquals(slug, waitFor { AppHost.backend.postAuthor(text) }.substringAfter(" <- "))
        // the repost's own menu edits its text
        val row = feedRow(text)
        row.findViewById<View>(R.id.ibMenu).performClick()
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_edit))
        // The wait also requires the field to hold the repost's current text, so the edit starts
        // from the loaded post.
        waitFor { main.findViewById<EditText>(R.id.etBody)?.takeIf { it.isShown && it.text.toString() == text } }.setText("Edited $text")
        main.findViewById<View>(R.id.ibAccept).performClick()
        // After the edit the repost still points at the same original.
        assertEquals(slug, waitFor { AppHost.backend.postAuthor("Edited $text") }.substringAfter(" <- "))
    }

    @Test
    fun postIsPublishedAsAnOwnedChannel() {
        val channel = "Garage ${System.nanoTime()}"
        AppHost.backend.addChannel(Backend.TEST_EMAIL, channel)
        AppHost.signIn()
        main = AppHost.launch().get()
        // Waits for the activity's author to load, which the channel list below depends on.
        AppHost.until { main.presenter.hasAuthor }
        shadowOf(main).clickMenuItem(R.id.menu_add_post)
        val sheet = waitFor { main.supportFragmentManager.fragments.firstOrNull { it is DialogFragment }?.view }
        sheet.findViewById<View>(R.id.regularPostContainer).performClick()
        val text = "As channel ${System.nanoTime()}"
        field().run { setText(text); requestFocus() }
        AppHost.until { main.findViewById<RecyclerView>(R.id.rvYourProfileAndChannels)?.adapter?.itemCount == 2 } // the user once, and the channel
        publishAs(1) // the user, then the newest channel
        // The stored author of the post is the channel's name, not the user.
        assertEquals(channel, waitFor { AppHost.backend.postAuthor(text) })
    }
}
