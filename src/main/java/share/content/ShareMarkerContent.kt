/*
 * Declares an open ShareItem type with no members, outside the ShareContent hierarchy.
 */
package share.content

open class ShareMarkerContent : ShareItem
