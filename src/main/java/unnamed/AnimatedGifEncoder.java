/*
 * Writes an animated GIF to an OutputStream, one Bitmap per frame. Call start, then the setters,
 * then addFrame once per frame, then finish. Each frame's pixels are turned into B,G,R bytes and
 * reduced to a palette of 256 entries, then LZW-coded. The first frame writes the screen
 * descriptor and the global palette, and later frames carry their own local palette. Frame state
 * lives in shared fields that finish clears, while size, delay, repeat and transparency carry
 * over.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.OutputStream;

public class AnimatedGifEncoder {
   public int width = 0;
   public int height = 0;
   public int frameX = 0;
   public int frameY = 0;
   public boolean sizeSet = false;
   /**
    * An ARGB colour to make transparent; -1 turns transparency off.
    */
   public int transparent = -1;
   public int transparentIndex;
   /**
    * The default of -1 writes no loop extension, and 0 or more is written as its loop count.
    */
   public int repeat = -1;
   /**
    * In hundredths of a second, as written by writeGraphicControlExt.
    */
   public int delay = 0;
   public boolean started = false;
   public OutputStream out;
   public Bitmap image;
   public byte[] pixels;
   public byte[] indexedPixels;
   public int colorDepth;
   public byte[] colorTable;
   public boolean[] usedEntry = new boolean[256];
   /**
    * 7 encodes a table of 2^(7+1) = 256 entries, matching the 768-byte padding in writePalette.
    */
   public int paletteBits = 7;
   public int disposalCode = -1;
   public boolean closeStream = false;
   public boolean firstFrame = true;
   public int sampleFactor = 10;

   public void setTransparent(int color) {
      this.transparent = color;
   }

   public boolean start(OutputStream os) {
      if (os == null) {
         return false;
      } else {
         boolean ok = true;
         this.closeStream = false;
         this.out = os;

         try {
            this.writeString("");
         } catch (IOException e) {
            ok = false;
         }

         return this.started = ok;
      }
   }

   // NETSCAPE2.0 application extension holding the loop count
   public void writeHeader() throws IOException {
      this.out.write(33);
      this.out.write(255);
      this.out.write(11);
      this.writeString("NETSCAPE2.0");
      this.out.write(3);
      this.out.write(1);
      this.writeShort(this.repeat);
      this.out.write(0);
   }

   /**
    * Only clamps to at least 1. The value reaches ColorQuantizer as its sample factor.
    */
   public void setQuality(int quality) {
      if (quality < 1) {
         quality = 1;
      }

      this.sampleFactor = quality;
   }

   public void writeLogicalScreenDescriptor() throws IOException {
      this.writeShort(this.width);
      this.writeShort(this.height);
      // 240 | 7 = 0xF7 sets the global-table flag, colour resolution 7 and table size 7.
      this.out.write(this.paletteBits | 240);
      this.out.write(0);
      this.out.write(0);
   }

   /**
    * Little-endian: 300 writes 44 then 1.
    */
   public void writeShort(int value) throws IOException {
      this.out.write(value & 255);
      this.out.write(value >> 8 & 255);
   }

   public void getImagePixels() {
      int w = this.image.getWidth();
      int h = this.image.getHeight();
      // A bitmap of another size is drawn at the origin onto an RGB_565 bitmap of the set size, so
      // a larger one is cropped at the right and bottom.
      if (w != this.width || h != this.height) {
         Bitmap temp = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.RGB_565);
         Canvas canvas = new Canvas(temp);
         canvas.drawBitmap(this.image, 0.0F, 0.0F, new Paint());
         this.image = temp;
      }

      int[] dataPixels = this.getPixels(this.image);
      this.pixels = new byte[dataPixels.length * 3];

      for(int i = 0; i < dataPixels.length; ++i) {
         int p = dataPixels[i];
         // Unpacking an ARGB int from the lowest byte up gives blue, green, red, so each pixel is
         // stored as B,G,R.
         this.pixels[i * 3] = (byte)(p >> 0 & 255);
         this.pixels[i * 3 + 1] = (byte)(p >> 8 & 255);
         this.pixels[i * 3 + 2] = (byte)(p >> 16 & 255);
      }

   }

   public void analyzePixels() {
      int len = this.pixels.length;
      int nPixels = len / 3;
      this.indexedPixels = new byte[nPixels];
      ColorQuantizer q = new ColorQuantizer(this.pixels, len, this.sampleFactor);
      this.colorTable = q.getColorTable();

      // swap the first and third component of each palette entry
      for(int i = 0; i < this.colorTable.length; i += 3) {
         byte temp = this.colorTable[i];
         this.colorTable[i] = this.colorTable[i + 2];
         this.colorTable[i + 2] = temp;
         // Clears the used flags for this frame only. Entries beyond the table keep their old
         // flags but are never looked up by findClosest.
         this.usedEntry[i / 3] = false;
      }

      int k = 0;

      for(int i = 0; i < nPixels; ++i) {
         // k moves three bytes per pixel. Each returned index is marked used so that findClosest
         // picks only colours this frame really uses.
         int index = q.getIndex(this.pixels[k++] & 255, this.pixels[k++] & 255, this.pixels[k++] & 255);
         this.usedEntry[index] = true;
         this.indexedPixels[i] = (byte)index;
      }

      this.pixels = null;
      this.colorDepth = 8;
      this.paletteBits = 7;
      if (this.transparent != -1) {
         // This runs after usedEntry is filled, because findClosest needs those flags.
         this.transparentIndex = this.findClosest(this.transparent);
      }

   }

   public int[] getPixels(Bitmap img) {
      int w = img.getWidth();
      int h = img.getHeight();
      int[] pixels = new int[w * h];
      img.getPixels(pixels, 0, w, 0, 0, w, h);
      return pixels;
   }

   public void writeImageDesc() throws IOException {
      this.out.write(44);
      this.writeShort(this.frameX);
      this.writeShort(this.frameY);
      this.writeShort(this.width);
      this.writeShort(this.height);
      if (this.firstFrame) {
         this.out.write(0);
      } else {
         // 128 | 7 marks a local table of 256 entries. The first frame writes 0 and so uses the
         // global table.
         this.out.write(128 | this.paletteBits);
      }

   }

   public void setDispose(int code) {
      if (code >= 0) {
         this.disposalCode = code;
      }

   }

   public void writeString(String s) throws IOException {
      for(int i = 0; i < s.length(); ++i) {
         this.out.write((byte)s.charAt(i));
      }

   }

   public void setPosition(int x, int y) {
      this.frameX = x;
      this.frameY = y;
   }

   public void writePalette() throws IOException {
      this.out.write(this.colorTable, 0, this.colorTable.length);
      // Pads the palette to 256 * 3 = 768 bytes so it matches the size declared by paletteBits.
      int n = 768 - this.colorTable.length;

      for(int i = 0; i < n; ++i) {
         this.out.write(0);
      }

   }

   public void setDelay(int ms) {
      // Milliseconds to hundredths: 250 ms gives 25.
      this.delay = ms / 10;
   }

   public void setFrameRate(float fps) {
      if (fps != 0.0F) {
         // 4 fps gives 100 / 4 = 25 hundredths. An fps of 0 is ignored.
         this.delay = (int)(100.0F / fps);
      }

   }

   public void encodePixels() throws IOException {
      (new LzwEncoder(this.width, this.height, this.indexedPixels, this.colorDepth)).encode(this.out);
   }

   public void setSize(int w, int h) {
      this.width = w;
      this.height = h;
      // A non-positive dimension falls back to 320 by 240. sizeSet then stops addFrame from taking
      // the size from the first bitmap.
      if (w < 1) {
         this.width = 320;
      }

      if (h < 1) {
         this.height = 240;
      }

      this.sizeSet = true;
   }

   public boolean finish() {
      if (!this.started) {
         return false;
      } else {
         boolean ok = true;
         this.started = false;

         try {
            // 59 is the GIF trailer byte.
            this.out.write(59);
            this.out.flush();
            if (this.closeStream) {
               this.out.close();
            }
         } catch (IOException e) {
            ok = false;
         }

         // Clears per-animation state so start can be called again. Size, delay, repeat and
         // transparency are kept.
         this.transparentIndex = 0;
         this.out = null;
         this.image = null;
         this.pixels = null;
         this.indexedPixels = null;
         this.colorTable = null;
         this.closeStream = false;
         this.firstFrame = true;
         return ok;
      }
   }

   public void writeGraphicControlExt() throws IOException {
      this.out.write(33);
      this.out.write(249);
      this.out.write(4);
      int transp = 0;
      int disp = 0;
      if (this.transparent != -1) {
         transp = 1;
         disp = 2;
      }

      // An explicit disposal code overrides the value 2 that transparency picks.
      if (this.disposalCode >= 0) {
         disp = this.disposalCode & 7;
      }

      disp <<= 2;
      // Disposal sits in bits 2–4 and the transparency flag in bit 0: transparency with no
      // disposal code gives 8 | 1 = 9.
      this.out.write(0 | disp | 0 | transp);
      this.writeShort(this.delay);
      this.out.write(this.transparentIndex);
      this.out.write(0);
   }

   public boolean addFrame(Bitmap im) {
      if (im != null && this.started) {
         boolean ok = true;

         try {
            if (!this.sizeSet) {
               this.setSize(im.getWidth(), im.getHeight());
            }

            this.image = im;
            this.getImagePixels();
            this.analyzePixels();
            // The screen descriptor and global palette must come before any frame, and the loop
            // extension must follow them, so this runs only once.
            if (this.firstFrame) {
               this.writeLogicalScreenDescriptor();
               this.writePalette();
               if (this.repeat >= 0) {
                  this.writeHeader();
               }
            }

            this.writeGraphicControlExt();
            this.writeImageDesc();
            // Later frames need their own palette because each frame is quantized separately.
            if (!this.firstFrame) {
               this.writePalette();
            }

            this.encodePixels();
            this.firstFrame = false;
         } catch (IOException e) {
            ok = false;
         }

         return ok;
      } else {
         return false;
      }
   }

   public void setRepeat(int iter) {
      if (iter >= 0) {
         this.repeat = iter;
      }

   }

   /**
    * Returns the used palette entry with the least squared RGB distance, or 0 if none is used.
    * 16777216 is larger than any possible distance, 3 * 255² = 195075.
    */
   public int findClosest(int c) {
      if (this.colorTable == null) {
         return -1;
      } else {
         int r = c >> 16 & 255;
         int g = c >> 8 & 255;
         int b = c >> 0 & 255;
         int minpos = 0;
         int dmin = 16777216;
         int len = this.colorTable.length;

         for(int i = 0; i < len; ++i) {
            // Together with the loop's ++i, each pass moves i three bytes, so i / 3 below is the
            // entry number: i = 2 gives 0 and i = 5 gives 1.
            int dr = r - (this.colorTable[i++] & 255);
            int dg = g - (this.colorTable[i++] & 255);
            int db = b - (this.colorTable[i] & 255);
            int d = dr * dr + dg * dg + db * db;
            int index = i / 3;
            if (this.usedEntry[index] && d < dmin) {
               dmin = d;
               minpos = index;
            }
         }

         return minpos;
      }
   }
}
