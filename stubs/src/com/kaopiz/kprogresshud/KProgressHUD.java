/*
 * Shows a plain Dialog holding one ProgressBar; the setters configure that dialog.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the KProgressHUD library (not served by any registry these machines reach): a real
 * dialog holding a spinner, with only the members the app calls.
 */
public class KProgressHUD {
  public enum Style { SPIN_INDETERMINATE }

  private final Dialog dialog;
  private final FrameLayout box;

  private KProgressHUD(Context context) {
    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    box = new FrameLayout(context);
    int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
    box.setPadding(padding, padding, padding, padding);
    box.addView(new ProgressBar(context));
    dialog.setContentView(box);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  /**
   * Style is ignored here, unlike the library, which chooses its indicator from it.
   */
  public static KProgressHUD create(Context context, Style style) {
    return new KProgressHUD(context);
  }

  public KProgressHUD setDimAmount(float dimAmount) {
    dialog.getWindow().setDimAmount(dimAmount);
    return this;
  }

  public KProgressHUD setBackgroundColor(int color) {
    box.setBackgroundColor(color);
    return this;
  }

  public KProgressHUD setCancellable(boolean isCancellable) {
    dialog.setCancelable(isCancellable);
    return this;
  }

  public KProgressHUD show() {
    dialog.show();
    return this;
  }

  public boolean isShowing() {
    return dialog.isShowing();
  }

  public void dismiss() {
    dialog.dismiss();
  }
}
