// Stand-in for Flutter's FlutterActivity: a plain Activity.
package io.flutter.embedding.android

open class FlutterActivity : android.app.Activity()
