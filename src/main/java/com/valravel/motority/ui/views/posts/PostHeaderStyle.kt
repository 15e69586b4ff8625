package com.valravel.motority.ui.views.posts

// Стиль заголовка поста.
enum class PostHeaderStyle {
    /**
     * Order matters: the header view indexes these values by an attribute integer.
     */
    FOLLOW,
    IN_CHANNEL
}
