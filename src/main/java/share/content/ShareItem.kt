package share.content

/**
 * Marks anything that can be handed to a share.
 */
interface ShareItem
