/*
 * Shows the same full-width preview dialog of PhotoShare.sharedBitmap as ShareDialogListener,
 * built new on each click and stored in photoShare.dialog. Here, tapping the image itself also
 * closes it, as do the cancle image, the back key and a tap outside. Both close listeners keep
 * this listener and dismiss whatever dialog photoShare.dialog holds when tapped.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

class ShareDialogTapListener implements View.OnClickListener
{
	final PhotoShare photoShare;

	ShareDialogTapListener(final PhotoShare photoShare) {
		super();
		this.photoShare = photoShare;
	}

	public void onClick(final View view) {
		this.photoShare.dialog = new Dialog(this.photoShare);
		this.photoShare.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.photoShare.dialog.setContentView(R.layout.image_dailog);
		this.photoShare.dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
		this.photoShare.dialog.getWindow().setGravity(Gravity.CENTER);
		this.photoShare.dialog.setCancelable(true);
		this.photoShare.dialog.setCanceledOnTouchOutside(true);
		final Bitmap sharedBitmap = PhotoShare.sharedBitmap;
		final ImageView imageView = (ImageView)this.photoShare.dialog.findViewById(R.id.image_dailog);
		final ImageView imageView2 = (ImageView)this.photoShare.dialog.findViewById(R.id.cancle);
		imageView.setImageBitmap(sharedBitmap);
		imageView2.setOnClickListener(new ShareDialogTapCancelListener(this));
		imageView.setOnClickListener(new ShareDialogDismissListener(this));
		this.photoShare.dialog.show();
	}
}
