/*
 * Shows a swipeable pager of media with a toolbar that fades out, and lets images be saved to the
 * media store or shared. onCreate decodes the media list from the navigation arguments into the
 * presenter; onViewCreated then sets up the toolbar and the pager listener and asks the
 * presenter's view to build the adapter at the start index. Each page change keeps the presenter's
 * current index, the "n of total" title and the image-only menu in step. Pages ask for the toolbar
 * to show or hide through the adapter callback. cancelToolbarAnimation and the fade listener share
 * a flag, so a cancelled fade leaves the toolbar visible.
 */
package com.valravel.motority.ui.fragment.gallery

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Toast
import android.widget.Toolbar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.forEach
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.gallery.GalleryFragmentArgs
import app.gallery.GalleryMenuItemClickListener
import app.gallery.GalleryYoutubeFragment
import app.gallery.ImageFragment
import app.gallery.NavigateUpClickListener
import app.gallery.pager.GalleryPagerAdapter
import app.media.view.MediaView
import r.a.a.e.b.media.FansImagePresenter
import r.a.a.e.b.media.MediaListType
import app.ui.ids.ViewIds
import com.valravel.motority.ui.utils.drawableToBytes
import com.valravel.motority.ui.utils.hideView
import com.valravel.motority.ui.utils.showView
import com.google.gson.Gson
import com.valravel.domain.model.media.Media
import com.valravel.motority.R
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import java.io.File
import java.util.concurrent.TimeUnit

class GalleryFragment : BaseFragment(), MediaView {

    override fun getScreenName(): String = title

    private val navArgs by navArgs<GalleryFragmentArgs>()
    private val title = "Gallery"

    /**
     * Built only by showMediaGallery, so anything touching it (title, page listener, refresh) must
     * run after that call.
     */
    lateinit var adapter: GalleryPagerAdapter
    lateinit var presenter: FansImagePresenter

    /**
     * Set only by cancelToolbarAnimation while a fade is running, and read and reset by the fade's
     * end callback.
     */
    private var animationInterrupted = false
    /**
     * Fades from fully visible to transparent over 2 s after a 2 s delay, so the toolbar stays for
     * about 4 s in total.
     */
    private val toolbarFadeAnimation = AlphaAnimation(1f, 0f).apply {
        duration = TimeUnit.SECONDS.toMillis(2)
        startOffset = TimeUnit.SECONDS.toMillis(2)
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // clearAnimation on a running fade also ends up here, so the flag tells a real finish
            // (hide the toolbar) from a cancel (leave it shown).
            override fun onAnimationEnd(animation: Animation?) {
                if (!animationInterrupted)
                    hideView(requireView().findViewById(ViewIds.toolbar))
                animationInterrupted = false
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // The previous page's YouTube toggle is flipped before mediaIndex is overwritten, because
        // mediaIndex still holds the old page at this point.
        override fun onPageSelected(position: Int) {
            (adapter.getFragment(presenter.mediaIndex) as? GalleryYoutubeFragment)?.visibilityToggle?.toggle()
            presenter.mediaIndex = requireView().findViewById<ViewPager>(ViewIds.vpMedia).currentItem
            updateTitle(position)
            // The menu is shown only when the new page is an ImageFragment, so the image actions
            // are hidden for other pages.
            setMenuItemsVisible(
                adapter.getFragment(
                    requireView().findViewById<ViewPager>(ViewIds.vpMedia).currentItem
                ) is ImageFragment
            )
            showView(requireView().findViewById(ViewIds.toolbar))
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Registered while the fragment is being constructed, as the result API requires before the
     * fragment is started. If permission is granted the current image is reloaded; if it is denied
     * only the loading overlay is hidden.
     */
    @JvmField val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                refreshCurrentPage()
            } else {
                hideLoading()
            }
        }

    /**
     * Does nothing unless the visible page is an ImageFragment.
     */
    fun refreshCurrentPage() {
        (adapter.getFragment(
            requireView().findViewById<ViewPager>(ViewIds.vpMedia).currentItem
        ) as? ImageFragment)?.loadImage(presenter.mediaImageTarget)
    }

    /**
     * The position must be a valid index into mediaFiles. The callback passes the page's flag on
     * as hideToolbar's argument, so true starts the delayed fade and false hides at once.
     */
    override fun showMediaGallery(mediaFiles: List<Media>, position: Int) {
        adapter = GalleryPagerAdapter(childFragmentManager, mediaFiles) { action, enter ->
            if (action == AnimationActions.SHOW) {
                (presenter.view as MediaView).showToolbar()
            } else {
                (presenter.view as MediaView).hideToolbar(enter)
            }
        }

        requireView().findViewById<ViewPager>(ViewIds.vpMedia).adapter = adapter
        requireView().findViewById<ViewPager>(ViewIds.vpMedia).currentItem = position
        setMenuItemsVisible(!mediaFiles[position].type.isVideo)
        updateTitle(position)
    }

    /**
     * The authority string must match a FileProvider declared for this app, or getUriForFile
     * throws. The read grant lets the chosen app open the file.
     */
    override fun shareImage(image: File) {
        context?.let {
            val fileUri = FileProvider.getUriForFile(
                it,
                "com.valravel.motority.fileprovider",
                image
            )
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(fileUri, it.contentResolver.getType(fileUri))
                putExtra(Intent.EXTRA_STREAM, fileUri)

            }
            startActivity(Intent.createChooser(sendIntent, getString(R.string.title_share)))
        }
    }

