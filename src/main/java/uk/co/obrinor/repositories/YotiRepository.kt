/*
 * Declares the two Yoti calls, one fetching session info and one fetching a session's response by
 * its id, each emitted as a Single.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single
import uk.co.obrinor.models.helpers.YotiSessionInfo
import uk.co.obrinor.models.helpers.YotiSessionResponse

interface YotiRepository {
    fun getYotiSessionInfo(): Single<YotiSessionInfo>
    fun getYotiSessionResponse(sessionId: String): Single<YotiSessionResponse>
}
