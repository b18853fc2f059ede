/*
 * Opens a full-width dialog with no title that shows the photo file for the pager's current page
 * when a page view is tapped. The dialog is stored on ShareImage so the two close listeners can
 * dismiss it, from the close button or by tapping the photo.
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

class ImagePagerClickListener implements View.OnClickListener {
    final ShareImagePagerAdapter pagerAdapter;

    ImagePagerClickListener(final ShareImagePagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        // Each tap builds a new dialog that replaces the one in the shared field.
        this.pagerAdapter.shareImage.dialog = new Dialog(this.pagerAdapter.shareImage);
        this.pagerAdapter.shareImage.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.pagerAdapter.shareImage.dialog.setContentView(R.layout.image_dailog);
        // Writing MATCH_PARENT into the window attributes makes the dialog span the screen width.
        this.pagerAdapter.shareImage.dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        this.pagerAdapter.shareImage.dialog.getWindow().setGravity(Gravity.CENTER);
        this.pagerAdapter.shareImage.dialog.setCancelable(true);
        this.pagerAdapter.shareImage.dialog.setCanceledOnTouchOutside(true);
        // The photo comes from ShareImage.imageFiles at the pager's current item and is decoded
        // from disk on each tap, so that index must lie within the array.
        Bitmap bmp = BitmapFactory.decodeFile(ShareImage.imageFiles[this.pagerAdapter.shareImage.pager.getCurrentItem()].getAbsolutePath());
        ImageView imv = (ImageView) this.pagerAdapter.shareImage.dialog.findViewById(R.id.image_dailog);
        ImageView dialogCloseButton = (ImageView) this.pagerAdapter.shareImage.dialog.findViewById(R.id.cancle);
        imv.setImageBitmap(bmp);
        dialogCloseButton.setOnClickListener(new CloseImagePagerDialogListener(this));
        imv.setOnClickListener(new CloseImagePagerPhotoListener(this));
        this.pagerAdapter.shareImage.dialog.show();
    }
}