    /**
     * Inserts a media store row first to obtain a Uri, then streams the drawable's bytes into it.
     */
    override fun saveImage(
        source: Drawable,
        title: String,
        description: String,
        mimeType: String
    ) {
        context?.let { context ->
            val contentResolver = context.contentResolver

            var uri: Uri? = null
            try {
                val toUpdate = ContentValues()
                //Add data
                if (contentResolver != null) {
                    toUpdate.put(MediaStore.Images.ImageColumns.TITLE, title)
                    toUpdate.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title)
                    toUpdate.put(MediaStore.Images.ImageColumns.DESCRIPTION, description)
                    toUpdate.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType)
                    toUpdate.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis())
                    // DATE_TAKEN is written only on Android Q and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        toUpdate.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
                    }

                    // insert image to get the Uri
                    uri = contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, toUpdate
                    )

                    contentResolver.openOutputStream(uri!!).use { outputStream ->
                        val bytes = source.drawableToBytes()
                        outputStream!!.write(bytes!!, 0, bytes.size)
                    }
                }
            } catch (e: Exception) {
                // On any failure the half-written row is removed, and the Uri is cleared so the
                // success toast is skipped.
                if (uri != null) contentResolver.delete(uri, null, null)
                uri = null
            }
            if (uri != null) {
                Toast.makeText(context, R.string.gallery_toast_file_saved, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.cloneInContext(ContextThemeWrapper(activity, R.style.GalleryFragmentTheme))
            .inflate(R.layout.fragment_gallery, container, false)

    /**
     * Both startIndex and mediaIndex start at the argument's position; only mediaIndex moves when
     * the user swipes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = navArgs
        presenter.mediaFiles = Gson().fromJson(args.mediaFilesJson, MediaListType().type)
        presenter.startIndex = args.showPosition
        presenter.mediaIndex = args.showPosition
        presenter.cacheDir = requireContext().cacheDir.absolutePath
        // Lets the gallery rotate with the sensor; onDestroy puts the activity back to portrait.
        activity?.requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDestroy() {
        super.onDestroy()
        activity as? MainActivity
        activity?.requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops any pending fade and forces the toolbar visible, so it is not left hidden when the
     * screen comes back.
     */
    override fun onPause() {
        super.onPause()
        cancelToolbarAnimation()
        showView(requireView().findViewById(ViewIds.toolbar))
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps the listener from being added twice, since onViewCreated also adds
        // it.
        requireView().findViewById<ViewPager>(ViewIds.vpMedia).removeOnPageChangeListener(
            pageChangeListener
        )
        requireView().findViewById<ViewPager>(ViewIds.vpMedia).addOnPageChangeListener(
            pageChangeListener
        )
    }

    /**
     * Mirrors onResume, so swipes are not tracked while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        requireView().findViewById<ViewPager>(ViewIds.vpMedia).removeOnPageChangeListener(
            pageChangeListener
        )
    }

    override fun hideLoading() {
        hideView(requireView().findViewById(ViewIds.loadingContainer))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.inflateMenu(R.menu.menu_gallery)
        toolbar.setNavigationOnClickListener(NavigateUpClickListener(this))
        toolbar.setOnMenuItemClickListener(GalleryMenuItemClickListener(this))

        requireView().findViewById<ViewPager>(ViewIds.vpMedia).addOnPageChangeListener(
            pageChangeListener
        )

        (presenter.view as MediaView).showMediaGallery(presenter.mediaFiles, presenter.startIndex)
    }

    /**
     * With true, the toolbar fades out after the delay; with false, it is hidden at once. Any
     * running fade is cancelled first in both cases.
     */
    override fun hideToolbar(hidden: Boolean) {
        cancelToolbarAnimation()
        if (hidden) {
            requireView().findViewById<Toolbar>(ViewIds.toolbar)
                .startAnimation(toolbarFadeAnimation)
        } else {
            hideView(requireView().findViewById(ViewIds.toolbar))
        }
    }

    override fun showToolbar() {
        cancelToolbarAnimation()
        showView(requireView().findViewById(ViewIds.toolbar))
    }

    /**
     * hasStarted and !hasEnded together mean a fade is running, so its end callback must not hide
     * the toolbar.
     */
    private fun cancelToolbarAnimation() {
        if (toolbarFadeAnimation.hasStarted() && !toolbarFadeAnimation.hasEnded()) {
            animationInterrupted = true
        }
        requireView().findViewById<Toolbar>(ViewIds.toolbar).clearAnimation()
    }

    private fun setMenuItemsVisible(visible: Boolean) {
        requireView().findViewById<Toolbar>(ViewIds.toolbar).menu.forEach {
            it.isVisible = visible
        }
    }

    /**
     * Shows a one-based position, e.g. position 0 with 5 pages gives arguments 1 and 5 to the
     * title template.
     */
    private fun updateTitle(position: Int) {
        requireView().findViewById<Toolbar>(ViewIds.toolbar).title =
            getString(R.string.gallery_toolbar_title_template, position + 1, adapter.count)
    }
}
