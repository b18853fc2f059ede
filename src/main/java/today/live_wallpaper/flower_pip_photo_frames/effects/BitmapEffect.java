package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

import java.util.function.IntUnaryOperator;

/**
 * A photo effect. apply hands the job this effect, and the job's run renders the input with it
 * into a new bitmap, leaving the input as it was. The static helpers are the pixel work that the
 * effects share; pixels are non-premultiplied ARGB ints.
 */
public abstract class BitmapEffect {
  public BitmapJob apply(BitmapJob job) {
    job.effect = this;
    return job;
  }

  abstract Bitmap render(Bitmap input);

  static int[] pixels(Bitmap in) {
    int[] px = new int[in.getWidth() * in.getHeight()];
    in.getPixels(px, 0, in.getWidth(), 0, 0, in.getWidth(), in.getHeight());
    return px;
  }

  static Bitmap bitmap(int[] px, int w, int h) {
    Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    out.setPixels(px, 0, w, 0, 0, w, h);
    return out;
  }

  static Bitmap copy(Bitmap in) {
    return in.copy(Bitmap.Config.ARGB_8888, true);
  }

  /** Callers pass colours such as 0x00FF00 with alpha 0: their RGB is used fully opaque. */
  static int opaque(int color) {
    return color | 0xFF000000;
  }

  static int clamp(double v) {
    return (int) Math.max(0, Math.min(255, Math.round(v)));
  }

  static int argb(int a, double r, double g, double b) {
    return a << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
  }

  static double luma(int c) {
    return 0.299 * (c >> 16 & 255) + 0.587 * (c >> 8 & 255) + 0.114 * (c & 255);
  }

  /** c moved toward to by t (0 keeps c, 1 gives to's colour), keeping c's alpha. */
  static int mix(int c, int to, double t) {
    return argb(c >>> 24, (c >> 16 & 255) * (1 - t) + (to >> 16 & 255) * t,
        (c >> 8 & 255) * (1 - t) + (to >> 8 & 255) * t, (c & 255) * (1 - t) + (to & 255) * t);
  }

  static Bitmap map(Bitmap in, IntUnaryOperator op) {
    int[] px = pixels(in);
    for (int i = 0; i < px.length; i++)
      px[i] = op.applyAsInt(px[i]);
    return bitmap(px, in.getWidth(), in.getHeight());
  }

  /** Maps each of red, green and blue through op (0..255 to 0..255), keeping alpha. */
  static Bitmap mapChannels(Bitmap in, IntUnaryOperator op) {
    return map(in, c -> argb(c >>> 24, op.applyAsInt(c >> 16 & 255), op.applyAsInt(c >> 8 & 255),
        op.applyAsInt(c & 255)));
  }

  /** 3x3 convolution of each colour channel plus offset; edge pixels repeat outward. */
  static Bitmap convolve(Bitmap in, int[] kernel, int offset) {
    int w = in.getWidth(), h = in.getHeight();
    int[] px = pixels(in), out = new int[px.length];
    for (int y = 0; y < h; y++)
      for (int x = 0; x < w; x++) {
        int[] sum = {offset, offset, offset};
        for (int k = 0; k < 9; k++) {
          int c = px[Math.max(0, Math.min(h - 1, y + k / 3 - 1)) * w
              + Math.max(0, Math.min(w - 1, x + k % 3 - 1))];
          for (int s = 0; s < 3; s++)
            sum[s] += kernel[k] * (c >> 16 - 8 * s & 255);
        }
        out[y * w + x] = argb(px[y * w + x] >>> 24, sum[0], sum[1], sum[2]);
      }
    return bitmap(out, w, h);
  }

  /** Box blur of every channel over a (2r+1) square; edge pixels repeat outward. */
  static int[] blur(int[] px, int w, int h, int r) {
    return boxPass(boxPass(px, w, h, 1, w, r), h, w, w, 1, r);
  }

  /** Averages count lines of len pixels, step apart, with line starts next apart. */
  private static int[] boxPass(int[] src, int len, int count, int step, int next, int r) {
    int[] dst = new int[src.length];
    int d = 2 * r + 1;
    for (int line = 0; line < count; line++) {
      int base = line * next;
      long[] sum = new long[4];
      for (int k = -r; k <= r; k++)
        add(sum, src[base + Math.max(0, Math.min(len - 1, k)) * step], 1);
      for (int i = 0; i < len; i++) {
        dst[base + i * step] = mean(sum, d);
        add(sum, src[base + Math.min(len - 1, i + r + 1) * step], 1);
        add(sum, src[base + Math.max(0, i - r) * step], -1);
      }
    }
    return dst;
  }

  /** Adds (sign 1) or takes away (sign -1) each of c's four channels to or from sum. */
  static void add(long[] sum, int c, int sign) {
    for (int s = 0; s < 4; s++)
      sum[s] += sign * (c >>> 8 * s & 255);
  }

  /** The pixel whose every channel is sum's, over n pixels, rounded. */
  static int mean(long[] sum, int n) {
    int c = 0;
    for (int s = 0; s < 4; s++)
      c |= (int) ((sum[s] + n / 2) / n) << 8 * s;
    return c;
  }
}
