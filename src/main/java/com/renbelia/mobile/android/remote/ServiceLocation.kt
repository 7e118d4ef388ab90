/*
 * Maps each service region to its base URL; DEFAULT shares the United Kingdom URL.
 */
package com.renbelia.mobile.android.remote

enum class ServiceLocation(val url: String) {
    UNITED_KINGDOM("https://api.uk-service.example:443"),
    CANADA("https://api1.ca-service.example:443"),
    DEFAULT("https://api.uk-service.example:443")
}
