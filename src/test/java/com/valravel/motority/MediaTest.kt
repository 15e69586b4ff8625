/*
 * Exercises the picture, gallery and audio flows under Robolectric. For picture tests, a screen
 * starts a pick; answerPick then hands the activity a generated PNG as the picker's result, and
 * answerCrop runs the crop activity that follows, returns its result to the app and decodes the
 * stored output. Both helpers take the next intent started for a result, so they must be called in
 * the order the app starts those screens. The gallery tests create posts with media on the backend
 * and open them from a profile grid or a feed row. The audio test gives the app's audio session a
 * Deck, a Player that only records calls, and reads back what the mini-player's buttons did to it.
 */
package com.valravel.motority

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.author.ui.GroupHeaderItem
import app.ui.adapter.pagination.PaginationItem
import com.xwray.groupie.GroupAdapter
import app.gallery.ImageFragment
import app.gallery.VideoFragment
import app.ui.base.toolbar.AvatarCropDialog
import app.ui.dialog.ProgressDialogFragment
import com.google.android.exoplayer2.Player
import com.valravel.motority.ProfileTest.Companion.click
import com.valravel.motority.ProfileTest.Companion.closeAll
import com.valravel.motority.ProfileTest.Companion.destination
import com.valravel.motority.ProfileTest.Companion.open
import com.valravel.motority.ProfileTest.Companion.openSheet
import com.valravel.motority.ProfileTest.Companion.startAs
import com.valravel.motority.ProfileTest.Companion.unique
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.activity.MyUCropActivity
import com.valravel.motority.ui.fragment.gallery.GalleryFragment
import com.valravel.motority.ui.fragment.author_verification.AuthorVerificationFragment
import com.valravel.motority.ui.fragment.profile.ProfileFragment
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

/** P2, P17, F12, S7: avatar and cover, verification request, gallery, audio mini-player. */
@RunWith(RobolectricTestRunner::class)
class MediaTest {
    /**
     * closeAll runs after every test, including one that failed.
     */
    @After
    fun tearDown() = closeAll()

