/*
 * Vehicle feature entry whose checked and clickable flags can change after creation; it defaults
 * to unchecked and clickable.
 */
package uk.co.obrinor.models.helpers

data class VehicleFeaturesCheckableItem constructor(
    val id: Int? = null,
    val title: String? = null,
    var isChecked: Boolean = false,
    var isClickable: Boolean = true
)
