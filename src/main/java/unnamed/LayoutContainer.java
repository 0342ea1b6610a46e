/*
 * A menu node that wraps a ViewGroup and holds child nodes. addChild records a child and, when the
 * child has a view, adds that view to containerView cast to E. findById and findByTag check this
 * node first, then call lookupById or lookupByTag on each child in the order they were added, and
 * return the first non-null result. The nested LayoutParams gathers width, height, margin and
 * padding values from string key/value pairs. createParams turns width, height and the margins
 * into MarginLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LayoutContainer<E extends ViewGroup> extends MenuGroup {

    /**
     * Holds every added node, including those whose getView returned null; getChildren returns
     * this same list rather than a copy.
     */
    protected List<MenuGroup<View>> children = new ArrayList<>();

    public LayoutContainer(Context context) {
        this(context, null);
    }

    public LayoutContainer(Context context, LayoutContainer parent) {
        super(context, parent);


    }

    @Override
    public MenuGroup findById(String id) {
        // A null or empty id never matches this node, so the search always moves on to the
        // children.
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, viewId)) {
            return this;
        }

        // Null entries are skipped, and the first child that returns a match ends the search, so
        // an earlier child shadows a later one with the same id.
        for (MenuGroup<View> root :
                children) {
            if (null != root) {
                MenuGroup<View> result = root.lookupById(id);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    @Override
    public MenuGroup findByTag(String tag) {
        // Same rule as findById: an empty tag never matches this node itself.
        if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, viewTag)) {
            return this;
        }

        for (MenuGroup<View> root :
                children) {
            if (null != root) {
                MenuGroup<View> result = root.lookupByTag(tag);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * A null child is ignored. A child without a view is still recorded in children but adds
     * nothing to the container, so children and the container's views can differ in count.
     */
    public void addChild(MenuGroup oChild) {
        if (null == oChild) {
            return;
        }
        children.add(oChild);
        View child = oChild.getView();
        if (child != null) {
            ((E) containerView).addView(child);
        }
    }

    @Override
    public void reset() {
        super.reset();


    }


    /**
     * Works like the one-argument addChild but passes params to addView for the child's view.
     */
    public void addChild(MenuGroup oChild, ViewGroup.LayoutParams params) {
        if (null == oChild) {
            return;
        }
        children.add(oChild);
        View child = oChild.getView();
        if (child != null) {
            ((E) containerView).addView(child, params);
        }
    }

	/*
     * Layout Parameters
	 */

    public static class LayoutParams {
        //width and height
        protected float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Width and height are stored as floats so parsed dimensions keep their fractions until
         * createParams truncates them.
         */
        protected float height = ViewGroup.LayoutParams.WRAP_CONTENT;

        protected float minWidth = 0f;
        protected float minHeight = 0f;

        /**
         * The shared margin is the fallback for each side whose has flag is false, and all margins
         * default to 0.
         */
        protected float margin;
        protected float marginLeft;
        protected float marginRight;
        protected float marginTop;
        protected float marginBottom;
        protected boolean hasMarginLeft;
        protected boolean hasMarginRight;
        protected boolean hasMarginTop;
        protected boolean hasMarginBottom;

        protected float padding;
        protected float paddingLeft;
        protected float paddingRight;
        protected float paddingTop;
        protected float paddingBottom;
        protected boolean hasPadding;
        protected boolean hasPaddingLeft;
        protected boolean hasPaddingRight;
        protected boolean hasPaddingTop;
        protected boolean hasPaddingBottom;


        protected ViewGroup.LayoutParams params;

        protected LayoutContainer parent = null;

        public LayoutParams(LayoutContainer parent) {
            this.parent = parent;
        }

        public ViewGroup.LayoutParams createParams() {
            // The int casts truncate, so a width of 10.7 becomes 10; MATCH_PARENT (-1) and
            // WRAP_CONTENT (-2) come back unchanged from the float.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) width, (int) height);
            // A per-side value wins over margin whatever order the keys were parsed in: margin=8
            // with marginLeft=4 gives left 4 and 8 on the other three sides.
            params.leftMargin = (int) (hasMarginLeft ? marginLeft : margin);
            params.rightMargin = (int) (hasMarginRight ? marginRight : margin);
            params.topMargin = (int) (hasMarginTop ? marginTop : margin);
            params.bottomMargin = (int) (hasMarginBottom ? marginBottom : margin);

            return params;
        }

        /**
         * Empty or null keys and unknown keys are ignored, and a repeated key overwrites the
         * earlier value.
         */
        public void parseAttribute(Context context, String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            switch (key) {
                case "width":
                    // Only the exact literals match_parent and wrap_content are recognised; any
                    // other value goes to DimensionParser.
                    if (TextUtils.equals(value, "match_parent")) {
                        this.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        this.width = DimensionParser.parse(context, value);
                    }
                    break;
                case "height":
                    if (TextUtils.equals(value, "match_parent")) {
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        this.height = DimensionParser.parse(context, value);
                    }
                    break;
                case "minWidth":
                    this.minWidth = DimensionParser.parse(context, value);
                    break;
                case "minHeight":
                    this.minHeight = DimensionParser.parse(context, value);
                    break;
                case "margin":
                    // No flag is set here because margin only acts as the fallback for sides
                    // without their own value.
                    this.margin = DimensionParser.parse(context, value);
                    break;
                case "marginLeft":
                    this.marginLeft = DimensionParser.parse(context, value);
                    this.hasMarginLeft = true;
                    break;
                case "marginRight":
                    this.marginRight = DimensionParser.parse(context, value);
                    this.hasMarginRight = true;
                    break;
                case "marginTop":
                    this.marginTop = DimensionParser.parse(context, value);
                    this.hasMarginTop = true;
                    break;
                case "marginBottom":
                    this.marginBottom = DimensionParser.parse(context, value);
                    this.hasMarginBottom = true;
                    break;
                case "padding":
                    this.padding = DimensionParser.parse(context, value);
                    this.hasPadding = true;
                    break;
                case "paddingLeft":
                    this.paddingLeft = DimensionParser.parse(context, value);
                    this.hasPaddingLeft = true;
                    break;
                case "paddingRight":
                    this.paddingRight = DimensionParser.parse(context, value);
                    this.hasPaddingRight = true;
                    break;
                case "paddingTop":
                    this.paddingTop = DimensionParser.parse(context, value);
                    this.hasPaddingTop = true;
                    break;
                case "paddingBottom":
                    this.paddingBottom = DimensionParser.parse(context, value);
                    this.hasPaddingBottom = true;
                    break;

                default:
                    break;
            }
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("LayoutParams{");
            sb.append("mWidth=").append(width);
            sb.append(", mHeight=").append(height);
            sb.append(", mMargin=").append(margin);
            sb.append(", mMarginLeft=").append(marginLeft);
            sb.append(", mMarginRight=").append(marginRight);
            sb.append(", mMarginTop=").append(marginTop);
            sb.append(", mMarginBottom=").append(marginBottom);
            sb.append(", mParams=").append(params);
            sb.append('}');
            return sb.toString();
        }
    }

    public LayoutParams createLayoutParams() {
        // Each call returns a fresh LayoutParams bound to this container as its parent.
        return new LayoutParams(this);
    }

    public List<MenuGroup<View>> getChildren() {
        return children;
    }


}
