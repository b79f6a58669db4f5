// Stand-in for Firebase Crashlytics' internal HttpGetRequest (not served): the settings GET request,
// its URL, query parameters and the headers set on it.
package com.google.firebase.crashlytics.internal.network

class HttpGetRequest(val url: String, val queryParams: Map<String, String>) {
    val headers: Map<String, String> = HashMap()
}
