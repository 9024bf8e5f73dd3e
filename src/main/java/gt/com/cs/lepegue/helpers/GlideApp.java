package gt.com.cs.lepegue.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the generated API: request managers handed out here are GlideRequests.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // This cast holds only while Glide builds managers through GeneratedRequestManagerFactory.
    return (GlideRequests) Glide.with(context);
  }
}
