package net.torbevan.app2.tools.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that sorts every outcome into one handler: no response, or a successful one
 * without a body -> handleResponseNull; an HTTP error code -> handleResponseNotSuccess; 200 with a
 * body -> handleResponse200; another 2xx with a body -> handleResponseNot200; a network failure ->
 * handleConnectFailure.
 */
interface MyCallBack<T> : Callback<T> {
    fun handleResponse200(response: Response<T>)
    fun handleResponseNot200(response: Response<T>)
    fun handleResponseNotSuccess(response: Response<T>)
    fun handleResponseNull()
    fun handleConnectFailure()

    override fun onResponse(call: Call<T>?, response: Response<T>?) {
        // Order matters: isSuccessful is checked before the body, so an error code with a body
        // still goes to handleResponseNotSuccess, and only a 2xx reaches the body test.
        when {
            response == null -> handleResponseNull()
            !response.isSuccessful -> handleResponseNotSuccess(response)
            response.body() == null -> handleResponseNull()
            // A 2xx other than 200 with a body, such as 201, goes to handleResponseNot200.
            response.code() == 200 -> handleResponse200(response)
            else -> handleResponseNot200(response)
        }
    }

    override fun onFailure(call: Call<T>?, t: Throwable?) {
        // Retrofit also calls this for a cancelled call or a conversion error; those are reported
        // as connection failures too.
        handleConnectFailure()
    }
}
