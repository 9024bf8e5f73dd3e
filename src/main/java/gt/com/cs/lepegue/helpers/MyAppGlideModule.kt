package gt.com.cs.lepegue.helpers

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module; GlideApp and GlideRequests are its generated API.
 */
@GlideModule
class MyAppGlideModule : AppGlideModule()
