package uk.co.obrinor.repositories;

import mr.a0_2;

import uk.co.obrinor.models.helpers.OtaPhoneTokenModel;
import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel;

/**
 * Supplies the quickstart session tokens. Each one is looked up by booking reference string.
 */
public interface QuickstartRepository {
    a0_2<KaasSessionResponseTokenModel> getKeyCore2SessionResponseToken(String bookingRef);

    a0_2<OtaPhoneTokenModel> getOtaPhoneTokenSingle(String bookingRef);
}
