package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import today.live_wallpaper.flower_pip_photo_frames.effects.BitmapEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.BitmapJob;

/**
 * Applies the chosen effect to the full photo on a background thread, shows the result in
 * photoView, and keeps the spinner visible meanwhile.
 */
public class BlurTask extends AsyncTask<Void, Void, Bitmap>
{
  private BitmapEffect effect;
  final BlurFrame frame;
  private Activity activity = null;

  public BlurTask(BlurFrame param, Activity activity, BitmapEffect paramEffect)
  {
    frame = param;

    effect = paramEffect;
    this.activity = activity;
  }

  /**
   * With a null effect, the job's output is returned without running anything. Any exception
   * returns null, and showResult then passes that null to photoView.
   */
  public Bitmap renderInBackground(Void... paramArrayOfVoid)
  {
    BitmapJob localBitmapJob = null;
    try
    {
      localBitmapJob = new BitmapJob(frame.photo);
      if (this.effect != null)
      {
        localBitmapJob = this.effect.apply(localBitmapJob);
        localBitmapJob.run();
      }
      Bitmap localBitmap = localBitmapJob.output();
      return localBitmap;
    }
    catch (Exception paramArrayOfVoidException)
    {
      if (localBitmapJob != null)
        if (localBitmapJob.output.isRecycled())
        {
          localBitmapJob.output.recycle();
          localBitmapJob.output = null;
          System.gc();
        }
      return null;
    }
    finally
    {
      if (localBitmapJob != null)
        if (localBitmapJob.input.isRecycled())
        {
          localBitmapJob.input.recycle();
          localBitmapJob.input = null;
          System.gc();
        }
    }
  }

  /**
   * Dismiss runs outside the try, so the spinner closes even when setting the bitmap throws.
   */
  protected void showResult(Bitmap bitmap)
  {
    try {
      super.onPostExecute(bitmap);
      frame.photoView.setImageBitmap(bitmap);
    } catch (Exception e) {
    }
    frame.spinnerAdapter.dismiss();
  }

  @Override
  public Bitmap doInBackground(Void... paramArrayOfVoid)
  {
    return renderInBackground(paramArrayOfVoid);
  }

  @Override
  protected void onPostExecute(Bitmap paramBitmap)
  {
    showResult(paramBitmap);
  }

  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    // Runs on the UI thread before doInBackground, so the spinner is up before rendering starts.
    frame.spinnerAdapter.show();
  }
}
