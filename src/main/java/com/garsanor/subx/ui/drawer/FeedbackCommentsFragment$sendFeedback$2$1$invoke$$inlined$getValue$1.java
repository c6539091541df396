package com.garsanor.subx.ui.drawer;

import com.google.firebase.database.GenericTypeIndicator;

/**
 * Type indicator for reading an Integer value from the Firebase database.
 */
public final class FeedbackCommentsFragment$sendFeedback$2$1$invoke$$inlined$getValue$1 extends GenericTypeIndicator<Integer> {
}
