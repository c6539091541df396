package com.garsanor.subx.ui.drawer;

import com.google.firebase.database.GenericTypeIndicator;

/**A dummy class to pass generic type to firebase functions.*/
public final class NewServiceValueType extends GenericTypeIndicator<Integer> {
}
