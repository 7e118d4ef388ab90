package com.renbelia.mobile.documentscanconfig

data class CountryCode(
    val type: Type = Type.ISO_ALPHA_2,
    val code: String
) {
    enum class Type {
        ISO_ALPHA_2,
        ISO_ALPHA_3
    }

    // The code length must match the chosen ISO format
    init {
        // Only length is checked: "GBR" with the default alpha-2 type throws
        // IllegalArgumentException.
        when (type) {
            Type.ISO_ALPHA_2 -> {
                require(code.length == 2)
            }
            Type.ISO_ALPHA_3 -> {
                require(code.length == 3)
            }
        }
    }
}
