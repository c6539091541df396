/*
 * Exposes a slider view's settings on top of its superclass c_2. Setters store the caller's value
 * in inherited fields, push converted colors or stroke widths onto inherited objects such as a, b,
 * e, f and o0, and then schedule a redraw or call u(). Many setters first compare against the
 * stored value and return early when it is unchanged. The range and step setters also set i0_3
 * before posting an invalidate. Getters read the same fields back, and the combined tick and track
 * tint getters throw unless the active and inactive lists are equal.
 */
package com.google.android.material.slider

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import com.google.android.material.R
import kotlin.jvm.internal.z_2
import m6.h_2
import t8.n_2
import v8.c_2
import v8.d_2
import androidx.core.content.ContextCompat

open class Slider(context: Context, attrs: AttributeSet?) :
    c_2(
        context,
        attrs, R.attr.sliderStyle
    ) {
    override fun getValueFrom(): Float {
        return T
    }

    override fun getValueTo(): Float {
        return U
    }

    /**
     * Reads only the first entry of getValues(), so on a slider holding several values the others
     * are not exposed through this property.
     */
    val value: Float
        get() = getValues().get(0) as Float

    /**
     * Delegates to setValues with this single value; no range check against T or U happens in this
     * class.
     */
    fun setValue(value: Float) {
        setValues(value)
    }

    /**
     * Unlike most setters here, it does not compare with the old bound, so i0_3 is set and a
     * redraw is posted even for an unchanged value; nothing checks it against U.
     */
    fun setValueFrom(valueFrom: Float) {
        T = valueFrom
        i0_3 = true
        postInvalidate()
    }

    /**
     * Same as setValueFrom for the upper bound stored in U.
     */
    fun setValueTo(valueTo: Float) {
        U = valueTo
        i0_3 = true
        postInvalidate()
    }

    /**
     * Zero is accepted and only a negative step is rejected, e.g. -0.5 throws with the current T
     * and U in the message; an equal step returns without touching i0_3 or redrawing.
     */
    fun setStepSize(stepSize: Float) {
        if (stepSize < 0.0f) {
            throw IllegalArgumentException(
                String.format(
                    "The stepSize(%s) must be 0, or a factor of the valueFrom(%s)-valueTo(%s) range",
                    stepSize, T, U
                )
            )
        }
        if (b0_3 != stepSize) {
            b0_3 = stepSize
            i0_3 = true
            postInvalidate()
        }
    }

    // The given formatter is ignored
    fun setLabelFormatter(labelFormatter: d_2?) {
    }

    /**
     * An equal list, as judged by equals, skips all work; otherwise k0 takes the list, f takes the
     * color from f(tickColor), and invalidate is called directly, so this must run on the UI
     * thread.
     */
    override fun setTickActiveTintList(tickColor: ColorStateList) {
        if (!tickColor.equals(k0)) {
            k0 = tickColor
            f.setColor(f(tickColor))
            invalidate()
        }
    }

    val tickActiveTintList: ColorStateList?
        get() = k0

    /**
     * Mirrors setTickActiveTintList, but writes l0 and e.
     */
    override fun setTickInactiveTintList(tickColor: ColorStateList) {
        if (!tickColor.equals(l0)) {
            l0 = tickColor
            e.setColor(f(tickColor))
            invalidate()
        }
    }

    val tickInactiveTintList: ColorStateList?
        get() = l0

    /**
     * Stores the active track list in m0 and colors b; setTrackInactiveTintList does the same for
     * n0 and a.
     */
    override fun setTrackActiveTintList(trackColor: ColorStateList) {
        if (!trackColor.equals(m0)) {
            m0 = trackColor
            b.setColor(f(trackColor))
            invalidate()
        }
    }

    fun getTrackActiveTintList(): ColorStateList? {
        return m0
    }

    override fun setTrackInactiveTintList(trackColor: ColorStateList) {
        if (!trackColor.equals(n0)) {
            n0 = trackColor
            a.setColor(f(trackColor))
            invalidate()
        }
    }

    fun getTrackInactiveTintList(): ColorStateList? {
        return n0
    }

    /**
     * Only flips d0 and posts a redraw; no layout pass is requested.
     */
    fun setTickVisible(visible: Boolean) {
        if (d0 != visible) {
            d0 = visible
            postInvalidate()
        }
    }

    /**
     * Passed straight to o0 with no equality check; thumbElevation reads it back from o0.a.n.
     */
    override fun setThumbElevation(elevation: Float) {
        o0.l(elevation)
    }

    /**
     * getDimension returns pixels as a float and keeps fractions, while setThumbRadiusResource
     * uses getDimensionPixelSize, which yields an int.
     */
    fun setThumbElevationResource(elevationResource: Int) {
        setThumbElevation(getResources().getDimension(elevationResource))
    }

    override fun setThumbRadius(radius: Int) {
        if (radius != N) {
            N = radius
            val thumb = this.o0
            // Rebuild the thumb shape with all corners set to the new radius
            val builder = h_2(1)
            val cornerSize = N.toFloat()
            val corner = z_2.q(0)
            builder.a = corner
            h_2.b(corner)
            builder.b = corner
            h_2.b(corner)
            builder.c = corner
            h_2.b(corner)
            builder.d = corner
            h_2.b(corner)
            builder.c(cornerSize)
            thumb.setShapeAppearanceModel(n_2(builder))
            // The bounds form a square whose side is the diameter, e.g. radius 12 gives bounds 0,
            // 0, 24, 24.
            val size = N * 2
            thumb.setBounds(0, 0, size, size)
            // Once o0 has its new shape and bounds, the custom thumb in p0, if any, and each
            // drawable in q0 are passed to a(...) before u() runs.
            val customThumb = this.p0
            if (customThumb != null) {
                a(customThumb)
            }
            for (drawable in q0 as List<Drawable>) {
                a(drawable)
            }
            u()
        }
    }

    fun setThumbRadiusResource(radiusResource: Int) {
        setThumbRadius(getResources().getDimensionPixelSize(radiusResource))
    }

    /**
     * The caller's drawable is mutated, and a new drawable built from its constant state passes
     * through a(...) and is stored in p0. A drawable with no constant state makes !! throw.
     * Clearing q0 drops any earlier entries.
     */
    fun setCustomThumbDrawable(drawable: Drawable) {
        val copy = drawable.mutate().getConstantState()!!.newDrawable()
        a(copy)
        p0 = copy
        q0.clear()
        postInvalidate()
    }

    /**
     * Single-argument Resources.getDrawable loads without a theme, so theme attributes inside the
     * drawable are not resolved.
     */
    fun setCustomThumbDrawable(drawableResId: Int) {
        setCustomThumbDrawable(getResources().getDrawable(drawableResId))
    }

    val thumbElevation: Float
        get() = o0.a.n

    val thumbRadius: Int
        get() = N

    /**
     * With a RippleDrawable background, the new radius goes straight to the ripple; any other
     * background only gets a posted redraw.
     */
    override fun setHaloRadius(radius: Int) {
        if (radius != O) {
            O = radius
            val background = getBackground()
            if (getBackground() is RippleDrawable && background is RippleDrawable) {
                background.setRadius(O)
            } else {
                postInvalidate()
            }
        }
    }

    fun setHaloRadiusResource(radiusResource: Int) {
        setHaloRadius(getResources().getDimensionPixelSize(radiusResource))
    }

    val haloRadius: Int
        get() = O

    /**
     * Same split as setHaloRadius. A ripple background takes the list directly; otherwise d gets
     * the converted color with alpha 63 and the view is invalidated.
     */
    override fun setHaloTintList(haloColor: ColorStateList) {
        if (!haloColor.equals(j0)) {
            j0 = haloColor
            val background = getBackground()
            if (getBackground() is RippleDrawable && background is RippleDrawable) {
                background.setColor(haloColor)
            } else {
                val paint = this.d
                paint.setColor(f(haloColor))
                paint.setAlpha(63)
                invalidate()
            }
        }
    }

    val haloTintList: ColorStateList?
        get() = j0

    val thumbTintList: ColorStateList?
        get() = o0.a.c


    /**
     * Compares against o0.a.c, the field that thumbTintList reads, so an unchanged list skips both
     * m and the redraw.
     */
    fun setThumbTintList(thumbColor: ColorStateList) {
        val d = this.o0
        if (!thumbColor.equals(d.a.c)) {
            d.m(thumbColor)
            invalidate()
        }
    }

    /**
     * No equality check is made, and a null list is passed on to o0.r as it is.
     */
    override fun setThumbStrokeColor(thumbColor: ColorStateList?) {
        val d = this.o0
        d.r(thumbColor)
        postInvalidate()
    }

    /**
     * Resource id 0 is ignored rather than looked up, so it leaves the current stroke color in
     * place.
     */
    fun setThumbStrokeColorResource(thumbColorResource: Int) {
        if (thumbColorResource != 0) {
            val thumbColor = ContextCompat.getColorStateList(getContext(), thumbColorResource)
            setThumbStrokeColor(thumbColor)
        }
    }

    val thumbStrokeColor: ColorStateList?
        get() = o0.a.d


    /**
     * Writes the width straight into o0.a.k with no comparison, calls invalidateSelf on o0 so it
     * redraws, then posts a redraw of the view.
     */
    override fun setThumbStrokeWidth(thumbStrokeWidth: Float) {
        val d = this.o0
        d.a.k = thumbStrokeWidth
        d.invalidateSelf()
        postInvalidate()
    }

    /**
     * Resource id 0 is ignored; other ids are read as a float pixel dimension.
     */
    fun setThumbStrokeWidthResource(thumbStrokeWidthResource: Int) {
        if (thumbStrokeWidthResource != 0) {
            val thumbStrokeWidth = getResources().getDimension(thumbStrokeWidthResource)
            setThumbStrokeWidth(thumbStrokeWidth)
        }
    }

    val thumbStrokeWidth: Float
        get() = o0.a.k

    fun getTickActiveRadius(): Int {
        return e0
    }

    /**
     * f's stroke width is twice the radius, e.g. radius 4 gives 8f, and u() runs only when the
     * radius changed.
     */
    override fun setTickActiveRadius(tickActiveRadius: Int) {
        if (e0 != tickActiveRadius) {
            e0 = tickActiveRadius
            f.setStrokeWidth((tickActiveRadius * 2).toFloat())
            u()
        }
    }

    fun getTickInactiveRadius(): Int {
        return f0
    }

    /**
     * Same as setTickActiveRadius, but for f0 and e.
     */
    override fun setTickInactiveRadius(tickInactiveRadius: Int) {
        if (f0 != tickInactiveRadius) {
            f0 = tickInactiveRadius
            e.setStrokeWidth((tickInactiveRadius * 2).toFloat())
            u()
        }
    }

    /**
     * a and b take the same stroke width, so the inactive and active track parts always share one
     * height.
     */
    override fun setTrackHeight(trackHeight: Int) {
        if (L != trackHeight) {
            L = trackHeight
            a.setStrokeWidth(trackHeight.toFloat())
            b.setStrokeWidth(L.toFloat())
            u()
        }
    }

    fun getTrackHeight(): Int {
        return L
    }

    fun getTrackSidePadding(): Int {
        return M
    }

    fun getTrackWidth(): Int {
        return g0
    }

    /**
     * Reading throws IllegalStateException from check when l0 and k0 differ. Writing null throws
     * at !!. The setter applies the inactive list before the active one.
     */
    var tickTintList: ColorStateList?
        get() {
            check(
                l0.equals(k0)
            ) {
                "The inactive and active ticks are different colors. " +
                        "Use the getTickColorInactive() and getTickColorActive() methods instead."
            }
            return k0
        }
        set(tickColor) {
            setTickInactiveTintList(tickColor!!)
            setTickActiveTintList(tickColor)
        }

    /**
     * Same contract as tickTintList, applied to n0 and m0 for the track.
     */
    var trackTintList: ColorStateList?
        get() {
            check(
                n0.equals(m0)
            ) {
                "The inactive and active parts of the track are different colors. " +
                        "Use the getInactiveTrackColor() and getActiveTrackColor() methods instead."
            }
            return m0
        }
        set(trackColor) {
            setTrackInactiveTintList(trackColor!!)
            setTrackActiveTintList(trackColor)
        }

    /**
     * A change requests layout rather than only a redraw; an equal value does nothing.
     */
    override fun setLabelBehavior(labelBehavior: Int) {
        if (K != labelBehavior) {
            K = labelBehavior
            requestLayout()
        }
    }

    val labelBehavior: Int
        get() = K

    fun getStepSize(): Float {
        return b0_3
    }

    /**
     * Runs after c_2's constructor has finished and reads only android:value from attrs. setValue
     * is called only when that attribute is present, and the TypedArray is recycled afterwards.
     */
    init {
        val a =
            context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.value))
        if (a.hasValue(0)) {
            setValue(a.getFloat(0, 0f))
        }
        a.recycle()
    }

    /**
     * The setter rejects an index outside 0 until V.size with IllegalArgumentException, e.g. with
     * two values only 0 and 1 pass; a valid index is stored, passed to r.w and followed by a
     * posted redraw.
     */
    var focusedThumbIndex: Int
        get() = a0_3
        set(index) {
            if (index < 0 || index >= V.size) {
                throw IllegalArgumentException("index out of range")
            }
            a0_3 = index
            r.w(index)
            postInvalidate()
        }
    val activeThumbIndex: Int
        get() = W
}
