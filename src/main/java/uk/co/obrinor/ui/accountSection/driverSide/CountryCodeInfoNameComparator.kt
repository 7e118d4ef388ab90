/*
 * Orders CountryCodeInfo values by the natural ordering of countryName; compareValues puts a null
 * name before any non-null one.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import uk.co.obrinor.models.helpers.CountryCodeInfo

class CountryCodeInfoNameComparator : Comparator<CountryCodeInfo> {
    override fun compare(o1: CountryCodeInfo, o2: CountryCodeInfo): Int {
        return compareValues(o1.countryName, o2.countryName)
    }
}
