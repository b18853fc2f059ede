/*
 * Shows the current pager page's photo in a full-width dialog with no title. The dialog closes on
 * back, on a tap outside, or through its close view, and is kept in ShareImage.dialog so
 * CloseImageDialogListener can dismiss it.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

class OpenImageDialogListener implements View.OnClickListener {
    final ShareImage shareImage;

    OpenImageDialogListener(final ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View v) {
        // With no pages there is no photo to show.
        if (ShareImage.imageFiles.length == 0) {
            return;
        }
        // Each click builds a fresh dialog and overwrites the stored one.
        this.shareImage.dialog = new Dialog(this.shareImage);
        this.shareImage.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.shareImage.dialog.setContentView(R.layout.image_dailog);
        // Writes MATCH_PARENT into the window attributes before show so the dialog spans the
        // width.
        this.shareImage.dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        this.shareImage.dialog.getWindow().setGravity(Gravity.CENTER);
        this.shareImage.dialog.setCancelable(true);
        this.shareImage.dialog.setCanceledOnTouchOutside(true);
        // The index is the pager's current item and must be below imageFiles.length; the early
        // return handles only an empty array.
        Bitmap bitmap = BitmapFactory.decodeFile(ShareImage.imageFiles[this.shareImage.pager.getCurrentItem()].getAbsolutePath());
        ImageView imageView = (ImageView) this.shareImage.dialog.findViewById(R.id.image_dailog);
        ImageView imageView2 = (ImageView) this.shareImage.dialog.findViewById(R.id.cancle);
        imageView.setImageBitmap(bitmap);
        // Unlike the pager's dialog, tapping the photo does not close this one. Only the close
        // view, back and outside taps do.
        imageView2.setOnClickListener(new CloseImageDialogListener(this));
        this.shareImage.dialog.show();
    }
}
