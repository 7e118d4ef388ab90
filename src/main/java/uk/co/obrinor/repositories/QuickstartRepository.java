/*
 * Declares two lookups keyed by a booking reference, each returning one token model through an
 * RxJava Single that emits once or fails.
 */
package uk.co.obrinor.repositories;

import io.reactivex.Single;

import uk.co.obrinor.models.helpers.OtaPhoneTokenModel;
import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel;

public interface QuickstartRepository {
    Single<KaasSessionResponseTokenModel> getKeyCore2SessionResponseToken(String bookingRef);

    Single<OtaPhoneTokenModel> getOtaPhoneTokenSingle(String bookingRef);
}
