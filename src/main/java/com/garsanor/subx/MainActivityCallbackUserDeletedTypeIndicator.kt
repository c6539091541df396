package com.garsanor.subx

import com.garsanor.subx.vo.UserDeleted
import com.google.firebase.database.GenericTypeIndicator

/**
 * Type indicator for reading a deleted user entry from Firebase Database.
 */
class MainActivityCallbackUserDeletedTypeIndicator :
    GenericTypeIndicator<UserDeleted>()
