/*
 * A custom header view for a post that inflates its own layout and fills it with the author's
 * avatar, name, promoted and verified marks, a follow button and an overflow menu. Taps on follow,
 * avatar and author name are wired once in init and forward to listener fields, so handlers can be
 * set before or after bind. Child views are found by id once and kept in a map. The follow
 * container is visible whenever the follow button or the promoted label is visible, so
 * updateFollowContainer runs after each change to either.
 */
package com.valravel.motority.ui.views.posts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.util.ViewUtils
import app.glide.ext.loadCircleImage

import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.SubscriptionStatus
import com.valravel.domain.model.posts.Post
import com.valravel.motority.R

class PostHeaderView(
        context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Assigning a handler after setAuthorInfo has allowed following reveals the button; assigning
     * null leaves its visibility unchanged, because only the non-null branch touches it.
     */
    var onFollowClicked: (() -> Unit)? = null
        set(value) {
            field = value

            if (value != null && followShown) {
                ViewUtils.showView(getCachedView(R.id.tvFollow) as TextView)
            }

            updateFollowContainer()
        }

    // Обработчик нажатия на меню поста.
    private var menuClickListener: ((Post, MenuItem) -> Unit)? = null

    /**
     * Shared by the avatar image and the author name container, both wired in init.
     */
    private var avatarClickListener: (() -> Unit)? = null

    /**
     * Remembers whether the current author may be followed, so the onFollowClicked setter can show
     * the button later without the author.
     */
    private var followShown = false

    /**
     * Created on first lookup and maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun setMenuClickListener(onMenuItemSelected: (Post, MenuItem) -> Unit) {
        menuClickListener = onMenuItemSelected
    }

    fun setOnAvatarClicked(onAvatarClicked: () -> Unit) {
        avatarClickListener = onAvatarClicked
    }

    // Заполняет view данными поста.
    fun bind(post: Post, style: PostHeaderStyle = PostHeaderStyle.FOLLOW) {
        setMenu(post)
        setAuthorInfo(author = post.author)
    }

    private fun setMenu(post: Post) {
        ViewUtils.showView(getCachedView(R.id.ibMenu) as ImageButton)

        (getCachedView(R.id.ibMenu) as ImageButton).setOnClickListener {
            // For example, canUpdate true and canRemove false picks the editable menu, and the
            // delete item is then removed below.
            val menuResId = if (post.canUpdate || post.canRemove) {
                R.menu.menu_post_editable
            } else {
                R.menu.menu_post
            }

            val popupMenu = PopupMenu(
                    context,
                    (getCachedView(R.id.ibMenu) as ImageButton)
            )

            popupMenu.inflate(menuResId)

            if (!post.canUpdate) {
                popupMenu.menu.removeItem(R.id.menu_edit)
            }

            if (!post.canRemove) {
                popupMenu.menu.removeItem(R.id.menu_delete)
            }

            // The listener is read on each tap, so one set after bind still applies; if none is
            // set, the popup shows with no item handler. Returning true marks the item click as
            // handled.
            menuClickListener?.let { listener ->
                popupMenu.setOnMenuItemClickListener {
                    listener.invoke(post, it)

                    true
                }
            }

            popupMenu.show()
        }
    }

    // Заполняет шапку поста данными об авторе.
    fun setAuthorInfo(author: Author) {
        (getCachedView(R.id.ivAuthorAvatar) as ImageView)
            .loadCircleImage(author.picture?.defaultThumbnail)

        (getCachedView(R.id.tvAuthorName) as TextView).text = author.canonicalName

        if (author.promoted) {
            ViewUtils.showView(getCachedView(R.id.tvPromoted) as TextView)
        } else {
            ViewUtils.hideView(getCachedView(R.id.tvPromoted) as TextView)
        }

        if (author.verified) {
            ViewUtils.showView(getCachedView(R.id.ivOfficial) as ImageView)
        } else {
            ViewUtils.hideView(getCachedView(R.id.ivOfficial) as ImageView)
        }

        // Подписка возможна только для первой роли и не для третьего и четвёртого статусов подписки.
        if (author.role.ordinal != 0 ||
            author.subscription.ordinal == 2 ||
            author.subscription.ordinal == 3
        ) {
            // Cleared so that a later onFollowClicked assignment does not reveal the button for
            // this author.
            followShown = false
            ViewUtils.hideView(getCachedView(R.id.tvFollow) as TextView)
        } else {
            followShown = true
            // Styled even when no handler is set yet, so the button has the right text if the
            // setter shows it later.
            setFollowButtonStyle(status = author.subscription)

            // Кнопка показывается, только если задан обработчик подписки.
            if (onFollowClicked != null) {
                ViewUtils.showView(getCachedView(R.id.tvFollow) as TextView)
            }
        }

        // Runs after both the promoted and follow visibilities are settled.
        updateFollowContainer()
    }

    private fun setFollowButtonStyle(status: SubscriptionStatus) {
        val followTextView = getCachedView(R.id.tvFollow) as TextView

        // SUBSCRIBED gets secondary color and the default typeface; any other status gets accent
        // color and a medium-weight font.
        if (status == SubscriptionStatus.SUBSCRIBED) {
            followTextView.text = followTextView.context.getString(R.string.btn_followed)
            followTextView.setTextColor(
                    ContextCompat.getColor(followTextView.context, R.color.colorTextSecondary)
            )
            followTextView.typeface = Typeface.DEFAULT
        } else {
            followTextView.text = followTextView.context.getString(R.string.btn_follow)
            followTextView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            followTextView.setTextColor(
                    ContextCompat.getColor(followTextView.context, R.color.colorTextAccent)
            )
        }
    }

    private fun getCachedView(idRes: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache?.get(idRes)

        // The first request for an id calls findViewById and stores the result; later requests
        // read the map.
        if (view == null) {
            view = findViewById(idRes)
            viewCache?.set(idRes, view)
        }

        return view
    }

    fun updateFollowContainer() {
        // For example, an author who cannot be followed but is promoted still keeps the container
        // visible.
        if ((getCachedView(R.id.tvFollow) as TextView).visibility == View.VISIBLE ||
            (getCachedView(R.id.tvPromoted) as TextView).visibility == View.VISIBLE
        ) {
            ViewUtils.showView(getCachedView(R.id.containerFollow) as ConstraintLayout)
        } else {
            ViewUtils.hideView(getCachedView(R.id.containerFollow) as ConstraintLayout)
        }
    }

    init {
        // Must come before any lookup, since getCachedView searches the inflated children.
        View.inflate(context, R.layout.layout_post_header, this)

        // Применяем стили.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PostHeaderView, 0, 0
        )

        // The first styleable attribute is used as an index into the enum values; when absent it
        // defaults to 0, which is FOLLOW.
        val headerStyle = PostHeaderStyle.values()[
                typedArray.getInt(0, 0)
        ]

        typedArray.recycle()

        // Обработчик нажатия на кнопку "Подписаться".
        (getCachedView(R.id.tvFollow) as TextView).setOnClickListener {
            // The property is read at tap time, so a handler replaced later is the one called.
            onFollowClicked?.invoke()
        }

        (getCachedView(R.id.ivAuthorAvatar) as ImageView).setOnClickListener {
            avatarClickListener?.invoke()
        }

        (getCachedView(R.id.containerAuthorName) as ConstraintLayout).setOnClickListener {
            avatarClickListener?.invoke()
        }
    }
}
