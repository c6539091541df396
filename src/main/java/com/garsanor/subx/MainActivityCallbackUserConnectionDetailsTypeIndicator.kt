package com.garsanor.subx

import com.garsanor.subx.vo.UserCloudData
import com.google.firebase.database.GenericTypeIndicator

/**
 * Type indicator for reading a user's connection details from Firebase Database.
 */
class MainActivityCallbackUserConnectionDetailsTypeIndicator :
  GenericTypeIndicator<UserCloudData>()
