// Stand-in for Flutter's channels: invokeMethod plays Dart and throws where none answers.
package io.flutter.plugin.common

class MethodCall(val method: String)

class BinaryMessenger {
  val handlers = HashMap<String, MethodChannel.MethodCallHandler?>()

  fun invokeMethod(channel: String, method: String): Any? {
    val answers = ArrayList<Any?>()
    handlers[channel]?.onMethodCall(MethodCall(method), object : MethodChannel.Result {
      override fun success(result: Any?) { answers.add(result) }
      override fun notImplemented() {}
    })
    return answers.ifEmpty { throw UnsupportedOperationException(method) }[0]
  }
}

class MethodChannel(val messenger: BinaryMessenger, val name: String) {
  fun setMethodCallHandler(handler: MethodCallHandler?) { messenger.handlers[name] = handler }

  interface MethodCallHandler { fun onMethodCall(call: MethodCall, result: Result) }

  interface Result {
    fun success(result: Any?)
    fun notImplemented()
  }
}
