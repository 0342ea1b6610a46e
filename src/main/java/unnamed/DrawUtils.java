/*
 * Gathers static helpers for drawing, plus a few for settings, parsing, hashing and I/O. applyTrim
 * turns a TrimPath's percent and degree values into fractions and passes them to applyTrimPath,
 * which measures the path and replaces it with the part to keep. The matrix checks and the
 * trimming reuse scratch objects held in ThreadLocal fields, so each thread works on its own
 * buffers and repeated calls reuse the same objects. Apart from those buffers the helpers share no
 * state and need no call order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;
import com.airbnb.lottie.L;

public final class DrawUtils {
   /**
    * This is cos 45°, so the vector (HALF_SQRT_2, HALF_SQRT_2) has length 1; getMatrixScale relies
    * on that.
    */
   public static final float HALF_SQRT_2 = (float) (Math.sqrt(2.0) / 2.0);
   /**
    * Per-thread PathMeasure for applyTrimPath; it is re-targeted with setPath on each call.
    */
   public static final ThreadLocal<PathMeasure> pathMeasureLocal = new ThreadLocal() {
      public PathMeasure create() {
         return new PathMeasure();
      }

      // Supplies the value get() returns the first time on each thread.
      @Override
      public Object initialValue() {
         return this.create();
      }
   };
   /**
    * Per-thread buffer that applyTrimPath builds the kept segment in before copying it into the
    * caller's path.
    */
   public static final ThreadLocal<Path> pathLocal = new ThreadLocal() {
      public Path create() {
         return new Path();
      }

      @Override
      public Object initialValue() {
         return this.create();
      }
   };
   /**
    * Per-thread buffer for the wrapped-around piece that applyTrimPath appends to the main
    * segment.
    */
   public static final ThreadLocal<Path> tempPathLocal = new ThreadLocal() {
      public Path create() {
         return new Path();
      }

      @Override
      public Object initialValue() {
         return this.create();
      }
   };
   /**
    * Shared point buffer for isMatrixDegenerate and getMatrixScale; both overwrite all four slots
    * before mapping, so no value carries over between calls.
    */
   public static final ThreadLocal<float[]> pointsLocal = new ThreadLocal() {
      public float[] create() {
         return new float[4];
      }

      @Override
      public Object initialValue() {
         return this.create();
      }
   };

   /**
    * Each zero argument is skipped rather than multiplied in, so it cannot zero the result; e.g.
    * (2, 3, 0, 0) gives 2*527 = 1054, then 1054*31*3 = 98022.
    */
   public static int combineHash(float hash, float multiplier, float divisor, float offset) {
      int result = hash != 0.0F ? (int)(hash * 527.0F) : 17;
      if (multiplier != 0.0F) {
         result = (int)(result * 31 * multiplier);
      }

      if (divisor != 0.0F) {
         result = (int)(result * 31 * divisor);
      }

      if (offset != 0.0F) {
         result = (int)(result * 31 * offset);
      }

      return result;
   }

   public static void saveLayer(Canvas canvas, RectF canvasBounds, Paint paint) {
      saveLayer(canvas, canvasBounds, paint, 31);
   }

   /**
    * Wraps the canvas call in a profiling section; layerFlags is not passed on.
    */
   public static void saveLayer(Canvas canvas, RectF canvasBounds, Paint paint, int layerFlags) {
      L.beginSection("");
      canvas.saveLayer(canvasBounds, paint);
      L.endSection("");
   }

   /**
    * Maps the origin and a fixed second point; if their x or y coordinates coincide, the matrix
    * collapses the plane onto a line or a point.
    */
   public static boolean isMatrixDegenerate(Matrix matrix) {
      float[] pts = pointsLocal.get();
      pts[0] = 0.0F;
      pts[1] = 0.0F;
      pts[2] = 37394.73F;
      pts[3] = 39575.234F;
      matrix.mapPoints(pts);
      return pts[0] == pts[2] || pts[1] == pts[3];
   }

   /**
    * Maps a unit-length diagonal vector and takes the distance between the mapped ends, which
    * cancels any translation; a uniform scale of 2 maps it to (√2, √2), length 2.
    */
   public static float getMatrixScale(Matrix matrix) {
      float[] pts = pointsLocal.get();
      pts[0] = 0.0F;
      pts[1] = 0.0F;
      pts[2] = HALF_SQRT_2;
      pts[3] = HALF_SQRT_2;
      matrix.mapPoints(pts);
      float scale = (float)Math.hypot(pts[2] - pts[0], pts[3] - pts[1]);
      return scale;
   }

   /**
    * A null or hidden trim leaves the path unchanged. Start and end are percentages (25 becomes
    * 0.25) and the offset is in degrees, so 180 shifts the trim by half the path length.
    */
   public static void applyTrim(Path path, TrimPath trimPath) {
      if (trimPath != null && !trimPath.isHidden()) {
         float start = ((KeyframeValue)trimPath.getStart()).getFloatValue() / 100.0F;
         float end = ((KeyframeValue)trimPath.getEnd()).getFloatValue() / 100.0F;
         float offset = ((KeyframeValue)trimPath.getOffset()).getFloatValue() / 360.0F;
         applyTrimPath(path, start, end, offset);
      }
   }

   /**
    * When a new bitmap is made, the input is recycled, so callers must only use the returned
    * bitmap afterwards.
    */
   public static Bitmap scaleBitmap(Bitmap bitmap, int scaledWidth, int scaledHeight) {
      if (bitmap.getWidth() == scaledWidth && bitmap.getHeight() == scaledHeight) {
         return bitmap;
      } else {
         Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
         bitmap.recycle();
         return scaledBitmap;
      }
   }

   public static float getAnimatorDurationScale(Context context) {
      // Falls back to 1.0 when the setting has never been written.
      return Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F);
   }

   /**
    * Compares the triples field by field, like (hash, alpha, blue) in order, and counts full
    * equality as greater.
    */
   public static boolean isGreaterThan(int aHash, int aAlpha, int aBlue, int bHash, int bAlpha, int bBlue) {
      if (aHash < bHash) {
         return false;
      } else if (aHash > bHash) {
         return true;
      } else if (aAlpha < bAlpha) {
         return false;
      } else if (aAlpha > bAlpha) {
         return true;
      } else {
         return aBlue >= bBlue;
      }
   }

   /**
    * Example with a length of 100, start 0.2, end 0.6 and offset 0.5: the bounds become 70 and
    * 110; getSegment clamps 110 to 100, and since 110 is past the end, the piece from 0 to 10 is
    * appended. The result is 70–100 plus 0–10.
    */
   public static void applyTrimPath(Path path, float start, float end, float offset) {
      finish: {
         L.beginSection("applyTrimPathIfNeeded");
         PathMeasure pathMeasure = pathMeasureLocal.get();
         Path trimPath = pathLocal.get();
         Path remainingPath = tempPathLocal.get();
         pathMeasure.setPath(path, false);
         float len = pathMeasure.getLength();
         // start 1 with end 0 is left as is, without measuring further.
         if (start == 1.0F && end == 0.0F) {
            break finish;
         }

         // Paths shorter than one unit, or a range covering nearly the whole length, are kept
         // unchanged.
         if (!(len < 1.0F) && !(Math.abs(end - start - 1.0F) < 0.01)) {
            float newStart = len * start;
            float newEnd = len * end;
            // Reversed inputs are reordered so the kept range runs forward before the offset is
            // added.
            float absNewStart = Math.min(newStart, newEnd);
            float absNewEnd = Math.max(newStart, newEnd);
            float offsetLen = offset * len;
            newStart = absNewStart + offsetLen;
            newEnd = absNewEnd + offsetLen;
            if (newStart >= len && newEnd >= len) {
               newStart = PathLengthUtils.floorMod(newStart, len);
               newEnd = PathLengthUtils.floorMod(newEnd, len);
            }

            if (newStart < 0.0F) {
               newStart = PathLengthUtils.floorMod(newStart, len);
            }

            if (newEnd < 0.0F) {
               newEnd = PathLengthUtils.floorMod(newEnd, len);
            }

            // Equal bounds mean nothing is kept, so the path is emptied.
            if (newStart == newEnd) {
               path.reset();
            } else {
               // A start after the end means the range wraps past the path's origin; moving the
               // start back by len lets the segment cover the tail, e.g. 95 and 5 become -5 to 5.
               if (newStart >= newEnd) {
                  newStart -= len;
               }

               trimPath.reset();
               pathMeasure.getSegment(newStart, newEnd, trimPath, true);
               if (newEnd > len) {
                  remainingPath.reset();
                  pathMeasure.getSegment(0.0F, newEnd % len, remainingPath, true);
                  trimPath.addPath(remainingPath);
               } else if (newStart < 0.0F) {
                  remainingPath.reset();
                  // Covers the tail from the wrapped start to the end; getSegment clamped the
                  // negative start to 0 above.
                  pathMeasure.getSegment(newStart + len, len, remainingPath, true);
                  trimPath.addPath(remainingPath);
               }

               // Only the section end runs after this; both exits from the labelled block close
               // the same profiling section.
               path.set(trimPath);
            }
            break finish;
         }

         L.endSection("applyTrimPathIfNeeded");
         return;
      }

      L.endSection("applyTrimPathIfNeeded");
   }

   /**
    * cTrack and cIn are offsets relative to start and end. If either is null, or both have zero
    * length, a straight line is drawn instead of a cubic curve.
    */
   public static Path buildCurvePath(PointF start, PointF end, PointF cTrack, PointF cIn) {
      Path path = new Path();
       path.moveTo(start.x, start.y);
      if (cTrack != null && cIn != null && (cTrack.length() != 0.0F || cIn.length() != 0.0F)) {
          path.cubicTo(start.x + cTrack.x, start.y + cTrack.y, end.x + cIn.x, end.y + cIn.y, end.x, end.y);
      } else {
          path.lineTo(end.x, end.y);
      }

      return path;
   }

   public static boolean isRetryableException(Throwable throwable) {
      // instanceof also matches subclasses of these network and I/O exception types.
      return throwable instanceof SocketException || throwable instanceof ClosedChannelException || throwable instanceof InterruptedIOException || throwable instanceof ProtocolException || throwable instanceof SSLException || throwable instanceof UnknownHostException || throwable instanceof UnknownServiceException;
   }

   /**
    * "50%" with a currentDimension of 200 gives 0.5*200 = 100; "10" at density 2 gives 20. Text
    * that fails to parse is printed, then falls through to the fallback.
    */
   public static float parseDimension(String type, String value, int currentDimension) {
      if (value != null) {
         try {
            if (value.contains("%")) {
               String num = value.substring(0, value.length() - 1);
               float floatValue = Integer.parseInt(num) / 100.0F;
               return floatValue * currentDimension;
            }

            float pixels = Integer.parseInt(value);
            return pixels * getDensity();
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      // Gives 0 only when type is exactly the empty string; a null or any other type keeps
      // currentDimension.
      if (!TextUtils.equals("", type) && !TextUtils.equals("", type)) {
         return currentDimension;
      } else {
         return 0.0F;
      }
   }

   public static float getDensity() {
      // Reads the system display metrics, so no Context is needed.
      return Resources.getSystem().getDisplayMetrics().density;
   }

   /**
    * Checked exceptions from close are swallowed, but runtime exceptions still propagate.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
         }
      }

   }
}
