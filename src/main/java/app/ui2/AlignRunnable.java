/*
 * Runnable that moves the binding's model view horizontally onto one of two anchors and makes it
 * visible. Mode 0 uses DEFAULT_VALUE's x position, and any other mode uses checkIcon's.
 */
package app.ui2;

import kotlin.reflect.KProperty;

public final class AlignRunnable implements Runnable {
    public final int mode;
    public final CustomSubIconsFragment fragment;

    public AlignRunnable(CustomSubIconsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int selected = this.mode;
        CustomSubIconsFragment fragment = this.fragment;
        switch (selected) {
            case 0:
                KProperty[] featureFlagsArr = CustomSubIconsFragment.bindingDelegates;
                i9.c_2.r(fragment, "this$0");
                // setX and setVisibility share one try. If reading the binding or moving the view
                // throws, the exception is dropped and the model keeps its old visibility.
                try {
                    fragment.getBinding63().model.setX(fragment.getBinding63().DEFAULT_VALUE.getX());
                    fragment.getBinding63().model.setVisibility(0);
                } catch (Exception e) {
                }
                return;
            default:
                KProperty[] featureFlagsArr2 = CustomSubIconsFragment.bindingDelegates;
                i9.c_2.r(fragment, "this$0");
                try {
                    fragment.getBinding63().model.setX(fragment.getBinding63().checkIcon.getX());
                    fragment.getBinding63().model.setVisibility(0);
                } catch (Exception e) {
                }
                return;
        }
    }
}
