package events

import app.livebus.LiveEvent2

/** The pay needs a face verification (page bus). */
class FaceVerifyEvent : LiveEvent2
