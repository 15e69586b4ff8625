/*
 * A clickable text span that passes the clicked view to a supplied callback and draws its text
 * without the default link underline.
 */
package app.glide.ext;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkSpan extends ClickableSpan {
  public final Function1 onClickAction;

  public ClickableLinkSpan(Function1 onClickAction) {
    super();
    this.onClickAction = onClickAction;
  }

  @Override
  public void onClick(View widget) {
    Intrinsics.checkNotNullParameter(widget, "widget");
    // The callback receives the widget view, and its return value is ignored.
    this.onClickAction.invoke(widget);
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    Intrinsics.checkNotNullParameter(ds, "ds");
    super.updateDrawState(ds);
    // The base class sets the link colour and turns underline on, so this must come after the
    // super call or it would be overwritten.
    ds.setUnderlineText(false);
  }
}
