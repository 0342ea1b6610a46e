package unnamed;

/** One colour stop of a {@link GradientStyle}; no member is used here. */
public class ColorStop {
}
