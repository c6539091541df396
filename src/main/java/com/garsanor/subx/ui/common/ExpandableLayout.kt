/*
 * A vertical LinearLayout that shows or hides its second child by animating that child's height
 * between 0 and its measured height, optionally scrolling the parent so the revealed content fits.
 * A click goes through performClick, which checks the lock flag and sibling states and then
 * collapses via animateHeight or calls expand. expand first collapses expanded siblings when
 * collapseAllExpanded is set. animateHeight builds a ValueAnimator with listeners from the
 * expandable package and moves mExpandState to a transitional state, while setExpand jumps
 * straight to a final state without animation. The code casts every child of the parent to
 * ExpandableLayout, so it expects the parent to hold only these layouts.
 */
package com.garsanor.subx.ui.common

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.garsanor.subx.R
import expandable.ExpandAnimatorListener
import expandable.ExpandHeightUpdateListener
import expandable.OnExpandListener
import expandable.ParentScrollUpdateListener

class ExpandableLayout
constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        // Inner container hidden
        const val STATE_COLLAPSED: Int = 0

        /**
         * Recursively unwraps ContextWrapper base contexts until an Activity is found, and returns
         * null once the chain ends in a context that is neither.
         */
        @JvmStatic
        fun findActivity(context: Context): Activity? {
            return if (context is Activity) {
                context
            } else if (context is ContextWrapper) {
                findActivity((context as ContextWrapper).baseContext)
            } else null
        }
    }

    lateinit var onExpandListener: OnExpandListener
    // Only setExpand reads this value, and nothing in this class assigns it.
    val STATE_LOCKED: Int = -1
    val STATE_EXPANDED: Int = 1
    val STATE_EXPANDING: Int = 2
    val STATE_COLLAPSING: Int = 3

    var expandDuration: Int = 300
    var collapseAllExpanded: Boolean = true
    // Holds one of the state constants and starts as STATE_COLLAPSED.
    var mExpandState: Int = 0
    var expandWithParentScroll: Boolean = false
    var expandScrollTogether: Boolean = false
    var lockExpansion: Boolean = false

    var expandAnimator: ValueAnimator? = null
    var scrollAnimator: ValueAnimator? = null

    // Screen Size
    var screenWidth: Int = 0
    var widthMeasureSpec: Int = 0
    var heightMeasureSpec: Int = 0

    init {

        isClickable = true
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false

        mExpandState = STATE_COLLAPSED
        expandDuration = 300
        expandWithParentScroll = true
        expandScrollTogether = false

        // Attributes override the defaults only when the view is inflated from XML; expandDuration
        // and expandScrollTogether are not read from attributes.
        if (attrs != null) {
            val ta: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout)
            lockExpansion = ta.getBoolean(R.styleable.ExpandableLayout_lockExpansion, false)
            collapseAllExpanded =
                ta.getBoolean(R.styleable.ExpandableLayout_collapseAllExpanded, true)
            expandWithParentScroll =
                ta.getBoolean(R.styleable.ExpandableLayout_expandWithParentScroll, true)
            ta.recycle()
        }

        // Screen Size
        val dm = DisplayMetrics()
        // The cast throws if findActivity returns null, so the layout must be created from a
        // context that is, or wraps, an Activity.
        val activity: Activity = findActivity(getContext()) as Activity
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val screenHeight = dm.heightPixels
        screenWidth = dm.widthPixels

        // Measure Specs
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.AT_MOST) // Height
        // Both specs use AT_MOST with the screen size, so getExpandedViewHeight measures the inner
        // container's natural height capped at the screen, whatever its current layout height is.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.AT_MOST) // Width
    }

    // Helpers

    // Height of a sibling that is currently collapsing, limited to its bottom edge
    private fun getCollapsingExpandedHeight(): Int {
        // Returns the height of the first collapsing sibling above this view, capped at that
        // sibling's bottom edge: a bottom of 150 with height 200 gives 150, and a bottom of 500
        // gives 200.
        for (view in ((getParent()) as ViewGroup).children) {
            if ((view as ExpandableLayout).mExpandState == STATE_COLLAPSING && view != this &&
                view.getY() < getY()) {
                val height: Int = view.getExpandedViewHeight()
                return if (view.getBottom() - height < 0) {
                    view.getBottom()
                } else height
            }
        }
        return 0
    }

    // Needs at least two children, because index 1 is the container being shown or hidden;
    // measuring it overwrites its measured size.
    private fun getExpandedViewHeight(): Int {
        getChildAt(1).measure(widthMeasureSpec, heightMeasureSpec)
        return getChildAt(1).measuredHeight
    }

    // Scroll Animations

    // 1. Handle Click - Event

    override fun performClick(): Boolean {
        if (!lockExpansion) {
            // With collapseAllExpanded, a click does nothing while any sibling, this one included,
            // is expanding or collapsing. In both branches, only EXPANDED or COLLAPSED states
            // start an animation, and super.performClick runs even when expansion is locked.
            if (collapseAllExpanded) {
                var expanderRunning: Boolean = false
                for (view: ExpandableLayout in
                    (getParent() as ViewGroup).children as Sequence<ExpandableLayout>) {
                    val viewState: Int = view.mExpandState
                    if (viewState == STATE_EXPANDING || viewState == STATE_COLLAPSING) {
                        expanderRunning = true
                        break
                    }
                }
                if (!expanderRunning) {
                    if (mExpandState == STATE_EXPANDED) {
                        animateHeight(getExpandedViewHeight(), 0)
                    } else if (mExpandState == STATE_COLLAPSED) {
                        expand()
                    }
                }
            } else {
                if (mExpandState == STATE_EXPANDED) {
                    animateHeight(getExpandedViewHeight(), 0)
                } else if (mExpandState == STATE_COLLAPSED) {
                    expand()
                }
            }
        }
        return super.performClick()
    }

    // 2. Expand
    fun expand() {
        // Siblings collapse before this view's animateHeight runs, so their COLLAPSING state is
        // already visible to getCollapsingExpandedHeight when offsetRemaining is computed.
        mExpandState = STATE_EXPANDING

        if (collapseAllExpanded) {
            for (view: ExpandableLayout in
                (getParent() as ViewGroup).children as Sequence<ExpandableLayout>) {
                if (view.isExpanded() && view != this) {
                    view.animateHeight(view.getExpandedViewHeight(), 0)
                }
            }
        }

        animateHeight(0, getExpandedViewHeight())
    }

    fun isExpanded(): Boolean {
        return mExpandState == STATE_EXPANDED
    }

    // Animates the inner container between two heights, scrolling the parent when expanding
    fun animateHeight(from: Int, to: Int) {

        // Parent
        val offsetRemaining: Int =
            ((getY() + getMeasuredHeight() + getExpandedViewHeight()) -
                    (getParent() as ViewGroup).measuredHeight -
                    getCollapsingExpandedHeight()).toInt()
        // offsetRemaining is how far the expanded content would overflow the parent's bottom. For
        // example, y 800 plus height 100 plus expanded 300, minus parent 1000 and minus 0 for
        // collapsing siblings, gives 200 pixels to scroll. It is computed on collapse too, but
        // only used when expanding.
        val innerContainer = getChildAt(1)

        // 1. Expand Animator
        expandAnimator = ValueAnimator.ofInt(from, to)
        expandAnimator?.addUpdateListener(
            ExpandHeightUpdateListener(innerContainer, to, from)
        )
        // 2. Animation listener
        expandAnimator?.addListener(ExpandAnimatorListener(this, to, from, 0))

        // Any state other than EXPANDED becomes EXPANDING, including a call made while the view is
        // already collapsing.
        mExpandState =
            if (mExpandState == STATE_EXPANDED) STATE_COLLAPSING else STATE_EXPANDING

        expandAnimator?.setDuration(expandDuration.toLong())

        // 3. Parent Scroll
        if (mExpandState == STATE_EXPANDING && expandWithParentScroll && offsetRemaining > 0) {
            scrollAnimator = ValueAnimator.ofInt(0, offsetRemaining)
            scrollAnimator?.addUpdateListener(ParentScrollUpdateListener(getParent() as ViewGroup))
            scrollAnimator?.setDuration(expandDuration.toLong())
            val scrollTogether = AnimatorSet()
            // When expandScrollTogether is true, the scroll starts after the height animation
            // finishes; otherwise both run at once, each for expandDuration.
            if (expandScrollTogether) {
                scrollTogether.playSequentially(expandAnimator, scrollAnimator)
            } else {
                scrollTogether.playTogether(expandAnimator, scrollAnimator)
            }
            scrollTogether.start()
        } else {
            expandAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setExpand(expanded: Boolean) {

        // Sets the container height to WRAP_CONTENT or 0 immediately, with no animation and no
        // sibling collapse, and ignores lockExpansion.
        if (mExpandState == STATE_LOCKED) return
        val innerContainer = getChildAt(1)
        innerContainer.layoutParams.height =
            if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        requestLayout()
        mExpandState = if (expanded) STATE_EXPANDED else STATE_COLLAPSED
    }
}
