package com.renbelia.mobile.android.remote

/**
 * The base of the SDK's remote services that stream their results (R) for a request (T), such as
 * UploadService's progress.
 */
abstract class FlowableService<R, T>
