/*
 * Applies the aspect ratio of the tapped option to the crop view and keeps a single option marked
 * as selected.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.valravel.motority.ui.activity.MyUCropActivity;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

public class AspectRatioClickListener implements View.OnClickListener {
    public final MyUCropActivity activity;

    public AspectRatioClickListener(MyUCropActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The tapped view must be a ViewGroup whose first child is an AspectRatioTextView, or the
        // casts throw. Its current selected state is passed to getAspectRatio.
        activity.cropImageView.setTargetAspectRatio(((AspectRatioTextView) ((ViewGroup) view).getChildAt(0)).getAspectRatio(view.isSelected()));
        activity.cropImageView.setImageToWrapCropBounds();
        // Selection is reassigned only when an unselected option is tapped. Tapping the selected
        // one only re-applies its ratio.
        if (!view.isSelected()) {
            for (ViewGroup viewGroup : activity.aspectRatioViews) {
                viewGroup.setSelected(viewGroup == view);
            }
        }
    }
}
