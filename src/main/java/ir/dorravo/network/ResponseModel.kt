package ir.dorravo.network

/**
 * The engagement_event reply: the id the server gives this user.
 */
data class ResponseModel(val userId: String)
