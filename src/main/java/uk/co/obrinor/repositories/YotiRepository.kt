package uk.co.obrinor.repositories

import io.reactivex.Single as A_2
import uk.co.obrinor.models.helpers.YotiSessionInfo
import uk.co.obrinor.models.helpers.YotiSessionResponse

/**
 * Neither call takes a token; the implementation reads it itself.
 */
interface YotiRepository {
    fun getYotiSessionInfo(): A_2<YotiSessionInfo>
    fun getYotiSessionResponse(sessionId: String): A_2<YotiSessionResponse>
}
