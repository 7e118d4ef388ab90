/*
 * Kinds of interceptor. RemoteModule's ORDER list, not this declaration order, decides the order
 * they run in.
 */
package com.renbelia.mobile.android.remote.interceptor

enum class InterceptorType { SIGNING, HEADER, URL, CONST }
