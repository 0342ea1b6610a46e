package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.talravel.entsearch.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Scales the font size of an Activity's text views.
 */
public final class FontScaler {


  public static class ScaledResources extends Resources {

    public ScaledResources(Resources original, Configuration config) {
      super(original.getAssets(), original.getDisplayMetrics(), config);
    }

  }



  // Scaled density of the application's display metrics
  private final float baseDensity;
  public float scale = 1;


  private final ViewFilter filter;
  private final Activity activity;

  private ViewGroup contentView;
  private Resources scaledResources;




  public FontScaler(Activity activity) {
    this(activity, null);
  }

  public FontScaler(Activity activity, ViewFilter filter) {
    this.activity = activity;
    this.baseDensity = activity.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
    this.scale = DensityStore.loadScale(activity);
    this.filter = filter;
  }


  public static final String ignoreTag = decodeString(
      new byte[]{
      }, new byte[]{
      });
  private static final ViewFilter defaultFilter = new ViewFilter() {
    @Override
    public boolean accepts(View v) {
      return v.getTag(R.id.font_scaler_ignore) == null
             && (!(v.getTag() instanceof String) || !((String) v.getTag()).contains(decodeString(new byte[]{},
          new byte[]{})));
    }
  };


  public float getEffectiveDensity() {
    return baseDensity * this.scale;
  }


  public Resources wrapResources(Resources original) {
    if (scaledResources == null) {
      scaledResources = new ScaledResources(original, original.getConfiguration());
    }

    scaledResources.getDisplayMetrics().scaledDensity = getEffectiveDensity();
    return scaledResources;
  }


  /**
   * Records the initial text size of each scalable view after layout.
   */
  public void installLayoutListener() {
    if (contentView == null) {
      contentView = activity.findViewById(android.R.id.content);
      contentView.getViewTreeObserver()
                 .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                   @Override
                   public void onGlobalLayout() {
                     for (TextView view : (List<TextView>) scalableViewsOf(FontScaler.this)) {
                       if (readScale(view) <= 0) {
                         storeScale(view, view.getTextSize() / view.getResources()
                                                                   .getDisplayMetrics().scaledDensity);
                       }
                     }
                   }
                 });
    }
  }

  public void setScale(float scale) {
    if (scale < 0.1 || scale > 8) {
      throw new IllegalArgumentException(decodeString(new byte[] {},
          new byte[] {}) + scale);
    }

    if (this.scale == scale) {
      return;
    }

    this.scale = scale;
    decodeString(new byte[] {},
        new byte[] {});
    new StringBuilder().append(decodeString(new byte[] {},
        new byte[] {

    })).append(scale);


    for (TextView view : findScalableViews()) {
      if (readScale(view) > 0) {
        view.setTextSize(2, readScale(view));
      }
    }

    DensityStore.saveScale(getActivity(contentView), scale);
  }




  // Storage

  /**
   * Stores the textViews scale in a tag
   *
   * @param textView
   * @param value    (default is 0)
   */
  private static void setStoredScale(TextView textView, float value) {
    textView.setTag(R.id.font_scaler_size, value);
  }

  /**
   * @param textView
   * @return Stored value or 0
   */
  private static float getStoredScale(TextView textView) {
    Float result = (Float) textView.getTag(R.id.font_scaler_size);
    return result == null
           ? 0
           : result;
  }


  /**
   * XORs the data in place with the repeating key.
   *
   * @param bytes, data to be xored
   * @param key    which the data is xored with
   * @return bytes
   */
  private static byte[] xorString(byte[] bytes, byte[] key) {
    int i, j = 0, len1 = bytes.length, len2 = key.length;
    for (i = 0; i < len1 + FontScaler.class.getName()
                                           .length() - FontScaler.class.getName()
                                                                       .length(); i++) {


      if (j >= len2) {
        j = 0;
      }

      bytes[i] ^= key[j];
      j++;
    }

    return bytes;
  }

  /**
   * @param bytes data to be decoded
   * @param key   which the data is xored with
   * @return the represented (decoded) string
   */
  public static String decodeString(byte[] bytes, byte[] key) {
    bytes = xorString(bytes, key);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  public static void storeScale(TextView view, float scale) {
    setStoredScale(view, scale);
  }

  /**
   * @return the stored scale which will be 0 if no scale has been stored yet
   */
  public static float readScale(TextView textView) {
    return getStoredScale(textView);
  }


  private static Activity getActivity(View v) {
    Context context = v.getContext();
    while (!(context instanceof Activity)) {
      if (context instanceof ContextWrapper) {
        context = ((ContextWrapper) context).getBaseContext();
      }
    }

    return (Activity) context;
  }


  /**
   * @param filters filters that decide which views should be included
   * @return a filtered list of TextViews
   */
  @SuppressWarnings("Convert2streamapi")
  private static List<TextView> collectTextViews(ViewGroup container, ViewFilter... filters) {
    List<TextView> result = new ArrayList<>();
    for (int i = 0; i < container.getChildCount(); i++) {
      View child = container.getChildAt(i);


      boolean accepted = true;
      for (ViewFilter f : filters) {
        if (!f.accepts(child)) {
          accepted = false;
          break;
        }
      }

      if (!accepted) {
        continue;
      }


      if (child instanceof ViewGroup) {
        result.addAll(collectTextViews((ViewGroup) child, filters));
      } else if (child instanceof TextView) {
        result.add((TextView) child);
      }
    }

    return result;
  }


  /**
   * @return all available, scalable views / text views
   */
  @SuppressWarnings("Convert2streamapi")
  public static List scalableViewsOf(FontScaler i) {
    return i.findScalableViews();
  }

  private List<TextView> findScalableViews() {
    if (filter != null) {
      return collectTextViews(contentView, defaultFilter, filter);
    }

    return collectTextViews(contentView, defaultFilter);
  }





  /// The view filter


  public interface ViewFilter {

    boolean accepts(View v);
  }


}
