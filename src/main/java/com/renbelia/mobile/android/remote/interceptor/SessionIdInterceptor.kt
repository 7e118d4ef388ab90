package com.renbelia.mobile.android.remote.interceptor

import javax.inject.Inject
import com.renbelia.mobile.android.remote.model.Session
import okhttp3.Interceptor
import okhttp3.Response

const val TEMPLATE_SESSION_ID = "{session_id}"

/**
 * A [TypedInterceptor] responsible for replacing the URL path segments containing
 * the `{session_id}` pattern with the actual session ID.
 * @param session The [Session] providing the session ID
 */
class SessionIdInterceptor @Inject constructor(private val session: Session) : TypedInterceptor {

    override val type: InterceptorType
        get() = InterceptorType.URL

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val newUrl = request.url.newBuilder().also { builder ->
            request.url.pathSegments.forEachIndexed { index, pathSegment ->
                if (pathSegment.contains(TEMPLATE_SESSION_ID, ignoreCase = true)) {
                    builder.setPathSegment(index, session.id)
                }
            }
        }

        return request.newBuilder().url(newUrl.build()).let {
            chain.proceed(it.build())
        }
    }
}
