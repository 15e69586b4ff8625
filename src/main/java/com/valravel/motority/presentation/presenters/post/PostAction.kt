/*
 * Enumerates three post action modes: NONE, REPLY and EDIT.
 */
package com.valravel.motority.presentation.presenters.post

enum class PostAction {
    NONE,
    REPLY,
    EDIT
}
