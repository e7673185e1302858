// Stand-in for the SDK's support settings (support.PremiumSupport): the addresses the settings screen writes to.
package support

object PremiumSupport {
    class SupportConfig(val email: String, val vipEmail: String) {
        class Builder(private val email: String, private val vipEmail: String) {
            fun build() = SupportConfig(email, vipEmail)
        }
    }
}
