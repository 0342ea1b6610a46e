// Stand-in for ExoPlayer's DrmInitData (ExoPlayer is not on Maven Central): no member is used here.
package com.google.android.exoplayer2.drm;

public final class DrmInitData {
}
