package http

import java.io.IOException

/** A non-2xx answer from the server. */
class HttpResponseException(val statusCode: Int, message: String) : IOException(message)
