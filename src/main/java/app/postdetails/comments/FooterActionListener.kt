package app.postdetails.comments

/**
 * Where a post-details comment row sends its events (a reaction, the join-community flow); the
 * adapter's CommentEventForwarder is one.
 */
interface FooterActionListener : (Any?) -> Unit
