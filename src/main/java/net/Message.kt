package net

import okhttp3.Response
import okhttp3.ResponseBody

/** An HTTP response as the cache helpers see it: [payload] is its body. */
class Message(val response: Response) {
    val payload: ResponseBody? get() = response.body
}

/** Builds a [Message] like [source], with [payload] as its body. */
class MessageBuilder(source: Message) {
    private val builder = source.response.newBuilder()
    var payload: ResponseBody? = source.payload

    fun build(): Message = Message(builder.body(payload).build())
}
