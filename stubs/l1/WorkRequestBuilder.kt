// Stand-in for the SDK's work-request builder (l1.WorkRequestBuilder); with no WorkManager here, a tag is only logged.
package l1

import ce.Logger

class WorkRequestBuilder {
    fun addTag(tag: String) = Logger.tag("STARTUP_LOGS").log("Work tagged $tag")
}
