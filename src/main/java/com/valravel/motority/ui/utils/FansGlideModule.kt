/*
 * Configures Glide for the whole app: a memory cache sized by MemorySizeCalculator to hold five
 * screens of images, and a disk cache in the app's internal cache directory.
 */
package com.valravel.motority.ui.utils

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule

class FansGlideModule: AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {

        builder.setMemoryCache(LruResourceCache(
            MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(5f)
                .build().memoryCacheSize.toLong()
        ))

        // 40L * 1024 * 1024 = 41,943,040 bytes; the L keeps the product a Long.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 40L * 1024 * 1024))
    }

}
