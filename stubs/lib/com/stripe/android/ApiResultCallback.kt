// Stand-in for the Stripe Android SDK: the callback of its asynchronous calls.
package com.stripe.android

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}
