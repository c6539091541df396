package com.garsanor.subx

import com.garsanor.subx.vo.UserDetails
import com.google.firebase.database.GenericTypeIndicator

/**
 * Type indicator for reading user details from Firebase Database.
 */
class MainActivityCallbackUserDetailsTypeIndicator :
    GenericTypeIndicator<UserDetails>()
