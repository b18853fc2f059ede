/*
 * Builds a new dialog on every click and keeps it in GalleryPhotoShare's dialog field, where the
 * close button reaches it, then decodes the picture from the path of the pager's current page.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Opens the current page's picture in a full-width, centred dialog that its close button
 * dismisses.
 */
class FullImageClickListener implements View.OnClickListener {
    final GalleryPhotoShare gallery;

    FullImageClickListener(GalleryPhotoShare gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        // With no pages there is no picture to show.
        if (gallery.pagerPaths.length == 0) {
            return;
        }
        gallery.dialog = new Dialog(gallery);
        gallery.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gallery.dialog.setContentView(R.layout.image_dailog);
        gallery.dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        gallery.dialog.getWindow().setGravity(Gravity.CENTER);
        gallery.dialog.setCancelable(true);
        gallery.dialog.setCanceledOnTouchOutside(true);
        ImageView imageView = (ImageView) gallery.dialog.findViewById(R.id.image_dailog);
        // pagerPaths must follow page order, since the pager's current item picks the path; the
        // file is decoded again on each click.
        imageView.setImageBitmap(BitmapFactory.decodeFile(gallery.pagerPaths[gallery.imagePager.getCurrentItem()]));
        // The lambda reads gallery.dialog when pressed, so it dismisses whichever dialog the field
        // holds then.
        gallery.dialog.findViewById(R.id.cancle).setOnClickListener(v -> gallery.dialog.dismiss());
        gallery.dialog.show();
    }
}
