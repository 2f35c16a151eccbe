/*
 * Suspending HTTP client contract in which each verb returns an HttpResponse, get takes an
 * optional query, and post, put and patch take a JSON body.
 */
package net.jalvovia

import org.json.JSONObject

interface HttpClient {
    suspend fun get(path: String, query: String? = null): HttpResponse
    suspend fun post(path: String, body: JSONObject): HttpResponse
    suspend fun put(path: String, body: JSONObject): HttpResponse
    suspend fun patch(path: String, body: JSONObject): HttpResponse
    suspend fun delete(path: String): HttpResponse
}
