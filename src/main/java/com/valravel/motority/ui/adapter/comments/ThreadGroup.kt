/*
 * Groupie NestedGroup showing one comment thread as a header row, followed by reply rows and an
 * optional load-more row only while expanded is true. Rows are built once in init. getGroupCount,
 * getGroup and getPosition derive the visible children from expanded, and the change callbacks
 * re-emit reply events at offset positions.
 */
package com.valravel.motority.ui.adapter.comments

import app.posts.CommentsThread
import app.post.comments.CommentActionListener
import app.post.comments.CommentsItem
import app.post.comments.LoadMoreItem
import com.xwray.groupie.Group
import com.xwray.groupie.NestedGroup

/** Comment thread: the root comment and, while expanded, its replies. */
class ThreadGroup(
    comment: CommentsThread,
    list: List<CommentsThread>?,
    private val actionListener: CommentActionListener,
    @JvmField var expanded: Boolean,
    @JvmField val onToggleExpand: (Boolean) -> Unit,
    private val loadMoreReplies: (CommentsThread) -> Unit,
) : NestedGroup() {
    /**
     * Replies in list order plus, when more exist, a trailing LoadMoreItem; this list stays filled
     * even while the thread is collapsed.
     */
    private val replyItems: MutableList<Group> = mutableListOf()

    /**
     * Built with false where replies use true, and told its owning group through setThreadGroup.
     */
    private val headerItem = CommentsItem(
        comment,
        actionListener,
        false
    ).apply {
        setThreadGroup(this@ThreadGroup)
    }

    init {
        list?.map {
            CommentsItem(
                it,
                actionListener,
                true,
            )
        }?.let {
            if (it.isNotEmpty()) {
                // NestedGroup.addAll registers this group as an observer of each reply, so reply
                // changes reach the overrides below.
                addAll(it)
                if (expanded) {
                    // No replies are stored yet, so this is the header's item count, and the
                    // replies are reported as starting right after the header.
                    val index = itemCount
                    replyItems.addAll(it)
                    notifyItemRangeInserted(
                        index,
                        it.size
                    )
                } else {
                    replyItems.addAll(it)
                }
            }
        }

        // Example: totalCount 10, extraReplies 2 and 5 loaded replies give 5 < 8, so a load-more
        // row is added; a null list never adds one.
        if (list != null && list.size < comment.totalCount - comment.extraReplies) {
            LoadMoreItem { loadMoreReplies(comment) }
                .let {
                    if (expanded) {
                        val index = itemCount
                        replyItems.add(it)
                        notifyItemRangeInserted(
                            index,
                            1
                        )
                    } else {
                        replyItems.add(it)
                    }
                }
        }
    }

    override fun onItemRangeChanged(
        changedGroup: Group,
        position: Int,
        itemCount: Int,
        payload: Any?
    ) {
        // Changes from hidden replies are dropped, because collapsed replies hold no positions;
        // getItemCountBeforeGroup(changedGroup) offsets the child position into this group.
        if (changedGroup.shouldNotify()) {
            notifyItemRangeChanged(getItemCountBeforeGroup(changedGroup) + position, itemCount, payload)
        }
    }

    override fun onItemRangeInserted(group: Group, position: Int, itemCount: Int) {
        if (group.shouldNotify()) {
            notifyItemRangeInserted(getItemCountBeforeGroup(group) + position, itemCount)
        }
    }

    override fun onItemMoved(group: Group, fromPosition: Int, toPosition: Int) {
        if (group.shouldNotify()) {
            getItemCountBeforeGroup(group).let { itemsBefore ->
                notifyItemMoved(
                    itemsBefore + fromPosition,
                    itemsBefore + toPosition
                )
            }
        }
    }

    override fun onItemRangeRemoved(group: Group, position: Int, itemCount: Int) {
        if (group.shouldNotify()) {
            notifyItemRangeRemoved(getItemCountBeforeGroup(group) + position, itemCount)
        }
    }

    /**
     * Position 0 is the header and position n maps to replyItems[n - 1]; positions past the end of
     * replyItems throw.
     */
    override fun getGroup(position: Int): Group {
        return if (position == 0) headerItem
        else replyItems[position - 1]
    }

    /**
     * Example: 3 replies plus a load-more row give 5 groups while expanded and 1 while collapsed.
     */
    override fun getGroupCount() = if (expanded) 1 + replyItems.size else 1

    override fun getPosition(item: Group): Int {
        return if (item === headerItem) 0
        else replyItems.indexOf(item).let {
            // A group that is not found keeps -1, and a found reply shifts by one to sit past the
            // header.
            if (it >= 0) it + 1 else it
        }
    }

    /**
     * Only the header notifies while collapsed, which keeps notifications in step with getGroupCount().
     */
    fun Group.shouldNotify() = expanded || this === headerItem
}
