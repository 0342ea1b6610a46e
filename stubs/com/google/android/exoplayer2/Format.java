// Stand-in for ExoPlayer's media Format (ExoPlayer is not on Maven Central): no member is used here.
package com.google.android.exoplayer2;

public final class Format {
}
