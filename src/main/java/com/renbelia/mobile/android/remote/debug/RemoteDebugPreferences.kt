/*
 * String values for a remote-behaviour debug option: a default plus expired, completed, locked and
 * error variants, each written as a constant.
 */
package com.renbelia.mobile.android.remote.debug

const val DEBUG_OPTIONS_REMOTE_BEHAVIOUR_DEFAULT = ""
const val DEBUG_OPTIONS_REMOTE_BEHAVIOUR_EXPIRED = "EXPIRED"
const val DEBUG_OPTIONS_REMOTE_BEHAVIOUR_COMPLETED = "COMPLETED"
const val DEBUG_OPTIONS_REMOTE_BEHAVIOUR_LOCKED = "LOCKED"
const val DEBUG_OPTIONS_REMOTE_BEHAVIOUR_ERROR = "ERROR"
