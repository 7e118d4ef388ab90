package com.renbelia.mobile.mpp.mrtddump.auth

/**
 * The Basic Access Control data of a passport: document number, birth and expiry dates (YYMMDD).
 */
class MrtdAuthentication(val documentNumber: String, val dateOfBirth: String, val dateOfExpiry: String)
