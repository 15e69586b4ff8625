/*
 * Tests discovery screens (search, tag posts, explore and the video tab) with content that other
 * users create through the backend API before the app launches. Ui gathers the shared parts:
 * accounts and their tokens, raw API calls through one OkHttp client, a signed-in launch, and
 * finders that walk the decor view for shown text. Its until wraps AppHost.until so that a timeout
 * reports the destination and the visible texts. Each test tags its data with a fresh uid, so
 * searches and list checks match only that test's posts and authors.
 */
package com.valravel.motority

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.user.settings.UserSettingsStore
import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valravel.motority.ui.activity.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** What the tests of these files share: data made through the stand-in's API by other users, and the screen. */
internal object Ui {
    private val http = OkHttpClient()
    /**
     * nanoTime modulo 100,000,000, so at most eight digits, used inside names, titles and tags.
     */
    fun uid() = (System.nanoTime() % 100_000_000).toString()

    /** A new account on the stand-in; gives its access token. */
    fun user(name: String): String {
        AppHost.backend.addUser("$name@example.com", "password123", name)
        // The returned bearer token lets the test act as that user through call.
        return AppHost.backend.session("$name@example.com").accessToken
    }

    fun me() = AppHost.backend.session(Backend.TEST_EMAIL).accessToken

    fun call(token: String, method: String, path: String, json: String? = null): String {
        // A JSON body when one is given. Otherwise GET sends no body and other methods send an
        // empty one, because OkHttp refuses a POST or PUT without a body.
        val body = json?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else ByteArray(0).toRequestBody()
        val rq = Request.Builder().url(AppHost.backend.baseUrl() + "api/" + path).method(method, body).header("Authorization", "Bearer $token")
        // Returns the response text whatever its status; use closes the response.
        http.newCall(rq.build()).execute().use { return it.body!!.string() }
    }

    /** Signed in, onboarding done, on the feed tab. */
    fun open(): MainActivity {
        AppHost.signIn()
        KoinContextHandler.get().get<UserSettingsStore>().setIsOnboardingShown(true)
        val main = AppHost.launch().get()
        main.until { main.presenter.hasAuthor && main.at(R.id.navigation_feed) }
        return main
    }

    /** AppHost.until, telling on a timeout where the app stands and what it shows. */
    fun MainActivity.until(cond: () -> Boolean) = try { AppHost.until(cond) } catch (e: IllegalStateException) {
        throw AssertionError("at " + findNavController(R.id.nav_host_fragment).currentDestination?.id?.let { resources.getResourceEntryName(it) } + ": " +
            views(window.decorView).filterIsInstance<TextView>().filter { it.isShown }.joinToString("|") { it.text })
    }

    fun MainActivity.at(id: Int) = findNavController(R.id.nav_host_fragment).currentDestination?.id == id
    /**
     * Setting selectedItemId selects the tab as a tap on it would.
     */
    fun MainActivity.tab(id: Int) { findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id }

    /**
     * Pre-order depth-first walk of a view and all its descendants.
     */
    fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
    /**
     * Matches a substring, unlike shows. EditTexts are skipped so that a typed query does not
     * count as a result.
     */
    fun MainActivity.text(s: String) = views(window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it !is EditText && it.text.contains(s) }

    /** Taps the list row (or the view itself) showing [s]. */
    fun MainActivity.tap(s: String) {
        var v: View = AppHost.waitFor { text(s) }
        // Climbs from the text to the row under a RecyclerView, to the first ancestor with a click
        // listener, or to the top of the tree, whichever comes first.
        while (v.parent !is RecyclerView && v.parent is View && !v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }
}

/** F6, F8-F11: search, posts of a tag, explore, explore authors, video tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // lower rows get laid out too
class DiscoverTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * A post with one text block at order 0. [gallery], when given, is appended as more entries
     * inside the blocks array.
     */
    private fun post(token: String, title: String, tag: String, gallery: String = "") =
        Ui.call(token, "POST", "posts", """{"title":"$title","tags":["$tag"],"blocks":[{"type":"text","text":"$title","order":0}$gallery]}""")

