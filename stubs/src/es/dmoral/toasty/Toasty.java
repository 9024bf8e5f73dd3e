package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Toasty library (not served by any registry these machines reach): each style
 * returns a plain, real Toast with the given message and duration.
 */
public final class Toasty {
  private Toasty() {
  }

  public static Toast normal(Context context, CharSequence message, int duration) {
    return Toast.makeText(context, message, duration);
  }

  public static Toast info(Context context, CharSequence message, int duration) {
    return Toast.makeText(context, message, duration);
  }

  public static Toast success(Context context, CharSequence message, int duration) {
    return Toast.makeText(context, message, duration);
  }

  /**
   * Real Toasty shows this red with an error icon.
   */
  public static Toast error(Context context, CharSequence message, int duration) {
    return Toast.makeText(context, message, duration);
  }
}
