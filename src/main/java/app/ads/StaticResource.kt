/*
 * Holds a creative resource's type and URL as a value object, and either one may be null.
 */
package app.ads

data class StaticResource(val creativeType: String?, val url: String?) : CreativeResource
