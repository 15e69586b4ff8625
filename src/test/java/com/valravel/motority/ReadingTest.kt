/*
 * Robolectric UI tests for reading posts and their comments, run against the backend that AppHost
 * exposes. Each test seeds a post with a unique title and author, signs in, launches the main
 * activity and finds views by the text they show. The helpers walk the view tree (withText, row)
 * and poll with the main looper's clock moving (waitFor). Most actions are checked twice: once in
 * the backend's JSON text for the post or its comments, and once in what the screen shows. Koin is
 * stopped after each test.
 */
package com.valravel.motority

import android.content.ClipboardManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.user.settings.UserSettingsStore
import com.valravel.motority.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Polls as AppHost.until does, letting the main looper's clock run on (frames, debounces). */
internal fun <T> waitFor(value: () -> T?): T =
    AppHost.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); value() }

/** The shown text view under this view whose text contains [text]. */
internal fun View.withText(text: String): TextView? = when {
    // The text only has to contain [text], so a search for "Grip all day" also matches a longer
    // body. Text views that are hidden or don't match yield null, and the search goes on with
    // their siblings.
    this is TextView && this.text.toString().contains(text) && isShown -> this
    // The search is depth-first in child order, and firstNotNullOfOrNull stops at the first match,
    // so when several rows show the same text, the earliest laid-out one wins.
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** The list row holding this view. */
internal fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()

/** F1-F5, F13: the home feed, a post's row actions, its page, the share dialog, following and comments. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ReadingTest {
    // Robolectric makes a fresh application for each test, and stopping the global Koin context
    // lets the next test's application start Koin again.
    @After
    fun tearDown() = stopKoin()

    // nanoTime makes this title unlike any other post the backend already holds, so withText can't
    // land on another test's row.
    private val title = "Track day ${System.nanoTime()}"
    // The author gets a unique address too, so following and comment counts start empty for this
    // test's post.
    private val email = "writer${System.nanoTime()}@example.com"
    // JUnit builds a new instance for each test method, so every test seeds its own post here
    // before its body runs; the returned slug keys the backend lookups and the share link.
    private val slug = AppHost.backend.addPost(email, title, "Grip all day")
    private lateinit var main: MainActivity

    // Returns the backend's JSON text for the post as the test user sees it, and the tests search
    // it as a string. A deleted post reads as "null".
    private fun seen(post: String = slug) = AppHost.backend.postSeenBy(post, stubs.backend.Backend.TEST_EMAIL)

    // The nav host's primary navigation fragment is the screen being shown; !! fails at once if
    // the nav host holds none.
    private fun screen(): Fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** Signed in past onboarding, on the feed, with the seeded post's row shown. */
    private fun feedRow(text: String = title): View {
        // Sign-in and the onboarding flag are set before launch, so the activity opens straight on
        // the feed.
        AppHost.signIn()
        KoinContextHandler.get().get<UserSettingsStore>().setIsOnboardingShown(true)
        // launch() gives a controller, and get() is the activity it has already set up.
        main = AppHost.launch().get()
        // Waits until the seeded title is laid out, then returns the RecyclerView row around it
        // rather than the title view.
        return waitFor { main.window.decorView.withText(text)?.row() }
    }

    // Returns null while the nav controller has no current destination.
    private fun destination() = main.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** The opened post's header, once bound (the feed's rows hold headers under the same id). */
    private fun postHeader() = waitFor {
        // The destination check comes first, so that a feed row's header, which has the same id,
        // is never taken for the opened post's header. The non-empty author name shows that the
        // header has been bound.
        screen().takeIf { destination() == R.id.postFragment }?.view?.findViewById<View>(R.id.postHeader)
            ?.takeIf { it.findViewById<TextView>(R.id.tvAuthorName).text.isNotEmpty() }
    }

    /** Whether [tv] shows its whole text on one line, not cut off by its width or its parents'. */
    private fun whole(tv: TextView) = tv.lineCount == 1 && Rect().also { tv.getGlobalVisibleRect(it) }.width() >= tv.paint.measureText(tv.text.toString())

    // Only the list with id rvItems is searched, so text elsewhere on screen, such as the comment
    // field, is not matched.
    private fun commentRow(text: String) = waitFor { main.findViewById<View>(R.id.rvItems).withText(text)?.row() }

    // Clicks the row's overflow button, takes the popup that Robolectric recorded last, and calls
    // its listener directly with the item. An item missing from the menu makes findItem return
    // null.
    private fun menuOf(row: View, item: Int) {
        row.findViewById<View>(R.id.ibMenu).performClick()
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    // The seeded author is followed by nobody, so the Following chip must hide the seeded row.
    @Test
    fun feedShowsTheNewestPostsAndTheFollowingChipDropsUnfollowedOnes() {
        val row = feedRow()
        assertTrue(SettingsTest.apart(row.findViewById(R.id.tvTitle), row.findViewById(R.id.tvAnnounce)))
        assertEquals(emptyList<Int>(), SettingsTest.pictureless(row))
        assertTrue(whole(row.findViewById(R.id.tvAuthorName)))
        waitFor { main.findViewById<View>(R.id.rvItems).withText("Following") }.performClick()
        // let turns an absent title into true and a found one into null, so waitFor keeps polling
        // until the row has gone.
        waitFor { main.window.decorView.withText(title).let { if (it == null) true else null } }
    }

    /** F1: an empty feed says so and offers Explore, which a full one doesn't. */
    @Test
    fun emptyFeedOffersExplore() {
        // A fresh user follows nobody, but the full feed still lists the seeded post, and while it
        // does the Explore button stays hidden.
        main = ProfileTest.startAs(ProfileTest.unique("newcomer"))
        waitFor { main.window.decorView.withText(title) }
        check(!main.findViewById<View>(R.id.btnGoToSearch).isShown)
        waitFor { main.findViewById<View>(R.id.rvItems).withText("Following") }.performClick() // follows nobody
        waitFor { main.window.decorView.withText(main.getString(R.string.hint_feed_empty)) }
        main.findViewById<View>(R.id.btnGoToSearch).performClick()
        // takeIf gives null until the Explore destination is current, which keeps waitFor polling.
        waitFor { destination().takeIf { it == R.id.navigation_explore } }
    }

    // Each pass is a click and then an undo. Upvote gives has_like true and rank "1", and a second
    // click gives has_like false and rank "0". Downvote does the same with has_dislike and "-1".
    @Test
    fun likeAndDislikeInTheListAreStoredThenTakenBack() {
        feedRow()
        for ((button, field, rank) in listOf(Triple(R.id.ibUpvote, "has_like", "1"), Triple(R.id.ibDownvote, "has_dislike", "-1"))) {
            // The row is looked up again before each click, because the list may rebind or replace
            // row views after a vote.
            main.window.decorView.withText(title)!!.row().findViewById<View>(button).performClick()
            waitFor { seen().contains("\"$field\":true").takeIf { it } }
            waitFor { main.window.decorView.withText(title)?.row()?.findViewById<TextView>(R.id.tvRank)?.takeIf { it.text == rank } }
            main.window.decorView.withText(title)!!.row().findViewById<View>(button).performClick()
            waitFor { seen().contains("\"$field\":false").takeIf { it } }
            waitFor { main.window.decorView.withText(title)?.row()?.findViewById<TextView>(R.id.tvRank)?.takeIf { it.text == "0" } }
        }
    }

    @Test
    fun openedPostShowsItsTextAndSendsReadingTimeOnClose() {
        // Tapping the row itself opens the post page, and its body text is shown inside its own
        // rvItems list.
        feedRow().performClick()
        waitFor { main.findViewById<View>(R.id.rvItems)?.withText("Grip all day") }
        assertEquals(R.id.postFragment, destination())
        // The comment box shows its hint, its buttons their pictures.
        assertEquals(emptyList<Int>(), SettingsTest.wordless(screen().requireView()))
        assertEquals(emptyList<Int>(), SettingsTest.pictureless(screen().requireView()))
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(screen().requireView()))
        assertTrue(whole(postHeader().findViewById(R.id.tvAuthorName)))
        main.findViewById<View>(R.id.backButton).performClick()
        // Leaving the page is what sends the read flag, which the backend stores as "readed".
        waitFor { seen().contains("\"readed\":true").takeIf { it } }
    }

    @Test
    fun shareDialogCopiesTheLink() {
        feedRow().findViewById<View>(R.id.ibShare).performClick()
        // The share dialog lives in the current screen's child fragment manager. Waiting for its
        // view means it has been created, not only added.
        val dialog = waitFor { screen().childFragmentManager.fragments.firstOrNull { it is DialogFragment && it.view != null } }
        assertEquals(emptyList<Int>(), SettingsTest.wordless(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.btnCopyLink).performClick()
        val clip = main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        // The copied link is the backend's base URL followed by "posts/" and the slug.
        assertEquals(AppHost.backend.baseUrl() + "posts/" + slug, clip)
    }

    @Test
    fun followFromThePostHeaderIsStoredAndShown() {
        val row = feedRow()
        // The feed gives its rows no follow handler, and a plain post has no repost header.
        assertEquals(listOf(false, false, false), listOf(R.id.tvFollow, R.id.repostHeaderContainer, R.id.tvRepostText).map { row.findViewById<View>(it).isShown })
        row.performClick()
        // On the post page the header does show a follow button, which must fit on one line.
        val follow = postHeader().findViewById<TextView>(R.id.tvFollow)
        assertEquals(true, follow.isShown && whole(follow))
        follow.performClick()
        waitFor { seen().contains("\"subscription\":\"subscribed\"").takeIf { it } }
        // The shown label changes only after the backend stores the subscription, checked just
        // above.
        waitFor { follow.takeIf { it.text == main.getString(R.string.btn_followed) } }
    }

    @Test
    fun commentWrittenOnThePostIsStoredAndShown() {
        // The comments button opens the post page with the comment field.
        feedRow().findViewById<View>(R.id.ibComments).performClick()
        val field = waitFor { main.findViewById<EditText>(R.id.etComment)?.takeIf { it.isShown } }
        waitFor { main.findViewById<View>(R.id.rvItems)?.withText("Grip all day") } // a comment waits for its post
        field.setText("Great lap")
        main.findViewById<View>(R.id.ibSendComment).performClick()
        // The count must be exactly 1, so a duplicate send would fail here.
        waitFor { seen().contains("\"comments\":1").takeIf { it } }
        waitFor { main.findViewById<View>(R.id.rvItems).withText("Great lap") }
    }

    @Test
    fun reportFromTheListMenuIsConfirmed() {
        menuOf(feedRow(), R.id.menu_report)
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it == main.getString(R.string.post_reported) } }
    }

    @Test
    fun commentAsAChosenChannelShowsTheChannel() {
        // Adds a channel owned by the test user, so the post-as picker has it to offer.
        val channel = AppHost.backend.addAuthor(stubs.backend.Backend.TEST_EMAIL, "channel", "Pit crew ${System.nanoTime()}")
        feedRow().findViewById<View>(R.id.ibComments).performClick()
        waitFor { main.findViewById<View>(R.id.ivPostAs)?.takeIf { it.isShown } }.performClick()
        // Unlike the share dialog, the post-as picker is looked up in the nav host's child
        // fragment manager, one level above the current screen.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        val dialog = waitFor { host.fragments.firstOrNull { it is DialogFragment && it.view != null } }
        waitFor { dialog.requireView().withText(channel)?.row() }.performClick()
        main.findViewById<EditText>(R.id.etComment).setText("From the pits")
        main.findViewById<View>(R.id.ibSendComment).performClick()
        waitFor { seen().contains("\"comments\":1").takeIf { it } }
        // The new comment's row must show the channel's name, not only the comment text.
        waitFor { commentRow("From the pits").withText(channel) }
    }

    // JSON text of the post's comments as the test user sees them.
    private fun comments() = AppHost.backend.commentsSeenBy(slug, stubs.backend.Backend.TEST_EMAIL)

    // Seeds a comment, by the post's author unless [by] is given, and returns its id, then opens
    // the post's comments. Seeding comes first, so the comment is there when the list first loads.
    private fun openComments(parent: Int? = null, text: String = "Nice line", by: String = email) =
        AppHost.backend.addComment(by, slug, text, parent).also { feedRow().findViewById<View>(R.id.ibComments).performClick() }

    private fun send(text: String) {
        main.findViewById<EditText>(R.id.etComment).setText(text)
        main.findViewById<View>(R.id.ibSendComment).performClick()
    }

    // Waits until no row in rvItems shows [text].
    private fun gone(text: String) = waitFor { main.findViewById<View>(R.id.rvItems).withText(text).let { if (it == null) true else null } }

    @Test
    fun replyIsStoredUnderItsParentThenEditedAndDeleted() {
        val parent = openComments()
        commentRow("Nice line").findViewById<View>(R.id.btnReply).performClick()
        send("Thanks")
        // The trailing comma keeps the id from matching as a prefix of a longer id, so 4 does not
        // match 41.
        waitFor { comments().contains("\"reply_to\":{\"id\":$parent,").takeIf { it } }
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(commentRow("Nice line")))
        // A real tap on the replies container, not performClick, expands the replies, so the touch
        // path is exercised as well.
        SettingsTest.touch(commentRow("Nice line").findViewById(R.id.containerReplies))
        val list = commentRow("Nice line").parent as RecyclerView
        // The reply must sit in the adapter position right after its parent.
        assertEquals(list.getChildAdapterPosition(commentRow("Nice line")) + 1, list.getChildAdapterPosition(commentRow("Thanks")))
        commentRow("Thanks").findViewById<View>(R.id.ibEditComment).performClick()
        send("Thanks a lot")
        waitFor { comments().contains("\"body\":\"Thanks a lot\"").takeIf { it } }
        commentRow("Thanks a lot").findViewById<View>(R.id.ibDeleteComment).performClick()
        // "Thanks a lot" contains "Thanks" too, so this waits for the edited reply to be gone as
        // well.
        waitFor { comments().takeUnless { it.contains("Thanks") } }
        gone("Thanks")
    }

    @Test
    fun commentLikeDislikeAndUndoAreStoredAndCountedAndReportIsConfirmed() {
        openComments()
        // The passes go upvote to 1, downvote to -1, then downvote again to 0, which takes the
        // dislike back.
        for ((button, rating) in listOf(R.id.ibUpvote to 1, R.id.ibDownvote to -1, R.id.ibDownvote to 0)) {
            commentRow("Nice line").findViewById<View>(button).performClick()
            // The comma stops rating 1 from matching a rating such as 10.
            waitFor { comments().contains("\"rating\":$rating,").takeIf { it } }
            waitFor { commentRow("Nice line").findViewById<TextView>(R.id.tvRank).takeIf { it.text == "$rating" && it.isShown } }
        }
        commentRow("Nice line").findViewById<View>(R.id.ibReportComment).performClick()
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it == main.getString(R.string.comment_reported) } }
    }

    // With eleven replies under one parent, the first expansion shows a load-more button and
    // leaves out the newest reply, "Last reply".
    @Test
    fun moreRepliesAreLoadedOnRequest() {
        val parent = AppHost.backend.addComment(email, slug, "Nice line", null)
        for (i in 1..10) AppHost.backend.addComment(email, slug, "Reply $i.", parent)
        openComments(parent, "Last reply")
        commentRow("Nice line").findViewById<View>(R.id.containerReplies).performClick()
        val list = commentRow("Nice line").parent as RecyclerView
        // Scrolling to the last adapter position lays out the rows at the end. It runs again on
        // each poll, because the list grows as replies load.
        val end = { list.scrollToPosition(list.adapter!!.itemCount - 1) }
        val more = waitFor { end(); list.findViewById<View>(R.id.btnLoadMoreReplies)?.takeIf { it.isShown } }
        gone("Last reply")
        more.performClick()
        waitFor { end(); list.withText("Last reply") }
    }

    @Test
    fun ownPostIsDeletedFromTheListMenuAndFromItsPage() {
        // Two unique titles: one deleted from the list menu, one from its own page.
        val (own, page) = listOf("Own lap", "Own page").map { "$it ${System.nanoTime()}" }
        val (mine, paged) = listOf(own, page).map { AppHost.backend.addPost(stubs.backend.Backend.TEST_EMAIL, it, "Mine") }
        menuOf(feedRow(own), R.id.menu_delete)
        // A deleted post reads back as the string "null".
        waitFor { seen(mine).takeIf { it == "null" } }
        waitFor { main.window.decorView.withText(own).let { if (it == null) true else null } }
        main.window.decorView.withText(page)!!.row().performClick()
        // The page header holds its own ibMenu, so menuOf works on it just as on a feed row.
        menuOf(postHeader(), R.id.menu_delete)
        waitFor { seen(paged).takeIf { it == "null" } }
        waitFor { destination().takeIf { it != R.id.postFragment } }
    }

    @Test
    fun editDroppedByClearOrByDeletingItsCommentLetsTheNextSendPostANewComment() {
        // The comment is written by the test user, so its row offers edit and delete.
        openComments(text = "Mine", by = stubs.backend.Backend.TEST_EMAIL)
        commentRow("Mine").findViewById<View>(R.id.ibEditComment).performClick()
        // Clear drops the pending edit, so the next send creates a new comment and leaves "Mine"
        // unchanged.
        main.findViewById<View>(R.id.btnClearAction).performClick()
        send("Fresh")
        waitFor { comments().takeIf { "\"body\":\"Fresh\"" in it && "\"body\":\"Mine\"" in it } }
        commentRow("Mine").findViewById<View>(R.id.ibEditComment).performClick()
        // Deleting the comment being edited also drops the edit, so "Again" becomes a new comment.
        commentRow("Mine").findViewById<View>(R.id.ibDeleteComment).performClick()
        waitFor { comments().takeUnless { "Mine" in it } }
        send("Again")
        waitFor { comments().takeIf { "\"body\":\"Again\"" in it } }
    }

    @Test
    fun moreCommentsAreLoadedOnScroll() {
        // Twenty-five older comments come before the newest, "Latest".
        repeat(25) { AppHost.backend.addComment(email, slug, "Early", null) }
        openComments(text = "Latest")
        // Any "Early" row is enough to reach the list around it.
        val list = commentRow("Early").parent as RecyclerView
        // Each poll scrolls to the end of what has loaded so far. That can trigger the next page,
        // until "Latest" is laid out.
        waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); list.withText("Latest") }
    }
}
