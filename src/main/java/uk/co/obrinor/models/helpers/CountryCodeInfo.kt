/*
 * Describes a country by name, ISO code and phone code, with helpers to find one by ISO code and
 * to build a licence-country list.
 */
package uk.co.obrinor.models.helpers

data class CountryCodeInfo(
    val countryName: String? = null,
    val countryCode: String? = null,
    val phoneCode: String? = null
) {
    companion object {

        private val otherCountryCodeInfo = CountryCodeInfo("Other", "", "XX")

        fun getCountryInfoFromIsoFormat(
            isoFormat: String, countryCodeList: List<CountryCodeInfo>
        ): CountryCodeInfo {
            // Throws NoSuchElementException if no entry matches isoFormat.
            return countryCodeList.first {
                it.countryCode == isoFormat
            }
        }

        fun prepareAllowedLicenceCountriesList(backendList: List<CountryCodeInfo>): List<CountryCodeInfo> {
            val mutableList = backendList.sortedBy {
                it.countryName
            }.toMutableList()

            // Added after sorting, so Other stays last.
            mutableList.add(otherCountryCodeInfo)

            return mutableList
        }
    }
}