    /** Opens search from the toolbar and runs [q] from its box. */
    private fun search(main: MainActivity, q: String) = with(Ui) {
        shadowOf(main).clickMenuItem(R.id.menu_search)
        main.until { main.at(R.id.fragment_suggestions) }
        // The first EditText inside the FloatingSearchView is its query box.
        val box = views(main.findViewById<FloatingSearchView>(R.id.floatingSearchView)).filterIsInstance<EditText>().first()
        box.setText(q)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchShowsPostsAuthorsAndTagsOfTheQuery(): Unit = with(Ui) {
        val n = uid()
        post(user("writer$n"), "Ride $n", "tag$n")
        val main = open()
        search(main, n)
        main.until { main.text("Ride $n") != null && main.text("writer$n") != null && main.text("tag$n") != null }
    }

    @Test
    fun tagShowsItsPosts(): Unit = with(Ui) {
        val n = uid()
        post(user("tagger$n"), "Tagged $n", "t$n")
        val main = open()
        search(main, "t$n")
        main.tap("t$n")
        // The tag screen's title is the tag with a leading '#'.
        main.until { main.at(R.id.tagPostsFragment) && main.text("Tagged $n") != null && main.title == "#t$n" }
    }

    @Test
    fun exploreShowsBlocksAndPostsAndSeeAllListsAuthors(): Unit = with(Ui) {
        val n = uid()
        val t = user("racer$n")
        // Gives the author the driver category before explore is opened.
        Ui.call(t, "PUT", "author/racer$n/general-info", """{"categories":[{"slug":"driver"}]}""")
        post(t, "Explored $n", "e$n")
        val main = open()
        main.tab(R.id.navigation_explore)
        main.until { main.at(R.id.navigation_explore) && main.text("racer$n") != null && main.text("Explored $n") != null }
        // the chosen content filter, tapped again, stays chosen and keeps its authors
        val filters = main.findViewById<ChipGroup>(R.id.cgContentFilters)
        // Clicks the chip that is already checked.
        filters.findViewById<View>(filters.checkedChipId).performClick()
        main.until { filters.checkedChipId != View.NO_ID && main.text("racer$n") != null }
        main.tap("Show all")
        main.until { main.at(R.id.exploreAuthorsFragment) && main.text("racer$n") != null }
    }

    @Test
    @Config(qualifiers = "h640dp") // ten posts outgrow the screen
    fun exploreKeepsItsFiltersAndPostsWhenScrolledBackToTheTop(): Unit = with(Ui) {
        val n = uid()
        val t = user("poster$n")
        repeat(10) { post(t, "Scrolled $n-$it", "s$n") }
        val main = open()
        main.tab(R.id.navigation_explore)
        main.until { main.at(R.id.navigation_explore) && main.text("Scrolled $n-9") != null && main.text("Female") != null }
        val list = main.page().requireView().findViewById<RecyclerView>(R.id.rvItems)
        // A large scroll down and back, far beyond ten rows, so the list returns to its top after
        // visiting its end.
        list.scrollBy(0, 100000)
        list.scrollBy(0, -100000)
        main.until { main.text("Scrolled $n-9") != null && main.text("Female") != null }
    }

    @Test
    fun videoTabShowsPostsWithVideo(): Unit = with(Ui) {
        val n = uid()
        val t = user("filmer$n")
        // Takes the first "id" number in the media response; the gallery block below refers to
        // that id.
        val id = Regex("\"id\":(\\d+)").find(Ui.call(t, "POST", "media/link/youtube", """{"link":"https://youtu.be/abcdef$n"}"""))!!.groupValues[1]
        post(t, "Clip $n", "v$n", """,{"type":"gallery","gallery":[$id],"order":1}""")
        post(t, "Words $n", "v$n")
        val main = open()
        main.tab(R.id.navigation_video)
        main.until { main.at(R.id.navigation_video) && main.text("Clip $n") != null }
        // The text-only post must be absent from the video tab.
        check(main.text("Words $n") == null)
    }
}
