// Stand-in for Firebase Crashlytics' internal HttpResponse (not served): a response's status code
// and body.
package com.google.firebase.crashlytics.internal.network

class HttpResponse(private val code: Int, private val body: String?) {
    fun code(): Int = code

    fun body(): String? = body
}
