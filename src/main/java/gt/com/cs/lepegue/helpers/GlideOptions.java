package gt.com.cs.lepegue.helpers;

import com.bumptech.glide.request.RequestOptions;

/**
 * The generated API's options class; GlideRequests keeps its default options in this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
