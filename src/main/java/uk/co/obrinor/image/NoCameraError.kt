/*
 * Raised when no installed app can capture a camera photo.
 */
package uk.co.obrinor.image

class NoCameraError: Exception()
