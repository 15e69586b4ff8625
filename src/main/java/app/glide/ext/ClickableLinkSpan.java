package app.glide.ext;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import k0.k.a.l;
import k0.k.b.g;

/**
 * Runs the given callback with the clicked view.
 */
public final class ClickableLinkSpan extends ClickableSpan {
  public final l onClickAction;

  public ClickableLinkSpan(l onClickAction) {
    super();
    this.onClickAction = onClickAction;
  }

  @Override
  public void onClick(View widget) {
    g.e(widget, "widget");
    this.onClickAction.invoke(widget);
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    g.e(ds, "ds");
    super.updateDrawState(ds);
    // Called after super, which sets the link colour and turns underlining on, so the underline is
    // removed last.
    ds.setUnderlineText(false);
  }
}
