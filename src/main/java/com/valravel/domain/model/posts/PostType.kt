/*
 * Post kinds, each with an optional string key; NONE's key is null.
 */
package com.valravel.domain.model.posts

enum class PostType constructor(val key: String?){
	NONE(null),
	SHORT("short-video-post"),
	SMALL("small-post");

	companion object
}
