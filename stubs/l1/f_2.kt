// Stand-in for the SDK's work-request builder (l1.f_2); with no WorkManager here, a tag is only logged.
package l1

import ce.Logger

class f_2 {
    fun a(tag: String) = Logger.tag("STARTUP_LOGS").log("Work tagged $tag")
}