    /** Answers the image picker the screen started with one 400x200 picture, its left half red and its right half blue. */
    private fun MainActivity.answerPick() {
        // Blue first fills the whole 400x200 picture; the clip to x 0..200 then limits the red
        // fill to the left half.
        val picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply { drawColor(Color.BLUE); clipRect(0, 0, 200, 200); drawColor(Color.RED) }
        // Written as a PNG at quality 100 into the cache directory under a unique name, so a file
        // from an earlier call is never reused.
        val file = File(cacheDir, unique("photo") + ".png").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The picker intent the app started is answered with RESULT_OK and a list holding the
        // single file URI under Matisse's selection key.
        shadowOf(this).receiveResult(AppHost.waitFor { shadowOf(this).nextStartedActivityForResult }.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, arrayListOf(Uri.fromFile(file))))
    }

    /** Opens the crop screen the app started, taps [controls] then done, and hands its answer back; returns the stored picture. */
    private fun MainActivity.answerCrop(vararg controls: Int): Bitmap {
        // The intent the app started for cropping is reused to build the crop activity, so the
        // crop screen gets the app's own options and output URI.
        val crop = AppHost.waitFor { shadowOf(this).nextStartedActivityForResult }.intent
        val screen = Robolectric.buildActivity(MyUCropActivity::class.java, crop).setup().get()
        // Before anything is tapped, the crop screen's controls must all be reachable.
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(screen.window.decorView))
        controls.forEach { SettingsTest.touch(screen.findViewById(it)) }
        SettingsTest.touch(screen.findViewById(R.id.tvCropDone))
        // The crop screen's result code and intent are sent back to the app against the original
        // request intent.
        shadowOf(this).receiveResult(crop, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The picture is read from the output path UCrop stored in the request; the !! calls throw
        // if none was set.
        return File(UCrop.getOutput(crop)!!.path!!).inputStream().use { BitmapFactory.decodeStream(it) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun coverAndAvatarAreChangedThenTheCoverRemoved() {
        val me = unique("cover")
        val main = startAs(me)
        AppHost.backend.setSurname("$me@example.com", "Rider")
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.openSheet().click(R.id.profileContainer)
        val profile = main.open<ProfileFragment>(R.id.user_profile_fragment)
        // The cover button is pressed only after the presenter has loaded the detailed author.
        AppHost.until { profile.presenter().detailedAuthor != null }
        profile.click(R.id.ibPickCover)
        main.answerPick()
        // Turned by 90° on the crop screen, the picture's red half is on top; the 2:1 cover is its middle.
        val cover = main.answerCrop(R.id.tvRotate90)
        // A 400x200 picture turned by 90° is 200x400, and a 2:1 cut of that width is the asserted
        // 200x100 bitmap.
        assertEquals(listOf(200, 100), listOf(cover.width, cover.height))
        // Pixels at y 25 and y 75 lie in the top and bottom halves; comparing the red channel with
        // the blue one classifies each pixel even if compression or scaling blends the colours.
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(cover.getPixel(100, 25), cover.getPixel(100, 75)).map { if (Color.red(it) > Color.blue(it)) Color.RED else Color.BLUE })
        // After the cover, an AvatarCropDialog appears among the profile's children; accepting it
        // starts a second crop, which is answered with no extra controls.
        AppHost.waitFor { profile.childFragmentManager.fragments.filterIsInstance<AvatarCropDialog>().firstOrNull()?.view }
            .findViewById<View>(R.id.btnAccept).performClick()
        main.answerCrop()
        // Both author images must be set on the backend, and no progress dialog may remain.
        AppHost.until { AppHost.backend.authorImages(me).none { it == null } && profile.childFragmentManager.fragments.none { it is ProgressDialogFragment } }
        // The remove action is invoked on the toolbar menu directly, after which authorImages must
        // hold null at index 1.
        profile.requireView().findViewById<Toolbar>(R.id.profileToolbar).menu.performIdentifierAction(R.id.menu_remove_cover, 0)
        AppHost.until { AppHost.backend.authorImages(me)[1] == null }
    }

    @Test
    fun verificationRequestSendsThePickedImage() {
        val me = unique("verify")
        val main = startAs(me)
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        SettingsTest.openSettings(main).click(R.id.tvRequestVerification)
        val screen = main.open<AuthorVerificationFragment>(R.id.authorVerificationFragment)
        screen.click(R.id.btnChooseFile)
        main.answerPick()
        // The send button is pressed only after it becomes enabled following the pick.
        AppHost.until { screen.requireView().findViewById<View>(R.id.btnSendRequest).isEnabled }
        screen.click(R.id.btnSendRequest)
        // verificationsOf must equal a single entry of 1, and the app must be back on settings.
        AppHost.until { AppHost.backend.verificationsOf(me) == listOf(1) && main.destination() == R.id.settingsFragment }
    }

    @Test
    fun authorMediaOpensInTheGalleryAndIsShared() {
        val main = startAs(unique("viewer"))
        val shooter = unique("shooter")
        AppHost.backend.addUser("$shooter@example.com", "password123", shooter)
        repeat(26) { AppHost.backend.addPost("$shooter@example.com", "Track day $it", "trackday", "m3") } // two pages of media
        // The author's profile is opened through the presenter's deep-link handler rather than by
        // a tap.
        main.presenter.onAuthorDeeplink(shooter)
        val profile = main.open<ProfileFragment>(R.id.user_profile_fragment)
        // The profile must belong to the shooter and its media adapter must hold two items before
        // the header's see-all is invoked.
        AppHost.until { profile.presenter().detailedAuthor?.author?.slug == shooter && profile.mediaAdapter.itemCount == 2 }
        (profile.mediaAdapter.getItem(0) as GroupHeaderItem).onSeeAllClicked.invoke()
        val rv = main.open<Fragment>(R.id.authorMediaFragment).requireView().findViewById<RecyclerView>(R.id.rvItems)
        val grid = rv.adapter as GroupAdapter<*>
        // the grid's end asks for the second page once, under a loader row that goes when it has loaded
        AppHost.until { grid.itemCount >= 25 }
        // Scrolling to the last item reaches the grid's end, which triggers the request for the
        // next page.
        rv.scrollToPosition(grid.itemCount - 1)
        // 26 posts give 26 items; the last one being a real item rather than a PaginationItem
        // means the loader row is gone.
        AppHost.until { grid.itemCount == 26 && grid.getItem(25) !is PaginationItem }
        // RecyclerView creates view holders only during layout, so a measure and a 1000x1000
        // layout are forced before item 0 is looked up.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val gallery = main.open<GalleryFragment>(R.id.galleryFragment)
        // The gallery is used once one of its ImageFragment children has a view.
        AppHost.until { gallery.childFragmentManager.fragments.any { it is ImageFragment && it.view != null } }
        gallery.requireView().findViewById<android.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_share, 0)
        // Sharing starts a chooser, and the intent wrapped in its EXTRA_INTENT must be
        // ACTION_SEND.
        AppHost.until { shadowOf(main).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action == Intent.ACTION_SEND }
    }

    @Test
    fun galleryVideoShowsItsControlsAgainOnATouch(): Unit = with(Ui) {
        val n = uid()
        val t = user("filmer$n")
        // The first numeric id in the upload response is taken as the video's media id; !! throws
        // if there is none.
        val id = Regex("\"id\":(\\d+)").find(call(t, "POST", "media/upload/video", "clip"))!!.groupValues[1]
        // The post has one gallery block that holds only that video.
        call(t, "POST", "posts", """{"title":"Film $n","blocks":[{"type":"gallery","gallery":[$id],"order":0}]}""")
        val main = open()
        main.until { main.text("Film $n") != null }
        var row = main.text("Film $n") as View
        // Walks up from the title's text view to the first ancestor that contains ivSingleImage; a
        // feed without that view ends in a failed cast at the root.
        while (row.findViewById<View>(R.id.ivSingleImage) == null) row = row.parent as View
        row.findViewById<View>(R.id.ivSingleImage).performClick()
        val gallery = main.open<GalleryFragment>(R.id.galleryFragment)
        val page = AppHost.waitFor { gallery.childFragmentManager.fragments.filterIsInstance<VideoFragment>().firstOrNull()?.view }
        val controls = page.findViewById<View>(R.id.controlContainer)
        // Playing fades the controls out; a touch on the video brings them back.
        SettingsTest.touch(page.findViewById(R.id.ibPlayPause))
        // Advances the main looper by five seconds so that delayed work, such as the controls
        // fading out, runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(View.GONE, controls.visibility)
        // Even with the controls gone, nothing left on the page may be unreachable.
        assertEquals(emptyList<Int>(), SettingsTest.unreachable(page))
        SettingsTest.touch(page.findViewById(R.id.videoContainer))
        assertEquals(View.VISIBLE, controls.visibility)
    }

    /** The device side of a session: a player that keeps what it is told and plays nothing. */
    private class Deck(var position: Long, private val length: Long) : Player {
        /**
         * Set by setPlayWhenReady; the test reads it as the play state the app last asked for.
         */
        var playing = false
        override fun setPlayWhenReady(playWhenReady: Boolean) { playing = playWhenReady }
        override fun getCurrentPosition() = position
        override fun getDuration() = length
        /**
         * Seeks land exactly as given, with no clamping, so any bound seen in the test comes from
         * the app.
         */
        override fun seekTo(positionMs: Long) { position = positionMs }
        override fun release() {}
        /**
         * Only the last listener added is kept, and the test calls it to report a stop from the
         * player side.
         */
        var listener: Player.EventListener? = null
        override fun addListener(listener: Player.EventListener) { this.listener = listener }
    }

    @Test
    fun audioMiniPlayerDrivesTheSessionsPlayer() {
        val main = startAs(unique("listener"))
        val deck = Deck(5000, 12000)
        // The session gets a Deck at 5000 ms of 12000 ms, with empty metadata.
        main.presenter.getAudioSession().play(deck, MediaMetadataCompat.Builder().build())
        val playPause = main.findViewById<View>(R.id.ibPlayPause)
        // The mini-player must be visible, its play button selected, and the deck told to play.
        AppHost.until { main.findViewById<View>(R.id.audioControlContainer).visibility == View.VISIBLE && playPause.isSelected && deck.playing }
        // Rewind stops at the start, fast-forward at the end.
        main.findViewById<View>(R.id.ibRewind).performClick()
        // Starting from 5000 ms, a rewind that ends at 0 means its step is at least 5000 ms.
        assertEquals(0L, deck.position)
        main.findViewById<View>(R.id.ibForward).performClick()
        // With the 10000 ms step shown below, the first forward goes from 0 to 10000 and the
        // second stops at the 12000 length instead of 20000.
        main.findViewById<View>(R.id.ibForward).performClick()
        assertEquals(12000L, deck.position)
        // Play/pause toggles both the deck's play state and the button's selected state.
        playPause.performClick()
        assertTrue(!deck.playing && !playPause.isSelected)
        playPause.performClick()
        assertTrue(deck.playing && playPause.isSelected)
        // Closing hides the mini-player, stops the deck, and deselects the button.
        main.findViewById<View>(R.id.ibClosePlayer).performClick()
        AppHost.until { main.findViewById<View>(R.id.audioControlContainer).visibility == View.GONE && !deck.playing && !playPause.isSelected }
        // A stream of unknown length (a negative duration): forward still moves on, and the
        // player's own stop reaches the mini-player.
        val stream = Deck(5000, -1)
        main.presenter.getAudioSession().play(stream, MediaMetadataCompat.Builder().build())
        AppHost.until { playPause.isSelected && stream.playing }
        main.findViewById<View>(R.id.ibForward).performClick()
        // 5000 plus one 10000 ms step gives 15000, because a negative duration leaves no end to
        // clamp to.
        assertEquals(15000L, stream.position)
        // The listener is called as the player itself would call it, and the button must follow.
        stream.listener!!.onIsPlayingChanged(false)
        AppHost.until { !playPause.isSelected }
    }
}
