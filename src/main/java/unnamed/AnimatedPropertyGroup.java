/*
 * Wraps a trim path's start, end and offset values as keyframe animations, registers them with the
 * given registry, and relays their change events. Each of the three animations calls
 * onValueChanged on this object, which forwards the event to every listener added through
 * addListener, in the order they were added. The other accessors only return values copied from
 * the TrimPathData at construction. It takes no part in content ordering, because setContents
 * ignores both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class AnimatedPropertyGroup implements Content, BaseKeyframeAnimation.AnimationListener {
	/**
	 * Listeners are kept in insertion order, and duplicates are not removed, so a listener added
	 * twice is notified twice per change.
	 */
	public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
	public final String name;
	public final boolean hidden;
	public final TrimPathData.TrimPathType type;
	public final BaseKeyframeAnimation<?, Float> start;
	public final BaseKeyframeAnimation<?, Float> end;
	public final  BaseKeyframeAnimation<?, Float> offset;

	public AnimatedPropertyGroup(AnimationRegistry animations, TrimPathData data) {
		this.name = data.getName();
		this.hidden = data.isHidden();
		this.type = data.getType();
		this.start = data.getStart().createAnimation();
		this.end = data.getEnd().createAnimation();
		this.offset = data.getOffset().createAnimation();
		animations.registerAnimation(start);
		animations.registerAnimation(end);
		animations.registerAnimation(offset);
		// All three subscriptions lead to the same onValueChanged, so listeners cannot tell which
		// of start, end or offset moved.
		start.addUpdateListener(this);
		end.addUpdateListener(this);
		offset.addUpdateListener(this);
	}

	@Override
	public String getName() {
		return this.name;
	}

	public TrimPathData.TrimPathType getType() {
		return this.type;
	}

	public BaseKeyframeAnimation<?, Float> getOffset() {
		return this.offset;
	}

	@Override
	public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {}

	public BaseKeyframeAnimation<?, Float> getEnd() {
		return this.end;
	}

	public BaseKeyframeAnimation<?, Float> getStart() {
		return this.start;
	}

	public boolean isHidden() {
		return this.hidden;
	}

	public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
		this.listeners.add(listener);
	}

	@Override
	public void onValueChanged() {
		// The size is read again on each pass, so a listener added during dispatch is also called
		// in the same pass.
		for (int index = 0; index < this.listeners.size(); ++index) {
			this.listeners.get(index).onValueChanged();
		}
	}
}
