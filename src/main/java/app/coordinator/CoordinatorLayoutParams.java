/*
 * Holds the per-child layout settings of a coordinator layout: size and margins from the base
 * class, plus gravity, anchor, keyline, inset edges and an optional LayoutBehavior. The XML
 * constructor reads these from the CoordinatorLayout_Layout styleable. It then resolves the
 * layout_behavior class name, builds the behavior reflectively through a per-thread constructor
 * cache and attaches it. After construction, behaviors change through setBehavior, which detaches
 * the old one before attaching the new one.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import textutil.Strings;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Null means no behavior. A behavior is attached through onAttachedToLayoutParams when the XML
     * constructor or setBehavior installs it.
     */
    public LayoutBehavior behavior;
    public boolean easedChange;
    public boolean touchInteractionBlocked;
    public boolean nestedInteractionBlocked;
    public boolean insetApplied;
    public boolean hasBehaviorAttr;
    public int gravity;
    public int anchorGravity;
    /**
     * -1 is the value every constructor leaves when no keyline is given.
     */
    public int keyline;
    /**
     * Resource id of the anchor view, or -1 when none is set; -1 is also the default passed to
     * getResourceId below.
     */
    public int anchorId;
    public View anchorView;
    public View dependentView;
    public int insetEdge;
    public int dodgeInsetEdges;
    public int offsetX;
    public int offsetY;
    /**
     * Final and created in every constructor, so it is never null.
     */
    public final Rect insetRect;

    /**
     * Every constructor other than the XML one sets the coordinator fields to the same defaults:
     * gravity 0, anchorGravity 0, keyline -1, anchorId -1, no inset edges and no behavior.
     */
    public CoordinatorLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }
    
    public CoordinatorLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
        // The TypedArray is recycled below, after every attribute and the behavior have been read.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.CoordinatorLayout_Layout);
        this.gravity = obtainStyledAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
        this.keyline = obtainStyledAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);
        this.insetEdge = obtainStyledAttributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        // hasBehaviorAttr records that the attribute exists even when its value is empty; in that
        // case behavior stays null.
        final boolean hasValue = obtainStyledAttributes.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        this.hasBehaviorAttr = hasValue;
        if (hasValue) {
            String behaviorName = obtainStyledAttributes.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            final String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
            LayoutBehavior parsedBehavior;
            if (TextUtils.isEmpty(behaviorName)) {
                parsedBehavior = null;
            } else {
                // Resolve the class name relative to the app or the widget package
                if (behaviorName.startsWith(".")) {
                    // Example: ".MyBehavior" in app package "com.example.app" becomes
                    // "com.example.app.MyBehavior".
                    behaviorName = context.getPackageName() + behaviorName;
                } else if (behaviorName.indexOf('.') < 0) {
                    // A bare name with no dot gets the widget package as prefix, unless that
                    // package name is empty. Names that contain a dot but do not start with one
                    // are taken as fully qualified.
                    final String packageName = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(packageName)) {
                        behaviorName = packageName + "." + behaviorName;
                    }
                }
                try {
                    // Behavior constructors are cached per thread by class name
                    final ThreadLocal constructors = CoordinatorLayout.sConstructors;
                    Map cache = (Map) constructors.get();
                    if (cache == null) {
                        cache = new HashMap<>();
                        constructors.set(cache);
                    }
                    // The cache key is the resolved name, so ".X" and its full form share one
                    // entry.
                    Constructor constructor = (Constructor) cache.get(behaviorName);
                    if (constructor == null) {
                        // The class is loaded without being initialized. The behavior must declare
                        // a public constructor matching CONSTRUCTOR_PARAMS, which is called below
                        // with the context and the attribute set.
                        constructor = Class.forName(behaviorName, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        cache.put(behaviorName, constructor);
                    }
                    parsedBehavior = (LayoutBehavior) constructor.newInstance(context, set);
                } catch (Exception e) {
                    // Any failure in loading, lookup, access or construction becomes a
                    // RuntimeException naming the resolved class. This includes a
                    // ClassCastException when the class is not a LayoutBehavior.
                    throw new RuntimeException(Strings.concat("Could not inflate Behavior subclass ", behaviorName), e);
                }
            }
            this.behavior = parsedBehavior;
        }
        obtainStyledAttributes.recycle();
        // The behavior is attached only after every field is read, so onAttachedToLayoutParams
        // sees the final gravity, anchor and inset values.
        final LayoutBehavior behavior = this.behavior;
        if (behavior != null) {
            behavior.onAttachedToLayoutParams(this);
        }
    }
    
    public CoordinatorLayoutParams(final CoordinatorLayoutParams coordinatorLayoutParams) {
        // super copies only size and margins. The source's coordinator fields, including its
        // behavior, are not carried over and start from the defaults.
        super(coordinatorLayoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }
    
    public CoordinatorLayoutParams(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }
    
    public CoordinatorLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        // A plain LayoutParams source supplies only width and height; margins start at zero.
        super(layoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    /**
     * Type 0 reports the touch block flag and type 1 the nested-scroll block flag; any other type
     * returns false.
     */
    public final boolean isBlockingInteraction(final int i) {
        if (i == 0) {
            return this.touchInteractionBlocked;
        }
        if (i != 1) {
            return false;
        }
        return this.nestedInteractionBlocked;
    }

    public final void setBehavior(final LayoutBehavior behavior) {
        final LayoutBehavior current = this.behavior;
        // Setting the same instance again does nothing, so it is neither detached nor reattached.
        if (current != behavior) {
            if (current != null) {
                current.onDetachedFromLayoutParams();
            }
            this.behavior = behavior;
            // The flag becomes true even when the new behavior is null.
            this.hasBehaviorAttr = true;
            if (behavior != null) {
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }
}
