// Stand-in for the SDK's rating configuration and results (nb.RateConfig, nb.RateValidation).
package nb

import androidx.annotation.ColorRes
import cb.RateOptions

/** What the plain rate dialog has no use for (style, validation, launches, addresses) is dropped. */
class RateConfig(val colors: Colors?) {
    class Builder {
        private var colors: Colors? = null
        fun style(style: RateOptions.RateStyle) = this
        fun validation(mode: RateValidation.Mode) = this
        fun colors(colors: Colors) = apply { this.colors = colors }
        fun minLaunches(launches: Int) = this
        fun supportEmail(email: String) = this
        fun supportEmailVip(email: String) = this
        fun build() = RateConfig(colors)
    }

    class Colors(@ColorRes val ctaColor: Int) {
        class Builder {
            private var ctaColor = 0
            fun ctaColor(@ColorRes color: Int) = apply { ctaColor = color }
            fun build() = Colors(ctaColor)
        }
    }
}

object RateValidation {
    enum class Mode { VALIDATE_INTENT }

    /** IN_APP_REVIEW when the user went on to rate, NONE when the dialog was left. */
    enum class UiShown { IN_APP_REVIEW, NONE }

    fun interface Listener {
        fun onFinished(reviewUiShown: UiShown, showedFallback: Boolean)
    }
}
