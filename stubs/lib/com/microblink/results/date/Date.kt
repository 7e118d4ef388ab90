// Stand-in for the document recogniser's date of a result (com.microblink, served by no registry):
// the date as the document prints it.
package com.microblink.results.date

class Date(val originalDateString: String?)
