package com.valravel.motority

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.valravel.motority.ui.activity.MainActivity
import app.makepost.InsertYoutubeDialogFragment
import app.makepost.PostPreviewDialogFragment
import com.valravel.motority.ui.fragment.quabetix.DraftsBottomSheetDialog
import com.valravel.motority.ui.fragment.quabetix.MakePostAdditionalFragment
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment
import com.valravel.motority.ui.fragment.quabetix.MakePostRequiredFragment
import com.valravel.motority.ui.fragment.quabetix.SelectPostTypeDialogFragment
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/** M1/M2 and the upload: the add-post menu, the type sheet, the editor; a post published with its text and a picked image. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class PostingTest {
    @After
    fun tearDown() = stopKoin()

    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Signed in past onboarding (which would otherwise open over the editor), on the feed. */
    private fun openEditor(): MainActivity = Ui.open().apply { reopenEditor() }

    /** Opens the editor and types a text of [prefix] and a unique number in its text field (which keeps the focus). */
    private fun startPost(prefix: String): Pair<MainActivity, String> {
        val main = openEditor()
        val text = prefix + System.nanoTime()
        main.fields(1).single().run { setText(text); requestFocus() }
        return main to text
    }

    private fun MainActivity.reopenEditor() {
        shadowOf(this).clickMenuItem(R.id.menu_add_post)
        val sheet = AppHost.waitFor { supportFragmentManager.fragments.filterIsInstance<SelectPostTypeDialogFragment>().firstOrNull()?.view }
        sheet.findViewById<View>(R.id.regularPostContainer).performClick()
        AppHost.until { destination() == R.id.make_post }
    }

    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /** The editor's first page's text fields, once there are [count] of them. */
    private fun MainActivity.fields(count: Int): List<EditText> {
        val page = AppHost.waitFor { editor().childFragmentManager.fragments.filterIsInstance<MakePostRequiredFragment>().firstOrNull()?.view }
        val rv = page.findViewById<RecyclerView>(R.id.rvItems)
        try {
            return AppHost.waitFor { (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<EditText>(R.id.etBody) }.takeIf { it.size >= count } }
        } catch (e: IllegalStateException) {
            throw AssertionError("fields: items ${rv.adapter?.itemCount} children ${rv.childCount} size ${rv.width}x${rv.height}", e)
        }
    }

    private fun MainActivity.editor() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<MakePostFragment>().single()

    /** Goes on to the second page, posting as the user shown by default (no post-as pick). */
    private fun MainActivity.nextPage() {
        val next = findViewById<View>(R.id.btnNextPage)
        AppHost.until { next.isEnabled }
        next.performClick()
    }

    /** Publishes from the second page; then waits for the stored post holding [text]. */
    private fun MainActivity.publish(text: String): String {
        val next = findViewById<View>(R.id.btnNextPage)
        AppHost.until { next.isEnabled }
        next.performClick()
        AppHost.until { AppHost.backend.postBlocks(text) != null && destination() != R.id.make_post }
        return AppHost.backend.postBlocks(text)!!
    }

    @Test
    fun titleAndTextArePublished() {
        val main = openEditor()
        main.findViewById<View>(R.id.btnAddTitle).performClick()
        val fields = main.fields(3)
        val title = "Road trip " + System.nanoTime()
        fields.first().setText(title)
        fields.last().setText("Two days along the coast")
        main.nextPage()
        assertTrue(main.publish(title).contains("Two days along the coast"))
    }

    @Test
    fun pickedImageIsUploadedWithThePost() {
        val (main, text) = startPost("Coast photo ")
        val file = File(main.cacheDir, "coast.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.btnInsertImage).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, arrayListOf(Uri.fromFile(file))))
        main.nextPage()
        // The video splits the text at the cursor.
        assertTrue(main.publish(text.substring(4).trim()).contains("\"gallery\":["))
    }

    /** Leaves the editor holding [text], saving it as a draft, and opens the drafts sheet of a new editor once it lists the drafts (not its loading row). */
    private fun MainActivity.saveDraftAndOpenDrafts(text: String): View {
        AppHost.until { findViewById<View>(R.id.btnNextPage).isEnabled }
        onBackPressedDispatcher.onBackPressed()
        (AppHost.waitFor { ShadowDialog.getLatestDialog() } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.until { AppHost.backend.postBlocks(text) != null && destination() != R.id.make_post }
        reopenEditor()
        SettingsTest.touch(findViewById(R.id.containerDrafts))
        return AppHost.waitFor { editor().childFragmentManager.fragments.filterIsInstance<DraftsBottomSheetDialog>().firstOrNull()?.view?.takeIf { it.findViewById<RecyclerView>(R.id.rvDrafts).getChildAt(0)?.findViewById<View>(R.id.containerDraft) != null } }
    }

    @Test
    fun leavingAWrittenPostSavesItAsDraft() {
        val (main, text) = startPost("Draft note ")
        // a save that the server refuses shows the error and keeps the editor, and its text, open
        AppHost.until { main.findViewById<View>(R.id.btnNextPage).isEnabled }
        AppHost.backend.maintenance = true
        main.onBackPressedDispatcher.onBackPressed()
        (AppHost.waitFor { ShadowDialog.getLatestDialog() } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.until { main.shown(R.id.errorContainer) || main.destination() != R.id.make_post }
        AppHost.backend.maintenance = false
        assertEquals(R.id.make_post, main.destination())
        assertEquals(text, main.fields(1).first().text.toString())
        // the drafts sheet of a new editor lists it, newest first, and brings it back
        val sheet = main.saveDraftAndOpenDrafts(text)
        assertTrue(AppHost.backend.postBlocks(text)!!.startsWith("draft "))
        SettingsTest.touch(sheet.findViewById<RecyclerView>(R.id.rvDrafts).getChildAt(0).findViewById(R.id.containerDraft))
        AppHost.until { main.fields(1).first().text.toString() == text }
    }

    @Test
    fun tagsOfTwoOrMoreCharactersArePublished() {
        val (main, text) = startPost("Tagged ")
        main.nextPage()
        val tag = main.findViewById<EditText>(R.id.etTag)
        tag.setText("x")
        tag.onEditorAction(EditorInfo.IME_ACTION_DONE)
        tag.setText("coastroad")
        tag.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val post = main.publish(text)
        val tags = post.substringAfter("[").substringBefore("]").split(", ")
        assertTrue("coastroad" in tags && "x" !in tags)
    }

    @Test
    fun previewShowsThePostUnderItsAuthor() {
        val (main, text) = startPost("Preview ")
        main.nextPage()
        val additional = main.editor().childFragmentManager.fragments.filterIsInstance<MakePostAdditionalFragment>().single()
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(additional.requireView()))
        main.findViewById<View>(R.id.tvPreview).performClick()
        val preview = AppHost.waitFor { additional.childFragmentManager.fragments.filterIsInstance<PostPreviewDialogFragment>().firstOrNull()?.view?.takeIf { text in it.texts() } }
        assertTrue(preview.findViewById<TextView>(R.id.tvAuthorName).text.isNotBlank())
    }

    @Test
    fun firstLinkInTheTextGetsItsPreview() {
        val main = openEditor()
        val url = "https://example.com/coast-" + System.nanoTime()
        main.fields(1).single().setText("See $url today")
        // The row shows the page's title (the stand-in titles a page by its host) and its description.
        AppHost.until { main.editor().requireView().texts().filter { !it.startsWith("See") }.containsAll(listOf(url, "example.com")) }
    }

    @Test
    fun insertedYoutubeVideoIsPublished() {
        val (main, text) = startPost("Clip ")
        // Under the title rows the text is the third row but still the builder's first block.
        main.findViewById<View>(R.id.btnAddTitle).performClick()
        main.fields(3)[2].run { requestFocus(); setSelection(4) }
        // The copied link is offered, and pasted with a touch.
        main.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("link", "https://youtu.be/dQw4w9WgXcQ"))
        main.findViewById<View>(R.id.btnInsertYoutube).performClick()
        val sheet = AppHost.waitFor { main.editor().childFragmentManager.fragments.filterIsInstance<InsertYoutubeDialogFragment>().firstOrNull()?.view?.takeIf { it.findViewById<View>(R.id.containerClipboard).isShown } }
        SettingsTest.touch(sheet.findViewById(R.id.containerClipboard))
        val accept = sheet.findViewById<View>(R.id.ibAccept)
        AppHost.until { accept.isEnabled }
        accept.performClick()
        main.nextPage()
        // The video splits the text at the cursor.
        assertTrue(main.publish(text.substring(4).trim()).contains("\"gallery\":["))
    }

    @Test
    fun draftDeletedFromTheSheetIsGone() {
        val (main, text) = startPost("Dropped draft ")
        val sheet = main.saveDraftAndOpenDrafts(text)
        val count = sheet.findViewById<TextView>(R.id.tvDraftsCount)
        val left = count.text.toString().toInt() - 1
        sheet.findViewById<RecyclerView>(R.id.rvDrafts).getChildAt(0).findViewById<View>(R.id.ibDelete).performClick()
        AppHost.until { AppHost.backend.postBlocks(text) == null && count.text.toString() == "$left" }
    }

    @Test
    fun editorTakesAtMostFiveDistinctTags() {
        AppHost.backend.addPost(Backend.TEST_EMAIL, "Seed", *arrayOf("seawall"))
        val (main, text) = startPost("Five tags ")
        main.nextPage()
        val page = main.editor().childFragmentManager.fragments.filterIsInstance<MakePostAdditionalFragment>().single()
        val tag = main.findViewById<EditText>(R.id.etTag)
        // The pattern drops "-" and "!"; the search lists the stored tag under the typed one.
        tag.setText("sea-")
        waitFor { page.adapter.itemCount.takeIf { it == 2 } }
        SettingsTest.clickRow(page, R.id.rvItems, 1)
        // A repeat is refused, the length stops at 30, and with five tags the field goes.
        for (t in listOf("coast-road!", "coastroad", "t3", "t4", "y".repeat(31))) { tag.setText(t); tag.onEditorAction(EditorInfo.IME_ACTION_DONE) }
        val chips = page.requireView().findViewById<ViewGroup>(R.id.cgTags)
        AppHost.until { chips.childCount == 5 }
        assertTrue(tag.visibility != View.VISIBLE)
        // Dropping a chip brings the field back.
        (chips.getChildAt(3) as Chip).performCloseIconClick()
        assertTrue(tag.visibility == View.VISIBLE)
        assertEquals("[seawall, coastroad, t3, ${"y".repeat(30)}]", main.publish(text).substringBefore("]") + "]")
    }
}
