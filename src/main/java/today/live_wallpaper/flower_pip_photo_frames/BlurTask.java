/*
 * Runs a BitmapEffect on the frame's photo away from the UI thread and puts the result into the
 * frame's photo view. onPreExecute shows the frame's progress dialog. doInBackground delegates to
 * renderInBackground, and onPostExecute hands the bitmap to showResult, which sets it on the view
 * and dismisses the dialog. The task's state is the shared BlurFrame plus the effect passed at
 * construction.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import today.live_wallpaper.flower_pip_photo_frames.effects.BitmapEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.BitmapJob;

public class BlurTask extends AsyncTask<Void, Void, Bitmap>
{
  private BitmapEffect effect;
  final BlurFrame frame;
  private Activity activity = null;

  public BlurTask(BlurFrame frame, Activity activity, BitmapEffect effect)
  {
    this.frame = frame;

    this.effect = effect;
    this.activity = activity;
  }

  /**
   * Wraps frame.photo in a BitmapJob. When an effect is present, the effect supplies the job to
   * run, and that job runs on the background thread. Any exception makes the method return null,
   * which showResult then passes to the image view.
   */
  public Bitmap renderInBackground(Void... params)
  {
    BitmapJob job = null;
    try
    {
      job = new BitmapJob(frame.photo);
      if (this.effect != null)
      {
        job = this.effect.apply(job);
        job.run();
      }
      // With a null effect nothing is run, so this returns the output of the unprocessed job built
      // from the photo.
      return job.output();
    }
    catch (Exception e)
    {
      if (job != null)
        if (job.output.isRecycled())
        {
          job.output.recycle();
          job.output = null;
          System.gc();
        }
      return null;
    }
    finally
    {
      if (job != null)
        if (job.input.isRecycled())
        {
          job.input.recycle();
          job.input = null;
          System.gc();
        }
    }
  }

  /**
   * Exceptions from updating the view are swallowed so that the dismiss below still runs and the
   * progress dialog closes after a failed update.
   */
  protected void showResult(Bitmap bitmap)
  {
    try {
      super.onPostExecute(bitmap);
      frame.photoView.setImageBitmap(bitmap);
    } catch (Exception e) {
    }
    frame.progressDialog.dismiss();
  }

  @Override
  public Bitmap doInBackground(Void... params)
  {
    return renderInBackground(params);
  }

  @Override
  protected void onPostExecute(Bitmap bitmap)
  {
    showResult(bitmap);
  }

  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    frame.progressDialog.show();
  }
}
