/*
 * Applies a like or dislike change to a post by slug, then reloads that post so callers get its
 * updated state. Deletion returns nothing.
 */
package com.valravel.domain.usecase

import app.repository.ContentRepository
import com.valravel.domain.model.posts.Post

class PostsUseCase(@JvmField val repository: ContentRepository) {

    /**
     * Each reaction method waits for its repository write before starting the reload, since both
     * suspend calls run in sequence.
     */
    suspend fun removeLike(slug: String): Post {
        repository.removeLike(slug)
        return repository.loadPostBySlug(slug)
    }

    suspend fun removeDislike(slug: String): Post {
        repository.removeDislike(slug)
        return repository.loadPostBySlug(slug)
    }

    suspend fun likePost(slug: String): Post {
        repository.likePost(slug)
        return repository.loadPostBySlug(slug)
    }

    suspend fun dislikePost(slug: String): Post {
        repository.dislikePost(slug)
        return repository.loadPostBySlug(slug)
    }

    suspend fun deletePost(slug: String) {
        repository.deletePost(slug)
    }
}
