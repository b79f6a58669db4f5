package billing.flow

/** The stored session id (Firebase Sessions' data, under SessionConstants.SESSION_ID_KEY). */
data class SessionInit(val sessionId: String?)
