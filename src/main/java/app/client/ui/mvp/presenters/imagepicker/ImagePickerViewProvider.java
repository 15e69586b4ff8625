/*
 * Supplies a new ImagePickerViewProxy whenever a() runs.
 */
package app.client.ui.mvp.presenters.imagepicker;

import app.imagepicker.view.ImagePickerViewProxy;
import r.d.a.i;
import app.injection.m;

public class ImagePickerViewProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new ImagePickerViewProxy();
    }
}
