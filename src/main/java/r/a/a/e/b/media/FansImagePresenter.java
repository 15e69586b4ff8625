/*
 * Handles two image loads for a media view through Glide targets. fanImageTarget writes the loaded
 * drawable as a GIF or PNG into a fans_images folder under cacheDir and asks the view to share
 * that file. mediaImageTarget hands the drawable to the view's saveImage with a name derived from
 * the current media link. cacheDir must be set before a fan image load and mediaFiles before a
 * media image load, and mediaIndex picks which media item names the saved file.
 */
package r.a.a.e.b.media;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.media.view.MediaView;

import com.valravel.domain.model.media.Media;
import com.valravel.motority.presentation.presenters.base.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.util.ViewUtils;

public final class FansImagePresenter extends BasePresenter<MediaView> {

    /**
     * Null until assigned; buildFileName and mediaImageTarget both index into it with mediaIndex.
     */
    public List<Media> mediaFiles;
    public int mediaIndex;
    public String cacheDir;
    public int startIndex;

    /**
     * Target for images to be shared, which writes the drawable to disk before the view gets the
     * file.
     */
    public final com.bumptech.glide.request.target.CustomTarget<Drawable> fanImageTarget = new com.bumptech.glide.request.target.CustomTarget() {
        @Override
        public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
            try {
                Drawable resource = (Drawable) obj;

                Intrinsics.checkNotNullParameter(resource, "resource");
                String cacheDir = FansImagePresenter.this.cacheDir;
                if (cacheDir == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cacheDir");
                    throw null;
                }
                // For example, cacheDir "/cache" gives the folder "/cache/fans_images"; mkdirs
                // also creates missing parents and leaves an existing folder as it is.
                File imagesFolder = new File(cacheDir, "fans_images");
                imagesFolder.mkdirs();
                // When the conversion yields null, nothing is written, fanFileName stays null and
                // the view is not called.
                byte[] imageAsBytes = ViewUtils.toBytes(resource);
                String fanFileName = null;
                if (imageAsBytes != null) {
                    String extension = null;
                    if (resource instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
                        extension = ".gif";
                    } else if (resource instanceof BitmapDrawable) {
                        extension = ".png";
                    }
                    // Only GIF and bitmap images are saved
                    if (extension != null) {
                        // The name is fixed per type, so a later PNG replaces
                        // "/cache/fans_images/fans_image.png" written by an earlier one.
                        fanFileName = imagesFolder + "/fans_image" + extension;
                        FileOutputStream fileOutputStream = new FileOutputStream(fanFileName);
                        // On a write failure the error is rethrown after closeFinally gets the stream and
                        // that error; on success closeFinally gets null.
                        try {
                            fileOutputStream.write(imageAsBytes, 0, imageAsBytes.length);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CloseableKt.closeFinally(fileOutputStream, error);
                            }
                        }
                        // Reached only after a successful write, where passing null closes the
                        // stream normally.
                        CloseableKt.closeFinally(fileOutputStream, null);
                    }
                }
                // Non-null only when a file of a supported type was just written, so the view is
                // asked to share only that file.
                if (fanFileName != null) {
                    File file = new File(fanFileName);
                    ((MediaView) FansImagePresenter.this.getView()).hideLoading();
                    ((MediaView) FansImagePresenter.this.getView()).shareImage(file);
                }
            } catch (Throwable error) {
                // Opening and writing the file can throw a checked IOException, which
                // onResourceReady cannot declare, so it is rethrown as is and leaves the callback
                // unwrapped.
                throw sneakyThrow(error);
            }
        }

        @Override
        public void onLoadFailed(Drawable drawable) {
            ((MediaView) FansImagePresenter.this.getView()).hideLoading();
        }

        @Override
        public void onLoadCleared(Drawable drawable) {
        }

        /** Rethrows any throwable without wrapping it. */
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Target for images that are saved through the view rather than written by the presenter.
     */
    public final com.bumptech.glide.request.target.CustomTarget<Drawable> mediaImageTarget = new com.bumptech.glide.request.target.CustomTarget() {
        @Override
        public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
            Drawable resource = (Drawable) obj;
            Intrinsics.checkNotNullParameter(resource, "resource");
            // buildFileName is evaluated before the mime lookup, so a null mediaFiles throws
            // UninitializedPropertyAccessException first. The same name is passed twice, and a
            // null mimeType falls back to "image/jpeg".
            FansImagePresenter fansImagePresenter = FansImagePresenter.this;
            ((MediaView) fansImagePresenter.getView()).saveImage(resource, FansImagePresenter.buildFileName(fansImagePresenter, fansImagePresenter.mediaIndex), FansImagePresenter.buildFileName(fansImagePresenter, fansImagePresenter.mediaIndex), FansImagePresenter.this.mediaFiles.get(mediaIndex).mimeType != null ? FansImagePresenter.this.mediaFiles.get(mediaIndex).mimeType : "image/jpeg");
            ((MediaView) FansImagePresenter.this.getView()).hideLoading();
        }

        // Hides the loading indicator without saving anything.
        @Override
        public void onLoadFailed(Drawable drawable) {
            ((MediaView) FansImagePresenter.this.getView()).hideLoading();
        }

        @Override
        public void onLoadCleared(Drawable drawable) {
        }
    };

    /**
     * Throws UninitializedPropertyAccessException when mediaFiles is null, and List.get throws for
     * an index outside the list.
     */
    public static final String buildFileName(FansImagePresenter presenter, int fileIndex) {
        List<Media> mediaFiles = presenter.mediaFiles;
        if (mediaFiles == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaFiles");
            throw null;
        }
        String str = mediaFiles.get(fileIndex).link;
        String str2 = File.separator;
        Intrinsics.checkNotNullExpressionValue(str2, "File.separator");
        // The last path segment without its extension
        String fileName = StringsKt.substringAfterLast(str, str2, str);
        // Only the last extension is cut, so "clip.tar.gz" gives "clip.tar", and a name without a
        // dot is returned unchanged.
        return StringsKt.substringBeforeLast(fileName, ".", fileName);
    }
}
