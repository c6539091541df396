package com.garsanor.subx.ui.drawer;

import com.google.firebase.database.GenericTypeIndicator;

/**dummy class for passing generic type to firebase functions*/
public final class FeedbackValueType extends GenericTypeIndicator<Integer> {
}
