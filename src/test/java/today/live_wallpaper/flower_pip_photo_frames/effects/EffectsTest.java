/*
 * Checks each bitmap effect by the exact pixels it yields on tiny solid photos. Every effect works
 * through a BitmapJob: run gives the effect a job built on the input, runs the job that apply
 * returns and reads its output, so an effect's work happens only on run. Expected values are
 * worked by hand from a few pixels, across colour maps, geometry, blurs, convolutions and drawn
 * frames.
 */
package today.live_wallpaper.flower_pip_photo_frames.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class EffectsTest {
  private static Bitmap solid(int w, int h, int color) {
    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    b.eraseColor(color);
    return b;
  }

  /** Runs the effect as BlurTask does and returns the job's output. */
  private static Bitmap run(BitmapEffect effect, Bitmap in) {
    BitmapJob job = effect.apply(new BitmapJob(in));
    job.run();
    return job.output();
  }

  @Test
  public void jobKeepsItsInputUntilAnEffectRuns() {
    Bitmap photo = solid(3, 3, 0xFF336699);
    // Before any run the output is the input itself.
    assertSame(photo, new BitmapJob(photo).output());

    Bitmap out = run(new NoneEffect(), photo);
    // Even the no-op effect returns a new bitmap, with equal pixels.
    assertNotSame(photo, out);
    assertArrayEquals(BitmapEffect.pixels(photo), BitmapEffect.pixels(out));
  }

  @Test
  public void colourRulesMapEachPixel() {
    Bitmap photo = solid(1, 1, 0xFF40C080);
    // 0x92 = 146 fits luma weights: 0.299×64 + 0.587×192 + 0.114×128 ≈ 146.
    assertEquals(0xFF929292, run(new GrayscaleEffect(), photo).getPixel(0, 0));
    // 0x40 stays while 0xC0 becomes 0x3F and 0x80 becomes 0x7F: channels at 128 or more turn into
    // 255 minus themselves.
    assertEquals(0xFF403F7F, run(new SolarizeEffect(), photo).getPixel(0, 0));
    // Two levels: 64 falls to 0, while 192 and 128 rise to 255.
    assertEquals(0xFF00FFFF, run(new PosterizeEffect(2), photo).getPixel(0, 0));
    assertEquals(0xFFFFFFFF, run(new ThresholdEffect(), photo).getPixel(0, 0));
    assertEquals(0xFF109040, run(new ModeEffect(EffectMode.FIRST), photo).getPixel(0, 0));
    // The tint colour has alpha 0, yet the photo stays opaque and only red survives.
    assertEquals(0xFF400000, run(new ColorTintEffect(0xFF0000), photo).getPixel(0, 0));
  }

  @Test
  public void negativeTwiceGivesTheInputBack() {
    Bitmap photo = solid(2, 2, 0xFF102030);
    // A half-transparent pixel checks that alpha survives both passes.
    photo.setPixel(1, 1, 0x80FF7F00);
    Bitmap once = run(new NegativeEffect(), photo);
    // Each channel becomes 255 minus itself: 0x10 to 0xEF, 0x20 to 0xDF, 0x30 to 0xCF.
    assertEquals(0xFFEFDFCF, once.getPixel(0, 0));
    assertArrayEquals(BitmapEffect.pixels(photo), BitmapEffect.pixels(run(new InvertEffect(), once)));
  }

  @Test
  public void flipAndMirrorMoveColumns() {
    Bitmap photo = solid(4, 2, Color.BLACK);
    photo.setPixel(0, 1, Color.RED);
    photo.setPixel(1, 1, Color.GREEN);
    Bitmap flipped = run(new FlipEffect(), photo);
    // On a 4-wide photo column x moves to 3 − x.
    assertEquals(Color.RED, flipped.getPixel(3, 1));
    assertEquals(Color.GREEN, flipped.getPixel(2, 1));
    assertEquals(Color.BLACK, flipped.getPixel(0, 1));

    // With 50 on width 4, columns 0 and 1 reflect onto 3 and 2 and the left half stays.
    Bitmap mirrored = run(new MirrorEffect(50), photo);
    assertEquals(Color.GREEN, mirrored.getPixel(1, 1));
    assertEquals(Color.GREEN, mirrored.getPixel(2, 1));
    assertEquals(Color.RED, mirrored.getPixel(3, 1));
  }

  @Test
  public void rotateTurnsClockwiseIntoALargerBitmap() {
    Bitmap photo = solid(4, 2, Color.BLUE);
    photo.setPixel(0, 0, Color.RED);
    // Clockwise, (x, y) goes to (h − 1 − y, x): red at (0,0) lands on (1,0), and 4×2 becomes 2×4.
    Bitmap turned = run(new RotateEffect(90), photo);
    assertEquals(2, turned.getWidth());
    assertEquals(4, turned.getHeight());
    assertEquals(Color.RED, turned.getPixel(1, 0));
  }

  @Test
  public void blurSpreadsABrightPixelAndKeepsFlatEdges() {
    Bitmap photo = solid(9, 9, Color.BLACK);
    photo.setPixel(4, 4, Color.WHITE);
    Bitmap out = run(new BlurRadiusEffect(1), photo);
    // 255/9 ≈ 28 = 0x1C: radius 1 averages a 3×3 block, and the blocks of (3,3) and (4,4) both
    // hold the white pixel; (2,4), two columns away, does not.
    assertEquals(0xFF1C1C1C, out.getPixel(3, 3));
    assertEquals(0xFF1C1C1C, out.getPixel(4, 4));
    assertEquals(Color.BLACK, out.getPixel(2, 4));

    // Edge pixels repeat outward, so a flat photo stays flat even where the radius outreaches it.
    assertEquals(0xFF336699, run(new BoxBlurEffect(), solid(2, 2, 0xFF336699)).getPixel(0, 0));
  }

  @Test
  public void mosaicFillsEachBlockWithItsMean() {
    Bitmap photo = solid(12, 8, Color.WHITE);
    for (int x = 0; x < 4; x++)
      for (int y = 0; y < 8; y++)
        photo.setPixel(x, y, Color.BLACK);
    Bitmap out = run(new PixelateEffect(), photo);
    // Blocks are 8 px wide: the first holds 4 black and 4 white columns, mean 127.5, so 0x80;
    // (8,0) begins an all-white block.
    assertEquals(0xFF808080, out.getPixel(0, 0));
    assertEquals(0xFF808080, out.getPixel(7, 7));
    assertEquals(Color.WHITE, out.getPixel(8, 0));
  }

  @Test
  public void convolutionsAddTheirOffsetAndFindEdges() {
    // A flat photo gives zero edge response, leaving only the 0x80 offset.
    assertEquals(0xFF808080, run(new EmbossEffect(), solid(3, 3, 0xFF336699)).getPixel(0, 0));

    Bitmap photo = solid(4, 1, Color.WHITE);
    photo.setPixel(0, 0, Color.BLACK);
    photo.setPixel(1, 0, Color.BLACK);
    Bitmap sketch = run(new SketchEffect(), photo);
    // Only pixel 2, white beside the black run, comes out black; pixel 1 stays white even though
    // it borders white.
    assertEquals(Color.WHITE, sketch.getPixel(1, 0));
    assertEquals(Color.BLACK, sketch.getPixel(2, 0));
    assertEquals(Color.WHITE, sketch.getPixel(3, 0));
  }

  @Test
  public void drawnFramesUseOpaqueColoursAndTransparentMargins() {
    // The colour has alpha 0 yet is drawn opaque; width 2 covers columns 0 and 1 and the size
    // stays 10.
    Bitmap border = run(new ColorBorderEffect(0x00FF00, 2), solid(10, 10, Color.WHITE));
    assertEquals(Color.GREEN, border.getPixel(1, 5));
    assertEquals(Color.WHITE, border.getPixel(2, 5));

    Bitmap glow = run(new GlowEffect(0x0000FF, 4, 100), solid(10, 10, Color.WHITE));
    // A 4 px margin on each side: 10 + 2 × 4.
    assertEquals(18, glow.getWidth());
    // Column 3 lies in the margin, left of the photo.
    int halo = glow.getPixel(3, 9);
    assertTrue(Color.alpha(halo) > 0 && Color.blue(halo) > Color.red(halo));

    Bitmap shadow = run(new ShadowEffect(3, false), solid(10, 10, Color.WHITE));
    // The shadow is shifted 3 px down and right: (12,12) sits under it at half alpha, while
    // (12,1), above where it begins, stays fully transparent.
    assertEquals(0x80000000, shadow.getPixel(12, 12));
    assertEquals(0, shadow.getPixel(12, 1));
  }

  @Test
  public void shadesKeepTheCentreOrFarSide() {
    Bitmap vignette = run(new VignetteEffect(5, Presets.secondPreset()), solid(5, 5, Color.BLACK));
    // The centre keeps the photo and the far corner takes the preset's white.
    assertEquals(Color.BLACK, vignette.getPixel(2, 2));
    assertEquals(Color.WHITE, vignette.getPixel(4, 4));

    Bitmap gradient = run(new GradientEffect(new Point(0, 0), new Point(0, 0.5F)), solid(4, 8, Color.WHITE));
    assertTrue(Color.red(gradient.getPixel(0, 0)) < 200);
    // Row 6 lies past the end point at half height, so it is left unshaded.
    assertEquals(Color.WHITE, gradient.getPixel(0, 6));
  }
}
