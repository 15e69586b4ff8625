package app.makepost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.content.blocks.TextBlock
import app.drafts.presentation.PostCreationView
import app.ui.base.BaseViewFragment
import com.valravel.domain.model.author.Author
import com.valravel.motority.presentation.presenters.quabetix.PostPreviewPresenter
import com.valravel.motority.presentation.utils.makepost.PostBuilder

/**
 * Bottom sheet showing the post being composed as it would read: author, title, announce, text
 * blocks and tags.
 */
class PostPreviewDialogFragment : BaseViewFragment(), PostCreationView {

    lateinit var presenter: PostPreviewPresenter

    private var content: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        content = layout
        return ScrollView(inflater.context).apply { addView(layout) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadPreviewData()
    }

    override fun clearViewReferences() {
        content = null
    }

    override fun showPost(action: PostBuilder.Snapshot, author: Author?) {
        val layout = content ?: return
        layout.removeAllViews()
        val lines = listOfNotNull(author?.canonicalName, action.title, action.announce) +
            action.blocks.filterIsInstance<TextBlock>().mapNotNull { it.text } +
            listOfNotNull(action.tags.joinToString(" ") { "#$it" }.takeIf { it.isNotEmpty() })
        lines.forEach { line -> layout.addView(TextView(layout.context).apply { text = line }) }
    }

    override fun navigateUp() {
        dismiss()
    }

    override fun showUnknownError() {
    }

    override fun showError(error: String) {
    }

    override fun showNotFoundError() {
    }

    override fun navigateToLogin() {
    }

    override fun showNetworkError() {
    }
}
