/*
 * Lets the user attach images and send an author verification request for the author passed in the
 * navigation arguments. Tapping "choose file" first asks for storage read permission. Only when it
 * is granted does openImagePicker configure Matisse and start pickImagesLauncher. Picked URIs are
 * merged into the presenter's imageUris list, which this fragment edits directly, and updateImages
 * then redraws the media strip and enables or disables sending. Sending shows the progress dialog
 * and calls presenter.submit, and the outcome arrives through the ImagePickerView callbacks below.
 */
package com.valravel.motority.ui.fragment.author_verification

import android.Manifest
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravel.domain.repository.poster.PosterType
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.author_verification.AuthorVerificationPresenter
import app.imagepicker.view.ImagePickerView
import app.author.verification.AuthorVerificationFragmentArgs
import app.author.verification.VerificationRequestSentDialog
import app.post.gallery.MediaItem
import app.ui.dialog.ProgressDialogFragment
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import app.navigation.GlideImageLoader
import app.navigation.MegabyteRange
import app.media.MatisseContract
import app.glide.ext.loadCircleImage
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.util.EnumSet

class AuthorVerificationFragment : BaseFragment(), ImagePickerView {

    /**
     * Must be assigned before the click handlers or the picker callback run, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AuthorVerificationPresenter

    val args: AuthorVerificationFragmentArgs by navArgs()

    private val mediaAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Lazy, so getString runs only when the dialog is first needed, once the fragment is attached;
     * showLoading and hideLoading share this one instance.
     */
    private val progressDialog: ProgressDialogFragment by lazy {
        ProgressDialogFragment.newInstance(getString(R.string.progress_dialog_sending))
    }

    /**
     * Registered as a field initializer so registration happens before the fragment starts, as the
     * Activity Result API requires; if permission is denied nothing happens.
     */
    @JvmField val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            openImagePicker(this)
        }
    }

    /**
     * A null result is ignored. Only URIs not already held are appended, e.g. held [a, b] plus
     * picked [b, c] gives [a, b, c], so picking again adds to the selection instead of replacing
     * it.
     */
    private val pickImagesLauncher = registerForActivityResult(MatisseContract()) {
        if (it != null) {
            val uriToAdd = it.filter { uri -> !presenter.imageUris.contains(uri) }
            presenter.imageUris.addAll(uriToAdd)
            presenter.view.updateImages(presenter.imageUris)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_author_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached images scroll horizontally in one row.
        requireView().findViewById<RecyclerView>(R.id.rvMedia).apply {
            layoutManager = LinearLayoutManager(
                this@AuthorVerificationFragment.context,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = mediaAdapter
        }
        requireView().findViewById<Button>(R.id.btnChooseFile).setOnClickListener {
            // This only asks for the permission; the picker opens from the permission launcher's
            // callback.
            requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        requireView().findViewById<Button>(R.id.btnSendRequest).setOnClickListener {
            // Loading is shown before submitting, so the dialog is already up when a result
            // callback hides it.
            presenter.view.showLoading()
            presenter.submit(args.author.slug)
        }

        requireView().findViewById<ImageView>(R.id.ivAvatar)
            .loadCircleImage(args.author.picture?.defaultThumbnail)

        requireView().findViewById<TextView>(R.id.tvName).text = args.author.canonicalName
        // USER authors get the account wording; every other poster type gets the channel wording.
        // The same word is inserted into both texts below.
        val hostName = getString(
            if (args.author.type == PosterType.USER) R.string.verification_attach_info_account
            else R.string.verification_attach_info_channel
        )
        requireView().findViewById<TextView>(R.id.tvAttachInfo).text = getString(
            R.string.verification_attach_info, hostName
        )
        requireView().findViewById<TextView>(R.id.tvSubmitting).text = getString(
            R.string.verification_submitting, hostName
        )
    }

    /**
     * Passed to each MediaItem as its remove callback. The URI is removed by equality, and the
     * strip and send button are then rebuilt.
     */
    fun removeImageClicked(uri: Uri) {
        presenter.imageUris.remove(uri)
        presenter.view.updateImages(presenter.imageUris)
    }

    override fun showLoading() {
        progressDialog.show(childFragmentManager, AuthorVerificationFragment::class.java.simpleName)
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    /**
     * The message is not displayed; this only closes the progress dialog.
     */
    override fun showError(message: String) {
        hideLoading()
    }

    override fun showNetworkError() {
        // The toast is what actually shows the network message to the user.
        showError(R.string.error_network_message)
        Toast.makeText(context, R.string.error_network_message, Toast.LENGTH_SHORT).show()
    }

    override fun showUnknownError() {
        showError(R.string.error_unknown_message)
        Toast.makeText(context, R.string.error_unknown_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * All cells are rebuilt from the full list each time. Sending is allowed only with at least
     * one image, so an empty list disables the button.
     */
    override fun updateImages(images: List<Uri>) {
        val cells = images.mapTo(mutableListOf()) { uri ->
            MediaItem(
                uri,
                ::removeImageClicked
            )
        }
        mediaAdapter.update(cells)

        val btnSend = requireView().findViewById<Button>(R.id.btnSendRequest)
        btnSend.isEnabled = images.isNotEmpty()
    }

    override fun showVerificationSent() {
        // The dialog goes on parentFragmentManager, not on this fragment's child manager, because
        // this screen is being left.
        findNavController().navigateUp()
        VerificationRequestSentDialog()
            .show(parentFragmentManager, null)
    }

    companion object {

        @JvmStatic
        fun openImagePicker(fragment: AuthorVerificationFragment) {
            Matisse.from(fragment)
                .choose(
                    EnumSet.of(
                        MimeType.JPEG,
                        MimeType.PNG,
                        MimeType.GIF,
                        MimeType.BMP,
                        MimeType.WEBP
                    ),
                    false
                )
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(10)
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "com.valravel.motority.fileprovider"))
                .addFilter(MegabyteRange(0L, 500L))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.7f)
                .imageEngine(GlideImageLoader())
            // The selection above is stored by Matisse; the contract starts the picker with it
            fragment.pickImagesLauncher.launch()
        }
    }
}
