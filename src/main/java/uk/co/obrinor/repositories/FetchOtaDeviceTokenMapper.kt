/*
 * Maps the backend's token response model to its otaPhoneToken string, for use in a map step.
 */
package uk.co.obrinor.repositories

import uk.co.obrinor.models.helpers.OtaPhoneTokenModel

internal object FetchOtaDeviceTokenMapper: (OtaPhoneTokenModel) -> String{
    override fun invoke(response: OtaPhoneTokenModel) = response.otaPhoneToken
}
