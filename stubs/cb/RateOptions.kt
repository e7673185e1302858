// Stand-in for the SDK's option keys and enums (cb.RateOptions).
package cb

object RateOptions {
    enum class RateStyle { STARS }

    enum class AdProvider { ADMOB, APPLOVIN }

    /** A configuration key; the stand-in's configuration answers its default. */
    class Key<T>(val defaultValue: T)

    @JvmField val AD_MANAGER_ASYNC_INIT = Key(false)
}
