/*
 * Sets up a profile-style screen whose views each open a different activity, shows a generated
 * name and loads an image with Glide. setupViews is the entry point: it binds click lambdas to the
 * static launcher methods, builds the name from randomString and decodeXorString, and starts the
 * image load. The launchers share one pattern: check the fragment argument for null, then start an
 * explicit Intent from the host activity.
 */
package com.talravel.entsearch.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.talravel.entsearch.R;
import com.valratra.im.uikit.base.BaseActivity;
import com.valratra.im.uikit.internal.preview.ImagePreviewActivity;

import java.nio.charset.StandardCharsets;

import com.bumptech.glide.request.RequestOptions;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import kotlin.random.Random;

public final class MineFragment extends BaseFragment {
	@NonNull
	public static final Companion companion = new Companion(null);

	public MineFragment() {
		// The base class receives the layout resource to inflate.
		super(R.layout.nmnmmnnNnNnnnm);
	}

	private static final void openCommonActivity(MineFragment fragment, View view) {
		Preconditions.checkNotNull(fragment, decodeXorString(new byte[]{}, new byte[]{}));
		fragment.startActivity(new Intent(fragment.getActivity(), MBCommonActivity.class));
	}

	private static final void openRewardVideoActivity(MineFragment fragment, View view) {
		Preconditions.checkNotNull(fragment, decodeXorString(new byte[]{}, new byte[]{}));
		fragment.startActivity(new Intent(fragment.getActivity(), MBRewardVideoActivity.class));
	}

	// XORs the data in place with the repeating key
	private static byte[] xorBytes(byte[] data, byte[] key) {
		int length = data.length;
		int keyLength = key.length;
		int i = 0;
		int keyIndex = 0;
		while (i < length) {
			// Wraps the key index so the key repeats, e.g. data length 5 with key length 2 uses
			// key bytes 0,1,0,1,0. An empty key with non-empty data throws
			// ArrayIndexOutOfBoundsException at key[0].
			if (keyIndex >= keyLength) {
				keyIndex = 0;
			}
			data[i] ^= key[keyIndex];
			i++;
			keyIndex++;
		}
		return data;
	}

	/**
	 * The caller's array is overwritten, so decoding the same array a second time XORs it back to
	 * its original bytes. Malformed UTF-8 sequences become replacement characters.
	 */
	public static String decodeXorString(byte[] data, byte[] key) {
		byte[] decoded = xorBytes(data, key);
		return new String(decoded, StandardCharsets.UTF_8);
	}

	private static final void openBaseActivity(MineFragment fragment, View view) {
		Preconditions.checkNotNull(fragment, decodeXorString(new byte[]{}, new byte[]{}));
		fragment.startActivity(new Intent(fragment.getActivity(), BaseActivity.class));
	}

	/**
	 * Opens the same activity as openCommonActivity but is bound to a different view.
	 */
	private static final void openCommonActivityAlt(MineFragment fragment, View view) {
		Preconditions.checkNotNull(fragment, decodeXorString(new byte[]{}, new byte[]{}));
		fragment.startActivity(new Intent(fragment.getActivity(), MBCommonActivity.class));
	}

	private static final void openImagePreviewActivity(MineFragment fragment, View view) {
		Preconditions.checkNotNull(fragment, decodeXorString(new byte[]{}, new byte[]{}));
		fragment.startActivity(new Intent(fragment.getActivity(), ImagePreviewActivity.class));
	}

	@NonNull
	public final String randomString(int min, int max) {
		// The upper bound is exclusive, hence max + 1: (8, 10) picks 8, 9 or 10. It throws
		// IllegalArgumentException if max < min or if max + 1 overflows.
		int randomLength = Random.Default.nextInt(min, max + 1);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < randomLength; i++) {
			int digit = Random.Default.nextInt(0, 10);
			sb.append(digit);
		}
		String result = sb.toString();
		Preconditions.checkNotNullExpressionValue(result, decodeXorString(new byte[]{}, new byte[]{}));
		return result;
	}

	@Override
	public void setupViews(@NonNull View view) {
		// Views are looked up on the passed view, so it must be the inflated layout.
		Preconditions.checkNotNull(view, decodeXorString(new byte[]{}, new byte[]{}));

		view.findViewById(R.id.mmMmMmmMmMmMnmmn).setOnClickListener((View v) -> openImagePreviewActivity(this, v));

		view.findViewById(R.id.oOOoooOooOOoooOOoo).setOnClickListener((View v) -> openBaseActivity(this, v));

		view.findViewById(R.id.llLlllLlLl11llLlL).setOnClickListener((View v) -> openCommonActivity(this, v));

		view.findViewById(R.id.oOOOoooOOOoOooOooO).setOnClickListener((View v) -> openRewardVideoActivity(this, v));

		view.findViewById(R.id.oOOOooOOooOooOoOoOoOo).setOnClickListener((View v) -> openCommonActivityAlt(this, v));

		TextView tvUsername = view.findViewById(R.id.l1ll1lL1lLll11l);

		// Each setupViews call makes a new name of 8 to 10 digits, so it changes whenever the view
		// is rebuilt.
		String randomString = randomString(8, 10);
		tvUsername.setText(decodeXorString(new byte[]{}, new byte[]{}) + randomString);

		// requireContext throws IllegalStateException if the fragment is detached, so this only
		// works while attached.
		com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = com.bumptech.glide.Glide.with(requireContext())
				.load(R.drawable.i1iiiI1iIiIiIii11)
				.apply(new RequestOptions());
		requestBuilder.into((ImageView) view.findViewById(R.id.oOoOoOOOoooOOoOO));
	}

	public static final class Companion {
		private Companion() {}

		/**
		 * Delegates to the private constructor; the marker argument is ignored.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		@NonNull
		public final MineFragment newInstance() {
			return new MineFragment();
		}
	}

	@NonNull
	private static final String cachedText = decodeXorString(new byte[]{}, new byte[]{});

}
