package biometric

/** Where the app-lock authentication stands. */
enum class AuthState { Idle, Succeeded, Failed }
